/*
 * Lets the user pick one of a course's packages, view its details and place an order for it.
 * initData requests the package list (what 0) using the course and package ids from the launching
 * intent. The list reply preselects the first package and requests its details (what 1), and each
 * tap in the list updates the selected-package fields and requests details again. The pay button
 * sends an order request (what 3) built from the selected id, is_address and the form fields. All
 * three replies arrive through the one onRespose callback and are told apart by its first
 * argument.
 */
package com.lannorex.phoneapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.TCxqAdapter;
import com.lannorex.phoneapp.adapter.TcListAdapter;
import com.lannorex.phoneapp.bean.BeanMakePay;
import com.lannorex.phoneapp.bean.BeanTClist;
import com.lannorex.phoneapp.bean.BeanTCxq;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.CommonDialog;
import com.lannorex.phoneapp.util.DestroyActivityUtil;
import com.lannorex.phoneapp.util.SpacesItemDecoration;

import java.io.Serializable;
import java.util.List;

public class SwichTcActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.tv_tcxx)
    TextView tvTcxx;
    @BindView(R.id.tc_recycle)
    RecyclerView tcRecycle;
    @BindView(R.id.recycle_tcxq)
    RecyclerView recycleTcxq;
    @BindView(R.id.tv_tcmoney)
    TextView tvTcmoney;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_shq)
    TextView tvShq;
    @BindView(R.id.re_shq)
    RelativeLayout reShq;
    @BindView(R.id.edit_xqaddress)
    EditText editXqaddress;
    @BindView(R.id.lin_address)
    LinearLayout linAddress;
    @BindView(R.id.rela_tcxq)
    RelativeLayout relaTcxq;
    @BindView(R.id.img_jt)
    ImageView imgJt;
    /**
     * Province, city and district text from the picker. They stay empty until a selection is made,
     * and the pay check for is_address 2 rejects empty values.
     */
    private String addresssheng = "";
    private String addressshi = "";
    private String addressqu = "";
    private String name;
    private String pricediyi;
    /**
     * Id of the selected package, sent with the detail and order requests. It is set from the
     * first list entry and then by each list tap.
     */
    private int id;
    private int courseids;
    private List<BeanTCxq.DataBean.InfoBean> infoxq;
    private int packageids;
    /**
     * Address mode of the selected package: 1 hides the address section, and 2 requires all
     * address and contact fields before ordering. Any other value shows the section but skips the
     * check.
     */
    private int is_address;
    /**
     * Together with infoxq, holds the data from the latest successful detail reply; both are
     * handed to DingdPayActivity when ordering.
     */
    private BeanTCxq.DataBean datatcxq;
    /**
     * Copied from the selected package and given to the detail adapter when the next detail reply
     * arrives.
     */
    private int show_days;
    CityPickerView mPicker = new CityPickerView();
    private CommonDialog dialog;
    /**
     * 1 while the detail list is shown and 2 while it is hidden; taps on rela_tcxq flip it.
     */
    private int isonclick = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading indicator is dismissed by the list response, whatever its code, or by onError.
        showLoading();
        mPicker.init(this);
        // Registers this activity under its own key with DestroyActivityUtil, then calls
        // destoryActivity with the TiaoActivity key.
        DestroyActivityUtil.addDestoryActivityToMap(this, "SwichTcActivity");
        DestroyActivityUtil.destoryActivity("TiaoActivity");
        // ADJUST_PAN pans the window to keep the focused input visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_swich_tc;
    }

    @Override
    public void initView() {
        // The success dialog is built once here and shown again for every order reply with status
        // 2.
        xhdialog();
        Intent intent = getIntent();
        // Both ids default to 0 when the extra is absent and are used only as arguments of the
        // list request.
        courseids = intent.getIntExtra("courseids", 0);
        packageids = intent.getIntExtra("packageids", 0);

        CityConfig cityConfig = new CityConfig.Builder()
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .visibleItemsCount(10)//显示城市列表个数
                .setShowGAT(true)//是否显示 港澳台
                .build();
        mPicker.setConfig(cityConfig);

        tcRecycle.addItemDecoration(new SpacesItemDecoration(10));

        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The picker beans become text through string concatenation, so the stored values
                // are whatever their toString returns.
                tvShq.setText(province + "," + city + "," + district);
                addresssheng = province + "";
                addressshi = city + "";
                addressqu = district + "";
                mPicker.hide();
            }

            @Override
            public void onCancel() {
                // Cancelling leaves any earlier selection in place.
                mPicker.hide();
            }
        });
    }

    @Override
    public void initData() {
        // The list reply comes back as what 0 in onRespose, which starts the rest of the flow.
        presenter.getData(0, ApiConfig.GET_TCLIST, courseids, packageids);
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
    public void onRespose(int what, int arg1, Object response) {
        // what selects the reply: 0 is the package list, 1 the package details and 3 the order
        // result.
        if (what == 0) {
            final BeanTClist beanTClist = (BeanTClist) response;
            int code = beanTClist.getCode();
            String msg = beanTClist.getMsg();
            String tip = beanTClist.getTip();
            // Only 10001 is handled as success; any other code shows tip followed by msg.
            if (code == 10001) {
                dismissLoading();
                final List<BeanTClist.DataBean> data = beanTClist.getData();
                // An empty list closes the screen at once, so no detail request is made.
                if (ObjectUtils.isEmpty(data)) {
                    ToastUtils.showShort("暂时没有相关套餐");
                    finish();
                    return;
                }

                // The first package is preselected. pricediyi is only ever read from this entry.
                name = data.get(0).getName();
                id = data.get(0).getId();
                pricediyi = data.get(0).getPrice();
                is_address = data.get(0).getIs_address();
                show_days = data.get(0).getShow_days();
                // Example: a package with is_address 1 hides lin_address, and paying then skips
                // the form check.
                if (is_address == 1) {
                    linAddress.setVisibility(View.GONE);
                } else {
                    linAddress.setVisibility(View.VISIBLE);
                }
                tvTcmoney.setText("¥" + pricediyi);

                // Requests details of the preselected package; the what 1 branch handles the
                // reply.
                presenter.getData(1, ApiConfig.GET_TCXQ, id);

                tvTcxx.setText(name);
                // The adapter holds the same list that the click handler indexes by position.
                final TcListAdapter adapter = new TcListAdapter(SwichTcActivity.this, data);
                tcRecycle.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                adapter.setOnItemClickListener(new TcListAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int position) {
                        id = data.get(position).getId();
                        // This local name shadows the field, so the field keeps the first
                        // package's name.
                        String name = data.get(position).getName();
                        tvTcxx.setText(name);
                        // The shown price changes, but pricediyi still holds the first package's
                        // price.
                        String price = data.get(position).getPrice();
                        tvTcmoney.setText("¥" + price);
                        is_address = data.get(position).getIs_address();
                        show_days = data.get(position).getShow_days();
                        if (is_address == 1) {
                            linAddress.setVisibility(View.GONE);
                        } else {
                            linAddress.setVisibility(View.VISIBLE);
                        }
                        // Each switch requests details again and replaces the detail adapter.
                        presenter.getData(1, ApiConfig.GET_TCXQ, id);
                    }
                });
            } else {
                dismissLoading();
                ToastUtils.showShort(tip + msg);
            }
        }
        if (what == 1) {
            BeanTCxq beanTCxq = (BeanTCxq) response;
            int code = beanTCxq.getCode();
            String msg = beanTCxq.getMsg();
            if (code == 10001) {
                // datatcxq is stored before the empty check. An empty reply therefore still
                // replaces it, while infoxq and the shown list keep their previous values.
                datatcxq = beanTCxq.getData();
                if (ObjectUtils.isEmpty(datatcxq)) return;
                infoxq = beanTCxq.getData().getInfo();
                // show_days is read when the reply arrives, so it belongs to whichever package was
                // selected last at that moment.
                TCxqAdapter tCxqAdapter = new TCxqAdapter(SwichTcActivity.this, infoxq, datatcxq, show_days);
                // A new layout manager and adapter are set on every successful detail reply.
                recycleTcxq.setLayoutManager(new LinearLayoutManager(SwichTcActivity.this));
                recycleTcxq.setAdapter(tCxqAdapter);
                tCxqAdapter.notifyDataSetChanged();

            } else {
                ToastUtils.showShort(msg);
            }

        }
        if (what == 3) {
            BeanMakePay beanMakePay = (BeanMakePay) response;
            int code = beanMakePay.getCode();
            String msg = beanMakePay.getMsg();
            String tip = beanMakePay.getTip();
            if (code == 10001) {
                // Status 2 shows the success dialog. Any other status opens DingdPayActivity with
                // the order id, the course id and the stored detail data.
                int order_status = beanMakePay.getData().getOrder_status();
                if (order_status == 2) {
                    dialog.show();
                } else {
                    int order_id = beanMakePay.getData().getOrder_id();
                    Intent intent = new Intent(SwichTcActivity.this, DingdPayActivity.class);
                    intent.putExtra("orderid", order_id);
                    intent.putExtra("courseids", courseids);
                    intent.putExtra("tcxqbean", datatcxq);
                    // The cast lets the list travel as a Serializable extra, so its runtime type
                    // must implement Serializable or the cast throws.
                    intent.putExtra("tcxqlist", (Serializable) infoxq);
                    startActivity(intent);
                }
            } else {
                ToastUtils.showShort(tip + msg);
            }
        }
    }

    /**
     * Builds a two-button dialog with no input field. Confirming closes the dialog and finishes
     * this screen; declining only closes the dialog.
     */
    private void xhdialog() {
        dialog = new CommonDialog(this);
        dialog.setMessage("购买成功是否返回？")
                .setTitle("提示")
                .setIseditvisb(false)
                .setSingle(false)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onError(int apiType, Throwable error) {
        // Every failure only removes the loading indicator; no message is shown and nothing is
        // retried.
        dismissLoading();
    }

    @OnClick({R.id.lin_back, R.id.btn_pay, R.id.re_shq, R.id.rela_tcxq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.btn_pay:
                // The contact fields are read for every order, even when the address section is
                // hidden, and are sent as typed.
                String name = editName.getText().toString();
                String phone = editPhone.getText().toString();
                String xqaddress = editXqaddress.getText().toString();
                if (is_address == 2) {
                    // For is_address 2, all six values must be non-empty; a field holding only
                    // spaces still passes.
                    if (!"".equals(name) && !"".equals(phone) && !"".equals(xqaddress) && !"".equals(addresssheng) && !"".equals(addressshi) && !"".equals(addressqu)) {
                        //购买套餐的支付订单
                        presenter.getData(3, 28, id, is_address, name, phone, addresssheng, addressshi, addressqu, xqaddress);
                    } else {
                        ToastUtils.showShort("请填写下方必填信息");
                    }
                } else {
                    // Other address modes send the order without checking the form.
                    presenter.getData(3, 28, id, is_address, name, phone, addresssheng, addressshi, addressqu, xqaddress);
                }
                break;
            case R.id.re_shq:
                mPicker.showCityPicker();
                break;
            case R.id.rela_tcxq:
                // Example: the first tap (isonclick 1) hides the list and loads the bottom-arrow
                // icon; the next tap shows the list again with the right-arrow icon.
                if (isonclick == 1) {
                    recycleTcxq.setVisibility(View.GONE);
                    Glide.with(SwichTcActivity.this).load(R.drawable.bottomjticon).into(imgJt);
                    isonclick = 2;
                } else {
                    recycleTcxq.setVisibility(View.VISIBLE);
                    Glide.with(SwichTcActivity.this).load(R.drawable.rightjticon).into(imgJt);
                    isonclick = 1;
                }
                break;
        }
    }
}
