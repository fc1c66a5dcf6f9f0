/*
 * Builds a backup image listing the user's families, their devices and the devices shared with the
 * user, and saves it as a GIF among the device's pictures. execute fetches the family list, then
 * each family's endpoint list, then the shared-device list. It passes them to ExportTextBuilder
 * for text rows, and GifExporter renders and encodes those rows. On Android 10 and up the bytes
 * are written through MediaStore; on older versions FileSaver writes them to the app's external
 * pictures folder and a media scan follows.
 */
package app.backup;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.ShareEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataEndpointList;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class BackupDataTask {

    /**
     * Label texts for the image. execute copies all five into a fresh ExportTextBuilder on every
     * call, so a change here affects the next export.
     */
    public String accountLabel;
    public String userNameLabel;
    public String deviceListLabel;
    public String deviceNameHeader;
    public String shareInfoTitle;

    public BackupDataTask(String accountLabel, String userNameLabel, String deviceListLabel, String deviceNameHeader, String shareInfoTitle) {
        this.accountLabel = accountLabel;
        this.userNameLabel = userNameLabel;
        this.deviceListLabel = deviceListLabel;
        this.deviceNameHeader = deviceNameHeader;
        this.shareInfoTitle = shareInfoTitle;
    }

    /**
     * Runs the whole export synchronously and blocks the calling thread on each data fetch. It
     * returns a BaseResult with status 0 once the GIF is stored. If the family or endpoint fetch
     * fails, it returns that failing result, or null when the result itself is null. It returns
     * null when encoding or saving fails, and also when any exception is thrown; the final catch
     * logs the exception.
     */
    public final BaseResult execute(BLFamilyDataManager blFamilyDataManager, BLEndpointDataManager blEndpointDataManager) {
        try {
            ExportTextBuilder exportTextBuilder = new ExportTextBuilder();
            exportTextBuilder.accountLabel = accountLabel;
            exportTextBuilder.userNameLabel = userNameLabel;
            exportTextBuilder.deviceListLabel = deviceListLabel;
            exportTextBuilder.deviceNameHeader = deviceNameHeader;
            exportTextBuilder.shareInfoTitle = shareInfoTitle;
            GifExporter gifExporter = new GifExporter();
            FileSaver fileSaver = new FileSaver();

            // blockingFirst waits for the first emitted result. A failing result is returned as
            // is, so the caller sees the server's status rather than a generic failure.
            BaseDataResult<DataFamilyList> dataFamilyListBaseDataResult = blFamilyDataManager.familyList().blockingFirst();
            if (dataFamilyListBaseDataResult == null || !dataFamilyListBaseDataResult.isSuccess()) {
                return dataFamilyListBaseDataResult;
            }
            DataFamilyList dataFamilyList = dataFamilyListBaseDataResult.dataInfo(DataFamilyList.class);
            ArrayList<FamilyEndpoints> familyEndpointsList = new ArrayList<>();
            for (BLFamilyInfo familyInfo : dataFamilyList.getFamilyList()) {
                FamilyEndpoints familyEndpoints = new FamilyEndpoints();
                familyEndpoints.familyInfo = familyInfo;
                // One endpoint request per family, in family-list order. A failure for any family
                // ends the export with that result and discards the families already gathered.
                BaseDataResult<DataEndpointList> baseDataResult = blEndpointDataManager.endpointList(familyInfo, false).blockingFirst();
                if (baseDataResult == null || !baseDataResult.isSuccess()) {
                    return baseDataResult;
                }
                DataEndpointList dataEndpointList = baseDataResult.dataInfo(DataEndpointList.class);
                // endpoints is replaced only by a non-null list, so it keeps its empty default
                // when the response has none; buildDeviceRows returns null for a null list.
                if (dataEndpointList != null && dataEndpointList.getEndpoints() != null) {
                    familyEndpoints.endpoints = dataEndpointList.getEndpoints();
                }
                familyEndpointsList.add(familyEndpoints);
            }
            // Shared devices are looked up by the cached current user's id; buildExportRows
            // accepts a null list here.
            List<ShareEndpointInfo> shareEndpointInfos = blEndpointDataManager.getShareDeviceList(BLAccountCacheHelper.userInfo().getUserId());
            ArrayList<List<String>> exportRows = exportTextBuilder.buildExportRows(familyEndpointsList, shareEndpointInfos);

            // The name is the current epoch milliseconds plus .gif, so two exports started in the
            // same millisecond get the same name.
            String fileName = System.currentTimeMillis() + ".gif";
            ByteArrayOutputStream byteArrayOutputStream = gifExporter.encodeGif(exportRows);
            // encodeGif gives null only when GIF encoding throws, and nothing is written then.
            if (byteArrayOutputStream == null) {
                return null;
            }

            // From API 29 the image goes into the shared Pictures collection through MediaStore,
            // which needs no file path or media scan.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/gif");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

                ContentResolver resolver = BLAppUtils.getApp().getContentResolver();
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                boolean saved = false;
                // A null Uri means the insert was refused; saved stays false and the method
                // returns null.
                if (uri != null) {
                    OutputStream fos = null;
                    try {
                        fos = resolver.openOutputStream(uri);
                        if (fos != null) {
                            byteArrayOutputStream.writeTo(fos);
                            saved = true;
                        }
                    } catch (IOException e) {
                        BLLogUtils.e("packData" + e.getMessage());
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                BLLogUtils.e("packData" + e.getMessage());
                            }
                        }
                    }
                    // saved is true only after every byte reached the stream. Deleting the entry
                    // otherwise keeps an empty or partial image out of the gallery.
                    if (!saved) {
                        resolver.delete(uri, null, null);
                    }
                }
                if (!saved) {
                    return null;
                }
                BaseResult result = new BaseResult();
                result.setStatus(0);
                return result;
            } else {
                Log.d("DownLoadBackupDataTask", "byteArrayOutputStream-" + byteArrayOutputStream);
                // Below API 29 the file goes to the app's own external Pictures directory.
                // FileSaver's shared static result also records the outcome.
                File file = new File(BLAppUtils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
                boolean result = fileSaver.saveToFile(file, byteArrayOutputStream);
                Log.i("DownLoadBackupDataTask", "save result-" + result);

                // A failed save falls through to the final return null.
                if (result) {
                    // onMediaScannerConnected reads scanner, so it must be set before connect().
                    // The scan then completes on callbacks after execute has already returned
                    // success.
                    MediaScanListener connection = new MediaScanListener(file);
                    MediaScannerConnection mediaScannerConnection = new MediaScannerConnection(BLAppUtils.getApp(), connection);
                    connection.scanner = mediaScannerConnection;
                    mediaScannerConnection.connect();
                    BaseResult baseResult = new BaseResult();
                    baseResult.setStatus(0);
                    return baseResult;
                }
            }
        } catch (Exception e) {
            BLLogUtils.e("error" + e.getMessage());
        }
        return null;
    }

    /**
     * Once connected, it asks for a scan of the saved file as image/gif. When that scan completes,
     * it disconnects the same connection.
     */
    public static final class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {

        public final File file;

        public MediaScannerConnection scanner;

        public MediaScanListener(File file) {
            this.file = file;
        }

        @Override
        public final void onMediaScannerConnected() {
            // connection established
            Log.i("DownLoadBackupDataTask", "MediaScannerConnection onMediaScannerConnected-");
            MediaScannerConnection temp = scanner;
            if (null != temp) {
                temp.scanFile(file.getAbsolutePath(), "image/gif");
            }
        }

        @Override
        public final void onScanCompleted(String s, Uri uri) {
            // scan is completed
            Log.i("DownLoadBackupDataTask", "MediaScannerConnection onScanCompleted-" + s);
            scanner.disconnect();
        }
    }
}
