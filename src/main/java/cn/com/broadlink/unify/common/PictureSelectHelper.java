/*
 * Lets an activity get a picture from the camera or the system document picker, optionally crop it
 * with the system crop intent, shrink it, and hand the final file path to an
 * OnPictureSelectedLister. showSelectPictureAlert stores the crop ratio, output size and listener,
 * then offers camera or gallery; each branch checks permissions and starts an activity for result.
 * The host activity must forward its onActivityResult here, which routes to editPic. editPic
 * either launches the crop (its result returns with PHOTO_CODE) or copies or resolves the file and
 * compresses it. Cropped output is compressed when it reaches 500 KB, other pictures when they
 * reach 1024 KB. The helper observes the activity lifecycle and cancels a pending copy on destroy.
 */
package cn.com.broadlink.unify.common;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.uiwidget.dialog.BLListAlert;
import cn.com.broadlink.unify.libs.data_privacy.LocalFileManager;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils;

import com.norvidor.acfreedom.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jkt.tcompress.OnCompressListener;
import com.jkt.tcompress.TCompress;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.Callable;

public class PictureSelectHelper implements LifecycleObserver {

    /**
     * All result intents are started from this activity, so its onActivityResult must call back
     * into this helper or no picture is ever delivered.
     */
    private AppCompatActivity mContext;
    private static final String INTENT_IMAGE_TYPE = "image/*";
    /**
     * Request codes: camera capture, gallery pick and crop result; onActivityResult dispatches on
     * these exact values.
     */
    private final static int PHOTOHRAPH = 1;// 拍照
    private final static int PHOTOZOOM = 2; // 相册
    private final static int PHOTO_CODE = 3; // 裁剪结果

    /**
     * Uri handed to the camera as EXTRA_OUTPUT in initCamera and read back in onActivityResult as
     * the crop or compress source.
     */
    private Uri imageUri;
    /**
     * Crop output target; fixed name, so every crop overwrites the previous one.
     */
    private File fileCropResultUri;
    /**
     * Camera output file, also reused as the copy target for picker content on Android Q and
     * later, so the two flows overwrite each other.
     */
    private File fileUri;

    private OnPictureSelectedLister mOnPictureSelectedLister;
    private Disposable mDisposable;

    /**
     * Crop aspect ratio passed to the crop intent; values of zero or less become 1 there.
     */
    private int mXscale, mYscale;
    /**
     * Target pixel size; when either is positive, the three-argument onActivityResult crops, and
     * when both are non-zero, changeBitMapSize resizes with Glide.
     */
    private int mXoutPx, mYoutPx;

    /**
     * Registers itself as a lifecycle observer so onViewRecycle runs on ON_DESTROY; file locations
     * are fixed at construction.
     */
    public PictureSelectHelper(AppCompatActivity context) {
        mContext = context;
        mContext.getLifecycle().addObserver(this);
        fileUri = new File(LocalFileManager.TEMP_PATH + "/photo" + ".jpg");
        fileCropResultUri = new File(createRootPath(mContext) + "/crop_photo" + ".jpg");

        setVmPolicy();
    }

    /**
     * Builds a new compressor per call: JPEG at quality 90, decoded as RGB_565.
     */
    private TCompress compress() {
        return new TCompress.Builder()
                .setQuality(90)
                .setFormat(Bitmap.CompressFormat.JPEG)
                .setConfig(Bitmap.Config.RGB_565)
                .build();
    }

    private void compress(Bitmap bitmap, OnCompressListener<File> listener) {
        compress().compressToFileAsync(bitmap, listener);
    }

    private void compress(File file, OnCompressListener<File> listener) {
        compress().compressToFileAsync(file, listener);
    }

    /**
     * Copies picker content into fileUri on an io thread, then compresses on the main thread; the
     * Disposable is kept so onViewRecycle can cancel it.
     */
    private void compressByAndroidQ(Uri uri) {
        mDisposable = Single.fromCallable(new Callable<String>() {
                    @Override
                    public String call() {
                        try {
                            ContentResolver resolver = mContext.getContentResolver();
                            InputStream inputStream = resolver.openInputStream(uri);
                            BLFileIOUtils.writeFileFromIS(fileUri, inputStream);
                            return fileUri.getAbsolutePath();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure yields an empty path, which the consumer below ignores,
                            // so the listener is never called in that case.
                            return "";
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiConsumer<String, Throwable>() {
                    @Override
                    public void accept(String path, Throwable throwable) {
                        if (!TextUtils.isEmpty(path)) {
                            compressSelectPic(path);
                        }
                    }
                });
    }

    /**
     * 压缩图片
     *
     * @param selectFilePath
     */
    private void compressPicture(final String selectFilePath, final int maxFileSize, OnCompressListener<File> listener) {
        // Size in whole KB by integer division: 1,500,000 bytes gives 1464, which is not below
        // 1024, so the file is shrunk; 900,000 bytes gives 878 and the original file is passed
        // through with isSuccess true.
        long srcFileSize = BLFileUtils.getFileLength(selectFilePath) / 1024;
        BLLogUtils.i("selectPicture src fileSize:" + srcFileSize);
        if (srcFileSize < maxFileSize) {
            listener.onCompressFinish(true, new File(selectFilePath));
        } else {
            changeBitMapSize(selectFilePath, listener);
        }
    }

    /**
     * 选择图片
     *
     * @param filePath 图片路径
     */
    private void compressSelectPic(String filePath) {
        // A missing listener or a null path (for example from getDataColumn) silently drops the
        // picture.
        if (mOnPictureSelectedLister != null && filePath != null) {
            compressPicture(filePath, 1024, new OnCompressListener<File>() {
                @Override
                public void onCompressFinish(boolean isSuccess, File file) {
                    if (file != null) {
                        mOnPictureSelectedLister.onChoose(file.getPath());
                    }
                }
            });
        }
    }

    private void changeBitMapSize(final String filePath, final OnCompressListener<File> listener) {
        // With both output sizes non-zero, Glide decodes, scales and centre-crops to exactly
        // mXoutPx by mYoutPx before JPEG compression, skipping the disk cache; otherwise the full
        // file is compressed as is.
        if (mXoutPx != 0 && mYoutPx != 0) {
            final RequestBuilder<Bitmap> target = Glide.with(mContext)
                    .asBitmap()
                    .load(new File(filePath))
                    .override(mXoutPx, mYoutPx)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            target.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    Bitmap bitmap = resource;
                    BLLogUtils.i("width:" + bitmap.getWidth() + " width:" + bitmap.getHeight());
                    compress(bitmap, listener);
                }
            });
        } else {
            compress(new File(filePath), listener);
        }
    }

    private void checkCameraPermiss() {
        // Both camera and storage groups must be granted before the camera intent is started.
        if (BLAppPermissionUtils.isGranted("android.permission-group.CAMERA", "android.permission-group.STORAGE")) {
            initCamera();
        } else {
            BLAppPermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.STORAGE").callback(new BLAppPermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    initCamera();
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever,
                                     List<String> permissionsDenied,
                                     List<String> permissionsGranted) {
                    // On denial, offers a shortcut to this app's system settings page; the cancel
                    // button does nothing.
                    BLAlertDialog.Builder(mContext)
                            .setTitle(BLMultiResourceFactory.text(R.string.common_notice_cannot_use,
                                    BLMultiResourceFactory.text(R.string.common_system_camera)))
                            .setMessage(BLMultiResourceFactory.text(R.string.common_notice_open_permis,
                                    BLMultiResourceFactory.text(R.string.common_system_camera)))
                            .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_goto_set), new BLAlertDialog.OnBLDialogBtnListener() {
                                @Override
                                public void onClick(Button btn) {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                                    mContext.startActivity(intent);
                                }
                            }).setCacelButton(
                            BLMultiResourceFactory.text(R.string.common_general_button_cancel),
                            new BLAlertDialog.OnBLDialogBtnListener() {
                                @Override
                                public void onClick(Button btn) {
                                }
                            }).show();
                }
            }).request();
        }

    }

    private void initCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // On devices without any camera nothing happens and the user sees no message.
        if (mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            // Stored in the field because the result intent comes back later through
            // onActivityResult.
            imageUri = getFileUri(fileUri);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            mContext.startActivityForResult(intent, PHOTOHRAPH);
        }
    }

    /**
     * Up to Android P the shared TEMP_PATH is used; on newer versions the first external media
     * directory is used, falling back to TEMP_PATH when none is available, and the directory is
     * created there.
     */
    private String createRootPath(Context context) {
        String cacheRootPath = "";
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            cacheRootPath = LocalFileManager.TEMP_PATH;
        } else {
            File[] file = context.getExternalMediaDirs();
            if (file != null && file.length > 0) {
                File rootFile = file[0];
                if (rootFile != null) {
                    cacheRootPath = rootFile.getPath();
                } else {
                    cacheRootPath = LocalFileManager.TEMP_PATH;
                }
            } else {
                cacheRootPath = LocalFileManager.TEMP_PATH;
            }
            new File(cacheRootPath).mkdirs();
        }
        return cacheRootPath;
    }

    /**
     * 编辑图片
     *
     * @param src        图片数据来源
     * @param target     图片保存地址
     * @param isRectClip 是否剪切成矩形
     */
    private void editPic(Uri src, Uri target, boolean isRectClip, int requestCode) {
        // Cropping mode launches the crop intent and the picture is delivered later with
        // PHOTO_CODE; otherwise the source is compressed directly.
        if (isRectClip) {
            startPhotoZoom(src, target);
        } else if (mOnPictureSelectedLister != null) {
            // Zeroing the sizes makes changeBitMapSize compress the whole file instead of resizing
            // it.
            mXoutPx = 0;
            mYoutPx = 0;
            // Camera shots are already on disk in fileUri; gallery picks need a copy on Q and
            // later, or a real path on older versions.
            if (requestCode == PHOTOHRAPH) {
                compressSelectPic(fileUri.getPath());
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    compressByAndroidQ(src);
                } else {
                    // A file-scheme Uri already holds the path; any other scheme is resolved
                    // through the media DATA column.
                    String filePath = ContentResolver.SCHEME_FILE.equals(src.getScheme()) ? src.getPath() : getDataColumn(mContext, src);
                    compressSelectPic(filePath);
                }
            }
        }
    }

    /**
     * 根据URI获取实际的图片地址，低版本
     *
     * @param context
     * @param uri
     * @return
     */
    private String getDataColumn(Context context, Uri uri) {
        // Returns null if the query, the column lookup or the read throws; the context must be an
        // Activity because managedQuery is an Activity method.
        String result = null;

        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = ((Activity) context).managedQuery(uri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            result = cursor.getString(column_index);
        } catch (Exception e) {

        }

        return result;
    }

    /**
     * 设置空的 VM 策略，关闭 file:// Uri 暴露检测
     */
    private void setVmPolicy() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * 打开相册
     */
    private void selectPicFromGallery() {
        // Opens the document picker filtered to openable images; the resolvability check avoids
        // starting an intent that no app can handle, and a toast is shown instead.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(INTENT_IMAGE_TYPE);
        PackageManager packageManager = mContext.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        if (!list.isEmpty()) {
            mContext.startActivityForResult(intent, PHOTOZOOM);
        } else {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_cannot_open_image));
        }
    }

    /**
     * 剪切图片
     *
     * @param uri       图片来源
     * @param targetUri 图片保存目标
     */
    private void startPhotoZoom(Uri uri, Uri targetUri) {
        // Uses the system crop action with "return-data" false, so the cropped image is written to
        // targetUri instead of returned in the intent.
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(uri, INTENT_IMAGE_TYPE);

        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);

        // On N and later, grants the crop app read and write access to the content Uris passed in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        // 华为、荣耀机型使用固定的特殊裁剪比例值
        String model = Build.MANUFACTURER;
        // For the two manufacturer strings checked here, fixed aspect values replace the
        // configured ratio: always for the first, and for the second only when the ratio is
        // square.
        if (model.equals("HUAWEI") || (model.equals("HONOR") && mXscale == mYscale)) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            // Non-positive scale values fall back to 1, so a 0:4 request becomes 1:4.
            intent.putExtra("aspectX", mXscale > 0 ? mXscale : 1);
            intent.putExtra("aspectY", mYscale > 0 ? mYscale : 1);
        }

        // Non-positive sizes fall back to 300 px per side.
        intent.putExtra("outputX", mXoutPx > 0 ? mXoutPx : 300);
        intent.putExtra("outputY", mYoutPx > 0 ? mYoutPx : 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, targetUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", true);
        mContext.startActivityForResult(intent, PHOTO_CODE);
    }

    /**
     * Gallery entry point: the storage group must be granted; on denial the same settings dialog
     * as for the camera is shown.
     */
    public void checkPicReadPermiss() {
        if (BLAppPermissionUtils.isGranted("android.permission-group.STORAGE")) {
            selectPicFromGallery();
        } else {
            BLAppPermissionUtils.permission("android.permission-group.STORAGE")
                    .callback(new BLAppPermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            selectPicFromGallery();
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied, List<String> permissionsGranted) {
                            showDenyCaptureDialog();
                        }
                    }).request();
        }
    }

    /**
     * From N on, wraps the file in a content Uri through the app's FileProvider authority; earlier
     * versions use a plain file Uri.
     */
    public Uri getFileUri(File tempFile) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(mContext.getApplicationContext(), "com.norvidor.acfreedom.provider",
                    tempFile);
        } else {
            return Uri.fromFile(tempFile);
        }
    }

    /**
     * Any result other than RESULT_OK, including a cancelled picker or camera, is ignored; the
     * three request-code checks are independent and at most one matches.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, boolean isRectClip) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == PHOTOHRAPH) {
            // The camera source is the stored imageUri; the crop target is always the crop result
            // file.
            editPic(imageUri, Uri.fromFile(fileCropResultUri), isRectClip, requestCode);
        }

        if (requestCode == PHOTOZOOM && data != null) {
            if (mOnPictureSelectedLister != null) {
                // The listener sees the raw picker Uri before any copying or cropping.
                mOnPictureSelectedLister.onChooseGallerySrcData(data.getData());
            }
            Uri srcUri;
            // On Q and later the content Uri is used directly; earlier versions resolve a file
            // path first and stop if none is found.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                srcUri = data.getData();
            } else {
                String filePath = FileProviderCompat.getPath(mContext, data.getData());
                if (!TextUtils.isEmpty(filePath)) {
                    srcUri = Uri.fromFile(new File(filePath));
                    // On exactly API 24 with cropping, the file Uri is rewrapped as a FileProvider
                    // Uri before being handed to the crop intent.
                    if (srcUri != null && Build.VERSION.SDK_INT == Build.VERSION_CODES.N && isRectClip) {
                        File srcFile = new File(srcUri.getPath());
                        srcUri = FileProvider.getUriForFile(mContext, "com.norvidor.acfreedom.provider", srcFile);
                    }
                } else {
                    return;
                }
            }

            editPic(srcUri, Uri.fromFile(fileCropResultUri), isRectClip, requestCode);
        }

        if (requestCode == PHOTO_CODE && mOnPictureSelectedLister != null) {
            // Crop output uses a 500 KB threshold, tighter than the 1024 KB used without cropping.
            compressPicture(fileCropResultUri.getPath(), 500, new OnCompressListener<File>() {
                @Override
                public void onCompressFinish(boolean isSuccess, File file) {
                    BLLogUtils.i("selectPicture compress FileSize:" + BLFileUtils.getFileSize(file));
                    mOnPictureSelectedLister.onChoose(file.getPath());
                }
            });
        }

    }

    /**
     * 拍照或者从相册选择的结果处理
     *
     * @param requestCode
     * @param data
     * @param resultCode
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cropping is chosen when either output size is positive, so the default 300 x 300 set by
        // showSelectPictureAlert always crops.
        onActivityResult(requestCode, resultCode, data, mXoutPx > 0 || mYoutPx > 0);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onViewRecycle() {
        // Cancels an unfinished Q copy so its result does not reach compressSelectPic after the
        // activity is destroyed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * 弹出显示框，显示获取相机权限被拒绝的
     */
    public void showDenyCaptureDialog() {
        BLAlertDialog.Builder(mContext).setTitle(BLMultiResourceFactory.text(R.string.common_notice_cannot_use, BLMultiResourceFactory.text(R.string.common_system_camera)))
                .setMessage(BLMultiResourceFactory.text(R.string.common_notice_open_permis, BLMultiResourceFactory.text(R.string.common_system_camera)))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_goto_set), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button btn) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                        mContext.startActivity(intent);
                    }
                }).setCacelButton(
                BLMultiResourceFactory.text(R.string.common_general_button_cancel),
                new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button btn) {
                    }
                }).show();
    }

    /**
     * 展示选择图片的弹出框
     *
     * @param lister
     */
    public void showSelectPictureAlert(OnPictureSelectedLister lister) {
        // Defaults to a 1:1 ratio with a 300 x 300 px output.
        showSelectPictureAlert(1, 1, 300, 300, lister);
    }

    /**
     * 展示选择图片的弹出框
     *
     * @param lister
     */
    public void showSelectPictureAlert(int xY, int outPx, OnPictureSelectedLister lister) {
        // Fixes the ratio at 1:1 and passes xY and outPx on as output width and height.
        showSelectPictureAlert(1, 1, xY, outPx, lister);
    }

    /**
     * 展示选择图片的弹出框
     *
     * @param xScale xscale:yscale 值为（N:M)格式
     * @param yScale xscale:yscale 值为（N:M)
     * @param xOutPx X等比例值的边长值（单位像素px）
     * @param xYPx   Y等比例值的边长值（单位像素px）
     */
    public void showSelectPictureAlert(int xScale, int yScale, int xOutPx, int xYPx, OnPictureSelectedLister lister) {
        // All settings are stored before the list appears, so they apply to whichever result comes
        // back; item 0 is the camera, item 1 the gallery, and any other index is ignored.
        setOnPictureSelectedLister(lister);
        this.mXscale = xScale;
        this.mYscale = yScale;
        this.mXoutPx = xOutPx;
        this.mYoutPx = xYPx;
        String[] btnArray = new String[]{BLMultiResourceFactory.text(R.string.common_account_info_photo_take_pic),
                BLMultiResourceFactory.text(R.string.common_account_info_photo_choose_from_album)};
        BLListAlert.showAlert(mContext, btnArray, BLMultiResourceFactory.text(R.string.common_general_button_cancel), new BLListAlert.OnItemClickLister() {
            @Override
            public void onClick(int which) {
                switch (which) {
                    case 0:
                        checkCameraPermiss();
                        break;
                    case 1:
                        checkPicReadPermiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void setOnPictureSelectedLister(OnPictureSelectedLister onPictureSelectedLister) {
        this.mOnPictureSelectedLister = onPictureSelectedLister;
    }

    /**
     * onChoose receives the final file path and must be implemented; onChooseGallerySrcData is an
     * optional hook that does nothing by default.
     */
    public abstract static class OnPictureSelectedLister {
        public void onChooseGallerySrcData(Uri uri) {

        }

        public abstract void onChoose(String path);
    }
}
