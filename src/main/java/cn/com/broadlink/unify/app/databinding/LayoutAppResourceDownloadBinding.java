/*
 * Holds typed references to ten required children of a RelativeLayout root: a button, an image
 * view, a LinearLayout, two progress bars, a RecyclerView and four text views. Callers create it
 * through either inflate overload, both of which pass the new root to bind, or call bind on a view
 * they already hold. bind searches for the ten children one after another and, at the first one
 * not found, throws a NullPointerException carrying that view's resource name. All fields are
 * final and set once by the private constructor, so after construction the references never change
 * and none is null.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class LayoutAppResourceDownloadBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRedownload;

  @NonNull
  public final ImageView ivDownloadStatus;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar pbCheck;

  @NonNull
  public final ProgressBar pbDownloadProgress;

  @NonNull
  public final RecyclerView rvLanguageList;

  @NonNull
  public final TextView tvDownloadHint;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final TextView tvDownloadTile;

  @NonNull
  public final TextView tvKeepUsingLanguage;

  /**
   * Only bind calls this, after every argument has been found; the constructor itself checks
   * nothing.
   */
  private LayoutAppResourceDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRedownload, @NonNull ImageView ivDownloadStatus,
      @NonNull LinearLayout llProgress, @NonNull ProgressBar pbCheck,
      @NonNull ProgressBar pbDownloadProgress, @NonNull RecyclerView rvLanguageList,
      @NonNull TextView tvDownloadHint, @NonNull TextView tvDownloadProgress,
      @NonNull TextView tvDownloadTile, @NonNull TextView tvKeepUsingLanguage) {
    this.rootView = rootView;
    this.btnRedownload = btnRedownload;
    this.ivDownloadStatus = ivDownloadStatus;
    this.llProgress = llProgress;
    this.pbCheck = pbCheck;
    this.pbDownloadProgress = pbDownloadProgress;
    this.rvLanguageList = rvLanguageList;
    this.tvDownloadHint = tvDownloadHint;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvDownloadTile = tvDownloadTile;
    this.tvKeepUsingLanguage = tvKeepUsingLanguage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppResourceDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppResourceDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because attach is false in this call;
    // this keeps the returned view as the layout root so bind can search it. The manual addView
    // below then honours attachToParent, and throws if that flag is true while parent is null.
    View root = inflater.inflate(R.layout.layout_app_resource_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppResourceDownloadBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the ten lookups, so a break leaves it naming the failing
    // child. Order decides which ID is reported: with pb_check and tv_download_hint both missing,
    // the search stops at pb_check, the fourth lookup, and tv_download_hint, the seventh, is never
    // reached.
    missingId: {
      id = R.id.btn_redownload;
      Button btnRedownload = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_redownload);
      if (btnRedownload == null) {
        break missingId;
      }

      id = R.id.iv_download_status;
      ImageView ivDownloadStatus = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_download_status);
      if (ivDownloadStatus == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_progress);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.pb_check;
      ProgressBar pbCheck = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb_check);
      if (pbCheck == null) {
        break missingId;
      }

      id = R.id.pb_download_progress;
      ProgressBar pbDownloadProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb_download_progress);
      if (pbDownloadProgress == null) {
        break missingId;
      }

      id = R.id.rv_language_list;
      // bind only confirms this RecyclerView exists; it sets no adapter or layout manager on it.
      RecyclerView rvLanguageList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_language_list);
      if (rvLanguageList == null) {
        break missingId;
      }

      id = R.id.tv_download_hint;
      TextView tvDownloadHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_download_hint);
      if (tvDownloadHint == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_download_progress);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_download_tile;
      TextView tvDownloadTile = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_download_tile);
      if (tvDownloadTile == null) {
        break missingId;
      }

      id = R.id.tv_keep_using_language;
      TextView tvKeepUsingLanguage = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_keep_using_language);
      if (tvKeepUsingLanguage == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new LayoutAppResourceDownloadBinding((RelativeLayout) rootView, btnRedownload,
          ivDownloadStatus, llProgress, pbCheck, pbDownloadProgress, rvLanguageList, tvDownloadHint,
          tvDownloadProgress, tvDownloadTile, tvKeepUsingLanguage);
    }
    // Entered only by a break; getResourceName converts the integer held in id into its readable
    // resource name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
