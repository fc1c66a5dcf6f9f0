/*
 * Everything runs on the layout's own scroll offset, which scrollTo keeps between 0 and
 * mMaxScrollY. onMeasure makes the children taller by that maximum. onInterceptTouchEvent decides
 * for each gesture whether the drag belongs to the layout. onTouchEvent then turns finger movement
 * into scrollTo calls, which report the percentage to the listener.
 */
package cn.com.broadlink.uiwidget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout whose header part scrolls away (up to the max scroll) before its content
 * scrolls: dragging up first collapses the header, dragging down expands it once the content
 * (asked through the CanScrollVerticallyDelegate) is back at its top. The content gets the height
 * the collapsed header frees.
 */
public class ScrollableLayout extends LinearLayout {

    /** Told how far the header is collapsed, from 0 (open) to 100 (collapsed). */
    public interface PullScrollListener {
        void onDrawer(int percent);
    }

    private final int mTouchSlop;
    private int mMaxScrollY;
    private View mDraggableView;
    private CanScrollVerticallyDelegate mCanScrollVerticallyDelegate;
    private PullScrollListener mPullScrollListener;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMaxScrollY(int maxScrollY) {
        // Negative values become 0; scrolling to the current offset clamps it to the new maximum.
        mMaxScrollY = Math.max(0, maxScrollY);
        scrollTo(0, getScrollY());
        requestLayout();
    }

    /** A view (such as a tab bar) from which a drag always moves the layout. */
    public void setDraggableView(View view) {
        mDraggableView = view;
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        mCanScrollVerticallyDelegate = delegate;
    }

    public void setOnPullScrollListener(PullScrollListener listener) {
        mPullScrollListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Example: an exact height of 1000 and a maximum of 300 measure the children in 1300 while
        // the layout stays 1000 tall, so at full scroll the lower 1000 pixels show. Other measure
        // modes, or a maximum of 0, measure as usual.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY && mMaxScrollY > 0) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + mMaxScrollY, MeasureSpec.EXACTLY));
            setMeasuredDimension(getMeasuredWidth(), height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // The x argument is ignored; only vertical scrolling exists.
        int clamped = Math.max(0, Math.min(y, mMaxScrollY));
        boolean changed = clamped != getScrollY();
        super.scrollTo(0, clamped);
        if (changed && mPullScrollListener != null) {
            // Integer percent: 150 of 300 gives 50. Only real changes are reported.
            mPullScrollListener.onDrawer(mMaxScrollY == 0 ? 0 : clamped * 100 / mMaxScrollY);
        }
    }

    private boolean contentCanScroll(int direction) {
        return mCanScrollVerticallyDelegate != null && mCanScrollVerticallyDelegate.canScrollVertically(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Parents see this layout as scrollable while either the header or the content still has
        // room in that direction.
        if (direction < 0) {
            return getScrollY() > 0 || contentCanScroll(direction);
        }
        return getScrollY() < mMaxScrollY || contentCanScroll(direction);
    }

    private boolean onDraggableView(MotionEvent event) {
        if (mDraggableView == null || mDraggableView.getVisibility() != VISIBLE) {
            return false;
        }
        // Child bounds are in unscrolled coordinates, so the scroll offset is added to the touch
        // point.
        float y = event.getY() + getScrollY();
        return y >= mDraggableView.getTop() && y <= mDraggableView.getBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                // Movement is measured from the down point, and the choice is made again on each
                // move past the slop.
                if (Math.abs(dy) > mTouchSlop) {
                    boolean up = dy < 0;
                    // The layout takes the drag in three cases. The drag starts on the draggable
                    // view, or an upward drag can still collapse the header, or a downward drag
                    // can expand the header while the content is at its top.
                    mDragging = onDraggableView(event)
                            || (up && getScrollY() < mMaxScrollY)
                            || (!up && getScrollY() > 0 && !contentCanScroll(-1));
                    // onTouchEvent moves from this point on, so the slop distance is not added as
                    // a jump.
                    mLastY = event.getY();
                }
                break;
            default:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Claiming the down keeps the rest of the gesture coming when no child took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: the finger moving up 20 px scrolls 20 px further, clamped by scrollTo.
                scrollTo(0, getScrollY() + (int) (mLastY - event.getY()));
                mLastY = event.getY();
                return true;
            default:
                mDragging = false;
                return true;
        }
    }
}
