/*
 * Backs a device info screen with two asynchronous jobs: it fetches firmware versions through an
 * Rx single and reports whether an upgrade exists, and it finds the service address and region
 * name a device uses through a background AsyncTask. Both jobs work off the main thread, deliver
 * results on it, and drop the result when no view is attached. A sub-device is resolved to its
 * gateway before the service lookup. The last two methods are synchronous lookups into the
 * endpoint and room data managers.
 */
package cn.com.broadlink.unify.app.device.presenter;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLUrlUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.view.IDeviceInfoMvpView;
import cn.com.broadlink.unify.app.main.common.AppServiceManager;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.data.DataDevServiceResult;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointFwVersionHelper;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataDeviceSubmodule;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class DeviceInfoPresenter extends IBasePresenter<IDeviceInfoMvpView> {

    protected BLEndpointDataManager       mEndpointDataManager;
    private BLEndpointFwVersionHelper     mBlEndpointFwVersionHelper;
    protected   BLRoomDataManager                     mRoomDataManager;

    /**
     * Host suffixes with the device type number put in front to form a host for each type, e.g.
     * type 123 gives "123main.devices.example".
     */
    private static final String DEVICE_MAIN_IP   = "main.devices.example";
    private static final String DEVICE_BACKUP_IP = "backup.devices.example";

    public DeviceInfoPresenter(BLEndpointDataManager endpointDataManager,BLRoomDataManager roomDataManager) {
        mEndpointDataManager = endpointDataManager;
        mBlEndpointFwVersionHelper = new BLEndpointFwVersionHelper();
        mRoomDataManager = roomDataManager;
    }

    /**
     * Runs the version query on the io scheduler and handles the outcome on the main thread; a
     * failed query only calls softwareVersionFailed.
     */
    public void loadSoftwareVersion(BLEndpointInfo endpointInfo) {
        mBlEndpointFwVersionHelper.querySubmoduleVersion(endpointInfo).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver<DataDeviceSubmodule>() {

                @Override
                public void onError(Throwable e) {
                    if (isViewAttached()) {
                        getMvpView().softwareVersionFailed();
                    }
                }

                @Override
                public void onSuccess(DataDeviceSubmodule response) {
                    if (isViewAttached()) {
                        // serverVersion starts at -1, so if the first parse throws, -1 > 0 is
                        // false and the latest branch runs with version 0. If only the second
                        // parse throws, the parsed server version is compared with 0, so any
                        // positive server version reports an upgrade.
                        long serverVersion = -1, version;
                        try {
                            serverVersion = Long.parseLong(response.getEvent().getPayload().getServerversion().version);
                            version = Long.parseLong(response.getEvent().getPayload().getVersion());
                        } catch (Exception e) {
                            BLLogUtils.e("querySubmoduleVersion" + e.getMessage());
                            version = 0;
                        }
                        if (serverVersion > version) {
                            getMvpView().softwareVersionUpgrade(response.getEvent().getPayload().getServerversion());
                        } else {
                            getMvpView().softwareVersionLatest(version);
                        }

                        // The raw MCU and version strings are reported on every attached success,
                        // whatever the upgrade decision was.
                        getMvpView().returnSoftWareVersion(response.getEvent().getPayload().getMcuVersion(), response.getEvent().getPayload().getVersion());
                    }
                }
            });
    }

    /**
     * Each call starts a new task, and the view gets the outcome through deviceServiceIp.
     */
    public void deviceDeviceServices(Context context,BLEndpointInfo endpointInfo) {
        new GetDeviceServiceIpTask(context)
                .execute(endpointInfo);
    }


    /**
     * doInBackground runs on a worker thread and fills serviceIP and serviceName, and
     * onPostExecute then reads them on the main thread. If neither branch below matches, both stay
     * null and the view receives nulls.
     */
    public class GetDeviceServiceIpTask extends AsyncTask<BLEndpointInfo, Void, Void> {

        private String serviceIP;
        private String serviceName;

        private Context context;

        private GetDeviceServiceIpTask(Context context) {
            this.context = context;
        }

        @Override
        public Void doInBackground(BLEndpointInfo... endpointInfos) {
            BLEndpointInfo endpointInfo = endpointInfos[0];
            // A sub-device is replaced by its gateway when the gateway is in the local store, so
            // the type and endpoint id used below are the gateway's. Otherwise the device's own
            // values are kept.
            if (!TextUtils.isEmpty(endpointInfo.getGatewayId())) {
                BLEndpointInfo gateWayInfo = mEndpointDataManager.endpointInfo(endpointInfo.getGatewayId());
                if (gateWayInfo != null) {
                    endpointInfo = gateWayInfo;
                }
            }

            int   typeId           = endpointInfo.getType();
            // Types strictly between 20000 and 30000 are lowered by 20000, so 20123 becomes 123,
            // while 20000 and 30000 stay as they are.
            if(typeId > 20000 && typeId < 30000){
                typeId = typeId - 20000;
            }
            String typeMainIp      = BLUrlUtils.hostInetAddress(typeId + DEVICE_MAIN_IP);
            String typeBackupIp    = BLUrlUtils.hostInetAddress(typeId + DEVICE_BACKUP_IP);

            BaseDataResult<DataDevServiceResult> devServiceInfo = BLEndpointSDKHelper.deviceService(
                    endpointInfo.getEndpointId());
            if (devServiceInfo != null && devServiceInfo.isSuccess()) {
                DataDevServiceResult devServiceResult = devServiceInfo.dataInfo(DataDevServiceResult.class);
                if (devServiceResult != null && devServiceResult.getServerlist() != null && !devServiceResult.getServerlist()
                        .isEmpty()) {
                    // Only the first server entry is used, and its host is mapped to a service
                    // description whose title is then localized.
                    serviceIP = devServiceResult.getServerlist().get(0).getIp();
                    serviceName = BLMultiResourceFactory.text(AppServiceManager.getInstance()
                            .deviceServiceInfo(this.context, devServiceResult.getServerlist()
                                    .get(0).getHost())
                            .getTitle());
                }
            } else if (devServiceInfo != null && (devServiceInfo.getStatus() == -4028
                    || devServiceInfo.getStatus() == -4026)) {
                // For status -4028 or -4026 the hosts built from the type are the fallback: the
                // main result is used unless it is empty, in which case the backup one is used,
                // and the name is the general region text.
                serviceIP = TextUtils.isEmpty(typeMainIp) ? typeBackupIp : typeMainIp;
                serviceName = BLMultiResourceFactory.text(R.string.common_region_general_display);
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (isViewAttached()) {
                getMvpView().deviceServiceIp(serviceIP, serviceName);
            }
        }
    }

    /**
     * Synchronous store lookups on the calling thread, by gateway id or by room id.
     */
    public BLEndpointInfo getGateWayEndpointInfo(String gateWayId){
        return  mEndpointDataManager.endpointInfo(gateWayId);
    }

    public BLRoomInfo getGateWayRoomInfo(String rooId){
        return  mRoomDataManager.roomInfo(rooId);
    }
}
