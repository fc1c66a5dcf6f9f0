/*
 * Binds the login screen layout. inflate builds R.layout.activity_login, and bind looks up ten
 * required children in a fixed order, from the commit button to the two BLInputTextView fields,
 * then calls the private constructor with a FrameLayout root. A missing id stops the lookup at the
 * first gap and throws a NullPointerException carrying its resource name, so each public field of
 * a constructed binding refers to a view that exists.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btCommit;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView ivTopLogo;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAccountNoAccount;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSignUp;

  /**
   * The account and password fields are of type BLInputTextView. bind casts to that class, so the
   * layout must declare it for these ids or binding fails with ClassCastException.
   */
  @NonNull
  public final BLInputTextView vAccountId;

  @NonNull
  public final BLInputTextView vAccountPwd;

  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull Button btCommit,
      @NonNull CheckBox cbAgree, @NonNull ImageView ivTopLogo, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvAccountNoAccount, @NonNull TextView tvForget, @NonNull TextView tvPrivacy,
      @NonNull TextView tvSignUp, @NonNull BLInputTextView vAccountId,
      @NonNull BLInputTextView vAccountPwd) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.cbAgree = cbAgree;
    this.ivTopLogo = ivTopLogo;
    this.rlTop = rlTop;
    this.tvAccountNoAccount = tvAccountNoAccount;
    this.tvForget = tvForget;
    this.tvPrivacy = tvPrivacy;
    this.tvSignUp = tvSignUp;
    this.vAccountId = vAccountId;
    this.vAccountPwd = vAccountPwd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a null parent together with attachToParent true throws NullPointerException at
   * addView. Passing false leaves the caller to attach the root.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The checks run in the order the constructor's parameters are listed. For example, with
    // cb_agree and v_account_pwd both absent, the error reports cb_agree.
    missingId: {
      id = R.id.bt_commit;
      Button btCommit = (Button) ViewBindings.findChildViewById(rootView, R.id.bt_commit);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.cb_agree);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.iv_top_logo;
      ImageView ivTopLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_top_logo);
      if (ivTopLogo == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_top);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_account_no_account;
      TextView tvAccountNoAccount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_account_no_account);
      if (tvAccountNoAccount == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_forget);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_privacy);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView tvSignUp = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sign_up);
      if (tvSignUp == null) {
        break missingId;
      }

      // The two input fields are checked last, so a layout missing only these still passes every
      // earlier lookup before failing here.
      id = R.id.v_account_id;
      BLInputTextView vAccountId = (BLInputTextView) ViewBindings.findChildViewById(rootView, R.id.v_account_id);
      if (vAccountId == null) {
        break missingId;
      }

      id = R.id.v_account_pwd;
      BLInputTextView vAccountPwd = (BLInputTextView) ViewBindings.findChildViewById(rootView, R.id.v_account_pwd);
      if (vAccountPwd == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast requires the layout's top
      // element to be a FrameLayout.
      return new ActivityLoginBinding((FrameLayout) rootView, btCommit, cbAgree, ivTopLogo, rlTop,
          tvAccountNoAccount, tvForget, tvPrivacy, tvSignUp, vAccountId, vAccountPwd);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
