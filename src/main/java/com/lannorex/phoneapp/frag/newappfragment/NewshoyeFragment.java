/*
 * Builds a home screen from server data: a banner, an icon grid, a notice list, teacher cards,
 * course tabs and a horizontal strip that scrolls by itself; it also lets the server show or hide
 * each section and open a live room. initData sends numbered requests through the presenter, and
 * onRespose handles each result by its request type. The type 6 result sets which sections are
 * visible and can start two more jobs: a separate fetch for the strip and the type 21 live
 * request. The strip text is read on a worker thread and passed to the main thread through
 * handler, while a Timer and MyHandler move the strip every six seconds unless the user is
 * dragging it. The banner, icon and notice click handlers use similar jump-type numbers, and each
 * sends a user with no stored token to the login screen.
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
import android.os.Handler;
import android.os.Message;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyv.livecloudclass.scenes.ToastliveActivity;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetFragment;
import com.example.frame.interfaces.IConmmonView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.TipDialog;
import com.plv.foundationsdk.log.PLVCommonLog;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.HomeGgAdapter;
import com.lannorex.phoneapp.adapter.HomeiconAdapter;
import com.lannorex.phoneapp.adapter.NewhometeaAdapter;
import com.lannorex.phoneapp.adapter.TopzhishuAdapter;
import com.lannorex.phoneapp.base.MyApplication;
import com.lannorex.phoneapp.bean.BeanBanner;
import com.lannorex.phoneapp.bean.BeanHomeicon;
import com.lannorex.phoneapp.bean.BeanHomemoudle;
import com.lannorex.phoneapp.bean.BeanLiveQX;
import com.lannorex.phoneapp.bean.BeanTeacherList;
import com.lannorex.phoneapp.bean.BeanUrl;
import com.lannorex.phoneapp.bean.BeankefuPhone;
import com.lannorex.phoneapp.bean.Beantabenter;
import com.lannorex.phoneapp.bean.Beantiaomini;
import com.lannorex.phoneapp.bean.HomePageBean;
import com.lannorex.phoneapp.frag.hometabfragment.TaboneFragment;
import com.lannorex.phoneapp.frag.hometabfragment.TabtwoFragment;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.ClipBoardUtil;
import com.lannorex.phoneapp.util.PagingScrollHelper;
import com.lannorex.phoneapp.util.ScreenUtils;
import com.lannorex.phoneapp.util.ScrollSpeedLinearLayoutManger;
import com.lannorex.phoneapp.util.SpUtil;
import com.lannorex.phoneapp.util.SpacesItemDecoration;
import com.lannorex.phoneapp.view.AllTeacherActivity;
import com.lannorex.phoneapp.view.JpjiemuActivity;
import com.lannorex.phoneapp.view.LastxqActivity;
import com.lannorex.phoneapp.view.MoreWebviewActivity;
import com.lannorex.phoneapp.view.NewOtherLoginActivity;
import com.lannorex.phoneapp.view.NewXqActivity;
import com.lannorex.phoneapp.view.NewZxvideoActivity;
import com.lannorex.phoneapp.view.SwichTcActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

/**
 * getPresenter and getModel supply the presenter and model for BaseNetFragment. As an IConmmonView
 * the fragment gets each result in onRespose, tagged with the request type that was passed to
 * mPresenter.getData, and gets failures in onError.
 */
public class NewshoyeFragment extends BaseNetFragment<ConmmonPresenter, FirstPageModel> implements IConmmonView {
    /**
     * Log tag used only when the live login fails.
     */
    private static final String TAG = "NewshouyeFragment";
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.tea_recyclerview)
    RecyclerView teaRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recy_top)
    RecyclerView recyTop;
    @BindView(R.id.img_alltea)
    ImageView imgAlltea;
    @BindView(R.id.ke_tab_layout)
    TabLayout keTabLayout;
    @BindView(R.id.ke_view_pager)
    ViewPager2 keViewPager;
    @BindView(R.id.recy_homeicon)
    RecyclerView recyHomeicon;
    @BindView(R.id.gug_recyclerview)
    RecyclerView gugRecyclerview;
    @BindView(R.id.btn_zd)
    Button btnZd;
    /**
     * The top button reads the CoordinatorLayout behavior of appbar to open the collapsing header
     * again.
     */
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    /**
     * Holds the banner items. The same list goes to setDatas and is read by the banner click
     * listener, so a click position points at the item shown. The type 0 response replaces the
     * whole list.
     */
    private List<BeanBanner.DataBean> databnr = new ArrayList<>();
    /**
     * Tab pages and their titles, rebuilt from scratch on each type 4 response. ViewPagerAdapter
     * and the tab mediator both read it by position.
     */
    private List<HomePageBean> fragment_list = new ArrayList<>();
    private TopzhishuAdapter topzhishuAdapter;
    private String kefuphone1 = "";
    /**
     * Kept in a field so the third option's click handler can close it before opening the bottom
     * popup.
     */
    private AlertDialog dialog;
    /**
     * Address of the strip data, read from the extra of module entry id 1 in the type 6 response
     * and fetched by sendRequestWithHttpURLConnection.
     */
    private String urlzhishu;
    /**
     * The strip payload last parsed by handler; each fetch replaces it.
     */
    private JSONArray jsonArray;
    /**
     * The number offered by the service dialog (icon jump 11). It is set from phone_three in the
     * type 11 response and stays null until that response has been handled.
     */
    private String servicephone;
    private HomeiconAdapter homeiconAdapter;
    /**
     * The last tab-1 page and the last page of any other tab value built by the type 4 response.
     * The top button calls their scroll-to-top methods; when several tabs share one kind, only the
     * last one built is reached.
     */
    private TaboneFragment taboneFragment;
    private TabtwoFragment tabtwoFragment;
    /**
     * Read from SPUtils in initView. When it is true, the type 0 response shows two fixed banner
     * entries instead of the server list.
     */
    private boolean ischeckveision;
    /**
     * Course id parsed from the module 21 extra. It is passed to the live screen when a later type
     * 21 response leads to a login.
     */
    private int zhiboid;
    /**
     * Comes from the same module 21 extra and goes unchanged into the live launch call.
     */
    private String show_long;
    /**
     * Share address from the type 11 response, also saved under url_fx.
     */
    private String share_url;

    /************************ 无缝滚动 ************************/
    private static final int CHANGE_ITEM = 0x01;
    /**
     * Position the strip scrolls to next. MyHandler adds 3 before every scroll, so starting from 2
     * the first tick scrolls to 5, then 8, then 11.
     */
    private int cnt = 2;
    //手动滑动标记
    private boolean isSlidingByHand = false;
    //自动滑动标记
    private boolean isSlidingAuto = true;
    /**
     * Created in initView, so it runs on the looper of that thread. Both the timer task and the
     * strip's scroll listener post to it, which means every strip scroll runs on that thread.
     */
    private MyHandler myHandler;
    /**
     * Auto-scroll timer for the strip, created in initView and cancelled by stopTimer in
     * onDestroy.
     */
    private Timer timer; //定时器
    /**
     * Icon entries. The type 5 response replaces them, and an icon click reads them by position.
     */
    private List<BeanHomeicon.DataBean> dataicon = new ArrayList<>();
    private HomeGgAdapter homeGgAdapter;
    /**
     * Notice entries. The type 15 response replaces them, and the click listener reads the field
     * when the click happens.
     */
    private List<BeanBanner.DataBean> gglist = new ArrayList<>();
    private PagingScrollHelper scrollHelper;
    /************************ 无缝滚动 ************************/


    public static final int SHOW_RESPONSE = 0;
    /**
     * Created in onCreateView and released in onStop. loginLive uses it to sign in to the live
     * room.
     */
    private PLVSceneLoginManager loginManager;
    /**
     * Holds 0 until the first live login callback arrives after initView. Either callback then
     * sets it to 1, so only the first successful login opens the live screen.
     */
    private int toastcount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getLayoutId; this override only adds the live login manager.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //登录
        loginManager = new PLVSceneLoginManager();

        return view;
    }

    /**
     * Reads the clipboard text. When the text is longer than five characters and starts with the
     * five-character prefix checked below, the part after the prefix is saved under fenxid in
     * SPUtils. Example: the prefix followed by 123 saves 123. The prefix alone saves nothing,
     * because the length must be greater than five.
     */
    private void getClipboardData() {
        // Posting to the decor view moves the clipboard read into a later main-thread message
        // instead of running it inside onResume.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                //获取剪贴板内容
                String clipboardData = ClipBoardUtil.paste();
                Log.e("wxx", "剪贴板内容:" + clipboardData);
                if (clipboardData.length() > 5) {
                    String prefix = clipboardData.substring(0, 5);
                    if ("wzyqm".equals(prefix)) {
                        String fenxid = clipboardData.substring(5, clipboardData.length());
                        Log.e("wxx", "剪贴板内容two:" + fenxid);
                        SPUtils.getInstance().put("fenxid", fenxid);
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so text copied in another app is checked each time this screen
        // comes back to the foreground.
        getClipboardData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the live login manager that onCreateView created; loginLive uses this same
        // instance.
        loginManager.destroy();
    }

    @Override
    public void initView() {
        // Read once per view setup. A later change to the stored flag has an effect only when
        // initView runs again.
        ischeckveision = SPUtils.getInstance().getBoolean("ischeckveision", false);
        // Reset here so the first live login after a rebuilt view can open the live screen again.
        toastcount = 0;
        // Spacing decorations are added once per view setup; adding them again to the same
        // RecyclerView would stack the spacing.
        teaRecyclerview.addItemDecoration(new SpacesItemDecoration(15));
        recyHomeicon.addItemDecoration(new SpacesItemDecoration(15));
        gugRecyclerview.addItemDecoration(new SpacesItemDecoration(15));
        recyTop.addItemDecoration(new SpacesItemDecoration(5));
        keTabLayout.setFocusable(true);
        keTabLayout.setFocusableInTouchMode(true);
        keTabLayout.requestFocus();
        // A new Timer for every view setup; stopTimer cancels it in onDestroy.
        timer = new Timer();
        /************************ 无缝滚动 ************************/
        myHandler = new MyHandler(this);
        /************************ 无缝滚动 ************************/
        useBanner();
        /************************ 无缝滚动 ************************/
        initListener();
        // A slow horizontal manager makes each automatic step a gradual glide. The
        // LinearSnapHelper below then settles the item nearest the centre in the middle after a
        // fling or scroll.
        ScrollSpeedLinearLayoutManger linearLayoutManger = new ScrollSpeedLinearLayoutManger(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManger.setSpeedSlow();
        recyTop.setLayoutManager(linearLayoutManger);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(recyTop);
        //定时器无限循环,设置定时器执行的任务
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isSlidingAuto) {
                    myHandler.sendEmptyMessage(CHANGE_ITEM);
                }
            }
        }, 6000, 6000);
        /************************ 无缝滚动 ************************/
        homeiconAdapter = new HomeiconAdapter(getActivity(), dataicon);
        recyHomeicon.setAdapter(homeiconAdapter);
        //滚动通告
        homeGgAdapter = new HomeGgAdapter(getActivity(), gglist);
        // Notices are laid out in a vertical list.
        gugRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        gugRecyclerview.setAdapter(homeGgAdapter);
        //置顶
        btnZd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab page that was built is scrolled to its top. A field stays null until
                // the type 4 response has made that kind of page.
                if(taboneFragment!=null){
                    taboneFragment.ontoplist();
                }
                if(tabtwoFragment!=null){
                    tabtwoFragment.ontoplistx();
                }
                // In a collapsed AppBarLayout the behavior offset is negative, for example -300,
                // and a fully open bar has offset 0. Setting the offset back to 0 shows the whole
                // header again.
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();
                CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    //获取滚动的距离
                    int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                    //判断滚动的距离是否为0,0即完全展开了,无需设置
                    if (topAndBottomOffset != 0) {
                        //此处是处理完全关闭的情况
                        topAndBottomOffset = 0;
                        appBarLayoutBehavior.setTopAndBottomOffset(topAndBottomOffset);
                    }
                }
            }
        });

    }


    /**
     * Bound to the looper of the thread that constructs the fragment, so messages are handled
     * there. The fetch thread posts its text here because views may only be touched on the main
     * thread. Each response builds a new TopzhishuAdapter from the parsed array; one that comes
     * after the view is gone is dropped.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_RESPONSE:
                    String text = (String) msg.obj;
                    byte[] arraybyte = text.getBytes();
                    //讲字节转为json数组
                    jsonArray = ConvertUtils.bytes2JSONArray(arraybyte);
                    if (jsonArray == null || recyTop == null) {
                        break;
                    }
                    topzhishuAdapter = new TopzhishuAdapter(getActivity(), jsonArray);
                    recyTop.setAdapter(topzhishuAdapter);
                    topzhishuAdapter.setJsonArray(jsonArray);
                    topzhishuAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    private void initListener() {
        // Switches the strip between automatic and manual mode. A drag stops the timer ticks. When
        // the strip comes to rest, MyHandler gets the first visible position and continues
        // automatic scrolling from there.
        recyTop.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Worked out for every state change but used only when the strip comes to rest.
                int firstPos = layoutManager.findFirstVisibleItemPosition();
                switch (newState) {
                    //停止滚动
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Only a rest that follows a drag sends a message. A rest after an
                        // automatic scroll does nothing, because the timer already drives the next
                        // step.
                        if (isSlidingByHand) {
                            Message message = myHandler.obtainMessage();
                            message.arg1 = firstPos;
                            message.what = CHANGE_ITEM;
                            myHandler.sendMessage(message);
                        }
                        break;
                    //拖动
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        isSlidingByHand = true;
                        isSlidingAuto = false;
                        break;
                    //惯性滑动
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // Settling that follows a drag keeps automatic mode off. Settling that
                        // comes from the handler's own smooth scroll turns it back on.
                        if (isSlidingByHand) {
                            isSlidingAuto = false;
                        } else {
                            isSlidingAuto = true;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 每5秒执行一次的轮询
     */
    Timer timertop = new Timer();

    public void scheduleTimeout() {
        timertop.schedule(timeoutTask, 5 * 1000, 5 * 1000);
    }

    private TimerTask timeoutTask = new TimerTask() {
        @Override
        public void run() {
        }
    };


    /**
     * After cancel the timer posts no more CHANGE_ITEM messages. The field is set to null, and cnt
     * is reset to 0.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        cnt = 0;

    }

    /**
     * Opens a dialog with three options for the given number: dial it, copy it, or add it to the
     * contacts through a bottom popup. icon jump 11 calls it with servicephone.
     */
    private void showKefuDialog(String kefuphonenum) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.kefu_dialog, null, false);
        // Uses the full-screen dialog style, and setView is given zero spacing so the layout fills
        // the dialog. Its width is set after show, further down.
        dialog = new AlertDialog.Builder(getActivity(), R.style.dialog_fullscreen).create();
        dialog.setView(dialogView, 0, 0, 0, 0);
        TextView tvOne = dialogView.findViewById(R.id.tv_one);
        TextView tvTwo = dialogView.findViewById(R.id.tv_two);
        TextView tvThree = dialogView.findViewById(R.id.tv_three);
        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number already entered; the user still has
                // to start the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + kefuphonenum));
                startActivity(intent);
            }
        });
        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", kefuphonenum);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                // The label passed to ClipData is only a description; the pasted text is the
                // number itself.
                ToastUtils.showShort("复制成功");
            }
        });
        tvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed first so the popup does not appear behind or on top of it.
                dialog.dismiss();
                //popupwindow
                PopupWindow popupWindow = new PopupWindow(getActivity());
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.kefu_popupwindow, null, false);
                TextView tvNewlink = inflate.findViewById(R.id.tv_new);
                TextView tvOldlink = inflate.findViewById(R.id.tv_old);
                TextView tvQx = inflate.findViewById(R.id.tv_qx);
                tvNewlink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ACTION_INSERT on the contacts URI opens a form for a new contact with
                        // the phone field already filled.
                        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                        //向intent设置联系人电话的key:phone   value：值
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, kefuphonenum);
                        startActivity(intent);

                    }
                });
                tvOldlink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ACTION_INSERT_OR_EDIT lets the user choose an existing contact or make a
                        // new one. setType replaces any earlier type, so only the last of the
                        // three calls below takes effect.
                        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT, ContactsContract.Contacts.CONTENT_URI);
                        intent.setType("vnd.android.cursor.item/person");
                        intent.setType("vnd.android.cursor.item/contact");
                        intent.setType("vnd.android.cursor.item/raw_contact");
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, kefuphonenum);
                        // The number is saved as a work phone.
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                        startActivity(intent);
                    }
                });
                tvQx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
                popupWindow.setContentView(inflate);
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                //设置PopupWindow的高
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                //设置PopupWindow为可点击
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(true);
                // A background drawable is set so that touches outside the popup can close it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                // Shown full width and docked to the bottom centre of the screen.
                popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.fragment_newshoye, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                //设置背景阴影
                backgroundAlpha(0.5f);
                popupWindow.setOnDismissListener(new poponDismissListener());

            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        // Sets the dialog width to four fifths of the screen. Dividing first drops the remainder,
        // for example 1081 / 5 = 216, and 216 * 4 = 864 pixels.
        int screenWidth = ScreenUtils.getScreenWidth(getActivity()) / 5 * 4;
        window.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    //设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity's whole window, from 0.0 (clear) to 1.0 (opaque); both
        // the dimming and the undo go through here.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Brings the window back to alpha 1 when the service popup closes, whether it closed by an
     * outside touch or through the cancel option.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {//设置背景为不透明
            backgroundAlpha(1f);
        }
    }

    @Override
    public void initData() {
        Log.e("wxx", "获取的token是否为空:" + ObjectUtils.isEmpty(SpUtil.getString("token", "")));
        // The same banner endpoint is called twice with different trailing arguments. Only the
        // request type tells the results apart: 0 fills the banner and 15 fills the notice list.
        mPresenter.getData(0, ApiConfig.POST_Banner, 0, 1);
        mPresenter.getData(15, ApiConfig.POST_Banner, 0, 5);
        mPresenter.getData(5, ApiConfig.GET_ICONENTER);
        mPresenter.getData(3, ApiConfig.GET_TEACHERLIST);
        mPresenter.getData(4, ApiConfig.GET_TABENTER);
        mPresenter.getData(6, ApiConfig.GET_HOMEMOKUAI);
        mPresenter.getData(11, ApiConfig.GET_KEFUPHONE);
        // The refresh spinner stops when the type 3 response or onError arrives; the other refresh
        // responses do not stop it.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //顶部banner轮播数据接口
                mPresenter.getData(0, ApiConfig.POST_Banner, 0, 1);
                //置顶四项数据
                mPresenter.getData(15, ApiConfig.POST_Banner, 0, 5);
                mPresenter.getData(5, ApiConfig.GET_ICONENTER);
                //老师评价
                mPresenter.getData(3, ApiConfig.GET_TEACHERLIST);
                //课程tab展示
                mPresenter.getData(4, ApiConfig.GET_TABENTER);

            }
        });
    }

    @Override
    public int getLayoutId() {
        // The base class inflates this layout; the bound views come from it.
        return R.layout.fragment_newshoye;

    }

    @Override
    public ConmmonPresenter getPresenter() {
        // A new presenter and model are made each time the base class asks.
        return new ConmmonPresenter();
    }

    @Override
    public FirstPageModel getModel() {
        return new FirstPageModel();
    }

    @Override
    public void onRespose(int requestType, int apiType, Object response) {
        // Type 6 lists the home sections. Each entry gives a section id and ard, where 1 shows the
        // section and 2 hides it. Any other pair matches no branch and leaves the section as it
        // was.
        if (requestType == 6) {
            BeanHomemoudle beanHomemoudle = (BeanHomemoudle) response;
            int code = beanHomemoudle.getCode();
            String msg = beanHomemoudle.getMsg();
            if (code == 10001) {
                List<BeanHomemoudle.DataBean> data = beanHomemoudle.getData();
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                for (int i = 0; i < data.size(); i++) {
                    //类型
                    int id = data.get(i).getId();
                    //是否显示
                    int ard = data.get(i).getArd();
                    if (id == 1 && ard == 1) {
                        //置顶列表
                        String extra = data.get(i).getExtra();
                        // An empty extra skips this entry; the entries after it are still applied.
                        if (ObjectUtils.isEmpty(extra)) {
                            continue;
                        }
                        // The extra holds JSON that is read into BeanUrl. Its url is fetched on a
                        // worker thread, and handler fills the strip later. The strip is made
                        // visible before its data arrives.
                        Gson gson = new Gson();
                        //对象
                        BeanUrl beanUrl = gson.fromJson(extra, BeanUrl.class);
                        urlzhishu = beanUrl.getUrl();
                        //请求推荐置顶接口
                        sendRequestWithHttpURLConnection(urlzhishu);
                        recyTop.setVisibility(View.VISIBLE);
                    } else if (id == 1 && ard == 2) {
                        //置顶列表
                        recyTop.setVisibility(View.GONE);
                    } else if (id == 2 && ard == 1) {
                        //图标导航
                        recyHomeicon.setVisibility(View.VISIBLE);
                    } else if (id == 2 && ard == 2) {
                        //图标导航
                        recyHomeicon.setVisibility(View.GONE);
                    } else if (id == 3 && ard == 1) {
                        //banner
                        bannerHome.setVisibility(View.VISIBLE);
                    } else if (id == 3 && ard == 2) {
                        //banner
                        bannerHome.setVisibility(View.GONE);
                    } else if (id == 4 && ard == 1) {
                        //滚动公告
                        gugRecyclerview.setVisibility(View.VISIBLE);
                    } else if (id == 4 && ard == 2) {
                        //滚动公告
                        gugRecyclerview.setVisibility(View.GONE);
                    } else if (id == 5 && ard == 1) {
                        //全体老师入口
                        imgAlltea.setVisibility(View.VISIBLE);
                        //获取展示图片的链接
                        String img_url = data.get(i).getImg_url();
                        //设置属性，操作，值
                        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(16));
                        Glide.with(getActivity()).load(img_url).apply(requestOptions).into(imgAlltea);
                        //点击
                        imgAlltea.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!ObjectUtils.isEmpty(SpUtil.getString("token", ""))) {
                                    startActivity(new Intent(getActivity(), AllTeacherActivity.class));
                                } else {
                                    //去登录
                                    Intent intent = new Intent(getActivity(), NewOtherLoginActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                    } else if (id == 5 && ard == 2) {
                        //全体老师入口
                        imgAlltea.setVisibility(View.GONE);
                    } else if (id == 6 && ard == 1) {
                        //课程列表
                        keTabLayout.setVisibility(View.VISIBLE);
                        keViewPager.setVisibility(View.VISIBLE);
                    } else if (id == 6 && ard == 2) {
                        //课程列表
                        keTabLayout.setVisibility(View.GONE);
                        keViewPager.setVisibility(View.GONE);
                    } else if (id == 21 && ard == 1) {
                        //直播悬浮球
                        String extra = data.get(i).getExtra();
                        if (ObjectUtils.isEmpty(extra)) {
                            continue;
                        }
                        Gson gson = new Gson();
                        BeanUrl beanUrl = gson.fromJson(extra, BeanUrl.class);
                        String course_id = beanUrl.getCourse_id();
                        show_long = beanUrl.getShow_long();
                        if (!ObjectUtils.isEmpty(course_id)) {
                            // Without a login token no live request is made; the entries after this
                            // one are still applied.
                            if (ObjectUtils.isEmpty(SpUtil.getString("token", ""))) {
                                continue;
                            }
                            //接口
                            zhiboid = Integer.parseInt(course_id);
                            // The answer to this request comes back as request type 21.
                            mPresenter.getData(21, 14, Integer.parseInt(course_id));
                        }

                    }
                }

            } else {
                ToastUtils.showShort(msg);
            }
        }

        // Type 21 gives the live room's channel id. A login starts only on the first visit, or
        // when at least twelve hours have passed since the last stored login time.
        if (requestType == 21) {
            BeanLiveQX beanLiveQX = (BeanLiveQX) response;
            int code = beanLiveQX.getCode();
            String msg = beanLiveQX.getMsg();
            String tip = beanLiveQX.getTip();
            if (code == 10001) {
                BeanLiveQX.DataBean data = beanLiveQX.getData();
                String channelId = data.getChannel_id();
                // An empty channel id shows a toast and stops handling this response.
                if (ObjectUtils.isEmpty(channelId)) {
                    ToastUtils.showShort("直播房间号为空");
                    return;
                }
                long currentTimeMillis = TimeUtils.getNowMills();
                // The default is the current time, so when no login time is stored the span is 0
                // and a login starts. Twelve hours is 12 * 60 * 60 * 1000 = 43,200,000 ms. A login
                // stored 13 hours earlier gives 46,800,000 ms, which passes the check.
                long lastLoginTime = SPUtils.getInstance().getLong("livelog", currentTimeMillis);
                long sinceLastLogin = TimeUtils.getTimeSpan(currentTimeMillis, lastLoginTime, TimeConstants.MSEC);
                Log.e("qqqq", "" + sinceLastLogin);
                //首次进入或距上次登录超过12小时需重新登录
                if (sinceLastLogin >= 12 * 60 * 60 * 1000 || sinceLastLogin == 0) {
                    loginLive(channelId, zhiboid);
                    // The stored time is updated only when a login starts. For the next twelve
                    // hours a type 21 response therefore starts no login and opens no live screen.
                    SPUtils.getInstance().put("livelog", currentTimeMillis);
                }
            } else {
                ToastUtils.showShort(tip + msg);
            }
        }
        //置顶的几项
        if (requestType == 15) {
            // Type 15 fills the notice list. An empty list returns early and keeps the old notices
            // and listener.
            BeanBanner beanBanner = (BeanBanner) response;
            int code = beanBanner.getCode();
            if (code == 10001) {
                if (ObjectUtils.isEmpty(beanBanner.getData())) {
                    return;
                }
                // The field is replaced rather than refilled, and the click listener reads the
                // field at click time, so it always matches the newest list.
                gglist = beanBanner.getData();
                homeGgAdapter.setList(gglist);
                homeGgAdapter.notifyDataSetChanged();
                homeGgAdapter.setOnItemClickListener(new HomeGgAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int position) {
                        //判断是否登录
                        if (!ObjectUtils.isEmpty(SpUtil.getString("token", ""))) {
                            // Jump types: 1 web page, 2 teacher id, 3 course id, 5 package id, 6
                            // mini program JSON, 7 external address, 8 to 10 fixed screens. Type 0
                            // does nothing for notices.
                            int jump_type = gglist.get(position).getJump_type();
                            String jump_url = gglist.get(position).getJump_url();
                            if (jump_type == 0) {

                            } else if (jump_type == 1) {
                                if (!ObjectUtils.isEmpty(jump_url)) {
                                    Intent intent = new Intent(getActivity(), MoreWebviewActivity.class);
                                    String versionName = AppUtils.getAppVersionName();
                                    String huoquurl;
                                    // Adds device and version to the query. Example: page?x=1 with
                                    // version V becomes page?x=1&device=ard&version=V, and page
                                    // becomes page?device=ard&version=V.
                                    if (jump_url.contains("?")) {
                                        huoquurl = jump_url + "&device=ard&version=" + versionName;
                                    } else {
                                        huoquurl = jump_url + "?device=ard&version=" + versionName;

                                    }
                                    intent.putExtra("urll", huoquurl);
                                    startActivity(intent);
                                }
                            } else if (jump_type == 2) {
                                if (ObjectUtils.isEmpty(jump_url)) {
                                    return;
                                }
                                // jump_url holds a numeric id here; a non-numeric value makes
                                // Integer.parseInt throw NumberFormatException.
                                int teacherid = Integer.parseInt(jump_url);
                                Intent intent = new Intent(getActivity(), NewXqActivity.class);
                                intent.putExtra("teacherid", teacherid);
                                startActivity(intent);
                            } else if (jump_type == 3) {
                                if (ObjectUtils.isEmpty(jump_url)) {
                                    return;
                                }
                                int courseids = Integer.parseInt(jump_url);
                                Intent intent = new Intent(getActivity(), LastxqActivity.class);
                                intent.putExtra("courseids", courseids);
                                startActivity(intent);
                            } else if (jump_type == 5) {
                                if (ObjectUtils.isEmpty(jump_url)) {
                                    return;
                                }
                                int packageids = Integer.parseInt(jump_url);
                                Intent intent = new Intent(getActivity(), SwichTcActivity.class);
                                intent.putExtra("packageids", packageids);
                                startActivity(intent);
                            } else if (jump_type == 6) {
                                if (!"".equals(jump_url)) {
                                    // jump_url is JSON holding userName and path. The request goes
                                    // out through the api instance kept by MyApplication and
                                    // always asks for the release build of the mini program.
                                    Beantiaomini beantiaomini = new Gson().fromJson(jump_url, Beantiaomini.class);
                                    String username = beantiaomini.getUserName();
                                    String path = beantiaomini.getPath();
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = username; // 填小程序原始id
                                    req.path = path;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                    MyApplication.getApplication().api.sendReq(req);
                                }
                            } else if (jump_type == 7) {
                                // ACTION_VIEW with the raw address lets the system choose an app
                                // that can open it.
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri content_url = Uri.parse(jump_url);
                                intent.setData(content_url);
                                startActivity(intent);
                            } else if (jump_type == 8) {
                                startActivity(new Intent(getActivity(), AllTeacherActivity.class));
                            } else if (jump_type == 9) {
                                startActivity(new Intent(getActivity(), JpjiemuActivity.class));
                            } else if (jump_type == 10) {
                                startActivity(new Intent(getActivity(), NewZxvideoActivity.class));
                            }
                        } else {
                            // A user with no stored token is sent to the login screen, whatever
                            // the jump type.
                            Intent intent = new Intent(getActivity(), NewOtherLoginActivity.class);
                            startActivity(intent);
                            return;
                        }

                    }
                });


            }


        }
        //客服电话
        if (requestType == 11) {
            // Type 11 gives the service number for the icon dialog and the share address. The
            // share address is saved under url_fx in SPUtils.
            BeankefuPhone beankefuPhone = (BeankefuPhone) response;
            int code = beankefuPhone.getCode();
            String msg = beankefuPhone.getMsg();
            if (code == 10001) {
                BeankefuPhone.DataBean data = beankefuPhone.getData();
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                servicephone = data.getPhone_three();
                share_url = data.getShare_url();
                SPUtils.getInstance().put("url_fx", share_url);
            } else {
                ToastUtils.showShort("" + msg);
            }
        }

        if (requestType == 0) {
            // Type 0 fills the banner. An empty server list returns early and keeps the current
            // banner.
            BeanBanner beanBanner = (BeanBanner) response;
            int code = beanBanner.getCode();
            String msg = beanBanner.getMsg();
            String tip = beanBanner.getTip();
            if (code == 10001) {
                if (ObjectUtils.isEmpty(beanBanner.getData())) {
                    return;
                }
                databnr = beanBanner.getData();
                // Server items go straight to the banner. When the flag is set, the list is
                // swapped for two fixed entries.
                if (!ischeckveision) {
                    bannerHome.setDatas(databnr);
                } else {
                    // Both fixed entries use jump_type 0 and an empty jump_url, so clicking them
                    // only opens the image preview. databnr is replaced too, which keeps click
                    // positions matched to what is shown.
                    List<BeanBanner.DataBean> databndata = new ArrayList<>();
                    BeanBanner.DataBean dataBean = new BeanBanner.DataBean();
                    BeanBanner.DataBean.ImgArrBean imgArrBean = new BeanBanner.DataBean.ImgArrBean();
                    imgArrBean.setArd("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.jj20.com%2Fup%2Fallimg%2F1114%2F0R620115Q8%2F200R6115Q8-6-1200.jpg&refer=http%3A%2F%2Fimg.jj20.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1657700699&t=b259a6801e9591824672583b7cefa7ea");
                    dataBean.setJump_type(0);
                    dataBean.setJump_url("");
                    dataBean.setImg_arr(imgArrBean);
                    BeanBanner.DataBean dataBean1 = new BeanBanner.DataBean();
                    BeanBanner.DataBean.ImgArrBean imgArrBean1 = new BeanBanner.DataBean.ImgArrBean();
                    imgArrBean1.setArd("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.jj20.com%2Fup%2Fallimg%2F811%2F112414123216%2F141124123216-0-1200.jpg&refer=http%3A%2F%2Fimg.jj20.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1657700699&t=a335a01d2b636ab438e72d514f07c807");
                    dataBean1.setJump_type(0);
                    dataBean1.setJump_url("");
                    dataBean1.setImg_arr(imgArrBean1);
                    databndata.add(0, dataBean);
                    databndata.add(1, dataBean1);
                    databnr = databndata;
                    bannerHome.setDatas(databnr);
                }
            } else {
                ToastUtils.showShort(tip + msg);

            }
        }
        //首页图标
        if (requestType == 5) {
            // Type 5 fills the icon grid and attaches one click listener that reads dataicon at
            // click time.
            BeanHomeicon beanHomeicon = (BeanHomeicon) response;
            int code = beanHomeicon.getCode();
            String msg = beanHomeicon.getMsg();
            if (code == 10001) {
                if (ObjectUtils.isEmpty(beanHomeicon.getData())) {
                    return;
                }
                dataicon = beanHomeicon.getData();
                homeiconAdapter.setList(dataicon);
                homeiconAdapter.notifyDataSetChanged();

                homeiconAdapter.setOnItemClickListener(new HomeiconAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int position) {
                        //判断是否登录
                        if (!ObjectUtils.isEmpty(SpUtil.getString("token", ""))) {
                            int jump = dataicon.get(position).getJump();
                            String extra = dataicon.get(position).getExtra();
                            // For icons the extra JSON drives every jump. Numeric ids come from
                            // its id field and addresses from its url field, not from a jump_url.
                            Gson gson = new Gson();
                            BeanUrl beanUrl = gson.fromJson(extra, BeanUrl.class);
                            if (jump == 1) {
                                String url = beanUrl.getUrl();
                                Intent intent = new Intent(getActivity(), MoreWebviewActivity.class);
                                String versionName = AppUtils.getAppVersionName();
                                String huoquurl;
                                if (url.contains("?")) {
                                    huoquurl = url + "&device=ard&version=" + versionName;
                                } else {
                                    huoquurl = url + "?device=ard&version=" + versionName;

                                }
                                intent.putExtra("urll", huoquurl);
                                startActivity(intent);
                            } else if (jump == 2) {
                                // Integer.parseInt throws NumberFormatException when the id is
                                // missing or not numeric.
                                int teacherid = Integer.parseInt(beanUrl.getId());
                                Intent intent = new Intent(getActivity(), NewXqActivity.class);
                                intent.putExtra("teacherid", teacherid);
                                startActivity(intent);
                            } else if (jump == 3) {
                                int courseids = Integer.parseInt(beanUrl.getId());
                                Intent intent = new Intent(getActivity(), LastxqActivity.class);
                                intent.putExtra("courseids", courseids);
                                startActivity(intent);
                            } else if (jump == 5) {
                                int packageids = Integer.parseInt(beanUrl.getId());
                                Intent intent = new Intent(getActivity(), SwichTcActivity.class);
                                intent.putExtra("packageids", packageids);
                                startActivity(intent);
                            } else if (jump == 6) {
                                String url = beanUrl.getUrl();
                                if (!"".equals(url)) {
                                    // Here the url field itself holds the mini program JSON with
                                    // userName and path.
                                    Beantiaomini beantiaomini = new Gson().fromJson(url, Beantiaomini.class);
                                    String username = beantiaomini.getUserName();
                                    String path = beantiaomini.getPath();
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = username; // 填小程序原始id
                                    req.path = path;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                    MyApplication.getApplication().api.sendReq(req);
                                }
                            } else if (jump == 7) {
                                String url = beanUrl.getUrl();
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri content_url = Uri.parse(url);
                                intent.setData(content_url);
                                startActivity(intent);
                            } else if (jump == 8) {
                                startActivity(new Intent(getActivity(), AllTeacherActivity.class));
                            } else if (jump == 9) {
                                startActivity(new Intent(getActivity(), JpjiemuActivity.class));
                            } else if (jump == 10) {
                                // Unlike the banner and notices, jump 10 also passes the course
                                // type and the icon's name to the video screen.
                                String course_type = beanUrl.getCourse_type();
                                String name = dataicon.get(position).getName();
                                Intent intent = new Intent(getActivity(), NewZxvideoActivity.class);
                                intent.putExtra("course_type", course_type);
                                intent.putExtra("course_name",name);
                                startActivity(intent);
                            } else if (jump == 11) {
                                // Opens the service dialog with servicephone, which is null until
                                // the type 11 response has been handled.
                                showKefuDialog(servicephone);
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), NewOtherLoginActivity.class);
                            startActivity(intent);
                            return;
                        }

                    }
                });

            } else {
                ToastUtils.showShort(msg);
            }

        }
        //老师推荐
        if (requestType == 3) {
            // Type 3 fills the teacher cards. It is also the response that ends a pull to refresh.
            BeanTeacherList beanTeacherList = (BeanTeacherList) response;
            int code = beanTeacherList.getCode();
            String msg = beanTeacherList.getMsg();
            String tip = beanTeacherList.getTip();
            if (code == 10001) {
                dismissLoading();
                List<BeanTeacherList.DataBean> data = beanTeacherList.getData();
                if (ObjectUtils.isEmpty(data)) {
                    // An empty list shows a warning, ends the refresh and returns before any
                    // adapter is set, so the old cards stay.
                    TipDialog.show((AppCompatActivity) getContext(), "暂无数据", TipDialog.TYPE.WARNING);
                    refreshLayout.finishRefresh(true);
                    return;
                }
                // Each response makes a new adapter. The click listener reads the data list
                // captured from this response and opens the teacher detail screen with that
                // teacher's id.
                NewhometeaAdapter newhometeaAdapter = new NewhometeaAdapter(getActivity(), data);
                teaRecyclerview.setAdapter(newhometeaAdapter);
                newhometeaAdapter.notifyDataSetChanged();
                newhometeaAdapter.setOnItemClickListener(new NewhometeaAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int position) {
                        int teacherids = data.get(position).getId();
                        Intent intent = new Intent(getActivity(), NewXqActivity.class);
                        intent.putExtra("teacherid", teacherids);
                        startActivity(intent);
                    }
                });
            } else {
                ToastUtils.showShort(tip + msg);
            }
            // Reached on success with data and on a non-10001 code, so the spinner stops in both
            // cases.
            refreshLayout.finishRefresh(true);

        }
        if (requestType == 4) {
            // Type 4 builds the course tabs. An empty list shows a toast and returns before
            // fragment_list is cleared, so the old tabs stay.
            Beantabenter beantabenter = (Beantabenter) response;
            int code = beantabenter.getCode();
            String msg = beantabenter.getMsg();
            if (code == 10001) {
                List<Beantabenter.DataBean> data = beantabenter.getData();
                if (ObjectUtils.isEmpty(data)) {
                    ToastUtils.showShort("数据为空");
                    return;
                }
                // Cleared first so that repeated refreshes do not add the same tabs again.
                fragment_list.clear();
                for (int i = 0; i < data.size(); i++) {
                    //获取tab的名称
                    String tabname = data.get(i).getName();
                    // A tab value of 1 makes a TaboneFragment; any other value makes a
                    // TabtwoFragment. Each new page also replaces the matching field that the top
                    // button uses.
                    int tabint = data.get(i).getTab();
                    Log.e("wxx", "返回的tab:" + tabint);
                    if (tabint == 1) {
                        taboneFragment = new TaboneFragment();
                        HomePageBean homePageBean = new HomePageBean(taboneFragment, tabname);
                        // Each page gets the entry's extra as the string argument inrtcourid.
                        String inrtcour = data.get(i).getExtra();
                        if (!ObjectUtils.isEmpty(inrtcour)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("inrtcourid", inrtcour);
                            taboneFragment.setArguments(bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("inrtcourid", inrtcour);
                            taboneFragment.setArguments(bundle);
                        }

                        fragment_list.add(homePageBean);
                    } else {
                        tabtwoFragment = new TabtwoFragment();
                        HomePageBean homePageBean = new HomePageBean(tabtwoFragment, tabname);
                        String inrtcour = data.get(i).getExtra();
                        if (!ObjectUtils.isEmpty(inrtcour)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("inrtcourid", inrtcour);
                            tabtwoFragment.setArguments(bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("inrtcourid", inrtcour);
                            tabtwoFragment.setArguments(bundle);
                        }
                        fragment_list.add(homePageBean);
                    }
                    //设置viewpager的适配器
                    ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), getLifecycle());
                    keViewPager.setAdapter(adapter);
                    keViewPager.setCurrentItem(0);
                    new TabLayoutMediator(keTabLayout, keViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                        @Override
                        public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                            // Tab titles are read from fragment_list at the same position as the
                            // page.
                            String title = fragment_list.get(position).getTitle();
                            tab.setText(title + "");
                        }
                    }).attach();
                }

            } else {
                ToastUtils.showShort(msg);
            }

        }

    }

    //进入直播
    private void loginLive(String channelId, int zhiboid) {
        // Any floating live player is cleared before a new live session starts.
        PLVFloatingPlayerManager.getInstance().clear();
        // The user and live account values were saved in SpUtil elsewhere; any missing value reads
        // as an empty string.
        String infouserid = SpUtil.getString("infouserid", "");
        String infousername = SpUtil.getString("infousername", "");
        String headurl = SpUtil.getString("headurl", "");
        String plvuserid = SpUtil.getString("plvuserid", "");
        String plvappid = SpUtil.getString("plvappid", "");
        String plvappSecret = SpUtil.getString("plvappSecret", "");
        // channelId comes from the type 21 response.
        loginManager.loginLiveNew(plvappid, plvappSecret, plvuserid, channelId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PLVLiveLoginResult result) {
                dismissLoading();
                // Only the first callback after initView can launch; any later success just keeps
                // toastcount at 1.
                if (toastcount == 0) {
                    // The account must be set up before the launch so the live screen can use
                    // these credentials.
                    PLVLiveChannelConfigFiller.setupAccount(plvuserid, plvappid, plvappSecret);

                    PLVLiveChannelType liveChannelType = result.getChannelTypeNew();
                    // Channel types that the cloud class scene does not support get a toast
                    // instead of a launch.
                    if (PLVLiveScene.isCloudClassSceneSupportType(liveChannelType)) {

                        PLVLaunchResult launchResult = ToastliveActivity.launchLivexs(getActivity(), channelId, liveChannelType, infouserid, infousername, headurl, plvuserid, plvappid, plvappSecret, show_long, zhiboid);
                        // A launch that fails shows the error message from the launch result.
                        if (!launchResult.isSuccess()) {
                            ToastUtils.showShort(launchResult.getErrorMessage());
                        }
                    } else {
                        ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                    }
                }
                toastcount = 1;
            }

            @Override
            public void onLoginFailed(String errorMessage, Throwable e) {
                // A failure also sets the counter to 1, so a later success in the same view setup
                // does not open the live screen.
                toastcount = 1;
                dismissLoading();
                ToastUtils.showShort(errorMessage);
                PLVCommonLog.e(TAG, "loginLive onLoginFailed:" + e.getMessage());
            }
        });
    }

    /**
     * 发送一个http get请求，在子线程中执行
     */
    private void sendRequestWithHttpURLConnection(String url) {
        // Network calls cannot run on the main thread, so the request runs on a new thread. The
        // text reaches the main thread only through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                BufferedReader reader = null;
                try {
                    URL url1 = new URL(url);
                    connection = (HttpURLConnection) url1.openConnection();  //建立连接
                    connection.setRequestMethod("GET");   //设置请求方式
                    // Both the connect and the read give up after 5000 ms. The exception is then
                    // caught below, and no message is sent.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    InputStream in = connection.getInputStream();  //下面对获取到的输入流进行读取
                    reader = new BufferedReader(new InputStreamReader(in));
                    StringBuilder response = new StringBuilder();
                    String line;
                    // Lines are joined with no separator; JSON still parses because the line
                    // breaks were only whitespace. Example: [1, then 2] on the next line reads as
                    // [1,2].
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    Message message = new Message();
                    message.what = SHOW_RESPONSE;
                    // 将服务器返回的结果存放到Message中
                    message.obj = response.toString();
                    // Sent only when the whole body was read; any failure is just printed, and the
                    // strip keeps its current adapter.
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The reader is closed before the connection is dropped, and both happen
                    // whether the request worked or failed.
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();

    }

    /**
     * Holds the fragment through a weak reference, so messages queued by the Timer do not keep it
     * reachable on their own.
     */
    private static class MyHandler extends Handler {
        WeakReference<NewshoyeFragment> weakReference;

        public MyHandler(NewshoyeFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            NewshoyeFragment shouyenewfragment = weakReference.get();
            // After a drag, cnt becomes the first visible position plus 2, and the line below adds
            // 3. Example: a rest at position 7 gives 9, then a scroll to 12. Both flags return to
            // automatic mode.
            if (shouyenewfragment.isSlidingByHand) {
                shouyenewfragment.cnt = msg.arg1;
                shouyenewfragment.isSlidingByHand = false;
                shouyenewfragment.isSlidingAuto = true;
                shouyenewfragment.cnt += 2;
            }
            // recyTop is checked because a message may arrive after the views are gone.
            if (shouyenewfragment.recyTop != null) {
                shouyenewfragment.recyTop.smoothScrollToPosition((shouyenewfragment.cnt += 3));
            }
        }
    }

    /**
     * Sets up the banner adapter over databnr and attaches the click handler. Later setDatas calls
     * swap the items without making a new adapter.
     */
    public void useBanner() {
        bannerHome.setAdapter(new BannerImageAdapter<BeanBanner.DataBean>(databnr) {
            @Override
            public void onBindView(BannerImageHolder holder, BeanBanner.DataBean data, int position, int size) {
                // FIT_XY stretches each image to fill the whole slide. The same errimg drawable is
                // shown while loading and when loading fails.
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(holder.itemView)
                        .load(data.getImg_arr().getArd())
                        .placeholder(R.drawable.errimg)
                        .error(R.drawable.errimg)
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new RectangleIndicator(getContext()));
        //bannerhome
        bannerHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                //判断是否登录
                if (!ObjectUtils.isEmpty(SpUtil.getString("token", ""))) {
                    int jump_type = databnr.get(position).getJump_type();
                    String jump_url = databnr.get(position).getJump_url();
                    if (jump_type == 0) {
                        // Jump type 0 opens a full-screen preview of this slide's image alone,
                        // starting at index 0.
                        ImagePreview
                                .getInstance()
                                // 上下文，必须是activity
                                .setContext(getActivity())
                                // 设置从第几张开始看（索引从0开始）
                                .setIndex(0)
                                // 如果是网络图片，传服务器uri；如果是本地图片，传File；如果是资源文件，穿resId；
                                .setImage(databnr.get(position).getImg_arr().getArd())
                                // 开启预览
                                .start();
                    } else if (jump_type == 1) {
                        if (!ObjectUtils.isEmpty(jump_url)) {
                            Intent intent = new Intent(getActivity(), MoreWebviewActivity.class);
                            String versionName = AppUtils.getAppVersionName();
                            String huoquurl;
                            if (jump_url.contains("?")) {
                                huoquurl = jump_url + "&device=ard&version=" + versionName;
                            } else {
                                huoquurl = jump_url + "?device=ard&version=" + versionName;

                            }
                            intent.putExtra("urll", huoquurl);
                            startActivity(intent);
                        }
                    } else if (jump_type == 2) {
                        if (ObjectUtils.isEmpty(jump_url)) {
                            return;
                        }
                        int teacherid = Integer.parseInt(jump_url);
                        Intent intent = new Intent(getActivity(), NewXqActivity.class);
                        intent.putExtra("teacherid", teacherid);
                        startActivity(intent);
                    } else if (jump_type == 3) {
                        if (ObjectUtils.isEmpty(jump_url)) {
                            return;
                        }
                        int courseids = Integer.parseInt(jump_url);
                        Intent intent = new Intent(getActivity(), LastxqActivity.class);
                        intent.putExtra("courseids", courseids);
                        startActivity(intent);
                    } else if (jump_type == 5) {
                        if (ObjectUtils.isEmpty(jump_url)) {
                            return;
                        }
                        int packageids = Integer.parseInt(jump_url);
                        Intent intent = new Intent(getActivity(), SwichTcActivity.class);
                        intent.putExtra("packageids", packageids);
                        startActivity(intent);
                    } else if (jump_type == 6) {
                        if (!"".equals(jump_url)) {
                            Beantiaomini beantiaomini = new Gson().fromJson(jump_url, Beantiaomini.class);
                            String username = beantiaomini.getUserName();
                            String path = beantiaomini.getPath();
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = username; // 填小程序原始id
                            req.path = path;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            MyApplication.getApplication().api.sendReq(req);
                        }
                    } else if (jump_type == 7) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(jump_url);
                        intent.setData(content_url);
                        startActivity(intent);
                    } else if (jump_type == 8) {
                        startActivity(new Intent(getActivity(), AllTeacherActivity.class));
                    } else if (jump_type == 9) {
                        startActivity(new Intent(getActivity(), JpjiemuActivity.class));
                    } else if (jump_type == 10) {
                        startActivity(new Intent(getActivity(), NewZxvideoActivity.class));
                    }
                } else {
                    Intent intent = new Intent(getActivity(), NewOtherLoginActivity.class);
                    startActivity(intent);
                }

            }
        });
    }


    @Override
    public void onError(int apiType, Throwable throwable) {
        // Called for any failed request. It always shows the same warning and stops the refresh,
        // marked as failed, after a 3000 ms delay.
        dismissLoading();
        Log.e("wxx", "错误：" + throwable);
        TipDialog.show((AppCompatActivity) getContext(), "服务器异常", TipDialog.TYPE.WARNING);
        refreshLayout.finishRefresh(3000, false, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer on destroy stops the task from posting scroll messages for a
        // fragment that is gone.
        stopTimer();
    }

    /**
     * Pages come from fragment_list. createFragment hands back the page already built for that
     * position instead of making a new one.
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
            // The count is read when asked, so it follows fragment_list after each type 4 rebuild.
            return fragment_list.size();
        }
    }
}
