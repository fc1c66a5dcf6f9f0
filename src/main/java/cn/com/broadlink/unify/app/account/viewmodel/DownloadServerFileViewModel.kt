/*
 * Loads the list of country zip-code entries and publishes it through a StateFlow while toggling
 * the inherited loading flag. Normal mode tries each configured server in turn, using a version
 * check to decide between downloading and reusing the cached file. It then falls back to that
 * cached file, and finally to a bundled asset copied over it. Test mode skips the network, and
 * downloadServerFileTest fetches from one given host. Every path shares one cache file per
 * language, and VersionManager keeps the version of the last file saved there, so a later check
 * can tell whether to download again. getSortedData turns a loaded list into letter groups in a
 * second StateFlow.
 */
package cn.com.broadlink.unify.app.account.viewmodel

import androidx.lifecycle.viewModelScope
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils
import cn.com.broadlink.tool.libs.common.tools.BLHanziToPinyin
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.GsonProvider
import cn.com.broadlink.unify.app.account.data.AuxLocate
import cn.com.broadlink.unify.app.account.data.AuxLocateTest
import cn.com.broadlink.unify.app.account.data.CountryZipCodeInfo
import cn.com.broadlink.unify.app.account.data.ServerFileVersion
import cn.com.broadlink.unify.app.main.common.AppServiceManager
import cn.com.broadlink.unify.libs.data_logic.device.service.IDownloadServerViewService
import cn.com.broadlink.unify.libs.data_logic.product.service.VersionManager
import cn.com.broadlink.unify.libs.multi_language.AppI18NResourceServicer
import cn.com.broadlink.unify.libs.multi_language.ui.BaseViewModel
import cn.com.broadlink.unify.util.TestServerUtils
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class DownloadServerFileViewModel : BaseViewModel() {

    private val TAG = "DownloadServerViewModel"

    /**
     * Latest loaded list; it stays null until a load finishes and is set to null again when every
     * source fails or getCountryData gets a failed response.
     */
    private val _mCountryListZipCode = MutableStateFlow<List<CountryZipCodeInfo>?>(null)
    private val mCountryListZipCode: StateFlow<List<CountryZipCodeInfo>?> = _mCountryListZipCode

    /**
     * Letter-to-entries groups written only by getSortedData; null until it has run once.
     */
    private val _mCountryMap = MutableStateFlow<Map<String, List<CountryZipCodeInfo>>?>(null)
    private val mCountryMap: StateFlow<Map<String, List<CountryZipCodeInfo>>?> = _mCountryMap

    fun isTestMode() = TestServerUtils.getIsTestMode()


    /**
     * Picks the chain by test mode and uses the current language for both. Either way the result
     * is written even when it is null, and loading is cleared on success or error. If the flow
     * throws, only loading is reset and the previous list stays.
     */
    fun downloadServerFile() {
        viewModelScope.launch {
            _loading.value = true
            if (!isTestMode()) {
                downloadServerFileFlow(AppI18NResourceServicer.isZhCn())
                    .catch {
                        _loading.value = false
                    }
                    .collect {
                        _loading.value = false
                        _mCountryListZipCode.value = it
                    }
            } else {
                loadTestServerFileFlow(AppI18NResourceServicer.isZhCn())
                    .catch {
                        _loading.value = false
                    }
                    .collect {
                        _loading.value = false
                        _mCountryListZipCode.value = it
                    }
            }
        }
    }

    /**
     * Emits exactly one value: the first list obtained from the servers, then the cache file, then
     * the asset, or null when all of them fail. Servers are tried in the order serverList returns
     * them.
     */
    fun downloadServerFileFlow(isZhCn: Boolean): Flow<List<CountryZipCodeInfo>?> = flow {
        val serverList = AppServiceManager.getInstance().serverList(BLAppUtils.getApp())

        val listData = withContext(Dispatchers.IO) {
            var result: List<CountryZipCodeInfo>? = null
            for (server in serverList) {
                try {
                    BLLogUtils.d(TAG, "尝试下载: ${server.host}")
                    val retrofit = IDownloadServerViewService.Creator.newService(server.host)
                    val response = retrofit.checkServerFileVersion()

                    // A failed version check stops trying further servers and falls back to local data
                    if (!response.raw().isSuccessful || response.body() == null) {
                        break
                    }

                    val serverFileVersion: ServerFileVersion =
                        GsonProvider.gson.fromJson(response.body()!!.string(), ServerFileVersion::class.java)

                    // Server entries are matched by the language code "cn" or "en", and the first
                    // match wins.
                    val language: String = if (isZhCn) "cn" else "en"
                    val auxLocate: AuxLocate? = serverFileVersion.auxLocate?.firstOrNull { it.language == language }

                    val version = if (isZhCn)
                        VersionManager.getServerCountryVersionCN()
                    else
                        VersionManager.getServerCountryVersionEN()
                    // Example: the stored version is "2" and the server reports "3", so the file
                    // is downloaded again. With no matching entry the url is null,
                    // tryDownloadServerFile returns null and the loop moves on to the next server.
                    if (version != auxLocate?.version) {
                        result = tryDownloadServerFile(
                            server.host,
                            auxLocate?.url,
                            auxLocate?.version,
                            isZhCn
                        )
                        if (result != null) break
                    } else {
                        // The versions match, so the cached file is preferred. If it parses to
                        // null, the next server is tried.
                        val file = getSaveFile(isZhCn)
                        if (file.exists()) {
                            val content = file.readText()
                            result = getListCountryZipCodeInfo(content)
                            if (result != null) break
                        } else {
                            // The versions match but the cache file is gone, so it is downloaded
                            // again from this server.
                            result = tryDownloadServerFile(
                                server.host,
                                auxLocate!!.url,
                                auxLocate.version,
                                isZhCn
                            )
                            if (result != null) break
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, including a malformed version response or an unreadable cache
                    // file, only skips to the next server.
                    BLLogUtils.d(TAG, "下载异常: ${server.host} - $e")
                }
            }
            // First fallback is the cached file from an earlier run, used even if it is older than
            // the server's version. Read or parse errors give null here.
            if (result == null) {
                val file = getSaveFile(isZhCn)
                if (file.exists()) {
                    result = try {
                        getListCountryZipCodeInfo(file.readText())
                    } catch (e: Exception) {
                        BLLogUtils.d(TAG, "读取本地文件异常: $e")
                        null
                    }
                }
            }

            if (result == null) {
                // Second fallback is the bundled asset. Copying it overwrites the cache file, so a
                // later run whose stored version still matches will read the asset content as
                // cache.
                val assetPath = if (isZhCn) "config/country/country_info_zh" else "config/country/country_info_en"

                val cachedFile = copyAssetToCache(assetPath, isZhCn)
                if (cachedFile != null && cachedFile.exists()) {
                    BLLogUtils.d(TAG, "使用本地 asset 文件")
                    // The list is parsed from the asset itself rather than the copy. An exception
                    // here is not caught locally and reaches the caller's catch.
                    val content = BLFileUtils.readAssetsFile(BLAppUtils.getApp(), assetPath)
                    result = getListCountryZipCodeInfo(content!!)
                } else {
                    BLLogUtils.d(TAG, "本地 asset 文件不存在")
                }
            }
            result
        }

        // Single emission; the collector stores it as the new list.
        emit(listData)
    }

    /**
     * Streams the asset into the language's cache file, replacing its content, and `use` closes
     * both streams. It returns null on any failure, such as a missing asset.
     */
    private fun copyAssetToCache(
        assetPath: String,
        isZh: Boolean
    ): File? {
        return try {
            val inputStream = BLAppUtils.getApp().assets.open(assetPath)
            val cacheFile = getSaveFile(isZh)

            inputStream.use { input ->
                FileOutputStream(cacheFile).use { output ->
                    input.copyTo(output)
                }
            }
            cacheFile
        } catch (e: Exception) {
            BLLogUtils.e(TAG, "copyAssetToCache 复制 assets 文件失败: ${e.message}")
            null
        }
    }

    /**
     * Same loading and storing pattern as downloadServerFile, but aimed at the single host given
     * by the caller.
     */
    fun downloadServerFileTest(url: String) {
        viewModelScope.launch {
            _loading.value = true
            downloadServerFileTestFlow(url, AppI18NResourceServicer.isZhCn())
                .catch {
                    _loading.value = false
                }
                .collect {
                    _loading.value = false
                    _mCountryListZipCode.value = it
                }
        }
    }

    /**
     * Queries one host, reads its auxLocateTest entry and always downloads, ignoring the stored
     * version. It has no cache or asset fallback, so any failure emits null.
     */
    fun downloadServerFileTestFlow(host: String, isZhCn: Boolean): Flow<List<CountryZipCodeInfo>?> = flow {
        val listData = withContext(Dispatchers.IO) {
            try {
                BLLogUtils.d(TAG, "尝试下载: $host")
                val retrofit = IDownloadServerViewService.Creator.newService(host)
                val response = retrofit.checkServerFileVersion()

                if (!response.raw().isSuccessful || response.body() == null) {
                    null
                } else {
                    val serverFileVersion: ServerFileVersion =
                        GsonProvider.gson.fromJson(response.body()!!.string(), ServerFileVersion::class.java)

                    val language: String = if (isZhCn) "cn" else "en"
                    val auxLocate: AuxLocateTest? = serverFileVersion.auxLocateTest?.firstOrNull { it.language == language }
                    // 下载文件
                    val tryDownloadServerFile = tryDownloadServerFile(
                        host,
                        auxLocate?.url,
                        auxLocate?.version,
                        isZhCn
                    )
                    // On success the test entry's version is stored for this language. A missing
                    // version is stored as an empty string.
                    if (tryDownloadServerFile != null) {
                        if (isZhCn) {
                            VersionManager.setServerCountryVersionCN(auxLocate?.version ?: "")
                        } else {
                            VersionManager.setServerCountryVersionEN(auxLocate?.version ?: "")
                        }
                    }
                    tryDownloadServerFile
                }
            } catch (e: Exception) {
                BLLogUtils.d(TAG, "下载异常: $host - $e")
                null
            }
        }

        emit(listData)
    }

    /**
     * Offline chain for test mode: the cache file first, then the bundled asset, with no version
     * check.
     */
    fun loadTestServerFileFlow(isZhCn: Boolean): Flow<List<CountryZipCodeInfo>?> = flow {
        val listData = withContext(Dispatchers.IO) {
            var result: List<CountryZipCodeInfo>? = null
            val file = getSaveFile(isZhCn)
            if (file.exists()) {
                result = try {
                    getListCountryZipCodeInfo(file.readText())
                } catch (e: Exception) {
                    BLLogUtils.d(TAG, "读取本地文件异常: $e")
                    null
                }

            }
            if (result == null) {
                val assetPath = if (isZhCn) "config/country/country_info_zh" else "config/country/country_info_en"

                val cachedFile = copyAssetToCache(assetPath, isZhCn)
                if (cachedFile != null && cachedFile.exists()) {
                    BLLogUtils.d(TAG, "使用本地 asset 文件")
                    val content = BLFileUtils.readAssetsFile(BLAppUtils.getApp(), assetPath)
                    // Returns the asset's parsed list straight out of withContext, skipping the
                    // final `result` line.
                    return@withContext getListCountryZipCodeInfo(content!!)
                } else {
                    BLLogUtils.d(TAG, "本地 asset 文件不存在")
                }
            }
            result
        }
        emit(listData)
    }

    /**
     * The url argument is the host and path is the file location on it. The body is parsed before
     * anything is written, so content that fails to parse never replaces the cache. It returns
     * null for an empty path, a failed HTTP status, a null body, a null parse, a failed save or
     * any exception.
     */
    suspend fun tryDownloadServerFile(url: String, path: String?, version: String?, isZh: Boolean): List<CountryZipCodeInfo>? {
        if (path.isNullOrEmpty()) {
            return null
        }
        try {
            val retrofit = IDownloadServerViewService.Creator.newService(url)
            val response = retrofit.downloadServerFile(path)
            if (!response.raw().isSuccessful) {
                return null
            }
            response.body()?.let { body ->
                // 保存到本地
                val content = body.bytes()
                // An empty body parses to null and stops here. Malformed JSON throws and is caught
                // below.
                val parsed = getListCountryZipCodeInfo(String(content)) ?: return null
                val file = saveResponseToFile(content, isZh)
                // The version is recorded only after the file is on disk, so the stored version
                // always describes a saved file.
                if (file != null && file.exists()) {
                    BLLogUtils.d(TAG, "下载成功: $url")
                    return parsed
                        .also {
                            if (isZh) {
                                VersionManager.setServerCountryVersionCN(version ?: "")
                            } else {
                                VersionManager.setServerCountryVersionEN(version ?: "")
                            }
                         }
                }
            }

        } catch (e: Exception) {
            BLLogUtils.d(TAG, "下载异常: $url - $e")
        }
        return null
    }

    /**
     * Replaces the whole cache file with the downloaded bytes. It returns null on an I/O failure,
     * which makes the download count as failed.
     */
    private fun saveResponseToFile(responseBody: ByteArray, isZh: Boolean): File? {
        return try {
            val file = getSaveFile(isZh)
            FileOutputStream(file).use { outputStream ->
                outputStream.write(responseBody)
            }
            file
        } catch (e: Exception) {
            BLLogUtils.e(TAG, "saveResponseToFile 文件失败: ${e.message}")
            null
        }
    }

    /**
     * Fetches the list from the default service host, with the path suffix chosen by language. It
     * does not touch the loading flag, and an exception is only logged, leaving the current list
     * as it was.
     */
    fun getCountryData() {
        viewModelScope.launch {
            try {
                val retrofit = IDownloadServerViewService.Creator.newService()
                val suffix = if (AppI18NResourceServicer.isZhCn()) "awssmslocate_cn" else "awssmslocate_en"
                val response = retrofit.getCountryData("/appmanage/APP_ID_PLACEHOLDER/$suffix")
                if (response.raw().isSuccessful && response.body() != null) {
                    val countryListZipCodeInfo = getListCountryZipCodeInfo(response.body()!!.string())
                    _mCountryListZipCode.value = countryListZipCodeInfo

                } else {
                    _mCountryListZipCode.value = null
                }
            } catch (e: Exception) {
                BLLogUtils.d(TAG, "getCountryData 异常" + e)
            }
        }
    }

    fun getMCountryListZipCode(): StateFlow<List<CountryZipCodeInfo>?> = mCountryListZipCode

    fun getMCountryMap(): StateFlow<Map<String, List<CountryZipCodeInfo>>?> = mCountryMap

    // 遍历 A-Z，逐个分类
    fun getSortedData(listData: List<CountryZipCodeInfo>) {
        viewModelScope.launch {
            val groupMap: MutableMap<String, List<CountryZipCodeInfo>> = mutableMapOf()

            for (i in 'A'..'Z') {
                // 只在循环内 map 一次，然后重用
                val filled = listData.map { data ->
                    data.apply {
                        pinyin = BLHanziToPinyin.getInstance().pinyin(countryName)
                    }
                }

                // 过滤出当前字母的数据
                val list = filled.filter { data ->
                    val p = data.pinyin
                    // Entries whose pinyin is empty, or starts with a character outside A-Z, fall
                    // into no group. An entry whose pinyin starts with "f" or "F" lands under "F".
                    if (p.isNullOrEmpty()) false
                    else p[0].equals(i, ignoreCase = true)
                }

                if (list.isNotEmpty()) {
                    groupMap[i.toString()] = list
                }
            }

            // 赋值给 StateFlow，触发 UI 刷新
            _mCountryMap.value = groupMap
        }
    }

    /**
     * Gson with a TypeToken gives a List of CountryZipCodeInfo. Empty input yields null, and
     * malformed JSON throws, which each caller handles in its own way.
     */
    private fun getListCountryZipCodeInfo(response: String): List<CountryZipCodeInfo>? {
        val typeToken = object : TypeToken<List<CountryZipCodeInfo>>() {}
        return GsonProvider.gson.fromJson(response, typeToken.type)
    }

    /**
     * One directory per language, each holding the same file name. Every read, download save and
     * asset copy for that language goes through this file. The directory is created on first use.
     */
    private fun getSaveFile(isZh: Boolean): File {
        val filePath = if (isZh) "country_cn" else "country_en"
        val appContext = BLAppUtils.getApp()
        val internalDir = File(appContext.filesDir, filePath)
        if (!internalDir.exists()) {
            internalDir.mkdirs()
        }
        return File(internalDir, "serversCountry.json")
    }
}
