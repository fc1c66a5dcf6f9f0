/*
 * Groups the title bar settings with one left button and a list of right buttons, all of type
 * TitleBtnInfo. Unlike JSDeviceInfo's member list, rightButtons is not created up front, so it is
 * null until set.
 */
package cn.com.broadlink.unify.libs.h5_bridge.data;

import java.util.List;

/**
 * The native title bar of a device page, read from the product's navigation config: bar, buttons and whether Cordova shows its own loading.
 */
public class NativeTitleInfo {

    private TitleBarInfo titleBar;
    private TitleBtnInfo leftButton;
    private List<TitleBtnInfo> rightButtons;
    /**
     * A primitive boolean, so it reads false unless the config sets it.
     */
    private boolean cordovaLoading;

    public TitleBarInfo getTitleBar() {
        return titleBar;
    }

    public void setTitleBar(TitleBarInfo titleBar) {
        this.titleBar = titleBar;
    }

    public TitleBtnInfo getLeftButton() {
        return leftButton;
    }

    public void setLeftButton(TitleBtnInfo leftButton) {
        this.leftButton = leftButton;
    }

    public List<TitleBtnInfo> getRightButtons() {
        return rightButtons;
    }

    public void setRightButtons(List<TitleBtnInfo> rightButtons) {
        this.rightButtons = rightButtons;
    }

    public boolean isCordovaLoading() {
        return cordovaLoading;
    }

    public void setCordovaLoading(boolean cordovaLoading) {
        this.cordovaLoading = cordovaLoading;
    }
}
