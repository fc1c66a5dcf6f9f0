package cn.com.broadlink.unify.app.scene2.presenter;

import cn.com.broadlink.unify.libs.data_logic.scene2.db.data.SceneTimerDB;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.BaseTimerResult;

import io.reactivex.functions.Consumer;

/**
 * Consumer for enable toggles. Kind 0 expects a BaseTimerResult and rolls back only when it is
 * unsuccessful. Any other kind expects a Throwable, always rolls back and shows a network-failure
 * toast.
 */
public final class EnableStatusConsumer implements Consumer {
    public final int kind;
    public final SceneMePresenter presenter;
    public final SceneTimerDB timerDB;
    public final boolean toEnable;

    public EnableStatusConsumer(SceneMePresenter presenter, SceneTimerDB timerDB, boolean toEnable, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.timerDB = timerDB;
        this.toEnable = toEnable;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                SceneMePresenter.onUpsertEnableResult(presenter, timerDB, toEnable, (BaseTimerResult) value);
                return;
            }
            default: {
                SceneMePresenter.onUpsertEnableError(presenter, timerDB, toEnable, (Throwable) value);
                return;
            }
        }
    }
}
