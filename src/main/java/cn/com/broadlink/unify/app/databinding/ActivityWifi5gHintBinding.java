/*
 * Keeps typed references to the views of the activity_wifi_5g_hint layout so callers do not have
 * to look each one up. A caller either inflates the layout through an inflate overload, which ends
 * in bind, or passes an already inflated root straight to bind. bind finds every required child by
 * resource id and builds the holder once. After that the fields never change, and callers read
 * them directly. getRoot gives the top RelativeLayout, which the caller can set as the screen
 * content.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivityWifi5gHintBinding {
  /**
   * Private, so callers reach it only through getRoot. bind sets it to the same view it searched,
   * so every public field is a descendant of this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvHint4;

  @NonNull
  public final TextView tvHint5;

  @NonNull
  public final TextView tvHint6;

  @NonNull
  public final TextView tvHint7;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to build an instance. bind has already
   * checked every argument for null.
   */
  private ActivityWifi5gHintBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnNext, @NonNull LinearLayout llBottom, @NonNull TextView tvHint1,
      @NonNull TextView tvHint2, @NonNull TextView tvHint3, @NonNull TextView tvHint4,
      @NonNull TextView tvHint5, @NonNull TextView tvHint6, @NonNull TextView tvHint7,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.llBottom = llBottom;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvHint4 = tvHint4;
    this.tvHint5 = tvHint5;
    this.tvHint6 = tvHint6;
    this.tvHint7 = tvHint7;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifi5gHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build LayoutParams from, so the root's layout_
    // attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifi5gHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply LayoutParams, but attachToRoot stays false. With true,
    // the inflater returns the parent instead of the layout root. Attaching by hand below means
    // bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_wifi_5g_hint, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifi5gHintBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    // Code after the block runs only on a break, and id then holds the id that failed. The casts
    // throw ClassCastException if a view with that id is a different type.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_hint_1;
      TextView tvHint1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint_2;
      TextView tvHint2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_hint_3;
      TextView tvHint3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint3 == null) {
        break missingId;
      }

      id = R.id.tv_hint_4;
      TextView tvHint4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint4 == null) {
        break missingId;
      }

      id = R.id.tv_hint_5;
      TextView tvHint5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint5 == null) {
        break missingId;
      }

      id = R.id.tv_hint_6;
      TextView tvHint6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint6 == null) {
        break missingId;
      }

      id = R.id.tv_hint_7;
      TextView tvHint7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint7 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException. So bind only
      // accepts the root of this layout, not one of its children.
      return new ActivityWifi5gHintBinding((RelativeLayout) rootView, btnBack, btnNext, llBottom,
          tvHint1, tvHint2, tvHint3, tvHint4, tvHint5, tvHint6, tvHint7, tvTitle);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a missing next
    // button is reported with a name ending in id/btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a binding with every field set or throws. It never returns null. The
    // lookup order decides which id is named: if both tv_hint_3 and tv_title are missing,
    // tv_hint_3 is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
