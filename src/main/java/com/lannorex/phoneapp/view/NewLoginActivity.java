/*
 * A screen wired into the same presenter and model framework as the other activities that only
 * inflates activity_new_login. Every callback is empty, so its own code sends no requests and
 * ignores every response and error.
 */
package com.lannorex.phoneapp.view;

import android.os.Bundle;

import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.model.FirstPageModel;

public class NewLoginActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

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

    /**
     * Nothing is inspected here, so no request tag is handled.
     */
    @Override
    public void onRespose(int requestType, int apiType, Object bean) {


    }

    @Override
    public void onError(int apiType, Throwable e) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_login;
    }
}
