/*
 * Builds the device-selection list for a group and saves or creates group devices. initData walks
 * the cached rooms and their cached endpoints and keeps those that pass the support checks. It
 * then sends the view a flat list of room header rows, each followed by its endpoint rows, with
 * endpoints already in the edited group marked as checked. Support is decided by comparing
 * interface lists read from product profiles. getVirtualId and updateEndpoint call the endpoint
 * manager on the io scheduler, report on the main thread and bracket the call with the view's
 * progress dialog.
 */
package cn.com.broadlink.unify.app.device_group.presenter;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device_group.data.DeviceGroupSelectData;
import cn.com.broadlink.unify.app.device_group.view.IGroupDevListSelectMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLGroupItemInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.BLProductProfileParser;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GroupDeviceListSelectPresenter extends IBasePresenter<IGroupDevListSelectMvpView> {

    private BLEndpointDataManager mBLEndpointDataManger;

    private BLRoomDataManager     mRoomDataManager;

    public GroupDeviceListSelectPresenter(BLEndpointDataManager BLEndpointDataManger, BLRoomDataManager roomDataManager) {
        this.mBLEndpointDataManger = BLEndpointDataManger;
        this.mRoomDataManager = roomDataManager;
    }

    /**
     * Linear scan by endpoint id: returns true on the first group item whose endpointId equals the
     * given id, and false for an empty list.
     */
    private boolean isGroupDevice(String endpointId, List<BLGroupItemInfo> groupdevice) {
        for (BLGroupItemInfo blGroupItemInfo : groupdevice) {
            if (blGroupItemInfo.getEndpointId().equals(endpointId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据pid 查询 是否支持群组
     */
    private boolean isSupportGroup(ArrayList<ProductInfo> products, ArrayList<String> timerSupportPid,
            String pid) {
        // A pid outside timerSupportPid is never supported. Otherwise the pid's own interface list
        // must contain every interface of at least one product's profile. For example, pid
        // interfaces [a, b, c] match a product with [a, c] but not one with [a, d]. A pid whose
        // profile yields no interface list is unsupported.
        if (timerSupportPid.contains(pid)) {
            List<String> suidBypid = getFunctionsByPid(pid);
            if (suidBypid != null) {
                for (int j = 0; j < products.size(); j++) {
                    ProductInfo uniProduct = products.get(j);
                    List<String> suidByProfile = getFunctionByProfile(uniProduct.getProfile());
                    if (suidByProfile != null && suidBypid.containsAll(suidByProfile)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Parses the profile string and returns the interface list of its first suid only. It returns
     * null when the parser returns null or there are no suids, which isSupportGroup treats as no
     * match.
     */
    public List<String> getFunctionByProfile(String profile) {
        BLProductProfileInfo profileInfo = BLProductProfileParser.parseObject(profile);
        if (profileInfo != null) {
            List<BLProductProfileInfo.SuidInfo> suidList = profileInfo.getSuids();
            if (suidList != null && suidList.size() > 0) {
                return suidList.get(0).getIntfsList();
            }
        }
        return null;
    }

    /**
     * Same extraction as getFunctionByProfile, but the profile comes from a lookup by pid rather
     * than from a product's profile string.
     */
    public List<String> getFunctionsByPid(String pid) {
        BLProductProfileInfo profileInfo = EndpointProfileTools.profileInfoByPid(pid);
        if (profileInfo != null) {
            List<BLProductProfileInfo.SuidInfo> suidList = profileInfo.getSuids();
            if (suidList != null && suidList.size() > 0) {
                return suidList.get(0).getIntfsList();
            }
        }
        return null;
    }

    public void getVirtualId(int groupType, ProductInfo productInfo) {
        // The group type and the product's pid are sent to request a virtual device; the product
        // is handed back with the result so the view knows which product it belongs to.
        mBLEndpointDataManger.applyVDeviceInfo(groupType, productInfo.getPid()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BLDNADevice>() {
            private BLProgressDialog progressDialog;

            @Override
            public void onSubscribe(Disposable d) {
                progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;
                if (null != progressDialog) {
                    progressDialog.show();
                }
            }

            @Override
            public void onNext(BLDNADevice blDNADevice) {
                if (isViewAttached()) {
                    getMvpView().onVirtulDid(blDNADevice,productInfo);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors only close the dialog; unlike updateEndpoint, no error message is shown.
                onComplete();
            }

            @Override
            public void onComplete() {
                if (isViewAttached() && null != progressDialog) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    public void initData(ArrayList<ProductInfo> products, BLEndpointInfo endpointInfo,
            ArrayList<String> supportpids) {
        ArrayList<DeviceGroupSelectData> listData = new ArrayList<>();
        List<BLGroupItemInfo> groupdevice = null;
        if (endpointInfo != null) {
            groupdevice = endpointInfo.getGroupdevice();
        }
        // The LinkedHashMap keeps rooms in the order their first accepted endpoint was met, so
        // header rows follow the room cache order. A room whose endpoints are all filtered out
        // never gets an entry and therefore has no header row.
        LinkedHashMap<String,List<BLEndpointInfo>> linkedHashMap = new LinkedHashMap<>();
        List<BLRoomInfo> roomCacheList = mRoomDataManager.roomCacheList();
        for (BLRoomInfo roomInfo: roomCacheList) {
            List<BLEndpointInfo> blEndpointInfos = mBLEndpointDataManger.endpointCacheListByRoom(roomInfo.getRoomid());
            if(blEndpointInfos!=null && !blEndpointInfos.isEmpty()){
                for (BLEndpointInfo info : blEndpointInfos) {
                    // 群组设备本身不参与群组
                    if(info.getDevicetypeFlag()==2){
                        continue;
                    }
                    if (!isSupportGroup(products, supportpids,
                            info.getProductId())) {
                        continue;
                    }
                    // The room's list is fetched before the device-type checks below, but it is
                    // only stored in the map after an endpoint is actually added to it.
                    List<BLEndpointInfo> groupBLEndpoints = linkedHashMap.get(info.getRoomId());
                    if(groupBLEndpoints == null){
                        groupBLEndpoints = new ArrayList<>();
                    }
                    //判断是否标清移动空调 >> 标清移动空调不参与群组
                    if (EndpointUtils.isMobileAirConditioner(info) || EndpointUtils.isPurelyMobileAirConditioner(info.getType())) {
                        continue;
                    }
                    //判断是否标清除湿机 >> 标清除湿机不参与群组
                    if (EndpointUtils.isDehumidifier(info) || EndpointUtils.isPurelyDehumidifier(info.getType())) {
                        continue;
                    }
                    groupBLEndpoints.add(info);
                    linkedHashMap.put(info.getRoomId(),groupBLEndpoints);
                }
            }
        }

        // order numbers only the endpoints already in the group, counting across all rooms in
        // display order. For example, rooms A [e1 in group, e2] and B [e3 in group] give: A
        // header, e1 checked with order 0, e2 unchecked, B header, e3 checked with order 1.
        int order = 0;
        Iterator<Map.Entry<String, List<BLEndpointInfo>>> iterator = linkedHashMap.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String, List<BLEndpointInfo>> next = iterator.next();
            String key = next.getKey();
            DeviceGroupSelectData groupSelectData = new DeviceGroupSelectData();
            groupSelectData.setRoomId(key);
            // Header rows carry only the room id and always start unchecked.
            groupSelectData.setCheckStatus("0");
            listData.add(groupSelectData);
            List<BLEndpointInfo> value = next.getValue();
            for (BLEndpointInfo endpointInfo1 : value) {
                DeviceGroupSelectData selectData = new DeviceGroupSelectData();
                selectData.setDid(endpointInfo1.getEndpointId());
                selectData.setPid(endpointInfo1.getProductId());
                selectData.setRoomId(endpointInfo1.getRoomId());
                // groupdevice is null when no endpoint was passed in, and in that case every row
                // starts unchecked.
                if (groupdevice != null && isGroupDevice(selectData.getDid(), groupdevice)) {
                    selectData.setCheckStatus("1");
                    selectData.setOrder(order);
                    order++;
                } else {
                    selectData.setCheckStatus("0");
                }
                listData.add(selectData);
            }
        }
        if (isViewAttached()) {
            getMvpView().updateView(listData);
        }
    }

    public void updateEndpoint(BLEndpointInfo endpointInfo) {
        mBLEndpointDataManger.modifyEndpointAllAttrInfo(endpointInfo).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataResult>() {
            // The dialog is captured when the observer is created, before onSubscribe runs.
            BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

            @Override
            public void onSubscribe(Disposable d) {
                if (null != progressDialog) {
                    progressDialog.setMessage(BLMultiResourceFactory.text(R.string.common_general_saving));
                    progressDialog.show();
                }
            }

            @Override
            public void onNext(BaseDataResult baseDataResult) {
                // A null or unsuccessful result is routed through onError, so the same error
                // message and dialog dismissal apply.
                if (isViewAttached() && baseDataResult != null && baseDataResult.isSuccess()) {
                    getMvpView().onUpdateEndpointSuc();
                    return;
                } else {
                    onError(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                BLHttpErrCodeMsgUtils.errorMsgShow((BLBaseResult) null);
                if (null != progressDialog) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onComplete() {
                if (null != progressDialog) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Synchronous cache lookup through the endpoint manager.
     */
    public BLEndpointInfo getEndpointInfo(String did) {
        return mBLEndpointDataManger.endpointInfo(did);
    }
}
