package cn.com.broadlink.unify.inject;

import cn.com.broadlink.unify.app.account.activity.AccountBoundEmailActivity;
import cn.com.broadlink.unify.app.account.activity.AccountBoundPhoneActivity;
import cn.com.broadlink.unify.app.account.activity.AccountBoundVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.activity.AccountInfoActivity;
import cn.com.broadlink.unify.app.account.activity.AccountInputPwdVerifyActivity;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.account.activity.AccountModifyPwdActivity;
import cn.com.broadlink.unify.app.account.activity.AccountNicknameEditActivity;
import cn.com.broadlink.unify.app.account.activity.AccountPasswordInputActivity;
import cn.com.broadlink.unify.app.account.activity.AccountResetPasswordActivity;
import cn.com.broadlink.unify.app.account.activity.AccountSignUpInputAccountActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountTipActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.activity.PrivacyTermWithdrawActivity;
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
import cn.com.broadlink.unify.app.device.activity.DeviceAttrActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceAuthCodeActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceAuthProtocolActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceFirmwareActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceGroupListSetActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceGroupSetActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceH5Activity;
import cn.com.broadlink.unify.app.device.activity.DeviceInfoActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceQrCodeShareActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceShareActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceShareInfoActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceSoftwareUpgradeActivity;
import cn.com.broadlink.unify.app.device.activity.ShareDeviceAttrActivity;
import cn.com.broadlink.unify.app.device.activity.SubDeviceListActivity;
import cn.com.broadlink.unify.app.device_group.activity.DeviceGroupAttrActivity;
import cn.com.broadlink.unify.app.device_group.activity.GroupDeviceListSelectActivity;
import cn.com.broadlink.unify.app.device_group.activity.GroupTypeActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyAddressModifyActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateSelectAddressActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyJoinInfoActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyListActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyMemberManagementActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyMemberSetActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyNameModifyActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyQrCodeShareActivity;
import cn.com.broadlink.unify.app.family.activity.FamilySetActivity;
import cn.com.broadlink.unify.app.family.activity.RoomAddActivity;
import cn.com.broadlink.unify.app.family.activity.RoomInfoActivity;
import cn.com.broadlink.unify.app.family.activity.RoomManagementActivity;
import cn.com.broadlink.unify.app.family.activity.RoomNameModifyActivity;
import cn.com.broadlink.unify.app.family.activity.RoomOrderActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_AddCustomRoomActivity;
import cn.com.broadlink.unify.app.main.activity.AppActivateQRCodeInputActivity;
import cn.com.broadlink.unify.app.main.activity.AppActivateScanQRCodeActivity;
import cn.com.broadlink.unify.app.main.activity.DataDownloadActivity;
import cn.com.broadlink.unify.app.main.activity.GateWayListActivity;
import cn.com.broadlink.unify.app.main.activity.HomeFamilyDeviceEditActivity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.app.main.activity.NightModeActivity;
import cn.com.broadlink.unify.app.main.activity.PrivacySettingActivity;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrCodeScanActivity;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrInputActivity;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupDevEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeShareDevEditFragment;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageDevUpdateFragment;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageShareDevFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_AppActivateQRCodeInputActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_CommonQrCodeScanActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_DataDownloadActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_QrInputActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_ScanAppActivateQRCodeActivity;
import cn.com.broadlink.unify.app.multi_language.activity.AppResourceDownloadActivity;
import cn.com.broadlink.unify.app.multi_language.inject.ComponentLanguageActivities_AppResourceDownloadActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_AddCustomRoomActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_ApConfigInputConnectSSIDActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_DeviceAddDataUsageDescriptionActivity;
import cn.com.broadlink.unify.app.product.view.activity.AddCustomRoomActivity;
import cn.com.broadlink.unify.app.product.view.activity.ApConfigInputConnectSSIDActivity;
import cn.com.broadlink.unify.app.product.view.activity.DeviceAddDataUsageDescriptionActivity;
import cn.com.broadlink.unify.app.product.view.activity.DeviceSmartConfigWifiInfoActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceAddActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseHomeActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseRoomActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceSetNameActivity;
import cn.com.broadlink.unify.app.product.view.activity.SmartConfigDeviceListActivity;
import cn.com.broadlink.unify.app.product.view.activity.SubDeviceHintActivity;
import cn.com.broadlink.unify.app.push.view.activity.NotificationCenterActivity;
import cn.com.broadlink.unify.app.push.view.activity.NotificationDeviceDetailActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneActionTimeActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneAirDetailActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneAirDeviceSelectActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneDaySelectActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneDeviceHeatSelectActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneHeatDetailActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneRepeatTypeActivity;
import cn.com.broadlink.unify.app.scene2.fragment.SceneMainFragment;
import cn.com.broadlink.unify.app.scene2.fragment.SceneMeUpdateFragment;
import cn.com.broadlink.unify.app.scene2.fragment.SceneRecommendUpdateFragment;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

import k6.c_2;

import s4.l_2;

/**
 * Holds one Provider per injectable activity or fragment, each yielding the Builder of that
 * screen's subcomponent. The map method below pairs every screen class with one of these fields.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field's type names the module holder and the Builder it provides. The holder's name does
   * not always match the screen it serves (see the fields used for AppActivateScanQRCodeActivity
   * and CommonQrInputActivity), so match a field to its screen by the pairing in the map method,
   * not by the holder's name.
   */
  private Provider<ComponentAccountActivities_AccountBoundEmailActivity.AccountBoundEmailActivitySubcomponent.Builder> accountBoundEmailActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_AccountBoundPhoneActivity.AccountBoundPhoneActivitySubcomponent.Builder> accountBoundPhoneActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_AccountBoundVerifyCodeActivity.AccountBoundVerifyCodeActivitySubcomponent.Builder> accountBoundVerifyCodeActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_AccountInfoActivity.AccountInfoActivitySubcomponent.Builder> accountInfoActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_AccountInputPwdVerifyActivity.AccountInputPwdVerifyActivitySubcomponent.Builder> accountInputPwdVerifyActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_AccountLoginActivity.AccountLoginActivitySubcomponent.Builder> accountLoginActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_AccountModifyPwdActivity.AccountModifyPwdActivitySubcomponent.Builder> accountModifyPwdActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_AccountNicknameEditActivity.AccountNicknameEditActivitySubcomponent.Builder> accountNicknameEditActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_AccountPasswordInputActivity.AccountPasswordInputActivitySubcomponent.Builder> accountPasswordInputActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_AccountResetPasswordActivity.AccountResetPasswordActivitySubcomponent.Builder> accountResetPasswordActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_AccountSignUpInputAccountActivity.AccountSignUpInputAccountActivitySubcomponent.Builder> accountSignUpInputAccountActivitySubcomponentBuilderProvider;

  /**
   * This field serves the product-package AddCustomRoomActivity.
   */
  private Provider<ComponentProductActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder> addCustomRoomActivitySubcomponentBuilderProvider;

  /**
   * The "2" suffix separates this from the field above. Both Builders are called
   * AddCustomRoomActivitySubcomponent.Builder, but this one serves the family-package
   * AddCustomRoomActivity. Keep the two pairings in the map method in step with this split.
   */
  private Provider<ComponentFamilyActivities_AddCustomRoomActivity.AddCustomRoomActivitySubcomponent.Builder> addCustomRoomActivitySubcomponentBuilderProvider2;

  private Provider<ComponentProductActivities_ApConfigInputConnectSSIDActivity.ApConfigInputConnectSSIDActivitySubcomponent.Builder> apConfigInputConnectSSIDActivitySubcomponentBuilderProvider;

  private Provider<ComponentMainActivities_AppActivateQRCodeInputActivity.AppActivateQRCodeInputActivitySubcomponent.Builder> appActivateQRCodeInputActivitySubcomponentBuilderProvider;

  /**
   * Provides for AppActivateScanQRCodeActivity, though its holder is named
   * ComponentMainActivities_ScanAppActivateQRCodeActivity.
   */
  private Provider<ComponentMainActivities_ScanAppActivateQRCodeActivity.AppActivateScanQRCodeActivitySubcomponent.Builder> appActivateScanQRCodeActivitySubcomponentBuilderProvider;

  private Provider<ComponentLanguageActivities_AppResourceDownloadActivity.AppResourceDownloadActivitySubcomponent.Builder> appResourceDownloadActivitySubcomponentBuilderProvider;

  private Provider<ComponentMainActivities_CommonQrCodeScanActivity.CommonQrCodeScanActivitySubcomponent.Builder> commonQrCodeScanActivitySubcomponentBuilderProvider;

  /**
   * Provides for CommonQrInputActivity, though its holder is named
   * ComponentMainActivities_QrInputActivity.
   */
  private Provider<ComponentMainActivities_QrInputActivity.CommonQrInputActivitySubcomponent.Builder> commonQrInputActivitySubcomponentBuilderProvider;

  private Provider<ComponentMainActivities_DataDownloadActivity.DataDownloadActivitySubcomponent.Builder> dataDownloadActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_DestroyAccountActivity.DestroyAccountActivitySubcomponent.Builder> destroyAccountActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_DestroyAccountTipActivity.DestroyAccountTipActivitySubcomponent.Builder> destroyAccountTipActivitySubcomponentBuilderProvider;

  private Provider<ComponentAccountActivities_DestroyAccountVerifyCodeActivity.DestroyAccountVerifyCodeActivitySubcomponent.Builder> destroyAccountVerifyCodeActivitySubcomponentBuilderProvider;

  private Provider<ComponentProductActivities_DeviceAddDataUsageDescriptionActivity.DeviceAddDataUsageDescriptionActivitySubcomponent.Builder> deviceAddDataUsageDescriptionActivitySubcomponentBuilderProvider;

  // Maps each injectable activity and fragment class to the provider of its subcomponent builder.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // rejects a negative expected size
    c_2.D(86, "expectedSize");
    // 86 is the number of b calls below: 35 main, device and product screens, 22 scene and account
    // screens, the family AddCustomRoomActivity, and 28 family, group, notification and fragment
    // entries. Adding or removing an entry means updating this literal and the one passed to c_2.D
    // together.
    l_2.a_2 builder = new l_2.a_2<>(86);
    // Every call pairs a Class with a Provider, not with a built factory. Filling the map calls
    // get() on none of them, so no subcomponent Builder is created until a lookup asks for one. A
    // new map is built on each call to this method.
    builder.b(LoadingActivity.class, loadingActivitySubcomponentBuilderProvider);
    builder.b(HomepageActivity.class, homepageActivitySubcomponentBuilderProvider);
    builder.b(HomeFamilyDeviceEditActivity.class, homeFamilyDeviceEditActivitySubcomponentBuilderProvider);
    builder.b(CommonQrCodeScanActivity.class, commonQrCodeScanActivitySubcomponentBuilderProvider);
    // The key is AppActivateScanQRCodeActivity, while the Builder comes from the
    // ScanAppActivateQRCodeActivity holder.
    builder.b(AppActivateScanQRCodeActivity.class, appActivateScanQRCodeActivitySubcomponentBuilderProvider);
    // The key is CommonQrInputActivity, while the Builder comes from the QrInputActivity holder.
    builder.b(CommonQrInputActivity.class, commonQrInputActivitySubcomponentBuilderProvider);
    builder.b(AppActivateQRCodeInputActivity.class, appActivateQRCodeInputActivitySubcomponentBuilderProvider);
    builder.b(GateWayListActivity.class, gateWayListActivitySubcomponentBuilderProvider);
    builder.b(NightModeActivity.class, nightModeActivitySubcomponentBuilderProvider);
    builder.b(DataDownloadActivity.class, dataDownloadActivitySubcomponentBuilderProvider);
    builder.b(AppResourceDownloadActivity.class, appResourceDownloadActivitySubcomponentBuilderProvider);
    builder.b(DeviceGroupSetActivity.class, deviceGroupSetActivitySubcomponentBuilderProvider);
    builder.b(DeviceAttrActivity.class, deviceAttrActivitySubcomponentBuilderProvider);
    builder.b(DeviceFirmwareActivity.class, deviceFirmwareActivitySubcomponentBuilderProvider);
    builder.b(DeviceGroupListSetActivity.class, deviceGroupListSetActivitySubcomponentBuilderProvider);
    builder.b(DeviceH5Activity.class, deviceH5ActivitySubcomponentBuilderProvider);
    builder.b(DeviceInfoActivity.class, deviceInfoActivitySubcomponentBuilderProvider);
    builder.b(SubDeviceListActivity.class, subDeviceListActivitySubcomponentBuilderProvider);
    builder.b(DeviceShareActivity.class, deviceShareActivitySubcomponentBuilderProvider);
    builder.b(DeviceQrCodeShareActivity.class, deviceQrCodeShareActivitySubcomponentBuilderProvider);
    builder.b(DeviceShareInfoActivity.class, deviceShareInfoActivitySubcomponentBuilderProvider);
    builder.b(ShareDeviceAttrActivity.class, shareDeviceAttrActivitySubcomponentBuilderProvider);
    builder.b(DeviceSoftwareUpgradeActivity.class, deviceSoftwareUpgradeActivitySubcomponentBuilderProvider);
    builder.b(DeviceAuthProtocolActivity.class, deviceAuthProtocolActivitySubcomponentBuilderProvider);
    builder.b(DeviceAuthCodeActivity.class, deviceAuthCodeActivitySubcomponentBuilderProvider);
    // This is the product-package AddCustomRoomActivity, the one the imports name. The
    // family-package class of the same simple name is a separate key further down.
    builder.b(AddCustomRoomActivity.class, addCustomRoomActivitySubcomponentBuilderProvider);
    builder.b(DeviceSmartConfigWifiInfoActivity.class, deviceSmartConfigWifiInfoActivitySubcomponentBuilderProvider);
    builder.b(FindDeviceAddActivity.class, findDeviceAddActivitySubcomponentBuilderProvider);
    builder.b(FindDeviceChooseHomeActivity.class, findDeviceChooseHomeActivitySubcomponentBuilderProvider);
    builder.b(FindDeviceChooseRoomActivity.class, findDeviceChooseRoomActivitySubcomponentBuilderProvider);
    builder.b(FindDeviceSetNameActivity.class, findDeviceSetNameActivitySubcomponentBuilderProvider);
    builder.b(ApConfigInputConnectSSIDActivity.class, apConfigInputConnectSSIDActivitySubcomponentBuilderProvider);
    builder.b(SmartConfigDeviceListActivity.class, smartConfigDeviceListActivitySubcomponentBuilderProvider);
    builder.b(SubDeviceHintActivity.class, subDeviceHintActivitySubcomponentBuilderProvider);
    builder.b(DeviceAddDataUsageDescriptionActivity.class,
        deviceAddDataUsageDescriptionActivitySubcomponentBuilderProvider);
    builder.b(SceneActionTimeActivity.class, sceneActionTimeActivitySubcomponentBuilderProvider);
    builder.b(SceneDaySelectActivity.class, sceneDaySelectActivitySubcomponentBuilderProvider);
    builder.b(SceneHeatDetailActivity.class, sceneHeatDetailActivitySubcomponentBuilderProvider);
    builder.b(SceneAirDetailActivity.class, sceneAirDetailActivitySubcomponentBuilderProvider);
    builder.b(SceneDeviceHeatSelectActivity.class, sceneDeviceHeatSelectActivitySubcomponentBuilderProvider);
    builder.b(SceneRepeatTypeActivity.class, sceneRepeatTypeActivitySubcomponentBuilderProvider);
    builder.b(SceneAirDeviceSelectActivity.class, sceneAirDeviceSelectActivitySubcomponentBuilderProvider);
    builder.b(AccountBoundEmailActivity.class, accountBoundEmailActivitySubcomponentBuilderProvider);
    builder.b(AccountBoundPhoneActivity.class, accountBoundPhoneActivitySubcomponentBuilderProvider);
    builder.b(AccountBoundVerifyCodeActivity.class, accountBoundVerifyCodeActivitySubcomponentBuilderProvider);
    builder.b(AccountInfoActivity.class, accountInfoActivitySubcomponentBuilderProvider);
    builder.b(AccountInputPwdVerifyActivity.class, accountInputPwdVerifyActivitySubcomponentBuilderProvider);
    builder.b(AccountLoginActivity.class, accountLoginActivitySubcomponentBuilderProvider);
    builder.b(AccountModifyPwdActivity.class, accountModifyPwdActivitySubcomponentBuilderProvider);
    builder.b(AccountNicknameEditActivity.class, accountNicknameEditActivitySubcomponentBuilderProvider);
    builder.b(AccountPasswordInputActivity.class, accountPasswordInputActivitySubcomponentBuilderProvider);
    builder.b(AccountResetPasswordActivity.class, accountResetPasswordActivitySubcomponentBuilderProvider);
    builder.b(AccountSignUpInputAccountActivity.class, accountSignUpInputAccountActivitySubcomponentBuilderProvider);
    builder.b(DestroyAccountTipActivity.class, destroyAccountTipActivitySubcomponentBuilderProvider);
    builder.b(DestroyAccountVerifyCodeActivity.class, destroyAccountVerifyCodeActivitySubcomponentBuilderProvider);
    builder.b(DestroyAccountActivity.class, destroyAccountActivitySubcomponentBuilderProvider);
    builder.b(PrivacyTermWithdrawActivity.class, privacyTermWithdrawActivitySubcomponentBuilderProvider);
    // Written fully qualified because the simple name AddCustomRoomActivity already refers to the
    // product-package class. Class objects from different packages are distinct keys, so both
    // screens get their own entry. This one must stay paired with the "2" provider.
    builder.b(cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity.class,
        addCustomRoomActivitySubcomponentBuilderProvider2);
    builder.b(FamilyAddressModifyActivity.class, familyAddressModifyActivitySubcomponentBuilderProvider);
    builder.b(FamilyCreateSelectAddressActivity.class, familyCreateSelectAddressActivitySubcomponentBuilderProvider);
    builder.b(FamilyJoinInfoActivity.class, familyJoinInfoActivitySubcomponentBuilderProvider);
    builder.b(FamilyListActivity.class, familyListActivitySubcomponentBuilderProvider);
    builder.b(FamilyMemberManagementActivity.class, familyMemberManagementActivitySubcomponentBuilderProvider);
    builder.b(FamilyMemberSetActivity.class, familyMemberSetActivitySubcomponentBuilderProvider);
    builder.b(FamilyNameModifyActivity.class, familyNameModifyActivitySubcomponentBuilderProvider);
    builder.b(FamilyQrCodeShareActivity.class, familyQrCodeShareActivitySubcomponentBuilderProvider);
    builder.b(FamilySetActivity.class, familySetActivitySubcomponentBuilderProvider);
    builder.b(RoomAddActivity.class, roomAddActivitySubcomponentBuilderProvider);
    builder.b(RoomInfoActivity.class, roomInfoActivitySubcomponentBuilderProvider);
    builder.b(RoomManagementActivity.class, roomManagementActivitySubcomponentBuilderProvider);
    builder.b(RoomOrderActivity.class, roomOrderActivitySubcomponentBuilderProvider);
    builder.b(RoomNameModifyActivity.class, roomNameModifyActivitySubcomponentBuilderProvider);
    builder.b(GroupDeviceListSelectActivity.class, groupDeviceListSelectActivitySubcomponentBuilderProvider);
    builder.b(GroupTypeActivity.class, groupTypeActivitySubcomponentBuilderProvider);
    builder.b(DeviceGroupAttrActivity.class, deviceGroupAttrActivitySubcomponentBuilderProvider);
    builder.b(NotificationCenterActivity.class, notificationCenterActivitySubcomponentBuilderProvider);
    builder.b(NotificationDeviceDetailActivity.class, notificationDeviceDetailActivitySubcomponentBuilderProvider);
    // From here to the last scene entry the keys are fragments rather than activities. They share
    // the same map and value type with the activities.
    builder.b(HomeGroupDevEditFragment.class, homeGroupDevEditFragmentSubcomponentBuilderProvider);
    builder.b(HomeGroupEditFragment.class, homeGroupEditFragmentSubcomponentBuilderProvider);
    builder.b(HomepageDevUpdateFragment.class, homepageDevUpdateFragmentSubcomponentBuilderProvider);
    builder.b(HomepageShareDevFragment.class, homepageShareDevFragmentSubcomponentBuilderProvider);
    builder.b(HomeShareDevEditFragment.class, homeShareDevEditFragmentSubcomponentBuilderProvider);
    builder.b(SceneMainFragment.class, sceneMainFragmentSubcomponentBuilderProvider);
    builder.b(SceneMeUpdateFragment.class, sceneMeUpdateFragmentSubcomponentBuilderProvider);
    builder.b(SceneRecommendUpdateFragment.class, sceneRecommendUpdateFragmentSubcomponentBuilderProvider);
    // PrivacySettingActivity comes after the fragments. The count of 86 covers it all the same.
    builder.b(PrivacySettingActivity.class, privacySettingActivitySubcomponentBuilderProvider);
    // The result holds exactly the pairs added above. A class with no b call has no entry, so a
    // screen whose subcomponent should be reachable through this map needs both a provider field
    // and a b call here.
    return builder.a();
  }

}
