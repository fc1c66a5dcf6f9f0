/*
 * Builds the lists of devices a scene can target and passes them to the attached view. Each filter
 * method shows a loading dialog when a view is attached. It then runs a builder on an io thread
 * that walks the endpoint cache and sends one status query per candidate. Back on the main thread
 * it dismisses the dialog and hands the result to the view. A device is kept only if it is online
 * and its query result is non-null with a status other than -7, and it is paired with its room
 * name. Every subscription is added to mCompositeDisposable.
 */
package cn.com.broadlink.unify.app.scene2.presenter;

import android.content.Context;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.presenter.PresenterCallable;
import cn.com.broadlink.unify.app.scene2.model.SceneDevice;
import cn.com.broadlink.unify.app.scene2.view.ISceneDeviceSelectView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointControlDataUtils;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SceneDeviceSelectPresenter extends IBasePresenter<ISceneDeviceSelectView> {
    /**
     * The cached endpoint list both builders iterate. The static builders read it through the
     * presenter argument, not through this.
     */
    protected BLEndpointDataManager mEndpointDataManager;
    /**
     * Resolves room names by room id for each kept device.
     */
    private BLRoomDataManager       mBLRoomDataManager;

    public SceneDeviceSelectPresenter(BLEndpointDataManager endpointDataManager, BLRoomDataManager bLRoomDataManager) {
        mEndpointDataManager = endpointDataManager;
        mBLRoomDataManager = bLRoomDataManager;
    }

    /**
     * Runs PresenterCallable kind 3 with the source list and the selected list on an io thread,
     * then delivers its result to editAirDeviceList on the main thread. No dialog is shown. On
     * error the list arrives as null, so the view is not called.
     */
    public void editAirDevice(List<BLEndpointInfo> endpointInfoSelectList, List<BLEndpointInfo> sourceList) {
        Disposable disposable = Single.fromCallable(new PresenterCallable(
                3, sourceList, endpointInfoSelectList
        ))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((deviceList, throwable) -> {
            // The view may have detached while the io work ran, hence the null check before use.
            if (deviceList != null && getMvpView() != null) {
                getMvpView().editAirDeviceList((List) deviceList);
            }
        });
        mCompositeDisposable.add(disposable);
    }

    /**
     * The context is used only to build the dialog. With no view attached, no dialog is made but
     * the work still runs.
     */
    public void filterAirSupportDevices(Context context) {
        BLProgressDialog dialog = null;
        if (isViewAttached()) {
            dialog = BLProgressDialog.createDialog(context, BLMultiResourceFactory.text(
                    R.string.common_general_load_ing));
        }
        // Copied into an effectively final local so the anonymous consumer below can capture it.
        BLProgressDialog finalDialog = dialog;
        if (finalDialog != null) {
            finalDialog.show();
        }

        // buildAirSupportDevices sends a status query per matching device, so it runs on the io
        // scheduler rather than the main thread.
        Disposable disposable = Single.fromCallable(() -> buildAirSupportDevices(this))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
                new BiConsumer<List<SceneDevice>, Throwable>() {
                    @Override
                    public void accept(List<SceneDevice> sceneDevices, Throwable throwable) {
                        // Dismissed on success and on error alike, because the BiConsumer receives
                        // either a list or a throwable.
                        if (finalDialog != null) {
                            finalDialog.dismiss();
                        }
                        // On error sceneDevices is null, so nothing is shown and the throwable is
                        // dropped.
                        if (sceneDevices != null && getMvpView() != null) {
                            getMvpView().showSupportDevices(sceneDevices);
                        }
                    }
                }
        );
        mCompositeDisposable.add(disposable);
    }

    /**
     * Runs off the main thread, from filterAirSupportDevices. It keeps only air conditioners that
     * are neither mobile nor dehumidifier variants, and it issues one status query per such
     * endpoint, so the cost grows with the number of cached endpoints.
     */
    public static List<SceneDevice> buildAirSupportDevices(SceneDeviceSelectPresenter presenter) {
        List<SceneDevice> tempList = new ArrayList<>();
        for (BLEndpointInfo info : presenter.mEndpointDataManager.endpointCacheList()) {
            // All five tests must pass: the type is an air conditioner, and neither the endpoint
            // nor its type counts as mobile or as a dehumidifier.
            if (EndpointUtils.isAirConditioner(info.getType())
                    && !EndpointUtils.isMobileAirConditioner(info) && !EndpointUtils.isPurelyMobileAirConditioner(
                    info.getType()) && !EndpointUtils.isDehumidifier(info) && !EndpointUtils.isPurelyDehumidifier(
                    info.getType())) {
                // Both the offline flag and the status query are taken for every matching
                // endpoint, because the condition below reads them together.
                boolean isOffline = BLEndpointOnlineStatusHelper.getInstance().isOffline(info.getEndpointId());
                BLBaseResult checkResult = BLEndpointSDKHelper.dnaCtrl(
                        info.getEndpointId(), null, EndpointControlDataUtils.queryDeviceStatus());
                // Example: an online device whose query returns status -7 is dropped, and so is
                // one whose query returns null. A status of 0 keeps it.
                if (!isOffline && checkResult != null && checkResult.getStatus() != -7) {
                    BLRoomInfo roomInfo = presenter.mBLRoomDataManager.roomInfo(info.getRoomId());
                    // A room id with no room info gives an empty string rather than a null lookup
                    // result.
                    String roomName = roomInfo == null ? "" : roomInfo.getName();
                    SceneDevice sceneDevice = new SceneDevice();
                    sceneDevice.setInfo(info);
                    sceneDevice.setRoomName(roomName);
                    // Every device reaching here passed the online check, so offline is set to
                    // false.
                    sceneDevice.setOffline(false);
                    tempList.add(sceneDevice);
                }
            }
        }
        // Returns an empty list, not null, when nothing matches, so the view still receives
        // showSupportDevices with no entries.
        return tempList;
    }

    /**
     * Static form of the dismiss-then-show steps in filterAirSupportDevices, taking the presenter
     * and dialog as arguments. SupportDevicesResultConsumer reaches it with any kind other than 0.
     */
    public static void onAirSupportDevicesResult(SceneDeviceSelectPresenter presenter, BLProgressDialog dialog,
            List<SceneDevice> sceneDevices, Throwable throwable) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (sceneDevices != null && presenter.getMvpView() != null) {
            presenter.getMvpView().showSupportDevices(sceneDevices);
        }
    }

    /**
     * Same flow as filterAirSupportDevices, except the io work is PresenterCallable kind 2, given
     * this presenter and productId.
     */
    public void filterHeatSupportDevices(Context context, String productId) {
        BLProgressDialog dialog = null;
        if (isViewAttached()) {
            dialog = BLProgressDialog.createDialog(context, BLMultiResourceFactory.text(
                    R.string.common_general_load_ing));
        }
        BLProgressDialog finalDialog = dialog;
        if (finalDialog != null) {
            finalDialog.show();
        }
        Disposable disposable = Single.fromCallable(new PresenterCallable(
                2, this, productId
        ))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
                new BiConsumer<List<SceneDevice>, Throwable>() {
                    @Override
                    public void accept(List<SceneDevice> sceneDevices, Throwable throwable) {
                        if (finalDialog != null) {
                            finalDialog.dismiss();
                        }
                        // An error gives a null list, so only the dialog is dismissed.
                        if (sceneDevices != null) {
                            getMvpView().showSupportDevices(sceneDevices);
                        }
                    }
                }
        );
        mCompositeDisposable.add(disposable);
    }

    /**
     * Keeps cached endpoints whose product id equals productId, then applies the same online and
     * status -7 checks as buildAirSupportDevices. productId must be non-null because equals is
     * called on it. An endpoint with a null product id simply does not match.
     */
    public static List<SceneDevice> buildHeatSupportDevices(
            SceneDeviceSelectPresenter presenter, String productId) {
        List<SceneDevice> tempList = new ArrayList<>();
        for (BLEndpointInfo info : presenter.mEndpointDataManager.endpointCacheList()) {
            if (productId.equals(info.getProductId())) {
                boolean isOffline = BLEndpointOnlineStatusHelper.getInstance().isOffline(info.getEndpointId());
                BLBaseResult checkResult = BLEndpointSDKHelper.dnaCtrl(
                        info.getEndpointId(), null, EndpointControlDataUtils.queryDeviceStatus());
                if (!isOffline && checkResult != null && checkResult.getStatus() != -7) {
                    BLRoomInfo roomInfo = presenter.mBLRoomDataManager.roomInfo(info.getRoomId());
                    String roomName = roomInfo == null ? "" : roomInfo.getName();
                    SceneDevice sceneDevice = new SceneDevice();
                    sceneDevice.setInfo(info);
                    sceneDevice.setRoomName(roomName);
                    sceneDevice.setOffline(false);
                    tempList.add(sceneDevice);
                }
            }
        }
        return tempList;
    }

    /**
     * Static form of the heat result handling; SupportDevicesResultConsumer kind 0 calls it. The
     * throwable is ignored, and a null list only dismisses the dialog.
     */
    public static void onHeatSupportDevicesResult(SceneDeviceSelectPresenter presenter, BLProgressDialog dialog,
            List<SceneDevice> sceneDevices, Throwable throwable) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (sceneDevices != null) {
            presenter.getMvpView().showSupportDevices(sceneDevices);
        }
    }

    // Adds devices that are offline or whose status query returned -7, skipping ones already in the list
    public static List addUnavailableDevices(List<BLEndpointInfo> endpointInfoList, List<BLEndpointInfo> tempList) {
        for (BLEndpointInfo info : endpointInfoList) {
            BLBaseResult checkResult = BLEndpointSDKHelper.dnaCtrl(
                    info.getEndpointId(), null, EndpointControlDataUtils.queryDeviceStatus());
            // Unlike the builders, this keeps a device when it is offline or its status is -7. A
            // null query result by itself does not add the device.
            if (BLEndpointOnlineStatusHelper.getInstance().isOffline(
                    info.getEndpointId()) || (checkResult != null && checkResult.getStatus() == -7)) {
                // The passed list is changed in place and also returned, and contains keeps an
                // endpoint already present from being added a second time.
                if (!tempList.contains(info)) {
                    tempList.add(info);
                }
            }
        }
        return tempList;
    }

    /**
     * Static form of the editAirDevice result handling. A null list, as on error, leaves the view
     * untouched.
     */
    public static void onEditAirDeviceResult(SceneDeviceSelectPresenter sceneDeviceSelectPresenter, List deviceList,
            Throwable throwable) {
        if (deviceList != null && sceneDeviceSelectPresenter.getMvpView() != null) {
            sceneDeviceSelectPresenter.getMvpView().editAirDeviceList(deviceList);
        }
    }

    /**
     * Adapts the two static support-device handlers to RxJava's BiConsumer, carrying the presenter
     * and dialog they need. Kind 0 selects the heat handler, and any other kind selects the air
     * handler.
     */
    public static final class SupportDevicesResultConsumer implements BiConsumer {
        public final int kind;
        public final SceneDeviceSelectPresenter presenter;
        public final BLProgressDialog dialog;

        public SupportDevicesResultConsumer(SceneDeviceSelectPresenter presenter, BLProgressDialog dialog, int kind) {
            this.kind = kind;
            this.presenter = presenter;
            this.dialog = dialog;
        }

        @Override
        public final void accept(Object result, Object throwable) {
            switch (this.kind) {
                case 0: {
                    SceneDeviceSelectPresenter.onHeatSupportDevicesResult(presenter, dialog, (List) result,
                            (Throwable) throwable);
                    return;
                }
                default: {
                    SceneDeviceSelectPresenter.onAirSupportDevicesResult(presenter, dialog, (List) result,
                            (Throwable) throwable);
                    return;
                }
            }
        }
    }
}
