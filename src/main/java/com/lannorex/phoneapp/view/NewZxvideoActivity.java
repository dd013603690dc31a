/*
 * Shows a paged list of videos for the course type passed in the Intent, and loads more pages as
 * the user scrolls. initData asks for page 1. The scroll listener raises page and asks for the
 * next page, and onError lowers page again. onRespose appends each non-empty page to the shared
 * data list and refreshes the adapter. A tapped item opens either TiaoActivity or a web page in
 * MoreWebviewActivity, depending on its content_type.
 */
package com.lannorex.phoneapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.configs.ApiConfig;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.NewzuixinAdapter;
import com.lannorex.phoneapp.bean.BeanVideoList;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.EndlessRecyclerOnScrollListener;
import com.lannorex.phoneapp.util.SpUtil;
import com.lannorex.phoneapp.util.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NewZxvideoActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.zuixin_recyclerview)
    RecyclerView zuixinRecyclerview;
    /**
     * Read once in initData and reused unchanged by every load-more request, so all pages come
     * from the same course type.
     */
    private String course_type;
    private NewzuixinAdapter newzuixinAdapter;
    /**
     * Page number sent with every list request. It starts at 1, goes up by one before each
     * load-more request and back down when that request fails.
     */
    int page=1;
    /**
     * Holds every item from every page loaded so far. The adapter and the click handler both index
     * into this one list, so a clicked position always maps to the item shown there.
     */
    private List<BeanVideoList.DataBeanX.DataBean> data=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        zuixinRecyclerview.addItemDecoration(new SpacesItemDecoration(15));
    }

    @Override
    public void initData() {
        course_type = getIntent().getStringExtra("course_type");
        String course_name = getIntent().getStringExtra("course_name");
        titleName.setText(course_name);
        // Request type 0 is the value onRespose checks to route the reply into its list branch;
        // page is 1 here.
        presenter.getData(0, ApiConfig.GET_VIDEOLIST, 10, page, 0, course_type,"");
        // The adapter gets the same list instance that onRespose later appends to.
        newzuixinAdapter=new NewzuixinAdapter(NewZxvideoActivity.this, data,1);
        zuixinRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        zuixinRecyclerview.setAdapter(newzuixinAdapter);
        zuixinRecyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request, so the request asks for the next
                // page. For example, after page 1 is shown, the first scroll to the end asks for
                // page 2, and a failure sets page back to 1 in onError.
                page++;
                presenter.getData(0, ApiConfig.GET_VIDEOLIST, 10, page, 0, course_type,"");
            }
        });
    }

    @Override
    public void onError(int apiType, Throwable throwable) {
        // The failed page is asked for again by the next load-more.
        page--;
        ToastUtils.showShort("服务器异常");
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
        if (requestType == 0) {
            BeanVideoList mBean = (BeanVideoList) bean;
            int code = mBean.getCode();
            String msg = mBean.getMsg();
            if (code == 10001) {
                List<BeanVideoList.DataBeanX.DataBean> items = mBean.getData().getData();
                // An empty page is treated as the end of the list: a toast is shown and data and
                // the adapter are left untouched.
                if (ObjectUtils.isEmpty(items)) {
                    ToastUtils.showShort("没有更多数据了");
                    return;
                }
                // New items are appended rather than replacing the list, so earlier pages stay
                // visible.
                data.addAll(items);
                newzuixinAdapter.updateData(data);
                // The listener reads from data when a click happens, not when it is set, so it
                // also sees items appended by later pages.
                newzuixinAdapter.setOnItemClickListener(new NewzuixinAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int position) {
                        int id = data.get(position).getId();
                        int course_id = data.get(position).getCourse_id();
                        String channel_id = data.get(position).getChannel_id();
                        int list_or_chat = data.get(position).getList_or_chat();
                        String title = data.get(position).getTitle();
                        String html_url = data.get(position).getHtml_url();
                        int content_type = data.get(position).getContent_type();
                        // content_type 1 or 3 opens the native screen with the item's ids, 2 opens
                        // the item's html_url in a web view, and any other value does nothing.
                        if (content_type == 1 || content_type == 3) {
                            Intent intent = new Intent(NewZxvideoActivity.this, TiaoActivity.class);
                            intent.putExtra("newvideoid", id);
                            intent.putExtra("newcourseid", course_id);
                            intent.putExtra("channel_id", channel_id);
                            intent.putExtra("islist_or_chat", list_or_chat);
                            intent.putExtra("ketittle", title);
                            startActivity(intent);
                        } else if (content_type == 2) {
                            String token = SpUtil.getString("token", "");
                            Intent intent = new Intent(NewZxvideoActivity.this, MoreWebviewActivity.class);
                            String appVersionName = AppUtils.getAppVersionName();
                            // The stored token is sent with its characters in reverse order, so
                            // "abc" becomes "cba".
                            String reversedToken = new StringBuffer(token).reverse().toString();

                            String newurl = "";
                            // Picks the separator for the extra query parameters. For "page?a=1"
                            // they are added after "&", giving "page?a=1&device=ard&version=…".
                            // For "page" a query string is started with "?".
                            if (html_url.contains("?")) {
                                newurl = html_url + "&device=ard&version=" + appVersionName + "&video_id=" + id + "&token=" + reversedToken;
                            } else {
                                newurl = html_url + "?device=ard&version=" + appVersionName + "&video_id=" + id + "&token=" + reversedToken;
                            }
                            intent.putExtra("urll", newurl);
                            startActivity(intent);
                        }
                    }
                });
            } else {
                // Any code other than 10001 shows the server's message and adds no items.
                ToastUtils.showShort(msg);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_zxvideo;
    }


    @OnClick({R.id.lin_back})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.lin_back:
                finish();
                break;
        }
    }
}
