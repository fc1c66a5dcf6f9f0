/*
 * Declares the single callback a family-creation presenter uses to hand the created family back to
 * its screen.
 */
package cn.com.broadlink.unify.app.family.view;

import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

/**
 * Callbacks of the family creation: the family the cloud made.
 */
public interface IFamilyCreateMvpView extends IProgressDialogMvpView {

    /**
     * Receives the family as the presenter got it after the create call succeeded.
     */
    void crateFamilySuccess(BLFamilyInfo familyInfo);
}
