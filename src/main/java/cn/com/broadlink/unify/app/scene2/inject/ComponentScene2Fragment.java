/*
 * Lists the three scene fragments that take part in Dagger Android injection. Each has a
 * ComponentScene2Fragment_ class here that holds its subcomponent.
 */
package cn.com.broadlink.unify.app.scene2.inject;

import cn.com.broadlink.unify.app.scene2.fragment.SceneMainFragment;
import cn.com.broadlink.unify.app.scene2.fragment.SceneMeUpdateFragment;
import cn.com.broadlink.unify.app.scene2.fragment.SceneRecommendUpdateFragment;

public abstract class ComponentScene2Fragment {

    public abstract SceneMainFragment sceneMainFragment();

    public abstract SceneMeUpdateFragment sceneMeUpdateFragment();

    public abstract SceneRecommendUpdateFragment sceneRecommendUpdateFragment();
}
