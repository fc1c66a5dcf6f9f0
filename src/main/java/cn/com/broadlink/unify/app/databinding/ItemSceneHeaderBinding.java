/*
 * Binds a layout whose root is itself a TextView, so no child lookup takes place and getRoot and
 * tvSceneHead hand back the same view object. Both inflate overloads finish in bind.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.broadlink.unify.app.R;

public final class ItemSceneHeaderBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSceneHead;

  private ItemSceneHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvSceneHead) {
    this.rootView = rootView;
    this.tvSceneHead = tvSceneHead;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scene_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneHeaderBinding bind(@NonNull View rootView) {
    // Only a null root is rejected; no IDs are searched, so the message names the parameter, not a
    // view ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root; a root of any other type fails this cast with
    // ClassCastException.
    TextView tvSceneHead = (TextView) rootView;

    return new ItemSceneHeaderBinding((TextView) rootView, tvSceneHead);
  }
}
