/*
 * Serves a web page's file request with a system chooser that lists the file pickers plus a camera
 * capture. The photo is written to a FileProvider Uri prepared beforehand. The hosting activity
 * must pass its onActivityResult here, or the page's callback is never answered. Each pending
 * callback is answered exactly once, with Uris or with null.
 */
package cn.com.broadlink.unify.app.main.activity.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebViewEngine;

import java.io.File;

/**
 * Web page chrome client whose file chooser also offers the camera: the picked file or the photo
 * taken goes back to the page through onActivityResult, which the activity forwards.
 */
public class CameraWebChromeClient extends SystemWebChromeClient {

    private static final int REQUEST_FILE_CHOOSER = 0x5101;

    private final Activity mActivity;
    private ValueCallback<Uri[]> mFilePathCallback;
    private Uri mCameraUri;

    public CameraWebChromeClient(Activity activity, SystemWebViewEngine engine) {
        super(engine);
        this.mActivity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A chooser still pending is answered with null, so the page's earlier request does not
        // hang.
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
        }
        mFilePathCallback = filePathCallback;
        // The photo is stored in the external cache when there is one, otherwise in the internal
        // cache; the time in the name keeps each file separate.
        File photo = new File(mActivity.getExternalCacheDir() != null ? mActivity.getExternalCacheDir() : mActivity.getCacheDir(),
                "web_photo_" + System.currentTimeMillis() + ".jpg");
        // The authority must match a FileProvider declared for the app; getUriForFile throws if
        // the folder is outside that provider's paths.
        mCameraUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", photo);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(fileChooserParams.createIntent(), null);
        // The camera intent is added beside the pickers that fileChooserParams.createIntent
        // describes.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        try {
            mActivity.startActivityForResult(chooser, REQUEST_FILE_CHOOSER);
        } catch (ActivityNotFoundException e) {
            // Nothing can handle the chooser, so the callback is released unanswered and false
            // tells the WebView that no chooser opened.
            mFilePathCallback = null;
            return false;
        }
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_FILE_CHOOSER || mFilePathCallback == null) {
            return;
        }
        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK) {
            // A picked file comes back as the intent's data; a photo taken was written to mCameraUri.
            result = intent != null && intent.getData() != null ? new Uri[]{intent.getData()} : new Uri[]{mCameraUri};
        }
        // A cancel sends null, which ends the page's request with no files.
        mFilePathCallback.onReceiveValue(result);
        mFilePathCallback = null;
    }
}
