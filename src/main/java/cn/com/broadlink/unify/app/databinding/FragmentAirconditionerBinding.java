/*
 * Gives typed access to the one RecyclerView of the air-conditioner fragment layout, and static
 * ways to get a binding for it. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and end at the four-argument form, which inflates
 * R.layout.fragment_airconditioner through inflateInternal. The bind overloads take the same route
 * for a view tree that already exists.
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
 * Base for fragment_airconditioner; FragmentAirconditionerBindingImpl fills the views from the inflated layout.
 */
public abstract class FragmentAirconditionerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvData;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the Impl passes
   * 0. rvData is assigned once here and never changes.
   */
  public FragmentAirconditionerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvData = rvData;
  }

  @NonNull
  public static FragmentAirconditionerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root view comes back unattached, and the
    // caller adds it to a container itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAirconditionerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAirconditionerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAirconditionerBinding>inflateInternal(inflater, R.layout.fragment_airconditioner, root, attachToRoot, component);
  }

  public static FragmentAirconditionerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAirconditionerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAirconditionerBinding) bind(component, view, R.layout.fragment_airconditioner);
  }
}
