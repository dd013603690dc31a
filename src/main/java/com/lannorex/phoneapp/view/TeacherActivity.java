/*
 * Shows a teacher screen with a fixed title and two tabs whose indicator views switch on tap. No
 * request is made: initData, onRespose and onError are empty. The video view and both lists are
 * bound but not used here.
 */
package com.lannorex.phoneapp.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.model.FirstPageModel;

public class TeacherActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.videoTeach)
    PolyvVideoView videoTeach;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.recycle_one)
    RecyclerView recycleOne;
    @BindView(R.id.recycle_two)
    RecyclerView recycleTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher;
    }

    @Override
    public void initView() {
        // The title is a fixed string, not taken from the intent or from any reply.
        titleName.setText("李明远");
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
    public void onRespose(int type, int apiType, Object response) {

    }

    @Override
    public void onError(int apiType, Throwable error) {

    }

    /**
     * The tabs only swap the visibility of viewOne and viewTwo; recycleOne and recycleTwo are left
     * as they are.
     */
    @OnClick({R.id.lin_back, R.id.tv_one, R.id.tv_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.tv_one:
                viewOne.setVisibility(View.VISIBLE);
                viewTwo.setVisibility(View.GONE);
                break;
            case R.id.tv_two:
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.VISIBLE);
                break;
        }
    }
}
