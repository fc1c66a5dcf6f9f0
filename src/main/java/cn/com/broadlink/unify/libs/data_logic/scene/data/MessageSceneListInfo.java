package cn.com.broadlink.unify.libs.data_logic.scene.data;

/** EventBus message: the scene list has changed. */
public class MessageSceneListInfo {
}
