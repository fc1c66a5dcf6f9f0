package cn.com.broadlink.unify.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceAuthCodeActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceAuthCodeActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceAuthProtocolActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceAuthProtocolActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceQrCodeShareActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceQrCodeShareActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceShareInfoActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceShareInfoActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceSoftwareUpgradeActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceSoftwareUpgradeActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.ShareDeviceAttrActivity;
import cn.com.broadlink.unify.app.device.activity.ShareDeviceAttrActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceAuthCodeActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceAuthProtocolActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceQrCodeShareActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceShareInfoActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceSoftwareUpgradeActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_ShareDeviceAttrActivity;
import cn.com.broadlink.unify.app.device.presenter.DeviceAuthCodePresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceAuthProtocolPresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceQrSharePresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceShareInfoPresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceSoftwareUpgradePresenter;
import cn.com.broadlink.unify.app.device.presenter.ShareDeviceAttrPresenter;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_AddCustomRoomActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_DeviceSmartConfigWifiInfoActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceAddActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceChooseHomeActivity;
import cn.com.broadlink.unify.app.product.presenter.DeviceSmartConfigWifiInfoPresenter;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceAddProductPresenter;
import cn.com.broadlink.unify.app.product.view.activity.AddCustomRoomActivity;
import cn.com.broadlink.unify.app.product.view.activity.DeviceSmartConfigWifiInfoActivity;
import cn.com.broadlink.unify.app.product.view.activity.DeviceSmartConfigWifiInfoActivity_MembersInjector;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceAddActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceAddActivity_MembersInjector;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseHomeActivity;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import utils.CrcUtils;

/**
 * Each activity has a builder/implementation pair. The builder records the activity, and the
 * implementation sets that activity's presenter field through its MembersInjector.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Builds the subcomponent for FindDeviceChooseHomeActivity. No implementation class for it
     * appears in this file.
     */
    public final class FindDeviceChooseHomeActivitySubcomponentBuilder extends ComponentProductActivities_FindDeviceChooseHomeActivity.FindDeviceChooseHomeActivitySubcomponent.Builder {
        private FindDeviceChooseHomeActivity seedInstance;

        private FindDeviceChooseHomeActivitySubcomponentBuilder() {
        }

        /**
         * Call this before build(). A null activity throws NullPointerException from getClass()
         * before the field is written, so a previously stored activity stays in place.
         */
        @Override
        public void seedInstance(FindDeviceChooseHomeActivity seedInstance) {
            // null check
            seedInstance.getClass();
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentProductActivities_FindDeviceChooseHomeActivity.FindDeviceChooseHomeActivitySubcomponent build() {
            // build() hands the field to checkRequirement even if seedInstance was never called,
            // in which case the field is still null.
            CrcUtils.checkRequirement(FindDeviceChooseHomeActivity.class, this.seedInstance);
            return new FindDeviceChooseHomeActivitySubcomponentImpl(this.seedInstance, 0);
        }

        /**
         * The int is never read. It only gives a non-private way to reach the private no-argument
         * constructor, and callers pass any value.
         */
        public FindDeviceChooseHomeActivitySubcomponentBuilder(int ignored) {
            this();
        }
    }

    /**
     * Sets FindDeviceAddActivity's presenter field. The presenter needs no dependencies.
     */
    public final class FindDeviceAddActivitySubcomponentImpl implements ComponentProductActivities_FindDeviceAddActivity.FindDeviceAddActivitySubcomponent {
        /**
         * The activity argument is not stored. inject() works on whatever instance it receives,
         * which need not be the one passed here.
         */
        private FindDeviceAddActivitySubcomponentImpl(FindDeviceAddActivity activity) {
        }

        @Override
        public void inject(FindDeviceAddActivity activity) {
            this.injectFindDeviceAddActivity(activity);
        }

        /**
         * Returns the same activity it was given, after its presenter field has been set.
         */
        private FindDeviceAddActivity injectFindDeviceAddActivity(FindDeviceAddActivity findDeviceAddActivity) {
            // A new FindDeviceAddProductPresenter is created on every injection, so an activity
            // recreated by the system gets its own presenter rather than the earlier one.
            FindDeviceAddActivity_MembersInjector.injectMAddProudctPresenter(findDeviceAddActivity, new FindDeviceAddProductPresenter());
            return findDeviceAddActivity;
        }

        public FindDeviceAddActivitySubcomponentImpl(FindDeviceAddActivity activity, int ignored) {
            this(activity);
        }
    }

    /**
     * Builds the FindDeviceAddActivity subcomponent from the activity passed to seedInstance.
     */
    public final class FindDeviceAddActivitySubcomponentBuilder extends ComponentProductActivities_FindDeviceAddActivity.FindDeviceAddActivitySubcomponent.Builder {
        private FindDeviceAddActivity seedInstance;

        private FindDeviceAddActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(FindDeviceAddActivity seedInstance) {
            // null check
            seedInstance.getClass();
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentProductActivities_FindDeviceAddActivity.FindDeviceAddActivitySubcomponent build() {
            CrcUtils.checkRequirement(FindDeviceAddActivity.class, this.seedInstance);
            return new FindDeviceAddActivitySubcomponentImpl(this.seedInstance, 0);
        }

        public FindDeviceAddActivitySubcomponentBuilder(int ignored) {
            this();
        }
    }

    /**
     * Sets DeviceSmartConfigWifiInfoActivity's presenter field with a new presenter on each call.
     */
    public final class DeviceSmartConfigWifiInfoActivitySubcomponentImpl implements ComponentProductActivities_DeviceSmartConfigWifiInfoActivity.DeviceSmartConfigWifiInfoActivitySubcomponent {
        private DeviceSmartConfigWifiInfoActivitySubcomponentImpl(DeviceSmartConfigWifiInfoActivity activity) {
        }

        @Override
        public void inject(DeviceSmartConfigWifiInfoActivity activity) {
            this.injectDeviceSmartConfigWifiInfoActivity(activity);
        }

        private DeviceSmartConfigWifiInfoActivity injectDeviceSmartConfigWifiInfoActivity(DeviceSmartConfigWifiInfoActivity deviceSmartConfigWifiInfoActivity) {
            DeviceSmartConfigWifiInfoActivity_MembersInjector.injectMPresenter(deviceSmartConfigWifiInfoActivity, new DeviceSmartConfigWifiInfoPresenter());
            return deviceSmartConfigWifiInfoActivity;
        }

        public DeviceSmartConfigWifiInfoActivitySubcomponentImpl(DeviceSmartConfigWifiInfoActivity activity, int ignored) {
            this(activity);
        }
    }

    /**
     * Builds the DeviceSmartConfigWifiInfoActivity subcomponent. It follows the same order as the
     * other builders: seedInstance, then build.
     */
    public final class DeviceSmartConfigWifiInfoActivitySubcomponentBuilder extends ComponentProductActivities_DeviceSmartConfigWifiInfoActivity.DeviceSmartConfigWifiInfoActivitySubcomponent.Builder {
        private DeviceSmartConfigWifiInfoActivity seedInstance;

        private DeviceSmartConfigWifiInfoActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(DeviceSmartConfigWifiInfoActivity seedInstance) {
            // null check
            seedInstance.getClass();
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentProductActivities_DeviceSmartConfigWifiInfoActivity.DeviceSmartConfigWifiInfoActivitySubcomponent build() {
            CrcUtils.checkRequirement(DeviceSmartConfigWifiInfoActivity.class, this.seedInstance);
            return new DeviceSmartConfigWifiInfoActivitySubcomponentImpl(this.seedInstance, 0);
        }

        public DeviceSmartConfigWifiInfoActivitySubcomponentBuilder(int ignored) {
            this();
        }
    }

    /**
     * Sets AddCustomRoomActivity's room presenter. This is the only implementation here whose
     * presenter is built with a room data manager.
     */
    public final class CPA_ACRA_AddCustomRoomActivitySubcomponentImpl implements ComponentProductActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent {
        private CPA_ACRA_AddCustomRoomActivitySubcomponentImpl(AddCustomRoomActivity activity) {
        }

        @Override
        public void inject(AddCustomRoomActivity addCustomRoomActivity) {
            injectAddCustomRoomActivity(addCustomRoomActivity);
        }

        private AddCustomRoomActivity injectAddCustomRoomActivity(AddCustomRoomActivity addCustomRoomActivity) {
            // The presenter comes from getRoomAddPresenter(), so each injection gets new instances
            // of both the presenter and the manager.
            cn.com.broadlink.unify.app.product.view.activity.AddCustomRoomActivity_MembersInjector.injectMRoomAddPresenter(addCustomRoomActivity, getRoomAddPresenter());
            return addCustomRoomActivity;
        }

        public CPA_ACRA_AddCustomRoomActivitySubcomponentImpl(AddCustomRoomActivity activity, int ignored) {
            this(activity);
        }

        private cn.com.broadlink.unify.app.product.presenter.RoomAddPresenter getRoomAddPresenter() {
            // Each call builds a new presenter around a new BLRoomDataManager, so two activity
            // instances never share a room data manager through this path.
            return new cn.com.broadlink.unify.app.product.presenter.RoomAddPresenter(new BLRoomDataManager());
        }
    }

    /**
     * Builds the AddCustomRoomActivity subcomponent, using the same null handling as the other
     * builders.
     */
    public final class CPA_ACRA_AddCustomRoomActivitySubcomponentBuilder extends ComponentProductActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder {
        private AddCustomRoomActivity seedInstance;

        private CPA_ACRA_AddCustomRoomActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(AddCustomRoomActivity seedInstance) {
            // null check
            seedInstance.getClass();
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentProductActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent build() {
            CrcUtils.checkRequirement(AddCustomRoomActivity.class, this.seedInstance);
            return new CPA_ACRA_AddCustomRoomActivitySubcomponentImpl(this.seedInstance, 0);
        }

        public CPA_ACRA_AddCustomRoomActivitySubcomponentBuilder(int ignored) {
            this();
        }
    }

    /**
     * Sets DeviceAuthCodeActivity's presenter field. The presenter is created without arguments.
     */
    public final class DeviceAuthCodeActivitySubcomponentImpl implements ComponentDeviceActivities_DeviceAuthCodeActivity.DeviceAuthCodeActivitySubcomponent {
        private DeviceAuthCodeActivitySubcomponentImpl(DeviceAuthCodeActivity activity) {
        }

        @Override
        public void inject(DeviceAuthCodeActivity activity) {
            this.injectDeviceAuthCodeActivity(activity);
        }

        private DeviceAuthCodeActivity injectDeviceAuthCodeActivity(DeviceAuthCodeActivity deviceAuthCodeActivity) {
            DeviceAuthCodeActivity_MembersInjector.injectMPresenter(deviceAuthCodeActivity, new DeviceAuthCodePresenter());
            return deviceAuthCodeActivity;
        }

        public DeviceAuthCodeActivitySubcomponentImpl(DeviceAuthCodeActivity activity, int ignored) {
            this(activity);
        }
    }

    /**
     * Builds the DeviceAuthCodeActivity subcomponent from the stored activity.
     */
    public final class DeviceAuthCodeActivitySubcomponentBuilder extends ComponentDeviceActivities_DeviceAuthCodeActivity.DeviceAuthCodeActivitySubcomponent.Builder {
        private DeviceAuthCodeActivity seedInstance;

        private DeviceAuthCodeActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(DeviceAuthCodeActivity seedInstance) {
            // null check
            seedInstance.getClass();
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentDeviceActivities_DeviceAuthCodeActivity.DeviceAuthCodeActivitySubcomponent build() {
            CrcUtils.checkRequirement(DeviceAuthCodeActivity.class, this.seedInstance);
            return new DeviceAuthCodeActivitySubcomponentImpl(this.seedInstance, 0);
        }

        public DeviceAuthCodeActivitySubcomponentBuilder(int ignored) {
            this();
        }
    }

    /**
     * Sets DeviceAuthProtocolActivity's presenter field with a new, argument-free presenter.
     */
    public final class DeviceAuthProtocolActivitySubcomponentImpl implements ComponentDeviceActivities_DeviceAuthProtocolActivity.DeviceAuthProtocolActivitySubcomponent {
        private DeviceAuthProtocolActivitySubcomponentImpl(DeviceAuthProtocolActivity activity) {
        }

        @Override
        public void inject(DeviceAuthProtocolActivity activity) {
            this.injectDeviceAuthProtocolActivity(activity);
        }

        private DeviceAuthProtocolActivity injectDeviceAuthProtocolActivity(DeviceAuthProtocolActivity deviceAuthProtocolActivity) {
            DeviceAuthProtocolActivity_MembersInjector.injectMPresenter(deviceAuthProtocolActivity, new DeviceAuthProtocolPresenter());
            return deviceAuthProtocolActivity;
        }

        public DeviceAuthProtocolActivitySubcomponentImpl(DeviceAuthProtocolActivity activity, int ignored) {
            this(activity);
        }
    }

    /**
     * Builds the DeviceAuthProtocolActivity subcomponent. The int passed on to the implementation
     * is ignored.
     */
    public final class DeviceAuthProtocolActivitySubcomponentBuilder extends ComponentDeviceActivities_DeviceAuthProtocolActivity.DeviceAuthProtocolActivitySubcomponent.Builder {
        private DeviceAuthProtocolActivity seedInstance;

        private DeviceAuthProtocolActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(DeviceAuthProtocolActivity seedInstance) {
            // null check
            seedInstance.getClass();
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentDeviceActivities_DeviceAuthProtocolActivity.DeviceAuthProtocolActivitySubcomponent build() {
            CrcUtils.checkRequirement(DeviceAuthProtocolActivity.class, this.seedInstance);
            return new DeviceAuthProtocolActivitySubcomponentImpl(this.seedInstance, 0);
        }

        public DeviceAuthProtocolActivitySubcomponentBuilder(int ignored) {
            this();
        }
    }

    /**
     * Sets DeviceSoftwareUpgradeActivity's presenter field with a new presenter on each call.
     */
    public final class DeviceSoftwareUpgradeActivitySubcomponentImpl implements ComponentDeviceActivities_DeviceSoftwareUpgradeActivity.DeviceSoftwareUpgradeActivitySubcomponent {
        private DeviceSoftwareUpgradeActivitySubcomponentImpl(DeviceSoftwareUpgradeActivity activity) {
        }

        @Override
        public void inject(DeviceSoftwareUpgradeActivity activity) {
            this.injectDeviceSoftwareUpgradeActivity(activity);
        }

        private DeviceSoftwareUpgradeActivity injectDeviceSoftwareUpgradeActivity(DeviceSoftwareUpgradeActivity deviceSoftwareUpgradeActivity) {
            DeviceSoftwareUpgradeActivity_MembersInjector.injectMPresenter(deviceSoftwareUpgradeActivity, new DeviceSoftwareUpgradePresenter());
            return deviceSoftwareUpgradeActivity;
        }

        public DeviceSoftwareUpgradeActivitySubcomponentImpl(DeviceSoftwareUpgradeActivity activity, int ignored) {
            this(activity);
        }
    }

    /**
     * Builds the DeviceSoftwareUpgradeActivity subcomponent from the activity passed to
     * seedInstance.
     */
    public final class DeviceSoftwareUpgradeActivitySubcomponentBuilder extends ComponentDeviceActivities_DeviceSoftwareUpgradeActivity.DeviceSoftwareUpgradeActivitySubcomponent.Builder {
        private DeviceSoftwareUpgradeActivity seedInstance;

        private DeviceSoftwareUpgradeActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(DeviceSoftwareUpgradeActivity seedInstance) {
            // null check
            seedInstance.getClass();
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentDeviceActivities_DeviceSoftwareUpgradeActivity.DeviceSoftwareUpgradeActivitySubcomponent build() {
            CrcUtils.checkRequirement(DeviceSoftwareUpgradeActivity.class, this.seedInstance);
            return new DeviceSoftwareUpgradeActivitySubcomponentImpl(this.seedInstance, 0);
        }

        public DeviceSoftwareUpgradeActivitySubcomponentBuilder(int ignored) {
            this();
        }
    }

    /**
     * Sets ShareDeviceAttrActivity's presenter, which depends on the endpoint manager and an
     * account service.
     */
    public final class ShareDeviceAttrActivitySubcomponentImpl implements ComponentDeviceActivities_ShareDeviceAttrActivity.ShareDeviceAttrActivitySubcomponent {
        private ShareDeviceAttrActivitySubcomponentImpl(ShareDeviceAttrActivity activity) {
        }

        @Override
        public void inject(ShareDeviceAttrActivity activity) {
            this.injectShareDeviceAttrActivity(activity);
        }

        private ShareDeviceAttrActivity injectShareDeviceAttrActivity(ShareDeviceAttrActivity shareDeviceAttrActivity) {
            // The presenter is built at injection time, so the enclosing component must already
            // exist. getShareDeviceAttrPresenter reaches it through DaggerAppComponent.this.
            ShareDeviceAttrActivity_MembersInjector.injectMShareDeviceAttrPresenter(shareDeviceAttrActivity, this.getShareDeviceAttrPresenter());
            return shareDeviceAttrActivity;
        }

        public ShareDeviceAttrActivitySubcomponentImpl(ShareDeviceAttrActivity activity, int ignored) {
            this(activity);
        }

        private ShareDeviceAttrPresenter getShareDeviceAttrPresenter() {
            // The endpoint manager comes from the enclosing component, while the account service
            // is created new here. The constructor takes the endpoint manager first and the
            // account service second; DeviceShareInfoPresenter takes them in the opposite order.
            return new ShareDeviceAttrPresenter(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this), new BLAccountService());
        }
    }

    /**
     * Builds the ShareDeviceAttrActivity subcomponent. The inner class is non-static, so it is
     * tied to one DaggerAppComponent instance.
     */
    public final class ShareDeviceAttrActivitySubcomponentBuilder extends ComponentDeviceActivities_ShareDeviceAttrActivity.ShareDeviceAttrActivitySubcomponent.Builder {
        private ShareDeviceAttrActivity seedInstance;

        private ShareDeviceAttrActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(ShareDeviceAttrActivity seedInstance) {
            // null check
            seedInstance.getClass();
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentDeviceActivities_ShareDeviceAttrActivity.ShareDeviceAttrActivitySubcomponent build() {
            CrcUtils.checkRequirement(ShareDeviceAttrActivity.class, this.seedInstance);
            return new ShareDeviceAttrActivitySubcomponentImpl(this.seedInstance, 0);
        }

        public ShareDeviceAttrActivitySubcomponentBuilder(int ignored) {
            this();
        }
    }

    /**
     * Sets DeviceShareInfoActivity's presenter, which depends on an account service and the
     * endpoint manager.
     */
    public final class DeviceShareInfoActivitySubcomponentImpl implements ComponentDeviceActivities_DeviceShareInfoActivity.DeviceShareInfoActivitySubcomponent {
        private DeviceShareInfoActivitySubcomponentImpl(DeviceShareInfoActivity activity) {
        }

        @Override
        public void inject(DeviceShareInfoActivity activity) {
            this.injectDeviceShareInfoActivity(activity);
        }

        private DeviceShareInfoActivity injectDeviceShareInfoActivity(DeviceShareInfoActivity deviceShareInfoActivity) {
            // Uses getDeviceShareInfoPresenter(), so every injection gets a new presenter and a
            // new account service.
            DeviceShareInfoActivity_MembersInjector.injectMDeviceShareInfoPresenter(deviceShareInfoActivity, this.getDeviceShareInfoPresenter());
            return deviceShareInfoActivity;
        }

        public DeviceShareInfoActivitySubcomponentImpl(DeviceShareInfoActivity activity, int ignored) {
            this(activity);
        }

        private DeviceShareInfoPresenter getDeviceShareInfoPresenter() {
            // The account service comes first here and the endpoint manager second, the reverse of
            // ShareDeviceAttrPresenter. Keep each order matched to its own constructor.
            return new DeviceShareInfoPresenter(new BLAccountService(), DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
        }
    }

    /**
     * Builds the DeviceShareInfoActivity subcomponent; the stored activity is read by build().
     */
    public final class DeviceShareInfoActivitySubcomponentBuilder extends ComponentDeviceActivities_DeviceShareInfoActivity.DeviceShareInfoActivitySubcomponent.Builder {
        private DeviceShareInfoActivity seedInstance;

        private DeviceShareInfoActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(DeviceShareInfoActivity seedInstance) {
            // null check
            seedInstance.getClass();
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentDeviceActivities_DeviceShareInfoActivity.DeviceShareInfoActivitySubcomponent build() {
            CrcUtils.checkRequirement(DeviceShareInfoActivity.class, this.seedInstance);
            return new DeviceShareInfoActivitySubcomponentImpl(this.seedInstance, 0);
        }

        public DeviceShareInfoActivitySubcomponentBuilder(int ignored) {
            this();
        }
    }

    /**
     * Sets DeviceQrCodeShareActivity's presenter, whose only dependency is the endpoint manager.
     */
    public final class DeviceQrCodeShareActivitySubcomponentImpl implements ComponentDeviceActivities_DeviceQrCodeShareActivity.DeviceQrCodeShareActivitySubcomponent {
        private DeviceQrCodeShareActivitySubcomponentImpl(DeviceQrCodeShareActivity activity) {
        }

        @Override
        public void inject(DeviceQrCodeShareActivity activity) {
            this.injectDeviceQrCodeShareActivity(activity);
        }

        private DeviceQrCodeShareActivity injectDeviceQrCodeShareActivity(DeviceQrCodeShareActivity deviceQrCodeShareActivity) {
            // The field is set on the instance passed to inject(), not on the activity given to
            // the constructor.
            DeviceQrCodeShareActivity_MembersInjector.injectMDeviceQrSharePresenter(deviceQrCodeShareActivity, this.getDeviceQrSharePresenter());
            return deviceQrCodeShareActivity;
        }

        public DeviceQrCodeShareActivitySubcomponentImpl(DeviceQrCodeShareActivity activity, int ignored) {
            this(activity);
        }

        private DeviceQrSharePresenter getDeviceQrSharePresenter() {
            // The presenter wraps the endpoint manager taken from the enclosing component; a new
            // presenter is made on every injection.
            return new DeviceQrSharePresenter(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
        }
    }

    public final class DeviceQrCodeShareActivitySubcomponentBuilder extends ComponentDeviceActivities_DeviceQrCodeShareActivity.DeviceQrCodeShareActivitySubcomponent.Builder {
        private DeviceQrCodeShareActivity seedInstance;

        private DeviceQrCodeShareActivitySubcomponentBuilder() {
        }
    }
}
