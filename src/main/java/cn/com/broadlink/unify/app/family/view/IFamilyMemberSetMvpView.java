/*
 * Declares the outcomes that a member-settings presenter reports back to the screen after admin or
 * member changes.
 */
package cn.com.broadlink.unify.app.family.view;

import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * Callbacks of the family member screen: a transferred admin, and a removed member.
 */
public interface IFamilyMemberSetMvpView extends IProgressDialogMvpView {

    void onAdminTransferSuccess();

    /**
     * The userId tells the view which member to drop from its list.
     */
    void onMemberDeleteSuccess(String userId);
}
