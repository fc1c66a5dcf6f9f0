/*
 * Holds the Dagger Android subcomponent for SceneDaySelectActivity and binds its builder as the
 * injector factory for that activity.
 */
package cn.com.broadlink.unify.app.scene2.inject;

import cn.com.broadlink.unify.app.scene2.activity.SceneDaySelectActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentScene2Activities_SceneDaySelectActivity {
    private ComponentScene2Activities_SceneDaySelectActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SceneDaySelectActivitySubcomponent.Builder builder);


    /**
     * The injector's inject method takes the activity instance and fills its injected fields.
     */
    public interface SceneDaySelectActivitySubcomponent extends AndroidInjector<SceneDaySelectActivity> {
        abstract class Builder extends AndroidInjector.Builder<SceneDaySelectActivity> {
        }
    }
}
