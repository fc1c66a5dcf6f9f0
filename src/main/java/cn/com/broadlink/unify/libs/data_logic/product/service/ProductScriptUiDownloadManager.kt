/*
 * Prepares a product's device UI files and Lua script in local storage, first from assets bundled
 * with the app and then from a newer script in the cloud. downloadScript does all the work in one
 * IO coroutine: it repairs the storage paths if needed, waits for the asset copy, then waits for
 * the cloud version check and download, and finally reports 100 and success on the main thread. An
 * exception at any step goes to a handler that reports false on the main thread instead. Two kinds
 * of stored preference decide whether work repeats: the app version the assets were copied under,
 * and a script version per pid.
 */
package cn.com.broadlink.unify.libs.data_logic.product.service

import android.content.Context
import android.text.TextUtils
import cn.com.broadlink.base.BLCommonTools
import cn.com.broadlink.base.BLFileStorageUtils
import cn.com.broadlink.sdk.BLLet
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory
import cn.com.broadlink.tool.libs.common.rxjava.IDownloadProgressListener
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointResPathProvider
import cn.com.broadlink.unify.libs.h5_bridge.IAppCloudService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object ProductScriptUiDownloadManager {
    /**
     * SupervisorJob keeps one failed launch from cancelling this shared scope, so later calls can
     * still run.
     */
    private val coroutineScopeIO = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Both callbacks are always invoked through this scope or Dispatchers.Main, so callers receive
     * them on the main thread.
     */
    private val coroutineScopeMain = CoroutineScope(Dispatchers.Main + SupervisorJob())


    /**
     * Returns at once and reports only through the callbacks. It reports success even when the
     * version query returns null, fails or lists no versions, because those cases just skip the
     * download.
     */
    fun downloadScript(
        pid: String,
        progressCallBack: ((Int) -> Unit)? = null,
        downloadCallBack: ((Boolean) -> Unit)? = null
    ) {
        val coroutineExceptionHandler =
            CoroutineExceptionHandler { _, throwable -> // Handle exceptions here
                BLLogUtils.e("Coroutine exception: $throwable")
                coroutineScopeMain.launch {
                    downloadCallBack?.invoke(false)
                }
            }
        coroutineScopeIO.launch(coroutineExceptionHandler) {
            // The paths are initialized again when either one is empty or its directory is
            // missing, because every later path is built from them.
            if (TextUtils.isEmpty(BLFileStorageUtils.mUIPath) || TextUtils.isEmpty(BLFileStorageUtils.mScriptPath) || !File(
                    BLFileStorageUtils.mUIPath
                ).exists() || !File(BLFileStorageUtils.mScriptPath).exists()
            ) {
                BLFileStorageUtils.initFilePath(BLAppUtils.getApp(), null)
            }
            // The async block is awaited straight away, so it only runs the copy step in order; it
            // adds no parallelism.
            val copyJob = async {
                var copyAssetsResRootList =
                    getAssetsResPidList(BLAppUtils.getApp(), ASSETS_DEVICE_RES_PATH)
                // When the assets hold no zip, nothing is cleared or copied, and the stored app
                // version stays as it was.
                if (copyAssetsResRootList.isNotEmpty()) {
                    val resVersionName = BLPreferencesUtils.getString(
                        BLAppUtils.getApp(),
                        RES_PRODUCT_VERSION_NAME,
                        ""
                    )
                    BLLogUtils.d("resVersionName${resVersionName}")
                    // Whenever the assets hold at least one zip and the stored version differs
                    // from the app version, all UI and script files and the stored versions are
                    // cleared before copying again.
                    if (resVersionName != BLAppUtils.getAppVersionName()) {
                        BLFileUtils.deleteAllInDir(BLFileStorageUtils.mUIPath)
                        BLFileUtils.deleteFilesInDir(BLFileStorageUtils.mScriptPath)
                        ProductUIScriptManager.getInstance().clearVersion()
                    }
                    // The app version is saved only if every pid copies. If one fails, the stored
                    // version stays old, so the next call clears everything and copies all pids
                    // again.
                    var copyRes = true
                    for (pid in copyAssetsResRootList) {
                        val result = copyAssetDevUiScriptToLocal(BLAppUtils.getApp(), pid)
                        BLLogUtils.d("copyAssetRes", "$pid--$result")
                        if (!result) {
                            copyRes = false
                        }
                    }
                    if (copyRes) {
                        BLPreferencesUtils.putString(
                            BLAppUtils.getApp(),
                            RES_PRODUCT_VERSION_NAME,
                            BLAppUtils.getAppVersionName()
                        )
                    }
                }
            }
            copyJob.await()
            val downloadJob = async {
                val queryScriptVersion = BLLet.Controller.queryScriptVersion(pid)
                if (queryScriptVersion != null) {
                    if (queryScriptVersion.succeed()) {
                        val scriptVersionL = queryScriptVersion.versions
                        if (scriptVersionL.isNotEmpty()) {
                            // Only the first entry of the version list is compared.
                            val cloudVersion = scriptVersionL[0].version
                            if (cloudVersion == null) {
                                // A missing cloud version ends this step without a download, and
                                // the call still reports success.
                                return@async
                            }
                            val localVersion =
                                BLPreferencesUtils.getString(
                                    BLAppUtils.getApp(),
                                    "script-$pid",
                                    ""
                                )
                            BLLogUtils.d(
                                TAG,
                                "pid: " + pid + " localVersion: " + localVersion + " cloudVersion: " + cloudVersion
                            )
                            // Download only when no version is stored yet or the cloud version differs
                            if (localVersion.isEmpty() || localVersion != cloudVersion) {
                                // This is the same path the asset copy writes to. A downloaded
                                // script therefore replaces the bundled one, and the asset step
                                // later leaves it alone.
                                val scriptPath = BLFileStorageUtils.getDefaultLuaScriptPath(pid)
                                var url =
                                    AppServiceFactory.getBaseUrl() + "/ec4/v1/system/resource/download?resourcetype=enscript&pid=" + pid
                                // Every progress update starts its own main-thread coroutine, and
                                // these run separately from the download thread.
                                val downloadProgress: (Int) -> Unit = { progress ->
                                    BLLogUtils.d(TAG, "chekVerionAndDownloadScriptProgress:$progress")
                                    coroutineScopeMain.launch {
                                        progressCallBack?.invoke(progress)
                                    }
                                }
                                // This call holds the IO thread until the whole response is
                                // returned.
                                val responseBody =
                                    downloadWithProgress(url, downloadProgress)

                                // If responseBody is null, a null stream is handed to the writer;
                                // a false result then throws on the next line.
                                val result = BLFileIOUtils.writeFileFromIS(
                                    scriptPath,
                                    responseBody?.byteStream()
                                )
                                // Throwing here skips saving the version, so the same pid is
                                // downloaded again on the next call.
                                if (!result) throw IllegalStateException("Script write failed for pid $pid")
                                // The version is stored only after a successful write, so a stored
                                // version always has a written script behind it.
                                BLPreferencesUtils.putString(
                                    BLAppUtils.getApp(),
                                    "script-$pid",
                                    cloudVersion
                                )

                                BLLogUtils.d(TAG, "chekVerionAndDownloadScript result:$result")
                            }
                        }
                    }
                }
            }
            downloadJob.await()
            // This point is reached only when no step threw. It sends 100 even when nothing was
            // downloaded.
            withContext(Dispatchers.Main) {
                progressCallBack?.invoke(100)
                downloadCallBack?.invoke(true)
            }
            BLLogUtils.d(TAG, "All coroutines completed")
        }
    }

    /**
     * suspendCoroutine runs its block on the caller's thread and resume is called inside that
     * block. The coroutine therefore blocks for the whole request rather than suspending. An
     * exception from blockingSingle passes straight out to downloadScript.
     */
    private suspend fun downloadWithProgress(
        url: String,
        onProgress: (Int) -> Unit
    ): ResponseBody? {
        return suspendCoroutine { continuation ->
            val service: IAppCloudService =
                IAppCloudService.Creater.newService(object : IDownloadProgressListener() {
                    override fun onProgress(progress: Int) {
                        onProgress.invoke(progress)
                    }
                })

            val responseBody: ResponseBody? = service.request(HashMap(), url).blockingSingle()
            continuation.resume(responseBody)
        }
    }

    /**
     * Returns true without copying when the script file and the h5 index file both exist.
     * Otherwise it copies the pid's zip to temp storage, unzips it into the UI path, deletes the
     * zip, and copies the script only if none exists. It returns false if the zip copy or the
     * script copy fails. The unzip result is not checked.
     */
    private fun copyAssetDevUiScriptToLocal(context: Context, pid: String): Boolean {
        val scriptPath = EndpointResPathProvider.scriptPath(pid)
        val h5IndexPath = EndpointResPathProvider.h5IndexPath(pid)
        if (scriptPath != null && File(scriptPath).exists() && h5IndexPath != null && File(h5IndexPath).exists()) {
            return true
        }
        var copyResult = false
        // Each pid is expected as "<pid>.zip" and "<pid>.script" in the same assets folder.
        val assertUiPath = "$ASSETS_DEVICE_RES_PATH/$pid.zip"
        val assertScriptPath = "$ASSETS_DEVICE_RES_PATH/$pid.script"

        val saveUiZipPath =
            BLFileStorageUtils.mTempPath + File.separator + pid + ".zip"
        BLLogUtils.d("saveUiZipPath$saveUiZipPath")
        val saveScriptPath = BLFileStorageUtils.getDefaultLuaScriptPath(pid)
        BLLogUtils.d("saveScriptPath$saveScriptPath")

        val saveUiZipFile = File(saveUiZipPath)
        // A temp zip left by an earlier run is removed before this copy starts.
        if (saveUiZipFile.exists()) {
            saveUiZipFile.delete()
        }
        val copyAssetUIResult = BLFileUtils.copyAssertFile(context, assertUiPath, saveUiZipPath)
        if (copyAssetUIResult) {
            val saveUiZipFile = File(saveUiZipPath)
            val saveUiPath = BLFileStorageUtils.getDefaultUIPath(pid)
            BLCommonTools.upZipFile(saveUiZipFile, saveUiPath)
            saveUiZipFile.delete()
            var copyAssetScriptResult = true
            // An existing script, for example one downloaded earlier, is kept rather than replaced
            // by the bundled copy.
            if (!File(saveScriptPath).exists()) {
                copyAssetScriptResult =
                    BLFileUtils.copyAssertFile(context, assertScriptPath, saveScriptPath)
            }
            copyResult = copyAssetScriptResult
        }
        return copyResult
    }

    /**
     * Builds the pid list from zip names only. For example, "abc.zip" gives "abc", while
     * "abc.script" is ignored. A name seen twice is added once, and a missing or empty folder
     * gives an empty list.
     */
    private fun getAssetsResPidList(context: Context, path: String): List<String> {
        val pidList: MutableList<String> = mutableListOf()
        // apply returns its receiver, and that value is discarded; the list is filled only through
        // pidList.
        context.assets.list(path)?.toList().apply {
            if (!this.isNullOrEmpty()) {
                this.forEach { _path ->
                    if (_path.endsWith(".zip")) {
                        val pid = _path.substring(0, _path.lastIndexOf(".zip"))
                        if (!pidList.contains(pid)) {
                            pidList.add(pid)
                        }
                    }
                }
            }
        }
        return pidList
    }

    private const val TAG = "ProductScriptUiDownloadManager"
    /**
     * This is the assets folder read by both getAssetsResPidList and copyAssetDevUiScriptToLocal.
     */
    private const val ASSETS_DEVICE_RES_PATH = "config/product_res"
    /**
     * This preference key holds the app version name the bundled resources were last fully copied
     * under.
     */
    private const val RES_PRODUCT_VERSION_NAME = "RES_PRODUCT_VERSION_NAME"
}
