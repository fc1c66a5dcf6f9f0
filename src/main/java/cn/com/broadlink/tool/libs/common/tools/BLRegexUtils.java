/*
 * Checks typed text against precompiled patterns and a code-point scan for emoji. isEmoji and
 * EmojiFilter share isEmojiCodePoint, so what counts as an emoji is decided in one place. Every
 * check returns false for null input.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Input checks: emoji, special characters, phone numbers and e-mail addresses.
 */
public final class BLRegexUtils {
    /**
     * An optional leading plus, then 5 to 20 digits and nothing else: "+12345" matches, while
     * "123-456" and "1234" do not.
     */
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^\\+?[0-9]{5,20}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");
    private static final Pattern SPECIAL_CHAR = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"]");

    private BLRegexUtils() {
    }

    public static boolean isMobileSimple(CharSequence input) {
        return input != null && MOBILE_SIMPLE.matcher(input).matches();
    }

    public static boolean isEmail(CharSequence input) {
        return input != null && EMAIL.matcher(input).matches();
    }

    public static boolean isSpecialChar(CharSequence input) {
        // find, not matches, so one listed character anywhere is enough; '@' is in the set, so an
        // e-mail address counts as containing one.
        return input != null && SPECIAL_CHAR.matcher(input).find();
    }

    public static boolean isEmoji(CharSequence input) {
        if (input == null) {
            return false;
        }
        String s = input.toString();
        // Stepping by code point keeps both halves of a surrogate pair together: U+1F600 takes two
        // chars, lies in the first range and is tested as one unit.
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            if (isEmojiCodePoint(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    private static boolean isEmojiCodePoint(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2300 && cp <= 0x23FF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || (cp >= 0xFE00 && cp <= 0xFE0F)
                || cp == 0x200D || cp == 0x20E3
                || (cp >= 0xE0020 && cp <= 0xE007F);
    }

    /** Drops emoji from typed text. */
    public static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            CharSequence typed = source.subSequence(start, end);
            if (!isEmoji(typed)) {
                // Returning null tells the InputFilter to accept the typed text unchanged.
                return null;
            }
            StringBuilder kept = new StringBuilder();
            String s = typed.toString();
            for (int i = 0; i < s.length(); ) {
                int cp = s.codePointAt(i);
                if (!isEmojiCodePoint(cp)) {
                    kept.appendCodePoint(cp);
                }
                i += Character.charCount(cp);
            }
            // Only the non-emoji code points are kept; when all the typed text is emoji, the empty
            // result inserts nothing.
            return kept;
        }
    }
}
