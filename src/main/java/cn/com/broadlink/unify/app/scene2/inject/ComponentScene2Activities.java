/*
 * Lists the seven scene activities that take part in Dagger Android injection, one abstract method
 * each. Each is paired with a ComponentScene2Activities_ class in this package that holds the
 * activity's subcomponent and binds its builder. The companion class is named after the method,
 * not after the returned type.
 */
package cn.com.broadlink.unify.app.scene2.inject;

import cn.com.broadlink.unify.app.scene2.activity.SceneActionTimeActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneAirDetailActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneAirDeviceSelectActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneDaySelectActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneDeviceHeatSelectActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneHeatDetailActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneRepeatTypeActivity;

public abstract class ComponentScene2Activities {

    public abstract SceneAirDeviceSelectActivity sceneAirDeviceSelectActivity();

    /**
     * Naming example: this method pairs with ComponentScene2Activities_SceneDeviceSelectActivity,
     * whose subcomponent injects SceneDeviceHeatSelectActivity.
     */
    public abstract SceneDeviceHeatSelectActivity sceneDeviceSelectActivity();

    public abstract SceneDaySelectActivity sceneDaySelectActivity();

    public abstract SceneRepeatTypeActivity sceneRepeatTypeActivity();

    public abstract SceneAirDetailActivity sceneAirDetailActivity();

    /**
     * Likewise, ComponentScene2Activities_SceneDetailActivity holds the SceneHeatDetailActivity
     * subcomponent.
     */
    public abstract SceneHeatDetailActivity sceneDetailActivity();

    public abstract SceneActionTimeActivity sceneActionTimeActivity();

}
