/*
 * Persists the chosen app language, the list of offered languages and per-region resource versions
 * in a Preferences DataStore, and works out the language the UI should use. The first access to
 * the store carries the two old keys over from SharedPreferences, and the new keys reuse those
 * names so migrated values are read back unchanged. The saved app language is also kept in memory
 * in currentAppLanguage, and the blocking getters fill that cache on a miss. getCurrentLanguage
 * falls back to a normalized, cached system language when nothing is saved. Saving or setting a
 * language then calls MultiLanguageWrapper.wrap, which reads getCurrentLanguage back to apply the
 * locale, so the cache must be updated before that call.
 */
package cn.com.broadlink.tool.libs.common.tools.laguage

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils
import cn.com.broadlink.tool.libs.common.tools.IOScope
import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject

private const val OLD_APP_LANGUAGE: String = "I18N_APP_LANGUAGE"
private const val OLD_KEY_NAME = "KEY_LANGUAGE_LIST"
private const val KEY_RES_VERSION_PREFIX = "KEY_RES_VERSION"

/**
 * Created once per process by the delegate, so every Context shares one store named "settings" and
 * the migration runs at most once.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "settings",
    produceMigrations = { context ->
        listOf(
            SharedPreferencesMigration(
                context,
                BLPreferencesUtils.PREFERENCE_NAME,
                setOf(OLD_KEY_NAME, OLD_APP_LANGUAGE)
            )
        )
    }
)

/**
 * 多语言缓存管理类
 */
object LanguageCacheManager {
    private val appContext by lazy { BLAppUtils.getApp() }

    const val DEFAULT_LANG = "en"
    private val KEY_APP_LANGUAGE = stringPreferencesKey("I18N_APP_LANGUAGE")
    private val KEY_LANGUAGE_LIST = stringPreferencesKey("KEY_LANGUAGE_LIST")
    // A null region gives the bare prefix, so each region, plus the null case, has its own version
    // entry; for example region "eu" maps to "KEY_RES_VERSIONeu".
    private fun getResVersionKey(region: String?) = stringPreferencesKey("KEY_RES_VERSION${region ?: ""}")

    // Null or empty means either not loaded yet or following the system, so readers of this field
    // re-check the store in that case.
    private var currentAppLanguage: String? = null
    // Filled on the first getSystemLanguage call and kept until resetSystemLanguageCache clears
    // it, so later system locale changes are not seen before then.
    private var cachedSystemLanguage: String? = null

    @JvmStatic
    fun saveLanguageListAsync(list: List<AppResLanguageInfo>?) {
        // Fire-and-forget: a read made right after this call may still return the previous list.
        IOScope.launch { saveLanguageList(list) }
    }

    /**
     * 同步获取已添加的语言列表
     */
    suspend fun getCachedLanguageList(): List<AppResLanguageInfo> {
        val jsonString = appContext.dataStore.data
            .map { it[KEY_LANGUAGE_LIST] }
            .first()
        // Returns an empty list, never null, when nothing has been saved.
        return jsonString?.let { parseJsonToList(it) } ?: ArrayList()
    }


    /**
     * 同步获取当前应用语言
     */
    internal suspend fun getAppLanguage(): String? {
        return appContext.dataStore.data
            .map { it[KEY_APP_LANGUAGE] }
            .first()
    }

    /**
     * 同步获取资源版本号
     */
    internal suspend fun getResVersion(region: String?): String {
        return appContext.dataStore.data
            .map { it[getResVersionKey(region)] }
            .first() ?: ""
    }


    /**
     * 同步保存语言列表
     */
    suspend fun saveLanguageList(list: List<AppResLanguageInfo>?) {
        appContext.dataStore.edit { prefs ->
            if (list == null) {
                // A null list deletes the entry, and getCachedLanguageList then returns an empty
                // list.
                prefs.remove(KEY_LANGUAGE_LIST)
            } else {
                val jsonString = JSONArray().apply {
                    list.forEach { item ->
                        put(JSONObject().apply {
                            put("name", item.name)
                            // With org.json, putting a null value removes the key, so a null
                            // language or version is read back by parseJsonToList as an empty
                            // string.
                            put("language", item.language)
                            put("version", item.version)
                        })
                    }
                }.toString()
                prefs[KEY_LANGUAGE_LIST] = jsonString
            }
        }
    }

    /**
     * 同步保存资源版本号
     */
    suspend fun saveResVersion(region: String?, version: String?) {
        appContext.dataStore.edit { prefs ->
            prefs[getResVersionKey(region)] = version ?: ""
        }
    }

    /**
     * 同步获取当前应用语言
     */
    fun getLanguageSync(): String? {
        val cachedLanguage = currentAppLanguage
        // An empty cached value counts as a miss, so the store is read again.
        if (!cachedLanguage.isNullOrEmpty()) {
            return cachedLanguage
        }

        return try {
            // Blocks the calling thread until DataStore answers. When nothing is saved the cache
            // stays null, so every such call reads the store again.
            runBlocking {
                val language = getAppLanguage()
                setCurrentAppLanguage(language)
                language
            }
        } catch (e: Exception) {
            BLLogUtils.e("getLanguageSync error: $e")
            null
        }
    }

    fun setAppLanguage(language: String?) {
        // The in-memory value changes only when a language is already saved. While following the
        // system this call leaves the cache alone and just re-applies the current locale.
        if (getLanguageSync() != null) {
            this.currentAppLanguage = language
        }
        // The returned wrapper is not kept. This call relies on wrap changing the default locale
        // list and the app's configuration.
        MultiLanguageWrapper.wrap(BLAppUtils.getApp())
    }

    /**
     * 异步保存应用语言
     */
    fun saveAppLanguageAsync(language: String) {
        IOScope.launch { saveAppLanguage(language) }
    }

    /**
     * 同步保存应用语言
     */
    suspend fun saveAppLanguage(language: String?) {
        appContext.dataStore.edit { prefs ->
            if (language == null) {
                // Removing the key means following the system again.
                prefs.remove(KEY_APP_LANGUAGE)
                // The cache is updated inside the edit block, before wrap runs below, so wrap
                // resolves the new language instead of the old one.
                setCurrentAppLanguage(null)
            } else {
                prefs[KEY_APP_LANGUAGE] = language
                setCurrentAppLanguage(language)
            }
        }
        MultiLanguageWrapper.wrap(BLAppUtils.getApp())
    }

    /**
     * 阻塞保存应用语言
     */
    @JvmStatic
    fun saveAppLanguageSync(language: String?) {
        // Blocks the caller until both the DataStore write and the re-wrap have finished.
        runBlocking { saveAppLanguage(language) }
    }

    /**
     * 阻塞获取资源版本号
     */
    @JvmStatic
    fun getResVersionSync(region: String?): String {
        return runBlocking { getResVersion(region) }
    }

    @JvmStatic
    fun saveResVersionSync(region: String?, version: String?) {
        runBlocking {
           saveResVersion(region, version)
        }
    }

    /**
     * 获取当前使用的语言（跟随系统或指定语言）
     */
    fun getCurrentLanguage(): String {
        // For example, with nothing saved and a system locale of zh_SG, this returns "zh-cn".
        return getLanguageSync() ?: getSystemLanguage()
    }

    fun getCurrentAppLanguage(): String? = currentAppLanguage

    /**
     * 获取系统默认语言（带缓存）
     */
    fun getSystemLanguage(): String {
        cachedSystemLanguage?.let { return it }
        // Only the first locale in the system list is used, and it comes from the system
        // resources, not from the app's possibly wrapped configuration.
        val locale = Resources.getSystem().configuration.locales.get(0)
        val languageBuilder = getStringBuilder(locale)
        BLLogUtils.d("系统语言本地$languageBuilder")
        // A country suffix is added only for Chinese. For example en_US gives "en", zh_TW gives
        // "zh-tw", and zh_SG is mapped to "zh-cn".
        if (locale.language.equals("zh", ignoreCase = true)) {
            var country = locale.country
            if (!TextUtils.isEmpty(country)) {
                // 处理特殊地区码
                if (country.equals("sg", ignoreCase = true)) {
                    country = "cn"
                }
                languageBuilder.append("-")
                languageBuilder.append(country)
            }
        }
        // Lowercased so the result matches the lowercase codes compared elsewhere, such as the
        // "zh" prefix check in getLanguageName.
        cachedSystemLanguage = languageBuilder.toString().lowercase(Locale.getDefault())
        return cachedSystemLanguage!!
    }

    @JvmStatic
    fun isFollowSystemSync(): Boolean {
        val cachedLanguage = currentAppLanguage
        // A non-empty cached language means a language was chosen explicitly, so the store is not
        // read.
        if (!cachedLanguage.isNullOrEmpty()) {
            return false
        }

        return runBlocking {
            val prefs = appContext.dataStore.data.first()
            val savedLang = prefs[KEY_APP_LANGUAGE]
            setCurrentAppLanguage(savedLang)
            // Only a missing key counts as following the system, so a saved empty string returns
            // false even though getLanguageSync treats it as unset.
            savedLang == null
        }
    }

    // Changes only the in-memory value and leaves the stored one untouched.
    fun setCurrentAppLanguage(language: String?) {
        this.currentAppLanguage = language
    }

    fun resetSystemLanguageCache() {
        cachedSystemLanguage = null
    }

    fun getCountry(): String {
        val locale = Locale.getDefault() // 地区（语言+地区）
        return locale.country
    }

    fun getLanguageName(languageList: List<AppResLanguageInfo>): String? {
        // Returns null while following the system, so callers can show a "follow system" label
        // instead.
        return if (!isFollowSystemSync()) {
            val lang = this.getLanguageSync()
            lang?.let {
                var realLan = lang
                // Chinese codes keep their region because the list can hold separate Chinese
                // variants. For other languages the region is dropped, so "en-us" is matched as
                // "en", without regard to case.
                if (!lang.startsWith("zh", ignoreCase = true)) {
                    realLan = lang.substringBefore("-")
                }
                languageList.find {it.language.equals(realLan, ignoreCase = true)}?.name
            }
        } else {
            null
        }
    }

    /**
     * 解析JSON字符串为语言列表
     */
    private fun parseJsonToList(jsonString: String): List<AppResLanguageInfo> {
        val list = mutableListOf<AppResLanguageInfo>()
        // An empty string gives an empty list without trying to parse it.
        if (jsonString.isEmpty()) return list

        try {
            val jsonArray = JSONArray(jsonString)
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                list.add(
                    AppResLanguageInfo(
                        name = jsonObject.optString("name"),
                        language = jsonObject.optString("language"),
                        version = jsonObject.optString("version")
                    )
                )
            }
        } catch (e: Exception) {
            // Malformed JSON is swallowed, and the entries parsed before the error are still
            // returned.
            e.printStackTrace()
        }
        return list
    }

    fun removeEmptyName(appResLanguageInfoList: List<AppResLanguageInfo>): MutableList<AppResLanguageInfo> {
        // Builds a new list in the original order and leaves the input unchanged.
        val filterList = mutableListOf<AppResLanguageInfo>()
        appResLanguageInfoList.forEach {
            if (it.name.isNotEmpty())
                filterList.add(it)
        }
        return filterList
    }

    /**
     * 使用StringBuilder构建语言-国家代码
     */
    private fun getStringBuilder(locale: Locale): StringBuilder {
        var language = locale.language

        // 检查语言代码是否为空
        if (language.isNotEmpty()) {
            // 检查是否为有效的语言代码（由2-8个字母组成）
            val languagePattern = Pattern.compile("\\p{Alpha}{2,8}")
            val matcher = languagePattern.matcher(language)
            if (matcher.matches()) {
                // 处理已弃用的语言代码
                language = when (language) {
                    "iw" -> "he"  // 希伯来语
                    "in" -> "id"  // 印尼语
                    "ji" -> "yi"  // 意第绪语
                    else -> language
                }
            } else {
                language = "und"  // Undetermined
            }
        } else {
            language = "und"  // Undetermined
        }

        return StringBuilder(language)
    }


}
