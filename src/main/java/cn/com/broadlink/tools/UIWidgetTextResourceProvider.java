/*
 * Resolves widget text through one process-wide instance. An app-supplied TextProvider is asked
 * first; if there is none, or it returns null or empty text, the string resource is loaded from
 * the app context and formatted with any params.
 */
package cn.com.broadlink.tools;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;

import java.util.Locale;

public class UIWidgetTextResourceProvider {

    private TextProvider mTextProvider;

    private UIWidgetTextResourceProvider() {
    }

    /**
     * The holder class is initialised on first access, which yields a single thread-safe instance.
     */
    public static UIWidgetTextResourceProvider getInstance() {
        return MInstanceHolder.mInstance;
    }

    public void setTextProvider(TextProvider textProvider) {
        this.mTextProvider = textProvider;
    }

    public String getText(int resId, Object... params) {
        String tx = null;
        if (mTextProvider != null) {
            tx = mTextProvider.text(resId, params);
        }
        if (TextUtils.isEmpty(tx)) {
            String text = BLAppUtils.getApp().getResources().getString(resId);
            if (params != null && params.length != 0) {
                // Locale.ENGLISH keeps formatting independent of the device locale, so %.1f with
                // 1.5 gives "1.5"; with no params the raw string is returned unformatted, so a
                // literal % stays as written.
                return String.format(Locale.ENGLISH, text, params);
            }
            return text;
        }
        return tx;
    }

    public interface TextProvider {
        String text(int resId, Object... paras);
    }

    public static final class MInstanceHolder {

        static final UIWidgetTextResourceProvider mInstance = new UIWidgetTextResourceProvider();

        private MInstanceHolder() {
        }
    }
}
