/*
 * Routes one RxJava callback value to one of four static handlers, picked by the kind given at
 * construction. The value is cast to a String, Throwable or BaseResult to suit that handler. The
 * only state is kind, so one instance can serve repeated callbacks.
 */
package cn.com.broadlink.unify.app.scene2.presenter;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.unify.common.DeviceTimezoneSyncHelper;

import io.reactivex.functions.Consumer;

public final class ResultDispatchConsumer implements Consumer
{
    public final int kind;
    
    public ResultDispatchConsumer(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final void accept(final Object o) {
        // Kinds 0 and 1 go to SceneDetailPresenter, and 2 and every other kind go to
        // DeviceTimezoneSyncHelper. An unrecognised kind is handled as the error case, so a
        // non-Throwable value there throws ClassCastException.
        switch (this.kind) {
            case 0: {
                SceneDetailPresenter.onObtainDeviceTimezone((String)o);
                return;
            }
            case 1: {
                SceneDetailPresenter.onLoadSceneFilterGroupsError((Throwable)o);
                return;
            }
            case 2: {
                DeviceTimezoneSyncHelper.onSaveTimezoneInfoResult((BaseResult)o);
                return;
            }
            default: {
                DeviceTimezoneSyncHelper.onSaveTimezoneInfoError((Throwable)o);
                return;
            }
        }
    }
}
