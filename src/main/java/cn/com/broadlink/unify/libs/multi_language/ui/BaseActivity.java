/*
 * Activity base that sets the layout from provideLayout during onCreate. It then fills
 * BLViewInject fields and their localized text. It also shares a main-thread Handler with
 * subclasses.
 */
package cn.com.broadlink.unify.libs.multi_language.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.tool.libs.common.ui.activity.BLBaseActivity;
import cn.com.broadlink.unify.libs.multi_language.BLViewTextInjectUtils;

public abstract class BaseActivity extends BLBaseActivity {

    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    protected BLViewTextInjectUtils mBLViewTextInjectUtils;

    public abstract int provideLayout();

    private void bindViews() {
        // The layout must be set before injection, because injection looks views up by id.
        super.setContentView(provideLayout());
        mBLViewTextInjectUtils.injectViews(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before bindViews, which uses it.
        mBLViewTextInjectUtils = new BLViewTextInjectUtils();
        bindViews();
    }

    public void closeInputMethod(){
        BLKeyboardUtils.hideSoftInput(this);
    }
}
