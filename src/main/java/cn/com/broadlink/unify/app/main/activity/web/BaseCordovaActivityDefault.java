/*
 * Subclass of BaseCordovaActivity whose only change is to return activity_base_cordova as its
 * layout id from getLayoutId().
 */
package cn.com.broadlink.unify.app.main.activity.web;

import cn.com.broadlink.unify.app.R;

public class BaseCordovaActivityDefault extends BaseCordovaActivity {
    public static final int $stable = 0;

    public int getLayoutId() {
        return R.layout.activity_base_cordova;
    }
}
