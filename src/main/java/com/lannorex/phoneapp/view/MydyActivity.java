/*
 * Shows a list of followed entries in a RecyclerView and lets the user cancel one after a
 * confirmation dialog. Every reply comes back through onRespose, which branches on the type number
 * given to presenter.getData: type 0 carries the list and type 1 carries the cancel result. A
 * successful list reply refills the shared datazong list in place and installs the item click
 * listener. A successful cancel then requests the list again with type 0. The full-page loading
 * view is shown in onCreate and before each cancel request, and is cleared by either reply branch
 * or by onError.
 */
package com.lannorex.phoneapp.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.kongzue.dialog.v3.TipDialog;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.DyAlladapter;
import com.lannorex.phoneapp.bean.BeanDylist;
import com.lannorex.phoneapp.bean.BeanDyyes;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's follows from request 18 and cancels one through request 19. The type
 * passed to presenter.getData picks the branch that handles the reply in onRespose.
 */
public class MydyActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {


    @BindView(R.id.reback)
    RelativeLayout reback;
    @BindView(R.id.qbdylistview)
    RecyclerView qbdylistview;
    /**
     * Replaced with a new CommonDialog on every item tap; the type 1 success branch dismisses
     * whichever dialog was created last.
     */
    private CommonDialog dialog;
    private DyAlladapter dyAlladapter;
    /**
     * Handed to the adapter at construction and cleared and refilled in place on each successful
     * list reply, so the adapter keeps working on this same list object.
     */
    private List<BeanDylist.DataBean> datazong = new ArrayList<>();
    /**
     * course_id and dyname are written from the tapped item and read by that item's dialog,
     * including the cancel request.
     */
    private int course_id;
    private String dyname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading view is cleared by any list reply, by any reply to the cancel request, or by
        // onError.
        showLoading();//全页面加载中
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mydy;
    }

    @Override
    public void initView() {
        initDialog();
        // The adapter starts over the still-empty datazong; the rows appear once the first type 0
        // reply fills it.
        dyAlladapter = new DyAlladapter(datazong, MydyActivity.this);
        qbdylistview.setLayoutManager(new LinearLayoutManager(this));
        qbdylistview.setAdapter(dyAlladapter);
    }

    @Override
    public void initData() {
        // Type 0 sends the reply into the list branch of onRespose.
        presenter.getData(0, ApiConfig.GET_DYLIST);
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
        // The list branch counts 10001 as success, while the cancel branch below checks 10000, so
        // each branch has its own success code.
        if (type == 0) {
            BeanDylist beanDylist = (BeanDylist) response;
            int code = beanDylist.getCode();
            String msg = beanDylist.getMsg();
            String tip = beanDylist.getTip();
            if (code == 10001) {
                dismissLoading();
                List<BeanDylist.DataBean> data = beanDylist.getData();
                // ObjectUtils.isEmpty is true for both null and an empty list; in that case the
                // list view is hidden and a toast is shown.
                if (!ObjectUtils.isEmpty(data)) {
                    datazong.clear();
                    datazong.addAll(data);
                    dyAlladapter.setList(datazong);
                    dyAlladapter.notifyDataSetChanged();
                    // The listener is installed again on each successful reply, and the closure
                    // captures this reply's data, so a tapped position indexes the same entries
                    // just copied into datazong.
                    dyAlladapter.setOnItemClickListener(new DyAlladapter.OnItemClickListeners() {
                        @Override
                        public void onItemClicks(int position) {
                            // Tapping position 2, for example, reads the id and name of the third
                            // entry of this reply.
                            course_id = data.get(position).getCourse_id();
                            dyname = data.get(position).getName();
                            dialog = new CommonDialog(MydyActivity.this);
                            dialog.setMessage("是否取消关注" + dyname + "?").setTitle("提示").setIseditvisb(false)
                                    .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    showLoading();//全页面加载中
                                    // The reply to this request arrives in the type 1 branch with
                                    // course_id as its argument.
                                    presenter.getData(1, ApiConfig.GET_DYSTART, course_id, 2);
                                }

                                @Override
                                public void onNegtiveClick() {
                                    // Declining only closes the dialog and sends nothing, so the
                                    // loading view is never shown.
                                    dialog.dismiss();
                                }
                            }).show();


                        }
                    });
                } else {
                    ToastUtils.showShort("暂无关注");
                    qbdylistview.setVisibility(View.GONE);
                }
            } else {
                // On any other code the loading view is cleared and the toast joins tip and msg
                // with no separator.
                dismissLoading();
                ToastUtils.showShort(tip + msg);
            }
        }
        if (type == 1) {
            BeanDyyes beanDyyes = (BeanDyyes) response;
            dismissLoading();
            int code = beanDyyes.getCode();
            String msg = beanDyyes.getMsg();
            // On success the dialog is closed and the list is fetched again with type 0, which
            // replaces datazong's contents.
            if (code == 10000) {
                ToastUtils.showShort("取消成功");
                dialog.dismiss();
                presenter.getData(0, ApiConfig.GET_DYLIST);
            } else {
                // On failure the dialog stays open, so the user can confirm again or decline.
                ToastUtils.showShort(msg);
            }
        }

    }

    @Override
    public void onError(int apiType, Throwable e) {
        // The error path ignores apiType, so a failed list request and a failed cancel request are
        // handled the same way.
        dismissLoading();
        TipDialog.show(this, "服务器异常", TipDialog.TYPE.WARNING);
    }

    private void initDialog() {

    }


    /**
     * The back control closes the screen.
     */
    @OnClick(R.id.reback)
    public void onViewClicked() {
        finish();
    }
}
