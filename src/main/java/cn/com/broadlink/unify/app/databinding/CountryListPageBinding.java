/*
 * Declares the typed binding for the country_list_page layout, which holds a search text view and
 * a FastSlideGroupListView. The class is abstract. Its inflate and bind methods return an instance
 * of the concrete subclass that ViewDataBinding chooses for the layout id. Every inflate overload
 * funnels into inflateInternal with the same layout id. The bind overloads cast the result of
 * ViewDataBinding's bind.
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

/**
 * Extends ViewDataBinding, so instances also carry the pending-binding state that the subclass
 * keeps.
 */
public abstract class CountryListPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView etSearchContent;

  @NonNull
  public final FastSlideGroupListView fastSlideListView;

  /**
   * Public so the concrete subclass can pass in the views it resolved. _localFieldCount is the
   * number of observed fields handed to ViewDataBinding.
   */
  public CountryListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etSearchContent, FastSlideGroupListView fastSlideListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchContent = etSearchContent;
    this.fastSlideListView = fastSlideListView;
  }

  @NonNull
  public static CountryListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload with a null component, so the layout has
    // no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static CountryListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies a null component. Only the deprecated overloads let a caller pass one.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static CountryListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the choice of concrete class both happen inside inflateInternal. When
    // attachToRoot is true, root must be a real parent.
    return ViewDataBinding.<CountryListPageBinding>inflateInternal(inflater, R.layout.country_list_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CountryListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with no parent and no attaching.
    return ViewDataBinding.<CountryListPageBinding>inflateInternal(inflater, R.layout.country_list_page, null, false, component);
  }

  public static CountryListPageBinding bind(@NonNull View view) {
    // Passes a null component to the deprecated overload.
    return bind(view, null);
  }

  @Deprecated
  public static CountryListPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from country_list_page, so ViewDataBinding's bind builds this
    // binding type for it.
    return (CountryListPageBinding)bind(component, view, R.layout.country_list_page);
  }
}
