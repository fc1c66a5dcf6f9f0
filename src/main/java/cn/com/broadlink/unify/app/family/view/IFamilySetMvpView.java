/*
 * Callback contract for the family settings screen: the presenter reports member list loads with a
 * refresh flag, family deletion, the icon result (a URL on success, or failure) and a
 * country/province match, plus the inherited progress-dialog calls.
 */
package cn.com.broadlink.unify.app.family.view;

import cn.com.broadlink.unify.app.family.data.MatchCountryProvinceInfo;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyMemberList;

import java.util.ArrayList;

public interface IFamilySetMvpView extends IProgressDialogMvpView {
    void onFamilyMemberLoadSuccess(boolean refresh, ArrayList<DataFamilyMemberList.FamilyMember> familyMembers);

    void onFamilyDeleteSuccess();

    void onFamilyIconSuccess(String url);

    void onFamilyIconFail();

    void onCountryFindSuccess(MatchCountryProvinceInfo result);
}
