package cn.com.broadlink.tool.libs.common.rxjava;

import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the work on the IO threads and delivers the results on the main thread.
 */
public final class RxThreadSwitcher {

    private RxThreadSwitcher() {
    }

    public static <T> SingleTransformer<T, T> switchSingle() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> switchObservable() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
