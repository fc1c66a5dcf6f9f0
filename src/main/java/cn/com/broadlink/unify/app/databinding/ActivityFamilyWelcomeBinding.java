/*
 * Holds typed references to the activity_family_welcome layout: a RelativeLayout root with a
 * Button, an ImageView and three TextViews, all required. inflate produces the tree and hands its
 * root to bind. bind resolves each child by ID in a fixed order and constructs the binding only if
 * none is missing, otherwise it throws a NullPointerException naming the absent ID.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivityFamilyWelcomeBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCommit;

  @NonNull
  public final ImageView ivFamilyIcon;

  @NonNull
  public final TextView tvFamilyAddress;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Only bind reaches this constructor, and it does so after every lookup returned a view.
   */
  private ActivityFamilyWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull Button btCommit,
      @NonNull ImageView ivFamilyIcon, @NonNull TextView tvFamilyAddress,
      @NonNull TextView tvFamilyName, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.ivFamilyIcon = ivFamilyIcon;
    this.tvFamilyAddress = tvFamilyAddress;
    this.tvFamilyName = tvFamilyName;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a standalone tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater; parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_family_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out to the throw, skipping the remaining lookups and the
    // constructor.
    missingId: {
      id = R.id.bt_commit;
      // A view found under bt_commit that is not a Button makes this cast throw ClassCastException
      // rather than reaching the missing-view message.
      Button btCommit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.iv_family_icon;
      ImageView ivFamilyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyIcon == null) {
        break missingId;
      }

      id = R.id.tv_family_address;
      TextView tvFamilyAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyAddress == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // RelativeLayout.
      return new ActivityFamilyWelcomeBinding((RelativeLayout) rootView, btCommit, ivFamilyIcon,
          tvFamilyAddress, tvFamilyName, tvWelcome);
    }
    // id still holds the ID that failed. For example, a missing tv_welcome is reported by its
    // package:id/tv_welcome name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
