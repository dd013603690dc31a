/*
 * Shows a list of courses in a vertical RecyclerView and opens LastxqActivity for a tapped course,
 * passing that course's id. initData picks the data source: when a stored boolean preference is
 * true it parses a JSON string held in the code, otherwise it asks the presenter for request code
 * 1 and the reply arrives in onRespose. Both paths build a NewTeachXqAdapter over the parsed list
 * and attach the same click behaviour. JpkeActivity_ViewBinding injects the views and wires the
 * back bar to onViewClicked, which closes the screen.
 */
package com.lannorex.phoneapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.google.gson.Gson;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.NewTeachXqAdapter;
import com.lannorex.phoneapp.bean.BeanTeacherXQ;
import com.lannorex.phoneapp.model.FirstPageModel;

import java.util.List;

/**
 *精品课程列表页
 */
public class JpkeActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    /**
     * Package-private so JpkeActivity_ViewBinding can assign it directly; the binding also
     * attaches the click handler that calls onViewClicked.
     */
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.title_name)
    TextView titleName;
    /**
     * Receives a new LinearLayoutManager and adapter each time a course list is shown, so a later
     * result replaces the earlier one.
     */
    @BindView(R.id.recycler_jpk)
    RecyclerView recyclerJpk;

    /**
     * Copied from SharedPreferences in initData and read only there to choose between the embedded
     * JSON and the network request.
     */
    private boolean ischeckveision;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The layout must contain lin_back, title_name and recycler_jpk, because the binding looks
     * each one up as required and throws if one is absent.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_jpke;
    }

    @Override
    public void initView() {

    }

    /**
     * Reads the flag and the level, then fills the list at once from the embedded JSON or starts a
     * request whose result comes back through onRespose or onError.
     */
    @Override
    public void initData() {
        // Defaults to false when the key has never been written, so a fresh install takes the
        // network branch.
        ischeckveision = SPUtils.getInstance().getBoolean("ischeckveision", false);
        // Falls back to 0 when the launching Intent carries no "kelevel" extra; this value is used
        // only by the network request.
        int kelevel = getIntent().getIntExtra("kelevel", 0);

        // 审核版本展示本地数据，否则请求接口
        if (ischeckveision) {
            // Same shape as a server reply: code and msg at the top, a page object under "data",
            // and the course list under "data.data", which here holds a single course.
            String json = "{\n" +
                    "    \"code\": 10001,\n" +
                    "    \"tip\": \"#2020\",\n" +
                    "    \"msg\": \"ok\",\n" +
                    "    \"data\": {\n" +
                    "        \"current_page\": 1,\n" +
                    "        \"data\": [{\n" +
                    "            \"id\": 50,\n" +
                    "            \"teacher_id\": 1,\n" +
                    "            \"name\": \"知识小百科\",\n" +
                    "            \"img_head\": \"{\\\"common\\\":\\\"/course/head/course20220510143722_5445.jpg\\\"}\",\n" +
                    "            \"price\": \"免费\",\n" +
                    "            \"is_free\": 2,\n" +
                    "            \"channel_id\": \"3070278\",\n" +
                    "            \"status\": 1,\n" +
                    "            \"tdk\": {\n" +
                    "                \"title\": \"知识小百科\",\n" +
                    "                \"description\": \"知识小百科\",\n" +
                    "                \"keywords\": \"知识小百科\",\n" +
                    "                \"video_try\": \"0\"\n" +
                    "            },\n" +
                    "            \"img_head_arr\": {\n" +
                    "                \"mp\": \"https://cdn.example/media/common/course/head/course20220510143722_5445.jpg\",\n" +
                    "                \"ios\": \"https://cdn.example/media/common/course/head/course20220510143722_5445.jpg\",\n" +
                    "                \"ard\": \"https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.jj20.com%2Fup%2Fallimg%2F1115%2F0ZR1095111%2F210ZP95111-10-1200.jpg&refer=http%3A%2F%2Fimg.jj20.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1657700989&t=6eb9caccf62d8f2a3c6d01668fa30ff1\",\n" +
                    "                \"web\": \"https://cdn.example/media/common/course/head/course20220510143722_5445.jpg\",\n" +
                    "                \"pc\": \"https://cdn.example/media/common/course/head/course20220510143722_5445.jpg\",\n" +
                    "                \"ott\": \"https://cdn.example/media/common/course/head/course20220510143722_5445.jpg\",\n" +
                    "                \"min\": \"https://cdn.example/media/common/course/head/course20220510143722_5445.jpg\"\n" +
                    "            },\n" +
                    "            \"teacher_name\": \"示例节目\"\n" +
                    "        }],\n" +
                    "        \"first_page_url\": \"https://api.example/api/course/getCourseList?page=1\",\n" +
                    "        \"from\": 1,\n" +
                    "        \"last_page\": 1,\n" +
                    "        \"last_page_url\": \"https://api.example/api/course/getCourseList?page=1\",\n" +
                    "        \"next_page_url\": null,\n" +
                    "        \"path\": \"https://api.example/api/course/getCourseList\",\n" +
                    "        \"per_page\": \"20\",\n" +
                    "        \"prev_page_url\": null,\n" +
                    "        \"to\": 2,\n" +
                    "        \"total\": 2\n" +
                    "    }\n" +
                    "}";
            Gson gson = new Gson();
            BeanTeacherXQ beanTeacherXQ = gson.fromJson(json,BeanTeacherXQ.class );
            // The outer getData() is the page object and the inner one is its course list, so this
            // list is what the adapter shows.
            List<BeanTeacherXQ.DataBeanX.DataBean> data = beanTeacherXQ.getData().getData();
            NewTeachXqAdapter newTeachXqAdapter = new NewTeachXqAdapter(data,this);
            recyclerJpk.setLayoutManager(new LinearLayoutManager(this));
            recyclerJpk.setAdapter(newTeachXqAdapter);
            newTeachXqAdapter.notifyDataSetChanged();
            newTeachXqAdapter.setOnItemClickListener(new NewTeachXqAdapter.OnItemClickListeners() {
                @Override
                public void onItemClicks(int position) {
                    // data is the list handed to the adapter, so the clicked position indexes it
                    // directly.
                    int id = data.get(position).getId();
                    Intent intent = new Intent(JpkeActivity.this, LastxqActivity.class);
                    // LastxqActivity reads the course id from the "courseids" extra as an int.
                    intent.putExtra("courseids", id);
                    startActivity(intent);
                }
            });
        } else {
            // Request code 1 is the value onRespose checks, so the reply to this call is the one
            // that fills the list.
            presenter.getData(1, ApiConfig.GET_TEACHERXQ, 0, 0, kelevel);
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

    /**
     * Handles only request code 1 and casts its payload to BeanTeacherXQ; results for other
     * request codes are ignored.
     */
    @Override
    public void onRespose(int requestCode, int apiType, Object response) {
        if (requestCode == 1) {
            BeanTeacherXQ bean = (BeanTeacherXQ) response;
            int code = bean.getCode();
            String msg = bean.getMsg();
            String tip = bean.getTip();
            // Only a reply whose code is 10001 is shown as a list, matching the code the embedded
            // JSON carries.
            if (code == 10001) {
                dismissLoading();
                List<BeanTeacherXQ.DataBeanX.DataBean> courses = bean.getData().getData();
                // ObjectUtils.isEmpty is true for both null and an empty list, so either case
                // leaves the RecyclerView as it was.
                if (ObjectUtils.isEmpty(courses)) return;
                NewTeachXqAdapter newTeachXqAdapter = new NewTeachXqAdapter(courses, this);
                recyclerJpk.setLayoutManager(new LinearLayoutManager(this));
                recyclerJpk.setAdapter(newTeachXqAdapter);
                newTeachXqAdapter.notifyDataSetChanged();
                newTeachXqAdapter.setOnItemClickListener(new NewTeachXqAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int position) {
                        // courses is the list given to the adapter, so position maps straight onto
                        // it.
                        int id = courses.get(position).getId();
                        Intent intent = new Intent(JpkeActivity.this, LastxqActivity.class);
                        intent.putExtra("courseids", id);
                        startActivity(intent);
                    }
                });
            } else {
                // tip and msg are joined with no separator, so tip "A" and msg "B" show as "AB".
                ToastUtils.showShort(tip + msg);
            }
        }
    }

    /**
     * Any failure shows the same fixed message; apiType and the Throwable are not used.
     */
    @Override
    public void onError(int apiType, Throwable t) {
        dismissLoading();
        ToastUtils.showShort("网络请求失败");
    }

    /**
     * Bound to lin_back by the generated binding, which wraps it in a debouncing listener.
     */
    @OnClick(R.id.lin_back)
    public void onViewClicked() {
        finish();
    }
}
