/*
 * Holds the state behind a settings screen: a list of supported languages and three switches
 * stored remotely under the "configNetLog" tag. Each switch lives in a string StateFlow that is
 * either a fixed marker string (on) or empty (off). Each toggle method sends the new value plus
 * the other two current values through openConfigLogSwitchSuspend as one upsert. It updates the
 * flow and ConfigNetLogHelper only after success. queryPrivateSpace reads the tag back, and the
 * setXValue methods let a caller copy the read values into the flows and the helper.
 */
package cn.com.broadlink.unify.app.main.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.com.broadlink.tool.libs.common.http.data.BaseData
import cn.com.broadlink.tool.libs.common.http.data.BaseResult
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.isNotEmpty
import cn.com.broadlink.tool.libs.common.tools.laguage.AppResLanguageInfo
import cn.com.broadlink.tool.libs.common.tools.laguage.LanguageCacheManager
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.data.BlPrivateSpace
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.service.IPrivateSpaceService
import cn.com.broadlink.unify.libs.data_logic.analytics.ConfigNetLogHelper
import cn.com.broadlink.unify.libs.data_logic.device.service.ICommentSetService
import cn.com.broadlink.unify.libs.multi_language.data.UiLoading
import cn.com.broadlink.unify.libs.multi_language.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class CommentViewModel : BaseViewModel() {

    private val TAG = "CommentViewModel"

    //语言切换功能
    private val _mLanguageListInfo = MutableStateFlow<List<AppResLanguageInfo>>(emptyList())
    /**
     * Stays empty until the first successful load and is reset to empty whenever a load fails.
     */
    val languageListInfo: StateFlow<List<AppResLanguageInfo>> = _mLanguageListInfo

    /**
     * Null until the first switch request; only the three switch methods update it, through the
     * loading callback of requestWithCustomLoading.
     */
    private val _uiLoadingState = MutableStateFlow<UiLoading?>(null)
    val uiLoadingState: StateFlow<UiLoading?> = _uiLoadingState

    /**
     * Null both before any query and after a failed one, so observers cannot tell these two cases
     * apart.
     */
    private val _blPrivateSpaceList = MutableStateFlow<List<BlPrivateSpace>?>(null)
    val blPrivateSpaceList: StateFlow<List<BlPrivateSpace>?> = _blPrivateSpaceList

    /**
     * Empty means off and the marker string means on; every method reads these switches with
     * isNotEmpty, so only emptiness matters.
     */
    private val _openConfigLogSwitch = MutableStateFlow("")
    val openConfigLogSwitch: StateFlow<String> = _openConfigLogSwitch.asStateFlow()

    private val _analyzeConfigLogSwitch = MutableStateFlow("")
    val analyzeConfigLogSwitch: StateFlow<String> = _analyzeConfigLogSwitch.asStateFlow()

    private val _airOtaTestSwitch = MutableStateFlow("")
    val airOtaTestSwitch: StateFlow<String> = _airOtaTestSwitch.asStateFlow()

    /**
     * 更新语言列表
     */
    fun updateLanguageList() {
        viewModelScope.launch {
            // The server list is filtered with LanguageCacheManager.removeEmptyName, and a null
            // result is treated as an empty list.
            request(
                requestBlock = {
                    ICommentSetService.Creator.newService().i18nSupportLanguageList()
                },
                onSuccess = { result ->
                    _mLanguageListInfo.value = LanguageCacheManager.removeEmptyName(result.result ?: emptyList())
                },
                onError = {
                    _mLanguageListInfo.value = emptyList()
                }
            )
        }
    }

    /**
     * The other two switches are sent with their current local values, but the payload builder
     * ignores them when the main switch is off. That case sends empty strings for all three.
     */
    fun openConfigLogSwitch(isOpenConfigNetLog:Boolean) {
        viewModelScope.launch {
            requestWithCustomLoading(
                onLoading = { isLoading ->
                    _uiLoadingState.value = UiLoading(isLoading)
                },
                requestBlock = {
                    openConfigLogSwitchSuspend(isOpenConfigNetLog,
                        _analyzeConfigLogSwitch.value.isNotEmpty(),
                        _airOtaTestSwitch.value.isNotEmpty()
                    )
                },
                onSuccess = {
                    val value = if (isOpenConfigNetLog) "noeleccal" else ""
                    _openConfigLogSwitch.value = value
                    ConfigNetLogHelper.setOpenConfigLog(value)
                    if (!isOpenConfigNetLog){
                        // Clears the two dependent switches locally and in the helper so they
                        // match what was sent when the main switch was turned off. Without this,
                        // the screen would still show them as on.
                        _analyzeConfigLogSwitch.value = ""
                        _airOtaTestSwitch.value = ""
                        ConfigNetLogHelper.setAnalyzeConfigLog("")
                        ConfigNetLogHelper.setAirOtaTest("")
                    }

                },
                onError = {
                    BLLogUtils.e(TAG, "openConfigLogSwitch$it")

                }
            )
        }
    }
    /**
     * Only the analyze switch changes. For example, with the main switch on and the OTA switch on,
     * turning this on sends the marker for all three keys. If the main switch is off locally, the
     * payload still sends empty for this key, yet onSuccess stores the marker.
     */
    fun openAnalyzeConfigLogSwitch(isAnalyzeConfigNetLog:Boolean) {
        viewModelScope.launch {
            requestWithCustomLoading(
                onLoading = { isLoading ->
                    _uiLoadingState.value = UiLoading(isLoading)
                },
                requestBlock = {
                    openConfigLogSwitchSuspend(_openConfigLogSwitch.value.isNotEmpty(),
                        isAnalyzeConfigNetLog,
                        _airOtaTestSwitch.value.isNotEmpty()
                    )
                },
                onSuccess = {
                    val value = if (isAnalyzeConfigNetLog) "noeleccal" else ""
                    _analyzeConfigLogSwitch.value = value
                    ConfigNetLogHelper.setAnalyzeConfigLog(value)
                },
                onError = {
                    BLLogUtils.e("queryPrivateSpaceError$it")
                }
            )
        }
    }
    /**
     * Works the same way as the analyze toggle, but changes only the air-conditioner OTA test
     * value.
     */
    fun openAirOtaTestSwitch(isAirOtaTest:Boolean) {
        viewModelScope.launch {
            requestWithCustomLoading(
                onLoading = { isLoading ->
                    _uiLoadingState.value = UiLoading(isLoading)
                },
                requestBlock = {
                    openConfigLogSwitchSuspend(_openConfigLogSwitch.value.isNotEmpty(),
                        _analyzeConfigLogSwitch.value.isNotEmpty(),
                        isAirOtaTest
                    )
                },
                onSuccess = {
                    val value = if (isAirOtaTest) "noeleccal" else ""
                    _airOtaTestSwitch.value = value
                    ConfigNetLogHelper.setAirOtaTest(value)
                },
                onError = {
                    BLLogUtils.e("openAirOtaTestSwitchError$it")
                }
            )
        }
    }
    /**
     * Builds and sends the upsert on the IO dispatcher and returns the service's BaseResult. An
     * exception is logged and rethrown, so the caller's request wrapper receives the failure.
     */
    suspend fun openConfigLogSwitchSuspend(
        isOpenConfigNetLog: Boolean,
        isAnalyzeConfigNetLog: Boolean,
        isAirOtaTest: Boolean): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                // 构建主 JSON 对象
                val jsonObject = JSONObject().apply {
                    put("mtag", "configNetLog")
                    val dataObj = JSONObject()
                    // When the main switch is on, each dependent key carries the marker or an
                    // empty string according to its own flag.
                    if (isOpenConfigNetLog){
                        dataObj.put("openConfigNetLog", "noeleccal")
                        if (isAnalyzeConfigNetLog){
                            dataObj.put("analyzeConfigNetLog", "noeleccal")
                        } else {
                            dataObj.put("analyzeConfigNetLog", "")
                        }
                        if (isAirOtaTest){
                            dataObj.put("airConditionerOtaTest", "noeleccal")
                        } else {
                            dataObj.put("airConditionerOtaTest", "")
                        }
                    }else{
                        // When the main switch is off, all three keys are empty regardless of the
                        // other two flags.
                        dataObj.put("openConfigNetLog", "")
                        dataObj.put("analyzeConfigNetLog", "")
                        dataObj.put("airConditionerOtaTest", "")
                    }
                    // "data" is stored as a JSON string, not a nested object, so the body carries
                    // escaped JSON text under that key.
                    put("data", dataObj.toString())
                }
                val json = jsonObject.toString()
                val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
                IPrivateSpaceService.Creater.newService(true).upsertPrivateSpaceSuspend(requestBody)

            } catch (e: Exception) {
                Log.e("PrivateSpace", "upsert error: ${e.message}")
                throw e
            }
        }
    }

    fun queryPrivateSpace() {
        viewModelScope.launch {
            request(
                requestBlock = {
                    queryPrivateSpaceSuspend()
                },
                onSuccess = {
                    _blPrivateSpaceList.value = it.data

                },
                onError = {
                    BLLogUtils.e("queryPrivateSpaceError$it")
                    _blPrivateSpaceList.value = null
                }
            )
        }
    }
    /**
     * Asks for the entries of only the "configNetLog" tag and returns the service's typed response
     * for queryPrivateSpace to unwrap.
     */
    suspend fun queryPrivateSpaceSuspend(): BaseData<List<BlPrivateSpace>> {
        return withContext(Dispatchers.IO) {
            val jsonObject = JSONObject()
            val mTagList = ArrayList<String>()
            mTagList.add("configNetLog")
            jsonObject.put("mtagList", JSONArray(mTagList))
            val json = jsonObject.toString()
            val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
            IPrivateSpaceService.Creater.newService(true).queryPrivateSpaceSuspend(requestBody)
        }
    }
    /**
     * Any non-empty input maps to the marker and null or empty maps to off, so the received text
     * itself is never stored. For example, "x" becomes the marker and "" becomes "".
     */
    suspend fun setOpenConfigNetLogValue(info: String?) {
        val value = if (info != null && info.isNotEmpty()) "noeleccal" else ""
        _openConfigLogSwitch.value = value
        ConfigNetLogHelper.setOpenConfigLog(value)
    }
    /**
     * Follows the same mapping as setOpenConfigNetLogValue, but for the analyze switch and its
     * helper field.
     */
    suspend fun setAnalyzeConfigNetLogValue(info: String?) {
        val value = if (info != null && info.isNotEmpty()) "noeleccal" else ""
        _analyzeConfigLogSwitch.value = value
        ConfigNetLogHelper.setAnalyzeConfigLog(value)
    }
    /**
     * Follows the same mapping, but for the air-conditioner OTA test switch and its helper field.
     */
    suspend fun setAirOtaTestValue(info: String?) {
        val value = if (info != null && info.isNotEmpty()) "noeleccal" else ""
        _airOtaTestSwitch.value = value
        ConfigNetLogHelper.setAirOtaTest(value)
    }
}
