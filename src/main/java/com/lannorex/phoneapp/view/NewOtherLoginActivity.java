/*
 * Phone-number login screen with an SMS code, a WeChat login option and an agreement checkbox.
 * initData asks the presenter for the agreement names and links under request 1. onRespose routes
 * each reply by request code: request 1 becomes clickable agreement text, a successful code send
 * (request 2) starts the 60-second resend countdown, and a successful login (request 3) saves the
 * session values and opens NewMainActivity as a fresh task. Both login paths are gated by
 * is_agree; while it is false they open the agreement dialog instead, and its confirm button sets
 * the flag and resumes the action recorded in pendingLogin.
 */
package com.lannorex.phoneapp.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.configs.ApiConfig;
import com.example.frame.interfaces.IConmmonView;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.base.MyApplication;
import com.lannorex.phoneapp.bean.BeanAgreeContent;
import com.lannorex.phoneapp.bean.BeanLogin;
import com.lannorex.phoneapp.bean.GetQRBean;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.DestroyActivityUtil;
import com.lannorex.phoneapp.util.SpUtil;

import io.reactivex.disposables.Disposable;

/*
 * 其他方式登录
 * */
public class NewOtherLoginActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {
    @BindView(R.id.edit_phone)
    MaterialEditText editPhone;
    @BindView(R.id.edit_yzm)
    MaterialEditText editYzm;
    @BindView(R.id.btn_getyzm)
    TextView btnGetyzm;
    @BindView(R.id.frag_login_btn_agree)
    Button fragLoginBtnAgree;
    @BindView(R.id.frag_login_tv_agree)
    TextView fragLoginTvAgree;
    @BindView(R.id.frag_login_ll_agree)
    LinearLayout fragLoginLlAgree;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.lin_wxlogin)
    LinearLayout linWxlogin;
    @BindView(R.id.img_back)
    TextView imgBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Starts false and is flipped by the checkbox toggle or set true by the dialog's confirm
     * button; phone and WeChat login both check it before doing anything.
     */
    private boolean is_agree;
    private CustomDialog agreeDialog;
    /**
     * Built in initView, started only by a successful code-send reply and cancelled in onDestroy.
     */
    private MyCountDownTimer mMyCountDownTimer;
    /**
     * xyone and xyoneurl end up holding the service agreement, and xytwo and xytwourl the privacy
     * agreement (see onRespose). The span offsets in initAgree and initAgree2 follow from their
     * lengths.
     */
    private String xyone = "";
    private String xytwo = "";
    private String xyoneurl = "";
    private String xytwourl = "";
    /**
     * Tells the agreement dialog's confirm button which action to resume: 3 for phone login, 2 for
     * WeChat login.
     */
    private int pendingLogin;
    private Disposable codevery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化是否同意协议
        is_agree = false;
        DestroyActivityUtil.addDestoryActivityToMap(this, "NewOtherLoginActivity");
    }

    @Override
    public void initView() {
        // 60000 ms in total with 1000 ms ticks gives roughly one tick per second; onRespose starts
        // it for request 2, so it has to exist before a code can be sent.
        mMyCountDownTimer = new MyCountDownTimer(60000, 1000);
    }

    @Override
    public void initData() {
        //获取隐私信息
        presenter.getData(1, ApiConfig.GET_AGREECONTENT);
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
    public void onRespose(int requestCode, int apiType, Object response) {
        // Each branch casts response to the type its own request returns, so a request code must
        // not be reused for a different call; the three checks are separate ifs, but any code
        // matches at most one.
        if (requestCode == 1) {
            BeanAgreeContent beanAgreeContent = (BeanAgreeContent) response;
            int code = beanAgreeContent.getCode();
            String msg = beanAgreeContent.getMsg();
            // The agreement call treats 10001 as success, unlike the 10000 that the login and
            // code-send branches below check.
            if (code == 10001) {
                BeanAgreeContent.DataBean data = beanAgreeContent.getData();
                // An empty data block shows the server message and leaves the fields unchanged, so
                // while they are still empty the dialog falls back to its default names.
                if (ObjectUtils.isEmpty(data)) {
                    ToastUtils.showShort(msg);
                    return;
                }
                String privacyName = data.getPrivacy_name();
                String privacyUrl = data.getPrivacy_url();
                String serviceName = data.getService_name();
                String serviceUrl = data.getService_url();
                xyone = serviceName;
                xyoneurl = serviceUrl;
                xytwo = privacyName;
                xytwourl = privacyUrl;
                // initAgree runs only after this reply succeeds; until then this code puts no
                // agreement text into the line under the form.
                initAgree();
            } else {
                ToastUtils.showLong(msg);
            }
        }
        if (requestCode == 3) {
            // Hides the spinner that getLogin showed, before any branch below can return.
            dismissLoading();
            BeanLogin beanLogin = (BeanLogin) response;
            int code = beanLogin.getCode();
            String msg = beanLogin.getMsg();
            if (code == 10000) {
                // A success with no data returns silently, leaving the user on this screen with no
                // message.
                if (ObjectUtils.isEmpty(beanLogin.getData())) {
                    return;
                }
                int user_id = beanLogin.getData().getUser_id();
                String refresh_token = beanLogin.getData().getRefresh_token();
                String phone = beanLogin.getData().getPhone();
                String token = beanLogin.getData().getToken();
                String name = beanLogin.getData().getName();
                // Values are stored as strings; the + "" turns a null field into the text "null",
                // while name is passed on unchanged.
                SpUtil.put("user_id", user_id + "");
                SpUtil.put("refresh_token", refresh_token + "");
                SpUtil.put("phone", phone + "");
                SpUtil.put("token", token + "");
                SpUtil.put("username", name);
                Log.e("wxx", "登录得到token");
                // CLEAR_TASK together with NEW_TASK makes the main screen the root of a fresh
                // task, so going back does not lead to this login screen; finish() closes it as
                // well.
                Intent intent = new Intent(this, NewMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();

            } else {
                TipDialog.show(this, msg, TipDialog.TYPE.WARNING);
            }
        }
        if (requestCode == 2) {
            GetQRBean getQRBean = (GetQRBean) response;
            int code = getQRBean.getCode();
            String msg = getQRBean.getMsg();
            String tip = getQRBean.getTip();
            if (code == 10000) {
                // The countdown begins only once the server accepts the send, so a failed request
                // leaves the get-code button clickable.
                mMyCountDownTimer.start();
                ToastUtils.showShort("发送成功");
            } else {
                // tip and msg are joined with no separator.
                ToastUtils.showShort(tip + msg);
            }
        }
    }

    @Override
    public void onError(int apiType, Throwable throwable) {
        // Runs for any failed request, so it also runs for requests that never showed the loading
        // view.
        dismissLoading();
        // The toast shows the throwable's toString after the prefix.
        ToastUtils.showShort("服务器异常" + throwable);
    }

    /*用户协议*/
    private void initAgree() {
        // "已阅读并同意 " is 7 characters, so xyone starts at 7 and ends at 7 plus its length in the
        // text (a null name reads "null"). " & " then puts xytwo 3 characters later, through the end.
        String str_agree = "已阅读并同意 " + xyone + " & " + xytwo;
        int end = 7 + String.valueOf(xyone).length(), start_yh = end + 3;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str_agree);
        // The span reads xyone and xyoneurl when it is clicked, not when it is built, so a later
        // change to those fields, such as initAgree2's defaults, changes what opens.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(NewOtherLoginActivity.this, WebViewActivity.class);
                String titlename = xyone;
                String urll = xyoneurl;
                intent.putExtra("titsname", titlename);
                intent.putExtra("urll", urll);
                startActivity(intent);
            }
        };
        ClickableSpan clickableSpan_yh = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(NewOtherLoginActivity.this, WebViewActivity.class);
                String titlename = xytwo;
                String urll = xytwourl;
                intent.putExtra("titsname", titlename);
                intent.putExtra("urll", urll);
                startActivity(intent);
            }
        };
        // For an xyone of 4 characters, the service link, underline and color cover offsets 7 to
        // 11, and the privacy ones run from 14 to the end.
        spannableStringBuilder.setSpan(clickableSpan, 7, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpan_yh, start_yh, str_agree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each range needs its own span object; setting one instance a second time would move it
        // rather than add a second range.
        UnderlineSpan underlineSpan = new UnderlineSpan();
        UnderlineSpan underlineSpan_yh = new UnderlineSpan();
        spannableStringBuilder.setSpan(underlineSpan, 7, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(underlineSpan_yh, start_yh, str_agree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0C2646"));
        ForegroundColorSpan foregroundColorSpan_yh = new ForegroundColorSpan(Color.parseColor("#0C2646"));
        spannableStringBuilder.setSpan(foregroundColorSpan, 7, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan_yh, start_yh, str_agree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置点击后的颜色为透明，否则会一直出现高亮
        fragLoginTvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        // The movement method set just above is what routes taps to the ClickableSpans; without it
        // the links would render but not respond.
        fragLoginTvAgree.setText(spannableStringBuilder);
        fragLoginTvAgree.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    /*弹出框内的协议文字*/
    private void initAgree2(TextView tv) {
        // Default names are filled in when the agreement reply has not set the fields; these
        // writes stay in the fields until onRespose replaces them, while the URLs keep whatever
        // they held.
        if ("".equals(xyone)) {
            xyone = "服务协议";
        }
        if ("".equals(xytwo)) {
            xytwo = "隐私协议";
        }
        // "您是否阅读并同意 " is 9 characters, so xyone covers 9 to 9 plus its length in the text and
        // xytwo starts 3 characters later, after " & ".
        String str_agree = "您是否阅读并同意 " + xyone + " & " + xytwo;
        // With the default names, 4 characters each, the service span covers 9 to 13 and the
        // privacy span starts at 16, and the whole text is 20 characters long.
        int end = 9 + String.valueOf(xyone).length(), start_yh = end + 3;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str_agree);
        Log.e("wxx", "字符串数量：" + str_agree.length());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(NewOtherLoginActivity.this, WebViewActivity.class);
                String titlename = xyone;
                String urll = xyoneurl;
                intent.putExtra("titsname", titlename);
                intent.putExtra("urll", urll);
                startActivity(intent);
            }
        };
        ClickableSpan clickableSpan_yh = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(NewOtherLoginActivity.this, WebViewActivity.class);
                String titlename = xytwo;
                String urll = xytwourl;
                intent.putExtra("titsname", titlename);
                intent.putExtra("urll", urll);
                startActivity(intent);
            }
        };
        spannableStringBuilder.setSpan(clickableSpan, 9, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpan_yh, start_yh, str_agree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        UnderlineSpan underlineSpan_yh = new UnderlineSpan();
        spannableStringBuilder.setSpan(underlineSpan, 9, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(underlineSpan_yh, start_yh, str_agree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0C2646"));
        ForegroundColorSpan foregroundColorSpan_yh = new ForegroundColorSpan(Color.parseColor("#0C2646"));
        spannableStringBuilder.setSpan(foregroundColorSpan, 9, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan_yh, start_yh, str_agree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置点击后的颜色为透明，否则会一直出现高亮
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(spannableStringBuilder);
        tv.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    @OnClick({R.id.btn_getyzm, R.id.btn_login, R.id.lin_wxlogin, R.id.frag_login_btn_agree, R.id.frag_login_ll_agree, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_getyzm:
                // Only emptiness is checked; the number's format is left to the server. Request
                // code 2 routes the reply to the countdown branch of onRespose.
                String mobiles = editPhone.getText().toString();
                if (ObjectUtils.isEmpty(mobiles)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                //获取验证码
                presenter.getData(2, ApiConfig.POST_Fyzm, mobiles);
                break;
            case R.id.btn_login:
                // Recorded before the agreement check so the dialog's confirm button can resume
                // phone login.
                pendingLogin = 3;
                //手机号登录
                if (!is_agree) {
                    showAgreeDialog();
                } else {
                    getLogin();
                }
                break;
            case R.id.lin_wxlogin:
                //微信登录
                pendingLogin = 2;
                // pendingLogin is set to 2 just above for the same reason, letting confirm resume
                // WeChat login.
                if (!is_agree) {
                    showAgreeDialog();
                } else {
                    // Without the client installed, no request is sent and the toast is the only
                    // feedback.
                    if (!MyApplication.getApplication().api.isWXAppInstalled()) {
                        ToastUtils.showShort("您还未安装微信客户端");
                        return;
                    }
                    // The same auth request is built in the dialog's confirm handler, so both
                    // copies have to change together.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    MyApplication.getApplication().api.sendReq(req);
                }
                break;
            // The checkbox button and the row around it run the same toggle, so a tap on either
            // flips is_agree and swaps the icon to match.
            case R.id.frag_login_btn_agree:
                //是否同意协议
                if (!is_agree) {
                    is_agree = true;
                    fragLoginBtnAgree.setBackgroundResource(R.mipmap.img_login_select);
                } else {
                    is_agree = false;
                    fragLoginBtnAgree.setBackgroundResource(R.mipmap.img_login_unselect);
                }
                break;
            case R.id.frag_login_ll_agree:
                //是否同意协议
                if (!is_agree) {
                    is_agree = true;
                    fragLoginBtnAgree.setBackgroundResource(R.mipmap.img_login_select);
                } else {
                    is_agree = false;
                    fragLoginBtnAgree.setBackgroundResource(R.mipmap.img_login_unselect);
                }
                break;
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    /*手机登录*/
    private void getLogin() {
        String mobile = editPhone.getText().toString();
        String yzm = editYzm.getText().toString();
        // With no stored device token, the literal "123" is sent; a missing fenxid is sent as an
        // empty string.
        String deviceToken = SpUtil.getString("deviceToken", "123");
        String fenxid = SPUtils.getInstance().getString("fenxid", "");
        // Both fields must be non-empty; nothing else is validated here.
        if (!ObjectUtils.isEmpty(mobile) && !ObjectUtils.isEmpty(yzm)) {
            showLoading();
            // Request code 3 maps the reply to the login branch of onRespose, which dismisses the
            // loading view shown here; onError dismisses it too.
            presenter.getData(3, ApiConfig.POST_login, mobile, yzm, "", deviceToken, fenxid);
        } else {
            ToastUtils.showShort("手机号和验证码不能为空");
        }
    }

    /*弹出自定义窗口--协议*/
    private void showAgreeDialog() {
        // The dialog is kept in a field so the button handlers inside onBind can dismiss it; each
        // call replaces the previous reference.
        agreeDialog = CustomDialog.show(this, R.layout.dialog_agree, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                //两个内容，用户协议 和 隐私说明
                TextView tvcontext = v.findViewById(R.id.dialog_agree_tv);
                // initAgree2 gives the dialog its own agreement text, with default names if the
                // agreement reply has not filled them.
                initAgree2(tvcontext);
                Button btncancel = v.findViewById(R.id.dialog_agree_btn_cancel);
                Button btnsure = v.findViewById(R.id.dialog_agree_btn_sure);
                btnsure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming counts as agreeing: the flag and checkbox icon are set before
                        // the pending action resumes, so the next login tap skips the dialog.
                        agreeDialog.doDismiss();
                        is_agree = true;
                        fragLoginBtnAgree.setBackgroundResource(R.mipmap.img_login_select);
                        if (pendingLogin == 2) {
                            if (!MyApplication.getApplication().api.isWXAppInstalled()) {
                                ToastUtils.showShort("您还未安装微信客户端");
                                return;
                            }
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "wechat_sdk_demo_test";
                            MyApplication.getApplication().api.sendReq(req);
                        } else if (pendingLogin == 3) {
                            getLogin();
                        }
                    }
                });
                btncancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the dialog; is_agree stays false, so the next login
                        // tap shows it again.
                        agreeDialog.doDismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise touch this
        // activity's views after it is destroyed.
        if (mMyCountDownTimer != null) {
            //Activity销毁时，将定时器结束
            mMyCountDownTimer.cancel();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_other_login;
    }

    /**
     * Drives the resend countdown: while it runs, tvTime shows the remaining seconds and the
     * get-code button ignores clicks.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            //millisInFuture 倒计时总时间（如60S） ，countDownInterval 时间间隔(一般为1S)
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick, the first of which comes right after start; onFinish is the only
            // place clicking is turned back on.
            btnGetyzm.setClickable(false);//防止重复点击
            //剩余毫秒数除以 1000就是秒数了
            tvTime.setVisibility(View.VISIBLE);
            // Integer division truncates, so 59400 ms remaining shows as "59s".
            tvTime.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            //倒计时完成时会执行此方法
            tvTime.setVisibility(View.GONE);
            // Hiding the label and turning clicks back on lets the user request another code.
            btnGetyzm.setClickable(true);//可以重新点击
        }
    }
}
