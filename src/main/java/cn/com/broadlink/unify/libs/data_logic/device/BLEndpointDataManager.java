/*
 * Keeps a family's device (endpoint) records in step across the cloud service, the local database
 * cache and the BLLet SDK. Query methods read the cache through DBEndpointHelper, using the family
 * id from BLFamilyCacheHelper or the user id from BLAccountCacheHelper at call time. The network
 * methods send a request through EndpointServiceAPI or IShareDeviceService and, inside concatMap,
 * change local state only after a successful result, then emit that result unchanged. endpointList
 * replaces a family's whole cached list with the server's, while the add, modify and delete
 * methods patch single records. A few private helpers run as fire-and-forget Completables on the
 * IO scheduler.
 */
package cn.com.broadlink.unify.libs.data_logic.device;

import android.text.TextUtils;
import android.util.Pair;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLDateUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.device.db.DBEndpointHelper;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.ShareEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLGetwayEndpointHelper;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.data_logic.device.service.IShareDeviceService;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataEndpointList;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataGetQrCode;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataGetVirtualId;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataShareDeviceList;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataShareUserList;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamAddShare;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamDelShare;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamDeleteEndpoint;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamGetEndpointInfoListByQrCode;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamGetQrCode;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamQueryEndpointList;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamQuitShare;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamShareUserList;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ResultGetEndpointInfoListByQrCode;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.scene2.BLSceneDataManager2;
import cn.com.broadlink.unify.libs.data_logic.scene2.db.data.SceneTimerDB;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.BaseTimerResult;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.data.ParamQueryTimer;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.data.TimerQueryResult;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.EndpointInfosContainer;
import cn.com.broadlink.unify.libs.h5_bridge.jsbridge.BLIftttBridge;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

/**
 * Holds no locks and sets no scheduler on the Observables it returns, so the subscriber decides
 * which thread the network call and the database writes in each concatMap run on.
 */
public class BLEndpointDataManager {

    /**
     * Remote device API, injected by the constructor; every cloud call for the family device list,
     * add, delete and modify goes through it.
     */
    private final EndpointServiceAPI mEndpointServiceAPI;

    /**
     * Local cache of endpoint and share records, bound to AppDBHelper; each successful server
     * change is mirrored here.
     */
    private final DBEndpointHelper mEndpointDBHelper;

    /**
     * Scene service, used only to query scenes and to delete those whose devices are all gone.
     */
    private BLSceneDataManager2 mSceneDataManager2;

    /**
     * Creates its own database helper and scene manager, so instances share data only through the
     * database they open.
     */
    public BLEndpointDataManager(EndpointServiceAPI endpointServiceAPI) {
        mEndpointServiceAPI = endpointServiceAPI;
        mEndpointDBHelper = new DBEndpointHelper(AppDBHelper.class);
        mSceneDataManager2 = new BLSceneDataManager2();
    }

    /**
     * Reads the current family id at each call, so the result follows family switches without a
     * new manager.
     */
    public List<BLEndpointInfo> endpointCacheList() {

        return endpointCacheList(BLFamilyCacheHelper.curtFamilyID());
    }

    /**
     * Cached devices of the current family, narrowed to one product id.
     */
    public List<BLEndpointInfo> endpointCacheListForPid(String pid) {
        return mEndpointDBHelper.endpointInfoListForPid(BLFamilyCacheHelper.curtFamilyID(), pid);
    }
    
    
    /**
     * Deletes on the server every scene in sceneList that no longer refers to any device still in
     * the local cache.
     */
    private void deleteSceneList(List<SceneTimerDB> sceneList) {
    	List<SceneTimerDB> deleteSceneList = new ArrayList<>();
    	for(SceneTimerDB scene : sceneList) {
    		// Scene A with ids [d1, d2], where only d2 is still cached, is kept; scene B with ids
    		// [d3], where d3 is gone, is queued for deletion.
    		String[] endpointIds = scene.getEndpointIdStringArray();
    		boolean find = false;
			for(String id : endpointIds) {
				BLEndpointInfo deviceInfo = mEndpointDBHelper.endpointInfo(id);
	    		if(deviceInfo != null) {
	    			find = true;
	    			break;
	    		}
				
			}
			if(!find) {
				deleteSceneList.add(scene);
			}
    	}
    	
    	// Sends a request only when at least one scene qualifies; success and failure are only
    	// logged, and the local scene data is left to the scene manager.
    	if(!deleteSceneList.isEmpty()) {
    		mSceneDataManager2.deleteScene(deleteSceneList).subscribeOn(Schedulers.io())
			        .observeOn(AndroidSchedulers.mainThread())
			        .subscribe(new DisposableObserver<BaseResult>() {
		
			            @Override
			            public void onNext(BaseResult result) {
			                BLLogUtils.e("result"+result);
			                
			            }
		
			            @Override
			            public void onError(Throwable t) {
			            	BLLogUtils.e("result"+t.getMessage());
			            }
		
			            @Override
			            public void onComplete() {
		
			            }
			        });
    	}
    }


    /**
     * Looks the room up by id alone, with no family filter.
     */
    public List<BLEndpointInfo> endpointCacheListByRoom(String roomId) {
        return mEndpointDBHelper.endpointInfoListForRoom(roomId);
    }

    public List<BLEndpointInfo> endpointCacheList(String familyID) {
        return mEndpointDBHelper.endpointInfoListForFamily(familyID);
    }

    /**
     * Share records stored for the given user, as last saved by getShareDeviceList or quitShare.
     */
    public List<ShareEndpointInfo> getShareDeviceList(String userId) {
        return mEndpointDBHelper.getShareEndpointInfo(userId);
    }

    /**
     * Wraps the blocking API call in fromCallable, so the request runs on the subscriber's thread
     * and any exception, including a null familyInfo, arrives as onError.
     */
    public Observable<BaseDataResult<DataEndpointList>> supportEndpointList(BLFamilyInfo familyInfo, boolean forceRequest) {

        return Observable.fromCallable(() -> {
            ParamQueryEndpointList params = new ParamQueryEndpointList();

            // Sends an empty query object; forceRequest is passed through to the API.
            return mEndpointServiceAPI.endpointList(familyInfo.getFamilyId(), params, forceRequest).blockingSingle();

        }).onErrorResumeNext((Throwable t) -> Observable.error(t));
    }

    /**
     * Uses the family chosen in BLFamilySwitchHelper at call time.
     */
    public Observable<BaseDataResult<DataEndpointList>> endpointList(boolean forceRequest) {
        return endpointList(BLFamilySwitchHelper.familyInfo(), forceRequest);
    }

    /**
     * Fetches the family's device list and, on success, rebuilds the cached list for that family
     * from it; on failure the cache is left as it was and the result is still emitted.
     */
    public Observable<BaseDataResult<DataEndpointList>> endpointList(BLFamilyInfo familyInfo, boolean forceRequest) {
        return supportEndpointList(familyInfo, forceRequest).concatMap(result -> {
            String familyID = familyInfo.getFamilyId();

            if (result != null && result.isSuccess()) {

                //获取服务端列表
                DataEndpointList listData = result.dataInfo(DataEndpointList.class);
                // The cache snapshot for the cleanup call just below is read before
                // deleteEndpointInfos runs, so it still holds the previous list for comparing
                // against the server's.
                final List<BLEndpointInfo> listInfos = listData.getEndpoints();

                //删除 h5离线编辑列表 非互传 的 替身非云edid
                removeBlEndpointExternDid(listInfos, endpointCacheList(familyID));

                // Drops every cached record of this family before the filtered server list is
                // inserted, so a device removed on the server disappears here as well.
                mEndpointDBHelper.deleteEndpointInfos(familyID);

                BLEndpointInfo info;
                List<BLEndpointInfo> endpointInfoList = new ArrayList<>();
                List<BLDNADevice> deviceInfoList = new ArrayList<>();
                // Each kept record goes into both deviceInfoList and endpointInfoList, so the SDK
                // and the database receive the same filtered set.
                for (int i = 0; i < listInfos.size(); i++) {
                    info = listInfos.get(i);
                    // Records of this one product id get a fixed display name; those that also
                    // carry a gateway id are skipped, so they reach neither the SDK nor the
                    // database.
                    if (info.getProductId().equalsIgnoreCase("000000000000000000000000a44e0000")) {
                        // unify the default name of this product
                        if (info.getFriendlyName().equalsIgnoreCase("奥克斯商用空调")) {
                            info.setFriendlyName("Air Conditioner");
                        }
                        //暂时去除空调网关
                        if (!TextUtils.isEmpty(info.getGatewayId())) {
                            continue;
                        }
                    }

                    // Only a family admin triggers the cookie update for multi-connection device
                    // types; the update runs asynchronously and may write back to the cloud.
                    if(BLUserPermissions.isFamilyAdmin(familyInfo) && EndpointUtils.isMultipleConnections(info.getType())){//家庭管理员才能操作多连接
                        setMultipleConnectionsData(info);
                    }

                    deviceInfoList.add(EndpointUtils.endpointInfo2Device(info));
                    endpointInfoList.add(info);
                }
                // 在这里添加到Sdk

                BLLet.Controller.addDevice(deviceInfoList);

                // Stores the filtered list under this family id, the same id its old records were
                // deleted under.
                mEndpointDBHelper.insert(familyID, endpointInfoList);

                // Only the family currently selected gets its devices added to network init;
                // refreshing another family fills the cache and SDK list alone.
                if (familyID.equals(BLFamilyCacheHelper.curtFamilyID())) {
                    BLEndpointSDKHelper.addDevToNetWorkInit(endpointInfoList);
                }
            }
            // Emits the server result unchanged, whether or not it succeeded.
            return Observable.just(result);
        });

    }
    
    /**
     * Makes sure the device cookie asks for private data, and pushes the changed cookie to the
     * cloud only when something was added. The cookie is Base64-encoded JSON whose "extend" field
     * is itself a JSON string; for example {"extend":""} becomes
     * {"extend":"{\"pullPrivateData\":1}"}, while an extend that already has pullPrivateData is
     * left alone.
     */
    private void setMultipleConnectionsData(BLEndpointInfo info){
        Completable.fromRunnable(() -> {
            // getString throws JSONException when "extend" is missing or the cookie is not JSON;
            // the catch below logs it and leaves the cookie unchanged.
            String setListString = EndpointUtils.getFromBase64(info.getCookie());
            try {
                JSONObject obj = new JSONObject(setListString);
                String extend = obj.getString("extend");
                JSONObject jsonObject = new JSONObject();
                boolean needModify = false;
                // An empty extend gets a new object holding just the flag; a non-empty one keeps
                // its keys and only gains the flag.
                if (TextUtils.isEmpty(extend)) {
                    jsonObject.put("pullPrivateData", 1);
                    obj.put("extend", jsonObject.toString());
                    info.setCookie(EndpointUtils.getBase64(obj.toString()));
                    needModify = true;
                } else {
                    JSONObject extendObj = new JSONObject(extend);
                    if (!extendObj.has("pullPrivateData")) {
                        extendObj.put("pullPrivateData", 1);
                        obj.put("extend", extendObj.toString());
                        info.setCookie(EndpointUtils.getBase64(obj.toString()));
                        needModify = true;
                    }
                }
                // modifyEndpointInfoCloud goes through modifyEndpointCookie, which also updates
                // the cached record once the server accepts it.
                if (needModify) {
                    modifyEndpointInfoCloud(info);
                }
            } catch (JSONException e) {
                BLLogUtils.e("setMultipleConnectionsData" + e);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Wraps one record in a list for addEndpointList, in the current family.
     */
    public Observable<BaseDataResult> addEndpoint(BLEndpointInfo info) {
        List<BLEndpointInfo> endpointInfos = new ArrayList<>();
        endpointInfos.add(info);

        return addEndpointList(endpointInfos);
    }

    /**
     * Same as the single-record add, with an explicit family id.
     */
    public Observable<BaseDataResult> addEndpoint(String familyId, BLEndpointInfo info) {
        List<BLEndpointInfo> endpointInfos = new ArrayList<>();
        endpointInfos.add(info);

        return addEndpointList(familyId, endpointInfos);
    }

    /**
     * Fire-and-forget. Only the outcome is logged, and the request releases its own subscription
     * when it ends either way.
     */
    public void modifyEndpointInfoCloud(BLEndpointInfo info) {
        modifyEndpointCookie(info)
                .subscribeOn(Schedulers.io()) // 在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程处理请求结果
                .ignoreElements() // 忽略所有原始事件
                .subscribeWith(new DisposableCompletableObserver() { // 转换为Completable
                    @Override
                    public void onComplete() {
                        if (!isDisposed()) {
                            dispose();
                        }
                        BLLogUtils.d(BLEndpointDataManager.class.getSimpleName(), "modifyEndpointInfoCloud successfully");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isDisposed()) {
                            dispose();
                        }
                        BLLogUtils.e(BLEndpointDataManager.class.getSimpleName(), "Error: " + e.getMessage());
                    }
                });
    }

    /**
     * Adds the devices to the family selected at call time.
     */
    public Observable<BaseDataResult> addEndpointList(List<BLEndpointInfo> addEndpointParamList) {
        return addEndpointList(BLFamilyCacheHelper.curtFamilyID(), addEndpointParamList);
    }

    /**
     * Registers the devices with the server and, on success, stores them in the cache, adds them
     * to network init and tells each gateway about its sub-devices.
     */
    public Observable<BaseDataResult> addEndpointList(String familyId, List<BLEndpointInfo> addEndpointParamList) {
        return mEndpointServiceAPI.addEndpointList(familyId, addEndpointParamList)
                .concatMap(result -> {
                    // Logs both the request list and the result, successful or not.
                    BLLogUtils.d("opensdk", "addEndpointList:" + new Gson().toJson(addEndpointParamList));
                    BLLogUtils.d("opensdk", "addEndpointList result:" + new Gson().toJson(result));
                    if (result != null && result.isSuccess()) {
                        // drop the cached records of devices without a gateway before inserting them again
                        for (BLEndpointInfo endpointInfo : addEndpointParamList) {
                            // Devices without a gateway id have their old cached record deleted
                            // first, so the insert below does not leave a stale copy; records with
                            // a gateway id are inserted without this step.
                            if (TextUtils.isEmpty(endpointInfo.getGatewayId())) {
                                mEndpointDBHelper.deleteEndpointInfo(endpointInfo.getEndpointId());
                            }
                        }
                        mEndpointDBHelper.insert(familyId, addEndpointParamList);

                        // All added devices are registered for network init, including gateway
                        // sub-devices.
                        BLEndpointSDKHelper.addDevToNetWorkInit(addEndpointParamList);

                        // update the sub-devices on their gateways
                        for (BLEndpointInfo info : addEndpointParamList) {
                            // For a sub-device, pushes its endpoint id, name and type to its
                            // gateway through the SDK controller.
                            if (!TextUtils.isEmpty(info.getGatewayId())) {
                                for (int i = 0; i < 3; i++) {
                                    BLBaseResult addResult = BLLet.Controller.subDevModify(info.getGatewayId(), info.getEndpointId(), info.getFriendlyName(), false, (short) info.getType());
                                    if (addResult != null) {
                                        addResult.succeed();
                                    }
                                }
                            }
                        }
                    }
                    // Emits the add result even when the gateway updates above did not report
                    // success.
                    return Observable.just(result);
                });
    }

    /**
     * Accepts a share QR code and, on success, follows with a forced share-list refresh, so the
     * subscriber receives the refresh result instead of the add result.
     */
    public Observable<BaseResult> addShare(String qrcode) {

        ParamAddShare paramAddShare = new ParamAddShare();

        paramAddShare.setQrcode(qrcode);

        // Builds a new share service instance on each call, with the boolean argument true.
        return IShareDeviceService.Creater.newService(Boolean.TRUE).addShare(paramAddShare)
                .concatMap(result -> {
                    if (result != null && result.isSuccess()) {
                        return getShareDeviceList(true);
                    }
                    return Observable.just(result);
                });

    }

    /**
     * Stops receiving a device shared by another user; on success only the current user's share
     * record for it is removed from the cache.
     */
    public Observable<BaseResult> quitShare(String endpointId, String gateWayId, String shareFrom) {

        ParamQuitShare paramQuitShare = new ParamQuitShare();

        paramQuitShare.setEndpointId(endpointId);

        // The gateway id is sent only when non-empty, so a top-level device request carries no
        // gateway field.
        if (!TextUtils.isEmpty(gateWayId)) {
            paramQuitShare.setGatewayId(gateWayId);
        }
        paramQuitShare.setShareFrom(shareFrom);

        return IShareDeviceService.Creater.newService(Boolean.TRUE).quitShare(paramQuitShare)
                .concatMap(result -> {
                    if (result != null && result.isSuccess()) {
                        // Reads the user id from the account cache at result time, which assumes a
                        // user is signed in.
                        String userId = BLAccountCacheHelper.userInfo().getUserId();
                        mEndpointDBHelper.removeUserShareEndpointInfo(userId, endpointId);
                    }
                    return Observable.just(result);
                });

    }

    /**
     * Withdraws one user's access to a device shared out by this account; no cache change follows.
     */
    public Observable<BaseResult> delShare(String endpointId, String gateWayId, String shareTo) {

        ParamDelShare paramDelShare = new ParamDelShare();

        paramDelShare.setEndpointId(endpointId);

        if (!TextUtils.isEmpty(gateWayId)) {
            paramDelShare.setGatewayId(gateWayId);
        }

        // The service takes a list of target users, so the single target is wrapped in a
        // one-element list.
        ArrayList<String> list = new ArrayList<>();
        list.add(shareTo);

        paramDelShare.setShareTo(list);

        return IShareDeviceService.Creater.newService(Boolean.TRUE).delShare(paramDelShare);

    }

    /**
     * Queries the current family's scenes without forcing a request and deletes those left with no
     * cached device; it subscribes itself, so callers get no result.
     */
    public void deleteScene() {
    	ParamQueryTimer paramTimer = new ParamQueryTimer();
        // Family id is fixed when the query is built, so a family switch during the request does
        // not change the target.
        paramTimer.familyid = BLFamilyCacheHelper.curtFamilyID();
        mSceneDataManager2.sceneList(paramTimer,false).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DisposableObserver<Pair<BaseTimerResult<TimerQueryResult>, List<SceneTimerDB>>>() {

            @Override
            public void onNext(Pair<BaseTimerResult<TimerQueryResult>, List<SceneTimerDB>> result) {
            	BLLogUtils.e("result"+result);
            	// A result whose first part reports failure skips the cleanup; only a success
            	// passes the scene list on.
            	if(result != null) {
            		if(result.first.isSuccess()) {
            			deleteSceneList(result.second);
            		}
            	}
            }

            @Override
            public void onError(Throwable t) {
            	BLLogUtils.e("result"+t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /*Delete a single device*/
    public Observable<BaseDataResult> deleteEndpoint(BLEndpointInfo endpointInfo) {

        // Deletes one device on the server and, on success, removes it from the gateway, the
        // cache, network init and the endpoint container.
        return mEndpointServiceAPI.deleteEndpoint(BLFamilyCacheHelper.curtFamilyID(), endpointInfo.getEndpointId()).concatMap(result -> {
            if (result != null && result.isSuccess()) {

                // A sub-device is removed from its gateway with up to three tries, stopping at the
                // first success.
                if (!TextUtils.isEmpty(endpointInfo.getGatewayId())) {
                    for (int i = 0; i < 3; i++) {
                        BLBaseResult deleteResult = BLGetwayEndpointHelper.getInstance().deleteSubDev(endpointInfo.getGatewayId(), endpointInfo.getEndpointId());
                        if (deleteResult != null && deleteResult.succeed()) {
                            break;
                        }
                    }
                }
                // A device with no gateway id may itself be a gateway, so every cached device
                // listed under it is dropped from network init; the sub-device records stay in the
                // cache.
                if (TextUtils.isEmpty(endpointInfo.getGatewayId())) {
                    List<BLEndpointInfo> endpointInfoList = mEndpointDBHelper.endpointInfoListForGeteway(endpointInfo.getEndpointId(), endpointInfo.getFamilyId());
                    if (endpointInfoList != null) {
                        for (BLEndpointInfo temp : endpointInfoList) {
                            BLEndpointSDKHelper.removeDevToNetWorkInit(temp.getEndpointId());
                        }
                    }
                }
                // Clears H5 offline-edit data for this device id.
                BLIftttBridge.removeH5ExternDid(endpointInfo.getEndpointId());
                // 替身非云 do 删除h5离线编辑
                mEndpointDBHelper.deleteEndpointInfo(endpointInfo.getEndpointId());

                // Runs after the cached record is deleted, so scenes that only used this device
                // now count as orphaned.
                deleteScene();

                // Dropped from network init only after the cache and scene cleanup above.
                BLEndpointSDKHelper.removeDevToNetWorkInit(endpointInfo.getEndpointId());

                /*外设*/
                mEndpointDBHelper.deleteGroupDeviceInSideDevice(endpointInfo.getEndpointId());
                
                // Unregistered last, once every other local trace has been cleared.
                EndpointInfosContainer.unregisterEndpoint(endpointInfo);
            }
            return Observable.just(result);
        });
    }

    /* deleted devices in bulk*/
    public Observable<BaseDataResult> deleteEndpointBatch(List<ParamDeleteEndpoint.DeleteEndpointInfo> endpointInfos) {
        // Deletes several devices in the current family with one request and, on success, applies
        // the same gateway and cache steps as deleteEndpoint to each; it does not clear H5 data,
        // clean up scenes or unregister from EndpointInfosContainer.
        return mEndpointServiceAPI.deleteEndpointBatch(BLFamilyCacheHelper.curtFamilyID(), endpointInfos)
                .concatMap(result -> {
                    if (result != null && result.isSuccess()) {
                        for (ParamDeleteEndpoint.DeleteEndpointInfo endpointInfo : endpointInfos) {
                            // Same retry rule as deleteEndpoint: up to three tries, stopping on
                            // the first success.
                            if (!TextUtils.isEmpty(endpointInfo.getGatewayId())) {
                                for (int i = 0; i < 3; i++) {
                                    BLBaseResult deleteResult = BLGetwayEndpointHelper.getInstance().deleteSubDev(endpointInfo.getGatewayId(), endpointInfo.getEndpointId());
                                    if (deleteResult != null && deleteResult.succeed()) {
                                        break;
                                    }
                                }
                            } else {
                                // Sub-devices of a deleted gateway are looked up in the current
                                // family and dropped from network init.
                                List<BLEndpointInfo> endpointInfoList = mEndpointDBHelper.endpointInfoListForGeteway(endpointInfo.getEndpointId(), BLFamilyCacheHelper.curtFamilyID());
                                if (endpointInfoList != null) {
                                    for (BLEndpointInfo temp : endpointInfoList) {
                                        BLEndpointSDKHelper.removeDevToNetWorkInit(temp.getEndpointId());
                                    }
                                }
                            }
                            // The record and its group entries are removed whether or not the
                            // gateway step succeeded.
                            mEndpointDBHelper.deleteEndpointInfo(endpointInfo.getEndpointId());
                            BLEndpointSDKHelper.removeDevToNetWorkInit(endpointInfo.getEndpointId());
                            /*外设*/
                            mEndpointDBHelper.deleteGroupDeviceInSideDevice(endpointInfo.getEndpointId());
                        }
                    }
                    return Observable.just(result);
                });
    }

    /* Delete all devices in the local database*/
    public void deleteAllDBEndpoints() {
        // Clears the endpoint cache for every family; the server is not contacted.
        mEndpointDBHelper.deleteAllEndpoints();
    }

    /**
     * Only asks the server what a share QR code refers to; nothing is cached.
     */
    public Observable<ResultGetEndpointInfoListByQrCode> getEndpointInfoListByQrCode(String qrcode) {

        ParamGetEndpointInfoListByQrCode param = new ParamGetEndpointInfoListByQrCode();

        param.setQrcode(qrcode);

        return IShareDeviceService.Creater.newService(Boolean.TRUE).getEndpointInfoListByQrCode(param);
    }

    /**
     * Requests share QR codes for the given parameters; nothing is cached.
     */
    public Observable<BaseDataResult<DataGetQrCode>> getQrCode(List<ParamGetQrCode> paramGetQrCode) {
        return IShareDeviceService.Creater.newService(Boolean.TRUE).getQrCode(paramGetQrCode);
    }

    /**
     * Refreshes the list of devices others share with this user and saves it for the current user.
     * forceRequest selects the service instance; a failed or null result is emitted without
     * touching the cache.
     */
    public Observable<BaseDataResult<DataShareDeviceList>> getShareDeviceList(boolean forceRequest) {

        ParamShareUserList param = new ParamShareUserList();

        param.setEndpointId("");

        return IShareDeviceService.Creater.newService(forceRequest).getShareDeviceList(param)
                .concatMap(result -> {
                    if (result == null || !result.isSuccess()) {
                        return Observable.just(result);
                    }
                    // shareFromOther may be null; the cleanup call and the null check below both
                    // allow for that.
                    DataShareDeviceList dataEndpointList = result.dataInfo(DataShareDeviceList.class);
                    List<DataShareDeviceList.ShareDeviceInfo> shareFromOther = dataEndpointList.getShareFromOther();

                    //删除 h5离线编辑列表 互传 的 替身非云edid
                    List<BLEndpointInfo> shareDeviceInfoList = getCacheShareDeviceList(BLAccountCacheHelper.userInfo().getUserId());
                    // The cleanup runs asynchronously on the IO scheduler, while the update below
                    // runs at once.
                    removeBlEndpointShareH5ExternDid(shareFromOther, shareDeviceInfoList);


                    String userId = BLAccountCacheHelper.userInfo().getUserId();
                    // The new list, possibly null, is passed as is; what the helper does with null
                    // decides what stays cached.
                    mEndpointDBHelper.updateShareEndpointInfo(userId, shareFromOther);
                    List<BLEndpointInfo> endpointInfoList = null;
                    // Collects the device records inside the share entries so they can be
                    // registered for network init.
                    if (shareFromOther != null && !shareFromOther.isEmpty()) {
                        endpointInfoList = new ArrayList<>();
                        for (DataShareDeviceList.ShareDeviceInfo shareDeviceInfo : shareFromOther) {
                            endpointInfoList.add(shareDeviceInfo.getDevinfo());
                        }
                    }
                    if (endpointInfoList != null && !endpointInfoList.isEmpty()) {
                        BLEndpointSDKHelper.addDevToNetWorkInit(endpointInfoList);
                    }
                    return Observable.just(result);
                });
    }

    public Observable<BaseDataResult> modifyEndpointOrder(List<BLEndpointInfo> endpointInfos) {

        // Sends the new order for the current family and, on success, writes the same order into
        // the cache.
        return mEndpointServiceAPI.modifyEndpointOrder(BLFamilyCacheHelper.curtFamilyID(), endpointInfos).concatMap(result -> {
            if (result != null && result.isSuccess()) {
                mEndpointDBHelper.updateEndpointInfosOrder(endpointInfos);
            }
            return Observable.just(result);
        });
    }

    /**
     * Reads one record from the cache by id alone.
     */
    public BLEndpointInfo endpointInfo(String endpointId) {
        return mEndpointDBHelper.endpointInfo(endpointId);
    }

    /**
     * On success the cached name is updated to the name sent, not to a value read back from the
     * server.
     */
    public Observable<BaseDataResult> modifyEndpointName(String endpointId, String name) {

        return mEndpointServiceAPI.modifyEndpointName(BLFamilyCacheHelper.curtFamilyID(), endpointId, name).concatMap(result -> {
            if (result != null && result.isSuccess()) {

                mEndpointDBHelper.updateEndpointName(endpointId, name);
            }
            return Observable.just(result);
        });
    }

    /**
     * On success only the room id of the cached record changes.
     */
    public Observable<BaseDataResult> modifyEndpointRoom(String endpointId, String roomId) {

        return mEndpointServiceAPI.modifyEndpointRoom(BLFamilyCacheHelper.curtFamilyID(), endpointId, roomId).concatMap(result -> {
            if (result != null && result.isSuccess()) {
                mEndpointDBHelper.updateEndpointRoom(endpointId, roomId);
            }
            return Observable.just(result);
        });
    }

    /**
     * On success only the group id of the cached record changes.
     */
    public Observable<BaseDataResult> modifyEndpointGroup(String endpointId, String groupId) {

        return mEndpointServiceAPI.modifyEndpointGroup(BLFamilyCacheHelper.curtFamilyID(), endpointId, groupId).concatMap(result -> {
            if (result != null && result.isSuccess()) {
                mEndpointDBHelper.updateEndpointGroup(endpointId, groupId);
            }
            return Observable.just(result);
        });
    }

    /**
     * Saves the record's cookie on the server and, on success, stores the whole record in the
     * cache.
     */
    public Observable<BaseDataResult> modifyEndpointCookie(BLEndpointInfo info) {

        return mEndpointServiceAPI.modifyEndpointCookie(BLFamilyCacheHelper.curtFamilyID(), info).concatMap(result -> {
            if (result != null && result.isSuccess()) {
                // Records whose devicetypeFlag is 2 are also re-added to network init, so the SDK
                // sees the new values.
                if (info.getDevicetypeFlag() == 2) {
                    List<BLEndpointInfo> infoList = new ArrayList<>();
                    infoList.add(info);
                    BLEndpointSDKHelper.addDevToNetWorkInit(infoList);
                }
                mEndpointDBHelper.updateEndpointInfo(info);
            }
            return Observable.just(result);
        });
    }

    /**
     * Same local handling as modifyEndpointCookie, but sent through the all-attributes API.
     */
    public Observable<BaseDataResult> modifyEndpointAllAttrInfo(BLEndpointInfo info) {

        return mEndpointServiceAPI.modifyEndpointAllAttributeInfo(BLFamilyCacheHelper.curtFamilyID(), info).concatMap(result -> {
            if (result != null && result.isSuccess()) {
                if (info.getDevicetypeFlag() == 2) {
                    List<BLEndpointInfo> infoList = new ArrayList<>();
                    infoList.add(info);
                    BLEndpointSDKHelper.addDevToNetWorkInit(infoList);
                }
                mEndpointDBHelper.updateEndpointInfo(info);
            }
            return Observable.just(result);
        });
    }

    /**
     * Gets a virtual endpoint id from the server and builds an SDK device from it: the mac comes
     * from the id and the type from the product id. A failed result or missing data ends the
     * stream with a RuntimeException.
     */
    public Observable<BLDNADevice> applyVDeviceInfo(int virtualType, String virtualPid) {
        return mEndpointServiceAPI.getVirtualid(virtualType, virtualPid).concatMap(result -> {
            if (result != null && result.isSuccess()) {
                DataGetVirtualId dataGetVirtualId = result.dataInfo(DataGetVirtualId.class);
                if (dataGetVirtualId != null) {
                    BLDNADevice endpointInfo1 = new BLDNADevice();
                    endpointInfo1.setDid(dataGetVirtualId.getEndpointId());
                    endpointInfo1.setPid(virtualPid);
                    endpointInfo1.setMac(EndpointUtils.did2mac(dataGetVirtualId.getEndpointId()));
                    endpointInfo1.setKey("00000000000000000000000000000000");
                    endpointInfo1.setType((int) EndpointUtils.pid2type(virtualPid));
                    endpointInfo1.setDeviceFlag(virtualType);
                    return Observable.just(endpointInfo1);
                }
            }
            // Reached on a null or failed result, or when the data cannot be read as
            // DataGetVirtualId.
            return Observable.error(new RuntimeException("Virtual id fetch failed"));
        });
    }

    /**
     * Returns the records in currentDeviceList that are not in listInfos, by the equality
     * BLEndpointInfo defines; for example current {A, B, C} against list {B, C, D} gives {A}.
     * Duplicates collapse and order is lost through the sets.
     */
    public Set<BLEndpointInfo> getBlEndpointInfos(List<BLEndpointInfo> listInfos, List<BLEndpointInfo> currentDeviceList) {
        Set<BLEndpointInfo> currentDeviceSet = new HashSet<>(currentDeviceList);
        Set<BLEndpointInfo> listInfosSet = new HashSet<>(listInfos);
        //两个集合相比较取差集
        currentDeviceSet.removeAll(listInfosSet);
        return currentDeviceSet;
    }

    /**
     * Cached family devices missing from the new server list have their H5 offline-edit data
     * cleared, but only for the mobile air-conditioner and dehumidifier kinds; it runs as a
     * fire-and-forget Completable.
     */
    private void removeBlEndpointExternDid(List<BLEndpointInfo> listInfos, List<BLEndpointInfo> currentDeviceList) {
        Completable.fromRunnable(() -> {
            Set<BLEndpointInfo> differenceSet = getBlEndpointInfos(listInfos, currentDeviceList);
            if (!differenceSet.isEmpty()) {
                //不存在的设备信息
                for (BLEndpointInfo info : differenceSet) {
                    // Both the record-based and the type-based checks are tried, so a match by
                    // either one clears the data.
                    if (EndpointUtils.isMobileAirConditioner(info) || EndpointUtils.isPurelyMobileAirConditioner(info.getType()) || EndpointUtils.isDehumidifier(info) || EndpointUtils.isPurelyDehumidifier(info.getType())) {
                        //清理替身非云AC数据
                        BLIftttBridge.removeH5ExternDid(info.getEndpointId());
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Same cleanup for shared devices: entries in the old cached share list that the new server
     * list no longer contains.
     */
    private void removeBlEndpointShareH5ExternDid(List<DataShareDeviceList.ShareDeviceInfo> listInfos, List<BLEndpointInfo> currentDeviceList) {
        Completable.fromRunnable(() -> {

            // A null server list becomes an empty list, so every cached share device counts as
            // removed.
            List<BLEndpointInfo> blEndpointInfos = new ArrayList<>();
            if (listInfos != null) {
                for (DataShareDeviceList.ShareDeviceInfo info : listInfos) {
                    blEndpointInfos.add(info.getDevinfo());
                }
            }
            // Arguments are swapped compared with removeBlEndpointExternDid so the result is
            // cached minus server: the shares that were withdrawn.
            Set<BLEndpointInfo> differenceSet = getBlEndpointInfos(currentDeviceList, blEndpointInfos);

            if (!differenceSet.isEmpty()) {
                //不存在的设备信息
                for (BLEndpointInfo info : differenceSet) {
                    if (EndpointUtils.isMobileAirConditioner(info) || EndpointUtils.isPurelyMobileAirConditioner(info.getType()) || EndpointUtils.isDehumidifier(info) || EndpointUtils.isPurelyDehumidifier(info.getType())) {
                        //清理替身非云AC数据
                        BLIftttBridge.removeH5ExternDid(info.getEndpointId());
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Lists the users a device is shared with, oldest share first, with their account details.
     */
    public Observable<BLGetUserInfoResult> queryShareUserInfo(String endpointId) {

        ParamShareUserList params = new ParamShareUserList();
        params.setEndpointId(endpointId);

        // On failure the result holds only the server's status and message; on success with users
        // it is replaced by the account lookup result.
        return IShareDeviceService.Creater.newService().shareUserList(params).map(result -> {
            BLGetUserInfoResult shareUserInfoList = null;
            if (result != null) {

                shareUserInfoList = new BLGetUserInfoResult();
                shareUserInfoList.setStatus(result.getStatus());
                shareUserInfoList.setMsg(result.getMsg());
                if (result.isSuccess()) {
                    DataShareUserList dataShareUserList = result.dataInfo(DataShareUserList.class);
                    List<DataShareUserList.ShareUserInfo> shareUserInfos = dataShareUserList.getShareToOther();

                    if (shareUserInfos != null && !shareUserInfos.isEmpty()) {
                        // Sorts ascending by parsed share time, so the earliest share comes first.
                        Collections.sort(shareUserInfos, new Comparator<DataShareUserList.ShareUserInfo>() {
                            @Override
                            public int compare(DataShareUserList.ShareUserInfo o1, DataShareUserList.ShareUserInfo o2) {
                                Date date1 = BLDateUtils.strToYearDate(o1.getShareTime());
                                Date date2 = BLDateUtils.strToYearDate(o2.getShareTime());
                                return Long.compare(date1.getTime(), date2.getTime());
                            }
                        });

                        // User ids are gathered in the sorted order; this list later fixes the
                        // order of the account results.
                        final List<String> userId = new ArrayList<>();
                        for (DataShareUserList.ShareUserInfo user : shareUserInfos) {
                            userId.add(user.getShareTo());
                        }
                        // Blocking account lookup inside map, so it runs on whatever thread the
                        // subscriber chose for the stream.
                        shareUserInfoList = BLAccount.getUserInfo(userId);

                        if (shareUserInfoList != null && shareUserInfoList.succeed()) {
                            // Reorders the account records to match userId; with userId [u2, u1]
                            // the record for u2 comes first. An id that is missing from the list
                            // gets index -1 and sorts to the front.
                            Collections.sort(shareUserInfoList.getInfo(), new Comparator<BLGetUserInfoResult.UserInfo>() {
                                @Override
                                public int compare(BLGetUserInfoResult.UserInfo o1, BLGetUserInfoResult.UserInfo o2) {
                                    int num1 = userId.indexOf(o1.getUserid());
                                    int num2 = userId.indexOf(o2.getUserid());
                                    return num1 - num2;
                                }
                            });
                        }

                    }

                }
            }
            return shareUserInfoList;
        });

    }

    /**
     * Share record of one device for one user, read from the cache only.
     */
    public ShareEndpointInfo getCacheShareDeviceInfo(String userId, String endPointId) {
        return mEndpointDBHelper.getUserShareEndpointInfoWithShareInfo(userId, endPointId);
    }

    /**
     * Feeds getShareDeviceList the previous share list to compare against.
     */
    public List<BLEndpointInfo> getCacheShareDeviceList(String userId) {
        return mEndpointDBHelper.getUserShareEndpointInfo(userId);
    }

    /**
     * Cached devices shared with the current user that belong to the given gateway.
     */
    public List<BLEndpointInfo> shareEndpointListForGateway(String endpointId) {
        return mEndpointDBHelper.getUserShareEndpointInfo(BLAccountCacheHelper.userInfo().getUserId(), endpointId);
    }

    /**
     * Cached sub-devices of a gateway; the gateway itself must be in the cache, since its family
     * id is read from the cached record.
     */
    public List<BLEndpointInfo> endpointListForGeteway(String endpointId) {
        BLEndpointInfo endpointInfo = endpointInfo(endpointId);
        return mEndpointDBHelper.endpointInfoListForGeteway(endpointId, endpointInfo.getFamilyId());
    }

    /**
     * Fire-and-forget. Only a successful status is logged, and the request releases its own
     * subscription when it ends.
     */
    public void deleteDevicePrivateData(BLEndpointInfo info, String idx) {
        mEndpointServiceAPI.deleteDevicePrivateData(info.getEndpointId(), info.getProductId(), idx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResult>() {
                    @Override
                    public void onNext(BaseResult result) {
                        // A failed status is not logged; only errors and successes leave a trace.
                        if (result != null && result.isSuccess()) {
                            BLLogUtils.d("deleteDevicePrivateData", "Request Result: " + "deleteDevicePrivateData" + result.getStatus());
                        }
                        if (!isDisposed()) {
                            dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BLLogUtils.d("deleteDevicePrivateData", "Request Error: " + "deleteDevicePrivateData" + e.getMessage());
                        if (!isDisposed()) {
                            dispose();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
