/*
 * Applies the app's chosen language to Android resources. init records the phone's system language
 * with AppI18NLanguageHelper, then calls setLocale(Context), which uses the saved app language or,
 * if none is saved, the JVM default locale. The String overload turns a tag such as "zh-CN" into a
 * Locale, and every path ends in the Locale overload, which sets the JVM default and updates the
 * context's resource configuration.
 */
package cn.com.broadlink.unify.libs.multi_language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.com.broadlink.tool.libs.common.tools.AppI18NLanguageHelper;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPhoneUtils;

import java.util.Locale;

public class AppI18NSetting {

    public static Context init(Context context) {
        BLLogUtils.i("AppI18NSetting SystemLanguage：" + BLPhoneUtils.getLanguage());
        AppI18NLanguageHelper.info().setSystemLanguage(BLPhoneUtils.getLanguage());
        return setLocale(context);
    }

    public static Context setLocale(Context context) {
        BLLogUtils.i("AppI18NSetting AppLanguage：" + AppI18NLanguageHelper.info().getAppLanguage());
        if (AppI18NLanguageHelper.info().getAppLanguage() == null) {
            setLocale(context, Locale.getDefault());
        } else {
            setLocale(context, AppI18NLanguageHelper.info().getAppLanguage());
        }
        return context;
    }

    public static void setLocale(Context context, String language) {
        if (!TextUtils.isEmpty(language)) {
            // Example: "zh-CN" gives Locale("zh", "CN"), "en" gives Locale("en", ""), and any
            // third segment is ignored; a string of only hyphens splits into an empty array, which
            // is the case the inner else covers.
            String[] parts = language.split("-");
            if (parts.length > 0) {
                setLocale(context, new Locale(parts[0], parts.length > 1 ? parts[1] : ""));
            } else {
                setLocale(context, Locale.getDefault());
            }
        } else {
            setLocale(context, Locale.getDefault());
        }
    }

    public static void setLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // 设置新语言
        config.setLocale(locale);
        Context newContext = context;
        // On API 24 and above, a configuration context is also made from the application
        // context. On every version, the resources of the given context are updated
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            newContext = context.getApplicationContext();
            newContext = newContext.createConfigurationContext(config).createConfigurationContext(config);
        }
        // The given context's existing Resources receive the new configuration in place, so later
        // lookups through this context use the new locale.
        context.getResources().updateConfiguration(config, dm);
        BLLogUtils.i("xxxxxxxxxxxxxx", BLPhoneUtils.getLanguage());
    }
}
