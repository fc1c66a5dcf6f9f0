/*
 * Declares the data-binding base type for the activity_select_country layout, holding the search
 * text, the sliding grouped list and a top tip text. The class is abstract. Its inflate and bind
 * helpers route through ViewDataBinding, which creates the concrete instance, such as
 * ActivitySelectCountryBindingImpl. Those helpers also tag the root, so a later bind on the same
 * view can find the existing binding.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.uiwidget.fastslideview.FastSlideGroupListView;
import cn.com.broadlink.unify.app.R;

public abstract class ActivitySelectCountryBinding extends ViewDataBinding {
  @NonNull
  public final TextView etSearchContent;

  @NonNull
  public final FastSlideGroupListView fastSlideListView;

  @NonNull
  public final TextView tvTopTip;

  /**
   * Subclasses pass the already-resolved views. _localFieldCount is the number of observed fields,
   * and ActivitySelectCountryBindingImpl passes 0.
   */
  public ActivitySelectCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etSearchContent, FastSlideGroupListView fastSlideListView, TextView tvTopTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchContent = etSearchContent;
    this.fastSlideListView = fastSlideListView;
    this.tvTopTip = tvTopTip;
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // The null resolves to the overload taking an Object component, so this inflates without a
    // parent or a binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component, so the default binding component applies.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates the layout, optionally into root, and returns the
    // binding for it.
    return ViewDataBinding.<ActivitySelectCountryBinding>inflateInternal(inflater, R.layout.activity_select_country, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectCountryBinding>inflateInternal(inflater, R.layout.activity_select_country, null, false, component);
  }

  /**
   * The view must be the root of an activity_select_country tree; ViewDataBinding.bind checks the
   * layout id passed below.
   */
  public static ActivitySelectCountryBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivitySelectCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast because ViewDataBinding.bind returns its own base type.
    return (ActivitySelectCountryBinding)bind(component, view, R.layout.activity_select_country);
  }
}
