/*
 * Exposes the four named views of the blue-scan fragment layout as final fields, along with the
 * static factories that produce the binding. The inflate and bind overloads without a component
 * add DataBindingUtil.getDefaultComponent() and converge on the deprecated forms. Those forms name
 * R.layout.fragment_blue_scan, so the library builds the matching implementation. The fields are
 * assigned once in the constructor, so a holder can keep them for the binding's lifetime.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;

/**
 * Base for fragment_blue_scan; FragmentBlueScanBindingImpl fills the views from the inflated layout.
 */
public abstract class FragmentBlueScanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clScan;

  @NonNull
  public final ImageView ivRadar;

  @NonNull
  public final TextView tvHintText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in the order the Impl constructor casts them from slots 1 to 4: clScan,
   * ivRadar, tvHintText, tvTitle. Changing this order means changing those casts too.
   */
  public FragmentBlueScanBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clScan, ImageView ivRadar, TextView tvHintText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clScan = clScan;
    this.ivRadar = ivRadar;
    this.tvHintText = tvHintText;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentBlueScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBlueScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlueScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBlueScanBinding>inflateInternal(inflater, R.layout.fragment_blue_scan, root, attachToRoot, component);
  }

  public static FragmentBlueScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlueScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the library builds for the given view.
    return (FragmentBlueScanBinding) bind(component, view, R.layout.fragment_blue_scan);
  }
}
