/*
 * Exposes the views of the fragment_home_no_content_hint layout as final typed fields: a weather
 * container, two LinearLayouts, an add row and several text views. Static factories either inflate
 * that layout or bind an already inflated tree, and each passes
 * R.layout.fragment_home_no_content_hint to a ViewDataBinding helper that builds the concrete
 * binding. The constructor stores each view once. There are no bindable variables, so text and
 * visibility must be set directly on these fields.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;

public abstract class FragmentHomeNoContentHintBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNoContentWeatherBody;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final LinearLayout llVirtual;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvVirtualMsg;

  @NonNull
  public final TextView tvVirtualTitle;

  /**
   * Receives every view already located by the subclass. The parameter order matches field
   * declaration order, but it still has to match the slot casts in the concrete constructor.
   */
  public FragmentHomeNoContentHintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flNoContentWeatherBody, ImageView iv1,
      LinearLayout llNoContent, LinearLayout llVirtual, RelativeLayout rlAdd, TextView tvAdd,
      TextView tvEmpty, TextView tvVirtualMsg, TextView tvVirtualTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNoContentWeatherBody = flNoContentWeatherBody;
    this.iv1 = iv1;
    this.llNoContent = llNoContent;
    this.llVirtual = llVirtual;
    this.rlAdd = rlAdd;
    this.tvAdd = tvAdd;
    this.tvEmpty = tvEmpty;
    this.tvVirtualMsg = tvVirtualMsg;
    this.tvVirtualTitle = tvVirtualTitle;
  }

  @NonNull
  public static FragmentHomeNoContentHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is what the four-argument overload receives
    // when no custom component is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNoContentHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<FragmentHomeNoContentHintBinding>inflateInternal(inflater, R.layout.fragment_home_no_content_hint, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeNoContentHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNoContentHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached tree with no container layout parameters, so the caller has to attach
    // getRoot() itself.
    return ViewDataBinding.<FragmentHomeNoContentHintBinding>inflateInternal(inflater, R.layout.fragment_home_no_content_hint, null, false, component);
  }

  public static FragmentHomeNoContentHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeNoContentHintBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of a fragment_home_no_content_hint tree, because the layout id
    // given here picks the binding class to instantiate.
    return (FragmentHomeNoContentHintBinding)bind(component, view, R.layout.fragment_home_no_content_hint);
  }
}
