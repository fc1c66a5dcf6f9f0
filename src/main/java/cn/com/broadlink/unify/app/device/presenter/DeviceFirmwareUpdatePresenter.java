/*
 * Steps through a firmware check and then an update, with mFwNewVersion carrying the version found
 * by one into the other. checkDeviceFwVersion queries the device state, the current version and
 * the newest cloud version on the io scheduler. updateDeviceFwVersion runs the update through the
 * same helper with UPDATE_TIMEOUT, while a one-second interval reports progress. mUpdating blocks
 * a second update until the first succeeds, fails or exitActivity is called.
 */
package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.result.controller.BLFirmwareVersionResult;
import cn.com.broadlink.unify.app.device.view.IDeviceFirmvareView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLFwVersionInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointFwVersionHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Presenter of the Wi-Fi firmware update: compares the device's firmware with the newest one on
 * the cloud, then updates it and waits for the device to report the new version, showing the
 * elapsed share of the wait as progress.
 */
public class DeviceFirmwareUpdatePresenter extends IBasePresenter<IDeviceFirmvareView> {

    /** How long the device is given to come back with the new version. */
    private static final long UPDATE_TIMEOUT = 5 * 60 * 1000;

    private final BLEndpointFwVersionHelper mFwVersionHelper = new BLEndpointFwVersionHelper();
    /**
     * Null means no newer firmware is known. It is set by a check that found one or by an explicit
     * update call, and cleared after a successful update.
     */
    private BLFwVersionInfo mFwNewVersion;
    /**
     * Written on the main thread by the update callbacks and by exitActivity. volatile makes the
     * latest value visible to readers on other threads.
     */
    private volatile boolean mUpdating;

    public boolean isUpdating() {
        return mUpdating;
    }

    public boolean fwNeedUpdate() {
        return mFwNewVersion != null;
    }

    public void checkDeviceFwVersion(BLEndpointInfo endpointInfo) {
        if (isViewAttached()) {
            getMvpView().onStartCheckFwVersion();
        }
        mCompositeDisposable.add(Observable.fromCallable(() -> {
            // State 3 is an offline device, which cannot report its version.
            if (BLLet.Controller.queryDeviceState(endpointInfo.getEndpointId()) == 3) {
                // With both slots null, the subscriber reports the device as offline without
                // querying any version.
                return new Object[]{null, null};
            }
            BLFirmwareVersionResult current = mFwVersionHelper.queryFwVersion(endpointInfo);
            // queryNewFwVersion is given the current result; a null return from it is what the
            // screen treats as up to date.
            return new Object[]{current, mFwVersionHelper.queryNewFwVersion(endpointInfo, current)};
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            BLFirmwareVersionResult current = (BLFirmwareVersionResult) result[0];
            if (!isViewAttached()) {
                return;
            }
            // A failed version query is reported the same way as an offline device.
            if (current == null || !current.succeed()) {
                getMvpView().onDeviceOffline();
                return;
            }
            mFwNewVersion = (BLFwVersionInfo) result[1];
            // The first argument is true when the device already runs the newest firmware.
            getMvpView().onCheckFwVersionResult(mFwNewVersion == null, current, mFwNewVersion);
        }, e -> {
            if (isViewAttached()) {
                getMvpView().onDeviceOffline();
            }
        }));
    }

    public void updateDeviceFwVersion(BLEndpointInfo endpointInfo) {
        updateDeviceFwVersion(endpointInfo, mFwNewVersion);
    }

    public void updateDeviceFwVersion(BLEndpointInfo endpointInfo, BLFwVersionInfo versionInfo) {
        // A null version, or an update that is already running, is ignored, so repeated calls
        // start only one update.
        if (versionInfo == null || mUpdating) {
            return;
        }
        mFwNewVersion = versionInfo;
        mUpdating = true;
        if (isViewAttached()) {
            getMvpView().onStartUpdateFw();
        }
        long start = System.currentTimeMillis();
        // Reported from a background thread; the view posts it to the UI thread.
        Disposable progress = Observable.interval(1, TimeUnit.SECONDS, Schedulers.computation()).subscribe(tick -> {
            if (isViewAttached()) {
                // Progress is elapsed time over the timeout, capped at 99 until success. After 150
                // s it is 150,000 × 100 / 300,000 = 50, and past five minutes it stays at 99.
                getMvpView().onStartUpdateFwProgress((int) Math.min(99, (System.currentTimeMillis() - start) * 100 / UPDATE_TIMEOUT));
            }
        });
        mCompositeDisposable.add(progress);
        mCompositeDisposable.add(Observable.fromCallable(() -> {
            // A null result from the helper counts as a failed update.
            BLFirmwareVersionResult result = mFwVersionHelper.updateFwVersion(endpointInfo, versionInfo, UPDATE_TIMEOUT);
            return result != null && result.succeed();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(success -> {
            // The interval is stopped before reporting, so a late tick cannot follow the final
            // result.
            progress.dispose();
            mUpdating = false;
            if (isViewAttached()) {
                if (success) {
                    getMvpView().onStartUpdateFwProgress(100);
                    // Clearing it makes fwNeedUpdate false and makes the one-argument
                    // updateDeviceFwVersion do nothing.
                    mFwNewVersion = null;
                }
                getMvpView().oUpdateFwResult(success, versionInfo);
            }
        }, e -> {
            progress.dispose();
            mUpdating = false;
            if (isViewAttached()) {
                getMvpView().oUpdateFwResult(false, versionInfo);
            }
        }));
    }

    /** Stops waiting for an update and lets the screen go. */
    public void exitActivity() {
        mFwVersionHelper.exitUpdate();
        mUpdating = false;
        // Because the view is detached after exitUpdate, results that arrive later find no view
        // and report nothing.
        detachView();
    }
}
