package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.R;

import util.CrcUtils;

/**
 * Holds the views of activity_smart_config_wifi_info. The root is a LinearLayout that is also
 * exposed as llContent, and every field is set once and never null.
 */
public final class ActivitySmartConfigWifiInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final CheckBox cbSave;

  @NonNull
  public final ImageView changeWifi;

  @NonNull
  public final BLInputTextView inputPassword;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout passLayout;

  @NonNull
  public final EditText ssidText;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSavePassword;

  @NonNull
  public final TextView tvWifiInfoDesc;

  @NonNull
  public final TextView tvWifiInfoTitle;

  @NonNull
  public final ListView wifiList;

  private ActivitySmartConfigWifiInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNext, @NonNull CheckBox cbSave, @NonNull ImageView changeWifi,
      @NonNull BLInputTextView inputPassword, @NonNull LinearLayout llContent,
      @NonNull LinearLayout passLayout, @NonNull EditText ssidText, @NonNull TextView tvError,
      @NonNull TextView tvSavePassword, @NonNull TextView tvWifiInfoDesc,
      @NonNull TextView tvWifiInfoTitle, @NonNull ListView wifiList) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbSave = cbSave;
    this.changeWifi = changeWifi;
    this.inputPassword = inputPassword;
    this.llContent = llContent;
    this.passLayout = passLayout;
    this.ssidText = ssidText;
    this.tvError = tvError;
    this.tvSavePassword = tvSavePassword;
    this.tvWifiInfoDesc = tvWifiInfoDesc;
    this.tvWifiInfoTitle = tvWifiInfoTitle;
    this.wifiList = wifiList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartConfigWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartConfigWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens below, so bind works on the
    // inflated root itself.
    View root = inflater.inflate(R.layout.activity_smart_config_wifi_info, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartConfigWifiInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported by resource name.
    int id;
    // Lookups follow field order. The first null result leaves the block with id still set to that
    // view's id, and later views are not searched.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = (TextView) CrcUtils.findChildView(R.id.btn_next, rootView);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_save;
      CheckBox cbSave = (CheckBox) CrcUtils.findChildView(R.id.cb_save, rootView);
      if (cbSave == null) {
        break missingId;
      }

      id = R.id.change_wifi;
      ImageView changeWifi = (ImageView) CrcUtils.findChildView(R.id.change_wifi, rootView);
      if (changeWifi == null) {
        break missingId;
      }

      id = R.id.input_password;
      BLInputTextView inputPassword = (BLInputTextView) CrcUtils.findChildView(R.id.input_password, rootView);
      if (inputPassword == null) {
        break missingId;
      }

      // llContent is the root itself, not a child lookup, so it sets no id and cannot be reported
      // missing. This cast runs before pass_layout and the later views are searched. A root of
      // another type therefore fails with ClassCastException before any of those can be reported
      // missing.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.pass_layout;
      LinearLayout passLayout = (LinearLayout) CrcUtils.findChildView(R.id.pass_layout, rootView);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.ssid_text;
      EditText ssidText = (EditText) CrcUtils.findChildView(R.id.ssid_text, rootView);
      if (ssidText == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView) CrcUtils.findChildView(R.id.tv_error, rootView);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_save_password;
      TextView tvSavePassword = (TextView) CrcUtils.findChildView(R.id.tv_save_password, rootView);
      if (tvSavePassword == null) {
        break missingId;
      }

      id = R.id.tv_wifi_info_desc;
      TextView tvWifiInfoDesc = (TextView) CrcUtils.findChildView(R.id.tv_wifi_info_desc, rootView);
      if (tvWifiInfoDesc == null) {
        break missingId;
      }

      id = R.id.tv_wifi_info_title;
      TextView tvWifiInfoTitle = (TextView) CrcUtils.findChildView(R.id.tv_wifi_info_title, rootView);
      if (tvWifiInfoTitle == null) {
        break missingId;
      }

      id = R.id.wifi_list;
      ListView wifiList = (ListView) CrcUtils.findChildView(R.id.wifi_list, rootView);
      if (wifiList == null) {
        break missingId;
      }

      // rootView and llContent are the same object, so getRoot() and llContent return the same
      // view.
      return new ActivitySmartConfigWifiInfoBinding((LinearLayout) rootView, btnNext, cbSave,
          changeWifi, inputPassword, llContent, passLayout, ssidText, tvError, tvSavePassword,
          tvWifiInfoDesc, tvWifiInfoTitle, wifiList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
