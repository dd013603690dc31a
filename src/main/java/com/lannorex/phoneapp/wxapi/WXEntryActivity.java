/*
 * Completes a WeChat login by turning the SDK's reply into an app session. The SDK delivers its
 * reply to onResp, which, on a successful authorization, sends the auth code and the saved device
 * token to the backend through the presenter. The backend reply comes back in onRespose. For a
 * known user, the credentials are written to SpUtil and the app restarts at the main screen in a
 * fresh task. An unknown user is sent to phone binding with their union id. Other WeChat outcomes
 * simply close the activity.
 */
package com.lannorex.phoneapp.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.configs.ApiConfig;
import com.example.frame.interfaces.IConmmonView;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.base.MyApplication;
import com.lannorex.phoneapp.bean.BeanWxLogin;
import com.lannorex.phoneapp.frag.login.BdPhoneActivity;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.DestroyActivityUtil;
import com.lannorex.phoneapp.util.SpUtil;
import com.lannorex.phoneapp.view.NewMainActivity;

public class WXEntryActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IWXAPIEventHandler, IConmmonView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads the launching intent and calls onReq or onResp on this handler, so
        // the login response is processed while the activity is being created.
        MyApplication.getApplication().api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wxentry;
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
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onResp(BaseResp resp) {
        int type = resp.getType();
        Log.e("wxxzheshi", resp.errCode + "==" + type);
        // Only an authorization reply can lead to a network call, and only when its error code is
        // ERR_OK. Any other response type closes the activity whatever its error code.
        switch (type) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        // The cast holds because type COMMAND_SENDAUTH marks a SendAuth response.
                        final String code = ((SendAuth.Resp) resp).code;
                        Log.d("fantasychongwxlogin", code != null ? "auth code received" : "null");
                        // With the empty-string default, the login request still goes out when no
                        // device token has been saved.
                        String deviceToken = SpUtil.getString("deviceToken", "");

                        // Flag 0 is how onRespose recognises this reply. The activity stays open
                        // until the reply or an error arrives.
                        presenter.getData(0, ApiConfig.GET_WXLOGIN, code, deviceToken);

                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        finish();
                        break;
                    default:
                        finish();
                        break;
                }
                break;
            default:
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        finish();
                        break;
                    default:
                        finish();
                        break;
                }
        }
    }

    @Override
    public void onRespose(int flag, int apiType, Object response) {
        // Only replies tagged with flag 0, which is the WeChat login request, are handled. Others
        // are ignored.
        if (flag == 0) {
            BeanWxLogin myDataBean = (BeanWxLogin) response;
            int result = myDataBean.getCode();
            String msg = myDataBean.getMsg();
            String tip = myDataBean.getTip();
            // Both 10000 and 10001 count as success. Any other code shows tip followed by msg in a
            // toast and leaves the activity open.
            if (result == 10000 || result == 10001) {
                if (ObjectUtils.isEmpty(myDataBean.getData())) return;
                if (myDataBean.getData().getIs_login() == 1) {
                    //老用户
                    String username = myDataBean.getData().getName();
                    String phone = myDataBean.getData().getPhone();
                    String token = myDataBean.getData().getToken();
                    int user_id = myDataBean.getData().getUser_id();
                    String refresh_token = myDataBean.getData().getRefresh_token();
                    // Appending an empty string turns user_id into text, and turns a null refresh
                    // token, phone or token into the text "null". Username is stored as it comes.
                    SpUtil.put("user_id", user_id + "");
                    SpUtil.put("refresh_token", refresh_token + "");
                    SpUtil.put("phone", phone + "");
                    SpUtil.put("token", token + "");
                    SpUtil.put("username", username);

                    // Closing the login screen and any earlier main screen, then starting the main
                    // screen with NEW_TASK and CLEAR_TASK, leaves the new main screen as the only
                    // screen in the task.
                    DestroyActivityUtil.destoryActivity("NewOtherLoginActivity");
                    DestroyActivityUtil.destoryActivity("NewMainActivity");
                    startActivity(new Intent(WXEntryActivity.this, NewMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    this.finish();
                } else {
                    //新用户
                    String unionid = myDataBean.getData().getUnion_id();
                    // The union id is passed to BdPhoneActivity under the key "unionid", and this
                    // activity closes behind it.
                    Intent intent = new Intent(WXEntryActivity.this, BdPhoneActivity.class);
                    intent.putExtra("unionid", unionid);
                    startActivity(intent);
                }
                finish();
            } else {
                ToastUtils.showShort(tip + msg);
            }

        }
    }

    @Override
    public void onError(int apiType, Throwable e) {
        // Every network failure gives the same generic toast and leaves the activity open.
        ToastUtils.showShort("服务器异常");
    }
}
