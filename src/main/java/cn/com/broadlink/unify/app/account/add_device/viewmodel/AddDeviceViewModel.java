/*
 * Holds one tab index between calls; the field starts at 0 until setTabIndex changes it.
 */
package cn.com.broadlink.unify.app.account.add_device.viewmodel;

import cn.com.broadlink.unify.libs.multi_language.ui.BaseViewModel;

public final class AddDeviceViewModel extends BaseViewModel {

    private int tabIndex;

    public final int getTabIndex() {
        return tabIndex;
    }

    public final  void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
