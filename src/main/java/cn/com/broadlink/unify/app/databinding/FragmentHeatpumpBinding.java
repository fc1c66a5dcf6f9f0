/*
 * Typed handle on the heat-pump fragment layout, whose only named view is the RecyclerView rvData.
 * Callers get an instance through inflate, which creates the views from
 * R.layout.fragment_heatpump, or through bind on a view already inflated from that layout. The
 * short overloads add DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.unify.app.R;

/**
 * Base for fragment_heatpump; FragmentHeatpumpBindingImpl fills the views from the inflated layout.
 */
public abstract class FragmentHeatpumpBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvData;

  public FragmentHeatpumpBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvData = rvData;
  }

  @NonNull
  public static FragmentHeatpumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHeatpumpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the new view tree is added to root. With false, root is used only
    // for layout parameters, and only when it is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeatpumpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHeatpumpBinding>inflateInternal(inflater, R.layout.fragment_heatpump, root, attachToRoot, component);
  }

  public static FragmentHeatpumpBinding bind(@NonNull View view) {
    // Use this when the layout has been inflated elsewhere and only the binding is needed; nothing
    // new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHeatpumpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHeatpumpBinding) bind(component, view, R.layout.fragment_heatpump);
  }
}
