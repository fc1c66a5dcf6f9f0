/*
 * Owns the one Camera object the scanner uses, from openDriver to closeDriver, and maps the
 * on-screen scan square into preview-frame pixels. openDriver sets the display rotation, records
 * the preview size and starts the preview; each requestPreviewFrame call then arms one callback.
 * Every method is synchronized, so reads see the state that openDriver and closeDriver leave
 * behind.
 */
package cn.com.broadlink.unify.app.main.activity.scans.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;

/**
 * Opens the back camera for the scanner, shows its preview and hands out single preview frames.
 * The framing rect is the square in the middle of the screen where codes are read.
 */
@SuppressWarnings("deprecation")
public final class CameraManager {

    private final Context mContext;
    private Camera mCamera;
    private Point mPreviewSize;
    private int mCameraOrientation;

    public CameraManager(Context context) {
        this.mContext = context;
    }

    public synchronized boolean isOpen() {
        return mCamera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // Camera.open() returns the first back camera, or null when the device has none.
        Camera camera = Camera.open();
        if (camera == null) {
            throw new IOException("no back camera");
        }
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);
            int rotation = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            int displayDegrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180
                    : rotation == Surface.ROTATION_270 ? 270 : 0;
            // Example: a sensor orientation of 90 with the display at ROTATION_90 gives (90 - 90 +
            // 360) % 360 = 0, and at ROTATION_0 it gives 90. Adding 360 keeps the value
            // non-negative before the modulo.
            mCameraOrientation = (info.orientation - displayDegrees + 360) % 360;
            camera.setDisplayOrientation(mCameraOrientation);
            Camera.Size size = camera.getParameters().getPreviewSize();
            mPreviewSize = new Point(size.width, size.height);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // The camera is released on any failure and mCamera stays unset, so isOpen stays false
            // and a later initCamera can try again.
            camera.release();
            throw e;
        }
        mCamera = camera;
    }

    public synchronized void closeDriver() {
        if (mCamera != null) {
            // Clears the armed callback first, so no frame is delivered for a released camera.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Asks for the next preview frame; it arrives once in the callback.
     */
    public synchronized void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(callback);
        }
    }

    /**
     * Size of the preview frames, in the camera's own (unrotated) coordinates.
     */
    public synchronized Point getPreviewSize() {
        return mPreviewSize;
    }

    /**
     * Degrees the camera image is turned to show upright on screen.
     */
    public synchronized int getCameraOrientation() {
        return mCameraOrientation;
    }

    /**
     * The scan square on screen: 5/8 of the shorter side, centred.
     */
    public synchronized Rect getFramingRect() {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // Example: a 1080x1920 screen gives size 1080*5/8 = 675, left (1080-675)/2 = 202 and top
        // (1920-675)/2 = 622.
        int size = Math.min(metrics.widthPixels, metrics.heightPixels) * 5 / 8;
        int left = (metrics.widthPixels - size) / 2;
        int top = (metrics.heightPixels - size) / 2;
        return new Rect(left, top, left + size, top + size);
    }

    /**
     * The scan square in preview-frame coordinates; null until the camera is open.
     */
    public synchronized Rect getFramingRectInPreview() {
        // closeDriver never clears mPreviewSize, so after the first open this keeps using the last
        // size.
        if (mPreviewSize == null) {
            return null;
        }
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        Rect frame = getFramingRect();
        // When the camera is turned a quarter, screen x runs along preview y, so the screen sizes
        // and the rect axes are swapped before scaling.
        boolean rotated = mCameraOrientation == 90 || mCameraOrientation == 270;
        int screenX = rotated ? metrics.heightPixels : metrics.widthPixels;
        int screenY = rotated ? metrics.widthPixels : metrics.heightPixels;
        Rect onScreen = rotated ? new Rect(frame.top, frame.left, frame.bottom, frame.right) : new Rect(frame);
        // Example: at orientation 90 with the square above and a 1280x720 preview, the swapped
        // rect (622,202,1297,877) over 1920x1080 scales to (414,134,864,584). Multiplying before
        // dividing keeps integer precision.
        return new Rect(onScreen.left * mPreviewSize.x / screenX, onScreen.top * mPreviewSize.y / screenY,
                onScreen.right * mPreviewSize.x / screenX, onScreen.bottom * mPreviewSize.y / screenY);
    }
}
