/*
 * Runs one cloud request from the H5 page on a background thread and passes the raw response text
 * to the Cordova callback. doInBackground parses the JSON command and turns its optional "header"
 * string into request headers. It then either answers host-info queries locally through
 * serviceHost, or adds a path prefix by service name and sends a signed JSON request or a
 * multipart file upload. onPostExecute passes the resulting string, or null after any failure, to
 * callbackContext.success. Like any AsyncTask, an instance can be executed only once.
 */
package cn.com.broadlink.unify.libs.h5_bridge.jsbridge;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.com.broadlink.base.BLCommonTools;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory;
import cn.com.broadlink.tool.libs.common.tools.BLEncryptUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.common.AppCommonService;
import cn.com.broadlink.unify.libs.data_logic.common.data.DataUploadFile;
import cn.com.broadlink.unify.libs.h5_bridge.IAppCloudService;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.cordova.CallbackContext;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

class TaskJsBridgeCloudService extends AsyncTask<Void, Void, String> {

    /**
     * These service names select a path prefix. Any other non-empty serviceName leaves
     * interfaceName unchanged.
     */
    private static final String SERVICE_DATA = "dataservice";
    private static final String SERVICE_IR = "irservice";
    private static final String SERVICE_PRODUCT = "productservice";

    private Context mContext;
    private String cmdJsonStr;
    private CallbackContext callbackContext;

    public TaskJsBridgeCloudService(Context context, String cmdJsonStr, CallbackContext callbackContext) {
        this.mContext = context;
        this.cmdJsonStr = cmdJsonStr;
        this.callbackContext = callbackContext;
    }

    /**
     * Blocks on the Rx calls with blockingSingle, so it must run off the main thread. Missing
     * command keys read as empty strings through optString, so a missing method falls into the
     * JSON branch and interfaceName can be compared without a null check. Any exception, including
     * malformed command JSON or a failed request, is printed and becomes a null result.
     */
    @Override
    public String doInBackground(Void... voids) {

        try {
            String result = null;

            HashMap<String, String> headers = new HashMap<>();

            JSONObject cmd = new JSONObject(cmdJsonStr);
            String method = cmd.optString("method");
            String serviceName = cmd.optString("serviceName");
            String interfaceName = cmd.optString("interfaceName");
            String httpBody = cmd.optString("httpBody");
            String filePath = cmd.optString("filePath");

            {
                // "header" is itself a JSON string, not a nested object. Each value is copied as a
                // string, and "sign" is put after these, so it replaces any caller-supplied
                // "sign".
                String headerStr = cmd.optString("header");

                BLLogUtils.e("headerStr" + headerStr);
                if (!TextUtils.isEmpty(headerStr)) {

                    JSONObject headerStrObject = new JSONObject(headerStr);
                    Iterator<String> iterator = headerStrObject.keys();

                    BLLogUtils.e("headerStrObject---:" + headerStrObject);

                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        String value = headerStrObject.optString(key);
                        headers.put(key, value);
                        BLLogUtils.e("headerStrIterator---:" + key + ":" + value);
                    }
                }
            }

            // 特殊处理部分
            {
                // Host queries are answered before the path rewrite, without sending a request to
                // any service.
                if (interfaceName.equals("URL_HOST_IP") || interfaceName.equals("URL_HOST_NAME")) {
                    return serviceHost(interfaceName, AppServiceFactory.getBaseUrl());
                }
                if (!TextUtils.isEmpty(serviceName)) {
                    // For example, serviceName "irservice" with interfaceName "list" gives
                    // "/publicircode/list", and "dataservice" gives "/dataservice/list".
                    switch (serviceName) {
                        case SERVICE_DATA:
                            interfaceName = "/" + SERVICE_DATA + "/" + interfaceName;
                            break;
                        case SERVICE_IR:
                            interfaceName = "/publicircode/" + interfaceName;
                            break;
                        case SERVICE_PRODUCT:
                            interfaceName = "/ec4/" + interfaceName;
                            break;
                        default:
                            break;
                    }
                }
            }

            // 根据不同的接口协议发起不同的请求
            if (!method.equals("multipart")) {
                // The signature joins the corrected path, the time in whole seconds
                // (currentTimeMillis 12345678 gives 12345), a fixed string and the license id,
                // then SHA-1 hashes it into the "sign" header. It is rebuilt for every request, so
                // the seconds value is always current.
                long nowTime = System.currentTimeMillis() / 1000;
                String sign = AppServiceFactory.urlCorrect(interfaceName)
                        + nowTime + "YOUR_APP_SIGN_SALT@" + BLLet.getLicenseId();

                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                // httpBody is sent unchanged as the JSON body; it is an empty string when absent.
                RequestBody httpRequestBody = RequestBody.create(mediaType, httpBody);
                headers.put("sign", BLEncryptUtils.sha1(sign));
                ResponseBody responseBody = IAppCloudService.Creater.newService().request(headers
                        , interfaceName, httpRequestBody).blockingSingle();
                // A null response body leaves result null, which still goes to success.
                if (responseBody != null) {
                    result = responseBody.string();
                }
            } else {
                // The file is sent as form field "file" under its own file name, with httpBody
                // alongside it as a text/plain part.
                File uploadFile = new File(filePath);
                MediaType fileMediaType = MediaType.parse("application/otcet-stream");
                RequestBody fileBody = RequestBody.create(fileMediaType, uploadFile);
                MultipartBody.Part multipart = MultipartBody.Part.createFormData("file", uploadFile.getName(), fileBody);

                MediaType textMediaType = MediaType.parse("text/plain");
                RequestBody requestBody = RequestBody.create(textMediaType, httpBody);
                // With no interfaceName, the upload goes to the common upload service, and its
                // typed result is rebuilt into JSON text for the page.
                if (!TextUtils.isEmpty(interfaceName)) {
                    long nowTime = System.currentTimeMillis() / 1000;
                    String sign = AppServiceFactory.urlCorrect(interfaceName)
                            + String.valueOf(nowTime) + "YOUR_APP_SIGN_SALT@" + BLLet.getLicenseId();
                    headers.put("sign", BLEncryptUtils.sha1(sign));
                    result = IAppCloudService.Creater.newService().multiPartRequest(headers, interfaceName, multipart, requestBody).blockingSingle();
                } else {
                    BaseDataResult<DataUploadFile> fileResult = AppCommonService.Creater.newService().uploadFile(multipart, requestBody).blockingSingle();
                    if (fileResult != null) {
                        JSONObject object = new JSONObject();
                        object.put("status", fileResult.getStatus());
                        object.put("msg", fileResult.getMsg());
                        // "data" is added only when the upload succeeded and returned data;
                        // otherwise the page sees only status and msg.
                        if (fileResult.isSuccess() && fileResult.getData() != null) {
                            object.put("data", new JSONObject(JSON.toJSONString(fileResult.getData())));
                        }
                        result = object.toString();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Always reports through success, even when result is null after an error, so the page must
     * treat an empty result as a failure.
     */
    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        callbackContext.success(result);
    }


    /**
     * Builds a reply with "protocol" plus "hostIP" for URL_HOST_IP, or plus "hostName" for any
     * other value. Both come from the current base URL; an https base URL gives protocol "https".
     */
    private String serviceHost(String interfaceName, String baseUrl) {
        String protocol = urlProtocol(baseUrl);
        String host = BLCommonTools.urlHost(baseUrl);
        String hostIP = BLCommonTools.hostInetAddress(host);
        JSONObject data = new JSONObject();
        try {
            data.put("protocol", protocol);
            if (interfaceName.equals("URL_HOST_IP")) {
                data.put("hostIP", hostIP);
            } else {
                data.put("hostName", host);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data.toString();
    }

    /**
     * Returns the URL scheme, or null when baseUrl cannot be parsed. JSONObject.put with a null
     * value removes the key, so "protocol" is then missing from the reply.
     */
    private String urlProtocol(String baseUrl) {
        String result = null;
        try {
            URL url = new URL(baseUrl);
            result = url.getProtocol();
        } catch (MalformedURLException e) {
            e.printStackTrace();

        }
        return result;
    }
}
