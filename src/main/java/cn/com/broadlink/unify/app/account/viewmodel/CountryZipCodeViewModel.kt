/*
 * Holds the country and area-code list once per language, keyed by the isZh flag, and hands it out
 * grouped by initial letter. onLineList takes the first value of the download flow of a
 * DownloadServerFileViewModel and caches it in lists. When that value is null it falls back to
 * localList, which reads loadTestServerFileFlow once per language and caches the result.
 * loadCountryZipCodes publishes the online result through the countryData state flow and raises
 * loading meanwhile. The get and search functions instead suspend and return their result
 * directly.
 */
package cn.com.broadlink.unify.app.account.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cn.com.broadlink.tool.libs.common.tools.AppI18NLanguageHelper
import cn.com.broadlink.tool.libs.common.tools.BLHanziToPinyin
import cn.com.broadlink.unify.app.account.data.CountryZipCodeInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The country and area-code list, shared by the screens through the application's store. The
 * list is the server file when it can be downloaded, else the copy saved on an earlier run, else
 * the bundled asset; each language keeps its own. "Not limit" lists leave out the countries whose
 * phone sign-up is limited (islimit).
 */
class CountryZipCodeViewModel(application: Application) : AndroidViewModel(application) {

    private val source = DownloadServerFileViewModel()
    /**
     * Cache keyed by isZh that holds the full, unfiltered list. Filtering happens on each read, so
     * limited and not-limit results share one entry.
     */
    private val lists = HashMap<Boolean, List<CountryZipCodeInfo>>()

    private val _countryData = MutableStateFlow<Map<String, List<CountryZipCodeInfo>>>(emptyMap())
    val countryData: Flow<Map<String, List<CountryZipCodeInfo>>> = _countryData

    private val _loading = MutableStateFlow(false)
    val loading: Flow<Boolean> = _loading

    /** Downloads the list when it can and publishes it, grouped, in [countryData]. */
    fun loadCountryZipCodes(isZh: Boolean) {
        viewModelScope.launch {
            _loading.value = true
            // finally clears loading even when the download throws or the coroutine is cancelled.
            // The exception itself still propagates.
            try {
                _countryData.value = group(onLineList(isZh))
            } finally {
                _loading.value = false
            }
        }
    }

    /**
     * Reads the cached or saved list and never downloads. Each call builds a new grouped map.
     */
    suspend fun getCountryData(isZh: Boolean): Map<String, ArrayList<CountryZipCodeInfo>> = group(localList(isZh))

    /**
     * The declared type is HashMap, but the value is the LinkedHashMap from group, so the A-to-Z
     * order still holds when iterating.
     */
    suspend fun getCountryDataNotLimit(isZh: Boolean): HashMap<String, ArrayList<CountryZipCodeInfo>> =
        group(localList(isZh).filter { !it.isIslimit })

    suspend fun getCountryDataNotLimitOnLine(isZh: Boolean): Map<String, List<CountryZipCodeInfo>> =
        group(onLineList(isZh).filter { !it.isIslimit })

    /** Countries not limited whose pinyin, name or area code holds the key, in A-Z order. */
    suspend fun searchCountryList(key: String): List<CountryZipCodeInfo> {
        val upperKey = key.uppercase(Locale.getDefault())
        // Both sides are upper-cased in the default locale, so matching ignores case; for example
        // "ab" finds "AB" or "Ab". The pinyin test works because group has filled pinyin first.
        // flatten keeps the letter order of the grouped map.
        return getCountryDataNotLimit(AppI18NLanguageHelper.info().isZh()).values.flatten().filter {
            listOf(it.pinyin, it.countryName, it.countryAreaCode).any { text ->
                text != null && text.uppercase(Locale.getDefault()).contains(upperKey)
            }
        }
    }

    /**
     * On a cache miss it waits for the first value of the saved-or-asset flow. A null value is
     * cached as an empty list, so later calls for that language never read the flow again.
     */
    private suspend fun localList(isZh: Boolean): List<CountryZipCodeInfo> =
        lists[isZh] ?: (source.loadTestServerFileFlow(isZh).first() ?: emptyList()).also { lists[isZh] = it }

    private suspend fun onLineList(isZh: Boolean): List<CountryZipCodeInfo> {
        // Only the first value is used. When it is null, the cache keeps whatever list it had
        // before.
        val list = source.downloadServerFileFlow(isZh).first()
        if (list != null) {
            lists[isZh] = list
        }
        // The fallback is localList, which may return a list cached by an earlier successful
        // download.
        return list ?: localList(isZh)
    }

    companion object {
        /** Groups by the upper-cased first letter of the pinyin of each name, A to Z. */
        fun group(list: List<CountryZipCodeInfo>): LinkedHashMap<String, ArrayList<CountryZipCodeInfo>> {
            val map = LinkedHashMap<String, ArrayList<CountryZipCodeInfo>>()
            for (info in list) {
                // Writes pinyin into the items themselves. These are the same objects held in the
                // cache, so every list that has passed through group carries its pinyin. A null
                // name is converted as empty text.
                info.pinyin = BLHanziToPinyin.getInstance().pinyin(info.countryName ?: "")
            }
            // Each letter gets its own pass over the list. An item with empty pinyin, or pinyin
            // starting outside A to Z, such as with a digit, falls in no group and is dropped. A
            // pinyin beginning with "b" goes under "B".
            for (letter in 'A'..'Z') {
                val group = list.filterTo(ArrayList()) { it.pinyin.isNotEmpty() && it.pinyin[0].uppercaseChar() == letter }
                if (group.isNotEmpty()) {
                    map[letter.toString()] = group
                }
            }
            return map
        }
    }
}
