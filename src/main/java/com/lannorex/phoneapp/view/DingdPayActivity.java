/*
 * Runs the payment page for one order. It sends five presenter requests, then fills the screen as
 * each reply reaches onRespose, which branches on the request's what code. Replies and click
 * handlers share several fields: the order price, the chosen coupon id (yhqid), the pay channel,
 * the rating flag (ispingji) and the agreement flag (dianguo). Paying needs a rating reply and the
 * agreement tick. The pay reply is turned into JSON for Pingpp.createPayment, whose outcome comes
 * back in onActivityResult. initData uses orderid and courseids, which initView reads, so it
 * relies on initView having run first.
 */
package com.lannorex.phoneapp.view;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.NewTcxqAdapter;
import com.lannorex.phoneapp.adapter.PaytypeAdapter;
import com.lannorex.phoneapp.adapter.YhqListAdapter;
import com.lannorex.phoneapp.bean.BeanEvaResylt;
import com.lannorex.phoneapp.bean.BeanOrderInfo;
import com.lannorex.phoneapp.bean.BeanOrderPay;
import com.lannorex.phoneapp.bean.BeanOrderpaynew;
import com.lannorex.phoneapp.bean.BeanPayType;
import com.lannorex.phoneapp.bean.BeanYhqList;
import com.lannorex.phoneapp.bean.BeankefuPhone;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.CommonDialog;
import com.lannorex.phoneapp.util.DestroyActivityUtil;
import com.lannorex.phoneapp.util.ScreenUtils;
import com.lannorex.phoneapp.util.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter replies arrive in onRespose and failures in onError, each tagged with the what code
 * given to presenter.getData. The codes handled are 0, 1, 2, 3, 4, 7, 21 and 22.
 */
public class DingdPayActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    @BindView(R.id.tv_pji)
    TextView tvPji;
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_zt)
    TextView tvZt;
    @BindView(R.id.tv_tcname)
    TextView tvTcname;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rela_tc)
    RelativeLayout relaTc;
    @BindView(R.id.recycler_tcxq)
    RecyclerView recyclerTcxq;
    @BindView(R.id.re_pji)
    RelativeLayout rePji;
    @BindView(R.id.recycler_paytype)
    RecyclerView recyclerPaytype;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.img_tongyi)
    ImageView imgTongyi;
    @BindView(R.id.btn_kefu)
    Button btnKefu;
    @BindView(R.id.btn_tousu)
    Button btnTousu;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.img_jt)
    ImageView imgJt;
    @BindView(R.id.lin_xieyi)
    LinearLayout linXieyi;
    @BindView(R.id.re_yhq)
    RelativeLayout reYhq;
    @BindView(R.id.tv_yhq)
    TextView tvYhq;
    @BindView(R.id.quan_jiantou)
    ImageView quanJiantou;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_infoaddress)
    TextView tvInfoaddress;
    @BindView(R.id.tv_addressxq)
    TextView tvAddressxq;
    @BindView(R.id.lin_address)
    LinearLayout linAddress;
    @BindView(R.id.lin_addresstwo)
    LinearLayout linAddresstwo;
    @BindView(R.id.tv_phonename)
    TextView tvPhonename;
    @BindView(R.id.tv_shqaddress)
    TextView tvShqaddress;
    /**
     * Course id from the launching intent, 0 if absent. It is sent with the evaluation request and
     * passed on to the rating screens.
     */
    private int courseids;
    /**
     * Line items of the order from the what 1 reply, shown by NewTcxqAdapter in recyclerTcxq.
     */
    private List<BeanOrderInfo.DataBean.OrderInfoBean> order_info;
    /**
     * Pay channel string. The what 2 reply sets it to the first pay type, and taps in that list
     * change it. Only "alipay" and "wx" lead to a pay request.
     */
    private String channel;
    /**
     * Phone numbers from the what 4 reply; both stay empty until it arrives. kefuphone1 backs the
     * service button and kefuphone2 the complaint button.
     */
    private String kefuphone1 = "";
    private String kefuphone2 = "";
    /**
     * Current service-number dialog. Each showKefuDialog call replaces it, and its third row
     * dismisses it before opening the contact popup.
     */
    private AlertDialog dialog1;
    /**
     * Coupon popup, null until the first what 21 reply builds it. The re_yhq click checks this
     * before showing it.
     */
    private PopupWindow yhqpopwindow;
    /**
     * Usable coupons for this order's package. A non-empty what 21 list replaces it, and positions
     * in the popup's first tab index into it.
     */
    private List<BeanYhqList.DataBean> quanlist = new ArrayList<>();
    /**
     * All of the user's coupons from the what 22 reply, shown without a tap action in the popup's
     * second tab.
     */
    private List<BeanYhqList.DataBean> dataall = new ArrayList<>();
    /**
     * Id of the chosen coupon, sent with the pay request; 0 means none. The no-coupon button and a
     * failed payment set it back to 0.
     */
    private int yhqid;
    private String package_name;
    /**
     * Confirm dialog asking whether to rate again; re_pji shows it once rated.
     */
    private CommonDialog dialog;
    /**
     * Agreement tick: 1 is unticked, 2 is ticked. Every successful rating reply sets it to 2, and
     * lin_xieyi toggles it.
     */
    private int dianguo = 1;
    /**
     * Rating state: 1 is not rated, 2 is rated. The what 3 reply code sets it, and the pay, re_pji
     * and lin_xieyi clicks branch on it.
     */
    private int ispingji = 1;
    /**
     * Image addresses from the rating reply that the three agreement links open in ImagePreview;
     * sure and tell below are filled alongside.
     */
    private String xieyi;
    private String sure;
    private String tell;
    /**
     * Raw what 21 list, kept even when empty, so the no-coupon button can tell a "none usable"
     * answer from one with a count.
     */
    private List<BeanYhqList.DataBean> data;
    /**
     * Prompt shown whenever the rating reply is not a success; it offers to open the rating
     * screen.
     */
    private CommonDialog dialogpingji;
    /**
     * Detail-list toggle: 1 means the list is shown, 2 means it is hidden.
     */
    private int isonclick = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The spinner stays until the order-info reply or a network error dismisses it.
        showLoading();
        DestroyActivityUtil.addDestoryActivityToMap(this, "DingdPayActivity");
    }

    /**
     * Order id from the intent, 0 if absent. It keys the order-info and pay requests and is passed
     * to every screen started here.
     */
    private int orderid;
    /**
     * Order price text from the what 1 reply, kept unparsed. The coupon handler parses it to
     * subtract the coupon, and the no-coupon button restores it.
     */
    private String price;

    @Override
    public void initView() {
        // Both dialogs are built once here and shown later. Their listeners therefore read
        // orderid, courseids, package_name and price at click time, not now.
        todialogpingji();
        orderid = getIntent().getIntExtra("orderid", 0);
        courseids = getIntent().getIntExtra("courseids", 0);
        // Default agreement text with two blue titles, used until a rating reply with a positive
        // result replaces it. 《 sits at offset 7, so the first title spans 7..21 (14 chars); the
        // second starts at 22 and runs to the end.
        SpannableString msp = new SpannableString("我已阅读并同意《示例金服投顾产品购买协议》和《证券投资顾问业务风险揭示书》");
        int index = 22;
        msp.setSpan(new ForegroundColorSpan(Color.BLUE), index, msp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int index1 = 7;
        msp.setSpan(new ForegroundColorSpan(Color.BLUE), index1, index1 + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvXieyi.setText(msp);
        dialog();
    }

    /**
     * Builds the coupon popup from quanlist (usable) and dataall (all). Tab counts and adapter
     * lists are taken now, so a what 22 response arriving later builds the popup again.
     */
    private void buildCouponPopup() {
        // Inflated with a null parent, so the popup's size comes from the setWidth and setHeight
        // calls in the re_yhq click.
        View pop = LayoutInflater.from(this).inflate(R.layout.popup_youhuiquan, null);
        yhqpopwindow = new PopupWindow();
        yhqpopwindow.setContentView(pop);
        LinearLayout linkeyong = pop.findViewById(R.id.lin_ke);
        LinearLayout linall = pop.findViewById(R.id.lin_all);
        View viewke = pop.findViewById(R.id.view_ke);
        View viewall = pop.findViewById(R.id.view_all);
        RecyclerView kyquanlist = pop.findViewById(R.id.kyquanlist);
        RecyclerView allquanlist = pop.findViewById(R.id.allquanlist);
        Button btnno = pop.findViewById(R.id.btn_no);
        TextView tvkeyong = pop.findViewById(R.id.tv_ke);
        TextView tvall = pop.findViewById(R.id.tv_all);
        // With 3 usable and 5 total coupons, the tabs read 可用(3) and 全部优惠券(5).
        tvkeyong.setText("可用(" + quanlist.size() + ")");
        tvall.setText("全部优惠券(" + dataall.size() + ")");
        kyquanlist.addItemDecoration(new SpacesItemDecoration(15));
        allquanlist.addItemDecoration(new SpacesItemDecoration(15));
        // The last constructor argument, 1 here and 2 below, is passed through to YhqListAdapter.
        // Only the first list acts on taps; the second has an empty listener.
        YhqListAdapter adapter = new YhqListAdapter(this, quanlist, 1);
        kyquanlist.setLayoutManager(new LinearLayoutManager(this));
        kyquanlist.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new YhqListAdapter.OnItemClickListeners() {
            @Override
            public void onItemClicks(int position) {
                // The amount is parsed as a double and subtracted from price. For price "100" and
                // amount "20" the result is 80.0 and the label reads ￥80.0. For amount "150" the
                // result is -50.0, so the label is clamped to ￥0.0, which the pay reply later
                // matches to skip Pingpp.
                String amount = quanlist.get(position).getAmount();
                tvYhq.setText("-￥" + amount);
                yhqid = quanlist.get(position).getId();
                double yhq = Double.parseDouble(amount);
                double hxyjg1 = Double.parseDouble(price) - yhq;
                if (hxyjg1 > 0) {
                    tvPrice.setText("￥" + hxyjg1);
                } else {
                    tvPrice.setText("￥0.0");
                }

                yhqpopwindow.dismiss();
            }
        });
        YhqListAdapter yhqListAdapter = new YhqListAdapter(this, dataall, 2);
        allquanlist.setLayoutManager(new LinearLayoutManager(this));
        allquanlist.setAdapter(yhqListAdapter);
        yhqListAdapter.notifyDataSetChanged();
        yhqListAdapter.setOnItemClickListener(new YhqListAdapter.OnItemClickListeners() {
            @Override
            public void onItemClicks(int position) {
            }
        });
        // Tab switching only swaps the visibility of the two lists and their underline views; both
        // adapters are already filled.
        linkeyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kyquanlist.setVisibility(View.VISIBLE);
                viewke.setVisibility(View.VISIBLE);
                allquanlist.setVisibility(View.GONE);
                viewall.setVisibility(View.GONE);
            }
        });
        linall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kyquanlist.setVisibility(View.GONE);
                viewke.setVisibility(View.GONE);
                allquanlist.setVisibility(View.VISIBLE);
                viewall.setVisibility(View.VISIBLE);
            }
        });

        btnno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets yhqid, clears the adapter mark with position -1 and restores the full
                // price, undoing an earlier item click.
                yhqid = 0;
                adapter.setCurrentPosition(-1);
                adapter.notifyDataSetChanged();
                // Branches on data, not quanlist. An empty what 21 reply leaves quanlist
                // unchanged, so data holds the latest answer.
                if (ObjectUtils.isEmpty(data)) {
                    tvYhq.setText("暂无可用");
                } else {
                    tvYhq.setText(quanlist.size() + "张可用");
                }
                tvPrice.setText("￥" + price);
                yhqpopwindow.dismiss();
            }
        });

    }

    private void todialogpingji() {

        // The rating reply shows this when its code is not a success. The positive button opens
        // PingCeActivity with the same extras as the re_pji and lin_xieyi clicks.
        dialogpingji = new CommonDialog(this);
        dialogpingji.setMessage("未评级，请先评级").setTitle("提示").setIseditvisb(false)
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialogpingji.dismiss();
                Intent intent = new Intent(DingdPayActivity.this, PingCeActivity.class);
                intent.putExtra("orderid", orderid);
                intent.putExtra("courseids", courseids);
                intent.putExtra("package_name", package_name);
                intent.putExtra("tcprice", price);
                startActivity(intent);
            }

            @Override
            public void onNegtiveClick() {
                dialogpingji.dismiss();
            }
        });
    }

    private void showKefuDialog(final String kefuphonenumber) {

        // All three rows act on the same number: dial it, copy it to the clipboard, or open a
        // popup to add it to contacts.
        View view = LayoutInflater.from(this).inflate(R.layout.kefu_dialog, null, false);
        dialog1 = new AlertDialog.Builder(this, R.style.dialog_fullscreen).create();
        dialog1.setView(view, 0, 0, 0, 0);
        TextView tvone = view.findViewById(R.id.tv_one);
        TextView tvtwo = view.findViewById(R.id.tv_two);
        TextView tvthree = view.findViewById(R.id.tv_three);
        tvone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer; the user still places the call. Before the
                // what 4 reply the number is empty, giving a bare tel: URI.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + kefuphonenumber));
                startActivity(intent);
            }
        });
        tvtwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", kefuphonenumber));
                ToastUtils.showShort("复制成功");
            }
        });
        tvthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the popup opens, so only the popup remains over the
                // dimmed window.
                dialog1.dismiss();
                final PopupWindow popupWindow = new PopupWindow(DingdPayActivity.this);
                View view = LayoutInflater.from(DingdPayActivity.this).inflate(R.layout.kefu_popupwindow, null, false);


                TextView tvnew = view.findViewById(R.id.tv_new);
                TextView tvold = view.findViewById(R.id.tv_old);
                TextView tvqx = view.findViewById(R.id.tv_qx);
                tvnew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the system insert-contact screen with the phone prefilled, to
                        // create a new contact.
                        Intent intentadd = new Intent(ContactsContract.Intents.Insert.ACTION, ContactsContract.Contacts.CONTENT_URI);
                        intentadd.putExtra(ContactsContract.Intents.Insert.PHONE, kefuphonenumber);
                        startActivity(intentadd);
                    }
                });
                tvold.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_INSERT_OR_EDIT lets the user pick an existing contact and add the
                        // number to it as a work phone.
                        Intent addPhoneInfo = new Intent(Intent.ACTION_INSERT_OR_EDIT, ContactsContract.Contacts.CONTENT_URI);
                        addPhoneInfo.setType("vnd.android.cursor.item/person");
                        addPhoneInfo.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
                        addPhoneInfo.setType(ContactsContract.RawContacts.CONTENT_ITEM_TYPE);
                        addPhoneInfo.putExtra(ContactsContract.Intents.Insert.PHONE, kefuphonenumber);//联系人的电话号码
                        addPhoneInfo.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                        startActivity(addPhoneInfo);
                    }
                });
                tvqx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

                popupWindow.setContentView(view);
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.activity_dingd_pay, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Dims the window to half opacity; poponDismissListener restores full opacity when
                // this popup is dismissed.
                backgroundAlpha(0.5f);
                popupWindow.setOnDismissListener(new poponDismissListener());
            }
        });
        dialog1.show();
        // Width is four fifths of the screen, computed with integer steps: a 1080 px screen gives
        // 1080 / 5 = 216, then 216 × 4 = 864 px.
        dialog1.getWindow().setLayout(ScreenUtils.getScreenWidth(this) / 5 * 4, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Changes the alpha of the whole activity window. Callers set 0.5 when a popup shows and 1
     * when it is dismissed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = bgAlpha;
        getWindow().setAttributes(attributes);

    }


    /**
     * Shared by the service-contact popup and the coupon popup to undo the dimming set by
     * backgroundAlpha.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    private void dialog() {

        // The positive button opens QuestionActivity for a new rating; on return, onResume
        // requests the rating result again.
        dialog = new CommonDialog(this);
        dialog.setMessage("是否重新评级？").setTitle("提示").setIseditvisb(false)
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                Intent intent = new Intent(DingdPayActivity.this, QuestionActivity.class);
                intent.putExtra("orderid", orderid);
                intent.putExtra("courseids", courseids);
                startActivity(intent);
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        });
    }


    @Override
    public void initData() {
        // The five requests go out together and their replies may arrive in any order, each
        // handled by its own branch in onRespose. The what 21 coupon request is sent later, from
        // the order reply, because it needs package_id.
        presenter.getData(1, ApiConfig.GET_ORDERINFO, orderid);
        presenter.getData(2, ApiConfig.GET_PAYTYPE);
        presenter.getData(3, ApiConfig.POST_EVALUATERESULT, courseids);

        presenter.getData(4, ApiConfig.GET_KEFUPHONE);
        // Sent with 0 where the what 21 request sends package_id; the reply fills dataall for the
        // popup's second tab.
        presenter.getData(22, ApiConfig.GET_YHQLIST, 0);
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
    public void onRespose(int what, int apiType, Object response) {
        // Reply to the "alipay" pay request. On success the data object is serialised back to JSON
        // and handed to Pingpp, which runs the payment and reports through onActivityResult.
        if (what == 0) {
            BeanOrderPay beanOrderPay = (BeanOrderPay) response;
            int code = beanOrderPay.getCode();
            String msg = beanOrderPay.getMsg();
            String tip = beanOrderPay.getTip();
            if (code == 10001) {
                String s1 = tvPrice.getText().toString();
                // A zero total is detected from the label text. Only the exact string ￥0.0, which
                // the coupon handler writes when the coupon covers the price, skips Pingpp and
                // goes straight to the success screen.
                if (!s1.equals("￥0.0")) {
                    BeanOrderPay.DataBean data1 = beanOrderPay.getData();
                    String s = new Gson().toJson(data1);
                    Pingpp.enableDebugLog(true);
                    Pingpp.createPayment(this, s);
                } else {
                    Intent intent = new Intent(this, ZfsuccesActivity.class);
                    intent.putExtra("orderid", orderid);
                    intent.putExtra("ispayye", 1);
                    startActivity(intent);
                }
            } else {
                ToastUtils.showShort(tip + msg);
            }

        }
        // Service numbers. An empty data object returns early and leaves both numbers empty.
        if (what == 4) {
            BeankefuPhone beankefuPhone = (BeankefuPhone) response;
            int code = beankefuPhone.getCode();
            String msg = beankefuPhone.getMsg();
            if (code == 10001) {
                BeankefuPhone.DataBean data = beankefuPhone.getData();
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                kefuphone1 = data.getPhone_one();
                kefuphone2 = data.getPhone_two();
            } else {
                ToastUtils.showShort("" + msg);
            }
        }
        // Reply to the "wx" pay request. It follows the same flow as what 0, with BeanOrderpaynew
        // as the reply type.
        if (what == 7) {
            BeanOrderpaynew beanOrderPay = (BeanOrderpaynew) response;
            int code = beanOrderPay.getCode();
            String msg = beanOrderPay.getMsg();
            String tip = beanOrderPay.getTip();
            if (code == 10001) {
                String s1 = tvPrice.getText().toString();
                if (!s1.equals("￥0.0")) {
                    BeanOrderpaynew.DataBean beanOrderPay1 = beanOrderPay.getData();
                    String s = new Gson().toJson(beanOrderPay1);
                    Pingpp.enableDebugLog(true);
                    Pingpp.createPayment(this, s);
                } else {
                    Intent intent = new Intent(this, ZfsuccesActivity.class);
                    intent.putExtra("orderid", orderid);
                    intent.putExtra("ispayye", 1);
                    startActivity(intent);
                }
            } else {
                ToastUtils.showShort(tip + msg);
            }
        }
        // Order info. onActivityResult also requests this after a failed payment, which resets the
        // labels and the price.
        if (what == 1) {
            BeanOrderInfo beanOrderInfo = (BeanOrderInfo) response;
            int code = beanOrderInfo.getCode();
            String msg = beanOrderInfo.getMsg();
            if (code == 10001) {
                // Loading is dismissed by the order response, whatever its code, and by onError.
                dismissLoading();
                BeanOrderInfo.DataBean data = beanOrderInfo.getData();
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                String order_no = data.getOrder_no();
                int package_id = data.getPackage_id();

                String couponAmount = data.getCoupon_amount();
                int couponUserId = data.getCoupon_user_id();
                // A nonzero coupon_user_id means the order already holds a coupon. The row is
                // locked and shows the applied amount, and the what 21 coupon request is skipped.
                if (couponUserId != 0) {
                    reYhq.setEnabled(false);
                    quanJiantou.setVisibility(View.GONE);
                    tvYhq.setText("已减￥" + couponAmount);
                    tvYhq.setTextColor(Color.BLACK);
                } else {
                    presenter.getData(21, ApiConfig.GET_YHQLIST, package_id);
                }
                tvNumber.setText(order_no);
                package_name = data.getPackage_name();
                tvTcname.setText(package_name);
                // The price is kept as server text; it must parse as a number for the coupon
                // handler's subtraction.
                price = data.getPrice();
                tvPrice.setText("￥" + price);
                tvZt.setText(data.getStatus_name());
                // is_address 2 shows the delivery block, filled from receive_data; any other value
                // hides it.
                if (data.getIs_address() == 2) {
                    linAddress.setVisibility(View.VISIBLE);
                    tvInfoaddress.setVisibility(View.VISIBLE);
                    tvShqaddress.setVisibility(View.VISIBLE);
                    BeanOrderInfo.DataBean.ReceiveDataBean receive_data = data.getReceive_data();
                    String name = receive_data.getName();
                    String phone = receive_data.getPhone();
                    String city = receive_data.getCity();
                    String province = receive_data.getProvince();
                    String area = receive_data.getArea();
                    String address = receive_data.getAddress();
                    tvPhonename.setText(name + "  " + phone);
                    tvShqaddress.setText(province + " " + city + " " + area);
                    tvInfoaddress.setText(address);

                } else {
                    linAddress.setVisibility(View.GONE);
                    tvInfoaddress.setVisibility(View.GONE);
                    tvShqaddress.setVisibility(View.GONE);
                }
                order_info = data.getOrder_info();
                // Each reply creates a new adapter, so a reload after a failed payment replaces
                // the detail list.
                NewTcxqAdapter adapter = new NewTcxqAdapter(this, order_info);
                recyclerTcxq.setLayoutManager(new LinearLayoutManager(this));
                recyclerTcxq.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            } else {
                dismissLoading();
                ToastUtils.showShort(msg);
            }
        }
        // Usable coupons for the package. The popup is built on every success, even with an empty
        // list, so the coupon row can open it.
        if (what == 21) {
            BeanYhqList beanYhqList = (BeanYhqList) response;
            int code = beanYhqList.getCode();
            String msg = beanYhqList.getMsg();
            String tip = beanYhqList.getTip();
            if (code == 10001) {
                data = beanYhqList.getData();
                if (ObjectUtils.isEmpty(data)) {
                    tvYhq.setText("暂无可用");
                } else {
                    // quanlist takes the server list itself, and the popup built below reads this
                    // same list.
                    quanlist = data;
                    tvYhq.setText(quanlist.size() + "张可用");
                }
                buildCouponPopup();


            } else {
                ToastUtils.showShort(tip + msg);
            }
        }
        // All coupons. An empty or missing list returns without touching dataall. The popup is
        // rebuilt only if what 21 already built it, since a later what 21 build reads dataall
        // anyway.
        if (what == 22) {
            BeanYhqList beanYhqList = (BeanYhqList) response;
            int code = beanYhqList.getCode();
            String msg = beanYhqList.getMsg();
            String tip = beanYhqList.getTip();
            if (code == 10001) {
                List<BeanYhqList.DataBean> data = beanYhqList.getData();
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                dataall = data;
                if (yhqpopwindow != null) {
                    buildCouponPopup();
                }
            } else {
                ToastUtils.showShort(tip + msg);
            }
        }
        if (what == 2) {
            BeanPayType beanPayType = (BeanPayType) response;
            int code = beanPayType.getCode();
            String msg = beanPayType.getMsg();
            String tip = beanPayType.getTip();
            if (code == 10001) {
                List<BeanPayType.DataBean> data = beanPayType.getData();
                PaytypeAdapter adapter = new PaytypeAdapter(this, data);
                recyclerPaytype.setLayoutManager(new LinearLayoutManager(this));
                recyclerPaytype.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // The first pay type is preselected, so a user who taps nothing pays with it.
                channel = data.get(0).getChannel();
                adapter.setOnItemClickListener(new PaytypeAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int position) {
                        channel = data.get(position).getChannel();
                    }
                });
            } else {
                ToastUtils.showShort(tip + msg);
            }
        }
        // Rating result. It arrives after initData and again after every onResume.
        if (what == 3) {
            BeanEvaResylt beanEvaResylt = (BeanEvaResylt) response;
            int code = beanEvaResylt.getCode();
            String msg = beanEvaResylt.getMsg();
            if (code == 10001) {
                // ispingji is set before the empty check. A success reply without data therefore
                // still counts as rated, but leaves the rating text and the agreement unchanged.
                ispingji = 2;
                BeanEvaResylt.DataBean data = beanEvaResylt.getData();
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                boolean evaluate_res = data.isEvaluate_res();
                String score_res = data.getScore_res();
                xieyi = data.getFinal_img().getXieyi();
                sure = data.getFinal_img().getSure();
                tell = data.getFinal_img().getTell();
                tvPji.setText(score_res);

                // Each successful rating ticks the agreement box (dianguo 2), even if the user had
                // unticked it.
                Glide.with(this).load(R.mipmap.xuanzicon).into(imgTongyi);
                dianguo = 2;
                // Only a positive evaluate_res swaps in the three-document agreement with
                // clickable links; otherwise the text stays as it was.
                if (evaluate_res) {

                    String agreement = "我已阅读并同意《示例金服投顾产品购买协议》和《投资者风险承受能力评估结果告知函》和《适当性评估结果确认书》";
                    SpannableString msp = new SpannableString(agreement);


                    ClickableSpan clickableSpan1 = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            ImagePreview
                                    .getInstance()
                                    .setContext(DingdPayActivity.this)

                                    // 设置从第几张开始看（索引从0开始）
                                    .setIndex(0)

                                    // 直接传入图片的地址
                                    .setImage(xieyi)

                                    .start();
                        }
                    };
                    ClickableSpan clickableSpan2 = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            ImagePreview
                                    .getInstance()
                                    .setContext(DingdPayActivity.this)

                                    // 设置从第几张开始看（索引从0开始）
                                    .setIndex(0)

                                    // 直接传入图片的地址
                                    .setImage(tell)

                                    .start();
                        }
                    };
                    ClickableSpan clickableSpan3 = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            ImagePreview
                                    .getInstance()
                                    .setContext(DingdPayActivity.this)

                                    // 设置从第几张开始看（索引从0开始）
                                    .setIndex(0)

                                    // 直接传入图片的地址
                                    .setImage(sure)

                                    .start();
                        }
                    };
                    // Offsets count characters of agreement: 7..21 is the first bracketed title (14
                    // chars), 22..40 the second (18 chars), and 41 to the end the third. Changing
                    // any title length means recomputing all three clickable spans and all three
                    // colour spans.
                    msp.setSpan(clickableSpan1, 7, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    msp.setSpan(clickableSpan2, 22, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    msp.setSpan(clickableSpan3, 41, msp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int index = 7;
                    msp.setSpan(new ForegroundColorSpan(Color.BLUE), index, index + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int index1 = 22;
                    msp.setSpan(new ForegroundColorSpan(Color.BLUE), index1, index1 + 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int index2 = 41;
                    msp.setSpan(new ForegroundColorSpan(Color.BLUE), index2, msp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // LinkMovementMethod lets the ClickableSpans receive taps; without it, taps on
                    // the titles are ignored.
                    tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
                    tvXieyi.setText(msp);
                }

            } else {
                // Any non-success code counts as not rated. The default two-title agreement
                // returns, and the rating prompt opens.
                ispingji = 1;
                tvPji.setText("未评级");
                SpannableString s = new SpannableString("我已阅读并同意《示例金服投顾产品购买协议》和《证券投资顾问业务风险揭示书》");
                int index = 22;
                s.setSpan(new ForegroundColorSpan(Color.BLUE), index, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                int index1 = 7;
                s.setSpan(new ForegroundColorSpan(Color.BLUE), index1, index1 + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvXieyi.setText(s);
                dialogpingji.show();
            }

        }
    }

    @Override
    public void onError(int apiType, Throwable e) {
        // Every failed request ends the spinner, not only the order-info request.
        dismissLoading();
        ToastUtils.showLong("网络请求失败");
    }

    @OnClick({R.id.btn_kefu, R.id.btn_pay, R.id.lin_back, R.id.btn_tousu, R.id.re_pji, R.id.re_yhq, R.id.lin_xieyi, R.id.rela_tc
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.btn_kefu:
                // Before the what 4 reply arrives, both numbers are empty strings.
                showKefuDialog(kefuphone1);
                break;
            case R.id.btn_tousu:
                showKefuDialog(kefuphone2);
                break;
            case R.id.btn_pay:
                // Paying needs both a rating (ispingji 2) and the agreement tick (dianguo 2).
                if (ispingji == 2 && dianguo == 2) {
                    Log.e("wxx", "支付方式:" + channel + "支付订单号：" + orderid);
                    if ("alipay".equals(channel)) {
                        // The reply comes back under what 0 here, and under what 7 for "wx". yhqid
                        // goes along, with 0 meaning no coupon.
                        presenter.getData(0, 27, orderid, channel, "", yhqid);
                    } else if ("wx".equals(channel)) {
                        presenter.getData(7, 50, orderid, channel, "", yhqid);
                    } else {
                        ToastUtils.showShort("请先选择支付方式");
                    }
                } else {
                    ToastUtils.showShort("请先评级并同意购买协议");
                }

                break;
            case R.id.re_pji:
                // If not rated, opens the rating screen; once rated, the tap asks whether to rate
                // again.
                if (ispingji == 1) {
                    Intent intent = new Intent(DingdPayActivity.this, PingCeActivity.class);
                    intent.putExtra("orderid", orderid);
                    intent.putExtra("courseids", courseids);
                    intent.putExtra("package_name", package_name);
                    intent.putExtra("tcprice", price);
                    startActivity(intent);
                } else {
                    dialog.show();
                }
                break;
            case R.id.re_yhq:
                // yhqpopwindow exists only after buildCouponPopup has run on the what 21 response; until
                // then a tap does nothing. When the order already carries a coupon, the row is
                // disabled and no popup is built.
                if (yhqpopwindow == null) {
                    break;
                }
                // buildCouponPopup creates the window without size, touch or background settings,
                // so they are applied here on each show.
                yhqpopwindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                yhqpopwindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                yhqpopwindow.setTouchable(true);
                yhqpopwindow.setOutsideTouchable(true);
                yhqpopwindow.setBackgroundDrawable(new BitmapDrawable());
                backgroundAlpha(0.5f);
                yhqpopwindow.setOnDismissListener(new poponDismissListener());
                yhqpopwindow.showAtLocation(getLayoutInflater().inflate(R.layout.activity_dingd_pay, null), Gravity.BOTTOM, 0, -50);
                break;
            case R.id.rela_tc:
                // Tapping the package header hides or shows the detail list and swaps the arrow
                // icon.
                if (isonclick == 1) {
                    recyclerTcxq.setVisibility(View.GONE);
                    Glide.with(this).load(R.drawable.bottomjticon).into(imgJt);
                    isonclick = 2;
                } else {
                    recyclerTcxq.setVisibility(View.VISIBLE);
                    Glide.with(this).load(R.drawable.rightjticon).into(imgJt);
                    isonclick = 1;
                }
                break;
            case R.id.lin_xieyi:
                // Before rating, tapping the agreement opens the rating screen instead of toggling
                // the tick.
                if (ispingji == 1) {
                    Intent intent = new Intent(DingdPayActivity.this, PingCeActivity.class);
                    intent.putExtra("orderid", orderid);
                    intent.putExtra("courseids", courseids);
                    intent.putExtra("package_name", package_name);
                    intent.putExtra("tcprice", price);
                    startActivity(intent);
                } else if (dianguo == 1) {
                    Glide.with(this).load(R.mipmap.xuanzicon).into(imgTongyi);
                    dianguo = 2;
                } else {
                    Glide.with(this).load(R.mipmap.weixuanzicon).into(imgTongyi);
                    dianguo = 1;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Pingpp's payment result is handled; other request codes return after the base call.
        if (requestCode != Pingpp.REQUEST_CODE_PAYMENT) {
            return;
        }
        String result = data.getExtras().getString("pay_result");
        Log.e("wxx", "走了这个:" + data.getExtras().getString("error_msg") + "::" + data.getExtras().getString("extra_msg"));
        // Pingpp reports the outcome in the pay_result string; only "success" opens the success
        // screen.
        if ("success".equals(result)) {

            Intent intent = new Intent(this, ZfsuccesActivity.class);
            intent.putExtra("orderid", orderid);
            intent.putExtra("ispayye", 1);
            startActivity(intent);

        } else {
            // payment failed or cancelled: drop the coupon and reload the order
            yhqid = 0;
            // The order reply sets tvPrice back to the full price, matching yhqid 0.
            presenter.getData(1, ApiConfig.GET_ORDERINFO, orderid);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the rating state after returning from PingCeActivity or QuestionActivity.
        // initData also sends this request, so on first start the what 3 reply can arrive twice.
        presenter.getData(3, ApiConfig.POST_EVALUATERESULT, courseids);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dingd_pay;
    }
}
