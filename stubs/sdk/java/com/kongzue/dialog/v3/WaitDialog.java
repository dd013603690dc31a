/*
 * Stand-in for Kongzue Dialog v3: a waiting box, the tip box with a spinning progress bar above
 * the message. Unlike a tip it stays up until doDismiss() is called.
 */
package com.kongzue.dialog.v3;

import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class WaitDialog extends TipDialog {

    private WaitDialog(AppCompatActivity activity) {
        super(activity);
    }

    public static WaitDialog show(AppCompatActivity activity, String message) {
        WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.box.addView(new ProgressBar(activity));
        waitDialog.addMessage(message);
        waitDialog.dialog.setCancelable(false);
        waitDialog.dialog.show();
        return waitDialog;
    }
}
