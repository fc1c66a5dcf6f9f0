package cn.com.broadlink.unify.inject;

import cn.com.broadlink.unify.app.device.activity.BaseH5ControlActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceAttrActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceAttrActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceFirmwareActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceFirmwareActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceGroupListSetActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceGroupListSetActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceGroupSetActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceGroupSetActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceH5Activity;
import cn.com.broadlink.unify.app.device.activity.DeviceH5Activity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceInfoActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceInfoActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceQrCodeShareActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceShareActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceShareActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.SubDeviceListActivity;
import cn.com.broadlink.unify.app.device.activity.SubDeviceListActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.common.BLEndpointNameFactory;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceApplianceSetActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceAttrActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceFirmwareActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceGroupListSetActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceH5Activity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceInfoActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceQrCodeShareActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceShareActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_SubDeviceListActivity;
import cn.com.broadlink.unify.app.device.presenter.DeviceAttrPresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceFirmwareUpdatePresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceGroupListSetPresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceH5Presenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceInfoModifyPresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceInfoPresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceSharePresenter;
import cn.com.broadlink.unify.app.device.presenter.SubDeviceListPresenter;
import cn.com.broadlink.unify.app.main.activity.DataDownloadActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_DataDownloadActivity;
import cn.com.broadlink.unify.app.multi_language.activity.AppResourceDownloadActivity;
import cn.com.broadlink.unify.app.multi_language.activity.AppResourceDownloadActivity_MembersInjector;
import cn.com.broadlink.unify.app.multi_language.inject.ComponentLanguageActivities_AppResourceDownloadActivity;
import cn.com.broadlink.unify.app.multi_language.presenter.AppResourceDownloadPresenter;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.internal.Preconditions;

import util.CrcUtils;

/**
 * Every builder and subcomponent below is a non-static inner class, so each needs an enclosing
 * DaggerAppComponent and reaches it as DaggerAppComponent.this when asking
 * provideBLEndpointDataManager for an endpoint manager. Nothing in this class caches anything:
 * each injection builds fresh presenters and fresh BLRoomDataManager objects.
 */
public final class DaggerAppComponent implements AppComponent {

  public final class DataDownloadActivitySubcomponentImpl
      implements ComponentMainActivities_DataDownloadActivity.DataDownloadActivitySubcomponent {
    /**
     * Holds no state; the activity argument is not stored.
     */
    private DataDownloadActivitySubcomponentImpl(DataDownloadActivity activity) {
    }
  }

  public final class AppResourceDownloadActivitySubcomponentBuilder
      extends ComponentLanguageActivities_AppResourceDownloadActivity.AppResourceDownloadActivitySubcomponent.Builder {
    private AppResourceDownloadActivity seedInstance;

    private AppResourceDownloadActivitySubcomponentBuilder() {
    }

    /**
     * The int parameter is ignored; this public overload is the only way outside this class to
     * reach the private no-argument constructor.
     */
    public AppResourceDownloadActivitySubcomponentBuilder(int i) {
      this();
    }

    @Override
    public ComponentLanguageActivities_AppResourceDownloadActivity.AppResourceDownloadActivitySubcomponent build() {
      // build() relies on seedInstance() having been called first. seedInstance rejects null, so a
      // builder that was never seeded still holds null when it reaches this check. The seed is
      // then passed to the subcomponent, whose constructor does not keep it.
      CrcUtils.checkSeedInstance(AppResourceDownloadActivity.class, seedInstance);
      // The 0 only selects the public two-argument constructor; its value is never read.
      return new AppResourceDownloadActivitySubcomponentImpl(seedInstance, 0);
    }

    @Override
    public void seedInstance(AppResourceDownloadActivity instance) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null activity fails
      // here rather than at build(). Calling this again replaces the earlier seed, and build() may
      // be called more than once, each time making a separate subcomponent.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  public final class AppResourceDownloadActivitySubcomponentImpl
      implements ComponentLanguageActivities_AppResourceDownloadActivity.AppResourceDownloadActivitySubcomponent {
    /**
     * The activity is not stored; injection acts only on the instance later passed to inject().
     */
    private AppResourceDownloadActivitySubcomponentImpl(AppResourceDownloadActivity activity) {
    }

    /**
     * The int is ignored and only routes to the private constructor.
     */
    public AppResourceDownloadActivitySubcomponentImpl(AppResourceDownloadActivity activity, int i) {
      this(activity);
    }

    private AppResourceDownloadActivity injectAppResourceDownloadActivity(
        AppResourceDownloadActivity instance) {
      // A new presenter is created for every inject() call, so injecting the same activity twice
      // replaces its presenter with a second, unrelated one.
      AppResourceDownloadActivity_MembersInjector.injectMAppResourceDownloadPresenter(instance, new AppResourceDownloadPresenter());
      return instance;
    }

    @Override
    public void inject(AppResourceDownloadActivity activity) {
      // The helper returns the same object it was given, so dropping the result loses nothing.
      injectAppResourceDownloadActivity(activity);
    }
  }

  public final class DeviceGroupSetActivitySubcomponentBuilder
      extends ComponentDeviceActivities_DeviceApplianceSetActivity.DeviceGroupSetActivitySubcomponent.Builder {
    private DeviceGroupSetActivity seedInstance;

    private DeviceGroupSetActivitySubcomponentBuilder() {
    }

    public DeviceGroupSetActivitySubcomponentBuilder(int i) {
      this();
    }

    @Override
    public ComponentDeviceActivities_DeviceApplianceSetActivity.DeviceGroupSetActivitySubcomponent build() {
      CrcUtils.checkSeedInstance(DeviceGroupSetActivity.class, seedInstance);
      return new DeviceGroupSetActivitySubcomponentImpl(seedInstance, 0);
    }

    @Override
    public void seedInstance(DeviceGroupSetActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  public final class DeviceGroupSetActivitySubcomponentImpl
      implements ComponentDeviceActivities_DeviceApplianceSetActivity.DeviceGroupSetActivitySubcomponent {
    private DeviceGroupSetActivitySubcomponentImpl(DeviceGroupSetActivity activity) {
    }

    public DeviceGroupSetActivitySubcomponentImpl(DeviceGroupSetActivity activity, int i) {
      this(activity);
    }

    /**
     * A new name factory on every call, bound to whatever endpoint manager the provider returns at
     * that moment.
     */
    private BLEndpointNameFactory getBLEndpointNameFactory() {
      return new BLEndpointNameFactory(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    private DeviceInfoModifyPresenter getDeviceInfoModifyPresenter() {
      // provideBLEndpointDataManager is called here for the presenter and again inside
      // getBLEndpointNameFactory, so the presenter and its name factory share one manager only if
      // that provider returns the same object on both calls.
      return new DeviceInfoModifyPresenter(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this), getBLEndpointNameFactory());
    }

    private DeviceGroupSetActivity injectDeviceGroupSetActivity(DeviceGroupSetActivity instance) {
      DeviceGroupSetActivity_MembersInjector.injectMDeviceInfoModifyPresenter(instance, getDeviceInfoModifyPresenter());
      return instance;
    }

    @Override
    public void inject(DeviceGroupSetActivity activity) {
      injectDeviceGroupSetActivity(activity);
    }
  }

  public final class DeviceAttrActivitySubcomponentBuilder
      extends ComponentDeviceActivities_DeviceAttrActivity.DeviceAttrActivitySubcomponent.Builder {
    private DeviceAttrActivity seedInstance;

    private DeviceAttrActivitySubcomponentBuilder() {
    }

    public DeviceAttrActivitySubcomponentBuilder(int i) {
      this();
    }

    @Override
    public ComponentDeviceActivities_DeviceAttrActivity.DeviceAttrActivitySubcomponent build() {
      CrcUtils.checkSeedInstance(DeviceAttrActivity.class, seedInstance);
      return new DeviceAttrActivitySubcomponentImpl(seedInstance, 0);
    }

    @Override
    public void seedInstance(DeviceAttrActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  public final class DeviceAttrActivitySubcomponentImpl
      implements ComponentDeviceActivities_DeviceAttrActivity.DeviceAttrActivitySubcomponent {
    private DeviceAttrActivitySubcomponentImpl(DeviceAttrActivity activity) {
    }

    public DeviceAttrActivitySubcomponentImpl(DeviceAttrActivity activity, int i) {
      this(activity);
    }

    private DeviceAttrPresenter getDeviceAttrPresenter() {
      // Each DeviceAttrPresenter receives its own new BLRoomDataManager, not shared with any other
      // activity or presenter built in this class.
      return new DeviceAttrPresenter(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this), new BLRoomDataManager());
    }

    private DeviceAttrActivity injectDeviceAttrActivity(DeviceAttrActivity instance) {
      DeviceAttrActivity_MembersInjector.injectMDeviceAttrPresenter(instance, getDeviceAttrPresenter());
      return instance;
    }

    @Override
    public void inject(DeviceAttrActivity activity) {
      injectDeviceAttrActivity(activity);
    }
  }

  public final class DeviceFirmwareActivitySubcomponentBuilder
      extends ComponentDeviceActivities_DeviceFirmwareActivity.DeviceFirmwareActivitySubcomponent.Builder {
    private DeviceFirmwareActivity seedInstance;

    private DeviceFirmwareActivitySubcomponentBuilder() {
    }

    public DeviceFirmwareActivitySubcomponentBuilder(int i) {
      this();
    }

    @Override
    public ComponentDeviceActivities_DeviceFirmwareActivity.DeviceFirmwareActivitySubcomponent build() {
      CrcUtils.checkSeedInstance(DeviceFirmwareActivity.class, seedInstance);
      return new DeviceFirmwareActivitySubcomponentImpl(seedInstance, 0);
    }

    @Override
    public void seedInstance(DeviceFirmwareActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  public final class DeviceFirmwareActivitySubcomponentImpl
      implements ComponentDeviceActivities_DeviceFirmwareActivity.DeviceFirmwareActivitySubcomponent {
    private DeviceFirmwareActivitySubcomponentImpl(DeviceFirmwareActivity activity) {
    }

    public DeviceFirmwareActivitySubcomponentImpl(DeviceFirmwareActivity activity, int i) {
      this(activity);
    }

    private DeviceFirmwareActivity injectDeviceFirmwareActivity(DeviceFirmwareActivity instance) {
      // The firmware presenter takes no dependencies and is created anew for each inject() call.
      DeviceFirmwareActivity_MembersInjector.injectMDeviceFirmwareUpdatePresenter(instance, new DeviceFirmwareUpdatePresenter());
      return instance;
    }

    @Override
    public void inject(DeviceFirmwareActivity activity) {
      injectDeviceFirmwareActivity(activity);
    }
  }

  public final class DeviceGroupListSetActivitySubcomponentBuilder
      extends ComponentDeviceActivities_DeviceGroupListSetActivity.DeviceGroupListSetActivitySubcomponent.Builder {
    private DeviceGroupListSetActivity seedInstance;

    private DeviceGroupListSetActivitySubcomponentBuilder() {
    }

    public DeviceGroupListSetActivitySubcomponentBuilder(int i) {
      this();
    }

    @Override
    public ComponentDeviceActivities_DeviceGroupListSetActivity.DeviceGroupListSetActivitySubcomponent build() {
      CrcUtils.checkSeedInstance(DeviceGroupListSetActivity.class, seedInstance);
      return new DeviceGroupListSetActivitySubcomponentImpl(seedInstance, 0);
    }

    @Override
    public void seedInstance(DeviceGroupListSetActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  public final class DeviceGroupListSetActivitySubcomponentImpl
      implements ComponentDeviceActivities_DeviceGroupListSetActivity.DeviceGroupListSetActivitySubcomponent {
    private DeviceGroupListSetActivitySubcomponentImpl(DeviceGroupListSetActivity activity) {
    }

    public DeviceGroupListSetActivitySubcomponentImpl(DeviceGroupListSetActivity activity, int i) {
      this(activity);
    }

    /**
     * Created per call with only the endpoint manager; the activity itself is never handed to the
     * presenter.
     */
    private DeviceGroupListSetPresenter getDeviceGroupListSetPresenter() {
      return new DeviceGroupListSetPresenter(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    private DeviceGroupListSetActivity injectDeviceGroupListSetActivity(
        DeviceGroupListSetActivity instance) {
      DeviceGroupListSetActivity_MembersInjector.injectMDeviceGroupListSetPresenter(instance, getDeviceGroupListSetPresenter());
      return instance;
    }

    @Override
    public void inject(DeviceGroupListSetActivity activity) {
      injectDeviceGroupListSetActivity(activity);
    }
  }

  public final class DeviceH5ActivitySubcomponentBuilder
      extends ComponentDeviceActivities_DeviceH5Activity.DeviceH5ActivitySubcomponent.Builder {
    private DeviceH5Activity seedInstance;

    private DeviceH5ActivitySubcomponentBuilder() {
    }

    public DeviceH5ActivitySubcomponentBuilder(int i) {
      this();
    }

    @Override
    public ComponentDeviceActivities_DeviceH5Activity.DeviceH5ActivitySubcomponent build() {
      CrcUtils.checkSeedInstance(DeviceH5Activity.class, seedInstance);
      return new DeviceH5ActivitySubcomponentImpl(seedInstance, 0);
    }

    @Override
    public void seedInstance(DeviceH5Activity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  public final class DeviceH5ActivitySubcomponentImpl
      implements ComponentDeviceActivities_DeviceH5Activity.DeviceH5ActivitySubcomponent {
    private DeviceH5ActivitySubcomponentImpl(DeviceH5Activity activity) {
    }

    public DeviceH5ActivitySubcomponentImpl(DeviceH5Activity activity, int i) {
      this(activity);
    }

    private DeviceH5Activity injectDeviceH5Activity(DeviceH5Activity instance) {
      // Fields declared on BaseH5ControlActivity are injected first, then those of
      // DeviceH5Activity; both injectors write to the same object.
      BaseH5ControlActivity_MembersInjector.injectMEndpointDataManager(instance, DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
      // DeviceH5Presenter is built with no arguments, so it receives no endpoint manager from
      // here; only the activity's base-class field gets one.
      DeviceH5Activity_MembersInjector.injectMDeviceH5Presenter(instance, new DeviceH5Presenter());
      return instance;
    }

    @Override
    public void inject(DeviceH5Activity activity) {
      injectDeviceH5Activity(activity);
    }
  }

  public final class DeviceInfoActivitySubcomponentBuilder
      extends ComponentDeviceActivities_DeviceInfoActivity.DeviceInfoActivitySubcomponent.Builder {
    private DeviceInfoActivity seedInstance;

    private DeviceInfoActivitySubcomponentBuilder() {
    }

    public DeviceInfoActivitySubcomponentBuilder(int i) {
      this();
    }

    @Override
    public ComponentDeviceActivities_DeviceInfoActivity.DeviceInfoActivitySubcomponent build() {
      CrcUtils.checkSeedInstance(DeviceInfoActivity.class, seedInstance);
      return new DeviceInfoActivitySubcomponentImpl(seedInstance, 0);
    }

    @Override
    public void seedInstance(DeviceInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  public final class DeviceInfoActivitySubcomponentImpl
      implements ComponentDeviceActivities_DeviceInfoActivity.DeviceInfoActivitySubcomponent {
    private DeviceInfoActivitySubcomponentImpl(DeviceInfoActivity activity) {
    }

    public DeviceInfoActivitySubcomponentImpl(DeviceInfoActivity activity, int i) {
      this(activity);
    }

    private DeviceInfoPresenter getDeviceInfoPresenter() {
      return new DeviceInfoPresenter(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this), new BLRoomDataManager());
    }

    private DeviceInfoActivity injectDeviceInfoActivity(DeviceInfoActivity instance) {
      // The activity field and the presenter each get their own provideBLEndpointDataManager call;
      // they hold the same manager only if that provider hands back the same instance.
      DeviceInfoActivity_MembersInjector.injectMDataManager(instance, DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
      DeviceInfoActivity_MembersInjector.injectMDeviceInfoPresenter(instance, getDeviceInfoPresenter());
      return instance;
    }

    @Override
    public void inject(DeviceInfoActivity activity) {
      injectDeviceInfoActivity(activity);
    }
  }

  public final class SubDeviceListActivitySubcomponentBuilder
      extends ComponentDeviceActivities_SubDeviceListActivity.SubDeviceListActivitySubcomponent.Builder {
    private SubDeviceListActivity seedInstance;

    private SubDeviceListActivitySubcomponentBuilder() {
    }

    public SubDeviceListActivitySubcomponentBuilder(int i) {
      this();
    }

    @Override
    public ComponentDeviceActivities_SubDeviceListActivity.SubDeviceListActivitySubcomponent build() {
      CrcUtils.checkSeedInstance(SubDeviceListActivity.class, seedInstance);
      return new SubDeviceListActivitySubcomponentImpl(seedInstance, 0);
    }

    @Override
    public void seedInstance(SubDeviceListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  public final class SubDeviceListActivitySubcomponentImpl
      implements ComponentDeviceActivities_SubDeviceListActivity.SubDeviceListActivitySubcomponent {
    private SubDeviceListActivitySubcomponentImpl(SubDeviceListActivity activity) {
    }

    public SubDeviceListActivitySubcomponentImpl(SubDeviceListActivity activity, int i) {
      this(activity);
    }

    private SubDeviceListPresenter getSubDeviceListPresenter() {
      return new SubDeviceListPresenter(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    private SubDeviceListActivity injectSubDeviceListActivity(SubDeviceListActivity instance) {
      // The activity gets a new BLRoomDataManager, while its presenter gets only the endpoint
      // manager, so room data and endpoint data come through separate objects.
      SubDeviceListActivity_MembersInjector.injectMRoomDataManger(instance, new BLRoomDataManager());
      SubDeviceListActivity_MembersInjector.injectMSubDeviceListPresenter(instance, getSubDeviceListPresenter());
      return instance;
    }

    @Override
    public void inject(SubDeviceListActivity activity) {
      injectSubDeviceListActivity(activity);
    }
  }

  public final class DeviceShareActivitySubcomponentBuilder
      extends ComponentDeviceActivities_DeviceShareActivity.DeviceShareActivitySubcomponent.Builder {
    private DeviceShareActivity seedInstance;

    private DeviceShareActivitySubcomponentBuilder() {
    }

    public DeviceShareActivitySubcomponentBuilder(int i) {
      this();
    }

    @Override
    public ComponentDeviceActivities_DeviceShareActivity.DeviceShareActivitySubcomponent build() {
      CrcUtils.checkSeedInstance(DeviceShareActivity.class, seedInstance);
      return new DeviceShareActivitySubcomponentImpl(seedInstance, 0);
    }

    @Override
    public void seedInstance(DeviceShareActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  public final class DeviceShareActivitySubcomponentImpl
      implements ComponentDeviceActivities_DeviceShareActivity.DeviceShareActivitySubcomponent {
    private DeviceShareActivitySubcomponentImpl(DeviceShareActivity activity) {
    }

    public DeviceShareActivitySubcomponentImpl(DeviceShareActivity activity, int i) {
      this(activity);
    }

    private DeviceSharePresenter getDeviceSharePresenter() {
      return new DeviceSharePresenter(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    private DeviceShareActivity injectDeviceShareActivity(DeviceShareActivity instance) {
      DeviceShareActivity_MembersInjector.injectMDeviceSharePresenter(instance, getDeviceSharePresenter());
      return instance;
    }

    @Override
    public void inject(DeviceShareActivity activity) {
      injectDeviceShareActivity(activity);
    }
  }

  /**
   * Same contract as the other builders: seed once with a non-null activity, then build; the int
   * constructor argument is ignored.
   */
  public final class DeviceQrCodeShareActivitySubcomponentBuilder
      extends ComponentDeviceActivities_DeviceQrCodeShareActivity.DeviceQrCodeShareActivitySubcomponent.Builder {
    private DeviceQrCodeShareActivity seedInstance;

    private DeviceQrCodeShareActivitySubcomponentBuilder() {
    }

    public DeviceQrCodeShareActivitySubcomponentBuilder(int i) {
      this();
    }

    @Override
    public ComponentDeviceActivities_DeviceQrCodeShareActivity.DeviceQrCodeShareActivitySubcomponent build() {
      CrcUtils.checkSeedInstance(DeviceQrCodeShareActivity.class, seedInstance);
      return new DeviceQrCodeShareActivitySubcomponentImpl(seedInstance, 0);
    }

    @Override
    public void seedInstance(DeviceQrCodeShareActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
