/*
 * Holds typed references to the search field, two lists and three text views of
 * activity_simple_user_list. Code gets an instance by inflating the layout through inflate or by
 * calling bind on a root that is already inflated. The base ViewDataBinding then creates the
 * concrete subclass, which finds the views and passes them to the constructor.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.unify.app.R;

/**
 * Base for activity_simple_user_list; ActivitySimpleUserListBindingImpl fills the views from the inflated layout.
 */
public abstract class ActivitySimpleUserListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * Each of the two RecyclerView fields needs its own adapter and layout manager from the caller,
   * because nothing here configures either list.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvHint;

  /**
   * Keep this parameter order in step with the subclass's super call. Both lists share the
   * RecyclerView type and three fields share TextView, so a swap would still compile but wire the
   * wrong views.
   */
  public ActivitySimpleUserListBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, RecyclerView rvHistory, RecyclerView rvUserList, TextView tvClear, TextView tvEmptyView, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvHistory = rvHistory;
    this.rvUserList = rvUserList;
    this.tvClear = tvClear;
    this.tvEmptyView = tvEmptyView;
    this.tvHint = tvHint;
  }

  @NonNull
  public static ActivitySimpleUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySimpleUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a root lets the inflater take layout params from that container, and attachToRoot
    // decides whether the inflated layout is also added to it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySimpleUserListBinding>inflateInternal(inflater, R.layout.activity_simple_user_list, root, attachToRoot, component);
  }

  public static ActivitySimpleUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimpleUserListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySimpleUserListBinding) bind(component, view, R.layout.activity_simple_user_list);
  }
}
