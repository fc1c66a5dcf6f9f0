/*
 * Presenter that answers a single query. It forwards a gateway id to the endpoint data manager it
 * was given and returns that manager's list unchanged.
 */
package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import java.util.List;

/**
 * Presenter of a gateway's sub-device list, read from the local endpoint cache.
 */
public class SubDeviceListPresenter extends IBasePresenter<IBaseMvpView> {

    private BLEndpointDataManager mEndpointDataManager;

    /**
     * The manager is passed in rather than built here, and the same instance serves every query.
     */
    public SubDeviceListPresenter(BLEndpointDataManager endpointDataManager) {
        mEndpointDataManager = endpointDataManager;
    }

    /**
     * Asks the manager on every call and keeps no copy, so the list reflects the cache at the
     * moment of the call.
     */
    public List<BLEndpointInfo> getSubEndpintInfos(String gatewayId) {
        return mEndpointDataManager.endpointListForGeteway(gatewayId);
    }
}
