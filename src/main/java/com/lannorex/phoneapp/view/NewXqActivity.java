/*
 * Fills a teacher detail page from several typed requests sent through one presenter; the same
 * type number comes back to onRespose, which picks the bean class and the view to update. A
 * boolean read once in initData, ischeckveision, changes three places: which requests are sent,
 * which image the banner loads, and whether banner taps do anything. Some state carries from one
 * callback to a later one: databnr is shared by the banner adapter and its click listener, and
 * chatid and chatTitle are set on an lt tap and read when the type 3 token leads to a successful
 * login. The live room opens only after the lt tap, the type 3 response and the login callback
 * have run in that order.
 */
package com.lannorex.phoneapp.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.configs.ApiConfig;
import com.example.frame.interfaces.IConmmonView;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.TipDialog;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.LtlistAdapter;
import com.lannorex.phoneapp.adapter.NewTeachXqAdapter;
import com.lannorex.phoneapp.base.MyApplication;
import com.lannorex.phoneapp.bean.BannerTestBean;
import com.lannorex.phoneapp.bean.BeanBanner;
import com.lannorex.phoneapp.bean.BeanLTtoken;
import com.lannorex.phoneapp.bean.BeanTeaImg;
import com.lannorex.phoneapp.bean.BeanTeacherXQ;
import com.lannorex.phoneapp.bean.BeanltList;
import com.lannorex.phoneapp.bean.Beantiaomini;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Teacher detail screen: shows the teacher's name and certificate number, a banner, a course list
 * and a live-chat list, and opens a live room when a chat entry is tapped. All network results
 * arrive in onRespose keyed by type.
 */
public class NewXqActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {
    /**
     * ButterKnife fills these fields from the views with the given ids once the activity is bound
     * to R.layout.activity_new_xq; they must not be used before that binding.
     */
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.recy_xqlist)
    RecyclerView recyXqlist;
    @BindView(R.id.teacher_banner)
    Banner teacherBanner;
    /**
     * linLts and viewlt are hidden together in two cases: in check mode, and when a type 2
     * response holds no entries.
     */
    @BindView(R.id.lin_lts)
    LinearLayout linLts;
    @BindView(R.id.lts_recyclerview)
    RecyclerView ltsRecyclerview;
    @BindView(R.id.tv_teaname)
    TextView tvTeaname;
    @BindView(R.id.viewlt)
    View viewlt;
    /**
     * Created in initView and used only by loginLivelt; one instance serves every lt tap on this
     * screen.
     */
    private PLVSceneLoginManager loginManager;
    /**
     * Set by the lt item click and read later in the login success callback. A second tap made
     * before the first login returns replaces both values, so the launch uses the latest tap.
     */
    private int chatid;
    private String chatTitle;
    /**
     * Id of the teacher to show. It is sent with requests 0, 1, 2 and 5, and it is 0 when the
     * intent carries no "teacherid" extra.
     */
    private int teacherid;
    /**
     * Read in initData and read again by the banner binding and click code. Those run only after a
     * type 1 response, so by then the flag has been loaded.
     */
    private boolean ischeckveision;
    private List<BannerTestBean> bannerTestBeans = new ArrayList<>();
    /**
     * Banner entries from the last successful type 1 response. The click listener indexes this
     * list by the page position the banner reports, so the list must match the adapter's data.
     */
    private List<BeanBanner.DataBean> databnr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading shows until a successful type 0 or type 1 response, a login callback, a failed
        // type 3 response, or onError dismisses it.
        showLoading();

    }

    @Override
    public void initView() {
        // getIntExtra returns 0 when the extra is missing, so the requests then go out for teacher
        // id 0.
        teacherid = getIntent().getIntExtra("teacherid", 0);
        // Must exist before any lt tap can lead to loginLivelt.
        loginManager = new PLVSceneLoginManager();
    }

    @Override
    public void initData() {
        // The flag defaults to false, so normal mode applies unless the stored value is true.
        ischeckveision = SPUtils.getInstance().getBoolean("ischeckveision", false);
        // The first argument is the request type that onRespose switches on, so each response is
        // routed back by it: 0 teacher info, 1 banners, 2 list for the lt section, 5 course list,
        // 3 room token.
        presenter.getData(0, ApiConfig.GET_TEAXQHEADIMG, teacherid);
        // The banner request carries the teacher id plus a trailing 0; its answer arrives as type
        // 1.
        presenter.getData(1, ApiConfig.POST_Banner, teacherid, 0);
        // In check mode the lt section is hidden and the course list comes from the fixed JSON
        // below instead of a type 5 request; type 2 is never requested, so the lt list stays
        // empty.
        if (ischeckveision) {
            linLts.setVisibility(View.GONE);
            viewlt.setVisibility(View.GONE);
            // Fixed course list shown while the app is under review
            String data = "{\n" +
                    "    \"code\": 10001,\n" +
                    "    \"tip\": \"#2020\",\n" +
                    "    \"msg\": \"ok\",\n" +
                    "    \"data\": {\n" +
                    "        \"current_page\": 1,\n" +
                    "        \"data\": [\n" +
                    "            {\n" +
                    "                \"id\": 1,\n" +
                    "                \"teacher_id\": 1,\n" +
                    "                \"name\": \"掌上节目一\",\n" +
                    "                \"img_head\": \"{\\\"common\\\":\\\"/course/head/course20211117164858_4175.jpg\\\"}\",\n" +
                    "                \"price\": \"免费\",\n" +
                    "                \"is_free\": 2,\n" +
                    "                \"channel_id\": \"2654468\",\n" +
                    "                \"status\": 1,\n" +
                    "                \"tdk\": {\n" +
                    "                    \"title\": \"掌上节目一\",\n" +
                    "                    \"description\": \"掌上节目一\",\n" +
                    "                    \"keywords\": \"掌上节目一\"\n" +
                    "                },\n" +
                    "                \"img_head_arr\": {\n" +
                    "                    \"mp\": \"https://static.example/common/course/head/course20211117164858_4175.jpg\",\n" +
                    "                    \"ios\": \"https://static.example/common/course/head/course20211117164858_4175.jpg\",\n" +
                    "                    \"ard\": \"https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.jj20.com%2Fup%2Fallimg%2Ftp06%2F200QQU3202Y7-0-lp.jpg&refer=http%3A%2F%2Fimg.jj20.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1658303877&t=de3796b64e89b13942c7c59db30e5700\",\n" +
                    "                    \"web\": \"https://static.example/common/course/head/course20211117164858_4175.jpg\",\n" +
                    "                    \"pc\": \"https://static.example/common/course/head/course20211117164858_4175.jpg\",\n" +
                    "                    \"ott\": \"https://static.example/common/course/head/course20211117164858_4175.jpg\",\n" +
                    "                    \"min\": \"https://static.example/common/course/head/course20211117164858_4175.jpg\"\n" +
                    "                },\n" +
                    "                \"teacher_name\": \"唯真节目\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"id\": 2,\n" +
                    "                \"teacher_id\": 1,\n" +
                    "                \"name\": \"掌上节目二\",\n" +
                    "                \"img_head\": \"{\\\"common\\\":\\\"/course/head/course20211104170218_4231.jpg\\\"}\",\n" +
                    "                \"price\": \"免费\",\n" +
                    "                \"is_free\": 2,\n" +
                    "                \"channel_id\": \"2654079\",\n" +
                    "                \"status\": 1,\n" +
                    "                \"tdk\": {\n" +
                    "                    \"title\": \"掌上节目二\",\n" +
                    "                    \"description\": \"掌上节目二\",\n" +
                    "                    \"keywords\": \"掌上节目二\"\n" +
                    "                },\n" +
                    "                \"img_head_arr\": {\n" +
                    "                    \"mp\": \"https://static.example/common/course/head/course20211104170218_4231.jpg\",\n" +
                    "                    \"ios\": \"https://static.example/common/course/head/course20211104170218_4231.jpg\",\n" +
                    "                    \"ard\": \"https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.jj20.com%2Fup%2Fallimg%2F4k%2Fs%2F02%2F210925003609C07-0-lp.jpg&refer=http%3A%2F%2Fimg.jj20.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1658303877&t=3ba96bc4c40cc2f90cf0ce22b21acd59\",\n" +
                    "                    \"web\": \"https://static.example/common/course/head/course20211104170218_4231.jpg\",\n" +
                    "                    \"pc\": \"https://static.example/common/course/head/course20211104170218_4231.jpg\",\n" +
                    "                    \"ott\": \"https://static.example/common/course/head/course20211104170218_4231.jpg\",\n" +
                    "                    \"min\": \"https://static.example/common/course/head/course20211104170218_4231.jpg\"\n" +
                    "                },\n" +
                    "                \"teacher_name\": \"唯真节目\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"id\": 3,\n" +
                    "                \"teacher_id\": 1,\n" +
                    "                \"name\": \"掌上节目三\",\n" +
                    "                \"img_head\": \"{\\\"common\\\":\\\"/course/head/course20211104164557_9642.jpg\\\"}\",\n" +
                    "                \"price\": \"免费\",\n" +
                    "                \"is_free\": 2,\n" +
                    "                \"channel_id\": \"2654074\",\n" +
                    "                \"status\": 1,\n" +
                    "                \"tdk\": {\n" +
                    "                    \"title\": \"掌上节目三\",\n" +
                    "                    \"description\": \"掌上节目三\",\n" +
                    "                    \"keywords\": \"掌上节目三\"\n" +
                    "                },\n" +
                    "                \"img_head_arr\": {\n" +
                    "                    \"mp\": \"https://static.example/common/course/head/course20211104164557_9642.jpg\",\n" +
                    "                    \"ios\": \"https://static.example/common/course/head/course20211104164557_9642.jpg\",\n" +
                    "                    \"ard\": \"https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.jj20.com%2Fup%2Fallimg%2F1115%2F102R11Q228%2F21102QQ228-5-1200.jpg&refer=http%3A%2F%2Fimg.jj20.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1658303877&t=40dfa232fa335b6cd482f3491f3bdf12\",\n" +
                    "                    \"web\": \"https://static.example/common/course/head/course20211104164557_9642.jpg\",\n" +
                    "                    \"pc\": \"https://static.example/common/course/head/course20211104164557_9642.jpg\",\n" +
                    "                    \"ott\": \"https://static.example/common/course/head/course20211104164557_9642.jpg\",\n" +
                    "                    \"min\": \"https://static.example/common/course/head/course20211104164557_9642.jpg\"\n" +
                    "                },\n" +
                    "                \"teacher_name\": \"唯真节目\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"id\": 24,\n" +
                    "                \"teacher_id\": 1,\n" +
                    "                \"name\": \"掌上节目四\",\n" +
                    "                \"img_head\": \"{\\\"common\\\":\\\"/course/head/course20211224171939_8348.jpg\\\"}\",\n" +
                    "                \"price\": \"免费\",\n" +
                    "                \"is_free\": 2,\n" +
                    "                \"channel_id\": \"2753178\",\n" +
                    "                \"status\": 1,\n" +
                    "                \"tdk\": {\n" +
                    "                    \"title\": \"掌上节目四\",\n" +
                    "                    \"description\": \"掌上节目四\",\n" +
                    "                    \"keywords\": \"掌上节目四\",\n" +
                    "                    \"video_try\": \"0\"\n" +
                    "                },\n" +
                    "                \"img_head_arr\": {\n" +
                    "                    \"mp\": \"https://static.example/common/course/head/course20211224171939_8348.jpg\",\n" +
                    "                    \"ios\": \"https://static.example/common/course/head/course20211224171939_8348.jpg\",\n" +
                    "                    \"ard\": \"https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.jj20.com%2Fup%2Fallimg%2Ftp09%2F210F213252913J-0-lp.jpg&refer=http%3A%2F%2Fimg.jj20.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1658303877&t=363b0c9a896222b7cbb17261baa88ebf\",\n" +
                    "                    \"web\": \"https://static.example/common/course/head/course20211224171939_8348.jpg\",\n" +
                    "                    \"pc\": \"https://static.example/common/course/head/course20211224171939_8348.jpg\",\n" +
                    "                    \"ott\": \"https://static.example/common/course/head/course20211224171939_8348.jpg\",\n" +
                    "                    \"min\": \"https://static.example/common/course/head/course20211224171939_8348.jpg\"\n" +
                    "                },\n" +
                    "                \"teacher_name\": \"唯真节目\"\n" +
                    "            }\n" +
                    "        ],\n" +
                    "        \"first_page_url\": \"https://api.example/api/course/getCourseList?page=1\",\n" +
                    "        \"from\": 1,\n" +
                    "        \"last_page\": 1,\n" +
                    "        \"last_page_url\": \"https://api.example/api/course/getCourseList?page=1\",\n" +
                    "        \"next_page_url\": null,\n" +
                    "        \"path\": \"https://api.example/api/course/getCourseList\",\n" +
                    "        \"per_page\": \"20\",\n" +
                    "        \"prev_page_url\": null,\n" +
                    "        \"to\": 7,\n" +
                    "        \"total\": 7\n" +
                    "    }\n" +
                    "}";
            // The fixed JSON has the same shape as the type 5 response, so the same bean and
            // adapter are used; an empty list leaves the course list blank.
            BeanTeacherXQ beanTeacherXQ = new Gson().fromJson(data, BeanTeacherXQ.class);
            // The course list sits two levels down: the response's data object holds a page
            // wrapper whose own data field is the list.
            List<BeanTeacherXQ.DataBeanX.DataBean> courses = beanTeacherXQ.getData().getData();
            if (ObjectUtils.isEmpty(courses)) {
                return;
            }
            // The adapter gets the same list that the click handler below indexes, so a position
            // maps straight to a course.
            NewTeachXqAdapter adapter = new NewTeachXqAdapter(courses, this);
            recyXqlist.setLayoutManager(new LinearLayoutManager(this));
            recyXqlist.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // A tap opens LastxqActivity with the course id under "courseids". For the first fixed
            // entry this passes id 1.
            adapter.setOnItemClickListener(new NewTeachXqAdapter.OnItemClickListeners() {
                @Override
                public void onItemClicks(int position) {
                    int id = courses.get(position).getId();
                    Intent intent = new Intent(NewXqActivity.this, LastxqActivity.class);
                    intent.putExtra("courseids", id);
                    startActivity(intent);
                }
            });


        } else {
            // Only in normal mode; the lt list answer comes back as type 2.
            presenter.getData(2, ApiConfig.GET_LTLIST, teacherid);
            // The course list request with arguments 0, teacherid, 0; its answer is handled under
            // type 5.
            presenter.getData(5, ApiConfig.GET_TEACHERXQ, 0, teacherid, 0);
        }

    }

    @Override
    public ConmmonPresenter getPresenter() {
        // Called by the base class to obtain the presenter that initData uses as presenter.
        return new ConmmonPresenter();
    }

    @Override
    public FirstPageModel getModel() {
        // Model paired with the presenter for this screen's requests.
        return new FirstPageModel();
    }

    @Override
    public int getLayoutId() {
        // Layout whose view ids the @BindView fields refer to.
        return R.layout.activity_new_xq;
    }

    @Override
    public void onRespose(int type, int apiType, Object response) {
        // Code 10001 counts as success. On any other code the message is shown but loading is not
        // dismissed here, so it stays up until another response or onError hides it.
        if (type == 0) {
            BeanTeaImg teaImg = (BeanTeaImg) response;
            int code = teaImg.getCode();
            String msg = teaImg.getMsg();
            if (code == 10001) {
                dismissLoading();
                BeanTeaImg.DataBean data = teaImg.getData();
                // Loading is already dismissed by this point; with no data object, both text views
                // keep their layout text.
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                String name = data.getName();
                String number = data.getNumber();
                tvTeaname.setText(name);
                // When no certificate number is given, tvNumber is left unchanged and no prefix is
                // written.
                if (!ObjectUtils.isEmpty(number)) {
                    tvNumber.setText("证书编号：" + number);
                }


            } else {
                ToastUtils.showShort(msg);
            }
        }
        // Types 0 and 1 are tested with separate ifs; the chain that follows starts at type 2, so
        // any type reaches at most one handler.
        if (type == 1) {
            BeanBanner beanBanner = (BeanBanner) response;
            int code = beanBanner.getCode();
            String msg = beanBanner.getMsg();
            String tip = beanBanner.getTip();
            if (code == 10001) {
                dismissLoading();
                databnr = beanBanner.getData();
                // With no banner entries the banner is hidden and useBanner is skipped, so no
                // click listener is set and databnr stays empty.
                if (ObjectUtils.isEmpty(databnr)) {
                    teacherBanner.setVisibility(View.GONE);
                    return;
                }
                useBanner();

            } else {
                // The failure text is tip and msg joined with no separator.
                ToastUtils.showShort(tip + msg);
            }
        }
        // A type 2 response with a code other than 10001 is ignored; no toast is shown and the lt
        // section stays as laid out.
        if (type == 2) {
            BeanltList ltList = (BeanltList) response;
            int code = ltList.getCode();
            if (code == 10001) {
                List<BeanltList.DataBean> data = ltList.getData();
                if (ObjectUtils.isEmpty(data)) {
                    linLts.setVisibility(View.GONE);
                    viewlt.setVisibility(View.GONE);
                    return;
                }
                // The click listener below indexes the same data list, so positions from the
                // adapter map to lt entries.
                LtlistAdapter adapter = new LtlistAdapter(data, this);
                ltsRecyclerview.setAdapter(adapter);
                // The adapter is replaced on each type 2 response, so the list always reflects the
                // latest one.
                ltsRecyclerview.setLayoutManager(new LinearLayoutManager(this));
                adapter.notifyDataSetChanged();
                // Each tap starts a new token request. Loading stays up until the type 3 failure
                // branch, a login callback or onError dismisses it.
                adapter.setOnItemClickListener(new LtlistAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int position) {
                        showLoading();
                        // The chat id and title are kept in fields because the type 3 response
                        // that arrives later reads them when launching the live screen.
                        chatid = data.get(position).getId();
                        chatTitle = data.get(position).getTitle();
                        // Requests the room token for the tapped chat; the result comes back as
                        // type 3.
                        presenter.getData(3, 62, chatid, 0);



                    }
                });
            }
        } else if (type == 3) {
            // Type 3 answers the token request made from an lt tap.
            BeanLTtoken ltToken = (BeanLTtoken) response;
            int code = ltToken.getCode();
            String msg = ltToken.getMsg();

            if (code == 10001) {
                // The room id and user type come from two nested data levels. Loading is left on
                // here because loginLivelt dismisses it in both of its callbacks.
                loginLivelt(ltToken.getData().getData().getRoomId(), ltToken.getData().getData().getUserType());
            } else {
                // Only the failure path dismisses loading in this handler, because no login
                // follows.
                dismissLoading();
                ToastUtils.showShort(msg);
            }
        } else if (type == 5) {
            // Same handling as the check mode branch in initData, but the list comes from the
            // server.
            BeanTeacherXQ beanTeacherXQ = (BeanTeacherXQ) response;
            int code = beanTeacherXQ.getCode();
            String msg = beanTeacherXQ.getMsg();
            String tip = beanTeacherXQ.getTip();
            if (code == 10001) {
                List<BeanTeacherXQ.DataBeanX.DataBean> data = beanTeacherXQ.getData().getData();
                // An empty page leaves recyXqlist without an adapter and shows no message.
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                NewTeachXqAdapter adapter = new NewTeachXqAdapter(data, this);
                recyXqlist.setLayoutManager(new LinearLayoutManager(this));
                recyXqlist.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Each tap passes the tapped course's id to LastxqActivity as "courseids".
                adapter.setOnItemClickListener(new NewTeachXqAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int position) {
                        int id = data.get(position).getId();
                        Intent intent = new Intent(NewXqActivity.this, LastxqActivity.class);
                        intent.putExtra("courseids", id);
                        startActivity(intent);
                    }

                });



            } else {
                // Failure text is tip and msg joined, as in type 1.
                ToastUtils.showShort(tip + msg);
            }
        }
    }

    /**
     * Builds a live login for the given room from values stored in SpUtil: the app user's id, name
     * and avatar, plus the PLV user id, app id and secret. Each one defaults to an empty string
     * when it is absent. The login runs asynchronously. Success registers the account, then
     * launches the live screen if the channel type is supported; failure shows the error message.
     */
    private void loginLivelt(String roomid, String userType) {
        String user_ids = SpUtil.getString("infouserid", "");
        String name = SpUtil.getString("infousername", "");
        String headurl = SpUtil.getString("headurl", "");

        String newuserId = SpUtil.getString("plvuserid", "");
        String newappId = SpUtil.getString("plvappid", "");
        String newappSecret = SpUtil.getString("plvappSecret", "");

        // The PLV credentials go to loginLiveNew in the order app id, secret, user id, followed by
        // the room id.
        loginManager.loginLiveNew(newappId, newappSecret, newuserId, roomid, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PLVLiveLoginResult result) {
                dismissLoading();
                // The same three credentials used for the login are registered for the channel
                // before the live screen launches.
                PLVLiveChannelConfigFiller.setupAccount(newuserId, newappId, newappSecret);
                PLVLiveChannelType channelTypeNew = result.getChannelTypeNew();
                // Only channel types the cloud class scene accepts lead to a launch; any other
                // type shows a toast and nothing opens.
                if (PLVLiveScene.isCloudClassSceneSupportType(channelTypeNew)) {

                    // chatTitle and chatid are the values stored by the last lt tap, and userType
                    // comes from the type 3 response.
                    PLVLaunchResult launchResult = NewPlvLtActivity.launchLivexlt(NewXqActivity.this, roomid, channelTypeNew, user_ids, name, "" , headurl,chatTitle,chatid,userType);
                    // The launch call reports failure through its result rather than by throwing,
                    // so its message is shown as a toast.
                    if (!launchResult.isSuccess()) {
                        com.plv.thirdpart.blankj.utilcode.util.ToastUtils.showShort(launchResult.getErrorMessage());
                    }
                } else {
                    com.plv.thirdpart.blankj.utilcode.util.ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                }
            }

            @Override
            public void onLoginFailed(String errorMessage, Throwable error) {
                // Loading is dismissed before the toast, so the screen is usable again after a
                // failed login.
                dismissLoading();
                //登录失败后的错误信息
                com.plv.thirdpart.blankj.utilcode.util.ToastUtils.showShort(errorMessage);
                error.printStackTrace();
            }
        });
    }

    /**
     * Binds databnr to the banner with a rectangle indicator and ties the banner to this
     * activity's lifecycle. The click listener set afterwards decides what a tap opens from each
     * entry's jump_type and jump_url.
     */
    public void useBanner() {
        teacherBanner.setAdapter(new BannerImageAdapter<BeanBanner.DataBean>(databnr) {
            @Override
            public void onBindView(BannerImageHolder holder, BeanBanner.DataBean data, int position, int size) {
                // FIT_XY stretches each image to fill the page, whatever its aspect ratio.
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // In check mode every page loads the same fixed image and ignores the entry's own
                // image; the page count still follows databnr.
                if (ischeckveision) {
                    Glide.with(holder.itemView)
                            .load("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic.jj20.com%2Fup%2Fallimg%2F911%2F100G6110A6%2F16100G10A6-9.jpg&refer=http%3A%2F%2Fpic.jj20.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1657700699&t=4512c13ec29b0f00df1515f7929f60c8")
                            .error(R.drawable.errimg)
                            .into(holder.imageView);
                } else {
                    // In normal mode each page loads its entry's ard image; R.drawable.errimg
                    // shows if the load fails.
                    Glide.with(holder.itemView)
                            .load(data.getImg_arr().getArd())
                            .error(R.drawable.errimg)
                            .into(holder.imageView);
                }

            }
        }).addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new RectangleIndicator(this));


        teacherBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The type and url are read from databnr at the tapped position, not from the data
                // object the listener receives.
                int jump_type = databnr.get(position).getJump_type();
                String jump_url = databnr.get(position).getJump_url();
                // 15 matches none of the branches below, so in check mode a banner tap does
                // nothing.
                if (ischeckveision) {
                    jump_type = 15;
                }

                // Type 0 previews a single image, the tapped entry's ard picture, starting at
                // index 0.
                if (jump_type == 0) {
                    ImagePreview
                            .getInstance()
                            .setContext(NewXqActivity.this)
                            .setIndex(0)
                            .setImage(databnr.get(position).getImg_arr().getArd())
                            .start();
                } else if (jump_type == 1) {
                    // Type 1 opens WebViewActivity with the url under the "urll" key.
                    Intent intent = new Intent(NewXqActivity.this, WebViewActivity.class);
                    intent.putExtra("urll", jump_url);
                    startActivity(intent);
                } else if (jump_type == 2) {
                    // Types 2, 3 and 5 carry a numeric id in jump_url; an empty url ends the tap
                    // with no action.
                    if(ObjectUtils.isEmpty(jump_url)){
                        return;
                    }
                    // For example, jump_url "12" opens a new instance of this screen for teacher
                    // 12, stacked on top of the current one.
                    int teacher_id = Integer.parseInt(jump_url);
                    Intent intent = new Intent(NewXqActivity.this, NewXqActivity.class);

                    intent.putExtra("teacherid", teacher_id);
                    startActivity(intent);

                } else if (jump_type == 3) {
                    if(ObjectUtils.isEmpty(jump_url)){
                        return;
                    }

                    // The parsed id goes to LastxqActivity under "courseids", the same key the
                    // course lists use.
                    int course_id = Integer.parseInt(jump_url);
                    Intent intent = new Intent(NewXqActivity.this, LastxqActivity.class);

                    intent.putExtra("courseids", course_id);
                    startActivity(intent);
                } else if (jump_type == 5) {
                    if(ObjectUtils.isEmpty(jump_url)){
                        return;
                    }

                    // The parsed id opens SwichTcActivity under "packageids".
                    int package_id = Integer.parseInt(jump_url);
                    Intent intent = new Intent(NewXqActivity.this, SwichTcActivity.class);
                    intent.putExtra("packageids", package_id);
                    startActivity(intent);

                } else if (jump_type == 6) {
                    // For type 6, jump_url holds JSON that is parsed into Beantiaomini; its
                    // userName and path fill a release mini-program launch request, which is sent
                    // through the application's shared api object.
                    if (!"".equals(jump_url)) {

                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        Gson gson = new Gson();
                        Beantiaomini beantiaomini = gson.fromJson(jump_url, Beantiaomini.class);
                        String userName = beantiaomini.getUserName();
                        String path = beantiaomini.getPath();
                        req.userName = userName;
                        req.path = path;
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                        MyApplication.getApplication().api.sendReq(req);
                    }

                } else if (jump_type == 7) {
                    // Type 7 hands the url to whichever app handles a VIEW intent for that
                    // address.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(jump_url);
                    intent.setData(content_url);
                    startActivity(intent);
                } else if (jump_type == 8) {
                    // Types 8, 9 and 10 open fixed screens with no extras; type 4 and any value
                    // above 10 fall through and do nothing.
                    startActivity(new Intent(NewXqActivity.this, AllTeacherActivity.class));
                } else if (jump_type == 9) {
                    startActivity(new Intent(NewXqActivity.this, JpjiemuActivity.class));
                } else if (jump_type == 10) {
                    startActivity(new Intent(NewXqActivity.this, NewZxvideoActivity.class));
                }

            }
        });

    }

    @Override
    public void onError(int apiType, Throwable e) {
        // Any failed request, whatever its type, dismisses loading and shows the same warning
        // dialog.
        dismissLoading();
        // The error is logged under the tag "wxx" as the throwable's string form.
        Log.e("wxx", e + "");
        TipDialog.show(this, "服务器异常", TipDialog.TYPE.WARNING);
    }

    /**
     * The back row closes this screen without returning a result.
     */
    @OnClick(R.id.lin_back)
    public void onViewClicked() {
        finish();
    }
}
