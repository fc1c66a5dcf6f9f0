/*
 * Wraps the activity_device_infomation layout, rooted at a ScrollView, in a holder of typed views.
 * inflate builds the tree from that resource and calls bind. bind looks up 21 views by id, one per
 * public field, and passes them with the root to the private constructor. Fourteen of the fields
 * are BLSingleItemView and four are TextView; the rest are a FrameLayout, a LinearLayout and a
 * plain View. bind either returns a holder in which no field is null or throws on the first absent
 * id.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.R;

public final class ActivityDeviceInfomationBinding implements ViewBinding {
  /**
   * The ScrollView returned by getRoot(). bind casts the passed view to this type, so the layout
   * root must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout flDeviceInfoCopy;

  @NonNull
  public final LinearLayout llParentDevice;

  @NonNull
  public final BLSingleItemView sivAuthorizationCode;

  @NonNull
  public final BLSingleItemView sivDeviceAccessCloud;

  @NonNull
  public final BLSingleItemView sivDeviceDataCloud;

  @NonNull
  public final BLSingleItemView sivDeviceDid;

  @NonNull
  public final BLSingleItemView sivDeviceFirmware;

  @NonNull
  public final BLSingleItemView sivDeviceGateInfo;

  @NonNull
  public final BLSingleItemView sivDeviceGateMac;

  @NonNull
  public final BLSingleItemView sivDeviceGateStatus;

  @NonNull
  public final BLSingleItemView sivDeviceIp;

  @NonNull
  public final BLSingleItemView sivDeviceMac;

  @NonNull
  public final BLSingleItemView sivDevicePid;

  @NonNull
  public final BLSingleItemView sivDeviceSdk;

  @NonNull
  public final BLSingleItemView sivDeviceSoftwareUpgrade;

  @NonNull
  public final BLSingleItemView sivHw;

  @NonNull
  public final TextView titleDevInfo;

  @NonNull
  public final TextView titleGatewayInfo;

  @NonNull
  public final TextView tvAppinfoTips;

  @NonNull
  public final TextView tvDeviceInfoCopy;

  /**
   * Declared as plain View, so the layout may use any view class for v_authorization_code; bind
   * checks only that it exists.
   */
  @NonNull
  public final View vAuthorizationCode;

  /**
   * Called only from bind. The parameter order equals the field declaration order, which is also
   * the order in which bind looks the views up.
   */
  private ActivityDeviceInfomationBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout flDeviceInfoCopy, @NonNull LinearLayout llParentDevice,
      @NonNull BLSingleItemView sivAuthorizationCode,
      @NonNull BLSingleItemView sivDeviceAccessCloud,
      @NonNull BLSingleItemView sivDeviceDataCloud, @NonNull BLSingleItemView sivDeviceDid,
      @NonNull BLSingleItemView sivDeviceFirmware, @NonNull BLSingleItemView sivDeviceGateInfo,
      @NonNull BLSingleItemView sivDeviceGateMac, @NonNull BLSingleItemView sivDeviceGateStatus,
      @NonNull BLSingleItemView sivDeviceIp, @NonNull BLSingleItemView sivDeviceMac,
      @NonNull BLSingleItemView sivDevicePid, @NonNull BLSingleItemView sivDeviceSdk,
      @NonNull BLSingleItemView sivDeviceSoftwareUpgrade, @NonNull BLSingleItemView sivHw,
      @NonNull TextView titleDevInfo, @NonNull TextView titleGatewayInfo,
      @NonNull TextView tvAppinfoTips, @NonNull TextView tvDeviceInfoCopy,
      @NonNull View vAuthorizationCode) {
    this.rootView = rootView;
    this.flDeviceInfoCopy = flDeviceInfoCopy;
    this.llParentDevice = llParentDevice;
    this.sivAuthorizationCode = sivAuthorizationCode;
    this.sivDeviceAccessCloud = sivDeviceAccessCloud;
    this.sivDeviceDataCloud = sivDeviceDataCloud;
    this.sivDeviceDid = sivDeviceDid;
    this.sivDeviceFirmware = sivDeviceFirmware;
    this.sivDeviceGateInfo = sivDeviceGateInfo;
    this.sivDeviceGateMac = sivDeviceGateMac;
    this.sivDeviceGateStatus = sivDeviceGateStatus;
    this.sivDeviceIp = sivDeviceIp;
    this.sivDeviceMac = sivDeviceMac;
    this.sivDevicePid = sivDevicePid;
    this.sivDeviceSdk = sivDeviceSdk;
    this.sivDeviceSoftwareUpgrade = sivDeviceSoftwareUpgrade;
    this.sivHw = sivHw;
    this.titleDevInfo = titleDevInfo;
    this.titleGatewayInfo = titleGatewayInfo;
    this.tvAppinfoTips = tvAppinfoTips;
    this.tvDeviceInfoCopy = tvDeviceInfoCopy;
    this.vAuthorizationCode = vAuthorizationCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // None of the public fields refers to this root; each is a view found under it.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and parent, if given, only supplies layout params.
    // addView below attaches the root, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_device_infomation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfomationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each of the 21 steps sets id, looks the view up under rootView, and breaks on null. A view
    // with the right id but another class fails its cast with ClassCastException instead of
    // reaching the missing-view message.
    missingId: {
      id = R.id.fl_device_info_copy;
      FrameLayout flDeviceInfoCopy = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flDeviceInfoCopy == null) {
        break missingId;
      }

      // Cast to LinearLayout, so this id must sit on a LinearLayout or one of its subclasses in
      // the layout.
      id = R.id.ll_parent_device;
      LinearLayout llParentDevice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llParentDevice == null) {
        break missingId;
      }

      id = R.id.siv_authorization_code;
      BLSingleItemView sivAuthorizationCode =
          (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivAuthorizationCode == null) {
        break missingId;
      }

      // The cloud and gate items are looked up like the rest and none is optional, so removing any
      // of them from the layout makes bind throw.
      id = R.id.siv_device_access_cloud;
      BLSingleItemView sivDeviceAccessCloud =
          (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivDeviceAccessCloud == null) {
        break missingId;
      }

      id = R.id.siv_device_data_cloud;
      BLSingleItemView sivDeviceDataCloud =
          (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivDeviceDataCloud == null) {
        break missingId;
      }

      id = R.id.siv_device_did;
      BLSingleItemView sivDeviceDid = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivDeviceDid == null) {
        break missingId;
      }

      id = R.id.siv_device_firmware;
      BLSingleItemView sivDeviceFirmware =
          (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivDeviceFirmware == null) {
        break missingId;
      }

      id = R.id.siv_device_gate_info;
      BLSingleItemView sivDeviceGateInfo =
          (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivDeviceGateInfo == null) {
        break missingId;
      }

      id = R.id.siv_device_gate_mac;
      BLSingleItemView sivDeviceGateMac =
          (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivDeviceGateMac == null) {
        break missingId;
      }

      id = R.id.siv_device_gate_status;
      BLSingleItemView sivDeviceGateStatus =
          (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivDeviceGateStatus == null) {
        break missingId;
      }

      id = R.id.siv_device_ip;
      BLSingleItemView sivDeviceIp = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivDeviceIp == null) {
        break missingId;
      }

      id = R.id.siv_device_mac;
      BLSingleItemView sivDeviceMac = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivDeviceMac == null) {
        break missingId;
      }

      id = R.id.siv_device_pid;
      BLSingleItemView sivDevicePid = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivDevicePid == null) {
        break missingId;
      }

      id = R.id.siv_device_sdk;
      BLSingleItemView sivDeviceSdk = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivDeviceSdk == null) {
        break missingId;
      }

      id = R.id.siv_device_software_upgrade;
      BLSingleItemView sivDeviceSoftwareUpgrade =
          (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivDeviceSoftwareUpgrade == null) {
        break missingId;
      }

      id = R.id.siv_hw;
      BLSingleItemView sivHw = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivHw == null) {
        break missingId;
      }

      id = R.id.title_dev_info;
      TextView titleDevInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleDevInfo == null) {
        break missingId;
      }

      id = R.id.title_gateway_info;
      TextView titleGatewayInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleGatewayInfo == null) {
        break missingId;
      }

      id = R.id.tv_appinfo_tips;
      TextView tvAppinfoTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppinfoTips == null) {
        break missingId;
      }

      id = R.id.tv_device_info_copy;
      TextView tvDeviceInfoCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfoCopy == null) {
        break missingId;
      }

      // The only lookup without a cast, matching the plain View field.
      id = R.id.v_authorization_code;
      View vAuthorizationCode = ViewBindings.findChildViewById(rootView, id);
      if (vAuthorizationCode == null) {
        break missingId;
      }

      // Fourteen arguments share the BLSingleItemView type and four share TextView, so their order
      // must follow the constructor's parameters. A swap still compiles and binds a field to the
      // wrong view.
      return new ActivityDeviceInfomationBinding((ScrollView) rootView, flDeviceInfoCopy,
          llParentDevice, sivAuthorizationCode, sivDeviceAccessCloud, sivDeviceDataCloud,
          sivDeviceDid, sivDeviceFirmware, sivDeviceGateInfo, sivDeviceGateMac, sivDeviceGateStatus,
          sivDeviceIp, sivDeviceMac, sivDevicePid, sivDeviceSdk, sivDeviceSoftwareUpgrade, sivHw,
          titleDevInfo, titleGatewayInfo, tvAppinfoTips, tvDeviceInfoCopy, vAuthorizationCode);
    }
    // For example, if only siv_device_ip is absent, the ten lookups before it succeed and id is
    // left at siv_device_ip. The ten after it never run, and the message ends with siv_device_ip's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
