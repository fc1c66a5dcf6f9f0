/*
 * Downloads the UI script for every product used by the cached endpoints of the current family and
 * by endpoints shared with the current user. When every download has reported completion, it posts
 * one MessageEndpointUiResInfo on the default EventBus. onCreate builds the data manager,
 * onStartCommand checks for a current family and starts a pass, and each download callback feeds a
 * synchronized counter compared against the deduplicated product list.
 */
package cn.com.broadlink.unify.libs.data_logic.device;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.device.data.MessageEndpointUiResInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.data_logic.product.service.ProductUIScriptManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BLEndpointUIResSyncService extends Service {

    /**
     * Built in onCreate, and the source of both cached endpoint lists read in
     * downloadOrUpdateUIRes.
     */
    protected BLEndpointDataManager  mEndpointDataManager;
    /**
     * Completions counted in the current pass; reset to zero at the start of each pass and changed
     * only under the instance lock.
     */
    private   int                    mDownloadFinishCount;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.mEndpointDataManager = new BLEndpointDataManager(new EndpointServiceAPI());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
        }

        // With no current family ID the service stops for this start request and asks not to be
        // restarted.
        if (TextUtils.isEmpty(BLFamilyCacheHelper.curtFamilyID())) {
            BLLogUtils.i("FamilyId is null");
            this.stopSelf(startId);
            return START_NOT_STICKY;
        }
        this.downloadOrUpdateUIRes();
        // START_STICKY lets the system recreate the service after it is killed, and a recreated
        // service can receive a null intent.
        return START_STICKY;
    }

    private void downloadOrUpdateUIRes() {
        this.mDownloadFinishCount = 0;
        final List<String> pidList = new ArrayList<>();
        for (BLEndpointInfo endpointInfo : mEndpointDataManager.endpointCacheList()) {
            pidList.add(endpointInfo.getProductId());
        }

        for (BLEndpointInfo endpointInfo : mEndpointDataManager.getCacheShareDeviceList(BLAccountCacheHelper.userInfo().getUserId())) {
            pidList.add(endpointInfo.getProductId());
        }
        // Passing the IDs through a HashSet drops duplicates and order, so each product is
        // downloaded once and the completion target is the count of distinct IDs; for example, IDs
        // A, B, A become two downloads, and the event fires on the second completion.
        HashSet<String> hashSet = new HashSet<String>(pidList);
        pidList.clear();
        pidList.addAll(hashSet);
        for (String productId : pidList) {
            ProductUIScriptManager.getInstance().downLoadDevUiScript(productId, new ProductUIScriptManager.DownLoadProgressListener() {
                @Override
                public void onProgress(String productId, float progress) {

                }

                @Override
                public void onCompleted(String productId, Boolean isSuccess) {
                    // Runs for failed as well as successful downloads, so the event means every
                    // download ended, not that all succeeded.
                    notifyResDownloadFinish(pidList);
                }
            });
        }
    }

    /**
     * Synchronized so the increment and the size check act as one step even if callbacks arrive
     * from several threads, letting only one caller see the count reach the list size.
     */
    private synchronized void notifyResDownloadFinish(List<String> pids) {
        this.mDownloadFinishCount++;
        // Equality rather than greater-or-equal posts the event once per pass; with an empty list
        // no callback runs and nothing is posted.
        if (this.mDownloadFinishCount == pids.size()) {
            MessageEndpointUiResInfo event = new MessageEndpointUiResInfo();
            EventBus.getDefault().post(event);
        }
    }
}
