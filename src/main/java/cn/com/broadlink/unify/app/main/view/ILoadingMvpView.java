/*
 * Navigation targets a startup screen can be sent to: login, activation, resource download for a
 * language, server selection or home.
 */
package cn.com.broadlink.unify.app.main.view;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

public interface ILoadingMvpView extends IBaseMvpView {

    void toAccountLoginActivity();

    void toAppActivateActivity();

    void toAppResDownloadActivity(String languageAbbr);

    void toAppServerSelectActivity();

    void toHomeActivity();
}
