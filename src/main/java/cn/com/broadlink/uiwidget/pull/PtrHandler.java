/*
 * Two calls from PtrFrameLayout: the check made before a pull may move the header, then the
 * refresh itself.
 */
package cn.com.broadlink.uiwidget.pull;

import android.view.View;

/**
 * Decides when a pull may start a refresh, and runs the refresh.
 */
public interface PtrHandler {

    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
