/*
 * Downloads, and keeps current, each product's device script and UI package, identified by pid.
 * downLoadDevUiScript starts one background thread per pid, and later calls for a running pid only
 * swap the listener. The thread asks the SDK for the latest script version and downloads the
 * script when the stored version differs or the file is missing. Then, if a profile exists for the
 * pid, it does the same for the UI zip, which is unpacked. Versions are stored in
 * SharedPreferences under script-pid and ui-pid. Progress is reported as 0–10 for the script and
 * 10–100 for the UI, and completion is posted through the caller's Handler.
 */
package cn.com.broadlink.unify.libs.data_logic.product.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import cn.com.broadlink.base.BLCommonTools;
import cn.com.broadlink.base.BLFileStorageUtils;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.result.controller.BLQueryResoureVersionResult;
import cn.com.broadlink.tool.libs.common.constants.BLSettings;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory;
import cn.com.broadlink.tool.libs.common.rxjava.IDownloadProgressListener;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointResPathProvider;
import cn.com.broadlink.unify.libs.h5_bridge.IAppCloudService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class ProductUIScriptManager {
    private static ProductUIScriptManager mInstance;
    private static final String            TAG = "ProductUIScriptManager_";
    /**
     * Pids whose script and UI both finished in this process, used to skip the version queries
     * while both files still exist.
     */
    private List<String> mPidResoureDownMap = new ArrayList<>();
    private SharedPreferences                             mVersionPreferences;
    /**
     * Maps pid to the latest listener; a key being present means a download thread for that pid is
     * running. Reads and writes of the key set are guarded by synchronizing on the map itself.
     */
    private volatile HashMap<String, DownLoadProgressListener> mPiDownloadProgressMap = new HashMap<>();

    /**
     * Versions persist across restarts in this private preferences file; clearVersion empties it,
     * so every pid is downloaded again on its next request.
     */
    private ProductUIScriptManager() {
        mVersionPreferences = BLAppUtils.getApp().getSharedPreferences("EndpointResourceVersion", Context.MODE_PRIVATE);
    }

    /**
     * Returns true without downloading when the file exists and its stored version equals
     * newVersion. Otherwise it downloads, and records newVersion only if the download succeeded;
     * e.g. stored 3 and new 4 gives a download, then 4 is saved. Empty newVersion or any exception
     * gives false.
     */
    private boolean chekVerionAndDownloadScript(String pid, String newVersion, ResDownLoadProgressListener iResDownLoadProgressListener) {
        try {

            if (TextUtils.isEmpty(newVersion)) {
                return false;
            }
            boolean pathExist = false;
            String luaScriptPath = EndpointResPathProvider.scriptPath(pid);
            File file = new File(luaScriptPath);
            if (file.exists()) {
                pathExist = true;
            }

            // The stored version is read only when the file exists, so a deleted script forces a
            // download even if the preferences still name the current version.
            String oldVerison = null;
            if (pathExist) {
                oldVerison = scriptVersion(pid);
            }

            if (oldVerison == null || !oldVerison.equals(newVersion)) {
                Boolean down = downLoadScriptHttp(pid, iResDownLoadProgressListener);
                // down is null when the response had no body, which counts as failure like false.
                if (down != null && down) {
                    return setScriptVersion(pid, newVersion);
                }
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            BLLogUtils.e(TAG + "download sdk err", e.getMessage(), e);
            return false;
        }
    }

    private boolean chekVerionAndDownloadUI(String pid, String newVersion, ResDownLoadProgressListener iResDownLoadProgressListener) {
        try {

            if (TextUtils.isEmpty(newVersion)) {
                return false;
            }
            boolean pathExist = false;
            // h5IndexPath may return null, which is treated the same as a missing file.
            String h5Path = EndpointResPathProvider.h5IndexPath(pid);
            if (h5Path != null) {
                File file = new File(h5Path);
                if (file.exists()) {
                    pathExist = true;
                }
            }

            String oldVerison = null;
            if (pathExist) {
                oldVerison = uiVersion(pid);
            }

            if (oldVerison == null || !oldVerison.equals(newVersion)) {
                Boolean down = downLoadUIHttp(pid, iResDownLoadProgressListener);
                if (down != null && down) {
                    return setUIVersion(pid, newVersion);
                }
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            BLLogUtils.e(TAG, e.getMessage(), e);
            return false;
        }
    }

    private boolean downLoadDevUiScriptSync(String pid) {
        if (TextUtils.isEmpty(pid)) {
            return false;
        }
        BLLogUtils.i(TAG + "downLoadDevUiScript pid", pid + "");
        String luaScriptPath = EndpointResPathProvider.scriptPath(pid);
        String h5Path        = EndpointResPathProvider.h5IndexPath(pid);

        // A pid done earlier in this process skips both SDK version queries only if both files are
        // still on disk.
        if (mPidResoureDownMap.contains(pid)) {
            if (new File(luaScriptPath).exists() && h5Path != null && new File(h5Path).exists()) {
                BLLogUtils.d(TAG + "BLResuore Check", pid + " is new version");
                return true;
            }
        }
        // Null when the SDK query fails or lists no versions, which ends the whole call with
        // false.
        String newScriptVerison = queryDevLuaNewVerison(pid);


        // no script version available counts as a failed download
        boolean downSuccess = false;
        if (newScriptVerison != null) {
            downSuccess = chekVerionAndDownloadScript(pid, newScriptVerison, new ResDownLoadProgressListener() {
                @Override
                public void onProgress(String pid, float progress) {
                    BLLogUtils.i(TAG, "downLoadDevUiScript progress:" + pid + " " + progress);
                    DownLoadProgressListener downProgressListener = mPiDownloadProgressMap.get(pid);
                    if (downProgressListener != null) {
                        // Maps the script's 0–100 into 0–10 for the caller, e.g. 50 gives
                        // 50/100*10 = 5; the long cast drops fractions.
                        downProgressListener.onProgress(pid, (long) (progress / 100.0f * 10));
                    }
                }
            });
        }

        if (!downSuccess) {
            return false;
        }

        // Without a profile for the pid the UI step is skipped and false is returned, though the
        // script stays downloaded and its version saved.
        if (EndpointProfileTools.profileInfoByPid(pid) == null) {
            return false;
        }
        String newUiVerison = queryDevUiNewVerison(pid);
        downSuccess = false;
        if (newUiVerison != null) {
            downSuccess = chekVerionAndDownloadUI(pid, newUiVerison, new ResDownLoadProgressListener() {
                @Override
                public void onProgress(String pid, float progress) {
                    BLLogUtils.i(TAG, "downLoadDevUiScript progress:" + pid + " " + progress);
                    DownLoadProgressListener downProgressListener = mPiDownloadProgressMap.get(pid);
                    if (downProgressListener != null) {
                        // Maps the UI's 0–100 into 10–100, e.g. 50 gives 50*0.9+10 = 55.
                        downProgressListener.onProgress(pid, (long) (progress * 0.9f + 10.0f));
                    }
                }
            });
        }

        if (downSuccess) {
            BLLogUtils.d(TAG, pid + " download script android ui success");
            mPidResoureDownMap.add(pid);
        }
        return downSuccess;
    }

    private Boolean downLoadScriptHttp(String pid, ResDownLoadProgressListener progressListener) {
        BLLogUtils.i(TAG, "down [" + pid + "] main script");
        Boolean downloadResult = downloadRes(pid, true, progressListener);
        BLLogUtils.e(TAG, "down [" + pid + "] main script" + " end:" + downloadResult);
        return downloadResult;
    }

    private Boolean downLoadUIHttp(String pid, ResDownLoadProgressListener progressListener) {
        BLLogUtils.i(TAG, "down [" + pid + "] main ui");
        Boolean downloadResult = downloadRes(pid, false, progressListener);
        BLLogUtils.i(TAG, "down [" + pid + "] main ui" + " end:" + downloadResult);
        return downloadResult;
    }

    /**
     * Builds the download URL with resourcetype enscript or ui. A script is written straight to
     * its lua path; a UI package is saved as pid.zip under BASE_PATH, unzipped into the pid's UI
     * folder, then the zip is deleted. Returns the write result, FALSE if unzipping throws, or
     * null when there is no body. blockingSingle blocks the current thread, and errors it throws
     * are caught by the chekVerion... callers.
     */
    private Boolean downloadRes(final String pid, boolean isDownloadScript, final ResDownLoadProgressListener progressListener) {
        String url;
        String savePath;

        if (isDownloadScript) {
            url = AppServiceFactory.getBaseUrl() + "/ec4/v1/system/resource/download?resourcetype=enscript&pid=" + pid;
            savePath = BLFileStorageUtils.getDefaultLuaScriptPath(pid);
        } else {
            url = AppServiceFactory.getBaseUrl() + "/ec4/v1/system/resource/download?resourcetype=ui&pid=" + pid;
            savePath = BLSettings.BASE_PATH + File.separator + pid + ".zip";
        }

        // The service's int download progress is forwarded as a float with the pid attached.
        IAppCloudService service = IAppCloudService.Creater.newService(new IDownloadProgressListener() {
            @Override
            public void onProgress(int progress) {
                if (progressListener != null) {
                    progressListener.onProgress(pid, progress);
                }
            }
        });

        ResponseBody body = service.request(new HashMap<String, String>(), url).blockingSingle();
        if (body != null) {
            boolean writeResult = BLFileIOUtils.writeFileFromIS(savePath, body.byteStream());
            if (writeResult && !isDownloadScript) {
                try {
                    BLCommonTools.upZipFile(new File(savePath), BLFileStorageUtils.getDefaultUIPath(pid));
                    // The zip is removed only after a successful unzip; on an unzip exception it
                    // is left in place and FALSE is returned.
                    new File(savePath).delete();
                } catch (Exception e) {
                    e.printStackTrace();
                    return Boolean.FALSE;
                }
            }
            BLLogUtils.i("chekVerionAndDownloadScript result:" + writeResult);
            return writeResult;
        }

        return null;
    }

    public static ProductUIScriptManager getInstance() {
        if (mInstance == null) {
            synchronized (ProductUIScriptManager.class) {
                if (mInstance == null) {
                    mInstance = new ProductUIScriptManager();
                }
            }
        }
        return mInstance;
    }

    private String queryDevLuaNewVerison(String pid) {
        // Takes the first entry of the returned version list as the newest.
        BLQueryResoureVersionResult blQueryResoureVersionResult = BLLet.Controller.queryScriptVersion(pid);

        if (blQueryResoureVersionResult != null
                && blQueryResoureVersionResult.succeed()
                && blQueryResoureVersionResult.getVersions() != null
                && !blQueryResoureVersionResult.getVersions().isEmpty()) {
            return blQueryResoureVersionResult.getVersions().get(0).getVersion();
        }
        return null;
    }

    private String queryDevUiNewVerison(String pid) {
        BLQueryResoureVersionResult blQueryResoureVersionResult = BLLet.Controller.queryUIVersion(pid);

        if (blQueryResoureVersionResult != null
                && blQueryResoureVersionResult.succeed()
                && blQueryResoureVersionResult.getVersions() != null
                && !blQueryResoureVersionResult.getVersions().isEmpty()) {
            return blQueryResoureVersionResult.getVersions().get(0).getVersion();
        }
        return null;
    }


    private String scriptVersion(String pid) {
        return getVersion("script-" + pid);
    }

    private boolean setUIVersion(String pid, String version) {
        setVersion("ui-" + pid, version);
        return true;
    }

    private void setVersion(String key, String value) {

        SharedPreferences.Editor editor = mVersionPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    private String uiVersion(String pid) {
        return getVersion("ui-" + pid);
    }

    public void clearVersion() {

        SharedPreferences.Editor editor = mVersionPreferences.edit();
        editor.clear();
        editor.apply();
    }


    /**
     * Must be called on a thread with a Looper, because new Handler() binds to the caller's looper
     * for the completion callback. A repeat call for a running pid starts no thread and replaces
     * the listener, so only the last caller gets further progress and the completion.
     */
    public void downLoadDevUiScript(String pid, DownLoadProgressListener progressListener) {
        synchronized (mPiDownloadProgressMap) {
            if (!mPiDownloadProgressMap.containsKey(pid)) {
                new Thread(new downloadRunable(new Handler(), pid)).start();
            }
            mPiDownloadProgressMap.put(pid, progressListener);
        }
    }


    /**
     * Runs the blocking download off the caller's thread, then hands the result to whichever
     * listener is registered when it ends.
     */
    public class downloadRunable implements Runnable {
        private String pid;
        private Handler mHandler;

        public downloadRunable(Handler handler, String pid) {
            mHandler = handler;
            this.pid = pid;
        }


        @Override
        public void run() {
            final boolean downResult = downLoadDevUiScriptSync(pid);

            final DownLoadProgressListener listener;
            // Fetching and removing under the same lock as downLoadDevUiScript means a call
            // arriving after this point starts a fresh thread instead of attaching to a finished
            // one.
            synchronized (mPiDownloadProgressMap) {
                listener = mPiDownloadProgressMap.get(pid);
                mPiDownloadProgressMap.remove(pid);
            }
            if (listener != null) {
                // onCompleted runs on the Handler's thread, not on the download thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCompleted(pid, downResult);
                    }
                });
            }
        }
    }

    /**
     * Always returns true; the write is applied asynchronously.
     */
    public boolean setScriptVersion(String pid, String version) {
        setVersion("script-" + pid, version);
        return true;
    }

    /**
     * Extends the progress callback with a final success flag; its onProgress receives the
     * combined 0–100 scale across both stages.
     */
    public interface DownLoadProgressListener extends ResDownLoadProgressListener {
        void onCompleted(String pid, Boolean success);
    }

    /**
     * Null when no version was ever stored for the key.
     */
    private String getVersion(String key) {
        return mVersionPreferences.getString(key, null);
    }


    public interface ResDownLoadProgressListener {

        /**
         * @param progress 0~100
         */
        void onProgress(String pid, float progress);
    }
}
