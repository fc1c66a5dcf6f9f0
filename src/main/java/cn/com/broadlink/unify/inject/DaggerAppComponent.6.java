package cn.com.broadlink.unify.inject;
import cn.com.broadlink.unify.app.device_group.activity.DeviceGroupAttrActivity;
import cn.com.broadlink.unify.app.device_group.activity.DeviceGroupAttrActivity_MembersInjector;
import cn.com.broadlink.unify.app.device_group.activity.GroupDeviceListSelectActivity;
import cn.com.broadlink.unify.app.device_group.activity.GroupDeviceListSelectActivity_MembersInjector;
import cn.com.broadlink.unify.app.device_group.activity.GroupTypeActivity;
import cn.com.broadlink.unify.app.device_group.activity.GroupTypeActivity_MembersInjector;
import cn.com.broadlink.unify.app.device_group.inject.ComponentDeviceGroupActivities_DeviceGroupAttrActivity;
import cn.com.broadlink.unify.app.device_group.inject.ComponentDeviceGroupActivities_GroupDeviceListSelectActivity;
import cn.com.broadlink.unify.app.device_group.inject.ComponentDeviceGroupActivities_GroupTypeActivity;
import cn.com.broadlink.unify.app.device_group.presenter.DeviceGroupAttrPresenter;
import cn.com.broadlink.unify.app.device_group.presenter.DeviceGroupAttrPresenter_Factory;
import cn.com.broadlink.unify.app.device_group.presenter.GroupDeviceListSelectPresenter;
import cn.com.broadlink.unify.app.device_group.presenter.GroupTypePresenter;
import cn.com.broadlink.unify.app.family.activity.FamilySetActivity;
import cn.com.broadlink.unify.app.family.activity.RoomAddActivity;
import cn.com.broadlink.unify.app.family.activity.RoomAddActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.RoomInfoActivity;
import cn.com.broadlink.unify.app.family.activity.RoomInfoActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.RoomManagementActivity;
import cn.com.broadlink.unify.app.family.activity.RoomManagementActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.RoomNameModifyActivity;
import cn.com.broadlink.unify.app.family.activity.RoomNameModifyActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.RoomOrderActivity;
import cn.com.broadlink.unify.app.family.activity.RoomOrderActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilySetActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_RoomAddActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_RoomInfoActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_RoomManagementActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_RoomNameModifyActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_RoomOrderActivity;
import cn.com.broadlink.unify.app.family.presenter.RoomAddPresenter;
import cn.com.broadlink.unify.app.family.presenter.RoomInfoPresenter;
import cn.com.broadlink.unify.app.family.presenter.RoomOrderEditPresenter;
import cn.com.broadlink.unify.app.push.inject.ComponentPushActivities_NotificationCenterActivity;
import cn.com.broadlink.unify.app.push.inject.ComponentPushActivities_NotificationDeviceDetailActivity;
import cn.com.broadlink.unify.app.push.presenter.NotificationCenterPresenter;
import cn.com.broadlink.unify.app.push.view.activity.NotificationCenterActivity;
import cn.com.broadlink.unify.app.push.view.activity.NotificationCenterActivity_MembersInjector;
import cn.com.broadlink.unify.app.push.view.activity.NotificationDeviceDetailActivity;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.internal.Preconditions;
import util.CrcUtils;

// Subcomponent implementations and builders that create activities' presenters and inject them
// together with the data managers.
public final class DaggerAppComponent implements AppComponent {

  /**
   * Builder for the notification device detail subcomponent: seed the activity, then build. The
   * build() checks apply to every builder below.
   */
  public final class NotificationDeviceDetailActivitySubcomponentBuilder
      extends ComponentPushActivities_NotificationDeviceDetailActivity.NotificationDeviceDetailActivitySubcomponent.Builder {
    private NotificationDeviceDetailActivity seedInstance;

    private NotificationDeviceDetailActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(NotificationDeviceDetailActivity instance) {
      // Preconditions.checkNotNull throws NullPointerException on a null argument, so a null
      // activity is rejected before assignment and any earlier seed stays in place.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ComponentPushActivities_NotificationDeviceDetailActivity.NotificationDeviceDetailActivitySubcomponent build() {
      // seedInstance is still null here if the setter was never called, because checkNotNull only
      // guards the setter. The check receives the class and that seed as they are, and the
      // subcomponent is created only after the check returns.
      CrcUtils.checkRequirement(NotificationDeviceDetailActivity.class, seedInstance);
      // The 0 only selects the public overload; the constructor reads neither it nor the activity.
      return new NotificationDeviceDetailActivitySubcomponentImpl(seedInstance, 0);
    }

    /**
     * Public route to the private no-arg constructor; the value of i has no effect.
     */
    public NotificationDeviceDetailActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent that gives NotificationCenterActivity a fresh presenter on every inject() call.
   */
  public final class NotificationCenterActivitySubcomponentImpl
      implements ComponentPushActivities_NotificationCenterActivity.NotificationCenterActivitySubcomponent {
    /**
     * The activity is not stored. Injection acts only on the instance passed to inject(), which
     * may differ from the one seeded in the builder.
     */
    private NotificationCenterActivitySubcomponentImpl(NotificationCenterActivity activity) {}

    @Override
    public void inject(NotificationCenterActivity activity) {
      injectNotificationCenterActivity(activity);
    }

    /**
     * Only this overload is reachable from the builders; i is not read.
     */
    public NotificationCenterActivitySubcomponentImpl(NotificationCenterActivity activity, int i) {
      this(activity);
    }

    /**
     * Returns the same instance it was given; inject() discards the result.
     */
    private NotificationCenterActivity injectNotificationCenterActivity(NotificationCenterActivity instance) {
      // A new presenter on each call, so injecting the same activity twice replaces its presenter.
      NotificationCenterActivity_MembersInjector.injectPresenter(instance, new NotificationCenterPresenter());
      return instance;
    }
  }

  /**
   * Same seeding rules as the other builders: a null seed is refused by the setter, and build()
   * creates one new subcomponent per call.
   */
  public final class NotificationCenterActivitySubcomponentBuilder
      extends ComponentPushActivities_NotificationCenterActivity.NotificationCenterActivitySubcomponent.Builder {
    private NotificationCenterActivity seedInstance;

    private NotificationCenterActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(NotificationCenterActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ComponentPushActivities_NotificationCenterActivity.NotificationCenterActivitySubcomponent build() {
      // Same check as in every builder, run before construction with whatever seed is held.
      CrcUtils.checkRequirement(NotificationCenterActivity.class, seedInstance);
      return new NotificationCenterActivitySubcomponentImpl(seedInstance, 0);
    }

    public NotificationCenterActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent whose presenter depends on a new room manager and on the outer component's
   * endpoint manager.
   */
  public final class DeviceGroupAttrActivitySubcomponentImpl
      implements ComponentDeviceGroupActivities_DeviceGroupAttrActivity.DeviceGroupAttrActivitySubcomponent {
    private DeviceGroupAttrActivitySubcomponentImpl(DeviceGroupAttrActivity activity) {}

    @Override
    public void inject(DeviceGroupAttrActivity activity) {
      injectDeviceGroupAttrActivity(activity);
    }

    public DeviceGroupAttrActivitySubcomponentImpl(DeviceGroupAttrActivity activity, int i) {
      this(activity);
    }

    private DeviceGroupAttrPresenter getDeviceGroupAttrPresenter() {
      // This constructor takes the room manager first and the endpoint manager second.
      // RoomInfoPresenter and GroupDeviceListSelectPresenter take them the other way round, so
      // keep each constructor's own order when copying a call between subcomponents.
      return DeviceGroupAttrPresenter_Factory.newDeviceGroupAttrPresenter(new BLRoomDataManager(), DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    private DeviceGroupAttrActivity injectDeviceGroupAttrActivity(DeviceGroupAttrActivity instance) {
      DeviceGroupAttrActivity_MembersInjector.injectMDevGroupAttrPresenter(instance, getDeviceGroupAttrPresenter());
      return instance;
    }
  }

  /**
   * Builder for DeviceGroupAttrActivity; each build() call yields a new subcomponent, and that
   * subcomponent constructs new presenters and managers when inject() runs.
   */
  public final class DeviceGroupAttrActivitySubcomponentBuilder
      extends ComponentDeviceGroupActivities_DeviceGroupAttrActivity.DeviceGroupAttrActivitySubcomponent.Builder {
    private DeviceGroupAttrActivity seedInstance;

    private DeviceGroupAttrActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(DeviceGroupAttrActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ComponentDeviceGroupActivities_DeviceGroupAttrActivity.DeviceGroupAttrActivitySubcomponent build() {
      CrcUtils.checkRequirement(DeviceGroupAttrActivity.class, seedInstance);
      return new DeviceGroupAttrActivitySubcomponentImpl(seedInstance, 0);
    }

    public DeviceGroupAttrActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent whose presenter takes no dependencies.
   */
  public final class GroupTypeActivitySubcomponentImpl
      implements ComponentDeviceGroupActivities_GroupTypeActivity.GroupTypeActivitySubcomponent {
    private GroupTypeActivitySubcomponentImpl(GroupTypeActivity activity) {}

    @Override
    public void inject(GroupTypeActivity activity) {
      injectGroupTypeActivity(activity);
    }

    public GroupTypeActivitySubcomponentImpl(GroupTypeActivity activity, int i) {
      this(activity);
    }

    private GroupTypeActivity injectGroupTypeActivity(GroupTypeActivity instance) {
      GroupTypeActivity_MembersInjector.injectMGroupTypePresenter(instance, new GroupTypePresenter());
      return instance;
    }
  }

  public final class GroupTypeActivitySubcomponentBuilder
      extends ComponentDeviceGroupActivities_GroupTypeActivity.GroupTypeActivitySubcomponent.Builder {
    private GroupTypeActivity seedInstance;

    private GroupTypeActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(GroupTypeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ComponentDeviceGroupActivities_GroupTypeActivity.GroupTypeActivitySubcomponent build() {
      CrcUtils.checkRequirement(GroupTypeActivity.class, seedInstance);
      return new GroupTypeActivitySubcomponentImpl(seedInstance, 0);
    }

    public GroupTypeActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent that injects two data managers and a presenter, each obtained separately.
   */
  public final class GroupDeviceListSelectActivitySubcomponentImpl
      implements ComponentDeviceGroupActivities_GroupDeviceListSelectActivity.GroupDeviceListSelectActivitySubcomponent {
    private GroupDeviceListSelectActivitySubcomponentImpl(GroupDeviceListSelectActivity activity) {}

    @Override
    public void inject(GroupDeviceListSelectActivity activity) {
      injectGroupDeviceListSelectActivity(activity);
    }

    public GroupDeviceListSelectActivitySubcomponentImpl(GroupDeviceListSelectActivity activity, int i) {
      this(activity);
    }

    private GroupDeviceListSelectPresenter getGroupDeviceListSelectPresenter() {
      // Endpoint manager first, room manager second, the reverse of DeviceGroupAttrPresenter and
      // RoomOrderEditPresenter.
      return new GroupDeviceListSelectPresenter(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this), new BLRoomDataManager());
    }

    private GroupDeviceListSelectActivity injectGroupDeviceListSelectActivity(GroupDeviceListSelectActivity instance) {
      // Every new BLRoomDataManager() is a separate object, so this field and the room manager
      // handed to the presenter below are different instances. State held in one is not seen
      // through the other.
      GroupDeviceListSelectActivity_MembersInjector.injectMBLRoomMangaer(instance, new BLRoomDataManager());
      GroupDeviceListSelectActivity_MembersInjector.injectMEndpointDataManager(instance, DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
      // The presenter is injected last, but it does not reuse the two fields set above. Its getter
      // builds its own room manager and makes a fresh provideBLEndpointDataManager call.
      GroupDeviceListSelectActivity_MembersInjector.injectMGroupDevListSelectPresnter(instance, getGroupDeviceListSelectPresenter());
      return instance;
    }
  }

  /**
   * Builder for GroupDeviceListSelectActivity; the seed only passes through build() and is not
   * used for injection.
   */
  public final class GroupDeviceListSelectActivitySubcomponentBuilder
      extends ComponentDeviceGroupActivities_GroupDeviceListSelectActivity.GroupDeviceListSelectActivitySubcomponent.Builder {
    private GroupDeviceListSelectActivity seedInstance;

    private GroupDeviceListSelectActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(GroupDeviceListSelectActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ComponentDeviceGroupActivities_GroupDeviceListSelectActivity.GroupDeviceListSelectActivitySubcomponent build() {
      CrcUtils.checkRequirement(GroupDeviceListSelectActivity.class, seedInstance);
      return new GroupDeviceListSelectActivitySubcomponentImpl(seedInstance, 0);
    }

    public GroupDeviceListSelectActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent that supplies RoomNameModifyActivity with a RoomInfoPresenter.
   */
  public final class RoomNameModifyActivitySubcomponentImpl
      implements ComponentFamilyActivities_RoomNameModifyActivity.RoomNameModifyActivitySubcomponent {
    private RoomNameModifyActivitySubcomponentImpl(RoomNameModifyActivity activity) {}

    @Override
    public void inject(RoomNameModifyActivity activity) {
      injectRoomNameModifyActivity(activity);
    }

    public RoomNameModifyActivitySubcomponentImpl(RoomNameModifyActivity activity, int i) {
      this(activity);
    }

    private RoomInfoPresenter getRoomInfoPresenter() {
      // RoomNameModifyActivity gets a RoomInfoPresenter built exactly as in
      // RoomInfoActivitySubcomponentImpl. A change to how one is built should be mirrored in the
      // other.
      return new RoomInfoPresenter(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this), new BLRoomDataManager());
    }

    private RoomNameModifyActivity injectRoomNameModifyActivity(RoomNameModifyActivity instance) {
      RoomNameModifyActivity_MembersInjector.injectMRoomInfoPresenter(instance, getRoomInfoPresenter());
      return instance;
    }
  }

  public final class RoomNameModifyActivitySubcomponentBuilder
      extends ComponentFamilyActivities_RoomNameModifyActivity.RoomNameModifyActivitySubcomponent.Builder {
    private RoomNameModifyActivity seedInstance;

    private RoomNameModifyActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(RoomNameModifyActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ComponentFamilyActivities_RoomNameModifyActivity.RoomNameModifyActivitySubcomponent build() {
      CrcUtils.checkRequirement(RoomNameModifyActivity.class, seedInstance);
      return new RoomNameModifyActivitySubcomponentImpl(seedInstance, 0);
    }

    public RoomNameModifyActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent for RoomOrderActivity, built around RoomOrderEditPresenter.
   */
  public final class RoomOrderActivitySubcomponentImpl
      implements ComponentFamilyActivities_RoomOrderActivity.RoomOrderActivitySubcomponent {
    private RoomOrderActivitySubcomponentImpl(RoomOrderActivity activity) {}

    @Override
    public void inject(RoomOrderActivity activity) {
      injectRoomOrderActivity(activity);
    }

    public RoomOrderActivitySubcomponentImpl(RoomOrderActivity activity, int i) {
      this(activity);
    }

    private RoomOrderEditPresenter getRoomOrderEditPresenter() {
      // Room manager first, endpoint manager second, the same order as DeviceGroupAttrPresenter.
      return new RoomOrderEditPresenter(new BLRoomDataManager(), DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    private RoomOrderActivity injectRoomOrderActivity(RoomOrderActivity instance) {
      RoomOrderActivity_MembersInjector.injectMRoomOrderEditPresenter(instance, getRoomOrderEditPresenter());
      return instance;
    }
  }

  public final class RoomOrderActivitySubcomponentBuilder
      extends ComponentFamilyActivities_RoomOrderActivity.RoomOrderActivitySubcomponent.Builder {
    private RoomOrderActivity seedInstance;

    private RoomOrderActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(RoomOrderActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ComponentFamilyActivities_RoomOrderActivity.RoomOrderActivitySubcomponent build() {
      CrcUtils.checkRequirement(RoomOrderActivity.class, seedInstance);
      return new RoomOrderActivitySubcomponentImpl(seedInstance, 0);
    }

    public RoomOrderActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent that injects data managers only, with no presenter.
   */
  public final class RoomManagementActivitySubcomponentImpl
      implements ComponentFamilyActivities_RoomManagementActivity.RoomManagementActivitySubcomponent {
    private RoomManagementActivitySubcomponentImpl(RoomManagementActivity activity) {}

    @Override
    public void inject(RoomManagementActivity activity) {
      injectRoomManagementActivity(activity);
    }

    public RoomManagementActivitySubcomponentImpl(RoomManagementActivity activity, int i) {
      this(activity);
    }

    private RoomManagementActivity injectRoomManagementActivity(RoomManagementActivity instance) {
      // This activity receives the two data managers directly and gets no presenter.
      RoomManagementActivity_MembersInjector.injectMRoomDataManager(instance, new BLRoomDataManager());
      RoomManagementActivity_MembersInjector.injectMBLEndpointDataManager(instance, DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class RoomManagementActivitySubcomponentBuilder
      extends ComponentFamilyActivities_RoomManagementActivity.RoomManagementActivitySubcomponent.Builder {
    private RoomManagementActivity seedInstance;

    private RoomManagementActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(RoomManagementActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ComponentFamilyActivities_RoomManagementActivity.RoomManagementActivitySubcomponent build() {
      CrcUtils.checkRequirement(RoomManagementActivity.class, seedInstance);
      return new RoomManagementActivitySubcomponentImpl(seedInstance, 0);
    }

    public RoomManagementActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent for RoomInfoActivity; its presenter is built the same way as for
   * RoomNameModifyActivity.
   */
  public final class RoomInfoActivitySubcomponentImpl
      implements ComponentFamilyActivities_RoomInfoActivity.RoomInfoActivitySubcomponent {
    private RoomInfoActivitySubcomponentImpl(RoomInfoActivity activity) {}

    @Override
    public void inject(RoomInfoActivity activity) {
      injectRoomInfoActivity(activity);
    }

    public RoomInfoActivitySubcomponentImpl(RoomInfoActivity activity, int i) {
      this(activity);
    }

    private RoomInfoPresenter getRoomInfoPresenter() {
      return new RoomInfoPresenter(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this), new BLRoomDataManager());
    }

    private RoomInfoActivity injectRoomInfoActivity(RoomInfoActivity instance) {
      RoomInfoActivity_MembersInjector.injectMRoomInfoPresenter(instance, getRoomInfoPresenter());
      return instance;
    }
  }

  /**
   * Builder for RoomInfoActivity; calling build() more than once creates separate subcomponents
   * from the same seed.
   */
  public final class RoomInfoActivitySubcomponentBuilder
      extends ComponentFamilyActivities_RoomInfoActivity.RoomInfoActivitySubcomponent.Builder {
    private RoomInfoActivity seedInstance;

    private RoomInfoActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(RoomInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ComponentFamilyActivities_RoomInfoActivity.RoomInfoActivitySubcomponent build() {
      CrcUtils.checkRequirement(RoomInfoActivity.class, seedInstance);
      return new RoomInfoActivitySubcomponentImpl(seedInstance, 0);
    }

    public RoomInfoActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent that injects a presenter and a separate room manager into RoomAddActivity.
   */
  public final class RoomAddActivitySubcomponentImpl
      implements ComponentFamilyActivities_RoomAddActivity.RoomAddActivitySubcomponent {
    private RoomAddActivitySubcomponentImpl(RoomAddActivity activity) {}

    @Override
    public void inject(RoomAddActivity activity) {
      injectRoomAddActivity(activity);
    }

    public RoomAddActivitySubcomponentImpl(RoomAddActivity activity, int i) {
      this(activity);
    }

    private RoomAddPresenter getRoomAddPresenter() {
      // The only presenter here that needs no endpoint manager.
      return new RoomAddPresenter(new BLRoomDataManager());
    }

    private RoomAddActivity injectRoomAddActivity(RoomAddActivity instance) {
      RoomAddActivity_MembersInjector.injectMRoomAddPresenter(instance, getRoomAddPresenter());
      // The activity's room manager is a different instance from the one inside the presenter
      // injected just above.
      RoomAddActivity_MembersInjector.injectMRoomDataManager(instance, new BLRoomDataManager());
      return instance;
    }
  }

  public final class RoomAddActivitySubcomponentBuilder
      extends ComponentFamilyActivities_RoomAddActivity.RoomAddActivitySubcomponent.Builder {
    private RoomAddActivity seedInstance;

    private RoomAddActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(RoomAddActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ComponentFamilyActivities_RoomAddActivity.RoomAddActivitySubcomponent build() {
      CrcUtils.checkRequirement(RoomAddActivity.class, seedInstance);
      return new RoomAddActivitySubcomponentImpl(seedInstance, 0);
    }

    public RoomAddActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent for FamilySetActivity; like the others, it keeps no reference to the activity it
   * was seeded with.
   */
  public final class FamilySetActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilySetActivity.FamilySetActivitySubcomponent {
    private FamilySetActivitySubcomponentImpl(FamilySetActivity activity) {}
  }
}
