/*
 * Performs a generic HTTP get or post for the H5 page in the background and reports the outcome to
 * a Cordova callback. The command JSON, passed as the first execute argument, gives the URL, the
 * method, extra headers, the body as an array of byte values and the expected result type.
 * doInBackground returns a String, a byte array, an Exception or null, and onPostExecute maps each
 * to success or error. Account headers come from the cached login.
 */
package cn.com.broadlink.unify.libs.h5_bridge.jsbridge;

import android.os.AsyncTask;
import android.text.TextUtils;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.common.AppCloudService;

import java.util.HashMap;
import java.util.Iterator;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;
import org.json.JSONObject;

class TaskJsBridgeHttpRequest extends AsyncTask<String, Void, Object> {

    private CallbackContext callbackContext;

    public TaskJsBridgeHttpRequest(CallbackContext callbackContext) {
        this.callbackContext = callbackContext;
    }

    /**
     * Chooses the callback by result type. A String or byte[] goes to success, and an Exception
     * goes to error with its message (String.valueOf turns a null message into "null"). Null gives
     * an empty success. Any other non-null type is cast to byte[], so doInBackground must return
     * only these types.
     */
    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (callbackContext != null) {
            if (result != null) {
                if (result instanceof String) {
                    callbackContext.success((String) result);
                } else if (result instanceof Exception) {
                    callbackContext.error(String.valueOf(((Exception) result).getMessage()));
                } else {
                    callbackContext.success((byte[]) result);
                }
            } else {
                callbackContext.success();
            }
        }
    }

    @Override
    public Object doInBackground(String ... params) {
        // Only params[0] is read. Calling execute with no argument throws here, outside the try
        // block.
        String cmdJsonStr = params[0];

        try {
            if (!TextUtils.isEmpty(cmdJsonStr)) {
                JSONObject cmd = new JSONObject(cmdJsonStr);
                String method = cmd.optString("method");
                String path = cmd.optString("url");
                JSONObject headerJson = cmd.optJSONObject("headerJson");
                JSONArray bodys = cmd.optJSONArray("bodys");
                String resultDataType = cmd.optString("resultDataType");

                BLLogUtils.i("TaskJsBridgeHttpRequest_method:" + method);
                BLLogUtils.i("TaskJsBridgeHttpRequest_url:" + path);
                BLLogUtils.i("TaskJsBridgeHttpRequest_headerJson:" + headerJson);

                // method must be exactly "get" or "post" in lowercase. Any other value skips the
                // request and returns null, which gives an empty success.
                if (path != null && method != null && (method.equals("get") || method.equals("post"))) {

                    // Default headers userid, loginsession and licenseid come from the cached
                    // account. Caller headers are added afterward with lowercased keys, so
                    // "UserId" in headerJson replaces the default "userid".
                    HashMap headers = new HashMap();
                    headers.put("userid", BLAccountCacheHelper.userInfo().getUserId());
                    headers.put("loginsession", BLAccountCacheHelper.userInfo().getSession());
                    headers.put("licenseid", BLLet.getLicenseId());

                    if (headerJson != null) {
                        Iterator<String> headerIterator = headerJson.keys();
                        while (headerIterator.hasNext()) {
                            String key = headerIterator.next();
                            headers.put(key.toLowerCase(), headerJson.opt(key));
                        }
                    }

                    byte[] bodyBytes = null;
                    // Each element keeps only its low 8 bits as one byte, so 200 is sent as -56
                    // and 255 as -1. A missing array means no body.
                    if (bodys != null) {
                        bodyBytes = new byte[bodys.length()];
                        for (int i = 0; i < bodys.length(); i++) {
                            bodyBytes[i] = (byte) bodys.getInt(i);
                        }
                    }

                    // An empty resultDataType, or "string" in any case, asks for a String
                    // response; any other value asks for raw bytes.
                    Class<?> requestType = byte[].class;
                    if (TextUtils.isEmpty(resultDataType) || resultDataType.equalsIgnoreCase("string")) {
                        requestType = String.class;
                    }

                    return AppCloudService.getInstance().request(path, headers, bodyBytes, requestType).blockingSingle();
                }
            }
        } catch (Exception e) {
            BLLogUtils.e("TaskJsBridgeHttpRequest" + e.getMessage());
            return e;
        }
        return null;
    }
}
