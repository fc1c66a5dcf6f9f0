/*
 * Binds the view_progress_dialog layout, which holds a flag image, a progress bar and a hint text
 * view under a LinearLayout root. inflate builds the layout and passes the root to bind. bind
 * looks up the three ids in order and either returns an instance with all three or throws a
 * NullPointerException naming the first id not found.
 */
package cn.com.broadlink.uiwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.R;

import androidx.viewbinding.ViewBindings;

public final class ViewProgressDialogBinding {
    /**
     * Private root, reached through getRoot as a View or through getRootLayout as a LinearLayout.
     */
    private final LinearLayout rootView;

    public final ImageView ivFlag;

    public final ProgressBar pbDownloadProgress;

    public final TextView tvProgressHint;

    private ViewProgressDialogBinding(LinearLayout rootView, ImageView ivFlag,
            ProgressBar pbDownloadProgress, TextView tvProgressHint) {
        this.rootView = rootView;
        this.ivFlag = ivFlag;
        this.pbDownloadProgress = pbDownloadProgress;
        this.tvProgressHint = tvProgressHint;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public static ViewProgressDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewProgressDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching with false keeps root as the layout root rather than the parent; the parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewProgressDialogBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it holds the id that failed. If
        // iv_flag is missing, pb_download_progress and tv_progress_hint are never looked up.
        missingId: {
            id = R.id.iv_flag;
            ImageView ivFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }

            id = R.id.pb_download_progress;
            ProgressBar pbDownloadProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbDownloadProgress == null) {
                break missingId;
            }

            id = R.id.tv_progress_hint;
            TextView tvProgressHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProgressHint == null) {
                break missingId;
            }

            // This cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new ViewProgressDialogBinding((LinearLayout) rootView, ivFlag,
                    pbDownloadProgress, tvProgressHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
