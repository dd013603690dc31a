package com.lannorex.phoneapp.util;

import com.kongzue.dialog.v3.TipDialog;

/**
 * Supplies the progress dialog a screen shows while it waits.
 */
public interface IProgressDialog {
    TipDialog getDialog();
}
