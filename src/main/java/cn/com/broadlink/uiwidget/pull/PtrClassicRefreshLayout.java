/*
 * Adds nothing to the classic frame but a switch for horizontal moves; the constructors only pass
 * through.
 */
package cn.com.broadlink.uiwidget.pull;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's pull-to-refresh layout: the classic header, and no pull while a page pager inside is
 * swiped sideways.
 */
public class PtrClassicRefreshLayout extends PtrClassicFrameLayout {

    public PtrClassicRefreshLayout(Context context) {
        super(context);
    }

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The pager inside: horizontal moves go to it, not to the pull. */
    public void setViewPager(ViewPager viewPager) {
        // Only whether the argument is null counts: the pager is not kept, and null turns the
        // horizontal-move check off again.
        disableWhenHorizontalMove(viewPager != null);
    }
}
