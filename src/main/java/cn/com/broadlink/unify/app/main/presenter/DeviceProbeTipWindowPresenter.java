/*
 * Turns the probe results held in ProbeDeviceContainer into a bottom alert that invites the user
 * to set up newly found devices. registerProbeDeviceListener hooks into the container. On each
 * probe callback the presenter checks four conditions: auto-discovery is on, the user is an admin,
 * the view is attached and the view is willing to show the dialog. When all hold, it merges the
 * Wi-Fi, sub and Fastcon device lists, drops ignored DIDs, and then creates, refreshes or
 * dismisses a single reused dialog. Confirming routes the list to the add-list screen, and "not
 * now" sets mNeverShow.
 */
package cn.com.broadlink.unify.app.main.presenter;

import android.os.Parcelable;
import android.view.Gravity;
import android.widget.Button;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.ProbeDeviceContainer;
import cn.com.broadlink.unify.app.main.view.IDeviceProbeView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.device.data.FastconEndpointInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class DeviceProbeTipWindowPresenter extends IBasePresenter<IDeviceProbeView> {
    /**
     * Set only by the "not now" button. Once true, later probes no longer reshow the existing
     * dialog, and nothing here resets it.
     */
    public boolean  mNeverShow;
    /**
     * A single dialog reused across probe rounds. It stays null until the first non-empty result
     * and is set back to null after "set up", so the next result builds a fresh dialog.
     */
    public BLAlertDialog mBLAlertDialog;

    /**
     * Example: 3 Wi-Fi, 1 sub and 2 Fastcon devices, with one Fastcon DID on the ignore list, give
     * a message count of 5.
     */
    private void showDeviceTipWindow() {
        final ArrayList<Parcelable> deviceList = new ArrayList<>();
        deviceList.addAll(ProbeDeviceContainer.instance().getWifiDeviceList());
        deviceList.addAll(ProbeDeviceContainer.instance().getSubDeviceList());
        deviceList.addAll(ProbeDeviceContainer.instance().getFastconDeviceList());
        List<String> ignoreDidList = ProbeDeviceContainer.instance().getIgnoreDidList();
        if (ignoreDidList != null && ignoreDidList.size() > 0) {
            // Matches are gathered first and removed afterwards, because removing from deviceList
            // while iterating over it would throw ConcurrentModificationException.
            List<Parcelable> ignoredDeviceList = new ArrayList<>();
            for (Parcelable device : deviceList) {
                // Only BLDNADevice and FastconEndpointInfo entries are compared by DID; entries of
                // any other Parcelable type are kept.
                if (device instanceof BLDNADevice) {
                    if (ignoreDidList.contains(((BLDNADevice) device).getDid())) {
                        ignoredDeviceList.add(device);
                    }
                } else if (device instanceof FastconEndpointInfo) {
                    if (ignoreDidList.contains(((FastconEndpointInfo) device).getDid())) {
                        ignoredDeviceList.add(device);
                    }
                }
            }
            deviceList.removeAll(ignoredDeviceList);
        }
        if (mBLAlertDialog != null) {
            if (deviceList.size() > 0) {
                // The confirm listener is replaced on every update so that it captures this
                // round's list; without this, "set up" would navigate with an older list.
                mBLAlertDialog.setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_devices_found_notice, deviceList.size()))
                        .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_button_set_up),
                                new BLAlertDialog.OnBLDialogBtnListener() {
                                    @Override
                                    public void onClick(Button button) {
                                        if (!isViewAttached()) return;
                                        toDeviceListActivity(deviceList);
                                        mBLAlertDialog = null;
                                    }
                                });
                // A dialog that is already visible just gets its text and listener refreshed.
                if (!mBLAlertDialog.isShowing() && !mNeverShow) {
                    mBLAlertDialog.show(Gravity.BOTTOM);
                }
            } else {
                // The dialog is dismissed but kept, so a later non-empty result reuses it and
                // mNeverShow still applies to it.
                mBLAlertDialog.dismiss();
            }
        } else {
            // The first dialog is shown without checking mNeverShow; the flag only takes effect
            // once a dialog exists.
            if (deviceList.size() > 0) {
                mBLAlertDialog = BLAlertDialog.Builder(getMvpView().getContext())
                        .setDialogWindowMargin(BLConvertUtils.dip2px(getMvpView().getContext(), 15), BLConvertUtils.dip2px(getMvpView().getContext(), 28))
                        .setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_devices_found_notice, deviceList.size()))
                        .setCacelButton(BLMultiResourceFactory.text(R.string.common_device_discover_button_not_now_eject),
                                new BLAlertDialog.OnBLDialogBtnListener() {
                                    @Override
                                    public void onClick(Button button) {
                                        mNeverShow = true;
                                    }
                                })
                        .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_button_set_up),
                                new BLAlertDialog.OnBLDialogBtnListener() {
                                    @Override
                                    public void onClick(Button button) {
                                        if (!isViewAttached()) return;
                                        toDeviceListActivity(deviceList);
                                        mBLAlertDialog = null;
                                    }
                                });
                mBLAlertDialog.show(Gravity.BOTTOM);
            }
        }
    }

    private void toDeviceListActivity(ArrayList<Parcelable> deviceList) {
        // Opens the add-list route with type 0 and the filtered devices passed as a parcelable
        // list.
        ARouter.getInstance().build("/product/addlist")
                .withInt("type", 0)
                .withParcelableArrayList("deviceList", deviceList)
                .navigation();
    }

    public void registerProbeDeviceListener() {
        ProbeDeviceContainer.instance().registerProbeDeviceListener(new ProbeDeviceContainer.ProbeDeviceListener() {
            @Override
            public void onProbed() {
                // The conditions are re-checked on every callback, so turning off auto-discovery,
                // losing admin rights or detaching the view suppresses the dialog without
                // unregistering the listener.
                if (AppFunctionConfigs.deviceAdd.isAutoDiscover()
                        && BLUserPermissions.isAdmin()
                        && isViewAttached()
                        && getMvpView().shouldShowDialog()
                ) {
                    showDeviceTipWindow();
                }
            }
        });
    }

    public void removeProbeDeviceListener() {
        ProbeDeviceContainer.instance().unregisterProbeDeviceListener();
    }

}
