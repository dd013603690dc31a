/*
 * Shows the user's orders as four tabbed lists. initData sends four order-list requests tagged
 * with types 1 to 4. Each reply arrives in onRespose, which fills the matching RecyclerView. Rows
 * in list 1 can cancel an order through a type 5 request, and a successful cancel reloads list 1.
 * The tab rows and the back row go through onViewClicked(View), which shows one list at a time,
 * shows its underline view and bolds its title. A loading indicator started in onCreate is
 * dismissed by several of the replies and by onError.
 */
package com.lannorex.phoneapp.view;

import android.content.Intent;
import android.graphics.Typeface;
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
import com.kongzue.dialog.v3.TipDialog;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.OrderListAdapter;
import com.lannorex.phoneapp.bean.BeanOrderList;
import com.lannorex.phoneapp.bean.BeanSavered;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

//我的订单页面
public class MydingdanActivity extends BaseNetActivity<ConmmonPresenter,FirstPageModel> implements IConmmonView {

    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recyorderlist)
    RecyclerView recyorderlist;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.lin_one)
    LinearLayout linOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.lin_two)
    LinearLayout linTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.view_three)
    View viewThree;
    @BindView(R.id.recyorderlisttwo)
    RecyclerView recyorderlisttwo;
    @BindView(R.id.recyorderlistthree)
    RecyclerView recyorderlistthree;
    @BindView(R.id.recyorderlistfour)
    RecyclerView recyorderlistfour;
    @BindView(R.id.lin_three)
    LinearLayout linThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.view_four)
    View viewFour;
    @BindView(R.id.lin_four)
    LinearLayout linFour;

    /**
     * This adapter serves the first list only. It is created once in initView and refilled by
     * later type 1 replies, while the other lists get a new adapter on every reply.
     */
    private OrderListAdapter orderListAdapter;
    /**
     * This list backs the first adapter. A successful type 1 reply with rows replaces it with the
     * reply's list, and an empty reply clears it in place.
     */
    private List<BeanOrderList.DataBeanX.DataBean> daifuklist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading indicator stays up until any type 1 reply, a successful type 3 or 4
        // reply, a type 5 reply, or any error.
        showLoading();
    }

    @Override
    public void initView() {
        titleName.setText("我的订单");
        // Spacing decorations are added once here. The replies only swap adapters, so spacing does
        // not stack up.
        recyorderlist.addItemDecoration(new SpacesItemDecoration(20));
        recyorderlisttwo.addItemDecoration(new SpacesItemDecoration(20));
        recyorderlistthree.addItemDecoration(new SpacesItemDecoration(20));
        recyorderlistfour.addItemDecoration(new SpacesItemDecoration(20));
        // The first list is the only one given 1 as the third argument. The lists built in
        // onRespose get 0.
        orderListAdapter = new OrderListAdapter(this, daifuklist,1);
        recyorderlist.setAdapter(orderListAdapter);
        // The first list gets its layout manager here once. Lists 2 to 4 get a new layout manager
        // with every reply.
        recyorderlist.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // These four list requests differ only in the last argument. The first argument is the
        // type, and lists 1 to 4 are filled by types 1 to 4 in onRespose.
        presenter.getData(1, ApiConfig.GET_ORDERLIST, 100, 1, 1);
        presenter.getData(2, ApiConfig.GET_ORDERLIST, 100, 1, 2);
        presenter.getData(3, ApiConfig.GET_ORDERLIST, 100, 1, 3);
        presenter.getData(4, ApiConfig.GET_ORDERLIST, 100, 1, 4);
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
        return R.layout.activity_mydingdan;
    }

    @Override
    public void onRespose(int type, int apiType, Object response) {
        // The branches are separate ifs keyed by type. Each one casts response to the bean that
        // its type returns, so pairing a type with the wrong bean throws ClassCastException.
        if (type == 1) {//待付款
            // Types 1 to 4 all expect a BeanOrderList, and type 5 expects a BeanSavered.
            BeanOrderList beanOrderList = (BeanOrderList) response;
            int code = beanOrderList.getCode();
            String msg = beanOrderList.getMsg();
            // Only code 10001 counts as success. Any other code dismisses loading and shows msg.
            if (code == 10001) {
                dismissLoading();
                List<BeanOrderList.DataBeanX.DataBean> orders = beanOrderList.getData().getData();
                // A null or empty list empties and hides the first list and returns before any
                // click listener is set.
                if (ObjectUtils.isEmpty(orders)) {
                    daifuklist.clear();
                    orderListAdapter.notifyDataSetChanged();
                    recyorderlist.setVisibility(View.GONE);
                    return;
                }
                // From here the field and the adapter refer to the reply's own list. Clearing the
                // field on a later empty reply therefore clears that same list.
                daifuklist = orders;
                orderListAdapter.setList(daifuklist);
                orderListAdapter.notifyDataSetChanged();
                // The listeners read orders from this reply, so click positions must match the list
                // just given to the adapter.
                orderListAdapter.setOnItemClickListenertwo(new OrderListAdapter.OnItemClickListenerstwo() {
                    @Override
                    public void onItemClickstwo(int pos) {
                        // pos indexes straight into this reply's orders, so tapping the second row
                        // uses orders.get(1).getId().
                        int id = orders.get(pos).getId();//订单id
                        // Loading is shown again before the cancel request. The type 5 branch or
                        // onError dismisses it.
                        showLoading();
                        // Type 5 sends the order id. Its reply reloads this list.
                        presenter.getData(5, ApiConfig.POST_QUXIAODINGDAN, id);//取消订单
                    }
                });

                orderListAdapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int pos, String name) {
                        int id = orders.get(pos).getId();//订单
                        // The course id comes from the first entry of order_info. An order whose
                        // order_info is empty throws IndexOutOfBoundsException here.
                        int courseIds = orders.get(pos).getOrder_info().get(0).getCourse_id();//课程id
                        Intent intent = new Intent(MydingdanActivity.this, DingdPayActivity.class);
                        // DingdPayActivity receives the order and course ids as int extras under
                        // the keys "orderid" and "courseids".
                        intent.putExtra("orderid", id);
                        intent.putExtra("courseids", courseIds);
                        startActivity(intent);
                    }
                });

            } else {
                dismissLoading();
                ToastUtils.showShort(msg);
            }
        }
        // On success this branch never dismisses loading. An empty reply returns and leaves the
        // second list as it was.
        if (type == 2) {//已付款
            BeanOrderList beanOrderList = (BeanOrderList) response;
            int code = beanOrderList.getCode();
            String msg = beanOrderList.getMsg();
            if (code == 10001) {
                List<BeanOrderList.DataBeanX.DataBean> orders = beanOrderList.getData().getData();
                if (ObjectUtils.isEmpty(orders)) {
                    return;
                }
                // This local adapter hides the field of the same name. Only the first list keeps a
                // lasting adapter.
                OrderListAdapter orderListAdapter = new OrderListAdapter(this, orders, 0);
                recyorderlisttwo.setAdapter(orderListAdapter);
                recyorderlisttwo.setLayoutManager(new LinearLayoutManager(this));
                orderListAdapter.notifyDataSetChanged();
                // The second callback has an empty body, so that control does nothing in this
                // list.
                orderListAdapter.setOnItemClickListenertwo(new OrderListAdapter.OnItemClickListenerstwo() {
                    @Override
                    public void onItemClickstwo(int pos) {

                    }
                });

                orderListAdapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int pos, String name) {
                        int id = orders.get(pos).getId();
                        int courseIds = orders.get(pos).getOrder_info().get(0).getCourse_id();
                        // Paid orders open ZfsuccesActivity, which gets the same two extras as the
                        // pay screen.
                        Intent intent = new Intent(MydingdanActivity.this, ZfsuccesActivity.class);
                        intent.putExtra("orderid", id);
                        intent.putExtra("courseids", courseIds);
                        startActivity(intent);
                    }
                });

            } else {
                ToastUtils.showShort(msg);
            }
        }
        // Same as type 2 except that success dismisses loading and both click callbacks are empty,
        // so rows in the third list react to no taps.
        if (type == 3) {
            BeanOrderList beanOrderList = (BeanOrderList) response;
            int code = beanOrderList.getCode();
            String msg = beanOrderList.getMsg();
            if (code == 10001) {
                dismissLoading();
                List<BeanOrderList.DataBeanX.DataBean> orders = beanOrderList.getData().getData();
                if (ObjectUtils.isEmpty(orders)) {
                    return;
                }
                OrderListAdapter orderListAdapter = new OrderListAdapter(this, orders, 0);
                recyorderlistthree.setAdapter(orderListAdapter);
                recyorderlistthree.setLayoutManager(new LinearLayoutManager(this));
                orderListAdapter.notifyDataSetChanged();

                orderListAdapter.setOnItemClickListenertwo(new OrderListAdapter.OnItemClickListenerstwo() {
                    @Override
                    public void onItemClickstwo(int pos) {

                    }
                });

                orderListAdapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int pos, String name) {

                    }
                });

            } else {
                ToastUtils.showShort(msg);
            }
        }
        // Mirrors type 3 for the fourth list, including the empty click callbacks.
        if (type == 4) {
            BeanOrderList beanOrderList = (BeanOrderList) response;
            int code = beanOrderList.getCode();
            String msg = beanOrderList.getMsg();
            if (code == 10001) {
                dismissLoading();
                List<BeanOrderList.DataBeanX.DataBean> orders = beanOrderList.getData().getData();
                if (ObjectUtils.isEmpty(orders)) {
                    return;
                }
                OrderListAdapter orderListAdapter = new OrderListAdapter(this, orders, 0);
                recyorderlistfour.setAdapter(orderListAdapter);
                recyorderlistfour.setLayoutManager(new LinearLayoutManager(this));
                orderListAdapter.notifyDataSetChanged();

                orderListAdapter.setOnItemClickListenertwo(new OrderListAdapter.OnItemClickListenerstwo() {
                    @Override
                    public void onItemClickstwo(int pos) {

                    }
                });

                orderListAdapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int pos, String name) {

                    }
                });

            } else {
                ToastUtils.showShort(msg);
            }
        }
        // The cancel reply uses a different bean from the list replies.
        if (type == 5) {//取消订单
            BeanSavered beanSavered = (BeanSavered) response;
            int code = beanSavered.getCode();
            String tip = beanSavered.getTip();
            String msg = beanSavered.getMsg();
            // Success here is code 10000, unlike the 10001 the list replies use. A reply with code
            // 10001 would take the failure path.
            if (code == 10000) {
                dismissLoading();
                ToastUtils.showShort(msg);
                // Only the first list is reloaded after a cancel. Its reply goes through the
                // type 1 branch again.
                presenter.getData(1, ApiConfig.GET_ORDERLIST, 100, 1, 1);
            } else {
                dismissLoading();
                // On failure the toast joins tip and msg with no separator.
                ToastUtils.showShort(tip + msg);
            }
        }
    }

    @Override
    public void onError(int apiType, Throwable throwable) {
        // Any failed request, whatever its type, ends loading and shows one warning.
        dismissLoading();
        // The warning is the same for every request, so it does not say which list or cancel
        // failed.
        TipDialog.show(this, "网络请求失败", TipDialog.TYPE.WARNING);
    }

    /**
     * Back closes the screen. Each tab case sets its own list VISIBLE and the other three GONE,
     * sets its underline VISIBLE and the others INVISIBLE, and bolds only its own title. INVISIBLE
     * keeps each underline's space, so the tab row does not shift between tabs.
     */
    @OnClick({R.id.lin_back, R.id.lin_one, R.id.lin_four, R.id.lin_two, R.id.lin_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            // Tapping the first tab restores the first list even after an empty type 1 reply set
            // it to GONE.
            case R.id.lin_one:
                recyorderlist.setVisibility(View.VISIBLE);
                recyorderlisttwo.setVisibility(View.GONE);
                recyorderlistthree.setVisibility(View.GONE);
                recyorderlistfour.setVisibility(View.GONE);
                viewOne.setVisibility(View.VISIBLE);
                viewTwo.setVisibility(View.INVISIBLE);
                viewThree.setVisibility(View.INVISIBLE);
                viewFour.setVisibility(View.INVISIBLE);
                tvOne.setTypeface(Typeface.DEFAULT_BOLD);
                tvTwo.setTypeface(Typeface.DEFAULT);
                tvThree.setTypeface(Typeface.DEFAULT);
                tvFour.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.lin_two:
                recyorderlist.setVisibility(View.GONE);
                recyorderlisttwo.setVisibility(View.VISIBLE);
                recyorderlistthree.setVisibility(View.GONE);
                recyorderlistfour.setVisibility(View.GONE);
                viewOne.setVisibility(View.INVISIBLE);
                viewTwo.setVisibility(View.VISIBLE);
                viewThree.setVisibility(View.INVISIBLE);
                viewFour.setVisibility(View.INVISIBLE);
                tvOne.setTypeface(Typeface.DEFAULT);
                tvTwo.setTypeface(Typeface.DEFAULT_BOLD);
                tvThree.setTypeface(Typeface.DEFAULT);
                tvFour.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.lin_three:
                recyorderlist.setVisibility(View.GONE);
                recyorderlisttwo.setVisibility(View.GONE);
                recyorderlistthree.setVisibility(View.VISIBLE);
                recyorderlistfour.setVisibility(View.GONE);
                viewOne.setVisibility(View.INVISIBLE);
                viewTwo.setVisibility(View.INVISIBLE);
                viewThree.setVisibility(View.VISIBLE);
                viewFour.setVisibility(View.INVISIBLE);
                tvOne.setTypeface(Typeface.DEFAULT);
                tvTwo.setTypeface(Typeface.DEFAULT);
                tvThree.setTypeface(Typeface.DEFAULT_BOLD);
                tvFour.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.lin_four:
                recyorderlist.setVisibility(View.GONE);
                recyorderlisttwo.setVisibility(View.GONE);
                recyorderlistthree.setVisibility(View.GONE);
                recyorderlistfour.setVisibility(View.VISIBLE);
                viewOne.setVisibility(View.INVISIBLE);
                viewTwo.setVisibility(View.INVISIBLE);
                viewThree.setVisibility(View.INVISIBLE);
                viewFour.setVisibility(View.VISIBLE);
                tvOne.setTypeface(Typeface.DEFAULT);
                tvTwo.setTypeface(Typeface.DEFAULT);
                tvThree.setTypeface(Typeface.DEFAULT);
                tvFour.setTypeface(Typeface.DEFAULT_BOLD);
                break;
        }
    }

    @OnClick()
    public void onViewClicked() {
    }
}
