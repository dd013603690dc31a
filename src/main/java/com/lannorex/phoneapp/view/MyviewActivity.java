/*
 * Shows the signed-in user's profile screen. It requests the profile and a support phone number
 * through the shared presenter, then fills the avatar, name, phone and version views from the
 * results. Taps on its rows and buttons lead to other screens, a cache clear, a logout or an
 * account-closure dialog. Requests are tagged 0 (profile) and 1 (support phone), and onRespose
 * branches on that tag. The profile values and the support number are kept in fields for later
 * clicks; they start empty, so any action that reads them sees empty strings until the matching
 * response arrives.
 */
package com.lannorex.phoneapp.view;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanUserInfo;
import com.lannorex.phoneapp.bean.BeankefuPhone;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.CacheUtil;
import com.lannorex.phoneapp.util.CommonDialog;
import com.lannorex.phoneapp.util.SpUtil;

public class MyviewActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {
    @BindView(R.id.re_back)
    LinearLayout reBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.re_kefu)
    RelativeLayout reKefu;
    @BindView(R.id.re_wenti)
    RelativeLayout reWenti;
    @BindView(R.id.re_qingchu)
    RelativeLayout reQingchu;
    @BindView(R.id.btn_tuichu)
    Button btnTuichu;
    @BindView(R.id.re_mydy)
    RelativeLayout reMydy;
    @BindView(R.id.re_mydingdan)
    RelativeLayout reMydingdan;
    @BindView(R.id.re_myke)
    RelativeLayout reMyke;
    @BindView(R.id.img_headuser)
    ImageView imgHeaduser;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.re_usersetting)
    RelativeLayout reUsersetting;
    @BindView(R.id.re_update)
    RelativeLayout reUpdate;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the profile answer (tag 0) or a failed request hides this indicator; the
        // support-phone answer does not.
        showLoading();
        // The account-closure dialog is built once here so btn_xh can show it later. Its positive
        // button reads phone_three when it is tapped, not when the dialog is built.
        xhdialog();


    }

    @Override
    public void initView() {
        // Reads the versionName of this app's own package and shows it after a "v", so versionName
        // 1.2.0 becomes "v1.2.0". If the lookup throws NameNotFoundException, the version text is
        // left as the layout set it.
        PackageManager manager = this.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            Log.e("wxx",version+"当前版本号");
            tvVersion.setText("v"+version);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private CommonDialog dialog;

    /**
     * Builds a two-button dialog (setSingle(false)) with its edit field hidden. The positive
     * button dismisses it and opens the dialer filled with phone_three; ACTION_DIAL only fills in
     * the number and does not place the call. The negative button only dismisses.
     */
    private void xhdialog() {
        dialog = new CommonDialog(this);
        dialog
                .setMessage("账户销户后不可恢复，请联系客服进行核实后帮您人工销户")
                .setTitle("提示")
                .setIseditvisb(false)
                .setSingle(false)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_three));
                        startActivity(intent);
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void initData() {
        // Tag 0 fetches the profile and tag 1 the support phone. These tags must match the
        // branches in onRespose, which casts bean to BeanUserInfo or BeankefuPhone according to
        // the tag.
        presenter.getData(0, ApiConfig.GET_USERINFO);
        presenter.getData(1, ApiConfig.GET_KEFUPHONE);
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
    public void onRespose(int requestType, int apiType, Object bean) {
        //获取个人详情
        if (requestType == 0) {
            BeanUserInfo beanUserInfo = (BeanUserInfo) bean;
            int code = beanUserInfo.getCode();
            String msg = beanUserInfo.getMsg();

            if (code == 10001) {
                dismissLoading();
                BeanUserInfo.DataBean data = beanUserInfo.getData();
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                head_url = data.getHead_url();
                Glide.with(this).load(head_url)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .error(R.drawable.errimg)
                        .into(imgHeaduser);
                name = data.getUsername();
                tvUsername.setText("昵称：" + name);

                phone = data.getPhone();
                tvPhone.setText("手机号：" + phone);


            } else {
                dismissLoading();
                ToastUtils.showShort(msg);
            }
        }
        //获取客服电话
        if (requestType == 1) {
            BeankefuPhone beanphone = (BeankefuPhone) bean;
            int code = beanphone.getCode();
            String msg = beanphone.getMsg();
            if (code == 10001) {
                BeankefuPhone.DataBean data = beanphone.getData();
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                phone_three = data.getPhone_three();
            } else {
                ToastUtils.showShort(msg + "");
            }
        }
    }

    @Override
    public void onError(int apiType, Throwable e) {
        // Only hides the loading indicator. The error is not shown, and the fields keep their
        // previous values.
        dismissLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for the profile again each time the screen resumes, so values changed on other
        // screens are reloaded on return.
        presenter.getData(0, ApiConfig.GET_USERINFO);
    }

    /**
     * These fields are set only by a successful profile response and are empty until then. The chat
     * URL and the edit screen both read them.
     */
    private String head_url = "";
    private String name = "";
    private String phone = "";
@BindView(R.id.btn_xh)
    Button btnXh;
@BindView(R.id.btn_xg)
    TextView btnXg;
    private String phone_three = "";

    @OnClick({R.id.re_back,R.id.btn_xg,R.id.btn_xh, R.id.re_kefu, R.id.re_wenti, R.id.re_qingchu, R.id.btn_tuichu,R.id.re_mydy, R.id.re_mydingdan, R.id.re_myke})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_back:
                finish();
                break;
            case R.id.re_kefu:
                // Both values come from SpUtil with "" as the default, so a missing one becomes an
                // empty query parameter.
                String user_id = SpUtil.getString("user_id", "");
                String username = SpUtil.getString("username", "");
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("titsname", "联系客服");
                // Each value is encoded into the query. phone and head_url come from the last profile
                // response.
                intent.putExtra("urll", "https://service.example/kefu/?uid=" + Uri.encode(user_id) + "&name=" + Uri.encode(username) + "&mobile=" + Uri.encode(phone) + "&avatar=" + Uri.encode(head_url));
                startActivity(intent);
                break;
            case R.id.re_wenti:
                Intent faqIntent = new Intent(MyviewActivity.this, WebViewActivity.class);
                faqIntent.putExtra("urll", " https://service.example/feedback");
                faqIntent.putExtra("titsname", "常见问题");
                startActivity(faqIntent);
                break;
            case R.id.re_qingchu:
                // Clears the cache through CacheUtil and always shows the done toast, since no
                // result is checked.
                CacheUtil.clearAllCache(this);//清理缓存
                ToastUtils.showShort("清理完毕");
                break;
            case R.id.btn_tuichu:
                // Logout removes each stored session and profile key, then starts NewMainActivity
                // with NEW_TASK|CLEAR_TASK. These flags drop every activity in the current task,
                // this one included, so Back cannot return to the signed-in screens.
                SpUtil.remove("user_id");
                SpUtil.remove("refresh_token");
                SpUtil.remove("hx_uid");
                SpUtil.remove("phone");
                SpUtil.remove("token");
                SpUtil.remove("infousername");
                SpUtil.remove("infouserid");
                SpUtil.remove("infoname");
                SpUtil.remove("infophone");
                SpUtil.remove("headurl");
                startActivity(new Intent(MyviewActivity.this, NewMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
            case R.id.re_mydingdan:
                startActivity(new Intent(MyviewActivity.this, MydingdanActivity.class));
                break;

            case R.id.re_mydy:
                startActivity(new Intent(MyviewActivity.this, MydyActivity.class));
                break;
            case R.id.re_myke:
                startActivity(new Intent(MyviewActivity.this, MyUserKeActivity.class));
                break;
            case R.id.btn_xg:
                // The settings screen opens only when all three profile fields are non-empty, that
                // is, after a successful profile answer; before that the tap does nothing.
                if("".equals(head_url)||"".equals(name)||"".equals(phone)){
                    return;
                }
                Intent settingIntent=new Intent(MyviewActivity.this,MysettingActivity.class);
                settingIntent.putExtra("touxiang",head_url);
                settingIntent.putExtra("mingzi",name);
                settingIntent.putExtra("shoujihao",phone);
                startActivity(settingIntent);
                break;
            case R.id.btn_xh:
                dialog.show();
                break;

        }
    }
}
