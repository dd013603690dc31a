/*
 * Runs the phone login screen, which offers two ways to log in: a verification code sent by SMS
 * and WeChat authorization. Both are gated by the agreement flag is_agree. initData asks for the
 * agreement names and URLs under tag 1, and onRespose stores them in the xy fields and renders the
 * clickable agreement line. The send-code button and the keyboard's send action both go through
 * getCode, which checks agreement, then validates the phone number, then posts request 0. The
 * reply to that request passes the number to toActivityListener. When agreement is missing, a
 * dialog asks for it, and its confirm button sets is_agree and resumes the action that was
 * interrupted.
 */
package com.lannorex.phoneapp.frag.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetFragment;
import com.example.frame.interfaces.IConmmonView;
import com.example.frame.interfaces.ToActivityListener;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.base.MyApplication;
import com.lannorex.phoneapp.bean.BeanAgreeContent;
import com.lannorex.phoneapp.bean.GetQRBean;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.view.RegristActivity;
import com.lannorex.phoneapp.view.WebViewActivity;

public class LoginFragment extends BaseNetFragment<ConmmonPresenter, FirstPageModel> implements IConmmonView, ToActivityListener, FragmentUtils.OnBackClickListener {

    private LinearLayout ll_agree;
    private LinearLayout gotogglin;

    private Button btn_agree;
    private Button btn_getqr;
    private TextView tv_agree;
    private MaterialEditText et_phone;
    private LinearLayout linwxlogin;
    /**
     * The number from the last code request that passed validation; the mWhat == 0 branch of
     * onRespose forwards it to toActivityListener.
     */
    private String phonesing;
    /**
     * Both dialogs are kept in fields so that the confirm and cancel handlers bound inside each
     * dialog can dismiss it.
     */
    private CustomDialog agreeDialog;
    private CustomDialog wxAgreeDialog;
    private ToActivityListener toActivityListener;
    /**
     * The agreement flag. It is reset to false on each onCreateView, toggled by the checkbox row
     * and its button, and set to true by either dialog's confirm. Both getCode and the WeChat
     * login check it.
     */
    private boolean is_agree;
    private AlertDialog mDialog;
    /**
     * The service agreement (xyone, xyoneurl) and the privacy policy (xytwo, xytwourl). They stay
     * empty until the mWhat == 1 reply fills them.
     */
    private String xyone="";
    private String xytwo="";
    private String xyoneurl="";
    private String xytwourl="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the root view, and the lookups in initView(view) below search
        // inside it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // DialogSettings.style is a static setting, so it changes the style of every later dialog
        // from that library, not only this fragment's dialogs.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        is_agree = false;
        LogUtils.d("zscjapp: false");
        initView(view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void initView() {


    }

    @Override
    public boolean onBackClick() {
        return false;
    }

    @Override
    public void onTypeClick(String phone) {

    }

    @Override
    public ConmmonPresenter getPresenter() {
        return new ConmmonPresenter();
    }

    @Override
    public FirstPageModel getModel() {
        return new FirstPageModel();
    }

    @Override
    public void initData() {
        // Tag 1 sends the reply to the agreement branch of onRespose, which fills the xy fields
        // and renders tv_agree.
        mPresenter.getData(1, ApiConfig.GET_AGREECONTENT);
    }

    private void initDatas() {

    }

    /**
     * Binds the views by id and installs every listener; called once from onCreateView after the
     * root view exists.
     */
    private void initView(View view) {
        ll_agree = view.findViewById(R.id.frag_login_ll_agree);
        btn_agree = view.findViewById(R.id.frag_login_btn_agree);
        btn_getqr = view.findViewById(R.id.frag_login_btn_getqr);
        tv_agree = view.findViewById(R.id.frag_login_tv_agree);
        et_phone = view.findViewById(R.id.frag_login_et_phone);
        linwxlogin = view.findViewById(R.id.lin_wxlogin);
        gotogglin = view.findViewById(R.id.gotogg);

        gotogglin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        //微信登录点击
        linwxlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without agreement, the WeChat variant of the dialog is shown; its confirm sets
                // is_agree and continues into the same authorization request.
                if (is_agree==false){
                    showDialogtwo();
                }else {
                    // Stops with a toast before any request is built when WeChat is not installed.
                    if (!MyApplication.getApplication().api.isWXAppInstalled()) {
                        ToastUtils.showShort("您还未安装微信客户端");
                        return;
                    }
                    // Sends the authorization request through the application-wide WeChat API
                    // object; the scope asks for user-info access and the state string is returned
                    // with the result.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    MyApplication.getApplication().api.sendReq(req);
                }

            }
        });

        //点击键盘登录动作
        et_phone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                LogUtils.d("zscjapp: " + actionId + " : " + keyEvent + "    :" + textView.getText());
                // Returning true consumes the send action, and any other action gets the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    getCode(textView.getText().toString());
                    return true;
                }
                return false;
            }
        });

        //光标焦点添加监听
        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Moving the cursor to the end on focus lets typing extend a number that is
                // already filled in.
                if (hasFocus) {
                    et_phone.setSelection(et_phone.getText().length());
                }
            }
        });

        //ll_agree点击监听
        ll_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d("zscjappll_agree : click");

                // The row and the button each toggle the same flag and swap the button image the
                // same way, so tapping either one gives the same result.
                if (is_agree != true) {
                    is_agree = true;
                    btn_agree.setBackgroundResource(R.mipmap.img_login_select);
                } else {
                    is_agree = false;
                    btn_agree.setBackgroundResource(R.mipmap.img_login_unselect);
                }

            }
        });

        //btn_agree点击监听
        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d("zscjappll_agree : click");

                if (is_agree != true) {
                    is_agree = true;
                    btn_agree.setBackgroundResource(R.mipmap.img_login_select);
                } else {
                    is_agree = false;
                    btn_agree.setBackgroundResource(R.mipmap.img_login_unselect);
                }

            }
        });

        //获取验证码点击方法
        btn_getqr.setOnClickListener(new ClickUtils.OnMultiClickListener(1) {
            @Override
            public void onTriggerClick(View v) {
                getCode(et_phone.getText().toString());
            }

            @Override
            public void onBeforeTriggerClick(View v, int count) {

            }
        });

        initDatas();

    }

    //获取验证码
    private void getCode(String phone) {
        //判断是否勾选同意
        if (is_agree != true) {
            // Instead of sending, this opens the agreement dialog; its confirm retries getCode
            // with whatever et_phone holds at that moment.
            showDialog();
        } else {

            //判断是否为空以及是否合规
            if (ObjectUtils.isEmpty(phone)) {
                // The cast requires the host activity to be an AppCompatActivity, and so does each
                // dialog shown below.
                TipDialog.show((AppCompatActivity) getContext(), R.string.error_login_phone, TipDialog.TYPE.ERROR);
            } else {
                if (RegexUtils.isMobileSimple(phone)) {
                    //获取验证码方法网络请求
                    showLoading();
                    mPresenter.getData(0, ApiConfig.POST_Fyzm, phone);
                    phonesing = phone;
                } else {
                    TipDialog.show((AppCompatActivity) getContext(), R.string.error_login_phone, TipDialog.TYPE.ERROR);
                }
            }

        }
    }

    private void showDialog() {
        // The agreement dialog for the code path. Confirm dismisses it, records agreement, updates
        // the checkbox image and retries getCode; cancel only dismisses it.
        agreeDialog = CustomDialog.show((AppCompatActivity) getContext(), R.layout.dialog_agree, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView dialog_agree_tv = v.findViewById(R.id.dialog_agree_tv);
                // Before the mWhat == 1 reply fills xyone and xytwo, initAgree2 shows empty names.
                initAgree2(dialog_agree_tv);
                Button dialog_agree_btn_cancel = v.findViewById(R.id.dialog_agree_btn_cancel);
                Button dialog_agree_btn_sure = v.findViewById(R.id.dialog_agree_btn_sure);
                dialog_agree_btn_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        agreeDialog.doDismiss();
                        Editable text = et_phone.getText();
                        is_agree = true;
                        btn_agree.setBackgroundResource(R.mipmap.img_login_select);
                        // is_agree is now true, so this second getCode goes straight to phone
                        // validation and cannot reopen the dialog.
                        getCode(text.toString());
                    }
                });

                dialog_agree_btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        agreeDialog.doDismiss();
                    }
                });


            }
        });
    }


    private void showDialogtwo() {
        // Uses the same layout and text as showDialog, but confirm continues into WeChat
        // authorization instead of getCode. Agreement is recorded even when WeChat then turns out
        // not to be installed.
        wxAgreeDialog = CustomDialog.show((AppCompatActivity) getContext(), R.layout.dialog_agree, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView dialog_agree_tv = v.findViewById(R.id.dialog_agree_tv);
                initAgree2(dialog_agree_tv);
                Button dialog_agree_btn_cancel = v.findViewById(R.id.dialog_agree_btn_cancel);
                Button dialog_agree_btn_sure = v.findViewById(R.id.dialog_agree_btn_sure);
                dialog_agree_btn_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        wxAgreeDialog.doDismiss();
                        is_agree = true;
                        btn_agree.setBackgroundResource(R.mipmap.img_login_select);
                        if (!MyApplication.getApplication().api.isWXAppInstalled()) {
                            ToastUtils.showShort("您还未安装微信客户端");
                            return;
                        }
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test";
                        MyApplication.getApplication().api.sendReq(req);
                    }
                });

                dialog_agree_btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        wxAgreeDialog.doDismiss();
                    }
                });


            }
        });
    }

    /**
     * Builds the agreement line below the form. Each name becomes a clickable, underlined, colored
     * link that opens WebViewActivity with the name under "titsname" and its URL under "urll".
     */
    private void initAgree() {
        String text = "已阅读并同意 "+xyone+" & "+xytwo;
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        //用户协议的点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("titsname",xyone);
                intent.putExtra("urll",xyoneurl);
                startActivity(intent);
            }
        };
        //隐私政策的点击事件
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("titsname", xytwo);
                intent.putExtra("urll",xytwourl);
                startActivity(intent);
            }
        };
        // The prefix "已阅读并同意 " is 7 characters. So xyone spans 7 to 7 plus its length in the text
        // (a null name reads "null"), and xytwo starts 3 (" & ") characters later.
        int end1 = 7 + String.valueOf(xyone).length(), start2 = end1 + 3;
        // For example, if both names are 4 characters long, the text is 7 + 4 + 3 + 4 = 18
        // characters long, the first link covers 7 to 11 and the second covers 14 to 18.
        builder.setSpan(clickableSpan1, 7, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan2, start2, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        UnderlineSpan underlineSpan1 = new UnderlineSpan();
        UnderlineSpan underlineSpan2 = new UnderlineSpan();
        builder.setSpan(underlineSpan1, 7, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(underlineSpan2, start2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#0C2646"));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#0C2646"));
        builder.setSpan(colorSpan1,7,end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan2,start2,text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; the transparent
        // highlight hides the colored press background.
        tv_agree.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agree.setText(builder);
        tv_agree.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }


    /**
     * Renders the question text inside a dialog's TextView, with the same two links as initAgree,
     * and is called each time either dialog binds.
     */
    private void initAgree2(TextView dialog_agree_tv) {
        String text = "您是否阅读并同意 "+xyone+" & "+xytwo;
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        //用户协议的点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("titsname",xyone);
                intent.putExtra("urll", xyoneurl);
                startActivity(intent);
            }
        };
        //隐私政策的点击事件
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("titsname", xytwo);
                intent.putExtra("urll", xytwourl);
                startActivity(intent);
            }
        };
        // Same layout as initAgree but with the 9-character prefix "您是否阅读并同意 ". xyone spans 9 to
        // 9 plus its length in the text and xytwo starts 3 characters later.
        int end1 = 9 + String.valueOf(xyone).length(), start2 = end1 + 3;
        // For example, if both names are 4 characters long, the text is 9 + 4 + 3 + 4 = 20
        // characters long, the first link covers 9 to 13 and the second covers 16 to 20.
        builder.setSpan(clickableSpan1, 9, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan2, start2, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        UnderlineSpan underlineSpan1 = new UnderlineSpan();
        UnderlineSpan underlineSpan2 = new UnderlineSpan();
        builder.setSpan(underlineSpan1, 9, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(underlineSpan2, start2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#0C2646"));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#0C2646"));
        builder.setSpan(colorSpan1,9,end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan2,start2,text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog_agree_tv.setMovementMethod(LinkMovementMethod.getInstance());
        dialog_agree_tv.setText(builder);
        dialog_agree_tv.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setToActivityListener(ToActivityListener toActivityListener) {
        // Stores the callback that onRespose uses to go on to the code screen; it has to be set
        // before a code reply arrives, because both outcomes call it.
        this.toActivityListener = toActivityListener;
    }


    //注册提示弹窗
    public void showNoticeDialog() {
        // Inflates the registration prompt without a parent and wraps it in an AlertDialog; its
        // button dismisses the dialog and opens RegristActivity.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_zhuce, null, false);
        mDialog = new AlertDialog.Builder(getActivity()).setView(dialogView).create();
        // Setting the view again with zero spacing removes the AlertDialog's default padding
        // around the custom layout.
        mDialog.setView(dialogView, 0, 0, 0, 0);
        Button btn_zc = dialogView.findViewById(R.id.btn_zc);
        btn_zc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                Intent intent = new Intent(getActivity(), RegristActivity.class);
                startActivity(intent);
            }
        });

        mDialog.show();
    }


    @Override
    public void onRespose(int mWhat, int apiType, Object response) {
        // mWhat tells the replies apart: 0 is the verification code reply requested by getCode,
        // and 1 is the agreement content requested by initData.
        if (mWhat == 0) {
            GetQRBean getQRBean = (GetQRBean) response;
            dismissLoading();
            int code = getQRBean.getCode();
            String msg = getQRBean.getMsg();
            String tip = getQRBean.getTip();
            // Code 10000 shows a success toast. Any other code still moves on to the code screen
            // with phonesing, and it shows tip and msg joined together.
            if (code == 10000) {
                Toast.makeText(getActivity(), "发送成功", Toast.LENGTH_SHORT).show();
                toActivityListener.onTypeClick(phonesing);
            } else {
                //到达验证码界面
                toActivityListener.onTypeClick(phonesing);
                ToastUtils.showShort(tip + msg);

            }

        }

        if (mWhat == 1) {
            BeanAgreeContent beanAgreeContent = (BeanAgreeContent) response;
            int code = beanAgreeContent.getCode();
            String msg = beanAgreeContent.getMsg();
            // For this request success is 10001, not 10000. A success without data only shows msg,
            // and the xy fields stay unchanged.
            if (code==10001){
                BeanAgreeContent.DataBean data = beanAgreeContent.getData();
                if (ObjectUtils.isEmpty(data)){
                    ToastUtils.showShort(msg);
                }else {
                    String privacy_name = data.getPrivacy_name();
                    String privacy_url = data.getPrivacy_url();
                    String service_name = data.getService_name();
                    String service_url = data.getService_url();
                    // The service agreement becomes the first link and the privacy policy the
                    // second, which matches the order in the rendered text.
                    xyone=service_name;
                    xyoneurl=service_url;
                    xytwo=privacy_name;
                    xytwourl=privacy_url;
                    //协议
                    initAgree();
                }
            }else {
                ToastUtils.showLong(msg);
            }
        }
    }

    @Override
    public void onError(int apiType, Throwable e) {
        // Every failed request, whatever its mWhat, ends here: it ends the loading that getCode
        // showed, and shows a single toast.
        dismissLoading();
        ToastUtils.showShort("服务器异常"+e.getMessage());
    }
}
