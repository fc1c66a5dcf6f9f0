/*
 * Works out the account's temperature unit by matching the user's country code against a country
 * list bundled in the app assets, and saves a chosen unit to the private-space service.
 * queryTempUnit reads and parses the asset. It uses the cached account country when one is set;
 * otherwise getUserPhoneAndEmail fetches the country on the IO dispatcher and writes it into the
 * cache. Results go out through two shared flows that keep no replay, so a collector must already
 * be subscribed or it misses the value.
 */
package cn.com.broadlink.unify.app.account.presenter

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import cn.com.broadlink.account.BLAccount
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.GsonProvider
import cn.com.broadlink.unify.app.account.data.CountryTemp
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.service.IPrivateSpaceService
import cn.com.broadlink.unify.libs.multi_language.ui.BaseViewModel
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class TempUnitViewModel : BaseViewModel() {
    /**
     * Update result: the unit that was sent, or null when the save failed.
     */
    private val _timeUnitUpdateResult = MutableSharedFlow<String?>()
    val timeUnitUpdateResult: SharedFlow<String?> = _timeUnitUpdateResult.asSharedFlow()

    /**
     * Query result: a matched unit, or null when the account lookup gives no usable match.
     */
    private val _timeUnitQueryResult = MutableSharedFlow<String?>()
    val timeUnitQueryResult: SharedFlow<String?> = _timeUnitQueryResult.asSharedFlow()

    fun queryTempUnit() {
        viewModelScope.launch {
            // Failures while reading the country list or querying the account are ignored
            runCatching {
                val fileSting: String =
                    BLFileUtils.readAssetsFile(BLAppUtils.getApp(), "config/temp/tempCountry.json")
                val type = object :
                    TypeToken<List<CountryTemp>>() {}.type
                val countryTemps: List<CountryTemp> =
                    GsonProvider.getGson().fromJson<List<CountryTemp>>(fileSting, type)

                // Only the fetch branch ever emits null. The cached branch emits nothing when no
                // entry matches.
                if (!TextUtils.isEmpty(BLAccountCacheHelper.userInfo().country)) {
                    for (countryTemp in countryTemps) {
                        val countryName = countryTemp.countryName
                        val countryCode = countryTemp.countryCode
                        val temperatureUnit = countryTemp.temperatureUnit
                        // Every matching entry emits its unit. Duplicate codes in the asset
                        // therefore give several emissions, and all entries are logged whether
                        // they match or not.
                        if (BLAccountCacheHelper.userInfo().country.equals(countryCode)
                        ) {
                            _timeUnitQueryResult.emit(temperatureUnit)
                        }
                        BLLogUtils.d(
                            "PrivateSpacePresenter",
                            "CountryName: $countryName CountryCode: $countryCode, TemperatureUnit: $temperatureUnit"
                        )
                    }
                } else {

                    // With no cached country, the account lookup decides the single emitted value,
                    // null included.
                    val result = getUserPhoneAndEmail(countryTemps)
                    _timeUnitQueryResult.emit(result)
                }
            }
        }
    }

    /**
     * On success the fetched country is stored in the account cache before matching, so later
     * queries take the cached branch. Returns the first matching entry's unit.
     */
    private suspend fun getUserPhoneAndEmail(countryTemps: List<CountryTemp>): String? =
        withContext(Dispatchers.IO) {
            val loadUserPhoneAndEmail = BLAccount.getUserPhoneAndEmail()
            if (loadUserPhoneAndEmail.succeed()) {
                BLAccountCacheHelper.userInfo().country = loadUserPhoneAndEmail.country

                for (countryTemp in countryTemps) {
                    val countryName = countryTemp.countryName
                    val countryCode = countryTemp.countryCode
                    val temperatureUnit = countryTemp.temperatureUnit

                    // For example, a fetched country "CN" with an entry coded "CN" returns that
                    // entry's unit at once, and the entries after it are not logged.
                    if (loadUserPhoneAndEmail.country != null && loadUserPhoneAndEmail.country == countryCode) {
                        return@withContext temperatureUnit
                    }

                    BLLogUtils.d(
                        "PrivateSpacePresenter",
                        "CountryName: $countryName CountryCode: $countryCode, TemperatureUnit: $temperatureUnit"
                    )

                }
            }
            // Reached when the lookup fails, the fetched country is null, or no code matches.
            null
        }


    fun upsertTempUnitPrivateSpace(tempUnit: String, isShowLoading: Boolean) {
        viewModelScope.launch {
            requestWithLoading(isShowLoading, {
                // Produces the body {"mtag":"TemperatureUnit","data":<tempUnit>}.
                val jsonObject = JSONObject()
                jsonObject.put("mtag", "TemperatureUnit")
                jsonObject.put("data", tempUnit)
                val requestBody = jsonObject.toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaType())
                val privateSpaceService = IPrivateSpaceService.Creater.newService(true)
                privateSpaceService.upsertPrivateSpaceSuspend(requestBody)
            }, {
                // The flow reports the unit passed in, not one read back from the server.
                _timeUnitUpdateResult.emit(tempUnit)
            }, {
                _timeUnitUpdateResult.emit(null)
            })
        }
    }
}
