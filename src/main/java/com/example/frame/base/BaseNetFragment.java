/*
 * Base for fragments that inflate a layout, bind its views with ButterKnife and pair a presenter
 * with a model. onCreateView inflates getLayoutId, binds the views and asks the subclass for a
 * presenter and a model. It attaches this fragment as the presenter's view only when both are
 * non-null, then runs initView and initData. onDestroyView undoes this in turn: it hides the
 * loading dialog, unbinds the views and detaches the presenter under the same both-non-null test.
 * A non-null M is cast to ICommonModel at attach time, so it must implement that interface.
 */
package com.example.frame.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.frame.interfaces.ICommonModel;
import com.example.frame.interfaces.IConmmonView;
import com.example.frame.interfaces.ToActivityListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseNetFragment<P extends BasePresenter, M> extends Fragment implements IConmmonView {

    public P mPresenter;
    private M mModel;
    private Unbinder bind;
    private ProgressDialog loadingDialog;
    /**
     * Set through setToActivityListener; it stays null if that setter is never called.
     */
    protected ToActivityListener toActivityListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        bind = ButterKnife.bind(this, view);
        // The presenter is attached before initView and initData, so requests made there reach the model.
        mPresenter = getPresenter();
        mModel = getModel();
        if (mPresenter != null && mModel != null) {
            mPresenter.attach(this, (ICommonModel) mModel);
        }
        initView();
        initData();
        return view;
    }

    public void setToActivityListener(ToActivityListener toActivityListener) {
        this.toActivityListener = toActivityListener;
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissLoading();
        bind.unbind();
        if (mPresenter != null && mModel != null) {
            mPresenter.dettach();
        }
    }

    public abstract P getPresenter();

    public abstract M getModel();

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();
}
