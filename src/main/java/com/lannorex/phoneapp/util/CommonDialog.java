/*
 * Builds a modal dialog from R.layout.common_dialog, whose texts, input visibility and button
 * layout come from fields set by the chained setters. onCreate inflates the views and wires both
 * buttons to the listener. show calls super.show, which runs onCreate on first use, and then
 * refreshView copies the fields into the views. getEditstring reads the input box, so it needs the
 * views created by an earlier show.
 */
package com.lannorex.phoneapp.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannorex.phoneapp.R;

/**
 * Dialog with a title, a message, an optional input box and a confirm/cancel pair of buttons.
 * The input box shows unless setIseditvisb(false) is called; setSingle(true) leaves only the
 * confirm button. The setters may be called again before show(): the views are refreshed on each
 * show. The buttons only call the listener; dismissing is left to it.
 */
public class CommonDialog extends android.app.Dialog {

    private TextView titleTv;
    private TextView messageTv;
    private EditText editText;
    private TextView positiveBn;
    private TextView negtiveBn;
    private View columnLineView;

    private String title;
    private String message;
    private boolean iseditvisb = true;
    private boolean isSingle = false;
    private OnClickBottomListener onClickBottomListener;

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    public CommonDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_dialog);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        titleTv = findViewById(R.id.common_dialog_title);
        messageTv = findViewById(R.id.common_dialog_message);
        editText = findViewById(R.id.common_dialog_edit);
        positiveBn = findViewById(R.id.common_dialog_positive);
        negtiveBn = findViewById(R.id.common_dialog_negtive);
        columnLineView = findViewById(R.id.common_dialog_column_line);
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBottomListener.onPositiveClick();
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBottomListener.onNegtiveClick();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show so that the views found in onCreate exist before they are written.
        refreshView();
    }

    private void refreshView() {
        titleTv.setText(title);
        // A null or empty title or message hides its view rather than leaving a blank row.
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageTv.setText(message);
        messageTv.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        editText.setVisibility(iseditvisb ? View.VISIBLE : View.GONE);
        // In single mode the cancel button and the divider line beside it are both hidden, leaving
        // the confirm button alone.
        negtiveBn.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        columnLineView.setVisibility(isSingle ? View.GONE : View.VISIBLE);
    }

    public String getEditstring() {
        return editText.getText().toString();
    }

    /**
     * Takes a String, so it overloads Dialog.setTitle(CharSequence): String arguments land in this
     * field and the layout's title view, not the window title, and a change made after show
     * appears at the next show.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setIseditvisb(boolean iseditvisb) {
        this.iseditvisb = iseditvisb;
        return this;
    }

    public CommonDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }
}
