/*
 * Turns the photo library screen layout into typed view references. inflate builds the tree from
 * R.layout.activity_device_photo_library and passes its root to bind. bind finds the RecyclerView
 * and the Button by id and wraps them with the root, or throws naming the first id it could not
 * find.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivityDevicePhotoLibraryBinding {
  /**
   * Returned by getRoot; bind casts whatever root it is given to LinearLayout, so a root of any
   * other type fails with ClassCastException.
   */
  private final LinearLayout rootView;

  public final RecyclerView rcvPhotoLibrary;

  public final Button recoverIcon;

  private ActivityDevicePhotoLibraryBinding(LinearLayout rootView,
      RecyclerView rcvPhotoLibrary, Button recoverIcon) {
    this.rootView = rootView;
    this.rcvPhotoLibrary = rcvPhotoLibrary;
    this.recoverIcon = recoverIcon;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDevicePhotoLibraryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDevicePhotoLibraryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for it. Attaching stays false and
    // is done by addView below, so it is the inflated root, not parent, that reaches bind. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_device_photo_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDevicePhotoLibraryBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.rcv_photo_library;
      RecyclerView rcvPhotoLibrary = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvPhotoLibrary == null) {
        break missingId;
      }

      id = R.id.recover_icon;
      Button recoverIcon = (Button) ViewBindings.findChildViewById(rootView, id);
      if (recoverIcon == null) {
        break missingId;
      }

      return new ActivityDevicePhotoLibraryBinding((LinearLayout) rootView, rcvPhotoLibrary,
          recoverIcon);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // gives the full package:type/entry form, ending in :id/recover_icon when the button is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
