/*
 * Wraps one of three static calls in a Callable, picked by the integer kind, so the call can run
 * later, for example through Single.fromCallable. The stored target is cast to whatever type the
 * chosen call expects.
 */
package cn.com.broadlink.unify.app.scene2.presenter;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;

import java.util.concurrent.Callable;

public final class MultiCallable implements Callable
{
    public final int kind;
    public final Object target;
    
    public MultiCallable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final Object call() throws FirebaseInstallationsException {
        // Kinds 0 and 1 are matched explicitly, and every other kind falls to the
        // FirebaseInstallations branch. If the target's type does not fit its kind, the cast
        // throws ClassCastException when call runs, not at construction.
        switch (this.kind) {
            case 0: {
                return SceneDeviceSelectPresenter.buildAirSupportDevices((SceneDeviceSelectPresenter) target);
            }
            case 1: {
                return CrashlyticsCore.d((CrashlyticsCore) target);
            }
            default: {
                return FirebaseInstallations.e((FirebaseInstallations) target);
            }
        }
    }
}
