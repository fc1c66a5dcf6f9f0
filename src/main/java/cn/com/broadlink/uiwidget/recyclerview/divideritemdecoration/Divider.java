/*
 * Holds two immutable SideLine values, either of which may be null. The constructors are
 * package-private, so Divider objects are made through BLDividerBuilder and read by
 * BLDividerItemDecoration in this package.
 */
package cn.com.broadlink.uiwidget.recyclerview.divideritemdecoration;

/**
 * The lines drawn at the right and bottom side of one list cell; a side without a line is null.
 */
public class Divider {
    final SideLine rightSideLine;
    final SideLine bottomSideLine;

    Divider(SideLine rightSideLine, SideLine bottomSideLine) {
        this.rightSideLine = rightSideLine;
        this.bottomSideLine = bottomSideLine;
    }

    /** A line: colour, width, and the space left free at its start and end, in dp. */
    static class SideLine {
        final int color;
        final float widthDp;
        final float startPaddingDp;
        final float endPaddingDp;

        SideLine(int color, float widthDp, float startPaddingDp, float endPaddingDp) {
            this.color = color;
            this.widthDp = widthDp;
            this.startPaddingDp = startPaddingDp;
            this.endPaddingDp = endPaddingDp;
        }
    }
}
