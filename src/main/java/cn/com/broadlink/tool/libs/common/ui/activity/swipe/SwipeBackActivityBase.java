/*
 * The contract an activity implements to expose its swipe-back layout, switch the gesture on or
 * off, and finish either by sliding or directly.
 */
package cn.com.broadlink.tool.libs.common.ui.activity.swipe;

/**
 * An activity that can be closed by dragging it off to the right.
 */
public interface SwipeBackActivityBase {

    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    void scrollToFinishActivity();

    void activityFinish();
}
