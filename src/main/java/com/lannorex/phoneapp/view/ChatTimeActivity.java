/*
 * Lists the dates that have history for one chat and opens ChathistorActivity for the date tapped.
 * The presenter and model come from getPresenter and getModel. initData requests the dates with
 * the chat id from the "chat_id" extra as request type 0, and onRespose builds the list from the
 * reply. The chat id is kept in a field so item clicks can pass it on.
 */
package com.lannorex.phoneapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.ChatHistorTimeAdapter;
import com.lannorex.phoneapp.bean.BeanHistorlist;
import com.lannorex.phoneapp.model.FirstPageModel;

import java.util.List;

public class ChatTimeActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {


    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.re_title)
    RelativeLayout reTitle;
    /**
     * 0 when the intent has no chat_id extra. Set in initData and read again by the item click
     * handler.
     */
    private int chatId;
    @BindView(R.id.histortime_recycle)
    RecyclerView histortimeRecycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onError(int apiType, Throwable t) {

    }

    @Override
    public void initData() {
        chatId=getIntent().getIntExtra("chat_id",0);
        // The response for type 0 is handled in onRespose.
        presenter.getData(0,ApiConfig.GET_LTHISTORTIME,chatId);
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
        // Only request type 0 is handled here. Replies of any other type are ignored.
        if(type==0){
            BeanHistorlist historlist= (BeanHistorlist) response;
            int code=historlist.getCode();
            String msg=historlist.getMsg();
            // Only code 10001 fills the list. Any other code shows the reply's message as a short
            // toast.
            if(code==10001){
                List<BeanHistorlist.DataBean> data=historlist.getData();
                // Null or empty data returns quietly and leaves the list as it was.
                if (ObjectUtils.isEmpty(data)){
                    return;
                }
                // Each successful reply builds a new adapter and layout manager, replacing
                // whatever the list showed before.
                ChatHistorTimeAdapter adapter=new ChatHistorTimeAdapter(data,this);
                histortimeRecycle.setLayoutManager(new LinearLayoutManager(this));
                histortimeRecycle.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                adapter.setOnItemClickListener(new ChatHistorTimeAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int position) {
                        // position indexes the same list the adapter was built from, so tapping
                        // row 2 opens the date in data.get(2). The extras "chatid" and "date" are
                        // the keys ChathistorActivity reads.
                        String date= data.get(position).getDate();
                        Intent intent=new Intent(ChatTimeActivity.this,ChathistorActivity.class);
                        intent.putExtra("chatid",chatId);
                        intent.putExtra("date",date);
                        startActivity(intent);
                    }
                });
            }else{
                ToastUtils.showShort(msg);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_time;
    }

    @Override
    public void initView() {

    }
}
