/*
 * Shows the user's coupon list. initData sends one list request through the presenter, which the
 * base class supplies, and the reply comes back in onRespose. There it either fills the
 * RecyclerView through a new AllyhqAdapter or shows the empty-state view. getPresenter, getModel
 * and getLayoutId hand the base class its presenter, model and layout. A failed request changes
 * nothing on screen, because onError has no body.
 */
package com.lannorex.phoneapp.view;

import android.os.Bundle;
import android.view.View;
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
import com.lannorex.phoneapp.adapter.AllyhqAdapter;
import com.lannorex.phoneapp.bean.BeanYhqList;
import com.lannorex.phoneapp.model.FirstPageModel;

import java.util.List;

//我的优惠券页面
public class MyYhqActivity extends BaseNetActivity<ConmmonPresenter,FirstPageModel> implements IConmmonView {

    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.yhq_list)
    RecyclerView yhqList;
    @BindView(R.id.lin_wushuju)
    LinearLayout linWushuju;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        titleName.setText("我的优惠券");
    }

    @Override
    public void initData() {
        // Type 0 tags this request, so its reply is handled by the type 0 branch of onRespose.
        presenter.getData(0, ApiConfig.GET_YHQLIST,0);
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
        return R.layout.activity_my_yhq;
    }

    @Override
    public void onRespose(int type, int apiType, Object response) {
        // Only type 0 is handled here. Replies for any other type are ignored.
        if (type==0){
            // The cast assumes type 0 replies are always BeanYhqList. Any other bean here throws
            // ClassCastException.
            BeanYhqList beanYhqList= (BeanYhqList) response;
            int code=beanYhqList.getCode();
            String msg=beanYhqList.getMsg();
            String tip=beanYhqList.getTip();
            // Only code 10001 reaches the list. Any other code shows a toast and leaves the list
            // as it was.
            if (code==10001){
                List<BeanYhqList.DataBean> data=beanYhqList.getData();
                // ObjectUtils.isEmpty is true for both a null and an empty list, so either one
                // shows the empty view. The early return leaves any adapter from an earlier reply
                // attached.
                if (ObjectUtils.isEmpty(data)){
                    linWushuju.setVisibility(View.VISIBLE);
                    return;
                }else {
                    linWushuju.setVisibility(View.GONE);
                }
                // Each successful reply builds a new adapter and layout manager, so nothing is
                // kept between replies.
                AllyhqAdapter allyhqAdapter=new AllyhqAdapter(this,data);
                yhqList.setLayoutManager(new LinearLayoutManager(this));
                yhqList.setAdapter(allyhqAdapter);
                allyhqAdapter.notifyDataSetChanged();
            }else {
                // The toast joins tip and msg with no separator, so tip "A" and msg "B" show as
                // "AB".
                ToastUtils.showShort(tip+msg);
            }
        }
    }

    @Override
    public void onError(int apiType, Throwable throwable) {

    }

    @OnClick(R.id.lin_back)
    public void onViewClicked() {
        // The back row only closes this screen. It does not clear any request state.
        finish();
    }
}
