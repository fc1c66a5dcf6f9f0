/*
 * Presenter for group editing: it builds the group list from all cached endpoints through the
 * group helper and hands it to the view.
 */
package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.unify.app.main.common.data.DeviceGroupInfo;
import cn.com.broadlink.unify.app.main.view.IHomeGroupEditMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import java.util.List;

public class HomeGroupEditPresenter extends IBasePresenter<IHomeGroupEditMvpView> {


    private BLEndpointDataManager mEndpointDataManager;

    public HomeGroupEditPresenter(final BLEndpointDataManager endpointDataManager) {
        this.mEndpointDataManager = endpointDataManager;
    }


    public void initData() {

        // deviceGroupList sorts the list it is given in place and then groups it; the grouping
        // runs even when the view is detached, and only the delivery is skipped.
        List<BLEndpointInfo> blEndpointInfoList = mEndpointDataManager.endpointCacheList();
        List<DeviceGroupInfo> deviceGroupInfos = DeviceGroupHelper.getInstance().deviceGroupList(blEndpointInfoList);
        if (isViewAttached()) {
            getMvpView().onRefresGroupList(deviceGroupInfos);
        }

    }


}
