/*
 * Declares the binding type for the firmware-update layout. It exposes a ProgressBar and three
 * ViewStubProxy handles for the default, loading and success stubs. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the activity_firmware_update layout. Every bind overload
 * ends in ViewDataBinding.bind, and the result is cast to this type.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class ActivityFirmwareUpdateBinding extends ViewDataBinding {
  public final ViewStubProxy stubDefault;

  public final ViewStubProxy stubLoading;

  public final ViewStubProxy stubSuccess;

  public final android.widget.ProgressBar pgLoading;

  /**
   * pgLoading comes first in the parameters even though it is declared last among the fields.
   * Callers must pass the progress bar before the three stubs.
   */
  public ActivityFirmwareUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ProgressBar pgLoading
      , ViewStubProxy stubDefault
      , ViewStubProxy stubLoading
      , ViewStubProxy stubSuccess
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stubDefault = stubDefault;
    this.stubLoading = stubLoading;
    this.stubSuccess = stubSuccess;
    this.pgLoading = pgLoading;
  }
  public static ActivityFirmwareUpdateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes a null component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }
  @Deprecated
  public static ActivityFirmwareUpdateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityFirmwareUpdateBinding) ViewDataBinding.inflateInternal(inflater, cn.com.broadlink.unify.app.R.layout.activity_firmware_update, root, attachToRoot, component);
  }
  public static ActivityFirmwareUpdateBinding inflate(LayoutInflater inflater) {
    // The null here selects the two-argument Object overload, so the layout is inflated with no
    // parent and is not attached.
    return inflate(inflater, null);
  }
    /**
    * This method receives DataBindingComponent instance as type Object and is used by the
    * DataBinderMapper to avoid compile dependency on DataBindingComponent.
    */
  @Deprecated
  public static ActivityFirmwareUpdateBinding inflate(LayoutInflater inflater, Object component) {
    return (ActivityFirmwareUpdateBinding) ViewDataBinding.inflateInternal(inflater, cn.com.broadlink.unify.app.R.layout.activity_firmware_update, null, false, component);
  }
  public static ActivityFirmwareUpdateBinding bind(View view) {
    // Passes a null component on to the two-argument bind.
    return bind(view, null);
  }
  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinderMapper to avoid compile dependency on DataBindingComponent.
   */
  @Deprecated
  public static ActivityFirmwareUpdateBinding bind(View view, Object component) {
    return (ActivityFirmwareUpdateBinding) ViewDataBinding.bind(component, view, cn.com.broadlink.unify.app.R.layout.activity_firmware_update);
  }
}
