/*
 * Copies the product UI packages and Lua scripts bundled under assets config/product_res into
 * local storage, and checks extracted UI folders against the bundled zips. copyAllAssetDevRes
 * lists product ids from the asset zip names. When the stored version preference differs from the
 * hard-coded version string, it clears the cached UI, scripts and script versions. It then copies
 * each product through copyAssetDevUiScriptToLocal, copies the Cordova JS files, and saves the
 * string only when every product succeeded. checkUiResource resets that preference through
 * IntoDeviceMainPageHelper on the first mismatch, so the next copy pass clears and recopies, and
 * navigation downloads instead of opening the H5 page directly.
 */
package cn.com.broadlink.unify.app.main.common

import android.content.Context
import android.text.TextUtils
import cn.com.broadlink.base.BLCommonTools
import cn.com.broadlink.base.BLFileStorageUtils
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils
import cn.com.broadlink.tool.libs.common.tools.FileUtils
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointResPathProvider
import cn.com.broadlink.unify.libs.data_logic.product.service.ProductUIScriptManager
import java.io.File
import java.io.IOException

object BLAssetUICopyHelper {

    const val TAG = "BLAssetUICopyHelper"
    private const val ASSETS_DEVICE_RES_PATH = "config/product_res"
    const val RES_PRODUCT_VERSION_NAME = "RES_PRODUCT_VERSION_NAME"

    /**
     * 拷贝资源文件
     */
    private fun copyAssetDevUiScriptToLocal(context: Context, productId: String?): Boolean {
        try {
            // Returns true early only when both the script folder and the H5 index exist; a null
            // index path always forces a fresh copy.
            val targetDirPath: String = EndpointResPathProvider.scriptPath(productId)
            val h5HtmlFilePath: String? = EndpointResPathProvider.h5IndexPath(productId)

            if (File(targetDirPath).exists() && h5HtmlFilePath != null && File(h5HtmlFilePath).exists()) {
                BLLogUtils.d(TAG, "copyAssetRes " + "资源都存在")
                return true
            }
            // Asset names come from the product id, e.g. "abc" gives config/product_res/abc.zip
            // and config/product_res/abc.script.
            val assertFilePath = "$ASSETS_DEVICE_RES_PATH/$productId.zip"
            val luaFilePath = "$ASSETS_DEVICE_RES_PATH/$productId.script"
            val targetFilePath =
                BLFileStorageUtils.mTempPath + File.separator + productId + ".zip"
            val targetLuaFilePath = BLFileStorageUtils.getDefaultLuaScriptPath(productId)
            val targetFile = File(targetFilePath)
            // Removes a leftover temp zip so the copy writes into a fresh file.
            if (targetFile.exists()) {
                targetFile.delete()
            }
            if (BLFileUtils.copyAssertFile(context, assertFilePath, targetFilePath)) {
                BLLogUtils.d(TAG, "copyAssetRes " + "解压文件")
                // Unpacks into the product's UI folder, after which the temp zip is deleted.
                BLCommonTools.upZipFile(File(targetFilePath), BLFileStorageUtils.getDefaultUIPath(productId))
                File(targetFilePath).delete()
                // The Lua script is copied only when absent; an existing script counts as success,
                // otherwise the script copy result is returned.
                if (!File(targetLuaFilePath).exists()) {
                    return BLFileUtils.copyAssertFile(context, luaFilePath, targetLuaFilePath)
                }
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when the zip asset cannot be copied or any step throws.
        return false
    }

    // 动态获取待升级的产品
    private fun getAssetsResPids(context: Context, path: String): List<String> {
        // Ids are deduplicated and files not ending in ".zip" are skipped, e.g. "abc.zip" gives
        // "abc"; an IOException returns the ids collected so far.
        val pids: MutableList<String> = ArrayList()
        try {
            var files = context.assets.list(path)
            val resFiles = files?.toList()
            resFiles?.forEach {
                if (it.endsWith(".zip")) {
                    val pid = it.substring(0, it.lastIndexOf(".zip"))
                    if (!pids.contains(pid)) {
                        pids.add(pid)
                    }
                }
            }

        } catch (e: IOException) {
            e.printStackTrace()

        }
        return pids
    }

    /***
     * 代码运行时检查assets/config/product_res目录下的文件是否匹配，不匹配就重置ui版本号
     */
    fun checkUiResource(context: Context) {
        // Holds the result of the last comparison, so the final log shows false only when a
        // mismatch ended the loop.
        var check = true

        val productIds: List<String> = getAssetsResPids(context, ASSETS_DEVICE_RES_PATH)
        if (productIds.isNotEmpty()) {
            for (productId in productIds) {
                val assertFilePath = "$ASSETS_DEVICE_RES_PATH/$productId.zip"
                val targetFilePath = BLFileStorageUtils.getDefaultUIPath(productId)

                val inputStream = context.assets.open(assertFilePath)
                check = FileUtils.compareZipAndExtractedFiles(inputStream, File(targetFilePath))
                if (!check) {
                    BLLogUtils.d(TAG, "checkUiResource " + "文件不匹配: 重置ui包版本号")
                    // Writing a different version makes copyAllAssetDevRes clear and recopy all
                    // resources on its next run.
                    IntoDeviceMainPageHelper.resetProductVersionName()
                    break
                }
            }
            BLLogUtils.d(TAG, "checkUiResource " + "检查所有ui包资源" + check)
        }
    }

    /***
     * 把assets/config/product_res目录下产品的ui包绑到本地和对应的lua脚本放到本地
     */

    fun copyAllAssetDevRes(context: Context) {
        // Storage paths are initialised again when either path is empty or its folder is missing,
        // before anything is deleted or copied into them.
        if (TextUtils.isEmpty(BLFileStorageUtils.mUIPath) || TextUtils.isEmpty(
                BLFileStorageUtils.mScriptPath
            ) || !File(BLFileStorageUtils.mUIPath).exists() || !File(BLFileStorageUtils.mScriptPath).exists()
        ) {
            BLFileStorageUtils.initFilePath(BLAppUtils.getApp(), null)
        }
        val productIds: List<String> = getAssetsResPids(context, ASSETS_DEVICE_RES_PATH)
        if (productIds.isNotEmpty()) {
            var result = true
            var resVersionName =
                BLPreferencesUtils.getString(BLAppUtils.getApp(), RES_PRODUCT_VERSION_NAME, "")
            BLLogUtils.d(TAG, "copyAssetRes_resVersionName$resVersionName")

            // 如果资源版本号及release版本号不一致，则需要删除缓存，重新拷贝
            if (resVersionName != "3.4.6.456ab51") {
                BLFileUtils.deleteAllInDir(BLFileStorageUtils.mUIPath)
                BLFileUtils.deleteFilesInDir(BLFileStorageUtils.mScriptPath)
                // Script version records are cleared too, so they stay in step with the emptied
                // folders.
                ProductUIScriptManager.getInstance().clearVersion()
            } else {
                BLLogUtils.d(TAG, "copyAssetRes " + "ui资源版本最新")
            }

            // Every product is attempted even after a failure; one failure makes the whole result
            // false.
            for (productId in productIds) {
                val tResult = copyAssetDevUiScriptToLocal(context, productId)
                BLLogUtils.d(TAG, "copyAssetRes " + productId + " + " + tResult)
                if (!tResult) {
                    result = false
                }
            }
            BLLogUtils.d(TAG, "copyAssetRes " + "拷贝所有资源" + result)
            // The Cordova files are copied whatever the per-product results were.
            copyAssertJSToASDCard()
            // The version is saved only after a full success, so any failed product leads to a
            // clear and recopy on the next run.
            if (result) {
                BLPreferencesUtils.putString(
                    BLAppUtils.getApp(),
                    RES_PRODUCT_VERSION_NAME,
                    "3.4.6.456ab51"
                )
            }
        }
    }

    fun copyAssertJSToASDCard() {
        val targetDirPath = EndpointResPathProvider.uiBaseFolder()
        val targetDir = File(targetDirPath)
        if (!targetDir.exists()) {
            targetDir.mkdirs()
        }
        val cordovaJs = "$targetDirPath/cordova.js"
        val pluginJs = "$targetDirPath/cordova_plugins.js"

        // Each JS file is copied only when absent, so existing files are never overwritten.
        if (!File(cordovaJs).exists()) {
            BLFileUtils.copyAssertFile(BLAppUtils.getApp(), "js/cordova.js", cordovaJs)
        }

        if (!File(pluginJs).exists()) {
            BLFileUtils.copyAssertFile(
                BLAppUtils.getApp(),
                "js/cordova_plugins.js",
                pluginJs
            )
        }
    }


}
