/*
 * RxJava Function that maps a BaseDataResult through one of three static handlers, picked by kind,
 * with target passed as that handler's manager.
 */
package cn.com.broadlink.unify.libs.data_logic.device;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

import io.reactivex.functions.Function;

public final class ManagerFunction implements Function {
    public final int kind;
    public final Object target;

    public ManagerFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Kind 0 gives the share device list and kind 1 the share user info; any other kind gives
        // the family list result, with target cast to BLFamilyDataManager.
        if (i == 0) {
            return BLEndpointDataManager.applyShareDeviceList((BLEndpointDataManager) obj2, (BaseDataResult) obj);
        }
        if (i != 1) {
            return BLFamilyDataManager.familyListResult((BLFamilyDataManager) obj2,  (BaseDataResult) obj);
        }
        return BLEndpointDataManager.applyQueryShareUserInfo((BLEndpointDataManager) obj2, (BaseDataResult) obj);
    }
}
