/*
 * Shows the pull state of an ultra-ptr frame in an inflated layout of arrow, spinner and title.
 * The frame calls the PtrUIHandler methods as a pull goes on. Prepare and reset put back the
 * pull-down look, and position changes during a touched pull turn the arrow and switch the text.
 * Refresh begin swaps the arrow for the spinner, and refresh complete hides the spinner. All
 * methods change the same binding, so the last call decides what shows.
 */
package cn.com.broadlink.uiwidget.pull;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.com.broadlink.uiwidget.databinding.PtrClassicDefaultHeaderBinding;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * The pull-to-refresh header: an arrow that turns when the pull is far enough, a spinner while
 * refreshing, and a line of text for each state.
 */
public class PtrClassicDefaultHeader extends FrameLayout implements PtrUIHandler {
    private final PtrClassicDefaultHeaderBinding mBinding;

    public PtrClassicDefaultHeader(Context context) {
        this(context, null);
    }

    public PtrClassicDefaultHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attach-to-root true, so the layout's views become children of this frame
        // and are reached through the binding.
        mBinding = PtrClassicDefaultHeaderBinding.inflate(LayoutInflater.from(context), this, true);
        // The last-update line is never shown again; no method here makes it visible.
        mBinding.ptrClassicHeaderRotateViewHeaderLastUpdate.setVisibility(GONE);
        reset();
    }

    /** Arrow image, text colour and spinner drawable of the header. */
    public void setStyle(int arrowRes, int textColor, Drawable progressDrawable) {
        mBinding.ptrClassicHeaderRotateView.setImageResource(arrowRes);
        mBinding.ptrClassicHeaderRotateViewHeaderTitle.setTextColor(textColor);
        // With a null drawable the spinner keeps the one it already has.
        if (progressDrawable != null) {
            mBinding.ptrClassicHeaderRotateViewProgressbar.setIndeterminateDrawable(progressDrawable);
        }
    }

    /**
     * Puts back the pull-down look: arrow upright and visible, spinner hidden, pull-down text. It
     * runs at construction, at each reset and at each new pull.
     */
    private void reset() {
        mBinding.ptrClassicHeaderRotateView.setRotation(0);
        mBinding.ptrClassicHeaderRotateView.setVisibility(VISIBLE);
        mBinding.ptrClassicHeaderRotateViewProgressbar.setVisibility(GONE);
        mBinding.ptrClassicHeaderRotateViewHeaderTitle.setText(in.srain.cube.views.ptr.R.string.cube_ptr_pull_down_to_refresh);
    }

    @Override
    public void onUIReset(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        reset();
    }

    @Override
    public void onUIRefreshPrepare(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        reset();
    }

    @Override
    public void onUIRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        // The arrow stays hidden after this, through refresh complete, until a reset or the next
        // prepare shows it again.
        mBinding.ptrClassicHeaderRotateView.setVisibility(GONE);
        mBinding.ptrClassicHeaderRotateViewProgressbar.setVisibility(VISIBLE);
        mBinding.ptrClassicHeaderRotateViewHeaderTitle.setText(in.srain.cube.views.ptr.R.string.cube_ptr_refreshing);
    }

    @Override
    public void onUIRefreshComplete(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        mBinding.ptrClassicHeaderRotateViewProgressbar.setVisibility(GONE);
        mBinding.ptrClassicHeaderRotateViewHeaderTitle.setText(in.srain.cube.views.ptr.R.string.cube_ptr_refresh_complete);
    }

    @Override
    public void onUIPositionChange(in.srain.cube.views.ptr.PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // Only a pull that is still under the finger changes the arrow. Once the finger lifts, or
        // in any other status, the last look stays.
        if (status != in.srain.cube.views.ptr.PtrFrameLayout.PTR_STATUS_PREPARE || !isUnderTouch) {
            return;
        }
        // Example: with an offset to refresh of 120 px, a position of 130 turns the arrow to 180
        // degrees and shows the release text; dragging back to 100 turns it upright again.
        boolean farEnough = indicator.getCurrentPosY() >= frame.getOffsetToRefresh();
        mBinding.ptrClassicHeaderRotateView.setRotation(farEnough ? 180 : 0);
        mBinding.ptrClassicHeaderRotateViewHeaderTitle.setText(farEnough
                ? in.srain.cube.views.ptr.R.string.cube_ptr_release_to_refresh
                : in.srain.cube.views.ptr.R.string.cube_ptr_pull_down_to_refresh);
    }
}
