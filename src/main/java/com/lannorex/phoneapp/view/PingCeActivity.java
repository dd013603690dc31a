/*
 * Shows the details of an order before a package is opened, and asks the user to confirm reading
 * its terms. initView fills the name and price from the Intent and enables the confirm button once
 * the scroll view reaches the bottom. initData fetches the order info as request type 2, whose
 * items fill a list that the header row can show or hide. Pressing confirm sends the read status
 * as request type 1, and on success PingCetwoActivity opens with the same order and course ids.
 */
package com.lannorex.phoneapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.configs.ApiConfig;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.NewTcxqAdapter;
import com.lannorex.phoneapp.bean.BeanOrderInfo;
import com.lannorex.phoneapp.bean.BeanSavered;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.DestroyActivityUtil;
import com.lannorex.phoneapp.util.ScrollBottomScrollView;

import java.util.List;

public class PingCeActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_yuedu)
    Button btnYuedu;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.listviewtc)
    RecyclerView listviewtc;
    @BindView(R.id.scrollxy)
    ScrollBottomScrollView scrollxy;
    @BindView(R.id.img_xq)
    ImageView imgXq;
    @BindView(R.id.retclayout)
    RelativeLayout retclayout;
    private int orderid;
    private int courseids;
    /**
     * Toggle state for the details list: 1 means the next header click shows the list, 2 means it
     * hides it.
     */
    private int isonclick=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with DestroyActivityUtil under the key "PingCeActivity".
        DestroyActivityUtil.addDestoryActivityToMap(this, "PingCeActivity");
    }

    @Override
    public void initView() {
        // Both ids default to 0 when the Intent lacks them; every later request sends these stored
        // values.
        orderid = getIntent().getIntExtra("orderid", 0);
        courseids = getIntent().getIntExtra("courseids", 0);
        String package_name = getIntent().getStringExtra("package_name");
        String price = getIntent().getStringExtra("tcprice");
        tvName.setText("开通"+package_name);
        tvPrice.setText("支付价格：" + price + "元");
        scrollxy.setScanScrollChangedListener(new ScrollBottomScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToTop() {
            }

            @Override
            public void onScrolledToBottom() {
                // The bottom position is checked again before the button is enabled. Nothing here
                // disables it afterwards, so it stays enabled once the bottom has been reached.
                if (scrollxy.isScrolledToBottom()) {
                    btnYuedu.setText("我已阅读并同意以上内容");
                    btnYuedu.setAlpha(1f);
                    btnYuedu.setEnabled(true);
                }
            }
        });

    }

    @Override
    public void initData() {
        // Request type 2 routes the reply to the order-info branch of onRespose.
        presenter.getData(2, ApiConfig.GET_ORDERINFO, orderid);
    }

    @Override
    public void onError(int apiType, Throwable throwable) {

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
    public void onRespose(int requestType, int apiType, Object bean) {
        // Replies are told apart by request type: 1 is the read-status post and 2 is the order
        // info.
        if (requestType == 1) {
            BeanSavered mBean = (BeanSavered) bean;
            int code = mBean.getCode();
            String msg = mBean.getMsg();
            if (code == 10001) {
                Intent intent = new Intent(this, PingCetwoActivity.class);
                intent.putExtra("orderid", orderid);
                intent.putExtra("courseids", courseids);
                startActivity(intent);
            } else {
                ToastUtils.showShort(msg);
            }
        }

        if (requestType == 2) {
            BeanOrderInfo mBean = (BeanOrderInfo) bean;
            int code = mBean.getCode();
            String msg = mBean.getMsg();
            if (code == 10001) {
                // The loading indicator is dismissed only when the code is 10001.
                dismissLoading();
                BeanOrderInfo.DataBean data = mBean.getData();
                // With empty order data the method returns before any adapter is set, so the list
                // stays empty.
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                List<BeanOrderInfo.DataBean.OrderInfoBean> order_info = data.getOrder_info();
                // A new adapter is built and attached for each order-info reply.
                NewTcxqAdapter tcxqAdapter = new NewTcxqAdapter(PingCeActivity.this, order_info);
                listviewtc.setLayoutManager(new LinearLayoutManager(PingCeActivity.this));
                listviewtc.setAdapter(tcxqAdapter);
                tcxqAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showShort(msg);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ping_ce;
    }


    @OnClick({R.id.lin_back, R.id.btn_yuedu, R.id.retclayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.retclayout:
                // Shows or hides the list, swaps the arrow image to match, and flips isonclick so
                // the next click does the opposite.
                if(isonclick==1){
                    listviewtc.setVisibility(View.VISIBLE);
                    Glide.with(PingCeActivity.this).load(R.drawable.rightjticon).into(imgXq);
                    isonclick=2;
                }else{
                    listviewtc.setVisibility(View.GONE);
                    Glide.with(PingCeActivity.this).load(R.drawable.bottomjticon).into(imgXq);
                    isonclick=1;
                }

                break;
            case R.id.btn_yuedu:
                // Sends the read status for courseids with the value 2 as request type 1. The next
                // screen opens only after the reply arrives with code 10001.
                presenter.getData(1, ApiConfig.POST_SAVEREADSTATUS, courseids, 2);
                break;
        }
    }
}
