/*
 * Declares the typed fields and factory methods for the bound-account verify layout on top of the
 * data-binding base class. Concrete behaviour lives in a subclass that finds the four views and
 * passes them to the constructor. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and every bind overload ends in ViewDataBinding.bind, so any layout lookup
 * goes through these two paths.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.ui.widget.BLInputCountdownView;

public abstract class ActivityAccountBoundAccountVerifyBinding extends ViewDataBinding {
  @NonNull
  public final Button btCommit;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTelNumber;

  @NonNull
  public final BLInputCountdownView vVerifyCode;

  /**
   * Receives views already located by the subclass. _localFieldCount tells the base class how many
   * observable fields this binding tracks.
   */
  public ActivityAccountBoundAccountVerifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btCommit, TextView tvError, TextView tvTelNumber,
      BLInputCountdownView vVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCommit = btCommit;
    this.tvError = tvError;
    this.tvTelNumber = tvTelNumber;
    this.vVerifyCode = vVerifyCode;
  }

  @NonNull
  public static ActivityAccountBoundAccountVerifyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Routes through the deprecated two-argument overload with a null component, which inflates
    // with no parent and no attaching.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityAccountBoundAccountVerifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component, so the default binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBoundAccountVerifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast assumes inflateInternal returns the binding class registered for this layout id.
    return (ActivityAccountBoundAccountVerifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_bound_account_verify, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBoundAccountVerifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityAccountBoundAccountVerifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_bound_account_verify, null, false, component);
  }

  public static ActivityAccountBoundAccountVerifyBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityAccountBoundAccountVerifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout. The result is cast to this type on the assumption
    // that the layout id maps to this binding class.
    return (ActivityAccountBoundAccountVerifyBinding)bind(component, view, R.layout.activity_account_bound_account_verify);
  }
}
