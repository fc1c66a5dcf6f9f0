/*
 * Gives typed access to the five text views of the activity_ap_connect_wifi layout through Android
 * data binding. The inflate and bind methods hand this layout id to ViewDataBinding, which builds
 * the concrete subclass. That subclass's constructor assigns each final field once from the
 * inflated tree.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;

/**
 * Base for activity_ap_connect_wifi; ActivityApConnectWifiBindingImpl fills the views from the inflated layout.
 */
public abstract class ActivityApConnectWifiBinding extends ViewDataBinding {
  /**
   * Non-null by contract: each field is the view whose id maps to its slot in the Impl; for
   * example, tvGoSetting is tv_go_setting in slot 1.
   */
  @NonNull
  public final TextView tvGoSetting;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHintTitle;

  @NonNull
  public final TextView tvWifiHelpLink;

  /**
   * The five TextView arguments follow slots 1 to 5 of the Impl's bindings array. The Impl passes
   * _localFieldCount as 0 because nothing is observed.
   */
  public ActivityApConnectWifiBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvGoSetting, TextView tvHint1, TextView tvHint2, TextView tvHintTitle, TextView tvWifiHelpLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGoSetting = tvGoSetting;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHintTitle = tvHintTitle;
    this.tvWifiHelpLink = tvWifiHelpLink;
  }

  /**
   * Inflates without a parent, so the root has no layout params from a container.
   */
  @NonNull
  public static ActivityApConnectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityApConnectWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking a custom component. The other inflate overloads pass
   * DataBindingUtil's default component here.
   */
  @NonNull
  @Deprecated
  public static ActivityApConnectWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApConnectWifiBinding>inflateInternal(inflater, R.layout.activity_ap_connect_wifi, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from activity_ap_connect_wifi. The layout id passed along
   * selects this binding class.
   */
  public static ActivityApConnectWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApConnectWifiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityApConnectWifiBinding) bind(component, view, R.layout.activity_ap_connect_wifi);
  }
}
