/*
 * Gives typed access to the three text views of the activity_firmwarelatest layout. Callers can
 * inflate the layout through the static inflate methods or attach to a root that is already
 * inflated with bind. Both routes end in ViewDataBinding, which builds the concrete subclass and
 * passes the views it finds into the constructor here.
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
 * Base for activity_firmwarelatest; ActivityFirmwarelatestBindingImpl fills the views from the inflated layout.
 */
public abstract class ActivityFirmwarelatestBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned; the non-null mark holds only while the
   * layout keeps a view with this id.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDeviceVersion;

  @NonNull
  public final TextView tvUpdateContent;

  /**
   * Stores the views the subclass located. The three trailing parameters must stay in the same
   * order as the subclass's super call.
   */
  public ActivityFirmwarelatestBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView tvDeviceVersion, TextView tvUpdateContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvDeviceVersion = tvDeviceVersion;
    this.tvUpdateContent = tvUpdateContent;
  }

  @NonNull
  public static ActivityFirmwarelatestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFirmwarelatestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirmwarelatestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFirmwarelatestBinding>inflateInternal(inflater, R.layout.activity_firmwarelatest, root, attachToRoot, component);
  }

  public static ActivityFirmwarelatestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirmwarelatestBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the binding lookup build the type registered for
    // activity_firmwarelatest, which is why the result can be cast to this class.
    return (ActivityFirmwarelatestBinding) bind(component, view, R.layout.activity_firmwarelatest);
  }
}
