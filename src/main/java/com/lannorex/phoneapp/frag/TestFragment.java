/*
 * Builds two styled, partly clickable texts with Android spans. onCreateView inflates the layout,
 * then initView and initView2 each fill one TextView. Each puts spans over character ranges of a
 * fixed string in a SpannableStringBuilder and installs LinkMovementMethod so the ClickableSpans
 * receive taps. The two clickable parts of initView2 each show a toast naming the tapped item.
 */
package com.lannorex.phoneapp.frag;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.lannorex.phoneapp.R;

public class TestFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view=inflater.inflate(R.layout.fragment_test,container,false);
        initView(view);
        initView2(view);
        return view;
    }

    private void initView2(View view) {
        TextView textView=view.findViewById(R.id.text_tv2);
        // The span offsets below are character indices into this exact string, so any change to
        // its wording moves them.
        String text="您是否阅读并同意 用户协议 & 隐私声明";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);

        ClickableSpan clickService=new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ToastUtils.make().show("term");
            }
        };
        ClickableSpan clickPrivacy=new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ToastUtils.make().show("privacy");
            }
        };
        // Index 9 to 13 (end exclusive) covers the four characters of 用户协议 after the space at 8.
        // Index 16 to text.length(), which is 20, covers 隐私声明 after "& ". EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge out of the span.
        spannableStringBuilder.setSpan(clickService, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickPrivacy, 16,text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        UnderlineSpan u1 = new UnderlineSpan();//下划线
        UnderlineSpan u2 = new UnderlineSpan();//下划线
        // The underline and color spans use exactly the same two ranges as the click spans, so the
        // styled and tappable areas coincide.
        spannableStringBuilder.setSpan(u1, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(u2, 16,text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan termColor=new ForegroundColorSpan(Color.parseColor("#0C2646"));
        ForegroundColorSpan privacyColor=new ForegroundColorSpan(Color.parseColor("#0C2646"));
        //为字符串的某一个部分设置颜色
        spannableStringBuilder.setSpan(termColor,9,13,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacyColor,16,text.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not route touches to ClickableSpan.onClick,
        // so taps would do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder);
    }

    private void initView(View view) {
        TextView textView=view.findViewById(R.id.test_tv);
        String text = "获取更多帮助，请拨打客服电话400-000-0000";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        //--------------------字体大小-----------------------
        AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(40);
        spannableStringBuilder.setSpan(spanSize,0,text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //----------------------------------------

        //---------------字体颜色--------------------
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3072F6"));
        // Index 14 is the first digit after 客服电话, so 14 to 26, the string length, covers the whole
        // number.
        spannableStringBuilder.setSpan(colorSpan, 14, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置部分文字颜色
        //------------------------------------------------------

        //点击事件
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }
        }, 14, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //-----------------添加下划线与颜色-------------------------
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();//删除线
        UnderlineSpan u = new UnderlineSpan();//下划线
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //设置字体颜色
                ds.setColor(Color.parseColor("#3072F6"));
                //取出下划线
                ds.setUnderlineText(false);
            }
        };
        spannableStringBuilder.setSpan(clickableSpan, 14, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        //设置为Textview
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder);
    }
}
