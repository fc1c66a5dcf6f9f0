/*
 * Wraps the download data screen in typed references to a download button, a status image and two
 * texts. inflate builds the tree from R.layout.activity_download_data and hands its root to bind.
 * bind looks up each id in declaration order and returns a binding only when all four are found;
 * otherwise it throws naming the first id that was missing.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityDownloadDataBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to RelativeLayout, so only this layout's
   * root type is accepted.
   */
  private final RelativeLayout rootView;

  public final Button btnDownload;

  public final ImageView ivDownloadStatus;

  public final TextView tvDownloadHint;

  public final TextView tvDownloadTile;

  private ActivityDownloadDataBinding(RelativeLayout rootView, Button btnDownload,
      ImageView ivDownloadStatus, TextView tvDownloadHint, TextView tvDownloadTile) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.ivDownloadStatus = ivDownloadStatus;
    this.tvDownloadHint = tvDownloadHint;
    this.tvDownloadTile = tvDownloadTile;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityDownloadDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDownloadDataBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater receives parent for layout params but never attaches. addView does that when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_download_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDownloadDataBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is updated before every search, so the break leaves the failing one. If
    // iv_download_status is the first absent view, btn_download passes and the two text lookups
    // never run.
    missingId: {
      id = R.id.btn_download;
      Button btnDownload = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.iv_download_status;
      ImageView ivDownloadStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tv_download_hint;
      TextView tvDownloadHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadHint == null) {
        break missingId;
      }

      id = R.id.tv_download_tile;
      TextView tvDownloadTile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTile == null) {
        break missingId;
      }

      // All four references are non-null here. The root cast comes last, so a root of the wrong
      // type throws ClassCastException, not the missing-id error.
      return new ActivityDownloadDataBinding((RelativeLayout) rootView, btnDownload, ivDownloadStatus,
          tvDownloadHint, tvDownloadTile);
    }
    // The full package:type/entry name is used, such as one ending in :id/tv_download_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
