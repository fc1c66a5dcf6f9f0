/*
 * Abstract data-binding base for the account sign-up screen. It exposes eight views as final
 * fields: the llRoot container, the llSelectServer row with its server-name and country-tip
 * TextViews, the BLTabLayout tab strip, a divider view, the vpCotent ViewPager and a loading
 * ProgressBar. All inflate overloads go through ViewDataBinding.inflateInternal with
 * activity_account_sign_up, and bind goes through ViewDataBinding.bind with the same layout ID.
 * The library maps that ID to a concrete subclass, which finds the views and passes them to this
 * constructor.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.broadlink.uiwidget.tablayout.BLTabLayout;
import cn.com.broadlink.unify.app.R;

public abstract class ActivityAccountSignUpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout llSelectServer;

  @NonNull
  public final ProgressBar pgLoading;

  @NonNull
  public final BLTabLayout tlTop;

  @NonNull
  public final TextView tvCountryTip;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager vpCotent;

  /**
   * Parameters arrive in alphabetical order of field name, not in layout order, so the subclass
   * must pass each view in the position of its field.
   */
  public ActivityAccountSignUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llRoot, RelativeLayout llSelectServer,
      ProgressBar pgLoading, BLTabLayout tlTop, TextView tvCountryTip, TextView tvServerName,
      View viewLine, ViewPager vpCotent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.llSelectServer = llSelectServer;
    this.pgLoading = pgLoading;
    this.tlTop = tlTop;
    this.tvCountryTip = tvCountryTip;
    this.tvServerName = tvServerName;
    this.viewLine = viewLine;
    this.vpCotent = vpCotent;
  }

  @NonNull
  public static ActivityAccountSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // This two-argument call resolves to the deprecated (inflater, component) overload, so the
    // layout is inflated without a parent and with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityAccountSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component is forwarded to the four-argument form, so both public inflate paths share
    // one implementation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID selects the binding class the library creates; the result is typed as this
    // abstract class.
    return ViewDataBinding.<ActivityAccountSignUpBinding>inflateInternal(inflater, R.layout.activity_account_sign_up, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the caller must add the
    // root view to a hierarchy itself.
    return ViewDataBinding.<ActivityAccountSignUpBinding>inflateInternal(inflater, R.layout.activity_account_sign_up, null, false, component);
  }

  public static ActivityAccountSignUpBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityAccountSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_account_sign_up; the ID tells the library which
    // binding class to build before the cast.
    return (ActivityAccountSignUpBinding)bind(component, view, R.layout.activity_account_sign_up);
  }
}
