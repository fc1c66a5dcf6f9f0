/*
 * Custom overlay view drawn over the camera preview. It darkens everything outside the framing
 * rectangle that CameraManager supplies. In scanning mode it draws a thin frame, L-shaped corner
 * brackets, a moving gradient scan line and a label under the frame. It then re-posts a delayed
 * invalidate, so every onDraw advances the animation by one step. drawResultBitmap switches to
 * showing a captured bitmap in the frame, which stops the animation; drawViewfinder drops that
 * bitmap and resumes scanning. Nothing is drawn until setCameraManager has been called and the
 * manager returns both framing rects.
 */
package cn.com.broadlink.unify.app.main.activity.scans.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.scans.camera.CameraManager;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder
 * rectangle and partial transparency outside it, as well as the laser scanner
 * animation.
 */
public final class ViewfinderView extends View {

    /**
     * Corner bracket geometry: each corner has two bars 10 px thick and 80 px long, pushed 40 px
     * outside the frame.
     */
    private static final int CORNER_RECT_WIDTH = 10;
    private static final int CORNER_RECT_HEIGHT = 80;
    private static final int CORNER_RECT_PADDING = 40;
    /**
     * 16 px per redraw at one redraw every 45 ms gives roughly 355 px per second.
     */
    private static final int SCANNER_LINE_MOVE_DISTANCE = 16;
    private static final int SCANNER_LINE_HEIGHT = 6;
    /**
     * 0xA0 is alpha 160 of 255, used for the scan line and the result bitmap.
     */
    private static final int CURRENT_POINT_OPACITY = 0xA0;
    private static final int MAX_RESULT_POINTS = 20;
    private static final int POINT_SIZE = 6;
    private static final long ANIMATION_DELAY = 45L;

    /**
     * Current top y of the scan line and the y it may reach; 0 means "not yet set", and onDraw
     * then fills both from the frame.
     */
    public int scannerStart = 0;
    public int scannerEnd = 0;

    private CameraManager cameraManager;
    private OnViewfinderDrawListenr mOnViewfinderDrawListenr;
    private final Paint paint;
    private final int laserColor;
    private final int cornerColor;
    private final int frameColor;
    private final int maskColor;
    private final int resultColor;
    private final int labelTextColor;
    private final float labelTextSize;
    private String labelText;
    private List<ResultPoint> possibleResultPoints;
    private List<ResultPoint> lastPossibleResultPoints;
    private Bitmap resultBitmap;

    // This constructor is used when the class is built from an XML resource.
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Initialize these once for performance rather than calling them every time in onDraw().
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewfinderView);
        // These defaults have a zero alpha byte, so laser, corner and frame draw fully transparent
        // unless the layout sets the attribute.
        laserColor = typedArray.getColor(R.styleable.ViewfinderView_corners_laser_color, 0x0000FF00);
        cornerColor = typedArray.getColor(R.styleable.ViewfinderView_corners_color, 0x0000FF00);
        frameColor = typedArray.getColor(R.styleable.ViewfinderView_corners_frame_color, 0x00ffffff);
        maskColor = typedArray.getColor(R.styleable.ViewfinderView_corners_mask_color, 0x60000000);
        resultColor = typedArray.getColor(R.styleable.ViewfinderView_corners_result_color, 0x00000000);
        labelTextColor = typedArray.getColor(R.styleable.ViewfinderView_corner_label_text_color, 0x90FFFFFF);
        labelText = typedArray.getString(R.styleable.ViewfinderView_corner_label_text);
        // getString returns null when the attribute is absent; "" keeps drawText from receiving
        // null.
        if (TextUtils.isEmpty(labelText)) {
            labelText = "";
        }
        // Falls back to 36 px when no size attribute is given.
        labelTextSize = typedArray.getDimension(R.styleable.ViewfinderView_corner_label_text_size, 36);

        possibleResultPoints = new ArrayList<>(5);
        lastPossibleResultPoints = null;
    }

    /**
     * Draws two bars per corner forming an L; for example with left=100 and top=200, the top-left
     * vertical bar spans x 60..70, y 160..240 and the horizontal bar spans x 60..140, y 160..170.
     */
    private void drawCorner(final Canvas canvas, final Rect frame) {
        paint.setColor(cornerColor);
        canvas.drawRect(frame.left - CORNER_RECT_PADDING, frame.top - CORNER_RECT_PADDING, frame.left - CORNER_RECT_PADDING + CORNER_RECT_WIDTH, frame.top - CORNER_RECT_PADDING + CORNER_RECT_HEIGHT, paint);
        canvas.drawRect(frame.left - CORNER_RECT_PADDING, frame.top - CORNER_RECT_PADDING, frame.left - CORNER_RECT_PADDING + CORNER_RECT_HEIGHT, frame.top - CORNER_RECT_PADDING + CORNER_RECT_WIDTH, paint);
        canvas.drawRect(frame.right + CORNER_RECT_PADDING - CORNER_RECT_WIDTH, frame.top - CORNER_RECT_PADDING, frame.right + CORNER_RECT_PADDING, frame.top - CORNER_RECT_PADDING + CORNER_RECT_HEIGHT, paint);
        canvas.drawRect(frame.right + CORNER_RECT_PADDING - CORNER_RECT_HEIGHT, frame.top - CORNER_RECT_PADDING, frame.right + CORNER_RECT_PADDING, frame.top - CORNER_RECT_PADDING + CORNER_RECT_WIDTH, paint);
        canvas.drawRect(frame.left - CORNER_RECT_PADDING, frame.bottom + CORNER_RECT_PADDING - CORNER_RECT_WIDTH, frame.left - CORNER_RECT_PADDING + CORNER_RECT_HEIGHT, frame.bottom + CORNER_RECT_PADDING, paint);
        canvas.drawRect(frame.left - CORNER_RECT_PADDING, frame.bottom + CORNER_RECT_PADDING - CORNER_RECT_HEIGHT, frame.left - CORNER_RECT_PADDING + CORNER_RECT_WIDTH, frame.bottom + CORNER_RECT_PADDING, paint);
        canvas.drawRect(frame.right + CORNER_RECT_PADDING - CORNER_RECT_WIDTH, frame.bottom + CORNER_RECT_PADDING - CORNER_RECT_HEIGHT, frame.right + CORNER_RECT_PADDING, frame.bottom + CORNER_RECT_PADDING, paint);
        canvas.drawRect(frame.right + CORNER_RECT_PADDING - CORNER_RECT_HEIGHT, frame.bottom + CORNER_RECT_PADDING - CORNER_RECT_WIDTH, frame.right + CORNER_RECT_PADDING, frame.bottom + CORNER_RECT_PADDING, paint);
    }

    private void drawFrame(final Canvas canvas, final Rect frame) {
        paint.setColor(frameColor);

        // Top
        canvas.drawRect(frame.left, frame.top, frame.right + 1, frame.top + 2, paint);
        // Left
        canvas.drawRect(frame.left, frame.top + 2, frame.left + 2, frame.bottom - 1, paint);
        // Right
        canvas.drawRect(frame.right - 1, frame.top, frame.right + 1, frame.bottom - 1, paint);
        // Down
        canvas.drawRect(frame.left, frame.bottom - 1, frame.right + 1, frame.bottom + 1, paint);
    }

    private void drawScanLine(final Canvas canvas, final Rect frame) {

        // Gradient centred horizontally on the frame at the line's current y with radius 360,
        // fading from laserColor to the low-alpha shade and mirrored beyond that.
        final RadialGradient radialGradient = new RadialGradient(
                frame.left + frame.width() / 2, scannerStart + SCANNER_LINE_HEIGHT / 2, 360,
                laserColor, shadeColor(laserColor), Shader.TileMode.MIRROR);

        paint.setAlpha(CURRENT_POINT_OPACITY);
        paint.setShader(radialGradient);

        // Draws and then steps down; for top 200 and bottom 600, lines appear at 200, 216, ...,
        // 600, then 616 fails the test and the line resets to the top on that redraw without
        // drawing.
        if (scannerStart <= scannerEnd) {
            canvas.drawRect(frame.left, scannerStart, frame.right, scannerStart + SCANNER_LINE_HEIGHT, paint);
            scannerStart += SCANNER_LINE_MOVE_DISTANCE;

        } else {
            scannerStart = frame.top;
        }
        // Cleared so later drawing in the same onDraw uses plain colours rather than the gradient.
        paint.setShader(null);
    }

    private void drawTextInfo(final Canvas canvas, final Rect frame) {

        paint.setColor(labelTextColor);
        paint.setTextSize(labelTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // Label centred on the frame, with its baseline 160 px below the frame bottom.
        canvas.drawText(labelText, frame.left + frame.width() / 2, frame.bottom + 160, paint);
    }

    private int shadeColor(final int color) {
        // Keeps the RGB hex digits and puts 0x20 in the alpha byte; for example 0xFF00FF00 gives
        // "ff00ff00" → "00ff00" → "2000ff00", i.e. 0x2000FF00.
        String hex = "20" + Integer.toHexString(color).substring(2);
        return Integer.valueOf(hex, 16);
    }

    public void addPossibleResultPoint(final ResultPoint point) {
        final List<ResultPoint> points = possibleResultPoints;
        // Locks on the list itself; once it holds more than 20 points the oldest are cut, e.g. at
        // 21 the first 11 are cleared and 10 remain.
        synchronized (points) {
            points.add(point);
            int size = points.size();
            if (size > MAX_RESULT_POINTS) {
                // trim it
                points.subList(0, size - MAX_RESULT_POINTS / 2).clear();
            }
        }
    }

    public void drawResultBitmap(final Bitmap bitmap) {
        // With a bitmap set, onDraw shows it in the frame and stops posting the animation redraw.
        resultBitmap = bitmap;
        invalidate();
    }

    public void drawViewfinder() {
        // Clears the field before recycling so onDraw never draws a recycled bitmap; the caller
        // must not use this bitmap afterwards.
        final Bitmap resultBitmap = this.resultBitmap;
        this.resultBitmap = null;
        if (resultBitmap != null) {
            resultBitmap.recycle();
        }
        invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(final Canvas canvas) {

        // Returning here posts no delayed redraw, so the animation only starts after some later
        // invalidate.
        if (cameraManager == null) {
            return; // not ready yet, early draw before done configuring
        }

        final Rect frame = cameraManager.getFramingRect();
        final Rect previewFrame = cameraManager.getFramingRectInPreview();
        final int ocr = cameraManager.getCameraOrientation();

        if (frame == null || previewFrame == null) {
            return;
        }
        // initialize the scan line range from the framing rect
        if (scannerStart == 0 || scannerEnd == 0) {
            scannerStart = frame.top;
            scannerEnd = frame.bottom;

            if (mOnViewfinderDrawListenr != null && scannerEnd != 0) {
                mOnViewfinderDrawListenr.onDrawComplete(scannerEnd);
            }
        }

        final int width = canvas.getWidth();
        final int height = canvas.getHeight();

        // draw grey mask
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // Four rectangles fill the area above, left, right and below the frame, leaving the frame
        // itself uncovered.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        if (resultBitmap != null) {
            paint.setAlpha(CURRENT_POINT_OPACITY);
            canvas.save();
            // Rotated by the camera orientation about the frame centre so the captured image
            // appears upright in the frame.
            canvas.rotate(ocr, frame.exactCenterX(), frame.exactCenterY());
            canvas.drawBitmap(resultBitmap, null, frame, paint);
            canvas.restore();
        } else {

            drawFrame(canvas, frame);
            drawCorner(canvas, frame);
            drawScanLine(canvas, frame);
            drawTextInfo(canvas, frame);

            // Request another update at the animation interval, but only repaint the laser line,
            // not the entire viewfinder mask.
            postInvalidateDelayed(ANIMATION_DELAY,
                    frame.left - POINT_SIZE,
                    frame.top - POINT_SIZE,
                    frame.right + POINT_SIZE,
                    frame.bottom + POINT_SIZE);
        }
    }

    public void setHintText(final String text) {
        labelText = text;
        invalidate();
    }

    public void setCameraManager(final CameraManager cameraManager) {
        // Needed before anything is drawn; until it is set, onDraw returns at once.
        this.cameraManager = cameraManager;
    }

    public void setOnDrawListenr(final OnViewfinderDrawListenr onDrawListenr) {
        mOnViewfinderDrawListenr = onDrawListenr;
    }

    public interface OnViewfinderDrawListenr {

        /**
         * Receives scannerEnd, which is the frame's bottom y in view coordinates.
         */
        void onDrawComplete(int startPadding);
    }
}
