/*
 * Fetches a captcha image for an account and exposes it as UI state. fetchCaptchaFlow signs a JSON
 * request, encrypts it with a key derived from the current timestamp, posts it on the IO
 * dispatcher and emits the decoded bitmap with its captcha ID. getCaptcha collects that flow in
 * viewModelScope and writes Loading, then Success or Error, to captchaState.
 */
package cn.com.broadlink.unify.app.account.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import androidx.lifecycle.viewModelScope

import cn.com.broadlink.base.BLCommonTools
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory
import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils
import cn.com.broadlink.unify.app.account.data.CaptchaData
import cn.com.broadlink.unify.base.uistate.UiState
import cn.com.broadlink.unify.libs.data_logic.common.AppCommonServiceKt.Creater
import cn.com.broadlink.unify.libs.multi_language.ui.BaseViewModel

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import java.util.Locale

class CaptchaViewModel : BaseViewModel() {
    /**
     * Null means no request has been made yet; getCaptcha replaces it with Loading, then Success
     * or Error.
     */
    private val _captchaState =
        MutableStateFlow<UiState<Pair<Bitmap, String>>?>(null)
    val captchaState: StateFlow<UiState<Pair<Bitmap, String>>?> = _captchaState
    var captchaId: String? = null

    var lastUsedCaptchaId: String? = null

    /**
     * 获取验证码图片 Flow
     * @param account 用户账号
     * @return 包含验证码图片、验证码ID的Pair数据流
     */
    fun fetchCaptchaFlow(
        account: String
    ): Flow<Pair<Bitmap, String>> = flow {

        // 1. 生成请求头
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        // The timestamp is in whole seconds, and its salted MD5 is the AES key used below, so the
        // header timestamp and the key always come from the same value.
        val timeTokenSign = BLCommonTools.md5("$timestamp<TIMESTAMP_SIGN_SALT>")

        // 2. 生成请求体
        val requestBody = JSONObject().apply {
            put("phone", account)
            // Sizes are sent in pixels for this device, converted from dp.
            put("height", BLConvertUtils.dp2px(50f))
            put("width", BLConvertUtils.dp2px(130f))
            put("length", 6)
        }

        // The token is hashed from the plaintext JSON string, not the encrypted bytes, and is sent
        // as the token header.
        val bodyTokenSign = BLCommonTools.md5("$requestBody<BODY_SIGN_SALT>")

        // 3. 准备请求参数
        val headers = hashMapOf(
            "timestamp" to timestamp,
            "token" to bodyTokenSign
        )

        // The MD5 string is converted to bytes to serve as the AES key for the JSON body.
        val encryptedBody = BLCommonTools.aesNoPadding(
            BLCommonTools.parseStringToByte(timeTokenSign),
            requestBody.toString()
        )!!

        val body = encryptedBody.toRequestBody("application/json; charset=utf-8".toMediaType())


        // Locale.ENGLISH keeps the format result independent of the device language.
        val url = String.format(
            Locale.ENGLISH,
            "https://%s" + "/account/getcaptcha",
            AppServiceFactory.getHost()
        )

        val response = Creater.newService().request(headers, url, body)
        // A non-2xx status throws, and getCaptcha's catch turns it into UiState.Error.
        if (!response.raw().isSuccessful) {
            throw Exception("HTTP ${response.raw().code}")
        }


        // 6. 解析响应数据
        val responseBody = response.body()?.string() ?: throw Exception("Empty response")

        // 7. 解析 JSON
        val captchaData = Gson().fromJson(responseBody, CaptchaData::class.java)
        // An HTTP success can still carry an API failure, which is reported with the server's msg.
        if (!captchaData.succeed()) {
            throw Exception("API 错误: ${captchaData.msg}")
        }

        // 8. 解码 Base64 图片
        val base64Image = captchaData.data
        // Drops a data-URI prefix, for example "data:image/png;base64,AAAA" becomes "AAAA";
        // without the marker, substringAfter returns the whole string.
        val imageBytes = Base64.decode(base64Image.substringAfter("base64,"), Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

        // 9. 发射结果
        emit(Pair(bitmap, captchaData.captchaid))
    }.flowOn(Dispatchers.IO)


    /**
     * 获取验证码的便捷方法
     * @param account 用户账号
     */
    fun getCaptcha(account: String) {
        // Every call starts a new collection. Any exception from signing, the request, parsing or
        // decoding ends as Error rather than crashing.
        viewModelScope.launch {
            _captchaState.value = UiState.Loading
            fetchCaptchaFlow(account)
                .catch { e ->
                    _captchaState.value = UiState.Error(e)
                }
                .collect { result ->
                    _captchaState.value = UiState.Success(result)
                }
        }
    }


}
