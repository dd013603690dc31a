/*
 * Provides an activity that only wires the shared presenter and model and sets its layout. It
 * fills in no views and loads no data, and ignores any response it receives. Its only active
 * behavior is the error path, which hides the loading indicator and shows the failure in a long
 * toast.
 */
package com.lannorex.phoneapp.view;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.model.FirstPageModel;

public class JiemuActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initView() {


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
    public int getLayoutId() {
        return R.layout.activity_jiemu;
    }

    @Override
    public void onRespose(int requestType, int apiType, Object response) {

    }

    @Override
    public void onError(int apiType, Throwable t) {
        // Hides the loading indicator before showing the toast, so it does not stay visible after
        // a failed request.
        dismissLoading();
        ToastUtils.showLong("网络请求失败" + t);
    }
}
