/*
 * Provides typed fields for the three checkboxes and three text views in
 * activity_upload_config_log. The static inflate and bind overloads pass
 * R.layout.activity_upload_config_log and the default component into ViewDataBinding, which
 * creates the concrete subclass. That subclass finds each view and supplies it to the constructor,
 * which stores it in a final field.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;

/**
 * Base for activity_upload_config_log; ActivityUploadConfigLogBindingImpl fills the views from the inflated layout.
 */
public abstract class ActivityUploadConfigLogBinding extends ViewDataBinding {
  /**
   * The three CheckBox fields hold only the views. Nothing here reads or stores their checked
   * state, so callers must do that themselves.
   */
  @NonNull
  public final CheckBox checkAirOta;

  @NonNull
  public final CheckBox checkAnalyzeLog;

  @NonNull
  public final CheckBox checkOpenLog;

  @NonNull
  public final TextView tvAirOta;

  @NonNull
  public final TextView tvAnalyzeLog;

  @NonNull
  public final TextView tvOpenConfigLog;

  /**
   * Arguments arrive as three CheckBoxes followed by three TextViews. Neighbours of the same type
   * can be swapped without a compile error, so keep this order in step with the subclass.
   */
  public ActivityUploadConfigLogBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkAirOta, CheckBox checkAnalyzeLog, CheckBox checkOpenLog, TextView tvAirOta, TextView tvAnalyzeLog, TextView tvOpenConfigLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAirOta = checkAirOta;
    this.checkAnalyzeLog = checkAnalyzeLog;
    this.checkOpenLog = checkOpenLog;
    this.tvAirOta = tvAirOta;
    this.tvAnalyzeLog = tvAnalyzeLog;
    this.tvOpenConfigLog = tvOpenConfigLog;
  }

  @NonNull
  public static ActivityUploadConfigLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUploadConfigLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadConfigLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type, and the layout id selects which layout is
    // inflated and which binding class is built for it.
    return ViewDataBinding.<ActivityUploadConfigLogBinding>inflateInternal(inflater, R.layout.activity_upload_config_log, root, attachToRoot, component);
  }

  public static ActivityUploadConfigLogBinding bind(@NonNull View view) {
    // Delegates with the default component; only the deprecated two-argument form names the
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadConfigLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUploadConfigLogBinding) bind(component, view, R.layout.activity_upload_config_log);
  }
}
