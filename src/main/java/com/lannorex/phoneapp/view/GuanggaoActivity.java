/*
 * Gates the app's entry screen. While the stored int "isarr" is 0 it shows a dialog that only its
 * two buttons can close; agreeing stores 1 and opens NewMainActivity, refusing ends the process.
 * Otherwise it asks the presenter for a list with request type 0. onRespose then shows the first
 * entry's image and a five-step countdown on btnTiao before moving on, while an empty list, a
 * network error or the skip button go straight to NewMainActivity. The countdown's Disposable is
 * shared with onDestroy, and the fetched list is shared with the image click handler.
 */
package com.lannorex.phoneapp.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanAdlist;
import com.lannorex.phoneapp.model.FirstPageModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GuanggaoActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {
    @BindView(R.id.img_guanggao)
    ImageView imgGuanggao;
    @BindView(R.id.btn_tiao)
    Button btnTiao;


    /**
     * Set only by a response with code 10001 and null before that; the image click handler guards
     * against both null and empty.
     */
    private List<BeanAdlist.DataBean> data;
    /**
     * Stays null unless a non-empty list started the countdown, hence the null check in onDestroy.
     */
    private Disposable countdownDisposable;
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消订阅，防止内存泄漏
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void initView() {


    }

    @Override
    public void initData() {
        // The default 0 covers a first launch where the key is absent, and only the agree button
        // writes 1. On that path no list is requested at all, because agreeing navigates away
        // directly.
        if (SPUtils.getInstance().getInt("isarr", 0) == 0) {
            yinsidialog();
        } else {
            // Request type 0 is the only type onRespose handles.
            presenter.getData(0, ApiConfig.GET_AdList);
        }

    }

    private void yinsidialog() {
        // The span offsets set below index into this builder's text.
        SpannableStringBuilder agreement = new SpannableStringBuilder("我们非常注重您的个人信息和隐私保护，为了更好的保证您的个人权益，请您认真阅读《服务协议》和《隐私协议》的全部内容，同意并接受全部条款后开始使用我们的产品和服务。");
        dialog = new AlertDialog.Builder(this).create();
        LinearLayout linearLayout = findViewById(R.id.lin_xydia);
        View view = LayoutInflater.from(this).inflate(R.layout.yx_dialog, linearLayout, true);
        dialog.setView(view);
        // Together with the key listener below, this leaves the two buttons as the only way to
        // close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_zi = view.findViewById(R.id.tv_zi);
        Button yes = view.findViewById(R.id.btn_yes);
        Button no = view.findViewById(R.id.btn_no);
        tv_zi.setText("我们非常注重您的个人信息和隐私保护，为了更好的保证您的个人权益，请您认真阅读《服务协议》和《隐私协议》的全部内容，同意并接受全部条款后开始使用我们的产品和服务。");
        // Each span opens WebViewActivity and passes a title under "titsname" and a page address
        // under "urll".
        ClickableSpan xychick = new ClickableSpan() {     //服务协议
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(GuanggaoActivity.this, WebViewActivity.class);
                intent.putExtra("titsname", "服务协议");
                intent.putExtra("urll", "https://app.example/term.html");
                startActivity(intent);
            }
        };
        ClickableSpan yinsichick = new ClickableSpan() {     //隐私协议
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(GuanggaoActivity.this, WebViewActivity.class);
                intent.putExtra("titsname", "隐私协议");
                intent.putExtra("urll", "https://app.example/privacy.html");
                startActivity(intent);
            }
        };
        // Offsets index into the literal above; 38 up to 44 covers 《服务协议》 and 45 up to 51 covers
        // 《隐私协议》. Changing the wording means recomputing all six setSpan ranges.
        agreement.setSpan(xychick, 38, 44, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setSpan(yinsichick, 45, 51, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Separate span instances are needed for the two ranges, because setting the same span
        // object again only moves it to the new range.
        UnderlineSpan underlineSpan_xy = new UnderlineSpan();
        UnderlineSpan underlineSpan_yincy = new UnderlineSpan();
        agreement.setSpan(underlineSpan_xy, 38, 44, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setSpan(underlineSpan_yincy, 45, 51, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpanxy = new ForegroundColorSpan(Color.parseColor("#0C2646"));
        ForegroundColorSpan foregroundColorSpanyin = new ForegroundColorSpan(Color.parseColor("#0C2646"));
        agreement.setSpan(foregroundColorSpanxy, 38, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setSpan(foregroundColorSpanyin, 45, 51, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans, so
        // neither link would open.
        tv_zi.setMovementMethod(LinkMovementMethod.getInstance());
        tv_zi.setText(agreement);
        tv_zi.setHighlightColor(getResources().getColor(android.R.color.transparent)); //设置点击后的颜色为透明

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing 1 sends every later launch down the list-request path in initData.
                SPUtils.getInstance().put("isarr", 1);

                Intent intent = new Intent(GuanggaoActivity.this, NewMainActivity.class);
                startActivity(intent);
                finish();

                dialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // "isarr" is still 0 at this point, so the dialog appears again on the next
                // launch.
                System.exit(0);
            }
        });


        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes only the back key, so back cannot dismiss the dialog;
                // other keys return false and are handled normally.
                return (keyCode == KeyEvent.KEYCODE_BACK);//拦截返回键
            }
        });

        dialog.show();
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
    public int getLayoutId() {
        return R.layout.activity_guanggao;
    }

    @Override
    public void onRespose(int requestType, int apiType, Object response) {
        // Only request type 0, the one sent from initData, is handled; responses of other types
        // are ignored.
        if (requestType == 0) {
            BeanAdlist beanAdlist = (BeanAdlist) response;
            int code = beanAdlist.getCode();
            String msg = beanAdlist.getMsg();
            // Only code 10001 reads the list. Any other code shows the message and performs no
            // navigation, so the screen stays open.
            if (code == 10001) {
                this.data = beanAdlist.getData();
                // isEmpty is true for a null list as well as an empty one, and both skip straight
                // to NewMainActivity.
                if (ObjectUtils.isEmpty(this.data)) {
                    btnTiao.setVisibility(View.GONE);
                    Intent i = new Intent(GuanggaoActivity.this, NewMainActivity.class);
                    startActivity(i);
                    finish();
                } else {
                    btnTiao.setVisibility(View.VISIBLE);
                    // Only the first entry is displayed, and the click handler reads its jump
                    // fields from that same entry.
                    String ardimg = this.data.get(0).getImg_arr().getArd();
                    // The layout's background is removed before Glide loads the image into the
                    // view.
                    imgGuanggao.setBackground(null);
                    Glide.with(this).load(ardimg).into(imgGuanggao);

                    // 启动一个每秒触发一次的倒计时
                    countdownDisposable = Flowable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(new Consumer<Long>() {
                                // intervalRange emits 0 to 4 one second apart, the first at once,
                                // so the button reads 跳过5, 跳过4, and so on down to 跳过1.
                                // tick is that counter, not the time left.
                                @Override
                                public void accept(Long tick) throws Exception {
                                    // 更新按钮文本
                                    btnTiao.setText("跳过" + (5 - tick));
                                }
                            })
                            .doOnComplete(new Action() {
                                // intervalRange completes right after its fifth value at about
                                // four seconds, so "跳过1" shows only briefly before this runs,
                                // unless skip or an image tap has already finished the screen.
                                @Override
                                public void run() throws Exception {
                                    Intent intent = new Intent(GuanggaoActivity.this, NewMainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            })
                            .subscribe();

                }
            } else {
                // No navigation happens here, so the user stays on this screen with only the
                // message shown.
                ToastUtils.showShort(msg);
            }
        }

    }

    @Override
    public void onError(int apiType, Throwable t) {
        // Any failure still moves on to NewMainActivity, so a network error never leaves the user
        // stuck on this screen.
        ToastUtils.showShort("" + t);
        dismissLoading();
        Intent intent = new Intent(GuanggaoActivity.this, NewMainActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.btn_tiao, R.id.img_guanggao})
    public void onViewClicked(View view) {
        // Both ids are wired to this method by the binding class, which forwards every click here.
        switch (view.getId()) {
            case R.id.btn_tiao:     //跳过
                Intent i = new Intent(GuanggaoActivity.this, NewMainActivity.class);
                startActivity(i);
                finish();
                break;
            case R.id.img_guanggao:     //广告图
                // Before a successful response, or after an empty one, a tap on the image does
                // nothing.
                if (!ObjectUtils.isEmpty(data)) {
                    int jumpType = this.data.get(0).getJump_type();
                    String jumpUrl = this.data.get(0).getJump_url();
                    // With jump type 0 the tap is ignored and the countdown keeps running. A
                    // non-zero type finishes the screen and passes the type and address to
                    // NewMainActivity as "ggtype" and "ggurl".
                    if (jumpType != 0) {
                        Intent intent = new Intent(GuanggaoActivity.this, NewMainActivity.class);
                        intent.putExtra("ggtype", jumpType);
                        intent.putExtra("ggurl", jumpUrl);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
        }
    }
}
