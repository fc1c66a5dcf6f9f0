/*
 * Callback contract for the join-family screen: the presenter reports a matched country/province,
 * downloaded family data, join success, fetched user info and removal of a shared family setting,
 * and it shows progress through the inherited dialog calls.
 */
package cn.com.broadlink.unify.app.family.view;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.unify.app.family.data.MatchCountryProvinceInfo;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

public interface IFamilyJoinInfoMvpView extends IProgressDialogMvpView {
    void onCountryFindSuccess(MatchCountryProvinceInfo result);

    void onDownFamilyDataSuccess(BLFamilyInfo result);

    void joinFamilySuccess();

    void onGetUserInfoSuccess(BLGetUserInfoResult.UserInfo userInfo);

    void onDeleteShareFamilySetting();
}
