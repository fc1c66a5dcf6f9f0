/*
 * Gives typed access to the six required children of the about screen layout, whose root is a
 * LinearLayout. inflate builds R.layout.activity_about and passes the root to bind. bind checks
 * each child by id in a fixed order and returns a full instance or throws, naming the first id it
 * could not find.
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

import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.R;

public final class ActivityAboutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final BLSingleItemView sivAppInfo;

  @NonNull
  public final BLSingleItemView sivConnectUs;

  @NonNull
  public final BLSingleItemView sivDownloadData;

  @NonNull
  public final BLSingleItemView sivPrivacyTerms;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppIcon,
      @NonNull BLSingleItemView sivAppInfo, @NonNull BLSingleItemView sivConnectUs,
      @NonNull BLSingleItemView sivDownloadData, @NonNull BLSingleItemView sivPrivacyTerms,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.sivAppInfo = sivAppInfo;
    this.sivConnectUs = sivConnectUs;
    this.sivDownloadData = sivDownloadData;
    this.sivPrivacyTerms = sivPrivacyTerms;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind needs. The parent
    // only shapes layout params here.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // A null parent combined with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported below.
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed. The
    // lookup order decides which id is reported when several views are absent.
    missingId: {
      id = R.id.iv_app_icon;
      ImageView ivAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.siv_app_info;
      // This and the three lookups below cast to BLSingleItemView. A view of another type with the
      // same id throws a ClassCastException rather than being reported missing.
      BLSingleItemView sivAppInfo = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivAppInfo == null) {
        break missingId;
      }

      id = R.id.siv_connect_us;
      BLSingleItemView sivConnectUs = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivConnectUs == null) {
        break missingId;
      }

      id = R.id.siv_download_data;
      BLSingleItemView sivDownloadData = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivDownloadData == null) {
        break missingId;
      }

      id = R.id.siv_privacy_terms;
      BLSingleItemView sivPrivacyTerms = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivPrivacyTerms == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a LinearLayout for this cast
      // to pass.
      return new ActivityAboutBinding((LinearLayout) rootView, ivAppIcon, sivAppInfo, sivConnectUs,
          sivDownloadData, sivPrivacyTerms, tvVersion);
    }
    // Example: if tv_version is the only absent view, id is R.id.tv_version here, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
