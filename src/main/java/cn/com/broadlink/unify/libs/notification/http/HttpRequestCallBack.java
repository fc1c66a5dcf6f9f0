/*
 * Because no separate status is passed, a null result is the only sign of an unsuccessful
 * response.
 */
package cn.com.broadlink.unify.libs.notification.http;

/**
 * Answer of an asynchronous request: the body text (null when the response was not successful),
 * or the exception that stopped it.
 */
public interface HttpRequestCallBack {

    void onCallBack(String result);

    void onException(Exception e);
}
