package com.lannorex.phoneapp.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.lannorex.phoneapp.base.MyApplication;

/**
 * Clipboard access through the application context.
 */
public class ClipBoardUtil {

    /**
     * Returns the text of the first item of the primary clip, or "" when there is none.
     */
    public static String paste() {
        ClipboardManager manager = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (!manager.hasPrimaryClip()) {
            return "";
        }
        ClipData clipData = manager.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() == 0) {
            return "";
        }
        CharSequence text = clipData.getItemAt(0).coerceToText(MyApplication.getContext());
        return text == null ? "" : text.toString();
    }
}
