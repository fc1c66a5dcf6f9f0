package cn.com.broadlink.unify.inject;

import cn.com.broadlink.unify.app.account.presenter.PrivateSpacePresenter;
import cn.com.broadlink.unify.app.main.activity.AppActivateQRCodeInputActivity;
import cn.com.broadlink.unify.app.main.activity.AppActivateQRCodeInputActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.AppActivateScanQRCodeActivity;
import cn.com.broadlink.unify.app.main.activity.AppActivateScanQRCodeActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.DataDownloadActivity;
import cn.com.broadlink.unify.app.main.activity.DataDownloadActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.GateWayListActivity;
import cn.com.broadlink.unify.app.main.activity.GateWayListActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.HomeFamilyDeviceEditActivity;
import cn.com.broadlink.unify.app.main.activity.HomeFamilyDeviceEditActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.NightModeActivity;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrCodeScanActivity;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrCodeScanActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrInputActivity;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrInputActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_AppActivateQRCodeInputActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_CommonQrCodeScanActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_DataDownloadActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_GateWayListActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_HomeFamilyDeviceEditActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_HomepageActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_LoadingActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_NightModeActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_QrInputActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_ScanAppActivateQRCodeActivity;
import cn.com.broadlink.unify.app.main.presenter.AppActivatePresenter;
import cn.com.broadlink.unify.app.main.presenter.CommonQrScanPresenter;
import cn.com.broadlink.unify.app.main.presenter.DataDownloadPresenter;
import cn.com.broadlink.unify.app.main.presenter.HomePageDeviceEditPresenter;
import cn.com.broadlink.unify.app.main.presenter.HomePagePresenter;
import cn.com.broadlink.unify.app.main.presenter.LoadingPresenter;
import cn.com.broadlink.unify.app.main.presenter.PrivacySettingPresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import k6.c_2;

// Activity subcomponent implementations and builders that wire presenters
// and data managers into the main activities.
public final class DaggerAppComponent implements AppComponent {

  /**
   * Injects DataDownloadActivity. The activity passed to the constructor is not stored; it is only
   * handed in again through inject.
   */
  public final class DataDownloadActivitySubcomponentImpl implements ComponentMainActivities_DataDownloadActivity.DataDownloadActivitySubcomponent {
    private DataDownloadActivitySubcomponentImpl(DataDownloadActivity instance) {}

    /**
     * Builds a new presenter on every call, each with its own BLFamilyDataManager, so no two
     * activity instances share family-data state through this presenter.
     */
    private DataDownloadPresenter getDataDownloadPresenter() {
      return new DataDownloadPresenter(new BLFamilyDataManager(), DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    private DataDownloadActivity injectDataDownloadActivity(DataDownloadActivity instance) {
      // Fills the presenter field directly on the instance, so the activity must not read it
      // before inject has run.
      DataDownloadActivity_MembersInjector.injectMDataDownloadPresenter(instance, getDataDownloadPresenter());
      return instance;
    }

    @Override
    public void inject(DataDownloadActivity instance) {
      injectDataDownloadActivity(instance);
    }

    /**
     * The int argument is ignored. This public constructor only forwards to the private one, and
     * the builder uses it with 0.
     */
    public DataDownloadActivitySubcomponentImpl(DataDownloadActivity instance, int i) {
      this(instance);
    }
  }

  /**
   * Holds the activity between seedInstance and build. build must come after seedInstance;
   * otherwise the field is still null when it is passed on.
   */
  public final class DataDownloadActivitySubcomponentBuilder extends ComponentMainActivities_DataDownloadActivity.DataDownloadActivitySubcomponent.Builder {
    private DataDownloadActivity seedInstance;

    private DataDownloadActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(DataDownloadActivity instance) {
      // null check
      instance.getClass();
      this.seedInstance = instance;
    }

    @Override
    public ComponentMainActivities_DataDownloadActivity.DataDownloadActivitySubcomponent build() {
      // The class literal and the seeded instance are passed together before the subcomponent is
      // created; if seedInstance was never called, this receives null.
      c_2.z(DataDownloadActivity.class, seedInstance);
      return new DataDownloadActivitySubcomponentImpl(seedInstance, 0);
    }

    /**
     * Public forwarding constructor whose int argument is ignored; the no-argument constructor
     * stays private.
     */
    public DataDownloadActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Injects NightModeActivity, which receives no dependencies from this component.
   */
  public final class NightModeActivitySubcomponentImpl implements ComponentMainActivities_NightModeActivity.NightModeActivitySubcomponent {
    private NightModeActivitySubcomponentImpl(NightModeActivity instance) {}

    public NightModeActivitySubcomponentImpl(NightModeActivity instance, int i) {
      this(instance);
    }

    @Override
    public void inject(NightModeActivity instance) {
    }
  }

  /**
   * Same seed-then-build order as the other builders; build hands on null if seedInstance was
   * skipped.
   */
  public final class NightModeActivitySubcomponentBuilder extends ComponentMainActivities_NightModeActivity.NightModeActivitySubcomponent.Builder {
    private NightModeActivity seedInstance;

    private NightModeActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(NightModeActivity instance) {
      // null check
      instance.getClass();
      this.seedInstance = instance;
    }

    @Override
    public ComponentMainActivities_NightModeActivity.NightModeActivitySubcomponent build() {
      c_2.z(NightModeActivity.class, seedInstance);
      return new NightModeActivitySubcomponentImpl(seedInstance, 0);
    }

    public NightModeActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Injects GateWayListActivity with a room data manager and no presenter.
   */
  public final class GateWayListActivitySubcomponentImpl implements ComponentMainActivities_GateWayListActivity.GateWayListActivitySubcomponent {
    private GateWayListActivitySubcomponentImpl(GateWayListActivity instance) {}

    @Override
    public void inject(GateWayListActivity instance) {
      injectGateWayListActivity(instance);
    }

    public GateWayListActivitySubcomponentImpl(GateWayListActivity instance, int i) {
      this(instance);
    }

    private GateWayListActivity injectGateWayListActivity(GateWayListActivity instance) {
      // A fresh BLRoomDataManager is created per injection, so each activity instance gets its own
      // manager.
      GateWayListActivity_MembersInjector.injectMRoomDataManager(instance, new BLRoomDataManager());
      return instance;
    }
  }

  public final class GateWayListActivitySubcomponentBuilder extends ComponentMainActivities_GateWayListActivity.GateWayListActivitySubcomponent.Builder {
    private GateWayListActivity seedInstance;

    private GateWayListActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(GateWayListActivity instance) {
      // null check
      instance.getClass();
      this.seedInstance = instance;
    }

    @Override
    public ComponentMainActivities_GateWayListActivity.GateWayListActivitySubcomponent build() {
      c_2.z(GateWayListActivity.class, seedInstance);
      return new GateWayListActivitySubcomponentImpl(seedInstance, 0);
    }

    public GateWayListActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Injects the activation QR input screen. It receives two presenters: the common QR-scan
   * presenter and the activation presenter.
   */
  public final class AppActivateQRCodeInputActivitySubcomponentImpl implements ComponentMainActivities_AppActivateQRCodeInputActivity.AppActivateQRCodeInputActivitySubcomponent {
    private AppActivateQRCodeInputActivitySubcomponentImpl(AppActivateQRCodeInputActivity instance) {}

    /**
     * Identical to the CommonQrInputActivity wiring. Any change to the CommonQrScanPresenter
     * arguments must be made in every subcomponent that repeats this method.
     */
    private CommonQrScanPresenter getCommonQrScanPresenter() {
      return new CommonQrScanPresenter(new BLFamilyDataManager(), DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    private AppActivateQRCodeInputActivity injectAppActivateQRCodeInputActivity(AppActivateQRCodeInputActivity instance) {
      // The field filled here belongs to the common QR input injector, and the one on the next
      // line belongs to the activation injector. Both land on the same instance, and dropping
      // either leaves that field unset.
      CommonQrInputActivity_MembersInjector.injectMCommonQrScanPresenter(instance, getCommonQrScanPresenter());
      // A new AppActivatePresenter per injection, built with no arguments.
      AppActivateQRCodeInputActivity_MembersInjector.injectMAppActivatePresenter(instance, new AppActivatePresenter());
      return instance;
    }

    @Override
    public void inject(AppActivateQRCodeInputActivity instance) {
      injectAppActivateQRCodeInputActivity(instance);
    }

    public AppActivateQRCodeInputActivitySubcomponentImpl(AppActivateQRCodeInputActivity instance, int i) {
      this(instance);
    }
  }

  public final class AppActivateQRCodeInputActivitySubcomponentBuilder extends ComponentMainActivities_AppActivateQRCodeInputActivity.AppActivateQRCodeInputActivitySubcomponent.Builder {
    private AppActivateQRCodeInputActivity seedInstance;

    private AppActivateQRCodeInputActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(AppActivateQRCodeInputActivity instance) {
      // null check
      instance.getClass();
      this.seedInstance = instance;
    }

    @Override
    public ComponentMainActivities_AppActivateQRCodeInputActivity.AppActivateQRCodeInputActivitySubcomponent build() {
      c_2.z(AppActivateQRCodeInputActivity.class, seedInstance);
      return new AppActivateQRCodeInputActivitySubcomponentImpl(seedInstance, 0);
    }

    public AppActivateQRCodeInputActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Injects CommonQrInputActivity with the QR-scan presenter only.
   */
  public final class CommonQrInputActivitySubcomponentImpl implements ComponentMainActivities_QrInputActivity.CommonQrInputActivitySubcomponent {
    private CommonQrInputActivitySubcomponentImpl(CommonQrInputActivity instance) {}

    private CommonQrScanPresenter getCommonQrScanPresenter() {
      return new CommonQrScanPresenter(new BLFamilyDataManager(), DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    private CommonQrInputActivity injectCommonQrInputActivity(CommonQrInputActivity instance) {
      CommonQrInputActivity_MembersInjector.injectMCommonQrScanPresenter(instance, getCommonQrScanPresenter());
      return instance;
    }

    @Override
    public void inject(CommonQrInputActivity instance) {
      injectCommonQrInputActivity(instance);
    }

    public CommonQrInputActivitySubcomponentImpl(CommonQrInputActivity instance, int i) {
      this(instance);
    }
  }

  public final class CommonQrInputActivitySubcomponentBuilder extends ComponentMainActivities_QrInputActivity.CommonQrInputActivitySubcomponent.Builder {
    private CommonQrInputActivity seedInstance;

    private CommonQrInputActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(CommonQrInputActivity instance) {
      // null check
      instance.getClass();
      this.seedInstance = instance;
    }

    @Override
    public ComponentMainActivities_QrInputActivity.CommonQrInputActivitySubcomponent build() {
      c_2.z(CommonQrInputActivity.class, seedInstance);
      return new CommonQrInputActivitySubcomponentImpl(seedInstance, 0);
    }

    public CommonQrInputActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Injects the activation scan screen. Like the input screen, it gets the common scan presenter
   * and the activation presenter.
   */
  public final class AppActivateScanQRCodeActivitySubcomponentImpl implements ComponentMainActivities_ScanAppActivateQRCodeActivity.AppActivateScanQRCodeActivitySubcomponent {
    private AppActivateScanQRCodeActivitySubcomponentImpl(AppActivateScanQRCodeActivity instance) {}

    private CommonQrScanPresenter getCommonQrScanPresenter() {
      return new CommonQrScanPresenter(new BLFamilyDataManager(), DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    private AppActivateScanQRCodeActivity injectAppActivateScanQRCodeActivity(AppActivateScanQRCodeActivity instance) {
      // Uses the common scan-activity injector for the shared presenter field, then the activation
      // injector for its own field. Both are required for the screen to have both presenters.
      CommonQrCodeScanActivity_MembersInjector.injectMCommonQrScanPresenter(instance, getCommonQrScanPresenter());
      AppActivateScanQRCodeActivity_MembersInjector.injectMAppActivatePresenter(instance, new AppActivatePresenter());
      return instance;
    }

    @Override
    public void inject(AppActivateScanQRCodeActivity instance) {
      injectAppActivateScanQRCodeActivity(instance);
    }

    public AppActivateScanQRCodeActivitySubcomponentImpl(AppActivateScanQRCodeActivity instance, int i) {
      this(instance);
    }
  }

  public final class AppActivateScanQRCodeActivitySubcomponentBuilder extends ComponentMainActivities_ScanAppActivateQRCodeActivity.AppActivateScanQRCodeActivitySubcomponent.Builder {
    private AppActivateScanQRCodeActivity seedInstance;

    private AppActivateScanQRCodeActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(AppActivateScanQRCodeActivity instance) {
      // null check
      instance.getClass();
      this.seedInstance = instance;
    }

    @Override
    public ComponentMainActivities_ScanAppActivateQRCodeActivity.AppActivateScanQRCodeActivitySubcomponent build() {
      c_2.z(AppActivateScanQRCodeActivity.class, seedInstance);
      return new AppActivateScanQRCodeActivitySubcomponentImpl(seedInstance, 0);
    }

    public AppActivateScanQRCodeActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Injects CommonQrCodeScanActivity with the QR-scan presenter only.
   */
  public final class CommonQrCodeScanActivitySubcomponentImpl implements ComponentMainActivities_CommonQrCodeScanActivity.CommonQrCodeScanActivitySubcomponent {
    private CommonQrCodeScanActivitySubcomponentImpl(CommonQrCodeScanActivity instance) {}

    private CommonQrScanPresenter getCommonQrScanPresenter() {
      return new CommonQrScanPresenter(new BLFamilyDataManager(), DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    private CommonQrCodeScanActivity injectCommonQrCodeScanActivity(CommonQrCodeScanActivity instance) {
      CommonQrCodeScanActivity_MembersInjector.injectMCommonQrScanPresenter(instance, getCommonQrScanPresenter());
      return instance;
    }

    @Override
    public void inject(CommonQrCodeScanActivity instance) {
      injectCommonQrCodeScanActivity(instance);
    }

    public CommonQrCodeScanActivitySubcomponentImpl(CommonQrCodeScanActivity instance, int i) {
      this(instance);
    }
  }

  public final class CommonQrCodeScanActivitySubcomponentBuilder extends ComponentMainActivities_CommonQrCodeScanActivity.CommonQrCodeScanActivitySubcomponent.Builder {
    private CommonQrCodeScanActivity seedInstance;

    private CommonQrCodeScanActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(CommonQrCodeScanActivity instance) {
      // null check
      instance.getClass();
      this.seedInstance = instance;
    }

    @Override
    public ComponentMainActivities_CommonQrCodeScanActivity.CommonQrCodeScanActivitySubcomponent build() {
      c_2.z(CommonQrCodeScanActivity.class, seedInstance);
      return new CommonQrCodeScanActivitySubcomponentImpl(seedInstance, 0);
    }

    public CommonQrCodeScanActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Injects the device edit screen. Its presenter is built from a room data manager, not a family
   * data manager.
   */
  public final class HomeFamilyDeviceEditActivitySubcomponentImpl implements ComponentMainActivities_HomeFamilyDeviceEditActivity.HomeFamilyDeviceEditActivitySubcomponent {
    private HomeFamilyDeviceEditActivitySubcomponentImpl(HomeFamilyDeviceEditActivity instance) {}

    private HomePageDeviceEditPresenter getHomePageDeviceEditPresenter() {
      // The argument order here is room manager first, then endpoint manager.
      return new HomePageDeviceEditPresenter(new BLRoomDataManager(), DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    private HomeFamilyDeviceEditActivity injectHomeFamilyDeviceEditActivity(HomeFamilyDeviceEditActivity instance) {
      HomeFamilyDeviceEditActivity_MembersInjector.injectMHomePagePresenter(instance, getHomePageDeviceEditPresenter());
      return instance;
    }

    @Override
    public void inject(HomeFamilyDeviceEditActivity instance) {
      injectHomeFamilyDeviceEditActivity(instance);
    }

    public HomeFamilyDeviceEditActivitySubcomponentImpl(HomeFamilyDeviceEditActivity instance, int i) {
      this(instance);
    }
  }

  public final class HomeFamilyDeviceEditActivitySubcomponentBuilder extends ComponentMainActivities_HomeFamilyDeviceEditActivity.HomeFamilyDeviceEditActivitySubcomponent.Builder {
    private HomeFamilyDeviceEditActivity seedInstance;

    private HomeFamilyDeviceEditActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(HomeFamilyDeviceEditActivity instance) {
      // null check
      instance.getClass();
      this.seedInstance = instance;
    }

    @Override
    public ComponentMainActivities_HomeFamilyDeviceEditActivity.HomeFamilyDeviceEditActivitySubcomponent build() {
      c_2.z(HomeFamilyDeviceEditActivity.class, seedInstance);
      return new HomeFamilyDeviceEditActivitySubcomponentImpl(seedInstance, 0);
    }

    public HomeFamilyDeviceEditActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Injects HomepageActivity with three presenters and the endpoint data manager.
   */
  public final class HomepageActivitySubcomponentImpl implements ComponentMainActivities_HomepageActivity.HomepageActivitySubcomponent {
    private HomepageActivitySubcomponentImpl(HomepageActivity instance) {}

    private PrivacySettingPresenter getPrivacySettingPresenter() {
      // The argument order here is endpoint manager first, then family manager, which is the
      // reverse of the QR and download presenters.
      return new PrivacySettingPresenter(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this), new BLFamilyDataManager());
    }

    private HomepageActivity injectHomepageActivity(HomepageActivity instance) {
      // Unlike the other presenters, this one comes from a provider on the outer component rather
      // than being constructed here. Whether two homepage instances share it depends on that
      // provider.
      HomepageActivity_MembersInjector.injectMHomePagePresenter(instance, (HomePagePresenter) DaggerAppComponent.getHomePagePresenterProvider(DaggerAppComponent.this).get());
      // A fresh PrivateSpacePresenter per injection.
      HomepageActivity_MembersInjector.injectMPrivateSpacePresenter(instance, new PrivateSpacePresenter());
      HomepageActivity_MembersInjector.injectMPrivateSettingPresenter(instance, getPrivacySettingPresenter());
      // The endpoint manager is requested separately for this field and for the privacy presenter
      // above. The field and the presenter share an instance only if provideBLEndpointDataManager
      // returns one.
      HomepageActivity_MembersInjector.injectMEndpointDataManager(instance, DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(HomepageActivity instance) {
      injectHomepageActivity(instance);
    }

    public HomepageActivitySubcomponentImpl(HomepageActivity instance, int i) {
      this(instance);
    }
  }

  public final class HomepageActivitySubcomponentBuilder extends ComponentMainActivities_HomepageActivity.HomepageActivitySubcomponent.Builder {
    private HomepageActivity seedInstance;

    private HomepageActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(HomepageActivity instance) {
      // null check
      instance.getClass();
      this.seedInstance = instance;
    }

    @Override
    public ComponentMainActivities_HomepageActivity.HomepageActivitySubcomponent build() {
      c_2.z(HomepageActivity.class, seedInstance);
      return new HomepageActivitySubcomponentImpl(seedInstance, 0);
    }

    public HomepageActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Injects LoadingActivity with a presenter that wraps an account service.
   */
  public final class LoadingActivitySubcomponentImpl implements ComponentMainActivities_LoadingActivity.LoadingActivitySubcomponent {
    private LoadingActivitySubcomponentImpl(LoadingActivity instance) {}

    @Override
    public void inject(LoadingActivity instance) {
      injectLoadingActivity(instance);
    }

    public LoadingActivitySubcomponentImpl(LoadingActivity instance, int i) {
      this(instance);
    }

    private LoadingPresenter getLoadingPresenter() {
      // Each call creates a new BLAccountService for a new presenter.
      return new LoadingPresenter(new BLAccountService());
    }

    private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
      LoadingActivity_MembersInjector.injectMLoadingPresenter(instance, getLoadingPresenter());
      return instance;
    }
  }

  /**
   * Seeds a LoadingActivity for build. A null seed is rejected in seedInstance, and skipping
   * seedInstance leaves null for build.
   */
  public final class LoadingActivitySubcomponentBuilder extends ComponentMainActivities_LoadingActivity.LoadingActivitySubcomponent.Builder {
    private LoadingActivity seedInstance;

    private LoadingActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(LoadingActivity instance) {
      // null check
      instance.getClass();
      this.seedInstance = instance;
    }

    @Override
    public ComponentMainActivities_LoadingActivity.LoadingActivitySubcomponent build() {
      c_2.z(LoadingActivity.class, seedInstance);
      return new LoadingActivitySubcomponentImpl(seedInstance, 0);
    }

    public LoadingActivitySubcomponentBuilder(int i) {
      this();
    }
  }
}
