package cn.com.broadlink.unify.app.scene2.presenter;

import cn.com.broadlink.uiwidget.BLProgressDialog;

import io.reactivex.functions.BiConsumer;

import java.util.List;

/**
 * BiConsumer for device-list results. Kind 0 goes to the heat handler and any other kind to the
 * air handler. Both dismiss the dialog first, and they cast the result to List and the second
 * argument to Throwable.
 */
public final class SupportDevicesResultConsumer implements BiConsumer {
    public final int kind;
    public final SceneDeviceSelectPresenter presenter;
    public final BLProgressDialog dialog;

    public SupportDevicesResultConsumer(SceneDeviceSelectPresenter presenter, BLProgressDialog dialog, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object result, Object throwable) {
        switch (this.kind) {
            case 0: {
                SceneDeviceSelectPresenter.onHeatSupportDevicesResult(presenter, dialog, (List) result,
                        (Throwable) throwable);
                return;
            }
            default: {
                SceneDeviceSelectPresenter.onAirSupportDevicesResult(presenter, dialog, (List) result,
                        (Throwable) throwable);
                return;
            }
        }
    }
}
