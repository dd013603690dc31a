/*
 * Model contract: getData receives the requesting view, two int tags and varargs.
 */
package com.example.frame.interfaces;

public interface ICommonModel {
    void getData(IConmmonView view, int type, int apiType, Object... msg);
}
