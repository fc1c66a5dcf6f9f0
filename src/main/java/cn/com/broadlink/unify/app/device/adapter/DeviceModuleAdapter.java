/*
 * Lists device modules, each with its name, its version and an upgrade button. Tapping upgrade
 * does not start anything straight away. It opens a confirmation dialog, and only its confirm
 * button passes the module to the registered OnUpgradeClickListener. The Context is kept so the
 * dialog can be built from inside the row's click handler.
 */
package cn.com.broadlink.unify.app.device.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.data.DeviceModule;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.List;

public class DeviceModuleAdapter extends BLBaseRecyclerAdapter<DeviceModule> {

    private Context                 mContext;
    /**
     * Optional; when it is null, confirming the dialog does nothing.
     */
    private OnUpgradeClickListener  onUpgradeClickListener;


    public DeviceModuleAdapter(Context context, List<DeviceModule> list) {
        super(list);
        mContext = context;
    }

    @Override
    public int layoutId() {
        return R.layout.item_device_module_upgrade;
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Taken from mBeans by position and captured for the dialog's confirm callback, so the
        // callback reports the module bound to this row.
        final DeviceModule deviceModule  = mBeans.get(position);

        TextView        nameTv           = holder.get(R.id.tv_name);
        TextView        versionTv        = holder.get(R.id.tv_version);
        TextView        upgradeIv        = holder.get(R.id.tv_upgrade);


        // Read a second time through getItem for the text fields only.
        final DeviceModule item = getItem(position);
        nameTv.setText(item.getName());
        // The version is wrapped with a "V" prefix in brackets, so a version of "1.2" shows as
        // "(V1.2)".
        versionTv.setText(String.format("(V%s)", item.getVersion()));
        // Each tap builds a new dialog; the cancel button is given no handler of its own.
        upgradeIv.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                BLAlertDialog.Builder(mContext)
                        .setTitle(BLMultiResourceFactory.text(R.string.common_device_software_upgrade_dialog_title))
                        .setMessage(BLMultiResourceFactory.text(R.string.common_device_software_upgrade_dialog_msg))
                        .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                        .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_software_upgrade_now), new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button btn) {
                                // The module is only reported once the user confirms in the
                                // dialog.
                                if (onUpgradeClickListener != null) onUpgradeClickListener.onClick(deviceModule);
                            }
                        }).show();
            }
        });

    }

    /**
     * Receives the module whose upgrade the user confirmed.
     */
    public interface OnUpgradeClickListener{
        void onClick(DeviceModule item);
    }

    /**
     * Replaces any earlier listener.
     */
    public void setOnUpgradeClickListener(OnUpgradeClickListener onUpgradeClickListener) {
        this.onUpgradeClickListener = onUpgradeClickListener;
    }

}
