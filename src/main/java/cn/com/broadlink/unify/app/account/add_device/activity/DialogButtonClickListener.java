/*
 * One dialog button listener shared by three screens: the type fixed at construction picks which
 * screen's static click handler gets the held activity and the clicked button.
 */
package cn.com.broadlink.unify.app.account.add_device.activity;

import android.widget.Button;

import cn.com.broadlink.tool.libs.common.ui.activity.BLBaseActivity;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.main.activity.PrivacySettingActivity;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrCodeScanActivity;

public final class DialogButtonClickListener implements BLAlertDialog.OnBLDialogBtnListener {
    /**
     * 1 selects the privacy settings cancel handler, 0 the add-device permission request, and any
     * other value the QR scan confirm handler.
     */
    public final int type;
    public final BLBaseActivity activity;

    public DialogButtonClickListener(BLBaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(Button v) {
        // Each branch casts the activity to its own screen, so pairing a type with a different
        // activity throws ClassCastException on click.
        switch (type) {
            case 1:
                PrivacySettingActivity.LimitChangedListener.onCancelClicked((PrivacySettingActivity) activity, v);
                break;
            case 0:
                AddDeviceActivity$requestPermission$1.requestPermission((AddDeviceActivity) activity, v);
                break;
            default:
                CommonQrCodeScanActivity.onConfirmClicked((CommonQrCodeScanActivity) activity, v);
        }
    }
}
