/*
 * Makes contexts and resources follow the language chosen in LanguageCacheManager instead of the
 * device locale. getSavedLocale turns the string from getCurrentLanguage into a Locale. wrap
 * applies that locale to a context, fixes the font scale at 1 and also sets the process default
 * locale list. getMultiLanguageResource instead works on a copy of the configuration and returns
 * only the localized Resources.
 */
package cn.com.broadlink.tool.libs.common.tools.laguage

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import java.util.Locale

class MultiLanguageWrapper(context: Context) : ContextWrapper(context) {

    companion object {

        fun getMultiLanguageResource(context: Context): Resources {
            val savedLocale = getSavedLocale()
            // Copying the configuration leaves the passed context's resources unchanged, unlike
            // wrap.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocales(LocaleList(savedLocale))
            val newContext = context.createConfigurationContext(configuration)
            return newContext.resources
        }

        fun wrap(context: Context): ContextWrapper {
            val locale = getSavedLocale()
            val resources = context.resources
            // This is the context's live configuration object, so the locale and font scale set
            // below change it in place as well as the new context.
            val configuration = resources.configuration
            val localeList = LocaleList(locale)
            // Sets the default for the whole process, so later Locale-based formatting also
            // follows the chosen language.
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            // Fixes text size at 1 so the system font-size setting does not scale this app's text.
            configuration.fontScale = 1f
            val newContext = context.createConfigurationContext(configuration)
            return MultiLanguageWrapper(newContext)
        }

        private fun getSavedLocale(): Locale {
            val saved = LanguageCacheManager.getCurrentLanguage()
            return try {
                if (saved.contains("-")) {
                    // For example "zh-cn" splits into language "zh" and country "cn". A code
                    // without a dash, such as "en", gets no country.
                    val parts = saved.split("-")
                    if (parts.size >= 2) {
                        Locale(parts[0], parts[1])
                    } else {
                        Locale(parts[0])
                    }
                } else {
                    Locale(saved)
                }
            } catch (e: Exception) {
                // Falls back to the current default locale if building the Locale throws.
                Locale.getDefault()
            }
        }
    }
}
