/*
 * Base binding for the home loading view layout, holding its five named views: a LinearLayout, a
 * ProgressBar, a RelativeLayout and two TextViews. Static inflate and bind methods return it. The
 * ones without a component pass DataBindingUtil.getDefaultComponent() and end in inflateInternal
 * or bind with R.layout.fragment_home_loading_view. The view fields are final, so the same
 * instances stay valid for as long as the binding is held.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;

/**
 * Base for fragment_home_loading_view; FragmentHomeLoadingViewBindingImpl fills the views from the inflated layout.
 */
public abstract class FragmentHomeLoadingViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorDataLayout;

  @NonNull
  public final ProgressBar pgLoading;

  @NonNull
  public final RelativeLayout rlLoadingLayout;

  @NonNull
  public final TextView tvErrorDataTip;

  @NonNull
  public final TextView tvRestartReq;

  /**
   * Every view arrives already found by the Impl, which reads them from slots 1 to 5 in the order
   * of these parameters. The base neither looks them up nor checks them for null.
   */
  public FragmentHomeLoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout errorDataLayout, ProgressBar pgLoading, RelativeLayout rlLoadingLayout, TextView tvErrorDataTip, TextView tvRestartReq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorDataLayout = errorDataLayout;
    this.pgLoading = pgLoading;
    this.rlLoadingLayout = rlLoadingLayout;
    this.tvErrorDataTip = tvErrorDataTip;
    this.tvRestartReq = tvRestartReq;
  }

  @NonNull
  public static FragmentHomeLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The returned binding already owns the inflated root, which is available through getRoot().
    return ViewDataBinding.<FragmentHomeLoadingViewBinding>inflateInternal(inflater, R.layout.fragment_home_loading_view, root, attachToRoot, component);
  }

  /**
   * This is the counterpart of inflate for a view tree that already exists; no views are created.
   */
  public static FragmentHomeLoadingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeLoadingViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeLoadingViewBinding) bind(component, view, R.layout.fragment_home_loading_view);
  }
}
