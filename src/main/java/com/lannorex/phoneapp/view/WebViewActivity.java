/*
 * Shows a titled web page inside an AgentWeb container and turns messages from the page into
 * in-app navigation. initView reads the URL and title from the launching intent, builds the
 * AgentWeb view inside linvew and loads the URL. It also exposes this activity to page scripts
 * under the name "android". The page then calls jsCallAndroidArgs with a JSON string, and its
 * jump_type picks what happens: a screen opens, a mini program launches, an external link opens,
 * or this screen closes. The presenter and model callbacks are empty, so no network response is
 * handled here.
 */
package com.lannorex.phoneapp.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.base.MyApplication;
import com.lannorex.phoneapp.bean.BeanTsgo;
import com.lannorex.phoneapp.bean.Beantiaomini;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.SpUtil;

import org.greenrobot.eventbus.EventBus;

public class WebViewActivity extends  BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_dy)
    TextView tvDy;
    @BindView(R.id.linvew)
    LinearLayout linvew;
    /**
     * Built in initView; right after the URL is loaded, its JS access entry is used to call the
     * page's jsCallAndroidArgs function.
     */
    private AgentWeb mAgentWeb;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The tv_dy view from the title layout has no use on this screen.
        tvDy.setVisibility(View.GONE);
        // Extras "urll" and "titsname" come from the caller; a missing extra gives null.
        String url = getIntent().getStringExtra("urll");
        String titsname = getIntent().getStringExtra("titsname");
        Log.e("wxx", "传过来的url"+url);
        titleName.setText(titsname);
        SpUtil.getString("token", "");
        // addJavascriptInterface injects this activity as window.android, so page scripts can call
        // android.jsCallAndroidArgs(json) on its @JavascriptInterface methods.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(linvew, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .addJavascriptInterface("android", this)
                .createAgentWeb()
                .ready()
                .go(url);
        // Invokes the page function jsCallAndroidArgs with no arguments through AgentWeb's JS
        // bridge.
        mAgentWeb.getJsAccessEntrace().quickCallJs("jsCallAndroidArgs");
    }

    @Override
    public void onRespose(int requestType, int apiType, Object response) {

    }

    @Override
    public void onError(int apiType, Throwable t) {

    }
    /**
     * Called from page JavaScript, which WebView runs on a background thread rather than the UI
     * thread. Gson maps json to BeanTsgo, and jump_type picks one branch. Types 1, 5, 9, 10, 11
     * and 12 parse jump_url with Integer.parseInt, which throws NumberFormatException for
     * non-numeric text. Example: jump_type 5 with jump_url "42" opens NewXqActivity with extra
     * teacherid 42. Type 8 and any value outside 0..14 do nothing.
     */
    @JavascriptInterface
    public void  jsCallAndroidArgs( String json){
        Log.e("wxx","收到的消息："+json);
        Gson gson=new Gson();
        BeanTsgo beanTsgo = gson.fromJson(json, BeanTsgo.class);
        int jump_type = beanTsgo.getJump_type();
        String jump_url = beanTsgo.getJump_url();
        // Types 0 and 7 both finish this activity rather than starting a new one.
        if (jump_type==0){
            //跳到首页
            finish();
        }else if (jump_type==1){
            //跳转课程详情
            int courseId = Integer.parseInt(jump_url);
            Intent intent = new Intent(WebViewActivity.this, LastxqActivity.class);
            intent.putExtra("courseids",courseId);
            startActivity(intent);
        }else if(jump_type==2){
            //跳到最新
            startActivity(new Intent(WebViewActivity.this,NewZxvideoActivity.class));
        }else if(jump_type==3){
            //跳到教师中心
            startActivity(new Intent(WebViewActivity.this, AllTeacherActivity.class));
        }else if(jump_type==4){
            //跳到精品节目
            startActivity(new Intent(WebViewActivity.this,JpjiemuActivity.class));
        }else if(jump_type==5){
            //跳到教师主页
            int teacherId = Integer.parseInt(jump_url);
            Intent intent = new Intent(WebViewActivity.this, NewXqActivity.class);
            intent.putExtra("teacherid", teacherId);
            startActivity(intent);
        }else if(jump_type==6){
            //跳到精品直播
            startActivity(new Intent(WebViewActivity.this,JpjiemuActivity.class));
        }else if(jump_type==7){
            //跳到我的
            finish();
            // The event is posted sticky after finish, so a subscriber that registers later still
            // receives the "103" string.
            EventBus.getDefault().postSticky("103");
        }else if(jump_type==8){
            //跳到语音跟读界面（暂时无）
        }else if(jump_type==9){
            //跳到点头直播 根据教师主页展示用户下的课程
            int teacherId = Integer.parseInt(jump_url);
            Intent intent = new Intent(WebViewActivity.this, NewXqActivity.class);
            intent.putExtra("teacherid", teacherId);
            startActivity(intent);
        }else if(jump_type==10){
            //跳到录播详情
            int courseId = Integer.parseInt(jump_url);
            Intent intent = new Intent(WebViewActivity.this, LastxqActivity.class);
            intent.putExtra("courseids",courseId);
            startActivity(intent);
        }else if(jump_type==11){
            //预约课详情
            int courseId = Integer.parseInt(jump_url);
            Intent intent = new Intent(WebViewActivity.this, LastxqActivity.class);
            intent.putExtra("courseids",courseId);
            startActivity(intent);
        }else if(jump_type==12){
            //套餐详情
            int packageId = Integer.parseInt(jump_url);
            Intent intent = new Intent(WebViewActivity.this, SwichTcActivity.class);
            intent.putExtra("packageids",packageId);
            startActivity(intent);
        }else if(jump_type==13){
            //跳转到微信小程序
            if (!"".equals(jump_url)){
                // For this type jump_url holds a nested JSON object; Beantiaomini supplies the
                // mini program's user name and path from it.
                Beantiaomini beantiaomini = new Gson().fromJson(jump_url, Beantiaomini.class);
                String username = beantiaomini.getUserName();
                String path = beantiaomini.getPath();
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = username;
                req.path = path;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                // Sent through the API object held by MyApplication, and it asks for the release
                // build of the mini program.
                MyApplication.getApplication().api.sendReq(req);
            }
        }else if (jump_type==14 && URLUtil.isNetworkUrl(jump_url)){
            //跳到外链 (http/https only)
            Intent intent = new Intent();
            // This branch runs only when URLUtil.isNetworkUrl accepts jump_url; with type 14 and
            // any other scheme, no branch matches and nothing opens.
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(jump_url));
            // Catching ActivityNotFoundException keeps the exception from propagating out of the
            // bridge call.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No browser installed: the link opens nothing.
            }
        }
    }

    /**
     * Supplies the presenter type BaseNetActivity requires; no request is issued through it in
     * this class.
     */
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

    }

    /**
     * Bound to lin_back by WebViewActivity_ViewBinding; it closes the whole screen without
     * stepping back through the WebView's page history.
     */
    @OnClick(R.id.lin_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData() {

    }
}
