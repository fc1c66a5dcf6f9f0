/*
 * Callbacks for the account info screen: load failure or success, an invalid login session, the
 * icon change result and the fetched phone and email.
 */
package cn.com.broadlink.unify.app.account.view;

import cn.com.broadlink.account.result.BLGetUserPhoneAndEmailResult;
import cn.com.broadlink.account.result.BLModifyUserIconResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

public interface IAccountInfoView extends IProgressDialogMvpView {
    void onGetInfoError();
    void onGetUserInfoSucc();
    void loginSessionInval();
    void onModifyUserIconResult(BLModifyUserIconResult result);
    void onGetPhoneAndEmailSucc(BLGetUserPhoneAndEmailResult result);
}
