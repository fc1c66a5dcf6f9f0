/*
 * Inspects each response body for a failed business status, passing the response itself through
 * unchanged. On a failure it shows a localized error toast on the main thread and reports expired
 * login sessions. Compressed, binary, undecodable or empty bodies skip the check. Failures of the
 * call itself are logged, optionally toasted, and rethrown. Toasts depend on a flag fixed at
 * construction, while the session check runs either way.
 */
package cn.com.broadlink.tool.libs.common.rxjava;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.tools.BLUtilsKt;

import com.alibaba.fastjson.JSON;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

final class HttpErrorHandlerInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private boolean mShowError;
    private Handler mHandler;

    public HttpErrorHandlerInterceptor(boolean showError) {
        mShowError = showError;
        // Bound to the main looper so that toast and listener work posted from the network thread
        // runs on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
    }


    /**
     * 检查请求结果的code是否表示登录过期, 过期时通知监听者
     */
    private void checkLoginSession(int code) {
        if (BLUtilsKt.isLoginSessionExpired(code)) {
            // Nothing happens when no listener was registered through AppServiceFactory.init.
            if (AppServiceFactory.getRxHttpInterceptorListener() != null) {
                AppServiceFactory.getRxHttpInterceptorListener().onAccountSessionInvalid();
            }
        }
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    public static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Samples at most the first 64 bytes and checks at most 16 code points; copying leaves
            // the original buffer unread.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Control characters other than whitespace mark the body as binary, while tab or
                // newline are allowed.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // Any encoding but identity, such as gzip, means the raw bytes cannot be read as text
        // here.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }


    /**
     * 提示通用网络错误
     */
    private void responseBodyParseError() {
        toastShowErr("common_general_network_failure", null);
    }

    /**
     * 提示多语言错误文案, 无文案时提示错误码
     */
    private void toastShowErr(String propText, Integer code) {
        String text = null;
        if (AppServiceFactory.getRxHttpInterceptorListener() != null) {
            text = AppServiceFactory.getRxHttpInterceptorListener().multiLanguageText(propText);
        }
        // A missing or empty translation falls back to the numeric code. With no code, as for the
        // generic network failure, no toast appears.
        if (!TextUtils.isEmpty(text)) {
            BLToastUtils.show(text);
        } else {
            if (code != null) {
                BLToastUtils.show(String.valueOf(code));
            }
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            Request request = chain.request();
            Response response = chain.proceed(request);
            ResponseBody responseBody = response.body();
            long contentLength = responseBody.contentLength();
            if (HttpHeaders.hasBody(response)) {
                if (bodyEncoded(response.headers())) {
                    return response;
                }
                BufferedSource source = responseBody.source();
                // Buffering inside the source rather than consuming it leaves the full body for
                // the downstream reader.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();
                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    try {
                        // A charset named in Content-Type wins over the UTF-8 default, and an
                        // unsupported one ends the inspection.
                        charset = contentType.charset(UTF8);
                    } catch (UnsupportedCharsetException e) {
                        return response;
                    }
                }
                if (!isPlaintext(buffer)) {
                    BLLogUtils.i("<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
                    return response;
                }
                // Only a length of exactly zero skips parsing; an unknown length of -1 is still
                // parsed.
                if (contentLength != 0) {
                    // The clone is read so that the original buffer, and with it the body the
                    // caller receives, stays intact.
                    Buffer clone = buffer.clone();
                    final String jsonString = clone.readString(charset);
                    try {
                        BaseResult baseResult = JSON.parseObject(jsonString, BaseResult.class);
                        if (!baseResult.isSuccess()) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Status -1005 gives the key common_error_1005, because the
                                    // minus sign becomes an underscore before the status is
                                    // appended.
                                    String key = "common_error" + String.valueOf(baseResult.getStatus()).replace("-", "_");
                                    BLLogUtils.e("HttpErrorHandlerInterceptor", key, "HttpErrorHandlerInterceptor");
                                    if (mShowError) {
                                        toastShowErr(key, baseResult.getStatus());
                                    }
                                    // Runs whether or not toasts are enabled.
                                    checkLoginSession(baseResult.getStatus());
                                }
                            });
                        }
                    } catch (Exception e) {
                        // A body that does not parse as a result yields the generic
                        // network-failure prompt.
                        if (mShowError) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    responseBodyParseError();
                                }
                            });
                        }
                    }
                }

                BLLogUtils.i("<-- END HTTP (" + buffer.size() + "-byte body)");
            }
            return response;
        } catch (final Exception e) {
            BLLogUtils.e("HttpErrorHandlerInterceptor", "requestError" + e.getMessage());
            if (mShowError) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        responseBodyParseError();
                    }
                });
            }
            // Rethrown after the toast is posted, so the caller still sees the original failure.
            throw e;
        }
    }
}
