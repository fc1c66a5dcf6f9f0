/*
 * Abstract data-binding base for the reset-password screen, exposing the commit button, an
 * error-hint TextView and a BLInputTextView as final fields set once in the constructor. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the activity_account_reset_pwd
 * layout, and bind goes through ViewDataBinding.bind with the same layout. The library resolves
 * that layout ID to a concrete subclass, which finds the views and calls this constructor.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.R;

public abstract class ActivityAccountResetPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btCommit;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final BLInputTextView vAccountId;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the reset-password
   * subclass passes 0 because it observes none.
   */
  public ActivityAccountResetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCommit, TextView tvErrorHint, BLInputTextView vAccountId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCommit = btCommit;
    this.tvErrorHint = tvErrorHint;
    this.vAccountId = vAccountId;
  }

  @NonNull
  public static ActivityAccountResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With two arguments this resolves to the deprecated (inflater, component) overload, so the
    // layout is inflated with no parent, left unattached, and given a null binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityAccountResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with a null component, keeping one code path for
    // inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID passed here is what makes the library pick the matching binding class; the
    // result is typed as this abstract class.
    return ViewDataBinding.<ActivityAccountResetPwdBinding>inflateInternal(inflater, R.layout.activity_account_reset_pwd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountResetPwdBinding>inflateInternal(inflater, R.layout.activity_account_reset_pwd, null, false, component);
  }

  public static ActivityAccountResetPwdBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityAccountResetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view: the layout ID tells the library which binding class to
    // build, and the result is cast to this type.
    return (ActivityAccountResetPwdBinding)bind(component, view, R.layout.activity_account_reset_pwd);
  }
}
