/*
 * Runs the app's main screen: a bottom menu bar of tabs and a content frame that shows one of
 * three fragments at a time, for the home, scene and me tabs. The home presenter builds the menu,
 * and initMenu wires each item's click to switchFragment and then opens the saved or requested
 * tab. switchFragment reuses fragments found by tag, hides the previous one, caps its lifecycle at
 * STARTED, and updates mCurrentTag and the menu selection. Presenters call back into this class as
 * their view to report family loading, family switches, network state and stored privacy and
 * temperature-unit data, which it mostly forwards to the home fragment. The EventBus registration,
 * snapshot server and probe service set up in onCreate are released in onDestroy, and the network
 * receiver and probe listener registered in onResume are removed in onPause.
 */
package cn.com.broadlink.unify.app.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import cn.com.broadlink.tool.libs.common.constants.BLSettings;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNavStatusBarUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.common.AppUserTempUnit;
import cn.com.broadlink.unify.app.account.presenter.PrivateSpacePresenter;
import cn.com.broadlink.unify.app.account.view.IPrivateSpaceView;
import cn.com.broadlink.unify.app.family.activity.FamilyEmptyHintActivity;
import cn.com.broadlink.unify.app.main.common.data.MenuInfo;
import cn.com.broadlink.unify.app.main.fragment.HomePageUpdateFragment;
import cn.com.broadlink.unify.app.main.fragment.MeFragment;
import cn.com.broadlink.unify.app.main.presenter.DeviceProbeTipWindowPresenter;
import cn.com.broadlink.unify.app.main.presenter.HomePagePresenter;
import cn.com.broadlink.unify.app.main.presenter.PrivacySettingPresenter;
import cn.com.broadlink.unify.app.main.view.IDeviceProbeView;
import cn.com.broadlink.unify.app.main.view.IHomePageMvpView;
import cn.com.broadlink.unify.app.main.view.IPrivacySettingView;
import cn.com.broadlink.unify.app.scene2.fragment.SceneMainFragment;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.data.BlPrivateSpace;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper;
import cn.com.broadlink.unify.libs.data_logic.family.data.MessageFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.data.RefreshAllFamily;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.AppSnapshotServer;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseActivity;
import cn.com.broadlink.unify.util.CommonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import cn.com.broadlink.unify.app.main.service.DeviceProbeService;
import dagger.android.AndroidInjection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * ARouter maps this path to the activity, so navigating to the path opens it.
 */
@Route(path = "/common/home")
public class HomepageActivity extends BaseActivity implements IHomePageMvpView, IPrivateSpaceView, IPrivacySettingView, IDeviceProbeView {

    /**
     * These tags play three roles: FragmentManager tags for the fragments, the menu item view tags
     * compared in switchMenu, and the INTENT_TAG extra and saved-state value. A menu tag that
     * matches none of them selects no fragment.
     */
    public static final  String TAB_HOMEPAGE = "TAB_HOMEPAGE";
    private static final String TAB_SCENE    = "TAB_SCENE";
    private static final String TAB_ACCOUNT  = "TAB_ME";
    public static        String TAG          = "HomepageActivity";
    protected HomePagePresenter      mHomePagePresenter;
    protected BLEndpointDataManager  mEndpointDataManager;
    protected PrivateSpacePresenter  mPrivateSpacePresenter;
    protected PrivacySettingPresenter mPrivateSettingPresenter;
    protected DeviceProbeTipWindowPresenter mDeviceProbeTipWindowPresenter;
    @BLViewInject(id = R.id.fl_content)
    private   FrameLayout            mFLConent;
    @BLViewInject(id = R.id.ll_menu)
    private   LinearLayout           mLLMenu;
    /**
     * Tag of the selected tab. switchMenu sets it, and onCreate restores it from saved state or
     * the intent. shouldShowDialog reads it, and it is saved so that initMenu reopens the same
     * tab.
     */
    private   String                 mCurrentTag;
    /**
     * Stays false until the first onPause, so the first onResume after onCreate does not load
     * family data a second time, but every later resume does.
     */
    private   boolean                hasPausedEver;
    private   HomePageUpdateFragment homePageUpdateFragment;
    private   SceneMainFragment      mSceneMainFragment;
    private   MeFragment             mMeFragment;
    /**
     * The fragment on screen. The next switchFragment hides it, and restartActivity maps its type
     * back to a tab tag.
     */
    private   Fragment               mCurFragment;
    /**
     * Inflated menu item views in bar order, which switchMenu walks to mark the selection.
     */
    private   final List<View>       viewList               = new ArrayList<>();
    @BLViewInject(id = R.id.rl_loading_layout)
    private   RelativeLayout         rlLoadingLayout;

    /**
     * Pads the content frame down by the status bar height when the tint manager reports the
     * status bar available, then asks the presenter to build the menu.
     */
    private void initView() {
        if (mSystemBarTintManager.isStatusBarAvailable()) {
            mFLConent.setPadding(0, BLSettings.STATUS_HEIGHT, 0, 0);
        }
        setSystemStatusBarColor(getResources().getColor(R.color.color_dae5e6));
        mHomePagePresenter.initMenu(this);
    }

    /**
     * Builds one transaction. It finds the target fragment by tag or adds a new one under that
     * tag, caps the old fragment at STARTED and hides it, then caps the target at RESUMED and
     * shows it. A freshly added fragment is visible without show, so showFragment stays null for
     * it. For example, the first switch from home to scene adds SceneMainFragment and leaves the
     * home fragment hidden and STARTED. An unknown tag hides the current fragment and selects no
     * menu item.
     */
    private void switchFragment(String toSwitchTag) {
        FragmentManager       fragmentManager  = getSupportFragmentManager();
        FragmentTransaction   fragmentransaction = fragmentManager.beginTransaction();
        Fragment              showFragment;
        switch (toSwitchTag) {
           case TAB_ACCOUNT:
               // Looking the fragment up by tag first reuses one the FragmentManager restored
               // after recreation, instead of adding a second fragment under the same tag.
               mMeFragment = (MeFragment) fragmentManager.findFragmentByTag(TAB_ACCOUNT);
               showFragment = mMeFragment;
               if (showFragment == null) {
                   mMeFragment = new MeFragment();
                   fragmentransaction.add(R.id.fl_content,mMeFragment, TAB_ACCOUNT);
                   showFragment = null;
               }
           break;
            case TAB_SCENE:
                mSceneMainFragment = (SceneMainFragment) fragmentManager.findFragmentByTag(TAB_SCENE);
                showFragment = mSceneMainFragment;
                if (showFragment == null) {
                    mSceneMainFragment = new SceneMainFragment();
                    fragmentransaction.add(R.id.fl_content,mSceneMainFragment, TAB_SCENE);
                    showFragment = null;
                }
            break;
            case TAB_HOMEPAGE:
                homePageUpdateFragment = (HomePageUpdateFragment) fragmentManager.findFragmentByTag(TAB_HOMEPAGE);
                showFragment = homePageUpdateFragment;
                if (showFragment == null) {
                    homePageUpdateFragment = new HomePageUpdateFragment();
                    fragmentransaction.add(R.id.fl_content, homePageUpdateFragment, TAB_HOMEPAGE);
                    showFragment = null;
                }
                break;
            default:
                showFragment = null;
                break;
        }
        if(mCurFragment != null) {
            BLLogUtils.d("mCurFragment" + mCurFragment);
            // Capping the hidden fragment at STARTED moves it out of the resumed state, so only
            // the visible tab is resumed.
            fragmentransaction.setMaxLifecycle(mCurFragment, Lifecycle.State.STARTED);
            fragmentransaction.hide(mCurFragment);
        }
        if (showFragment != null) {
            BLLogUtils.d(TAG, "showFragment" + showFragment);
            fragmentransaction.setMaxLifecycle(showFragment, Lifecycle.State.RESUMED);
            fragmentransaction.show(showFragment);
        }
        BLLogUtils.d(TAG, "currentTag" + toSwitchTag);
        // commitAllowingStateLoss lets the switch go through even after state has been saved, for
        // example from onNewIntent; such a change is simply not kept in the saved state.
        fragmentransaction.commitAllowingStateLoss();
        // mCurFragment is updated after the commit from the fields set above. The default case
        // leaves it unchanged.
        switch (toSwitchTag) {
            case TAB_HOMEPAGE:
                mCurFragment = homePageUpdateFragment;
                break;
            case TAB_ACCOUNT:
                mCurFragment = mMeFragment;
                break;
            case TAB_SCENE:
                mCurFragment = mSceneMainFragment;
                break;
            default:
                break;
        }
        switchMenu(viewList,toSwitchTag);
    }

    /**
     * Marks the icon and text of the item whose view tag equals the given tag as selected, clears
     * every other item, then records the tag as current.
     */
    private void switchMenu(List<View> views, String toSwitchTag) {
        for(View view: views){
            ImageView ivMenu = view.findViewById(R.id.iv_me);
            TextView  tvMenu = view.findViewById(R.id.tv_me);
            ivMenu.setSelected(String.valueOf(view.getTag()).equals(toSwitchTag));
            tvMenu.setSelected(String.valueOf(view.getTag()).equals(toSwitchTag));
        }
        mCurrentTag = toSwitchTag;
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_homepage;
    }


    @Override
    public void onFamilyListLoadError() {
        // Forwards the error to the home fragment, which must exist by then.
        homePageUpdateFragment.showDataErrorView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are filled before the base
        // class runs and saved fragments are restored.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // On recreation, the saved tab and the fragments the FragmentManager restored are picked
        // up by tag. On a fresh start the tab comes from the INTENT_TAG extra; when that extra is
        // missing, initMenu falls back to the home tab.
        if (savedInstanceState != null) {
            mCurrentTag = savedInstanceState.getString("mCurrentTag");
            homePageUpdateFragment = (HomePageUpdateFragment) getSupportFragmentManager().findFragmentByTag(TAB_HOMEPAGE);
            mSceneMainFragment = (SceneMainFragment) getSupportFragmentManager().findFragmentByTag(TAB_SCENE);
            mMeFragment = (MeFragment) getSupportFragmentManager().findFragmentByTag(TAB_ACCOUNT);
        } else {
            mCurrentTag = getIntent().getStringExtra("INTENT_TAG");
        }
        mHomePagePresenter.attachView(this);
        mPrivateSpacePresenter.attachView(this);
        mDeviceProbeTipWindowPresenter.attachView(this);
        mPrivateSpacePresenter.queryPrivateSpace();
        mPrivateSettingPresenter.selectPrivacySetting(this, false);
        // initView runs after the presenters are attached, because building the menu leads into
        // initMenu and the first tab switch.
        initView();

        // Register for events only if this activity is not yet subscribed
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check avoids the exception EventBus throws when the same subscriber
            // registers twice.
            EventBus.getDefault().register(this);
        }
        mHomePagePresenter.requestNotificationPermission();
        AppSnapshotServer.getInstance().init(this);
        // Probes the LAN for devices not yet added, for the found-devices tip and the add-device pages.
        startService(new Intent(this, DeviceProbeService.class));
        // Family data loads once here; after that, onResume reloads it only after a pause.
        mHomePagePresenter.initFamilyData();
    }

    public void setSystemStatusBarColor(int color) {
        BLNavStatusBarUtils.setStatusBarIntColor(this, color);
    }

    @Override
    public void onFamilyDataLoadComplete(String currFamilyId,boolean isDeviceSuccess) {
        if (mHomePagePresenter.crtFamilyInfo()!=null&&!currFamilyId.equals(mHomePagePresenter.crtFamilyInfo().getFamilyId())) {
           homePageUpdateFragment.refreshComplete();
        } else {
            homePageUpdateFragment.onFamilyDataLoadComplete(isDeviceSuccess);
            if (isDeviceSuccess) {
                mHomePagePresenter.executePushMessage();
            }
        }
    }

    @Override
    public void onFamilySwitch(BLFamilyInfo blFamilyInfo,boolean isDataLoadComplete) {
        BLFamilySwitchHelper.switchFamilyID(blFamilyInfo);
        homePageUpdateFragment.refreshFamilyData(isDataLoadComplete);
        refreshMenu();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHomePagePresenter.detachView();
        mDeviceProbeTipWindowPresenter.detachView();
        EventBus.getDefault().unregister(this);
        AppSnapshotServer.getInstance().destroy(this);
        // Stops the probe service started in onCreate, so it runs only while this activity exists.
        stopService(new Intent(this, DeviceProbeService.class));
    }

    @Override
    public void networkStatusChange(boolean isNetworkAvailable) {
        // The home fragment exists only once the home tab has been shown, so it is null here when
        // another tab was opened first.
        if (homePageUpdateFragment != null) {
            homePageUpdateFragment.showNetWorkError(isNetworkAvailable);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BLLogUtils.d(TAG, "onNewIntent");
        String familyId = intent.getStringExtra("INTENT_ID");
        if (!TextUtils.isEmpty(familyId)) {
            mHomePagePresenter.switchFamily(familyId,true);
        }
        String intentTag = intent.getStringExtra("INTENT_TAG");
        boolean sharedDevPage = intent.getBooleanExtra("SHARE_DEVICE_PAGE", false);
        if (sharedDevPage) {
            homePageUpdateFragment.toShareDevPage();
        }
        BLLogUtils.d(TAG, "intentTag" + intentTag);
        if (!TextUtils.isEmpty(intentTag)) {
            switchFragment(intentTag);
        }
    }

    @Subscribe
    public void onEvent(MessageFamilyInfo messageFamilyInfo) {
        mHomePagePresenter.switchLastFamily();
    }

    @Override
    public void onPause() {
        super.onPause();
        hasPausedEver = true;
        mHomePagePresenter.unregisterNetworkReceiver(this);
        BLEndpointOnlineStatusHelper.getInstance().unregisterDevStatusListener(null);
        mDeviceProbeTipWindowPresenter.removeProbeDeviceListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        mHomePagePresenter.registerNetworkReceiver(this);
        // Offers the devices the probe service finds while home is in front.
        mDeviceProbeTipWindowPresenter.registerProbeDeviceListener();
        BLLogUtils.d(TAG, "startWebSocketService服务开启");
        AppSnapshotServer.getInstance().onResume(this);
        if (hasPausedEver) {
            mHomePagePresenter.initFamilyData();
        }
    }

    @Override
    public void initMenu(List<MenuInfo> menuInfos) {
        mLLMenu.removeAllViews();
        for (MenuInfo item:menuInfos) {
            View         itemLayout = LayoutInflater.from(this).inflate(R.layout.item_menu_layout, null);
            ImageView    ivMenu     = itemLayout.findViewById(R.id.iv_me);
            TextView     tvMenu     = itemLayout.findViewById(R.id.tv_me);
            ivMenu.setImageResource(item.getIcon());
            tvMenu.setText(BLMultiResourceFactory.text(item.getText()));
            itemLayout.setTag(item.getTag());
            itemLayout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    // The icon's selected state mirrors the current tab, so tapping the selected
                    // item again does nothing.
                    if (!ivMenu.isSelected()) {
                        switchFragment(String.valueOf(v.getTag()));
                    }
                }
            });
            // Zero width, MATCH_PARENT height and weight 1 give each menu item an equal
            // share. For example, three items each take a third of the bar.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            mLLMenu.addView(itemLayout, layoutParams);
            // Views are added to viewList in the same order as they are added to the bar.
            viewList.add(itemLayout);
        }
        if(mCurrentTag != null){
            BLLogUtils.d(TAG, "mCurrentTag" + mCurrentTag);
            switchFragment(mCurrentTag);
        }else {
            BLLogUtils.d(TAG, "mCurrentTag_null");
            switchFragment(TAB_HOMEPAGE);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mCurrentTag", mCurrentTag);
    }

    @Override
    public void refreshMenu() {
        // Only a three-item bar is adjusted: the middle item is shown to admins and hidden from
        // everyone else. With any other item count the bar is left as it is.
        if(mLLMenu.getChildCount()==3){
            mLLMenu.getChildAt(1).setVisibility(BLUserPermissions.isAdmin()?View.VISIBLE:View.GONE);
        }

    }

    @Override
    public BLProgressDialog loadFamilyDataProgressDialog() {
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_downloading));
    }
    /**
     * Finishes this activity and starts a new one without animation, reopening the same tab. The
     * current fragment's type maps to its tag, and anything else, including no fragment, maps to
     * the me tab. The new instance reads the tag from INTENT_TAG in onCreate.
     */
    public void restartActivity() {
        String currentTab;

        if (mCurFragment instanceof HomePageUpdateFragment) {
            currentTab = TAB_HOMEPAGE;
        } else if (mCurFragment instanceof SceneMainFragment) {
            currentTab = TAB_SCENE;
        } else {
            currentTab = TAB_ACCOUNT; // 默认返回账户Tab
        }
        // 销毁重建
        finish();
        Intent intent = new Intent(this, HomepageActivity.class);
        intent.putExtra("INTENT_TAG", currentTab);
        startActivity(intent);
        overridePendingTransition(0, 0); // 禁用所有过渡动画
    }

    @Override
    public void returnUserPrivacy(List<BlPrivateSpace> data) {
        // Only the first entry's data is saved; a null or empty list does nothing.
        if (null != data && !data.isEmpty()) {
            CommonUtils.saveUserPrivacy(data.get(0).getData());
        }
    }

    @Override
    public void returnTempUnit(List<BlPrivateSpace> data) {
        if (null != data) {
            if (!data.isEmpty()) {
                AppUserTempUnit.setCurrentTempUnit(data.get(0).getData());
                if (homePageUpdateFragment != null) {
                    homePageUpdateFragment.updateWeatherInfo();
                }
            } else {
                // 如果接口没返回,本地缓存有数据
                if (!TextUtils.isEmpty(AppUserTempUnit.INSTANCE.getSharedPreferencesTemp())) {
                    // 存储到用户云
                    if ("C".equals(AppUserTempUnit.INSTANCE.getSharedPreferencesTemp()) || "F".equals(AppUserTempUnit.INSTANCE.getSharedPreferencesTemp())) {
                        mPrivateSpacePresenter.upsertPrivateSpace(AppUserTempUnit.INSTANCE.getSharedPreferencesTemp());
                    }
                } else {
                    mPrivateSpacePresenter.queryTempUnit(new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String s) {
                            if (s != null) {
                                AppUserTempUnit.setCurrentTempUnit(s);
                                if (homePageUpdateFragment != null) {
                                    homePageUpdateFragment.updateWeatherInfo();
                                }
                            }
                            return Unit.INSTANCE;
                        }
                    });
                }
            }
        }
    }

    @Override
    public void updateTempUnit(String temp) {

    }

    @Override
    public void returnUserSensitiveInfoSwitch(boolean isSuccess, Boolean isOpen, boolean isError) {

    }

    @Override
    public void returnUserShareSwitch(boolean isSuccess, Boolean isOpen, boolean isError) {

    }

    @Override
    public void onRefreshFamilyView(boolean isFamilySwitch) {
        // The loading overlay shows while a family switch refreshes and is hidden for any other
        // refresh.
        rlLoadingLayout.setVisibility(isFamilySwitch ? View.VISIBLE : View.GONE);
    }
    @Override
    public void onRefreshRoomView() {
        homePageUpdateFragment.refreshRoomView();
    }

    @Override
    public BLProgressDialog progressDialog() {
        return BLProgressDialog.createDialog(this);
    }


    @Override
    public void returnAllDeviceListExceptShareDevice(List<String> deviceIds) {
    }

    @Override
    public void returnDeleteUserElectric(boolean isSuccess) {

    }

    @Override
    public void toCreateFamilyActivity() {
        // Opens the empty-family hint first and then calls back() to leave this screen.
        startActivity(new Intent(HomepageActivity.this, FamilyEmptyHintActivity.class));
        back();
    }

    @Subscribe
    public void onEvent(RefreshAllFamily refreshAllFamily) {
        // Switches to the current family again with the flag set to true, as onNewIntent does.
        // This needs a current family, since the result of crtFamilyInfo() is used without a null
        // check.
        mHomePagePresenter.switchFamily(mHomePagePresenter.crtFamilyInfo().getFamilyId(), true);
    }

    public Fragment getCurrentFragment() {
        return mCurFragment;
    }
    public HomePagePresenter getHomePagePresenter() {
        return mHomePagePresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /** The found-devices tip shows over the home tab only. */
    @Override
    public boolean shouldShowDialog() {
        return TAB_HOMEPAGE.equals(mCurrentTag);
    }
}
