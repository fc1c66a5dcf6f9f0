/*
 * Extends the progress-dialog view. Every change reports through one result callback tagged by its
 * kind, and a name clash arrives as a list of BLDevGroupInfo.
 */
package cn.com.broadlink.unify.app.device.view;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLDevGroupInfo;

import java.util.List;

/**
 * Callbacks of the device rename screens: the outcome of each kind of change, and the names that clash.
 */
public interface IDeviceInfoModifyMvpView extends IProgressDialogMvpView {

    /**
     * Tag passed back with each result, so one callback serves all four kinds of change.
     */
    enum Act {
        MODIFY_NAME, MODIFY_ROOM, MODIFY_GROUP, MODIFY_ALL_ATTR
    }

    void modifyInfoResult(Act act, BaseResult result);

    void endpointNameExist(List<BLDevGroupInfo> appliances);
}
