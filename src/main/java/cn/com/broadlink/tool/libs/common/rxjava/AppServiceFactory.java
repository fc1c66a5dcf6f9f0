/*
 * Keeps process-wide HTTP settings in static fields and derives request headers and URLs from
 * them. init stores the license id and interceptor listener, and must run before headers are
 * built; otherwise the license id stays null and the interceptors find no listener. URLs are
 * rebuilt from the configured host on every call, so a host change applies to the next one.
 */
package cn.com.broadlink.tool.libs.common.rxjava;

import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseHttpHeader;

import java.util.Locale;

public class AppServiceFactory {
    private static String                   mLid;
    private static IRxHttpInterceptorListener mIRxHttpInterceptorListener;

    public static BaseHttpHeader getBaseHttpHeader() {
        BaseHttpHeader baseHttpHeader = new BaseHttpHeader();
        baseHttpHeader.setFamilyId(BLFamilyCacheHelper.curtFamilyID());
        baseHttpHeader.setUserid(BLAccountCacheHelper.userInfo().getUserId());
        baseHttpHeader.setLoginsession(BLAccountCacheHelper.userInfo().getSession());
        baseHttpHeader.setLicenseid(mLid);
        // Login mode is the literal mutuallyexclusive for a mutex account and null otherwise.
        baseHttpHeader.setLoginmode(BLAccountCacheHelper.userInfo().isMutex() ? "mutuallyexclusive" : null);
        return baseHttpHeader;
    }

    public static void init(String lid, IRxHttpInterceptorListener listener) {
        mLid = lid;
        mIRxHttpInterceptorListener = listener;
    }

    public static String urlCorrect(String subUrl) {
        // A null or already absolute sub-URL (any http prefix, which covers https) is returned
        // unchanged. Otherwise it is appended to the base URL with no separator added, so the
        // sub-URL must bring its own leading slash.
        if (subUrl == null || subUrl.startsWith("http")) {
            return subUrl;
        }
        return getBaseUrl() + subUrl;
    }

    public static String getBaseUrl() {
        return String.format(Locale.ENGLISH, "https://%s", getHost());
    }

    public static String getHost() {
        return APPSettingConfig.info().getHost();
    }

    public static IRxHttpInterceptorListener getRxHttpInterceptorListener() {
        return mIRxHttpInterceptorListener;
    }

    public static String getWebSocketUrl() {
        return String.format(Locale.ENGLISH, "wss://%s/appfront/v1/scenewb/runningstatus", getHost());
    }
}
