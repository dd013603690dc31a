/*
 * Stand-in for Kongzue Dialog v3: shows the caller's layout in a real Dialog on the given
 * activity. The layout is inflated and handed to the caller's OnBindView before the dialog
 * shows; it stays up until doDismiss() (or back) closes it.
 */
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public class CustomDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final Dialog dialog;

    private CustomDialog(AppCompatActivity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static CustomDialog show(AppCompatActivity activity, int layoutResId, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog(activity);
        // Inflated against a container so the layout keeps its own root size and margins.
        FrameLayout container = new FrameLayout(activity);
        View view = LayoutInflater.from(activity).inflate(layoutResId, container, false);
        container.addView(view);
        customDialog.dialog.setContentView(container);
        customDialog.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        onBindView.onBind(customDialog, view);
        customDialog.dialog.show();
        return customDialog;
    }

    public void doDismiss() {
        dialog.dismiss();
    }
}
