/*
 * Lists a course's catalogue entries, ten per page, in a RecyclerView wrapped by a
 * SmartRefreshLayout whose footer drives load-more. initData sends the page 1 request for the
 * "courseids" argument and registers the load-more handler. That handler raises page, and onError
 * lowers it again. Each non-empty response is appended to zonglist, the list MuluAdapter was built
 * over. The adapter is attached to the view on the first such page. A tap opens TiaoActivity for
 * content types 1 and 3. Type 2 opens MoreWebviewActivity with a URL extended by device, version,
 * video id and token parameters.
 */
package com.lannorex.phoneapp.frag.lastxq;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetFragment;
import com.example.frame.interfaces.IConmmonView;
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.MuluAdapter;
import com.lannorex.phoneapp.bean.BeanVideoList;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.SpUtil;
import com.lannorex.phoneapp.view.MoreWebviewActivity;
import com.lannorex.phoneapp.view.TiaoActivity;

import java.util.ArrayList;
import java.util.List;

public class SecendFragment extends BaseNetFragment<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    @BindView(R.id.mululistview)
    RecyclerView mululistview;
    /**
     * Holds only the latest page; zonglist keeps all pages.
     */
    private List<BeanVideoList.DataBeanX.DataBean> data;
    private MuluAdapter muluAdapter;
    /**
     * MuluAdapter was built over this list, so appending here and notifying shows new rows, and
     * click positions index straight into it.
     */
    private List<BeanVideoList.DataBeanX.DataBean> zonglist = new ArrayList<>();
    private int courseids;
    private int page = 1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    public static SecendFragment newInstance() {
        Bundle bundle = new Bundle();
        SecendFragment secendFragment = new SecendFragment();
        secendFragment.setArguments(bundle);
        return secendFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {

        // Only the load-more footer is used; pull-to-refresh is off, so pages are only ever
        // appended.
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableRefresh(false);
        muluAdapter = new MuluAdapter(zonglist, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mululistview.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        courseids = getArguments().getInt("courseids");
        Log.e("wxx", "传过来的课程id:" + courseids);
        // Asks for page 1 with 10 entries, tagged 0, which is the only flag onRespose handles.
        mPresenter.getData(0, ApiConfig.GET_VIDEOLIST, 10, page, courseids, "", "");

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Closes the footer after 1000 ms, whether or not the page has arrived yet.
                refreshLayout.finishLoadMore(1000);
                // Page advances before the request and onError steps it back; e.g. a failed page 3
                // leaves page at 2, so the next load asks for 3 again.
                page++;
                mPresenter.getData(0, ApiConfig.GET_VIDEOLIST, 10, page, courseids, "", "");
            }
        });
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
    public void onRespose(int flag, int action, Object response) {
        if (flag == 0) {
            BeanVideoList beanVideoList = (BeanVideoList) response;
            int code = beanVideoList.getCode();
            String msg = beanVideoList.getMsg();
            String tip = beanVideoList.getTip();
            if (code == 10001) {
                data = beanVideoList.getData().getData();
                if (ObjectUtils.isEmpty(data)) {
                    // no more pages to load
                    muluAdapter.setLoadState(3);
                    return;
                }
                zonglist.addAll(data);
                // Set once, so a further page keeps the list where the user scrolled it.
                if (mululistview.getAdapter() == null) {
                    mululistview.setAdapter(muluAdapter);
                }
                muluAdapter.notifyDataSetChanged();
                // Set again with each page; it reads zonglist at click time, so rows from later
                // pages resolve too.
                muluAdapter.setOnItemClickListener(new MuluAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int position) {
                        int videoid = zonglist.get(position).getId();
                        int courseid = zonglist.get(position).getCourse_id();
                        String channelid = zonglist.get(position).getChannel_id();
                        String title = zonglist.get(position).getTitle();
                        int islist_or_chat = zonglist.get(position).getList_or_chat();
                        int contenttype = zonglist.get(position).getContent_type();
                        String htmlurl = zonglist.get(position).getHtml_url();
                        // types 1 and 3 open the player, type 2 opens a web page
                        if (contenttype == 1 || contenttype == 3) {
                            Intent intent = new Intent(getActivity(), TiaoActivity.class);
                            intent.putExtra("newvideoid", videoid);
                            intent.putExtra("newcourseid", courseid);
                            intent.putExtra("channel_id", channelid);
                            intent.putExtra("ketittle", title);
                            intent.putExtra("islist_or_chat", islist_or_chat);
                            startActivity(intent);
                        } else if (contenttype == 2) {
                            String token = SpUtil.getString("token","");
                            Intent intent = new Intent(getActivity(), MoreWebviewActivity.class);
                            String versionname = AppUtils.getAppVersionName();
                            // The stored token, empty if none, is sent reversed; e.g. "abc123"
                            // becomes "321cba".
                            String reversedToken = new StringBuffer(token).reverse().toString();

                            // Picks "&" or "?" so the new parameters join any existing query; e.g.
                            // "page.html" for video 42 becomes
                            // "page.html?device=ard&version=V&video_id=42&token=...".
                            if(htmlurl.contains("?")){
                                htmlurl =htmlurl+"&device=ard&version="+versionname+"&video_id="+videoid+"&token="+reversedToken;
                            }else{
                                htmlurl =htmlurl+"?device=ard&version="+versionname+"&video_id="+videoid+"&token="+reversedToken;
                            }


                            intent.putExtra("urll",htmlurl);
                            startActivity(intent);

                        }

                    }
                });
            } else {
                // On failure the tip and message are joined with no separator into one toast.
                ToastUtils.showShort(tip + msg);
            }
        }

    }

    @Override
    public void onError(int apiType, Throwable throwable) {
        // The page that failed is asked again by the next load.
        page--;
        ToastUtils.showShort("网络请求失败");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_secend;
    }

}
