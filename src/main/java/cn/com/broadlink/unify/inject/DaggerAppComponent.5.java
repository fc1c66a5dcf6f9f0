package cn.com.broadlink.unify.inject;

import java.util.Objects;

import cn.com.broadlink.unify.UnifyApplication;
import cn.com.broadlink.unify.app.main.activity.PrivacySettingActivity;
import cn.com.broadlink.unify.app.main.activity.PrivacySettingActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupDevEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupDevEditFragment_MembersInjector;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupEditFragment_MembersInjector;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeShareDevEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeShareDevEditFragment_MembersInjector;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageDevUpdateFragment;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageShareDevFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomeGroupDevEditFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomeGroupEditFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomePageDevUpdateFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomeShareDevEditFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomepageShareDevFragment;
import cn.com.broadlink.unify.app.main.presenter.HomeEndpointListEditPresenter;
import cn.com.broadlink.unify.app.main.presenter.HomeGroupEditPresenter;
import cn.com.broadlink.unify.app.main.presenter.HomePagePresenter;
import cn.com.broadlink.unify.app.main.presenter.HomepageShareDevPresenter;
import cn.com.broadlink.unify.app.main.presenter.PrivacySettingPresenter;
import cn.com.broadlink.unify.app.push.inject.ComponentPushActivities_NotificationDeviceDetailActivity;
import cn.com.broadlink.unify.app.push.presenter.NotificationDeviceDetailPresenter;
import cn.com.broadlink.unify.app.push.view.activity.NotificationDeviceDetailActivity;
import cn.com.broadlink.unify.app.push.view.activity.NotificationDeviceDetailActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene2.fragment.SceneMainFragment;
import cn.com.broadlink.unify.app.scene2.fragment.SceneMeUpdateFragment;
import cn.com.broadlink.unify.app.scene2.fragment.SceneMeUpdateFragment_MembersInjector;
import cn.com.broadlink.unify.app.scene2.fragment.SceneRecommendUpdateFragment;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Fragment_SceneMainFragment;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Fragment_SceneMeUpdateFragment;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Fragment_SceneRecommendUpdateFragment;
import cn.com.broadlink.unify.app.scene2.presenter.SceneMePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene2.BLSceneDataManager2;

import i5.a_2;

import k6.c_2;

/**
 * Root injection component. It holds no shared dependencies: every presenter and data manager is
 * built at the moment it is injected. Each inner Builder and Impl pair serves one activity or
 * fragment type.
 */
public final class DaggerAppComponent implements AppComponent{

  private a_2<HomePagePresenter> homePagePresenterProvider;

  /**
   * The int argument is ignored. It only gives a public route to the private no-argument
   * constructor, and Builder.build passes 0.
   */
  public DaggerAppComponent(int i) {
    this();
  }

  /**
   * Static accessor for the private field. It returns the field as stored and creates no provider
   * of its own.
   */
  public static a_2 getHomePagePresenterProvider(DaggerAppComponent instance) {
    return instance.homePagePresenterProvider;
  }
    /**
     * Static entry point that the inner subcomponents call with DaggerAppComponent.this. It
     * forwards to getBLEndpointDataManager, so each call returns a fresh instance.
     */
    public static BLEndpointDataManager provideBLEndpointDataManager(DaggerAppComponent instance) {
        return instance.getBLEndpointDataManager();
    }
  public static Builder builder() {
    return new Builder(0);
  }

  /**
   * Gives the same result as builder().build(), since the builder takes no modules or arguments.
   */
  public static AppComponent create() {
    return new Builder(0).build();
  }

    /**
     * Builds a new manager with its own EndpointServiceAPI on every call. Nothing is cached, so no
     * two injected objects share an endpoint manager through this component.
     */
    private BLEndpointDataManager getBLEndpointDataManager() {
        return new BLEndpointDataManager(new EndpointServiceAPI());
    }

  @Override
  public void inject(UnifyApplication unifyApplication) {
    injectUnifyApplication(unifyApplication);
  }


  /**
   * Sets the activity injector, then the fragment injector, and returns the same instance it was
   * given.
   */
  private UnifyApplication injectUnifyApplication(UnifyApplication instance) {
    BaseModuleApplication_MembersInjector.injectMActivityAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    BaseModuleApplication_MembersInjector.injectMFragmentSupportInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  /**
   * Holds no settable state. Each build call returns a new, independent component.
   */
  public static final class Builder {

    private Builder() {
    }

    public Builder(int i) {
      this();
    }

    public AppComponent build() {
      return new DaggerAppComponent(0);
    }
  }

  /**
   * Call seedInstance with a non-null activity before build; build hands the stored seed on
   * unchanged.
   */
  public final class PrivacySettingActivitySubcomponentBuilder extends AllActivitiesKtModule_PrivacySettingActivity.PrivacySettingActivitySubcomponent.Builder {
    private PrivacySettingActivity seedInstance;

    private PrivacySettingActivitySubcomponentBuilder() {
    }

    public PrivacySettingActivitySubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(PrivacySettingActivity instance) {
      // A null argument throws NullPointerException here, so a null seed fails at this call rather
      // than later in build.
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public AllActivitiesKtModule_PrivacySettingActivity.PrivacySettingActivitySubcomponent build(){
      c_2.z(PrivacySettingActivity.class, seedInstance);
      // The subcomponent constructor ignores the seed it is given. Members are set on whatever
      // instance is later passed to inject.
      return new PrivacySettingActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  public final class SceneRecommendUpdateFragmentSubcomponentBuilder extends ComponentScene2Fragment_SceneRecommendUpdateFragment.SceneRecommendUpdateFragmentSubcomponent.Builder {
    private SceneRecommendUpdateFragment seedInstance;

    private SceneRecommendUpdateFragmentSubcomponentBuilder() {
    }

    public SceneRecommendUpdateFragmentSubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(SceneRecommendUpdateFragment instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentScene2Fragment_SceneRecommendUpdateFragment.SceneRecommendUpdateFragmentSubcomponent build(){
      c_2.z(SceneRecommendUpdateFragment.class, seedInstance);
      return new SceneRecommendUpdateFragmentSubcomponentImpl(seedInstance, 0);
    }
  }

  public final class SceneMeUpdateFragmentSubcomponentBuilder extends ComponentScene2Fragment_SceneMeUpdateFragment.SceneMeUpdateFragmentSubcomponent.Builder {
    private SceneMeUpdateFragment seedInstance;

    private SceneMeUpdateFragmentSubcomponentBuilder() {
    }

    public SceneMeUpdateFragmentSubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(SceneMeUpdateFragment instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentScene2Fragment_SceneMeUpdateFragment.SceneMeUpdateFragmentSubcomponent build(){
      c_2.z(SceneMeUpdateFragment.class, seedInstance);
      return new SceneMeUpdateFragmentSubcomponentImpl(seedInstance, 0);
    }
  }

  public final class SceneMainFragmentSubcomponentBuilder extends ComponentScene2Fragment_SceneMainFragment.SceneMainFragmentSubcomponent.Builder {
    private SceneMainFragment seedInstance;

    private SceneMainFragmentSubcomponentBuilder() {
    }

    public SceneMainFragmentSubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(SceneMainFragment instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentScene2Fragment_SceneMainFragment.SceneMainFragmentSubcomponent build(){
      c_2.z(SceneMainFragment.class, seedInstance);
      return new SceneMainFragmentSubcomponentImpl(seedInstance, 0);
    }
  }

  public final class HomeShareDevEditFragmentSubcomponentBuilder extends ComponentMainFragment_HomeShareDevEditFragment.HomeShareDevEditFragmentSubcomponent.Builder {
    private HomeShareDevEditFragment seedInstance;

    private HomeShareDevEditFragmentSubcomponentBuilder() {
    }

    public HomeShareDevEditFragmentSubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(HomeShareDevEditFragment instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentMainFragment_HomeShareDevEditFragment.HomeShareDevEditFragmentSubcomponent build(){
      c_2.z(HomeShareDevEditFragment.class, seedInstance);
      return new HomeShareDevEditFragmentSubcomponentImpl(seedInstance, 0);
    }
  }

  public final class HomepageShareDevFragmentSubcomponentBuilder extends ComponentMainFragment_HomepageShareDevFragment.HomepageShareDevFragmentSubcomponent.Builder {
    private HomepageShareDevFragment seedInstance;

    private HomepageShareDevFragmentSubcomponentBuilder() {
    }

    public HomepageShareDevFragmentSubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(HomepageShareDevFragment instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentMainFragment_HomepageShareDevFragment.HomepageShareDevFragmentSubcomponent build(){
      c_2.z(HomepageShareDevFragment.class, seedInstance);
      return new HomepageShareDevFragmentSubcomponentImpl(seedInstance, 0);
    }
  }

  public final class HomepageDevUpdateFragmentSubcomponentBuilder extends ComponentMainFragment_HomePageDevUpdateFragment.HomepageDevUpdateFragmentSubcomponent.Builder {
    private HomepageDevUpdateFragment seedInstance;

    private HomepageDevUpdateFragmentSubcomponentBuilder() {
    }

    public HomepageDevUpdateFragmentSubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(HomepageDevUpdateFragment instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentMainFragment_HomePageDevUpdateFragment.HomepageDevUpdateFragmentSubcomponent build(){
      c_2.z(HomepageDevUpdateFragment.class, seedInstance);
      return new HomepageDevUpdateFragmentSubcomponentImpl(seedInstance, 0);
    }
  }

  public final class HomeGroupEditFragmentSubcomponentBuilder extends ComponentMainFragment_HomeGroupEditFragment.HomeGroupEditFragmentSubcomponent.Builder {
    private HomeGroupEditFragment seedInstance;

    private HomeGroupEditFragmentSubcomponentBuilder() {
    }

    public HomeGroupEditFragmentSubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(HomeGroupEditFragment instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentMainFragment_HomeGroupEditFragment.HomeGroupEditFragmentSubcomponent build(){
      c_2.z(HomeGroupEditFragment.class, seedInstance);
      return new HomeGroupEditFragmentSubcomponentImpl(seedInstance, 0);
    }
  }

  public final class HomeGroupDevEditFragmentSubcomponentBuilder extends ComponentMainFragment_HomeGroupDevEditFragment.HomeGroupDevEditFragmentSubcomponent.Builder {
    private HomeGroupDevEditFragment seedInstance;

    private HomeGroupDevEditFragmentSubcomponentBuilder() {
    }

    public HomeGroupDevEditFragmentSubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(HomeGroupDevEditFragment instance) {
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentMainFragment_HomeGroupDevEditFragment.HomeGroupDevEditFragmentSubcomponent build(){
      c_2.z(HomeGroupDevEditFragment.class, seedInstance);
      return new HomeGroupDevEditFragmentSubcomponentImpl(seedInstance, 0);
    }
  }

  public final class NotificationDeviceDetailActivitySubcomponentBuilder extends ComponentPushActivities_NotificationDeviceDetailActivity.NotificationDeviceDetailActivitySubcomponent.Builder {
    private NotificationDeviceDetailActivity seedInstance;

    private NotificationDeviceDetailActivitySubcomponentBuilder() {
    }
  }


  /**
   * Injects one PrivacySettingActivity. Each inject call builds a new presenter with a fresh
   * endpoint manager and a fresh BLFamilyDataManager.
   */
  public final class PrivacySettingActivitySubcomponentImpl implements AllActivitiesKtModule_PrivacySettingActivity.PrivacySettingActivitySubcomponent {

    private PrivacySettingActivitySubcomponentImpl(PrivacySettingActivity instance) {
    }

    /**
     * The int is ignored and only reaches the private constructor. Every builder in this class
     * passes 0.
     */
    public PrivacySettingActivitySubcomponentImpl(PrivacySettingActivity instance, int i) {
      this(instance);
    }

    /**
     * Two fresh managers per call: one for endpoints and one for family data.
     */
    private PrivacySettingPresenter getPrivacySettingPresenter() {
      return new PrivacySettingPresenter(provideBLEndpointDataManager(DaggerAppComponent.this), new BLFamilyDataManager());
    }

    private PrivacySettingActivity injectPrivacySettingActivity(PrivacySettingActivity instance) {
      PrivacySettingActivity_MembersInjector.injectMPrivateSettingPresenter(instance, getPrivacySettingPresenter());
      return instance;
    }

    @Override
    public void inject(PrivacySettingActivity privacySettingActivity) {
      injectPrivacySettingActivity(privacySettingActivity);
    }
  }

  public final class SceneRecommendUpdateFragmentSubcomponentImpl implements ComponentScene2Fragment_SceneRecommendUpdateFragment.SceneRecommendUpdateFragmentSubcomponent {

    private SceneRecommendUpdateFragmentSubcomponentImpl(SceneRecommendUpdateFragment instance) {
    }

    public SceneRecommendUpdateFragmentSubcomponentImpl(SceneRecommendUpdateFragment instance, int i) {
      this(instance);
    }

    /**
     * Sets no members, so calling this leaves the fragment unchanged.
     */
    @Override
    public void inject(SceneRecommendUpdateFragment sceneRecommendUpdateFragment) {
    }
  }

  public final class SceneMeUpdateFragmentSubcomponentImpl implements ComponentScene2Fragment_SceneMeUpdateFragment.SceneMeUpdateFragmentSubcomponent {

    private SceneMeUpdateFragmentSubcomponentImpl(SceneMeUpdateFragment instance) {
    }

    public SceneMeUpdateFragmentSubcomponentImpl(SceneMeUpdateFragment instance, int i) {
      this(instance);
    }

    /**
     * Each presenter gets its own new BLSceneDataManager2, so scene data held by one fragment's
     * presenter is not shared with another's.
     */
    private SceneMePresenter getSceneMePresenter() {
      return new SceneMePresenter(new BLSceneDataManager2());
    }

    private SceneMeUpdateFragment injectSceneMeUpdateFragment(SceneMeUpdateFragment instance) {
      SceneMeUpdateFragment_MembersInjector.injectMPresenter(instance, getSceneMePresenter());
      return instance;
    }

    @Override
    public void inject(SceneMeUpdateFragment sceneMeUpdateFragment) {
      injectSceneMeUpdateFragment(sceneMeUpdateFragment);
    }
  }

  public final class SceneMainFragmentSubcomponentImpl implements ComponentScene2Fragment_SceneMainFragment.SceneMainFragmentSubcomponent {

    private SceneMainFragmentSubcomponentImpl(SceneMainFragment instance) {
    }

    public SceneMainFragmentSubcomponentImpl(SceneMainFragment instance, int i) {
      this(instance);
    }

    @Override
    public void inject(SceneMainFragment sceneMainFragment) {
    }
  }

  public final class HomeShareDevEditFragmentSubcomponentImpl implements ComponentMainFragment_HomeShareDevEditFragment.HomeShareDevEditFragmentSubcomponent {

    private HomeShareDevEditFragmentSubcomponentImpl(HomeShareDevEditFragment instance) {
    }

    public HomeShareDevEditFragmentSubcomponentImpl(HomeShareDevEditFragment instance, int i) {
      this(instance);
    }

    /**
     * Builds a new presenter, with its own endpoint manager, on every call.
     */
    private HomepageShareDevPresenter getHomepageShareDevPresenter() {
      return new HomepageShareDevPresenter(provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    private HomeShareDevEditFragment injectHomeShareDevEditFragment(HomeShareDevEditFragment instance) {
      HomeShareDevEditFragment_MembersInjector.injectMHomeEndpointListEditPresenter(instance, getHomepageShareDevPresenter());
      // The fragment's manager and the presenter's manager are two separate instances, as each
      // provideBLEndpointDataManager call builds a new one.
      HomeShareDevEditFragment_MembersInjector.injectMBLEndpointDataManager(instance, provideBLEndpointDataManager(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(HomeShareDevEditFragment homeShareDevEditFragment) {
      injectHomeShareDevEditFragment(homeShareDevEditFragment);
    }
  }

  public final class HomepageShareDevFragmentSubcomponentImpl implements ComponentMainFragment_HomepageShareDevFragment.HomepageShareDevFragmentSubcomponent {

    private HomepageShareDevFragmentSubcomponentImpl(HomepageShareDevFragment instance) {
    }

    public HomepageShareDevFragmentSubcomponentImpl(HomepageShareDevFragment instance, int i) {
      this(instance);
    }

    @Override
    public void inject(HomepageShareDevFragment homepageShareDevFragment) {
    }
  }

  public final class HomepageDevUpdateFragmentSubcomponentImpl implements ComponentMainFragment_HomePageDevUpdateFragment.HomepageDevUpdateFragmentSubcomponent {

    private HomepageDevUpdateFragmentSubcomponentImpl(HomepageDevUpdateFragment instance) {
    }

    public HomepageDevUpdateFragmentSubcomponentImpl(HomepageDevUpdateFragment instance, int i) {
      this(instance);
    }

    @Override
    public void inject(HomepageDevUpdateFragment homepageDevUpdateFragment) {
    }
  }

  public final class HomeGroupEditFragmentSubcomponentImpl implements ComponentMainFragment_HomeGroupEditFragment.HomeGroupEditFragmentSubcomponent {

    private HomeGroupEditFragmentSubcomponentImpl(HomeGroupEditFragment instance) {
    }

    public HomeGroupEditFragmentSubcomponentImpl(HomeGroupEditFragment instance, int i) {
      this(instance);
    }

    /**
     * Builds a new presenter, with its own endpoint manager, every time a fragment is injected.
     */
    private HomeGroupEditPresenter getHomeGroupEditPresenter() {
      return new HomeGroupEditPresenter(provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    private HomeGroupEditFragment injectHomeGroupEditFragment(HomeGroupEditFragment instance) {
      HomeGroupEditFragment_MembersInjector.injectMHomeGroupEditPresenter(instance, getHomeGroupEditPresenter());
      return instance;
    }

    @Override
    public void inject(HomeGroupEditFragment homeGroupEditFragment) {
      injectHomeGroupEditFragment(homeGroupEditFragment);
    }
  }

  public final class HomeGroupDevEditFragmentSubcomponentImpl implements ComponentMainFragment_HomeGroupDevEditFragment.HomeGroupDevEditFragmentSubcomponent {

    private HomeGroupDevEditFragmentSubcomponentImpl(HomeGroupDevEditFragment instance) {
    }

    public HomeGroupDevEditFragmentSubcomponentImpl(HomeGroupDevEditFragment instance, int i) {
      this(instance);
    }

    /**
     * Builds a new presenter, with its own endpoint manager, on every call.
     */
    private HomeEndpointListEditPresenter getHomeEndpointListEditPresenter() {
      return new HomeEndpointListEditPresenter(provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    /**
     * Sets three members in this order: presenter, endpoint manager, then room manager. Each is a
     * new instance per inject call.
     */
    private HomeGroupDevEditFragment injectHomeGroupDevEditFragment(HomeGroupDevEditFragment instance) {
      HomeGroupDevEditFragment_MembersInjector.injectMHomeEndpointListEditPresenter(instance, getHomeEndpointListEditPresenter());
      // This manager is a separate instance from the one inside the presenter set just above,
      // because each provideBLEndpointDataManager call builds a new one. State kept in one is not
      // seen by the other.
      HomeGroupDevEditFragment_MembersInjector.injectMBLEndpointDataManager(instance, provideBLEndpointDataManager(DaggerAppComponent.this));
      HomeGroupDevEditFragment_MembersInjector.injectMBLRoomDataManager(instance, new BLRoomDataManager());
      return instance;
    }

    @Override
    public void inject(HomeGroupDevEditFragment homeGroupDevEditFragment) {
      injectHomeGroupDevEditFragment(homeGroupDevEditFragment);
    }
  }

  public final class NotificationDeviceDetailActivitySubcomponentImpl implements ComponentPushActivities_NotificationDeviceDetailActivity.NotificationDeviceDetailActivitySubcomponent {

    private NotificationDeviceDetailActivitySubcomponentImpl(NotificationDeviceDetailActivity instance) {
    }

    public NotificationDeviceDetailActivitySubcomponentImpl(NotificationDeviceDetailActivity instance, int i) {
      this(instance);
    }

    @Override
    public void inject(NotificationDeviceDetailActivity notificationDeviceDetailActivity) {
      injectNotificationDeviceDetailActivity(notificationDeviceDetailActivity);
    }

    private NotificationDeviceDetailActivity injectNotificationDeviceDetailActivity(NotificationDeviceDetailActivity instance) {
      // The presenter takes no dependencies and is new for each activity injected.
      NotificationDeviceDetailActivity_MembersInjector.injectPresenter(instance, new NotificationDeviceDetailPresenter());
      return instance;
    }
  }
}
