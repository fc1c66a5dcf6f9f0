/*
 * Subclasses the Material TabLayout without adding behaviour. The three constructors pass their
 * arguments straight through, so it acts like TabLayout wherever a layout uses it.
 */
package cn.com.broadlink.uiwidget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The app's tab bar, a Material TabLayout.
 */
public class BLTabLayout extends TabLayout {

    public BLTabLayout(Context context) {
        super(context);
    }

    public BLTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
