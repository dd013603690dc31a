/*
 * Keeps the view and model paired by attach until dettach clears both. Before attach or after
 * dettach, getView and getModel return null.
 */
package com.example.frame.base;

import com.example.frame.interfaces.ICommonModel;
import com.example.frame.interfaces.IConmmonView;

public class BasePresenter {
    private IConmmonView view;
    private ICommonModel model;

    public void attach(IConmmonView view, ICommonModel model) {
        this.view = view;
        this.model = model;
    }

    public void dettach() {
        view = null;
        model = null;
    }

    public IConmmonView getView() {
        return view;
    }

    public ICommonModel getModel() {
        return model;
    }
}
