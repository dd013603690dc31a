/*
 * Shows a live course's home page. It starts with a service phone request, and each time the page
 * becomes visible it fetches the current live course; that course's id then drives follow-up
 * requests for course detail, subscription state and a user-type token. Every response comes back
 * through onRespose, which branches on the action number given to the presenter and fills shared
 * fields (id, ketittle, userType, phone_one) that the click handlers read later. The live button
 * requests a channel for the course, logs into the live SDK with stored account values and then
 * launches the cloud-class screen. The consult link opens a dialog to dial, copy or save the
 * service number.
 */
package com.lannorex.phoneapp.frag.newappfragment;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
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
import com.example.frame.base.BaseNetFragment;
import com.example.frame.interfaces.IConmmonView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.kongzue.dialog.v3.TipDialog;
import com.plv.foundationsdk.log.PLVCommonLog;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanDyOther;
import com.lannorex.phoneapp.bean.BeanDyyes;
import com.lannorex.phoneapp.bean.BeanKexqnew;
import com.lannorex.phoneapp.bean.BeanLTtoken;
import com.lannorex.phoneapp.bean.BeanLiveQX;
import com.lannorex.phoneapp.bean.BeanLivehome;
import com.lannorex.phoneapp.bean.BeankefuPhone;
import com.lannorex.phoneapp.bean.HomePageBean;
import com.lannorex.phoneapp.frag.lastxq.FirstFragment;
import com.lannorex.phoneapp.frag.lastxq.SecendFragment;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.ScreenUtils;
import com.lannorex.phoneapp.util.SpUtil;
import com.lannorex.phoneapp.util.StickHeadScrollView;
import com.lannorex.phoneapp.view.SwichTcActivity;

import java.util.ArrayList;
import java.util.List;

public class NewLiveFragment extends BaseNetFragment<ConmmonPresenter, FirstPageModel> implements IConmmonView {


    @BindView(R.id.img_pl)
    ImageView imgPl;
    @BindView(R.id.dateone)
    TextView dateone;
    @BindView(R.id.datetwo)
    TextView datetwo;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.but_pay)
    Button butPay;
    @BindView(R.id.lin_dy)
    LinearLayout linDy;
    @BindView(R.id.kenone)
    TextView kenone;
    @BindView(R.id.kentwo)
    TextView kentwo;
    @BindView(R.id.lin_yidy)
    LinearLayout linYidy;
    @BindView(R.id.lin_other)
    LinearLayout linOther;
    @BindView(R.id.linone)
    LinearLayout linone;
    @BindView(R.id.tv_zexun)
    TextView tvZexun;
    @BindView(R.id.btn_golive)
    Button btnGolive;


    private static final String TAG = "NewLivefragment";
    @BindView(R.id.ke_tab_layout)
    TabLayout keTabLayout;
    @BindView(R.id.ke_view_pager)
    ViewPager2 keViewPager;
    @BindView(R.id.rebotton)
    RelativeLayout rebotton;
    @BindView(R.id.sl)
    SwipeRefreshLayout sl;
    @BindView(R.id.sv)
    StickHeadScrollView sv;
    /**
     * Created in initView and used only by loginLive, so a live login is possible only after
     * initView has run.
     */
    private PLVSceneLoginManager loginManager;
    /**
     * Pages behind the tab pager. It is cleared and rebuilt on each successful action 2 response,
     * and both the adapter and the tab mediator read fragments and titles from it by position.
     */
    private List<HomePageBean> fragment_list;
    /**
     * Course id taken from the action 1 response. It stays 0 until that arrives, and it is sent
     * with actions 2, 3, 4, 5, 8 and 51 and with the pay intent.
     */
    private int id;
    private String phone_one;
    /**
     * Course name from the action 1 response, passed through to the live screen as its title.
     */
    private String ketittle;
    /**
     * Set only by a successful action 51 response. It is null if the live login succeeds before
     * that response has arrived.
     */
    private String userType;
    /**
     * Rounded-corner transform with radius 10, applied to the top image in both image branches of
     * action 2.
     */
    private RequestOptions options;
    /**
     * Kept as a field so that the third option's click handler inside the dialog can dismiss it.
     */
    private AlertDialog dialog;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);

    }

    @Override
    public void initView() {
        loginManager = new PLVSceneLoginManager();
        fragment_list = new ArrayList<>();
        // The stored "ischeckveision" flag, default false, hides the lin_other block. The same
        // flag later hides the live button and swaps the title, description and top image in
        // action 2.
        if (SPUtils.getInstance().getBoolean("ischeckveision", false)) {
            linOther.setVisibility(View.GONE);
        } else {
            linOther.setVisibility(View.VISIBLE);
        }
        // Pull-to-refresh sends no request. It only shows a toast and stops the spinner, so the
        // data is refreshed only through setUserVisibleHint.
        sl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ToastUtils.showShort("刷新完成");
                sl.setRefreshing(false);
            }
        });

        // The tab layout asks for focus before the tab layout and pager are both handed to the
        // sticky scroll view.
        keTabLayout.setFocusable(true);
        keTabLayout.setFocusableInTouchMode(true);
        keTabLayout.requestFocus();
        sv.resetHeight(keTabLayout, keViewPager);

        options = RequestOptions.bitmapTransform(new RoundedCorners(10));


    }

    @Override
    public void initData() {

        // Only the service phone (action 11) is requested here. The course data waits for
        // setUserVisibleHint, so phone_one can be ready before any course is known.
        mPresenter.getData(11, ApiConfig.GET_KEFUPHONE);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the fragment becomes visible, action 1 is sent again, and its success
        // re-sends actions 2, 3 and 51. The page therefore reloads on each show.
        if (isVisibleToUser) {
            mPresenter.getData(1, ApiConfig.GET_LIVEHOME);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_live;
    }

    @Nullable
    @Override
    public ConmmonPresenter getPresenter() {
        return new ConmmonPresenter();
    }

    @Nullable
    @Override
    public FirstPageModel getModel() {
        return new FirstPageModel();
    }

    /**
     * Dispatches on actionType; apiType is not read. Each block casts response to the bean that
     * matches the request sent with that action number. Data fetches treat code 10001 as success,
     * while subscribe and unsubscribe (actions 4 and 5) check 10000.
     */
    @Override
    public void onRespose(int actionType, int apiType, Object response) {
        if (actionType == 1) {
            BeanLivehome beanLivehome = (BeanLivehome) response;
            int code = beanLivehome.getCode();
            String msg = beanLivehome.getMsg();
            String tip = beanLivehome.getTip();
            if (code == 10001) {
                BeanLivehome.DataBean data = beanLivehome.getData();
                LogUtils.json(data);
                // Empty data shows a warning with the server message and returns before id is
                // overwritten, so the previous course id and its tabs stay in place.
                if (ObjectUtils.isEmpty(data)) {
                    TipDialog.show((AppCompatActivity) getContext(), msg, TipDialog.TYPE.WARNING);
                    return;
                }
                id = beanLivehome.getData().getId();
                ketittle = beanLivehome.getData().getName();
                // All three follow-ups use the id just stored. They are independent, so their
                // responses can arrive in any order, and action 2 may rebuild the tabs while
                // action 3 is still pending.
                mPresenter.getData(2, ApiConfig.GET_KEXQLISTNEW, id);
                mPresenter.getData(3, ApiConfig.GET_DYOTHER, id);
                // Action 51 uses the numeric api type 62 with the arguments 0 and id. The result
                // fills userType for the later live launch.
                mPresenter.getData(51, 62, 0, id);
            } else {
                TipDialog.show((AppCompatActivity) getContext(), msg, TipDialog.TYPE.WARNING);
            }
        }
        if (actionType == 51) {
            BeanLTtoken beanLTtoken = (BeanLTtoken) response;
            int code = beanLTtoken.getCode();
            String msg = beanLTtoken.getMsg();
            String tip = beanLTtoken.getTip();
            if (code == 10001) {
                // The user type sits two data levels deep in the token bean.
                userType = beanLTtoken.getData().getData().getUserType();
            } else {
                ToastUtils.showLong(tip + msg);
            }
        }

        // Action 11 fills phone_one, which is later handed to showKefuDialog. If the data is empty,
        // phone_one keeps its previous value.
        if (actionType == 11) {
            BeankefuPhone beankefuPhone = (BeankefuPhone) response;
            int code = beankefuPhone.getCode();
            String msg = beankefuPhone.getMsg();
            if (code == 10001) {
                BeankefuPhone.DataBean data = beankefuPhone.getData();
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                // Only the third phone field of the response is kept, and it is the number the
                // consult dialog uses.
                phone_one = data.getPhone_three();
            } else {
                ToastUtils.showShort("" + msg);
            }
        }

        if (actionType == 2) {
            BeanKexqnew beanKexqnew = (BeanKexqnew) response;

            String msg = beanKexqnew.getMsg();
            String tip = beanKexqnew.getTip();
            int code = beanKexqnew.getCode();


            if (code == 10001) {
                BeanKexqnew.DataBean data = beanKexqnew.getData();

                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                // The list is cleared before pages are added, so a repeat response does not
                // duplicate tabs.
                fragment_list.clear();
                //直播按钮
                BeanKexqnew.DataBean.CourseInfoButtonBean.LiveButtonBean live_button = data.getCourse_info_button().getLive_button();
                //购买按钮
                BeanKexqnew.DataBean.CourseInfoButtonBean.BuyButtonBean buy_button = data.getCourse_info_button().getBuy_button();
                BeanKexqnew.DataBean.TabMuluBean tab_mulu = data.getTab_mulu();
                // When ischeck is true, only the live button is hidden, and butPay keeps whatever
                // visibility it already had. The pay button shows only when the server's buy flag
                // and the stored "isshowbuy" flag (default false) are both true.
                boolean ischeck = SPUtils.getInstance().getBoolean("ischeckveision", false);
                boolean isbuy = SPUtils.getInstance().getBoolean("isshowbuy");
                if (ischeck) {
                    btnGolive.setVisibility(View.GONE);
                } else {
                    if (live_button.isIs_show()) {
                        btnGolive.setVisibility(View.VISIBLE);
                        String liveName = live_button.getName();
                        btnGolive.setText(liveName);
                    } else {
                        btnGolive.setVisibility(View.GONE);
                    }

                    if (buy_button.isIs_show() && isbuy) {
                        butPay.setVisibility(View.VISIBLE);
                        String name = buy_button.getName();
                        butPay.setText("" + name);
                    } else {
                        butPay.setVisibility(View.GONE);
                    }
                }

                // The server image is loaded only when ischeck is false. Otherwise a fixed remote
                // image is used, with the same placeholder, error drawable and rounded corners.
                String ard = data.getImg_info_arr().getArd();
                if (!ischeck) {
                    Glide.with(this).load(ard).placeholder(R.drawable.errimg).error(R.drawable.errimg).apply(options).into(imgTop);
                } else {
                    Glide.with(this).load("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.jj20.com%2Fup%2Fallimg%2F1114%2F022221105922%2F210222105922-4-1200.jpg&refer=http%3A%2F%2Fimg.jj20.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1657700699&t=3b2ca4f7ed829441b34ab52a9cc122aa").placeholder(R.drawable.errimg).error(R.drawable.errimg).apply(options).into(imgTop);
                }

                //tab列表



                String mulutitle;
                // When the catalog tab is enabled, two pages are built: an intro page titled "简介"
                // and a catalog page titled with the server name, each given the course id under
                // "courseids". When it is disabled, only the intro page is built.
                if (tab_mulu.isIs_show()) {
                    mulutitle = tab_mulu.getName();
                    FirstFragment firstFragment = new FirstFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("courseids", id);
                    firstFragment.setArguments(bundle1);
                    fragment_list.add(new HomePageBean(firstFragment, "简介"));

                    SecendFragment secendFragment = new SecendFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("courseids", id);
                    secendFragment.setArguments(bundle);
                    fragment_list.add(new HomePageBean(secendFragment, mulutitle));

                    // A new adapter is built on each response, on the activity's fragment manager,
                    // and it reads fragment_list, which was filled just above.
                    ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getActivity().getSupportFragmentManager(), new Lifecycle() {
                        @Override
                        public void addObserver(@NonNull LifecycleObserver observer) {

                        }

                        @Nullable
                        @Override
                        public State getCurrentState() {
                            return null;
                        }

                        @Override
                        public void removeObserver(@NonNull LifecycleObserver observer) {

                        }
                    });
                    keViewPager.setAdapter(viewPagerAdapter);
                    // The pager opens on index 1, the catalog page, and not on the intro page.
                    keViewPager.setCurrentItem(1);
                    // Each tab takes its text from the matching fragment_list entry. For example,
                    // position 0 gives "简介" and position 1 gives the tab_mulu name.
                    new TabLayoutMediator(keTabLayout, keViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                        @Override
                        public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                            tab.setText("" + fragment_list.get(position).getTitle());
                        }
                    }).attach();
                } else {
                    FirstFragment firstFragment = new FirstFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("courseids", id);
                    firstFragment.setArguments(bundle1);
                    fragment_list.add(new HomePageBean(firstFragment, "简介"));


                    ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getActivity().getSupportFragmentManager(), new Lifecycle() {
                        @Override
                        public void addObserver(@NonNull LifecycleObserver observer) {

                        }

                        @Nullable
                        @Override
                        public State getCurrentState() {
                            return null;
                        }

                        @Override
                        public void removeObserver(@NonNull LifecycleObserver observer) {

                        }
                    });
                    keViewPager.setAdapter(viewPagerAdapter);
                    // This is the same mediator wiring as in the two-page case, but with a single
                    // page and no setCurrentItem, so the pager opens on the intro.
                    new TabLayoutMediator(keTabLayout, keViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                        @Override
                        public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                            tab.setText("" + fragment_list.get(position).getTitle());
                        }
                    }).attach();
                }

                // With ischeck set, both the name and the content show the fixed text "掌上节目" in
                // place of the server's name and description.
                if (ischeck) {
                    textName.setText("掌上节目");
                    textContent.setText("掌上节目");
                } else {
                    String name = data.getName();
                    textName.setText(name);
                    String desc = data.getDesc();
                    textContent.setText(desc);
                }

                // The price string is shown as given, with no formatting.
                String price = data.getPrice();
                kentwo.setText(price);
            } else {
                ToastUtils.showShort(tip + msg);
            }
        }

        // Action 3 gives the subscription state. datetwo gets the service time, and exactly one of
        // the two subscribe layouts is visible: linYidy when subscribed, linDy otherwise.
        if (actionType == 3) {
            BeanDyOther beanDyOther = (BeanDyOther) response;
            String msg = beanDyOther.getMsg();
            String tip = beanDyOther.getTip();
            int code = beanDyOther.getCode();
            if (code == 10001) {
                Log.e("wxx", "走了请求接口");
                BeanDyOther.DataBean data = beanDyOther.getData();
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                int subscribe_number = data.getSubscribe_number();
                boolean is_subscribe = data.isIs_subscribe();
                String service_time = data.getService_time();
                datetwo.setText(service_time);

                if (is_subscribe) {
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

        // Action 4 is the subscribe request sent from linDy with flag 1. On 10000 the layouts flip
        // to the subscribed state without fetching action 3 again.
        if (actionType == 4) {
            BeanDyyes beanDyyes = (BeanDyyes) response;
            String msg = beanDyyes.getMsg();
            String tip = beanDyyes.getTip();
            int code = beanDyyes.getCode();
            if (code == 10000) {
                linDy.setVisibility(View.GONE);
                linYidy.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showShort(tip + msg);
            }
        }
        // Action 5 is the unsubscribe request sent from linYidy with flag 2. On 10000 it flips
        // back to showing linDy.
        if (actionType == 5) {
            BeanDyyes beanDyyes = (BeanDyyes) response;
            String msg = beanDyyes.getMsg();
            String tip = beanDyyes.getTip();
            int code = beanDyyes.getCode();
            if (code == 10000) {
                linDy.setVisibility(View.VISIBLE);
                linYidy.setVisibility(View.GONE);
            } else {
                ToastUtils.showShort(tip + msg);
            }
        }

        // The loading from the live button is dismissed first, because this response either ends
        // the flow or moves to loginLive, which has its own callbacks.
        if (actionType == 8) {
            dismissLoading();
            BeanLiveQX beanLiveQX = (BeanLiveQX) response;
            int code = beanLiveQX.getCode();
            String msg = beanLiveQX.getMsg();
            String tip = beanLiveQX.getTip();
            if (code == 10001) {
                String channelId = beanLiveQX.getData().getChannel_id();
                // An empty channel id stops the flow with a toast, and no login is tried.
                if (ObjectUtils.isEmpty(channelId)) {
                    ToastUtils.showShort("直播房间号为空");
                    return;
                }
                loginLive(channelId);
            } else {
                ToastUtils.showShort(tip + msg);
            }

        }
    }


    /***
     * 直播房间登录
     */
    private void loginLive(String channelId) {
        // 清空悬浮窗
        PLVFloatingPlayerManager.getInstance().clear();

        // 登录


        String user_ids = SpUtil.getString("infouserid", "");
        String name = SpUtil.getString("infousername", "");
        String headurl = SpUtil.getString("headurl", "");

        String newuserId = SpUtil.getString("plvuserid", "");
        String newappId = SpUtil.getString("plvappid", "");
        String newappSecret = SpUtil.getString("plvappSecret", "");
        // The share URL comes from the other preferences store (SPUtils), unlike the values above,
        // which come from SpUtil.
        String urlfx = SPUtils.getInstance().getString("url_fx", "");
        loginManager.loginLiveNew(newappId, newappSecret,newuserId, channelId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginSuccess(final PLVLiveLoginResult result) {
                dismissLoading();
                // The account is registered with the SDK config using the same three values that
                // were used for login, before any screen is launched.
                PLVLiveChannelConfigFiller.setupAccount(newuserId, newappId, newappSecret);
                PLVLiveChannelType channelType = result.getChannelTypeNew();
                // The screen is launched only for channel types that the cloud-class scene
                // supports; other types get a toast. The launch carries the course id as a string,
                // the share URL, the course title and userType, which may still be null.
                if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                    PLVLaunchResult launchResult = PLVLCCloudClassActivity.launchLive(getActivity(), channelId, channelType, user_ids, name, headurl, id + "", urlfx, ketittle, userType);
                    if (!launchResult.isSuccess()) {
                        ToastUtils.showShort(launchResult.getErrorMessage());
                    }
                }
                else {
                    ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                }
            }

            @Override
            public void onLoginFailed(String errorMessage, Throwable error) {
                // The loading is dismissed on failure too, so the spinner clears whichever way the
                // login ends.
                dismissLoading();
                ToastUtils.showShort(errorMessage);
                PLVCommonLog.e(TAG, "loginLive onLoginFailed:" + error.getMessage());
            }
        });
    }

    /**
     * Builds a full-screen-styled dialog with three actions on the given number: dial, copy, or
     * open a popup to save it as a new or existing contact. The number is captured once, so the
     * handlers use the value passed at the time the dialog opens.
     */
    private void showKefuDialog(final String kefuphonenum) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.kefu_dialog, null, false);
        dialog = new AlertDialog.Builder(getActivity(), R.style.dialog_fullscreen).create();
        dialog.setView(inflate, 0, 0, 0, 0);


        TextView tv_one = inflate.findViewById(R.id.tv_one);
        TextView tv_two = inflate.findViewById(R.id.tv_two);
        TextView tv_three = inflate.findViewById(R.id.tv_three);

        tv_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in. It does not place
                // the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + kefuphonenum));
                startActivity(intent);
            }
        });

        tv_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the number as plain text to the system clipboard and confirms with a
                // toast.
                ClipboardManager myClipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("Label", kefuphonenum);
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showShort("复制成功");
            }
        });

        tv_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the contact popup opens, so the two never show
                // together.
                dialog.dismiss();

                PopupWindow window = new PopupWindow(getActivity());
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.kefu_popupwindow, null, false);
                TextView tv_new = inflate.findViewById(R.id.tv_new);
                TextView tv_old = inflate.findViewById(R.id.tv_old);
                TextView tv_qx = inflate.findViewById(R.id.tv_qx);

                tv_new.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 创建Intent
                        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                        // 将号码放入intent中
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, kefuphonenum);

                        // 启动intent
                        startActivity(intent);
                    }
                });


                tv_old.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each setType call replaces the type set before it, so only the
                        // raw_contact type stays on the intent. The number is added as a work
                        // phone.
                        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT, ContactsContract.Contacts.CONTENT_URI);
                        intent.setType("vnd.android.cursor.item/person");
                        intent.setType("vnd.android.cursor.item/contact");
                        intent.setType("vnd.android.cursor.item/raw_contact");
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, kefuphonenum);
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                        startActivity(intent);
                    }
                });


                // Cancel only closes the popup, and the dismiss listener below then restores the
                // background.
                tv_qx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                    }
                });


                // The popup spans the full width with height fitting its content. Outside touches
                // close it, with a background drawable set on the window.
                window.setContentView(inflate);
                window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setTouchable(true);
                window.setOutsideTouchable(true);
                window.setBackgroundDrawable(new BitmapDrawable());
                // The popup is shown at the bottom centre, and the activity window is dimmed to
                // alpha 0.5. The dismiss listener puts it back to 1 however the popup is closed.
                window.showAtLocation(getLayoutInflater().inflate(R.layout.activity_dingd_pay, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                backgroundAlpha(0.5f);
                window.setOnDismissListener(new poponDismissListener());



            }
        });


        dialog.show();

        // The width is set after show() so that the dialog window exists. Division comes first, so
        // a 1080 px screen gives 1080 / 5 * 4 = 864 px, and 1082 px also gives 864.
        Window window = dialog.getWindow();
        int screenWidth = ScreenUtils.getScreenWidth(getActivity());
        window.setLayout(screenWidth / 5 * 4, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Undoes the dimming from the contact popup when it closes for any reason.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);

        }
    }

    /**
     * Sets the alpha of the whole activity window, in the range 0.0 to 1.0. The popup uses 0.5 to
     * dim and 1 to restore.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Routes the bound clicks. Live, subscribe and unsubscribe go through the presenter with the
     * current id; pay and consult open screens directly.
     */
    @OnClick({R.id.btn_golive, R.id.but_pay, R.id.lin_yidy, R.id.lin_dy, R.id.tv_zexun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_golive:
                if (!ObjectUtils.isEmpty(id)) {
                    showLoading();
                    // Action 8 fetches the live channel for the current course. The loading shown
                    // here is cleared by the action 8 response, by onError or by the login callbacks.
                    mPresenter.getData(8, 14, id);
                } else {
                    ToastUtils.showLong("参数为空");
                }
                break;
            case R.id.but_pay:
                // Opens the package screen with the course id under "courseids", the same key the
                // tab pages receive.
                Intent intent = new Intent(getActivity(), SwichTcActivity.class);
                intent.putExtra("courseids", id);
                startActivity(intent);
                break;
            case R.id.lin_dy:
                // Subscribe and unsubscribe share one API and differ only in the flag, 1 or 2, and
                // in the action number that handles the reply.
                mPresenter.getData(4, ApiConfig.GET_DYSTART, id, 1);
                break;
            case R.id.lin_yidy:
                mPresenter.getData(5, ApiConfig.GET_DYSTART, id, 2);
                break;
            case R.id.tv_zexun:
                 // phone_one is null if action 11 has not yet succeeded, and it is passed to the
                 // dialog as is.
                 showKefuDialog(phone_one);
               break;
        }
    }

    /**
     * Any failed request, whatever its apiType, clears the loading and shows one generic toast.
     * The state of the page is left unchanged.
     */
    @Override
    public void onError(int apiType, Throwable e) {
        dismissLoading();
        ToastUtils.showShort("网络请求失败");
    }

    /**
     * Serves pages straight from fragment_list. createFragment returns the instance already built
     * in action 2, not a new one, and the item count follows the list size.
     */
    private class ViewPagerAdapter extends FragmentStateAdapter {

        public ViewPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        /*ViewPage Item展示fragment*/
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
}
