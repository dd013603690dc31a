/*
 * Stand-in for Kongzue Dialog v3: global settings read by the v3 dialogs. The app sets
 * {@link #style}; TipDialog and WaitDialog round their box more in the iOS style.
 */
package com.kongzue.dialog.util;

public class DialogSettings {

    public enum STYLE {
        STYLE_MATERIAL,
        STYLE_IOS
    }

    public static STYLE style = STYLE.STYLE_MATERIAL;
}
