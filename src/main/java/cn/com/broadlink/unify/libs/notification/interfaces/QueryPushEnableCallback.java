/*
 * A success yields only the boolean, while a failure hands back the whole response so the caller
 * can inspect it.
 */
package cn.com.broadlink.unify.libs.notification.interfaces;

import cn.com.broadlink.unify.libs.notification.model.response.QueryPushEnableResponse;

/**
 * Whether push is enabled for the user, or the failed response.
 */
public interface QueryPushEnableCallback {

    void onEnableResult(boolean enable);

    void onFail(QueryPushEnableResponse response);
}
