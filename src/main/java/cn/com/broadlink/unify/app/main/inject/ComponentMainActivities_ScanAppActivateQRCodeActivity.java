/*
 * Declares the injector subcomponent for AppActivateScanQRCodeActivity; the class follows the
 * scanAppActivateQRCodeActivity method name, while the subcomponent follows the activity type, and
 * the bind method returns its builder as the factory.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.activity.AppActivateScanQRCodeActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentMainActivities_ScanAppActivateQRCodeActivity {
    private ComponentMainActivities_ScanAppActivateQRCodeActivity() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppActivateScanQRCodeActivitySubcomponent.Builder builder);

    public interface AppActivateScanQRCodeActivitySubcomponent extends AndroidInjector<AppActivateScanQRCodeActivity> {
        abstract class Builder extends AndroidInjector.Builder<AppActivateScanQRCodeActivity> {
        }
    }
}
