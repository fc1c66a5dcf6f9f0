/*
 * Declares the typed binding for the fragment_account_email_sign_up layout, exposing a commit
 * button, an email error text and an email input widget. Each inflate overload funnels into
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload funnels into
 * ViewDataBinding.bind. The data binding library then picks the concrete subclass that fills these
 * fields. Callers only see this abstract type.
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

import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.R;

public abstract class FragmentAccountEmailSignUpBinding extends ViewDataBinding {
  @NonNull
  public final Button btCommit;

  @NonNull
  public final TextView tvErrorEamil;

  @NonNull
  public final BLInputTextView vEmail;

  /**
   * The view references arrive already resolved from the subclass; _localFieldCount tells the base
   * class how many observable fields it tracks.
   */
  public FragmentAccountEmailSignUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btCommit, TextView tvErrorEamil, BLInputTextView vEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCommit = btCommit;
    this.tvErrorEamil = tvErrorEamil;
    this.vEmail = vEmail;
  }

  @NonNull
  public static FragmentAccountEmailSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload that takes a component, passing null, so the layout
    // is inflated with no parent and no binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentAccountEmailSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies a null component, making this the non-deprecated form of the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentAccountEmailSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data binding library inflates the layout and returns the binding object created for it;
    // the result is cast to this type by the generic parameter.
    return ViewDataBinding.<FragmentAccountEmailSignUpBinding>inflateInternal(inflater, R.layout.fragment_account_email_sign_up, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAccountEmailSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountEmailSignUpBinding>inflateInternal(inflater, R.layout.fragment_account_email_sign_up, null, false, component);
  }

  public static FragmentAccountEmailSignUpBinding bind(@NonNull View view) {
    // Binds an already inflated view with no component; the view must come from this same layout
    // for the cast below to succeed.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentAccountEmailSignUpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the library creates the binding that matches this layout; the
    // returned base type is then cast to this class.
    return (FragmentAccountEmailSignUpBinding)bind(component, view, R.layout.fragment_account_email_sign_up);
  }
}
