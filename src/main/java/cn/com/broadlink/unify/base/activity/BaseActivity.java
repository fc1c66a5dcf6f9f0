/*
 * On creation, after the parent onCreate, builds the text injector, sets the layout from
 * provideLayout() and injects text into its views; closeInputMethod() hides the soft keyboard.
 */
package cn.com.broadlink.unify.base.activity;

import android.os.Bundle;

import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.unify.libs.multi_language.BLViewTextInjectUtils;

public abstract class BaseActivity extends BLBaseActivity {

    protected BLViewTextInjectUtils mBLViewTextInjectUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created before bindViews(), which calls injectViews on it and would otherwise
        // hit a null field.
        mBLViewTextInjectUtils = new BLViewTextInjectUtils();
        bindViews();
    }

    private void bindViews() {
        super.setContentView(provideLayout());
        mBLViewTextInjectUtils.injectViews(this);
    }

    public abstract int provideLayout();

    public void closeInputMethod() {
        BLKeyboardUtils.hideSoftInput(this);
    }
}
