package cn.com.broadlink.unify.libs.data_logic.scene.service.data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;

/** Answer of the scene-category query. */
public class SceneClassifyListResult extends BaseResult {
}
