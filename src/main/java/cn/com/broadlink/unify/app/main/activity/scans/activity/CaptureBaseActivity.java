/*
 * Scans codes from the live camera preview in a loop of one-shot frames. Once the camera
 * permission is held and the preview surface exists, initCamera opens the camera through
 * CameraManager and asks for one frame. onPreviewFrame decodes that frame on a single background
 * thread and posts the outcome back to the main thread. A frame without a code asks for the next
 * frame, and a frame with one calls onDealQR and ends the loop, which only
 * restartPreviewAfterDelay starts again. onPause closes the camera and onResume opens it again.
 */
package cn.com.broadlink.unify.app.main.activity.scans.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.scans.camera.CameraManager;
import cn.com.broadlink.unify.base.activity.TitleActivity;

/**
 * Camera screen that reads QR codes and bar codes: it decodes preview frames inside the framing
 * square until one holds a code, then hands its text to onDealQR and waits for
 * restartPreviewAfterDelay before reading again.
 */
@SuppressWarnings("deprecation")
public abstract class CaptureBaseActivity extends TitleActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "CaptureBaseActivity";
    /**
     * Request code of the camera permission prompt; onRequestPermissionsResult checks for it.
     */
    private static final int REQUEST_CAMERA = 0x3001;

    /**
     * Main-thread handler that carries decode results and delayed restarts.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so decodes run one at a time and the reused mReader is never used by two
     * threads at once.
     */
    private final ExecutorService mDecodeExecutor = Executors.newSingleThreadExecutor();
    private final MultiFormatReader mReader = new MultiFormatReader();

    private CameraManager mCameraManager;
    private SurfaceView mSurfaceView;
    private ViewfinderView mViewfinderView;
    private TextView mTvBottomHint;
    /**
     * True between surfaceCreated and surfaceDestroyed; startCamera uses it to decide whether it
     * can open the camera now or must wait for the surface.
     */
    private boolean mHasSurface;
    /**
     * Set on the first prompt and never cleared, so the prompt appears at most once per activity
     * instance; after a denial, later resumes leave the camera closed.
     */
    private boolean mPermissionRequested;

    /**
     * The text of a code that was read.
     */
    public abstract void onDealQR(String result);

    /**
     * The hint shown with the scan square.
     */
    public abstract String scanHintText();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        mSurfaceView = findViewById(R.id.capture_view);
        mViewfinderView = findViewById(R.id.viewfinder_view);
        mTvBottomHint = findViewById(R.id.btn_input);
        mCameraManager = new CameraManager(this);
        mViewfinderView.setCameraManager(mCameraManager);
        String hint = scanHintText();
        mViewfinderView.setHintText(hint);
        ((TextView) findViewById(R.id.tv_scan_hint)).setText(hint);
    }

    public TextView getBottomHintView() {
        return mTvBottomHint;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Below Android 6.0 the permission is granted at install, so the camera starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (!mPermissionRequested) {
                mPermissionRequested = true;
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            }
        } else {
            startCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any answer other than a grant leaves the camera closed.
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    @Override
    public void onPause() {
        // Drops restarts still queued, so none asks for a frame after the pause.
        mHandler.removeCallbacksAndMessages(null);
        mCameraManager.closeDriver();
        // The callback is removed only while there is no surface, so a surface created during the
        // pause cannot open the camera. With a surface, the callback stays and surfaceDestroyed
        // later clears mHasSurface.
        if (!mHasSurface) {
            mSurfaceView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the decode thread with the activity; queued decodes that have not started are
        // discarded.
        mDecodeExecutor.shutdownNow();
    }

    /**
     * Opens the camera now if the surface exists; otherwise it registers for surfaceCreated, which
     * calls initCamera.
     */
    private void startCamera() {
        if (mHasSurface) {
            initCamera(mSurfaceView.getHolder());
        } else {
            mSurfaceView.getHolder().addCallback(this);
        }
    }

    private void initCamera(SurfaceHolder holder) {
        // Stops a second open when both onResume and surfaceCreated reach this point.
        if (mCameraManager.isOpen()) {
            return;
        }
        try {
            mCameraManager.openDriver(holder);
            mViewfinderView.drawViewfinder();
            requestFrame();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "camera not available", e);
        }
    }

    private void requestFrame() {
        mCameraManager.requestPreviewFrame(this);
    }

    /**
     * Reads again after delayMillis.
     */
    public void restartPreviewAfterDelay(long delayMillis) {
        // Removes every runnable still pending on mHandler before posting, so repeated calls leave
        // a single restart queued.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(this::requestFrame, delayMillis);
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        final Point size = mCameraManager.getPreviewSize();
        final Rect rect = mCameraManager.getFramingRectInPreview();
        // The preview size and framing rect are null until the camera has opened once; such a
        // frame is ignored and no next frame is requested.
        if (data == null || size == null || rect == null) {
            return;
        }
        mDecodeExecutor.execute(() -> {
            Result result = decode(data, size, rect);
            mHandler.post(() -> {
                // Drops an outcome that arrives after the activity has started to finish.
                if (isFinishing()) {
                    return;
                }
                if (result != null) {
                    onDealQR(result.getText());
                } else {
                    // No code in this frame, so it asks for the next one, which keeps the scan
                    // loop going.
                    requestFrame();
                }
            });
        });
    }

    private Result decode(byte[] data, Point size, Rect rect) {
        try {
            // Crops the luminance to the framing square only. A rect that runs past the frame
            // raises IllegalArgumentException, which is treated like no code found.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.x, size.y,
                    rect.left, rect.top, rect.width(), rect.height(), false);
            return mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            // Resets the reader after every frame, hit or miss, because the same reader serves
            // each decode.
            mReader.reset();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the first surfaceCreated after a destroy opens the camera.
        if (!mHasSurface) {
            mHasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
    }
}
