/*
 * Keeps typed references to the country_select_layout views: a search text view and a
 * FastSlideGroupListView. Callers either inflate the layout through an inflate overload or pass an
 * inflated root to bind. bind finds both children by id and wraps them with the root, or throws
 * with the name of the missing id. The fields are fixed at construction, and getRoot returns the
 * top LinearLayout.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.fastslideview.FastSlideGroupListView;
import cn.com.broadlink.unify.app.R;

public final class CountrySelectLayoutBinding {
  /**
   * bind sets this to the view it searched, and callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etSearchContent;

  /**
   * A widget outside the platform packages. bind's cast requires the view with this id to be
   * exactly this class or a subclass.
   */
  @NonNull
  public final FastSlideGroupListView fastSlideListView;

  /**
   * Private, so bind is the only way to build an instance, and it has checked both views for null.
   */
  private CountrySelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etSearchContent, @NonNull FastSlideGroupListView fastSlideListView) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.fastSlideListView = fastSlideListView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountrySelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountrySelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets it supply LayoutParams and still returns the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.country_select_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountrySelectLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    // Control leaves the block without returning only through a break, and id then names the view
    // that was not found.
    missingId: {
      id = R.id.et_search_content;
      TextView etSearchContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.fast_slide_list_view;
      FastSlideGroupListView fastSlideListView =
          (FastSlideGroupListView) ViewBindings.findChildViewById(rootView, id);
      if (fastSlideListView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this throws ClassCastException.
      return new CountrySelectLayoutBinding((LinearLayout) rootView, etSearchContent,
          fastSlideListView);
    }
    // getResourceName turns the failed id into a readable name, for example one ending in
    // id/fast_slide_list_view.
    String missingId = rootView.getResources().getResourceName(id);
    // The search view is checked first, so if both views are absent, et_search_content is the one
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
