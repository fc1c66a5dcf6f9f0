package cn.com.broadlink.unify.inject;

import cn.com.broadlink.unify.app.account.activity.AccountBoundEmailActivity;
import cn.com.broadlink.unify.app.account.activity.AccountBoundEmailActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountBoundPhoneActivity;
import cn.com.broadlink.unify.app.account.activity.AccountBoundVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.activity.AccountInfoActivity;
import cn.com.broadlink.unify.app.account.activity.AccountInfoActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountInputPwdVerifyActivity;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountBoundEmailActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountBoundPhoneActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountBoundVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountInfoActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountInputPwdVerifyActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountLoginActivity;
import cn.com.broadlink.unify.app.account.presenter.AccountInfoPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountLoginPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountLogoutPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;
import cn.com.broadlink.unify.app.account.presenter.PrivateSpacePresenter;
import cn.com.broadlink.unify.app.scene2.activity.SceneAirDetailActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneAirDetailActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene2.activity.SceneAirDeviceSelectActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneAirDeviceSelectActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene2.activity.SceneDeviceHeatSelectActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneDeviceHeatSelectActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene2.activity.SceneRepeatTypeActivity;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Activities_SceneAirDetailActivity;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Activities_SceneAirDeviceSelectActivity;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Activities_SceneDeviceSelectActivity;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Activities_SceneRepeatTypeActivity;
import cn.com.broadlink.unify.app.scene2.presenter.SceneDetailPresenter;
import cn.com.broadlink.unify.app.scene2.presenter.SceneDeviceSelectPresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene2.BLSceneDataManager2;

import java.util.Objects;

import k6.c_2;

/**
 * Root component. Each activity has a Builder/Impl pair: the Builder takes the activity as its
 * seed, and the Impl fills that activity's fields. The pairs are inner classes because they reach
 * the component through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Builder for the login subcomponent. seedInstance must be called before build; otherwise build
   * passes a null seed onward.
   */
  public final class AccountLoginActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountLoginActivity.AccountLoginActivitySubcomponent.Builder {
    private AccountLoginActivity seedInstance;

    private AccountLoginActivitySubcomponentBuilder() {
    }

    /**
     * Delegates to the private constructor, which assigns nothing, so the seed stays null until
     * seedInstance is called.
     */
    public AccountLoginActivitySubcomponentBuilder(int i) {
      this();
    }

    /**
     * A null activity fails here with NullPointerException, at seeding time rather than later in
     * build.
     */
    @Override
    public void seedInstance(AccountLoginActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    /**
     * The seed goes to c_2.z before the Impl is constructed, so anything thrown there stops
     * construction. Every builder in this file follows the same order.
     */
    @Override
    public ComponentAccountActivities_AccountLoginActivity.AccountLoginActivitySubcomponent build() {
      c_2.z(AccountLoginActivity.class, seedInstance);
      return new AccountLoginActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Holds no state. Every dependency is created or fetched at the moment inject runs, not when the
   * subcomponent is built.
   */
  public final class AccountLoginActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountLoginActivity.AccountLoginActivitySubcomponent {

    /**
     * The activity argument is not kept. Only the instance later passed to inject gets its fields
     * set.
     */
    private AccountLoginActivitySubcomponentImpl(AccountLoginActivity activity) {
    }

    public AccountLoginActivitySubcomponentImpl(AccountLoginActivity activity, int i) {
      this(activity);
    }

    @Override
    public void inject(AccountLoginActivity activity) {
      injectAccountLoginActivity(activity);
    }

    /**
     * Returns a new presenter, family manager and account service on every call. Nothing is shared
     * with other activities or with a second inject of the same activity.
     */
    private AccountLoginPresenter getAccountLoginPresenter() {
      return new AccountLoginPresenter(new BLFamilyDataManager(), new BLAccountService());
    }

    /**
     * The endpoint manager field is assigned before the presenter is built, and both are set
     * before the activity is returned to the caller.
     */
    private AccountLoginActivity injectAccountLoginActivity(AccountLoginActivity instance) {
      AccountLoginActivity_MembersInjector.injectMEndpointDataManager(instance, DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
      AccountLoginActivity_MembersInjector.injectMAccountLoginPresenter(instance, getAccountLoginPresenter());
      return instance;
    }
  }

  public final class AccountInputPwdVerifyActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountInputPwdVerifyActivity.AccountInputPwdVerifyActivitySubcomponent.Builder {
    private AccountInputPwdVerifyActivity seedInstance;

    private AccountInputPwdVerifyActivitySubcomponentBuilder() {
    }

    public AccountInputPwdVerifyActivitySubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(AccountInputPwdVerifyActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentAccountActivities_AccountInputPwdVerifyActivity.AccountInputPwdVerifyActivitySubcomponent build() {
      c_2.z(AccountInputPwdVerifyActivity.class, seedInstance);
      return new AccountInputPwdVerifyActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  public final class AccountInputPwdVerifyActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountInputPwdVerifyActivity.AccountInputPwdVerifyActivitySubcomponent {

    private AccountInputPwdVerifyActivitySubcomponentImpl(AccountInputPwdVerifyActivity activity) {
    }

    public AccountInputPwdVerifyActivitySubcomponentImpl(AccountInputPwdVerifyActivity activity, int i) {
      this(activity);
    }

    /**
     * This activity has no injected members, so inject leaves it unchanged.
     */
    @Override
    public void inject(AccountInputPwdVerifyActivity activity) {
    }
  }

  public final class AccountInfoActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountInfoActivity.AccountInfoActivitySubcomponent.Builder {
    private AccountInfoActivity seedInstance;

    private AccountInfoActivitySubcomponentBuilder() {
    }

    public AccountInfoActivitySubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(AccountInfoActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentAccountActivities_AccountInfoActivity.AccountInfoActivitySubcomponent build() {
      c_2.z(AccountInfoActivity.class, seedInstance);
      return new AccountInfoActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  public final class AccountInfoActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountInfoActivity.AccountInfoActivitySubcomponent {

    private AccountInfoActivitySubcomponentImpl(AccountInfoActivity activity) {
    }

    public AccountInfoActivitySubcomponentImpl(AccountInfoActivity activity, int i) {
      this(activity);
    }

    /**
     * Injects into the given activity, which need not be the seed passed to the builder.
     */
    @Override
    public void inject(AccountInfoActivity activity) {
      injectAccountInfoActivity(activity);
    }

    /**
     * This service is a separate instance from the one built for the logout presenter. One
     * activity ends up with two BLAccountService objects.
     */
    private AccountInfoPresenter getAccountInfoPresenter() {
      return new AccountInfoPresenter(new BLAccountService());
    }

    /**
     * The endpoint manager comes from the root component, while the account service and family
     * manager are created fresh here.
     */
    private AccountLogoutPresenter getAccountLogoutPresenter() {
      return new AccountLogoutPresenter(new BLAccountService(), new BLFamilyDataManager(), DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    private AccountInfoActivity injectAccountInfoActivity(AccountInfoActivity instance) {
      AccountInfoActivity_MembersInjector.injectMAccountInfoPresenter(instance, getAccountInfoPresenter());
      AccountInfoActivity_MembersInjector.injectMAccountLogoutPresenter(instance, getAccountLogoutPresenter());
      // PrivateSpacePresenter takes no constructor arguments, so it is built inline without a
      // getter.
      AccountInfoActivity_MembersInjector.injectMPrivateSpacePresenter(instance, new PrivateSpacePresenter());
      return instance;
    }
  }

  public final class AccountBoundVerifyCodeActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountBoundVerifyCodeActivity.AccountBoundVerifyCodeActivitySubcomponent.Builder {
    private AccountBoundVerifyCodeActivity seedInstance;

    private AccountBoundVerifyCodeActivitySubcomponentBuilder() {
    }

    public AccountBoundVerifyCodeActivitySubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(AccountBoundVerifyCodeActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentAccountActivities_AccountBoundVerifyCodeActivity.AccountBoundVerifyCodeActivitySubcomponent build() {
      c_2.z(AccountBoundVerifyCodeActivity.class, seedInstance);
      return new AccountBoundVerifyCodeActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  public final class AccountBoundVerifyCodeActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountBoundVerifyCodeActivity.AccountBoundVerifyCodeActivitySubcomponent {

    private AccountBoundVerifyCodeActivitySubcomponentImpl(AccountBoundVerifyCodeActivity activity) {
    }

    public AccountBoundVerifyCodeActivitySubcomponentImpl(AccountBoundVerifyCodeActivity activity, int i) {
      this(activity);
    }

    /**
     * No members are injected for this activity. Adding an injected field requires a matching
     * injector call here.
     */
    @Override
    public void inject(AccountBoundVerifyCodeActivity activity) {
    }
  }

  public final class AccountBoundPhoneActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountBoundPhoneActivity.AccountBoundPhoneActivitySubcomponent.Builder {
    private AccountBoundPhoneActivity seedInstance;

    private AccountBoundPhoneActivitySubcomponentBuilder() {
    }

    public AccountBoundPhoneActivitySubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(AccountBoundPhoneActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentAccountActivities_AccountBoundPhoneActivity.AccountBoundPhoneActivitySubcomponent build() {
      c_2.z(AccountBoundPhoneActivity.class, seedInstance);
      return new AccountBoundPhoneActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  public final class AccountBoundPhoneActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountBoundPhoneActivity.AccountBoundPhoneActivitySubcomponent {

    private AccountBoundPhoneActivitySubcomponentImpl(AccountBoundPhoneActivity activity) {
    }

    public AccountBoundPhoneActivitySubcomponentImpl(AccountBoundPhoneActivity activity, int i) {
      this(activity);
    }

    /**
     * No members are injected for this activity. Adding an injected field requires a matching
     * injector call here.
     */
    @Override
    public void inject(AccountBoundPhoneActivity activity) {
    }
  }

  public final class AccountBoundEmailActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountBoundEmailActivity.AccountBoundEmailActivitySubcomponent.Builder {
    private AccountBoundEmailActivity seedInstance;

    private AccountBoundEmailActivitySubcomponentBuilder() {
    }

    public AccountBoundEmailActivitySubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(AccountBoundEmailActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentAccountActivities_AccountBoundEmailActivity.AccountBoundEmailActivitySubcomponent build() {
      c_2.z(AccountBoundEmailActivity.class, seedInstance);
      return new AccountBoundEmailActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  public final class AccountBoundEmailActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountBoundEmailActivity.AccountBoundEmailActivitySubcomponent {

    private AccountBoundEmailActivitySubcomponentImpl(AccountBoundEmailActivity activity) {
    }

    public AccountBoundEmailActivitySubcomponentImpl(AccountBoundEmailActivity activity, int i) {
      this(activity);
    }

    @Override
    public void inject(AccountBoundEmailActivity activity) {
      injectAccountBoundEmailActivity(activity);
    }

    /**
     * A new account service is created for each presenter. No account state is shared through this
     * component.
     */
    private AccountSendVerifyCodePresenter getAccountSendVerifyCodePresenter() {
      return new AccountSendVerifyCodePresenter(new BLAccountService());
    }

    private AccountBoundEmailActivity injectAccountBoundEmailActivity(AccountBoundEmailActivity instance) {
      AccountBoundEmailActivity_MembersInjector.injectMAccountSendVerifyCodePresenter(instance, getAccountSendVerifyCodePresenter());
      return instance;
    }
  }

  /**
   * Builder for the air-device selection subcomponent. Like the others, it must be seeded before
   * build.
   */
  public final class SceneAirDeviceSelectActivitySubcomponentBuilder
      extends ComponentScene2Activities_SceneAirDeviceSelectActivity.SceneAirDeviceSelectActivitySubcomponent.Builder {
    private SceneAirDeviceSelectActivity seedInstance;

    private SceneAirDeviceSelectActivitySubcomponentBuilder() {
    }

    public SceneAirDeviceSelectActivitySubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(SceneAirDeviceSelectActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentScene2Activities_SceneAirDeviceSelectActivity.SceneAirDeviceSelectActivitySubcomponent build() {
      c_2.z(SceneAirDeviceSelectActivity.class, seedInstance);
      return new SceneAirDeviceSelectActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  public final class SceneAirDeviceSelectActivitySubcomponentImpl
      implements ComponentScene2Activities_SceneAirDeviceSelectActivity.SceneAirDeviceSelectActivitySubcomponent {

    private SceneAirDeviceSelectActivitySubcomponentImpl(SceneAirDeviceSelectActivity activity) {
    }

    public SceneAirDeviceSelectActivitySubcomponentImpl(SceneAirDeviceSelectActivity activity, int i) {
      this(activity);
    }

    @Override
    public void inject(SceneAirDeviceSelectActivity activity) {
      injectSceneAirDeviceSelectActivity(activity);
    }

    /**
     * Same construction as in the heat-select subcomponent, but each call gets its own
     * BLRoomDataManager.
     */
    private SceneDeviceSelectPresenter getSceneDeviceSelectPresenter() {
      return new SceneDeviceSelectPresenter(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this), new BLRoomDataManager());
    }

    private SceneAirDeviceSelectActivity injectSceneAirDeviceSelectActivity(SceneAirDeviceSelectActivity instance) {
      SceneAirDeviceSelectActivity_MembersInjector.injectMPresenter(instance, getSceneDeviceSelectPresenter());
      return instance;
    }
  }

  public final class SceneRepeatTypeActivitySubcomponentBuilder
      extends ComponentScene2Activities_SceneRepeatTypeActivity.SceneRepeatTypeActivitySubcomponent.Builder {
    private SceneRepeatTypeActivity seedInstance;

    private SceneRepeatTypeActivitySubcomponentBuilder() {
    }

    public SceneRepeatTypeActivitySubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(SceneRepeatTypeActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentScene2Activities_SceneRepeatTypeActivity.SceneRepeatTypeActivitySubcomponent build() {
      c_2.z(SceneRepeatTypeActivity.class, seedInstance);
      return new SceneRepeatTypeActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  public final class SceneRepeatTypeActivitySubcomponentImpl
      implements ComponentScene2Activities_SceneRepeatTypeActivity.SceneRepeatTypeActivitySubcomponent {

    private SceneRepeatTypeActivitySubcomponentImpl(SceneRepeatTypeActivity activity) {
    }

    public SceneRepeatTypeActivitySubcomponentImpl(SceneRepeatTypeActivity activity, int i) {
      this(activity);
    }

    /**
     * No members are injected for this activity. Adding an injected field requires a matching
     * injector call here.
     */
    @Override
    public void inject(SceneRepeatTypeActivity activity) {
    }
  }

  /**
   * The activity is SceneDeviceHeatSelectActivity, but the subcomponent interface sits under
   * ComponentScene2Activities_SceneDeviceSelectActivity. A rename on either side has to keep these
   * two paired.
   */
  public final class SceneDeviceHeatSelectActivitySubcomponentBuilder
      extends ComponentScene2Activities_SceneDeviceSelectActivity.SceneDeviceHeatSelectActivitySubcomponent.Builder {
    private SceneDeviceHeatSelectActivity seedInstance;

    private SceneDeviceHeatSelectActivitySubcomponentBuilder() {
    }

    public SceneDeviceHeatSelectActivitySubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(SceneDeviceHeatSelectActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentScene2Activities_SceneDeviceSelectActivity.SceneDeviceHeatSelectActivitySubcomponent build() {
      c_2.z(SceneDeviceHeatSelectActivity.class, seedInstance);
      return new SceneDeviceHeatSelectActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  public final class SceneDeviceHeatSelectActivitySubcomponentImpl
      implements ComponentScene2Activities_SceneDeviceSelectActivity.SceneDeviceHeatSelectActivitySubcomponent {

    private SceneDeviceHeatSelectActivitySubcomponentImpl(SceneDeviceHeatSelectActivity activity) {
    }

    public SceneDeviceHeatSelectActivitySubcomponentImpl(SceneDeviceHeatSelectActivity activity, int i) {
      this(activity);
    }

    @Override
    public void inject(SceneDeviceHeatSelectActivity activity) {
      injectSceneDeviceHeatSelectActivity(activity);
    }

    /**
     * Both device-select activities receive a SceneDeviceSelectPresenter built from the same two
     * inputs. Changes to its constructor must be mirrored in both getters.
     */
    private SceneDeviceSelectPresenter getSceneDeviceSelectPresenter() {
      return new SceneDeviceSelectPresenter(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this), new BLRoomDataManager());
    }

    private SceneDeviceHeatSelectActivity injectSceneDeviceHeatSelectActivity(SceneDeviceHeatSelectActivity instance) {
      SceneDeviceHeatSelectActivity_MembersInjector.injectMPresenter(instance, getSceneDeviceSelectPresenter());
      return instance;
    }
  }

  public final class SceneAirDetailActivitySubcomponentBuilder
      extends ComponentScene2Activities_SceneAirDetailActivity.SceneAirDetailActivitySubcomponent.Builder {
    private SceneAirDetailActivity seedInstance;

    private SceneAirDetailActivitySubcomponentBuilder() {
    }

    public SceneAirDetailActivitySubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(SceneAirDetailActivity instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentScene2Activities_SceneAirDetailActivity.SceneAirDetailActivitySubcomponent build() {
      c_2.z(SceneAirDetailActivity.class, seedInstance);
      return new SceneAirDetailActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  public final class SceneAirDetailActivitySubcomponentImpl
      implements ComponentScene2Activities_SceneAirDetailActivity.SceneAirDetailActivitySubcomponent {

    private SceneAirDetailActivitySubcomponentImpl(SceneAirDetailActivity activity) {
    }

    public SceneAirDetailActivitySubcomponentImpl(SceneAirDetailActivity activity, int i) {
      this(activity);
    }

    @Override
    public void inject(SceneAirDetailActivity activity) {
      injectSceneAirDetailActivity(activity);
    }

    /**
     * This presenter creates its own BLSceneDataManager2, which is separate from the one injected
     * directly into the activity below.
     */
    private SceneDetailPresenter getSceneDetailPresenter() {
      return new SceneDetailPresenter(new BLSceneDataManager2(), DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    private SceneAirDetailActivity injectSceneAirDetailActivity(SceneAirDetailActivity instance) {
      // This field and the presenter hold two different BLSceneDataManager2 objects, so state kept
      // in one is not visible through the other.
      SceneAirDetailActivity_MembersInjector.injectBlSceneDataManager2(instance, new BLSceneDataManager2());
      // The presenter is injected after the data manager field, and each call to inject builds a
      // fresh presenter.
      SceneAirDetailActivity_MembersInjector.injectMPresenter(instance, getSceneDetailPresenter());
      return instance;
    }
  }
}
