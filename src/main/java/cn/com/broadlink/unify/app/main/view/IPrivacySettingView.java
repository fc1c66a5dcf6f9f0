/*
 * Results a privacy settings presenter returns to its view: the private-space list, device
 * identifiers, and success flags for deletion and for the share and sensitive-info switches with
 * their new and changed state.
 */
package cn.com.broadlink.unify.app.main.view;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.data.BlPrivateSpace;

import java.util.List;

public interface IPrivacySettingView extends IBaseMvpView {
    void returnUserPrivacy(List<BlPrivateSpace> data);

    void returnAllDeviceListExceptShareDevice(List<String> list);

    void returnDeleteUserElectric(boolean result);

    void returnUserShareSwitch(boolean result, Boolean isShared, boolean isChanged);

    void returnUserSensitiveInfoSwitch(boolean result, Boolean isShared, boolean isChanged);
}
