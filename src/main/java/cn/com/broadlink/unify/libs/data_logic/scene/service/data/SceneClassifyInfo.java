package cn.com.broadlink.unify.libs.data_logic.scene.service.data;

/** A scene category of the cloud catalogue. */
public class SceneClassifyInfo {
}
