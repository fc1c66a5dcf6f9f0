/*
 * Resolves localized strings and images for Android resource ids. A string id is first turned into
 * its resource entry name and looked up through AppI18NResourceServicer. If that gives null, the
 * string is read from the resources that MultiLanguageWrapper returns. Images follow the same
 * entry-name lookup and are loaded with Glide from either the looked-up string or the resource id.
 */
package cn.com.broadlink.unify.libs.multi_language;

import android.content.Context;
import android.widget.ImageView;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.multi_language.util.MultiLanguageWrapper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.Locale;

public class BLMultiResourceFactory {

    /**
     * Returns null for id 0 and when any step throws. For example, if "%d items" comes back null
     * and args are passed, String.format throws, the exception is logged, and null is returned.
     * Formatting uses Locale.ENGLISH, so numbers do not follow the device locale: "%d items" with
     * 3 gives "3 items".
     */
    public static String text(int id, Object... args) {
        if (id != 0) {
            try {
                String language = multiLangStr(id);
                if (args != null && args.length != 0) {
                    language = String.format(Locale.ENGLISH, language, args);
                }
                return language;
            } catch (Exception e) {
                BLLogUtils.e("BLMultiResourceFactory", e.getMessage(), e);
            }
        }
        return null;
    }


    private static String multiLangStr(int id) {
        // getResourceEntryName throws for an id the app's resources don't hold; text() catches
        // that.
        String resourceEntryName = BLAppUtils.getApp().getResources().getResourceEntryName(id);
        String language = AppI18NResourceServicer.getInstance().multiLangStr(resourceEntryName);
        if (language == null) {
            try {
                language = MultiLanguageWrapper.getMultiLanguageResource(BLAppUtils.getApp()).getString(id);
            } catch (Exception e) {
                BLLogUtils.e("BLMultiResourceFactory", e.getMessage(), e);
            }
        }
        return language;
    }

    public static void img(Context context, int id, ImageView imageView) {
        String resourceEntryName = BLAppUtils.getApp().getResources().getResourceEntryName(id);
        String language = AppI18NResourceServicer.getInstance().multiLangStr(resourceEntryName);
        RequestManager with = Glide.with(context);
        if (language != null) {
            // A non-null lookup result is handed to Glide as a string model. Otherwise the
            // drawable behind the id is loaded.
            with.load(language).into(imageView);
        } else {
            with.load(Integer.valueOf(id)).into(imageView);
        }
    }

}
