/*
 * Callbacks for a screen listing endpoints: one delivers the loaded list, the other names by
 * lanIotId an endpoint whose status changed.
 */
package cn.com.broadlink.unify.app.main.view;

import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import java.util.List;

public interface IHomeEndpointListView extends IProgressDialogMvpView {

    void onEndpointListSuccess(List<BLEndpointInfo> endpointInfos);

    void notifyEndpointStatusChanged(String lanIotId);
}
