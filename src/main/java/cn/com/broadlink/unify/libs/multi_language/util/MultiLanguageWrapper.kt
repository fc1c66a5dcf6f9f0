/*
 * Applies the app's chosen language to a context's resources, falling back to the default locale
 * when none is chosen, and reports the system language as a lowercase code. updateLanguageResource
 * writes the locale into the shared companion Configuration and updates the given context's
 * resources in place; on API 24 and up it also sets the process default locale list. wrap and
 * getMultiLanguageResource both call it first. getSystemLanguage reads the system resources
 * instead, normalizes the language through getStringBuilder and adds the region only for Chinese.
 */
package cn.com.broadlink.unify.libs.multi_language.util

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import android.webkit.WebView
import cn.com.broadlink.tool.libs.common.tools.AppI18NLanguageHelper
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import java.util.Locale
import java.util.regex.Pattern

class MultiLanguageWrapper(context: Context) : ContextWrapper(context) {


    companion object {

        /**
         * A single instance is reused and mutated by every updateLanguageResource call.
         */
        val config = Configuration()

        private fun getStringBuilder(locale: Locale): StringBuilder {
            var language = locale.language
            // A language that is empty or not 2 to 8 letters becomes "und"; "en" stays "en".
            language =
                if (language.isNotEmpty() && Pattern.compile("\\p{Alpha}{2,8}")
                        .matcher(language).matches()
                ) {
                    language
                } else {
                    "und"
                }
            // Maps the legacy ISO 639 codes that java.util.Locale may report to their current
            // forms, so "iw" becomes "he".
            if (language == "iw") {
                language = "he"
            } else if (language == "in") {
                language = "id"
            } else if (language == "ji") {
                language = "yi"
            }
            return StringBuilder(language)
        }


        private fun getSystemLocale(): Locale {
            val sysConfig = Resources.getSystem().configuration
            // Falls back to the JVM default locale if the system configuration yields none.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                BLLogUtils.d("getSystemLocale" + sysConfig.locales.get(0))
                sysConfig.locales.get(0)
            } else {
                BLLogUtils.d("getSystemLocale" + sysConfig.locale)
                sysConfig.locale
            } ?: Locale.getDefault()
        }


        private fun updateLanguageResource(context: Context): Context {
            val locale =
                if (AppI18NLanguageHelper.info().getAppLanguage() == null) {
                    Locale.getDefault()//系统语言
                } else {
                    // Splits on "-": "zh-CN" gives Locale("zh","CN") and "en" gives
                    // Locale("en",""). Trailing empty parts are dropped, so "en-" also gives plain
                    // en, and "" leaves an empty array, which uses the default locale.
                    val langArr = AppI18NLanguageHelper.info().getAppLanguage()!!.split("-".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (langArr.isNotEmpty()) {
                        Locale(
                            langArr[0],
                            if (langArr.size > 1) langArr[1] else ""
                        )
                    } else {
                        Locale.getDefault()
                    }
                }


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val localeList = LocaleList(locale)
                LocaleList.setDefault(localeList)
                config.setLocales(localeList)
            } else {
                config.locale = locale
            }
            context.resources.updateConfiguration(config, context.resources.displayMetrics)
            // wrap and getMultiLanguageResource ignore this returned context; they rely on the
            // in-place updateConfiguration above.
            return context.createConfigurationContext(config)
        }


        @JvmStatic
        fun wrap(context: Context): ContextWrapper {
            updateLanguageResource(context)
            return MultiLanguageWrapper(context)
        }


        @JvmStatic
        fun getMultiLanguageResource(context: Context):Resources{
            updateLanguageResource(context)
            return context.getResources()
        }


        /***
         *  获取当前系统的语言码（小写）
         *  中文时附带地区，如 “zh-cn”
         */
        @JvmStatic
        fun getSystemLanguage(): String {
            val locale = getSystemLocale()
            val sb = getStringBuilder(locale)
            // Only Chinese gets a region: zh_CN yields "zh-cn", while en_US yields just "en".
            if (locale.language.startsWith("zh", true)) {
                val region = locale.country
                if (!TextUtils.isEmpty(region)) {
                    sb.append("-").append(region)
                }
            }
            val result = sb.toString()
            return result.lowercase(Locale.getDefault())
        }


        @JvmStatic
        fun updateWebViewLocale(context: Application) {
            WebView(context).destroy()
            WebView(context)
        }




    }
}
