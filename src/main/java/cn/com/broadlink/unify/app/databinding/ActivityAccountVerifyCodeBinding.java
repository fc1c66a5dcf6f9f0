/*
 * Abstract data-binding base for the verification-code screen. It exposes seven views as final
 * fields: the phone-number TextView, the BLInputCountdownView code input with its error TextView,
 * the BLInputTextView password input with its hint and error TextViews, and the commit button. The
 * inflate overloads all reach ViewDataBinding.inflateInternal with activity_account_verify_code,
 * and bind reaches ViewDataBinding.bind with that ID. The library maps that ID to the concrete
 * subclass that finds the views and calls this constructor.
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
import cn.com.broadlink.unify.app.account.ui.widget.BLInputCountdownView;

public abstract class ActivityAccountVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btCommit;

  @NonNull
  public final TextView tvErrorPassword;

  @NonNull
  public final TextView tvErrorVerificationCode;

  @NonNull
  public final TextView tvNewPasswordHint;

  @NonNull
  public final TextView tvTelNumber;

  @NonNull
  public final BLInputTextView vAccountPwd;

  @NonNull
  public final BLInputCountdownView vVerifyCode;

  /**
   * Views are taken in alphabetical order of field name, so the subclass passes them in that order
   * rather than in the layout's order.
   */
  public ActivityAccountVerifyCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btCommit, TextView tvErrorPassword,
      TextView tvErrorVerificationCode, TextView tvNewPasswordHint, TextView tvTelNumber,
      BLInputTextView vAccountPwd, BLInputCountdownView vVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCommit = btCommit;
    this.tvErrorPassword = tvErrorPassword;
    this.tvErrorVerificationCode = tvErrorVerificationCode;
    this.tvNewPasswordHint = tvNewPasswordHint;
    this.tvTelNumber = tvTelNumber;
    this.vAccountPwd = vAccountPwd;
    this.vVerifyCode = vVerifyCode;
  }

  @NonNull
  public static ActivityAccountVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Two arguments select the deprecated (inflater, component) overload, giving an unattached
    // layout with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityAccountVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component, so the three-argument and four-argument paths share one
    // implementation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID determines which binding class the library instantiates; the result is
    // returned as this abstract type.
    return ViewDataBinding.<ActivityAccountVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_account_verify_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; adding the root to a hierarchy is left to the
    // caller.
    return ViewDataBinding.<ActivityAccountVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_account_verify_code, null, false, component);
  }

  public static ActivityAccountVerifyCodeBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityAccountVerifyCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from activity_account_verify_code: the layout ID picks the
    // binding class, and the result is cast to this type.
    return (ActivityAccountVerifyCodeBinding)bind(component, view, R.layout.activity_account_verify_code);
  }
}
