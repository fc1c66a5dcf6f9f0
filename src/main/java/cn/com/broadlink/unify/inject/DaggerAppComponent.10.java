package cn.com.broadlink.unify.inject;
import cn.com.broadlink.unify.app.device.common.BLEndpointNameFactory;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_ApConfigInputConnectSSIDActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_DeviceAddDataUsageDescriptionActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceChooseHomeActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceChooseRoomActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceSetNameActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_SmartConfigDeviceListActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_SubDeviceHintActivity;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceChooseNamePresenter;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceSetNamePresenter;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceSetNamePresenter_Factory;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceSetNamePresenter_MembersInjector;
import cn.com.broadlink.unify.app.product.presenter.SmartConfigDeviceListPresenter;
import cn.com.broadlink.unify.app.product.view.activity.ApConfigInputConnectSSIDActivity;
import cn.com.broadlink.unify.app.product.view.activity.DeviceAddDataUsageDescriptionActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseHomeActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseHomeActivity_MembersInjector;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseRoomActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseRoomActivity_MembersInjector;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceSetNameActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceSetNameActivity_MembersInjector;
import cn.com.broadlink.unify.app.product.view.activity.SmartConfigDeviceListActivity;
import cn.com.broadlink.unify.app.product.view.activity.SmartConfigDeviceListActivity_MembersInjector;
import cn.com.broadlink.unify.app.product.view.activity.SubDeviceHintActivity;
import cn.com.broadlink.unify.app.product.view.activity.SubDeviceHintActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene2.activity.SceneActionTimeActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneDaySelectActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneHeatDetailActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneHeatDetailActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Activities_SceneActionTimeActivity;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Activities_SceneDaySelectActivity;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Activities_SceneDetailActivity;
import cn.com.broadlink.unify.app.scene2.presenter.SceneDetailPresenter;
import cn.com.broadlink.unify.common.DeviceTimezoneSyncHelper;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene2.BLSceneDataManager2;

import util.CrcUtils;

/**
 * Component that builds one subcomponent per activity screen. Every inject call below constructs
 * its collaborators anew, so data managers and presenters are never shared between two injected
 * activities, or between two injections of the same activity.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Builder for the scene heat detail subcomponent. seedInstance has to be called before build.
     * If it never was, the field is still null when build runs.
     */
    public final class SceneHeatDetailActivitySubcomponentBuilder
            extends ComponentScene2Activities_SceneDetailActivity.SceneHeatDetailActivitySubcomponent.Builder {
        private SceneHeatDetailActivity seedInstance;

        private SceneHeatDetailActivitySubcomponentBuilder() {}

        @Override
        public void seedInstance(SceneHeatDetailActivity instance) {
            // Null check: throws if no instance is given
            instance.getClass();
            this.seedInstance = instance;
        }

        /**
         * The stored activity is handed to CrcUtils.checkBuilderRequirement before the
         * subcomponent is created. The activity is not kept by the resulting subcomponent.
         */
        @Override
        public ComponentScene2Activities_SceneDetailActivity.SceneHeatDetailActivitySubcomponent build() {
            CrcUtils.checkBuilderRequirement(SceneHeatDetailActivity.class, seedInstance);
            return new SceneHeatDetailActivitySubcomponentImpl(seedInstance, 0);
        }

        // Accessor constructor used from outside the builder
        public SceneHeatDetailActivitySubcomponentBuilder(int unused) {
            this();
        }
    }

    public final class SceneHeatDetailActivitySubcomponentImpl
            implements ComponentScene2Activities_SceneDetailActivity.SceneHeatDetailActivitySubcomponent {
        /**
         * The activity argument is ignored, so the subcomponent holds no reference to it. The
         * activity to fill is passed again to inject.
         */
        private SceneHeatDetailActivitySubcomponentImpl(SceneHeatDetailActivity instance) {}

        /**
         * Creates a new presenter, with its own BLSceneDataManager2, on every call.
         */
        private SceneDetailPresenter getSceneDetailPresenter() {
            return new SceneDetailPresenter(new BLSceneDataManager2(),
                    DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
        }

        @Override
        public void inject(SceneHeatDetailActivity activity) {
            injectSceneHeatDetailActivity(activity);
        }

        // Accessor constructor used by the builder
        public SceneHeatDetailActivitySubcomponentImpl(SceneHeatDetailActivity instance, int unused) {
            this(instance);
        }

        /**
         * Sets mPresenter on the activity. The returned instance is the same object that was
         * passed in, and inject discards it.
         */
        private SceneHeatDetailActivity injectSceneHeatDetailActivity(SceneHeatDetailActivity instance) {
            SceneHeatDetailActivity_MembersInjector.injectMPresenter(instance, getSceneDetailPresenter());
            return instance;
        }
    }

    public final class SceneDaySelectActivitySubcomponentBuilder
            extends ComponentScene2Activities_SceneDaySelectActivity.SceneDaySelectActivitySubcomponent.Builder {
        private SceneDaySelectActivity seedInstance;

        private SceneDaySelectActivitySubcomponentBuilder() {}

        @Override
        public void seedInstance(SceneDaySelectActivity instance) {
            // Null check: throws if no instance is given
            instance.getClass();
            this.seedInstance = instance;
        }

        @Override
        public ComponentScene2Activities_SceneDaySelectActivity.SceneDaySelectActivitySubcomponent build() {
            CrcUtils.checkBuilderRequirement(SceneDaySelectActivity.class, seedInstance);
            return new SceneDaySelectActivitySubcomponentImpl(seedInstance, 0);
        }

        // Accessor constructor used from outside the builder
        public SceneDaySelectActivitySubcomponentBuilder(int unused) {
            this();
        }
    }

    /**
     * Subcomponent for the scene day select screen. It exists so the activity can be injected in
     * the same way as the others, even though it has no members to fill.
     */
    public final class SceneDaySelectActivitySubcomponentImpl
            implements ComponentScene2Activities_SceneDaySelectActivity.SceneDaySelectActivitySubcomponent {
        private SceneDaySelectActivitySubcomponentImpl(SceneDaySelectActivity instance) {}

        // Accessor constructor used by the builder
        public SceneDaySelectActivitySubcomponentImpl(SceneDaySelectActivity instance, int unused) {
            this(instance);
        }

        /**
         * This activity has nothing injected, so the call leaves it unchanged.
         */
        @Override
        public void inject(SceneDaySelectActivity activity) {}
    }

    public final class SceneActionTimeActivitySubcomponentBuilder
            extends ComponentScene2Activities_SceneActionTimeActivity.SceneActionTimeActivitySubcomponent.Builder {
        private SceneActionTimeActivity seedInstance;

        private SceneActionTimeActivitySubcomponentBuilder() {}

        @Override
        public void seedInstance(SceneActionTimeActivity instance) {
            // Null check: throws if no instance is given
            instance.getClass();
            this.seedInstance = instance;
        }

        @Override
        public ComponentScene2Activities_SceneActionTimeActivity.SceneActionTimeActivitySubcomponent build() {
            CrcUtils.checkBuilderRequirement(SceneActionTimeActivity.class, seedInstance);
            return new SceneActionTimeActivitySubcomponentImpl(seedInstance, 0);
        }

        // Accessor constructor used from outside the builder
        public SceneActionTimeActivitySubcomponentBuilder(int unused) {
            this();
        }
    }

    public final class SceneActionTimeActivitySubcomponentImpl
            implements ComponentScene2Activities_SceneActionTimeActivity.SceneActionTimeActivitySubcomponent {
        private SceneActionTimeActivitySubcomponentImpl(SceneActionTimeActivity instance) {}

        // Accessor constructor used by the builder
        public SceneActionTimeActivitySubcomponentImpl(SceneActionTimeActivity instance, int unused) {
            this(instance);
        }

        /**
         * This activity has nothing injected, so the call leaves it unchanged.
         */
        @Override
        public void inject(SceneActionTimeActivity activity) {}
    }

    /**
     * Subcomponent for the data usage description screen. Like the day select screen, it carries
     * no dependencies.
     */
    public final class DeviceAddDataUsageDescriptionActivitySubcomponentImpl
            implements ComponentProductActivities_DeviceAddDataUsageDescriptionActivity.DeviceAddDataUsageDescriptionActivitySubcomponent {
        private DeviceAddDataUsageDescriptionActivitySubcomponentImpl(DeviceAddDataUsageDescriptionActivity instance) {}

        // Accessor constructor used by the builder
        public DeviceAddDataUsageDescriptionActivitySubcomponentImpl(DeviceAddDataUsageDescriptionActivity instance,
                int unused) {
            this(instance);
        }

        /**
         * This activity has nothing injected, so the call leaves it unchanged.
         */
        @Override
        public void inject(DeviceAddDataUsageDescriptionActivity activity) {}
    }

    public final class DeviceAddDataUsageDescriptionActivitySubcomponentBuilder
            extends ComponentProductActivities_DeviceAddDataUsageDescriptionActivity.DeviceAddDataUsageDescriptionActivitySubcomponent.Builder {
        private DeviceAddDataUsageDescriptionActivity seedInstance;

        private DeviceAddDataUsageDescriptionActivitySubcomponentBuilder() {}

        @Override
        public void seedInstance(DeviceAddDataUsageDescriptionActivity instance) {
            // Null check: throws if no instance is given
            instance.getClass();
            this.seedInstance = instance;
        }

        @Override
        public ComponentProductActivities_DeviceAddDataUsageDescriptionActivity.DeviceAddDataUsageDescriptionActivitySubcomponent build() {
            CrcUtils.checkBuilderRequirement(DeviceAddDataUsageDescriptionActivity.class, seedInstance);
            return new DeviceAddDataUsageDescriptionActivitySubcomponentImpl(seedInstance, 0);
        }

        // Accessor constructor used from outside the builder
        public DeviceAddDataUsageDescriptionActivitySubcomponentBuilder(int unused) {
            this();
        }
    }

    /**
     * Subcomponent for the sub-device hint screen. It fills two data manager fields on the
     * activity.
     */
    public final class SubDeviceHintActivitySubcomponentImpl
            implements ComponentProductActivities_SubDeviceHintActivity.SubDeviceHintActivitySubcomponent {
        private SubDeviceHintActivitySubcomponentImpl(SubDeviceHintActivity instance) {}

        /**
         * The endpoint manager is set before the room manager. Each call creates a fresh
         * BLRoomDataManager.
         */
        private SubDeviceHintActivity injectSubDeviceHintActivity(SubDeviceHintActivity instance) {
            SubDeviceHintActivity_MembersInjector.injectMBLEndpointDataManager(instance,
                    DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
            SubDeviceHintActivity_MembersInjector.injectMRoomDataManager(instance, new BLRoomDataManager());
            return instance;
        }

        @Override
        public void inject(SubDeviceHintActivity activity) {
            injectSubDeviceHintActivity(activity);
        }

        // Accessor constructor used by the builder
        public SubDeviceHintActivitySubcomponentImpl(SubDeviceHintActivity instance, int unused) {
            this(instance);
        }
    }

    public final class SubDeviceHintActivitySubcomponentBuilder
            extends ComponentProductActivities_SubDeviceHintActivity.SubDeviceHintActivitySubcomponent.Builder {
        private SubDeviceHintActivity seedInstance;

        private SubDeviceHintActivitySubcomponentBuilder() {}

        @Override
        public void seedInstance(SubDeviceHintActivity instance) {
            // Null check: throws if no instance is given
            instance.getClass();
            this.seedInstance = instance;
        }

        @Override
        public ComponentProductActivities_SubDeviceHintActivity.SubDeviceHintActivitySubcomponent build() {
            CrcUtils.checkBuilderRequirement(SubDeviceHintActivity.class, seedInstance);
            return new SubDeviceHintActivitySubcomponentImpl(seedInstance, 0);
        }

        // Accessor constructor used from outside the builder
        public SubDeviceHintActivitySubcomponentBuilder(int unused) {
            this();
        }
    }

    /**
     * Subcomponent for the smart config device list screen. The only thing it fills is the
     * presenter.
     */
    public final class SmartConfigDeviceListActivitySubcomponentImpl
            implements ComponentProductActivities_SmartConfigDeviceListActivity.SmartConfigDeviceListActivitySubcomponent {
        private SmartConfigDeviceListActivitySubcomponentImpl(SmartConfigDeviceListActivity instance) {}

        @Override
        public void inject(SmartConfigDeviceListActivity activity) {
            injectSmartConfigDeviceListActivity(activity);
        }

        // Accessor constructor used by the builder
        public SmartConfigDeviceListActivitySubcomponentImpl(SmartConfigDeviceListActivity instance, int unused) {
            this(instance);
        }

        /**
         * The presenter takes no constructor arguments, so a new, independent one is made for
         * every injection.
         */
        private SmartConfigDeviceListActivity injectSmartConfigDeviceListActivity(SmartConfigDeviceListActivity instance) {
            SmartConfigDeviceListActivity_MembersInjector.injectMPresenter(instance,
                    new SmartConfigDeviceListPresenter());
            return instance;
        }
    }

    public final class SmartConfigDeviceListActivitySubcomponentBuilder
            extends ComponentProductActivities_SmartConfigDeviceListActivity.SmartConfigDeviceListActivitySubcomponent.Builder {
        private SmartConfigDeviceListActivity seedInstance;

        private SmartConfigDeviceListActivitySubcomponentBuilder() {}

        @Override
        public void seedInstance(SmartConfigDeviceListActivity instance) {
            // Null check: throws if no instance is given
            instance.getClass();
            this.seedInstance = instance;
        }

        @Override
        public ComponentProductActivities_SmartConfigDeviceListActivity.SmartConfigDeviceListActivitySubcomponent build() {
            CrcUtils.checkBuilderRequirement(SmartConfigDeviceListActivity.class, seedInstance);
            return new SmartConfigDeviceListActivitySubcomponentImpl(seedInstance, 0);
        }

        // Accessor constructor used from outside the builder
        public SmartConfigDeviceListActivitySubcomponentBuilder(int unused) {
            this();
        }
    }

    /**
     * Subcomponent for the AP config SSID input screen. It carries no dependencies.
     */
    public final class ApConfigInputConnectSSIDActivitySubcomponentImpl
            implements ComponentProductActivities_ApConfigInputConnectSSIDActivity.ApConfigInputConnectSSIDActivitySubcomponent {
        private ApConfigInputConnectSSIDActivitySubcomponentImpl(ApConfigInputConnectSSIDActivity instance) {}

        // Accessor constructor used by the builder
        public ApConfigInputConnectSSIDActivitySubcomponentImpl(ApConfigInputConnectSSIDActivity instance, int unused) {
            this(instance);
        }

        /**
         * This activity has nothing injected, so the call leaves it unchanged.
         */
        @Override
        public void inject(ApConfigInputConnectSSIDActivity activity) {}
    }

    public final class ApConfigInputConnectSSIDActivitySubcomponentBuilder
            extends ComponentProductActivities_ApConfigInputConnectSSIDActivity.ApConfigInputConnectSSIDActivitySubcomponent.Builder {
        private ApConfigInputConnectSSIDActivity seedInstance;

        private ApConfigInputConnectSSIDActivitySubcomponentBuilder() {}

        @Override
        public void seedInstance(ApConfigInputConnectSSIDActivity instance) {
            // Null check: throws if no instance is given
            instance.getClass();
            this.seedInstance = instance;
        }

        @Override
        public ComponentProductActivities_ApConfigInputConnectSSIDActivity.ApConfigInputConnectSSIDActivitySubcomponent build() {
            CrcUtils.checkBuilderRequirement(ApConfigInputConnectSSIDActivity.class, seedInstance);
            return new ApConfigInputConnectSSIDActivitySubcomponentImpl(seedInstance, 0);
        }

        // Accessor constructor used from outside the builder
        public ApConfigInputConnectSSIDActivitySubcomponentBuilder(int unused) {
            this();
        }
    }

    /**
     * Subcomponent for the set-name screen. The presenter it builds needs both constructor
     * arguments and a member injection, in that order.
     */
    public final class FindDeviceSetNameActivitySubcomponentImpl
            implements ComponentProductActivities_FindDeviceSetNameActivity.FindDeviceSetNameActivitySubcomponent {
        private FindDeviceSetNameActivitySubcomponentImpl(FindDeviceSetNameActivity instance) {}

        /**
         * The presenter is constructed through its factory first and then passed through
         * injectFindDeviceSetNamePresenter. Because of this, mDeviceTimezoneSyncHelper is not yet
         * set while the presenter's constructor runs. Code in that constructor must not depend on
         * it.
         */
        private FindDeviceSetNamePresenter getFindDeviceSetNamePresenter() {
            return injectFindDeviceSetNamePresenter(FindDeviceSetNamePresenter_Factory.newFindDeviceSetNamePresenter(
                    DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this),
                    new BLRoomDataManager(), getBLEndpointNameFactory()));
        }

        /**
         * The activity receives a fully prepared presenter, with the timezone helper already
         * injected.
         */
        private FindDeviceSetNameActivity injectFindDeviceSetNameActivity(FindDeviceSetNameActivity instance) {
            FindDeviceSetNameActivity_MembersInjector.injectMPresenter(instance, getFindDeviceSetNamePresenter());
            return instance;
        }

        /**
         * Member injection runs only after construction. Inside the presenter, the helper field is
         * available from the point this method returns.
         */
        private FindDeviceSetNamePresenter injectFindDeviceSetNamePresenter(FindDeviceSetNamePresenter presenter) {
            FindDeviceSetNamePresenter_MembersInjector.injectMDeviceTimezoneSyncHelper(presenter,
                    getDeviceTimezoneSyncHelper());
            return presenter;
        }

        @Override
        public void inject(FindDeviceSetNameActivity activity) {
            injectFindDeviceSetNameActivity(activity);
        }

        // Accessor constructor used by the builder
        public FindDeviceSetNameActivitySubcomponentImpl(FindDeviceSetNameActivity instance, int unused) {
            this(instance);
        }

        /**
         * Builds a new name factory on each call. It gets its own result from
         * provideBLEndpointDataManager, separate from the one passed to the presenter next to it.
         */
        private BLEndpointNameFactory getBLEndpointNameFactory() {
            return new BLEndpointNameFactory(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
        }

        /**
         * Each call creates a new helper with a new EndpointServiceAPI, so each presenter has its
         * own.
         */
        private DeviceTimezoneSyncHelper getDeviceTimezoneSyncHelper() {
            return new DeviceTimezoneSyncHelper(new EndpointServiceAPI());
        }
    }

    public final class FindDeviceSetNameActivitySubcomponentBuilder
            extends ComponentProductActivities_FindDeviceSetNameActivity.FindDeviceSetNameActivitySubcomponent.Builder {
        private FindDeviceSetNameActivity seedInstance;

        private FindDeviceSetNameActivitySubcomponentBuilder() {}

        @Override
        public void seedInstance(FindDeviceSetNameActivity instance) {
            // Null check: throws if no instance is given
            instance.getClass();
            this.seedInstance = instance;
        }

        @Override
        public ComponentProductActivities_FindDeviceSetNameActivity.FindDeviceSetNameActivitySubcomponent build() {
            CrcUtils.checkBuilderRequirement(FindDeviceSetNameActivity.class, seedInstance);
            return new FindDeviceSetNameActivitySubcomponentImpl(seedInstance, 0);
        }

        // Accessor constructor used from outside the builder
        public FindDeviceSetNameActivitySubcomponentBuilder(int unused) {
            this();
        }
    }

    /**
     * Subcomponent for the choose-room screen. The activity ends up holding its own data managers
     * and also a presenter with a separate set of them.
     */
    public final class FindDeviceChooseRoomActivitySubcomponentImpl
            implements ComponentProductActivities_FindDeviceChooseRoomActivity.FindDeviceChooseRoomActivitySubcomponent {
        private FindDeviceChooseRoomActivitySubcomponentImpl(FindDeviceChooseRoomActivity instance) {}

        /**
         * This presenter gets a BLRoomDataManager that is different from the one set on the
         * activity in injectFindDeviceChooseRoomActivity. State held in one of them is not visible
         * through the other.
         */
        private FindDeviceChooseNamePresenter getFindDeviceChooseNamePresenter() {
            return new FindDeviceChooseNamePresenter(
                    DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this),
                    new BLRoomDataManager(), getBLEndpointNameFactory());
        }

        /**
         * Fields are set in this order: room manager, endpoint manager, presenter. The presenter
         * is built last, and it builds its own dependencies rather than reusing the two just
         * assigned.
         */
        private FindDeviceChooseRoomActivity injectFindDeviceChooseRoomActivity(FindDeviceChooseRoomActivity instance) {
            FindDeviceChooseRoomActivity_MembersInjector.injectMRoomDataManager(instance, new BLRoomDataManager());
            FindDeviceChooseRoomActivity_MembersInjector.injectMBLEndpointDataManager(instance,
                    DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
            FindDeviceChooseRoomActivity_MembersInjector.injectMFindDeviceChooseNamePresenter(instance,
                    getFindDeviceChooseNamePresenter());
            return instance;
        }

        @Override
        public void inject(FindDeviceChooseRoomActivity activity) {
            injectFindDeviceChooseRoomActivity(activity);
        }

        // Accessor constructor used by the builder
        public FindDeviceChooseRoomActivitySubcomponentImpl(FindDeviceChooseRoomActivity instance, int unused) {
            this(instance);
        }

        /**
         * This duplicates the set-name subcomponent's factory method. Each call yields a new
         * BLEndpointNameFactory.
         */
        private BLEndpointNameFactory getBLEndpointNameFactory() {
            return new BLEndpointNameFactory(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
        }
    }

    public final class FindDeviceChooseRoomActivitySubcomponentBuilder
            extends ComponentProductActivities_FindDeviceChooseRoomActivity.FindDeviceChooseRoomActivitySubcomponent.Builder {
        private FindDeviceChooseRoomActivity seedInstance;

        private FindDeviceChooseRoomActivitySubcomponentBuilder() {}

        @Override
        public void seedInstance(FindDeviceChooseRoomActivity instance) {
            // Null check: throws if no instance is given
            instance.getClass();
            this.seedInstance = instance;
        }

        @Override
        public ComponentProductActivities_FindDeviceChooseRoomActivity.FindDeviceChooseRoomActivitySubcomponent build() {
            CrcUtils.checkBuilderRequirement(FindDeviceChooseRoomActivity.class, seedInstance);
            return new FindDeviceChooseRoomActivitySubcomponentImpl(seedInstance, 0);
        }

        // Accessor constructor used from outside the builder
        public FindDeviceChooseRoomActivitySubcomponentBuilder(int unused) {
            this();
        }
    }

    /**
     * Subcomponent for the choose-home screen. It fills only the family data manager.
     */
    public final class FindDeviceChooseHomeActivitySubcomponentImpl
            implements ComponentProductActivities_FindDeviceChooseHomeActivity.FindDeviceChooseHomeActivitySubcomponent {
        private FindDeviceChooseHomeActivitySubcomponentImpl(FindDeviceChooseHomeActivity instance) {}

        @Override
        public void inject(FindDeviceChooseHomeActivity activity) {
            injectFindDeviceChooseHomeActivity(activity);
        }

        // Accessor constructor used by the builder
        public FindDeviceChooseHomeActivitySubcomponentImpl(FindDeviceChooseHomeActivity instance, int unused) {
            this(instance);
        }

        /**
         * Each injection gets a new BLFamilyDataManager, so no family data is shared with other
         * screens through this field.
         */
        private FindDeviceChooseHomeActivity injectFindDeviceChooseHomeActivity(FindDeviceChooseHomeActivity instance) {
            FindDeviceChooseHomeActivity_MembersInjector.injectMFamilyDataManager(instance, new BLFamilyDataManager());
            return instance;
        }
    }
}
