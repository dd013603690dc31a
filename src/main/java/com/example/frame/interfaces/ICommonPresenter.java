/*
 * Presenter contract: getData takes two int tags and varargs, with no view.
 */
package com.example.frame.interfaces;

public interface ICommonPresenter {
    void getData(int type, int apiType, Object... msg);
}
