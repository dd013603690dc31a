/*
 * Shows a vertical list of program entries and opens a detail screen for the one tapped. initView
 * sets item spacing on the bound RecyclerView. initData then picks the data source from the stored
 * flag "ischeckveision": when it is true, a JSON literal is parsed locally with Gson; when it is
 * false, the presenter requests ApiConfig.GET_JIEMLIST and the reply comes back through onRespose.
 * Both paths wrap the parsed item list in a NewJiemuAdapter, attach it with a LinearLayoutManager,
 * and register a click handler that starts LastxqActivity with the tapped item's id under
 * "courseids".
 */
package com.lannorex.phoneapp.frag.newappfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetFragment;
import com.example.frame.interfaces.IConmmonView;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.TipDialog;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.NewJiemuAdapter;
import com.lannorex.phoneapp.bean.BeanJmList;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.SpacesItemDecoration;
import com.lannorex.phoneapp.view.LastxqActivity;

import java.util.List;

/**
 * The generic arguments fix the presenter and model types, and getPresenter and getModel supply
 * new instances of them.
 */
public class NewJmFragment extends BaseNetFragment<ConmmonPresenter, FirstPageModel> implements IConmmonView {


    /**
     * Filled by NewJmFragment_ViewBinding from the inflated layout and set back to null when that
     * binding is unbound.
     */
    @BindView(R.id.recy_jm)
    RecyclerView recyJm;//课程栏目





    @Override
    public int getLayoutId() {
        // This layout must contain a RecyclerView with id recy_jm, or the required-view lookup in
        // the binding throws.
        return R.layout.fragment_new_jm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only delegates, so the base class's inflation and binding behaviour is unchanged.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {

        //设置item之间的间隔
        int space = 15;
        // Added once here; both data paths later replace only the layout manager and adapter, so
        // the spacing carries over to each new list.
        recyJm.addItemDecoration(new SpacesItemDecoration(space));


    }

    @Override
    public void initData() {

        // Defaults to false when the key was never stored, so the network branch is taken unless
        // something has saved true.
        boolean ischeckveision = SPUtils.getInstance().getBoolean("ischeckveision", false);
        if (ischeckveision) {
            // The literal has the same shape as the server reply: code 10001 and a two-entry item
            // array with ids 2 and 3. The paging fields around the array are parsed but never read
            // here.
            String jsonstring = "{\n" +
                    "    \"code\": 10001,\n" +
                    "    \"tip\": \"#2020\",\n" +
                    "    \"msg\": \"ok\",\n" +
                    "    \"data\": {\n" +
                    "        \"current_page\": 1,\n" +
                    "        \"data\": [\n" +
                    "            {\n" +
                    "                \"id\": 2,\n" +
                    "                \"teacher_id\": 1,\n" +
                    "                \"name\": \"早间节目\",\n" +
                    "                \"img_head\": \"{\\\"common\\\":\\\"/course/head/course20211104170218_4231.jpg\\\"}\",\n" +
                    "                \"price\": \"免费\",\n" +
                    "                \"is_free\": 2,\n" +
                    "                \"channel_id\": \"2654079\",\n" +
                    "                \"status\": 1,\n" +
                    "                \"tdk\": {\n" +
                    "                    \"title\": \"早间节目\",\n" +
                    "                    \"description\": \"市场最前线\",\n" +
                    "                    \"keywords\": \"市场最前线\"\n" +
                    "                },\n" +
                    "                \"img_head_arr\": {\n" +
                    "                    \"mp\": \"https://media.example/common/course/head/course20211104170218_4231.jpg\",\n" +
                    "                    \"ios\": \"https://media.example/common/course/head/course20211104170218_4231.jpg\",\n" +
                    "                    \"ard\": \"https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.jj20.com%2Fup%2Fallimg%2F911%2F050416131024%2F160504131024-7-1200.jpg&refer=http%3A%2F%2Fimg.jj20.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1658303877&t=811a946851453e5557e85a0e0f260da1\",\n" +
                    "                    \"web\": \"https://media.example/common/course/head/course20211104170218_4231.jpg\",\n" +
                    "                    \"pc\": \"https://media.example/common/course/head/course20211104170218_4231.jpg\",\n" +
                    "                    \"ott\": \"https://media.example/common/course/head/course20211104170218_4231.jpg\",\n" +
                    "                    \"min\": \"https://media.example/common/course/head/course20211104170218_4231.jpg\"\n" +
                    "                },\n" +
                    "                \"teacher_name\": \"示例节目\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"id\": 3,\n" +
                    "                \"teacher_id\": 1,\n" +
                    "                \"name\": \"晚间节目\",\n" +
                    "                \"img_head\": \"{\\\"common\\\":\\\"/course/head/course20211104164557_9642.jpg\\\"}\",\n" +
                    "                \"price\": \"免费\",\n" +
                    "                \"is_free\": 2,\n" +
                    "                \"channel_id\": \"2654074\",\n" +
                    "                \"status\": 1,\n" +
                    "                \"tdk\": {\n" +
                    "                    \"title\": \"晚间节目\",\n" +
                    "                    \"description\": \"陆家嘴大头条\",\n" +
                    "                    \"keywords\": \"陆家嘴大头条\"\n" +
                    "                },\n" +
                    "                \"img_head_arr\": {\n" +
                    "                    \"mp\": \"https://media.example/common/course/head/course20211104164557_9642.jpg\",\n" +
                    "                    \"ios\": \"https://media.example/common/course/head/course20211104164557_9642.jpg\",\n" +
                    "                    \"ard\": \"https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.jj20.com%2Fup%2Fallimg%2F1114%2F1110200ZS0%2F2011100ZS0-12-1200.jpg&refer=http%3A%2F%2Fimg.jj20.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1658303877&t=8e7f08f558703b5f040ec6a066909e72\",\n" +
                    "                    \"web\": \"https://media.example/common/course/head/course20211104164557_9642.jpg\",\n" +
                    "                    \"pc\": \"https://media.example/common/course/head/course20211104164557_9642.jpg\",\n" +
                    "                    \"ott\": \"https://media.example/common/course/head/course20211104164557_9642.jpg\",\n" +
                    "                    \"min\": \"https://media.example/common/course/head/course20211104164557_9642.jpg\"\n" +
                    "                },\n" +
                    "                \"teacher_name\": \"示例节目\"\n" +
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
                    "        \"to\": 6,\n" +
                    "        \"total\": 6\n" +
                    "    }\n" +
                    "}";

            Gson gson = new Gson();
            // Unlike onRespose, this branch does not check code or an empty list before using the
            // data.
            BeanJmList beanJmList = gson.fromJson(jsonstring, BeanJmList.class);

            // The outer getData() returns the page object and the inner getData() returns its item
            // list.
            List<BeanJmList.DataBeanX.DataBean> data = beanJmList.getData().getData();
            NewJiemuAdapter adapter = new NewJiemuAdapter(getActivity(), data);
            // LinearLayoutManager with only a context lays items out vertically.
            recyJm.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyJm.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The anonymous listener captures data, so a click position indexes the same list the
            // adapter shows; tapping position 1 of the embedded list sends courseids = 3.
            adapter.setOnItemClickListener(new NewJiemuAdapter.OnItemClickListeners() {
                @Override
                public void onItemClicks(int position) {
                    int id = data.get(position).getId();
                    Intent intent = new Intent(getActivity(), LastxqActivity.class);
                    intent.putExtra("courseids", id);
                    startActivity(intent);
                }
            });

        } else {
            // The first argument, 0, is the only type value that onRespose acts on.
            mPresenter.getData(0, ApiConfig.GET_JIEMLIST, 2);

        }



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
    public void onRespose(int type, int apiType, Object response) {
        // Responses with any other type value are ignored.
        if (type == 0) {
            // The cast assumes the model delivers a BeanJmList for this request; any other object
            // throws ClassCastException.
            final BeanJmList beanJmList = (BeanJmList) response;

            int code = beanJmList.getCode();
            String msg = beanJmList.getMsg();
            String tip = beanJmList.getTip();


            // 10001 is the only code treated as success; every other code goes to the toast.
            if (code == 10001) {
                List<BeanJmList.DataBeanX.DataBean> data = beanJmList.getData().getData();
                // ObjectUtils.isEmpty is true for both null and an empty list. Returning here
                // leaves in place whatever adapter the RecyclerView already had.
                if (ObjectUtils.isEmpty(data)) {
                    // The cast requires the host activity to be an AppCompatActivity.
                    TipDialog.show((AppCompatActivity) getContext(), "暂无数据", TipDialog.TYPE.WARNING);
                    return;
                }
                // A new adapter and layout manager are built on every successful reply, replacing
                // the previous list rather than appending to it.
                final NewJiemuAdapter adapter = new NewJiemuAdapter(getActivity(), data);
                recyJm.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyJm.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                adapter.setOnItemClickListener(new NewJiemuAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int position) {
                        // data is the list from this reply, so positions stay aligned with the
                        // adapter built just above.
                        int id = data.get(position).getId();
                        Intent intent = new Intent(getActivity(), LastxqActivity.class);
                        intent.putExtra("courseids", id);
                        startActivity(intent);
                    }
                });
            } else {
                // tip and msg are joined with no separator; with the embedded values "#2020" and
                // "ok" this would show "#2020ok", and a null field prints as "null".
                ToastUtils.showShort(tip + msg);
            }


        }

    }

    @Override
    public void onError(int apiType, Throwable e) {

    }
}
