/*
 * Holds either a display name or a SceneType, depending on the constructor used. The other field
 * stays null until its setter is called.
 */
package cn.com.broadlink.unify.app.scene2.model;

public final class SceneTypeModel {

    private SceneType sceneType;
    private String    typeName;

    /**
     * Leaves sceneType null. A bare null argument won't compile without a cast, because both
     * constructors accept it.
     */
    public SceneTypeModel(String typeName) {
        this.typeName = typeName;
    }

    public SceneTypeModel(SceneType sceneType) {
        this.sceneType = sceneType;
    }

    public final SceneType getSceneType() {
        return sceneType;
    }

    public final void setSceneType(SceneType sceneType) {
        this.sceneType = sceneType;
    }

    public final String getTypeName() {
        return typeName;
    }

    public final void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
