/*
 * Passes requests from a view to its model and results back: getData calls the model with this
 * object as the callback view, and onRespose and onError forward to the attached view. Each step
 * does nothing when getView() or getModel() returns null.
 */
package com.example.frame;

import com.example.frame.base.BasePresenter;
import com.example.frame.interfaces.ICommonPresenter;
import com.example.frame.interfaces.IConmmonView;

public class ConmmonPresenter extends BasePresenter implements ICommonPresenter, IConmmonView {
    @Override
    public void onRespose(int type, int apiType, Object response) {
        if(getView() != null){
            getView().onRespose(type,apiType,response);
        }
    }

    @Override
    public void onError(int apiType, Throwable e) {
        if(getView() != null){
            getView().onError(apiType,e);
        }
    }

    @Override
    public void getData(int type, int apiType, Object... msg) {
        if(getModel() != null){
            getModel().getData(this,type,apiType,msg);
        }
    }
}
