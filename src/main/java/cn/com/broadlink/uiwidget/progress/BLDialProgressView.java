/*
 * Draws a ring of short tick arcs around a centered percentage label. Ticks whose start angle
 * falls inside the progress fraction use the selected paint, and the rest use the default paint.
 * Sizes, colors and progress come from XML attributes with defaults. Each setter updates a field
 * or a paint and then invalidates, and tick angles are recomputed on every draw from the current
 * width, gap and radius.
 */
package cn.com.broadlink.uiwidget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import cn.com.broadlink.uiwidget.R;

public class BLDialProgressView extends View{

    private Paint mTextPaint;

    private int mProgress;//当前进度
    private int mMaxProgress;//最大进度
    /**
     * Gap between neighbouring ticks along the ring, in pixels.
     */
    private float mIntervalWidth;//进度间的间隙

    //进度字  属性
    private float mProgressTextSize;//进度字的大小
    private int mProgressTextColor;//进度字的颜色

    //进度刻度属性
    private float mScaleWidth;//刻度的宽度
    /**
     * Radial length of each tick, used as the stroke width of both tick paints.
     */
    private float mScaleHeight;//刻度的高度
    private int mScaleSelectColor;//已选刻度颜色
    private int mScaleColor;//默认刻度颜色
    private Paint mScaleSelectPaint;//已选刻度画笔
    private Paint mScalePaint;//默认刻度画笔

    public BLDialProgressView(Context context) {
        this(context, null);
    }

    public BLDialProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BLDialProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BLDialProgressView);
        mProgressTextSize = typedArray.getDimensionPixelSize(R.styleable.BLDialProgressView_progressTextSize, getDpValue(16));
        mProgressTextColor = typedArray.getColor(R.styleable.BLDialProgressView_progressTextColor,0);
        mScaleHeight = typedArray.getDimensionPixelSize(R.styleable.BLDialProgressView_scaleHeight, getDpValue(16));
        mScaleSelectColor = typedArray.getColor(R.styleable.BLDialProgressView_scaleSelectColor,0);
        mScaleColor = typedArray.getColor(R.styleable.BLDialProgressView_scaleColor,0);
        mScaleWidth = typedArray.getDimensionPixelSize(R.styleable.BLDialProgressView_scaleWidth, getDpValue(2));
        mIntervalWidth = typedArray.getDimensionPixelSize(R.styleable.BLDialProgressView_intervalWidth,getDpValue(2));
        // The defaults show half progress, 50 of 100.
        mProgress = typedArray.getInt(R.styleable.BLDialProgressView_progress, 50);
        mMaxProgress = typedArray.getInt(R.styleable.BLDialProgressView_maxProgress, 100);
        typedArray.recycle();
        initView();

    }

    /**
     * Converts dp to pixels and truncates: 16 dp at density 2.75 gives 44.
     */
    private int getDpValue(int dpValue){
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getContext().getResources().getDisplayMetrics());
    }

    private void initView() {
        mTextPaint = new Paint();
        mTextPaint.setColor(mProgressTextColor);
        mTextPaint.setTextSize(mProgressTextSize);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mScaleSelectPaint = new Paint();
        mScaleSelectPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setAntiAlias(true);
        mScaleSelectPaint.setColor(mScaleSelectColor);
        mScaleSelectPaint.setStrokeWidth(mScaleHeight);

        mScalePaint = new Paint();
        mScalePaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setAntiAlias(true);
        mScalePaint.setColor(mScaleColor);
        mScalePaint.setStrokeWidth(mScaleHeight);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制进度字
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float top = fontMetrics.top;//基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//基线到字体下边框的距离
        // Centers the text vertically, since top is negative: with height 100, top -30 and bottom
        // 8, the baseline is 50 + 15 - 4 = 61.
        int baseLineY = (int) (getHeight()/2-top/2-bottom/2);
        // Integer percentage, truncated: progress 37 of 80 gives 3700 / 80 = 46.
        int progress = mProgress * 100 / mMaxProgress;
        int center = getWidth() / 2;
        canvas.drawText(progress + "%", center, baseLineY, mTextPaint);

        // The dial uses the smaller side, so it fits the view and is centered on both axes.
        int diameter = getHeight() > getWidth() ? getWidth() : getHeight();//view的直径

        //进度刻度背景
        int radius = diameter / 2;//半径
        float start_x = getWidth() / 2 - radius;//外接正方形左上角x坐标
        float start_y = getHeight() / 2 - radius;//外接正方形左上角y坐标

        // Inset by half the stroke width on each side, so the centered stroke stays inside the
        // bounding square.
        RectF oval = new RectF(start_x + mScaleHeight / 2, start_y + mScaleHeight/2, start_x + 2*radius - mScaleHeight / 2, start_y + 2*radius - mScaleHeight / 2);
        //根据宽度、半径计算每个刻度的角度
        float sweepAngle = (float) (360/(2 * Math.PI * radius/(mScaleWidth+mIntervalWidth))*(mScaleWidth/(mScaleWidth+mIntervalWidth)));//进度条角度
        float intervalAngle = (float) (360/(2 * Math.PI * radius/(mScaleWidth+mIntervalWidth))*(mIntervalWidth/(mScaleWidth+mIntervalWidth)));

        // The -90 offset moves angle 0 from three o'clock to twelve, so ticks fill clockwise from
        // the top. A tick is selected when its start lies before the progress fraction: at 50 of
        // 100, that is every tick starting below 180 degrees.
        for (float startAngle = 0; startAngle <360;startAngle+=sweepAngle+intervalAngle){
            if (startAngle/360<(float) mProgress/mMaxProgress){//已选进度
                canvas.drawArc(oval, startAngle -90, sweepAngle, false, mScaleSelectPaint);
            }else{
                canvas.drawArc(oval, startAngle -90, sweepAngle, false, mScalePaint);
            }

        }

    }

    /**
     * 设置刻度间隙宽度
     *
     * @param mIntervalWidth
     */
    public void setIntervalWidth(float mIntervalWidth) {
        this.mIntervalWidth = mIntervalWidth;
        invalidate();
    }

    /**
     * 设置最大进度
     * @param mMaxProgress
     */
    public void setMaxProgress(int mMaxProgress) {
        // A new maximum changes both the label and the number of selected ticks on the next draw.
        this.mMaxProgress = mMaxProgress;
        invalidate();
    }

    /**
     * 设置当前进度
     * @param mProgress
     */
    public void setProgress(int mProgress) {
        this.mProgress = mProgress;
        invalidate();
    }

    /**
     * 设置进度字颜色
     *
     * @param progressTextColor
     */
    public void setProgressTextColor(int progressTextColor) {
        // Changes the paint directly, while mProgressTextColor keeps the attribute value.
        mTextPaint.setColor(progressTextColor);
        invalidate();
    }

    /**
     * 设置进度字的大小
     *
     * @param height
     */
    public void setProgressTextSize(float height) {
        mTextPaint.setTextSize(height);
        invalidate();
    }

    /**
     * 设置刻度颜色
     *
     * @param scaleColor
     */
    public void setScaleColor(int scaleColor) {
        mScalePaint.setColor(scaleColor);
        invalidate();
    }

    /**
     * 设置刻度高度
     *
     * @param mScaleHeight
     */
    public void setScaleHeight(float mScaleHeight) {
        // The stroke widths are updated together with the field, so the ticks and the oval inset
        // stay consistent.
        this.mScaleHeight = mScaleHeight;
        mScaleSelectPaint.setStrokeWidth(mScaleHeight);
        mScalePaint.setStrokeWidth(mScaleHeight);
        invalidate();
    }

    /**
     * 设置刻度已选颜色
     *
     * @param scaleSelectColor
     */
    public void setScaleSelectColor(int scaleSelectColor) {
        mScaleSelectPaint.setColor(scaleSelectColor);
        invalidate();
    }

    /**
     * 设置刻度宽度
     *
     * @param width
     */
    public void setScaleWidth(float width) {
        // Tick and gap angles are derived in onDraw, so width and gap changes need only a redraw.
        this.mScaleWidth = width;
        invalidate();
    }

}
