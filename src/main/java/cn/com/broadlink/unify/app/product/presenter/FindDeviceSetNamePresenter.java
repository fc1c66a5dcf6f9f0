/*
 * Finishes adding a discovered device: it may first register the device with the SDK, may create
 * the target room, then builds the endpoint record and saves it to the family before updating
 * local caches and the view. addDevice picks the entry path. lockDevice and createRoom both lead
 * into addDevice2Room, which validates the record and then chooses heat-pump version polling,
 * category extern tagging or a plain save, all ending in addDeviceFinal. Network and SDK work runs
 * on the io scheduler and results come back on the main thread, where callbacks check
 * isViewAttached before touching the view. The group list from addDevice is held in a field for
 * later steps, and the heat-pump poll's disposable is held so detachView can stop it. modifyName
 * separately renames an endpoint that is already saved.
 */
package cn.com.broadlink.unify.app.product.presenter;

import org.greenrobot.eventbus.EventBus;
import android.text.TextUtils;


import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.sdk.result.controller.BLQueryDeviceStatusResult;
import cn.com.broadlink.sdk.result.controller.BLStdControlResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.common.BLEndpointNameFactory;
import cn.com.broadlink.unify.app.main.common.ProbeDeviceContainer;
import cn.com.broadlink.unify.app.product.view.IFindDeviceSetNameView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.common.DeviceTimezoneSyncHelper;
import cn.com.broadlink.unify.common.data.DeviceTimezoneSyncParam;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLGroupItemInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.device.utils.BLProductProfileParser;
import cn.com.broadlink.unify.libs.data_logic.device.utils.CategoryUtil;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointControlDataUtils;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointDeviceUtils;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.product.data.DeviceCategoryType;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.EndpointInfosContainer;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.alibaba.fastjson.JSON;


import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;



import org.json.JSONException;
import org.json.JSONObject;

/**
 * MVP presenter for the set-name screen; it reports through view callbacks such as progressDialog,
 * addSuccess, endpointNameExist and notAvailableDevice, and also updates the probe and endpoint
 * containers and posts a room-list EventBus message.
 */
public class FindDeviceSetNamePresenter extends IBasePresenter<IFindDeviceSetNameView> {
    /**
     * Subscription of the current heat-pump version poll; replaced by each startVersionPolling
     * call and disposed by detachView, stays null until a poll has started.
     */
    private Disposable mCheckHpVersionDisposable = null;
    private BLEndpointDataManager mEndpointDataManager;
    /**
     * Group members from the latest addDevice call; a non-null value makes addDevice2Room save a
     * group endpoint. It is read after asynchronous steps, so a second addDevice call before the
     * first finishes replaces the list the first will use.
     */
    private List<BLGroupItemInfo> mGroupItemInfos;
    private BLRoomDataManager mRoomDataManager;
    private BLEndpointNameFactory mEndpointNameFactory;
    /**
     * Used only when addDeviceFinal is asked to sync the time zone, which happens on the heat-pump
     * path through addDeviceEndpointHelper.
     */
    protected DeviceTimezoneSyncHelper mDeviceTimezoneSyncHelper;


    public FindDeviceSetNamePresenter(BLEndpointDataManager endpointDataManager, BLRoomDataManager roomDataManager, BLEndpointNameFactory endpointNameFactory) {
        this.mEndpointDataManager = endpointDataManager;
        this.mRoomDataManager = roomDataManager;
        this.mEndpointNameFactory = endpointNameFactory;
    }


    /**
     * Entry point: parses the product profile, remembers the group list, falls back to the cached
     * current family id when no family is given, shows a loading dialog and picks one of three
     * paths. For example, a device with no parent id, not locked and with a null list is
     * registered first through lockDevice; otherwise the room id decides between createRoom and
     * addDevice2Room.
     */
    public void addDevice(String endpointName, BLDNADevice addDevice, BLFamilyInfo curtFamilyInfo, BLRoomInfo selectedRoomInfo, ProductInfo productInfo, List<BLGroupItemInfo> list, String categoryId) {
        BLProductProfileInfo profileObjectInfo = BLProductProfileParser.parseObject(productInfo.getProfile());
        mGroupItemInfos = list;
        String familyId = curtFamilyInfo != null ? curtFamilyInfo.getFamilyId() : BLFamilyCacheHelper.curtFamilyID();
        // Heat pumps get the long-wait loading text because their path can poll up to two minutes
        // for the firmware version.
        if (EndpointUtils.isHeatPump(addDevice.getType())) {
            getMvpView().showLoading(true, BLMultiResourceFactory.text(R.string.common_searchdeviceInfo_waittingtwomin)).show();
        } else {
            getMvpView().progressDialog().show();
        }
        // Only standalone, unlocked, non-group devices go through SDK registration first;
        // sub-devices, locked devices and groups go straight to room handling.
        if (TextUtils.isEmpty(addDevice.getpDid()) && !addDevice.isLock() && list == null) {
            lockDevice(addDevice, endpointName, productInfo.getShortcuticon(), familyId, selectedRoomInfo, profileObjectInfo, categoryId);
        } else if (selectedRoomInfo.getRoomid().equals("0")) {
            createRoom(selectedRoomInfo.getName(), familyId, endpointName, addDevice, productInfo.getShortcuticon(), profileObjectInfo, categoryId);
        } else {
            addDevice2Room(addDevice, endpointName, productInfo.getShortcuticon(), familyId, selectedRoomInfo.getRoomid(), profileObjectInfo, categoryId);
        }
    }

    private void lockDevice(BLDNADevice addDevice, String endpointName, String shortcuticon, String familyId, BLRoomInfo selectedRoomInfo, BLProductProfileInfo profileObjectInfo, String categoryId) {
        // registerDevice runs on the io scheduler and emits one SDK result, which is handled on
        // the main thread.
        Observable.<BLBaseResult>create(emitter -> registerDevice(addDevice, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BLBaseResult>() {
                    @Override
                    public void onNext(BLBaseResult result) {
                        // After a successful registration, the same room-id branching as addDevice
                        // is applied.
                        if (result != null && result.succeed()) {
                            if (selectedRoomInfo.getRoomid().equals("0")) {
                                createRoomHelper(addDevice, FindDeviceSetNamePresenter.this, profileObjectInfo, selectedRoomInfo.getName(), familyId, endpointName, shortcuticon, categoryId);
                            } else {
                                addDeviceToRoomHelper(addDevice, FindDeviceSetNamePresenter.this, profileObjectInfo, endpointName, shortcuticon, familyId, selectedRoomInfo.getRoomid(), categoryId);
                            }

                        } else {
                            // A failed or null result ends the flow here: the dialog closes and
                            // BLHttpErrCodeMsgUtils shows a message built from the result.
                            if (isViewAttached()){
                                getMvpView().progressDialog().dismiss();
                                BLHttpErrCodeMsgUtils.errorMsgShow(result);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Static bridge that forwards to the private createRoom of the given presenter.
     */
    public static void createRoomHelper(BLDNADevice addDevice, FindDeviceSetNamePresenter findDeviceSetNamePresenter, BLProductProfileInfo profileObjectInfo, String inputName, String familyId, String endpointName, String inputIcon, String categoryId) {
        findDeviceSetNamePresenter.createRoom(inputName, familyId, endpointName, addDevice, inputIcon, profileObjectInfo, categoryId);
    }

    /**
     * Static bridge that forwards to the private addDevice2Room of the given presenter.
     */
    public static void addDeviceToRoomHelper(BLDNADevice addDevice, FindDeviceSetNamePresenter findDeviceSetNamePresenter, BLProductProfileInfo profileObjectInfo, String endpointName, String inputIcon, String familyId, String roomid, String categoryId) {
        findDeviceSetNamePresenter.addDevice2Room(addDevice, endpointName, inputIcon, familyId, roomid, profileObjectInfo, categoryId);
    }

    /**
     * Creates a room holding only the given name. On success it uses the first entry of the
     * returned addroom list as the new room and adds the device to that room's id.
     */
    private void createRoom(String inputName, String familyId, String endpointName, BLDNADevice addDevice, String inputIcon, BLProductProfileInfo profileObjectInfo, String categoryId) {
        BLRoomInfo roomInfo = new BLRoomInfo();
        roomInfo.setName(inputName);
        mRoomDataManager.addRoom(familyId, roomInfo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseDataResult<DataEditRoom>>() {
                    @Override
                    public void onNext(BaseDataResult<DataEditRoom> dataEditRoomBaseDataResult) {
                        if (dataEditRoomBaseDataResult != null && dataEditRoomBaseDataResult.isSuccess()) {
                            if (isViewAttached()) {
                                // The null-payload room-list message lets other subscribers
                                // refresh their rooms before the view is switched to the new room.
                                EventBus.getDefault().post(new MessageRoomListInfo(null));
                                getMvpView().updateRoomInfo(dataEditRoomBaseDataResult.dataInfo(DataEditRoom.class).getAddroom().get(0));
                                // This step runs only while the view is attached; if the view is
                                // gone, the room is still created but the device is not added.
                                FindDeviceSetNamePresenter.addDeviceToRoomHelper(addDevice, FindDeviceSetNamePresenter.this, profileObjectInfo, endpointName, inputIcon, familyId, dataEditRoomBaseDataResult.dataInfo(DataEditRoom.class).getAddroom().get(0).getRoomid(), categoryId);
                            }
                        } else {
                            if (isViewAttached()) {
                                getMvpView().progressDialog().dismiss();
                                BLHttpErrCodeMsgUtils.errorMsgShow(dataEditRoomBaseDataResult);
                            }
                        }
                    }

                    // A stream error only closes the dialog; unlike a failed result, no error
                    // message is shown.
                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().progressDialog().dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Returns one more than the highest order in the endpoint cache, so the new device sorts last;
     * e.g. orders 3, 7, 5 give 8, and an empty cache gives 1 because the scan starts at 0.
     */
    private int getEndpointOrder(){
        int order = 0;
        List<BLEndpointInfo> list = mEndpointDataManager.endpointCacheList();
        for (BLEndpointInfo itemEndponitInfo: list) {
            if (itemEndponitInfo.getOrder() > order){
                order = itemEndponitInfo.getOrder();
            }
        }
        order += 1;
        return order;
    }

    /**
     * Builds the endpoint record from the device and profile, rejects unusable devices and
     * duplicate names, then routes to heat-pump polling, category tagging or a direct save. Each
     * early return closes the dialog and reports the reason to the view.
     */
    private void addDevice2Room(BLDNADevice addDevice, String endpointName, String inputIcon, String familyId, String roomId, BLProductProfileInfo profileObjectInfo, String categoryId) {
        BLLogUtils.d("opensdk",addDevice.getDid() + ", addDevice2Room:" + addDevice.toJSONString());
        BLEndpointInfo endpointInfo = EndpointUtils.device2EndpointInfo(addDevice, profileObjectInfo);
        // Category flags held statically in EndpointDeviceUtils override the product's shortcut
        // icon.
        if (EndpointDeviceUtils.isMobileAirConditioner) {
            endpointInfo.setIcon(EndpointDeviceUtils.MobileAirConditionerIcon);
        } else if (EndpointDeviceUtils.isDehumidifier) {
            endpointInfo.setIcon(EndpointDeviceUtils.DehumidifierIcon);
        } else {
            endpointInfo.setIcon(inputIcon);
        }
        endpointInfo.setFriendlyName(endpointName);
        endpointInfo.setRoomId(roomId);
        endpointInfo.setOrder(getEndpointOrder());
        // A group endpoint gets the member list, type flag 2 and an extend JSON such as
        // {"categoryId":"x"}; it skips the key/id check below.
        if (mGroupItemInfos != null) {
            endpointInfo.setGroupdevice(mGroupItemInfos);
            endpointInfo.setDevicetypeFlag(2);
            try {
                JSONObject recordExtend = new JSONObject();
                recordExtend.put("categoryId", categoryId);
                String extend = recordExtend.toString();
                endpointInfo.setExtend(extend);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A single device needs a non-empty key and a non-zero id to be saved; otherwise the
            // view is told the device is not available.
            if (TextUtils.isEmpty(addDevice.getKey()) || addDevice.getId() == 0) {
                if (isViewAttached()) {
                    getMvpView().progressDialog().dismiss();
                    getMvpView().notAvailableDevice();
                }
                return;
            }
        }
        // Names must be unique within the target room; a clash stops the add before anything is
        // sent to the server.
        if (mEndpointNameFactory.existName(roomId, endpointInfo.getFriendlyName())) {
            if (isViewAttached()) {
                getMvpView().progressDialog().dismiss();
                getMvpView().endpointNameExist();
            }
            return;
        }
        // For multiple-connection types, the device's private data is cleared using the device key
        // before the endpoint is added.
        if (EndpointUtils.isMultipleConnections(endpointInfo.getType())) {
            mEndpointDataManager.deleteDevicePrivateData(endpointInfo, addDevice.getKey());
        }

        // Non-shared heat pumps must first report a firmware version; old electronic-control
        // mobile air conditioners and dehumidifiers get a type marker in extern; all other devices
        // are saved as they are.
        if (EndpointUtils.isHeatPump(addDevice.getType()) && !EndpointUtils.isShareDevice(addDevice.getMac())) {
            checkHpVersion(familyId, addDevice, endpointInfo);
        } else if (CategoryUtil.CATEGORY_TYPE == DeviceCategoryType.MobileAirConditioner && EndpointUtils.isOldElectronicControl(endpointInfo.getType())) {
            setMobileMachineExtern(familyId, addDevice, endpointInfo);
        } else if (CategoryUtil.CATEGORY_TYPE == DeviceCategoryType.Dehumidifier && EndpointUtils.isOldElectronicControl(endpointInfo.getType())) {
            setDehumidifierExtern(familyId, addDevice, endpointInfo);
        } else {
            addDeviceFinal(familyId, addDevice, endpointInfo,false);
        }
    }

    /**
     * Saves the endpoint to the family. On success with the view attached, it resets the SDK
     * device state, drops the device from both probe lists, registers the endpoint in the shared
     * container and notifies the view; the dialog closes on completion and on error.
     */
    private void addDeviceFinal(String familyId, BLDNADevice addDevice, BLEndpointInfo endpointInfo, boolean isNeedTimeSyncHP) {
        mEndpointDataManager.addEndpoint(familyId, endpointInfo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseDataResult>() {
                    @Override
                    public void onNext(BaseDataResult addEndpointResult) {
                        if (addEndpointResult != null && addEndpointResult.isSuccess() && isViewAttached()) {
                            BLEndpointSDKHelper.resetDeviceState(addDevice);
                            ProbeDeviceContainer.instance().removeDeviceFromWifiList(addDevice.getDid());
                            ProbeDeviceContainer.instance().removeDeviceFromSubDevList(addDevice.getDid());
                            EndpointInfosContainer.registerEndpoint(endpointInfo);
                            getMvpView().addSuccess(endpointInfo);
                            // Only the heat-pump path passes true, so only it pushes the
                            // endpoint's time zone to the device after saving.
                            if (isNeedTimeSyncHP) {
                                DeviceTimezoneSyncParam param = new DeviceTimezoneSyncParam(endpointInfo.getEndpointId(), endpointInfo.getProductId(), endpointInfo.getCookie());
                                mDeviceTimezoneSyncHelper.syncTimezone(param);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reusing onComplete makes the dialog close on both outcomes.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            getMvpView().progressDialog().dismiss();
                        }
                    }
                });
    }

    /**
     * Merges a deviceTypeMarkers entry into any existing extern JSON, e.g. {"a":1} becomes
     * {"a":1,"deviceTypeMarkers":"MobileAirConditioner"}, then saves without time-zone sync.
     */
    private void setMobileMachineExtern(String familyId, BLDNADevice addDevice, BLEndpointInfo endpointInfo) {
        try {
            JSONObject recordExtern = new JSONObject();
            if (!TextUtils.isEmpty(endpointInfo.getExtern())) {
                recordExtern = new JSONObject(endpointInfo.getExtern());
            }
            recordExtern.put("deviceTypeMarkers", DeviceCategoryType.MobileAirConditioner.name());
            String extern = recordExtern.toString();
            endpointInfo.setExtern(extern);
        } catch (JSONException e) {
            // If the existing extern is not valid JSON, extern stays unchanged and the save still
            // goes ahead.
            BLLogUtils.e("setMobileMachineExtern" + e.getMessage());
        }
        addDeviceFinal(familyId, addDevice, endpointInfo,false);
    }

    /**
     * Same merge as setMobileMachineExtern but with the Dehumidifier marker; a parse failure also
     * leaves extern unchanged and the save proceeds.
     */
    private void setDehumidifierExtern(String familyId, BLDNADevice addDevice, BLEndpointInfo endpointInfo) {
        try {
            JSONObject recordExtern = new JSONObject();
            if (!TextUtils.isEmpty(endpointInfo.getExtern())) {
                recordExtern = new JSONObject(endpointInfo.getExtern());
            }
            recordExtern.put("deviceTypeMarkers", DeviceCategoryType.Dehumidifier.name());
            String extern = recordExtern.toString();
            endpointInfo.setExtern(extern);
        } catch (JSONException e) {
            BLLogUtils.e("setDehumidifierExtern" + e.getMessage());
        }
        addDeviceFinal(familyId, addDevice, endpointInfo,false);
    }

    /**
     * Re-adds the device to the SDK controller with an empty session, then polls its version off
     * the main thread. A valid version becomes the extern and the endpoint is saved with time-zone
     * sync; an error reports a heat-pump timeout.
     */
    private void checkHpVersion(String familyId, BLDNADevice addDevice, BLEndpointInfo endpointInfo) {
        BLLet.Controller.removeDevice(addDevice.getDeviceId());
        addDevice.setDevSession("");
        BLLet.Controller.addDevice(addDevice);
        Observable.<Integer>create(emitter -> pollHeatPumpVersion(this, addDevice, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer version) {
                        if (isViewAttached()) {
                            BLLogUtils.e("checkHpVersion_version_onNext" + version);
                            // emitVersion sends an error rather than -1, so this check only guards
                            // against a value that should not reach onNext.
                            if (version != -1) {
                                try {
                                    JSONObject json = new JSONObject();
                                    // Extern is replaced by just the version, e.g. {"ver":12},
                                    // rather than merged as in the category paths.
                                    json.put("ver", version);
                                    String externStr = json.toString();
                                    endpointInfo.setExtern(externStr);
                                } catch (JSONException e) {
                                    BLLogUtils.e("checkHpVersionError" + e.getMessage());
                                }
                                addDeviceEndpointHelper(FindDeviceSetNamePresenter.this, familyId, addDevice, endpointInfo);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BLLogUtils.e("checkHpVersion_onError" + e.getMessage());
                        if (isViewAttached()) {
                            getMvpView().progressDialog().dismiss();
                            getMvpView().queryHeatPumpTimeout();
                        }
                    }

                    @Override
                    public void onComplete() {
                        BLLogUtils.e("checkHpVersion_onComplete");
                        if (isViewAttached()) {
                            getMvpView().progressDialog().dismiss();
                        }
                    }
                });
    }

    /**
     * Static bridge to addDeviceFinal that always requests time-zone sync.
     */
    public static void addDeviceEndpointHelper(FindDeviceSetNamePresenter findDeviceSetNamePresenter, String familyId, BLDNADevice addDevice, BLEndpointInfo endpointInfo) {
        findDeviceSetNamePresenter.addDeviceFinal(familyId,addDevice,endpointInfo,true);
    }

    /**
     * Returns the device's version, or -1 when the device is offline on the server or no version
     * can be read. It first sends a "get" for the "ver" parameter, and if that fails or has no
     * data, retries with no parameters and reads "ver_old".
     */
    private Integer getHeatPumpVersion(BLDNADevice addDevice) {
        int version = -1;
        // An offline device is not queried at all, so the poll simply tries again on its next
        // tick.
        if (!isDeviceRemoteOnline(addDevice)) {
            return -1;
        }

        List<String> paramList = new ArrayList<String>();
        paramList.add("ver");
        BLStdControlParam ctlParam = new BLStdControlParam();
        ctlParam.setParams(paramList);
        ctlParam.setAct("get");
        BLStdControlResult remoteResult = BLEndpointSDKHelper.dnaCtrl(addDevice.getDeviceId(), null, ctlParam);
        BLLogUtils.e("checkHpVersion_new" + JSON.toJSONString(remoteResult));
        if (remoteResult != null && remoteResult.succeed() && remoteResult.getData() != null) {
            Object versionResult = EndpointControlDataUtils.checkOutItfValue(remoteResult.getData(), "ver");
            if (versionResult != null) {
                version = (int) versionResult;
            }
        } else {
            // Fall back to a query without parameters and read the old version field
            ctlParam.getParams().clear();
            remoteResult = BLEndpointSDKHelper.dnaCtrl(addDevice.getDeviceId(), null, ctlParam);
            BLLogUtils.e("checkHpVersion_old " + JSON.toJSONString(remoteResult));
            // In the fallback, a successful reply without data gives -1 at once, and a failed
            // reply leaves version at -1.
            if (remoteResult != null && remoteResult.succeed()) {
                if (remoteResult.getData() == null) {
                    return -1;
                }
                Object versionResult = EndpointControlDataUtils.checkOutItfValue(remoteResult.getData(), "ver_old");
                if (versionResult != null) {
                    version = (int) versionResult;
                }
            }
        }
        return version;
    }

    /**
     * Asks the server about this one device. It counts as online only when the query succeeds, the
     * result map is not empty and the entry looked up with 0 has status 1.
     */
    private boolean isDeviceRemoteOnline(BLDNADevice addDevice) {
        ArrayList<BLDNADevice> deviceList = new ArrayList<BLDNADevice>();
        deviceList.add(addDevice);
        BLQueryDeviceStatusResult statusResult = BLLet.Controller.queryDeviceOnServer(deviceList);
        boolean isOnline = false;
        if (statusResult != null && statusResult.succeed() && !statusResult.getQueryDeviceMap().isEmpty()
                && statusResult.getQueryDeviceMap().get(0).getStatus() == 1) {
            isOnline = true;
        }
        BLLogUtils.d("checkHpVersion online", isOnline + "");
        return isOnline;
    }

    /**
     * Builds the version query for one poll tick; count is the tick index, used only for logging,
     * and the value comes from a Single created from PresenterCallable.
     */
    private ObservableSource requestVersionTick(BLDNADevice addDevice,Long count){
        BLLogUtils.e("checkHpVersion_count"+count);
        return Single.fromCallable(new PresenterCallable(0,this, addDevice)).toObservable();
    }

    /**
     * Turns the poll's final value into the outer stream: a valid version is emitted and
     * completed, and -1 becomes an error with a null throwable, which RxJava 2's create emitter
     * replaces with a NullPointerException.
     */
    public static void emitVersion(ObservableEmitter<Integer> emitter, Integer version){
        BLLogUtils.e("checkHpVersion_version"+version);
        if (version != -1){
            emitter.onNext(version);
            emitter.onComplete();
        }else {
            emitter.onError(null);
        }
    }

    /**
     * Static bridge into the private version read of the given presenter.
     */
    public static Integer readHeatPumpVersion(FindDeviceSetNamePresenter presenter, BLDNADevice addDevice) {
        return presenter.readVersion(addDevice);
    }

    private Integer readVersion(BLDNADevice addDevice) {
        return getHeatPumpVersion(addDevice);
    }

    /**
     * Static bridge used as the poll's filter predicate.
     */
    public static boolean isValidVersion(Integer version){
        return isVersionValid(version);
    }

    /**
     * -1 is the single "no version" marker used throughout the version code.
     */
    private static boolean isVersionValid(Integer version) {
        return version != -1;
    }



    /**
     * Static bridge used by checkHpVersion's Observable.create to start polling with its emitter.
     */
    public static void pollHeatPumpVersion(FindDeviceSetNamePresenter presenter, BLDNADevice addDevice, ObservableEmitter<Integer> emitter) {
        presenter.startVersionPolling(addDevice, emitter);
    }

    // Polls the version every 3 seconds for up to 120 seconds until a valid one arrives
    private void startVersionPolling(BLDNADevice addDevice, ObservableEmitter<Integer> emitter) {
        // Zero initial delay makes the first query immediate. flatMap does not wait for a slow
        // query, so queries can overlap; filter drops -1, take(1) stops at the first valid version
        // and single(-1) yields -1 if the window closes empty. E.g. ticks at 0 s and 3 s give -1
        // and the one at 6 s gives 15, so 15 is emitted and polling ends.
        Single<Integer> observable = Observable.interval(0, 3, TimeUnit.SECONDS)
                .take(120, TimeUnit.SECONDS)
                .flatMap(count -> (ObservableSource<Integer>) fetchVersionOnTick(this, addDevice, count))
                .filter(FindDeviceSetNamePresenter::isValidVersion)
                .take(1)
                .single(-1);
        // Kind 0 handles the final value and kind 1 forwards a stream error to the outer emitter.
        mCheckHpVersionDisposable = observable.subscribe(new EmitterResultConsumer(emitter, 0), new EmitterResultConsumer(emitter, 1));
        // Disposing checkHpVersion's observer also disposes the inner poll through this
        // cancellable.
        emitter.setCancellable(mCheckHpVersionDisposable::dispose);
    }

    /**
     * Besides detaching the view, this stops an active heat-pump poll; other in-flight requests
     * keep running and rely on their isViewAttached checks.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (mCheckHpVersionDisposable != null){
            if (!mCheckHpVersionDisposable.isDisposed()){
                mCheckHpVersionDisposable.dispose();
            }
        }
    }

    /**
     * Renames a saved endpoint after checking the new name against the endpoint's room. If the
     * name exists but the view is detached, the check is ignored and the rename is still sent.
     */
    public void modifyName(BLEndpointInfo endpointInfo, String inputName) {
        if (mEndpointNameFactory.existName(endpointInfo.getEndpointId(), endpointInfo.getRoomId(), inputName) && isViewAttached()) {
            getMvpView().endpointNameExist();
            return;
        }
        mEndpointDataManager.modifyEndpointName(endpointInfo.getEndpointId(), inputName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult>() {
                    // Captured when the observer is built, so the dialog reference does not depend
                    // on the view still being attached when callbacks run.
                    BLProgressDialog progressDialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Null when the view was detached at construction, in which case no dialog
                        // is shown or dismissed.
                        if (this.progressDialog != null) {
                            this.progressDialog.setMessage(BLMultiResourceFactory.text(R.string.common_general_saving));
                            this.progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult bLBaseResult) {
                        if (isViewAttached()) {
                            getMvpView().modifyInfoResult(bLBaseResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Delegating to onComplete closes the dialog on errors as well; the view
                        // gets no result in that case.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                    {
                        // The instance initializer runs when the observer is constructed, before
                        // subscribe calls onSubscribe, so the dialog is set in time to be shown.
                        this.progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;
                    }
                });
    }

    /**
     * Static bridge used inside lockDevice's Observable.create.
     */
    public static void registerDevice(BLDNADevice addDevice, ObservableEmitter emitter) {
        addAndUpdateDevice(addDevice, emitter);
    }

    /**
     * Static bridge used by the poll's flatMap to build each tick's query.
     */
    public static ObservableSource fetchVersionOnTick(FindDeviceSetNamePresenter presenter,BLDNADevice addDevice,Long count){
        return presenter.requestVersionTick(addDevice,count);
    }

    /**
     * Adds the device to the SDK controller, then emits the result of updating its info with its
     * did and name, and completes; lockDevice's subscribeOn keeps these calls on the io scheduler.
     */
    private static void addAndUpdateDevice(BLDNADevice addDevice, ObservableEmitter emitter) {
        BLLet.Controller.addDevice(addDevice);
        emitter.onNext(BLLet.Controller.updateDeviceInfo(addDevice.getDid(), addDevice.getName(),true));
        emitter.onComplete();
    }

    /**
     * Exposes the current poll subscription; null before the first poll starts.
     */
    public Disposable geCheckHpVersionDisposable() {
        return mCheckHpVersionDisposable;
    }

    /**
     * Raw consumer that lets one class serve both subscribe callbacks of the poll, chosen by kind.
     */
    private static final class EmitterResultConsumer implements Consumer {
        /**
         * 0 means the value is the polled version; any other value means it is the Throwable from
         * the poll.
         */
        public final int kind;

        public EmitterResultConsumer(ObservableEmitter observableEmitter, int kind) {
            this.kind = kind;
            this.emitter = observableEmitter;
        }

        @Override // io.reactivex.functions.Consumer
        public final void accept(Object value) {
            // Kind 0 goes through emitVersion so -1 becomes an error; other kinds forward the
            // Throwable unchanged.
            int currentKind = this.kind;
            ObservableEmitter observableEmitter = this.emitter;
            switch (currentKind) {
                case 0:
                    FindDeviceSetNamePresenter.emitVersion(observableEmitter, (Integer) value);
                    break;
                default:
                    observableEmitter.onError((Throwable) value);
                    break;
            }
        }

        /**
         * Outer emitter from checkHpVersion's Observable.create that receives the poll's outcome.
         */
        public final ObservableEmitter emitter;
    }
}
