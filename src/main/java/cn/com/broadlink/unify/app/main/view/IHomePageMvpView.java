/*
 * Callbacks a home-screen presenter drives: family load errors, switching and per-familyId
 * completion, refreshing family, room and menu views, moving to family creation and network
 * changes. Two methods hand out dialogs owned by the view for the caller to show or dismiss.
 */
package cn.com.broadlink.unify.app.main.view;

import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.main.common.data.MenuInfo;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

import java.util.List;

public interface IHomePageMvpView extends IBaseMvpView {

    void onFamilyListLoadError();

    void onFamilySwitch(BLFamilyInfo familyInfo, boolean change);

    void onFamilyDataLoadComplete(String familyId, boolean success);

    BLProgressDialog progressDialog();

    BLProgressDialog loadFamilyDataProgressDialog();

    void onRefreshFamilyView(boolean isRefreshSceneConfigList);

    void onRefreshRoomView();

    void refreshMenu();

    void toCreateFamilyActivity();

    void initMenu(List<MenuInfo> menuInfos);

    void networkStatusChange(boolean connected);
}
