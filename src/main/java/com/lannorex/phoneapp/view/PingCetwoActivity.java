/*
 * Runs the agreement signing step for an order. initData requests the agreement image for the
 * course and order ids as request type 0. The reply holds a string whose part after the first
 * comma is Base64, and that part is decoded into bitmap, shown in imgXy, and placed in a dialog
 * built by showPictureDialog. The sign buttons open SignActivity. A String posted on the default
 * EventBus carries the signed image, which goes through the same decoding, then the next-step
 * section appears and the sign button is hidden. The activity registers with EventBus in onCreate
 * and unregisters in onDestroy.
 */
package com.lannorex.phoneapp.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.configs.ApiConfig;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanSaveSign;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.DestroyActivityUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PingCetwoActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_sfnumber)
    EditText editSfnumber;
    @BindView(R.id.btn_dati)
    Button btnDati;
    @BindView(R.id.btn_qianm)
    Button btnQianm;
    @BindView(R.id.img_xy)
    ImageView imgXy;
    @BindView(R.id.btn_chongqian)
    Button btnChongqian;
    @BindView(R.id.lin_nextjin)
    LinearLayout linNextjin;
    private int orderid;
    private int courseids;
    /**
     * Holds the last decoded agreement image, from either the network reply or an EventBus event.
     * showPictureDialog reads it when building the dialog.
     */
    private Bitmap bitmap;
    /**
     * Stays null until the first image is decoded, so tapping imgXy before then does nothing.
     */
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DestroyActivityUtil.addDestoryActivityToMap(this, "PingCetwoActivity");
        // Registration here is paired with the unregister call in onDestroy, so this activity
        // receives String events only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        titleName.setText("用户协议签订");
        orderid = getIntent().getIntExtra("orderid", 0);
        courseids = getIntent().getIntExtra("courseids", 0);

        imgXy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.show();
                }
            }
        });
    }


    /**
     * Builds a new dialog showing the current bitmap and replaces mDialog with it, but does not
     * show it; it appears only when imgXy is tapped.
     */
    public void showPictureDialog() {
        mDialog = new Dialog(PingCetwoActivity.this, R.style.PictureDialog);
        View view = View.inflate(PingCetwoActivity.this, R.layout.picture_dialog, null);
        int width = getResources().getDisplayMetrics().widthPixels;
        new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        mDialog.setContentView(view);
        ImageView geimg = view.findViewById(R.id.geimg);
        ImageView img_exit = view.findViewById(R.id.img_exit);
        geimg.setImageBitmap(bitmap);
        geimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        img_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // Tapping outside the dialog closes it, in addition to the exit image.
        mDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void initData() {
        // Request type 0 routes the reply to the only branch onRespose handles.
        presenter.getData(0, ApiConfig.GET_InitAuto, courseids, orderid);
    }

    @Override
    public void onError(int apiType, Throwable throwable) {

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
            BeanSaveSign mBean = (BeanSaveSign) bean;
            int code = mBean.getCode();
            if (code == 10001) {
                BeanSaveSign.DataBean data = mBean.getData();
                // With empty data the method returns and imgXy keeps whatever it showed before.
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                String image = data.getImage();
                // Takes the text between the first and second comma. For "head,<base64>" that is
                // "<base64>", which is then decoded to bytes and then to a bitmap.
                String base64 = image.split(",")[1];
                byte[] decode = Base64.decode(base64, Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                imgXy.setImageBitmap(bitmap);
                showPictureDialog();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ping_cetwo;
    }


    @OnClick({R.id.lin_back, R.id.img_xy, R.id.btn_qianm, R.id.btn_dati, R.id.btn_chongqian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.btn_dati:
                Intent intent1 = new Intent(this, QuestionActivity.class);
                intent1.putExtra("orderid", orderid);
                intent1.putExtra("courseids", courseids);
                startActivity(intent1);
                break;
            case R.id.btn_qianm:
                String name = editName.getText().toString();
                String number = editSfnumber.getText().toString();
                Intent intent = new Intent(this, SignActivity.class);
                intent.putExtra("username", name);
                intent.putExtra("usersfnum", number);
                intent.putExtra("courseids", courseids);
                intent.putExtra("orderid", orderid);
                // Both sign buttons pass the same four extras: name, ID number, course id and
                // order id. This one starts SignActivity with request code 1, while the re-sign
                // button below starts it without a result.
                startActivityForResult(intent,1);
                break;
            case R.id.btn_chongqian:
                String name1 = editName.getText().toString();
                String number1 = editSfnumber.getText().toString();
                Intent intent2 = new Intent(this, SignActivity.class);
                intent2.putExtra("username", name1);
                intent2.putExtra("usersfnum", number1);
                intent2.putExtra("courseids", courseids);
                intent2.putExtra("orderid", orderid);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the views can be updated directly.
     * Any String posted to the default EventBus reaches this method while the activity is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String image){
        Log.e("wxx", "拿到返回的图片"+image);
        String base64 = image.split(",")[1];
        byte[] decode = Base64.decode(base64, Base64.DEFAULT);
        bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);

        imgXy.setImageBitmap(bitmap);
        showPictureDialog();
        // Once a signed image arrives, the next-step section is shown and the sign button is
        // hidden, leaving only re-signing possible.
        linNextjin.setVisibility(View.VISIBLE);
        btnQianm.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismissing the dialog here keeps an open dialog from outliving the activity's window.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
