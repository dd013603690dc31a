/*
 * Shows one teacher's course list in a RecyclerView and opens LastxqActivity for a tapped course.
 * initView reads the teacher id from the host activity's intent, and initData asks the presenter
 * for request code 1 with that id. The answer comes back through onRespose, which builds an
 * adapter when the call succeeds and shows a toast when it does not. onError dismisses loading and
 * shows a toast. initData depends on initView having run first, since teacherid stays 0 until
 * then.
 */
package com.lannorex.phoneapp.frag.teachxqfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.lannorex.phoneapp.adapter.NewTeachXqAdapter;
import com.lannorex.phoneapp.bean.BeanTeacherXQ;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.view.LastxqActivity;

import java.util.List;

public class CenterFragment extends BaseNetFragment<ConmmonPresenter, FirstPageModel> implements IConmmonView {


    /**
     * Injected from R.id.recy_xqlist by CenterFragment_ViewBinding, which sets it back to null on
     * unbind.
     */
    @BindView(R.id.recy_xqlist)
    RecyclerView recyXqlist;
    private int teacherid;

    /**
     * The argument bundle is left empty; the teacher id is not passed through it but read from the
     * activity intent in initView.
     */
    public static CenterFragment newInstance() {
        Bundle args = new Bundle();
        CenterFragment fragment = new CenterFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        // getIntExtra returns 0 when the activity was started without a teacherid extra, and the
        // request then goes out with id 0.
        teacherid = getActivity().getIntent().getIntExtra("teacherid",0);

    }

    @Override
    public void initData() {
        // The first argument, 1, is the request code that onRespose matches in case 1; the fourth
        // carries the teacher id.
        mPresenter.getData(1,ApiConfig.GET_TEACHERXQ,0,teacherid,0);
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
    public void onRespose(int requestCode, int apiType, Object response) {
        // Any request code other than 1 falls through the switch and is ignored.
        switch (requestCode) {
            case 1:
                // The cast assumes the presenter delivers a BeanTeacherXQ for request code 1; any
                // other type throws ClassCastException here.
                final BeanTeacherXQ beanTeacherXQ = (BeanTeacherXQ) response;
                int code = beanTeacherXQ.getCode();
                String msg = beanTeacherXQ.getMsg();
                String tip = beanTeacherXQ.getTip();
                // Only code 10001 takes the list-building branch, and loading is dismissed only on
                // this path.
                if (code == 10001) {
                    dismissLoading();
                    final List<BeanTeacherXQ.DataBeanX.DataBean> courses = beanTeacherXQ.getData().getData();
                    // A null or empty list returns early and leaves whatever adapter the
                    // RecyclerView already had.
                    if (ObjectUtils.isEmpty(courses)){
                        return;
                    }
                    // A fresh adapter and layout manager are installed on every successful
                    // response, replacing any earlier ones.
                    final NewTeachXqAdapter newTeachXqAdapter = new NewTeachXqAdapter(courses, getActivity());
                    recyXqlist.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyXqlist.setAdapter(newTeachXqAdapter);
                    newTeachXqAdapter.notifyDataSetChanged();
                    newTeachXqAdapter.setOnItemClickListener(new NewTeachXqAdapter.OnItemClickListeners() {
                        @Override
                        public void onItemClicks(int position) {
                            // position indexes the same courses list captured when the adapter was
                            // built.
                            int id = courses.get(position).getId();
                            String name = courses.get(position).getName();
                            Intent intent = new Intent(getActivity(), LastxqActivity.class);
                            // Only the course id is passed on, under the key courseids.
                            intent.putExtra("courseids",id);
                            startActivity(intent);
                        }
                    });
                } else {
                    // Java string concatenation turns a null tip or msg into the text "null" in
                    // the toast.
                    ToastUtils.showShort(tip+msg);
                }
                break;
        }
    }

    @Override
    public void onError(int apiType, Throwable throwable) {
        // The fixed toast text does not depend on the throwable.
        dismissLoading();
        ToastUtils.showShort("网络请求失败");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_center;
    }

}
