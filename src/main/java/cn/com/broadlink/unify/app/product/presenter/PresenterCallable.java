/*
 * Packs one of four presenter calls into a Callable so it can be handed to code that runs
 * Callables. The constructor stores a kind selector and two untyped arguments, and call() casts
 * them to the types that kind expects.
 */
package cn.com.broadlink.unify.app.product.presenter;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.unify.app.scene2.presenter.SceneDetailPresenter;
import cn.com.broadlink.unify.app.scene2.presenter.SceneDeviceSelectPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import java.util.List;
import java.util.concurrent.Callable;

public final class PresenterCallable implements Callable {
    /**
     * Selects the branch in call(): 0, 1 and 2 each pick a specific call, and any other value
     * falls through to the default that takes two lists.
     */
    public final int kind;

    public PresenterCallable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return FindDeviceSetNamePresenter.readHeatPumpVersion((FindDeviceSetNamePresenter) this.first, (BLDNADevice) this.second);
            case 1:
                return ((SceneDetailPresenter) this.first).queryDeviceFunction((BLEndpointInfo) this.second);
            case 2:
                return SceneDeviceSelectPresenter.buildHeatSupportDevices((SceneDeviceSelectPresenter) this.first, (String) this.second);
            default:
                return SceneDeviceSelectPresenter.addUnavailableDevices((List) this.first, (List) this.second);
        }
    }

    /**
     * Cast in call() according to kind, so a kind paired with arguments of other types throws
     * ClassCastException there.
     */
    public final Object first;
    public final Object second;
}
