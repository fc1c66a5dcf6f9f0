/*
 * Wraps the item_app_i18n_detection_language_list layout so callers get its root RelativeLayout
 * and its tv_language TextView as typed fields. Both inflate overloads lead into bind. bind looks
 * the text view up once and throws if the layout lacks it.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ItemAppI18nDetectionLanguageListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLanguage;

  private ItemAppI18nDetectionLanguageListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.tvLanguage = tvLanguage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppI18nDetectionLanguageListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppI18nDetectionLanguageListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent supplies layout params
    // while the returned view stays the item root. Attaching is then done by hand, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_app_i18n_detection_language_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppI18nDetectionLanguageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_language;
      TextView tvLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      return new ItemAppI18nDetectionLanguageListBinding((RelativeLayout) rootView, tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
