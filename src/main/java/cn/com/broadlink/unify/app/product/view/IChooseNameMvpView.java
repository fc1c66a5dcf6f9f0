package cn.com.broadlink.unify.app.product.view;

import java.util.List;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLDevGroupInfo;

/**
 * Callbacks of the room chooser that moves a found device into a room: the outcome of the move,
 * and a name clash in the chosen room (null: the device's own name; else the clashing groups).
 */
public interface IChooseNameMvpView extends IProgressDialogMvpView {

    void modifyRoomResult(BaseDataResult result);

    void endpointNameExist(List<BLDevGroupInfo> groupInfos);
}
