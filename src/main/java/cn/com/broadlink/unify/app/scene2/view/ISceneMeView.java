/*
 * View contract for a timer-scene list, with callbacks for load success or failure, restoring and
 * rolling back UI state, and removing a deleted scene.
 */
package cn.com.broadlink.unify.app.scene2.view;

import cn.com.broadlink.unify.base.mvp.IBaseLoadingMvpView;
import cn.com.broadlink.unify.libs.data_logic.scene2.db.data.SceneTimerDB;

import java.util.List;

public interface ISceneMeView extends IBaseLoadingMvpView {

    void recoverUIData(List<SceneTimerDB> timerScenes);

    void rollbackEnable(SceneTimerDB blSceneInfo);

    void onLoadSuccess(List<SceneTimerDB> timerScenes);

    void onLoadFailure();

    void onDelete(SceneTimerDB timerScene);

}
