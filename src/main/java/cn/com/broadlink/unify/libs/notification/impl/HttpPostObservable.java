/*
 * Wraps a blocking HttpPost in an Observable. Each subscription runs exec once, then either emits
 * the body and completes or signals an error.
 */
package cn.com.broadlink.unify.libs.notification.impl;

import cn.com.broadlink.unify.libs.notification.http.HttpPost;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;

/**
 * Runs the POST on the subscribing thread and emits its body text. A failed request (null body)
 * becomes an error, which the push observers report through onException.
 */
public class HttpPostObservable implements ObservableOnSubscribe<String> {

    private final HttpPost mHttpPost;

    public HttpPostObservable(HttpPost httpPost) {
        mHttpPost = httpPost;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        // exec blocks and runs again for every subscription, so subscribing twice sends the POST
        // twice.
        String result = mHttpPost.exec();
        if (result == null) {
            emitter.onError(new IOException("push request failed"));
            // Returning here keeps onNext from running after onError, which the emitter contract
            // does not allow.
            return;
        }
        emitter.onNext(result);
        emitter.onComplete();
    }
}
