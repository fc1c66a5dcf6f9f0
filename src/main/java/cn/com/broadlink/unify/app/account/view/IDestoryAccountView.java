/*
 * DestoryAccountPresenter sends steps 0 to 3. destoryFail gets 1 when removing the family data
 * failed and 2 when the account call did.
 */
package cn.com.broadlink.unify.app.account.view;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

/**
 * The deletion screen: each step reached, then the end or the step that failed.
 */
public interface IDestoryAccountView extends IBaseMvpView {
    void onDestoryStep(int step);
    void destorySuccess();
    void destoryFail(int step);
}
