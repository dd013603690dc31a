/*
 * Shows one course's detail screen and drives its actions through integer-tagged presenter
 * requests. Creation builds the refresh, review and renewal dialogs, initView reads flags and the
 * course id, and initData fires five requests whose replies onRespose dispatches by tag to fill
 * the header, tab pager, subscription state, user info and support number. Fields filled by those
 * replies (ketittle, chat_id, userType, kefuPhone) are read later by click handlers; entering live
 * goes tag 8, then loginLive, then the cloud-class screen. The stored "ischeckveision" flag hides
 * the live button and other section and swaps the header image and texts for fixed ones.
 */
package com.lannorex.phoneapp.view;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.plv.foundationsdk.log.PLVCommonLog;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;
import com.plv.thirdpart.blankj.utilcode.util.TimeUtils;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanDyOther;
import com.lannorex.phoneapp.bean.BeanDyyes;
import com.lannorex.phoneapp.bean.BeanKexqnew;
import com.lannorex.phoneapp.bean.BeanLTtoken;
import com.lannorex.phoneapp.bean.BeanLiveQX;
import com.lannorex.phoneapp.bean.BeanRongQx;
import com.lannorex.phoneapp.bean.BeanUserInfo;
import com.lannorex.phoneapp.bean.BeanaddPl;
import com.lannorex.phoneapp.bean.BeankefuPhone;
import com.lannorex.phoneapp.bean.HomePageBean;
import com.lannorex.phoneapp.frag.lastxq.FirstFragment;
import com.lannorex.phoneapp.frag.lastxq.SecendFragment;
import com.lannorex.phoneapp.frag.lastxq.ThreeFragment;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.CommonDialog;
import com.lannorex.phoneapp.util.DestroyActivityUtil;
import com.lannorex.phoneapp.util.ScreenUtils;
import com.lannorex.phoneapp.util.SpUtil;
import com.lannorex.phoneapp.util.StickHeadScrollView;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter and model come from getPresenter and getModel; every reply reaches onRespose with the
 * tag it was requested under, and failures reach onError, which only ends the loading spinner.
 */
public class LastxqActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.kentwo)
    TextView kentwo;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.tv_dy)
    TextView tvDy;
    @BindView(R.id.lin_dy)
    LinearLayout linDy;
    @BindView(R.id.lin_yidy)
    LinearLayout linYidy;
    @BindView(R.id.datetwo)
    TextView datetwo;
    @BindView(R.id.linone)
    LinearLayout linone;
    @BindView(R.id.btn_golive)
    Button btnGolive;
    @BindView(R.id.ke_tab_layout)
    TabLayout keTabLayout;
    @BindView(R.id.ke_view_pager)
    ViewPager2 keViewPager;
    @BindView(R.id.sv)
    StickHeadScrollView sv;
    /**
     * Tab pages with their titles, filled in the tag 1 handler; index i is both pager page i and
     * tab i, because ViewPagerAdapter and the tab mediator both read this same list by position.
     */
    private List<HomePageBean> fragment_list;
    @BindView(R.id.sl)
    SwipeRefreshLayout sl;
    @BindView(R.id.img_pl)
    ImageView imgPl;
    private AlertDialog alertDialog;
    private String mulutitle = "";
    /**
     * Star value sent with a review; stays 5 unless the bar is moved, and the float is truncated,
     * so 3.5 stars is sent as 3.
     */
    private int rating = 5;
    @BindView(R.id.but_pay)
    Button butPay;
    /**
     * Read in initView with default false; when true, the tag 1 handler skips the live and buy
     * buttons and shows placeholder content.
     */
    private boolean ischeckveision;
    @BindView(R.id.lin_other)
    LinearLayout linOther;
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    /**
     * Course id from the intent extra, 0 when absent; passed with almost every request, to the
     * child fragments and to SwichTcActivity.
     */
    private int courseids;
    private boolean isshowbuy;
    private RequestOptions options1;
    private PLVLiveScene curScene = PLVLiveScene.CLOUDCLASS;
    private PLVSceneLoginManager loginManager;
    /**
     * Group chat id from the tag 1 reply's course_chat; the tag 33 handler opens that group, so it
     * stays 0 until tag 1 has succeeded with chat data.
     */
    private int chat_id;

    private static final String TAG = "LastxqActivity";
    /**
     * Set only by a successful tag 51 reply and passed to launchLive; null if the live button is
     * used before that reply arrives.
     */
    private String userType;
    private String headuser;
    private String nameke;
    /**
     * Course name from the tag 1 reply, handed to the live screen as its title.
     */
    private String ketittle;
    private String phoneuser;
    private String nameuser;
    private String kefuPhone;
    /**
     * Rebuilt on every showKefuDialog call; kept as a field so the add-contact action can dismiss
     * it.
     */
    private AlertDialog dialog1;
    private String chat_name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DestroyActivityUtil.destoryActivity("TiaoActivity");
        // loginLive uses this manager, so it must exist before any tag 8 reply can arrive.
        loginManager = new PLVSceneLoginManager();
        intvies();

        // Ended by the tag 1 handler on success or failure, or by onError.
        showLoading();

        // Must run before any tag 2 reply, since that handler calls todialog.show() without a null
        // check.
        dialogmills();

        // The comment dialog that img_pl shows.
        dialog();

        // Rounds the header image's corners by 10 pixels; both Glide loads in the tag 1 handler
        // apply it.
        options1 = RequestOptions
                .bitmapTransform(new RoundedCorners(10));

    }

    /**
     * Renewal reminder built in dialogmills; shown by the tag 2 handler when the service end is
     * under five days away.
     */
    private CommonDialog todialog;

    private void intvies() {

        fragment_list = new ArrayList<>();
        // Pull-to-refresh only shows a toast and stops the spinner; no request is sent.
        sl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                ToastUtils.showShort("刷新完成");
                sl.setRefreshing(false);

            }
        });


        keTabLayout.setFocusable(true);

        keTabLayout.setFocusableInTouchMode(true);

        keTabLayout.requestFocus();


        // Hands the tab bar and pager to StickHeadScrollView so it can size the sticky header
        // area.
        sv.resetHeight(keTabLayout, keViewPager);

    }


    @Override
    public void initView() {
        // 查看是否审核

        ischeckveision = SPUtils.getInstance().getBoolean("ischeckveision", false);

        // linOther is hidden only in check mode.
        if (ischeckveision) {

            linOther.setVisibility(View.GONE);

        } else {

            linOther.setVisibility(View.VISIBLE);

        }

        // The tv_dy view is always hidden here; subscription state is shown with linDy and linYidy
        // instead.
        tvDy.setVisibility(View.GONE);

        courseids = getIntent().getIntExtra("courseids", 0);

        // Blankj SPUtils returns false for a missing key, so the buy button stays hidden until
        // this flag has been stored as true.
        isshowbuy = SPUtils.getInstance().getBoolean("isshowbuy");

        Log.e("wxx", "获取到的是否显示购买" + isshowbuy);

    }


    /**
     * Built once and reused by every img_pl tap, so typed text and stars persist between openings
     * until the activity is gone.
     */
    private void dialog() {

        alertDialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_pl, null);

        alertDialog.setView(view);

        EditText edcontent = view.findViewById(R.id.ed_contnt);

        Button butok = view.findViewById(R.id.but_ok);

        Button butno = view.findViewById(R.id.but_no);

        RatingBar ratingBar = view.findViewById(R.id.xingpross);


        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float value, boolean fromUser) {

                rating = (int) value;

            }
        });

        butok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an exactly empty string is refused; text of spaces alone is still posted.
                if ("".equals(edcontent.getText().toString())) {

                    ToastUtils.showShort("评论文字不能为空");

                    return;

                }

                // Posts the review under tag 3; the dialog stays open until the tag 3 handler sees
                // code 10000, so a failed post keeps the text for another try.
                presenter.getData(3, ApiConfig.POST_ADDPL, courseids, edcontent.getText().toString(), rating);

            }
        });

        butno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.cancel();

            }
        });

    }


    @Override
    public void initData() {
        // Five independent requests, each with its own tag; replies may come back in any order and
        // each tag's block in onRespose stands alone.
        presenter.getData(1, ApiConfig.GET_KEXQLISTNEW, courseids);
        presenter.getData(2, ApiConfig.GET_DYOTHER, courseids);
        // Its tag 51 reply supplies userType, which the live screen needs when launched.
        presenter.getData(51, 62, 0, courseids);
        presenter.getData(6, ApiConfig.GET_USERINFO);
        presenter.getData(11, ApiConfig.GET_KEFUPHONE);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lastxq;
    }

    @Override
    public ConmmonPresenter getPresenter() {
        return new ConmmonPresenter();
    }

    @Override
    public FirstPageModel getModel() {
        return new FirstPageModel();
    }

    /**
     * Each tag has its own if-block that casts obj to the bean of that request. Fetches treat code
     * 10001 as success, while the review, subscribe and unsubscribe posts (tags 3, 4, 5) treat
     * 10000 as success. For example, a tag 4 reply with code 10000 flips the subscription rows,
     * and any other code shows tip followed by msg as a toast.
     */
    @Override
    public void onRespose(int tag, int apiType, @Nullable Object obj) {
        if (tag == 1) {
            BeanKexqnew beanKexqnew = (BeanKexqnew) obj;
            String msg = beanKexqnew.getMsg();
            String tip = beanKexqnew.getTip();
            beanKexqnew.getOther_data();

            // Dismissed before the code check, so the spinner ends on both success and failure.
            dismissLoading();

            if (beanKexqnew.getCode() == 10001) {

                BeanKexqnew.DataBean data = beanKexqnew.getData();

                // Empty data returns before any tab is built, leaving the pager empty.
                if (ObjectUtils.isEmpty(data)) return;


                ketittle = data.getName();

                BeanKexqnew.DataBean.CourseInfoButtonBean.LiveButtonBean live_button = data.getCourse_info_button().getLive_button();

                BeanKexqnew.DataBean.CourseInfoButtonBean.BuyButtonBean buy_button = data.getCourse_info_button().getBuy_button();

                BeanKexqnew.DataBean.TabMuluBean tabmulu = data.getTab_mulu();

                // In check mode only the live button is hidden; butPay keeps its layout
                // visibility.
                if (ischeckveision) {

                    btnGolive.setVisibility(View.GONE);

                } else {

                    if (live_button.isIs_show()) {

                        btnGolive.setVisibility(View.VISIBLE);

                        String live_name = live_button.getName();

                        btnGolive.setText(live_name);

                    } else {

                        btnGolive.setVisibility(View.GONE);

                    }


                    // The buy button needs both the server flag and the stored isshowbuy; is_show
                    // true with isshowbuy false still hides it.
                    if (buy_button.isIs_show() && isshowbuy) {

                        butPay.setVisibility(View.VISIBLE);

                        butPay.setText(buy_button.getName() + "");

                    } else {

                        butPay.setVisibility(View.GONE);

                    }
                }

                BeanKexqnew.DataBean.ChatDataBean course_chat = data.getCourse_chat();

                // Without chat data chat_id keeps 0 and chat_name stays null.
                if (!ObjectUtils.isEmpty(course_chat)) {

                    chat_id = course_chat.getChat_id();

                    chat_name = course_chat.getChat_name();

                    Log.e("wxx", "拿到的群聊id:" + chat_id);
                }


                String img = data.getImg_info_arr().getArd();

                // Check mode loads a fixed address instead of the course's image; both use the
                // errimg drawable as placeholder and error image.
                if (!ischeckveision) {

                    Glide.with(this).load(img).placeholder(R.drawable.errimg).error(R.drawable.errimg).apply(options1).into(imgTop);

                } else {

                    Glide.with(this).load("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.jj20.com%2Fup%2Fallimg%2F1114%2F022221105922%2F210222105922-4-1200.jpg&refer=http%3A%2F%2Fimg.jj20.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1657700699&t=3b2ca4f7ed829441b34ab52a9cc122aa").placeholder(R.drawable.errimg).error(R.drawable.errimg).apply(options1).into(imgTop);

                }


                // With a catalog the tabs are intro, catalog (server-named) and comments; without
                // it, intro and comments only.
                if (tabmulu.isIs_show()) {  // 目录显示

                    String title_mulu = tabmulu.getName();

                    Fragment fragment = new FirstFragment();

                    Bundle bundle = new Bundle();

                    // FirstFragment and SecendFragment get the course id as argument "courseids";
                    // ThreeFragment is created without arguments.
                    bundle.putInt("courseids", courseids);

                    fragment.setArguments(bundle);

                    fragment_list.add(new HomePageBean(fragment, "简介"));

                    Fragment fragment2 = new SecendFragment();

                    Bundle bundle1 = new Bundle();

                    bundle1.putInt("courseids", courseids);

                    fragment2.setArguments(bundle1);

                    fragment_list.add(new HomePageBean(fragment2, title_mulu));

                    fragment_list.add(new HomePageBean(new ThreeFragment(), "评论"));

                    // The adapter gets an inline Lifecycle whose observer methods do nothing,
                    // instead of this activity's lifecycle.
                    ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), new Lifecycle() {
                        @Override
                        public void addObserver(@NonNull LifecycleObserver observer) {
                        }

                        @NonNull
                        @Override
                        public Lifecycle.State getCurrentState() {
                            return null;
                        }

                        @Override
                        public void removeObserver(@NonNull LifecycleObserver observer) {
                        }
                    });

                    keViewPager.setAdapter(adapter);

                    // Opens on position 1, the catalog tab.
                    keViewPager.setCurrentItem(1);

                    // Labels tab i with fragment_list's title at i; attach must follow setAdapter,
                    // since TabLayoutMediator throws when the pager has no adapter.
                    TabLayoutMediator mediator = new TabLayoutMediator(keTabLayout, keViewPager,
                            new TabLayoutMediator.TabConfigurationStrategy() {
                                @Override
                                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {

                                    tab.setText(fragment_list.get(position).getTitle() + "");

                                }
                            });

                    mediator.attach();

                } else { // 不显示目录

                    // Without a catalog the pager is not moved, so it opens on the intro tab at
                    // position 0.
                    Fragment fragment = new FirstFragment();

                    Bundle bundle = new Bundle();

                    bundle.putInt("courseids", courseids);

                    fragment.setArguments(bundle);

                    fragment_list.add(new HomePageBean(fragment, "简介"));

                    fragment_list.add(new HomePageBean(new ThreeFragment(), "评论"));

                    ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), new Lifecycle() {
                        @Override
                        public void addObserver(@NonNull LifecycleObserver observer) {
                        }

                        @NonNull
                        @Override
                        public Lifecycle.State getCurrentState() {
                            return null;
                        }

                        @Override
                        public void removeObserver(@NonNull LifecycleObserver observer) {
                        }
                    });

                    keViewPager.setAdapter(adapter);

                    TabLayoutMediator mediator = new TabLayoutMediator(keTabLayout, keViewPager,
                            new TabLayoutMediator.TabConfigurationStrategy() {
                                @Override
                                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {

                                    tab.setText(fragment_list.get(position).getTitle() + "");

                                }
                            });

                    mediator.attach();


                }


                // Check mode shows the same fixed text as both name and description.
                if (ischeckveision) {

                    textName.setText("掌上节目");
                    textContent.setText("掌上节目");

                } else {
                    nameke = data.getName();

                    textName.setText(nameke);
                    String desc = data.getDesc();

                    textContent.setText(desc);

                }

                // The price is shown in both modes.
                String price = data.getPrice();

                kentwo.setText(price);


            } else {
                ToastUtils.showShort(tip + msg);
            }
        }

        // Opens the group conversation for chat_id as a string, e.g. 42 becomes "42", so it relies
        // on the tag 1 reply having set chat_id.
        if (tag == 33) {

            BeanRongQx beanev = (BeanRongQx) obj;
            int code = beanev.getCode();
            String msg = beanev.getMsg();

            if (code == 10001) {  // 使用成功

                if (ObjectUtils.isEmpty(beanev.getData())) return;

                RouteUtils.routeToConversationActivity(this, Conversation.ConversationType.GROUP, chat_id + "");

            } else {

                ToastUtils.showShort(msg);
            }

        }


        // onResume also requests tag 2, so this block runs again each time the screen returns to
        // the front.
        if (tag == 2) {
            BeanDyOther beanDyOther = (BeanDyOther) obj;
            String msg = beanDyOther.getMsg();
            String tip = beanDyOther.getTip();
            if (beanDyOther.getCode() == 10001) {
                BeanDyOther.DataBean data = beanDyOther.getData();

                if (ObjectUtils.isEmpty(data)) return;

                boolean is_subscribe = data.isIs_subscribe();
                String service_time = data.getService_time();

                datetwo.setText(service_time);

                if (!ObjectUtils.isEmpty(service_time)) {

                    // Only a service_time whose first character is '2' is parsed as a time; any
                    // other text is just displayed.
                    String substring = service_time.substring(0, 1);

                    String now_time = data.getNow_time();


                    if ("2".equals(substring)) {

                        long the_data = TimeUtils.string2Millis(now_time);

                        long one_data = TimeUtils.string2Millis(service_time);

                        // 5 * 86400000 is 432,000,000 ms, five days, and still fits an int. Two
                        // days left gives 172,800,000, under the limit, so the reminder shows; an
                        // end already passed gives a negative difference and shows too.
                        if ((one_data - the_data) < (5 * 86400000)) {

                            todialog.show();

                        }

                    }


                }


                // Exactly one of the two subscription rows is visible, chosen from the server's
                // is_subscribe.
                if (is_subscribe) { // true 显示已订阅

                    linYidy.setVisibility(View.VISIBLE);

                    linDy.setVisibility(View.GONE);

                } else {
                    linYidy.setVisibility(View.GONE);

                    linDy.setVisibility(View.VISIBLE);

                }
            } else {
                ToastUtils.showShort(tip + msg);
            }

        }

        if (tag == 3) {
            BeanaddPl beanaddPl = (BeanaddPl) obj;
            String msg = beanaddPl.getMsg();
            String tip = beanaddPl.getTip();

            // Success closes the dialog but leaves its text and stars in place for the next
            // opening.
            if (beanaddPl.getCode() == 10000) {
                ToastUtils.showShort(msg);

                alertDialog.cancel();

            } else {
                ToastUtils.showShort(tip + msg);
            }
        }

        if (tag == 4) {
            BeanDyyes beanDyyes = (BeanDyyes) obj;

            String msg = beanDyyes.getMsg();
            String tip = beanDyyes.getTip();

            // Switches to the subscribed row locally without fetching tag 2 again.
            if (beanDyyes.getCode() == 10000) {

                linDy.setVisibility(View.GONE);

                linYidy.setVisibility(View.VISIBLE);

            } else {
                ToastUtils.showShort(tip + msg);
            }
        }

        if (tag == 5) {
            BeanDyyes beanDyyes = (BeanDyyes) obj;

            String msg = beanDyyes.getMsg();
            String tip = beanDyyes.getTip();
            // 取消订阅

            if (beanDyyes.getCode() == 10000) {

                // Mirror of tag 4: back to the unsubscribed row.
                linDy.setVisibility(View.VISIBLE);

                linYidy.setVisibility(View.GONE);

            } else {
                ToastUtils.showShort(tip + msg);
            }
        }

        if (tag == 8) {

            // Ends the spinner started by btn_golive before login starts; loginLive's callbacks
            // dismiss it again when login finishes.
            dismissLoading();

            BeanLiveQX beanLivePv = (BeanLiveQX) obj;

            int code = beanLivePv.getCode();

            String msg = beanLivePv.getMsg();

            String tip = beanLivePv.getTip();

            if (code == 10001) {  // 直播权限

                BeanLiveQX.DataBean data = beanLivePv.getData();

                String channelId = data.getChannel_id();

                // A missing channel id stops here, before any login attempt.
                if (ObjectUtils.isEmpty(channelId)) { // 房间号

                    ToastUtils.showShort("直播房间号为空");

                    return;

                }

                loginLive(channelId);

            } else {

                ToastUtils.showShort(tip + msg);

            }

        }

        if (tag == 51) { // 房间登陆权限

            BeanLTtoken beanLTtoken = (BeanLTtoken) obj;

            int code = beanLTtoken.getCode();

            String msg = beanLTtoken.getMsg();

            String tip = beanLTtoken.getTip();

            if (code == 10001) { // 获取权限成功

                BeanLTtoken.DataBeanX data = beanLTtoken.getData();

                // Stored for loginLive; a failure leaves userType as it was and shows a long
                // toast.
                userType = data.getData().getUserType();

            } else {

                ToastUtils.showLong(tip + msg);

            }
        }

        if (tag == 6) {    // 获取用户信息

            BeanUserInfo beanUserInfo = (BeanUserInfo) obj;

            int code = beanUserInfo.getCode();

            // Any code other than 10001 is ignored without a toast.
            if (code == 10001) {   // 获取成功

                BeanUserInfo.DataBean dataBean = beanUserInfo.getData();

                if (ObjectUtils.isEmpty(dataBean)) return;

                headuser = dataBean.getHead_url();

                nameuser = dataBean.getUsername();

                phoneuser = dataBean.getPhone();

            }

        }

        if (tag == 11) { // 客服

            BeankefuPhone beankefuPhone = (BeankefuPhone) obj;

            int code = beankefuPhone.getCode();

            String msg = beankefuPhone.getMsg();

            // kefuPhone stays null if this fails, and showKefuDialog then receives null.
            if (code == 10001) {

                BeankefuPhone.DataBean data = beankefuPhone.getData();

                if (ObjectUtils.isEmpty(data)) return;

                // The customer service number shown in showKefuDialog is phone_three.
                kefuPhone = data.getPhone_three();

            } else {

                ToastUtils.showShort(msg + "");

            }

        }

    }

    /**
     * Single-button reminder whose positive button only dismisses it; the negative callback does
     * nothing.
     */
    private void dialogmills() {

        todialog = new CommonDialog(this);

        todialog.setMessage("您购买的课程即将到期,请及时续费。").setTitle("温馨提示").setIseditvisb(false).setSingle(true).setOnClickBottomListener(
                new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {

                        todialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {


                    }
                });


    }


    /**
     * Serves the pages of fragment_list: the item count is its size (2 or 3) and createFragment
     * returns the fragment already built in the tag 1 handler for that position.
     */
    private class ViewPagerAdapter extends FragmentStateAdapter {
        public ViewPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {

            return fragment_list.get(position).getFragment();
        }

        @Override
        public int getItemCount() {
            return fragment_list.size();
        }
    }

    @Override
    public void onError(int apiType, Throwable e) {

        // No message is shown and apiType is ignored; only the spinner is ended.
        dismissLoading();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes subscription and service time on every resume, e.g. after returning from the
        // purchase screen.
        presenter.getData(2, ApiConfig.GET_DYOTHER, courseids);
    }

    /**
     * Logs into the live SDK for channelId and, on success, opens the cloud-class screen with the
     * stored user data and the course fields filled by earlier replies.
     */
    private void loginLive(String channelId) {

        // Clears the floating player before a new live session starts.
        PLVFloatingPlayerManager.getInstance().clear();

        // Each stored value falls back to an empty string when missing, so login still runs with
        // blank credentials.
        String user_ids = SpUtil.getString("infouserid", "");

        String name = SpUtil.getString("infousername", "");

        String headurl = SpUtil.getString("headurl", "");

        String urlfx = SPUtils.getInstance().getString("url_fx", "");

        String newuserId = SpUtil.getString("plvuserid", "");
        String newappId = SpUtil.getString("plvappid", "");
        String newappSecret = SpUtil.getString("plvappSecret", "");

        // Login is asynchronous; both callbacks run later and dismiss the spinner.
        loginManager.loginLiveNew(newappId, newappSecret, newuserId, channelId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PLVLiveLoginResult result) {

                dismissLoading();

                // Registers the same user id, app id and secret used for login before the launch.
                PLVLiveChannelConfigFiller.setupAccount(newuserId, newappId, newappSecret);

                PLVLiveChannelType channelTypeNew = result.getChannelTypeNew();

                // Only channel types the cloud-class scene supports are launched; others get a
                // toast.
                if (PLVLiveScene.isCloudClassSceneSupportType(channelTypeNew)) {

                    // Course id goes as a string, e.g. 7 becomes "7"; ketittle and userType may
                    // still be null if their replies have not come back.
                    PLVLaunchResult plvLaunchResult = PLVLCCloudClassActivity.launchLive(LastxqActivity.this, channelId, channelTypeNew, user_ids, name, headurl, courseids + "", urlfx, ketittle, userType);

                    if (!plvLaunchResult.isSuccess()) {

                        ToastUtils.showShort(plvLaunchResult.getErrorMessage());

                    }

                } else {
                    ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                }

            }

            @Override
            public void onLoginFailed(String errorCode, Throwable error) {

                dismissLoading();

                ToastUtils.showShort(errorCode);

                // Calls error.getMessage(), so this path expects a non-null Throwable.
                PLVCommonLog.e(TAG, "loginLive onLoginFailed:" + error.getMessage());

            }
        });


    }


    /**
     * One handler for all bound clicks, switched on the view id.
     */
    @OnClick({R.id.btn_golive, R.id.but_pay, R.id.img_pl, R.id.lin_back, R.id.lin_dy, R.id.lin_yidy, R.id.linone})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.lin_back:

                finish();

                break;

            case R.id.lin_dy:

                // Action value 1 subscribes and its reply is handled under tag 4.
                presenter.getData(4, ApiConfig.GET_DYSTART, courseids, 1);

                break;

            case R.id.lin_yidy:

                // Action value 2 unsubscribes and its reply is handled under tag 5.
                presenter.getData(5, ApiConfig.GET_DYSTART, courseids, 2);

                break;

            case R.id.img_pl:

                alertDialog.show();

                break;

            case R.id.but_pay:

                Intent intent = new Intent(LastxqActivity.this, SwichTcActivity.class);
                intent.putExtra("courseids", courseids);
                startActivity(intent);

                break;

            case R.id.btn_golive:

                // The spinner is ended by the tag 8 reply or onError.
                showLoading();

                if (!ObjectUtils.isEmpty(courseids)) {

                    // Asks for live permission; the tag 8 reply hands the channel id to loginLive.
                    presenter.getData(8, 14, courseids);

                }

                break;

            case R.id.linone:

                // Passes whatever kefuPhone holds at tap time, null before the tag 11 reply.
                showKefuDialog(kefuPhone);

                break;

        }


    }

    /**
     * Customer service dialog with three actions: dial, copy, and a bottom popup for adding the
     * number to contacts. kenfuphonenum comes from kefuPhone, which stays null until the tag 11
     * response has arrived.
     */
    private void showKefuDialog(String kenfuphonenum) {

        View dialogView = LayoutInflater.from(this).inflate(R.layout.kefu_dialog, null, false);

        // A new full-screen-style dialog is built on every tap rather than reused.
        dialog1 = new AlertDialog.Builder(this, R.style.dialog_fullscreen).create();

        dialog1.setView(dialogView, 0, 0, 0, 0);

        TextView tv_one = dialogView.findViewById(R.id.tv_one);

        TextView tv_two = dialogView.findViewById(R.id.tv_two);

        TextView tv_three = dialogView.findViewById(R.id.tv_three);


        tv_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + kenfuphonenum));

                startActivity(intent);

            }
        });

        tv_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                // Copies the number as plain text under the label "Label".
                ClipData mClipData = ClipData.newPlainText("Label", kenfuphonenum);

                clipboard.setPrimaryClip(mClipData);

                ToastUtils.showShort("复制成功");

            }
        });

        tv_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closes the dialog first so the popup is the only layer on screen.
                dialog1.dismiss();

                PopupWindow popupWindow = new PopupWindow(LastxqActivity.this);

                View popupView = LayoutInflater.from(LastxqActivity.this).inflate(R.layout.kefu_popupwindow, null, false);

                TextView tv_new = popupView.findViewById(R.id.tv_new);
                TextView tv_old = popupView.findViewById(R.id.tv_old);
                TextView tv_qx = popupView.findViewById(R.id.tv_qx);


                tv_new.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Opens the contacts app's new-contact form with the number prefilled.
                        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION, ContactsContract.Contacts.CONTENT_URI);

                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, kenfuphonenum);

                        startActivity(intent);

                    }
                });

                tv_old.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Each setType call replaces the previous type and clears the data URI, so
                        // the intent leaves with RawContacts.CONTENT_ITEM_TYPE, no data URI and
                        // the phone extras marked as a work number.
                        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT, ContactsContract.Contacts.CONTENT_URI);
                        intent.setType("vnd.android.cursor.item/person");
                        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
                        intent.setType(ContactsContract.RawContacts.CONTENT_ITEM_TYPE);
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, kenfuphonenum);
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE,
                                ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                        startActivity(intent);

                    }
                });

                tv_qx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Dismissing runs poponDismissListener, which restores the window's alpha.
                        popupWindow.dismiss();


                    }
                });

                // The popup spans the full width and wraps its height.
                popupWindow.setContentView(popupView);

                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(true);
                // A background drawable is set so the outside-touch setting can dismiss the popup.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                //点哪个控件弹出来
                View anchor = getLayoutInflater().inflate(R.layout.activity_dingd_pay, null);

                //设置弹出位置
                popupWindow.showAtLocation(anchor, Gravity.BOTTOM
                        | Gravity.CENTER, 0, 0);
                //设置透明度
                backgroundAlpha(0.5f);
                //关闭事件
                popupWindow.setOnDismissListener(new poponDismissListener());

            }
        });

        // The dialog must be shown before its window is resized, or setLayout would not hold.
        // Width is four fifths of the screen, with integer division first: 1081 px gives 216 * 4 =
        // 864.
        dialog1.show();

        Window window = dialog1.getWindow();

        int screenWidth = ScreenUtils.getScreenWidth(this);

        window.setLayout(4 * (screenWidth / 5), ViewGroup.LayoutParams.WRAP_CONTENT);

    }


    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims the whole activity window; 0.5 while the popup is up, 1 again when it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Resets the activity's alpha to 1 whenever the support popup closes, however it was
     * dismissed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

}
