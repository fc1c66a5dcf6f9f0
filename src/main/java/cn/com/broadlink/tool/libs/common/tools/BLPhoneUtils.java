/*
 * Reads the primary locale from Resources.getSystem, which follows the device setting rather than
 * any locale the app sets on its own resources, and formats it as language codes.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.content.res.Resources;

import java.util.Locale;

/**
 * The phone's language.
 */
public final class BLPhoneUtils {

    private BLPhoneUtils() {
    }

    private static Locale systemLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /** Language of the system, lower case, with the region for Chinese: "en", "zh-cn", "zh-tw". */
    public static String getSystemLanguage() {
        Locale locale = systemLocale();
        String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        if ("zh".equals(language)) {
            String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
            // Singapore and a missing region both map to cn: zh_SG and plain zh give "zh-cn",
            // while zh_TW gives "zh-tw" and en_US gives "en".
            if ("sg".equals(country) || country.isEmpty()) {
                country = "cn";
            }
            return language + "-" + country;
        }
        return language;
    }

    /** Language and region of the system, as "en-US". */
    public static String getLanguage() {
        Locale locale = systemLocale();
        // A locale with no region gives the language alone, such as "fr".
        return locale.getCountry().isEmpty() ? locale.getLanguage() : locale.getLanguage() + "-" + locale.getCountry();
    }
}
