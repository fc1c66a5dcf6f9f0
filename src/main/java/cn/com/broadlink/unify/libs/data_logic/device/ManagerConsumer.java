/*
 * RxJava Consumer that routes a value to one of two static BLEndpointDataManager handlers for
 * deleting device private data, chosen by kind.
 */
package cn.com.broadlink.unify.libs.data_logic.device;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;

import io.reactivex.functions.Consumer;

public final class ManagerConsumer implements Consumer {
    public final int kind;
    public final BLEndpointDataManager manager;

    public ManagerConsumer(BLEndpointDataManager blEndpointDataManager, int i) {
        this.kind = i;
        this.manager = blEndpointDataManager;
    }

    public final void accept(Object obj) {
        int i = this.kind;
        BLEndpointDataManager manager2 = this.manager;
        // Kind 0 treats the value as a BaseResult success; any other kind treats it as a
        // Throwable, and a value of the wrong type throws ClassCastException.
        if (i == 0) {
            BLEndpointDataManager.applyDeleteDevicePrivateDataSuccess(manager2, (BaseResult) obj);
        } else {
            BLEndpointDataManager.applyDeleteDevicePrivateDataError(manager2, (Throwable) obj);
        }
    }
}
