/*
 * Shows the avatar, name and phone number passed in the intent extras and lets the user rename
 * through an edit dialog. The dialog is built once in initView and reused on every tap of the name
 * row. Its confirm button sends POST_EDITUSERINFO with type 0 only when the entered text is not
 * empty. On code 10000 the reply handler shows the name stored in editstring, saves it under
 * infousername, and closes the dialog. editstring is the state shared between the dialog callback
 * and onRespose.
 */
package com.lannorex.phoneapp.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanEditUser;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.CommonDialog;
import com.lannorex.phoneapp.util.SpUtil;

public class MysettingActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {


    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.img_userhead)
    ImageView imgUserhead;
    @BindView(R.id.re_headimg)
    RelativeLayout reHeadimg;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.re_phone)
    RelativeLayout rePhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.re_name)
    RelativeLayout reName;
    private CommonDialog dialog;
    /**
     * Holds the last name submitted from the dialog; the success branch of onRespose reads it back
     * to update the label and storage.
     */
    private String editstring;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mysetting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        titleName.setText("个人设置");
        initDialog();
        // The extras touxiang, mingzi and shoujihao carry the avatar URL, name and phone;
        // getStringExtra gives null when one is absent.
        String headimg = getIntent().getStringExtra("touxiang");
        String username = getIntent().getStringExtra("mingzi");
        String phone = getIntent().getStringExtra("shoujihao");
        // The CircleCrop transform crops the loaded avatar to a circle before it is shown.
        Glide.with(this).load(headimg).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgUserhead);
        tvName.setText(username);
        tvPhone.setText(phone);
    }

    @Override
    public void initData() {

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
        // The rename request is the only one sent with type 0, so this branch always handles its
        // reply.
        if (type == 0) {
            BeanEditUser beanEditUser = (BeanEditUser) response;
            int code = beanEditUser.getCode();
            String msg = beanEditUser.getMsg();
            if (code == 10000) {
                ToastUtils.showShort("修改成功");
                // editstring is non-empty here whenever the dialog sent the request, since the
                // confirm handler only sends on non-empty text.
                if (!"".equals(editstring)) {
                    tvName.setText(editstring);
                    // Saving the name under infousername keeps it in local storage beyond this
                    // screen's label.
                    SpUtil.put("infousername", editstring);
                }
                // The dialog closes only on success; a failure code shows msg and leaves the
                // dialog open for another try.
                dialog.dismiss();
            } else {
                ToastUtils.showShort(msg);
            }
        }

    }

    @Override
    public void onError(int apiType, Throwable e) {
        // The toast adds the Throwable's string form to the message.
        ToastUtils.showShort("网络异常" + e);
    }

    private void initDialog() {
        dialog = new CommonDialog(this);
        dialog.setMessage("").setTitle("修改昵称").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                editstring = dialog.getEditstring();
                // An empty name sends nothing and leaves the dialog open with a toast.
                if (!"".equals(editstring)) {
                    presenter.getData(0, ApiConfig.POST_EDITUSERINFO, editstring);
                } else {
                    ToastUtils.showShort("用户名不能为空");
                }
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        });
    }


    @OnClick({R.id.lin_back, R.id.re_headimg, R.id.re_phone, R.id.re_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.re_headimg:
                break;
            case R.id.re_phone:
                break;
            case R.id.re_name:
                // The name row reopens the dialog that was built once in initDialog.
                dialog.show();
                break;
        }
    }
}
