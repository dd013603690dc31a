/*
 * Stand-in for Kongzue Dialog v3: a short tip shown over the given activity in a real Dialog,
 * a dark rounded box with a sign for its type above the message. It closes itself after
 * TIP_DURATION (1500) ms.
 */
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.DialogSettings;

/**
 * The constructor builds the box and a transparent, undimmed no-title Dialog. show then adds the
 * sign and message views, shows the dialog and posts doDismiss on the box after TIP_DURATION.
 * doDismiss checks isShowing, so the timer firing after an earlier manual close does nothing.
 */
public class TipDialog {

    /**
     * Only WARNING and ERROR exist here, whereas Kongzue v3 also offers SUCCESS.
     */
    public enum TYPE {
        WARNING,
        ERROR
    }

    static final long TIP_DURATION = 1500;

    protected final AppCompatActivity activity;
    protected final Dialog dialog;
    protected final LinearLayout box;

    protected TipDialog(AppCompatActivity activity) {
        this.activity = activity;
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE6333333);
        // Read when the dialog is built, giving 14 dp corners in iOS style and 4 dp otherwise;
        // changing the style later affects only new dialogs.
        background.setCornerRadius((DialogSettings.style == DialogSettings.STYLE.STYLE_IOS ? 14 : 4) * density);
        box.setBackground(background);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public static TipDialog show(AppCompatActivity activity, String message, TYPE type) {
        TipDialog tipDialog = new TipDialog(activity);
        tipDialog.addSign(type == TYPE.ERROR ? "\u2715" : "!");
        tipDialog.addMessage(message);
        tipDialog.dialog.show();
        tipDialog.box.postDelayed(new Runnable() {
            @Override
            public void run() {
                tipDialog.doDismiss();
            }
        }, TIP_DURATION);
        return tipDialog;
    }

    public static TipDialog show(AppCompatActivity activity, int messageResId, TYPE type) {
        return show(activity, activity.getString(messageResId), type);
    }

    public void doDismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected void addSign(String sign) {
        TextView signView = new TextView(activity);
        signView.setText(sign);
        signView.setTextColor(Color.WHITE);
        signView.setTextSize(30);
        signView.setGravity(Gravity.CENTER);
        box.addView(signView);
    }

    protected void addMessage(String message) {
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(14);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, (int) (8 * activity.getResources().getDisplayMetrics().density), 0, 0);
        box.addView(messageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
