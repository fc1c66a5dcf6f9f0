/*
 * Routes clicks from several views through one listener. The constructor fixes a kind code and a
 * target object, and onClick casts the target to the type that kind expects, then passes it and
 * the clicked view to a static handler.
 */
package cn.com.broadlink.unify.app.device.dialog;

import android.view.View;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.device_group.activity.GroupDeviceListSelectActivity;
import cn.com.broadlink.unify.app.main.adapter.HomeDeviceListUpdateRcvAdapter;

// One click listener shared by several views; kind selects the handler.
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Cases 0, 1 and 2 each have their own handler, and any other value falls through to the
     * footer handler. The target must match the cast for its kind, or the click throws a
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public SwitchClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ChooseAuthTimeDialog.onConfirmClick((ChooseAuthTimeDialog) target, view);
                return;
            case 1:
                GroupDeviceListSelectActivity.onNextClick((GroupDeviceListSelectActivity) target, view);
                return;
            case 2:
                HomeDeviceListUpdateRcvAdapter.showUpdatingStatusToast((TextView) target, view);
                return;
            default:
                // The default branch also catches unexpected kinds, such as 3 or -1.
                HomeDeviceListUpdateRcvAdapter.onFooterClick((BLBaseViewHolder) target, view);
                return;
        }
    }
}
