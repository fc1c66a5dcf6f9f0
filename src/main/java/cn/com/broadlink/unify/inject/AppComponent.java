package cn.com.broadlink.unify.inject;

import cn.com.broadlink.unify.UnifyApplication;

/**
 * Application-level injection entry point that fills UnifyApplication's injected members.
 */
public interface AppComponent {
    void inject(UnifyApplication unifyApplication);
}
