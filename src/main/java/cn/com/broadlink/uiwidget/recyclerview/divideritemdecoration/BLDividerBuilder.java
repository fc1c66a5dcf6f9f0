/*
 * Each setter replaces one side. A side never set, or set with show false, stays null, which gives
 * the cell no space and no line there. create can be called again, and the Divider objects it
 * returns share the same SideLine values.
 */
package cn.com.broadlink.uiwidget.recyclerview.divideritemdecoration;

/**
 * Builds the Divider of a cell side by side.
 */
public class BLDividerBuilder {
    private Divider.SideLine mRightSideLine;
    private Divider.SideLine mBottomSideLine;

    public BLDividerBuilder setRightSideLine(boolean show, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        mRightSideLine = show ? new Divider.SideLine(color, widthDp, startPaddingDp, endPaddingDp) : null;
        return this;
    }

    public BLDividerBuilder setBottomSideLine(boolean show, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        mBottomSideLine = show ? new Divider.SideLine(color, widthDp, startPaddingDp, endPaddingDp) : null;
        return this;
    }

    public Divider create() {
        return new Divider(mRightSideLine, mBottomSideLine);
    }
}
