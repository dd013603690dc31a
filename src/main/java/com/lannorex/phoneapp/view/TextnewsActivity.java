/*
 * Shows one article. initData reads the newvideoid extra and asks the presenter for GET_VIDEOINFO.
 * onRespose then fills the header name, the rounded avatar, the title and a WebView from the
 * returned BeanVideoInfo. The Glide options set in initView must exist before onRespose loads the
 * avatar.
 */
package com.lannorex.phoneapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.configs.ApiConfig;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanVideoInfo;
import com.lannorex.phoneapp.model.FirstPageModel;

public class TextnewsActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.text_tittle)
    TextView textTittle;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.web_text)
    WebView webText;
    private RequestOptions options;
    private int newvideoid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The avatar gets corners with a 5 px radius when onRespose applies these options.
        options = RequestOptions.bitmapTransform(new RoundedCorners(5));
        WebSettings webSettings = webText.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing, and the request is still sent with 0.
        newvideoid = intent.getIntExtra("newvideoid",0);
        //页面数据
        presenter.getData(0,ApiConfig.GET_VIDEOINFO,newvideoid);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_textnews;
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
        // Only type 0 is handled, matching the 0 that initData passes to getData.
        if (type == 0) {
            BeanVideoInfo videoInfo = (BeanVideoInfo) response;
            int code = videoInfo.getCode();
            String msg = videoInfo.getMsg();
            String tip = videoInfo.getTip();
            // Only code 10001 fills the page; any other code shows tip followed by msg in a short
            // toast.
            if (code == 10001) {
                BeanVideoInfo.DataBean data = videoInfo.getData();
                // Empty data leaves the page unchanged and shows no toast.
                if (ObjectUtils.isEmpty(data)) {return;}
                String article = data.getArticle();
                String title = data.getTitle();
                String imgurl = data.getTeacher_img_small_arr().getArd();
                String name = videoInfo.getData().getVideo_teacher().getName();
                tvTittle.setText(name);
                // errimg is shown if the avatar fails to load.
                Glide.with(this).load(imgurl).error(R.drawable.errimg).apply(options).into(imgHead);
                textTittle.setText(title);
                // The article HTML is decoded as UTF-8 with a null base URL, so the WebView gives
                // it about:blank as its base.
                webText.loadDataWithBaseURL(null,article,"text/html","UTF-8",null);

            }else {
                ToastUtils.showShort(tip + msg); } }
    }

    @Override
    public void onError(int apiType, Throwable throwable) {

    }

    @OnClick(R.id.lin_back)
    public void onViewClicked() {
        finish();
    }
}
