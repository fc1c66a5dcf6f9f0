package cn.com.broadlink.unify.inject;

import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountBoundEmailActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountBoundPhoneActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountBoundVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountInfoActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountInputPwdVerifyActivity;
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
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceApplianceSetActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceAttrActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceAuthCodeActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceAuthProtocolActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceFirmwareActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceGroupListSetActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceH5Activity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceInfoActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceQrCodeShareActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceShareActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceShareInfoActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_DeviceSoftwareUpgradeActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_ShareDeviceAttrActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_SubDeviceListActivity;
import cn.com.broadlink.unify.app.device_group.inject.ComponentDeviceGroupActivities_DeviceGroupAttrActivity;
import cn.com.broadlink.unify.app.device_group.inject.ComponentDeviceGroupActivities_GroupDeviceListSelectActivity;
import cn.com.broadlink.unify.app.device_group.inject.ComponentDeviceGroupActivities_GroupTypeActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_AddCustomRoomActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyAddressModifyActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyCreateSelectAddressActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyJoinInfoActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyListActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyMemberManagementActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyMemberSetActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyNameModifyActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyQrCodeShareActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilySetActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_RoomAddActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_RoomInfoActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_RoomManagementActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_RoomNameModifyActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_RoomOrderActivity;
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
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomeGroupDevEditFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomeGroupEditFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomePageDevUpdateFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomeShareDevEditFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomepageShareDevFragment;
import cn.com.broadlink.unify.app.main.presenter.HomePagePresenter_Factory;
import cn.com.broadlink.unify.app.multi_language.inject.ComponentLanguageActivities_AppResourceDownloadActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_AddCustomRoomActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_ApConfigInputConnectSSIDActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_DeviceAddDataUsageDescriptionActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_DeviceSmartConfigWifiInfoActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceAddActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceChooseHomeActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceChooseRoomActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceSetNameActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_SmartConfigDeviceListActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_SubDeviceHintActivity;
import cn.com.broadlink.unify.app.push.inject.ComponentPushActivities_NotificationCenterActivity;
import cn.com.broadlink.unify.app.push.inject.ComponentPushActivities_NotificationDeviceDetailActivity;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Activities_SceneActionTimeActivity;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Activities_SceneAirDetailActivity;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Activities_SceneAirDeviceSelectActivity;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Activities_SceneDaySelectActivity;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Activities_SceneDetailActivity;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Activities_SceneDeviceSelectActivity;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Activities_SceneRepeatTypeActivity;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Fragment_SceneMainFragment;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Fragment_SceneMeUpdateFragment;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Fragment_SceneRecommendUpdateFragment;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager_Factory;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI_Factory;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager_Factory;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager_Factory;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Root injection component behind AppComponent. It holds one Provider per activity or fragment
 * subcomponent Builder, plus the data-layer providers used by the home page presenter. The fields
 * are assigned in initialize(), and any read before that method runs sees null.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each field type names an outer module class and its nested Subcomponent.Builder. Several
     * inner names differ from the outer ones. For example, ScanAppActivateQRCodeActivity holds
     * AppActivateScanQRCodeActivitySubcomponent, and QrInputActivity holds
     * CommonQrInputActivitySubcomponent. When tracing a screen, search by the full nested path
     * rather than by either name alone.
     */
    private Provider<ComponentMainActivities_CommonQrCodeScanActivity.CommonQrCodeScanActivitySubcomponent.Builder> commonQrCodeScanActivitySubcomponentBuilderProvider;
    private Provider<ComponentMainActivities_ScanAppActivateQRCodeActivity.AppActivateScanQRCodeActivitySubcomponent.Builder> appActivateScanQRCodeActivitySubcomponentBuilderProvider;
    private Provider<ComponentMainActivities_QrInputActivity.CommonQrInputActivitySubcomponent.Builder> commonQrInputActivitySubcomponentBuilderProvider;
    private Provider<ComponentMainActivities_AppActivateQRCodeInputActivity.AppActivateQRCodeInputActivitySubcomponent.Builder> appActivateQRCodeInputActivitySubcomponentBuilderProvider;

    /**
     * Main package download screen. The resource download screen below belongs to the
     * multi_language package and has its own subcomponent.
     */
    private Provider<ComponentMainActivities_DataDownloadActivity.DataDownloadActivitySubcomponent.Builder> dataDownloadActivitySubcomponentBuilderProvider;

    private Provider<ComponentLanguageActivities_AppResourceDownloadActivity.AppResourceDownloadActivitySubcomponent.Builder>
            appResourceDownloadActivitySubcomponentBuilderProvider;

    /**
     * Product package subcomponents. Both the product and family packages declare an
     * AddCustomRoomActivity module. This field holds the product one; the family one is
     * addCustomRoomActivitySubcomponentBuilderProvider2.
     */
    private Provider<ComponentProductActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder> addCustomRoomActivitySubcomponentBuilderProvider;
    private Provider<ComponentProductActivities_ApConfigInputConnectSSIDActivity.ApConfigInputConnectSSIDActivitySubcomponent.Builder> apConfigInputConnectSSIDActivitySubcomponentBuilderProvider;
    private Provider<ComponentProductActivities_DeviceAddDataUsageDescriptionActivity.DeviceAddDataUsageDescriptionActivitySubcomponent.Builder> deviceAddDataUsageDescriptionActivitySubcomponentBuilderProvider;

    /**
     * Account package subcomponents. Each screen in this group has its own builder provider, so
     * nothing bound for one account screen reaches another through a shared builder.
     */
    private Provider<ComponentAccountActivities_AccountBoundEmailActivity.AccountBoundEmailActivitySubcomponent.Builder>
            accountBoundEmailActivitySubcomponentBuilderProvider;

    private Provider<ComponentAccountActivities_AccountBoundPhoneActivity.AccountBoundPhoneActivitySubcomponent.Builder>
            accountBoundPhoneActivitySubcomponentBuilderProvider;

    private Provider<ComponentAccountActivities_AccountBoundVerifyCodeActivity.AccountBoundVerifyCodeActivitySubcomponent.Builder>
            accountBoundVerifyCodeActivitySubcomponentBuilderProvider;
    private Provider<ComponentAccountActivities_AccountInfoActivity.AccountInfoActivitySubcomponent.Builder> accountInfoActivitySubcomponentBuilderProvider;

    private Provider<ComponentAccountActivities_AccountInputPwdVerifyActivity.AccountInputPwdVerifyActivitySubcomponent.Builder>
            accountInputPwdVerifyActivitySubcomponentBuilderProvider;

    private Provider<ComponentAccountActivities_AccountLoginActivity.AccountLoginActivitySubcomponent.Builder> accountLoginActivitySubcomponentBuilderProvider;

    private Provider<ComponentAccountActivities_AccountModifyPwdActivity.AccountModifyPwdActivitySubcomponent.Builder>
            accountModifyPwdActivitySubcomponentBuilderProvider;

    private Provider<ComponentAccountActivities_AccountNicknameEditActivity.AccountNicknameEditActivitySubcomponent.Builder>
            accountNicknameEditActivitySubcomponentBuilderProvider;

    private Provider<ComponentAccountActivities_AccountPasswordInputActivity.AccountPasswordInputActivitySubcomponent.Builder>
            accountPasswordInputActivitySubcomponentBuilderProvider;

    private Provider<ComponentAccountActivities_AccountResetPasswordActivity.AccountResetPasswordActivitySubcomponent.Builder>
            accountResetPasswordActivitySubcomponentBuilderProvider;

    private Provider<ComponentAccountActivities_AccountSignUpInputAccountActivity.AccountSignUpInputAccountActivitySubcomponent.Builder>
            accountSignUpInputAccountActivitySubcomponentBuilderProvider;
    /**
     * The three destroy-account screens each get a separate subcomponent. They are declared in the
     * same order in which initialize() assigns them.
     */
    private Provider<ComponentAccountActivities_DestroyAccountTipActivity.DestroyAccountTipActivitySubcomponent.Builder> destroyAccountTipActivitySubcomponentBuilderProvider;
    private Provider<ComponentAccountActivities_DestroyAccountVerifyCodeActivity.DestroyAccountVerifyCodeActivitySubcomponent.Builder> destroyAccountVerifyCodeActivitySubcomponentBuilderProvider;
    private Provider<ComponentAccountActivities_DestroyAccountActivity.DestroyAccountActivitySubcomponent.Builder> destroyAccountActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for the family package's AddCustomRoomActivity. The suffix keeps it apart
     * from the product package's field with the same base name. The two fields have different
     * types because their outer module classes differ, so swapping them fails to compile rather
     * than injecting the wrong screen.
     */
    private Provider<ComponentFamilyActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder> addCustomRoomActivitySubcomponentBuilderProvider2;
    /**
     * Unlike the fields above, this one holds a data manager rather than a screen builder. It is
     * passed into the home page presenter factory, so it has to be assigned before that presenter
     * provider is built.
     */
    private Provider<BLEndpointDataManager> bLEndpointDataManagerProvider;

    /**
     * Wires every provider field. Nothing here creates a subcomponent, a screen graph or a data
     * manager. Each anonymous Provider only defers construction until its get() is called, so this
     * method costs one small object per screen. None of the screen-builder providers reads another
     * field, so their order among themselves does not matter. Only the last two assignments depend
     * on each other.
     */
    private void initialize() {
        // Every get() returns a new Builder, so two launches of the same screen never share
        // builder state. A Builder taken from here serves one injection, and the next get() hands
        // out a separate one. The same pattern repeats for every activity and fragment provider
        // below.
        this.loadingActivitySubcomponentBuilderProvider = new Provider<ComponentMainActivities_LoadingActivity.LoadingActivitySubcomponent.Builder>() {
            @Override
            public ComponentMainActivities_LoadingActivity.LoadingActivitySubcomponent.Builder get() {
                return new LoadingActivitySubcomponentBuilder(0);
            }
        };
        this.homepageActivitySubcomponentBuilderProvider = new Provider<ComponentMainActivities_HomepageActivity.HomepageActivitySubcomponent.Builder>() {
            @Override
            public ComponentMainActivities_HomepageActivity.HomepageActivitySubcomponent.Builder get() {
                return new HomepageActivitySubcomponentBuilder(0);
            }
        };
        this.homeFamilyDeviceEditActivitySubcomponentBuilderProvider =
                new Provider<ComponentMainActivities_HomeFamilyDeviceEditActivity.HomeFamilyDeviceEditActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentMainActivities_HomeFamilyDeviceEditActivity.HomeFamilyDeviceEditActivitySubcomponent.Builder get() {
                        return new HomeFamilyDeviceEditActivitySubcomponentBuilder(0);
                    }
                };
        this.commonQrCodeScanActivitySubcomponentBuilderProvider =
                new Provider<ComponentMainActivities_CommonQrCodeScanActivity.CommonQrCodeScanActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentMainActivities_CommonQrCodeScanActivity.CommonQrCodeScanActivitySubcomponent.Builder get() {
                        return new CommonQrCodeScanActivitySubcomponentBuilder(0);
                    }
                };
        // The outer module is ScanAppActivateQRCodeActivity, but the subcomponent and builder use
        // the word order AppActivateScanQRCode. This is a different binding from the common
        // scanner just above.
        this.appActivateScanQRCodeActivitySubcomponentBuilderProvider =
                new Provider<ComponentMainActivities_ScanAppActivateQRCodeActivity.AppActivateScanQRCodeActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentMainActivities_ScanAppActivateQRCodeActivity.AppActivateScanQRCodeActivitySubcomponent.Builder get() {
                        return new AppActivateScanQRCodeActivitySubcomponentBuilder(0);
                    }
                };
        // The QrInputActivity module exposes CommonQrInputActivitySubcomponent, and the builder
        // class follows the inner name. It is distinct from the activation-code input screen that
        // follows.
        this.commonQrInputActivitySubcomponentBuilderProvider =
                new Provider<ComponentMainActivities_QrInputActivity.CommonQrInputActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentMainActivities_QrInputActivity.CommonQrInputActivitySubcomponent.Builder get() {
                        return new CommonQrInputActivitySubcomponentBuilder(0);
                    }
                };
        this.appActivateQRCodeInputActivitySubcomponentBuilderProvider =
                new Provider<ComponentMainActivities_AppActivateQRCodeInputActivity.AppActivateQRCodeInputActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentMainActivities_AppActivateQRCodeInputActivity.AppActivateQRCodeInputActivitySubcomponent.Builder get() {
                        return new AppActivateQRCodeInputActivitySubcomponentBuilder(0);
                    }
                };
        this.gateWayListActivitySubcomponentBuilderProvider = new Provider<ComponentMainActivities_GateWayListActivity.GateWayListActivitySubcomponent.Builder>() {
            @Override
            public ComponentMainActivities_GateWayListActivity.GateWayListActivitySubcomponent.Builder get() {
                return new GateWayListActivitySubcomponentBuilder(0);
            }
        };
        this.nightModeActivitySubcomponentBuilderProvider = new Provider<ComponentMainActivities_NightModeActivity.NightModeActivitySubcomponent.Builder>() {
            @Override
            public ComponentMainActivities_NightModeActivity.NightModeActivitySubcomponent.Builder get() {
                return new NightModeActivitySubcomponentBuilder(0);
            }
        };
        // Download screen from the main package. It is not the same binding as the multi_language
        // resource download screen that follows.
        this.dataDownloadActivitySubcomponentBuilderProvider = new Provider<ComponentMainActivities_DataDownloadActivity.DataDownloadActivitySubcomponent.Builder>() {
            @Override
            public ComponentMainActivities_DataDownloadActivity.DataDownloadActivitySubcomponent.Builder get() {
                return new DataDownloadActivitySubcomponentBuilder(0);
            }
        };
        // This is the only binding from the multi_language package. It sits among the main screens
        // in this method, but its module type comes from that package, matching the field declared
        // with it.
        this.appResourceDownloadActivitySubcomponentBuilderProvider =
                new Provider<ComponentLanguageActivities_AppResourceDownloadActivity.AppResourceDownloadActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentLanguageActivities_AppResourceDownloadActivity.AppResourceDownloadActivitySubcomponent.Builder get() {
                        return new AppResourceDownloadActivitySubcomponentBuilder(0);
                    }
                };
        // The module is named after DeviceApplianceSetActivity, while the subcomponent and builder
        // are named DeviceGroupSet. It is a separate binding from DeviceGroupListSetActivity below
        // and from the device_group package screens further down.
        this.deviceGroupSetActivitySubcomponentBuilderProvider =
                new Provider<ComponentDeviceActivities_DeviceApplianceSetActivity.DeviceGroupSetActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentDeviceActivities_DeviceApplianceSetActivity.DeviceGroupSetActivitySubcomponent.Builder get() {
                        return new DeviceGroupSetActivitySubcomponentBuilder(0);
                    }
                };
        this.deviceAttrActivitySubcomponentBuilderProvider = new Provider<ComponentDeviceActivities_DeviceAttrActivity.DeviceAttrActivitySubcomponent.Builder>() {
            @Override
            public ComponentDeviceActivities_DeviceAttrActivity.DeviceAttrActivitySubcomponent.Builder get() {
                return new DeviceAttrActivitySubcomponentBuilder(0);
            }
        };
        this.deviceFirmwareActivitySubcomponentBuilderProvider =
                new Provider<ComponentDeviceActivities_DeviceFirmwareActivity.DeviceFirmwareActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentDeviceActivities_DeviceFirmwareActivity.DeviceFirmwareActivitySubcomponent.Builder get() {
                        return new DeviceFirmwareActivitySubcomponentBuilder(0);
                    }
                };
        this.deviceGroupListSetActivitySubcomponentBuilderProvider =
                new Provider<ComponentDeviceActivities_DeviceGroupListSetActivity.DeviceGroupListSetActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentDeviceActivities_DeviceGroupListSetActivity.DeviceGroupListSetActivitySubcomponent.Builder get() {
                        return new DeviceGroupListSetActivitySubcomponentBuilder(0);
                    }
                };
        this.deviceH5ActivitySubcomponentBuilderProvider = new Provider<ComponentDeviceActivities_DeviceH5Activity.DeviceH5ActivitySubcomponent.Builder>() {
            @Override
            public ComponentDeviceActivities_DeviceH5Activity.DeviceH5ActivitySubcomponent.Builder get() {
                return new DeviceH5ActivitySubcomponentBuilder(0);
            }
        };
        this.deviceInfoActivitySubcomponentBuilderProvider = new Provider<ComponentDeviceActivities_DeviceInfoActivity.DeviceInfoActivitySubcomponent.Builder>() {
            @Override
            public ComponentDeviceActivities_DeviceInfoActivity.DeviceInfoActivitySubcomponent.Builder get() {
                return new DeviceInfoActivitySubcomponentBuilder(0);
            }
        };
        this.subDeviceListActivitySubcomponentBuilderProvider =
                new Provider<ComponentDeviceActivities_SubDeviceListActivity.SubDeviceListActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentDeviceActivities_SubDeviceListActivity.SubDeviceListActivitySubcomponent.Builder get() {
                        return new SubDeviceListActivitySubcomponentBuilder(0);
                    }
                };
        this.deviceShareActivitySubcomponentBuilderProvider = new Provider<ComponentDeviceActivities_DeviceShareActivity.DeviceShareActivitySubcomponent.Builder>() {
            @Override
            public ComponentDeviceActivities_DeviceShareActivity.DeviceShareActivitySubcomponent.Builder get() {
                return new DeviceShareActivitySubcomponentBuilder(0);
            }
        };
        this.deviceQrCodeShareActivitySubcomponentBuilderProvider =
                new Provider<ComponentDeviceActivities_DeviceQrCodeShareActivity.DeviceQrCodeShareActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentDeviceActivities_DeviceQrCodeShareActivity.DeviceQrCodeShareActivitySubcomponent.Builder get() {
                        return new DeviceQrCodeShareActivitySubcomponentBuilder(0);
                    }
                };
        this.deviceShareInfoActivitySubcomponentBuilderProvider =
                new Provider<ComponentDeviceActivities_DeviceShareInfoActivity.DeviceShareInfoActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentDeviceActivities_DeviceShareInfoActivity.DeviceShareInfoActivitySubcomponent.Builder get() {
                        return new DeviceShareInfoActivitySubcomponentBuilder(0);
                    }
                };
        this.shareDeviceAttrActivitySubcomponentBuilderProvider =
                new Provider<ComponentDeviceActivities_ShareDeviceAttrActivity.ShareDeviceAttrActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentDeviceActivities_ShareDeviceAttrActivity.ShareDeviceAttrActivitySubcomponent.Builder get() {
                        return new ShareDeviceAttrActivitySubcomponentBuilder(0);
                    }
                };
        this.deviceSoftwareUpgradeActivitySubcomponentBuilderProvider =
                new Provider<ComponentDeviceActivities_DeviceSoftwareUpgradeActivity.DeviceSoftwareUpgradeActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentDeviceActivities_DeviceSoftwareUpgradeActivity.DeviceSoftwareUpgradeActivitySubcomponent.Builder get() {
                        return new DeviceSoftwareUpgradeActivitySubcomponentBuilder(0);
                    }
                };
        this.deviceAuthProtocolActivitySubcomponentBuilderProvider =
                new Provider<ComponentDeviceActivities_DeviceAuthProtocolActivity.DeviceAuthProtocolActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentDeviceActivities_DeviceAuthProtocolActivity.DeviceAuthProtocolActivitySubcomponent.Builder get() {
                        return new DeviceAuthProtocolActivitySubcomponentBuilder(0);
                    }
                };
        this.deviceAuthCodeActivitySubcomponentBuilderProvider =
                new Provider<ComponentDeviceActivities_DeviceAuthCodeActivity.DeviceAuthCodeActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentDeviceActivities_DeviceAuthCodeActivity.DeviceAuthCodeActivitySubcomponent.Builder get() {
                        return new DeviceAuthCodeActivitySubcomponentBuilder(0);
                    }
                };
        // Product package AddCustomRoomActivity. Its builder class carries the CPA_ACRA prefix,
        // and the family package builder carries CFA_ACRA, so the two builders with the same base
        // name do not collide in this component.
        this.addCustomRoomActivitySubcomponentBuilderProvider =
                new Provider<ComponentProductActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentProductActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder get() {
                        return new CPA_ACRA_AddCustomRoomActivitySubcomponentBuilder(0);
                    }
                };
        this.deviceSmartConfigWifiInfoActivitySubcomponentBuilderProvider =
                new Provider<ComponentProductActivities_DeviceSmartConfigWifiInfoActivity.DeviceSmartConfigWifiInfoActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentProductActivities_DeviceSmartConfigWifiInfoActivity.DeviceSmartConfigWifiInfoActivitySubcomponent.Builder get() {
                        return new DeviceSmartConfigWifiInfoActivitySubcomponentBuilder(0);
                    }
                };
        this.findDeviceAddActivitySubcomponentBuilderProvider =
                new Provider<ComponentProductActivities_FindDeviceAddActivity.FindDeviceAddActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentProductActivities_FindDeviceAddActivity.FindDeviceAddActivitySubcomponent.Builder get() {
                        return new FindDeviceAddActivitySubcomponentBuilder(0);
                    }
                };
        this.findDeviceChooseHomeActivitySubcomponentBuilderProvider =
                new Provider<ComponentProductActivities_FindDeviceChooseHomeActivity.FindDeviceChooseHomeActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentProductActivities_FindDeviceChooseHomeActivity.FindDeviceChooseHomeActivitySubcomponent.Builder get() {
                        return new FindDeviceChooseHomeActivitySubcomponentBuilder(0);
                    }
                };
        this.findDeviceChooseRoomActivitySubcomponentBuilderProvider =
                new Provider<ComponentProductActivities_FindDeviceChooseRoomActivity.FindDeviceChooseRoomActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentProductActivities_FindDeviceChooseRoomActivity.FindDeviceChooseRoomActivitySubcomponent.Builder get() {
                        return new FindDeviceChooseRoomActivitySubcomponentBuilder(0);
                    }
                };
        this.findDeviceSetNameActivitySubcomponentBuilderProvider =
                new Provider<ComponentProductActivities_FindDeviceSetNameActivity.FindDeviceSetNameActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentProductActivities_FindDeviceSetNameActivity.FindDeviceSetNameActivitySubcomponent.Builder get() {
                        return new FindDeviceSetNameActivitySubcomponentBuilder(0);
                    }
                };
        this.apConfigInputConnectSSIDActivitySubcomponentBuilderProvider =
                new Provider<ComponentProductActivities_ApConfigInputConnectSSIDActivity.ApConfigInputConnectSSIDActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentProductActivities_ApConfigInputConnectSSIDActivity.ApConfigInputConnectSSIDActivitySubcomponent.Builder get() {
                        return new ApConfigInputConnectSSIDActivitySubcomponentBuilder(0);
                    }
                };
        this.smartConfigDeviceListActivitySubcomponentBuilderProvider =
                new Provider<ComponentProductActivities_SmartConfigDeviceListActivity.SmartConfigDeviceListActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentProductActivities_SmartConfigDeviceListActivity.SmartConfigDeviceListActivitySubcomponent.Builder get() {
                        return new SmartConfigDeviceListActivitySubcomponentBuilder(0);
                    }
                };
        this.subDeviceHintActivitySubcomponentBuilderProvider =
                new Provider<ComponentProductActivities_SubDeviceHintActivity.SubDeviceHintActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentProductActivities_SubDeviceHintActivity.SubDeviceHintActivitySubcomponent.Builder get() {
                        return new SubDeviceHintActivitySubcomponentBuilder(0);
                    }
                };
        this.deviceAddDataUsageDescriptionActivitySubcomponentBuilderProvider =
                new Provider<ComponentProductActivities_DeviceAddDataUsageDescriptionActivity.DeviceAddDataUsageDescriptionActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentProductActivities_DeviceAddDataUsageDescriptionActivity.DeviceAddDataUsageDescriptionActivitySubcomponent.Builder get() {
                        return new DeviceAddDataUsageDescriptionActivitySubcomponentBuilder(0);
                    }
                };
        // Scene2 activity builders. The heat and air screens come in pairs, and only some of the
        // pairs show the heat or air split in their outer module names.
        this.sceneActionTimeActivitySubcomponentBuilderProvider =
                new Provider<ComponentScene2Activities_SceneActionTimeActivity.SceneActionTimeActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentScene2Activities_SceneActionTimeActivity.SceneActionTimeActivitySubcomponent.Builder get() {
                        return new SceneActionTimeActivitySubcomponentBuilder(0);
                    }
                };
        this.sceneDaySelectActivitySubcomponentBuilderProvider =
                new Provider<ComponentScene2Activities_SceneDaySelectActivity.SceneDaySelectActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentScene2Activities_SceneDaySelectActivity.SceneDaySelectActivitySubcomponent.Builder get() {
                        return new SceneDaySelectActivitySubcomponentBuilder(0);
                    }
                };
        // The SceneDetailActivity module exposes SceneHeatDetailActivitySubcomponent. The air
        // variant keeps matching outer and inner names, so the heat and air split appears only in
        // the inner names here.
        this.sceneHeatDetailActivitySubcomponentBuilderProvider =
                new Provider<ComponentScene2Activities_SceneDetailActivity.SceneHeatDetailActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentScene2Activities_SceneDetailActivity.SceneHeatDetailActivitySubcomponent.Builder get() {
                        return new SceneHeatDetailActivitySubcomponentBuilder(0);
                    }
                };
        this.sceneAirDetailActivitySubcomponentBuilderProvider =
                new Provider<ComponentScene2Activities_SceneAirDetailActivity.SceneAirDetailActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentScene2Activities_SceneAirDetailActivity.SceneAirDetailActivitySubcomponent.Builder get() {
                        return new SceneAirDetailActivitySubcomponentBuilder(0);
                    }
                };
        // The SceneDeviceSelectActivity module exposes SceneDeviceHeatSelectActivitySubcomponent.
        // Its air counterpart is the SceneAirDeviceSelectActivity binding below, which is a
        // separate subcomponent.
        this.sceneDeviceHeatSelectActivitySubcomponentBuilderProvider =
                new Provider<ComponentScene2Activities_SceneDeviceSelectActivity.SceneDeviceHeatSelectActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentScene2Activities_SceneDeviceSelectActivity.SceneDeviceHeatSelectActivitySubcomponent.Builder get() {
                        return new SceneDeviceHeatSelectActivitySubcomponentBuilder(0);
                    }
                };
        this.sceneRepeatTypeActivitySubcomponentBuilderProvider =
                new Provider<ComponentScene2Activities_SceneRepeatTypeActivity.SceneRepeatTypeActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentScene2Activities_SceneRepeatTypeActivity.SceneRepeatTypeActivitySubcomponent.Builder get() {
                        return new SceneRepeatTypeActivitySubcomponentBuilder(0);
                    }
                };
        this.sceneAirDeviceSelectActivitySubcomponentBuilderProvider =
                new Provider<ComponentScene2Activities_SceneAirDeviceSelectActivity.SceneAirDeviceSelectActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentScene2Activities_SceneAirDeviceSelectActivity.SceneAirDeviceSelectActivitySubcomponent.Builder get() {
                        return new SceneAirDeviceSelectActivitySubcomponentBuilder(0);
                    }
                };
        // Account screen builders. Like the other groups, each get() creates a new builder, and
        // nothing in this group depends on the group order inside initialize().
        this.accountBoundEmailActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_AccountBoundEmailActivity.AccountBoundEmailActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_AccountBoundEmailActivity.AccountBoundEmailActivitySubcomponent.Builder get() {
                        return new AccountBoundEmailActivitySubcomponentBuilder(0);
                    }
                };
        this.accountBoundPhoneActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_AccountBoundPhoneActivity.AccountBoundPhoneActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_AccountBoundPhoneActivity.AccountBoundPhoneActivitySubcomponent.Builder get() {
                        return new AccountBoundPhoneActivitySubcomponentBuilder(0);
                    }
                };
        this.accountBoundVerifyCodeActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_AccountBoundVerifyCodeActivity.AccountBoundVerifyCodeActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_AccountBoundVerifyCodeActivity.AccountBoundVerifyCodeActivitySubcomponent.Builder get() {
                        return new AccountBoundVerifyCodeActivitySubcomponentBuilder(0);
                    }
                };
        this.accountInfoActivitySubcomponentBuilderProvider = new Provider<ComponentAccountActivities_AccountInfoActivity.AccountInfoActivitySubcomponent.Builder>() {
            @Override
            public ComponentAccountActivities_AccountInfoActivity.AccountInfoActivitySubcomponent.Builder get() {
                return new AccountInfoActivitySubcomponentBuilder(0);
            }
        };
        this.accountInputPwdVerifyActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_AccountInputPwdVerifyActivity.AccountInputPwdVerifyActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_AccountInputPwdVerifyActivity.AccountInputPwdVerifyActivitySubcomponent.Builder get() {
                        return new AccountInputPwdVerifyActivitySubcomponentBuilder(0);
                    }
                };
        this.accountLoginActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_AccountLoginActivity.AccountLoginActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_AccountLoginActivity.AccountLoginActivitySubcomponent.Builder get() {
                        return new AccountLoginActivitySubcomponentBuilder(0);
                    }
                };
        this.accountModifyPwdActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_AccountModifyPwdActivity.AccountModifyPwdActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_AccountModifyPwdActivity.AccountModifyPwdActivitySubcomponent.Builder get() {
                        return new AccountModifyPwdActivitySubcomponentBuilder(0);
                    }
                };
        this.accountNicknameEditActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_AccountNicknameEditActivity.AccountNicknameEditActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_AccountNicknameEditActivity.AccountNicknameEditActivitySubcomponent.Builder get() {
                        return new AccountNicknameEditActivitySubcomponentBuilder(0);
                    }
                };
        this.accountPasswordInputActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_AccountPasswordInputActivity.AccountPasswordInputActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_AccountPasswordInputActivity.AccountPasswordInputActivitySubcomponent.Builder get() {
                        return new AccountPasswordInputActivitySubcomponentBuilder(0);
                    }
                };
        this.accountResetPasswordActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_AccountResetPasswordActivity.AccountResetPasswordActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_AccountResetPasswordActivity.AccountResetPasswordActivitySubcomponent.Builder get() {
                        return new AccountResetPasswordActivitySubcomponentBuilder(0);
                    }
                };
        this.accountSignUpInputAccountActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_AccountSignUpInputAccountActivity.AccountSignUpInputAccountActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_AccountSignUpInputAccountActivity.AccountSignUpInputAccountActivitySubcomponent.Builder get() {
                        return new AccountSignUpInputAccountActivitySubcomponentBuilder(0);
                    }
                };
        this.destroyAccountTipActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_DestroyAccountTipActivity.DestroyAccountTipActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_DestroyAccountTipActivity.DestroyAccountTipActivitySubcomponent.Builder get() {
                        return new DestroyAccountTipActivitySubcomponentBuilder(0);
                    }
                };
        this.destroyAccountVerifyCodeActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_DestroyAccountVerifyCodeActivity.DestroyAccountVerifyCodeActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_DestroyAccountVerifyCodeActivity.DestroyAccountVerifyCodeActivitySubcomponent.Builder get() {
                        return new DestroyAccountVerifyCodeActivitySubcomponentBuilder(0);
                    }
                };
        this.destroyAccountActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_DestroyAccountActivity.DestroyAccountActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_DestroyAccountActivity.DestroyAccountActivitySubcomponent.Builder get() {
                        return new DestroyAccountActivitySubcomponentBuilder(0);
                    }
                };
        this.privacyTermWithdrawActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_PrivacyTermWithdrawActivity.PrivacyTermWithdrawActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_PrivacyTermWithdrawActivity.PrivacyTermWithdrawActivitySubcomponent.Builder get() {
                        return new PrivacyTermWithdrawActivitySubcomponentBuilder(0);
                    }
                };
        // Family package AddCustomRoomActivity. It goes into the field with suffix 2 and is built
        // by the CFA_ACRA builder. Keep all three names paired when editing, because only the
        // product and family package prefixes tell the two routes apart.
        this.addCustomRoomActivitySubcomponentBuilderProvider2 =
                new Provider<ComponentFamilyActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentFamilyActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder get() {
                        return new CFA_ACRA_AddCustomRoomActivitySubcomponentBuilder(0);
                    }
                };
        this.familyAddressModifyActivitySubcomponentBuilderProvider =
                new Provider<ComponentFamilyActivities_FamilyAddressModifyActivity.FamilyAddressModifyActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentFamilyActivities_FamilyAddressModifyActivity.FamilyAddressModifyActivitySubcomponent.Builder get() {
                        return new FamilyAddressModifyActivitySubcomponentBuilder(0);
                    }
                };
        this.familyCreateSelectAddressActivitySubcomponentBuilderProvider =
                new Provider<ComponentFamilyActivities_FamilyCreateSelectAddressActivity.FamilyCreateSelectAddressActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentFamilyActivities_FamilyCreateSelectAddressActivity.FamilyCreateSelectAddressActivitySubcomponent.Builder get() {
                        return new FamilyCreateSelectAddressActivitySubcomponentBuilder(0);
                    }
                };
        this.familyJoinInfoActivitySubcomponentBuilderProvider =
                new Provider<ComponentFamilyActivities_FamilyJoinInfoActivity.FamilyJoinInfoActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentFamilyActivities_FamilyJoinInfoActivity.FamilyJoinInfoActivitySubcomponent.Builder get() {
                        return new FamilyJoinInfoActivitySubcomponentBuilder(0);
                    }
                };
        this.familyListActivitySubcomponentBuilderProvider =
                new Provider<ComponentFamilyActivities_FamilyListActivity.FamilyListActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentFamilyActivities_FamilyListActivity.FamilyListActivitySubcomponent.Builder get() {
                        return new FamilyListActivitySubcomponentBuilder(0);
                    }
                };
        this.familyMemberManagementActivitySubcomponentBuilderProvider =
                new Provider<ComponentFamilyActivities_FamilyMemberManagementActivity.FamilyMemberManagementActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentFamilyActivities_FamilyMemberManagementActivity.FamilyMemberManagementActivitySubcomponent.Builder get() {
                        return new FamilyMemberManagementActivitySubcomponentBuilder(0);
                    }
                };
        this.familyMemberSetActivitySubcomponentBuilderProvider =
                new Provider<ComponentFamilyActivities_FamilyMemberSetActivity.FamilyMemberSetActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentFamilyActivities_FamilyMemberSetActivity.FamilyMemberSetActivitySubcomponent.Builder get() {
                        return new FamilyMemberSetActivitySubcomponentBuilder(0);
                    }
                };
        this.familyNameModifyActivitySubcomponentBuilderProvider =
                new Provider<ComponentFamilyActivities_FamilyNameModifyActivity.FamilyNameModifyActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentFamilyActivities_FamilyNameModifyActivity.FamilyNameModifyActivitySubcomponent.Builder get() {
                        return new FamilyNameModifyActivitySubcomponentBuilder(0);
                    }
                };
        this.familyQrCodeShareActivitySubcomponentBuilderProvider =
                new Provider<ComponentFamilyActivities_FamilyQrCodeShareActivity.FamilyQrCodeShareActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentFamilyActivities_FamilyQrCodeShareActivity.FamilyQrCodeShareActivitySubcomponent.Builder get() {
                        return new FamilyQrCodeShareActivitySubcomponentBuilder(0);
                    }
                };
        this.familySetActivitySubcomponentBuilderProvider = new Provider<ComponentFamilyActivities_FamilySetActivity.FamilySetActivitySubcomponent.Builder>() {
            @Override
            public ComponentFamilyActivities_FamilySetActivity.FamilySetActivitySubcomponent.Builder get() {
                return new FamilySetActivitySubcomponentBuilder(0);
            }
        };
        this.roomAddActivitySubcomponentBuilderProvider = new Provider<ComponentFamilyActivities_RoomAddActivity.RoomAddActivitySubcomponent.Builder>() {
            @Override
            public ComponentFamilyActivities_RoomAddActivity.RoomAddActivitySubcomponent.Builder get() {
                return new RoomAddActivitySubcomponentBuilder(0);
            }
        };
        this.roomInfoActivitySubcomponentBuilderProvider = new Provider<ComponentFamilyActivities_RoomInfoActivity.RoomInfoActivitySubcomponent.Builder>() {
            @Override
            public ComponentFamilyActivities_RoomInfoActivity.RoomInfoActivitySubcomponent.Builder get() {
                return new RoomInfoActivitySubcomponentBuilder(0);
            }
        };
        this.roomManagementActivitySubcomponentBuilderProvider =
                new Provider<ComponentFamilyActivities_RoomManagementActivity.RoomManagementActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentFamilyActivities_RoomManagementActivity.RoomManagementActivitySubcomponent.Builder get() {
                        return new RoomManagementActivitySubcomponentBuilder(0);
                    }
                };
        this.roomOrderActivitySubcomponentBuilderProvider = new Provider<ComponentFamilyActivities_RoomOrderActivity.RoomOrderActivitySubcomponent.Builder>() {
            @Override
            public ComponentFamilyActivities_RoomOrderActivity.RoomOrderActivitySubcomponent.Builder get() {
                return new RoomOrderActivitySubcomponentBuilder(0);
            }
        };
        this.roomNameModifyActivitySubcomponentBuilderProvider =
                new Provider<ComponentFamilyActivities_RoomNameModifyActivity.RoomNameModifyActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentFamilyActivities_RoomNameModifyActivity.RoomNameModifyActivitySubcomponent.Builder get() {
                        return new RoomNameModifyActivitySubcomponentBuilder(0);
                    }
                };
        // Builders for the device_group package. They are separate from the device package's
        // group-related screens above, even where the names look alike.
        this.groupDeviceListSelectActivitySubcomponentBuilderProvider =
                new Provider<ComponentDeviceGroupActivities_GroupDeviceListSelectActivity.GroupDeviceListSelectActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentDeviceGroupActivities_GroupDeviceListSelectActivity.GroupDeviceListSelectActivitySubcomponent.Builder get() {
                        return new GroupDeviceListSelectActivitySubcomponentBuilder(0);
                    }
                };
        this.groupTypeActivitySubcomponentBuilderProvider = new Provider<ComponentDeviceGroupActivities_GroupTypeActivity.GroupTypeActivitySubcomponent.Builder>() {
            @Override
            public ComponentDeviceGroupActivities_GroupTypeActivity.GroupTypeActivitySubcomponent.Builder get() {
                return new GroupTypeActivitySubcomponentBuilder(0);
            }
        };
        this.deviceGroupAttrActivitySubcomponentBuilderProvider =
                new Provider<ComponentDeviceGroupActivities_DeviceGroupAttrActivity.DeviceGroupAttrActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentDeviceGroupActivities_DeviceGroupAttrActivity.DeviceGroupAttrActivitySubcomponent.Builder get() {
                        return new DeviceGroupAttrActivitySubcomponentBuilder(0);
                    }
                };

        // Builders for the push package's notification screens.
        this.notificationCenterActivitySubcomponentBuilderProvider =
                new Provider<ComponentPushActivities_NotificationCenterActivity.NotificationCenterActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentPushActivities_NotificationCenterActivity.NotificationCenterActivitySubcomponent.Builder get() {
                        return new NotificationCenterActivitySubcomponentBuilder(0);
                    }
                };
        this.notificationDeviceDetailActivitySubcomponentBuilderProvider =
                new Provider<ComponentPushActivities_NotificationDeviceDetailActivity.NotificationDeviceDetailActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentPushActivities_NotificationDeviceDetailActivity.NotificationDeviceDetailActivitySubcomponent.Builder get() {
                        return new NotificationDeviceDetailActivitySubcomponentBuilder(0);
                    }
                };
        // Fragment subcomponent builders start here. They follow the same rule as the activities,
        // with a new Builder on every get().
        this.homeGroupDevEditFragmentSubcomponentBuilderProvider =
                new Provider<ComponentMainFragment_HomeGroupDevEditFragment.HomeGroupDevEditFragmentSubcomponent.Builder>() {
                    @Override
                    public ComponentMainFragment_HomeGroupDevEditFragment.HomeGroupDevEditFragmentSubcomponent.Builder get() {
                        return new HomeGroupDevEditFragmentSubcomponentBuilder(0);
                    }
                };
        this.homeGroupEditFragmentSubcomponentBuilderProvider =
                new Provider<ComponentMainFragment_HomeGroupEditFragment.HomeGroupEditFragmentSubcomponent.Builder>() {
                    @Override
                    public ComponentMainFragment_HomeGroupEditFragment.HomeGroupEditFragmentSubcomponent.Builder get() {
                        return new HomeGroupEditFragmentSubcomponentBuilder(0);
                    }
                };
        // The module spells HomePageDevUpdateFragment with a capital P, while the subcomponent and
        // builder use HomepageDevUpdateFragment. Java names are case-sensitive, so copy each
        // spelling exactly.
        this.homepageDevUpdateFragmentSubcomponentBuilderProvider =
                new Provider<ComponentMainFragment_HomePageDevUpdateFragment.HomepageDevUpdateFragmentSubcomponent.Builder>() {
                    @Override
                    public ComponentMainFragment_HomePageDevUpdateFragment.HomepageDevUpdateFragmentSubcomponent.Builder get() {
                        return new HomepageDevUpdateFragmentSubcomponentBuilder(0);
                    }
                };
        this.homepageShareDevFragmentSubcomponentBuilderProvider =
                new Provider<ComponentMainFragment_HomepageShareDevFragment.HomepageShareDevFragmentSubcomponent.Builder>() {
                    @Override
                    public ComponentMainFragment_HomepageShareDevFragment.HomepageShareDevFragmentSubcomponent.Builder get() {
                        return new HomepageShareDevFragmentSubcomponentBuilder(0);
                    }
                };
        this.homeShareDevEditFragmentSubcomponentBuilderProvider =
                new Provider<ComponentMainFragment_HomeShareDevEditFragment.HomeShareDevEditFragmentSubcomponent.Builder>() {
                    @Override
                    public ComponentMainFragment_HomeShareDevEditFragment.HomeShareDevEditFragmentSubcomponent.Builder get() {
                        return new HomeShareDevEditFragmentSubcomponentBuilder(0);
                    }
                };
        // Scene2 fragment builders. They come from the scene2 fragment modules, which are separate
        // from the scene2 activity modules above.
        this.sceneMainFragmentSubcomponentBuilderProvider =
                new Provider<ComponentScene2Fragment_SceneMainFragment.SceneMainFragmentSubcomponent.Builder>() {
                    @Override
                    public ComponentScene2Fragment_SceneMainFragment.SceneMainFragmentSubcomponent.Builder get() {
                        return new SceneMainFragmentSubcomponentBuilder(0);
                    }
                };
        this.sceneMeUpdateFragmentSubcomponentBuilderProvider =
                new Provider<ComponentScene2Fragment_SceneMeUpdateFragment.SceneMeUpdateFragmentSubcomponent.Builder>() {
                    @Override
                    public ComponentScene2Fragment_SceneMeUpdateFragment.SceneMeUpdateFragmentSubcomponent.Builder get() {
                        return new SceneMeUpdateFragmentSubcomponentBuilder(0);
                    }
                };
        this.sceneRecommendUpdateFragmentSubcomponentBuilderProvider =
                new Provider<ComponentScene2Fragment_SceneRecommendUpdateFragment.SceneRecommendUpdateFragmentSubcomponent.Builder>() {
                    @Override
                    public ComponentScene2Fragment_SceneRecommendUpdateFragment.SceneRecommendUpdateFragmentSubcomponent.Builder get() {
                        return new SceneRecommendUpdateFragmentSubcomponentBuilder(0);
                    }
                };

        // AllActivitiesKtModule_PrivacySettingActivity is not among the imports, so Java resolves
        // it from this package, cn.com.broadlink.unify.inject. It also breaks the Component<Area>_
        // naming used by every other binding here, so look for it in this package rather than in a
        // feature package.
        this.privacySettingActivitySubcomponentBuilderProvider =
                new Provider<AllActivitiesKtModule_PrivacySettingActivity.PrivacySettingActivitySubcomponent.Builder>() {
                    @Override
                    public AllActivitiesKtModule_PrivacySettingActivity.PrivacySettingActivitySubcomponent.Builder get() {
                        return new PrivacySettingActivitySubcomponentBuilder(0);
                    }
                };

        // This line must stay above the presenter provider. The presenter factory gets this
        // field's current value as an argument, so if the field were still null at that point, the
        // presenter would be wired with a null provider. Unlike the presenter, this provider is
        // not wrapped in DoubleCheck, so nothing at this level keeps one endpoint manager; each
        // get() goes straight to the factory. The family and room manager factories are created
        // inline and not kept in fields, so no other binding here shares those provider objects.
        // DoubleCheck builds the presenter on the first get() and returns that same object after
        // that, even when the first calls come from several threads at once. That single presenter
        // lives as long as this component.
        this.bLEndpointDataManagerProvider = BLEndpointDataManager_Factory.create(EndpointServiceAPI_Factory.create());
        // The home page presenter is created once and then reused.
        this.homePagePresenterProvider =
                DoubleCheck.provider(
                        HomePagePresenter_Factory.create(
                                BLFamilyDataManager_Factory.create(),
                                BLRoomDataManager_Factory.create(),
                                bLEndpointDataManagerProvider));
    }
}
