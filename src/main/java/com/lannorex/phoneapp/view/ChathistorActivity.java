/*
 * Shows the messages of one chat on one date, reached from ChatTimeActivity's date list. initData
 * reads the "chatid" and "date" extras and requests the messages as type 0. onRespose passes the
 * reply's content strings to a RecyclerAdapter. A tap on the back row finishes the activity
 * through the listener that the binding class attaches.
 */
package com.lannorex.phoneapp.view;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.RecyclerAdapter;
import com.lannorex.phoneapp.bean.BeanChatList;
import com.lannorex.phoneapp.model.FirstPageModel;

import java.util.ArrayList;

public class ChathistorActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recycler_histor)
    RecyclerView recyclerHistor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onError(int apiType, Throwable t) {

    }

    @Override
    public void initData() {
        // chatid is 0 if the extra is missing. date is null if its extra is missing.
        int chatid=getIntent().getIntExtra("chatid",0);
        String date=getIntent().getStringExtra("date");
        // Type 0 is handled in onRespose. The chat id and date are sent along with 1 and 10, and an
        // empty user_type, which asks for every user's messages.
        presenter.getData(0,ApiConfig.GET_LTHISTORLIST,chatid,date,1,10,"");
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
        // Only request type 0 with code 10001 fills the list. Other codes are dropped without any
        // message, unlike the date list screen.
        if(type==0){
            BeanChatList beanChatList= (BeanChatList) response;
            int code=beanChatList.getCode();
            if(code==10001){
                BeanChatList.DataBean dataBean=beanChatList.getData();
                // Null data leaves the list without an adapter.
                if(ObjectUtils.isEmpty(dataBean)){
                    return;
                }
                // getContents must be an ArrayList at runtime, or this cast throws
                // ClassCastException.
                recyclerHistor.setAdapter(new RecyclerAdapter(this, (ArrayList<String>) dataBean.getContents()));
            }
        }
    }

    /**
     * Called by ChathistorActivity_ViewBinding's click listener on the back row.
     */
    @OnClick(R.id.lin_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chathistor;
    }

    @Override
    public void initView() {


    }
}
