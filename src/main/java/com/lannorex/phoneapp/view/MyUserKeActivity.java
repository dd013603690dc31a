/*
 * Lists the courses returned by GET_USERKECHENG and opens LastxqActivity for the one tapped. The
 * loading view shown in onCreate stays up until the request sent from initData answers or fails. A
 * reply with code 10001 builds a MykeAdapter over the returned list, while an empty list or any
 * other code ends in a toast instead.
 */
package com.lannorex.phoneapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.MykeAdapter;
import com.lannorex.phoneapp.bean.BeanUserKe;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.SpacesItemDecoration;

import java.util.List;

//我的课程
public class MyUserKeActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.recycler_myke)
    RecyclerView recyclerMyke;
    @BindView(R.id.title_name)
    TextView titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showLoading();
    }

    @Override
    public void initData() {
        // 0 is the what value that onRespose checks for this reply.
        presenter.getData(0, ApiConfig.GET_USERKECHENG);
    }

    @Override
    public void initView() {
        titleName.setText("我的课程");
        recyclerMyke.addItemDecoration(new SpacesItemDecoration(20));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_user_ke;
    }



    @Override
    public void onRespose(int what, int apiType, Object response) {
        //0 获取用户课程
        if (what == 0) {
            BeanUserKe beanUserKe = (BeanUserKe) response;
            int code = beanUserKe.getCode();
            String msg = beanUserKe.getMsg();
            if (code == 10001) {
                dismissLoading();

                List<BeanUserKe.DataBean> data = beanUserKe.getData();

                if (ObjectUtils.isEmpty(data)) {
                    ToastUtils.showShort("暂无课程");
                    return;
                }
                // A new adapter and layout manager are set on each successful reply, so a repeated
                // reply replaces the list instead of adding to it.
                MykeAdapter mykeAdapter = new MykeAdapter(this, data);
                recyclerMyke.setAdapter(mykeAdapter);
                recyclerMyke.setLayoutManager(new LinearLayoutManager(this));


                mykeAdapter.notifyDataSetChanged();


                mykeAdapter.setOnItemClickListener(new MykeAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int position) {

                        // position indexes the same data list the adapter was built from; tapping
                        // the third row, position 2, opens the course_id of data.get(2).
                        int course_id = data.get(position).getCourse_id();
                        //item单机事件,跳转页面
                        Intent intent = new Intent(MyUserKeActivity.this, LastxqActivity.class);
                        intent.putExtra("courseids", course_id);
                        startActivity(intent);

                    }
                });


            } else {
                dismissLoading();
                ToastUtils.showShort(msg);
            }


        }


    }

    @Override
    public void onError(int apiType, Throwable e) {
        // A failed request only hides the loading view; no message is shown and the list stays
        // empty.
        dismissLoading();

    }

    @Override
    public ConmmonPresenter getPresenter() {
        return new ConmmonPresenter();
    }

    @Override
    public FirstPageModel getModel() {
        return new FirstPageModel();
    }


    @OnClick(R.id.lin_back)
    public void onViewClicked() {
        finish();
    }


}
