/*
 * Hosts the four-tab home screen: a CustomViewPager of four fragments driven by a RadioGroup,
 * where switching tabs by tapping needs a stored token. On creation it routes launch requests to
 * web, detail, mini program or browser screens. These come from push extras (tstype, tspushid),
 * from ACTION_VIEW links with jump_type and jump_url query parameters, and from ggtype and ggurl
 * extras read in initView. initData sends presenter requests keyed by integer codes, and onRespose
 * dispatches on the same code to cache user data and flags, open WeiHuActivity, configure the
 * Polyv SDK or add push aliases. An EventBus string event "103" jumps to the last tab, and leaving
 * by the back key takes two presses within two seconds.
 */
package com.lannorex.phoneapp.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.configs.ApiConfig;
import com.example.frame.interfaces.IConmmonView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.message.UTrack;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.FragmentAdapter;
import com.lannorex.phoneapp.base.MyApplication;
import com.lannorex.phoneapp.bean.BeanDyAlias;
import com.lannorex.phoneapp.bean.BeanPlvString;
import com.lannorex.phoneapp.bean.BeanShenhe;
import com.lannorex.phoneapp.bean.BeanUserInfo;
import com.lannorex.phoneapp.bean.Beantiaomini;
import com.lannorex.phoneapp.bean.GoWeihuBean;
import com.lannorex.phoneapp.bean.ShowBuyBean;
import com.lannorex.phoneapp.frag.newappfragment.NewJmFragment;
import com.lannorex.phoneapp.frag.newappfragment.NewLiveFragment;
import com.lannorex.phoneapp.frag.newappfragment.NewMineFragment;
import com.lannorex.phoneapp.frag.newappfragment.NewshoyeFragment;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.AESCBCUtil;
import com.lannorex.phoneapp.util.CustomViewPager;
import com.lannorex.phoneapp.util.DestroyActivityUtil;
import com.lannorex.phoneapp.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The annotated view fields are filled by NewMainActivity_ViewBinding, which also sends clicks on
 * all four radio buttons to onViewClicked.
 */
public class NewMainActivity extends BaseNetActivity<ConmmonPresenter,FirstPageModel> implements IConmmonView {


    @BindView(R.id.vp)
    CustomViewPager vp;
    @BindView(R.id.rohome)
    RadioButton rohome;
    @BindView(R.id.rojiemu)
    RadioButton rojiemu;
    @BindView(R.id.rolive)
    RadioButton rolive;
    @BindView(R.id.roMy)
    RadioButton roMy;
    @BindView(R.id.rg)
    RadioGroup rg;

    private static final String[] VIDEO_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    private static final int VIDEO_PERMISSIONS_CODE = 1;
    /**
     * Filled from the decrypted comma-separated payload handled in onRespose for code 12, and
     * saved to preferences there too.
     */
    private String userId;
    private String appId;
    private String appSecret;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_main;
    }
    /**
     * Appended as version= to every URL opened in MoreWebviewActivity, next to device=ard.
     */
    private String appVersionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onGetEvent receives String events only
        // during the activity's lifetime.
        EventBus.getDefault().register(this);
        DestroyActivityUtil.addDestoryActivityToMap(this,"NewMainActivity");

        //推送跳转
        String tspushid = getIntent().getStringExtra("tspushid");
        int tstype = getIntent().getIntExtra("tstype", 0);
        appVersionName = AppUtils.getAppVersionName();
        // tstype picks the target. 1 opens tspushid in MoreWebviewActivity when it is a network
        // URL. 2, 3 and 5 pass tspushid as an int extra to the teacher, course and package
        // screens. 0, the default when the extra is absent, and any other value open nothing.
        if(tstype==1){
            if(!ObjectUtils.isEmpty(tspushid) && URLUtil.isNetworkUrl(tspushid)){
                //APP内网址跳转
                Intent intent=new Intent(this,MoreWebviewActivity.class);
                String cooks="device=ard"+"&version="+appVersionName;
                String uurl=null;
                //判断地址后面有无？
                if (tspushid.contains("?")){
                    uurl=tspushid+"&"+cooks;
                }else {
                    uurl=tspushid+"?"+cooks;
                }
                intent.putExtra("urll",uurl);
                startActivity(intent);
            }
        }else if(tstype==2){
            int teacherid = Integer.parseInt(tspushid);
            Intent intent=new Intent(this, NewXqActivity.class);
            intent.putExtra("teacherid",teacherid);
            startActivity(intent);
        }else if(tstype==3){
            int courseids = Integer.parseInt(tspushid);
            Intent intent=new Intent(this, LastxqActivity.class);
            intent.putExtra("courseids",courseids);
            startActivity(intent);
        }else if(tstype==5){
            //课程详情跳转
            int packageids = Integer.parseInt(tspushid);
            Intent intent=new Intent(this,SwichTcActivity.class);
            intent.putExtra("packageids",packageids);
            startActivity(intent);
        }


        //h5模式的跳转
        Intent intent = getIntent();
        String action = intent.getAction();
        // Only VIEW intents carry a link; its jump_type and jump_url query parameters take the
        // same four cases as tstype and tspushid above.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri intentData = intent.getData();
            if(intentData != null){
                String jump_type = intentData.getQueryParameter("jump_type");
                String jump_url = intentData.getQueryParameter("jump_url");
                // getQueryParameter returns null for an absent key, and Integer.parseInt(null)
                // also throws NumberFormatException, so absent parameters end in the catch as
                // well.
                try {
                    int jumpType = Integer.parseInt(jump_type);
                    if(jumpType==1){
                        if(!ObjectUtils.isEmpty(jump_url) && URLUtil.isNetworkUrl(jump_url)){
                            //APP内网址跳转
                            Intent intent1=new Intent(this,MoreWebviewActivity.class);
                            String cooks="device=ard"+"&version="+appVersionName;
                            String uurl=null;
                            //判断地址后面有无？
                            if (jump_url.contains("?")){
                                uurl=jump_url+"&"+cooks;
                            }else {
                                uurl=jump_url+"?"+cooks;
                            }
                            intent1.putExtra("urll",uurl);
                            startActivity(intent1);
                        }
                    }else if(jumpType==2){
                        int teacherid = Integer.parseInt(jump_url);
                        Intent intent1=new Intent(this, NewXqActivity.class);
                        intent1.putExtra("teacherid",teacherid);
                        startActivity(intent1);
                    }else if(jumpType==3){
                        int courseids = Integer.parseInt(jump_url);
                        Intent intent1=new Intent(this, LastxqActivity.class);
                        intent1.putExtra("courseids",courseids);
                        startActivity(intent1);
                    }else if(jumpType==5){
                        //课程详情跳转
                        int packageids = Integer.parseInt(jump_url);
                        Intent intent1=new Intent(this,SwichTcActivity.class);
                        intent1.putExtra("packageids",packageids);
                        startActivity(intent1);
                    }
                } catch (NumberFormatException e) {
                    // No numeric jump_type, or no numeric jump_url for 2, 3 or 5: the link opens nothing.
                }

            }

        }


    }

    @Override
    public void initView() {

        // The order of this list fixes the page indexes used by onViewClicked and onGetEvent: 0
        // NewshoyeFragment, 1 NewJmFragment, 2 NewLiveFragment, 3 NewMineFragment.
        ArrayList<Fragment> list=new ArrayList<>();
        NewshoyeFragment frg1=new NewshoyeFragment();
        NewJmFragment frg2=new NewJmFragment();
        NewLiveFragment frg3=new NewLiveFragment();
        NewMineFragment frg4=new NewMineFragment();
        list.add(frg1);
        list.add(frg2);
        list.add(frg3);
        list.add(frg4);
        FragmentAdapter adapter=new FragmentAdapter(getSupportFragmentManager(),list);
        vp.setAdapter(adapter);
        // With four pages, a limit of 4 keeps every page alive, so switching tabs does not
        // recreate fragments.
        vp.setOffscreenPageLimit(4);
        // check() marks page 0's button without firing a click, so the login gate in onViewClicked
        // does not run here.
        rg.check(R.id.rohome);

        // ggtype 0, also the result when the extra is absent, skips all routing. Any other value
        // first needs a stored token; without one, only the login screen opens.
        int ggtype = getIntent().getIntExtra("ggtype", 0);
        String ggurl = getIntent().getStringExtra("ggurl");
        if(ggtype!=0){
            //先判断是否登录
            String token = SpUtil.getString("token", "");
            if(ObjectUtils.isEmpty(token)){
                startActivity(new Intent(this,NewOtherLoginActivity.class));
                return;
            }
            //APP内部跳转
            if(ggtype==1){
                // Unlike the push path, ggurl here only has to be non-empty; it is not checked to
                // be a network URL.
                if(!ObjectUtils.isEmpty(ggurl)){
                    //APP内网址跳转
                    Intent intent1=new Intent(this,MoreWebviewActivity.class);
                    String cooks="device=ard"+"&version="+appVersionName;
                    String uurl=null;
                    //判断地址后面有无？
                    if (ggurl.contains("?")){
                        uurl=ggurl+"&"+cooks;
                    }else {
                        uurl=ggurl+"?"+cooks;
                    }
                    intent1.putExtra("urll",uurl);
                    startActivity(intent1);
                }
            }else if(ggtype==2){
                //名师详情跳转
                if(ObjectUtils.isEmpty(ggurl)){
                    return;
                }

                int teacherid = Integer.parseInt(ggurl);
                Intent intent1=new Intent(this, NewXqActivity.class);
                intent1.putExtra("teacherid",teacherid);
                startActivity(intent1);
            } else if (ggtype == 3) {
                //直播详情跳转
                if(ObjectUtils.isEmpty(ggurl)){
                    return;
                }
                int courseids = Integer.parseInt(ggurl);
                Intent intent1=new Intent(this, LastxqActivity.class);
                intent1.putExtra("courseids",courseids);
                startActivity(intent1);
            }else if (ggtype == 5) {
                //课程详情跳转
                if(ObjectUtils.isEmpty(ggurl)){
                    return;
                }
                int packageids = Integer.parseInt(ggurl);
                Intent intent1=new Intent(this,SwichTcActivity.class);
                intent1.putExtra("packageids",packageids);
                startActivity(intent1);
            }else if(ggtype==6){
                    // For type 6, ggurl holds JSON mapped to Beantiaomini. Its userName and path
                    // fill a release-type WXLaunchMiniProgram request sent through MyApplication's
                    // api object.
                    if (!"".equals(ggurl)) {
                        String json = ggurl;
                        Gson gson = new Gson();
                        Beantiaomini beantiaomini = gson.fromJson(json, Beantiaomini.class);
                        String userName = beantiaomini.getUserName();
                        String path = beantiaomini.getPath();
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = userName; // 小程序原始id
                        req.path = path;
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        MyApplication.getApplication().api.sendReq(req);// 微信提供的sdk中的api  iwxapi   这个接口就是微信的接口
                    }

            }else if(ggtype==7){
                //外部浏览器
                Intent action = new Intent();
                action.setAction("android.intent.action.VIEW");
                Uri contentUrl = Uri.parse(ggurl);
                action.setData(contentUrl);
                startActivity(action);
            }else if (ggtype==8){
                //全部老师
                startActivity(new Intent(this,AllTeacherActivity.class));
            }else if(ggtype==9){
                startActivity(new Intent(this,JpjiemuActivity.class));
            }else if(ggtype==10){
                startActivity(new Intent(this,NewZxvideoActivity.class));
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(String msg) {
        Log.e("wxx", "接受的dshu："+ msg);
        if(msg.equals("103")){
            rg.check(R.id.roMy);
            vp.setCurrentItem(3);
        }
    }

    /**
     * The dialog cannot be cancelled, so one of the two buttons must be pressed. Yes dismisses it
     * and opens the system settings page; no only dismisses it.
     */
    private void showDialog() {
        new AlertDialog.Builder(this)
                .setMessage("应用需要相关权限，是否去设置？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        goToAppSetting();
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelable(false).show();
    }
    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI names this app, so the settings screen opens on this app's details page.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void initData() {
        //请求前判断token

        String token = SpUtil.getString("token", "");
        // Each request code returns as what in onRespose: 16 review flag, 14 maintenance status, 1
        // user info, 8 push aliases, 13 buy flag. The first two are sent even without a token.
        presenter.getData(16,ApiConfig.GET_SHENHEVERSION);
        presenter.getData(14,ApiConfig.GET_GOWEIHU);
        if(!ObjectUtils.isEmpty(token)){
            presenter.getData(1, ApiConfig.GET_USERINFO);
            presenter.getData(8,ApiConfig.GET_DYAlias);
            //判断是否显示购买
            presenter.getData(13, 69);

        }


    }
    private static final int TIME_EXIT = 2000;

    private long mBackPressed;
    @Override
    public void onBackPressed() {
        // mBackPressed starts at 0, so the first press always shows the toast. Presses at t and
        // t+1500 ms exit through the normal back handling; presses at t and t+2500 ms only show
        // the toast again.
        if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
            super.onBackPressed();
            return;
        } else {
            Toast.makeText(this, "再按一次返回键退出", Toast.LENGTH_SHORT).show();
        }

        // Reached only after the toast, so each press that does not exit restarts the two-second
        // window.
        mBackPressed = System.currentTimeMillis();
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
    public void onRespose(int what, int arg1, Object o) {
        // Each block compares what with a request code and casts o to that request's bean; a code
        // of 10001 means success. A return inside a block ends the method, but the codes exclude
        // each other, so no other block would have run for that call.
        if(what==1){
            BeanUserInfo beanUserInfo= (BeanUserInfo) o;
            int code = beanUserInfo.getCode();
            String msg = beanUserInfo.getMsg();
            if(code==10001){
                BeanUserInfo.DataBean data = beanUserInfo.getData();
                if(ObjectUtils.isEmpty(data)){
                    return;
                }
                String username = data.getUsername();
                String phone = data.getPhone();
                int id = data.getId();
                String name = data.getName();
                String headurl = data.getHead_url();
                // Cached under the info keys plus headurl. onResume requests code 1 again, so
                // these are refreshed each time the screen comes back.
                SpUtil.put("infousername",username);
                SpUtil.put("infophone",phone);
                SpUtil.put("infouserid",id+"");
                SpUtil.put("infoname",name);
                SpUtil.put("headurl",headurl);

            }else {
                ToastUtils.showShort(msg);
            }
        }

        //维护
        if(what==14){
            GoWeihuBean goWeihuBean= (GoWeihuBean) o;
            if(goWeihuBean.getCode()==10001){
                GoWeihuBean.DataBean data = goWeihuBean.getData();
                if(ObjectUtils.isEmpty(data)){
                    return;
                }
                boolean is_show = data.isIs_show();
                String img = data.getImg();
                // When is_show is false, NEW_TASK with CLEAR_TASK removes this task, so back
                // cannot return here; WeiHuActivity receives img.
                if(!is_show){
                    Intent intent=new Intent(this, WeiHuActivity.class).setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("weihuimg",img);
                    startActivity(intent);
                }
            }
        }
        // 判断Android设备是否显示购买按钮
        if(what == 13){
            ShowBuyBean showBuyBean= (ShowBuyBean) o;
            if(showBuyBean.getCode()==10001){
                ShowBuyBean.DataBean data = showBuyBean.getData();
                if(ObjectUtils.isEmpty(data)){
                    return;
                }
                boolean is_show_buy = data.isIs_show_buy();
                // Written through SPUtils.getInstance(), unlike the token and info keys, which go
                // through SpUtil.
                SPUtils.getInstance().put("isshowbuy",is_show_buy);
            }
        }
        //app版本是否审核
        if(what==16){
            BeanShenhe beanShenhe= (BeanShenhe) o;
            if(beanShenhe.getCode()==10001){
                BeanShenhe.DataBean data = beanShenhe.getData();
                if(ObjectUtils.isEmpty(data)){
                    return;
                }
                boolean is_check_version = data.isIs_check_version();
                // Stored under the key ischeckveision as spelled, so any reader must use that
                // exact key.
                SPUtils.getInstance().put("ischeckveision",is_check_version);
            }
        }

        if(what==12){
            BeanPlvString plvString = (BeanPlvString) o;
            String msg = plvString.getMsg();
            String tip = plvString.getTip();
            if(plvString.getCode()==10001){
               String chuan= plvString.getData();
               if(ObjectUtils.isEmpty(chuan)){
                   ToastUtils.showShort("数据为空");
                   return;
               }
                // The ciphertext in chuan is decrypted by AESCBCUtil with key and IV strings from
                // resources. An empty result is shown as a decryption error.
                String aeskey = getResources().getString(R.string.aeskey);
                String aesiv = getResources().getString(R.string.aesiv);
                // 资源中的密钥和向量是倒序存放的
                String data = AESCBCUtil.decrypt(chuan, new StringBuffer(aeskey).reverse().toString(), new StringBuffer(aesiv).reverse().toString());


               if(!ObjectUtils.isEmpty(data)){

                   String trim = data.trim();

                   // The plaintext is read by position and must hold at least six fields: userId,
                   // appId, appSecret, viewer id, viewer name and avatar URL.
                   String[] split = trim.split(",");
                   userId = split[0];
                   appId = split[1];
                   appSecret = split[2];
                   String viewerId=split[3];
                   String viewerName=split[4];
                   String avatarUrl=split[5];
                   // Strategy and viewer settings are applied before initSetting, then the three
                   // ids are saved for later reads.
                   PolyvSDKClient.getInstance().setSDKStrategy(3);
                   PolyvSDKClient.getInstance().settingsWithUserid(userId,avatarUrl,viewerName,viewerId);
                   PolyvSDKClient.getInstance().initSetting(getApplicationContext());
                   SpUtil.put("plvuserid", userId);
                   SpUtil.put("plvappid", appId);
                   SpUtil.put("plvappSecret", appSecret);
               }else {
                   ToastUtils.showShort("解密出错");
               }

            }else {
                ToastUtils.showShort(tip+msg);
            }
        }

        if(what==8){
            BeanDyAlias beanDyAlias= (BeanDyAlias) o;
            if(beanDyAlias.getCode()==10001){
                List<BeanDyAlias.DataBean> data = beanDyAlias.getData();
                if(ObjectUtils.isEmpty(data)){
                    return;
                }
                // Each entry with subscribe_status true is added as a push alias, using alias_name
                // as text for both alias and type. Entries with false are not added, and nothing
                // is removed.
                for(int i=0;i<data.size();i++){
                    boolean subscribe_status = data.get(i).isSubscribe_status();
                    int alias_name = data.get(i).getAlias_name();
                    if(subscribe_status){
                        //开启
                        MyApplication.mPushAgent.addAlias(alias_name+"",alias_name+"", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String message) {
                                Log.e("wxx",alias_name+"推送别名是否添加成功"+isSuccess);
                            }
                        });
                    }
                }

            }
        }

    }

    @Override
    public void onError(int apiType, Throwable e) {
        //维护
        if(apiType==ApiConfig.GET_GOWEIHU){
            Intent intent=new Intent(this, WeiHuActivity.class).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("weihuimg","");
            startActivity(intent);
        }
    }


    @OnClick({R.id.rojiemu, R.id.rolive, R.id.roMy,R.id.rohome})
    public void onViewClicked(View view) {
        //判断登录
        String token = SpUtil.getString("token", "");
        if(ObjectUtils.isEmpty(token)){
            rojiemu.setChecked(false);
            rolive.setChecked(false);
            roMy.setChecked(false);
            rohome.setChecked(true);
            startActivity(new Intent(this, NewOtherLoginActivity.class));
            return;
        }

        switch (view.getId()) {
            case R.id.rojiemu:
                vp.setCurrentItem(1);
                break;
            case R.id.rolive:
                vp.setCurrentItem(2);
                break;
            case R.id.rohome:
                vp.setCurrentItem(0);
                break;
            case R.id.roMy:
                vp.setCurrentItem(3);
                break;
        }
    }

    @Override
    protected void onResume() {
        // When logged in, user info is requested again each time the activity resumes, which
        // refreshes the cached info keys.
        super.onResume();
        //请求前判断token
        String token = SpUtil.getString("token", "");
        if(!ObjectUtils.isEmpty(token)){
            presenter.getData(1, ApiConfig.GET_USERINFO);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
