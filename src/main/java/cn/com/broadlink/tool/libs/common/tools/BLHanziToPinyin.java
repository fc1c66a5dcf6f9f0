/*
 * Converts text to pinyin through one shared ICU Transliterator that is built on the first call
 * and reused afterwards.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Chinese characters to toneless pinyin, lower case without spaces ("法国" gives "faguo"); other
 * text is lower-cased as it is.
 */
public final class BLHanziToPinyin {
    private static final BLHanziToPinyin INSTANCE = new BLHanziToPinyin();
    private Transliterator mTransliterator;

    private BLHanziToPinyin() {
    }

    public static BLHanziToPinyin getInstance() {
        return INSTANCE;
    }

    /**
     * synchronized guards both the lazy creation and the use of the shared transliterator; a null
     * text gives "" without building it.
     */
    public synchronized String pinyin(String text) {
        if (text == null) {
            return "";
        }
        if (mTransliterator == null) {
            // The compound rule first turns Han characters into Latin pinyin with tone marks, then
            // Latin-ASCII strips the marks, so the later steps only deal with spaces and case.
            mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return mTransliterator.transliterate(text).replace(" ", "").toLowerCase(Locale.ENGLISH);
    }
}
