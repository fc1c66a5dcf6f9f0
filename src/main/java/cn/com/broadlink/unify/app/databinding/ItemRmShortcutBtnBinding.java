/*
 * Binds one shortcut button item. inflate creates item_rm_shortcut_btn, optionally adds it to the
 * given parent, and then bind finds the function icon and the name label under the LinearLayout
 * root. The returned holder keeps those three views for the caller to fill. bind can also be used
 * on a root that was inflated elsewhere.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ItemRmShortcutBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFunction;

  @NonNull
  public final TextView tvName;

  private ItemRmShortcutBtnBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFunction,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivFunction = ivFunction;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRmShortcutBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRmShortcutBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rm_shortcut_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRmShortcutBtnBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order inside this labeled block. A missing view breaks out with id
    // still holding its id, and the code after the block turns that into the resource name for the
    // error.
    missingId: {
      id = R.id.iv_function;
      // A view that exists under this id but is not an ImageView throws ClassCastException instead
      // of the missing-view error.
      ImageView ivFunction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFunction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRmShortcutBtnBinding((LinearLayout) rootView, ivFunction, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
