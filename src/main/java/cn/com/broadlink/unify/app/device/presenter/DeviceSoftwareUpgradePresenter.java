/*
 * Runs a firmware upgrade for one submodule of an endpoint and reports the outcome to the view.
 * upgrade() marks the view as upgrading, sends the upgrade request on an io thread, and then,
 * unless the reply header is "ErrorResponse", polls the device's reported version until it equals
 * the target. The resulting boolean is held back 3 seconds and delivered on the main thread. It
 * reaches the view as success or failure only while the view is still attached. initData() and
 * refresh() do no work.
 */
package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.unify.app.device.view.IDeviceSoftwareUpgradeMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointFwVersionHelper;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataDeviceSubmodule;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DeviceSoftwareUpgradePresenter extends IBasePresenter<IDeviceSoftwareUpgradeMvpView> {

    private BLEndpointFwVersionHelper mBlEndpointFwVersionHelper = new BLEndpointFwVersionHelper();

    @Inject
    public DeviceSoftwareUpgradePresenter() {

    }

    public void initData() {

    }

    public void refresh() {
        initData();
    }

    public void upgrade(final BLEndpointInfo bl, final DataDeviceSubmodule.Event.Payload.Version version) {
        // The view is told the upgrade has started before the request is sent, so it can show
        // progress straight away.
        getMvpView().onUpgradeIng();

        // map runs on the io thread after the request emits, so the blocking poll inside
        // checkUpgradeResult never holds the main thread; the 3-second delay is added after
        // polling ends.
        mBlEndpointFwVersionHelper.submoduleVersionUpgrade(bl, version)
                .subscribeOn(Schedulers.io())
                .map(ds -> checkUpgradeResult(bl, version, ds))
                .delay(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean success) {
                        if (success) {
                            onUpgradeSuccessful();
                        } else {
                            onUpgradeFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error, whether from the request or thrown during polling, is
                        // reported as a failed upgrade.
                        onUpgradeFailed();
                    }
                });
    }


    /**
     * An "ErrorResponse" header fails at once without polling; any other reply means the device
     * accepted the request, so the result depends on whether the new version shows up.
     */
    private Boolean checkUpgradeResult(BLEndpointInfo bl, DataDeviceSubmodule.Event.Payload.Version version, DataDeviceSubmodule result) {
        if (result.getEvent().getHeader().getName().equals("ErrorResponse")) {
            return false;
        } else {
            // 轮询设备状态
            return queryUpgradeResult(bl, version.version);
        }
    }

    /**
     * The callback can arrive after the screen has gone, so the view is only called while still
     * attached; onUpgradeFailed guards the same way.
     */
    private void onUpgradeSuccessful() {
        if (isViewAttached()) {
            getMvpView().onUpgradeSuccessful();
        }
    }

    private void onUpgradeFailed() {
        if (isViewAttached()) {
            getMvpView().onUpgradeFailed();
        }
    }

    /**
     * Blocks the calling thread, querying the submodule version about every 5 seconds for at most
     * 3 * 60 * 1000 = 180000 ms; at 5 s per mismatch that is roughly 36 queries. It returns true
     * on the first exact string match and false on timeout or when the view detaches.
     */
    private boolean queryUpgradeResult(BLEndpointInfo bl, String version) {
        long startTime = System.currentTimeMillis();
        while (System.currentTimeMillis() - startTime < 3 * 60 * 1000) {
            DataDeviceSubmodule queryResult = mBlEndpointFwVersionHelper.querySubmoduleVersion(bl)
                    .blockingGet();
            DataDeviceSubmodule.Event event = queryResult.getEvent();
            String currentVersion = null;
            try {
                currentVersion = event.getPayload().getVersion();
                System.out.println("---- queryUpgradeResult: " + currentVersion + " / " + version);
                if (currentVersion.equals(version)) {
                    return true;
                } else {
                    // Polling stops once the view is detached, so no more queries are sent after
                    // the screen goes away.
                    if (isViewAttached()) {
                        Thread.sleep(5000);
                    } else {
                        break;
                    }
                }
            } catch (Exception ignore) { }
        }
        return false;
    }

}
