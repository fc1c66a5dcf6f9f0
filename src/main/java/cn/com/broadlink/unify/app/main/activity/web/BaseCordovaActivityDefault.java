package cn.com.broadlink.unify.app.main.activity.web;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.databinding.ActivityBaseCordovaBinding;

/**
 * Concrete subclass whose only job is to name the layout resource.
 */
public class BaseCordovaActivityDefault extends BaseCordovaActivity<ActivityBaseCordovaBinding> {
    public static final int $stable = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_cordova;
    }
}
