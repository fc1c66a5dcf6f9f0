/*
 * Builds a classic header for each frame, in every constructor. It installs that header both as
 * the header view and as a UI handler, so the header gets the frame's state calls.
 */
package cn.com.broadlink.uiwidget.pull;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A PtrFrameLayout with the classic header (arrow, spinner and text).
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {
    private PtrClassicDefaultHeader mHeader;

    public PtrClassicFrameLayout(Context context) {
        super(context);
        initHeader();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader();
    }

    private void initHeader() {
        mHeader = new PtrClassicDefaultHeader(getContext());
        setHeaderView(mHeader);
        addPtrUIHandler(mHeader);
    }

    /**
     * The header, for calling setStyle after construction.
     */
    public PtrClassicDefaultHeader getHeader() {
        return mHeader;
    }
}
