/*
 * Builds the home screen from a set of numbered requests. onCreateView binds the views and shows a
 * loading indicator, and initData sends nine requests through the presenter. onRespose takes each
 * reply by its number and fills one section: banner, live header, course and teacher lists, bottom
 * video list, top float image, push aliases, player credentials or the index ad. Pull-to-refresh
 * re-sends seven of those requests. Several fields are written by one reply and read later by
 * click handlers (live course id, banner list, user and app credentials), so a tap that comes
 * before its reply sees default or null values.
 */
package com.lannorex.phoneapp.frag.home;

import android.content.Intent;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livescenes.feature.login.IPLVSceneLoginManager;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetFragment;
import com.example.frame.interfaces.IConmmonView;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.TipDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.message.UTrack;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.HomeEndlistAdapter;
import com.lannorex.phoneapp.adapter.HomeTeacherAdapter;
import com.lannorex.phoneapp.adapter.NewJiemuAdapter;
import com.lannorex.phoneapp.base.MyApplication;
import com.lannorex.phoneapp.bean.BannerTestBean;
import com.lannorex.phoneapp.bean.BeanBanner;
import com.lannorex.phoneapp.bean.BeanDyAlias;
import com.lannorex.phoneapp.bean.BeanHomeflTu;
import com.lannorex.phoneapp.bean.BeanIndexAd;
import com.lannorex.phoneapp.bean.BeanJmList;
import com.lannorex.phoneapp.bean.BeanLivehome;
import com.lannorex.phoneapp.bean.BeanPlvString;
import com.lannorex.phoneapp.bean.BeanTeacherList;
import com.lannorex.phoneapp.bean.BeanVideoList;
import com.lannorex.phoneapp.bean.Beantiaomini;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.AESCBCUtil;
import com.lannorex.phoneapp.util.BannerLayout;
import com.lannorex.phoneapp.util.SpUtil;
import com.lannorex.phoneapp.util.SpacesItemDecoration;
import com.lannorex.phoneapp.view.LastxqActivity;
import com.lannorex.phoneapp.view.NewXqActivity;
import com.lannorex.phoneapp.view.SwichTcActivity;
import com.lannorex.phoneapp.view.TiaoActivity;
import com.lannorex.phoneapp.view.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 主页
 */
public class HomeFragment extends BaseNetFragment<ConmmonPresenter, FirstPageModel> implements IConmmonView,BannerLayout.OnBannerItemClickListener {
    
    private List<BannerTestBean> bannerTestBeans = new ArrayList<>();
    private PLVLiveScene curScene = PLVLiveScene.CLOUDCLASS;
    @BindView(R.id.frag_home_banner)
    Banner banner;
    /**
     * Banner items from the latest non-empty banner reply (code 0); the banner click listener
     * indexes this list by page position when the tap happens, not when the listener is made.
     */
    private List<BeanBanner.DataBean> databnr;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_more)
    Button btnMore;//更多推荐
    @BindView(R.id.img_toful)
    ImageView imgToful;//头部浮标
    @BindView(R.id.liveheadimg)
    ImageView liveheadimg;//顶部直播布局
    @BindView(R.id.nowLinview)
    LinearLayout nowLinview;
    @BindView(R.id.img_indexad)
    ImageView imgIndexad;
    @BindView(R.id.lin_indexad)
    LinearLayout linIndexad;
    @BindView(R.id.tv_adtittle)
    TextView tvAdtittle;
    /**
     * Course id of the current live item, set by reply 1; 0, the int default, means none has
     * loaded yet, and the header tap then shows a toast instead of opening details.
     */
    private int id;
    private String livename;
    @BindView(R.id.jmrecyclerview)
    RecyclerView jmrecyclerview;//精品课布局
    @BindView(R.id.teachviewthree)
    RecyclerView teachviewthree;//师资布局
    @BindView(R.id.endrecyclerview)
    RecyclerView endrecyclerview;//最后视频列表布局
    @BindView(R.id.relaout_jm)
    RelativeLayout relaoutJm;
    private int teacheridshow;
    private List<BeanVideoList.DataBeanX.DataBean> datas;
    private HomeEndlistAdapter homeEndlistAdapter;
    private String token;
    /**
     * userId, appId and appSecret are filled only when reply 12 decrypts successfully and are
     * forwarded with each bottom-video tap; until then they stay null.
     */
    private String userId;
    private String appId;
    private String appSecret;
    private IPLVSceneLoginManager loginManager;
    /**
     * Kept from onCreateView so onDestroy can release the ButterKnife bindings.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding needs the view returned here, so ButterKnife.bind runs after super returns; the
        // @BindView fields stay null until then.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder= ButterKnife.bind(this,view);
        // The indicator stays up until a successful teacher (3) or video (4) reply, or any error,
        // calls dismissLoading.
        showLoading();
        return view;
    }

    @Override
    public void initView() {
        // An empty string is the fallback when no token is stored in shared preferences.
        token = SpUtil.getString("token","");//登录接口token
        // Spacing decorations are added once per view; adding them in the reply handlers would
        // stack the gaps on every refresh.
        teachviewthree.addItemDecoration(new SpacesItemDecoration(12));
        jmrecyclerview.addItemDecoration(new SpacesItemDecoration(13));
    }

    /**
     * 师资力量列表
     */
    private void useTeacherList(List<BeanTeacherList.DataBean> data) {
        // Each teacher reply makes a new adapter and vertical layout manager, replacing whatever
        // the list showed before.
        HomeTeacherAdapter teacherAdapter=new HomeTeacherAdapter(data,getActivity());
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);//设置方向为垂直布局 不加默认也是垂直
        teachviewthree.setLayoutManager(manager);
        teachviewthree.setAdapter(teacherAdapter);
        teacherAdapter.notifyDataSetChanged();
        teacherAdapter.setOnItemClickListener(new HomeTeacherAdapter.OnItemClickListeners() {
            @Override
            public void onItemClicks(int position) {
                // The listener captures this reply's list, so position indexes the same data the
                // adapter is drawing.
                int id = data.get(position).getId();
                //跳转到名师id详情
                Intent intent = new Intent(getActivity(), NewXqActivity.class);
                intent.putExtra("teacherid",id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // The first argument is the request code that onRespose tests as what; any trailing values
        // are sent as request parameters, for example 10, 1, 0 and two empty strings for the video
        // list.
        mPresenter.getData(1,ApiConfig.GET_LIVEHOME);
        mPresenter.getData(3,ApiConfig.GET_TEACHERLIST);
        mPresenter.getData(0,ApiConfig.POST_Banner,0,1);
        mPresenter.getData(4,ApiConfig.GET_VIDEOLIST,10,1,0,"","");
        mPresenter.getData(2,ApiConfig.GET_JIEMLIST,2);
        mPresenter.getData(8,ApiConfig.GET_DYAlias);
        mPresenter.getData(12,ApiConfig.GET_PLVSTR);
        mPresenter.getData(15,ApiConfig.GET_INDEXAD);
        mPresenter.getData(7,ApiConfig.GET_HomeflImg);

        // The refresh handler repeats seven of the nine requests; the push-alias request (8) and
        // the top float image request (7) run only once per initData.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only reply 4 or onError ends the refresh spinner, so the spinner follows the
                // video list request.
                mPresenter.getData(1,ApiConfig.GET_LIVEHOME);
                mPresenter.getData(0,ApiConfig.POST_Banner,0,1);
                mPresenter.getData(4,ApiConfig.GET_VIDEOLIST,10,1,0,"","");
                mPresenter.getData(2,ApiConfig.GET_JIEMLIST,2);
                mPresenter.getData(12,ApiConfig.GET_PLVSTR);
                mPresenter.getData(3,ApiConfig.GET_TEACHERLIST);
                mPresenter.getData(15,ApiConfig.GET_INDEXAD);
            }
        });
    }

    @Override
    public ConmmonPresenter getPresenter() {
        // Returns a new ConmmonPresenter on every call, matching the first generic parameter of
        // BaseNetFragment.
        return new ConmmonPresenter();
    }

    @Override
    public FirstPageModel getModel() {
        // Returns a new FirstPageModel on every call, matching the second generic parameter of
        // BaseNetFragment.
        return new FirstPageModel();
    }

    /**
     * Called for each non-empty banner reply; each call installs a new adapter over databnr and a
     * new click listener, replacing the previous pair.
     */
    public void useBanner() {
        AutoSizeUtils.dp2px(getContext(), 6);
        banner.setBannerGalleryEffect(15, 10,0.86f);
        //设置适配器
        banner.setAdapter(new BannerImageAdapter<BeanBanner.DataBean>(databnr) {
            @Override
            public void onBindView(BannerImageHolder holder, BeanBanner.DataBean data, int position, int size) {
                //设置图片缩放类型
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER);
                // Loads each item's ard image; errimg is shown while loading and also when the
                // load fails.
                Glide.with(holder.itemView).load(data.getImg_arr().getArd()).placeholder(R.drawable.errimg)
                        .error(R.drawable.errimg).into(holder.imageView);
            }

        })
                //绑定生命周期
                .addBannerLifecycleObserver(this)
                //设置指示器指示点
                .setIndicator(new RectangleIndicator(getContext()));

        // Dispatches on jump_type. Type 0, type 4 and any value not listed do nothing. Types 2, 3
        // and 5 parse jump_url as an int: type 3 with "42" opens LastxqActivity with courseids 42,
        // and non-numeric text throws NumberFormatException.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                int jump_type = databnr.get(position).getJump_type();
                String jump_url = databnr.get(position).getJump_url();
                if (jump_type==0){

                }else if (jump_type==1){//跳转网页
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    // The extra key string must match the key WebViewActivity reads the address
                    // from.
                    intent.putExtra("urll",jump_url);
                    startActivity(intent);
                }else if (jump_type==2){//跳转到名师详情
                    int teacherid = Integer.parseInt(jump_url);
                    Intent intent = new Intent(getActivity(), NewXqActivity.class);
                    intent.putExtra("teacherid",teacherid);
                    startActivity(intent);
                }else if (jump_type==3){//跳转到直播详情
                    int courseids = Integer.parseInt(jump_url);
                    Intent intent = new Intent(getActivity(), LastxqActivity.class);
                    intent.putExtra("courseids",courseids);
                    startActivity(intent);
                }else if(jump_type==5){//跳转租金畅听
                    int packageid = Integer.parseInt(jump_url);
                    Intent intent = new Intent(getActivity(), SwichTcActivity.class);
                    intent.putExtra("packageids",packageid);
                    startActivity(intent);
                }else if (jump_type==6){//跳转小程序
                    // An empty jump_url skips the launch; otherwise jump_url must be JSON carrying
                    // the userName and path fields that Beantiaomini maps.
                    if (!"".equals(jump_url)){
                        Gson gson = new Gson();
                        Beantiaomini beantiaomini = gson.fromJson(jump_url, Beantiaomini.class);
                        String userName = beantiaomini.getUserName();
                        String path = beantiaomini.getPath();
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = userName; // 填小程序原始id
                        req.path = path;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        MyApplication.getApplication().api.sendReq(req);
                    }

                }else if (jump_type==7){//跳转地址
                    // An implicit ACTION_VIEW intent lets the system choose the app for the parsed
                    // URI; startActivity throws ActivityNotFoundException when no app handles it.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(jump_url);
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Each reply arrives here tagged with its request code in what. Separate if blocks test each
     * code, and 10001 is the success code every branch checks. On failure, codes 0, 2, 3, 4 and 12
     * toast tip followed by msg, code 1 shows msg in a dialog, code 7 toasts msg alone, and codes
     * 8 and 15 show nothing.
     */
    @Override
    public void onRespose(int what, int apiType, Object response) {
        //轮播图
        if(what==0){
            // The cast depends on code 0 carrying a BeanBanner; a reply of another type under this
            // code throws ClassCastException.
            BeanBanner beanBanner = (BeanBanner) response;
            int code = beanBanner.getCode();
            String msg = beanBanner.getMsg();
            String tip = beanBanner.getTip();
            if (code==10001){
                // An empty banner list returns early and leaves any previously shown banner
                // unchanged, with the list its clicks read.
                if (ObjectUtils.isEmpty(beanBanner.getData())){
                    return;
                }
                databnr = beanBanner.getData();
                useBanner();
            }else {
                ToastUtils.showShort(tip+msg);
            }

        }
        //直播
        if(what==1){
            // When the data is empty, the dialog shows the server's msg and the method returns, so
            // an earlier id and header image stay in place.
            BeanLivehome beanLivehome = (BeanLivehome) response;
            int code = beanLivehome.getCode();
            String msg = beanLivehome.getMsg();
            String tip = beanLivehome.getTip();
            if (code==10001){
                BeanLivehome.DataBean data = beanLivehome.getData();
                LogUtils.json(data);
                if (ObjectUtils.isEmpty(data)){
                    // The cast requires the host activity to be an AppCompatActivity, and the same
                    // holds for every TipDialog call in this class.
                    TipDialog.show((AppCompatActivity) getContext(), msg, TipDialog.TYPE.WARNING);
                    return;
                }
                id = beanLivehome.getData().getId();
                livename = beanLivehome.getData().getName();
                String ard = beanLivehome.getData().getImg_head_arr().getArd();//直播头图
                // RoundedCorners takes a radius in pixels, here 10, for the live header image.
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
                Glide.with(getActivity()).load(ard).apply(requestOptions).error(R.drawable.errimg).into(liveheadimg);
            }else {
                TipDialog.show((AppCompatActivity) getContext(), msg, TipDialog.TYPE.WARNING);
            }
        }
        if(what==2){
            BeanJmList beanJmList = (BeanJmList) response;
            int code = beanJmList.getCode();
            String msg = beanJmList.getMsg();
            String tip = beanJmList.getTip();
            if (code==10001){
                // The course list sits one level deeper than the other replies, under
                // getData().getData().
                List<BeanJmList.DataBeanX.DataBean> data = beanJmList.getData().getData();
                if (ObjectUtils.isEmpty(data)){
                    TipDialog.show((AppCompatActivity) getContext(), "暂无数据", TipDialog.TYPE.WARNING);
                    return;
                }
                // A fresh adapter is made per reply, and its click listener captures this reply's
                // list.
                NewJiemuAdapter jmListAdapter =new NewJiemuAdapter(getActivity(),data);
                jmrecyclerview.setAdapter(jmListAdapter);
                jmListAdapter.notifyDataSetChanged();
                jmListAdapter.setOnItemClickListener(new NewJiemuAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int position) {
                        // A course tap opens the same LastxqActivity as the live header, keyed by
                        // courseids.
                        int id = data.get(position).getId();
                        String name = data.get(position).getName();
                        Intent intent = new Intent(getActivity(), LastxqActivity.class);
                        intent.putExtra("courseids",id);
                        startActivity(intent);
                    }
                });
            }else {
                ToastUtils.showShort(tip+msg);
            }
        }
        //教师返回
        if(what==3){
            BeanTeacherList beanTeacherList = (BeanTeacherList) response;
            int code = beanTeacherList.getCode();
            String msg = beanTeacherList.getMsg();
            String tip = beanTeacherList.getTip();
            if (code==10001){
                // Loading closes on success before the emptiness check, so an empty teacher list
                // still hides the indicator.
                dismissLoading();
                List<BeanTeacherList.DataBean> data = beanTeacherList.getData();
                if (ObjectUtils.isEmpty(data)){
                    TipDialog.show((AppCompatActivity) getContext(), "暂无数据", TipDialog.TYPE.WARNING);
                    return;
                }
                useTeacherList(data);
            }else {
                ToastUtils.showShort(tip+msg);
            }

        }
        //底部视频列表返回
        if(what==4){
            BeanVideoList beanVideoList = (BeanVideoList) response;
            int code = beanVideoList.getCode();
            String msg = beanVideoList.getMsg();
            String tip = beanVideoList.getTip();
            if (code==10001){
                dismissLoading();
                // datas is a field, and the click listener below reads it at click time. A newer
                // non-empty response replaces both the list and the adapter.
                if (ObjectUtils.isEmpty(beanVideoList.getData().getData())){
                    TipDialog.show((AppCompatActivity) getContext(), "暂无更多视频", TipDialog.TYPE.WARNING);
                    refreshLayout.finishRefresh(true);
                    return;
                }
                datas = beanVideoList.getData().getData();
                // Each non-empty reply builds a new adapter and a new vertical layout manager over
                // the new list.
                homeEndlistAdapter = new HomeEndlistAdapter(datas,getActivity());
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(LinearLayoutManager.VERTICAL);//设置方向为垂直布局 不加默认也是垂直
                endrecyclerview.setLayoutManager(manager);
                //绑定adapter
                endrecyclerview.setAdapter(homeEndlistAdapter);
                homeEndlistAdapter.notifyDataSetChanged();
                homeEndlistAdapter.setOnItemClickListener(new HomeEndlistAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int position) {

                        // Passes the video id, course id and channel id from datas, plus the three
                        // credentials held in fields by reply 12, all read when the tap happens.
                        int id = datas.get(position).getId();//子视频id
                        int course_id = datas.get(position).getCourse_id();
                        String channel_id = datas.get(position).getChannel_id();
                        Intent intent = new Intent(getActivity(), TiaoActivity.class);
                        intent.putExtra("newvideoid",id);
                        intent.putExtra("newuserId",userId);
                        intent.putExtra("newappId",appId);
                        intent.putExtra("newappSecret",appSecret);
                        intent.putExtra("newcourseid",course_id);
                        intent.putExtra("channel_id",channel_id);
                        startActivity(intent);
                    }
                });
            }else {
                ToastUtils.showShort(tip+msg);
            }
            // This is the only success path that ends a pull-to-refresh, and it runs for any
            // response code. An empty list ends it before returning.
            refreshLayout.finishRefresh(true);
        }
        //头部浮标
        if (what==7){
            // A missing image leaves imgToful as it was; only a non-10001 code shows a toast.
            BeanHomeflTu beanHomeflTu = (BeanHomeflTu) response;
            int code = beanHomeflTu.getCode();
            String msg = beanHomeflTu.getMsg();
           if (code==10001){
               BeanHomeflTu.DataBean data = beanHomeflTu.getData();
               if (!ObjectUtils.isEmpty(data)){
                   Glide.with(getActivity()).load(data.getImg_url()).error(R.drawable.errimg).into(imgToful);
               }
           }else {
               ToastUtils.showShort(msg);
           }
        }
        //推送bind 返回数据
        if(what==8){
            BeanDyAlias beanDyAlias = (BeanDyAlias) response;
            int code = beanDyAlias.getCode();
            if (code==10001){
                List<BeanDyAlias.DataBean> data = beanDyAlias.getData();
                if (ObjectUtils.isEmpty(data)){
                    return;
                }
                // Each entry with subscribe_status true registers its numeric alias_name as both
                // alias and type, so 7 becomes addAlias("7", "7", callback); entries with false
                // are skipped, and no alias is removed.
                for (int i = 0; i < data.size(); i++) {
                    boolean subscribe_status = data.get(i).isSubscribe_status();//是否订阅
                    int alias_name = data.get(i).getAlias_name();
                    if (subscribe_status){
                        MyApplication.mPushAgent.addAlias(alias_name+"", alias_name+"", new UTrack.ICallBack(){//添加别名的结果回调
                            @Override
                            public void onMessage(boolean isSuccess, String message) {
                                // The callback only logs the outcome under the tag wxx; a failed
                                // add is not retried.
                                Log.e("wxx",alias_name + "推送别名是否添加成功" + isSuccess);
                            }
                        });
                    }
                }
            }

        }
        //直播init
        if (what==12){
            BeanPlvString stringData = (BeanPlvString)response;
            String msg = stringData.getMsg();
            String tip = stringData.getTip();
            if (stringData.getCode()==10001){
                String data = stringData.getData();
                if (ObjectUtils.isEmpty(data)){
                    ToastUtils.showShort("数据为空");
                    return;
                }
                // The key and IV come from string resources, and decrypt receives them only in
                // reversed form.
                String aeskey = getResources().getString(R.string.aeskey);
                String aesiv = getResources().getString(R.string.aesiv);
                //密钥和向量进行翻转
                String newkey = new StringBuffer(aeskey).reverse().toString();
                String newiv = new StringBuffer(aesiv).reverse().toString();
                // An empty or null result goes to the decryption-error toast, and the credentials
                // keep their earlier values.
                String decrypt = AESCBCUtil.decrypt(data, newkey, newiv);
                if (!ObjectUtils.isEmpty(decrypt)){
                    // trim strips whitespace around the text before splitting, so padding does not
                    // end up in userId or roomUserId.
                    String trim = decrypt.trim();
                    // The text must hold at least six comma-separated fields in this order, or the
                    // array access throws; "a,b,c,d,e,f" gives userId a, appId b, appSecret c,
                    // vodId d, channelId e, roomUserId f.
                    String[] split = trim.split(",");
                    userId = split[0];
                    appId = split[1];
                    appSecret = split[2];
                    String vodId = split[3];
                    String channelId = split[4];
                    String roomUserId = split[5];
                    PolyvSDKClient.getInstance().setSDKStrategy(3);
                    // setConfig takes the fields in a different order than they arrive (userId,
                    // roomUserId, channelId, vodId), so the example gives setConfig(a, f, e, d).
                    PolyvSDKClient.getInstance().setConfig(userId, roomUserId, channelId, vodId);
                    // 同步初始化
                    PolyvSDKClient.getInstance().initSetting(getActivity());

                }else {
                    ToastUtils.showShort("解密出错");
                }
            }else {
                ToastUtils.showShort(tip+msg);
            }

        }
        //全局浮标请求
        if (what==15){
            BeanIndexAd beanIndexAd = (BeanIndexAd) response;
            int code = beanIndexAd.getCode();
            String msg = beanIndexAd.getMsg();
            if (code==10001){
                BeanIndexAd.DataBean data = beanIndexAd.getData();
                // Empty data returns without touching visibility, so the ad block keeps whatever
                // state it had before.
                if (ObjectUtils.isEmpty(data)){
                    return;
                }
                // is_show false hides the whole ad block; true shows it and rebinds its title,
                // image and click target.
                boolean is_show = data.isIs_show();
                if (is_show){
                    linIndexad.setVisibility(View.VISIBLE);
                    String ard = data.getImg_arr().getArd();
                    String name = data.getName();
                    int jump_type = data.getJump_type();
                    // jump_type, jump_url and ard are captured by the click listener below, so
                    // each reply's listener acts on its own values.
                    String jump_url = data.getJump_url();
                    tvAdtittle.setText(name);
                    // A radius of 20 px rounds the ad image, twice the radius used for the live
                    // header.
                    RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
                    Glide.with(getActivity()).load(ard).error(R.drawable.errimg).apply(requestOptions).into(imgIndexad);
                    // This replaces the click listener ButterKnife attached to img_indexad, and
                    // onViewClicked has no case for that id either way.
                    imgIndexad.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same dispatch as the banner, except that type 0 opens a full-screen
                            // preview of the ad image instead of doing nothing.
                            if (jump_type==0){

                                ImagePreview
                                        .getInstance()
                                        .setContext(getActivity())
                                        .setIndex(0)
                                        .setImage(ard)
                                        .start();

                            }else if (jump_type==1){//跳转网页
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("urll",jump_url);
                                startActivity(intent);
                            }else if (jump_type==2){//跳转到名师详情
                                int teacherid = Integer.parseInt(jump_url);
                                Intent intent = new Intent(getActivity(), NewXqActivity.class);
                                intent.putExtra("teacherid",teacherid);
                                startActivity(intent);
                            }else if (jump_type==3){//跳转到直播详情
                                int courseids = Integer.parseInt(jump_url);
                                Intent intent = new Intent(getActivity(), LastxqActivity.class);
                                intent.putExtra("courseids",courseids);
                                startActivity(intent);
                            }else if(jump_type==5){//跳转租金畅听
                                int packageid = Integer.parseInt(jump_url);
                                Intent intent = new Intent(getActivity(), SwichTcActivity.class);
                                intent.putExtra("packageids",packageid);
                                startActivity(intent);
                            }else if (jump_type==6){//跳转小程序
                                if (!"".equals(jump_url)){
                                    Gson gson = new Gson();
                                    Beantiaomini beantiaomini = gson.fromJson(jump_url, Beantiaomini.class);
                                    String userName = beantiaomini.getUserName();
                                    String path = beantiaomini.getPath();
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = userName; // 填小程序原始id
                                    req.path = path;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                    MyApplication.getApplication().api.sendReq(req);
                                }

                            }else if (jump_type==7){//跳转地址
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri content_url = Uri.parse(jump_url);
                                intent.setData(content_url);
                                startActivity(intent);
                            }
                        }
                    });
                }else {
                    linIndexad.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onError(int apiType, Throwable throwable) {
        // Any failed request closes loading, shows a generic server-error dialog and ends the
        // refresh as failed after a 3000 ms delay, with no-more-data left false.
        dismissLoading();
        TipDialog.show((AppCompatActivity) getContext(), "服务器异常", TipDialog.TYPE.WARNING);
        refreshLayout.finishRefresh(3000,false, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner autoplay runs only while the fragment is started; onStop halts it.
        banner.start();
    }
    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // banner.destroy must come before unbind, because unbind sets the bound fields back to
        // null.
        if (banner != null) {
            // 销毁核心代码
            banner.destroy();
        }
        unbinder.unbind();
    }

    @OnClick({R.id.nowLinview, R.id.btn_more, R.id.img_toful, R.id.img_indexad})
    public void onViewClicked(View view) {
        // btn_more and img_toful have no action yet; nowLinview opens the live course whose id
        // reply 1 stored.
        switch (view.getId()) {
            case R.id.btn_more:
                break;
            case R.id.img_toful://头部浮标

                break;
            case R.id.nowLinview://直播跳转
                // id is still 0 when reply 1 has not arrived or every reply so far had empty data.
                if (id==0){
                   ToastUtils.showShort("直播数据是空");
                   return;
                }
                Intent intent = new Intent(getActivity(), LastxqActivity.class);
                intent.putExtra("courseids",id);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // The layout whose view ids the @BindView and @OnClick annotations refer to.
        return R.layout.fragment_home;
    }

    /**
     * Required by BannerLayout.OnBannerItemClickListener, and left empty; banner taps go through
     * setOnBannerListener in useBanner instead.
     */
    @Override
    public void onItemClick(int position) {

    }
}
