/*
 * Ties an AndroidInjector builder to BaseFragment through the nested abstract Builder subclass.
 */
package cn.com.broadlink.unify.inject.injection;

import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import dagger.android.AndroidInjector;

public interface IBaseFragmentComponent extends AndroidInjector {

    abstract class Builder extends AndroidInjector.Builder<BaseFragment> {
    }

}
