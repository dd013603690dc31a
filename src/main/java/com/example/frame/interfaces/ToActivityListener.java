/*
 * Callback that BaseNetFragment stores to pass one String onward.
 */
package com.example.frame.interfaces;

public interface ToActivityListener {
    void onTypeClick(String phone);
}
