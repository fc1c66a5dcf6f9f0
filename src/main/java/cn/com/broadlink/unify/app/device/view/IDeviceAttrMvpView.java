/*
 * Extends the progress-dialog view, so a screen gets these two callbacks as well as its dialog
 * controls. The delete outcome is a raw BaseResult that the screen checks itself.
 */
package cn.com.broadlink.unify.app.device.view;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * Callbacks of the device property screen: the delete outcome and a changed icon.
 */
public interface IDeviceAttrMvpView extends IProgressDialogMvpView {

    void onDeleteEndpointResult(BaseResult result);

    void onModifyIconSuccess();
}
