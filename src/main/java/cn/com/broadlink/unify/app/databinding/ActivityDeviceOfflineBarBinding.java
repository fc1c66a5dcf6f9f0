/*
 * Wraps the activity_device_offline_bar layout, whose root is itself a Button, so the holder's
 * only public field is that root. bind does no id lookups; it only checks for null and casts.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.broadlink.unify.app.R;

public final class ActivityDeviceOfflineBarBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnOfflince;

  private ActivityDeviceOfflineBarBinding(@NonNull Button rootView, @NonNull Button btnOfflince) {
    this.rootView = rootView;
    this.btnOfflince = btnOfflince;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceOfflineBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceOfflineBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_offline_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceOfflineBarBinding bind(@NonNull View rootView) {
    // With no lookup to report a missing view, a null root is rejected here with a
    // NullPointerException carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // btnOfflince is the root itself, the same object getRoot() returns. A root that is not a
    // Button throws ClassCastException here.
    Button btnOfflince = (Button) rootView;

    return new ActivityDeviceOfflineBarBinding((Button) rootView, btnOfflince);
  }
}
