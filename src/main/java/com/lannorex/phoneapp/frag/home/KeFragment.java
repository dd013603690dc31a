/*
 * Fragment screen with two lists under a pull-to-refresh layout, built on BaseNetFragment with a
 * ConmmonPresenter and a FirstPageModel. ButterKnife binds its views to the view returned by the
 * base onCreateView. A pull calls the presenter, whose reply arrives in onRespose or onError, and
 * both of these end the refresh animation. onDestroy releases the binding.
 */
package com.lannorex.phoneapp.frag.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetFragment;
import com.example.frame.interfaces.IConmmonView;
import com.kongzue.dialog.v3.TipDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanKeList;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.SpacesItemDecoration;

public class KeFragment extends BaseNetFragment<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    @BindView(R.id.leftrecycle)
    RecyclerView leftrecycle;
    @BindView(R.id.rightrecycle)
    RecyclerView rightrecycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set in onCreateView; onDestroy assumes it is non-null, so it relies on the view having been
     * created for this instance.
     */
    private Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ke;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        showLoading();

        // Only the right-hand list gets the SpacesItemDecoration with 10; the left list gets none.
        rightrecycle.addItemDecoration(new SpacesItemDecoration(10));


    }

    @Override
    public void initData() {
        // The header is built from getActivity(), so this must run while the fragment is attached.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Asks for the course list; its reply is handled as type 0.
                mPresenter.getData(0, ApiConfig.GET_KELEFTLIST);
            }
        });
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
    public void onRespose(int flag, int apiType, Object response) {
        // For flag 0 the response is cast to BeanKeList; any other flag skips straight to ending
        // the refresh.
        if (flag == 0) {
            BeanKeList beanKeList = (BeanKeList) response;
            beanKeList.getCode();
            beanKeList.getMsg();
        }
        // The refresh is finished as successful whatever the flag, so the header always collapses
        // after a reply.
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void onError(int apiType, Throwable e) {
        // The cast requires the host activity to be an AppCompatActivity, otherwise it throws
        // ClassCastException.
        TipDialog.show((AppCompatActivity) getContext(), "服务器异常", TipDialog.TYPE.WARNING);
        // Finishes after a 3000 ms delay, marked as failed, without setting the no-more-data
        // state.
        refreshLayout
                .finishRefresh(3000, false, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
