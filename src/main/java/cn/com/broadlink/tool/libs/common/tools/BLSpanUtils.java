/*
 * Styled text is kept in one SpannableStringBuilder that grows with each append.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/**
 * Builds styled text piece by piece: append starts a piece, the setters style the last piece,
 * create returns the whole text.
 */
public class BLSpanUtils {
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    /**
     * Offset where the latest appended piece begins; every setter spans from here to the current
     * end.
     */
    private int mStart;

    public BLSpanUtils append(CharSequence text) {
        mStart = mBuilder.length();
        mBuilder.append(text == null ? "" : text);
        return this;
    }

    public BLSpanUtils setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    public BLSpanUtils setBold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    public BLSpanUtils setUnderline() {
        return span(new UnderlineSpan());
    }

    private BLSpanUtils span(Object what) {
        // For example, append("Hi ").append("Bob").setBold() bolds only "Bob". EXCLUSIVE_EXCLUSIVE
        // keeps the span from growing over pieces appended later.
        mBuilder.setSpan(what, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        // The live builder is returned, not a copy, so later appends change text already handed
        // out.
        return mBuilder;
    }
}
