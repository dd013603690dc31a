// Stand-in for Polyv's bundled copy of blankj utilcode: shows the toast through blankj's own
// ToastUtils.
package com.plv.thirdpart.blankj.utilcode.util;

public class ToastUtils {

    public static void showShort(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showShort(text);
    }

    public static void showShort(int resId) {
        com.blankj.utilcode.util.ToastUtils.showShort(resId);
    }
}
