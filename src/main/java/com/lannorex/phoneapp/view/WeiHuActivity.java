/*
 * Displays one image, whose URL arrives in the "weihuimg" intent extra, loaded with Glide into
 * img_weihu. No data is requested: the presenter and model only satisfy BaseNetActivity, and the
 * response callbacks are empty.
 */
package com.lannorex.phoneapp.view;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.model.FirstPageModel;

public class WeiHuActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    @BindView(R.id.img_weihu)
    ImageView imgWeihu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // If loading fails, R.drawable.errimg is shown instead. Glide ties the request to this
        // activity's lifecycle, so the request stops when the activity is destroyed.
        Glide.with(this).load(getIntent().getStringExtra("weihuimg")).error(R.drawable.errimg).into(imgWeihu);
    }

    @Override
    public void onRespose(int requestType, int apiType, Object response) {

    }

    @Override
    public void onError(int apiType, Throwable t) {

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
    public int getLayoutId() {
        return R.layout.activity_wei_hu;
    }

    @Override
    public void initData() {

    }
}
