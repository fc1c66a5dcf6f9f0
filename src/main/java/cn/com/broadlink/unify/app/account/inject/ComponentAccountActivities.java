/*
 * Declares that Dagger should supply a per-activity injector for each of fifteen account
 * activities, so each activity's @Inject members can be filled from the graph of whichever
 * component installs this module. The abstract methods are never called; only their return types
 * matter, because each one names the activity to cover. The per-activity modules in this package
 * pair each activity with its own subcomponent and with a map entry keyed by the activity's class.
 * The dispatching injector reads that map at injection time to find the right factory.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountBoundEmailActivity;
import cn.com.broadlink.unify.app.account.activity.AccountBoundPhoneActivity;
import cn.com.broadlink.unify.app.account.activity.AccountBoundVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.activity.AccountInfoActivity;
import cn.com.broadlink.unify.app.account.activity.AccountInputPwdVerifyActivity;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.account.activity.AccountModifyPwdActivity;
import cn.com.broadlink.unify.app.account.activity.AccountNicknameEditActivity;
import cn.com.broadlink.unify.app.account.activity.AccountPasswordInputActivity;
import cn.com.broadlink.unify.app.account.activity.AccountResetPasswordActivity;
import cn.com.broadlink.unify.app.account.activity.AccountSignUpInputAccountActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountTipActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.activity.PrivacyTermWithdrawActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * This module takes effect only when a component or another module includes it. An activity left
 * out of this list gets no factory in the injector map, so injecting it fails at run time with no
 * injector factory bound.
 */
@Module
public abstract class ComponentAccountActivities {

    /**
     * The annotation names no modules, so each contributed subcomponent sees only its parent's
     * bindings plus the activity instance itself.
     */
    @ContributesAndroidInjector()
    public abstract AccountLoginActivity accountLoginActivity();

    @ContributesAndroidInjector()
    public abstract AccountBoundPhoneActivity accountBoundPhoneActivity();

    @ContributesAndroidInjector()
    public abstract AccountBoundVerifyCodeActivity accountBoundVerifyCodeActivity();

    @ContributesAndroidInjector()
    public abstract AccountBoundEmailActivity accountBoundEmailActivity();

    @ContributesAndroidInjector()
    public abstract AccountInputPwdVerifyActivity accountInputPwdVerifyActivity();

    @ContributesAndroidInjector()
    public abstract AccountInfoActivity accountInfoActivity();

    @ContributesAndroidInjector()
    public abstract AccountNicknameEditActivity accountNicknameEditActivity();

    @ContributesAndroidInjector()
    public abstract AccountModifyPwdActivity accountModifyPwdActivity();

    @ContributesAndroidInjector()
    public abstract AccountPasswordInputActivity accountPasswordInputActivity();

    @ContributesAndroidInjector()
    public abstract AccountResetPasswordActivity accountResetPasswordActivity();

    @ContributesAndroidInjector()
    public abstract AccountSignUpInputAccountActivity accountSignUpInputAccountActivity();

    @ContributesAndroidInjector()
    public abstract PrivacyTermWithdrawActivity privacyTermWithdrawActivity();

    @ContributesAndroidInjector()
    public abstract DestroyAccountTipActivity destroyAccountTipActivity();

    @ContributesAndroidInjector()
    public abstract DestroyAccountVerifyCodeActivity destroyAccountVerifyCodeActivity();

    /**
     * The annotation is written without parentheses here, which means the same as the
     * empty-argument form used above.
     */
    @ContributesAndroidInjector
    public abstract DestroyAccountActivity destroyAccountActivity();
}
