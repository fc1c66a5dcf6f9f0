/*
 * Builds the app's object graph in the form Dagger's Android support expects. The private
 * constructor fills one provider field per injectable screen.
 * getMapOfClassOfAndProviderOfFactoryOf turns those fields into a class-to-provider map, and the
 * application's activity and fragment dispatchers read that map. For each screen, a builder and
 * subcomponent pair writes presenters and data managers into the screen's fields. The call order
 * is: construct the component, call inject(UnifyApplication) to install both dispatchers, then for
 * each screen run provider get, seedInstance, build and inject. Nearly every dependency is created
 * with new at injection time; the one shared object is the HomePagePresenter, which DoubleCheck
 * caches for the life of the component.
 */
package cn.com.broadlink.unify.inject;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import cn.com.broadlink.unify.UnifyApplication;
import cn.com.broadlink.unify.app.account.activity.AccountBoundEmailActivity;
import cn.com.broadlink.unify.app.account.activity.AccountBoundEmailActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountBoundPhoneActivity;
import cn.com.broadlink.unify.app.account.activity.AccountBoundVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.activity.AccountInfoActivity;
import cn.com.broadlink.unify.app.account.activity.AccountInfoActivity_MembersInjector;
import cn.com.broadlink.unify.app.account.activity.AccountInputPwdVerifyActivity;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity_MembersInjector;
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
import cn.com.broadlink.unify.app.account.presenter.AccountInfoPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountLoginPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountLogoutPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountModifyPwdPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;
import cn.com.broadlink.unify.app.account.presenter.DestoryAccountPresenter;
import cn.com.broadlink.unify.app.account.presenter.PrivateSpacePresenter;
import cn.com.broadlink.unify.app.device.activity.BaseH5ControlActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceAttrActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceAttrActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceAuthCodeActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceAuthCodeActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceAuthProtocolActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceAuthProtocolActivity_MembersInjector;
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
import cn.com.broadlink.unify.app.device.activity.DeviceQrCodeShareActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceShareActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceShareActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceShareInfoActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceShareInfoActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.DeviceSoftwareUpgradeActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceSoftwareUpgradeActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.ShareDeviceAttrActivity;
import cn.com.broadlink.unify.app.device.activity.ShareDeviceAttrActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.activity.SubDeviceListActivity;
import cn.com.broadlink.unify.app.device.activity.SubDeviceListActivity_MembersInjector;
import cn.com.broadlink.unify.app.device.common.BLEndpointNameFactory;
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
import cn.com.broadlink.unify.app.device.presenter.DeviceAttrPresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceAuthCodePresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceAuthProtocolPresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceFirmwareUpdatePresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceGroupListSetPresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceH5Presenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceInfoModifyPresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceInfoPresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceQrSharePresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceShareInfoPresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceSharePresenter;
import cn.com.broadlink.unify.app.device.presenter.DeviceSoftwareUpgradePresenter;
import cn.com.broadlink.unify.app.device.presenter.ShareDeviceAttrPresenter;
import cn.com.broadlink.unify.app.device.presenter.SubDeviceListPresenter;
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
import cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyAddressModifyActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyAddressModifyActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateSelectAddressActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateSelectAddressActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyJoinInfoActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyJoinInfoActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyListActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyListActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyMemberManagementActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyMemberManagementActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyMemberSetActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyMemberSetActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyNameModifyActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyNameModifyActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyQrCodeShareActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyQrCodeShareActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilySetActivity;
import cn.com.broadlink.unify.app.family.activity.FamilySetActivity_MembersInjector;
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
import cn.com.broadlink.unify.app.family.presenter.FamilyCreatePresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilyInfoModifyPresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilyJoinInfoPresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilyMemberManagementPresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilyMemberSetPresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilyQrSharePresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilySetPresenter;
import cn.com.broadlink.unify.app.family.presenter.RoomAddPresenter;
import cn.com.broadlink.unify.app.family.presenter.RoomInfoPresenter;
import cn.com.broadlink.unify.app.family.presenter.RoomOrderEditPresenter;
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
import cn.com.broadlink.unify.app.main.activity.PrivacySettingActivity;
import cn.com.broadlink.unify.app.main.activity.PrivacySettingActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrCodeScanActivity;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrCodeScanActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrInputActivity;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrInputActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupDevEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupDevEditFragment_MembersInjector;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupEditFragment_MembersInjector;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeShareDevEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeShareDevEditFragment_MembersInjector;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageDevUpdateFragment;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageShareDevFragment;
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
import cn.com.broadlink.unify.app.main.presenter.AppActivatePresenter;
import cn.com.broadlink.unify.app.main.presenter.CommonQrScanPresenter;
import cn.com.broadlink.unify.app.main.presenter.DataDownloadPresenter;
import cn.com.broadlink.unify.app.main.presenter.DeviceProbeTipWindowPresenter;
import cn.com.broadlink.unify.app.main.presenter.HomeEndpointListEditPresenter;
import cn.com.broadlink.unify.app.main.presenter.HomeGroupEditPresenter;
import cn.com.broadlink.unify.app.main.presenter.HomePageDeviceEditPresenter;
import cn.com.broadlink.unify.app.main.presenter.HomePagePresenter;
import cn.com.broadlink.unify.app.main.presenter.HomePagePresenter_Factory;
import cn.com.broadlink.unify.app.main.presenter.HomepageShareDevPresenter;
import cn.com.broadlink.unify.app.main.presenter.LoadingPresenter;
import cn.com.broadlink.unify.app.main.presenter.PrivacySettingPresenter;
import cn.com.broadlink.unify.app.main.presenter.helper.AFamilyDataLoadHelper;
import cn.com.broadlink.unify.app.main.service.DeviceProbeService;
import cn.com.broadlink.unify.app.main.service.DeviceProbeService_MembersInjector;
import cn.com.broadlink.unify.app.multi_language.activity.AppResourceDownloadActivity;
import cn.com.broadlink.unify.app.multi_language.activity.AppResourceDownloadActivity_MembersInjector;
import cn.com.broadlink.unify.app.multi_language.inject.ComponentLanguageActivities_AppResourceDownloadActivity;
import cn.com.broadlink.unify.app.multi_language.presenter.AppResourceDownloadPresenter;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_AddCustomRoomActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_ApConfigInputConnectSSIDActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_DeviceAddDataUsageDescriptionActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_DeviceSmartConfigWifiInfoActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceAddActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceChooseHomeActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceChooseRoomActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceListActivity;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceListPresenter;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceListActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceListActivity_MembersInjector;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_FindDeviceSetNameActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_SmartConfigDeviceListActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_SubDeviceHintActivity;
import cn.com.broadlink.unify.app.product.presenter.DeviceSmartConfigWifiInfoPresenter;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceAddProductPresenter;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceChooseNamePresenter;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceSetNamePresenter;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceSetNamePresenter_Factory;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceSetNamePresenter_MembersInjector;
import cn.com.broadlink.unify.app.product.presenter.SmartConfigDeviceListPresenter;
import cn.com.broadlink.unify.app.product.view.activity.AddCustomRoomActivity;
import cn.com.broadlink.unify.app.product.view.activity.ApConfigInputConnectSSIDActivity;
import cn.com.broadlink.unify.app.product.view.activity.DeviceAddDataUsageDescriptionActivity;
import cn.com.broadlink.unify.app.product.view.activity.DeviceSmartConfigWifiInfoActivity;
import cn.com.broadlink.unify.app.product.view.activity.DeviceSmartConfigWifiInfoActivity_MembersInjector;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceAddActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceAddActivity_MembersInjector;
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
import cn.com.broadlink.unify.app.push.inject.ComponentPushActivities_NotificationCenterActivity;
import cn.com.broadlink.unify.app.push.inject.ComponentPushActivities_NotificationDeviceDetailActivity;
import cn.com.broadlink.unify.app.push.presenter.NotificationCenterPresenter;
import cn.com.broadlink.unify.app.push.presenter.NotificationDeviceDetailPresenter;
import cn.com.broadlink.unify.app.push.view.activity.NotificationCenterActivity;
import cn.com.broadlink.unify.app.push.view.activity.NotificationCenterActivity_MembersInjector;
import cn.com.broadlink.unify.app.push.view.activity.NotificationDeviceDetailActivity;
import cn.com.broadlink.unify.app.push.view.activity.NotificationDeviceDetailActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene2.activity.SceneActionTimeActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneAirDetailActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneAirDetailActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene2.activity.SceneAirDeviceSelectActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneAirDeviceSelectActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene2.activity.SceneDaySelectActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneDetailActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneDetailActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene2.activity.SceneDeviceSelectActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneDeviceSelectActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene2.activity.SceneDeviceHeatSelectActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneDeviceHeatSelectActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene2.activity.SceneHeatDetailActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneHeatDetailActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene2.activity.SceneRepeatTypeActivity;
import cn.com.broadlink.unify.app.scene2.fragment.SceneMainFragment;
import cn.com.broadlink.unify.app.scene2.fragment.SceneMeFragment;
import cn.com.broadlink.unify.app.scene2.fragment.SceneMeFragment_MembersInjector;
import cn.com.broadlink.unify.app.scene2.fragment.SceneMeUpdateFragment;
import cn.com.broadlink.unify.app.scene2.fragment.SceneMeUpdateFragment_MembersInjector;
import cn.com.broadlink.unify.app.scene2.fragment.SceneRecommendUpdateFragment;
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
import cn.com.broadlink.unify.app.scene2.presenter.SceneDetailPresenter;
import cn.com.broadlink.unify.app.scene2.presenter.SceneDeviceSelectPresenter;
import cn.com.broadlink.unify.app.scene2.presenter.SceneMePresenter;
import cn.com.broadlink.unify.common.DeviceTimezoneSyncHelper;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager_Factory;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI_Factory;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager_Factory;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager_Factory;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene2.BLSceneDataManager2;
import cn.com.broadlink.unify.libs.data_logic.weather.BLWeatherManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

// Generated component that wires up the app's activity, fragment and presenter subcomponent builders.
public final class DaggerAppComponent implements AppComponent {

    /**
     * Provider stored under AppResourceDownloadActivity.class in the injector map. Each get()
     * returns a new AppResourceDownloadActivitySubcomponentBuilder, whose subcomponent sets a new
     * AppResourceDownloadPresenter on the activity. Like every builder-provider field in this
     * class, it stays null until initialize runs from the private constructor, so the map must not
     * be assembled before construction finishes.
     */
    private Provider<ComponentLanguageActivities_AppResourceDownloadActivity.AppResourceDownloadActivitySubcomponent.Builder> appResourceDownloadActivitySubcomponentBuilderProvider;

    /**
     * Provider behind NotificationCenterActivity's map entry; the subcomponent it leads to sets a
     * NotificationCenterPresenter, built with no arguments, anew on every injection.
     */
    private Provider<ComponentPushActivities_NotificationCenterActivity.NotificationCenterActivitySubcomponent.Builder> notificationCenterActivitySubcomponentBuilderProvider;

    /**
     * Provider behind NotificationDeviceDetailActivity's map entry; each injection sets a new
     * NotificationDeviceDetailPresenter, built with no arguments, on the activity.
     */
    private Provider<ComponentPushActivities_NotificationDeviceDetailActivity.NotificationDeviceDetailActivitySubcomponent.Builder> notificationDeviceDetailActivitySubcomponentBuilderProvider;

    /**
     * Provider behind HomepageActivity's map entry. Its subcomponent takes the home page presenter
     * from homePagePresenterProvider, so every HomepageActivity injected through one component
     * receives the same presenter object. The activity's other four members are built fresh on
     * each injection.
     */
    private Provider<ComponentMainActivities_HomepageActivity.HomepageActivitySubcomponent.Builder> homepageActivitySubcomponentBuilderProvider;

    /**
     * Provider behind HomeFamilyDeviceEditActivity's entry; its subcomponent gives the activity a
     * HomePageDeviceEditPresenter built from a new room data manager and a new endpoint data
     * manager.
     */
    private Provider<ComponentMainActivities_HomeFamilyDeviceEditActivity.HomeFamilyDeviceEditActivitySubcomponent.Builder> homeFamilyDeviceEditActivitySubcomponentBuilderProvider;

    /**
     * The holder type is named ComponentMainActivities_QrInputActivity, but the subcomponent it
     * builds injects CommonQrInputActivity, and that class is the map key. Each injection sets one
     * CommonQrScanPresenter.
     */
    private Provider<ComponentMainActivities_QrInputActivity.CommonQrInputActivitySubcomponent.Builder> commonQrInputActivitySubcomponentBuilderProvider;

    /**
     * Provider behind GateWayListActivity's entry; its subcomponent sets only a new
     * BLRoomDataManager on the activity.
     */
    private Provider<ComponentMainActivities_GateWayListActivity.GateWayListActivitySubcomponent.Builder> gateWayListActivitySubcomponentBuilderProvider;

    /**
     * Provider behind CommonQrCodeScanActivity's entry; each injection gives the activity a
     * CommonQrScanPresenter built from a new family data manager and a new endpoint data manager.
     */
    private Provider<ComponentMainActivities_CommonQrCodeScanActivity.CommonQrCodeScanActivitySubcomponent.Builder> commonQrCodeScanActivitySubcomponentBuilderProvider;

    /**
     * Provider behind AppActivateQRCodeInputActivity's entry; its subcomponent sets two members:
     * the CommonQrScanPresenter written through CommonQrInputActivity's injector and an
     * AppActivatePresenter.
     */
    private Provider<ComponentMainActivities_AppActivateQRCodeInputActivity.AppActivateQRCodeInputActivitySubcomponent.Builder> appActivateQRCodeInputActivitySubcomponentBuilderProvider;

    /**
     * The holder is named ComponentMainActivities_ScanAppActivateQRCodeActivity, while its
     * subcomponent targets AppActivateScanQRCodeActivity, which is the class this provider is
     * stored under in the map.
     */
    private Provider<ComponentMainActivities_ScanAppActivateQRCodeActivity.AppActivateScanQRCodeActivitySubcomponent.Builder> appActivateScanQRCodeActivitySubcomponentBuilderProvider;

    /**
     * Provider behind DataDownloadActivity's entry; its subcomponent sets a DataDownloadPresenter
     * built from a new family data manager and a new endpoint data manager, in that argument
     * order.
     */
    private Provider<ComponentMainActivities_DataDownloadActivity.DataDownloadActivitySubcomponent.Builder> dataDownloadActivitySubcomponentBuilderProvider;

    /**
     * Provider behind LoadingActivity's entry; each injection sets a LoadingPresenter that wraps a
     * new BLAccountService.
     */
    private Provider<ComponentMainActivities_LoadingActivity.LoadingActivitySubcomponent.Builder> loadingActivitySubcomponentBuilderProvider;

    /**
     * Provider behind NightModeActivity's entry. Its subcomponent's inject body is empty, so the
     * dispatcher finds a factory for this class, and injecting the activity writes nothing into
     * it.
     */
    private Provider<ComponentMainActivities_NightModeActivity.NightModeActivitySubcomponent.Builder> nightModeActivitySubcomponentBuilderProvider;

    /**
     * Provider behind FamilyListActivity's entry; its subcomponent sets four members: the family,
     * endpoint and room data managers and an AFamilyDataLoadHelper, each built new.
     */
    private Provider<ComponentFamilyActivities_FamilyListActivity.FamilyListActivitySubcomponent.Builder> familyListActivitySubcomponentBuilderProvider;

    /**
     * Serves the family-package AddCustomRoomActivity. The trailing 2 sets it apart from
     * addCustomRoomActivitySubcomponentBuilderProvider, which serves the product-package class of
     * the same simple name. Each sits under its own class key; crossing them in the map would hand
     * a screen a builder typed for the other class.
     */
    private Provider<ComponentFamilyActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder> addCustomRoomActivitySubcomponentBuilderProvider2;

    /**
     * Provider behind FamilyAddressModifyActivity's entry; injection sets a
     * FamilyInfoModifyPresenter built from a new family data manager and a new weather manager.
     */
    private Provider<ComponentFamilyActivities_FamilyAddressModifyActivity.FamilyAddressModifyActivitySubcomponent.Builder> familyAddressModifyActivitySubcomponentBuilderProvider;

    /**
     * Provider behind FamilyCreateSelectAddressActivity's entry; injection sets a
     * FamilyCreatePresenter built from a new family data manager and a new weather manager.
     */
    private Provider<ComponentFamilyActivities_FamilyCreateSelectAddressActivity.FamilyCreateSelectAddressActivitySubcomponent.Builder> familyCreateSelectAddressActivitySubcomponentBuilderProvider;

    /**
     * Provider behind FamilyMemberSetActivity's entry; injection sets a FamilyMemberSetPresenter
     * over a new BLFamilyDataManager.
     */
    private Provider<ComponentFamilyActivities_FamilyMemberSetActivity.FamilyMemberSetActivitySubcomponent.Builder> familyMemberSetActivitySubcomponentBuilderProvider;

    /**
     * Provider behind FamilyNameModifyActivity's entry; it gets a FamilyInfoModifyPresenter, the
     * same presenter type the address-modify screen gets, but as a separate object with its own
     * managers.
     */
    private Provider<ComponentFamilyActivities_FamilyNameModifyActivity.FamilyNameModifyActivitySubcomponent.Builder> familyNameModifyActivitySubcomponentBuilderProvider;

    /**
     * Provider behind FamilySetActivity's entry; its subcomponent sets five members: three data
     * managers plus two presenters, and every one is a separate new object.
     */
    private Provider<ComponentFamilyActivities_FamilySetActivity.FamilySetActivitySubcomponent.Builder> familySetActivitySubcomponentBuilderProvider;

    /**
     * Provider behind RoomAddActivity's entry; injection sets a RoomAddPresenter and a room data
     * manager, each with its own BLRoomDataManager.
     */
    private Provider<ComponentFamilyActivities_RoomAddActivity.RoomAddActivitySubcomponent.Builder> roomAddActivitySubcomponentBuilderProvider;

    /**
     * Provider behind RoomInfoActivity's entry; injection sets a RoomInfoPresenter built from
     * endpoint and room managers. RoomNameModifyActivity receives the same presenter type through
     * its own subcomponent.
     */
    private Provider<ComponentFamilyActivities_RoomInfoActivity.RoomInfoActivitySubcomponent.Builder> roomInfoActivitySubcomponentBuilderProvider;

    /**
     * Provider behind FamilyQrCodeShareActivity's entry; injection sets a FamilyQrSharePresenter
     * over a new BLFamilyDataManager.
     */
    private Provider<ComponentFamilyActivities_FamilyQrCodeShareActivity.FamilyQrCodeShareActivitySubcomponent.Builder> familyQrCodeShareActivitySubcomponentBuilderProvider;

    /**
     * Provider behind FamilyMemberManagementActivity's entry; injection sets a
     * FamilyMemberManagementPresenter built from a family data manager and an account service.
     */
    private Provider<ComponentFamilyActivities_FamilyMemberManagementActivity.FamilyMemberManagementActivitySubcomponent.Builder> familyMemberManagementActivitySubcomponentBuilderProvider;

    /**
     * Provider behind FamilyJoinInfoActivity's entry; injection sets a FamilyJoinInfoPresenter
     * whose constructor takes the account service first and the family manager second.
     */
    private Provider<ComponentFamilyActivities_FamilyJoinInfoActivity.FamilyJoinInfoActivitySubcomponent.Builder> familyJoinInfoActivitySubcomponentBuilderProvider;

    /**
     * The holder is named ComponentDeviceActivities_DeviceApplianceSetActivity, while its
     * subcomponent injects DeviceGroupSetActivity, the class it is stored under. Injection sets a
     * DeviceInfoModifyPresenter.
     */
    private Provider<ComponentDeviceActivities_DeviceApplianceSetActivity.DeviceGroupSetActivitySubcomponent.Builder> deviceGroupSetActivitySubcomponentBuilderProvider;

    /**
     * Provider behind DeviceInfoActivity's entry; injection sets an endpoint manager and a
     * DeviceInfoPresenter, and the presenter holds a different endpoint manager object from the
     * field.
     */
    private Provider<ComponentDeviceActivities_DeviceInfoActivity.DeviceInfoActivitySubcomponent.Builder> deviceInfoActivitySubcomponentBuilderProvider;

    /**
     * Provider behind DeviceQrCodeShareActivity's entry; injection sets a DeviceQrSharePresenter
     * over a new endpoint manager.
     */
    private Provider<ComponentDeviceActivities_DeviceQrCodeShareActivity.DeviceQrCodeShareActivitySubcomponent.Builder> deviceQrCodeShareActivitySubcomponentBuilderProvider;

    /**
     * Provider behind DeviceSoftwareUpgradeActivity's entry; injection sets a
     * DeviceSoftwareUpgradePresenter constructed with no arguments.
     */
    private Provider<ComponentDeviceActivities_DeviceSoftwareUpgradeActivity.DeviceSoftwareUpgradeActivitySubcomponent.Builder> deviceSoftwareUpgradeActivitySubcomponentBuilderProvider;

    /**
     * Provider behind DeviceAuthCodeActivity's entry; injection sets a DeviceAuthCodePresenter
     * constructed with no arguments.
     */
    private Provider<ComponentDeviceActivities_DeviceAuthCodeActivity.DeviceAuthCodeActivitySubcomponent.Builder> deviceAuthCodeActivitySubcomponentBuilderProvider;

    /**
     * Provider behind DeviceShareInfoActivity's entry; injection sets a DeviceShareInfoPresenter
     * built from a new account service and a new endpoint manager.
     */
    private Provider<ComponentDeviceActivities_DeviceShareInfoActivity.DeviceShareInfoActivitySubcomponent.Builder> deviceShareInfoActivitySubcomponentBuilderProvider;

    /**
     * Provider behind DeviceAuthProtocolActivity's entry; injection sets a
     * DeviceAuthProtocolPresenter constructed with no arguments.
     */
    private Provider<ComponentDeviceActivities_DeviceAuthProtocolActivity.DeviceAuthProtocolActivitySubcomponent.Builder> deviceAuthProtocolActivitySubcomponentBuilderProvider;

    /**
     * Provider behind DeviceFirmwareActivity's entry; injection sets a
     * DeviceFirmwareUpdatePresenter constructed with no arguments.
     */
    private Provider<ComponentDeviceActivities_DeviceFirmwareActivity.DeviceFirmwareActivitySubcomponent.Builder> deviceFirmwareActivitySubcomponentBuilderProvider;

    /**
     * Provider behind DeviceShareActivity's entry; injection sets a DeviceSharePresenter over a
     * new endpoint manager.
     */
    private Provider<ComponentDeviceActivities_DeviceShareActivity.DeviceShareActivitySubcomponent.Builder> deviceShareActivitySubcomponentBuilderProvider;

    /**
     * Provider behind DeviceH5Activity's entry; injection sets two members: an endpoint manager
     * written through BaseH5ControlActivity's injector, and a DeviceH5Presenter.
     */
    private Provider<ComponentDeviceActivities_DeviceH5Activity.DeviceH5ActivitySubcomponent.Builder> deviceH5ActivitySubcomponentBuilderProvider;

    /**
     * Provider behind GroupTypeActivity's entry; injection sets a GroupTypePresenter constructed
     * with no arguments.
     */
    private Provider<ComponentDeviceGroupActivities_GroupTypeActivity.GroupTypeActivitySubcomponent.Builder> groupTypeActivitySubcomponentBuilderProvider;

    /**
     * Provider behind DeviceGroupListSetActivity's entry; injection sets a
     * DeviceGroupListSetPresenter over a new endpoint manager.
     */
    private Provider<ComponentDeviceActivities_DeviceGroupListSetActivity.DeviceGroupListSetActivitySubcomponent.Builder> deviceGroupListSetActivitySubcomponentBuilderProvider;

    /**
     * Provider behind DeviceGroupAttrActivity's entry; the presenter comes from
     * DeviceGroupAttrPresenter_Factory.newDeviceGroupAttrPresenter, with the room manager first
     * and the endpoint manager second.
     */
    private Provider<ComponentDeviceGroupActivities_DeviceGroupAttrActivity.DeviceGroupAttrActivitySubcomponent.Builder> deviceGroupAttrActivitySubcomponentBuilderProvider;

    /**
     * Provider behind GroupDeviceListSelectActivity's entry; injection sets three members: a room
     * manager, an endpoint manager and a presenter that holds its own pair of managers.
     */
    private Provider<ComponentDeviceGroupActivities_GroupDeviceListSelectActivity.GroupDeviceListSelectActivitySubcomponent.Builder> groupDeviceListSelectActivitySubcomponentBuilderProvider;

    /**
     * Provider behind FindDeviceSetNameActivity's entry. Its subcomponent is the only one here
     * that runs member injection on a presenter after constructing it: the presenter gets a
     * DeviceTimezoneSyncHelper that way.
     */
    private Provider<ComponentProductActivities_FindDeviceSetNameActivity.FindDeviceSetNameActivitySubcomponent.Builder> findDeviceSetNameActivitySubcomponentBuilderProvider;

    /**
     * Provider behind FindDeviceAddActivity's entry; injection sets a
     * FindDeviceAddProductPresenter constructed with no arguments.
     */
    private Provider<ComponentProductActivities_FindDeviceAddActivity.FindDeviceAddActivitySubcomponent.Builder> findDeviceAddActivitySubcomponentBuilderProvider;

    /**
     * Provider behind FindDeviceChooseHomeActivity's entry; injection sets only a new family data
     * manager.
     */
    private Provider<ComponentProductActivities_FindDeviceChooseHomeActivity.FindDeviceChooseHomeActivitySubcomponent.Builder> findDeviceChooseHomeActivitySubcomponentBuilderProvider;

    /**
     * Provider behind FindDeviceChooseRoomActivity's entry; injection sets a room manager, an
     * endpoint manager and a FindDeviceChooseNamePresenter, in that order.
     */
    private Provider<ComponentProductActivities_FindDeviceChooseRoomActivity.FindDeviceChooseRoomActivitySubcomponent.Builder> findDeviceChooseRoomActivitySubcomponentBuilderProvider;
    /**
     * Assigned a lambda in initialize rather than an anonymous Provider class; its builder is an
     * anonymous class defined there, with no named nested builder or Impl.
     */
    private Provider<ComponentProductActivities_FindDeviceListActivity.FindDeviceListActivitySubcomponent.Builder> findDeviceListActivitySubcomponentBuilderProvider;

    /**
     * Provider behind DeviceSmartConfigWifiInfoActivity's entry; injection sets a
     * DeviceSmartConfigWifiInfoPresenter constructed with no arguments.
     */
    private Provider<ComponentProductActivities_DeviceSmartConfigWifiInfoActivity.DeviceSmartConfigWifiInfoActivitySubcomponent.Builder> deviceSmartConfigWifiInfoActivitySubcomponentBuilderProvider;

    /**
     * Provider behind ApConfigInputConnectSSIDActivity's entry; the subcomponent's inject is
     * empty, so nothing is written into the activity.
     */
    private Provider<ComponentProductActivities_ApConfigInputConnectSSIDActivity.ApConfigInputConnectSSIDActivitySubcomponent.Builder> apConfigInputConnectSSIDActivitySubcomponentBuilderProvider;

    /**
     * Provider behind DeviceAddDataUsageDescriptionActivity's entry; its subcomponent's inject is
     * also empty.
     */
    private Provider<ComponentProductActivities_DeviceAddDataUsageDescriptionActivity.DeviceAddDataUsageDescriptionActivitySubcomponent.Builder> deviceAddDataUsageDescriptionActivitySubcomponentBuilderProvider;

    /**
     * Serves the product-package AddCustomRoomActivity, the one imported by its short name; its
     * subcomponent sets the product-package RoomAddPresenter over a new room manager.
     */
    private Provider<ComponentProductActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder> addCustomRoomActivitySubcomponentBuilderProvider;

    /**
     * Provider behind DeviceAttrActivity's entry; injection sets a DeviceAttrPresenter built from
     * a new endpoint manager and a new room manager.
     */
    private Provider<ComponentDeviceActivities_DeviceAttrActivity.DeviceAttrActivitySubcomponent.Builder> deviceAttrActivitySubcomponentBuilderProvider;

    /**
     * Provider behind AccountLoginActivity's entry; injection sets an endpoint manager, then an
     * AccountLoginPresenter built from a family manager and an account service.
     */
    private Provider<ComponentAccountActivities_AccountLoginActivity.AccountLoginActivitySubcomponent.Builder> accountLoginActivitySubcomponentBuilderProvider;

    /**
     * Provider behind AccountSignUpInputAccountActivity's entry; its subcomponent's inject is
     * empty.
     */
    private Provider<ComponentAccountActivities_AccountSignUpInputAccountActivity.AccountSignUpInputAccountActivitySubcomponent.Builder> accountSignUpInputAccountActivitySubcomponentBuilderProvider;

    /**
     * Provider behind AccountPasswordInputActivity's entry; its subcomponent's inject is empty.
     */
    private Provider<ComponentAccountActivities_AccountPasswordInputActivity.AccountPasswordInputActivitySubcomponent.Builder> accountPasswordInputActivitySubcomponentBuilderProvider;

    /**
     * Provider behind AccountResetPasswordActivity's entry; its subcomponent's inject is empty.
     */
    private Provider<ComponentAccountActivities_AccountResetPasswordActivity.AccountResetPasswordActivitySubcomponent.Builder> accountResetPasswordActivitySubcomponentBuilderProvider;

    /**
     * Provider behind AccountInputPwdVerifyActivity's entry; its subcomponent's inject is empty.
     */
    private Provider<ComponentAccountActivities_AccountInputPwdVerifyActivity.AccountInputPwdVerifyActivitySubcomponent.Builder> accountInputPwdVerifyActivitySubcomponentBuilderProvider;

    /**
     * Provider behind AccountBoundPhoneActivity's entry; its subcomponent's inject is empty.
     */
    private Provider<ComponentAccountActivities_AccountBoundPhoneActivity.AccountBoundPhoneActivitySubcomponent.Builder> accountBoundPhoneActivitySubcomponentBuilderProvider;

    /**
     * Provider behind AccountBoundEmailActivity's entry; injection sets an
     * AccountSendVerifyCodePresenter over a new account service.
     */
    private Provider<ComponentAccountActivities_AccountBoundEmailActivity.AccountBoundEmailActivitySubcomponent.Builder> accountBoundEmailActivitySubcomponentBuilderProvider;

    /**
     * Provider behind AccountNicknameEditActivity's entry; injection writes a new BLAccountService
     * through the injector method named injectMBLBlAccountService.
     */
    private Provider<ComponentAccountActivities_AccountNicknameEditActivity.AccountNicknameEditActivitySubcomponent.Builder> accountNicknameEditActivitySubcomponentBuilderProvider;

    /**
     * Provider behind AccountInfoActivity's entry; injection sets three presenters: account info,
     * account logout and private space.
     */
    private Provider<ComponentAccountActivities_AccountInfoActivity.AccountInfoActivitySubcomponent.Builder> accountInfoActivitySubcomponentBuilderProvider;

    /**
     * Provider behind AccountBoundVerifyCodeActivity's entry; its subcomponent's inject is empty.
     */
    private Provider<ComponentAccountActivities_AccountBoundVerifyCodeActivity.AccountBoundVerifyCodeActivitySubcomponent.Builder> accountBoundVerifyCodeActivitySubcomponentBuilderProvider;

    /**
     * Provider behind AccountModifyPwdActivity's entry; injection sets an
     * AccountModifyPwdPresenter over a new account service.
     */
    private Provider<ComponentAccountActivities_AccountModifyPwdActivity.AccountModifyPwdActivitySubcomponent.Builder> accountModifyPwdActivitySubcomponentBuilderProvider;

    /**
     * Provider behind PrivacyTermWithdrawActivity's entry; injection puts an
     * AccountLogoutPresenter into the member its injector calls MAccountInfoPresenter.
     */
    private Provider<ComponentAccountActivities_PrivacyTermWithdrawActivity.PrivacyTermWithdrawActivitySubcomponent.Builder> privacyTermWithdrawActivitySubcomponentBuilderProvider;

    /**
     * Provider behind DestroyAccountTipActivity's entry; its subcomponent's inject is empty.
     */
    private Provider<ComponentAccountActivities_DestroyAccountTipActivity.DestroyAccountTipActivitySubcomponent.Builder> destroyAccountTipActivitySubcomponentBuilderProvider;

    /**
     * Provider behind DestroyAccountVerifyCodeActivity's entry; its subcomponent's inject is
     * empty.
     */
    private Provider<ComponentAccountActivities_DestroyAccountVerifyCodeActivity.DestroyAccountVerifyCodeActivitySubcomponent.Builder> destroyAccountVerifyCodeActivitySubcomponentBuilderProvider;

    /**
     * Provider behind DestroyAccountActivity's entry; injection sets a presenter, a family manager
     * and an account service, each a separate new object.
     */
    private Provider<ComponentAccountActivities_DestroyAccountActivity.DestroyAccountActivitySubcomponent.Builder> destroyAccountActivitySubcomponentBuilderProvider;

    /**
     * Provider whose holder is AllActivitiesKtModule_PrivacySettingActivity; its map entry is the
     * last one added, after the fragments. Injection sets a PrivacySettingPresenter.
     */
    private Provider<AllActivitiesKtModule_PrivacySettingActivity.PrivacySettingActivitySubcomponent.Builder> privacySettingActivitySubcomponentBuilderProvider;

    /**
     * Provider behind HomepageShareDevFragment's entry; the subcomponent's inject is empty.
     */
    private Provider<ComponentMainFragment_HomepageShareDevFragment.HomepageShareDevFragmentSubcomponent.Builder> homepageShareDevFragmentSubcomponentBuilderProvider;

    /**
     * The holder is spelled HomePageDevUpdateFragment, with a capital P, while the subcomponent
     * and map key use HomepageDevUpdateFragment; inject is empty.
     */
    private Provider<ComponentMainFragment_HomePageDevUpdateFragment.HomepageDevUpdateFragmentSubcomponent.Builder> homepageDevUpdateFragmentSubcomponentBuilderProvider;

    /**
     * Provider behind HomeShareDevEditFragment's entry; injection puts a HomepageShareDevPresenter
     * into the member named MHomeEndpointListEditPresenter, then sets an endpoint manager.
     */
    private Provider<ComponentMainFragment_HomeShareDevEditFragment.HomeShareDevEditFragmentSubcomponent.Builder> homeShareDevEditFragmentSubcomponentBuilderProvider;

    /**
     * Provider behind HomeGroupDevEditFragment's entry; injection sets a presenter, an endpoint
     * manager and a room manager.
     */
    private Provider<ComponentMainFragment_HomeGroupDevEditFragment.HomeGroupDevEditFragmentSubcomponent.Builder> homeGroupDevEditFragmentSubcomponentBuilderProvider;

    /**
     * Provider behind HomeGroupEditFragment's entry; injection sets a HomeGroupEditPresenter over
     * a new endpoint manager.
     */
    private Provider<ComponentMainFragment_HomeGroupEditFragment.HomeGroupEditFragmentSubcomponent.Builder> homeGroupEditFragmentSubcomponentBuilderProvider;

    /**
     * Unscoped factory chain: each get() builds a new BLEndpointDataManager around an
     * EndpointServiceAPI from its own factory. Only homePagePresenterProvider reads it; screens
     * get their endpoint managers through provideBLEndpointDataManager instead.
     */
    private Provider<BLEndpointDataManager> bLEndpointDataManagerProvider;

    /**
     * Wrapped by DoubleCheck in initialize. The first get() constructs the HomePagePresenter from
     * the family, room and endpoint factories, and every later call on this component returns that
     * same object. Read through getHomePagePresenterProvider.
     */
    private Provider<HomePagePresenter> homePagePresenterProvider;


    /**
     * Provider behind ShareDeviceAttrActivity's entry; injection sets a ShareDeviceAttrPresenter
     * built from an endpoint manager and an account service.
     */
    private Provider<ComponentDeviceActivities_ShareDeviceAttrActivity.ShareDeviceAttrActivitySubcomponent.Builder> shareDeviceAttrActivitySubcomponentBuilderProvider;

    /**
     * Provider behind SubDeviceHintActivity's entry; injection sets an endpoint manager and a room
     * manager, with no presenter.
     */
    private Provider<ComponentProductActivities_SubDeviceHintActivity.SubDeviceHintActivitySubcomponent.Builder> subDeviceHintActivitySubcomponentBuilderProvider;

    /**
     * Provider behind SubDeviceListActivity's entry; injection sets a room manager and a
     * SubDeviceListPresenter over an endpoint manager.
     */
    private Provider<ComponentDeviceActivities_SubDeviceListActivity.SubDeviceListActivitySubcomponent.Builder> subDeviceListActivitySubcomponentBuilderProvider;

    /**
     * Provider behind SmartConfigDeviceListActivity's entry; injection sets a
     * SmartConfigDeviceListPresenter constructed with no arguments.
     */
    private Provider<ComponentProductActivities_SmartConfigDeviceListActivity.SmartConfigDeviceListActivitySubcomponent.Builder> smartConfigDeviceListActivitySubcomponentBuilderProvider;

    /**
     * Provider behind RoomOrderActivity's entry; injection sets a RoomOrderEditPresenter whose
     * constructor takes the room manager first and the endpoint manager second.
     */
    private Provider<ComponentFamilyActivities_RoomOrderActivity.RoomOrderActivitySubcomponent.Builder> roomOrderActivitySubcomponentBuilderProvider;

    /**
     * Provider behind RoomNameModifyActivity's entry; injection sets a RoomInfoPresenter, the same
     * type RoomInfoActivity receives.
     */
    private Provider<ComponentFamilyActivities_RoomNameModifyActivity.RoomNameModifyActivitySubcomponent.Builder> roomNameModifyActivitySubcomponentBuilderProvider;

    /**
     * Provider behind RoomManagementActivity's entry; injection sets a room manager and an
     * endpoint manager, with no presenter.
     */
    private Provider<ComponentFamilyActivities_RoomManagementActivity.RoomManagementActivitySubcomponent.Builder> roomManagementActivitySubcomponentBuilderProvider;

    /**
     * Provider behind SceneMainFragment's entry; the subcomponent's inject is empty.
     */
    private Provider<ComponentScene2Fragment_SceneMainFragment.SceneMainFragmentSubcomponent.Builder> sceneMainFragmentSubcomponentBuilderProvider;

    /**
     * Provider behind SceneRecommendUpdateFragment's entry; the subcomponent's inject is empty.
     */
    private Provider<ComponentScene2Fragment_SceneRecommendUpdateFragment.SceneRecommendUpdateFragmentSubcomponent.Builder> sceneRecommendUpdateFragmentSubcomponentBuilderProvider;

    /**
     * Provider behind SceneMeUpdateFragment's entry; injection sets a SceneMePresenter over a new
     * BLSceneDataManager2.
     */
    private Provider<ComponentScene2Fragment_SceneMeUpdateFragment.SceneMeUpdateFragmentSubcomponent.Builder> sceneMeUpdateFragmentSubcomponentBuilderProvider;

    /**
     * The holder is ComponentScene2Activities_SceneDetailActivity, but the builder's seed and the
     * map key are SceneHeatDetailActivity. Injection sets a SceneDetailPresenter.
     */
    private Provider<ComponentScene2Activities_SceneDetailActivity.SceneHeatDetailActivitySubcomponent.Builder> sceneHeatDetailActivitySubcomponentBuilderProvider;

    /**
     * The holder is ComponentScene2Activities_SceneDeviceSelectActivity, but the seed and map key
     * are SceneDeviceHeatSelectActivity. Injection sets a SceneDeviceSelectPresenter.
     */
    private Provider<ComponentScene2Activities_SceneDeviceSelectActivity.SceneDeviceHeatSelectActivitySubcomponent.Builder> sceneDeviceHeatSelectActivitySubcomponentBuilderProvider;

    // The v1 scene screens, reached only from each other, have no holder class: each provider gives
    // a factory whose injector runs the screen's MembersInjector.
    private Provider<AndroidInjector.Factory<?>> sceneDetailActivityInjectorFactoryProvider;
    /**
     * Factory-provider for SceneDeviceSelectActivity; its injector sets two members, and each
     * receives its own endpoint manager.
     */
    private Provider<AndroidInjector.Factory<?>> sceneDeviceSelectActivityInjectorFactoryProvider;
    /**
     * Factory-provider for SceneMeFragment; it sets a SceneMePresenter, the same presenter type
     * SceneMeUpdateFragment gets, but a separate object.
     */
    private Provider<AndroidInjector.Factory<?>> sceneMeFragmentInjectorFactoryProvider;

    /**
     * Provider behind SceneAirDetailActivity's entry; injection sets a BLSceneDataManager2 and a
     * SceneDetailPresenter that holds a second BLSceneDataManager2.
     */
    private Provider<ComponentScene2Activities_SceneAirDetailActivity.SceneAirDetailActivitySubcomponent.Builder> sceneAirDetailActivitySubcomponentBuilderProvider;

    /**
     * Provider behind SceneAirDeviceSelectActivity's entry; injection sets a
     * SceneDeviceSelectPresenter built from an endpoint manager and a room manager.
     */
    private Provider<ComponentScene2Activities_SceneAirDeviceSelectActivity.SceneAirDeviceSelectActivitySubcomponent.Builder> sceneAirDeviceSelectActivitySubcomponentBuilderProvider;

    /**
     * Provider behind SceneActionTimeActivity's entry; its subcomponent's inject is empty.
     */
    private Provider<ComponentScene2Activities_SceneActionTimeActivity.SceneActionTimeActivitySubcomponent.Builder> sceneActionTimeActivitySubcomponentBuilderProvider;

    /**
     * Provider behind SceneRepeatTypeActivity's entry; its subcomponent's inject is empty.
     */
    private Provider<ComponentScene2Activities_SceneRepeatTypeActivity.SceneRepeatTypeActivitySubcomponent.Builder> sceneRepeatTypeActivitySubcomponentBuilderProvider;

    /**
     * Provider behind SceneDaySelectActivity's entry; its subcomponent's inject is empty.
     */
    private Provider<ComponentScene2Activities_SceneDaySelectActivity.SceneDaySelectActivitySubcomponent.Builder> sceneDaySelectActivitySubcomponentBuilderProvider;

    /**
     * Runs initialize so that every provider field is set before any caller can reach the
     * component. The public int constructor delegates here and is what Builder.build calls.
     */
    private DaggerAppComponent() {
        initialize();
    }

    /**
     * Builds a fresh map on each call and passes it, with an empty string-keyed map, to
     * DispatchingAndroidInjector_Factory.newInstance. The resulting dispatcher finds an activity's
     * factory by its class in that map. The map holds the fragment entries too, since both
     * dispatchers are built from the same method.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        Map mapOfClassOfAndProviderOfFactoryOf = getMapOfClassOfAndProviderOfFactoryOf();
        return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf, Collections.emptyMap());
    }

    /**
     * Same construction as the activity dispatcher, but a separate DispatchingAndroidInjector over
     * a separately built map. Both maps point at the same provider fields, so either dispatcher
     * gets its builders from the same providers.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
        Map mapOfClassOfAndProviderOfFactoryOf = getMapOfClassOfAndProviderOfFactoryOf();
        return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf, Collections.emptyMap());
    }

  // Maps each injectable activity and fragment class to the provider of its subcomponent builder.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // 90 is the number of put calls below: 36 main, device and product screens, 24 scene and account
    // screens, the family AddCustomRoomActivity, and 29 family, group, notification and fragment
    // entries. Adding or removing an entry means updating this literal.
    MapBuilder builder = MapBuilder.newMapBuilder(90);
    // MapBuilder keeps insertion order, but the dispatcher looks entries up by key, so order has
    // no effect on which factory a class gets. A second put of an existing class would replace the
    // earlier value rather than add an entry.
    builder.put(LoadingActivity.class, loadingActivitySubcomponentBuilderProvider);
    // HomepageActivity's provider leads to the only subcomponent that reads the cached home page
    // presenter.
    builder.put(HomepageActivity.class, homepageActivitySubcomponentBuilderProvider);
    builder.put(HomeFamilyDeviceEditActivity.class, homeFamilyDeviceEditActivitySubcomponentBuilderProvider);
    builder.put(CommonQrCodeScanActivity.class, commonQrCodeScanActivitySubcomponentBuilderProvider);
    builder.put(AppActivateScanQRCodeActivity.class, appActivateScanQRCodeActivitySubcomponentBuilderProvider);
    builder.put(CommonQrInputActivity.class, commonQrInputActivitySubcomponentBuilderProvider);
    builder.put(AppActivateQRCodeInputActivity.class, appActivateQRCodeInputActivitySubcomponentBuilderProvider);
    builder.put(GateWayListActivity.class, gateWayListActivitySubcomponentBuilderProvider);
    builder.put(NightModeActivity.class, nightModeActivitySubcomponentBuilderProvider);
    builder.put(DataDownloadActivity.class, dataDownloadActivitySubcomponentBuilderProvider);
    builder.put(AppResourceDownloadActivity.class, appResourceDownloadActivitySubcomponentBuilderProvider);
    // The key is DeviceGroupSetActivity while the field's holder is named for
    // DeviceApplianceSetActivity. The key must be the class the subcomponent injects, here
    // DeviceGroupSetActivity.
    builder.put(DeviceGroupSetActivity.class, deviceGroupSetActivitySubcomponentBuilderProvider);
    builder.put(DeviceAttrActivity.class, deviceAttrActivitySubcomponentBuilderProvider);
    builder.put(DeviceFirmwareActivity.class, deviceFirmwareActivitySubcomponentBuilderProvider);
    builder.put(DeviceGroupListSetActivity.class, deviceGroupListSetActivitySubcomponentBuilderProvider);
    builder.put(DeviceH5Activity.class, deviceH5ActivitySubcomponentBuilderProvider);
    builder.put(DeviceInfoActivity.class, deviceInfoActivitySubcomponentBuilderProvider);
    builder.put(SubDeviceListActivity.class, subDeviceListActivitySubcomponentBuilderProvider);
    builder.put(DeviceShareActivity.class, deviceShareActivitySubcomponentBuilderProvider);
    builder.put(DeviceQrCodeShareActivity.class, deviceQrCodeShareActivitySubcomponentBuilderProvider);
    builder.put(DeviceShareInfoActivity.class, deviceShareInfoActivitySubcomponentBuilderProvider);
    builder.put(ShareDeviceAttrActivity.class, shareDeviceAttrActivitySubcomponentBuilderProvider);
    builder.put(DeviceSoftwareUpgradeActivity.class, deviceSoftwareUpgradeActivitySubcomponentBuilderProvider);
    builder.put(DeviceAuthProtocolActivity.class, deviceAuthProtocolActivitySubcomponentBuilderProvider);
    builder.put(DeviceAuthCodeActivity.class, deviceAuthCodeActivitySubcomponentBuilderProvider);
    // This AddCustomRoomActivity is the product-package class named in the imports. The
    // family-package class with the same simple name is added further down under its fully
    // qualified name.
    builder.put(AddCustomRoomActivity.class, addCustomRoomActivitySubcomponentBuilderProvider);
    builder.put(DeviceSmartConfigWifiInfoActivity.class, deviceSmartConfigWifiInfoActivitySubcomponentBuilderProvider);
    builder.put(FindDeviceAddActivity.class, findDeviceAddActivitySubcomponentBuilderProvider);
    builder.put(FindDeviceChooseHomeActivity.class, findDeviceChooseHomeActivitySubcomponentBuilderProvider);
    builder.put(FindDeviceChooseRoomActivity.class, findDeviceChooseRoomActivitySubcomponentBuilderProvider);
    // FindDeviceListActivity's provider is the lambda from initialize; its build performs no
    // requirement check, and its injector casts the instance before setting the presenter.
    builder.put(FindDeviceListActivity.class, findDeviceListActivitySubcomponentBuilderProvider);
    builder.put(FindDeviceSetNameActivity.class, findDeviceSetNameActivitySubcomponentBuilderProvider);
    builder.put(ApConfigInputConnectSSIDActivity.class, apConfigInputConnectSSIDActivitySubcomponentBuilderProvider);
    builder.put(SmartConfigDeviceListActivity.class, smartConfigDeviceListActivitySubcomponentBuilderProvider);
    builder.put(SubDeviceHintActivity.class, subDeviceHintActivitySubcomponentBuilderProvider);
    builder.put(DeviceAddDataUsageDescriptionActivity.class,
        deviceAddDataUsageDescriptionActivitySubcomponentBuilderProvider);
    builder.put(SceneActionTimeActivity.class, sceneActionTimeActivitySubcomponentBuilderProvider);
    builder.put(SceneDaySelectActivity.class, sceneDaySelectActivitySubcomponentBuilderProvider);
    // SceneHeatDetailActivity maps to the builder whose holder is named for SceneDetailActivity;
    // the SceneDetailActivity key itself, a few entries down, uses a different provider.
    builder.put(SceneHeatDetailActivity.class, sceneHeatDetailActivitySubcomponentBuilderProvider);
    builder.put(SceneAirDetailActivity.class, sceneAirDetailActivitySubcomponentBuilderProvider);
    builder.put(SceneDeviceHeatSelectActivity.class, sceneDeviceHeatSelectActivitySubcomponentBuilderProvider);
    builder.put(SceneRepeatTypeActivity.class, sceneRepeatTypeActivitySubcomponentBuilderProvider);
    builder.put(SceneAirDeviceSelectActivity.class, sceneAirDeviceSelectActivitySubcomponentBuilderProvider);
    // This value is an injector-factory provider, not a subcomponent-builder provider. The
    // dispatcher calls get() for a factory, create with the activity, then inject, and both kinds
    // of value support that sequence.
    builder.put(SceneDetailActivity.class, sceneDetailActivityInjectorFactoryProvider);
    // Same factory shape as the previous entry; this injector sets two members on
    // SceneDeviceSelectActivity.
    builder.put(SceneDeviceSelectActivity.class, sceneDeviceSelectActivityInjectorFactoryProvider);
    builder.put(AccountBoundEmailActivity.class, accountBoundEmailActivitySubcomponentBuilderProvider);
    builder.put(AccountBoundPhoneActivity.class, accountBoundPhoneActivitySubcomponentBuilderProvider);
    builder.put(AccountBoundVerifyCodeActivity.class, accountBoundVerifyCodeActivitySubcomponentBuilderProvider);
    builder.put(AccountInfoActivity.class, accountInfoActivitySubcomponentBuilderProvider);
    builder.put(AccountInputPwdVerifyActivity.class, accountInputPwdVerifyActivitySubcomponentBuilderProvider);
    builder.put(AccountLoginActivity.class, accountLoginActivitySubcomponentBuilderProvider);
    builder.put(AccountModifyPwdActivity.class, accountModifyPwdActivitySubcomponentBuilderProvider);
    builder.put(AccountNicknameEditActivity.class, accountNicknameEditActivitySubcomponentBuilderProvider);
    builder.put(AccountPasswordInputActivity.class, accountPasswordInputActivitySubcomponentBuilderProvider);
    builder.put(AccountResetPasswordActivity.class, accountResetPasswordActivitySubcomponentBuilderProvider);
    builder.put(AccountSignUpInputAccountActivity.class, accountSignUpInputAccountActivitySubcomponentBuilderProvider);
    builder.put(DestroyAccountTipActivity.class, destroyAccountTipActivitySubcomponentBuilderProvider);
    builder.put(DestroyAccountVerifyCodeActivity.class, destroyAccountVerifyCodeActivitySubcomponentBuilderProvider);
    builder.put(DestroyAccountActivity.class, destroyAccountActivitySubcomponentBuilderProvider);
    builder.put(PrivacyTermWithdrawActivity.class, privacyTermWithdrawActivitySubcomponentBuilderProvider);
    // Fully qualified because the product-package AddCustomRoomActivity holds the short name.
    // Written with the short name, this put would key the family builder under the product class
    // and replace the earlier entry, leaving the family class with no entry at all.
    builder.put(cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity.class,
        addCustomRoomActivitySubcomponentBuilderProvider2);
    builder.put(FamilyAddressModifyActivity.class, familyAddressModifyActivitySubcomponentBuilderProvider);
    builder.put(FamilyCreateSelectAddressActivity.class, familyCreateSelectAddressActivitySubcomponentBuilderProvider);
    builder.put(FamilyJoinInfoActivity.class, familyJoinInfoActivitySubcomponentBuilderProvider);
    builder.put(FamilyListActivity.class, familyListActivitySubcomponentBuilderProvider);
    builder.put(FamilyMemberManagementActivity.class, familyMemberManagementActivitySubcomponentBuilderProvider);
    builder.put(FamilyMemberSetActivity.class, familyMemberSetActivitySubcomponentBuilderProvider);
    builder.put(FamilyNameModifyActivity.class, familyNameModifyActivitySubcomponentBuilderProvider);
    builder.put(FamilyQrCodeShareActivity.class, familyQrCodeShareActivitySubcomponentBuilderProvider);
    builder.put(FamilySetActivity.class, familySetActivitySubcomponentBuilderProvider);
    builder.put(RoomAddActivity.class, roomAddActivitySubcomponentBuilderProvider);
    builder.put(RoomInfoActivity.class, roomInfoActivitySubcomponentBuilderProvider);
    builder.put(RoomManagementActivity.class, roomManagementActivitySubcomponentBuilderProvider);
    builder.put(RoomOrderActivity.class, roomOrderActivitySubcomponentBuilderProvider);
    builder.put(RoomNameModifyActivity.class, roomNameModifyActivitySubcomponentBuilderProvider);
    builder.put(GroupDeviceListSelectActivity.class, groupDeviceListSelectActivitySubcomponentBuilderProvider);
    builder.put(GroupTypeActivity.class, groupTypeActivitySubcomponentBuilderProvider);
    builder.put(DeviceGroupAttrActivity.class, deviceGroupAttrActivitySubcomponentBuilderProvider);
    builder.put(NotificationCenterActivity.class, notificationCenterActivitySubcomponentBuilderProvider);
    builder.put(NotificationDeviceDetailActivity.class, notificationDeviceDetailActivitySubcomponentBuilderProvider);
    // Fragment entries start here; their keys are androidx Fragment subclasses, which the fragment
    // dispatcher resolves.
    builder.put(HomeGroupDevEditFragment.class, homeGroupDevEditFragmentSubcomponentBuilderProvider);
    builder.put(HomeGroupEditFragment.class, homeGroupEditFragmentSubcomponentBuilderProvider);
    builder.put(HomepageDevUpdateFragment.class, homepageDevUpdateFragmentSubcomponentBuilderProvider);
    builder.put(HomepageShareDevFragment.class, homepageShareDevFragmentSubcomponentBuilderProvider);
    builder.put(HomeShareDevEditFragment.class, homeShareDevEditFragmentSubcomponentBuilderProvider);
    builder.put(SceneMainFragment.class, sceneMainFragmentSubcomponentBuilderProvider);
    builder.put(SceneMeUpdateFragment.class, sceneMeUpdateFragmentSubcomponentBuilderProvider);
    // SceneMeFragment's value is an injector-factory provider, like the two SceneDetail and
    // SceneDeviceSelect entries above.
    builder.put(SceneMeFragment.class, sceneMeFragmentInjectorFactoryProvider);
    builder.put(SceneRecommendUpdateFragment.class, sceneRecommendUpdateFragmentSubcomponentBuilderProvider);
    // PrivacySettingActivity comes after the fragments. The count of 90 covers it all the same.
    builder.put(PrivacySettingActivity.class, privacySettingActivitySubcomponentBuilderProvider);
    // The result holds exactly the pairs added above. A class with no put call has no entry, so a
    // screen whose subcomponent should be reachable through this map needs both a provider field
    // and a put call here.
    return builder.build();
  }

    /**
     * Assigns every provider field. Most assignments create no builder, subcomponent or presenter,
     * because each provider defers that work to get(). The last two statements build factory
     * objects. homePagePresenterProvider reads bLEndpointDataManagerProvider at creation, so
     * reversing those two would hand the presenter factory null.
     */
    private void initialize() {
        // An anonymous Provider whose get() runs each time a LoadingActivity is dispatched, so
        // builders are never reused between injections.
        this.loadingActivitySubcomponentBuilderProvider = new Provider<ComponentMainActivities_LoadingActivity.LoadingActivitySubcomponent.Builder>() {
            @Override
            public ComponentMainActivities_LoadingActivity.LoadingActivitySubcomponent.Builder get() {
                // The 0 only selects the builder's public constructor. Each call returns a new,
                // unseeded builder that the dispatcher seeds with the activity before calling
                // build.
                return new LoadingActivitySubcomponentBuilder(0);
            }
        };
        this.homepageActivitySubcomponentBuilderProvider = new Provider<ComponentMainActivities_HomepageActivity.HomepageActivitySubcomponent.Builder>() {
            @Override
            public ComponentMainActivities_HomepageActivity.HomepageActivitySubcomponent.Builder get() {
                // HomepageActivitySubcomponentBuilder null-checks its seed with getClass(), so a
                // null activity throws NullPointerException in seedInstance, before build runs.
                return new HomepageActivitySubcomponentBuilder(0);
            }
        };
        this.homeFamilyDeviceEditActivitySubcomponentBuilderProvider =
                new Provider<ComponentMainActivities_HomeFamilyDeviceEditActivity.HomeFamilyDeviceEditActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentMainActivities_HomeFamilyDeviceEditActivity.HomeFamilyDeviceEditActivitySubcomponent.Builder get() {
                        // A new builder per call; its Impl builds the edit presenter with the room
                        // manager first and the endpoint manager second.
                        return new HomeFamilyDeviceEditActivitySubcomponentBuilder(0);
                    }
                };
        this.commonQrCodeScanActivitySubcomponentBuilderProvider =
                new Provider<ComponentMainActivities_CommonQrCodeScanActivity.CommonQrCodeScanActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentMainActivities_CommonQrCodeScanActivity.CommonQrCodeScanActivitySubcomponent.Builder get() {
                        // The builder returned here yields a subcomponent that builds a new
                        // CommonQrScanPresenter on each inject.
                        return new CommonQrCodeScanActivitySubcomponentBuilder(0);
                    }
                };
        this.appActivateScanQRCodeActivitySubcomponentBuilderProvider =
                new Provider<ComponentMainActivities_ScanAppActivateQRCodeActivity.AppActivateScanQRCodeActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentMainActivities_ScanAppActivateQRCodeActivity.AppActivateScanQRCodeActivitySubcomponent.Builder get() {
                        // Three scan and input screens build a CommonQrScanPresenter; this one
                        // also receives an AppActivatePresenter.
                        return new AppActivateScanQRCodeActivitySubcomponentBuilder(0);
                    }
                };
        this.commonQrInputActivitySubcomponentBuilderProvider =
                new Provider<ComponentMainActivities_QrInputActivity.CommonQrInputActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentMainActivities_QrInputActivity.CommonQrInputActivitySubcomponent.Builder get() {
                        // CommonQrInputActivitySubcomponentBuilder is reached through the
                        // QrInputActivity holder's Builder type that this Provider declares.
                        return new CommonQrInputActivitySubcomponentBuilder(0);
                    }
                };
        this.appActivateQRCodeInputActivitySubcomponentBuilderProvider =
                new Provider<ComponentMainActivities_AppActivateQRCodeInputActivity.AppActivateQRCodeInputActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentMainActivities_AppActivateQRCodeInputActivity.AppActivateQRCodeInputActivitySubcomponent.Builder get() {
                        // The builder's subcomponent writes the CommonQrInputActivity member first
                        // and the AppActivate presenter second.
                        return new AppActivateQRCodeInputActivitySubcomponentBuilder(0);
                    }
                };
        this.gateWayListActivitySubcomponentBuilderProvider = new Provider<ComponentMainActivities_GateWayListActivity.GateWayListActivitySubcomponent.Builder>() {
            @Override
            public ComponentMainActivities_GateWayListActivity.GateWayListActivitySubcomponent.Builder get() {
                // The builder yields a subcomponent that sets only the room data manager.
                return new GateWayListActivitySubcomponentBuilder(0);
            }
        };
        this.nightModeActivitySubcomponentBuilderProvider = new Provider<ComponentMainActivities_NightModeActivity.NightModeActivitySubcomponent.Builder>() {
            @Override
            public ComponentMainActivities_NightModeActivity.NightModeActivitySubcomponent.Builder get() {
                // The subcomponent built from this builder writes nothing into the activity.
                return new NightModeActivitySubcomponentBuilder(0);
            }
        };
        this.dataDownloadActivitySubcomponentBuilderProvider = new Provider<ComponentMainActivities_DataDownloadActivity.DataDownloadActivitySubcomponent.Builder>() {
            @Override
            public ComponentMainActivities_DataDownloadActivity.DataDownloadActivitySubcomponent.Builder get() {
                // DataDownloadActivitySubcomponentBuilder checks its seed with getClass() and its
                // build with checkBuilderRequirement.
                return new DataDownloadActivitySubcomponentBuilder(0);
            }
        };
        this.appResourceDownloadActivitySubcomponentBuilderProvider =
                new Provider<ComponentLanguageActivities_AppResourceDownloadActivity.AppResourceDownloadActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentLanguageActivities_AppResourceDownloadActivity.AppResourceDownloadActivitySubcomponent.Builder get() {
                        // This builder null-checks with Preconditions.checkNotNull, unlike the
                        // getClass() checks of the main-screen builders.
                        return new AppResourceDownloadActivitySubcomponentBuilder(0);
                    }
                };
        this.deviceGroupSetActivitySubcomponentBuilderProvider =
                new Provider<ComponentDeviceActivities_DeviceApplianceSetActivity.DeviceGroupSetActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentDeviceActivities_DeviceApplianceSetActivity.DeviceGroupSetActivitySubcomponent.Builder get() {
                        // The builder type comes from the DeviceApplianceSetActivity holder, while
                        // its seed is a DeviceGroupSetActivity.
                        return new DeviceGroupSetActivitySubcomponentBuilder(0);
                    }
                };
        this.deviceAttrActivitySubcomponentBuilderProvider = new Provider<ComponentDeviceActivities_DeviceAttrActivity.DeviceAttrActivitySubcomponent.Builder>() {
            @Override
            public ComponentDeviceActivities_DeviceAttrActivity.DeviceAttrActivitySubcomponent.Builder get() {
                // The subcomponent builds DeviceAttrPresenter per injection.
                return new DeviceAttrActivitySubcomponentBuilder(0);
            }
        };
        this.deviceFirmwareActivitySubcomponentBuilderProvider =
                new Provider<ComponentDeviceActivities_DeviceFirmwareActivity.DeviceFirmwareActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentDeviceActivities_DeviceFirmwareActivity.DeviceFirmwareActivitySubcomponent.Builder get() {
                        // The firmware subcomponent takes no managers; its presenter has a
                        // no-argument constructor.
                        return new DeviceFirmwareActivitySubcomponentBuilder(0);
                    }
                };
        this.deviceGroupListSetActivitySubcomponentBuilderProvider =
                new Provider<ComponentDeviceActivities_DeviceGroupListSetActivity.DeviceGroupListSetActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentDeviceActivities_DeviceGroupListSetActivity.DeviceGroupListSetActivitySubcomponent.Builder get() {
                        // The group list subcomponent builds one presenter over a new endpoint
                        // manager.
                        return new DeviceGroupListSetActivitySubcomponentBuilder(0);
                    }
                };
        this.deviceH5ActivitySubcomponentBuilderProvider = new Provider<ComponentDeviceActivities_DeviceH5Activity.DeviceH5ActivitySubcomponent.Builder>() {
            @Override
            public ComponentDeviceActivities_DeviceH5Activity.DeviceH5ActivitySubcomponent.Builder get() {
                // The H5 subcomponent writes its base-class member before its own presenter.
                return new DeviceH5ActivitySubcomponentBuilder(0);
            }
        };
        this.deviceInfoActivitySubcomponentBuilderProvider = new Provider<ComponentDeviceActivities_DeviceInfoActivity.DeviceInfoActivitySubcomponent.Builder>() {
            @Override
            public ComponentDeviceActivities_DeviceInfoActivity.DeviceInfoActivitySubcomponent.Builder get() {
                // The info subcomponent writes the data manager before the presenter.
                return new DeviceInfoActivitySubcomponentBuilder(0);
            }
        };
        this.subDeviceListActivitySubcomponentBuilderProvider =
                new Provider<ComponentDeviceActivities_SubDeviceListActivity.SubDeviceListActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentDeviceActivities_SubDeviceListActivity.SubDeviceListActivitySubcomponent.Builder get() {
                        // The subdevice list subcomponent writes the room manager before the
                        // presenter.
                        return new SubDeviceListActivitySubcomponentBuilder(0);
                    }
                };
        this.deviceShareActivitySubcomponentBuilderProvider = new Provider<ComponentDeviceActivities_DeviceShareActivity.DeviceShareActivitySubcomponent.Builder>() {
            @Override
            public ComponentDeviceActivities_DeviceShareActivity.DeviceShareActivitySubcomponent.Builder get() {
                // The share subcomponent builds one presenter over a new endpoint manager.
                return new DeviceShareActivitySubcomponentBuilder(0);
            }
        };
        this.deviceQrCodeShareActivitySubcomponentBuilderProvider =
                new Provider<ComponentDeviceActivities_DeviceQrCodeShareActivity.DeviceQrCodeShareActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentDeviceActivities_DeviceQrCodeShareActivity.DeviceQrCodeShareActivitySubcomponent.Builder get() {
                        // DeviceQrCodeShareActivitySubcomponentBuilder declares build before
                        // seedInstance in its source, but the dispatcher still calls seedInstance
                        // first.
                        return new DeviceQrCodeShareActivitySubcomponentBuilder(0);
                    }
                };
        this.deviceShareInfoActivitySubcomponentBuilderProvider =
                new Provider<ComponentDeviceActivities_DeviceShareInfoActivity.DeviceShareInfoActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentDeviceActivities_DeviceShareInfoActivity.DeviceShareInfoActivitySubcomponent.Builder get() {
                        // The share-info subcomponent passes the account service first and the
                        // endpoint manager second.
                        return new DeviceShareInfoActivitySubcomponentBuilder(0);
                    }
                };
        this.shareDeviceAttrActivitySubcomponentBuilderProvider =
                new Provider<ComponentDeviceActivities_ShareDeviceAttrActivity.ShareDeviceAttrActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentDeviceActivities_ShareDeviceAttrActivity.ShareDeviceAttrActivitySubcomponent.Builder get() {
                        // The shared-device attribute subcomponent passes the endpoint manager
                        // first and the account service second.
                        return new ShareDeviceAttrActivitySubcomponentBuilder(0);
                    }
                };
        this.deviceSoftwareUpgradeActivitySubcomponentBuilderProvider =
                new Provider<ComponentDeviceActivities_DeviceSoftwareUpgradeActivity.DeviceSoftwareUpgradeActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentDeviceActivities_DeviceSoftwareUpgradeActivity.DeviceSoftwareUpgradeActivitySubcomponent.Builder get() {
                        // The upgrade subcomponent uses a no-argument presenter.
                        return new DeviceSoftwareUpgradeActivitySubcomponentBuilder(0);
                    }
                };
        this.deviceAuthProtocolActivitySubcomponentBuilderProvider =
                new Provider<ComponentDeviceActivities_DeviceAuthProtocolActivity.DeviceAuthProtocolActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentDeviceActivities_DeviceAuthProtocolActivity.DeviceAuthProtocolActivitySubcomponent.Builder get() {
                        // The protocol subcomponent uses a no-argument presenter.
                        return new DeviceAuthProtocolActivitySubcomponentBuilder(0);
                    }
                };
        this.deviceAuthCodeActivitySubcomponentBuilderProvider =
                new Provider<ComponentDeviceActivities_DeviceAuthCodeActivity.DeviceAuthCodeActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentDeviceActivities_DeviceAuthCodeActivity.DeviceAuthCodeActivitySubcomponent.Builder get() {
                        // The auth-code subcomponent uses a no-argument presenter.
                        return new DeviceAuthCodeActivitySubcomponentBuilder(0);
                    }
                };
        this.addCustomRoomActivitySubcomponentBuilderProvider =
                new Provider<ComponentProductActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentProductActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder get() {
                        // The CPA_ACRA builder serves the product-package AddCustomRoomActivity;
                        // the family one is CFA_ACRA, assigned further down.
                        return new CPA_ACRA_AddCustomRoomActivitySubcomponentBuilder(0);
                    }
                };
        this.deviceSmartConfigWifiInfoActivitySubcomponentBuilderProvider =
                new Provider<ComponentProductActivities_DeviceSmartConfigWifiInfoActivity.DeviceSmartConfigWifiInfoActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentProductActivities_DeviceSmartConfigWifiInfoActivity.DeviceSmartConfigWifiInfoActivitySubcomponent.Builder get() {
                        // The wifi-info subcomponent uses a no-argument presenter.
                        return new DeviceSmartConfigWifiInfoActivitySubcomponentBuilder(0);
                    }
                };
        this.findDeviceAddActivitySubcomponentBuilderProvider =
                new Provider<ComponentProductActivities_FindDeviceAddActivity.FindDeviceAddActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentProductActivities_FindDeviceAddActivity.FindDeviceAddActivitySubcomponent.Builder get() {
                        // The add subcomponent uses a no-argument FindDeviceAddProductPresenter.
                        return new FindDeviceAddActivitySubcomponentBuilder(0);
                    }
                };
        this.findDeviceChooseHomeActivitySubcomponentBuilderProvider =
                new Provider<ComponentProductActivities_FindDeviceChooseHomeActivity.FindDeviceChooseHomeActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentProductActivities_FindDeviceChooseHomeActivity.FindDeviceChooseHomeActivitySubcomponent.Builder get() {
                        // The choose-home subcomponent sets only a family data manager.
                        return new FindDeviceChooseHomeActivitySubcomponentBuilder(0);
                    }
                };
        // The LAN-found devices list (/product/addlist): its presenter reads endpoints and families.
        this.findDeviceListActivitySubcomponentBuilderProvider = () -> new ComponentProductActivities_FindDeviceListActivity.FindDeviceListActivitySubcomponent.Builder() {
            // Seed holder of the anonymous builder. seedInstance fills it, but build never reads
            // it; the injector acts on whatever instance inject receives.
            private FindDeviceListActivity seedInstance;

            @Override
            public void seedInstance(FindDeviceListActivity instance) {
                // Preconditions.checkNotNull throws NullPointerException on a null activity, so a
                // null seed stops here even though build has no requirement check.
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public ComponentProductActivities_FindDeviceListActivity.FindDeviceListActivitySubcomponent build() {
                // Returns a lambda as the subcomponent. Its inject casts the argument to
                // FindDeviceListActivity and sets one presenter, built per injection from a new
                // endpoint manager (obtained from the enclosing component) and a new
                // BLFamilyDataManager. Any other argument type fails at the cast with
                // ClassCastException.
                return instance -> FindDeviceListActivity_MembersInjector.injectMFindDeviceListPresenter((FindDeviceListActivity) instance,
                        new FindDeviceListPresenter(provideBLEndpointDataManager(DaggerAppComponent.this), new BLFamilyDataManager()));
            }
        };
        this.findDeviceChooseRoomActivitySubcomponentBuilderProvider =
                new Provider<ComponentProductActivities_FindDeviceChooseRoomActivity.FindDeviceChooseRoomActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentProductActivities_FindDeviceChooseRoomActivity.FindDeviceChooseRoomActivitySubcomponent.Builder get() {
                        // The choose-room subcomponent builds an endpoint name factory over yet
                        // another endpoint manager.
                        return new FindDeviceChooseRoomActivitySubcomponentBuilder(0);
                    }
                };
        this.findDeviceSetNameActivitySubcomponentBuilderProvider =
                new Provider<ComponentProductActivities_FindDeviceSetNameActivity.FindDeviceSetNameActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentProductActivities_FindDeviceSetNameActivity.FindDeviceSetNameActivitySubcomponent.Builder get() {
                        // The set-name subcomponent constructs its presenter through a factory and
                        // then member-injects it.
                        return new FindDeviceSetNameActivitySubcomponentBuilder(0);
                    }
                };
        this.apConfigInputConnectSSIDActivitySubcomponentBuilderProvider =
                new Provider<ComponentProductActivities_ApConfigInputConnectSSIDActivity.ApConfigInputConnectSSIDActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentProductActivities_ApConfigInputConnectSSIDActivity.ApConfigInputConnectSSIDActivitySubcomponent.Builder get() {
                        // The SSID subcomponent writes nothing into the activity.
                        return new ApConfigInputConnectSSIDActivitySubcomponentBuilder(0);
                    }
                };
        this.smartConfigDeviceListActivitySubcomponentBuilderProvider =
                new Provider<ComponentProductActivities_SmartConfigDeviceListActivity.SmartConfigDeviceListActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentProductActivities_SmartConfigDeviceListActivity.SmartConfigDeviceListActivitySubcomponent.Builder get() {
                        // The smart-config list subcomponent uses a no-argument presenter.
                        return new SmartConfigDeviceListActivitySubcomponentBuilder(0);
                    }
                };
        this.subDeviceHintActivitySubcomponentBuilderProvider =
                new Provider<ComponentProductActivities_SubDeviceHintActivity.SubDeviceHintActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentProductActivities_SubDeviceHintActivity.SubDeviceHintActivitySubcomponent.Builder get() {
                        // The subdevice hint subcomponent writes two managers.
                        return new SubDeviceHintActivitySubcomponentBuilder(0);
                    }
                };
        this.deviceAddDataUsageDescriptionActivitySubcomponentBuilderProvider =
                new Provider<ComponentProductActivities_DeviceAddDataUsageDescriptionActivity.DeviceAddDataUsageDescriptionActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentProductActivities_DeviceAddDataUsageDescriptionActivity.DeviceAddDataUsageDescriptionActivitySubcomponent.Builder get() {
                        // The data-usage subcomponent writes nothing into the activity.
                        return new DeviceAddDataUsageDescriptionActivitySubcomponentBuilder(0);
                    }
                };
        this.sceneActionTimeActivitySubcomponentBuilderProvider =
                new Provider<ComponentScene2Activities_SceneActionTimeActivity.SceneActionTimeActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentScene2Activities_SceneActionTimeActivity.SceneActionTimeActivitySubcomponent.Builder get() {
                        // The action-time subcomponent writes nothing into the activity.
                        return new SceneActionTimeActivitySubcomponentBuilder(0);
                    }
                };
        this.sceneDaySelectActivitySubcomponentBuilderProvider =
                new Provider<ComponentScene2Activities_SceneDaySelectActivity.SceneDaySelectActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentScene2Activities_SceneDaySelectActivity.SceneDaySelectActivitySubcomponent.Builder get() {
                        // The day-select subcomponent writes nothing into the activity.
                        return new SceneDaySelectActivitySubcomponentBuilder(0);
                    }
                };
        this.sceneHeatDetailActivitySubcomponentBuilderProvider =
                new Provider<ComponentScene2Activities_SceneDetailActivity.SceneHeatDetailActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentScene2Activities_SceneDetailActivity.SceneHeatDetailActivitySubcomponent.Builder get() {
                        // The builder type comes from the SceneDetailActivity holder, but its seed
                        // is a SceneHeatDetailActivity.
                        return new SceneHeatDetailActivitySubcomponentBuilder(0);
                    }
                };
        this.sceneAirDetailActivitySubcomponentBuilderProvider =
                new Provider<ComponentScene2Activities_SceneAirDetailActivity.SceneAirDetailActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentScene2Activities_SceneAirDetailActivity.SceneAirDetailActivitySubcomponent.Builder get() {
                        // The air detail subcomponent writes the scene data manager before the
                        // presenter.
                        return new SceneAirDetailActivitySubcomponentBuilder(0);
                    }
                };
        this.sceneDeviceHeatSelectActivitySubcomponentBuilderProvider =
                new Provider<ComponentScene2Activities_SceneDeviceSelectActivity.SceneDeviceHeatSelectActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentScene2Activities_SceneDeviceSelectActivity.SceneDeviceHeatSelectActivitySubcomponent.Builder get() {
                        // The builder type comes from the SceneDeviceSelectActivity holder, but
                        // its seed is a SceneDeviceHeatSelectActivity.
                        return new SceneDeviceHeatSelectActivitySubcomponentBuilder(0);
                    }
                };
        // A provider lambda returns a factory lambda whose create ignores its seed and returns an
        // injector lambda. inject then sets a SceneDetailPresenter built from a new
        // BLSceneDataManager2 and a new endpoint manager. Inside these lambdas, this is the
        // component, since lambdas have no this of their own.
        this.sceneDetailActivityInjectorFactoryProvider = () -> (AndroidInjector.Factory<SceneDetailActivity>) seed -> instance ->
                SceneDetailActivity_MembersInjector.injectMPresenter(instance, new SceneDetailPresenter(new BLSceneDataManager2(), provideBLEndpointDataManager(this)));
        // Same three-level lambda shape. The cast to
        // AndroidInjector.Factory<SceneDeviceSelectActivity> gives instance its type, so the
        // MembersInjector calls below compile.
        this.sceneDeviceSelectActivityInjectorFactoryProvider = () -> (AndroidInjector.Factory<SceneDeviceSelectActivity>) seed -> instance -> {
            // First member: an endpoint manager of its own.
            SceneDeviceSelectActivity_MembersInjector.injectMEndpointDataManager(instance, provideBLEndpointDataManager(this));
            // Second member: a presenter built with another endpoint manager plus a new room
            // manager, so the activity and its presenter never hold the same manager object.
            SceneDeviceSelectActivity_MembersInjector.injectMPresenter(instance, new SceneDeviceSelectPresenter(provideBLEndpointDataManager(this), new BLRoomDataManager()));
        };
        // SceneMeFragment gets a SceneMePresenter over a new BLSceneDataManager2; being a
        // fragment, its entry is used by the fragment dispatcher.
        this.sceneMeFragmentInjectorFactoryProvider = () -> (AndroidInjector.Factory<SceneMeFragment>) seed -> instance ->
                SceneMeFragment_MembersInjector.injectMPresenter(instance, new SceneMePresenter(new BLSceneDataManager2()));
        this.sceneRepeatTypeActivitySubcomponentBuilderProvider =
                new Provider<ComponentScene2Activities_SceneRepeatTypeActivity.SceneRepeatTypeActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentScene2Activities_SceneRepeatTypeActivity.SceneRepeatTypeActivitySubcomponent.Builder get() {
                        // The repeat-type subcomponent writes nothing into the activity.
                        return new SceneRepeatTypeActivitySubcomponentBuilder(0);
                    }
                };
        this.sceneAirDeviceSelectActivitySubcomponentBuilderProvider =
                new Provider<ComponentScene2Activities_SceneAirDeviceSelectActivity.SceneAirDeviceSelectActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentScene2Activities_SceneAirDeviceSelectActivity.SceneAirDeviceSelectActivitySubcomponent.Builder get() {
                        // The air device-select subcomponent builds a SceneDeviceSelectPresenter,
                        // the same type the heat and v1 device-select screens get.
                        return new SceneAirDeviceSelectActivitySubcomponentBuilder(0);
                    }
                };
        this.accountBoundEmailActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_AccountBoundEmailActivity.AccountBoundEmailActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_AccountBoundEmailActivity.AccountBoundEmailActivitySubcomponent.Builder get() {
                        // The bound-email subcomponent sets the send-verify-code presenter.
                        return new AccountBoundEmailActivitySubcomponentBuilder(0);
                    }
                };
        this.accountBoundPhoneActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_AccountBoundPhoneActivity.AccountBoundPhoneActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_AccountBoundPhoneActivity.AccountBoundPhoneActivitySubcomponent.Builder get() {
                        // The bound-phone subcomponent writes nothing into the activity.
                        return new AccountBoundPhoneActivitySubcomponentBuilder(0);
                    }
                };
        this.accountBoundVerifyCodeActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_AccountBoundVerifyCodeActivity.AccountBoundVerifyCodeActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_AccountBoundVerifyCodeActivity.AccountBoundVerifyCodeActivitySubcomponent.Builder get() {
                        // The bound-verify-code subcomponent writes nothing into the activity.
                        return new AccountBoundVerifyCodeActivitySubcomponentBuilder(0);
                    }
                };
        this.accountInfoActivitySubcomponentBuilderProvider = new Provider<ComponentAccountActivities_AccountInfoActivity.AccountInfoActivitySubcomponent.Builder>() {
            @Override
            public ComponentAccountActivities_AccountInfoActivity.AccountInfoActivitySubcomponent.Builder get() {
                // The account info subcomponent builds three presenters per injection.
                return new AccountInfoActivitySubcomponentBuilder(0);
            }
        };
        this.accountInputPwdVerifyActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_AccountInputPwdVerifyActivity.AccountInputPwdVerifyActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_AccountInputPwdVerifyActivity.AccountInputPwdVerifyActivitySubcomponent.Builder get() {
                        // The password-verify subcomponent writes nothing into the activity.
                        return new AccountInputPwdVerifyActivitySubcomponentBuilder(0);
                    }
                };
        this.accountLoginActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_AccountLoginActivity.AccountLoginActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_AccountLoginActivity.AccountLoginActivitySubcomponent.Builder get() {
                        // The login subcomponent writes the endpoint manager before the login
                        // presenter.
                        return new AccountLoginActivitySubcomponentBuilder(0);
                    }
                };
        this.accountModifyPwdActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_AccountModifyPwdActivity.AccountModifyPwdActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_AccountModifyPwdActivity.AccountModifyPwdActivitySubcomponent.Builder get() {
                        // The modify-password subcomponent builds a presenter over a new account
                        // service.
                        return new AccountModifyPwdActivitySubcomponentBuilder(0);
                    }
                };
        this.accountNicknameEditActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_AccountNicknameEditActivity.AccountNicknameEditActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_AccountNicknameEditActivity.AccountNicknameEditActivitySubcomponent.Builder get() {
                        // The nickname subcomponent writes a single account service.
                        return new AccountNicknameEditActivitySubcomponentBuilder(0);
                    }
                };
        this.accountPasswordInputActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_AccountPasswordInputActivity.AccountPasswordInputActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_AccountPasswordInputActivity.AccountPasswordInputActivitySubcomponent.Builder get() {
                        // The password-input subcomponent writes nothing into the activity.
                        return new AccountPasswordInputActivitySubcomponentBuilder(0);
                    }
                };
        this.accountResetPasswordActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_AccountResetPasswordActivity.AccountResetPasswordActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_AccountResetPasswordActivity.AccountResetPasswordActivitySubcomponent.Builder get() {
                        // The reset-password subcomponent writes nothing into the activity.
                        return new AccountResetPasswordActivitySubcomponentBuilder(0);
                    }
                };
        this.accountSignUpInputAccountActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_AccountSignUpInputAccountActivity.AccountSignUpInputAccountActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_AccountSignUpInputAccountActivity.AccountSignUpInputAccountActivitySubcomponent.Builder get() {
                        // The sign-up subcomponent writes nothing into the activity.
                        return new AccountSignUpInputAccountActivitySubcomponentBuilder(0);
                    }
                };
        this.destroyAccountTipActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_DestroyAccountTipActivity.DestroyAccountTipActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_DestroyAccountTipActivity.DestroyAccountTipActivitySubcomponent.Builder get() {
                        // The destroy-tip subcomponent writes nothing into the activity.
                        return new DestroyAccountTipActivitySubcomponentBuilder(0);
                    }
                };
        this.destroyAccountVerifyCodeActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_DestroyAccountVerifyCodeActivity.DestroyAccountVerifyCodeActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_DestroyAccountVerifyCodeActivity.DestroyAccountVerifyCodeActivitySubcomponent.Builder get() {
                        // The destroy verify-code subcomponent writes nothing into the activity.
                        return new DestroyAccountVerifyCodeActivitySubcomponentBuilder(0);
                    }
                };
        this.destroyAccountActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_DestroyAccountActivity.DestroyAccountActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_DestroyAccountActivity.DestroyAccountActivitySubcomponent.Builder get() {
                        // The destroy-account subcomponent writes three members.
                        return new DestroyAccountActivitySubcomponentBuilder(0);
                    }
                };
        this.privacyTermWithdrawActivitySubcomponentBuilderProvider =
                new Provider<ComponentAccountActivities_PrivacyTermWithdrawActivity.PrivacyTermWithdrawActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentAccountActivities_PrivacyTermWithdrawActivity.PrivacyTermWithdrawActivitySubcomponent.Builder get() {
                        // The withdraw subcomponent builds an AccountLogoutPresenter.
                        return new PrivacyTermWithdrawActivitySubcomponentBuilder(0);
                    }
                };
        this.addCustomRoomActivitySubcomponentBuilderProvider2 =
                new Provider<ComponentFamilyActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentFamilyActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder get() {
                        // The CFA_ACRA builder serves the family-package AddCustomRoomActivity and
                        // is stored in the field ending in 2.
                        return new CFA_ACRA_AddCustomRoomActivitySubcomponentBuilder(0);
                    }
                };
        this.familyAddressModifyActivitySubcomponentBuilderProvider =
                new Provider<ComponentFamilyActivities_FamilyAddressModifyActivity.FamilyAddressModifyActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentFamilyActivities_FamilyAddressModifyActivity.FamilyAddressModifyActivitySubcomponent.Builder get() {
                        // The address-modify subcomponent builds a FamilyInfoModifyPresenter with
                        // a weather manager.
                        return new FamilyAddressModifyActivitySubcomponentBuilder(0);
                    }
                };
        this.familyCreateSelectAddressActivitySubcomponentBuilderProvider =
                new Provider<ComponentFamilyActivities_FamilyCreateSelectAddressActivity.FamilyCreateSelectAddressActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentFamilyActivities_FamilyCreateSelectAddressActivity.FamilyCreateSelectAddressActivitySubcomponent.Builder get() {
                        // The create-select-address subcomponent builds a FamilyCreatePresenter
                        // with a weather manager.
                        return new FamilyCreateSelectAddressActivitySubcomponentBuilder(0);
                    }
                };
        this.familyJoinInfoActivitySubcomponentBuilderProvider =
                new Provider<ComponentFamilyActivities_FamilyJoinInfoActivity.FamilyJoinInfoActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentFamilyActivities_FamilyJoinInfoActivity.FamilyJoinInfoActivitySubcomponent.Builder get() {
                        // The join-info subcomponent builds its presenter with the account service
                        // first.
                        return new FamilyJoinInfoActivitySubcomponentBuilder(0);
                    }
                };
        this.familyListActivitySubcomponentBuilderProvider =
                new Provider<ComponentFamilyActivities_FamilyListActivity.FamilyListActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentFamilyActivities_FamilyListActivity.FamilyListActivitySubcomponent.Builder get() {
                        // The family list subcomponent writes four members.
                        return new FamilyListActivitySubcomponentBuilder(0);
                    }
                };
        this.familyMemberManagementActivitySubcomponentBuilderProvider =
                new Provider<ComponentFamilyActivities_FamilyMemberManagementActivity.FamilyMemberManagementActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentFamilyActivities_FamilyMemberManagementActivity.FamilyMemberManagementActivitySubcomponent.Builder get() {
                        // The member-management subcomponent builds its presenter from the family
                        // manager and account service.
                        return new FamilyMemberManagementActivitySubcomponentBuilder(0);
                    }
                };
        this.familyMemberSetActivitySubcomponentBuilderProvider =
                new Provider<ComponentFamilyActivities_FamilyMemberSetActivity.FamilyMemberSetActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentFamilyActivities_FamilyMemberSetActivity.FamilyMemberSetActivitySubcomponent.Builder get() {
                        // The member-set subcomponent builds its presenter over a family manager.
                        return new FamilyMemberSetActivitySubcomponentBuilder(0);
                    }
                };
        this.familyNameModifyActivitySubcomponentBuilderProvider =
                new Provider<ComponentFamilyActivities_FamilyNameModifyActivity.FamilyNameModifyActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentFamilyActivities_FamilyNameModifyActivity.FamilyNameModifyActivitySubcomponent.Builder get() {
                        // The name-modify subcomponent builds a FamilyInfoModifyPresenter, as the
                        // address screen does.
                        return new FamilyNameModifyActivitySubcomponentBuilder(0);
                    }
                };
        this.familyQrCodeShareActivitySubcomponentBuilderProvider =
                new Provider<ComponentFamilyActivities_FamilyQrCodeShareActivity.FamilyQrCodeShareActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentFamilyActivities_FamilyQrCodeShareActivity.FamilyQrCodeShareActivitySubcomponent.Builder get() {
                        // The family QR share subcomponent builds its presenter over a family
                        // manager.
                        return new FamilyQrCodeShareActivitySubcomponentBuilder(0);
                    }
                };
        this.familySetActivitySubcomponentBuilderProvider = new Provider<ComponentFamilyActivities_FamilySetActivity.FamilySetActivitySubcomponent.Builder>() {
            @Override
            public ComponentFamilyActivities_FamilySetActivity.FamilySetActivitySubcomponent.Builder get() {
                // The family set subcomponent writes five members, two of them presenters.
                return new FamilySetActivitySubcomponentBuilder(0);
            }
        };
        this.roomAddActivitySubcomponentBuilderProvider = new Provider<ComponentFamilyActivities_RoomAddActivity.RoomAddActivitySubcomponent.Builder>() {
            @Override
            public ComponentFamilyActivities_RoomAddActivity.RoomAddActivitySubcomponent.Builder get() {
                // The room add subcomponent writes a presenter and a room manager.
                return new RoomAddActivitySubcomponentBuilder(0);
            }
        };
        this.roomInfoActivitySubcomponentBuilderProvider = new Provider<ComponentFamilyActivities_RoomInfoActivity.RoomInfoActivitySubcomponent.Builder>() {
            @Override
            public ComponentFamilyActivities_RoomInfoActivity.RoomInfoActivitySubcomponent.Builder get() {
                // The room info subcomponent builds a RoomInfoPresenter.
                return new RoomInfoActivitySubcomponentBuilder(0);
            }
        };
        this.roomManagementActivitySubcomponentBuilderProvider =
                new Provider<ComponentFamilyActivities_RoomManagementActivity.RoomManagementActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentFamilyActivities_RoomManagementActivity.RoomManagementActivitySubcomponent.Builder get() {
                        // The room management subcomponent writes two managers and no presenter.
                        return new RoomManagementActivitySubcomponentBuilder(0);
                    }
                };
        this.roomOrderActivitySubcomponentBuilderProvider = new Provider<ComponentFamilyActivities_RoomOrderActivity.RoomOrderActivitySubcomponent.Builder>() {
            @Override
            public ComponentFamilyActivities_RoomOrderActivity.RoomOrderActivitySubcomponent.Builder get() {
                // The room order subcomponent builds a RoomOrderEditPresenter.
                return new RoomOrderActivitySubcomponentBuilder(0);
            }
        };
        this.roomNameModifyActivitySubcomponentBuilderProvider =
                new Provider<ComponentFamilyActivities_RoomNameModifyActivity.RoomNameModifyActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentFamilyActivities_RoomNameModifyActivity.RoomNameModifyActivitySubcomponent.Builder get() {
                        // The room name subcomponent reuses the RoomInfoPresenter type.
                        return new RoomNameModifyActivitySubcomponentBuilder(0);
                    }
                };
        this.groupDeviceListSelectActivitySubcomponentBuilderProvider =
                new Provider<ComponentDeviceGroupActivities_GroupDeviceListSelectActivity.GroupDeviceListSelectActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentDeviceGroupActivities_GroupDeviceListSelectActivity.GroupDeviceListSelectActivitySubcomponent.Builder get() {
                        // The group device-select subcomponent writes three members.
                        return new GroupDeviceListSelectActivitySubcomponentBuilder(0);
                    }
                };
        this.groupTypeActivitySubcomponentBuilderProvider = new Provider<ComponentDeviceGroupActivities_GroupTypeActivity.GroupTypeActivitySubcomponent.Builder>() {
            @Override
            public ComponentDeviceGroupActivities_GroupTypeActivity.GroupTypeActivitySubcomponent.Builder get() {
                // The group type subcomponent uses a no-argument presenter.
                return new GroupTypeActivitySubcomponentBuilder(0);
            }
        };
        this.deviceGroupAttrActivitySubcomponentBuilderProvider =
                new Provider<ComponentDeviceGroupActivities_DeviceGroupAttrActivity.DeviceGroupAttrActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentDeviceGroupActivities_DeviceGroupAttrActivity.DeviceGroupAttrActivitySubcomponent.Builder get() {
                        // The group attribute subcomponent obtains its presenter through a static
                        // factory method.
                        return new DeviceGroupAttrActivitySubcomponentBuilder(0);
                    }
                };

        this.notificationCenterActivitySubcomponentBuilderProvider =
                new Provider<ComponentPushActivities_NotificationCenterActivity.NotificationCenterActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentPushActivities_NotificationCenterActivity.NotificationCenterActivitySubcomponent.Builder get() {
                        // The notification center subcomponent uses a no-argument presenter.
                        return new NotificationCenterActivitySubcomponentBuilder(0);
                    }
                };
        this.notificationDeviceDetailActivitySubcomponentBuilderProvider =
                new Provider<ComponentPushActivities_NotificationDeviceDetailActivity.NotificationDeviceDetailActivitySubcomponent.Builder>() {
                    @Override
                    public ComponentPushActivities_NotificationDeviceDetailActivity.NotificationDeviceDetailActivitySubcomponent.Builder get() {
                        // The notification detail subcomponent uses a no-argument presenter.
                        return new NotificationDeviceDetailActivitySubcomponentBuilder(0);
                    }
                };
        this.homeGroupDevEditFragmentSubcomponentBuilderProvider =
                new Provider<ComponentMainFragment_HomeGroupDevEditFragment.HomeGroupDevEditFragmentSubcomponent.Builder>() {
                    @Override
                    public ComponentMainFragment_HomeGroupDevEditFragment.HomeGroupDevEditFragmentSubcomponent.Builder get() {
                        // The group device-edit fragment subcomponent writes three members.
                        return new HomeGroupDevEditFragmentSubcomponentBuilder(0);
                    }
                };
        this.homeGroupEditFragmentSubcomponentBuilderProvider =
                new Provider<ComponentMainFragment_HomeGroupEditFragment.HomeGroupEditFragmentSubcomponent.Builder>() {
                    @Override
                    public ComponentMainFragment_HomeGroupEditFragment.HomeGroupEditFragmentSubcomponent.Builder get() {
                        // The group edit fragment subcomponent writes one presenter.
                        return new HomeGroupEditFragmentSubcomponentBuilder(0);
                    }
                };
        this.homepageDevUpdateFragmentSubcomponentBuilderProvider =
                new Provider<ComponentMainFragment_HomePageDevUpdateFragment.HomepageDevUpdateFragmentSubcomponent.Builder>() {
                    @Override
                    public ComponentMainFragment_HomePageDevUpdateFragment.HomepageDevUpdateFragmentSubcomponent.Builder get() {
                        // The dev-update fragment subcomponent writes nothing.
                        return new HomepageDevUpdateFragmentSubcomponentBuilder(0);
                    }
                };
        this.homepageShareDevFragmentSubcomponentBuilderProvider =
                new Provider<ComponentMainFragment_HomepageShareDevFragment.HomepageShareDevFragmentSubcomponent.Builder>() {
                    @Override
                    public ComponentMainFragment_HomepageShareDevFragment.HomepageShareDevFragmentSubcomponent.Builder get() {
                        // The share-dev fragment subcomponent writes nothing.
                        return new HomepageShareDevFragmentSubcomponentBuilder(0);
                    }
                };
        this.homeShareDevEditFragmentSubcomponentBuilderProvider =
                new Provider<ComponentMainFragment_HomeShareDevEditFragment.HomeShareDevEditFragmentSubcomponent.Builder>() {
                    @Override
                    public ComponentMainFragment_HomeShareDevEditFragment.HomeShareDevEditFragmentSubcomponent.Builder get() {
                        // The share-dev edit fragment subcomponent writes a presenter and a
                        // manager.
                        return new HomeShareDevEditFragmentSubcomponentBuilder(0);
                    }
                };
        this.sceneMainFragmentSubcomponentBuilderProvider =
                new Provider<ComponentScene2Fragment_SceneMainFragment.SceneMainFragmentSubcomponent.Builder>() {
                    @Override
                    public ComponentScene2Fragment_SceneMainFragment.SceneMainFragmentSubcomponent.Builder get() {
                        // The scene main fragment subcomponent writes nothing.
                        return new SceneMainFragmentSubcomponentBuilder(0);
                    }
                };
        this.sceneMeUpdateFragmentSubcomponentBuilderProvider =
                new Provider<ComponentScene2Fragment_SceneMeUpdateFragment.SceneMeUpdateFragmentSubcomponent.Builder>() {
                    @Override
                    public ComponentScene2Fragment_SceneMeUpdateFragment.SceneMeUpdateFragmentSubcomponent.Builder get() {
                        // The scene me-update fragment subcomponent writes a SceneMePresenter.
                        return new SceneMeUpdateFragmentSubcomponentBuilder(0);
                    }
                };
        this.sceneRecommendUpdateFragmentSubcomponentBuilderProvider =
                new Provider<ComponentScene2Fragment_SceneRecommendUpdateFragment.SceneRecommendUpdateFragmentSubcomponent.Builder>() {
                    @Override
                    public ComponentScene2Fragment_SceneRecommendUpdateFragment.SceneRecommendUpdateFragmentSubcomponent.Builder get() {
                        // The scene recommend fragment subcomponent writes nothing.
                        return new SceneRecommendUpdateFragmentSubcomponentBuilder(0);
                    }
                };

        this.privacySettingActivitySubcomponentBuilderProvider =
                new Provider<AllActivitiesKtModule_PrivacySettingActivity.PrivacySettingActivitySubcomponent.Builder>() {
                    @Override
                    public AllActivitiesKtModule_PrivacySettingActivity.PrivacySettingActivitySubcomponent.Builder get() {
                        // The privacy setting builder uses Objects.requireNonNull for its null
                        // check.
                        return new PrivacySettingActivitySubcomponentBuilder(0);
                    }
                };

        // Unscoped, so each get() yields a new BLEndpointDataManager. Its only reader is the home
        // page presenter factory on the next statement, which is why it has to be assigned first.
        this.bLEndpointDataManagerProvider = BLEndpointDataManager_Factory.create(EndpointServiceAPI_Factory.create());
        // The home page presenter is created once and then reused.
        this.homePagePresenterProvider =
                DoubleCheck.provider(
                        HomePagePresenter_Factory.create(
                                BLFamilyDataManager_Factory.create(),
                                BLRoomDataManager_Factory.create(),
                                bLEndpointDataManagerProvider));
    }

  /**
   * Delegates to the private constructor, which runs initialize; the int only selects this public
   * overload, and Builder.build passes 0.
   */
  public DaggerAppComponent(int i) {
    this();
  }

  /**
   * Returns the raw DoubleCheck-wrapped provider, so the HomepageActivity subcomponent has to cast
   * get() to HomePagePresenter. Every call returns the same provider object, and therefore the
   * same presenter, for the life of this component.
   */
  public static Provider getHomePagePresenterProvider(DaggerAppComponent instance) {
    return instance.homePagePresenterProvider;
  }
    /**
     * Static wrapper that nested classes and lambdas call with DaggerAppComponent.this. Each call
     * delegates to getBLEndpointDataManager and yields a new BLEndpointDataManager with its own
     * EndpointServiceAPI. Two calls in one injection, as in HomeShareDevEditFragment, hand out two
     * distinct objects.
     */
    public static BLEndpointDataManager provideBLEndpointDataManager(DaggerAppComponent instance) {
        return instance.getBLEndpointDataManager();
    }
  /**
   * Returns a new Builder. Calling build on it constructs a component and runs initialize, so each
   * build gives an independent graph with its own cached home page presenter.
   */
  public static Builder builder() {
    return new Builder(0);
  }

  /**
   * Shortcut for builder().build(). Each call produces a separate component, and a second
   * component holds a second HomePagePresenter.
   */
  public static AppComponent create() {
    return new Builder(0).build();
  }

    /**
     * Constructs the manager directly with new rather than through bLEndpointDataManagerProvider.
     * Nothing is cached, so callers of this method do not receive a shared instance.
     */
    private BLEndpointDataManager getBLEndpointDataManager() {
        return new BLEndpointDataManager(new EndpointServiceAPI());
    }

  @Override
  public void inject(UnifyApplication unifyApplication) {
    injectUnifyApplication(unifyApplication);
  }


  /**
   * Sets the two dispatching injectors through BaseModuleApplication_MembersInjector, activity
   * first and fragment second. Each dispatcher is built over its own freshly assembled map, so
   * calling inject again installs new dispatchers that read the same provider fields.
   */
  private UnifyApplication injectUnifyApplication(UnifyApplication instance) {
    BaseModuleApplication_MembersInjector.injectMActivityAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    BaseModuleApplication_MembersInjector.injectMFragmentSupportInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  /**
   * The service does not go through the dispatch map. It receives one new endpoint manager
   * directly, separate from any screen's.
   */
  @Override
  public void inject(DeviceProbeService deviceProbeService) {
    DeviceProbeService_MembersInjector.injectMEndpointDataManager(deviceProbeService, getBLEndpointDataManager());
  }

  /**
   * Has no modules or settable inputs; build just constructs a component.
   */
  public static final class Builder {

    private Builder() {
    }

    /**
     * The int only selects this public overload; builder() and create() both pass 0.
     */
    public Builder(int i) {
      this();
    }

    /**
     * Each call constructs a new component. Callers that want one shared graph must keep and reuse
     * the returned object.
     */
    public AppComponent build() {
      return new DaggerAppComponent(0);
    }
  }

  /**
   * Builder returned by the PrivacySettingActivity provider. The dispatcher's create path calls
   * seedInstance and then build, so by build time the seed is set unless the builder is driven by
   * hand.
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
      // Objects.requireNonNull throws NullPointerException on null, so a null activity never
      // reaches the field.
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public AllActivitiesKtModule_PrivacySettingActivity.PrivacySettingActivitySubcomponent build(){
      // Throws IllegalStateException naming PrivacySettingActivity if build runs before
      // seedInstance. Otherwise the seed goes to the Impl constructor, which discards it.
      Preconditions.checkBuilderRequirement(seedInstance, PrivacySettingActivity.class);
      return new PrivacySettingActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Builder for SceneRecommendUpdateFragment; same seed-then-build contract as the activity
   * builders, reached through the fragment dispatcher.
   */
  public final class SceneRecommendUpdateFragmentSubcomponentBuilder extends ComponentScene2Fragment_SceneRecommendUpdateFragment.SceneRecommendUpdateFragmentSubcomponent.Builder {
    private SceneRecommendUpdateFragment seedInstance;

    private SceneRecommendUpdateFragmentSubcomponentBuilder() {
    }

    public SceneRecommendUpdateFragmentSubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(SceneRecommendUpdateFragment instance) {
      // A null fragment throws NullPointerException here, and the field keeps its previous value.
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentScene2Fragment_SceneRecommendUpdateFragment.SceneRecommendUpdateFragmentSubcomponent build(){
      // Guards against build without a seed; the Impl built next ignores the fragment it is given.
      Preconditions.checkBuilderRequirement(seedInstance, SceneRecommendUpdateFragment.class);
      return new SceneRecommendUpdateFragmentSubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Builder for SceneMeUpdateFragment; each dispatch gets a new builder from the provider, so the
   * stored seed belongs to one injection.
   */
  public final class SceneMeUpdateFragmentSubcomponentBuilder extends ComponentScene2Fragment_SceneMeUpdateFragment.SceneMeUpdateFragmentSubcomponent.Builder {
    private SceneMeUpdateFragment seedInstance;

    private SceneMeUpdateFragmentSubcomponentBuilder() {
    }

    public SceneMeUpdateFragmentSubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(SceneMeUpdateFragment instance) {
      // Calling seedInstance twice on one builder keeps the last fragment, but the dispatcher
      // calls it once per builder.
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentScene2Fragment_SceneMeUpdateFragment.SceneMeUpdateFragmentSubcomponent build(){
      // The Impl this returns builds its SceneMePresenter only when inject runs.
      Preconditions.checkBuilderRequirement(seedInstance, SceneMeUpdateFragment.class);
      return new SceneMeUpdateFragmentSubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Builder for SceneMainFragment, whose subcomponent writes nothing into the fragment.
   */
  public final class SceneMainFragmentSubcomponentBuilder extends ComponentScene2Fragment_SceneMainFragment.SceneMainFragmentSubcomponent.Builder {
    private SceneMainFragment seedInstance;

    private SceneMainFragmentSubcomponentBuilder() {
    }

    public SceneMainFragmentSubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(SceneMainFragment instance) {
      // Null-checked with Objects.requireNonNull before storing.
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentScene2Fragment_SceneMainFragment.SceneMainFragmentSubcomponent build(){
      // Fails with IllegalStateException naming SceneMainFragment when no seed was set.
      Preconditions.checkBuilderRequirement(seedInstance, SceneMainFragment.class);
      return new SceneMainFragmentSubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Builder for HomeShareDevEditFragment; its Impl sets a presenter and an endpoint manager.
   */
  public final class HomeShareDevEditFragmentSubcomponentBuilder extends ComponentMainFragment_HomeShareDevEditFragment.HomeShareDevEditFragmentSubcomponent.Builder {
    private HomeShareDevEditFragment seedInstance;

    private HomeShareDevEditFragmentSubcomponentBuilder() {
    }

    public HomeShareDevEditFragmentSubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(HomeShareDevEditFragment instance) {
      // Null fragments are rejected with NullPointerException.
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentMainFragment_HomeShareDevEditFragment.HomeShareDevEditFragmentSubcomponent build(){
      // The requirement check runs first; only a seeded builder reaches the Impl constructor.
      Preconditions.checkBuilderRequirement(seedInstance, HomeShareDevEditFragment.class);
      return new HomeShareDevEditFragmentSubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Builder for HomepageShareDevFragment, whose subcomponent writes nothing.
   */
  public final class HomepageShareDevFragmentSubcomponentBuilder extends ComponentMainFragment_HomepageShareDevFragment.HomepageShareDevFragmentSubcomponent.Builder {
    private HomepageShareDevFragment seedInstance;

    private HomepageShareDevFragmentSubcomponentBuilder() {
    }

    public HomepageShareDevFragmentSubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(HomepageShareDevFragment instance) {
      // Null-checked with Objects.requireNonNull.
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentMainFragment_HomepageShareDevFragment.HomepageShareDevFragmentSubcomponent build(){
      // The seed passes the requirement check and is then dropped by the Impl constructor.
      Preconditions.checkBuilderRequirement(seedInstance, HomepageShareDevFragment.class);
      return new HomepageShareDevFragmentSubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Builder for HomepageDevUpdateFragment, typed by the HomePageDevUpdateFragment holder's
   * Builder.
   */
  public final class HomepageDevUpdateFragmentSubcomponentBuilder extends ComponentMainFragment_HomePageDevUpdateFragment.HomepageDevUpdateFragmentSubcomponent.Builder {
    private HomepageDevUpdateFragment seedInstance;

    private HomepageDevUpdateFragmentSubcomponentBuilder() {
    }

    public HomepageDevUpdateFragmentSubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(HomepageDevUpdateFragment instance) {
      // Null-checked with Objects.requireNonNull.
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentMainFragment_HomePageDevUpdateFragment.HomepageDevUpdateFragmentSubcomponent build(){
      // Throws IllegalStateException naming HomepageDevUpdateFragment when unseeded.
      Preconditions.checkBuilderRequirement(seedInstance, HomepageDevUpdateFragment.class);
      return new HomepageDevUpdateFragmentSubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Builder for HomeGroupEditFragment; its Impl sets a HomeGroupEditPresenter.
   */
  public final class HomeGroupEditFragmentSubcomponentBuilder extends ComponentMainFragment_HomeGroupEditFragment.HomeGroupEditFragmentSubcomponent.Builder {
    private HomeGroupEditFragment seedInstance;

    private HomeGroupEditFragmentSubcomponentBuilder() {
    }

    public HomeGroupEditFragmentSubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(HomeGroupEditFragment instance) {
      // Null-checked with Objects.requireNonNull.
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentMainFragment_HomeGroupEditFragment.HomeGroupEditFragmentSubcomponent build(){
      // Requirement check, then a new Impl per build call.
      Preconditions.checkBuilderRequirement(seedInstance, HomeGroupEditFragment.class);
      return new HomeGroupEditFragmentSubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Builder for HomeGroupDevEditFragment; its Impl sets three members.
   */
  public final class HomeGroupDevEditFragmentSubcomponentBuilder extends ComponentMainFragment_HomeGroupDevEditFragment.HomeGroupDevEditFragmentSubcomponent.Builder {
    private HomeGroupDevEditFragment seedInstance;

    private HomeGroupDevEditFragmentSubcomponentBuilder() {
    }

    public HomeGroupDevEditFragmentSubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(HomeGroupDevEditFragment instance) {
      // Null-checked with Objects.requireNonNull.
      this.seedInstance = Objects.requireNonNull(instance);
    }

    @Override
    public ComponentMainFragment_HomeGroupDevEditFragment.HomeGroupDevEditFragmentSubcomponent build(){
      // Requirement check, then a new Impl per build call.
      Preconditions.checkBuilderRequirement(seedInstance, HomeGroupDevEditFragment.class);
      return new HomeGroupDevEditFragmentSubcomponentImpl(seedInstance, 0);
    }
  }


  /**
   * Builder for NotificationDeviceDetailActivity; its seed check uses Preconditions.checkNotNull,
   * and its public int constructor is declared after build.
   */
  public final class NotificationDeviceDetailActivitySubcomponentBuilder
      extends ComponentPushActivities_NotificationDeviceDetailActivity.NotificationDeviceDetailActivitySubcomponent.Builder {
    private NotificationDeviceDetailActivity seedInstance;

    private NotificationDeviceDetailActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(NotificationDeviceDetailActivity instance) {
      // Preconditions.checkNotNull throws NullPointerException on null and otherwise returns the
      // argument for storing.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ComponentPushActivities_NotificationDeviceDetailActivity.NotificationDeviceDetailActivitySubcomponent build() {
      // Throws IllegalStateException naming NotificationDeviceDetailActivity when unseeded.
      Preconditions.checkBuilderRequirement(seedInstance, NotificationDeviceDetailActivity.class);
      return new NotificationDeviceDetailActivitySubcomponentImpl(seedInstance, 0);
    }

    /**
     * The int only selects this public overload; the provider passes 0.
     */
    public NotificationDeviceDetailActivitySubcomponentBuilder(int i) {
      this();
    }
  }


  /**
   * Subcomponent for PrivacySettingActivity. It holds no fields, so inject may run more than once,
   * and each call builds a new presenter.
   */
  public final class PrivacySettingActivitySubcomponentImpl implements AllActivitiesKtModule_PrivacySettingActivity.PrivacySettingActivitySubcomponent {

    private PrivacySettingActivitySubcomponentImpl(PrivacySettingActivity instance) {
    }

    public PrivacySettingActivitySubcomponentImpl(PrivacySettingActivity instance, int i) {
      this(instance);
    }

    /**
     * Builds the presenter from a new endpoint manager and a new family manager in that order;
     * HomepageActivity's subcomponent builds the same presenter type the same way.
     */
    private PrivacySettingPresenter getPrivacySettingPresenter() {
      return new PrivacySettingPresenter(provideBLEndpointDataManager(DaggerAppComponent.this), new BLFamilyDataManager());
    }

    private PrivacySettingActivity injectPrivacySettingActivity(PrivacySettingActivity instance) {
      // The presenter goes into the member the injector names MPrivateSettingPresenter.
      PrivacySettingActivity_MembersInjector.injectMPrivateSettingPresenter(instance, getPrivacySettingPresenter());
      return instance;
    }

    @Override
    public void inject(PrivacySettingActivity privacySettingActivity) {
      injectPrivacySettingActivity(privacySettingActivity);
    }
  }

  /**
   * Subcomponent for SceneRecommendUpdateFragment; it holds no fields and writes nothing.
   */
  public final class SceneRecommendUpdateFragmentSubcomponentImpl implements ComponentScene2Fragment_SceneRecommendUpdateFragment.SceneRecommendUpdateFragmentSubcomponent {

    private SceneRecommendUpdateFragmentSubcomponentImpl(SceneRecommendUpdateFragment instance) {
    }

    public SceneRecommendUpdateFragmentSubcomponentImpl(SceneRecommendUpdateFragment instance, int i) {
      this(instance);
    }

    /**
     * Empty body: the fragment can be dispatched without error, and nothing is set on it.
     */
    @Override
    public void inject(SceneRecommendUpdateFragment sceneRecommendUpdateFragment) {
    }
  }

  /**
   * Subcomponent for SceneMeUpdateFragment; each inject builds a new SceneMePresenter.
   */
  public final class SceneMeUpdateFragmentSubcomponentImpl implements ComponentScene2Fragment_SceneMeUpdateFragment.SceneMeUpdateFragmentSubcomponent {

    private SceneMeUpdateFragmentSubcomponentImpl(SceneMeUpdateFragment instance) {
    }

    public SceneMeUpdateFragmentSubcomponentImpl(SceneMeUpdateFragment instance, int i) {
      this(instance);
    }

    /**
     * The presenter depends only on a new BLSceneDataManager2.
     */
    private SceneMePresenter getSceneMePresenter() {
      return new SceneMePresenter(new BLSceneDataManager2());
    }

    private SceneMeUpdateFragment injectSceneMeUpdateFragment(SceneMeUpdateFragment instance) {
      // The only member this subcomponent writes.
      SceneMeUpdateFragment_MembersInjector.injectMPresenter(instance, getSceneMePresenter());
      return instance;
    }

    @Override
    public void inject(SceneMeUpdateFragment sceneMeUpdateFragment) {
      injectSceneMeUpdateFragment(sceneMeUpdateFragment);
    }
  }

  /**
   * Subcomponent for SceneMainFragment; it holds no fields and writes nothing.
   */
  public final class SceneMainFragmentSubcomponentImpl implements ComponentScene2Fragment_SceneMainFragment.SceneMainFragmentSubcomponent {

    private SceneMainFragmentSubcomponentImpl(SceneMainFragment instance) {
    }

    public SceneMainFragmentSubcomponentImpl(SceneMainFragment instance, int i) {
      this(instance);
    }

    /**
     * Empty body: dispatch succeeds and the fragment is left unchanged.
     */
    @Override
    public void inject(SceneMainFragment sceneMainFragment) {
    }
  }

  /**
   * Subcomponent for HomeShareDevEditFragment; inject builds a presenter and then writes an
   * endpoint manager.
   */
  public final class HomeShareDevEditFragmentSubcomponentImpl implements ComponentMainFragment_HomeShareDevEditFragment.HomeShareDevEditFragmentSubcomponent {

    private HomeShareDevEditFragmentSubcomponentImpl(HomeShareDevEditFragment instance) {
    }

    public HomeShareDevEditFragmentSubcomponentImpl(HomeShareDevEditFragment instance, int i) {
      this(instance);
    }

    /**
     * HomepageShareDevPresenter takes one endpoint manager, new per call.
     */
    private HomepageShareDevPresenter getHomepageShareDevPresenter() {
      return new HomepageShareDevPresenter(provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    private HomeShareDevEditFragment injectHomeShareDevEditFragment(HomeShareDevEditFragment instance) {
      // The presenter type is HomepageShareDevPresenter, while the member it fills is named
      // MHomeEndpointListEditPresenter.
      HomeShareDevEditFragment_MembersInjector.injectMHomeEndpointListEditPresenter(instance, getHomepageShareDevPresenter());
      // A second, separate endpoint manager: the fragment's field and its presenter do not share
      // this object.
      HomeShareDevEditFragment_MembersInjector.injectMBLEndpointDataManager(instance, provideBLEndpointDataManager(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(HomeShareDevEditFragment homeShareDevEditFragment) {
      injectHomeShareDevEditFragment(homeShareDevEditFragment);
    }
  }

  /**
   * Subcomponent for HomepageShareDevFragment; it holds no fields and writes nothing.
   */
  public final class HomepageShareDevFragmentSubcomponentImpl implements ComponentMainFragment_HomepageShareDevFragment.HomepageShareDevFragmentSubcomponent {

    private HomepageShareDevFragmentSubcomponentImpl(HomepageShareDevFragment instance) {
    }

    public HomepageShareDevFragmentSubcomponentImpl(HomepageShareDevFragment instance, int i) {
      this(instance);
    }

    /**
     * Empty body; dispatch succeeds without setting anything.
     */
    @Override
    public void inject(HomepageShareDevFragment homepageShareDevFragment) {
    }
  }

  /**
   * Subcomponent for HomepageDevUpdateFragment; it holds no fields and writes nothing.
   */
  public final class HomepageDevUpdateFragmentSubcomponentImpl implements ComponentMainFragment_HomePageDevUpdateFragment.HomepageDevUpdateFragmentSubcomponent {

    private HomepageDevUpdateFragmentSubcomponentImpl(HomepageDevUpdateFragment instance) {
    }

    public HomepageDevUpdateFragmentSubcomponentImpl(HomepageDevUpdateFragment instance, int i) {
      this(instance);
    }

    /**
     * Empty body; dispatch succeeds without setting anything.
     */
    @Override
    public void inject(HomepageDevUpdateFragment homepageDevUpdateFragment) {
    }
  }

  /**
   * Subcomponent for HomeGroupEditFragment; each inject builds one presenter.
   */
  public final class HomeGroupEditFragmentSubcomponentImpl implements ComponentMainFragment_HomeGroupEditFragment.HomeGroupEditFragmentSubcomponent {

    private HomeGroupEditFragmentSubcomponentImpl(HomeGroupEditFragment instance) {
    }

    public HomeGroupEditFragmentSubcomponentImpl(HomeGroupEditFragment instance, int i) {
      this(instance);
    }

    /**
     * The presenter depends only on a new endpoint manager.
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

  /**
   * Subcomponent for HomeGroupDevEditFragment; inject writes the presenter first, then two
   * managers.
   */
  public final class HomeGroupDevEditFragmentSubcomponentImpl implements ComponentMainFragment_HomeGroupDevEditFragment.HomeGroupDevEditFragmentSubcomponent {

    private HomeGroupDevEditFragmentSubcomponentImpl(HomeGroupDevEditFragment instance) {
    }

    public HomeGroupDevEditFragmentSubcomponentImpl(HomeGroupDevEditFragment instance, int i) {
      this(instance);
    }

    /**
     * HomeEndpointListEditPresenter takes a single endpoint manager, new per call.
     */
    private HomeEndpointListEditPresenter getHomeEndpointListEditPresenter() {
      return new HomeEndpointListEditPresenter(provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    private HomeGroupDevEditFragment injectHomeGroupDevEditFragment(HomeGroupDevEditFragment instance) {
      // The presenter goes in first; the managers written after it are separate objects from the
      // one inside the presenter.
      HomeGroupDevEditFragment_MembersInjector.injectMHomeEndpointListEditPresenter(instance, getHomeEndpointListEditPresenter());
      // A distinct endpoint manager from the presenter's.
      HomeGroupDevEditFragment_MembersInjector.injectMBLEndpointDataManager(instance, provideBLEndpointDataManager(DaggerAppComponent.this));
      // A new room manager; the presenter holds none.
      HomeGroupDevEditFragment_MembersInjector.injectMBLRoomDataManager(instance, new BLRoomDataManager());
      return instance;
    }

    @Override
    public void inject(HomeGroupDevEditFragment homeGroupDevEditFragment) {
      injectHomeGroupDevEditFragment(homeGroupDevEditFragment);
    }
  }

  /**
   * Subcomponent for NotificationDeviceDetailActivity; it holds no fields, and its inject is
   * declared before the helper it calls.
   */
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

    /**
     * The whole injection is one no-argument presenter.
     */
    private NotificationDeviceDetailActivity injectNotificationDeviceDetailActivity(NotificationDeviceDetailActivity instance) {
      // A new presenter object on every call.
      NotificationDeviceDetailActivity_MembersInjector.injectPresenter(instance, new NotificationDeviceDetailPresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for NotificationCenterActivity; it holds no fields.
   */
  public final class NotificationCenterActivitySubcomponentImpl
      implements ComponentPushActivities_NotificationCenterActivity.NotificationCenterActivitySubcomponent {
    private NotificationCenterActivitySubcomponentImpl(NotificationCenterActivity activity) {}

    @Override
    public void inject(NotificationCenterActivity activity) {
      injectNotificationCenterActivity(activity);
    }

    public NotificationCenterActivitySubcomponentImpl(NotificationCenterActivity activity, int i) {
      this(activity);
    }

    /**
     * The whole injection is one no-argument presenter, new per call.
     */
    private NotificationCenterActivity injectNotificationCenterActivity(NotificationCenterActivity instance) {
      NotificationCenterActivity_MembersInjector.injectPresenter(instance, new NotificationCenterPresenter());
      return instance;
    }
  }

  /**
   * Builder for NotificationCenterActivity; it null-checks with Preconditions.checkNotNull.
   */
  public final class NotificationCenterActivitySubcomponentBuilder
      extends ComponentPushActivities_NotificationCenterActivity.NotificationCenterActivitySubcomponent.Builder {
    private NotificationCenterActivity seedInstance;

    private NotificationCenterActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(NotificationCenterActivity instance) {
      // Throws NullPointerException on a null activity.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ComponentPushActivities_NotificationCenterActivity.NotificationCenterActivitySubcomponent build() {
      // Throws IllegalStateException naming NotificationCenterActivity when unseeded.
      Preconditions.checkBuilderRequirement(seedInstance, NotificationCenterActivity.class);
      return new NotificationCenterActivitySubcomponentImpl(seedInstance, 0);
    }

    public NotificationCenterActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent for DeviceGroupAttrActivity; it builds its presenter through a static factory
   * method rather than with new.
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

    /**
     * Argument order is room manager, then endpoint manager; both are new per call.
     */
    private DeviceGroupAttrPresenter getDeviceGroupAttrPresenter() {
      // Calls the static provideBLEndpointDataManager with the enclosing component, which yields a
      // fresh endpoint manager.
      return DeviceGroupAttrPresenter_Factory.newDeviceGroupAttrPresenter(new BLRoomDataManager(), DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    private DeviceGroupAttrActivity injectDeviceGroupAttrActivity(DeviceGroupAttrActivity instance) {
      DeviceGroupAttrActivity_MembersInjector.injectMDevGroupAttrPresenter(instance, getDeviceGroupAttrPresenter());
      return instance;
    }
  }

  /**
   * Builder for DeviceGroupAttrActivity.
   */
  public final class DeviceGroupAttrActivitySubcomponentBuilder
      extends ComponentDeviceGroupActivities_DeviceGroupAttrActivity.DeviceGroupAttrActivitySubcomponent.Builder {
    private DeviceGroupAttrActivity seedInstance;

    private DeviceGroupAttrActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(DeviceGroupAttrActivity instance) {
      // Throws NullPointerException on a null activity.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ComponentDeviceGroupActivities_DeviceGroupAttrActivity.DeviceGroupAttrActivitySubcomponent build() {
      // Throws IllegalStateException naming DeviceGroupAttrActivity when unseeded.
      Preconditions.checkBuilderRequirement(seedInstance, DeviceGroupAttrActivity.class);
      return new DeviceGroupAttrActivitySubcomponentImpl(seedInstance, 0);
    }

    public DeviceGroupAttrActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent for GroupTypeActivity; it holds no fields.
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
      // A no-argument presenter, new on every inject.
      GroupTypeActivity_MembersInjector.injectMGroupTypePresenter(instance, new GroupTypePresenter());
      return instance;
    }
  }

  /**
   * Builder for GroupTypeActivity.
   */
  public final class GroupTypeActivitySubcomponentBuilder
      extends ComponentDeviceGroupActivities_GroupTypeActivity.GroupTypeActivitySubcomponent.Builder {
    private GroupTypeActivity seedInstance;

    private GroupTypeActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(GroupTypeActivity instance) {
      // Throws NullPointerException on a null activity.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ComponentDeviceGroupActivities_GroupTypeActivity.GroupTypeActivitySubcomponent build() {
      // Throws IllegalStateException naming GroupTypeActivity when unseeded.
      Preconditions.checkBuilderRequirement(seedInstance, GroupTypeActivity.class);
      return new GroupTypeActivitySubcomponentImpl(seedInstance, 0);
    }

    public GroupTypeActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent for GroupDeviceListSelectActivity; inject writes three members in a fixed order.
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

    /**
     * Presenter built from a new endpoint manager and a new room manager.
     */
    private GroupDeviceListSelectPresenter getGroupDeviceListSelectPresenter() {
      return new GroupDeviceListSelectPresenter(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this), new BLRoomDataManager());
    }

    /**
     * The room manager and endpoint manager are written before the presenter, and each is a
     * separate object from the pair the presenter holds.
     */
    private GroupDeviceListSelectActivity injectGroupDeviceListSelectActivity(GroupDeviceListSelectActivity instance) {
      // Written through the injector method spelled injectMBLRoomMangaer.
      GroupDeviceListSelectActivity_MembersInjector.injectMBLRoomMangaer(instance, new BLRoomDataManager());
      // Endpoint manager for the activity itself.
      GroupDeviceListSelectActivity_MembersInjector.injectMEndpointDataManager(instance, DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
      // Written last, through the method spelled injectMGroupDevListSelectPresnter.
      GroupDeviceListSelectActivity_MembersInjector.injectMGroupDevListSelectPresnter(instance, getGroupDeviceListSelectPresenter());
      return instance;
    }
  }

  /**
   * Builder for GroupDeviceListSelectActivity.
   */
  public final class GroupDeviceListSelectActivitySubcomponentBuilder
      extends ComponentDeviceGroupActivities_GroupDeviceListSelectActivity.GroupDeviceListSelectActivitySubcomponent.Builder {
    private GroupDeviceListSelectActivity seedInstance;

    private GroupDeviceListSelectActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(GroupDeviceListSelectActivity instance) {
      // Throws NullPointerException on a null activity.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ComponentDeviceGroupActivities_GroupDeviceListSelectActivity.GroupDeviceListSelectActivitySubcomponent build() {
      // Throws IllegalStateException naming GroupDeviceListSelectActivity when unseeded.
      Preconditions.checkBuilderRequirement(seedInstance, GroupDeviceListSelectActivity.class);
      return new GroupDeviceListSelectActivitySubcomponentImpl(seedInstance, 0);
    }

    public GroupDeviceListSelectActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent for RoomNameModifyActivity; it builds the same presenter type as
   * RoomInfoActivity's subcomponent.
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

    /**
     * Argument order is endpoint manager, then room manager.
     */
    private RoomInfoPresenter getRoomInfoPresenter() {
      return new RoomInfoPresenter(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this), new BLRoomDataManager());
    }

    private RoomNameModifyActivity injectRoomNameModifyActivity(RoomNameModifyActivity instance) {
      // The only member written.
      RoomNameModifyActivity_MembersInjector.injectMRoomInfoPresenter(instance, getRoomInfoPresenter());
      return instance;
    }
  }

  /**
   * Builder for RoomNameModifyActivity.
   */
  public final class RoomNameModifyActivitySubcomponentBuilder
      extends ComponentFamilyActivities_RoomNameModifyActivity.RoomNameModifyActivitySubcomponent.Builder {
    private RoomNameModifyActivity seedInstance;

    private RoomNameModifyActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(RoomNameModifyActivity instance) {
      // Throws NullPointerException on a null activity.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ComponentFamilyActivities_RoomNameModifyActivity.RoomNameModifyActivitySubcomponent build() {
      // Throws IllegalStateException naming RoomNameModifyActivity when unseeded.
      Preconditions.checkBuilderRequirement(seedInstance, RoomNameModifyActivity.class);
      return new RoomNameModifyActivitySubcomponentImpl(seedInstance, 0);
    }

    public RoomNameModifyActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent for RoomOrderActivity.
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

    /**
     * Argument order is room manager, then endpoint manager, the reverse of RoomInfoPresenter's.
     */
    private RoomOrderEditPresenter getRoomOrderEditPresenter() {
      return new RoomOrderEditPresenter(new BLRoomDataManager(), DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    private RoomOrderActivity injectRoomOrderActivity(RoomOrderActivity instance) {
      RoomOrderActivity_MembersInjector.injectMRoomOrderEditPresenter(instance, getRoomOrderEditPresenter());
      return instance;
    }
  }

  /**
   * Builder for RoomOrderActivity; it follows the checkNotNull-then-requirement pattern.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, RoomOrderActivity.class);
      return new RoomOrderActivitySubcomponentImpl(seedInstance, 0);
    }

    public RoomOrderActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent for RoomManagementActivity; it writes two managers and no presenter.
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

    /**
     * Room manager first, endpoint manager second, each new.
     */
    private RoomManagementActivity injectRoomManagementActivity(RoomManagementActivity instance) {
      RoomManagementActivity_MembersInjector.injectMRoomDataManager(instance, new BLRoomDataManager());
      RoomManagementActivity_MembersInjector.injectMBLEndpointDataManager(instance, DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
      return instance;
    }
  }

  /**
   * Builder for RoomManagementActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, RoomManagementActivity.class);
      return new RoomManagementActivitySubcomponentImpl(seedInstance, 0);
    }

    public RoomManagementActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent for RoomInfoActivity.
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

    /**
     * Same construction as in the RoomNameModify subcomponent, as a separate object.
     */
    private RoomInfoPresenter getRoomInfoPresenter() {
      return new RoomInfoPresenter(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this), new BLRoomDataManager());
    }

    private RoomInfoActivity injectRoomInfoActivity(RoomInfoActivity instance) {
      RoomInfoActivity_MembersInjector.injectMRoomInfoPresenter(instance, getRoomInfoPresenter());
      return instance;
    }
  }

  /**
   * Builder for RoomInfoActivity.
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
      Preconditions.checkBuilderRequirement(seedInstance, RoomInfoActivity.class);
      return new RoomInfoActivitySubcomponentImpl(seedInstance, 0);
    }

    public RoomInfoActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent for RoomAddActivity.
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

    /**
     * The family-package RoomAddPresenter over a new room manager.
     */
    private RoomAddPresenter getRoomAddPresenter() {
      return new RoomAddPresenter(new BLRoomDataManager());
    }

    /**
     * The presenter is written first, then a second, separate room manager.
     */
    private RoomAddActivity injectRoomAddActivity(RoomAddActivity instance) {
      RoomAddActivity_MembersInjector.injectMRoomAddPresenter(instance, getRoomAddPresenter());
      // Not the same BLRoomDataManager the presenter holds.
      RoomAddActivity_MembersInjector.injectMRoomDataManager(instance, new BLRoomDataManager());
      return instance;
    }
  }

  /**
   * Builder for RoomAddActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, RoomAddActivity.class);
      return new RoomAddActivitySubcomponentImpl(seedInstance, 0);
    }

    public RoomAddActivitySubcomponentBuilder(int i) {
      this();
    }
  }


  /**
   * Subcomponent for FamilySetActivity; its inject writes more members than any other family
   * screen here.
   */
  public final class FamilySetActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilySetActivity.FamilySetActivitySubcomponent {
    private FamilySetActivitySubcomponentImpl(FamilySetActivity familySetActivityParam) {}

    /**
     * Writes five members in order: endpoint, room and scene managers, then two presenters. Each
     * presenter holds its own family manager, so none of these objects is shared.
     */
    private FamilySetActivity injectFamilySetActivity(FamilySetActivity instance) {
      // A new endpoint manager from the enclosing component.
      FamilySetActivity_MembersInjector.injectMEndpointDataManager(instance,
          DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
      // A new room manager.
      FamilySetActivity_MembersInjector.injectMRoomDataManager(instance, new BLRoomDataManager());
      // BLSceneDataManager, not the BLSceneDataManager2 the scene screens use.
      FamilySetActivity_MembersInjector.injectMSceneDataManager(instance, new BLSceneDataManager());
      // Presenter over a new family manager.
      FamilySetActivity_MembersInjector.injectMFamilySetPresenter(instance, getFamilySetPresenter());
      // Presenter over another family manager and an account service.
      FamilySetActivity_MembersInjector.injectMFamilyMemberManagementPresenter(instance, getFamilyMemberManagementPresenter());
      return instance;
    }

    @Override
    public void inject(FamilySetActivity instance) {
      injectFamilySetActivity(instance);
    }

    public FamilySetActivitySubcomponentImpl(FamilySetActivity instance, int unused) {
      this(instance);
    }

    /**
     * Same construction as in FamilyMemberManagementActivity's subcomponent.
     */
    private FamilyMemberManagementPresenter getFamilyMemberManagementPresenter() {
      return new FamilyMemberManagementPresenter(new BLFamilyDataManager(), new BLAccountService());
    }

    /**
     * Takes only a family manager.
     */
    private FamilySetPresenter getFamilySetPresenter() {
      return new FamilySetPresenter(new BLFamilyDataManager());
    }
  }

  /**
   * Builder for FamilySetActivity; its seedInstance checks and assigns in two statements.
   */
  public final class FamilySetActivitySubcomponentBuilder
      extends ComponentFamilyActivities_FamilySetActivity.FamilySetActivitySubcomponent.Builder {
    private FamilySetActivity seedInstance;

    private FamilySetActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(FamilySetActivity seedInstance) {
      // Throws NullPointerException before the field is touched.
      Objects.requireNonNull(seedInstance);
      // Only reached when the check above passed.
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentFamilyActivities_FamilySetActivity.FamilySetActivitySubcomponent build() {
      // fails when no seed instance has been set
      Preconditions.checkBuilderRequirement(seedInstance, FamilySetActivity.class);
      // The seed is handed on and dropped by the Impl constructor.
      return new FamilySetActivitySubcomponentImpl(seedInstance, 0);
    }

    public FamilySetActivitySubcomponentBuilder(int unused) {
      this();
    }
  }

  /**
   * Subcomponent for FamilyQrCodeShareActivity.
   */
  public final class FamilyQrCodeShareActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilyQrCodeShareActivity.FamilyQrCodeShareActivitySubcomponent {
    private FamilyQrCodeShareActivitySubcomponentImpl(FamilyQrCodeShareActivity familyQrCodeShareActivityParam) {}

    private FamilyQrCodeShareActivity injectFamilyQrCodeShareActivity(FamilyQrCodeShareActivity instance) {
      FamilyQrCodeShareActivity_MembersInjector.injectMFamilyQrSharePresenter(instance, getFamilyQrSharePresenter());
      return instance;
    }

    @Override
    public void inject(FamilyQrCodeShareActivity instance) {
      injectFamilyQrCodeShareActivity(instance);
    }

    public FamilyQrCodeShareActivitySubcomponentImpl(FamilyQrCodeShareActivity instance, int unused) {
      this(instance);
    }

    /**
     * Takes only a new family manager.
     */
    private FamilyQrSharePresenter getFamilyQrSharePresenter() {
      return new FamilyQrSharePresenter(new BLFamilyDataManager());
    }
  }

  /**
   * Builder for FamilyQrCodeShareActivity.
   */
  public final class FamilyQrCodeShareActivitySubcomponentBuilder
      extends ComponentFamilyActivities_FamilyQrCodeShareActivity.FamilyQrCodeShareActivitySubcomponent.Builder {
    private FamilyQrCodeShareActivity seedInstance;

    private FamilyQrCodeShareActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(FamilyQrCodeShareActivity seedInstance) {
      // Throws NullPointerException on a null activity.
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentFamilyActivities_FamilyQrCodeShareActivity.FamilyQrCodeShareActivitySubcomponent build() {
      // Throws IllegalStateException naming FamilyQrCodeShareActivity when unseeded.
      Preconditions.checkBuilderRequirement(seedInstance, FamilyQrCodeShareActivity.class);
      return new FamilyQrCodeShareActivitySubcomponentImpl(seedInstance, 0);
    }

    public FamilyQrCodeShareActivitySubcomponentBuilder(int unused) {
      this();
    }
  }

  /**
   * Subcomponent for FamilyNameModifyActivity.
   */
  public final class FamilyNameModifyActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilyNameModifyActivity.FamilyNameModifyActivitySubcomponent {
    private FamilyNameModifyActivitySubcomponentImpl(FamilyNameModifyActivity familyNameModifyActivityParam) {}

    private FamilyNameModifyActivity injectFamilyNameModifyActivity(FamilyNameModifyActivity instance) {
      FamilyNameModifyActivity_MembersInjector.injectMFamilyInfoModifyPresenter(instance, getFamilyInfoModifyPresenter());
      return instance;
    }

    @Override
    public void inject(FamilyNameModifyActivity instance) {
      injectFamilyNameModifyActivity(instance);
    }

    public FamilyNameModifyActivitySubcomponentImpl(FamilyNameModifyActivity instance, int unused) {
      this(instance);
    }

    /**
     * Family manager plus weather manager, the same pair the address-modify screen's presenter
     * receives.
     */
    private FamilyInfoModifyPresenter getFamilyInfoModifyPresenter() {
      return new FamilyInfoModifyPresenter(new BLFamilyDataManager(), new BLWeatherManager());
    }
  }

  /**
   * Builder for FamilyNameModifyActivity.
   */
  public final class FamilyNameModifyActivitySubcomponentBuilder
      extends ComponentFamilyActivities_FamilyNameModifyActivity.FamilyNameModifyActivitySubcomponent.Builder {
    private FamilyNameModifyActivity seedInstance;

    private FamilyNameModifyActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(FamilyNameModifyActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentFamilyActivities_FamilyNameModifyActivity.FamilyNameModifyActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FamilyNameModifyActivity.class);
      return new FamilyNameModifyActivitySubcomponentImpl(seedInstance, 0);
    }

    public FamilyNameModifyActivitySubcomponentBuilder(int unused) {
      this();
    }
  }

  /**
   * Subcomponent for FamilyMemberSetActivity.
   */
  public final class FamilyMemberSetActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilyMemberSetActivity.FamilyMemberSetActivitySubcomponent {
    private FamilyMemberSetActivitySubcomponentImpl(FamilyMemberSetActivity familyMemberSetActivityParam) {}

    private FamilyMemberSetActivity injectFamilyMemberSetActivity(FamilyMemberSetActivity instance) {
      FamilyMemberSetActivity_MembersInjector.injectMFamilyMemberSetPresenter(instance, getFamilyMemberSetPresenter());
      return instance;
    }

    @Override
    public void inject(FamilyMemberSetActivity instance) {
      injectFamilyMemberSetActivity(instance);
    }

    public FamilyMemberSetActivitySubcomponentImpl(FamilyMemberSetActivity instance, int unused) {
      this(instance);
    }

    /**
     * Takes only a new family manager.
     */
    private FamilyMemberSetPresenter getFamilyMemberSetPresenter() {
      return new FamilyMemberSetPresenter(new BLFamilyDataManager());
    }
  }

  /**
   * Builder for FamilyMemberSetActivity.
   */
  public final class FamilyMemberSetActivitySubcomponentBuilder
      extends ComponentFamilyActivities_FamilyMemberSetActivity.FamilyMemberSetActivitySubcomponent.Builder {
    private FamilyMemberSetActivity seedInstance;

    private FamilyMemberSetActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(FamilyMemberSetActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentFamilyActivities_FamilyMemberSetActivity.FamilyMemberSetActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FamilyMemberSetActivity.class);
      return new FamilyMemberSetActivitySubcomponentImpl(seedInstance, 0);
    }

    public FamilyMemberSetActivitySubcomponentBuilder(int unused) {
      this();
    }
  }

  /**
   * Subcomponent for FamilyMemberManagementActivity.
   */
  public final class FamilyMemberManagementActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilyMemberManagementActivity.FamilyMemberManagementActivitySubcomponent {
    private FamilyMemberManagementActivitySubcomponentImpl(FamilyMemberManagementActivity familyMemberManagementActivityParam) {}

    private FamilyMemberManagementActivity injectFamilyMemberManagementActivity(FamilyMemberManagementActivity instance) {
      FamilyMemberManagementActivity_MembersInjector.injectMFamilyMemberManagementPresenter(instance, getFamilyMemberManagementPresenter());
      return instance;
    }

    @Override
    public void inject(FamilyMemberManagementActivity instance) {
      injectFamilyMemberManagementActivity(instance);
    }

    public FamilyMemberManagementActivitySubcomponentImpl(FamilyMemberManagementActivity instance, int unused) {
      this(instance);
    }

    /**
     * Family manager first, then account service.
     */
    private FamilyMemberManagementPresenter getFamilyMemberManagementPresenter() {
      return new FamilyMemberManagementPresenter(new BLFamilyDataManager(), new BLAccountService());
    }
  }

  /**
   * Builder for FamilyMemberManagementActivity.
   */
  public final class FamilyMemberManagementActivitySubcomponentBuilder
      extends ComponentFamilyActivities_FamilyMemberManagementActivity.FamilyMemberManagementActivitySubcomponent.Builder {
    private FamilyMemberManagementActivity seedInstance;

    private FamilyMemberManagementActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(FamilyMemberManagementActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentFamilyActivities_FamilyMemberManagementActivity.FamilyMemberManagementActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FamilyMemberManagementActivity.class);
      return new FamilyMemberManagementActivitySubcomponentImpl(seedInstance, 0);
    }

    public FamilyMemberManagementActivitySubcomponentBuilder(int unused) {
      this();
    }
  }

  /**
   * Subcomponent for FamilyListActivity.
   */
  public final class FamilyListActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilyListActivity.FamilyListActivitySubcomponent {
    private FamilyListActivitySubcomponentImpl(FamilyListActivity familyListActivityParam) {}

    /**
     * The helper receives its own endpoint and room managers, separate from those written to the
     * activity.
     */
    private AFamilyDataLoadHelper getAFamilyDataLoadHelper() {
      return new AFamilyDataLoadHelper(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this),
          new BLRoomDataManager());
    }

    /**
     * Writes the family, endpoint and room managers, then the helper, four members in all.
     */
    private FamilyListActivity injectFamilyListActivity(FamilyListActivity instance) {
      FamilyListActivity_MembersInjector.injectMFamilyDataManager(instance, new BLFamilyDataManager());
      FamilyListActivity_MembersInjector.injectMEndpointDataManager(instance,
          DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
      FamilyListActivity_MembersInjector.injectMRoomDataManager(instance, new BLRoomDataManager());
      // Written last, after the managers it does not share.
      FamilyListActivity_MembersInjector.injectMAFamilyDataLoadHelper(instance, getAFamilyDataLoadHelper());
      return instance;
    }

    @Override
    public void inject(FamilyListActivity instance) {
      injectFamilyListActivity(instance);
    }

    public FamilyListActivitySubcomponentImpl(FamilyListActivity instance, int unused) {
      this(instance);
    }
  }

  /**
   * Builder for FamilyListActivity.
   */
  public final class FamilyListActivitySubcomponentBuilder
      extends ComponentFamilyActivities_FamilyListActivity.FamilyListActivitySubcomponent.Builder {
    private FamilyListActivity seedInstance;

    private FamilyListActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(FamilyListActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentFamilyActivities_FamilyListActivity.FamilyListActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FamilyListActivity.class);
      return new FamilyListActivitySubcomponentImpl(seedInstance, 0);
    }

    public FamilyListActivitySubcomponentBuilder(int unused) {
      this();
    }
  }

  /**
   * Subcomponent for FamilyJoinInfoActivity.
   */
  public final class FamilyJoinInfoActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilyJoinInfoActivity.FamilyJoinInfoActivitySubcomponent {
    private FamilyJoinInfoActivitySubcomponentImpl(FamilyJoinInfoActivity familyJoinInfoActivityParam) {}

    private FamilyJoinInfoActivity injectFamilyJoinInfoActivity(FamilyJoinInfoActivity instance) {
      FamilyJoinInfoActivity_MembersInjector.injectMFamilyJoinInfoPresenter(instance, getFamilyJoinInfoPresenter());
      return instance;
    }

    @Override
    public void inject(FamilyJoinInfoActivity instance) {
      injectFamilyJoinInfoActivity(instance);
    }

    public FamilyJoinInfoActivitySubcomponentImpl(FamilyJoinInfoActivity instance, int unused) {
      this(instance);
    }

    /**
     * Account service first, then family manager; most family presenters here take the family
     * manager first.
     */
    private FamilyJoinInfoPresenter getFamilyJoinInfoPresenter() {
      return new FamilyJoinInfoPresenter(new BLAccountService(), new BLFamilyDataManager());
    }
  }

  /**
   * Builder for FamilyJoinInfoActivity.
   */
  public final class FamilyJoinInfoActivitySubcomponentBuilder
      extends ComponentFamilyActivities_FamilyJoinInfoActivity.FamilyJoinInfoActivitySubcomponent.Builder {
    private FamilyJoinInfoActivity seedInstance;

    private FamilyJoinInfoActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(FamilyJoinInfoActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentFamilyActivities_FamilyJoinInfoActivity.FamilyJoinInfoActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FamilyJoinInfoActivity.class);
      return new FamilyJoinInfoActivitySubcomponentImpl(seedInstance, 0);
    }

    public FamilyJoinInfoActivitySubcomponentBuilder(int unused) {
      this();
    }
  }

  /**
   * Subcomponent for FamilyCreateSelectAddressActivity.
   */
  public final class FamilyCreateSelectAddressActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilyCreateSelectAddressActivity.FamilyCreateSelectAddressActivitySubcomponent {
    private FamilyCreateSelectAddressActivitySubcomponentImpl(FamilyCreateSelectAddressActivity familyCreateSelectAddressActivityParam) {}

    private FamilyCreateSelectAddressActivity injectFamilyCreateSelectAddressActivity(FamilyCreateSelectAddressActivity instance) {
      FamilyCreateSelectAddressActivity_MembersInjector.injectMFamilyCreatePresenter(instance, getFamilyCreatePresenter());
      return instance;
    }

    @Override
    public void inject(FamilyCreateSelectAddressActivity instance) {
      injectFamilyCreateSelectAddressActivity(instance);
    }

    public FamilyCreateSelectAddressActivitySubcomponentImpl(FamilyCreateSelectAddressActivity instance, int unused) {
      this(instance);
    }

    /**
     * Family manager plus weather manager, both new.
     */
    private FamilyCreatePresenter getFamilyCreatePresenter() {
      return new FamilyCreatePresenter(new BLFamilyDataManager(), new BLWeatherManager());
    }
  }

  /**
   * Builder for FamilyCreateSelectAddressActivity.
   */
  public final class FamilyCreateSelectAddressActivitySubcomponentBuilder
      extends ComponentFamilyActivities_FamilyCreateSelectAddressActivity.FamilyCreateSelectAddressActivitySubcomponent.Builder {
    private FamilyCreateSelectAddressActivity seedInstance;

    private FamilyCreateSelectAddressActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(FamilyCreateSelectAddressActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentFamilyActivities_FamilyCreateSelectAddressActivity.FamilyCreateSelectAddressActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FamilyCreateSelectAddressActivity.class);
      return new FamilyCreateSelectAddressActivitySubcomponentImpl(seedInstance, 0);
    }

    public FamilyCreateSelectAddressActivitySubcomponentBuilder(int unused) {
      this();
    }
  }

  /**
   * Subcomponent for FamilyAddressModifyActivity.
   */
  public final class FamilyAddressModifyActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilyAddressModifyActivity.FamilyAddressModifyActivitySubcomponent {
    private FamilyAddressModifyActivitySubcomponentImpl(FamilyAddressModifyActivity familyAddressModifyActivityParam) {}

    private FamilyAddressModifyActivity injectFamilyAddressModifyActivity(FamilyAddressModifyActivity instance) {
      FamilyAddressModifyActivity_MembersInjector.injectMFamilyInfoModifyPresenter(instance, getFamilyInfoModifyPresenter());
      return instance;
    }

    @Override
    public void inject(FamilyAddressModifyActivity instance) {
      injectFamilyAddressModifyActivity(instance);
    }

    public FamilyAddressModifyActivitySubcomponentImpl(FamilyAddressModifyActivity instance, int unused) {
      this(instance);
    }

    /**
     * Same construction as in FamilyNameModifyActivity's subcomponent.
     */
    private FamilyInfoModifyPresenter getFamilyInfoModifyPresenter() {
      return new FamilyInfoModifyPresenter(new BLFamilyDataManager(), new BLWeatherManager());
    }
  }


  /**
   * Builder for FamilyAddressModifyActivity; it stores the checked seed in one statement.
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
      // Throws NullPointerException on null, otherwise stores the activity.
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentFamilyActivities_FamilyAddressModifyActivity.FamilyAddressModifyActivitySubcomponent build() {
      // Throws IllegalStateException naming FamilyAddressModifyActivity when unseeded.
      Preconditions.checkBuilderRequirement(seedInstance, FamilyAddressModifyActivity.class);
      return new FamilyAddressModifyActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Builder for the family-package AddCustomRoomActivity, spelled out in full because the short
   * name refers to the product-package class.
   */
  public final class CFA_ACRA_AddCustomRoomActivitySubcomponentBuilder extends ComponentFamilyActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder {
    private cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity seedInstance;

    private CFA_ACRA_AddCustomRoomActivitySubcomponentBuilder() {
    }

    public CFA_ACRA_AddCustomRoomActivitySubcomponentBuilder(int marker) {
      this();
    }

    @Override
    public void seedInstance(cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity seedInstance) {
      // Throws NullPointerException on a null activity.
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentFamilyActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent build() {
      // The class literal is fully qualified, so the error message names the family-package class.
      Preconditions.checkBuilderRequirement(seedInstance, cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity.class);
      return new CFA_ACRA_AddCustomRoomActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Subcomponent for the family-package AddCustomRoomActivity.
   */
  public final class CFA_ACRA_AddCustomRoomActivitySubcomponentImpl implements ComponentFamilyActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent {
    private CFA_ACRA_AddCustomRoomActivitySubcomponentImpl(cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity activity) {

    }

    public CFA_ACRA_AddCustomRoomActivitySubcomponentImpl(cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity activity, int marker) {
      this(activity);
    }

    @Override
    public void inject(cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity activity) {
      injectAddCustomRoomActivity(activity);
      }

    /**
     * The family-package RoomAddPresenter over a new room manager.
     */
    private RoomAddPresenter getRoomAddPresenter() {
      return new RoomAddPresenter(new BLRoomDataManager());
    }

    private cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity injectAddCustomRoomActivity(cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity instance) {
      // Written through the family-package AddCustomRoomActivity_MembersInjector, which is the one
      // imported.
      AddCustomRoomActivity_MembersInjector.injectMRoomAddPresenter(instance, getRoomAddPresenter());
      return instance;
    }
  }

  /**
   * Builder for PrivacyTermWithdrawActivity.
   */
  public final class PrivacyTermWithdrawActivitySubcomponentBuilder extends ComponentAccountActivities_PrivacyTermWithdrawActivity.PrivacyTermWithdrawActivitySubcomponent.Builder {
    private PrivacyTermWithdrawActivity seedInstance;

    private PrivacyTermWithdrawActivitySubcomponentBuilder() {
    }

    public PrivacyTermWithdrawActivitySubcomponentBuilder(int marker) {
      this();
    }

    @Override
    public void seedInstance(PrivacyTermWithdrawActivity seedInstance) {
      // Throws NullPointerException on a null activity.
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_PrivacyTermWithdrawActivity.PrivacyTermWithdrawActivitySubcomponent build() {
      // Throws IllegalStateException naming PrivacyTermWithdrawActivity when unseeded.
      Preconditions.checkBuilderRequirement(seedInstance, PrivacyTermWithdrawActivity.class);
      return new PrivacyTermWithdrawActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Subcomponent for PrivacyTermWithdrawActivity.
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

    /**
     * Account service, family manager and endpoint manager, in that order and each new;
     * AccountInfoActivity's subcomponent builds the same presenter type.
     */
    private AccountLogoutPresenter getAccountLogoutPresenter() {
      return new AccountLogoutPresenter(new BLAccountService(), new BLFamilyDataManager(), provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    private PrivacyTermWithdrawActivity injectPrivacyTermWithdrawActivity(PrivacyTermWithdrawActivity instance) {
      // An AccountLogoutPresenter goes into the member named MAccountInfoPresenter.
      PrivacyTermWithdrawActivity_MembersInjector.injectMAccountInfoPresenter(instance, getAccountLogoutPresenter());
      return instance;
    }
  }

  /**
   * Builder for DestroyAccountActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, DestroyAccountActivity.class);
      return new DestroyAccountActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Subcomponent for DestroyAccountActivity.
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

    /**
     * Family manager first, then account service.
     */
    private DestoryAccountPresenter getDestoryAccountPresenter() {
      return new DestoryAccountPresenter(new BLFamilyDataManager(), new BLAccountService());
    }

    /**
     * Writes the presenter, then a family manager and an account service that are separate from
     * the presenter's own.
     */
    private DestroyAccountActivity injectDestroyAccountActivity(DestroyAccountActivity instance) {
      DestroyAccountActivity_MembersInjector.injectMDestoryAccountPresenter(instance, getDestoryAccountPresenter());
      // A second family manager, distinct from the presenter's.
      DestroyAccountActivity_MembersInjector.injectMFamilyDataManager(instance, new BLFamilyDataManager());
      // A second account service, distinct from the presenter's.
      DestroyAccountActivity_MembersInjector.injectMIAccountService(instance, new BLAccountService());
      return instance;
    }
  }

  /**
   * Builder for DestroyAccountVerifyCodeActivity.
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
      Preconditions.checkBuilderRequirement(seedInstance, DestroyAccountVerifyCodeActivity.class);
      return new DestroyAccountVerifyCodeActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Subcomponent for DestroyAccountVerifyCodeActivity; it holds no fields.
   */
  public final class DestroyAccountVerifyCodeActivitySubcomponentImpl implements ComponentAccountActivities_DestroyAccountVerifyCodeActivity.DestroyAccountVerifyCodeActivitySubcomponent {
    private DestroyAccountVerifyCodeActivitySubcomponentImpl(DestroyAccountVerifyCodeActivity activity) {

    }

    public DestroyAccountVerifyCodeActivitySubcomponentImpl(DestroyAccountVerifyCodeActivity activity, int marker) {
      this(activity);
    }

    /**
     * Empty body: dispatch succeeds and nothing is written.
     */
    @Override
    public void inject(DestroyAccountVerifyCodeActivity activity) {
      
      }
  }

  /**
   * Builder for DestroyAccountTipActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, DestroyAccountTipActivity.class);
      return new DestroyAccountTipActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Subcomponent for DestroyAccountTipActivity; it holds no fields.
   */
  public final class DestroyAccountTipActivitySubcomponentImpl implements ComponentAccountActivities_DestroyAccountTipActivity.DestroyAccountTipActivitySubcomponent {
    private DestroyAccountTipActivitySubcomponentImpl(DestroyAccountTipActivity activity) {

    }

    public DestroyAccountTipActivitySubcomponentImpl(DestroyAccountTipActivity activity, int marker) {
      this(activity);
    }

    /**
     * Empty body: dispatch succeeds and nothing is written.
     */
    @Override
    public void inject(DestroyAccountTipActivity activity) {
      
      }
  }

  /**
   * Builder for AccountSignUpInputAccountActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, AccountSignUpInputAccountActivity.class);
      return new AccountSignUpInputAccountActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Subcomponent for AccountSignUpInputAccountActivity; it holds no fields.
   */
  public final class AccountSignUpInputAccountActivitySubcomponentImpl implements ComponentAccountActivities_AccountSignUpInputAccountActivity.AccountSignUpInputAccountActivitySubcomponent {
    private AccountSignUpInputAccountActivitySubcomponentImpl(AccountSignUpInputAccountActivity activity) {

    }

    public AccountSignUpInputAccountActivitySubcomponentImpl(AccountSignUpInputAccountActivity activity, int marker) {
      this(activity);
    }

    /**
     * Empty body: dispatch succeeds and nothing is written.
     */
    @Override
    public void inject(AccountSignUpInputAccountActivity activity) {
      
      }
  }

  /**
   * Builder for AccountResetPasswordActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, AccountResetPasswordActivity.class);
      return new AccountResetPasswordActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Subcomponent for AccountResetPasswordActivity; it holds no fields.
   */
  public final class AccountResetPasswordActivitySubcomponentImpl implements ComponentAccountActivities_AccountResetPasswordActivity.AccountResetPasswordActivitySubcomponent {
    private AccountResetPasswordActivitySubcomponentImpl(AccountResetPasswordActivity activity) {

    }

    public AccountResetPasswordActivitySubcomponentImpl(AccountResetPasswordActivity activity, int marker) {
      this(activity);
    }

    /**
     * Empty body: dispatch succeeds and nothing is written.
     */
    @Override
    public void inject(AccountResetPasswordActivity activity) {
      
      }
  }

  /**
   * Builder for AccountPasswordInputActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, AccountPasswordInputActivity.class);
      return new AccountPasswordInputActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Subcomponent for AccountPasswordInputActivity; it holds no fields.
   */
  public final class AccountPasswordInputActivitySubcomponentImpl implements ComponentAccountActivities_AccountPasswordInputActivity.AccountPasswordInputActivitySubcomponent {
    private AccountPasswordInputActivitySubcomponentImpl(AccountPasswordInputActivity activity) {

    }

    public AccountPasswordInputActivitySubcomponentImpl(AccountPasswordInputActivity activity, int marker) {
      this(activity);
    }

    /**
     * Empty body: dispatch succeeds and nothing is written.
     */
    @Override
    public void inject(AccountPasswordInputActivity activity) {
      
      }
  }

  /**
   * Builder for AccountNicknameEditActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, AccountNicknameEditActivity.class);
      return new AccountNicknameEditActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Subcomponent for AccountNicknameEditActivity.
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

    /**
     * Writes a single new account service and no presenter.
     */
    private AccountNicknameEditActivity injectAccountNicknameEditActivity(AccountNicknameEditActivity instance) {
      AccountNicknameEditActivity_MembersInjector.injectMBLBlAccountService(instance, new BLAccountService());
      return instance;
    }
  }

  /**
   * Builder for AccountModifyPwdActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, AccountModifyPwdActivity.class);
      return new AccountModifyPwdActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Subcomponent for AccountModifyPwdActivity.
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

    /**
     * Takes only a new account service.
     */
    private AccountModifyPwdPresenter getAccountModifyPwdPresenter() {
      return new AccountModifyPwdPresenter(new BLAccountService());
    }

    private AccountModifyPwdActivity injectAccountModifyPwdActivity(AccountModifyPwdActivity instance) {
      AccountModifyPwdActivity_MembersInjector.injectMAccountModifyPwdPresenter(instance, getAccountModifyPwdPresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for AccountLoginActivity.
   */
  public final class AccountLoginActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountLoginActivity.AccountLoginActivitySubcomponent {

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
     * Family manager first, then account service.
     */
    private AccountLoginPresenter getAccountLoginPresenter() {
      return new AccountLoginPresenter(new BLFamilyDataManager(), new BLAccountService());
    }

    /**
     * The endpoint manager is written before the presenter; the presenter holds no endpoint
     * manager.
     */
    private AccountLoginActivity injectAccountLoginActivity(AccountLoginActivity instance) {
      // A new endpoint manager from the enclosing component.
      AccountLoginActivity_MembersInjector.injectMEndpointDataManager(instance, DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
      AccountLoginActivity_MembersInjector.injectMAccountLoginPresenter(instance, getAccountLoginPresenter());
      return instance;
    }
  }


  /**
   * Builder for AccountLoginActivity.
   */
  public final class AccountLoginActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountLoginActivity.AccountLoginActivitySubcomponent.Builder {
    private AccountLoginActivity seedInstance;

    private AccountLoginActivitySubcomponentBuilder() {
    }

    public AccountLoginActivitySubcomponentBuilder(int i) {
      this();
    }

    @Override
    public void seedInstance(AccountLoginActivity instance) {
      // Throws NullPointerException on a null activity.
      this.seedInstance = Objects.requireNonNull(instance);
    }

    /**
     * The seed goes to Preconditions.checkBuilderRequirement before the Impl is constructed, so anything thrown there stops
     * construction. Every builder in this file follows the same order.
     */
    @Override
    public ComponentAccountActivities_AccountLoginActivity.AccountLoginActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AccountLoginActivity.class);
      return new AccountLoginActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Builder for AccountInputPwdVerifyActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, AccountInputPwdVerifyActivity.class);
      return new AccountInputPwdVerifyActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Subcomponent for AccountInputPwdVerifyActivity; it holds no fields.
   */
  public final class AccountInputPwdVerifyActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountInputPwdVerifyActivity.AccountInputPwdVerifyActivitySubcomponent {

    private AccountInputPwdVerifyActivitySubcomponentImpl(AccountInputPwdVerifyActivity activity) {
    }

    public AccountInputPwdVerifyActivitySubcomponentImpl(AccountInputPwdVerifyActivity activity, int i) {
      this(activity);
    }

    /**
     * Empty body: dispatch succeeds and nothing is written.
     */
    @Override
    public void inject(AccountInputPwdVerifyActivity activity) {
    }
  }

  /**
   * Builder for AccountInfoActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, AccountInfoActivity.class);
      return new AccountInfoActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Subcomponent for AccountInfoActivity; each inject builds three presenters.
   */
  public final class AccountInfoActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountInfoActivity.AccountInfoActivitySubcomponent {

    private AccountInfoActivitySubcomponentImpl(AccountInfoActivity activity) {
    }

    public AccountInfoActivitySubcomponentImpl(AccountInfoActivity activity, int i) {
      this(activity);
    }

    @Override
    public void inject(AccountInfoActivity activity) {
      injectAccountInfoActivity(activity);
    }

    /**
     * Takes only a new account service.
     */
    private AccountInfoPresenter getAccountInfoPresenter() {
      return new AccountInfoPresenter(new BLAccountService());
    }

    /**
     * Same construction as in PrivacyTermWithdrawActivity's subcomponent, including a new endpoint
     * manager.
     */
    private AccountLogoutPresenter getAccountLogoutPresenter() {
      return new AccountLogoutPresenter(new BLAccountService(), new BLFamilyDataManager(), DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    /**
     * Writes the info, logout and private-space presenters in that order; the first two hold
     * separate account services.
     */
    private AccountInfoActivity injectAccountInfoActivity(AccountInfoActivity instance) {
      AccountInfoActivity_MembersInjector.injectMAccountInfoPresenter(instance, getAccountInfoPresenter());
      AccountInfoActivity_MembersInjector.injectMAccountLogoutPresenter(instance, getAccountLogoutPresenter());
      AccountInfoActivity_MembersInjector.injectMPrivateSpacePresenter(instance, new PrivateSpacePresenter());
      return instance;
    }
  }

  /**
   * Builder for AccountBoundVerifyCodeActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, AccountBoundVerifyCodeActivity.class);
      return new AccountBoundVerifyCodeActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Subcomponent for AccountBoundVerifyCodeActivity; its inject is empty.
   */
  public final class AccountBoundVerifyCodeActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountBoundVerifyCodeActivity.AccountBoundVerifyCodeActivitySubcomponent {

    private AccountBoundVerifyCodeActivitySubcomponentImpl(AccountBoundVerifyCodeActivity activity) {
    }

    public AccountBoundVerifyCodeActivitySubcomponentImpl(AccountBoundVerifyCodeActivity activity, int i) {
      this(activity);
    }

    @Override
    public void inject(AccountBoundVerifyCodeActivity activity) {
    }
  }

  /**
   * Builder for AccountBoundPhoneActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, AccountBoundPhoneActivity.class);
      return new AccountBoundPhoneActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Subcomponent for AccountBoundPhoneActivity; its inject is empty.
   */
  public final class AccountBoundPhoneActivitySubcomponentImpl
      implements ComponentAccountActivities_AccountBoundPhoneActivity.AccountBoundPhoneActivitySubcomponent {

    private AccountBoundPhoneActivitySubcomponentImpl(AccountBoundPhoneActivity activity) {
    }

    public AccountBoundPhoneActivitySubcomponentImpl(AccountBoundPhoneActivity activity, int i) {
      this(activity);
    }

    @Override
    public void inject(AccountBoundPhoneActivity activity) {
    }
  }

  /**
   * Builder for AccountBoundEmailActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, AccountBoundEmailActivity.class);
      return new AccountBoundEmailActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Subcomponent for AccountBoundEmailActivity.
   */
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
     * Takes only a new account service.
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
   * Builder for SceneAirDeviceSelectActivity.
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
      Preconditions.checkBuilderRequirement(seedInstance, SceneAirDeviceSelectActivity.class);
      return new SceneAirDeviceSelectActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Subcomponent for SceneAirDeviceSelectActivity.
   */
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
     * Endpoint manager first, then room manager, the same construction the heat and v1 select
     * screens use.
     */
    private SceneDeviceSelectPresenter getSceneDeviceSelectPresenter() {
      return new SceneDeviceSelectPresenter(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this), new BLRoomDataManager());
    }

    private SceneAirDeviceSelectActivity injectSceneAirDeviceSelectActivity(SceneAirDeviceSelectActivity instance) {
      SceneAirDeviceSelectActivity_MembersInjector.injectMPresenter(instance, getSceneDeviceSelectPresenter());
      return instance;
    }
  }

  /**
   * Builder for SceneRepeatTypeActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, SceneRepeatTypeActivity.class);
      return new SceneRepeatTypeActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Subcomponent for SceneRepeatTypeActivity; its inject is empty.
   */
  public final class SceneRepeatTypeActivitySubcomponentImpl
      implements ComponentScene2Activities_SceneRepeatTypeActivity.SceneRepeatTypeActivitySubcomponent {

    private SceneRepeatTypeActivitySubcomponentImpl(SceneRepeatTypeActivity activity) {
    }

    public SceneRepeatTypeActivitySubcomponentImpl(SceneRepeatTypeActivity activity, int i) {
      this(activity);
    }

    @Override
    public void inject(SceneRepeatTypeActivity activity) {
    }
  }

  /**
   * Builder for SceneDeviceHeatSelectActivity, typed by the SceneDeviceSelectActivity holder's
   * Builder.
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
      Preconditions.checkBuilderRequirement(seedInstance, SceneDeviceHeatSelectActivity.class);
      return new SceneDeviceHeatSelectActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Subcomponent for SceneDeviceHeatSelectActivity.
   */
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
     * Same presenter construction as the air variant, as a separate object.
     */
    private SceneDeviceSelectPresenter getSceneDeviceSelectPresenter() {
      return new SceneDeviceSelectPresenter(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this), new BLRoomDataManager());
    }

    private SceneDeviceHeatSelectActivity injectSceneDeviceHeatSelectActivity(SceneDeviceHeatSelectActivity instance) {
      SceneDeviceHeatSelectActivity_MembersInjector.injectMPresenter(instance, getSceneDeviceSelectPresenter());
      return instance;
    }
  }

  /**
   * Builder for SceneAirDetailActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, SceneAirDetailActivity.class);
      return new SceneAirDetailActivitySubcomponentImpl(seedInstance, 0);
    }
  }

  /**
   * Subcomponent for SceneAirDetailActivity.
   */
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
     * Presenter over a new BLSceneDataManager2 and a new endpoint manager.
     */
    private SceneDetailPresenter getSceneDetailPresenter() {
      return new SceneDetailPresenter(new BLSceneDataManager2(), DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    /**
     * Writes a scene data manager first, then the presenter; each holds its own
     * BLSceneDataManager2.
     */
    private SceneAirDetailActivity injectSceneAirDetailActivity(SceneAirDetailActivity instance) {
      // A BLSceneDataManager2 distinct from the one inside the presenter.
      SceneAirDetailActivity_MembersInjector.injectBlSceneDataManager2(instance, new BLSceneDataManager2());
      SceneAirDetailActivity_MembersInjector.injectMPresenter(instance, getSceneDetailPresenter());
      return instance;
    }
  }


    /**
     * Builder for SceneHeatDetailActivity, typed by the SceneDetailActivity holder's Builder.
     */
    public final class SceneHeatDetailActivitySubcomponentBuilder
            extends ComponentScene2Activities_SceneDetailActivity.SceneHeatDetailActivitySubcomponent.Builder {
        private SceneHeatDetailActivity seedInstance;

        private SceneHeatDetailActivitySubcomponentBuilder() {}

        @Override
        public void seedInstance(SceneHeatDetailActivity instance) {
            // Null check: throws if no instance is given
            instance.getClass();
            // getClass() on null throws before this line, so this method never stores null.
            this.seedInstance = instance;
        }

        /**
         * The stored activity is handed to Preconditions.checkBuilderRequirement before the
         * subcomponent is created. The activity is not kept by the resulting subcomponent.
         */
        @Override
        public ComponentScene2Activities_SceneDetailActivity.SceneHeatDetailActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, SceneHeatDetailActivity.class);
            return new SceneHeatDetailActivitySubcomponentImpl(seedInstance, 0);
        }

        // Accessor constructor used from outside the builder
        public SceneHeatDetailActivitySubcomponentBuilder(int unused) {
            this();
        }
    }

    /**
     * Subcomponent for SceneHeatDetailActivity.
     */
    public final class SceneHeatDetailActivitySubcomponentImpl
            implements ComponentScene2Activities_SceneDetailActivity.SceneHeatDetailActivitySubcomponent {
        private SceneHeatDetailActivitySubcomponentImpl(SceneHeatDetailActivity instance) {}

        /**
         * Same construction as the air detail presenter, but no separate scene manager is written
         * to the activity.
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
         * The only member written.
         */
        private SceneHeatDetailActivity injectSceneHeatDetailActivity(SceneHeatDetailActivity instance) {
            SceneHeatDetailActivity_MembersInjector.injectMPresenter(instance, getSceneDetailPresenter());
            return instance;
        }
    }

    /**
     * Builder for SceneDaySelectActivity.
     */
    public final class SceneDaySelectActivitySubcomponentBuilder
            extends ComponentScene2Activities_SceneDaySelectActivity.SceneDaySelectActivitySubcomponent.Builder {
        private SceneDaySelectActivity seedInstance;

        private SceneDaySelectActivitySubcomponentBuilder() {}

        @Override
        public void seedInstance(SceneDaySelectActivity instance) {
            // Null check: throws if no instance is given
            instance.getClass();
            // Reached only for a non-null activity.
            this.seedInstance = instance;
        }

        @Override
        public ComponentScene2Activities_SceneDaySelectActivity.SceneDaySelectActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, SceneDaySelectActivity.class);
            return new SceneDaySelectActivitySubcomponentImpl(seedInstance, 0);
        }

        // Accessor constructor used from outside the builder
        public SceneDaySelectActivitySubcomponentBuilder(int unused) {
            this();
        }
    }

    /**
     * Subcomponent for SceneDaySelectActivity; its inject is empty.
     */
    public final class SceneDaySelectActivitySubcomponentImpl
            implements ComponentScene2Activities_SceneDaySelectActivity.SceneDaySelectActivitySubcomponent {
        private SceneDaySelectActivitySubcomponentImpl(SceneDaySelectActivity instance) {}

        // Accessor constructor used by the builder
        public SceneDaySelectActivitySubcomponentImpl(SceneDaySelectActivity instance, int unused) {
            this(instance);
        }

        @Override
        public void inject(SceneDaySelectActivity activity) {}
    }

    /**
     * Builder for SceneActionTimeActivity.
     */
    public final class SceneActionTimeActivitySubcomponentBuilder
            extends ComponentScene2Activities_SceneActionTimeActivity.SceneActionTimeActivitySubcomponent.Builder {
        private SceneActionTimeActivity seedInstance;

        private SceneActionTimeActivitySubcomponentBuilder() {}

        @Override
        public void seedInstance(SceneActionTimeActivity instance) {
            // Null check: throws if no instance is given
            instance.getClass();
            // Reached only for a non-null activity.
            this.seedInstance = instance;
        }

        @Override
        public ComponentScene2Activities_SceneActionTimeActivity.SceneActionTimeActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, SceneActionTimeActivity.class);
            return new SceneActionTimeActivitySubcomponentImpl(seedInstance, 0);
        }

        // Accessor constructor used from outside the builder
        public SceneActionTimeActivitySubcomponentBuilder(int unused) {
            this();
        }
    }

    /**
     * Subcomponent for SceneActionTimeActivity; its inject is empty.
     */
    public final class SceneActionTimeActivitySubcomponentImpl
            implements ComponentScene2Activities_SceneActionTimeActivity.SceneActionTimeActivitySubcomponent {
        private SceneActionTimeActivitySubcomponentImpl(SceneActionTimeActivity instance) {}

        // Accessor constructor used by the builder
        public SceneActionTimeActivitySubcomponentImpl(SceneActionTimeActivity instance, int unused) {
            this(instance);
        }

        @Override
        public void inject(SceneActionTimeActivity activity) {}
    }

    /**
     * Subcomponent for DeviceAddDataUsageDescriptionActivity; its inject is empty.
     */
    public final class DeviceAddDataUsageDescriptionActivitySubcomponentImpl
            implements ComponentProductActivities_DeviceAddDataUsageDescriptionActivity.DeviceAddDataUsageDescriptionActivitySubcomponent {
        private DeviceAddDataUsageDescriptionActivitySubcomponentImpl(DeviceAddDataUsageDescriptionActivity instance) {}

        // Accessor constructor used by the builder
        public DeviceAddDataUsageDescriptionActivitySubcomponentImpl(DeviceAddDataUsageDescriptionActivity instance,
                int unused) {
            this(instance);
        }

        @Override
        public void inject(DeviceAddDataUsageDescriptionActivity activity) {}
    }

    /**
     * Builder for DeviceAddDataUsageDescriptionActivity.
     */
    public final class DeviceAddDataUsageDescriptionActivitySubcomponentBuilder
            extends ComponentProductActivities_DeviceAddDataUsageDescriptionActivity.DeviceAddDataUsageDescriptionActivitySubcomponent.Builder {
        private DeviceAddDataUsageDescriptionActivity seedInstance;

        private DeviceAddDataUsageDescriptionActivitySubcomponentBuilder() {}

        @Override
        public void seedInstance(DeviceAddDataUsageDescriptionActivity instance) {
            // Null check: throws if no instance is given
            instance.getClass();
            // Reached only for a non-null activity.
            this.seedInstance = instance;
        }

        @Override
        public ComponentProductActivities_DeviceAddDataUsageDescriptionActivity.DeviceAddDataUsageDescriptionActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, DeviceAddDataUsageDescriptionActivity.class);
            return new DeviceAddDataUsageDescriptionActivitySubcomponentImpl(seedInstance, 0);
        }

        // Accessor constructor used from outside the builder
        public DeviceAddDataUsageDescriptionActivitySubcomponentBuilder(int unused) {
            this();
        }
    }

    /**
     * Subcomponent for SubDeviceHintActivity.
     */
    public final class SubDeviceHintActivitySubcomponentImpl
            implements ComponentProductActivities_SubDeviceHintActivity.SubDeviceHintActivitySubcomponent {
        private SubDeviceHintActivitySubcomponentImpl(SubDeviceHintActivity instance) {}

        /**
         * Writes an endpoint manager and a room manager, both new, with no presenter.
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

    /**
     * Builder for SubDeviceHintActivity.
     */
    public final class SubDeviceHintActivitySubcomponentBuilder
            extends ComponentProductActivities_SubDeviceHintActivity.SubDeviceHintActivitySubcomponent.Builder {
        private SubDeviceHintActivity seedInstance;

        private SubDeviceHintActivitySubcomponentBuilder() {}

        @Override
        public void seedInstance(SubDeviceHintActivity instance) {
            // Null check: throws if no instance is given
            instance.getClass();
            // Reached only for a non-null activity.
            this.seedInstance = instance;
        }

        @Override
        public ComponentProductActivities_SubDeviceHintActivity.SubDeviceHintActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, SubDeviceHintActivity.class);
            return new SubDeviceHintActivitySubcomponentImpl(seedInstance, 0);
        }

        // Accessor constructor used from outside the builder
        public SubDeviceHintActivitySubcomponentBuilder(int unused) {
            this();
        }
    }

    /**
     * Subcomponent for SmartConfigDeviceListActivity.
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
         * A no-argument presenter, new on every inject.
         */
        private SmartConfigDeviceListActivity injectSmartConfigDeviceListActivity(SmartConfigDeviceListActivity instance) {
            SmartConfigDeviceListActivity_MembersInjector.injectMPresenter(instance,
                    new SmartConfigDeviceListPresenter());
            return instance;
        }
    }

    /**
     * Builder for SmartConfigDeviceListActivity.
     */
    public final class SmartConfigDeviceListActivitySubcomponentBuilder
            extends ComponentProductActivities_SmartConfigDeviceListActivity.SmartConfigDeviceListActivitySubcomponent.Builder {
        private SmartConfigDeviceListActivity seedInstance;

        private SmartConfigDeviceListActivitySubcomponentBuilder() {}

        @Override
        public void seedInstance(SmartConfigDeviceListActivity instance) {
            // Null check: throws if no instance is given
            instance.getClass();
            // Reached only for a non-null activity.
            this.seedInstance = instance;
        }

        @Override
        public ComponentProductActivities_SmartConfigDeviceListActivity.SmartConfigDeviceListActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, SmartConfigDeviceListActivity.class);
            return new SmartConfigDeviceListActivitySubcomponentImpl(seedInstance, 0);
        }

        // Accessor constructor used from outside the builder
        public SmartConfigDeviceListActivitySubcomponentBuilder(int unused) {
            this();
        }
    }

    /**
     * Subcomponent for ApConfigInputConnectSSIDActivity; its inject is empty.
     */
    public final class ApConfigInputConnectSSIDActivitySubcomponentImpl
            implements ComponentProductActivities_ApConfigInputConnectSSIDActivity.ApConfigInputConnectSSIDActivitySubcomponent {
        private ApConfigInputConnectSSIDActivitySubcomponentImpl(ApConfigInputConnectSSIDActivity instance) {}

        // Accessor constructor used by the builder
        public ApConfigInputConnectSSIDActivitySubcomponentImpl(ApConfigInputConnectSSIDActivity instance, int unused) {
            this(instance);
        }

        @Override
        public void inject(ApConfigInputConnectSSIDActivity activity) {}
    }

    /**
     * Builder for ApConfigInputConnectSSIDActivity.
     */
    public final class ApConfigInputConnectSSIDActivitySubcomponentBuilder
            extends ComponentProductActivities_ApConfigInputConnectSSIDActivity.ApConfigInputConnectSSIDActivitySubcomponent.Builder {
        private ApConfigInputConnectSSIDActivity seedInstance;

        private ApConfigInputConnectSSIDActivitySubcomponentBuilder() {}

        @Override
        public void seedInstance(ApConfigInputConnectSSIDActivity instance) {
            // Null check: throws if no instance is given
            instance.getClass();
            // Reached only for a non-null activity.
            this.seedInstance = instance;
        }

        @Override
        public ComponentProductActivities_ApConfigInputConnectSSIDActivity.ApConfigInputConnectSSIDActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, ApConfigInputConnectSSIDActivity.class);
            return new ApConfigInputConnectSSIDActivitySubcomponentImpl(seedInstance, 0);
        }

        // Accessor constructor used from outside the builder
        public ApConfigInputConnectSSIDActivitySubcomponentBuilder(int unused) {
            this();
        }
    }

    /**
     * Subcomponent for FindDeviceSetNameActivity; its presenter goes through constructor creation
     * and then member injection before the activity receives it.
     */
    public final class FindDeviceSetNameActivitySubcomponentImpl
            implements ComponentProductActivities_FindDeviceSetNameActivity.FindDeviceSetNameActivitySubcomponent {
        private FindDeviceSetNameActivitySubcomponentImpl(FindDeviceSetNameActivity instance) {}

        /**
         * The factory method builds the presenter from an endpoint manager, a room manager and a
         * name factory that holds a second endpoint manager. The result then passes through
         * injectFindDeviceSetNamePresenter, so it arrives at the activity with its timezone helper
         * already set.
         */
        private FindDeviceSetNamePresenter getFindDeviceSetNamePresenter() {
            return injectFindDeviceSetNamePresenter(FindDeviceSetNamePresenter_Factory.newFindDeviceSetNamePresenter(
                    DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this),
                    new BLRoomDataManager(), getBLEndpointNameFactory()));
        }

        /**
         * The only member written to the activity.
         */
        private FindDeviceSetNameActivity injectFindDeviceSetNameActivity(FindDeviceSetNameActivity instance) {
            FindDeviceSetNameActivity_MembersInjector.injectMPresenter(instance, getFindDeviceSetNamePresenter());
            return instance;
        }

        /**
         * Sets the timezone helper after construction; a presenter that skips this step is left
         * without the helper.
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
         * The name factory gets its own endpoint manager, separate from the presenter's.
         */
        private BLEndpointNameFactory getBLEndpointNameFactory() {
            return new BLEndpointNameFactory(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
        }

        /**
         * The helper wraps a new EndpointServiceAPI, not an endpoint manager.
         */
        private DeviceTimezoneSyncHelper getDeviceTimezoneSyncHelper() {
            return new DeviceTimezoneSyncHelper(new EndpointServiceAPI());
        }
    }

    /**
     * Builder for FindDeviceSetNameActivity.
     */
    public final class FindDeviceSetNameActivitySubcomponentBuilder
            extends ComponentProductActivities_FindDeviceSetNameActivity.FindDeviceSetNameActivitySubcomponent.Builder {
        private FindDeviceSetNameActivity seedInstance;

        private FindDeviceSetNameActivitySubcomponentBuilder() {}

        @Override
        public void seedInstance(FindDeviceSetNameActivity instance) {
            // Null check: throws if no instance is given
            instance.getClass();
            // Reached only for a non-null activity.
            this.seedInstance = instance;
        }

        @Override
        public ComponentProductActivities_FindDeviceSetNameActivity.FindDeviceSetNameActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, FindDeviceSetNameActivity.class);
            return new FindDeviceSetNameActivitySubcomponentImpl(seedInstance, 0);
        }

        // Accessor constructor used from outside the builder
        public FindDeviceSetNameActivitySubcomponentBuilder(int unused) {
            this();
        }
    }

    /**
     * Subcomponent for FindDeviceChooseRoomActivity.
     */
    public final class FindDeviceChooseRoomActivitySubcomponentImpl
            implements ComponentProductActivities_FindDeviceChooseRoomActivity.FindDeviceChooseRoomActivitySubcomponent {
        private FindDeviceChooseRoomActivitySubcomponentImpl(FindDeviceChooseRoomActivity instance) {}

        /**
         * Endpoint manager, room manager and name factory; the factory carries yet another
         * endpoint manager.
         */
        private FindDeviceChooseNamePresenter getFindDeviceChooseNamePresenter() {
            return new FindDeviceChooseNamePresenter(
                    DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this),
                    new BLRoomDataManager(), getBLEndpointNameFactory());
        }

        /**
         * Writes a room manager, an endpoint manager and then the presenter, none of them shared
         * with each other.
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
         * Same construction as in the set-name subcomponent.
         */
        private BLEndpointNameFactory getBLEndpointNameFactory() {
            return new BLEndpointNameFactory(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
        }
    }

    /**
     * Builder for FindDeviceChooseRoomActivity.
     */
    public final class FindDeviceChooseRoomActivitySubcomponentBuilder
            extends ComponentProductActivities_FindDeviceChooseRoomActivity.FindDeviceChooseRoomActivitySubcomponent.Builder {
        private FindDeviceChooseRoomActivity seedInstance;

        private FindDeviceChooseRoomActivitySubcomponentBuilder() {}

        @Override
        public void seedInstance(FindDeviceChooseRoomActivity instance) {
            // Null check: throws if no instance is given
            instance.getClass();
            // Reached only for a non-null activity.
            this.seedInstance = instance;
        }

        @Override
        public ComponentProductActivities_FindDeviceChooseRoomActivity.FindDeviceChooseRoomActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, FindDeviceChooseRoomActivity.class);
            return new FindDeviceChooseRoomActivitySubcomponentImpl(seedInstance, 0);
        }

        // Accessor constructor used from outside the builder
        public FindDeviceChooseRoomActivitySubcomponentBuilder(int unused) {
            this();
        }
    }

    /**
     * Subcomponent for FindDeviceChooseHomeActivity.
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
         * Writes one new family manager and no presenter.
         */
        private FindDeviceChooseHomeActivity injectFindDeviceChooseHomeActivity(FindDeviceChooseHomeActivity instance) {
            FindDeviceChooseHomeActivity_MembersInjector.injectMFamilyDataManager(instance, new BLFamilyDataManager());
            return instance;
        }
    }

    /**
     * Builder for FindDeviceChooseHomeActivity; it reads its seed through this.seedInstance.
     */
    public final class FindDeviceChooseHomeActivitySubcomponentBuilder extends ComponentProductActivities_FindDeviceChooseHomeActivity.FindDeviceChooseHomeActivitySubcomponent.Builder {
        private FindDeviceChooseHomeActivity seedInstance;

        private FindDeviceChooseHomeActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(FindDeviceChooseHomeActivity seedInstance) {
            // null check
            seedInstance.getClass();
            // Reached only for a non-null activity.
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentProductActivities_FindDeviceChooseHomeActivity.FindDeviceChooseHomeActivitySubcomponent build() {
            // Throws IllegalStateException naming FindDeviceChooseHomeActivity when unseeded.
            Preconditions.checkBuilderRequirement(this.seedInstance, FindDeviceChooseHomeActivity.class);
            return new FindDeviceChooseHomeActivitySubcomponentImpl(this.seedInstance, 0);
        }

        public FindDeviceChooseHomeActivitySubcomponentBuilder(int ignored) {
            this();
        }
    }

    /**
     * Subcomponent for FindDeviceAddActivity.
     */
    public final class FindDeviceAddActivitySubcomponentImpl implements ComponentProductActivities_FindDeviceAddActivity.FindDeviceAddActivitySubcomponent {
        private FindDeviceAddActivitySubcomponentImpl(FindDeviceAddActivity activity) {
        }

        @Override
        public void inject(FindDeviceAddActivity activity) {
            this.injectFindDeviceAddActivity(activity);
        }

        /**
         * Written through the injector method spelled injectMAddProudctPresenter; the presenter
         * takes no arguments.
         */
        private FindDeviceAddActivity injectFindDeviceAddActivity(FindDeviceAddActivity findDeviceAddActivity) {
            FindDeviceAddActivity_MembersInjector.injectMAddProudctPresenter(findDeviceAddActivity, new FindDeviceAddProductPresenter());
            return findDeviceAddActivity;
        }

        public FindDeviceAddActivitySubcomponentImpl(FindDeviceAddActivity activity, int ignored) {
            this(activity);
        }
    }

    /**
     * Builder for FindDeviceAddActivity.
     */
    public final class FindDeviceAddActivitySubcomponentBuilder extends ComponentProductActivities_FindDeviceAddActivity.FindDeviceAddActivitySubcomponent.Builder {
        private FindDeviceAddActivity seedInstance;

        private FindDeviceAddActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(FindDeviceAddActivity seedInstance) {
            // null check
            seedInstance.getClass();
            // Reached only for a non-null activity.
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentProductActivities_FindDeviceAddActivity.FindDeviceAddActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(this.seedInstance, FindDeviceAddActivity.class);
            return new FindDeviceAddActivitySubcomponentImpl(this.seedInstance, 0);
        }

        public FindDeviceAddActivitySubcomponentBuilder(int ignored) {
            this();
        }
    }

    /**
     * Subcomponent for DeviceSmartConfigWifiInfoActivity.
     */
    public final class DeviceSmartConfigWifiInfoActivitySubcomponentImpl implements ComponentProductActivities_DeviceSmartConfigWifiInfoActivity.DeviceSmartConfigWifiInfoActivitySubcomponent {
        private DeviceSmartConfigWifiInfoActivitySubcomponentImpl(DeviceSmartConfigWifiInfoActivity activity) {
        }

        @Override
        public void inject(DeviceSmartConfigWifiInfoActivity activity) {
            this.injectDeviceSmartConfigWifiInfoActivity(activity);
        }

        /**
         * A no-argument presenter, new on every inject.
         */
        private DeviceSmartConfigWifiInfoActivity injectDeviceSmartConfigWifiInfoActivity(DeviceSmartConfigWifiInfoActivity deviceSmartConfigWifiInfoActivity) {
            DeviceSmartConfigWifiInfoActivity_MembersInjector.injectMPresenter(deviceSmartConfigWifiInfoActivity, new DeviceSmartConfigWifiInfoPresenter());
            return deviceSmartConfigWifiInfoActivity;
        }

        public DeviceSmartConfigWifiInfoActivitySubcomponentImpl(DeviceSmartConfigWifiInfoActivity activity, int ignored) {
            this(activity);
        }
    }

    /**
     * Builder for DeviceSmartConfigWifiInfoActivity.
     */
    public final class DeviceSmartConfigWifiInfoActivitySubcomponentBuilder extends ComponentProductActivities_DeviceSmartConfigWifiInfoActivity.DeviceSmartConfigWifiInfoActivitySubcomponent.Builder {
        private DeviceSmartConfigWifiInfoActivity seedInstance;

        private DeviceSmartConfigWifiInfoActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(DeviceSmartConfigWifiInfoActivity seedInstance) {
            // null check
            seedInstance.getClass();
            // Reached only for a non-null activity.
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentProductActivities_DeviceSmartConfigWifiInfoActivity.DeviceSmartConfigWifiInfoActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(this.seedInstance, DeviceSmartConfigWifiInfoActivity.class);
            return new DeviceSmartConfigWifiInfoActivitySubcomponentImpl(this.seedInstance, 0);
        }

        public DeviceSmartConfigWifiInfoActivitySubcomponentBuilder(int ignored) {
            this();
        }
    }

    /**
     * Subcomponent for the product-package AddCustomRoomActivity.
     */
    public final class CPA_ACRA_AddCustomRoomActivitySubcomponentImpl implements ComponentProductActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent {
        private CPA_ACRA_AddCustomRoomActivitySubcomponentImpl(AddCustomRoomActivity activity) {
        }

        @Override
        public void inject(AddCustomRoomActivity addCustomRoomActivity) {
            injectAddCustomRoomActivity(addCustomRoomActivity);
        }

        /**
         * Uses the product-package AddCustomRoomActivity_MembersInjector, named in full because
         * the family one holds the short import.
         */
        private AddCustomRoomActivity injectAddCustomRoomActivity(AddCustomRoomActivity addCustomRoomActivity) {
            cn.com.broadlink.unify.app.product.view.activity.AddCustomRoomActivity_MembersInjector.injectMRoomAddPresenter(addCustomRoomActivity, getRoomAddPresenter());
            return addCustomRoomActivity;
        }

        public CPA_ACRA_AddCustomRoomActivitySubcomponentImpl(AddCustomRoomActivity activity, int ignored) {
            this(activity);
        }

        /**
         * The product-package RoomAddPresenter, a different class from the family-package
         * RoomAddPresenter used elsewhere here.
         */
        private cn.com.broadlink.unify.app.product.presenter.RoomAddPresenter getRoomAddPresenter() {
            return new cn.com.broadlink.unify.app.product.presenter.RoomAddPresenter(new BLRoomDataManager());
        }
    }

    /**
     * Builder for the product-package AddCustomRoomActivity.
     */
    public final class CPA_ACRA_AddCustomRoomActivitySubcomponentBuilder extends ComponentProductActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder {
        private AddCustomRoomActivity seedInstance;

        private CPA_ACRA_AddCustomRoomActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(AddCustomRoomActivity seedInstance) {
            // null check
            seedInstance.getClass();
            // Reached only for a non-null activity.
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentProductActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(this.seedInstance, AddCustomRoomActivity.class);
            return new CPA_ACRA_AddCustomRoomActivitySubcomponentImpl(this.seedInstance, 0);
        }

        public CPA_ACRA_AddCustomRoomActivitySubcomponentBuilder(int ignored) {
            this();
        }
    }

    /**
     * Subcomponent for DeviceAuthCodeActivity; each inject builds a no-argument presenter.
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
     * Builder for DeviceAuthCodeActivity.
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
            Preconditions.checkBuilderRequirement(this.seedInstance, DeviceAuthCodeActivity.class);
            return new DeviceAuthCodeActivitySubcomponentImpl(this.seedInstance, 0);
        }

        public DeviceAuthCodeActivitySubcomponentBuilder(int ignored) {
            this();
        }
    }

    /**
     * Subcomponent for DeviceAuthProtocolActivity; each inject builds a no-argument presenter.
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
     * Builder for DeviceAuthProtocolActivity.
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
            Preconditions.checkBuilderRequirement(this.seedInstance, DeviceAuthProtocolActivity.class);
            return new DeviceAuthProtocolActivitySubcomponentImpl(this.seedInstance, 0);
        }

        public DeviceAuthProtocolActivitySubcomponentBuilder(int ignored) {
            this();
        }
    }

    /**
     * Subcomponent for DeviceSoftwareUpgradeActivity; each inject builds a no-argument presenter.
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
     * Builder for DeviceSoftwareUpgradeActivity.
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
            Preconditions.checkBuilderRequirement(this.seedInstance, DeviceSoftwareUpgradeActivity.class);
            return new DeviceSoftwareUpgradeActivitySubcomponentImpl(this.seedInstance, 0);
        }

        public DeviceSoftwareUpgradeActivitySubcomponentBuilder(int ignored) {
            this();
        }
    }

    /**
     * Subcomponent for ShareDeviceAttrActivity.
     */
    public final class ShareDeviceAttrActivitySubcomponentImpl implements ComponentDeviceActivities_ShareDeviceAttrActivity.ShareDeviceAttrActivitySubcomponent {
        private ShareDeviceAttrActivitySubcomponentImpl(ShareDeviceAttrActivity activity) {
        }

        @Override
        public void inject(ShareDeviceAttrActivity activity) {
            this.injectShareDeviceAttrActivity(activity);
        }

        private ShareDeviceAttrActivity injectShareDeviceAttrActivity(ShareDeviceAttrActivity shareDeviceAttrActivity) {
            ShareDeviceAttrActivity_MembersInjector.injectMShareDeviceAttrPresenter(shareDeviceAttrActivity, this.getShareDeviceAttrPresenter());
            return shareDeviceAttrActivity;
        }

        public ShareDeviceAttrActivitySubcomponentImpl(ShareDeviceAttrActivity activity, int ignored) {
            this(activity);
        }

        /**
         * Endpoint manager first, then account service.
         */
        private ShareDeviceAttrPresenter getShareDeviceAttrPresenter() {
            return new ShareDeviceAttrPresenter(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this), new BLAccountService());
        }
    }

    /**
     * Builder for ShareDeviceAttrActivity.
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
            Preconditions.checkBuilderRequirement(this.seedInstance, ShareDeviceAttrActivity.class);
            return new ShareDeviceAttrActivitySubcomponentImpl(this.seedInstance, 0);
        }

        public ShareDeviceAttrActivitySubcomponentBuilder(int ignored) {
            this();
        }
    }

    /**
     * Subcomponent for DeviceShareInfoActivity.
     */
    public final class DeviceShareInfoActivitySubcomponentImpl implements ComponentDeviceActivities_DeviceShareInfoActivity.DeviceShareInfoActivitySubcomponent {
        private DeviceShareInfoActivitySubcomponentImpl(DeviceShareInfoActivity activity) {
        }

        @Override
        public void inject(DeviceShareInfoActivity activity) {
            this.injectDeviceShareInfoActivity(activity);
        }

        private DeviceShareInfoActivity injectDeviceShareInfoActivity(DeviceShareInfoActivity deviceShareInfoActivity) {
            DeviceShareInfoActivity_MembersInjector.injectMDeviceShareInfoPresenter(deviceShareInfoActivity, this.getDeviceShareInfoPresenter());
            return deviceShareInfoActivity;
        }

        public DeviceShareInfoActivitySubcomponentImpl(DeviceShareInfoActivity activity, int ignored) {
            this(activity);
        }

        /**
         * Account service first, then endpoint manager, the reverse of the shared-device attribute
         * presenter's order.
         */
        private DeviceShareInfoPresenter getDeviceShareInfoPresenter() {
            return new DeviceShareInfoPresenter(new BLAccountService(), DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
        }
    }

    /**
     * Builder for DeviceShareInfoActivity.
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
            Preconditions.checkBuilderRequirement(this.seedInstance, DeviceShareInfoActivity.class);
            return new DeviceShareInfoActivitySubcomponentImpl(this.seedInstance, 0);
        }

        public DeviceShareInfoActivitySubcomponentBuilder(int ignored) {
            this();
        }
    }

    /**
     * Subcomponent for DeviceQrCodeShareActivity.
     */
    public final class DeviceQrCodeShareActivitySubcomponentImpl implements ComponentDeviceActivities_DeviceQrCodeShareActivity.DeviceQrCodeShareActivitySubcomponent {
        private DeviceQrCodeShareActivitySubcomponentImpl(DeviceQrCodeShareActivity activity) {
        }

        @Override
        public void inject(DeviceQrCodeShareActivity activity) {
            this.injectDeviceQrCodeShareActivity(activity);
        }

        private DeviceQrCodeShareActivity injectDeviceQrCodeShareActivity(DeviceQrCodeShareActivity deviceQrCodeShareActivity) {
            DeviceQrCodeShareActivity_MembersInjector.injectMDeviceQrSharePresenter(deviceQrCodeShareActivity, this.getDeviceQrSharePresenter());
            return deviceQrCodeShareActivity;
        }

        public DeviceQrCodeShareActivitySubcomponentImpl(DeviceQrCodeShareActivity activity, int ignored) {
            this(activity);
        }

        /**
         * Takes only a new endpoint manager.
         */
        private DeviceQrSharePresenter getDeviceQrSharePresenter() {
            return new DeviceQrSharePresenter(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
        }
    }

  /**
   * Builder for DeviceQrCodeShareActivity; build is declared before seedInstance, which has no
   * effect on the order the dispatcher calls them.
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
      Preconditions.checkBuilderRequirement(seedInstance, DeviceQrCodeShareActivity.class);
      return new DeviceQrCodeShareActivitySubcomponentImpl(seedInstance, 0);
    }

    @Override
    public void seedInstance(DeviceQrCodeShareActivity instance) {
      // Preconditions.checkNotNull throws NullPointerException on null.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  /**
   * Subcomponent for DataDownloadActivity.
   */
  public final class DataDownloadActivitySubcomponentImpl implements ComponentMainActivities_DataDownloadActivity.DataDownloadActivitySubcomponent {
    private DataDownloadActivitySubcomponentImpl(DataDownloadActivity instance) {}

    /**
     * Family manager first, then endpoint manager, both new.
     */
    private DataDownloadPresenter getDataDownloadPresenter() {
      return new DataDownloadPresenter(new BLFamilyDataManager(), DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    private DataDownloadActivity injectDataDownloadActivity(DataDownloadActivity instance) {
      DataDownloadActivity_MembersInjector.injectMDataDownloadPresenter(instance, getDataDownloadPresenter());
      return instance;
    }

    @Override
    public void inject(DataDownloadActivity instance) {
      injectDataDownloadActivity(instance);
    }

    public DataDownloadActivitySubcomponentImpl(DataDownloadActivity instance, int i) {
      this(instance);
    }
  }

  /**
   * Builder for AppResourceDownloadActivity.
   */
  public final class AppResourceDownloadActivitySubcomponentBuilder
      extends ComponentLanguageActivities_AppResourceDownloadActivity.AppResourceDownloadActivitySubcomponent.Builder {
    private AppResourceDownloadActivity seedInstance;

    private AppResourceDownloadActivitySubcomponentBuilder() {
    }

    public AppResourceDownloadActivitySubcomponentBuilder(int i) {
      this();
    }

    @Override
    public ComponentLanguageActivities_AppResourceDownloadActivity.AppResourceDownloadActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AppResourceDownloadActivity.class);
      return new AppResourceDownloadActivitySubcomponentImpl(seedInstance, 0);
    }

    @Override
    public void seedInstance(AppResourceDownloadActivity instance) {
      // Preconditions.checkNotNull throws NullPointerException on null.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for AppResourceDownloadActivity.
   */
  public final class AppResourceDownloadActivitySubcomponentImpl
      implements ComponentLanguageActivities_AppResourceDownloadActivity.AppResourceDownloadActivitySubcomponent {
    private AppResourceDownloadActivitySubcomponentImpl(AppResourceDownloadActivity activity) {
    }

    public AppResourceDownloadActivitySubcomponentImpl(AppResourceDownloadActivity activity, int i) {
      this(activity);
    }

    private AppResourceDownloadActivity injectAppResourceDownloadActivity(
        AppResourceDownloadActivity instance) {
      // A no-argument presenter, new on every inject.
      AppResourceDownloadActivity_MembersInjector.injectMAppResourceDownloadPresenter(instance, new AppResourceDownloadPresenter());
      return instance;
    }

    @Override
    public void inject(AppResourceDownloadActivity activity) {
      injectAppResourceDownloadActivity(activity);
    }
  }

  /**
   * Builder for DeviceGroupSetActivity, typed by the DeviceApplianceSetActivity holder's Builder.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, DeviceGroupSetActivity.class);
      return new DeviceGroupSetActivitySubcomponentImpl(seedInstance, 0);
    }

    @Override
    public void seedInstance(DeviceGroupSetActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for DeviceGroupSetActivity.
   */
  public final class DeviceGroupSetActivitySubcomponentImpl
      implements ComponentDeviceActivities_DeviceApplianceSetActivity.DeviceGroupSetActivitySubcomponent {
    private DeviceGroupSetActivitySubcomponentImpl(DeviceGroupSetActivity activity) {
    }

    public DeviceGroupSetActivitySubcomponentImpl(DeviceGroupSetActivity activity, int i) {
      this(activity);
    }

    /**
     * The name factory gets its own endpoint manager.
     */
    private BLEndpointNameFactory getBLEndpointNameFactory() {
      return new BLEndpointNameFactory(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    /**
     * The presenter receives one endpoint manager directly and another inside the name factory.
     */
    private DeviceInfoModifyPresenter getDeviceInfoModifyPresenter() {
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

  /**
   * Builder for DeviceAttrActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, DeviceAttrActivity.class);
      return new DeviceAttrActivitySubcomponentImpl(seedInstance, 0);
    }

    @Override
    public void seedInstance(DeviceAttrActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for DeviceAttrActivity.
   */
  public final class DeviceAttrActivitySubcomponentImpl
      implements ComponentDeviceActivities_DeviceAttrActivity.DeviceAttrActivitySubcomponent {
    private DeviceAttrActivitySubcomponentImpl(DeviceAttrActivity activity) {
    }

    public DeviceAttrActivitySubcomponentImpl(DeviceAttrActivity activity, int i) {
      this(activity);
    }

    /**
     * Endpoint manager first, then room manager.
     */
    private DeviceAttrPresenter getDeviceAttrPresenter() {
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

  /**
   * Builder for DeviceFirmwareActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, DeviceFirmwareActivity.class);
      return new DeviceFirmwareActivitySubcomponentImpl(seedInstance, 0);
    }

    @Override
    public void seedInstance(DeviceFirmwareActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for DeviceFirmwareActivity; each inject builds a no-argument presenter.
   */
  public final class DeviceFirmwareActivitySubcomponentImpl
      implements ComponentDeviceActivities_DeviceFirmwareActivity.DeviceFirmwareActivitySubcomponent {
    private DeviceFirmwareActivitySubcomponentImpl(DeviceFirmwareActivity activity) {
    }

    public DeviceFirmwareActivitySubcomponentImpl(DeviceFirmwareActivity activity, int i) {
      this(activity);
    }

    private DeviceFirmwareActivity injectDeviceFirmwareActivity(DeviceFirmwareActivity instance) {
      DeviceFirmwareActivity_MembersInjector.injectMDeviceFirmwareUpdatePresenter(instance, new DeviceFirmwareUpdatePresenter());
      return instance;
    }

    @Override
    public void inject(DeviceFirmwareActivity activity) {
      injectDeviceFirmwareActivity(activity);
    }
  }

  /**
   * Builder for DeviceGroupListSetActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, DeviceGroupListSetActivity.class);
      return new DeviceGroupListSetActivitySubcomponentImpl(seedInstance, 0);
    }

    @Override
    public void seedInstance(DeviceGroupListSetActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for DeviceGroupListSetActivity; its presenter takes a new endpoint manager.
   */
  public final class DeviceGroupListSetActivitySubcomponentImpl
      implements ComponentDeviceActivities_DeviceGroupListSetActivity.DeviceGroupListSetActivitySubcomponent {
    private DeviceGroupListSetActivitySubcomponentImpl(DeviceGroupListSetActivity activity) {
    }

    public DeviceGroupListSetActivitySubcomponentImpl(DeviceGroupListSetActivity activity, int i) {
      this(activity);
    }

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

  /**
   * Builder for DeviceH5Activity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, DeviceH5Activity.class);
      return new DeviceH5ActivitySubcomponentImpl(seedInstance, 0);
    }

    @Override
    public void seedInstance(DeviceH5Activity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for DeviceH5Activity.
   */
  public final class DeviceH5ActivitySubcomponentImpl
      implements ComponentDeviceActivities_DeviceH5Activity.DeviceH5ActivitySubcomponent {
    private DeviceH5ActivitySubcomponentImpl(DeviceH5Activity activity) {
    }

    public DeviceH5ActivitySubcomponentImpl(DeviceH5Activity activity, int i) {
      this(activity);
    }

    /**
     * Members declared for BaseH5ControlActivity are written first, then DeviceH5Activity's own.
     */
    private DeviceH5Activity injectDeviceH5Activity(DeviceH5Activity instance) {
      // Endpoint manager written through BaseH5ControlActivity's injector.
      BaseH5ControlActivity_MembersInjector.injectMEndpointDataManager(instance, DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
      // A no-argument presenter.
      DeviceH5Activity_MembersInjector.injectMDeviceH5Presenter(instance, new DeviceH5Presenter());
      return instance;
    }

    @Override
    public void inject(DeviceH5Activity activity) {
      injectDeviceH5Activity(activity);
    }
  }

  /**
   * Builder for DeviceInfoActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, DeviceInfoActivity.class);
      return new DeviceInfoActivitySubcomponentImpl(seedInstance, 0);
    }

    @Override
    public void seedInstance(DeviceInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for DeviceInfoActivity.
   */
  public final class DeviceInfoActivitySubcomponentImpl
      implements ComponentDeviceActivities_DeviceInfoActivity.DeviceInfoActivitySubcomponent {
    private DeviceInfoActivitySubcomponentImpl(DeviceInfoActivity activity) {
    }

    public DeviceInfoActivitySubcomponentImpl(DeviceInfoActivity activity, int i) {
      this(activity);
    }

    /**
     * Endpoint manager first, then room manager.
     */
    private DeviceInfoPresenter getDeviceInfoPresenter() {
      return new DeviceInfoPresenter(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this), new BLRoomDataManager());
    }

    /**
     * The data manager is written before the presenter, and the two hold different endpoint
     * manager objects.
     */
    private DeviceInfoActivity injectDeviceInfoActivity(DeviceInfoActivity instance) {
      DeviceInfoActivity_MembersInjector.injectMDataManager(instance, DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
      DeviceInfoActivity_MembersInjector.injectMDeviceInfoPresenter(instance, getDeviceInfoPresenter());
      return instance;
    }

    @Override
    public void inject(DeviceInfoActivity activity) {
      injectDeviceInfoActivity(activity);
    }
  }

  /**
   * Builder for SubDeviceListActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, SubDeviceListActivity.class);
      return new SubDeviceListActivitySubcomponentImpl(seedInstance, 0);
    }

    @Override
    public void seedInstance(SubDeviceListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for SubDeviceListActivity.
   */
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

    /**
     * Writes the room manager through the method spelled injectMRoomDataManger, then the
     * presenter.
     */
    private SubDeviceListActivity injectSubDeviceListActivity(SubDeviceListActivity instance) {
      SubDeviceListActivity_MembersInjector.injectMRoomDataManger(instance, new BLRoomDataManager());
      SubDeviceListActivity_MembersInjector.injectMSubDeviceListPresenter(instance, getSubDeviceListPresenter());
      return instance;
    }

    @Override
    public void inject(SubDeviceListActivity activity) {
      injectSubDeviceListActivity(activity);
    }
  }

  /**
   * Builder for DeviceShareActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, DeviceShareActivity.class);
      return new DeviceShareActivitySubcomponentImpl(seedInstance, 0);
    }

    @Override
    public void seedInstance(DeviceShareActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for DeviceShareActivity; its presenter takes a new endpoint manager.
   */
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
   * Builder for DataDownloadActivity.
   */
  public final class DataDownloadActivitySubcomponentBuilder extends ComponentMainActivities_DataDownloadActivity.DataDownloadActivitySubcomponent.Builder {
    private DataDownloadActivity seedInstance;

    private DataDownloadActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(DataDownloadActivity instance) {
      // null check
      instance.getClass();
      // Reached only for a non-null activity.
      this.seedInstance = instance;
    }

    @Override
    public ComponentMainActivities_DataDownloadActivity.DataDownloadActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DataDownloadActivity.class);
      return new DataDownloadActivitySubcomponentImpl(seedInstance, 0);
    }

    public DataDownloadActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent for NightModeActivity; it holds no fields.
   */
  public final class NightModeActivitySubcomponentImpl implements ComponentMainActivities_NightModeActivity.NightModeActivitySubcomponent {
    private NightModeActivitySubcomponentImpl(NightModeActivity instance) {}

    public NightModeActivitySubcomponentImpl(NightModeActivity instance, int i) {
      this(instance);
    }

    /**
     * Empty body: dispatch succeeds and nothing is written.
     */
    @Override
    public void inject(NightModeActivity instance) {
    }
  }

  /**
   * Builder for NightModeActivity.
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
      Preconditions.checkBuilderRequirement(seedInstance, NightModeActivity.class);
      return new NightModeActivitySubcomponentImpl(seedInstance, 0);
    }

    public NightModeActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent for GateWayListActivity.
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

    /**
     * Writes one new room manager and no presenter.
     */
    private GateWayListActivity injectGateWayListActivity(GateWayListActivity instance) {
      GateWayListActivity_MembersInjector.injectMRoomDataManager(instance, new BLRoomDataManager());
      return instance;
    }
  }

  /**
   * Builder for GateWayListActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, GateWayListActivity.class);
      return new GateWayListActivitySubcomponentImpl(seedInstance, 0);
    }

    public GateWayListActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent for AppActivateQRCodeInputActivity.
   */
  public final class AppActivateQRCodeInputActivitySubcomponentImpl implements ComponentMainActivities_AppActivateQRCodeInputActivity.AppActivateQRCodeInputActivitySubcomponent {
    private AppActivateQRCodeInputActivitySubcomponentImpl(AppActivateQRCodeInputActivity instance) {}

    /**
     * Family manager first, then endpoint manager, both new.
     */
    private CommonQrScanPresenter getCommonQrScanPresenter() {
      return new CommonQrScanPresenter(new BLFamilyDataManager(), DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    /**
     * Members declared for CommonQrInputActivity are written first, then
     * AppActivateQRCodeInputActivity's own presenter.
     */
    private AppActivateQRCodeInputActivity injectAppActivateQRCodeInputActivity(AppActivateQRCodeInputActivity instance) {
      // Written through CommonQrInputActivity's injector.
      CommonQrInputActivity_MembersInjector.injectMCommonQrScanPresenter(instance, getCommonQrScanPresenter());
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

  /**
   * Builder for AppActivateQRCodeInputActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, AppActivateQRCodeInputActivity.class);
      return new AppActivateQRCodeInputActivitySubcomponentImpl(seedInstance, 0);
    }

    public AppActivateQRCodeInputActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent for CommonQrInputActivity.
   */
  public final class CommonQrInputActivitySubcomponentImpl implements ComponentMainActivities_QrInputActivity.CommonQrInputActivitySubcomponent {
    private CommonQrInputActivitySubcomponentImpl(CommonQrInputActivity instance) {}

    private CommonQrScanPresenter getCommonQrScanPresenter() {
      return new CommonQrScanPresenter(new BLFamilyDataManager(), DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    /**
     * Writes one CommonQrScanPresenter.
     */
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

  /**
   * Builder for CommonQrInputActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, CommonQrInputActivity.class);
      return new CommonQrInputActivitySubcomponentImpl(seedInstance, 0);
    }

    public CommonQrInputActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent for AppActivateScanQRCodeActivity.
   */
  public final class AppActivateScanQRCodeActivitySubcomponentImpl implements ComponentMainActivities_ScanAppActivateQRCodeActivity.AppActivateScanQRCodeActivitySubcomponent {
    private AppActivateScanQRCodeActivitySubcomponentImpl(AppActivateScanQRCodeActivity instance) {}

    private CommonQrScanPresenter getCommonQrScanPresenter() {
      return new CommonQrScanPresenter(new BLFamilyDataManager(), DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    /**
     * Writes CommonQrCodeScanActivity's member first, then the AppActivatePresenter.
     */
    private AppActivateScanQRCodeActivity injectAppActivateScanQRCodeActivity(AppActivateScanQRCodeActivity instance) {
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

  /**
   * Builder for AppActivateScanQRCodeActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, AppActivateScanQRCodeActivity.class);
      return new AppActivateScanQRCodeActivitySubcomponentImpl(seedInstance, 0);
    }

    public AppActivateScanQRCodeActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent for CommonQrCodeScanActivity.
   */
  public final class CommonQrCodeScanActivitySubcomponentImpl implements ComponentMainActivities_CommonQrCodeScanActivity.CommonQrCodeScanActivitySubcomponent {
    private CommonQrCodeScanActivitySubcomponentImpl(CommonQrCodeScanActivity instance) {}

    private CommonQrScanPresenter getCommonQrScanPresenter() {
      return new CommonQrScanPresenter(new BLFamilyDataManager(), DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    /**
     * Writes one CommonQrScanPresenter.
     */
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

  /**
   * Builder for CommonQrCodeScanActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, CommonQrCodeScanActivity.class);
      return new CommonQrCodeScanActivitySubcomponentImpl(seedInstance, 0);
    }

    public CommonQrCodeScanActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent for HomeFamilyDeviceEditActivity.
   */
  public final class HomeFamilyDeviceEditActivitySubcomponentImpl implements ComponentMainActivities_HomeFamilyDeviceEditActivity.HomeFamilyDeviceEditActivitySubcomponent {
    private HomeFamilyDeviceEditActivitySubcomponentImpl(HomeFamilyDeviceEditActivity instance) {}

    /**
     * Room manager first, then endpoint manager.
     */
    private HomePageDeviceEditPresenter getHomePageDeviceEditPresenter() {
      return new HomePageDeviceEditPresenter(new BLRoomDataManager(), DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
    }

    private HomeFamilyDeviceEditActivity injectHomeFamilyDeviceEditActivity(HomeFamilyDeviceEditActivity instance) {
      // A HomePageDeviceEditPresenter goes into the member named MHomePagePresenter.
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

  /**
   * Builder for HomeFamilyDeviceEditActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, HomeFamilyDeviceEditActivity.class);
      return new HomeFamilyDeviceEditActivitySubcomponentImpl(seedInstance, 0);
    }

    public HomeFamilyDeviceEditActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Injects HomepageActivity with four presenters and the endpoint data manager.
   */
  public final class HomepageActivitySubcomponentImpl implements ComponentMainActivities_HomepageActivity.HomepageActivitySubcomponent {
    private HomepageActivitySubcomponentImpl(HomepageActivity instance) {}

    /**
     * Same construction as in the PrivacySettingActivity subcomponent, as a separate object.
     */
    private PrivacySettingPresenter getPrivacySettingPresenter() {
      return new PrivacySettingPresenter(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this), new BLFamilyDataManager());
    }

    /**
     * Only the first member comes from a cached provider; the other four are new on every inject.
     */
    private HomepageActivity injectHomepageActivity(HomepageActivity instance) {
      // Through DoubleCheck, this presenter is the same object for every HomepageActivity injected
      // by this component, so state it holds carries over from one activity instance to the next.
      HomepageActivity_MembersInjector.injectMHomePagePresenter(instance, (HomePagePresenter) DaggerAppComponent.getHomePagePresenterProvider(DaggerAppComponent.this).get());
      // A no-argument presenter.
      HomepageActivity_MembersInjector.injectMPrivateSpacePresenter(instance, new PrivateSpacePresenter());
      HomepageActivity_MembersInjector.injectMPrivateSettingPresenter(instance, getPrivacySettingPresenter());
      // An endpoint manager separate from any held by the presenters above.
      HomepageActivity_MembersInjector.injectMEndpointDataManager(instance, DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
      // A no-argument presenter.
      HomepageActivity_MembersInjector.injectMDeviceProbeTipWindowPresenter(instance, new DeviceProbeTipWindowPresenter());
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

  /**
   * Builder for HomepageActivity.
   */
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
      Preconditions.checkBuilderRequirement(seedInstance, HomepageActivity.class);
      return new HomepageActivitySubcomponentImpl(seedInstance, 0);
    }

    public HomepageActivitySubcomponentBuilder(int i) {
      this();
    }
  }

  /**
   * Subcomponent for LoadingActivity.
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

    /**
     * Takes only a new account service.
     */
    private LoadingPresenter getLoadingPresenter() {
      return new LoadingPresenter(new BLAccountService());
    }

    private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
      LoadingActivity_MembersInjector.injectMLoadingPresenter(instance, getLoadingPresenter());
      return instance;
    }
  }

  /**
   * Builder for LoadingActivity.
   */
  public final class LoadingActivitySubcomponentBuilder extends ComponentMainActivities_LoadingActivity.LoadingActivitySubcomponent.Builder {
    private LoadingActivity seedInstance;

    private LoadingActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(LoadingActivity instance) {
      // null check
      instance.getClass();
      // Reached only for a non-null activity.
      this.seedInstance = instance;
    }

    @Override
    public ComponentMainActivities_LoadingActivity.LoadingActivitySubcomponent build() {
      // Throws IllegalStateException naming LoadingActivity when unseeded; LoadingActivity is the
      // first class added to the injector map.
      Preconditions.checkBuilderRequirement(seedInstance, LoadingActivity.class);
      return new LoadingActivitySubcomponentImpl(seedInstance, 0);
    }

    public LoadingActivitySubcomponentBuilder(int i) {
      this();
    }
  }
}
