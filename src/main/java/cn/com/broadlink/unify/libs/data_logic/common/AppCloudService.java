/*
 * Sends GET or POST requests to any URL through AppCommonService and converts the response body to
 * the caller's type. Headers come from a Map's entries or from an object's non-null fields. A body
 * array selects POST, and null selects GET. The Observable is cold and blocks the subscribing
 * thread on the call.
 */
package cn.com.broadlink.unify.libs.data_logic.common;

import cn.com.broadlink.tool.libs.common.tools.DataParseUtils;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

public class AppCloudService {
    private static volatile AppCloudService mInstance;

    private AppCloudService() {
    }

    /**
     * Map values pass through String.valueOf, so a null value becomes the text "null". For other
     * objects, fields that are null are skipped.
     */
    private HashMap<String, String> headerMap(Object obj) throws IllegalAccessException {
        HashMap<String, String> headers = new HashMap<>();
        if (obj != null) {
            if (obj instanceof Map) {
                Map map = (Map) obj;
                for (String key : (Set<String>) map.keySet()) {
                    headers.put(key, String.valueOf(map.get(key)));
                }
            } else {
                // Forcing accessibility lets private fields of the header object become headers
                // named after the fields.
                for (Field field : DataParseUtils.getFields(obj.getClass(), Object.class)) {
                    field.setAccessible(true);
                    if (field.get(obj) != null) {
                        headers.put(field.getName(), String.valueOf(field.get(obj)));
                    }
                }
            }
        }
        return headers;
    }

    public static AppCloudService getInstance() {
        if (mInstance == null) {
            synchronized (AppCloudService.class) {
                if (mInstance == null) {
                    mInstance = new AppCloudService();
                }
            }
        }
        return mInstance;
    }

    public <T> Observable<T> request(final String url, final Object header, final byte[] bodyData, final Class<T> returnType) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws IOException, IllegalAccessException {
                ResponseBody responseBody;
                if (bodyData != null) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse(""), bodyData);
                    // newService() with no arguments leaves toast error display off.
                    responseBody = AppCommonService.Creater.newService().request(AppCloudService.buildHeaderMap(AppCloudService.this, header), url, requestBody).blockingSingle();
                } else {
                    responseBody = AppCommonService.Creater.newService().request(AppCloudService.buildHeaderMap(AppCloudService.this, header), url).blockingSingle();
                }
                if (responseBody != null && returnType != null) {
                    // isAssignableFrom also holds for supertypes of String. For example,
                    // returnType Object.class or CharSequence.class receives the body as a String,
                    // not parsed JSON.
                    if (returnType.isAssignableFrom(String.class)) {
                        return (T) responseBody.string();
                    }
                    if (returnType.isAssignableFrom(byte[].class)) {
                        return (T) responseBody.bytes();
                    }
                    // Any other type is parsed from the body text with fastjson. A null
                    // responseBody or returnType makes the callable return null, which RxJava 2
                    // reports as an error.
                    return JSON.parseObject(responseBody.string(), returnType);
                }
                return null;
            }
        });
    }

    /**
     * Static route that lets the anonymous Callable reach the private headerMap of the given
     * instance.
     */
    public static HashMap<String, String> buildHeaderMap(AppCloudService appCloudService, Object obj) throws IllegalAccessException {
        return appCloudService.headerMap(obj);
    }
}
