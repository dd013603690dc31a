/*
 * Base for activities that set their layout, bind views with ButterKnife, set a dark-font status
 * bar, then attach a presenter to the activity and its model. onCreate fixes the order initView,
 * then presenter and model creation and attach, then initData, so initData can already use an
 * attached presenter; onDestroy unbinds and detaches.
 */
package com.example.frame.base;

import android.os.Bundle;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.frame.interfaces.ICommonModel;
import com.example.frame.interfaces.IConmmonView;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseNetActivity<P extends BasePresenter,M> extends BaseActivity implements IConmmonView {

    private Unbinder bind;
    private ImmersionBar immersionBar;
    public P presenter;
    private M model;

    public abstract P getPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        bind = ButterKnife.bind(this);
        Log.e("123123123","BaseNetActivity onCreate");
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        initView();
        presenter = getPresenter();
        model = getModel();
        // The model is cast to ICommonModel, so getModel must return that type or a
        // ClassCastException is thrown here.
        if(presenter != null && model != null){
            presenter.attach(this,(ICommonModel) model);
        }
        initData();

    }

    public abstract void initView();

    public abstract void initData();

    public abstract M getModel();

    public abstract int getLayoutId();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Uses the same condition as the attach in onCreate, so only a presenter that was attached
        // is detached.
        if(presenter != null && model != null){
            presenter.dettach();
        }
    }



}
