/*
 * Ties an AndroidInjector builder to BaseActivity through the nested abstract Builder subclass.
 */
package cn.com.broadlink.unify.inject.injection;

import cn.com.broadlink.unify.libs.multi_language.ui.BaseActivity;

import dagger.android.AndroidInjector;

public interface IBaseActivityComponent extends AndroidInjector {
    abstract class Builder extends AndroidInjector.Builder<BaseActivity> {
    }
}
