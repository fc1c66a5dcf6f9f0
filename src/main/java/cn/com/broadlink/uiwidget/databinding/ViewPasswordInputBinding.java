/*
 * View binding for view_password_input, whose views are inflated directly into a required parent:
 * an input field, a toggle container and a toggle icon, each looked up by id. inflate adds the
 * layout's views to the parent and then binds the parent itself, so getRoot returns that parent.
 * bind checks the views in order and fails on the first one it cannot find, naming it in the
 * exception.
 */
package cn.com.broadlink.uiwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import cn.com.broadlink.uiwidget.R;

import androidx.viewbinding.ViewBindings;

public final class ViewPasswordInputBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout flToggleContainer;

  @NonNull
  public final AppCompatImageView ivTogglePassword;

  private ViewPasswordInputBinding(@NonNull View rootView, @NonNull EditText etInput,
      @NonNull FrameLayout flToggleContainer, @NonNull AppCompatImageView ivTogglePassword) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.flToggleContainer = flToggleContainer;
    this.ivTogglePassword = ivTogglePassword;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; the returned view is ignored and the parent is
    // bound, since the views are now its children.
    inflater.inflate(R.layout.view_password_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPasswordInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id;
    // only a full match returns from inside it.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fl_toggle_container;
      FrameLayout flToggleContainer = ViewBindings.findChildViewById(rootView, id);
      if (flToggleContainer == null) {
        break missingId;
      }

      id = R.id.iv_toggle_password;
      AppCompatImageView ivTogglePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivTogglePassword == null) {
        break missingId;
      }

      return new ViewPasswordInputBinding(rootView, etInput, flToggleContainer, ivTogglePassword);
    }
    // getResourceName returns the full resource name, so a missing et_input gives a message ending
    // in "id/et_input".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
