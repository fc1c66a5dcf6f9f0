/*
 * Binds the item_app_i18n_language_list layout and exposes its RelativeLayout root, a divider
 * view, a selection ImageView and a language TextView. inflate builds the view tree and hands it
 * to bind. bind resolves the three children in a fixed order and builds the holder only when all
 * of them are present.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ItemAppI18nLanguageListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvLanguage;

  private ItemAppI18nLanguageListBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividView, @NonNull ImageView ivSelected, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.dividView = dividView;
    this.ivSelected = ivSelected;
    this.tvLanguage = tvLanguage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppI18nLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppI18nLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_i18n_language_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppI18nLanguageListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path, and id always holds
    // the last id tried, so the message names the first missing child. Example: if divid_view
    // exists but iv_selected does not, the break leaves id at R.id.iv_selected and the exception
    // text ends in the form package:id/iv_selected.
    missingId: {
      id = R.id.divid_view;
      View dividView = ViewBindings.findChildViewById(rootView, id);
      if (dividView == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top-level view is not a
      // RelativeLayout.
      return new ItemAppI18nLanguageListBinding((RelativeLayout) rootView, dividView, ivSelected,
          tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
