/*
 * Adapts RxJava's raw Observer so subclasses handle only items and errors: onNext goes to
 * onBaseNext and onError to onBaseError. The Disposable is not kept, and completion does nothing.
 */
package com.example.frame.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver implements Observer {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        onBaseNext(o);
    }

    @Override
    public void onError(Throwable e) {
        onBaseError(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onBaseNext(Object o);

    public abstract void onBaseError(Throwable e);
}
