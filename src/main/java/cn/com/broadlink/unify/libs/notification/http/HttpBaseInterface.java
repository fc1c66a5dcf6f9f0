/*
 * Contract for the request classes: either a blocking call that returns the response text, or a
 * callback-based call.
 */
package cn.com.broadlink.unify.libs.notification.http;

interface HttpBaseInterface {
    /**
     * 同步请求
     * @return 响应内容
     */
    public String exec();

    /**
     * 异步请求
     * @param callBack Request callback
     */
    public void execAsync(HttpRequestCallBack callBack);
}
