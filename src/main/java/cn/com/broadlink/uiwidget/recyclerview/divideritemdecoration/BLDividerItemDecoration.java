/*
 * For each position it asks getDivider, reserves the line widths as right and bottom offsets, and
 * paints the lines into that space around each child. Widths and paddings are given in dp and
 * turned into pixels with the screen density, rounded to the nearest pixel. getDivider must return
 * a Divider for every position; only its sides may be null.
 */
package cn.com.broadlink.uiwidget.recyclerview.divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws per-cell lines on the right and bottom sides; subclasses say which lines each position
 * gets.
 */
public abstract class BLDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final float mDensity;
    private final Paint mPaint = new Paint();

    public BLDividerItemDecoration(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public abstract Divider getDivider(int itemPosition);

    private int px(float dp) {
        // Example: 1 dp at density 2.75 gives 2.75 + 0.5 = 3.25, cut to 3 px.
        return (int) (dp * mDensity + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The layout position, so the offsets follow where the row sits in this layout pass.
        Divider divider = getDivider(((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition());
        int right = divider.rightSideLine == null ? 0 : px(divider.rightSideLine.widthDp);
        int bottom = divider.bottomSideLine == null ? 0 : px(divider.bottomSideLine.widthDp);
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Divider divider = getDivider(((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition());
            Divider.SideLine right = divider.rightSideLine;
            if (right != null) {
                mPaint.setColor(right.color);
                int left = child.getRight();
                c.drawRect(left, child.getTop() + px(right.startPaddingDp), left + px(right.widthDp),
                        child.getBottom() + (divider.bottomSideLine == null ? 0 : px(divider.bottomSideLine.widthDp))
                                - px(right.endPaddingDp), mPaint);
            }
            Divider.SideLine bottom = divider.bottomSideLine;
            if (bottom != null) {
                mPaint.setColor(bottom.color);
                int top = child.getBottom();
                c.drawRect(child.getLeft() + px(bottom.startPaddingDp), top,
                        child.getRight() - px(bottom.endPaddingDp), top + px(bottom.widthDp), mPaint);
            }
        }
    }
}
