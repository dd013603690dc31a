/*
 * Shows the signed-in user's profile page with avatar, nickname, phone and app version, plus rows
 * that open other screens, dial the service line, clear the cache, log out or start account
 * closing. Data comes in asynchronously. initData, and onResume for the profile only, ask the
 * presenter for request 0 (user info) and request 1 (service phone), but only when a stored token
 * is non-empty. onRespose picks the handling by request code: it fills the header views and the
 * head_url, name and phone fields, and saves phone_three. Both dialogs are built in initView and
 * shown from onViewClicked, so clicks depend on initView having run first.
 */
package com.lannorex.phoneapp.frag.newappfragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetFragment;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanUserInfo;
import com.lannorex.phoneapp.bean.BeankefuPhone;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.CacheUtil;
import com.lannorex.phoneapp.util.CommonDialog;
import com.lannorex.phoneapp.util.SpUtil;
import com.lannorex.phoneapp.view.MyUserKeActivity;
import com.lannorex.phoneapp.view.MyYhqActivity;
import com.lannorex.phoneapp.view.MydingdanActivity;
import com.lannorex.phoneapp.view.MydyActivity;
import com.lannorex.phoneapp.view.MysettingActivity;
import com.lannorex.phoneapp.view.NewMainActivity;
import com.lannorex.phoneapp.view.WebViewActivity;

public class NewMineFragment extends BaseNetFragment<ConmmonPresenter, FirstPageModel> implements IConmmonView {


    @BindView(R.id.img_headuser)
    ImageView imgHeaduser;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.re_mydy)
    RelativeLayout reMydy;
    @BindView(R.id.re_mydingdan)
    RelativeLayout reMydingdan;
    @BindView(R.id.re_kefu)
    RelativeLayout reKefu;
    @BindView(R.id.re_wenti)
    RelativeLayout reWenti;
    @BindView(R.id.re_myke)
    RelativeLayout reMyke;
    @BindView(R.id.re_update)
    RelativeLayout reUpdate;
    @BindView(R.id.btn_tuichu)
    Button btnTuichu;
    @BindView(R.id.btn_xg)
    TextView btnXg;
    @BindView(R.id.btn_xh)
    Button btnXh;
    @BindView(R.id.rered)
    LinearLayout rered;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.re_qingchu)
    RelativeLayout reQingchu;
    @BindView(R.id.re_myyhq)
    RelativeLayout reMyyhq;

    /**
     * Set only by a successful request-1 response. The service row and the account-closing dialog
     * read it when they dial; until then they open the dialer empty.
     */
    private String phone_three = "";
    /**
     * Account-closing confirmation; its positive button opens the dialer with the service number.
     */
    private CommonDialog dialog;

    /**
     * Logout confirmation; its positive button wipes the stored session and restarts the main
     * screen.
     */
    private CommonDialog dialogexit;

    /**
     * These stay empty until request 0 succeeds. The profile row opens the settings screen only
     * when all three are non-empty, so until then a tap on it does nothing.
     */
    private String head_url = "", name = "", phone = "";

    /**
     * When true, the order, coupon and re_myke rows are hidden.
     */
    private boolean ischeckveision;


    public NewMineFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void initView() {

        //判断隐藏显示
        ischeckveision = SPUtils.getInstance().getBoolean("ischeckveision",false);
        if (ischeckveision) {
            reMydingdan.setVisibility(View.GONE);
            reMyyhq.setVisibility(View.GONE);
            reMyke.setVisibility(View.GONE);
        }else {
            reMydingdan.setVisibility(View.VISIBLE);
            reMyyhq.setVisibility(View.VISIBLE);
        }
        // The dialogs are created here so they exist before any click handler calls show on them.
        xhdialog();
        exitDialog();

        // Reads the version of this app's own package. If the lookup throws, the exception is only
        // printed and the version label keeps its layout text.
        PackageManager pm = getActivity().getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(getActivity().getPackageName(), 0);
            String version = pi.versionName;
            Log.e("wxx",version+"当前版本号");
            // For example, a versionName of 2.3.1 is shown as v2.3.1.
            tvVersion.setText("v"+version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    private void exitDialog() {
        dialogexit = new CommonDialog(getActivity());
        dialogexit.setMessage("是否确定退出登录？")
                .setTitle("提示")
                .setIseditvisb(false)
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // Removes each stored session key, including token. After this, initData and
                // onResume find no token and send no requests.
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
                dialogexit.dismiss();
                // NEW_TASK together with CLEAR_TASK ends every activity in the task and starts the
                // main screen as the only one, so Back cannot return to this signed-in page.
                Intent intent = new Intent(getActivity(), NewMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }


            @Override
            public void onNegtiveClick() {
                dialogexit.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Profile info is fetched again on every resume, so edits made in the settings screen
        // appear on return; the service phone is not fetched again here.
        if (!ObjectUtils.isEmpty(SpUtil.getString("token",""))){
            mPresenter.getData(0,ApiConfig.GET_USERINFO);
        }

    }

    private void xhdialog() {
        dialog = new CommonDialog(getActivity());
        dialog.setMessage("账户销户后不可恢复，请联系客服进行核实后帮您人工销户")
                .setTitle("提示")
                .setIseditvisb(false)
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();

                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // If request 1 has not succeeded, phone_three is still empty and the dialer opens
                // blank.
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
        // With no stored token neither request is sent, so the header stays empty and phone_three
        // stays an empty string.
        if (!ObjectUtils.isEmpty(SpUtil.getString("token",""))){
            mPresenter.getData(0,ApiConfig.GET_USERINFO);
            // Request codes 0 and 1 are the values onRespose branches on to choose the response
            // type.
            mPresenter.getData(1,ApiConfig.GET_KEFUPHONE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_mine;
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
        //getInfo
        if (requestCode==0){
            BeanUserInfo beanUserInfo = (BeanUserInfo) response;
            int code = beanUserInfo.getCode();
            String msg = beanUserInfo.getMsg();

            // 10001 is treated as success; for any other code the server message is shown as a
            // toast and the views are left as they were.
            if (code == 10001){
                dismissLoading();
                BeanUserInfo.DataBean data = beanUserInfo.getData();
                // Empty data returns early and keeps whatever head_url, name and phone held
                // before.
                if (ObjectUtils.isEmpty(data)){
                    return;
                }
                head_url = data.getHead_url();

                // CircleCrop turns the avatar into a circle, and the errimg drawable is shown if
                // the image fails to load.
                RequestOptions options=RequestOptions.bitmapTransform(new CircleCrop());

                Glide.with(this).load(head_url).apply(options).
                        error(R.drawable.errimg)
                        .into(imgHeaduser);
                // Stored in the field as well as shown on screen, so the profile row can pass it
                // on to the settings screen.
                name = data.getUsername();

                tvUsername.setText("昵称："+name);

                phone = data.getPhone();
                tvPhone.setText("手机号："+phone);


            }else {
                ToastUtils.showShort(msg);
            }

        }
        //kefuphone
        if (requestCode==1){
            BeankefuPhone beankefuPhone = (BeankefuPhone) response;
            int code = beankefuPhone.getCode();
            String msg = beankefuPhone.getMsg();
            if (code == 10001){
                BeankefuPhone.DataBean data = beankefuPhone.getData();
                if (ObjectUtils.isEmpty(data)){
                    return;
                }
                // This is the only place phone_three gets a value; both the service row and the
                // account-closing dialog dial it.
                phone_three = data.getPhone_three();
            }else {
                ToastUtils.showShort(""+msg);
            }


        }


    }


    @Override
    public void onError(int apiType, Throwable e) {

    }


    /**
     * One handler serves every listed id; the switch on the clicked view's id chooses the action,
     * and ids with no case do nothing.
     */
    @OnClick({R.id.re_mydy, R.id.re_mydingdan, R.id.re_kefu, R.id.re_wenti, R.id.re_myke, R.id.re_update,
    R.id.btn_tuichu,R.id.btn_xh,R.id.re_qingchu,R.id.re_myyhq,R.id.re_fuwuxy,
    R.id.re_ysxy, R.id.rered})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.re_mydy:
                startActivity(new Intent(getActivity(), MydyActivity.class));

                break;
            case R.id.re_mydingdan: {
                //我的订单
                Intent intent = new Intent(getActivity(), MydingdanActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.re_myyhq:{
                //我的优惠券
                Intent intent = new Intent(getActivity(), MyYhqActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.re_kefu:
                //客服点击事件
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_three));
                startActivity(intent1);

                break;
            case R.id.re_wenti: {
                //问题建议
                Intent intentwt = new Intent(getActivity(), WebViewActivity.class);
                intentwt.putExtra("urll", " https://help.example/feedback");
                intentwt.putExtra("titsname", "常见问题");
                startActivity(intentwt);
                break;
            }
            case R.id.re_fuwuxy: {
                Intent intentwt = new Intent(getActivity(), WebViewActivity.class);
                intentwt.putExtra("titsname", "服务协议");
                intentwt.putExtra("urll", "https://app.example/term.html");
                startActivity(intentwt);
                break;
            }
            case R.id.re_ysxy: {
                Intent intentwt = new Intent(getActivity(), WebViewActivity.class);
                intentwt.putExtra("titsname", "隐私协议");
                intentwt.putExtra("urll", "https://app.example/privacy.html?a=1");
                startActivity(intentwt);
                break;
            }
            case R.id.re_myke: {
                //我的客
                Intent intentmyke = new Intent(getActivity(), MyUserKeActivity.class);
                startActivity(intentmyke);
                break;
            }
            case R.id.re_update:
                //个人信息
                if (!"".equals(head_url) && !"".equals(name) && !"".equals(phone)) {
                    Intent intent = new Intent(getActivity(), MysettingActivity.class);
                    intent.putExtra("touxiang", head_url);
                    intent.putExtra("mingzi", name);
                    intent.putExtra("shoujihao", phone);
                    startActivity(intent);

                }
                break;
            case R.id.btn_tuichu:
                //退出
                dialogexit.show();
                break;
            case R.id.btn_xh:
                //销户
                dialog.show();
                break;
            case R.id.re_qingchu:{
                //清除缓存
                CacheUtil.clearAllCache(getActivity());

                ToastUtils.showShort("清理完毕");
                break;
            }
        }
    }

}
