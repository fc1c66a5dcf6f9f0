/*
 * Binds the activity_share_device_attr layout, a ScrollView holding a container, a device icon and
 * seven single-item rows. The inflate overloads create the tree and call bind; bind can also be
 * used on an existing tree. bind looks up all nine child ids in a fixed order and either returns
 * an instance holding every view, or throws a NullPointerException naming the first id it could
 * not find. The references are final, so the instance reflects the tree that was bound. A
 * re-inflated layout needs a new bind call.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.R;

public final class ActivityShareDeviceAttrBinding {

    /**
     * A ScrollView, so the layout scrolls as one unit; callers obtain it through getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * A LinearLayout under the root; bind requires it like every other field, so it is never null
     * after binding.
     */
    @NonNull
    public final LinearLayout commissionContainer;

    @NonNull
    public final ImageView ivDeviceIcon;

    @NonNull
    public final BLSingleItemView sivDeviceCommissionRepair;

    @NonNull
    public final BLSingleItemView sivDeviceDeleteDevice;

    @NonNull
    public final BLSingleItemView sivDeviceInformation;

    @NonNull
    public final BLSingleItemView sivDeviceLoad;

    @NonNull
    public final BLSingleItemView sivDeviceName;

    @NonNull
    public final BLSingleItemView sivDeviceSharer;

    @NonNull
    public final BLSingleItemView sivDeviceStatusQuery;

    /**
     * Seven of the nine view parameters are BLSingleItemView, so only their position matches each
     * view to its field; bind must pass them in exactly this order, or views land in the wrong
     * fields without any compile error.
     */
    private ActivityShareDeviceAttrBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout commissionContainer, @NonNull ImageView ivDeviceIcon,
      @NonNull BLSingleItemView sivDeviceCommissionRepair,
      @NonNull BLSingleItemView sivDeviceDeleteDevice,
      @NonNull BLSingleItemView sivDeviceInformation, @NonNull BLSingleItemView sivDeviceLoad,
      @NonNull BLSingleItemView sivDeviceName, @NonNull BLSingleItemView sivDeviceSharer,
      @NonNull BLSingleItemView sivDeviceStatusQuery) {
        this.rootView = rootView;
        this.commissionContainer = commissionContainer;
        this.ivDeviceIcon = ivDeviceIcon;
        this.sivDeviceCommissionRepair = sivDeviceCommissionRepair;
        this.sivDeviceDeleteDevice = sivDeviceDeleteDevice;
        this.sivDeviceInformation = sivDeviceInformation;
        this.sivDeviceLoad = sivDeviceLoad;
        this.sivDeviceName = sivDeviceName;
        this.sivDeviceSharer = sivDeviceSharer;
        this.sivDeviceStatusQuery = sivDeviceStatusQuery;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShareDeviceAttrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareDeviceAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent helps resolve the root's layout params, but the root is added to it only in
        // the explicit step below.
        View root = inflater.inflate(R.layout.activity_share_device_attr, parent, false);
        // This step needs a non-null parent, otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShareDeviceAttrBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Nine lookups run in order; the first null ends the block, so a layout missing both the
        // icon and the name row reports iv_device_icon.
        missingId: {
            // The container and the icon are found before the seven item rows, whose ids follow in
            // alphabetical order.
            id = R.id.commission_container;
            LinearLayout commissionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (commissionContainer == null) {
                break missingId;
            }

            id = R.id.iv_device_icon;
            ImageView ivDeviceIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceIcon == null) {
                break missingId;
            }

            // Each row lookup casts to BLSingleItemView; a view of another type under the same id
            // throws ClassCastException instead of the missing-view error.
            id = R.id.siv_device_commission_repair;
            BLSingleItemView sivDeviceCommissionRepair = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
            if (sivDeviceCommissionRepair == null) {
                break missingId;
            }

            id = R.id.siv_device_delete_device;
            BLSingleItemView sivDeviceDeleteDevice = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
            if (sivDeviceDeleteDevice == null) {
                break missingId;
            }

            id = R.id.siv_device_information;
            BLSingleItemView sivDeviceInformation = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
            if (sivDeviceInformation == null) {
                break missingId;
            }

            id = R.id.siv_device_load;
            BLSingleItemView sivDeviceLoad = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
            if (sivDeviceLoad == null) {
                break missingId;
            }

            id = R.id.siv_device_name;
            BLSingleItemView sivDeviceName = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
            if (sivDeviceName == null) {
                break missingId;
            }

            id = R.id.siv_device_sharer;
            BLSingleItemView sivDeviceSharer = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
            if (sivDeviceSharer == null) {
                break missingId;
            }

            id = R.id.siv_device_status_query;
            BLSingleItemView sivDeviceStatusQuery = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
            if (sivDeviceStatusQuery == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the root must be a ScrollView or this
            // cast throws ClassCastException.
            return new ActivityShareDeviceAttrBinding((ScrollView) rootView, commissionContainer,
                ivDeviceIcon, sivDeviceCommissionRepair, sivDeviceDeleteDevice, sivDeviceInformation,
                sivDeviceLoad, sivDeviceName, sivDeviceSharer, sivDeviceStatusQuery);
        }
        // The numeric id becomes its resource name, for instance one ending in
        // id/siv_device_sharer, so the thrown message points to the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
