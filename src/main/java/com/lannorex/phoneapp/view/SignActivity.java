/*
 * Collects a handwritten signature on an inner SignView and sends it with the buyer's name, ID
 * number, course id and order id from the Intent. SignView owns a bitmap the size of its frame:
 * touches draw lines into it, clear repaints it white, and submit compresses it to PNG and wraps
 * it as a multipart part. onRespose handles the save reply. Code 10001 with data posts the image
 * string and closes the screen; anything else toasts the server's message.
 */
package com.lannorex.phoneapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.configs.ApiConfig;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanSaveSign;
import com.lannorex.phoneapp.model.FirstPageModel;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Signature pad for the purchase agreement. The finger's strokes are drawn onto a bitmap; submit
 * uploads name, ID number and the signature as PNG. The server answers with the signed agreement
 * image as a data URI, which is posted on EventBus for PingCetwoActivity before this screen closes.
 */
public class SignActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    /**
     * Created in initView and read by both button listeners.
     */
    private SignView signView;
    private String username;
    private String usersfnum;
    private int courseids;
    private int orderid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void initView() {
        LinearLayout linBack = findViewById(R.id.lin_back);
        TextView titleName = findViewById(R.id.title_name);
        FrameLayout flSign = findViewById(R.id.fl_sign);
        Button btnClear = findViewById(R.id.btn_clear);
        Button btnSubmit = findViewById(R.id.btn_submit);
        titleName.setText("签名");
        username = getIntent().getStringExtra("username");
        usersfnum = getIntent().getStringExtra("usersfnum");
        courseids = getIntent().getIntExtra("courseids", 0);
        orderid = getIntent().getIntExtra("orderid", 0);

        // Added in code to fill fl_sign. Its bitmap only exists once layout gives it a size,
        // through onSizeChanged.
        signView = new SignView(this);
        flSign.addView(signView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signView.clear();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // signed turns true on the first MOVE or UP. Even a tap counts, because UP draws a
                // segment from the DOWN point.
                if (!signView.isSigned()) {
                    ToastUtils.showShort("请先签名");
                    return;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // PNG is lossless, so the quality of 100 is ignored. The bytes hold the whole
                // bitmap, white background included.
                signView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                RequestBody body = RequestBody.create(MediaType.parse("image/png"), out.toByteArray());
                // The part goes out as form field "signature" with the file name signature.png.
                MultipartBody.Part signature = MultipartBody.Part.createFormData("signature", "signature.png", body);
                showLoading();
                // Same order as getSignleUpLoad: course_id, order_id, name, id_number, signature.
                presenter.getData(0, ApiConfig.GET_SAVESIGN, courseids, orderid, username, usersfnum, signature);
            }
        });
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
    public void onRespose(int type, int apiType, Object bean) {
        if (type == 0) {
            dismissLoading();
            BeanSaveSign mBean = (BeanSaveSign) bean;
            // Success needs code 10001 plus a data object. Otherwise the screen stays, so the user
            // can submit again.
            if (mBean.getCode() == 10001 && !ObjectUtils.isEmpty(mBean.getData())) {
                // "data:image/png;base64,..." as PingCetwoActivity splits it.
                EventBus.getDefault().post(mBean.getData().getImage());
                finish();
            } else {
                ToastUtils.showShort(mBean.getMsg());
            }
        }
    }

    @Override
    public void onError(int apiType, Throwable e) {
        // Hides the spinner from submit; the drawn signature stays, ready for a retry.
        dismissLoading();
        ToastUtils.showShort("网络请求失败" + e.getMessage());
    }

    /**
     * Draws the finger's strokes in black onto a white bitmap the size of the view.
     */
    private static class SignView extends View {
        /**
         * Round caps and joins make the short segments drawn for successive MOVE events read as
         * one smooth line.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Bitmap bitmap;
        private Canvas canvas;
        private boolean signed;
        private float lastX;
        private float lastY;

        SignView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(8);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Runs on the first layout and on every later size change. Each time the old strokes
            // are lost and signed resets, so a resize clears the signature.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            signed = false;
        }

        @Override
        protected void onDraw(Canvas c) {
            super.onDraw(c);
            // bitmap is null until the first onSizeChanged, so a draw before layout shows nothing.
            if (bitmap != null) {
                c.drawBitmap(bitmap, 0, 0, null);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            // getAction is compared whole, so secondary-pointer down and up actions fall to
            // default. x and y come from the first pointer.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = x;
                    lastY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    // Each event adds one segment from the previous point. DOWN resets that point,
                    // so separate strokes are not joined.
                    canvas.drawLine(lastX, lastY, x, y, paint);
                    lastX = x;
                    lastY = y;
                    signed = true;
                    invalidate();
                    break;
                default:
                    break;
            }
            // Returning true for every action, DOWN included, keeps MOVE and UP events coming to
            // this view.
            return true;
        }

        void clear() {
            // Painting white over the same bitmap keeps its size, so no new onSizeChanged is
            // needed.
            canvas.drawColor(Color.WHITE);
            signed = false;
            invalidate();
        }

        boolean isSigned() {
            return signed;
        }

        Bitmap getBitmap() {
            // Returns the live bitmap, not a copy; submit compresses it directly.
            return bitmap;
        }
    }
}
