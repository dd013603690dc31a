/*
 * Second step of a phone login: given a phone number in its arguments, it requests an SMS code,
 * shows a 60-second resend countdown and logs in once the user has typed the whole code. Setup
 * runs in the private initView(View), which onCreateView calls only when a number is present, so
 * later uses of the views first check that et_code was set. Presenter replies arrive in onRespose,
 * where ref 0 is the login and ref 1 the code request. Back navigation hands the number to the
 * host through toActivityListener.
 */
package com.lannorex.phoneapp.frag.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetFragment;
import com.example.frame.interfaces.IConmmonView;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanLogin;
import com.lannorex.phoneapp.bean.GetQRBean;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.CodeEditText;
import com.lannorex.phoneapp.util.IProgressDialog;
import com.lannorex.phoneapp.util.SpUtil;
import com.lannorex.phoneapp.view.MainActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CodeFragment extends BaseNetFragment<ConmmonPresenter, FirstPageModel> implements IConmmonView, FragmentUtils.OnBackClickListener {


    private Bundle arguments;
    private String phone;
    private CodeEditText et_code;
    private LinearLayout ll_back;
    private LinearLayout ll_resend;
    private TextView tv_phone;
    private TextView tv_resend;

    /**
     * Subscription of the running countdown, set in onSubscribe and disposed in onDestroy so no
     * tick updates views after the fragment is gone.
     */
    private Disposable countdown;




    /**
     * Builds a waiting dialog on the host; the cast requires the host to be an AppCompatActivity.
     */
    private IProgressDialog mProgressDialog = new IProgressDialog() {
        @Override
        public TipDialog getDialog() {
            return WaitDialog.show((AppCompatActivity) getContext(), "载入中...");
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.fragment_code;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        arguments = this.getArguments();
        // Defaults to an empty string when the key is missing, which leads to the warning below.
        phone = arguments.getString("phone", "");
        if (ObjectUtils.isEmpty(phone)) {
            TipDialog.show((AppCompatActivity) getContext(), "数据错误", TipDialog.TYPE.WARNING);
            // Returns the inflated view without wiring it, which leaves et_code null; onStart and
            // onHiddenChanged test for that.
            return view;
        }
        initView(view);
        return view;
    }

    @Override
    public void initData() {
    }


    /**
     * Left empty because the real setup needs the inflated view and the phone number, so it runs
     * from onCreateView instead.
     */
    @Override
    public void initView() {
    }

    @Override
    public ConmmonPresenter getPresenter() {
        return new ConmmonPresenter();
    }

    @Override
    public FirstPageModel getModel() {
        return new FirstPageModel();
    }

    private void initView(View view) {
        et_code =  view.findViewById(R.id.frag_code_et);
        ll_back =  view.findViewById(R.id.frag_code_ll_back);
        ll_resend =  view.findViewById(R.id.frag_code_ll_resend);
        tv_phone =  view.findViewById(R.id.frag_code_tv_phone);
        tv_resend =  view.findViewById(R.id.frag_code_tv_resend);

        ClickUtils.expandClickArea(ll_back, 20);
        // Read once here, so the login on this screen uses whatever token was stored when the view
        // was built.
        String deviceToken = SpUtil.getString("deviceToken", "123");

        // Fires when the code field reports its input complete: the keyboard is hidden first, then
        // a non-empty code is sent with an empty unionid.
        et_code.setOnTextFinishListener(new CodeEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(CharSequence sequence, int start) {

                // peekDecorView returns null when the window has no decor yet, and in that case
                // hiding the keyboard is skipped.
                View view = getActivity().getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                if (!ObjectUtils.isEmpty(sequence)) {
                    // The reply is handled as ref 0 in onRespose.
                    mPresenter.getData(0, ApiConfig.POST_login, phone, sequence.toString(), "", deviceToken, SPUtils.getInstance().getString("fenxid", ""));
                }
            }
        });

        tv_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });


        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the number back to the host, the same way the back key does in
                // onBackClick.
                toActivityListener.onTypeClick(phone);
            }
        });
        // A code is requested as soon as the screen is built, which also starts the first
        // countdown.
        getCode();
    }


    @Override
    public void onStart() {
        super.onStart();
        // et_code is null when the phone argument was empty; otherwise the field is cleared and
        // focused for a fresh entry.
        if(!ObjectUtils.isEmpty(et_code)) {
            et_code.requestFocus();
            et_code.setText("");
            et_code.showInputTips();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.d("onHiddenChanged:" + hidden);
        // Clears and refocuses the code field each time the fragment is shown again after being
        // hidden.
        if (!hidden && !ObjectUtils.isEmpty(et_code)) {
            et_code.requestFocus();
            et_code.setText("");
            et_code.showInputTips();
        }
    }

    private void getCode() {
        jishi();
        LogUtils.d("zscjapp", "getCode: ", "成功");
    }

    private void jishi() {

        tv_phone.setText("已发送至手机 " + phone);
        // Resend stays disabled and grey until the countdown completes, so normally only one
        // countdown runs and countdown holds it.
        tv_resend.setClickable(false);
        tv_resend.setTextColor(Color.parseColor("#ff939599"));
        // The reply is handled as ref 1 in onRespose; the countdown below starts whether or not
        // this request succeeds.
        mPresenter.getData(1, ApiConfig.POST_Fyzm, phone);
        // Emits 0 through 59 one second apart, the first at once; with a label of 60 minus the
        // value it reads 60, 59 … 1, and then onComplete fires.
        Observable.intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        countdown = d;
                    }

                    @Override
                    public void onNext(Long num) {
                        tv_resend.setText("重新发送" + ((60L) - num));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        tv_resend.setText("重新获取验证码");
                        tv_resend.setClickable(true);
                        tv_resend.setTextColor(Color.parseColor("#F1422F"));
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdown != null) {
            countdown.dispose();
        }
    }

    @Override
    public boolean onBackClick() {
        // The activity dispatches a back press as it opens this screen, before its listener is set.
        if (toActivityListener == null) {
            return false;
        }
        // Returning true tells the caller that the back press was consumed.
        toActivityListener.onTypeClick(phone);
        return true;
    }

    @Override
    public void onRespose(int ref,int apiType, Object response) {
        // Login reply: 10000 with data stores the session, opens MainActivity and closes the host
        // activity; 10000 without data does nothing; other codes show the message in a warning
        // dialog.
        if (ref== 0) {
            BeanLogin beanLogin = (BeanLogin) response;
            int code = beanLogin.getCode();
            String msg = beanLogin.getMsg();


            if (code == 10000) {
                if (ObjectUtils.isEmpty(beanLogin.getData())) {
                    return;
                }

                int user_id = beanLogin.getData().getUser_id();
                String refresh_token = beanLogin.getData().getRefresh_token();
                // This local variable shadows the field, so the stored number is the one the
                // server returns.
                String phone = beanLogin.getData().getPhone();
                String token = beanLogin.getData().getToken();
                String name = beanLogin.getData().getName();

                SpUtil.put("user_id", user_id + "");
                SpUtil.put("refresh_token", refresh_token + "");
                SpUtil.put("phone", phone + "");
                SpUtil.put("token", token + "");
                // Unlike the other values, the name is stored as returned, without concatenation.
                SpUtil.put("username", name);
                startActivity(new Intent(getActivity(), MainActivity.class));
                getActivity().finish();

            } else {
                TipDialog.show((AppCompatActivity) getContext(), msg, TipDialog.TYPE.WARNING);
            }
        }
        // Code-request reply: only a toast is shown, since jishi has already started the
        // countdown.
        if (ref == 1) {
            GetQRBean getQRBean = (GetQRBean) response;
            int code = getQRBean.getCode();
            String msg = getQRBean.getMsg();
            String tip = getQRBean.getTip();

            if (code == 10000) {
                ToastUtils.showShort("发送成功");
            } else {
                ToastUtils.showShort(tip + msg);
            }
        }
    }

    @Override
    public void onError(int apiType, Throwable throwable) {
        ToastUtils.showShort("服务器异常");
    }


}
