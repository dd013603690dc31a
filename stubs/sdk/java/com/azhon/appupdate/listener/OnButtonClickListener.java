/*
 * Stand-in for AppUpdate: listener for the buttons of an update dialog, held by
 * UpdateConfiguration. The id names the button that was clicked.
 */
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {
    void onButtonClick(int id);
}
