/*
 * Declares the injector subcomponent for DataDownloadActivity, plus a bind method that exposes its
 * builder as an AndroidInjector.Factory.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.activity.DataDownloadActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentMainActivities_DataDownloadActivity {
    private ComponentMainActivities_DataDownloadActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DataDownloadActivitySubcomponent.Builder builder);

    /**
     * Calling inject on this subcomponent with a DataDownloadActivity fills that activity's
     * injected members.
     */
    public interface DataDownloadActivitySubcomponent extends AndroidInjector<DataDownloadActivity> {
        abstract class Builder extends AndroidInjector.Builder<DataDownloadActivity> {
        }
    }
}
