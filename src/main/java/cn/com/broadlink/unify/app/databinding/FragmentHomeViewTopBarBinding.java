/*
 * Exposes the views of the fragment_home_view_top_bar layout as typed fields, plus one bindable
 * variable mM that holds a HomePageViewModel. The static factories inflate or bind that layout
 * through ViewDataBinding helpers. setM is abstract, and the concrete subclass shown in this
 * document stores the model, marks itself dirty and schedules a rebind. getM only returns the
 * stored reference, which is null until setM is first called.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.viewmodel.HomePageViewModel;

public abstract class FragmentHomeViewTopBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivHelp;

  @Bindable
  protected HomePageViewModel mM;

  @NonNull
  public final TextView tvFamilyName;

  /**
   * Takes the views already located by the subclass. Only clTop, ivAdd, ivEdit, ivHelp and
   * tvFamilyName are stored here, while mM stays null.
   */
  public FragmentHomeViewTopBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTop, ImageView ivAdd, ImageView ivEdit,
      ImageView ivHelp, TextView tvFamilyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.ivAdd = ivAdd;
    this.ivEdit = ivEdit;
    this.ivHelp = ivHelp;
    this.tvFamilyName = tvFamilyName;
  }

  @NonNull
  public static FragmentHomeViewTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeViewTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and may be null, and the
    // caller attaches getRoot() later.
    return ViewDataBinding.<FragmentHomeViewTopBarBinding>inflateInternal(inflater, R.layout.fragment_home_view_top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeViewTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeViewTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeViewTopBarBinding>inflateInternal(inflater, R.layout.fragment_home_view_top_bar, null, false, component);
  }

  public static FragmentHomeViewTopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeViewTopBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_home_view_top_bar, because the layout id passed here
    // selects the binding class.
    return (FragmentHomeViewTopBarBinding)bind(component, view, R.layout.fragment_home_view_top_bar);
  }

  /**
   * Null is allowed. The concrete implementation then finds no familyName LiveData and clears
   * tvFamilyName on the next pass if it showed any text.
   */
  public abstract void setM(@Nullable HomePageViewModel M);

  /**
   * Returns whatever was last passed to setM, without reading any view or LiveData.
   */
  @Nullable
  public HomePageViewModel getM() {
    return mM;
  }
}
