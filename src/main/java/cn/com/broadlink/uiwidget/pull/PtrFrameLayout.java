/*
 * Adapts the ultra-ptr frame to the app's own PtrHandler by wrapping it in a library handler. It
 * adds two pieces of state: a switch that sends touches past the pull logic, and the last header
 * position the library reported. setRefreshing and getCurryPostion are thin calls onto the
 * library's auto refresh and that stored position.
 */
package cn.com.broadlink.uiwidget.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Pull-to-refresh frame (in.srain.cube ultra-ptr) taking the app's PtrHandler; pulling can be
 * switched off, and the header's pull distance is kept.
 */
public class PtrFrameLayout extends in.srain.cube.views.ptr.PtrFrameLayout {
    private boolean mEnablePullRefresh = true;
    /**
     * Updated on each position change, so it holds the last reported pull distance.
     */
    private int mCurrentPosY;

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPtrHandler(final PtrHandler handler) {
        // A null handler is passed straight to the library rather than wrapped. The wrapper hands
        // the app handler this frame, typed as the app's class, instead of the library's frame
        // argument.
        super.setPtrHandler(handler == null ? null : new in.srain.cube.views.ptr.PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View content, View header) {
                return handler.checkCanDoRefresh(PtrFrameLayout.this, content, header);
            }

            @Override
            public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
                handler.onRefreshBegin(PtrFrameLayout.this);
            }
        });
    }

    /** With false, touches go to the content alone and never pull the header. */
    public void setEnablePullRefresh(boolean enable) {
        mEnablePullRefresh = enable;
    }

    /** Starts a refresh as if the user had pulled. */
    public void setRefreshing() {
        autoRefresh();
    }

    /** How far the header is pulled down now, in pixels; 0 when closed. */
    public int getCurryPostion() {
        return mCurrentPosY;
    }

    @Override
    protected void onPositionChange(boolean isInTouching, byte status, PtrIndicator indicator) {
        super.onPositionChange(isInTouching, status, indicator);
        mCurrentPosY = indicator.getCurrentPosY();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (!mEnablePullRefresh) {
            // Skips the library's pull handling and dispatches as a plain view group would, so
            // children get every event unchanged.
            return dispatchTouchEventSupper(e);
        }
        return super.dispatchTouchEvent(e);
    }
}
