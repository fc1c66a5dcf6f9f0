package cn.com.broadlink.unify.app.product.presenter;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

/**
 * Kind 0 passes value to emitVersion as an Integer. Any other kind treats value as a Throwable and
 * fails the emitter. A value of the wrong type throws ClassCastException.
 */
public final class EmitterResultConsumer implements Consumer {
    public final int kind;

    public EmitterResultConsumer(ObservableEmitter observableEmitter, int kind) {
        this.kind = kind;
        this.emitter = observableEmitter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        int currentKind = this.kind;
        ObservableEmitter observableEmitter = this.emitter;
        switch (currentKind) {
            case 0:
                FindDeviceSetNamePresenter.emitVersion(observableEmitter, (Integer) value);
                break;
            default:
                observableEmitter.onError((Throwable) value);
                break;
        }
    }

    public final ObservableEmitter emitter;
}
