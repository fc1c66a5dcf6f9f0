/*
 * Derives a language key from the app's current language setting and matches it against a list of
 * AppResLanguageInfo entries. For Chinese the full tag, such as "zh-CN", is the key, so regional
 * variants stay distinct. Other languages use only the part before the first hyphen.
 * getLanguageName also writes the matched name back into AppI18NLanguageHelper.
 */
package cn.com.broadlink.unify.libs.multi_language.util;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.tools.AppI18NLanguageHelper;
import cn.com.broadlink.unify.libs.multi_language.data.AppResLanguageInfo;

import java.util.Iterator;
import java.util.List;

public class MultiLanguageUtil {


    public static String getLanguageAbbreviations(List<AppResLanguageInfo> languageInfos) {
        // Example: "en-US" gives "en", "zh-TW" stays "zh-TW", and a value of "-" splits to an
        // empty array, so the result stays null.
        String[] language = AppI18NLanguageHelper.info().getAppLanguage().split("-");
        String languageStr = null;
        if (language.length > 0) {
            if (language[0].equalsIgnoreCase("zh")) {
                languageStr = AppI18NLanguageHelper.info().getAppLanguage();
            } else {
                languageStr = language[0];
            }
        }
        return languageStr;
    }

    public static String getLanguageName(List<AppResLanguageInfo> languageInfos) {
        String[] language = AppI18NLanguageHelper.info().getAppLanguage().split("-");
        String languageStr = null;
        if (language.length > 0) {
            if (language[0].equalsIgnoreCase("zh")) {
                languageStr = AppI18NLanguageHelper.info().getAppLanguage();
            } else {
                languageStr = language[0];
            }
        }
        if (languageInfos != null) {
            // The first entry whose language equals the key, ignoring case, wins and its name is
            // stored in the helper before it is returned. Null means there was no list or no
            // match.
            for (AppResLanguageInfo appResLanguageInfo : languageInfos) {
                if ((languageStr != null && languageStr.equalsIgnoreCase(appResLanguageInfo.getLanguage()))) {
                    AppI18NLanguageHelper.info().setAppLanguageLanguageName(appResLanguageInfo.getName());
                    return appResLanguageInfo.getName();
                }
            }
        }
        return null;
    }

    public static List<AppResLanguageInfo> removeEmptyName(List<AppResLanguageInfo> languageInfos) {
        // Entries are removed in place through the iterator, so the list must be non-null and
        // modifiable, and the same list is returned.
        Iterator<AppResLanguageInfo> iterator = languageInfos.iterator();
        while (iterator.hasNext()) {
            AppResLanguageInfo languageInfo = iterator.next();
            if (TextUtils.isEmpty(languageInfo.getName())) {
                iterator.remove();
            }
        }
        return languageInfos;
    }
}
