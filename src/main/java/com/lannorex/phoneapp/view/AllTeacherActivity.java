/*
 * Shows a list of teachers in a vertical RecyclerView through MteachAdapter, loaded by one of two
 * paths chosen by the stored boolean "ischeckveision". When it is true, initData parses a JSON
 * list built into the class and hides tvHua. Otherwise initData asks the presenter for
 * ApiConfig.GET_TEACHERLIST and the result comes back in onRespose, which applies any saved pin
 * order and fills dataBeansnew. Pinning a row moves it to index 0; on the network path the whole
 * id order is then saved under "idlist" for the next load. Tapping tvHua opens a dialog whose
 * positive button clears "idlist" and requests the list again.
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

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.v3.TipDialog;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.MteachAdapter;
import com.lannorex.phoneapp.bean.BeanTeacherList;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Works as the view side of the presenter/model pair that getPresenter and getModel supply, so
 * network results for this screen arrive through onRespose and onError.
 */
public class AllTeacherActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recy_tea)
    RecyclerView recyTea;
    /**
     * Created once in initView and reused by both loading paths; each path calls setList on it and
     * sets its own item click listener.
     */
    private MteachAdapter mteachAdapter;
    /**
     * Set only in onRespose from the server response; the built-in JSON path uses a local list of
     * the same name and leaves this field untouched.
     */
    private List<BeanTeacherList.DataBean> data;
    /**
     * Confirmation dialog built by todialog and shown when tvHua is tapped.
     */
    private CommonDialog dialog;
    /**
     * Kept as a field so the onTop handlers can ask it for the first visible row.
     */
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.tv_hua)
    TextView tvHua;
    /**
     * The list the adapter shows on the network path. It starts empty and is either filled in
     * saved-pin order or replaced by the server list itself in onRespose.
     */
    private List<BeanTeacherList.DataBean> dataBeansnew=new ArrayList<>();
    /**
     * Adds nothing to the base class's onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Sets the title, builds the dialog and attaches the adapter to an empty dataBeansnew.
     * initData relies on mteachAdapter and dialog already existing, so this has to run before it.
     */
    @Override
    public void initView() {
        titleName.setText("金牌名师");
        // The dialog must exist before tvHua's click listener can call dialog.show().
        todialog();
        // The adapter starts with the still-empty dataBeansnew; rows appear only after a later
        // setList and notifyDataSetChanged.
        mteachAdapter=new MteachAdapter(dataBeansnew,this);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyTea.setLayoutManager( linearLayoutManager);
        recyTea.setAdapter(mteachAdapter);
        // On the built-in JSON path tvHua is hidden, so this listener only fires on the network
        // path.
        tvHua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
    }

    /**
     * Picks the data source from the stored "ischeckveision" flag, defaulting to false, which
     * selects the network request.
     */
    @Override
    public void initData() {
boolean isCheckVersion = SPUtils.getInstance().getBoolean("ischeckveision", false);
// In this branch no request is made, and pinning reorders the list in memory only, without writing
// "idlist".
if (isCheckVersion){
    tvHua.setVisibility(View.GONE);
    // Holds three teacher entries in the same shape BeanTeacherList parses from the server,
    // including the img_banner_arr map whose "ard" value the click handler passes on.
    String json="{\n" +
            "    \"code\": 10001,\n" +
            "    \"tip\": \"#2212\",\n" +
            "    \"msg\": \"ok\",\n" +
            "    \"data\": [{\n" +
            "        \"id\": 9,\n" +
            "        \"name\": \"李文\",\n" +
            "        \"img_small\": \"{\\\"common\\\":\\\"/teacher/small/teacher_20220428150800_3551.png\\\"}\",\n" +
            "        \"img_head\": \"{\\\"common\\\":\\\"/teacher/head/teacher_20220428150720_6329.jpg\\\",\\\"web\\\":\\\"/teacher/head/teacher_20220428151016_7926.jpg\\\",\\\"pc\\\":\\\"/teacher/head/teacher_20220428151250_1601.jpg\\\",\\\"ott\\\":\\\"/teacher/head/teacher_20220429151515_3127.jpg\\\"}\",\n" +
            "        \"number\": \"\",\n" +
            "        \"img_banner\": \"{\\\"common\\\":\\\"/teacher/banner/teacher_20220428150747_6243.jpg\\\"}\",\n" +
            "        \"desc\": \"简介\",\n" +
            "        \"tdk\": {\n" +
            "            \"title\": \"李文\",\n" +
            "            \"description\": \"李文\",\n" +
            "            \"keywords\": \"李文\"\n" +
            "        },\n" +
            "        \"img_small_arr\": {\n" +
            "            \"mp\": \"https://assets.example/app/common/teacher/small/teacher_20220428150800_3551.png\",\n" +
            "            \"ios\": \"https://assets.example/app/common/teacher/small/teacher_20220428150800_3551.png\",\n" +
            "            \"ard\": \"https://assets.example/app/common/teacher/small/teacher_20220428150800_3551.png\",\n" +
            "            \"web\": \"https://assets.example/app/common/teacher/small/teacher_20220428150800_3551.png\",\n" +
            "            \"pc\": \"https://assets.example/app/common/teacher/small/teacher_20220428150800_3551.png\",\n" +
            "            \"ott\": \"https://assets.example/app/common/teacher/small/teacher_20220428150800_3551.png\",\n" +
            "            \"min\": \"https://assets.example/app/common/teacher/small/teacher_20220428150800_3551.png\"\n" +
            "        },\n" +
            "        \"img_head_arr\": {\n" +
            "            \"mp\": \"https://assets.example/app/common/teacher/head/teacher_20220428150720_6329.jpg\",\n" +
            "            \"ios\": \"https://assets.example/app/common/teacher/head/teacher_20220428150720_6329.jpg\",\n" +
            "            \"ard\": \"https://assets.example/app/common/teacher/head/teacher_20220428150720_6329.jpg\",\n" +
            "            \"web\": \"https://assets.example/app/web/teacher/head/teacher_20220428151016_7926.jpg\",\n" +
            "            \"pc\": \"https://assets.example/app/pc/teacher/head/teacher_20220428151250_1601.jpg\",\n" +
            "            \"ott\": \"https://assets.example/app/ott/teacher/head/teacher_20220429151515_3127.jpg\",\n" +
            "            \"min\": \"https://assets.example/app/common/teacher/head/teacher_20220428150720_6329.jpg\"\n" +
            "        },\n" +
            "        \"img_banner_arr\": {\n" +
            "            \"mp\": \"https://assets.example/app/common/teacher/banner/teacher_20220428150747_6243.jpg\",\n" +
            "            \"ios\": \"https://assets.example/app/common/teacher/banner/teacher_20220428150747_6243.jpg\",\n" +
            "            \"ard\": \"https://assets.example/app/common/teacher/banner/teacher_20220428150747_6243.jpg\",\n" +
            "            \"web\": \"https://assets.example/app/common/teacher/banner/teacher_20220428150747_6243.jpg\",\n" +
            "            \"pc\": \"https://assets.example/app/common/teacher/banner/teacher_20220428150747_6243.jpg\",\n" +
            "            \"ott\": \"https://assets.example/app/common/teacher/banner/teacher_20220428150747_6243.jpg\",\n" +
            "            \"min\": \"https://assets.example/app/common/teacher/banner/teacher_20220428150747_6243.jpg\"\n" +
            "        }\n" +
            "    }, {\n" +
            "        \"id\": 10,\n" +
            "        \"name\": \"陈思思\",\n" +
            "        \"img_small\": \"{\\\"common\\\":\\\"/teacher/small/teacher_20220428151141_5355.png\\\"}\",\n" +
            "        \"img_head\": \"{\\\"pc\\\":\\\"/teacher/head/teacher_20220430123352_5800.jpeg\\\",\\\"common\\\":\\\"/teacher/head/teacher_20220428151149_9080.jpg\\\",\\\"ott\\\":\\\"/teacher/head/teacher_20220430123359_7471.jpeg\\\",\\\"web\\\":\\\"/teacher/head/teacher_20220506144354_4040.jpg\\\"}\",\n" +
            "        \"number\": \"A0000000000001\",\n" +
            "        \"img_banner\": \"{\\\"common\\\":\\\"/teacher/banner/teacher_20220430123336_5748.jpeg\\\"}\",\n" +
            "        \"desc\": \"简介\",\n" +
            "        \"tdk\": {\n" +
            "            \"title\": \"陈思思\",\n" +
            "            \"description\": \"陈思思\",\n" +
            "            \"keywords\": \"陈思思\"\n" +
            "        },\n" +
            "        \"img_small_arr\": {\n" +
            "            \"mp\": \"https://assets.example/app/common/teacher/small/teacher_20220428151141_5355.png\",\n" +
            "            \"ios\": \"https://assets.example/app/common/teacher/small/teacher_20220428151141_5355.png\",\n" +
            "            \"ard\": \"https://assets.example/app/common/teacher/small/teacher_20220428151141_5355.png\",\n" +
            "            \"web\": \"https://assets.example/app/common/teacher/small/teacher_20220428151141_5355.png\",\n" +
            "            \"pc\": \"https://assets.example/app/common/teacher/small/teacher_20220428151141_5355.png\",\n" +
            "            \"ott\": \"https://assets.example/app/common/teacher/small/teacher_20220428151141_5355.png\",\n" +
            "            \"min\": \"https://assets.example/app/common/teacher/small/teacher_20220428151141_5355.png\"\n" +
            "        },\n" +
            "        \"img_head_arr\": {\n" +
            "            \"mp\": \"https://assets.example/app/common/teacher/head/teacher_20220428151149_9080.jpg\",\n" +
            "            \"ios\": \"https://assets.example/app/common/teacher/head/teacher_20220428151149_9080.jpg\",\n" +
            "            \"ard\": \"https://assets.example/app/common/teacher/head/teacher_20220428151149_9080.jpg\",\n" +
            "            \"web\": \"https://assets.example/app/web/teacher/head/teacher_20220506144354_4040.jpg\",\n" +
            "            \"pc\": \"https://assets.example/app/pc/teacher/head/teacher_20220430123352_5800.jpeg\",\n" +
            "            \"ott\": \"https://assets.example/app/ott/teacher/head/teacher_20220430123359_7471.jpeg\",\n" +
            "            \"min\": \"https://assets.example/app/common/teacher/head/teacher_20220428151149_9080.jpg\"\n" +
            "        },\n" +
            "        \"img_banner_arr\": {\n" +
            "            \"mp\": \"https://assets.example/app/common/teacher/banner/teacher_20220430123336_5748.jpeg\",\n" +
            "            \"ios\": \"https://assets.example/app/common/teacher/banner/teacher_20220430123336_5748.jpeg\",\n" +
            "            \"ard\": \"https://assets.example/app/common/teacher/banner/teacher_20220430123336_5748.jpeg\",\n" +
            "            \"web\": \"https://assets.example/app/common/teacher/banner/teacher_20220430123336_5748.jpeg\",\n" +
            "            \"pc\": \"https://assets.example/app/common/teacher/banner/teacher_20220430123336_5748.jpeg\",\n" +
            "            \"ott\": \"https://assets.example/app/common/teacher/banner/teacher_20220430123336_5748.jpeg\",\n" +
            "            \"min\": \"https://assets.example/app/common/teacher/banner/teacher_20220430123336_5748.jpeg\"\n" +
            "        }\n" +
            "    },  {\n" +
            "        \"id\": 2,\n" +
            "        \"name\": \"王建国\",\n" +
            "        \"img_small\": \"{\\\"common\\\":\\\"/teacher/small/teacher_20211103174157_5728.png\\\"}\",\n" +
            "        \"img_head\": \"{\\\"common\\\":\\\"/teacher/head/teacher_20220413154947_9795.png\\\",\\\"ott\\\":\\\"/teacher/head/teacher_20220419142123_1079.jpg\\\",\\\"pc\\\":\\\"/teacher/head/teacher_20220506160421_1673.jpg\\\",\\\"web\\\":\\\"/teacher/head/teacher_20220506162648_4716.jpg\\\"}\",\n" +
            "        \"number\": \"A0000000000002\",\n" +
            "        \"img_banner\": \"{\\\"common\\\":\\\"/teacher/banner/teacher_20211217161629_5751.png\\\"}\",\n" +
            "        \"desc\": \"简介\",\n" +
            "        \"tdk\": {\n" +
            "            \"title\": \"王建国，股市常青树\",\n" +
            "            \"description\": \"台湾股市第一人，台湾第一家报纸证券版的创办人、台湾第一家证券专业报纸总编辑、台湾第一家投顾（财星）总经理、台湾第一家专业证券周刊（财星）总编辑、台湾第一个上电子媒体的证券分析师。台湾所有电视新闻台、财经台主讲嘉宾，香港凤凰卫视台场外连线财经评论嘉宾。股市常青树，桃李满天下。曾培训出台湾绝大多数知名证券分析师、财经评论员，被同行敬称为“王班长”， 全方位分析师，帮你抄底逃顶做主升段，专注抢短、预测趋势，顺大势，赚行情。\",\n" +
            "            \"keywords\": \"台湾股市第一人，台湾第一家报纸证券版的创办人、台湾第一家证券专业报纸总编辑、台湾第一家投顾（财星）总经理、台湾第一家专业证券周刊（财星）总编辑、台湾第一个上电子媒体的证券分析师。台湾所有电视新闻台、财经台主讲嘉宾，香港凤凰卫视台场外连线财经评论嘉宾。股市常青树，桃李满天下。曾培训出台湾绝大多数知名证券分析师、财经评论员，被同行敬称为“王班长”， 全方位分析师，帮你抄底逃顶做主升段，专注抢短、预测趋势，顺大势，赚行情。\"\n" +
            "        },\n" +
            "        \"img_small_arr\": {\n" +
            "            \"mp\": \"https://assets.example/app/common/teacher/small/teacher_20211103174157_5728.png\",\n" +
            "            \"ios\": \"https://assets.example/app/common/teacher/small/teacher_20211103174157_5728.png\",\n" +
            "            \"ard\": \"https://assets.example/app/common/teacher/small/teacher_20211103174157_5728.png\",\n" +
            "            \"web\": \"https://assets.example/app/common/teacher/small/teacher_20211103174157_5728.png\",\n" +
            "            \"pc\": \"https://assets.example/app/common/teacher/small/teacher_20211103174157_5728.png\",\n" +
            "            \"ott\": \"https://assets.example/app/common/teacher/small/teacher_20211103174157_5728.png\",\n" +
            "            \"min\": \"https://assets.example/app/common/teacher/small/teacher_20211103174157_5728.png\"\n" +
            "        },\n" +
            "        \"img_head_arr\": {\n" +
            "            \"mp\": \"https://assets.example/app/common/teacher/head/teacher_20220413154947_9795.png\",\n" +
            "            \"ios\": \"https://assets.example/app/common/teacher/head/teacher_20220413154947_9795.png\",\n" +
            "            \"ard\": \"https://assets.example/app/common/teacher/head/teacher_20220413154947_9795.png\",\n" +
            "            \"web\": \"https://assets.example/app/web/teacher/head/teacher_20220506162648_4716.jpg\",\n" +
            "            \"pc\": \"https://assets.example/app/pc/teacher/head/teacher_20220506160421_1673.jpg\",\n" +
            "            \"ott\": \"https://assets.example/app/ott/teacher/head/teacher_20220419142123_1079.jpg\",\n" +
            "            \"min\": \"https://assets.example/app/common/teacher/head/teacher_20220413154947_9795.png\"\n" +
            "        },\n" +
            "        \"img_banner_arr\": {\n" +
            "            \"mp\": \"https://assets.example/app/common/teacher/banner/teacher_20211217161629_5751.png\",\n" +
            "            \"ios\": \"https://assets.example/app/common/teacher/banner/teacher_20211217161629_5751.png\",\n" +
            "            \"ard\": \"https://assets.example/app/common/teacher/banner/teacher_20211217161629_5751.png\",\n" +
            "            \"web\": \"https://assets.example/app/common/teacher/banner/teacher_20211217161629_5751.png\",\n" +
            "            \"pc\": \"https://assets.example/app/common/teacher/banner/teacher_20211217161629_5751.png\",\n" +
            "            \"ott\": \"https://assets.example/app/common/teacher/banner/teacher_20211217161629_5751.png\",\n" +
            "            \"min\": \"https://assets.example/app/common/teacher/banner/teacher_20211217161629_5751.png\"\n" +
            "        }\n" +
            "    }]\n" +
            "}";
    Gson gson=new Gson();
    // Gson maps the JSON keys onto BeanTeacherList fields; the code and msg fields are parsed but
    // not checked on this path.
    BeanTeacherList beanTeacherList=gson.fromJson(json, BeanTeacherList.class);
    // This local list shadows the field of the same name and is the list both listeners below read
    // and reorder.
    List<BeanTeacherList.DataBean> data = beanTeacherList.getData();
    // setList hands the adapter this local list, so changes made in onTop are visible to the
    // adapter after the notify calls.
    mteachAdapter.setList(data);
    mteachAdapter.notifyDataSetChanged();
    mteachAdapter.setOnItemClickListener(new MteachAdapter.OnItemClickListeners() {
        @Override
        public void onItemClicks(int position) {
            // position is the adapter row, which matches the index in data because the adapter was
            // given this same list.
            int id = data.get(position).getId();
            String name = data.get(position).getName();
            // Only the "ard" entry of the banner map is sent to the detail screen, under the extra
            // key "imgteainfo", together with "teacherid" and "titlehead".
            String img_brow = data.get(position).getImg_banner_arr().getArd();
            Intent intent = new Intent(AllTeacherActivity.this, NewXqActivity.class);
            intent.putExtra("teacherid",id);
            intent.putExtra("titlehead",name);
            intent.putExtra("imgteainfo",img_brow);
            startActivity( intent);
        }

        // Moves the tapped row to the top of the list without saving the new order.
        @Override
        public void onTop(int position) {
            // The element is taken out by object rather than by index, then put back at index 0.
            // Example: rows A,B,C,D with position 2 give A,B,D and then C,A,B,D.
            BeanTeacherList.DataBean remove = data.get(position);
            data.remove(remove);
            // The two notify calls together report a move from position to 0: after an insert at 0
            // the old row sits one step lower, hence position + 1. With position 2, row 3 is
            // reported removed.
            mteachAdapter.notifyItemInserted(0);
            data.add(0, remove);
            mteachAdapter.notifyItemRemoved(position + 1);
            // When the list is already at its top, scrolling to 0 brings the row now at index 0
            // into view; when the user has scrolled down, the current scroll position is left
            // alone.
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            if (firstVisibleItemPosition == 0) {
                recyTea.scrollToPosition(0);
            }
        }
    });

}else {
    // On this path the list comes from the server, and tvHua offers to clear the saved pin order.
    tvHua.setVisibility(View.VISIBLE);
    // The what value 0 is the only one onRespose handles.
    presenter.getData(0, ApiConfig.GET_TEACHERLIST);
}

    }

    /**
     * Returns a new ConmmonPresenter on each call; the presenter field used in initData and
     * todialog is inherited.
     */
    @Override
    public ConmmonPresenter getPresenter() {
        return new ConmmonPresenter();
    }

    /**
     * Supplies the model paired with the presenter, a new FirstPageModel on each call.
     */
    @Override
    public FirstPageModel getModel() {
        return new FirstPageModel();
    }



    /**
     * Builds the confirm dialog with two buttons and no edit field.
     */
    private void todialog() {
        dialog = new CommonDialog(this);
        dialog.setMessage("是否清空置顶？").setTitle("提示")
                .setIseditvisb(false)
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // With "idlist" gone, the next onRespose finds no saved ids and keeps the server
                // order.
                SPUtils.getInstance().remove("idlist");
                // Requests the list again with what 0 so the cleared order takes effect through
                // onRespose.
                presenter.getData(0, ApiConfig.GET_TEACHERLIST);
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        });
    }


    /**
     * Handles only what == 0 with response code 10001; any other what or code changes nothing on
     * screen.
     */
    @Override
    public void onRespose(int what, int apiType, Object obj) {
        if (what == 0) {
            // The cast assumes the model delivers a BeanTeacherList for this request.
            BeanTeacherList beanTeacherList = (BeanTeacherList) obj;
            int code = beanTeacherList.getCode();
            String msg = beanTeacherList.getMsg();
            if (code == 10001) {
                dismissLoading();
                data = beanTeacherList.getData();
                // An empty or null data list shows the server's msg as a warning tip and leaves
                // the adapter as it was.
                if (ObjectUtils.isEmpty(data)) {
                    TipDialog.show(this, msg, TipDialog.TYPE.WARNING);
                } else {
                    // The saved value is the JSON array of id strings written by onTop below.
                    String savedIds = SPUtils.getInstance().getString("idlist");
                    if (!ObjectUtils.isEmpty(savedIds)) {
                        // restore the pinned order saved as a list of teacher ids
                        List<String> list = new Gson().fromJson(savedIds, new TypeToken<List<String>>() {
                        }.getType());
                        // The saved order is applied only when its length equals the server list's
                        // length. Otherwise the server order is used as is. Equal lengths do not
                        // mean equal ids: a saved id with no match adds nothing, a teacher whose
                        // id is not saved follows the saved ones in server order, and an id saved
                        // twice adds that teacher twice.
                        if (list.size() == data.size()) {
                            // Example: saved ["10","2","9"] and server order 9, 10, 2 produce
                            // dataBeansnew in the order 10, 2, 9. Both loops append to
                            // dataBeansnew without clearing it first.
                            for (int w = 0; w < list.size(); w++) {
                                String s = list.get(w);
                                for (int j = 0; j < data.size(); j++) {
                                    // Ids are compared as strings, so id 9 becomes "9" to match
                                    // the saved form.
                                    if (s.equals(data.get(j).getId() + "")) {
                                        dataBeansnew.add(data.get(j));
                                    }
                                }
                            }
                            // A second pass adds, in server order, every teacher whose id is
                            // absent from the saved list.
                            for (int j = 0; j < data.size(); j++) {
                                if (!list.contains(data.get(j).getId() + "")) {
                                    dataBeansnew.add(data.get(j));
                                }
                            }
                        }else {
                            // From here dataBeansnew and data are the same list object, so the
                            // reordering done in onTop also changes data.
                            dataBeansnew=data;
                        }
                    }else {
                        dataBeansnew=data;
                    }
                    // Only this setList call shows the restored or server order; the adapter's
                    // earlier list is replaced here.
                    mteachAdapter.setList(dataBeansnew);
                    mteachAdapter.notifyDataSetChanged();
                    // Replaces any listener set earlier; both handlers read dataBeansnew, the list
                    // the adapter now holds.
                    mteachAdapter.setOnItemClickListener(new MteachAdapter.OnItemClickListeners() {
                        @Override
                        public void onItemClicks(int position) {
                            // Same extras as the built-in path: the teacher id, the name as
                            // "titlehead" and the "ard" banner image.
                            int id = dataBeansnew.get(position).getId();
                            String name = dataBeansnew.get(position).getName();
                            String img_brow = dataBeansnew.get(position).getImg_banner_arr().getArd();
                            Intent intent = new Intent(AllTeacherActivity.this, NewXqActivity.class);
                            intent.putExtra("teacherid",id);
                            intent.putExtra("titlehead",name);
                            intent.putExtra("imgteainfo",img_brow);
                            startActivity( intent);
                        }

                        // Moves the row to the top exactly as on the built-in path, then saves the
                        // whole new order.
                        @Override
                        public void onTop(int position) {
                            // As on the other path, the row is removed by object and put back at
                            // index 0, and the notify pair reports the move from position to 0.
                            BeanTeacherList.DataBean remove = dataBeansnew.get(position);
                            dataBeansnew.remove(remove);
                            mteachAdapter.notifyItemInserted(0);
                            dataBeansnew.add(0, remove);
                            mteachAdapter.notifyItemRemoved(position + 1);
                            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                            if (firstVisibleItemPosition == 0) {
                                recyTea.scrollToPosition(0);
                            }
                            // Every id is saved, not only the pinned one, so the saved list's
                            // length equals the list's length at that moment, the condition
                            // onRespose checks before applying it. Example: order 10, 9, 2 is
                            // stored as ["10","9","2"].
                            List<String> list = new ArrayList<>();
                          for (int w=0;w< dataBeansnew.size();w++){
                              String s = dataBeansnew.get(w).getId() + "";
                              list.add(s);
                          }
                            // Gson writes the strings as a JSON array, which onRespose reads back
                            // with a TypeToken for List<String>.
                            String jsonlist = new Gson().toJson(list);
                            SPUtils.getInstance().put("idlist",jsonlist);
                        }
                    });
                }

            }

        }
    }

    /**
     * Any request failure hides the loading indicator and shows one fixed warning tip; apiType and
     * the exception are not inspected.
     */
    @Override
    public void onError(int apiType, Throwable e) {
        dismissLoading();
        TipDialog.show(this, "服务器异常", TipDialog.TYPE.WARNING);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_all_teacher;
    }
    /**
     * The back area closes this screen.
     */
    @OnClick(R.id.lin_back)
    public void onViewClicked() {
        finish();
    }
}
