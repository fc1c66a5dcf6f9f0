/*
 * Binds a layout with a LinearLayout root and four required children: a plain view, an image view,
 * a nested RelativeLayout and a text view. Both inflate overloads hand the new root to bind, which
 * may also be called directly on an existing view. bind resolves the children in a fixed order and
 * throws a NullPointerException naming the first ID it cannot find, so a binding is only ever
 * built with all four views present.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ItemTitleMoreLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View moreDivide;

  @NonNull
  public final ImageView moreIconView;

  @NonNull
  public final RelativeLayout moreRlRoot;

  @NonNull
  public final TextView moreTextview;

  private ItemTitleMoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull View moreDivide,
      @NonNull ImageView moreIconView, @NonNull RelativeLayout moreRlRoot,
      @NonNull TextView moreTextview) {
    this.rootView = rootView;
    this.moreDivide = moreDivide;
    this.moreIconView = moreIconView;
    this.moreRlRoot = moreRlRoot;
    this.moreTextview = moreTextview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root, which bind
    // expects; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_title_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleMoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break reports exactly that view; more_divide is
    // checked first and is named even if later ones are also absent.
    missingId: {
      id = R.id.more_divide;
      // Unlike the other lookups this result is not cast, so the view with ID more_divide may be
      // of any View type.
      View moreDivide = ViewBindings.findChildViewById(rootView, R.id.more_divide);
      if (moreDivide == null) {
        break missingId;
      }

      id = R.id.more_icon_view;
      ImageView moreIconView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.more_icon_view);
      if (moreIconView == null) {
        break missingId;
      }

      id = R.id.more_rl_root;
      RelativeLayout moreRlRoot = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.more_rl_root);
      if (moreRlRoot == null) {
        break missingId;
      }

      id = R.id.more_textview;
      TextView moreTextview = (TextView) ViewBindings.findChildViewById(rootView, R.id.more_textview);
      if (moreTextview == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout for this cast
      // to pass.
      return new ItemTitleMoreLayoutBinding((LinearLayout) rootView, moreDivide, moreIconView,
          moreRlRoot, moreTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
