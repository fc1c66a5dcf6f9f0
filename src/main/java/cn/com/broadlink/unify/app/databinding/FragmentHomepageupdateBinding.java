/*
 * Declares the fields of the fragment_homepageupdate layout: four nested bindings (loading view,
 * main layout, no-content hint and top bar) next to a LinearLayout, a pull-to-refresh container
 * and an error TextView. The static factories inflate or bind that layout through ViewDataBinding
 * helpers, and a concrete subclass supplies every field through the constructor. The class
 * declares no variables of its own, so data reaches a nested section through its binding field,
 * for example fragmentHomeViewTopBar.setM to give the top bar its view model.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.uiwidget.pull.PtrClassicRefreshLayout;
import cn.com.broadlink.unify.app.R;

public abstract class FragmentHomepageupdateBinding extends ViewDataBinding {
  /**
   * Each included section is held as its own binding object rather than as a view, so its views
   * are reached through that binding's fields.
   */
  @NonNull
  public final FragmentHomeLoadingViewBinding fragmentHomeLoadingView;

  @NonNull
  public final FragmentHomeMainLayoutBinding fragmentHomeMainLayout;

  @NonNull
  public final FragmentHomeNoContentHintBinding fragmentHomeNoContentHint;

  @NonNull
  public final FragmentHomeViewTopBarBinding fragmentHomeViewTopBar;

  @NonNull
  public final LinearLayout llDeviceBody;

  @NonNull
  public final PtrClassicRefreshLayout pullRefreshView;

  @NonNull
  public final TextView tvErrorNetwork;

  /**
   * The nested bindings arrive already created. This constructor stores the seven references and
   * inflates nothing itself.
   */
  public FragmentHomepageupdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentHomeLoadingViewBinding fragmentHomeLoadingView,
      FragmentHomeMainLayoutBinding fragmentHomeMainLayout,
      FragmentHomeNoContentHintBinding fragmentHomeNoContentHint,
      FragmentHomeViewTopBarBinding fragmentHomeViewTopBar, LinearLayout llDeviceBody,
      PtrClassicRefreshLayout pullRefreshView, TextView tvErrorNetwork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentHomeLoadingView = fragmentHomeLoadingView;
    this.fragmentHomeMainLayout = fragmentHomeMainLayout;
    this.fragmentHomeNoContentHint = fragmentHomeNoContentHint;
    this.fragmentHomeViewTopBar = fragmentHomeViewTopBar;
    this.llDeviceBody = llDeviceBody;
    this.pullRefreshView = pullRefreshView;
    this.tvErrorNetwork = tvErrorNetwork;
  }

  @NonNull
  public static FragmentHomepageupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomepageupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root. With false, root only lends layout parameters
    // and may be null.
    return ViewDataBinding.<FragmentHomepageupdateBinding>inflateInternal(inflater, R.layout.fragment_homepageupdate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomepageupdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomepageupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached tree with no container layout parameters, so the caller must add
    // getRoot() to a parent.
    return ViewDataBinding.<FragmentHomepageupdateBinding>inflateInternal(inflater, R.layout.fragment_homepageupdate, null, false, component);
  }

  public static FragmentHomepageupdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomepageupdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_homepageupdate tree, because the layout id given
    // here decides which binding class is created.
    return (FragmentHomepageupdateBinding)bind(component, view, R.layout.fragment_homepageupdate);
  }
}
