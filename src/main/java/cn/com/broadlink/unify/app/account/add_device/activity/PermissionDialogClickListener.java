/*
 * Dialog button listener that calls one of three static ignore-button handlers, chosen by a type
 * fixed at construction, passing only the clicked button.
 */
package cn.com.broadlink.unify.app.account.add_device.activity;

import android.widget.Button;

import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.product.viewmodel.ApConnectViewModel$requestPermissions$1;
import cn.com.broadlink.unify.app.product.viewmodel.ApConnectViewModel$requestPermissions$2;

public final class PermissionDialogClickListener implements BLAlertDialog.OnBLDialogBtnListener {
    /**
     * 0 selects AddDeviceActivity$requestPermission$1, 1 selects
     * ApConnectViewModel$requestPermissions$1, and any other value
     * ApConnectViewModel$requestPermissions$2.
     */
    public final int type;

    public PermissionDialogClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(Button v) {
        switch (type) {
            // Though written first, default only runs for types other than 0 and 1, because a
            // switch tries the case labels before default.
            default:
                ApConnectViewModel$requestPermissions$2.ignoreButtonClick(v);
                break;
            case 0:
                AddDeviceActivity$requestPermission$1.ignoreButtonClick(v);
                break;
            case 1:
                ApConnectViewModel$requestPermissions$1.ignoreButtonClick(v);
        }
    }
}
