/*
 * Binds a phone number to an account that arrives with a unionid extra: the user requests an SMS
 * code, then submits the phone number and code to log in. Clicks on the code link and on the bind
 * button both reach onViewClicked, which calls the presenter. Replies come back to onRespose,
 * where ref 0 is the code request and ref 1 is the login. A successful code request starts a
 * 60-second lockout of the code link, and a successful login stores the session and replaces this
 * screen with NewMainActivity.
 */
package com.lannorex.phoneapp.frag.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanLogin;
import com.lannorex.phoneapp.bean.GetQRBean;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.SpUtil;
import com.lannorex.phoneapp.view.NewMainActivity;

/**
 * 绑定手机号
 * */
public class BdPhoneActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {


    @BindView(R.id.login_et_phone)
    MaterialEditText loginEtPhone;
    @BindView(R.id.login_et_yzm)
    MaterialEditText loginEtYzm;
    @BindView(R.id.tv_findcode)
    TextView tvFindcode;
    @BindView(R.id.login_btn_getqr)
    Button loginBtnGetqr;
    /**
     * Created in initView and started only after the server accepts a code request; onDestroy
     * cancels it.
     */
    private MyCountDownTimer mMyCountDownTimer;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Read from the launching intent in initView and sent unchanged with the login request; it is
     * null if the extra is absent.
     */
    private String unionid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bd_phone;
    }

    @Override
    public void initView() {
        // 60 000 ms in 1 000 ms steps gives about one onTick per second before onFinish re-enables
        // the code link.
        mMyCountDownTimer = new MyCountDownTimer(60000, 1000);
        unionid = getIntent().getStringExtra("unionid");


        Log.e("wxx", "这是unid::" + unionid);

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

    }

    @Override
    public void onRespose(int ref, int id, Object response) {
        // Code-request reply: 10000 counts as success and starts the countdown; any other code
        // shows the server's tip and message instead.
        if (ref == 0) {
            GetQRBean getQRBean = (GetQRBean) response;
            dismissLoading();
            int code = getQRBean.getCode();
            String msg = getQRBean.getMsg();
            String tip = getQRBean.getTip();

            if (code == 10000) {
                mMyCountDownTimer.start();
                ToastUtils.showShort("发送成功");
            } else {
                ToastUtils.showShort(tip + " " + msg);
            }
        }
        // Login reply: success with data persists the ids and tokens and opens the main screen;
        // success with empty data returns without navigating.
        if (ref == 1) {
            BeanLogin beanLogin = (BeanLogin) response;
            int code = beanLogin.getCode();
            String tip = beanLogin.getTip();
            String msg = beanLogin.getMsg();

            if (code == 10000) {

                if (ObjectUtils.isEmpty(beanLogin.getData())) {
                    return;
                }

                int user_id = beanLogin.getData().getUser_id();
                String refresh_token = beanLogin.getData().getRefresh_token();
                String phone = beanLogin.getData().getPhone();
                String token = beanLogin.getData().getToken();

                // All values are stored as strings, so the int id is turned into text by
                // concatenation, e.g. 42 becomes "42".
                SpUtil.put("user_id", user_id + "");
                SpUtil.put("refresh_token", refresh_token + "");
                SpUtil.put("phone", phone + "");
                SpUtil.put("token", token + "");
                startActivity(new Intent(BdPhoneActivity.this, NewMainActivity.class));
                // Finishing removes this screen, so pressing back from the main screen does not
                // return here.
                finish();


            } else {
                ToastUtils.showShort(tip + msg);
            }
        }
    }

    @Override
    public void onError(int apiType, Throwable throwable) {
        ToastUtils.showShort("服务器异常");
    }

    @OnClick({R.id.tv_findcode, R.id.login_btn_getqr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_findcode:
                String phone = loginEtPhone.getText().toString();
                // Sends the typed number as entered; the reply is handled as ref 0 in onRespose.
                presenter.getData(0, ApiConfig.POST_Fyzm, phone);
                break;
            case R.id.login_btn_getqr:
                //绑定手机
                String bindPhone = loginEtPhone.getText().toString();
                String code = loginEtYzm.getText().toString();
                // Both deviceToken and fenxid fall back to empty strings when nothing has been
                // stored under their keys.
                String deviceToken = SpUtil.getString("deviceToken", "");

                final String fenxid = SPUtils.getInstance().getString("fenxid", "");


                //绑定手机
                Log.e("wxx", unionid + "这是unid");
                // The reply to this call is handled by the ref 1 branch of onRespose.
                presenter.getData(1, ApiConfig.POST_login, bindPhone, code, unionid, deviceToken, fenxid);


                break;

        }
    }


    /**
     * Drives the lockout on requesting a new code; as an inner class it updates tvFindcode and
     * tvTime directly.
     */
    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick, so the code link stays unclickable for the whole countdown.
            tvFindcode.setClickable(false);
            tvTime.setVisibility(View.VISIBLE);
            // Shows whole seconds left, truncated: 42 700 ms left shows "42s".
            tvTime.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Hides the counter and lets the user request a new code.
            tvTime.setVisibility(View.GONE);
            tvFindcode.setClickable(true);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMyCountDownTimer != null) {
            // Cancelling stops pending ticks from touching views after the activity is gone.
            mMyCountDownTimer.cancel();
        }

    }


}
