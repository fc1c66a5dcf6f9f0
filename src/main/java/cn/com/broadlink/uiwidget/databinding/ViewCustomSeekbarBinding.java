/*
 * Binds the view_custom_seekbar layout, which holds a seek bar and three text views for the start,
 * end and current value under a RelativeLayout root. inflate builds the layout and passes its root
 * to bind. bind looks up the four ids in order and either returns an instance with all of them or
 * throws, naming the first one missing. The fields are final, so an instance keeps the views that
 * were found at bind time.
 */
package cn.com.broadlink.uiwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.R;

import androidx.viewbinding.ViewBindings;

public final class ViewCustomSeekbarBinding {
    private final RelativeLayout rootView;

    public final SeekBar sbContent;

    public final TextView tvEnd;

    public final TextView tvStart;

    public final TextView tvVal;

    private ViewCustomSeekbarBinding(RelativeLayout rootView, SeekBar sbContent, TextView tvEnd,
            TextView tvStart, TextView tvVal) {
        this.rootView = rootView;
        this.sbContent = sbContent;
        this.tvEnd = tvEnd;
        this.tvStart = tvStart;
        this.tvVal = tvVal;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public RelativeLayout getRootLayout() {
        return rootView;
    }

    public static ViewCustomSeekbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewCustomSeekbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and then adding the view by hand keeps root as the
        // layout root; a null parent with attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.view_custom_seekbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewCustomSeekbarBinding bind(View rootView) {
        int id;
        // The lookups run sb_content, tv_end, tv_start, then tv_val, so if both tv_end and tv_val
        // are absent the error names tv_end, because it is checked first.
        missingId: {
            id = R.id.sb_content;
            SeekBar sbContent = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (sbContent == null) {
                break missingId;
            }

            id = R.id.tv_end;
            TextView tvEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEnd == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_val;
            TextView tvVal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVal == null) {
                break missingId;
            }

            return new ViewCustomSeekbarBinding((RelativeLayout) rootView, sbContent, tvEnd, tvStart, tvVal);
        }
        // id here is the last one assigned before the break, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
