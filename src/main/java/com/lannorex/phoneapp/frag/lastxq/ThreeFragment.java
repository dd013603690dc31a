/*
 * Fetches one list for a course and shows it in recyclePl. The course id is read from the hosting
 * activity's intent in initView, and initData sends it in a GET_PINGLUNLIST request. Each
 * successful, non-empty response installs a fresh PLAdapter and layout manager.
 */
package com.lannorex.phoneapp.frag.lastxq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetFragment;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.PLAdapter;
import com.lannorex.phoneapp.bean.BeanPLlist;
import com.lannorex.phoneapp.model.FirstPageModel;

import java.util.List;

public class ThreeFragment extends BaseNetFragment<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    @BindView(R.id.recycle_pl)
    RecyclerView recyclePl;
    /**
     * Taken from the activity's "courseids" extra, not from the fragment arguments, and 0 when the
     * extra is absent; initData sends whatever value is set here.
     */
    private int courseid;

    /**
     * The empty arguments bundle is never read by this fragment.
     */
    public static ThreeFragment newInstance() {
        Bundle bundle = new Bundle();
        ThreeFragment threeFragment = new ThreeFragment();
        threeFragment.setArguments(bundle);
        return threeFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void initView() {
        courseid = getActivity().getIntent().getIntExtra("courseids", 0);
    }

    @Override
    public void initData() {
        mPresenter.getData(0, ApiConfig.GET_PINGLUNLIST, courseid);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_three;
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
    public void onRespose(int flag, int action, Object response) {
        // Tag 0 matches initData's request; 10001 is success, and an empty list returns, leaving
        // the view unchanged.
        if (flag == 0) {
            BeanPLlist beanPLlist = (BeanPLlist) response;
            int code = beanPLlist.getCode();
            String msg = beanPLlist.getMsg();
            String tip = beanPLlist.getTip();
            if (code == 10001) {
                List<BeanPLlist.DataBeanX.DataBean> data = beanPLlist.getData().getData();
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                // Each successful response builds a new adapter and layout manager, replacing
                // whatever the list showed before.
                PLAdapter plAdapter = new PLAdapter(getActivity(), data);
                recyclePl.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclePl.setAdapter(plAdapter);
                plAdapter.notifyDataSetChanged();
            } else {
                // On failure the tip and message are joined with no separator into one toast.
                ToastUtils.showShort(tip + msg);
            }
        }
    }

    @Override
    public void onError(int apiType, Throwable throwable) {

    }


}
