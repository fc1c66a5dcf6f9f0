/*
 * Leaves onRefreshBegin to subclasses. It answers checkCanDoRefresh through the ultra-ptr
 * library's static check, which tests whether the content can scroll up any further.
 */
package cn.com.broadlink.uiwidget.pull;

import android.view.View;

/**
 * A PtrHandler that allows a refresh whenever the content is scrolled to its top.
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    /** Whether the content is at its top, so that pulling down moves the header. */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        // Passes the app frame on as the library's frame type, which it extends.
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }
}
