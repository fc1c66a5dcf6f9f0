/*
 * Generic over the response type, so onFail hands back the same typed response as onSuccess.
 */
package cn.com.broadlink.unify.libs.notification.interfaces;

/**
 * Result of a push-server call: success, a response whose status is not success, or an exception
 * (transport or parse) with its message.
 */
public interface Callback<T> {

    void onSuccess(T data);

    void onFail(T data);

    void onException(String msg);
}
