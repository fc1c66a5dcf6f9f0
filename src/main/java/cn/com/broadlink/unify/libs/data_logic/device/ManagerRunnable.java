/*
 * Runnable that passes its manager and two lists to one of two static BLEndpointDataManager
 * removal handlers, picked by kind.
 */
package cn.com.broadlink.unify.libs.data_logic.device;

import java.util.List;

public final class ManagerRunnable implements Runnable {

    public final int kind;

    public final List firstList;

    public final List secondList;

    public final BLEndpointDataManager manager;

    public ManagerRunnable(BLEndpointDataManager manager,  List firstList, List secondList, int i) {
        this.kind = i;
        this.manager = manager;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    public final void run() {
        int i = this.kind;
        BLEndpointDataManager manager2 = this.manager;
        List list = this.secondList;
        List list2 = this.firstList;
        // Kind 0 calls applyRemoveBlEndpointExternDid and any other kind calls the share H5
        // variant; both receive firstList before secondList, whatever the local variable names
        // suggest.
        if (i == 0) {
            BLEndpointDataManager.applyRemoveBlEndpointExternDid(manager2, list2, list);
        } else {
            BLEndpointDataManager.applyRemoveBlEndpointShareH5ExternDid(manager2, list2, list);
        }
    }
}
