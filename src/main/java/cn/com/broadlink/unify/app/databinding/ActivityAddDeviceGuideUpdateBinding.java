/*
 * Gives typed access to the views of the activity_add_device_guide_update layout through Android
 * data binding. The static inflate and bind methods pass the layout id to ViewDataBinding, which
 * creates the concrete subclass. That subclass's constructor assigns each field once from the
 * matching view. The fields are final, so a binding stays tied to the one view tree it was made
 * for.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;

/**
 * Base for activity_add_device_guide_update; ActivityAddDeviceGuideUpdateBindingImpl fills the views from the inflated layout.
 */
public abstract class ActivityAddDeviceGuideUpdateBinding extends ViewDataBinding {
  /**
   * Each field is non-null and points at the view with the matching id. For example, btnNext is
   * the view with id btn_next, taken from slot 1 of the Impl's bindings array.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final FrameLayout contentWebLayout;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView ivH5Loading;

  @NonNull
  public final LinearLayout llSearchBlue;

  @NonNull
  public final TextView tvSearchBlue;

  @NonNull
  public final TextView txtCheck;

  /**
   * The view arguments must come in the order of the Impl's bindings slots, 1 to 8.
   * _localFieldCount is the number of observed fields, and the Impl passes 0.
   */
  public ActivityAddDeviceGuideUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext, LinearLayout checkLayout, FrameLayout contentWebLayout, ImageView imgCheck, ImageView ivH5Loading, LinearLayout llSearchBlue, TextView tvSearchBlue, TextView txtCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.checkLayout = checkLayout;
    this.contentWebLayout = contentWebLayout;
    this.imgCheck = imgCheck;
    this.ivH5Loading = ivH5Loading;
    this.llSearchBlue = llSearchBlue;
    this.tvSearchBlue = tvSearchBlue;
    this.txtCheck = txtCheck;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityAddDeviceGuideUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root. With root null the flag has no
   * effect.
   */
  @NonNull
  public static ActivityAddDeviceGuideUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes a custom binding component. The two shorter overloads pass
   * DataBindingUtil's default component into it.
   */
  @NonNull
  @Deprecated
  public static ActivityAddDeviceGuideUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDeviceGuideUpdateBinding>inflateInternal(inflater, R.layout.activity_add_device_guide_update, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout. The layout id is passed so that the
   * matching binding class is chosen.
   */
  public static ActivityAddDeviceGuideUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceGuideUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddDeviceGuideUpdateBinding) bind(component, view, R.layout.activity_add_device_guide_update);
  }
}
