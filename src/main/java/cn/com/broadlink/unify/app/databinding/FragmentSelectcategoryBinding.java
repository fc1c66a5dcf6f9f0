/*
 * Declares the data-binding type for the category selection layout, which exposes a single
 * RecyclerView. The static inflate and bind methods either hand off to an overload with the
 * default binding component or ask the ViewDataBinding base to build the binding for the layout
 * resource, and the result is then cast to this type. The concrete subclass supplies the slot
 * mapping and the rebind logic.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.unify.app.R;

public abstract class FragmentSelectcategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCategory;

  /**
   * _localFieldCount goes to the base, where it sizes the observed-field tracking; the concrete
   * subclass passes 0.
   */
  public FragmentSelectcategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCategory = rvCategory;
  }

  @NonNull
  public static FragmentSelectcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component registered with DataBindingUtil, which may be null, as the binding
    // component.
    return FragmentSelectcategoryBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument overload, with the default component filled in.
    return FragmentSelectcategoryBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout under the given parent and returns the binding built for
    // it; the cast fits this type.
    return (FragmentSelectcategoryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_selectcategory, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentSelectcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, using the given component.
    return (FragmentSelectcategoryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_selectcategory, null, false, bindingComponent);
  }

  public static FragmentSelectcategoryBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component.
    return FragmentSelectcategoryBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectcategoryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind builds the binding for view against this layout id and returns it as
    // ViewDataBinding; the cast narrows it to this type.
    return (FragmentSelectcategoryBinding)bind(bindingComponent, view, R.layout.fragment_selectcategory);
  }
}
