/*
 * An RxJava Action that hands a shared AtomicBoolean to one of two static SceneDetailPresenter
 * handlers when run, picked by kind.
 */
package cn.com.broadlink.unify.app.scene2.presenter;

import io.reactivex.functions.Action;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SceneDetailFlagAction implements Action {
    public final int kind;
    public final AtomicBoolean flag;

    public SceneDetailFlagAction(AtomicBoolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // Kind 0 selects applyFlagAction, and every other kind selects the fallback handler.
        switch (this.kind) {
            case 0: {
                SceneDetailPresenter.applyFlagAction(this.flag);
                return;
            }
            default: {
                SceneDetailPresenter.applyFallbackFlagAction(this.flag);
                return;
            }
        }
    }
}
