/*
 * Binds a menu tab item with a LinearLayout root holding an icon and a label. The inflate
 * overloads inflate the item and then call bind. bind finds ivMe and tvMe by id and throws, naming
 * the missing id, if either is absent. llTabMe is not looked up; it is the root layout itself.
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
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ItemMenuLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMe;

  @NonNull
  public final LinearLayout llTabMe;

  @NonNull
  public final TextView tvMe;

  private ItemMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMe,
      @NonNull LinearLayout llTabMe, @NonNull TextView tvMe) {
    this.rootView = rootView;
    this.ivMe = ivMe;
    this.llTabMe = llTabMe;
    this.tvMe = tvMe;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent by hand; parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the error message names the view that was not found.
      id = R.id.iv_me;
      ImageView ivMe = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMe == null) {
        break missingId;
      }

      // The root doubles as llTabMe, so this field and getRoot return the same view.
      LinearLayout llTabMe = (LinearLayout) rootView;

      id = R.id.tv_me;
      TextView tvMe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemMenuLayoutBinding((LinearLayout) rootView, ivMe, llTabMe, tvMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
