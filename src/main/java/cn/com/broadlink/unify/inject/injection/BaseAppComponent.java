/*
 * Declares the injection entry point that fills a BaseModuleApplication's members.
 */
package cn.com.broadlink.unify.inject.injection;

import cn.com.broadlink.unify.inject.BaseModuleApplication;

public interface BaseAppComponent {

    void inject(BaseModuleApplication baseModuleApplication);
}
