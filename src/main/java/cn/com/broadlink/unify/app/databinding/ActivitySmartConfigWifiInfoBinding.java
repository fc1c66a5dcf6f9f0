/*
 * Binds the activity_smart_config_wifi_info layout to typed view fields, using the data binding
 * base class ViewDataBinding rather than a plain holder. inflate creates the layout and passes its
 * root to bind, which looks up each required child by id in order. The first missing child is
 * reported through a NullPointerException; otherwise bind builds the binding. The constructor
 * hands the root to the base class and tags it with this binding. The overrides declare no
 * variables and no observed fields, so the class never runs any binding expressions and only
 * exposes its twelve views.
 */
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
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.R;

public final class ActivitySmartConfigWifiInfoBinding extends ViewDataBinding {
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
    // Passes no binding component, the root view, and zero observed local fields, which matches
    // the onFieldChange override that never reports a change.
    super((Object) null, rootView, 0);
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
    // Tags the root with this binding after the fields are set, so the binding can be retrieved
    // from the view later through the data binding library.
    setRootTag(rootView);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartConfigWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartConfigWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment is done separately below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_smart_config_wifi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartConfigWifiInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_next);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_save;
      CheckBox cbSave = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.cb_save);
      if (cbSave == null) {
        break missingId;
      }

      id = R.id.change_wifi;
      ImageView changeWifi = (ImageView) ViewBindings.findChildViewById(rootView, R.id.change_wifi);
      if (changeWifi == null) {
        break missingId;
      }

      id = R.id.input_password;
      // bind casts the view found under input_password to BLInputTextView, so the layout must
      // declare that class or a subclass there, or a ClassCastException is thrown.
      BLInputTextView inputPassword = (BLInputTextView) ViewBindings.findChildViewById(rootView, R.id.input_password);
      if (inputPassword == null) {
        break missingId;
      }

      // llContent is not looked up because the layout's root is this view. The cast leaves id
      // untouched, and a root of another type throws ClassCastException here, before any later
      // lookup.
      LinearLayout llContent = (LinearLayout) rootView;

      // If input_password was found but pass_layout is missing, id is R.id.pass_layout when the
      // block breaks, so the message names pass_layout.
      id = R.id.pass_layout;
      LinearLayout passLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.pass_layout);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.ssid_text;
      EditText ssidText = (EditText) ViewBindings.findChildViewById(rootView, R.id.ssid_text);
      if (ssidText == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_error);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_save_password;
      TextView tvSavePassword = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_save_password);
      if (tvSavePassword == null) {
        break missingId;
      }

      id = R.id.tv_wifi_info_desc;
      TextView tvWifiInfoDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_wifi_info_desc);
      if (tvWifiInfoDesc == null) {
        break missingId;
      }

      id = R.id.tv_wifi_info_title;
      TextView tvWifiInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_wifi_info_title);
      if (tvWifiInfoTitle == null) {
        break missingId;
      }

      id = R.id.wifi_list;
      ListView wifiList = (ListView) ViewBindings.findChildViewById(rootView, R.id.wifi_list);
      if (wifiList == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; llContent and the first argument are the
      // same view.
      return new ActivitySmartConfigWifiInfoBinding((LinearLayout) rootView, btnNext, cbSave,
          changeWifi, inputPassword, llContent, passLayout, ssidText, tvError, tvSavePassword,
          tvWifiInfoDesc, tvWifiInfoTitle, wifiList);
    }
    // id names the last lookup that was started, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
