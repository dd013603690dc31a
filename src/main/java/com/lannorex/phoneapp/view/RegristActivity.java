/*
 * Sign-up uses two requests built from the same two fields. The code button sends the phone number
 * to get an SMS code, and the register button sends phone and code through the login call. Replies
 * reach onRespose by request type: 1 for the code and 2 for the register/login, and code 10000
 * counts as success for both. On a good type-2 reply the user's id, tokens, phone and name are
 * written through SpUtil and the screen finishes.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.configs.ApiConfig;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanLogin;
import com.lannorex.phoneapp.bean.GetQRBean;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.SpUtil;

/**
 * Sign-up by phone number and SMS code. The server has no separate register call: checking the
 * code creates the account and logs it in, so the token is stored as after a login and the screen
 * returns to the login page it came from.
 */
public class RegristActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    /**
     * Kept as fields because both click listeners read them at click time.
     */
    private EditText editPhone;
    private EditText editYzm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_regrist;
    }

    @Override
    public void initView() {
        LinearLayout linBack = findViewById(R.id.lin_back);
        TextView titleName = findViewById(R.id.title_name);
        editPhone = findViewById(R.id.edit_phone);
        editYzm = findViewById(R.id.edit_yzm);
        TextView btnGetyzm = findViewById(R.id.btn_getyzm);
        Button btnZhuce = findViewById(R.id.btn_zhuce);
        titleName.setText("注册");

        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnGetyzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = editPhone.getText().toString();
                // Only emptiness is checked; the number's format is not.
                if (ObjectUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                // No loading spinner is shown for this request, so the type-1 branch of onRespose
                // has none to dismiss.
                presenter.getData(1, ApiConfig.POST_Fyzm, mobile);
            }
        });
        btnZhuce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = editPhone.getText().toString();
                String yzm = editYzm.getText().toString();
                if (ObjectUtils.isEmpty(mobile) || ObjectUtils.isEmpty(yzm)) {
                    ToastUtils.showShort("手机号和验证码不能为空");
                    return;
                }
                // The device token comes from the app's SpUtil file, with a fixed default when it
                // is unset. fenxid is read from the default SPUtils file instead.
                String deviceToken = SpUtil.getString("deviceToken", "123");
                String fenxid = SPUtils.getInstance().getString("fenxid", "");
                showLoading();
                // The third argument is sent empty. The arguments are positional, so their order
                // has to match what POST_login takes.
                presenter.getData(2, ApiConfig.POST_login, mobile, yzm, "", deviceToken, fenxid);
            }
        });
    }

    @Override
    public void initData() {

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
    public void onRespose(int type, int apiType, Object response) {
        if (type == 1) {
            GetQRBean getQRBean = (GetQRBean) response;
            if (getQRBean.getCode() == 10000) {
                ToastUtils.showShort("发送成功");
            } else {
                // On failure the tip and the message are joined without a separator.
                ToastUtils.showShort(getQRBean.getTip() + getQRBean.getMsg());
            }
        }
        if (type == 2) {
            dismissLoading();
            BeanLogin beanLogin = (BeanLogin) response;
            // Success needs both code 10000 and a data object. A 10000 reply without data falls
            // through to the message toast.
            if (beanLogin.getCode() == 10000 && !ObjectUtils.isEmpty(beanLogin.getData())) {
                // Values are turned into strings with + "" because SpUtil stores strings only. A
                // null value is therefore stored as the text "null".
                SpUtil.put("user_id", beanLogin.getData().getUser_id() + "");
                SpUtil.put("refresh_token", beanLogin.getData().getRefresh_token() + "");
                SpUtil.put("phone", beanLogin.getData().getPhone() + "");
                SpUtil.put("token", beanLogin.getData().getToken() + "");
                // The name is stored as it is, without the + "" step.
                SpUtil.put("username", beanLogin.getData().getName());
                ToastUtils.showShort("注册成功");
                finish();
            } else {
                ToastUtils.showShort(beanLogin.getMsg());
            }
        }
    }

    @Override
    public void onError(int apiType, Throwable e) {
        dismissLoading();
        // Errors from either request land here, including a code request that never showed the
        // spinner.
        ToastUtils.showShort("服务器异常" + e.getMessage());
    }
}
