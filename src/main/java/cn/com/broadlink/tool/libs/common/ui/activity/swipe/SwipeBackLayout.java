/*
 * A FrameLayout that takes the activity's first decor child as its content and lets ViewDragHelper
 * move it sideways. attachToActivity must run before any drag, because the callback captures only
 * mContentView. A drag can start only from the left edge. onLayout places the content at
 * mContentLeft, which onViewPositionChanged keeps up to date, and computeScroll drives the settle
 * animation. When the content reaches its full width to the right, the activity finishes with no
 * transition.
 */
package cn.com.broadlink.tool.libs.common.ui.activity.swipe;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * Holds an activity's content; dragging it from the left edge past a third of its width slides
 * it out and finishes the activity, a shorter drag puts it back.
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * On release, a left edge past this fraction of the width slides the content out; e.g. a width
     * of 1080 needs more than 360 px.
     */
    private static final float FINISH_FRACTION = 1 / 3f;

    private final ViewDragHelper mDragHelper;
    private Activity mActivity;
    private View mContentView;
    private boolean mEnable = true;
    /**
     * The current sideways offset of the content, within 0..width; onLayout uses it so that a
     * relayout during a drag keeps the content where it is.
     */
    private int mContentLeft;

    public SwipeBackLayout(Context context) {
        super(context);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    /** Slides the content out and finishes the activity. */
    public void scrollToFinishActivity() {
        if (mContentView == null) {
            return;
        }
        // Animates to x = width. computeScroll keeps the animation going, and
        // onViewPositionChanged finishes the activity when it arrives.
        mDragHelper.smoothSlideViewTo(mContentView, mContentView.getWidth(), 0);
        invalidate();
    }

    /** Moves the activity's content into this layout. */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        // The theme's window background as a resource id, or 0 when it is not a resource; it is
        // put on the moved content because the window itself is transparent.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
        if (background != 0) {
            decorChild.setBackgroundResource(background);
        }
        // The child must leave the decor before addView, since a view can have only one parent.
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        // The layout takes the child's old place, so it now sits between the decor and the
        // content.
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With the gesture off, touches pass through to the content.
        return mEnable && mDragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return false;
        }
        mDragHelper.processTouchEvent(event);
        // Returns true so the rest of the gesture keeps arriving here.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mContentView != null) {
            // The content gets its measured size, shifted by mContentLeft; the bounds passed in
            // are ignored.
            mContentView.layout(mContentLeft, 0, mContentLeft + mContentView.getMeasuredWidth(), mContentView.getMeasuredHeight());
        } else {
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    @Override
    public void computeScroll() {
        // True while a settle started by smoothSlideViewTo or settleCapturedViewAt is still
        // moving.
        if (mDragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Captures only the content, and only when the pointer went down at the left edge.
            return child == mContentView && mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return child.getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the left edge within 0..width; e.g. with a width of 1080, a drag to 1200 stays
            // at 1080 and one to -50 stays at 0.
            return Math.max(0, Math.min(left, child.getWidth()));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mContentLeft = left;
            // isFinishing prevents a second finish when further position changes arrive at the
            // end. The zero animations drop the window transition, since the content has already
            // slid away.
            if (left >= changedView.getWidth() && mActivity != null && !mActivity.isFinishing()) {
                mActivity.finish();
                mActivity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int width = releasedChild.getWidth();
            // Any rightward fling finishes; otherwise the offset decides. E.g. with a width of
            // 900, an offset of 301 (> 300) slides out and 299 returns to 0.
            int left = xvel > 0 || mContentLeft > width * FINISH_FRACTION ? width : 0;
            mDragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }
    }
}
