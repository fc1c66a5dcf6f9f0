package cn.com.broadlink.unify.app.main.view;

import java.util.List;

import cn.com.broadlink.unify.app.main.common.data.DeviceGroupInfo;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

/**
 * Edit list of the device groups.
 */
public interface IHomeGroupEditMvpView extends IBaseMvpView {

    void onRefresGroupList(List<DeviceGroupInfo> groupList);
}
