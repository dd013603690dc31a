/*
 * Shows the page whose URL arrives in the "urll" extra in a screenshot-blocked WebView and lets
 * that page's scripts steer the app. initView configures the WebView and exposes this activity to
 * scripts as the object android; scripts call jsCallAndroidArgs with a JSON string whose jump_type
 * picks a course, teacher, package or list screen, a mini program, an outside browser, or closing
 * this page. The back key walks the WebView history first. The bound fields are set by
 * MoreWebviewActivity_ViewBinding, so initView needs that binding to have run.
 */
package com.lannorex.phoneapp.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.base.MyApplication;
import com.lannorex.phoneapp.bean.BeanTsgo;
import com.lannorex.phoneapp.bean.Beantiaomini;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.SpUtil;

import org.greenrobot.eventbus.EventBus;

//通知页面详情
public class MoreWebviewActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {


    @BindView(R.id.web_more)
    WebView webMore;
    @BindView(R.id.btn_on)
    Button btnOn;
    @BindView(R.id.lin_back)
    LinearLayout linBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //禁止app截图
        //禁止截屏
        Window window = getWindow();
        // Set on the window itself, so it covers the WebView content too and also blanks this
        // screen in the recent-apps preview.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("urll");


        Log.e("wxx", "文章跳转链接" + url);


        //token

        SpUtil.getString("token", "");



        //启用JavaSsript
        WebSettings webSettings = webMore.getSettings();

        //设置需要的跳转地址
        webMore.loadUrl(url);

        //设置启用 Javascript
        webSettings.setJavaScriptEnabled(true);

        //设置 Webview 不支持https和http混合使用: https页面不加载http内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置 Android5.0 以上版本时将 Webview 内容设置为：deny MIXED_CONTENT_NEVER_ALLOW all MIXED_CONTENT_ALWAYS_ALLOW compatibility MIXED_CONTENT_COMPATIBILITY_MODE
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        //支持插件方式打开
        webSettings.setPluginState(WebSettings.PluginState.ON);

        //增加js方法回调
        webMore.addJavascriptInterface(this, "android");


        //支持javascript的交互方式
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // js方式信任
//设置可以支持缩放
        webSettings.setSupportZoom(true);
//设置是否出现缩放工具
        webSettings.setBuiltInZoomControls(true);
//扩大比例的缩放
        webSettings.setUseWideViewPort(true);
//自适应屏幕
        webSettings.setLoadWithOverviewMode(true);

        // Pages may use the app cache and DOM storage, while LOAD_NO_CACHE below makes each load
        // come from the network rather than the HTTP cache.
        webSettings.setAppCacheEnabled(true);
        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true); //设置文件访问权限
        webSettings.setSupportMultipleWindows(true); //支持多窗口
        webSettings.setBlockNetworkImage(false); //设置网页图片资源是否从网络加载
//设置支持滚动
        webMore.setVerticalScrollBarEnabled(true);
        webMore.setHorizontalScrollBarEnabled(true);

    }


    /**
     * Back first pops one WebView history entry; only when the WebView has no earlier page does
     * the key fall through to the normal handling that leaves this activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果按下的是回退键且历史记录里确实还有上一页
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webMore.canGoBack()) {
            webMore.goBack();  //返回上一页面
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }



    /**
     * Called by page scripts as android.jsCallAndroidArgs(json) on the WebView's bridge thread,
     * not the UI thread. args must be JSON for BeanTsgo; for example
     * {"jump_type":10,"jump_url":"42"} opens LastxqActivity with courseids 42. Types 1, 5, 9, 10,
     * 11 and 12 need jump_url to be a decimal integer, 0 and 6 only finish this activity, and 8 or
     * any unknown type does nothing.
     */
    @JavascriptInterface
    public void jsCallAndroidArgs(String args) {
        //打印传进来的字符
        Log.e("wxx", "收到的消息：" + args);


        Gson gson = new Gson();
        BeanTsgo beanTsgo = gson.fromJson(args, BeanTsgo.class);

        int jump_type = beanTsgo.getJump_type();
        String jump_url = beanTsgo.getJump_url();



        //首页自己关闭!!!!!!!!!!!!!!!!!!!!!!!!!!!
        if (jump_type == 0) {
            //跳首页
            finish();

        } else if (jump_type == 1) {
            //课程页面id视频跳转

            int courseid = Integer.parseInt(jump_url);
            Intent intent = new Intent(MoreWebviewActivity.this, LastxqActivity.class);
            intent.putExtra("courseids", courseid);
            startActivity(intent);


        } else if (jump_type == 2) {
            //知学tab
            Intent intentx = new Intent(MoreWebviewActivity.this, NewZxvideoActivity.class);
            startActivity(intentx);


        } else if (jump_type == 3) {
            //关注专家视频
            Intent intentx = new Intent(MoreWebviewActivity.this, AllTeacherActivity.class);
            startActivity(intentx);


        } else if (jump_type == 4) {
            //精品界面
            Intent intentx = new Intent(MoreWebviewActivity.this, JpjiemuActivity.class);
            startActivity(intentx);


        } else if (jump_type == 5) {
            //工作人员视频详情页
            int teacherid = Integer.parseInt(jump_url);
            Intent intent = new Intent(MoreWebviewActivity.this, NewXqActivity.class);
            intent.putExtra("teacherid", teacherid);
            startActivity(intent);


        } else if (jump_type == 6) {
            //首页咨询tab

            finish();


        } else if (jump_type == 7) {
            //课程列表
            finish();
            // Posted sticky, so the string "103" stays with EventBus and also reaches subscribers
            // that register after this activity has finished.
            EventBus.getDefault().postSticky("103");



        } else if (jump_type == 8) {
            //直播间


        } else if (jump_type == 9) {
            //app内部跳转,工作人员视频,app内部id跳转
            int teacherid = Integer.parseInt(jump_url);
            Intent intent = new Intent(MoreWebviewActivity.this, NewXqActivity.class);
            intent.putExtra("teacherid", teacherid);
            startActivity(intent);


        } else if (jump_type == 10) {
            //课程视频跳转 or 视频详情
            int courseid = Integer.parseInt(jump_url);
            Intent intentx = new Intent(MoreWebviewActivity.this, LastxqActivity.class);
            intentx.putExtra("courseids", courseid);
            startActivity(intentx);
        } else if (jump_type == 11) {
            //系列课跳转

            int courseid = Integer.parseInt(jump_url);
            Intent intentx = new Intent(MoreWebviewActivity.this, LastxqActivity.class);
            intentx.putExtra("courseids", courseid);
            startActivity(intentx);


        } else if (jump_type == 12) {
            //tc跳转

            int packageids = Integer.parseInt(jump_url);
            Intent intentx = new Intent(MoreWebviewActivity.this, SwichTcActivity.class);
            intentx.putExtra("packageids", packageids);
            startActivity(intentx);


        } else if (jump_type == 13) {
            //小程序id
            if(!"".equals(jump_url)){
                // For type 13 jump_url is itself a JSON object for Beantiaomini; its userName and
                // path become the mini program id and page path, and an empty jump_url skips the
                // launch.
                Beantiaomini beantiaomini = new Gson().fromJson(jump_url, Beantiaomini.class);

                String xcxid = beantiaomini.getUserName();
                String xcxurl = beantiaomini.getPath();

                //小程序切换
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = xcxid; // 填小程序原始id
                req.path = xcxurl;                 ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版

                // The request goes out through the api object held by MyApplication and, in this
                // code, always targets the release build of the mini program.
                MyApplication.getApplication().api.sendReq(req);
            }





        } else if (jump_type == 14 && URLUtil.isNetworkUrl(jump_url)) {
            //外部跳转，浏览器打开网页 (http/https only)
            Intent intent = new Intent();
            // Only http and https values of jump_url reach here, so type 14 with any other URL
            // opens nothing; the page goes to another app through ACTION_VIEW instead of loading
            // in this WebView.
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(jump_url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No browser installed: the link opens nothing.
            }




        }


    }


    /**
     * initData sends no request, so both network callbacks are left empty.
     */
    @Override
    public void onRespose(int what, int apiType, Object response) {

    }

    @Override
    public void onError(int apiType, Throwable e) {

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
    protected void onDestroy() {
        super.onDestroy();

        // webMore is null if binding never ran; clearCache(true) also deletes the disk cache
        // files, and the WebView cache is shared by every WebView in the app.
        if (webMore != null) {
            webMore.clearCache(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_webview;
    }


    @OnClick(R.id.lin_back)
    public void onViewClicked() {
        finish();
    }





}
