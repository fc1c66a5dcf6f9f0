/*
 * Binds the homepage layout through the data-binding base class ViewDataBinding. It declares no
 * layout variables, so every data-binding hook below does nothing. inflate builds
 * R.layout.activity_homepage, and bind checks four required children and reuses the root itself as
 * homepageContent. The constructor then looks up the loading sub-binding and the simple user list
 * text view on its own and tags the root.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivityHomepageBinding extends ViewDataBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout homepageContent;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llPage;

  @NonNull
  public final View titleLine;

  @NonNull
  public final FragmentHomeLoadingViewBinding fragmentHomeLoadingView;

  @NonNull
  public final TextView tvSimpleUserList;

  private ActivityHomepageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull FrameLayout homepageContent, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llPage, @NonNull View titleLine) {
    // Passing null as the binding component and 0 as the local field count declares that there are
    // no observable fields to track.
    super((Object) null, rootView, 0);
    this.rootView = rootView;
    this.flContent = flContent;
    this.homepageContent = homepageContent;
    this.llMenu = llMenu;
    this.llPage = llPage;
    this.titleLine = titleLine;
    // These two lookups happen here rather than in bind, so bind's missing-id exception does not
    // cover them. The nested binding's bind receives whatever findChildViewById returns for
    // fragment_home_loading_view.
    this.fragmentHomeLoadingView = FragmentHomeLoadingViewBinding.bind(ViewBindings.findChildViewById(rootView, R.id.fragment_home_loading_view));
    this.tvSimpleUserList = ViewBindings.findChildViewById(rootView, R.id.tv_simple_user_list);
    // setRootTag records this binding on the root view, which is how the data-binding library
    // later finds an existing binding for that view.
    setRootTag(rootView);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomepageBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Only fl_content, ll_menu, ll_page and title_line are checked. The first one missing breaks
    // out to the exception below.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_content);
      if (flContent == null) {
        break missingId;
      }

      // The root view itself is the homepage content container.
      FrameLayout homepageContent = (FrameLayout) rootView;

      id = R.id.ll_menu;
      LinearLayout llMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_menu);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_page;
      LinearLayout llPage = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_page);
      if (llPage == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, R.id.title_line);
      if (titleLine == null) {
        break missingId;
      }

      return new ActivityHomepageBinding((FrameLayout) rootView, flContent, homepageContent, llMenu,
          llPage, titleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Returning false reports that variableId matched no variable of this layout, so any value
   * passed in is ignored.
   */
  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  /**
   * With no variables or expressions there is nothing to evaluate, and hasPendingBindings
   * therefore always answers false.
   */
  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
