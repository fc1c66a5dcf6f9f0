/*
 * Declares how a member-management presenter passes loaded data to its screen. The member list and
 * the user infos come in separate calls, so the view must be able to show the list before the
 * infos arrive.
 */
package cn.com.broadlink.unify.app.family.view;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyMemberList;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Callbacks of the family members: the member list, their user infos, and the admin.
 */
public interface IFamilyMemberManagementMvpView extends IProgressDialogMvpView {

    /**
     * Delivers the whole member list at once, so the view replaces any list it shows.
     */
    void onLoadFamilyMemberComplete(ArrayList<DataFamilyMemberList.FamilyMember> familyMemberList);

    /**
     * The user infos are keyed by a String that the presenter chooses.
     */
    void onLoadUserInfoSuccess(HashMap<String, BLGetUserInfoResult.UserInfo> userInfoMap);

    /**
     * Delivers one user info on its own.
     */
    void onGetUserInfoSuccess(BLGetUserInfoResult.UserInfo userInfo);
}
