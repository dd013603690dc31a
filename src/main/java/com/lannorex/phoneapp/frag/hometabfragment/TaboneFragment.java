/*
 * Shows a paged, vertical list of video entries for one course type and opens the matching screen
 * when an item is tapped. initView reads a stored flag and wires up the RecyclerView, its adapter
 * and an endless-scroll listener. initData reads course_type from the fragment arguments and then
 * either parses embedded sample JSON or asks the presenter for page 1. Server replies arrive in
 * onRespose, which appends each page to the one list that both the adapter and the click handler
 * use, and onError rolls the page counter back. initData reads the flag and the adapter that
 * initView sets, so initView must run before it.
 */
package com.lannorex.phoneapp.frag.hometabfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetFragment;
import com.example.frame.interfaces.IConmmonView;
import com.google.gson.Gson;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.NewzuixinAdapter;
import com.lannorex.phoneapp.bean.BeanVideoList;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.EndlessRecyclerOnScrollListener;
import com.lannorex.phoneapp.util.SpUtil;
import com.lannorex.phoneapp.util.SpacesItemDecoration;
import com.lannorex.phoneapp.view.MoreWebviewActivity;
import com.lannorex.phoneapp.view.NewOtherLoginActivity;
import com.lannorex.phoneapp.view.TiaoActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the IConmmonView for ConmmonPresenter, so request results come back through onRespose
 * and request failures through onError.
 */
public class TaboneFragment extends BaseNetFragment<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    /**
     * Filled by TaboneFragment_ViewBinding through findRequiredViewAsType and set back to null
     * when that binding is unbound.
     */
    @BindView(R.id.zuixin_recyclerview)
    RecyclerView zuixinRecyclerview;
    /**
     * Holds the stored "ischeckveision" preference, read once in initView. When true, initData
     * uses the embedded JSON instead of the network, onLoadMore only shows a toast, and taps add a
     * "shvid" extra.
     */
    private boolean ischeckveision;
    /**
     * Holds every loaded item across all pages, in load order. The adapter is given this list and
     * click positions index into it, so items must only ever be appended here.
     */
    private List<BeanVideoList.DataBeanX.DataBean> datazuixinzong = new ArrayList<>();
    private NewzuixinAdapter newzuixinAdapter;
    /**
     * Raw JSON text from the arguments, kept only so that course_type can be parsed out of it.
     */
    private String inrtcourid;
    /**
     * Stays null if the argument can't be parsed, and is then sent as null with every list
     * request.
     */
    private String course_type;

    /**
     * Page number of the latest request. It starts at 1, goes up before each load-more request and
     * goes down in onError.
     */
    int page = 1;

    /**
     * Adds nothing to the base class's view creation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tabone;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void initView() {
        // Defaults to false when the preference was never stored, so the server path is the
        // default.
        ischeckveision = SPUtils.getInstance().getBoolean("ischeckveision", false);

        zuixinRecyclerview.addItemDecoration(new SpacesItemDecoration(15));
        // The adapter gets datazuixinzong itself, the same list the click handler later reads by
        // position.
        newzuixinAdapter = new NewzuixinAdapter(getActivity(), datazuixinzong, 1);
        zuixinRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        zuixinRecyclerview.setAdapter(newzuixinAdapter);

        // Each load-more callback either fetches the next page or, with the flag set, only reports
        // that no more data exists, so the list keeps only the embedded entries.
        zuixinRecyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (!ischeckveision) {
                    // Raised before the request so the request asks for the next page. For
                    // example, after page 1 is shown, the next callback asks for page 2, and if
                    // that request fails onError brings page back to 1 so the next scroll asks for
                    // 2 again.
                    page++;
                    // Same arguments as the first request except for page. The leading 0 matches
                    // the only type that onRespose handles, and 10 is the requested page size.
                    mPresenter.getData(0, ApiConfig.GET_VIDEOLIST, 10, page, 0, course_type, "");
                }else{
                    ToastUtils.showShort("没有更多数据了");
                }

            }
        });
    }


    /**
     * Scrolls the list back to its first item. The null check skips the call when the view isn't
     * bound yet or the binding has already cleared the field.
     */
    public void ontoplist() {
        if (zuixinRecyclerview != null) {
            zuixinRecyclerview.scrollToPosition(0);
        }
    }

    @Override
    public void initData() {
        // Expects arguments that carry "inrtcourid". Without any arguments the next line throws.
        Bundle arguments = getArguments();
        inrtcourid = arguments.getString("inrtcourid");
        try {
            // If the text isn't valid JSON or lacks "course_type", the JSONException is only
            // printed and course_type stays null. A non-string value would make the cast throw,
            // and that exception is not caught here.
            JSONObject inrtcour = new JSONObject(inrtcourid);
            course_type = (String) inrtcour.get("course_type");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // With the flag set, no network request is made from this method.
        if (ischeckveision) {
            // In review mode the list is filled from bundled sample data instead of the server
            String sampleJson = "{\n" +
                    "    \"code\": 10001,\n" +
                    "    \"tip\": \"#2221\",\n" +
                    "    \"msg\": \"ok\",\n" +
                    "    \"data\": {\n" +
                    "        \"current_page\": 1,\n" +
                    "        \"data\": [{\n" +
                    "            \"id\": 5486,\n" +
                    "            \"course_id\": 6,\n" +
                    "            \"title\": \"2022.06.15-李华早间新闻\",\n" +
                    "            \"click_num\": 9516,\n" +
                    "            \"content_type\": 1,\n" +
                    "            \"shvid\":\"73b1a21799c265cb79619c1dc60c0857_7\",\n" +
                    "            \"img\": \"http://img.videocc.net/uimage/7/73b1a21799/4/73b1a21799b87847b1b9bfe137fa4234_0_b.jpg\",\n" +
                    "            \"article\": \"\",\n" +
                    "            \"is_free\": 1,\n" +
                    "            \"created_at\": \"2022-06-15 10:04:18\",\n" +
                    "            \"showbutton\": false,\n" +
                    "            \"course_name\": \"李华早间新闻\",\n" +
                    "            \"channel_id\": \"2651639\",\n" +
                    "            \"teacher_img_small_arr\": {\n" +
                    "                \"mp\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20211103174157_5728.png\",\n" +
                    "                \"ios\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20211103174157_5728.png\",\n" +
                    "                \"ard\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20211103174157_5728.png\",\n" +
                    "                \"web\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20211103174157_5728.png\",\n" +
                    "                \"pc\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20211103174157_5728.png\",\n" +
                    "                \"ott\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20211103174157_5728.png\",\n" +
                    "                \"min\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20211103174157_5728.png\"\n" +
                    "            },\n" +
                    "            \"article_desc\": \"\",\n" +
                    "            \"article_source\": \"\",\n" +
                    "            \"html_url\": \"https://h5.app.example/#/article\",\n" +
                    "            \"list_or_chat\": 2\n" +
                    "        }, {\n" +
                    "            \"id\": 5485,\n" +
                    "            \"course_id\": 3,\n" +
                    "            \"title\": \"2022.06.15-放松心情\",\n" +
                    "            \"click_num\": 1056,\n" +
                    "            \"content_type\": 1,\n" +
                    "            \"shvid\":\"73b1a217994e12e583e92c94dcab565f_7\",\n" +
                    "            \"img\": \"https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.jj20.com%2Fup%2Fallimg%2F4k%2Fs%2F02%2F210924232035H52-0-lp.jpg&refer=http%3A%2F%2Fimg.jj20.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1658303877&t=c9ddf1bae661e62665d982f1cda2a1f7\",\n" +
                    "            \"article\": \"\",\n" +
                    "            \"is_free\": 1,\n" +
                    "            \"created_at\": \"2022-06-15 09:57:11\",\n" +
                    "            \"showbutton\": false,\n" +
                    "            \"course_name\": \"放松心情\",\n" +
                    "            \"channel_id\": \"2654074\",\n" +
                    "            \"teacher_img_small_arr\": {\n" +
                    "                \"mp\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20211104162706_3294.png\",\n" +
                    "                \"ios\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20211104162706_3294.png\",\n" +
                    "                \"ard\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20211104162706_3294.png\",\n" +
                    "                \"web\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20211104162706_3294.png\",\n" +
                    "                \"pc\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20211104162706_3294.png\",\n" +
                    "                \"ott\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20211104162706_3294.png\",\n" +
                    "                \"min\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20211104162706_3294.png\"\n" +
                    "            },\n" +
                    "            \"article_desc\": \"\",\n" +
                    "            \"article_source\": \"\",\n" +
                    "            \"html_url\": \"https://h5.app.example/#/article\",\n" +
                    "            \"list_or_chat\": 1\n" +
                    "        }, {\n" +
                    "            \"id\": 5481,\n" +
                    "            \"course_id\": 41,\n" +
                    "            \"title\": \"早间早知道\",\n" +
                    "            \"click_num\": 6740,\n" +
                    "            \"content_type\": 1,\n" +
                    "            \"shvid\":\"73b1a217995c9d69d86edb0709ff7f12_7\",\n" +
                    "            \"img\": \"https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.jj20.com%2Fup%2Fallimg%2F1114%2F022021122048%2F210220122048-2-1200.jpg&refer=http%3A%2F%2Fimg.jj20.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1658303877&t=41c0d91feb69877a7696944623011959\",\n" +
                    "            \"article\": \"\",\n" +
                    "            \"is_free\": 1,\n" +
                    "            \"created_at\": \"2022-06-15 09:12:45\",\n" +
                    "            \"showbutton\": false,\n" +
                    "            \"course_name\": \"王强早间点评\",\n" +
                    "            \"channel_id\": \"3053285\",\n" +
                    "            \"teacher_img_small_arr\": {\n" +
                    "                \"mp\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20220428151445_6661.png\",\n" +
                    "                \"ios\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20220428151445_6661.png\",\n" +
                    "                \"ard\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20220428151445_6661.png\",\n" +
                    "                \"web\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20220428151445_6661.png\",\n" +
                    "                \"pc\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20220428151445_6661.png\",\n" +
                    "                \"ott\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20220428151445_6661.png\",\n" +
                    "                \"min\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20220428151445_6661.png\"\n" +
                    "            },\n" +
                    "            \"article_desc\": \"\",\n" +
                    "            \"article_source\": \"\",\n" +
                    "            \"html_url\": \"https://h5.app.example/#/article\",\n" +
                    "            \"list_or_chat\": 1\n" +
                    "        }, {\n" +
                    "            \"id\": 5480,\n" +
                    "            \"course_id\": 38,\n" +
                    "            \"title\": \"自古华山一条路 ~\",\n" +
                    "            \"click_num\": 2929,\n" +
                    "            \"content_type\": 1,\n" +
                    "            \"shvid\":\"73b1a21799a9db74e96025281850d7fc_7\",\n" +
                    "            \"img\": \"http://img.videocc.net/uimage/7/73b1a21799/5/73b1a21799c7bc0f4cd94087cfbd2f65_0_b.jpg\",\n" +
                    "            \"article\": \"\",\n" +
                    "            \"is_free\": 1,\n" +
                    "            \"created_at\": \"2022-06-15 09:07:24\",\n" +
                    "            \"showbutton\": false,\n" +
                    "            \"course_name\": \"陈静早间点评\",\n" +
                    "            \"channel_id\": \"3053278\",\n" +
                    "            \"teacher_img_small_arr\": {\n" +
                    "                \"mp\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20220428151141_5355.png\",\n" +
                    "                \"ios\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20220428151141_5355.png\",\n" +
                    "                \"ard\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20220428151141_5355.png\",\n" +
                    "                \"web\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20220428151141_5355.png\",\n" +
                    "                \"pc\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20220428151141_5355.png\",\n" +
                    "                \"ott\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20220428151141_5355.png\",\n" +
                    "                \"min\": \"https://oss.app.example/weizhen/common/teacher/small/teacher_20220428151141_5355.png\"\n" +
                    "            },\n" +
                    "            \"article_desc\": \"\",\n" +
                    "            \"article_source\": \"\",\n" +
                    "            \"html_url\": \"https://h5.app.example/#/article\",\n" +
                    "            \"list_or_chat\": 2\n" +
                    "        }],\n" +
                    "        \"first_page_url\": \"https://api.app.example/api/video/getVideoList?page=1\",\n" +
                    "        \"from\": 1,\n" +
                    "        \"last_page\": 138,\n" +
                    "        \"last_page_url\": \"https://api.app.example/api/video/getVideoList?page=138\",\n" +
                    "        \"next_page_url\": \"https://api.app.example/api/video/getVideoList?page=2\",\n" +
                    "        \"path\": \"https://api.app.example/api/video/getVideoList\",\n" +
                    "        \"per_page\": \"10\",\n" +
                    "        \"prev_page_url\": null,\n" +
                    "        \"to\": 10,\n" +
                    "        \"total\": 1377\n" +
                    "    }\n" +
                    "}";

            // Parsed with Gson into the same BeanVideoList type the server path yields, so the
            // adapter and the click handler treat these items like server items.
            Gson gson = new Gson();
            BeanVideoList beanVideoList = gson.fromJson(sampleJson, BeanVideoList.class);
            List<BeanVideoList.DataBeanX.DataBean> data = beanVideoList.getData().getData();


            // Appended to the shared list, and then the click handler is attached, the same steps
            // onRespose takes for a server page.
            datazuixinzong.addAll(data);
            newzuixinAdapter.updateData(datazuixinzong);
            zuixinadpteronclick();

        } else {
            // Requests the first page, since page is still 1 at this point, with 10 items for the
            // parsed course_type.
            mPresenter.getData(0, ApiConfig.GET_VIDEOLIST, 10, page, 0, course_type, "");
        }


    }

    @Override
    public ConmmonPresenter getPresenter() {
        // Builds a new presenter on each call.
        return new ConmmonPresenter();
    }

    @Override
    public FirstPageModel getModel() {
        // Builds a new model on each call.
        return new FirstPageModel();
    }

    /**
     * Only type 0, the video-list result, is handled. Results of any other type are ignored.
     */
    @Override
    public void onRespose(int type, int what, Object body) {
        switch (type) {
            case 0:
                // The cast assumes that a type-0 body is always a BeanVideoList.
                BeanVideoList beanVideoList = (BeanVideoList) body;
                int code = beanVideoList.getCode();
                String msg = beanVideoList.getMsg();
                // 10001 is the success code here. Any other code shows the server's message and
                // leaves the list as it is.
                if (code == 10001) {

                    List<BeanVideoList.DataBeanX.DataBean> data = beanVideoList.getData().getData();
                    // An empty or null page means the end of the list: a toast is shown and
                    // nothing is added.
                    if (ObjectUtils.isEmpty(data)) {
                        ToastUtils.showShort("没有更多数据了");
                        return;
                    }
                    // The new items are appended after the earlier pages, and then the whole
                    // accumulated list is handed to the adapter.
                    datazuixinzong.addAll(data);
                    newzuixinAdapter.updateData(datazuixinzong);
                    // The click handler is attached again after every successful load.
                    zuixinadpteronclick();
                } else {
                    ToastUtils.showShort(msg);
                }

        }
    }


    /**
     * Attaches the item-tap handler. A tap needs a stored login token; the item's content_type
     * then picks the video screen (1 or 3), a web page (2), or no action for any other value.
     */
    private void zuixinadpteronclick() {
        newzuixinAdapter.setOnItemClickListener(new NewzuixinAdapter.OnItemClickListeners() {
            @Override
            public void onItemClicks(int position) {
                // An empty or missing token sends the user to the login screen, and the tapped
                // item is not opened.
                String token = SpUtil.getString("token", "");
                if (ObjectUtils.isEmpty(token)) {
                    startActivity(new Intent(getActivity(), NewOtherLoginActivity.class));
                } else {
                    // Every field comes from datazuixinzong at the tapped position, so the
                    // adapter's positions must match this list.
                    int content_type = datazuixinzong.get(position).getContent_type();
                    int list_or_chat = datazuixinzong.get(position).getList_or_chat();

                    int id = datazuixinzong.get(position).getId();
                    String html_url = datazuixinzong.get(position).getHtml_url();

                    // Types 1 and 3 both open TiaoActivity with the item's id, course id, channel,
                    // title and list_or_chat value.
                    if (content_type == 1 || content_type == 3) {
                        int newcourseid = datazuixinzong.get(position).getCourse_id();
                        String channel_id = datazuixinzong.get(position).getChannel_id();
                        String title = datazuixinzong.get(position).getTitle();
                        Intent intent = new Intent(getActivity(), TiaoActivity.class);
                        intent.putExtra("newvideoid", id);
                        intent.putExtra("newcourseid", newcourseid);
                        intent.putExtra("channel_id", channel_id);

                        // The "shvid" extra is added only when the flag is set; otherwise
                        // TiaoActivity does not receive it.
                        if (ischeckveision) {
                            String shvid = datazuixinzong.get(position).getShvid();
                            intent.putExtra("shvid", shvid);
                        }
                        intent.putExtra("ketittle", title);
                        intent.putExtra("islist_or_chat", list_or_chat);
                        startActivity(intent);

                    } else if (content_type == 2) {
                        Intent intent = new Intent(getActivity(), MoreWebviewActivity.class);
                        // The app's version name is added to the page URL.
                        String versionName = AppUtils.getAppVersionName();
                        // the web page receives the token reversed
                        String newtoken = new StringBuffer(token).reverse().toString();

                        String urll = null;
                        // Picks "&" or "?" depending on whether the URL already has a query. For
                        // example, "page?a=1" becomes
                        // "page?a=1&device=ard&version=V&video_id=5&token=T", while "page" becomes
                        // "page?device=ard&version=V&video_id=5&token=T".
                        if (html_url.contains("?")) {
                            urll = html_url + "&device=ard" + "&version=" + versionName + "&video_id=" + id + "&token=" + newtoken;

                        } else {
                            urll = html_url + "?device=ard" + "&version=" + versionName + "&video_id=" + id + "&token=" + newtoken;

                        }
                        intent.putExtra("urll", urll);
                        startActivity(intent);

                    }


                }


            }
        });
    }


    @Override
    public void onError(int apiType, Throwable err) {
        // Undoes the increment made in onLoadMore, so the next scroll asks for the same page
        // again.
        page--;
        ToastUtils.showShort("服务器异常");
    }

    @Override
    public void onDestroy() {
        // Adds no cleanup of its own beyond the base class.
        super.onDestroy();

    }


}
