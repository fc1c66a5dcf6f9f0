/*
 * Drives the home screen: it picks which family is current, builds the room tabs and bottom menu,
 * starts push registration, opens a pending push message, and forwards network changes to the
 * attached view. Family selection runs from downFamilyList through the list load helper back into
 * the inner FamilyListLoadHelper callbacks, which call switchFamily, which stores mFamilyInfo and
 * tells the view. mFamilyInfo is the shared state: it lets a repeated switch to the same family
 * only refresh rooms, and detachView clears it. The network receiver is built once in the
 * constructor, and registerNetworkReceiver and unregisterNetworkReceiver must be called in pairs
 * with the same context.
 */
package cn.com.broadlink.unify.app.main.presenter;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.XmlResourceParser;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPhoneUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.data.MenuInfo;
import cn.com.broadlink.unify.app.main.presenter.helper.AFamilyDataLoadHelper;
import cn.com.broadlink.unify.app.main.presenter.helper.AFamilyListLoadHelper;
import cn.com.broadlink.unify.app.main.view.IHomePageMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.notification.impl.PushManager;
import cn.com.broadlink.unify.libs.notification.model.message.PushMessageInfo;
import cn.com.broadlink.unify.libs.notification.tools.PushMessagePool;
import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils;
import cn.com.broadlink.unify.util.NetworkUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * switchFamily(BLFamilyInfo, boolean) and the overloads that reach it expect a view to be
 * attached, since they call getMvpView without checking; the other view calls check isViewAttached
 * first.
 */
public class HomePagePresenter extends IBasePresenter<IHomePageMvpView> {

    private BLFamilyDataManager mFamilyDataManager;

    private BLEndpointDataManager mEndpointDataManager;

    private BLRoomDataManager mRoomDataManager;

    private PushManager mPushManager;

    private AFamilyListLoadHelper mAFamilyListLoadHelper;

    private AFamilyDataLoadHelper mAFamilyDataLoadHelper;

    private BroadcastReceiver     mNetworkBroadcastReceiver;

    /**
     * Family currently shown; null until the first switch and again after detachView, so the next
     * switchFamily call always goes through to onFamilySwitch.
     */
    private BLFamilyInfo          mFamilyInfo;

    @Inject
    public HomePagePresenter(BLFamilyDataManager mFamilyDataManager, BLRoomDataManager mRoomDataManager, BLEndpointDataManager mEndpointDataManager) {
        this.mFamilyDataManager = mFamilyDataManager;
        this.mRoomDataManager = mRoomDataManager;
        this.mEndpointDataManager = mEndpointDataManager;

        // The inner subclass is used so the list-load callbacks can reach this presenter's view
        // and switchFamily.
        this.mAFamilyListLoadHelper = new FamilyListLoadHelper(mFamilyDataManager);
        this.mAFamilyDataLoadHelper = new AFamilyDataLoadHelper(mEndpointDataManager, mRoomDataManager);
        this.mPushManager = PushManager.getInstance();
        // The receiver exists from construction on, so the null checks in registerNetworkReceiver
        // and unregisterNetworkReceiver pass once the constructor has run.
        initNetworkBroadcastReceiver();
    }

    /**
     * True when the cached share-device list for the logged-in user's id is non-null and
     * non-empty.
     */
    private boolean hasShareDevice() {
        List<BLEndpointInfo> endpointShareInfoList = mEndpointDataManager.getCacheShareDeviceList(BLAccountCacheHelper.userInfo().getUserId());

        if (endpointShareInfoList == null || endpointShareInfoList.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Re-reads the held family from the family database by its id, so changes stored since the
     * switch are returned; whatever that lookup returns replaces the field. With no family
     * switched yet it returns null without a lookup.
     */
    public BLFamilyInfo crtFamilyInfo() {
        if (mFamilyInfo != null) {
            mFamilyInfo = mFamilyDataManager.getFamilyDBHelper().getFamily(mFamilyInfo.getFamilyId());
        }
        return mFamilyInfo;
    }

    /**
     * Chooses a family from a freshly loaded list and switches to it without forcing; a detached
     * view or an empty list does nothing.
     */
    private void switchFamily(List<BLFamilyInfo> familyList) {
        if (!isViewAttached()) {
            return;
        }

        if (familyList.isEmpty()) {
            return;
        }

        //优先选择当前缓存的家庭，否则取第一个家庭
        BLFamilyInfo familyInfo = familyList.get(0);
        String familyId = BLFamilyCacheHelper.curtFamilyID();
        // An empty cached id, or one not found in the list, leaves the first family chosen; e.g.
        // cached id b with list [a, b] selects b, cached id c selects a.
        if (!TextUtils.isEmpty(familyId)) {
            for (BLFamilyInfo info : familyList) {
                if (info.getFamilyId().equals(familyId)) {
                    familyInfo = info;
                    break;
                }
            }
        }

        switchFamily(familyInfo, false);

    }

    /**
     * A null id, or an id with no stored family, is ignored. isToFamily is passed on as the
     * forceRefresh flag.
     */
    public void switchFamily(String familyId, boolean isToFamily) {
        if (familyId == null) {
            return;
        }

        BLFamilyInfo family = mFamilyDataManager.getFamilyDBHelper().getFamily(familyId);
        if (family == null) {
            return;
        }
        switchFamily(family, isToFamily);
    }

    /**
     * The only place mFamilyInfo is set to a new family; familyInfo must be non-null because its
     * id is read. The same id without forceRefresh only asks the view to refresh rooms; otherwise
     * the family is stored before onFamilySwitch, so crtFamilyInfo returns it from then on.
     */
    public void switchFamily(final BLFamilyInfo familyInfo, final boolean forceRefresh) {

        //相同家庭不刷新
        if (mFamilyInfo != null && mFamilyInfo.getFamilyId().equals(familyInfo.getFamilyId()) && !forceRefresh) {
            getMvpView().onRefreshRoomView();
            return;
        }

        BLLogUtils.i("switchFamily:" + familyInfo.getFamilyId());

        mFamilyInfo = familyInfo;

        getMvpView().onFamilySwitch(familyInfo, true);
    }

    /**
     * Opens the pending push message only when the pool holds one; any exception is printed and
     * dropped.
     */
    public void dealPushMessage() {
        try {
            if (PushMessagePool.getInstance().getOpenMessageInfo() != null) {
                executePushMessage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the opened push message's payload as a URL and navigates to the /common/web route with
     * it under the key url.
     */
    public void executePushMessage() {
        try {
            PushMessageInfo bodyPushMessage = PushMessagePool.getInstance().getOpenMessageInfo();

            if (bodyPushMessage != null) {

                //清除缓存的消息
                PushMessagePool.getInstance().clearOpenMessage();
                // The payload is cast to String; a non-string payload throws ClassCastException,
                // caught below, after the message was already cleared, so it is not opened again.
                String url = (String) bodyPushMessage.getMsgInfo();

                ARouter.getInstance().build("/common/web").withString("url", url).navigation();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void detachView() {
        // Forgetting the family means that after reattaching, a switch to the same family goes
        // through onFamilySwitch instead of only refreshing rooms.
        mFamilyInfo = null;
        super.detachView();
    }

    public void initFamilyData() {
        if (isViewAttached()) {
            getMvpView().onRefreshFamilyView(true);
        }

        // A null local list counts as not empty here, so the load then runs without a progress
        // dialog; no prior family is passed.
        List<BLFamilyInfo> familyInfoList = mFamilyDataManager.getFamilyDBHelper().getFamilyList();
        //本地无家庭时显示加载框
        downFamilyList(familyInfoList != null && familyInfoList.isEmpty(), null);
    }

    /**
     * Walks the R.xml.app_table parser event by event, turning each item start tag into a MenuInfo
     * with its name and icon resource ids (-1 when absent) and its tag. An item tagged TAB_SCENE
     * is kept only when the scene feature is enabled; other items keep their file order. Any
     * failure, including an item with no tag attribute, is caught and printed, and the view then
     * gets no menu.
     */
    public void initMenu(Context context) {
        try {
            ArrayList<MenuInfo> list = new ArrayList<MenuInfo>();
            XmlResourceParser xmlParser = context.getResources().getXml(R.xml.app_table);
            while (xmlParser.getEventType() != XmlResourceParser.END_DOCUMENT) {
                if (xmlParser.getEventType() == XmlResourceParser.START_TAG) {
                    if (xmlParser.getName().equals("item")) {
                        MenuInfo tab = new MenuInfo();
                        int res1 = xmlParser.getAttributeResourceValue(null, "name", -1);
                        tab.setText(res1);
                        int res2 = xmlParser.getAttributeResourceValue(null, "icon", -1);
                        tab.setIcon(res2);
                        String tag = xmlParser.getAttributeValue(null, "tag");
                        tab.setTag(tag);

                        if (tab.getTag().equals("TAB_SCENE")) {
                            if (AppFunctionConfigs.scene.isEnable()) {
                                list.add(tab);
                            }
                        } else {
                            list.add(tab);
                        }
                    }
                }
                // Advances to the next parse event; without it the loop would keep reading the
                // same event.
                xmlParser.next();
            }
            if (isViewAttached()) {
                getMvpView().initMenu(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers for push only when push is enabled, using the cached user id and session, the SDK
     * license id, the app package name and the configured host.
     */
    public void initNotificationPush(Context context) {

        //先注册推送
        if (AppFunctionConfigs.push.isEnable()) {
            if (mPushManager != null) {
                String curLauguage = BLPhoneUtils.getSystemLanguage();
                // Keeps only the first two characters of the language, e.g. en-US becomes en;
                // values of two characters or fewer pass through unchanged.
                if (curLauguage.length() > 2) {
                    curLauguage = curLauguage.substring(0, 2);
                }
                mPushManager.init(BLAccountCacheHelper.userInfo().getUserId(), BLAccountCacheHelper.userInfo().getSession(), BLLet.getLicenseId(),
                        curLauguage, AppFunctionConfigs.GoogleProjectId, context.getApplicationInfo().packageName, APPSettingConfig.info().getHost(),
                        AppFunctionConfigs.push.isGoogleEnable(), false);
            }
        }
    }

    /**
     * True when the cached endpoint list is non-null and non-empty.
     */
    public boolean isHasFamilyDev() {
        List<BLEndpointInfo> endpointInfos = mEndpointDataManager.endpointCacheList();
        if (endpointInfos == null || endpointInfos.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Builds the room tabs: cached rooms that hold at least one cached endpoint, in cache order,
     * then the virtual all-devices and shared-devices rooms.
     */
    public List<BLRoomInfo> roomList() {

        List<BLRoomInfo> allRoomInfoList = new ArrayList<BLRoomInfo>();

        List<BLRoomInfo> roomInfos = mRoomDataManager.roomCacheList();
        for (BLRoomInfo info : roomInfos) {
            // Rooms with no endpoints are dropped, so they get no tab.
            List<BLEndpointInfo> roomDeviceInfos = mEndpointDataManager.endpointCacheListByRoom(info.getRoomid());
            if (!roomDeviceInfos.isEmpty()) {
                allRoomInfoList.add(info);
            }
        }

        List<BLEndpointInfo> allDeviceInfos = mEndpointDataManager.endpointCacheList();
        //未添加任何设备时，不显示我的设备虚拟房间
        if (!allDeviceInfos.isEmpty()) {
            BLRoomInfo myRoom = new BLRoomInfo();
            myRoom.setName(BLMultiResourceFactory.text(R.string.common_main_home_my_device));
            myRoom.setRoomid("ID_ALL_DEVICE");

            // With exactly one populated room, the all-devices tab takes its place; e.g. room A
            // with 2 endpoints and B with none give [A], which becomes [my devices], while A and C
            // both populated give [my devices, A, C].
            if (allRoomInfoList != null && allRoomInfoList.size() == 1) {
                allRoomInfoList.set(0, myRoom);
            } else {
                allRoomInfoList.add(0, myRoom);
            }
        }

        // The shared-devices tab is appended last, and only when sharing is enabled and the user
        // has at least one shared device.
        if (AppFunctionConfigs.device.isDeviceShare()) {
            if (hasShareDevice()) {
                BLRoomInfo allShareRoomInfo = new BLRoomInfo();
                allShareRoomInfo.setName(BLMultiResourceFactory.text(R.string.common_device_share_device));
                allShareRoomInfo.setRoomid("ID_SHARE_DEVICE");
                allRoomInfoList.add(allShareRoomInfo);
            }
        }

        return allRoomInfoList;
    }

    public List<BLFamilyInfo> familyList() {
        return mFamilyDataManager.getFamilyDBHelper().getFamilyList();
    }

    /**
     * Forces a switch to the first family in the stored list even if it is already current;
     * nothing happens when the list is null or empty.
     */
    public void switchLastFamily() {
        List<BLFamilyInfo> familyInfoList = familyList();
        if (familyInfoList != null && !familyInfoList.isEmpty()) {
            switchFamily(familyInfoList.get(0).getFamilyId(), true);
        }
    }

    /**
     * Reloads data for the family held by BLFamilySwitchHelper, not mFamilyInfo, and reports to
     * the view whether the result was non-null and successful.
     */
    public void downFamilyData() {
        mAFamilyDataLoadHelper.downLoadFamilyData(BLFamilySwitchHelper.familyInfo(), true, new AFamilyDataLoadHelper.OnFamilyDataLoadListener() {
            @Override
            public void onResult(String familyId, BaseResult result) {
                if (isViewAttached()) {
                    getMvpView().onFamilyDataLoadComplete(familyId, result != null && result.isSuccess());
                }
            }
        });
    }

    /**
     * The dialog is obtained only when requested and a view is attached; otherwise null is passed
     * and the helper runs without one. This presenter is handed to the helper along with the
     * previous family.
     */
    public void downFamilyList(boolean isShowDialog, BLFamilyInfo oldFamilyInfo) {

        BLProgressDialog progressDialog = null;
        if (isShowDialog && isViewAttached()) {
            progressDialog = getMvpView().loadFamilyDataProgressDialog();
        }
        mAFamilyListLoadHelper.loadFamilyDataList(progressDialog, oldFamilyInfo, this);
    }

    /**
     * Non-static so its callbacks reach the outer presenter's view and switchFamily.
     */
    public class FamilyListLoadHelper extends AFamilyListLoadHelper {

        public FamilyListLoadHelper(BLFamilyDataManager familyDataManager) {
            super(familyDataManager);
        }

        /**
         * Clears the refreshing state before going to family creation; skipped when no view is
         * attached.
         */
        @Override
        public void toCreateFamilyActivity() {
            if (isViewAttached()) {
                getMvpView().onRefreshFamilyView(false);
                getMvpView().toCreateFamilyActivity();
            }
        }

        /**
         * Handles a downloaded family list: ends the refreshing state, then keeps familyInfo when
         * its id is still in the list, falls back to the first family when it is not, and uses the
         * cached-id rule when familyInfo is null. An empty list reports a load error instead. None
         * of these paths force a refresh, so reselecting the current family only refreshes rooms.
         */
        @Override
        public void familyDataListDownLoad(List<BLFamilyInfo> list, BLFamilyInfo familyInfo) {

            if (!isViewAttached()) {
                return;
            }
            getMvpView().onRefreshFamilyView(false);

            if (!list.isEmpty()) {
                if (familyInfo != null) {
                    boolean isContain = false;
                    for (BLFamilyInfo info : list) {
                        if (info.getFamilyId().equals(familyInfo.getFamilyId())) {
                            isContain = true;
                            break;
                        }
                    }
                    if (isContain) {
                        switchFamily(familyInfo, false);
                    } else {
                        switchFamily(list.get(0), false);
                    }
                } else {
                    HomePagePresenter.this.switchFamily(list);
                }
            } else {
                //无家庭
                getMvpView().onFamilyListLoadError();
            }
        }

    }

    public BLEndpointDataManager getEndpointDataManager() {
        return mEndpointDataManager;
    }

    /**
     * Shows room editing only to admins, and only when at least two entries other than
     * ID_ALL_DEVICE exist; the loop returns as soon as the second is counted. E.g. [ID_ALL_DEVICE,
     * A] gives false, while [ID_ALL_DEVICE, A, ID_SHARE_DEVICE] gives true, because only
     * ID_ALL_DEVICE is excluded.
     */
    public boolean showRoomEditBtn(List<BLRoomInfo> roomList) {

        if (!BLUserPermissions.isAdmin()) {
            return false;
        }

        int size = 0;
        for (BLRoomInfo info : roomList) {
            if (!"ID_ALL_DEVICE".equals(info.getRoomid())) {
                size++;
            }
            if (size >= 2) {
                return true;
            }
        }

        return false;
    }

    /**
     * Listens for connectivity and Wi-Fi state broadcasts; pair each call with
     * unregisterNetworkReceiver on the same context, since Android throws when unregistering a
     * receiver that is not registered.
     */
    public void registerNetworkReceiver(Context context) {

        if (mNetworkBroadcastReceiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            context.registerReceiver(mNetworkBroadcastReceiver, filter);
        }
    }

    public void unregisterNetworkReceiver(Context context) {
        if (mNetworkBroadcastReceiver != null) {
            context.unregisterReceiver(mNetworkBroadcastReceiver);
        }
    }

    /**
     * Only CONNECTIVITY_ACTION is acted on; the Wi-Fi actions in the filter reach onReceive but
     * are ignored. Availability is passed to the view only while it is attached.
     */
    private void initNetworkBroadcastReceiver() {
        mNetworkBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    boolean netAvailable = NetworkUtils.isNetworkAvailable(context);
                    if (isViewAttached()) {
                        getMvpView().networkStatusChange(netAvailable);
                    }
                }
            }
        };
    }

    /**
     * Below API 33 it returns without requesting anything.
     */
    public void requestNotificationPermission() {
        // 原生 Android 系统, 在 Android 13 及以上发送通知, 需主动请求通知权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BLAppPermissionUtils.permission(Manifest.permission.POST_NOTIFICATIONS)
                                .request();
        }
    }

}
