/*
 * A single success callback carries the product profile's GroupInfo list. No failure callback is
 * declared, so a failed load has no call of its own here.
 */
package cn.com.broadlink.unify.app.device.view;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo.GroupInfo;

import java.util.List;

/**
 * Callbacks of the per-switch list screen: the product's switch groups once loaded.
 */
public interface IDeviceGroupListSetMvpView extends IBaseMvpView {

    void onLoadDeviceGroupSuccess(List<GroupInfo> list);
}
