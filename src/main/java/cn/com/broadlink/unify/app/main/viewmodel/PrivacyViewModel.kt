/*
 * Keeps privacy settings as state flows: two on/off flags stored as strings, a set named
 * didSetList, and the private-space entries from a server query. selectPrivacyAllSetting runs the
 * query in viewModelScope through BaseViewModel's requestWithLoading and passes the result to the
 * success block. Each setter writes the flow and BlUserSettingPreference together, so both hold
 * the same string.
 */
package cn.com.broadlink.unify.app.main.viewmodel

import androidx.lifecycle.viewModelScope
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.PrivateTagConstants
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.data.BlPrivateSpace
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.preference.BlUserSettingPreference
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.service.IPrivateSpaceService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import cn.com.broadlink.unify.libs.multi_language.ui.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow

class PrivacyViewModel : BaseViewModel() {

    /**
     * Holds "" when off and the fixed marker string when on; it starts as "" and is not read back
     * from preferences here.
     */
    var isNotSharePersonInformation: MutableStateFlow<String> = MutableStateFlow("")

    var isLimitPersonInformation: MutableStateFlow<String> = MutableStateFlow("")

    val didSetList: MutableStateFlow<HashSet<String>> = MutableStateFlow(hashSetOf())

    /**
     * The user's private-space entries (user_conf, TemperatureUnit, configNetLog) from the last
     * selectPrivacyAllSetting; null until one has answered.
     */
    val privacyData: MutableStateFlow<List<BlPrivateSpace>?> = MutableStateFlow(null)

    /**
     * Queries every private-space tag of the user, as PrivateSpacePresenter and
     * PrivacySettingPresenter do one tag each. A failed query leaves privacyData as it was.
     */
    fun selectPrivacyAllSetting(isShowLoading: Boolean) {
        viewModelScope.launch {
            requestWithLoading(isShowLoading, {
                // The three tags are sent as a JSON body of the form {"mtagList":[...]} with a
                // UTF-8 JSON media type.
                val tags = JSONArray(listOf(PrivateTagConstants.userConfTag, PrivateTagConstants.temperatureUnitTag,
                    PrivateTagConstants.configNetLogTag))
                val body = JSONObject().put("mtagList", tags).toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaType())
                // blockingFirst waits for the first emission and rethrows an error from the stream
                // as an exception.
                IPrivateSpaceService.Creater.newService(true).queryPrivateSpace(body).blockingFirst()
            }, { result ->
                // The payload is serialized again and parsed as a typed list, as the presenters do.
                val json = Gson().toJson(result.data)
                // The anonymous TypeToken subclass keeps the List<BlPrivateSpace> type at runtime.
                // If result.data is null, toJson gives "null" and fromJson returns null, so
                // privacyData goes back to null.
                privacyData.value = Gson().fromJson(json, object : TypeToken<List<BlPrivateSpace>>() {}.type)
            })
        }
    }

    /**
     * Only true turns the flag on; false and null both store "" under the key notSharePersonal.
     */
    fun setNotSharePersonInformation(b: Boolean?) {
        if (b == true) {
            isNotSharePersonInformation.value = "noeleccal"
            BlUserSettingPreference.putString("notSharePersonal", "noeleccal")
        } else {
            isNotSharePersonInformation.value = ""
            BlUserSettingPreference.putString("notSharePersonal", "")
        }
    }

    /**
     * Same rule as the setter above, stored under the key limitPersonal.
     */
    fun setLimitPersonInformation(b: Boolean?) {
        if (b == true) {
            isLimitPersonInformation.value = "noeleccal"
            BlUserSettingPreference.putString("limitPersonal", "noeleccal")
        } else {
            isLimitPersonInformation.value = ""
            BlUserSettingPreference.putString("limitPersonal", "")
        }
    }

}
