/*
 * Shows the teacher list under pull-to-refresh and opens a teacher's detail screen on tap.
 * initData fetches through the presenter, and each pull repeats the same request. onRespose checks
 * the server code, builds a fresh adapter and vertical layout manager from the returned list, and
 * wires item clicks to an Intent; onError shows a warning. A flag-0 reply and an error both
 * dismiss the loading state started in initView and end the refresh.
 */
package com.lannorex.phoneapp.frag.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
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
import com.lannorex.phoneapp.adapter.MteachAdapter;
import com.lannorex.phoneapp.bean.BeanTeacherList;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.view.NewXqActivity;

import java.util.List;

public class TeacherFragment extends BaseNetFragment<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    @BindView(R.id.teachrecycle)
    RecyclerView teachrecycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroy releases it, and a second
     * unbind would throw.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // teachrecycle and refreshLayout stay null until this bind, so code that reaches them must
        // run after it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_teacher;
    }

    @Override
    public void initView() {
        showLoading();


    }

    @Override
    public void initData() {
        // Type 0, the teacher list. The refresh listener below uses the same arguments, so a refresh
        // replaces the list rather than appending to it.
        mPresenter.getData(0, ApiConfig.GET_TEACHERLIST);
        // The header is built from getActivity(), so the fragment must be attached when initData
        // runs.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getData(0, ApiConfig.GET_TEACHERLIST);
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
        if (flag == 0) {
            BeanTeacherList beanTeacherList = (BeanTeacherList) response;
            int code = beanTeacherList.getCode();
            String msg = beanTeacherList.getMsg();
            // Only code 10001 counts as success here. Any other code ends the loading state, shows
            // the server message and leaves the list as it was.
            dismissLoading();
            if (code == 10001) {
                List<BeanTeacherList.DataBean> beans = beanTeacherList.getData();
                // A null or empty list shows the server message, closes the refresh indicator and
                // returns.
                if (ObjectUtils.isEmpty(beans)) {
                    TipDialog.show((AppCompatActivity) getContext(), msg, TipDialog.TYPE.WARNING);
                    refreshLayout.finishRefresh(true);
                    return;
                }
                // A new adapter and layout manager are created for each successful reply, and the
                // click listener below captures this reply's beans.
                MteachAdapter adapter = new MteachAdapter(beans, getActivity());
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                teachrecycle.setLayoutManager(manager);
                teachrecycle.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                adapter.setOnItemClickListener(new MteachAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int position) {
                        // position indexes the captured beans list: tapping the third row reads
                        // beans.get(2) for the id, the name and the banner field ard.
                        int id = beans.get(position).getId();
                        String name = beans.get(position).getName();
                        String ard = beans.get(position).getImg_banner_arr().getArd();
                        // The three extras go under the string keys teacherid, titlehead and
                        // imgteainfo, so anything reading them must use the same keys.
                        Intent intent = new Intent(getActivity(), NewXqActivity.class);
                        intent.putExtra("teacherid", id);
                        intent.putExtra("titlehead", name);
                        intent.putExtra("imgteainfo", ard);
                        startActivity(intent);
                    }

                    // Empty, so the adapter's onTop callback has no effect on this screen.
                    @Override
                    public void onTop(int position) {

                    }
                });
            } else {
                TipDialog.show((AppCompatActivity) getContext(), msg, TipDialog.TYPE.WARNING);
            }
        }
        // Reached for any flag other than 0 and for a reply whose code was not 10001 or whose list
        // was filled; the empty-list case already finished and returned. The refresh is marked
        // successful even when the code was not 10001.
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void onError(int apiType, Throwable e) {
        // Loading is dismissed here as well, so an error does not leave the indicator on screen.
        dismissLoading();
        // The cast requires the hosting activity to be an AppCompatActivity, otherwise it throws
        // ClassCastException.
        TipDialog.show((AppCompatActivity) getContext(), "服务器异常", TipDialog.TYPE.WARNING);
        // Ends the refresh after 2000 ms, marked as failed.
        refreshLayout
                .finishRefresh(2000, false, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
