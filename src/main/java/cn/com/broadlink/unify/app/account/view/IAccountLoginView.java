/*
 * Login screen callbacks: exposes its progress dialog, reports too many failed attempts and opens
 * the family creation, main or privacy terms screen.
 */
package cn.com.broadlink.unify.app.account.view;

import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

public interface IAccountLoginView extends IBaseMvpView {
    BLProgressDialog progressDialog();
    void loginErrorTooManyTimes();
    void toCreateFamilyActivity();
    void toMainActivity();
    void toPrivacyTermActivity();
}
