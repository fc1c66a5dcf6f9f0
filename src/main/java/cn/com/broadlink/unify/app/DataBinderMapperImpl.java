/*
 * Turns Android layout resource ids and root-view tags into data binding objects for this module's
 * layouts, and keeps a table of binding-variable names. A layout resource id is first turned into
 * a small internal id through INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder switches on that id.
 * The root view's tag must then equal the layout's "layout/<name>_0" string before a binding is
 * built. getLayoutId goes the other way, from tag string to layout resource id, through
 * InnerLayoutIdLookup, so both static tables and the switch must list the same 47 layouts. A
 * lookup that misses returns null or 0 without throwing, which leaves the layout to the mappers
 * from collectDependencies; a known layout with a missing or mismatched tag throws instead.
 */
package cn.com.broadlink.unify.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.databinding.ActivityAccountBoundAccountVerifyBindingImpl;
import cn.com.broadlink.unify.app.databinding.ActivityAccountBoundPhoneBindingImpl;
import cn.com.broadlink.unify.app.databinding.ActivityAccountResetPwdBindingImpl;
import cn.com.broadlink.unify.app.databinding.ActivityAccountSignUpBindingImpl;
import cn.com.broadlink.unify.app.databinding.ActivityAccountVerifyCodeBindingImpl;
import cn.com.broadlink.unify.app.databinding.ActivityAccountVerifyPwdBindingImpl;
import cn.com.broadlink.unify.app.databinding.ActivityAddDeviceGuideUpdateBindingImpl;
import cn.com.broadlink.unify.app.databinding.ActivityAirSceneDetailBinding;
import cn.com.broadlink.unify.app.databinding.ActivityApConnectWifiBindingImpl;
import cn.com.broadlink.unify.app.databinding.ActivityBluescandeviceBindingImpl;
import cn.com.broadlink.unify.app.databinding.ActivityCommonPrivacySettingBindingImpl;
import cn.com.broadlink.unify.app.databinding.ActivityCommonSearchBindingImpl;
import cn.com.broadlink.unify.app.databinding.ActivityDestoryAccountVerifyCodeBindingImpl;
import cn.com.broadlink.unify.app.databinding.ActivityDestroyAccountTipBindingImpl;
import cn.com.broadlink.unify.app.databinding.ActivityFirmwareUpdateBindingImpl;
import cn.com.broadlink.unify.app.databinding.ActivityFirmwarelatestBindingImpl;
import cn.com.broadlink.unify.app.databinding.ActivityHomepageBinding;
import cn.com.broadlink.unify.app.databinding.ActivitySelectCountryBindingImpl;
import cn.com.broadlink.unify.app.databinding.ActivitySimpleUserListBindingImpl;
import cn.com.broadlink.unify.app.databinding.ActivitySmartConfigWifiInfoBinding;
import cn.com.broadlink.unify.app.databinding.ActivitySubSceneSelectDeviceBindingImpl;
import cn.com.broadlink.unify.app.databinding.ActivityTestServerBindingImpl;
import cn.com.broadlink.unify.app.databinding.ActivityUploadConfigLogBindingImpl;
import cn.com.broadlink.unify.app.databinding.CountryListPageBindingImpl;
import cn.com.broadlink.unify.app.databinding.DialogDeviceAuthTimeBindingImpl;
import cn.com.broadlink.unify.app.databinding.DialogDeviceAuthTimeUpdateBindingImpl;
import cn.com.broadlink.unify.app.databinding.FragmentAccountEmailSignUpBindingImpl;
import cn.com.broadlink.unify.app.databinding.FragmentAccountPhoneSignUpBindingImpl;
import cn.com.broadlink.unify.app.databinding.FragmentAirconditionerBindingImpl;
import cn.com.broadlink.unify.app.databinding.FragmentBlueScanBindingImpl;
import cn.com.broadlink.unify.app.databinding.FragmentHeatpumpBindingImpl;
import cn.com.broadlink.unify.app.databinding.FragmentHomeLoadingViewBindingImpl;
import cn.com.broadlink.unify.app.databinding.FragmentHomeMainLayoutBindingImpl;
import cn.com.broadlink.unify.app.databinding.FragmentHomeNoContentHintBindingImpl;
import cn.com.broadlink.unify.app.databinding.FragmentHomeViewTopBarBindingImpl;
import cn.com.broadlink.unify.app.databinding.FragmentHomepageupdateBindingImpl;
import cn.com.broadlink.unify.app.databinding.FragmentNearbyDeviceBindingImpl;
import cn.com.broadlink.unify.app.databinding.FragmentNearbyDeviceListBindingImpl;
import cn.com.broadlink.unify.app.databinding.FragmentNearbyDeviceTipBindingImpl;
import cn.com.broadlink.unify.app.databinding.FragmentSelectcategoryBindingImpl;
import cn.com.broadlink.unify.app.databinding.ItemDeviceAddCategoryBindingImpl;
import cn.com.broadlink.unify.app.databinding.ItemHomepageDeviceListGroupUpdateBindingImpl;
import cn.com.broadlink.unify.app.databinding.ItemHomepageDeviceListUpdateBindingImpl;
import cn.com.broadlink.unify.app.databinding.LayoutFirmwareDefaultBindingImpl;
import cn.com.broadlink.unify.app.databinding.LayoutFirmwareLoadingBindingImpl;
import cn.com.broadlink.unify.app.databinding.LayoutFirmwareSuccessBindingImpl;
import cn.com.broadlink.unify.app.databinding.TitleBarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once in a static initializer, so every
 * instance reads the same data. Adding a layout takes four edits made together: a new LAYOUT_
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder switch,
 * and an entry in InnerLayoutIdLookup.sKeys. If any one is missing, that layout either returns
 * null or fails its tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run 1 to 47 and must stay positive and unique. getDataBinder treats 0 as "layout
   * not in this module", because that is what SparseIntArray.get returns for an absent key.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTBOUNDACCOUNTVERIFY = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTBOUNDPHONE = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTRESETPWD = 3;

  private static final int LAYOUT_ACTIVITYACCOUNTSIGNUP = 4;

  private static final int LAYOUT_ACTIVITYACCOUNTVERIFYCODE = 5;

  private static final int LAYOUT_ACTIVITYACCOUNTVERIFYPWD = 6;

  private static final int LAYOUT_ACTIVITYAPCONNECTWIFI = 7;

  private static final int LAYOUT_ACTIVITYBLUESCANDEVICE = 8;

  private static final int LAYOUT_ACTIVITYCOMMONPRIVACYSETTING = 9;

  private static final int LAYOUT_ACTIVITYCOMMONSEARCH = 10;

  private static final int LAYOUT_ACTIVITYDESTORYACCOUNTVERIFYCODE = 11;

  private static final int LAYOUT_ACTIVITYDESTROYACCOUNTTIP = 12;

  private static final int LAYOUT_ACTIVITYSELECTCOUNTRY = 13;

  private static final int LAYOUT_COUNTRYLISTPAGE = 14;

  private static final int LAYOUT_DIALOGDEVICEAUTHTIME = 15;

  private static final int LAYOUT_FRAGMENTACCOUNTEMAILSIGNUP = 16;

  private static final int LAYOUT_FRAGMENTACCOUNTPHONESIGNUP = 17;

  private static final int LAYOUT_FRAGMENTAIRCONDITIONER = 18;

  private static final int LAYOUT_FRAGMENTBLUESCAN = 19;

  private static final int LAYOUT_FRAGMENTHEATPUMP = 20;

  private static final int LAYOUT_FRAGMENTHOMELOADINGVIEW = 21;

  private static final int LAYOUT_FRAGMENTHOMEMAINLAYOUT = 22;

  private static final int LAYOUT_FRAGMENTHOMENOCONTENTHINT = 23;

  private static final int LAYOUT_FRAGMENTHOMEVIEWTOPBAR = 24;

  private static final int LAYOUT_FRAGMENTHOMEPAGEUPDATE = 25;

  private static final int LAYOUT_FRAGMENTNEARBYDEVICE = 26;

  private static final int LAYOUT_FRAGMENTNEARBYDEVICELIST = 27;

  private static final int LAYOUT_FRAGMENTNEARBYDEVICETIP = 28;

  private static final int LAYOUT_FRAGMENTSELECTCATEGORY = 29;

  private static final int LAYOUT_ITEMDEVICEADDCATEGORY = 30;

  private static final int LAYOUT_ITEMHOMEPAGEDEVICELISTGROUPUPDATE = 31;

  private static final int LAYOUT_ITEMHOMEPAGEDEVICELISTUPDATE = 32;

  private static final int LAYOUT_TITLEBARLAYOUT = 33;

  /**
   * The values continue at 34 with a separate run of names. Only distinctness and positivity
   * matter, so their order and grouping have no effect on any lookup.
   */
  private static final int LAYOUT_ACTIVITYADDDEVICEGUIDEUPDATE = 34;

  private static final int LAYOUT_ACTIVITYAIRSCENEDETAIL = 35;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPDATE = 36;

  private static final int LAYOUT_ACTIVITYFIRMWARELATEST = 37;

  private static final int LAYOUT_ACTIVITYHOMEPAGE = 38;

  private static final int LAYOUT_ACTIVITYSIMPLEUSERLIST = 39;

  private static final int LAYOUT_ACTIVITYSMARTCONFIGWIFIINFO = 40;

  private static final int LAYOUT_ACTIVITYSUBSCENESELECTDEVICE = 41;

  private static final int LAYOUT_ACTIVITYTESTSERVER = 42;

  private static final int LAYOUT_ACTIVITYUPLOADCONFIGLOG = 43;

  private static final int LAYOUT_DIALOGDEVICEAUTHTIMEUPDATE = 44;

  private static final int LAYOUT_LAYOUTFIRMWAREDEFAULT = 45;

  private static final int LAYOUT_LAYOUTFIRMWARELOADING = 46;

  /**
   * This is the highest internal id. A new layout should take 48 or above so that no existing case
   * label has to change.
   */
  private static final int LAYOUT_LAYOUTFIRMWARESUCCESS = 47;

  /**
   * The capacity of 47 matches the number of LAYOUT_ constants. It is only an initial size, so a
   * mismatch costs a resize, not a lookup failure.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Keys are the R.layout resource ids that callers pass to getDataBinder, and values are the
    // internal ids above. SparseIntArray.put replaces the value on a duplicate key, so listing one
    // resource twice would keep only the last internal id. A layout missing from this block never
    // reaches the switch: getDataBinder reads 0 for it and returns null even if a matching case
    // exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_bound_account_verify, LAYOUT_ACTIVITYACCOUNTBOUNDACCOUNTVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_bound_phone, LAYOUT_ACTIVITYACCOUNTBOUNDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_reset_pwd, LAYOUT_ACTIVITYACCOUNTRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_sign_up, LAYOUT_ACTIVITYACCOUNTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_verify_code, LAYOUT_ACTIVITYACCOUNTVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_verify_pwd, LAYOUT_ACTIVITYACCOUNTVERIFYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ap_connect_wifi, LAYOUT_ACTIVITYAPCONNECTWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bluescandevice, LAYOUT_ACTIVITYBLUESCANDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_privacy_setting, LAYOUT_ACTIVITYCOMMONPRIVACYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_search, LAYOUT_ACTIVITYCOMMONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_destory_account_verify_code, LAYOUT_ACTIVITYDESTORYACCOUNTVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_destroy_account_tip, LAYOUT_ACTIVITYDESTROYACCOUNTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_country, LAYOUT_ACTIVITYSELECTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_list_page, LAYOUT_COUNTRYLISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_auth_time, LAYOUT_DIALOGDEVICEAUTHTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_email_sign_up, LAYOUT_FRAGMENTACCOUNTEMAILSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_phone_sign_up, LAYOUT_FRAGMENTACCOUNTPHONESIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_airconditioner, LAYOUT_FRAGMENTAIRCONDITIONER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blue_scan, LAYOUT_FRAGMENTBLUESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heatpump, LAYOUT_FRAGMENTHEATPUMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_loading_view, LAYOUT_FRAGMENTHOMELOADINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_main_layout, LAYOUT_FRAGMENTHOMEMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_no_content_hint, LAYOUT_FRAGMENTHOMENOCONTENTHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_view_top_bar, LAYOUT_FRAGMENTHOMEVIEWTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepageupdate, LAYOUT_FRAGMENTHOMEPAGEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nearby_device, LAYOUT_FRAGMENTNEARBYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nearby_device_list, LAYOUT_FRAGMENTNEARBYDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nearby_device_tip, LAYOUT_FRAGMENTNEARBYDEVICETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selectcategory, LAYOUT_FRAGMENTSELECTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_add_category, LAYOUT_ITEMDEVICEADDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homepage_device_list_group_update, LAYOUT_ITEMHOMEPAGEDEVICELISTGROUPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homepage_device_list_update, LAYOUT_ITEMHOMEPAGEDEVICELISTUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar_layout, LAYOUT_TITLEBARLAYOUT);
    // The order of puts does not matter, because SparseIntArray keeps its keys sorted internally.
    // Appending a new layout at the end gives the same table as inserting it in name order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_guide_update, LAYOUT_ACTIVITYADDDEVICEGUIDEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_air_scene_detail, LAYOUT_ACTIVITYAIRSCENEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firmware_update, LAYOUT_ACTIVITYFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firmwarelatest, LAYOUT_ACTIVITYFIRMWARELATEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homepage, LAYOUT_ACTIVITYHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_user_list, LAYOUT_ACTIVITYSIMPLEUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_config_wifi_info, LAYOUT_ACTIVITYSMARTCONFIGWIFIINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_scene_select_device, LAYOUT_ACTIVITYSUBSCENESELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_server, LAYOUT_ACTIVITYTESTSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_config_log, LAYOUT_ACTIVITYUPLOADCONFIGLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_auth_time_update, LAYOUT_DIALOGDEVICEAUTHTIMEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_firmware_default, LAYOUT_LAYOUTFIRMWAREDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_firmware_loading, LAYOUT_LAYOUTFIRMWARELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_firmware_success, LAYOUT_LAYOUTFIRMWARESUCCESS);
  }

  /**
   * Lists the mappers of the modules whose layouts this module depends on, so a layout this class
   * answers with null can be tried against them. Each call builds a new list and new mapper
   * instances; nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three add calls below; a fourth dependency would only make the
    // list grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The first entry comes from the androidx data binding library itself; the next two are
    // mappers from other packages of the app. Callers receive them in this insertion order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.broadlink.uiwidget.DataBinderMapperImpl());
    result.add(new cn.com.broadlink.unify.libs.multi_language.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view by passing three checks in turn. The resource id
   * must be one of the 47 known layouts, the view must carry a tag, and the tag must be the exact
   * "_0" string for that layout. Only the first check fails quietly with null; the other two
   * throw, because by then the layout is known to belong to this module.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id owned by another module, or any unrelated or negative int, is not a key here and
    // yields 0. In that case execution skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // All stored internal ids are positive, so "> 0" means "found". Any stored value of 0 or below
    // would be treated the same as a missing key.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be this module's, so views of other
      // modules' layouts are never required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // Throws instead of returning null because the layout id has already matched this module.
        // Returning null here would report an owned layout as if it belonged elsewhere.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, and no case breaks out. The return null
      // after the switch is therefore reached only for ids rejected above, or for an internal id
      // that has a table entry but no case label.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTBOUNDACCOUNTVERIFY: {
          // equals is called on the string literal with the tag as its argument. A tag that is not
          // a String therefore just fails the comparison and leads to the IllegalArgumentException
          // below, not to a ClassCastException.
          if("layout/activity_account_bound_account_verify_0".equals(tag)) {
            return new ActivityAccountBoundAccountVerifyBindingImpl(component, view);
          }
          // The message echoes the received tag. For example, a view tagged
          // "layout/activity_account_bound_phone_0" passed with this layout's id gives
          // "...Received: layout/activity_account_bound_phone_0", which shows that the id and the
          // view's layout disagree.
          throw new IllegalArgumentException("The tag for activity_account_bound_account_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTBOUNDPHONE: {
          if("layout/activity_account_bound_phone_0".equals(tag)) {
            return new ActivityAccountBoundPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_bound_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTRESETPWD: {
          if("layout/activity_account_reset_pwd_0".equals(tag)) {
            return new ActivityAccountResetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_reset_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSIGNUP: {
          if("layout/activity_account_sign_up_0".equals(tag)) {
            return new ActivityAccountSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTVERIFYCODE: {
          if("layout/activity_account_verify_code_0".equals(tag)) {
            return new ActivityAccountVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_verify_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTVERIFYPWD: {
          if("layout/activity_account_verify_pwd_0".equals(tag)) {
            return new ActivityAccountVerifyPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_verify_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPCONNECTWIFI: {
          if("layout/activity_ap_connect_wifi_0".equals(tag)) {
            return new ActivityApConnectWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ap_connect_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLUESCANDEVICE: {
          if("layout/activity_bluescandevice_0".equals(tag)) {
            return new ActivityBluescandeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bluescandevice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONPRIVACYSETTING: {
          if("layout/activity_common_privacy_setting_0".equals(tag)) {
            return new ActivityCommonPrivacySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_privacy_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONSEARCH: {
          if("layout/activity_common_search_0".equals(tag)) {
            return new ActivityCommonSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDESTORYACCOUNTVERIFYCODE: {
          if("layout/activity_destory_account_verify_code_0".equals(tag)) {
            return new ActivityDestoryAccountVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_destory_account_verify_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDESTROYACCOUNTTIP: {
          if("layout/activity_destroy_account_tip_0".equals(tag)) {
            return new ActivityDestroyAccountTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_destroy_account_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCOUNTRY: {
          if("layout/activity_select_country_0".equals(tag)) {
            return new ActivitySelectCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_country is invalid. Received: " + tag);
        }
        // The tag prefix is always "layout/", including for names such as country_list_page that
        // begin with neither activity nor fragment.
        case  LAYOUT_COUNTRYLISTPAGE: {
          if("layout/country_list_page_0".equals(tag)) {
            return new CountryListPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for country_list_page is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICEAUTHTIME: {
          if("layout/dialog_device_auth_time_0".equals(tag)) {
            return new DialogDeviceAuthTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_auth_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTEMAILSIGNUP: {
          if("layout/fragment_account_email_sign_up_0".equals(tag)) {
            return new FragmentAccountEmailSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_email_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTPHONESIGNUP: {
          if("layout/fragment_account_phone_sign_up_0".equals(tag)) {
            return new FragmentAccountPhoneSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_phone_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIRCONDITIONER: {
          if("layout/fragment_airconditioner_0".equals(tag)) {
            return new FragmentAirconditionerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_airconditioner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUESCAN: {
          if("layout/fragment_blue_scan_0".equals(tag)) {
            return new FragmentBlueScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blue_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEATPUMP: {
          if("layout/fragment_heatpump_0".equals(tag)) {
            return new FragmentHeatpumpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_heatpump is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMELOADINGVIEW: {
          if("layout/fragment_home_loading_view_0".equals(tag)) {
            return new FragmentHomeLoadingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_loading_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMAINLAYOUT: {
          if("layout/fragment_home_main_layout_0".equals(tag)) {
            return new FragmentHomeMainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_main_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMENOCONTENTHINT: {
          if("layout/fragment_home_no_content_hint_0".equals(tag)) {
            return new FragmentHomeNoContentHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_no_content_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEVIEWTOPBAR: {
          if("layout/fragment_home_view_top_bar_0".equals(tag)) {
            return new FragmentHomeViewTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_view_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGEUPDATE: {
          if("layout/fragment_homepageupdate_0".equals(tag)) {
            return new FragmentHomepageupdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homepageupdate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEARBYDEVICE: {
          if("layout/fragment_nearby_device_0".equals(tag)) {
            return new FragmentNearbyDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nearby_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEARBYDEVICELIST: {
          if("layout/fragment_nearby_device_list_0".equals(tag)) {
            return new FragmentNearbyDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nearby_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEARBYDEVICETIP: {
          if("layout/fragment_nearby_device_tip_0".equals(tag)) {
            return new FragmentNearbyDeviceTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nearby_device_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCATEGORY: {
          if("layout/fragment_selectcategory_0".equals(tag)) {
            return new FragmentSelectcategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selectcategory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEADDCATEGORY: {
          if("layout/item_device_add_category_0".equals(tag)) {
            return new ItemDeviceAddCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_add_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAGEDEVICELISTGROUPUPDATE: {
          if("layout/item_homepage_device_list_group_update_0".equals(tag)) {
            return new ItemHomepageDeviceListGroupUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_homepage_device_list_group_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAGEDEVICELISTUPDATE: {
          if("layout/item_homepage_device_list_update_0".equals(tag)) {
            return new ItemHomepageDeviceListUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_homepage_device_list_update is invalid. Received: " + tag);
        }
        // Worked trace: getDataBinder(c, v, R.layout.title_bar_layout) reads 33 from the lookup
        // and lands here. With v tagged "layout/title_bar_layout_0", it returns a new
        // TitleBarLayoutBindingImpl built from c and v. A tag of "layout/title_bar_layout_1"
        // throws instead, because only the _0 form is accepted.
        case  LAYOUT_TITLEBARLAYOUT: {
          if("layout/title_bar_layout_0".equals(tag)) {
            return new TitleBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICEGUIDEUPDATE: {
          if("layout/activity_add_device_guide_update_0".equals(tag)) {
            return new ActivityAddDeviceGuideUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_guide_update is invalid. Received: " + tag);
        }
        // Unlike most cases, this one does not construct an Impl class with the supplied
        // component. It calls the static bind on the binding type with the view alone, so the
        // component argument plays no part in the result for this layout.
        case  LAYOUT_ACTIVITYAIRSCENEDETAIL: {
          if("layout/activity_air_scene_detail_0".equals(tag)) {
            return ActivityAirSceneDetailBinding.bind(view);
          }
          throw new IllegalArgumentException("The tag for activity_air_scene_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRMWAREUPDATE: {
          if("layout/activity_firmware_update_0".equals(tag)) {
            return new ActivityFirmwareUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_firmware_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRMWARELATEST: {
          if("layout/activity_firmwarelatest_0".equals(tag)) {
            return new ActivityFirmwarelatestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_firmwarelatest is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEPAGE: {
          if("layout/activity_homepage_0".equals(tag)) {
            // Same pattern as the air scene detail case: the binding comes from the static
            // bind(view), and component is not passed on.
            return ActivityHomepageBinding.bind(view);
          }
          throw new IllegalArgumentException("The tag for activity_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMPLEUSERLIST: {
          if("layout/activity_simple_user_list_0".equals(tag)) {
            return new ActivitySimpleUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTCONFIGWIFIINFO: {
          if("layout/activity_smart_config_wifi_info_0".equals(tag)) {
            // This is the third and last case that uses bind(view). The other 44 layouts all pass
            // both component and view to an Impl constructor.
            return ActivitySmartConfigWifiInfoBinding.bind(view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_config_wifi_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCENESELECTDEVICE: {
          if("layout/activity_sub_scene_select_device_0".equals(tag)) {
            return new ActivitySubSceneSelectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_scene_select_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTSERVER: {
          if("layout/activity_test_server_0".equals(tag)) {
            return new ActivityTestServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_server is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADCONFIGLOG: {
          if("layout/activity_upload_config_log_0".equals(tag)) {
            return new ActivityUploadConfigLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_config_log is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICEAUTHTIMEUPDATE: {
          if("layout/dialog_device_auth_time_update_0".equals(tag)) {
            return new DialogDeviceAuthTimeUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_auth_time_update is invalid. Received: " + tag);
        }
        // The three firmware layouts, ids 45 to 47, are separate resources with separate tags, so
        // each needs its own case even though their names share a prefix.
        case  LAYOUT_LAYOUTFIRMWAREDEFAULT: {
          if("layout/layout_firmware_default_0".equals(tag)) {
            return new LayoutFirmwareDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_firmware_default is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFIRMWARELOADING: {
          if("layout/layout_firmware_loading_0".equals(tag)) {
            return new LayoutFirmwareLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_firmware_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFIRMWARESUCCESS: {
          if("layout/layout_firmware_success_0".equals(tag)) {
            return new LayoutFirmwareSuccessBindingImpl(component, view);
          }
          // This is the last case; a new layout's case goes after it with its new internal id.
          throw new IllegalArgumentException("The tag for layout_firmware_success is invalid. Received: " + tag);
        }
      }
    }
    // Null, not an exception, is the "not handled here" answer. It lets the caller try other
    // mappers, such as those returned by collectDependencies.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its layout resource id. It returns the R.layout
   * value, not the internal 1 to 47 id, so its result can be passed back to getDataBinder as
   * layoutId. For example, "layout/activity_homepage_0" yields R.layout.activity_homepage.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0 before the map is consulted. The result would be the same without this
    // check, since no entry uses a null key; the check only skips the hash lookup.
    if (tag == null) {
      return 0;
    }
    // Only exact strings match. A tag that differs by suffix, such as "_1" instead of "_0", or by
    // letter case, misses and becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is unboxed only after the null check, so a miss cannot raise NullPointerException. 0
    // is the "unknown" value, the same meaning getDataBinder gives to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a binding whose layout has several root views. After the empty check and the
   * layout lookup it reads only the tag of views[0]. Whatever that check finds, the method ends
   * with null; its only other effect is a RuntimeException when the first view of a known layout
   * has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Both null and an empty array return null before views[0] is read. Reading it would otherwise
    // throw NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same "0 means unknown" lookup as the single-view method, so views of other modules' layouts
    // need no tag here either.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is examined; tags on views[1] onward are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw, so callers of this overload never receive a
    // binding from this mapper.
    return null;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Only ids 0 and 1 are present;
   * any other id returns null, because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: localId 1 returns "m", localId 0 returns "_all", and localId 2 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Static holder for the id-to-name table used by convertBrIdToString. The JVM finishes its
   * static initializer before any thread can read sKeys, so readers never see a half-filled table.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 2 matches the two puts below; more entries would only make the array grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Ids must stay distinct: a second put with the same id would replace the earlier name, and
      // convertBrIdToString would return only the later one.
      sKeys.put(0, "_all");
      sKeys.put(1, "m");
    }

    /**
     * The private constructor reflects that the class only carries a static table; nothing here
     * creates an instance.
     */
    private InnerBrLookup() {}
  }

  /**
   * Static holder for the tag-to-layout table behind getLayoutId. Because it is a separate nested
   * class, the HashMap is filled the first time sKeys is read, not when DataBinderMapperImpl
   * itself is initialized.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 47 mirrors INTERNAL_LAYOUT_ID_LOOKUP. Each layout appears once, keyed by its
     * "_0" tag only.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Values are the same R.layout resources that key INTERNAL_LAYOUT_ID_LOOKUP. Each string
      // here must equal the literal compared in the matching switch case; otherwise getLayoutId
      // and getDataBinder would disagree about which tag a layout carries.
      sKeys.put("layout/activity_account_bound_account_verify_0", cn.com.broadlink.unify.app.R.layout.activity_account_bound_account_verify);
      sKeys.put("layout/activity_account_bound_phone_0", cn.com.broadlink.unify.app.R.layout.activity_account_bound_phone);
      sKeys.put("layout/activity_account_reset_pwd_0", cn.com.broadlink.unify.app.R.layout.activity_account_reset_pwd);
      sKeys.put("layout/activity_account_sign_up_0", cn.com.broadlink.unify.app.R.layout.activity_account_sign_up);
      sKeys.put("layout/activity_account_verify_code_0", cn.com.broadlink.unify.app.R.layout.activity_account_verify_code);
      sKeys.put("layout/activity_account_verify_pwd_0", cn.com.broadlink.unify.app.R.layout.activity_account_verify_pwd);
      sKeys.put("layout/activity_ap_connect_wifi_0", cn.com.broadlink.unify.app.R.layout.activity_ap_connect_wifi);
      sKeys.put("layout/activity_bluescandevice_0", cn.com.broadlink.unify.app.R.layout.activity_bluescandevice);
      sKeys.put("layout/activity_common_privacy_setting_0", cn.com.broadlink.unify.app.R.layout.activity_common_privacy_setting);
      sKeys.put("layout/activity_common_search_0", cn.com.broadlink.unify.app.R.layout.activity_common_search);
      sKeys.put("layout/activity_destory_account_verify_code_0", cn.com.broadlink.unify.app.R.layout.activity_destory_account_verify_code);
      sKeys.put("layout/activity_destroy_account_tip_0", cn.com.broadlink.unify.app.R.layout.activity_destroy_account_tip);
      sKeys.put("layout/activity_select_country_0", cn.com.broadlink.unify.app.R.layout.activity_select_country);
      sKeys.put("layout/country_list_page_0", cn.com.broadlink.unify.app.R.layout.country_list_page);
      sKeys.put("layout/dialog_device_auth_time_0", cn.com.broadlink.unify.app.R.layout.dialog_device_auth_time);
      sKeys.put("layout/fragment_account_email_sign_up_0", cn.com.broadlink.unify.app.R.layout.fragment_account_email_sign_up);
      sKeys.put("layout/fragment_account_phone_sign_up_0", cn.com.broadlink.unify.app.R.layout.fragment_account_phone_sign_up);
      sKeys.put("layout/fragment_airconditioner_0", cn.com.broadlink.unify.app.R.layout.fragment_airconditioner);
      sKeys.put("layout/fragment_blue_scan_0", cn.com.broadlink.unify.app.R.layout.fragment_blue_scan);
      sKeys.put("layout/fragment_heatpump_0", cn.com.broadlink.unify.app.R.layout.fragment_heatpump);
      sKeys.put("layout/fragment_home_loading_view_0", cn.com.broadlink.unify.app.R.layout.fragment_home_loading_view);
      sKeys.put("layout/fragment_home_main_layout_0", cn.com.broadlink.unify.app.R.layout.fragment_home_main_layout);
      sKeys.put("layout/fragment_home_no_content_hint_0", cn.com.broadlink.unify.app.R.layout.fragment_home_no_content_hint);
      sKeys.put("layout/fragment_home_view_top_bar_0", cn.com.broadlink.unify.app.R.layout.fragment_home_view_top_bar);
      sKeys.put("layout/fragment_homepageupdate_0", cn.com.broadlink.unify.app.R.layout.fragment_homepageupdate);
      sKeys.put("layout/fragment_nearby_device_0", cn.com.broadlink.unify.app.R.layout.fragment_nearby_device);
      sKeys.put("layout/fragment_nearby_device_list_0", cn.com.broadlink.unify.app.R.layout.fragment_nearby_device_list);
      sKeys.put("layout/fragment_nearby_device_tip_0", cn.com.broadlink.unify.app.R.layout.fragment_nearby_device_tip);
      sKeys.put("layout/fragment_selectcategory_0", cn.com.broadlink.unify.app.R.layout.fragment_selectcategory);
      sKeys.put("layout/item_device_add_category_0", cn.com.broadlink.unify.app.R.layout.item_device_add_category);
      sKeys.put("layout/item_homepage_device_list_group_update_0", cn.com.broadlink.unify.app.R.layout.item_homepage_device_list_group_update);
      sKeys.put("layout/item_homepage_device_list_update_0", cn.com.broadlink.unify.app.R.layout.item_homepage_device_list_update);
      sKeys.put("layout/title_bar_layout_0", cn.com.broadlink.unify.app.R.layout.title_bar_layout);
      sKeys.put("layout/activity_add_device_guide_update_0", cn.com.broadlink.unify.app.R.layout.activity_add_device_guide_update);
      sKeys.put("layout/activity_air_scene_detail_0", cn.com.broadlink.unify.app.R.layout.activity_air_scene_detail);
      sKeys.put("layout/activity_firmware_update_0", cn.com.broadlink.unify.app.R.layout.activity_firmware_update);
      sKeys.put("layout/activity_firmwarelatest_0", cn.com.broadlink.unify.app.R.layout.activity_firmwarelatest);
      sKeys.put("layout/activity_homepage_0", cn.com.broadlink.unify.app.R.layout.activity_homepage);
      sKeys.put("layout/activity_simple_user_list_0", cn.com.broadlink.unify.app.R.layout.activity_simple_user_list);
      sKeys.put("layout/activity_smart_config_wifi_info_0", cn.com.broadlink.unify.app.R.layout.activity_smart_config_wifi_info);
      sKeys.put("layout/activity_sub_scene_select_device_0", cn.com.broadlink.unify.app.R.layout.activity_sub_scene_select_device);
      sKeys.put("layout/activity_test_server_0", cn.com.broadlink.unify.app.R.layout.activity_test_server);
      sKeys.put("layout/activity_upload_config_log_0", cn.com.broadlink.unify.app.R.layout.activity_upload_config_log);
      sKeys.put("layout/dialog_device_auth_time_update_0", cn.com.broadlink.unify.app.R.layout.dialog_device_auth_time_update);
      sKeys.put("layout/layout_firmware_default_0", cn.com.broadlink.unify.app.R.layout.layout_firmware_default);
      sKeys.put("layout/layout_firmware_loading_0", cn.com.broadlink.unify.app.R.layout.layout_firmware_loading);
      // This is the last of the 47 entries; a new layout's "_0" tag and its R.layout value go
      // after it.
      sKeys.put("layout/layout_firmware_success_0", cn.com.broadlink.unify.app.R.layout.layout_firmware_success);
    }

    /**
     * Private constructor; the class only holds a static table and is never instantiated here.
     */
    private InnerLayoutIdLookup() {}
  }
}
