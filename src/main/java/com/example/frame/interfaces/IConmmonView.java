/*
 * View callbacks: onRespose gets both tags and the reply, and onError gets apiType only.
 */
package com.example.frame.interfaces;

public interface IConmmonView {
    void onRespose(int type, int apiType, Object response);

    void onError(int apiType, Throwable e);
}
