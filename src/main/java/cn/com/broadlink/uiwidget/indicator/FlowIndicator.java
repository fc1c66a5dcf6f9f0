/*
 * A View that measures and draws mCount dots of radius 3 dp, spaced 8 dp apart and centred in its
 * bounds, with the dot at mSelection dark and the rest light. setCount triggers a new measure
 * because the width depends on the count; setSeletion only redraws.
 */
package cn.com.broadlink.uiwidget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots with the current page filled.
 */
public class FlowIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpace;
    private int mCount;
    private int mSelection;

    public FlowIndicator(Context context) {
        this(context, null);
    }

    public FlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mSpace = 8 * density;
    }

    public void setCount(int count) {
        mCount = count;
        requestLayout();
        invalidate();
    }

    public void setSeletion(int index) {
        // Not checked; an index outside 0..count-1 leaves every dot light.
        mSelection = index;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dots plus gaps plus padding; e.g. at density 2 with 5 dots: 5*12 + 4*16 = 124 px, plus
        // padding.
        int width = (int) (mCount * 2 * mRadius + Math.max(0, mCount - 1) * mSpace) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = mCount * 2 * mRadius + Math.max(0, mCount - 1) * mSpace;
        // The centre of the first dot; the row is centred across the whole view width, ignoring
        // padding.
        float x = (getWidth() - total) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelection ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(x, y, mRadius, mPaint);
            // The next centre is one diameter plus one gap further along.
            x += 2 * mRadius + mSpace;
        }
    }
}
