package cn.com.broadlink.unify.inject;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.account.activity.AccountModifyPwdActivity;
import cn.com.broadlink.unify.app.account.activity.AccountModifyPwdActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountNicknameEditActivity;
import cn.com.broadlink.unify.app.account.activity.AccountNicknameEditActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountPasswordInputActivity;
import cn.com.broadlink.unify.app.account.activity.AccountResetPasswordActivity;
import cn.com.broadlink.unify.app.account.activity.AccountSignUpInputAccountActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountTipActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.activity.PrivacyTermWithdrawActivity;
import cn.com.broadlink.unify.app.account.activity.PrivacyTermWithdrawActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountLoginActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountModifyPwdActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountNicknameEditActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountPasswordInputActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountResetPasswordActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountSignUpInputAccountActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_DestroyAccountActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_DestroyAccountTipActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_DestroyAccountVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_PrivacyTermWithdrawActivity;
import cn.com.broadlink.unify.app.account.presenter.AccountLogoutPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountModifyPwdPresenter;
import cn.com.broadlink.unify.app.account.presenter.DestoryAccountPresenter;
import cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity;
import cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyAddressModifyActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_AddCustomRoomActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyAddressModifyActivity;
import cn.com.broadlink.unify.app.family.presenter.RoomAddPresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import java.util.Objects;

import util.CrcUtils;

/**
 * Holds one builder and one implementation class per activity subcomponent. All are inner,
 * non-static classes, so each needs an enclosing DaggerAppComponent instance. Nothing is cached:
 * every presenter, service and data manager is made with new on each inject call, so no two
 * activities share one.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Builder for the FamilyAddressModifyActivity subcomponent. Call seedInstance with a non-null
   * activity before build(); the seed is the only state it keeps.
   */
  public final class FamilyAddressModifyActivitySubcomponentBuilder extends ComponentFamilyActivities_FamilyAddressModifyActivity.FamilyAddressModifyActivitySubcomponent.Builder {
    private FamilyAddressModifyActivity seedInstance;

    private FamilyAddressModifyActivitySubcomponentBuilder() {
    }

    // Accessor constructor used from the enclosing component.
    public FamilyAddressModifyActivitySubcomponentBuilder(int marker) {
      this();
    }

    @Override
    public void seedInstance(FamilyAddressModifyActivity seedInstance) {
      // A null activity throws NullPointerException here, before build(). Calling this again
      // replaces the earlier seed.
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentFamilyActivities_FamilyAddressModifyActivity.FamilyAddressModifyActivitySubcomponent build() {
      // The seed is checked against the activity class before the implementation is created. Call
      // seedInstance first, or the field is still null here.
      CrcUtils.checkBuilderRequirement(FamilyAddressModifyActivity.class, seedInstance);
      // The 0 only selects the public overload; the implementation ignores its value.
      return new FamilyAddressModifyActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Same shape as the builder above, for AddCustomRoomActivity: a non-null seed, then build().
   */
  public final class CFA_ACRA_AddCustomRoomActivitySubcomponentBuilder extends ComponentFamilyActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder {
    private AddCustomRoomActivity seedInstance;

    private CFA_ACRA_AddCustomRoomActivitySubcomponentBuilder() {
    }

    /**
     * The marker value is ignored; this only delegates to the private constructor.
     */
    public CFA_ACRA_AddCustomRoomActivitySubcomponentBuilder(int marker) {
      this();
    }

    @Override
    public void seedInstance(AddCustomRoomActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentFamilyActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent build() {
      // Checked before construction, so an unseeded builder never yields an implementation.
      CrcUtils.checkBuilderRequirement(AddCustomRoomActivity.class, seedInstance);
      return new CFA_ACRA_AddCustomRoomActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Injects a RoomAddPresenter into AddCustomRoomActivity.
   */
  public final class CFA_ACRA_AddCustomRoomActivitySubcomponentImpl implements ComponentFamilyActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent {
    /**
     * The activity is not stored. This class keeps no state; inject receives the activity again.
     */
    private CFA_ACRA_AddCustomRoomActivitySubcomponentImpl(AddCustomRoomActivity activity) {

    }

    public CFA_ACRA_AddCustomRoomActivitySubcomponentImpl(AddCustomRoomActivity activity, int marker) {
      this(activity);
    }

    @Override
    public void inject(AddCustomRoomActivity activity) {
      injectAddCustomRoomActivity(activity);
      }

    private RoomAddPresenter getRoomAddPresenter() {
      // A new BLRoomDataManager per presenter; no other activity's data manager is reused.
      return new RoomAddPresenter(new BLRoomDataManager());
    }

    private AddCustomRoomActivity injectAddCustomRoomActivity(AddCustomRoomActivity instance) {
      // The returned instance is the same object passed in; inject ignores it.
      AddCustomRoomActivity_MembersInjector.injectMRoomAddPresenter(instance, getRoomAddPresenter());
      return instance;
    }
  }

  public final class PrivacyTermWithdrawActivitySubcomponentBuilder extends ComponentAccountActivities_PrivacyTermWithdrawActivity.PrivacyTermWithdrawActivitySubcomponent.Builder {
    private PrivacyTermWithdrawActivity seedInstance;

    private PrivacyTermWithdrawActivitySubcomponentBuilder() {
    }

    public PrivacyTermWithdrawActivitySubcomponentBuilder(int marker) {
      this();
    }

    @Override
    public void seedInstance(PrivacyTermWithdrawActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_PrivacyTermWithdrawActivity.PrivacyTermWithdrawActivitySubcomponent build() {
      CrcUtils.checkBuilderRequirement(PrivacyTermWithdrawActivity.class, seedInstance);
      return new PrivacyTermWithdrawActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Injects an AccountLogoutPresenter into PrivacyTermWithdrawActivity.
   */
  public final class PrivacyTermWithdrawActivitySubcomponentImpl implements ComponentAccountActivities_PrivacyTermWithdrawActivity.PrivacyTermWithdrawActivitySubcomponent {
    private PrivacyTermWithdrawActivitySubcomponentImpl(PrivacyTermWithdrawActivity activity) {

    }

    public PrivacyTermWithdrawActivitySubcomponentImpl(PrivacyTermWithdrawActivity activity, int marker) {
      this(activity);
    }

    @Override
    public void inject(PrivacyTermWithdrawActivity activity) {
      injectPrivacyTermWithdrawActivity(activity);
      }

    private AccountLogoutPresenter getAccountLogoutPresenter() {
      // provideBLEndpointDataManager takes the enclosing component. That is reachable only because
      // this class is inner. The account service and family manager are new instances here.
      return new AccountLogoutPresenter(new BLAccountService(), new BLFamilyDataManager(), provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    private PrivacyTermWithdrawActivity injectPrivacyTermWithdrawActivity(PrivacyTermWithdrawActivity instance) {
      // The logout presenter goes into the member the injector calls MAccountInfoPresenter. That
      // member must accept an AccountLogoutPresenter.
      PrivacyTermWithdrawActivity_MembersInjector.injectMAccountInfoPresenter(instance, getAccountLogoutPresenter());
      return instance;
    }
  }

  public final class DestroyAccountActivitySubcomponentBuilder extends ComponentAccountActivities_DestroyAccountActivity.DestroyAccountActivitySubcomponent.Builder {
    private DestroyAccountActivity seedInstance;

    private DestroyAccountActivitySubcomponentBuilder() {
    }

    public DestroyAccountActivitySubcomponentBuilder(int marker) {
      this();
    }

    @Override
    public void seedInstance(DestroyAccountActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_DestroyAccountActivity.DestroyAccountActivitySubcomponent build() {
      CrcUtils.checkBuilderRequirement(DestroyAccountActivity.class, seedInstance);
      return new DestroyAccountActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Injects a presenter and two services into DestroyAccountActivity.
   */
  public final class DestroyAccountActivitySubcomponentImpl implements ComponentAccountActivities_DestroyAccountActivity.DestroyAccountActivitySubcomponent {
    private DestroyAccountActivitySubcomponentImpl(DestroyAccountActivity activity) {

    }

    public DestroyAccountActivitySubcomponentImpl(DestroyAccountActivity activity, int marker) {
      this(activity);
    }

    @Override
    public void inject(DestroyAccountActivity activity) {
      injectDestroyAccountActivity(activity);
      }

    private DestoryAccountPresenter getDestoryAccountPresenter() {
      // The argument order is family manager, then account service. This is the reverse of the
      // AccountLogoutPresenter call above.
      return new DestoryAccountPresenter(new BLFamilyDataManager(), new BLAccountService());
    }

    private DestroyAccountActivity injectDestroyAccountActivity(DestroyAccountActivity instance) {
      DestroyAccountActivity_MembersInjector.injectMDestoryAccountPresenter(instance, getDestoryAccountPresenter());
      // These are separate instances from the ones inside the presenter. State set on one object
      // is not seen through the other.
      DestroyAccountActivity_MembersInjector.injectMFamilyDataManager(instance, new BLFamilyDataManager());
      DestroyAccountActivity_MembersInjector.injectMIAccountService(instance, new BLAccountService());
      return instance;
    }
  }

  /**
   * Builder for DestroyAccountVerifyCodeActivity; the same seed rule applies.
   */
  public final class DestroyAccountVerifyCodeActivitySubcomponentBuilder extends ComponentAccountActivities_DestroyAccountVerifyCodeActivity.DestroyAccountVerifyCodeActivitySubcomponent.Builder {
    private DestroyAccountVerifyCodeActivity seedInstance;

    private DestroyAccountVerifyCodeActivitySubcomponentBuilder() {
    }

    public DestroyAccountVerifyCodeActivitySubcomponentBuilder(int marker) {
      this();
    }

    @Override
    public void seedInstance(DestroyAccountVerifyCodeActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_DestroyAccountVerifyCodeActivity.DestroyAccountVerifyCodeActivitySubcomponent build() {
      CrcUtils.checkBuilderRequirement(DestroyAccountVerifyCodeActivity.class, seedInstance);
      return new DestroyAccountVerifyCodeActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * The activity argument is not kept.
   */
  public final class DestroyAccountVerifyCodeActivitySubcomponentImpl implements ComponentAccountActivities_DestroyAccountVerifyCodeActivity.DestroyAccountVerifyCodeActivitySubcomponent {
    private DestroyAccountVerifyCodeActivitySubcomponentImpl(DestroyAccountVerifyCodeActivity activity) {

    }

    public DestroyAccountVerifyCodeActivitySubcomponentImpl(DestroyAccountVerifyCodeActivity activity, int marker) {
      this(activity);
    }

    /**
     * This activity has no members to inject, so the call changes nothing.
     */
    @Override
    public void inject(DestroyAccountVerifyCodeActivity activity) {
      
      }
  }

  public final class DestroyAccountTipActivitySubcomponentBuilder extends ComponentAccountActivities_DestroyAccountTipActivity.DestroyAccountTipActivitySubcomponent.Builder {
    private DestroyAccountTipActivity seedInstance;

    private DestroyAccountTipActivitySubcomponentBuilder() {
    }

    public DestroyAccountTipActivitySubcomponentBuilder(int marker) {
      this();
    }

    @Override
    public void seedInstance(DestroyAccountTipActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_DestroyAccountTipActivity.DestroyAccountTipActivitySubcomponent build() {
      CrcUtils.checkBuilderRequirement(DestroyAccountTipActivity.class, seedInstance);
      return new DestroyAccountTipActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  public final class DestroyAccountTipActivitySubcomponentImpl implements ComponentAccountActivities_DestroyAccountTipActivity.DestroyAccountTipActivitySubcomponent {
    private DestroyAccountTipActivitySubcomponentImpl(DestroyAccountTipActivity activity) {

    }

    public DestroyAccountTipActivitySubcomponentImpl(DestroyAccountTipActivity activity, int marker) {
      this(activity);
    }

    /**
     * This activity has no members to inject; the call changes nothing.
     */
    @Override
    public void inject(DestroyAccountTipActivity activity) {
      
      }
  }

  public final class AccountSignUpInputAccountActivitySubcomponentBuilder extends ComponentAccountActivities_AccountSignUpInputAccountActivity.AccountSignUpInputAccountActivitySubcomponent.Builder {
    private AccountSignUpInputAccountActivity seedInstance;

    private AccountSignUpInputAccountActivitySubcomponentBuilder() {
    }

    public AccountSignUpInputAccountActivitySubcomponentBuilder(int marker) {
      this();
    }

    @Override
    public void seedInstance(AccountSignUpInputAccountActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_AccountSignUpInputAccountActivity.AccountSignUpInputAccountActivitySubcomponent build() {
      CrcUtils.checkBuilderRequirement(AccountSignUpInputAccountActivity.class, seedInstance);
      return new AccountSignUpInputAccountActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  public final class AccountSignUpInputAccountActivitySubcomponentImpl implements ComponentAccountActivities_AccountSignUpInputAccountActivity.AccountSignUpInputAccountActivitySubcomponent {
    private AccountSignUpInputAccountActivitySubcomponentImpl(AccountSignUpInputAccountActivity activity) {

    }

    public AccountSignUpInputAccountActivitySubcomponentImpl(AccountSignUpInputAccountActivity activity, int marker) {
      this(activity);
    }

    /**
     * This activity has no members to inject; the call changes nothing.
     */
    @Override
    public void inject(AccountSignUpInputAccountActivity activity) {
      
      }
  }

  public final class AccountResetPasswordActivitySubcomponentBuilder extends ComponentAccountActivities_AccountResetPasswordActivity.AccountResetPasswordActivitySubcomponent.Builder {
    private AccountResetPasswordActivity seedInstance;

    private AccountResetPasswordActivitySubcomponentBuilder() {
    }

    public AccountResetPasswordActivitySubcomponentBuilder(int marker) {
      this();
    }

    @Override
    public void seedInstance(AccountResetPasswordActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_AccountResetPasswordActivity.AccountResetPasswordActivitySubcomponent build() {
      CrcUtils.checkBuilderRequirement(AccountResetPasswordActivity.class, seedInstance);
      return new AccountResetPasswordActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  public final class AccountResetPasswordActivitySubcomponentImpl implements ComponentAccountActivities_AccountResetPasswordActivity.AccountResetPasswordActivitySubcomponent {
    private AccountResetPasswordActivitySubcomponentImpl(AccountResetPasswordActivity activity) {

    }

    public AccountResetPasswordActivitySubcomponentImpl(AccountResetPasswordActivity activity, int marker) {
      this(activity);
    }

    /**
     * This activity has no members to inject; the call changes nothing.
     */
    @Override
    public void inject(AccountResetPasswordActivity activity) {
      
      }
  }

  public final class AccountPasswordInputActivitySubcomponentBuilder extends ComponentAccountActivities_AccountPasswordInputActivity.AccountPasswordInputActivitySubcomponent.Builder {
    private AccountPasswordInputActivity seedInstance;

    private AccountPasswordInputActivitySubcomponentBuilder() {
    }

    public AccountPasswordInputActivitySubcomponentBuilder(int marker) {
      this();
    }

    @Override
    public void seedInstance(AccountPasswordInputActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_AccountPasswordInputActivity.AccountPasswordInputActivitySubcomponent build() {
      CrcUtils.checkBuilderRequirement(AccountPasswordInputActivity.class, seedInstance);
      return new AccountPasswordInputActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  public final class AccountPasswordInputActivitySubcomponentImpl implements ComponentAccountActivities_AccountPasswordInputActivity.AccountPasswordInputActivitySubcomponent {
    private AccountPasswordInputActivitySubcomponentImpl(AccountPasswordInputActivity activity) {

    }

    public AccountPasswordInputActivitySubcomponentImpl(AccountPasswordInputActivity activity, int marker) {
      this(activity);
    }

    /**
     * This activity has no members to inject; the call changes nothing.
     */
    @Override
    public void inject(AccountPasswordInputActivity activity) {
      
      }
  }

  public final class AccountNicknameEditActivitySubcomponentBuilder extends ComponentAccountActivities_AccountNicknameEditActivity.AccountNicknameEditActivitySubcomponent.Builder {
    private AccountNicknameEditActivity seedInstance;

    private AccountNicknameEditActivitySubcomponentBuilder() {
    }

    public AccountNicknameEditActivitySubcomponentBuilder(int marker) {
      this();
    }

    @Override
    public void seedInstance(AccountNicknameEditActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_AccountNicknameEditActivity.AccountNicknameEditActivitySubcomponent build() {
      CrcUtils.checkBuilderRequirement(AccountNicknameEditActivity.class, seedInstance);
      return new AccountNicknameEditActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Injects a BLAccountService into AccountNicknameEditActivity.
   */
  public final class AccountNicknameEditActivitySubcomponentImpl implements ComponentAccountActivities_AccountNicknameEditActivity.AccountNicknameEditActivitySubcomponent {
    private AccountNicknameEditActivitySubcomponentImpl(AccountNicknameEditActivity activity) {

    }

    public AccountNicknameEditActivitySubcomponentImpl(AccountNicknameEditActivity activity, int marker) {
      this(activity);
    }

    @Override
    public void inject(AccountNicknameEditActivity activity) {
      injectAccountNicknameEditActivity(activity);
      }

    private AccountNicknameEditActivity injectAccountNicknameEditActivity(AccountNicknameEditActivity instance) {
      // A new account service on every inject call, not shared with other screens.
      AccountNicknameEditActivity_MembersInjector.injectMBLBlAccountService(instance, new BLAccountService());
      return instance;
    }
  }

  public final class AccountModifyPwdActivitySubcomponentBuilder extends ComponentAccountActivities_AccountModifyPwdActivity.AccountModifyPwdActivitySubcomponent.Builder {
    private AccountModifyPwdActivity seedInstance;

    private AccountModifyPwdActivitySubcomponentBuilder() {
    }

    public AccountModifyPwdActivitySubcomponentBuilder(int marker) {
      this();
    }

    @Override
    public void seedInstance(AccountModifyPwdActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_AccountModifyPwdActivity.AccountModifyPwdActivitySubcomponent build() {
      CrcUtils.checkBuilderRequirement(AccountModifyPwdActivity.class, seedInstance);
      return new AccountModifyPwdActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Injects an AccountModifyPwdPresenter into AccountModifyPwdActivity.
   */
  public final class AccountModifyPwdActivitySubcomponentImpl implements ComponentAccountActivities_AccountModifyPwdActivity.AccountModifyPwdActivitySubcomponent {
    private AccountModifyPwdActivitySubcomponentImpl(AccountModifyPwdActivity activity) {

    }

    public AccountModifyPwdActivitySubcomponentImpl(AccountModifyPwdActivity activity, int marker) {
      this(activity);
    }

    @Override
    public void inject(AccountModifyPwdActivity activity) {
      injectAccountModifyPwdActivity(activity);
      }

    private AccountModifyPwdPresenter getAccountModifyPwdPresenter() {
      // The presenter gets its own BLAccountService. The activity receives no separate service.
      return new AccountModifyPwdPresenter(new BLAccountService());
    }

    private AccountModifyPwdActivity injectAccountModifyPwdActivity(AccountModifyPwdActivity instance) {
      AccountModifyPwdActivity_MembersInjector.injectMAccountModifyPwdPresenter(instance, getAccountModifyPwdPresenter());
      return instance;
    }
  }

  /**
   * This class has only a private constructor, so only DaggerAppComponent can create it. It takes
   * no builder seed and keeps nothing from the activity argument.
   */
  public final class AccountLoginActivitySubcomponentImpl implements ComponentAccountActivities_AccountLoginActivity.AccountLoginActivitySubcomponent {
    private AccountLoginActivitySubcomponentImpl(AccountLoginActivity activity) {

    }
  }
}
