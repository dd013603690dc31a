/*
 * Shows a completed order. initView reads the order id, a payment flag and a course id from the
 * intent. initData asks the presenter for order info as request type 0, and onRespose fills the
 * package name, price and item list from the reply. The loading indicator appears in onCreate and
 * is dismissed on a response or an error. Depending on the flag, the confirm button either closes
 * named activities and finishes, or opens course detail.
 */
package com.lannorex.phoneapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.configs.ApiConfig;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.NewTcxqAdapter;
import com.lannorex.phoneapp.bean.BeanOrderInfo;
import com.lannorex.phoneapp.bean.BeanOrderList;
import com.lannorex.phoneapp.bean.BeanTCxq;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.DestroyActivityUtil;

import java.util.List;

public class ZfsuccesActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.tv_tcxx)
    TextView tvTcxx;
    @BindView(R.id.recycle_xq)
    RecyclerView recycleXq;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_gogk)
    Button btnGogk;
    /**
     * Order id, flag and course id default to 0 when the extra is missing. initData sends orderid,
     * so initView must read it first.
     */
    private int orderid;
    private int ispayye;
    private BeanTCxq.DataBean dataBean;
    private List<BeanOrderList.DataBeanX.DataBean.OrderInfoBean> tcxqlist;
    private int courseids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers on this activity before any view is
        // used.
        ButterKnife.bind(this);
        showLoading();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        orderid = intent.getIntExtra("orderid", 0);
        ispayye = intent.getIntExtra("ispayye",0);
        courseids = intent.getIntExtra("courseids",0);
    }

    @Override
    public void initData() {
        presenter.getData(0,ApiConfig.GET_ORDERINFO,orderid);
    }

    @Override
    public void onRespose(int requestType, int apiType, Object response) {
        // Only request type 0, the order info call from initData, is handled; other types are
        // ignored.
        if (requestType == 0) {
            BeanOrderInfo orderInfo = (BeanOrderInfo) response;
            // Loading is dismissed before the code is checked, so it closes on success, server
            // error and empty data alike.
            dismissLoading();
            int code = orderInfo.getCode();
            String msg = orderInfo.getMsg();
            // 10001 is treated as success. Any other code shows the server message as a toast and
            // leaves the views unchanged.
            if (code == 10001) {
                BeanOrderInfo.DataBean data = orderInfo.getData();
                // Empty data returns early, and the views keep their layout defaults.
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                String package_name = data.getPackage_name();
                tvTcxx.setText(package_name);
                String price = data.getPrice();
                // The price string is shown as received, after a yen sign: "99.00" becomes
                // "¥99.00".
                tvMoney.setText("¥"+price);
                List<BeanOrderInfo.DataBean.OrderInfoBean> order_info = data.getOrder_info();
                // A new adapter and layout manager are set on every successful response, replacing
                // any earlier list.
                NewTcxqAdapter adapter = new NewTcxqAdapter(this, order_info);
                recycleXq.setLayoutManager(new LinearLayoutManager(this));
                recycleXq.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                ToastUtils.showShort(msg);
            }
        }
    }

    @Override
    public void onError(int apiType, Throwable t) {
       // An error only closes the loading indicator; no message is shown.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_zfsucces;
    }


    @OnClick({R.id.lin_back, R.id.btn_gogk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.btn_gogk:
                // With ispayye 1, DestroyActivityUtil closes SwichTcActivity, DingdPayActivity and
                // NewBfActivity, then this screen finishes. Any other value, including the default
                // 0, opens LastxqActivity with courseids and keeps this screen open.
                if (ispayye==1){
                    //移除之前的界面
                    DestroyActivityUtil.destoryActivity("SwichTcActivity");
                    DestroyActivityUtil.destoryActivity("DingdPayActivity");
                    DestroyActivityUtil.destoryActivity("NewBfActivity");
                    finish();
                }else {
                    Intent intent = new Intent(ZfsuccesActivity.this, LastxqActivity.class);
                    intent.putExtra("courseids",courseids);
                    startActivity(intent);
                }

                break;
        }
    }
}
