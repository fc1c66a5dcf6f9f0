/*
 * Shows a guide overlay that dims the screen except for a rounded-rectangle hole near a target
 * view, with arrow, tip and button views placed around the hole. Call setContentView,
 * setTargetView, setOffSet, setRectWidthAndHeight and the view setters first. show() then attaches
 * the overlay to the content FrameLayout and waits for a global layout pass. onGlobalLayout
 * records the target's size and screen position and places the child views, and onDraw paints the
 * dim layer with the hole cut out. hide() detaches everything and resets the measured flag.
 */
package cn.com.broadlink.unify.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;

import com.norvidor.acfreedom.R;

public class BLOneKeyControlGuideView extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The target's x and y on screen, filled in by getLocationOnScreen. All margins and the hole
     * are computed from it.
     */
    private int[]     mLocation        = new int[2];

    private FrameLayout mContentView;

    /**
     * Becomes true once the target has a non-zero size. It gates drawing and stops later layout
     * passes from placing the children again.
     */
    private boolean isMeatured;
    private int     backgroundColor;
    private int     mOffsetX;//X轴偏移量
    private int     mOffsetY;//Y轴偏移量
    private View mImagArrowView;
    private View mTvGuidView;
    private View mBtnView;
    private int  mRectX;//矩形的宽
    private int  mRectY;//矩形的高
    private int  mTargetViewWidth;
    private int  mTargetViewHeight;
    private View mTargetView;


    public BLOneKeyControlGuideView(Context context) {
        super(context);
    }

    /**
     * Removes the children first so repeated layout passes do not add them twice. Example: target
     * at (100, 300), height 50, mOffsetX 10 and a 200 by 120 rect. The arrow goes to left 210 and
     * top 470, the tip to left 320 and top 470 plus 20dp, and the 90 by 28dp button to left 320
     * plus 50dp and top 470 plus 120dp.
     */
    private void addTipView() {
        this.removeAllViews();
        ViewGroup.MarginLayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
            .WRAP_CONTENT);
        lp.setMargins(mLocation[0] + mOffsetX + mRectX / 2,
            mLocation[1] + mTargetViewHeight + mRectY, 0, 0);
        if (mImagArrowView != null) {
            this.addView(mImagArrowView, lp);
        }

        lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
            .WRAP_CONTENT);
        lp.setMargins(mLocation[0] + mOffsetX * 2 + mRectX,
            mLocation[1] + mTargetViewHeight + mRectY + BLConvertUtils.dp2px(20), 0, 0);

        if (mTvGuidView != null) {
            this.addView(mTvGuidView, lp);
        }

		lp = new LayoutParams(BLConvertUtils.dp2px(90), BLConvertUtils.dp2px(28));
        lp.setMargins(mLocation[0] + mOffsetX * 2 + mRectX + BLConvertUtils.dp2px(50),
			mLocation[1] + mTargetViewHeight + mRectY + BLConvertUtils.dp2px(120), 0, 0);
        if (mBtnView != null) {
            this.addView(mBtnView, lp);
        }
    }

    /**
     * Paints into an offscreen bitmap, because the CLEAR mode there turns the dim pixels fully
     * transparent. When that bitmap is drawn to the screen, the target shows through the hole.
     */
    private void drawBackground(Canvas canvas) {
        //生成一个和画布一样大的bitmap
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap
            .Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap);
        Paint paint = new Paint();

        //给bitmap填充背景
        if (backgroundColor != 0) {
            paint.setColor(backgroundColor);
        } else {
            // A zero colour counts as unset, so the float_color resource is used instead.
            paint.setColor(getResources().getColor(R.color.float_color));
        }

        canvas2.drawRect(0, 0, canvas2.getWidth(), canvas2.getHeight(), paint);
        Paint paint2 = new Paint();
        paint2.setXfermode(new
            PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint2.setAntiAlias(true);
        RectF rectF = new RectF();
        rectF.left = mLocation[0] + mOffsetX;
        rectF.top = mLocation[1] + mTargetViewHeight + mOffsetY;
        // Right and bottom are measured from left and top.
        // With the numbers above the hole is left 110, top 350+mOffsetY, right 310, bottom 470+mOffsetY.
        rectF.right = rectF.left + mRectX;
        rectF.bottom = rectF.top + mRectY;
        // The corner radius is 20 pixels on both axes.
        canvas2.drawRoundRect(rectF, 20, 20, paint2);
        //把画好的bitmap,画到屏幕上

        canvas.drawBitmap(bitmap, 0, 0, paint);
        // A new full-size bitmap is made on every draw and freed right after it is composited.
        bitmap.recycle();
    }

    public void hide() {
        // setTargetView and setContentView must have been called first, or these dereferences
        // fail.
        mTargetView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        this.removeAllViews();
        mContentView.removeView(this);
        isMeatured = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until the target has been measured, so the overlay stays fully
        // transparent until then.
        if (!isMeatured) {
            return;
        }
        if (mTargetView == null) {
            return;
        }
        drawBackground(canvas);
    }

    @Override
    public void onGlobalLayout() {
        if (isMeatured) {
            return;
        }
        // While the target still has zero size, the position is read and the children are placed
        // with a zero height. Later passes keep repeating this until a real size arrives.
        if (mTargetView.getHeight() > 0 && mTargetView.getWidth() > 0) {
            isMeatured = true;
            mTargetViewWidth = mTargetView.getWidth();
            mTargetViewHeight = mTargetView.getHeight();
        }

        mTargetView.getLocationOnScreen(mLocation);
        addTipView();
    }

    public void setOffSet(int offsetX, int offsetY) {
        this.mOffsetX = offsetX;
        this.mOffsetY = offsetY;
    }

    public void setRectWidthAndHeight(int rectX, int rectY) {
        this.mRectX = rectX;
        this.mRectY = rectY;
    }

    public void show() {
        if (mTargetView != null) {
            mTargetView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
        // A background, even a transparent one, makes this ViewGroup run onDraw, which otherwise
        // it would skip.
        setBackgroundColor(Color.TRANSPARENT);
        // Needs setContentView to have been called first. The listener is added before the overlay
        // is attached, so the first layout pass is seen.
        mContentView.addView(this);
    }

    public void setBtnOk(View btnView) {
        this.mBtnView = btnView;
    }

    public void setContentView(
            FrameLayout contentView) {
        this.mContentView = contentView;
    }

    public void setGuidTipView(View tvGuidView) {
        this.mTvGuidView = tvGuidView;
    }

    public void setImgArrowView(View imagArrowView) {
        this.mImagArrowView = imagArrowView;
    }

    public void setTargetView(View targetView) {
        this.mTargetView = targetView;
    }
}
