/*
 * Shows a course's video entries as an endlessly scrolling list. initData parses the JSON string
 * argument "inrtcourid" for the course id and requests page 1. The scroll listener set up in
 * initView asks for each following page with that same id. Every successful, non-empty response is
 * appended to datazuixin and the adapter is refreshed from it. An empty page ends loading with a
 * toast. The page and course_id fields are shared between initData and the scroll listener;
 * ontoplistx lets a host jump the list back to its top.
 */
package com.lannorex.phoneapp.frag.hometabfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetFragment;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.NewzuixinAdapter;
import com.lannorex.phoneapp.bean.BeanVideoList;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.EndlessRecyclerOnScrollListener;
import com.lannorex.phoneapp.util.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TabtwoFragment extends BaseNetFragment<ConmmonPresenter,FirstPageModel> implements IConmmonView {

    @BindView(R.id.zixun_recyclerview)
    RecyclerView levelRevyclerview;
   private  NewzuixinAdapter  newzuixinAdapter;
   /**
    * One-based page number sent with each request; it is raised before every load-more request and
    * never reset, so it counts the pages asked for so far.
    */
   int page=1;
    /**
     * Holds every page received so far; the adapter is built over this list in initView and
     * refreshed from it after each page.
     */
    private List<BeanVideoList.DataBeanX.DataBean> datazuixin=new ArrayList<>();
    private String inrtcourid;
    /**
     * Parsed in initData and reused by every load-more request; it stays 0 if the JSON argument
     * cannot be parsed.
     */
    private int course_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        return  super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void initView() {


        levelRevyclerview.addItemDecoration(new SpacesItemDecoration(15));
        newzuixinAdapter=new NewzuixinAdapter(getActivity(),datazuixin,2);
        levelRevyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        levelRevyclerview.setAdapter(newzuixinAdapter);
        // Fires when the list nears its end; each call asks for the next page of 10 entries for
        // the same course.
        levelRevyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                page++;
                mPresenter.getData(1,ApiConfig.GET_VIDEOLIST,10,page,course_id,"","");
            }
        });


    }

    /**
     * Scrolls back to the first row; it does nothing if the view has not been bound yet.
     */
    public  void  ontoplistx(){
        if(levelRevyclerview!=null) {
            levelRevyclerview.scrollToPosition(0);
        }


    }


    @Override
    public void initData() {
        // The argument is a JSON object string whose "course_id" member is a digit string, e.g.
        // {"course_id":"42"} gives course_id 42.
        inrtcourid=getArguments().getString("inrtcourid");

        try {
            JSONObject jsonObject  =new JSONObject(inrtcourid);
            String coursid= (String) jsonObject.get("course_id");
            course_id=Integer.parseInt(coursid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Page starts at 1, so this first request asks for entries 1 to 10 of the course.
        mPresenter.getData(1,ApiConfig.GET_VIDEOLIST,10,page,course_id,"","");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tabtwo;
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
        // Only flag 1 is handled, the value every getData call here passes first; code 10001 is
        // the only one treated as success.
        if(flag==1){
            BeanVideoList beanVideoList= (BeanVideoList) response;
            int code=beanVideoList.getCode();
            String msg=beanVideoList.getMsg();
            if(code==10001){
                List<BeanVideoList.DataBeanX.DataBean> new_list=beanVideoList.getData().getData();
                // An empty page shows a toast and returns, leaving the list and adapter as they
                // were.
                if(ObjectUtils.isEmpty(new_list)){
                    ToastUtils.showShort("没有更多数据了");
                    return;
                }
                datazuixin.addAll(new_list);
                newzuixinAdapter.updateData(datazuixin);
                newzuixinAdapter.setOnItemClickListener(new NewzuixinAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int position) {

                    }
                });
            }else{
                ToastUtils.showShort(msg);
            }
        }


    }

    @Override
    public void onError(int apiType, Throwable throwable) {
        ToastUtils.showShort("服务器异常");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
