/*
 * Adapts an RxJava Observer to the library's Callback, sorting each emitted response into
 * onSuccess, onFail or onException. PushPostManager subscribes one of these to each request chain.
 */
package cn.com.broadlink.unify.libs.notification.impl;

import cn.com.broadlink.unify.libs.notification.interfaces.Callback;
import cn.com.broadlink.unify.libs.notification.model.response.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @see Observer 自定义处理接收数据
 */
public class PushObserver<T extends BaseResponse> implements Observer<T> {
    Callback<T> callback;

    public PushObserver(Callback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T data) {
        // A null value, or one whose succeed() is false, goes to onFail, so onFail can receive
        // null.
        if ((data == null) || !data.succeed()) {
            callback.onFail(data);
        } else {
            callback.onSuccess(data);
        }
    }

    @Override
    public void onError(Throwable e) {
        callback.onException(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
