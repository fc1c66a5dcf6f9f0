/*
 * Abstract data-binding base for the verify-password screen, exposing a top TextView, a
 * BLInputTextView password input, an error-hint TextView and a commit button as final fields. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with activity_account_verify_pwd, and
 * bind calls ViewDataBinding.bind with that ID. The library uses the ID to build the concrete
 * subclass, which finds the views and calls this constructor.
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

public abstract class ActivityAccountVerifyPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btCommit;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final BLInputTextView vAccountPwd;

  /**
   * Views arrive in alphabetical field order, and the subclass must match that order when passing
   * them.
   */
  public ActivityAccountVerifyPwdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btCommit, TextView tvErrorHint, TextView tvTop,
      BLInputTextView vAccountPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCommit = btCommit;
    this.tvErrorHint = tvErrorHint;
    this.tvTop = tvTop;
    this.vAccountPwd = vAccountPwd;
  }

  @NonNull
  public static ActivityAccountVerifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Two arguments resolve to the deprecated (inflater, component) form, so the layout is
    // inflated unattached with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityAccountVerifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component on to the four-argument form, keeping one inflation path.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountVerifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is what the library uses to pick the binding class; the result is typed as
    // this abstract class.
    return ViewDataBinding.<ActivityAccountVerifyPwdBinding>inflateInternal(inflater, R.layout.activity_account_verify_pwd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountVerifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflating with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityAccountVerifyPwdBinding>inflateInternal(inflater, R.layout.activity_account_verify_pwd, null, false, component);
  }

  public static ActivityAccountVerifyPwdBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityAccountVerifyPwdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from activity_account_verify_pwd, using the layout ID to
    // select the binding class.
    return (ActivityAccountVerifyPwdBinding)bind(component, view, R.layout.activity_account_verify_pwd);
  }
}
