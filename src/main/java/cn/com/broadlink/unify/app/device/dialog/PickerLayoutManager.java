/*
 * Turns a vertical RecyclerView into a snapping picker. A LinearSnapHelper aligns the nearest row
 * to the center after each scroll. When scrolling goes idle, the snapped row and its adapter
 * position go to the listener.
 */
package cn.com.broadlink.unify.app.device.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list that settles with a row in its middle, like a wheel picker, and reports that
 * row each time scrolling stops.
 */
public class PickerLayoutManager extends LinearLayoutManager {

    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    private OnSelectedViewListener mOnSelectedViewListener;

    public interface OnSelectedViewListener {
        void onSelectedView(View view, int position);
    }

    public PickerLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    public void setOnSelectedViewListener(OnSelectedViewListener listener) {
        mOnSelectedViewListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // attachToRecyclerView throws if the RecyclerView already has a fling listener, so the
        // helper is attached only when none is set. After the first attach the helper is itself
        // that listener, so a later re-attach to a window is skipped.
        if (view.getOnFlingListener() == null) {
            mSnapHelper.attachToRecyclerView(view);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && mOnSelectedViewListener != null) {
            // Returns the child nearest the center, or null when no children are laid out; in that
            // case no callback is made.
            View selected = mSnapHelper.findSnapView(this);
            if (selected != null) {
                mOnSelectedViewListener.onSelectedView(selected, getPosition(selected));
            }
        }
    }
}
