/*
 * Supplies AppActivatePresenter through a javax.inject Provider: create always returns the one
 * shared factory, and each get or newAppActivatePresenter call builds a fresh presenter that needs
 * no dependencies.
 */
package cn.com.broadlink.unify.app.main.presenter;

import javax.inject.Provider;

public final class AppActivatePresenter_Factory implements Provider<AppActivatePresenter> {
    private static final AppActivatePresenter_Factory INSTANCE = new AppActivatePresenter_Factory();

    @Override
    public AppActivatePresenter get() {
        return new AppActivatePresenter();
    }

    public static AppActivatePresenter_Factory create() {
        return INSTANCE;
    }

    public static AppActivatePresenter newAppActivatePresenter() {
        return new AppActivatePresenter();
    }
}
