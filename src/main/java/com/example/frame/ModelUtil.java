/*
 * Runs a request Observable on the RxJava io scheduler and delivers its results on the Android
 * main thread, handing each item or error to the view's onRespose or onError with the caller's
 * type and apiType.
 */
package com.example.frame;

import com.example.frame.base.BaseObserver;
import com.example.frame.interfaces.IConmmonView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ModelUtil {
    public static <T> void netRequest(Observable<T> observable, IConmmonView view, int type, int apiType, Object... msg) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onBaseNext(Object o) {
                        view.onRespose(type, apiType, o);
                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        view.onError(apiType, e);
                    }
                });
    }
}
