/*
 * Binds the device attribute screen, whose ScrollView root holds a commission container, a device
 * icon, ten BLSingleItemView rows and a share divider. bind resolves these thirteen children by id
 * in a fixed order through nested null checks. It builds the binding only when all of them are
 * found and otherwise throws, naming the first id that was missing. Both inflate overloads end in
 * bind, so every binding returned has all of its fields non-null.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityDeviceAttrBinding {

    /**
     * The root of the inflated layout; it stays private and is exposed through getRoot and
     * getRootLayout.
     */
    private final ScrollView rootView;

    public final LinearLayout commissionContainer;

    public final ImageView ivDeviceIcon;

    public final BLSingleItemView sivDeviceCommissionRepair;

    public final BLSingleItemView sivDeviceDeleteDevice;

    public final BLSingleItemView sivDeviceFirmwareUpdate;

    public final BLSingleItemView sivDeviceInformation;

    public final BLSingleItemView sivDeviceLoad;

    public final BLSingleItemView sivDeviceName;

    public final BLSingleItemView sivDevicePosition;

    public final BLSingleItemView sivDeviceShare;

    public final BLSingleItemView sivDeviceStatusQuery;

    public final BLSingleItemView sivSubDev;

    /**
     * Typed as a plain View, so bind looks it up without a cast.
     */
    public final View vDividerShare;

    /**
     * Parameters arrive in the order bind resolves them: bLSingleItemView through
     * bLSingleItemView10 run from the commission-repair row to the sub-device row, and view is the
     * divider.
     */
    private ActivityDeviceAttrBinding(ScrollView scrollView, LinearLayout linearLayout, ImageView imageView, BLSingleItemView bLSingleItemView, BLSingleItemView bLSingleItemView2, BLSingleItemView bLSingleItemView3, BLSingleItemView bLSingleItemView4, BLSingleItemView bLSingleItemView5, BLSingleItemView bLSingleItemView6, BLSingleItemView bLSingleItemView7, BLSingleItemView bLSingleItemView8, BLSingleItemView bLSingleItemView9, BLSingleItemView bLSingleItemView10, View view) {
        this.rootView = scrollView;
        this.commissionContainer = linearLayout;
        this.ivDeviceIcon = imageView;
        this.sivDeviceCommissionRepair = bLSingleItemView;
        this.sivDeviceDeleteDevice = bLSingleItemView2;
        this.sivDeviceFirmwareUpdate = bLSingleItemView3;
        this.sivDeviceInformation = bLSingleItemView4;
        this.sivDeviceLoad = bLSingleItemView5;
        this.sivDeviceName = bLSingleItemView6;
        this.sivDevicePosition = bLSingleItemView7;
        this.sivDeviceShare = bLSingleItemView8;
        this.sivDeviceStatusQuery = bLSingleItemView9;
        this.sivSubDev = bLSingleItemView10;
        this.vDividerShare = view;
    }

    /**
     * Each step overwrites i before its lookup. For example, if the first six lookups succeed and
     * siv_device_load returns null, i still holds R.id.siv_device_load, the remaining ids are
     * never searched, and the exception names that resource.
     */
    public static ActivityDeviceAttrBinding bind(View view) {
        int i = R.id.commission_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.iv_device_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.siv_device_commission_repair;
                BLSingleItemView bLSingleItemView = (BLSingleItemView) ViewBindings.findChildViewById(view, i);
                if (bLSingleItemView != null) {
                    i = R.id.siv_device_delete_device;
                    BLSingleItemView bLSingleItemView2 = (BLSingleItemView) ViewBindings.findChildViewById(view, i);
                    if (bLSingleItemView2 != null) {
                        i = R.id.siv_device_firmware_update;
                        BLSingleItemView bLSingleItemView3 = (BLSingleItemView) ViewBindings.findChildViewById(view, i);
                        if (bLSingleItemView3 != null) {
                            i = R.id.siv_device_information;
                            BLSingleItemView bLSingleItemView4 = (BLSingleItemView) ViewBindings.findChildViewById(view, i);
                            if (bLSingleItemView4 != null) {
                                i = R.id.siv_device_load;
                                BLSingleItemView bLSingleItemView5 = (BLSingleItemView) ViewBindings.findChildViewById(view, i);
                                if (bLSingleItemView5 != null) {
                                    i = R.id.siv_device_name;
                                    BLSingleItemView bLSingleItemView6 = (BLSingleItemView) ViewBindings.findChildViewById(view, i);
                                    if (bLSingleItemView6 != null) {
                                        i = R.id.siv_device_position;
                                        BLSingleItemView bLSingleItemView7 = (BLSingleItemView) ViewBindings.findChildViewById(view, i);
                                        if (bLSingleItemView7 != null) {
                                            i = R.id.siv_device_share;
                                            BLSingleItemView bLSingleItemView8 = (BLSingleItemView) ViewBindings.findChildViewById(view, i);
                                            if (bLSingleItemView8 != null) {
                                                i = R.id.siv_device_status_query;
                                                BLSingleItemView bLSingleItemView9 = (BLSingleItemView) ViewBindings.findChildViewById(view, i);
                                                if (bLSingleItemView9 != null) {
                                                    i = R.id.siv_sub_dev;
                                                    BLSingleItemView bLSingleItemView10 = (BLSingleItemView) ViewBindings.findChildViewById(view, i);
                                                    if (bLSingleItemView10 != null) {
                                                        i = R.id.v_divider_share;
                                                        // This is the last lookup; control reaches the
                                                        // constructor only when it and all twelve before it
                                                        // have succeeded.
                                                        View dividerView = ViewBindings.findChildViewById(view, i);
                                                        if (dividerView != null) {
                                                            // The root cast needs the view to be a ScrollView.
                                                            return new ActivityDeviceAttrBinding((ScrollView) view, linearLayout, imageView, bLSingleItemView, bLSingleItemView2, bLSingleItemView3, bLSingleItemView4, bLSingleItemView5, bLSingleItemView6, bLSingleItemView7, bLSingleItemView8, bLSingleItemView9, bLSingleItemView10, dividerView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check; getResourceName turns the id stored in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityDeviceAttrBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached so bind runs on the new view, then adds the view to viewGroup only when z
     * is true; viewGroup must be non-null in that case.
     */
    public static ActivityDeviceAttrBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_device_attr, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the ScrollView root typed as View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public ScrollView getRootLayout() {
        return this.rootView;
    }
}
