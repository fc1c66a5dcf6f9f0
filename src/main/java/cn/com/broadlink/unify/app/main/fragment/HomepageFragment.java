/*
 * Runs the home screen for the current family: room tabs over a device pager, optional scene and
 * weather panels above a collapsible scrolling area, and separate loading, error, empty and
 * virtual-experience states. The presenters supply families, rooms and scenes, and the fragment
 * only decides what to show. Pull-to-refresh, the reload button, family switches and incoming
 * change messages all end in refreshSceneAndRoomData. That method refills mRoomList, which the
 * pager adapter shares, and then recomputes visibility and the top panel height through
 * setTopView. mIsNeedShowLoadingView decides between the loading view and the content and also
 * blocks pulling, while mClose holds the last drawer percentage used for title colours.
 * onViewCreated must build the helpers and the adapter before the first refresh, because the
 * refresh paths return or fail without them.
 */
package cn.com.broadlink.unify.app.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.g.a.c_2;
import b.b.g.a.l;
import b.b.g.a.u;
import b.b.h.a.r;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.uiwidget.pull.PtrClassicRefreshLayout;
import cn.com.broadlink.uiwidget.pull.PtrDefaultHandler;
import cn.com.broadlink.uiwidget.pull.PtrFrameLayout;
import cn.com.broadlink.uiwidget.pull.PtrHandler;
import cn.com.broadlink.uiwidget.scrollview.CanScrollVerticallyDelegate;
import cn.com.broadlink.uiwidget.scrollview.ScrollableLayout;
import cn.com.broadlink.uiwidget.tablayout.BLTabLayout;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device_group.activity.GroupTypeActivity;
import cn.com.broadlink.unify.app.family.activity.RoomOrderActivity;
import cn.com.broadlink.unify.app.main.activity.HomeFamilyDeviceEditActivity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.adapter.HomeDeviceViewPageAdapter;
import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.app.main.common.HomeFamilyListPopupViewHelper;
import cn.com.broadlink.unify.app.main.common.data.EventNetworkStatus;
import cn.com.broadlink.unify.app.main.fragment.weather.WeatherFragment;
import cn.com.broadlink.unify.app.main.presenter.HomePagePresenter;
import cn.com.broadlink.unify.app.main.presenter.HomeScenePresenter;
import cn.com.broadlink.unify.app.main.presenter.WeatherCacheHelper;
import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectTypeActivity;
import cn.com.broadlink.unify.base.activity.helper.TitleBarPopupViewHelper;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointUIResSyncService;
import cn.com.broadlink.unify.libs.data_logic.device.data.MessageEndpointListInfo;
import cn.com.broadlink.unify.libs.data_logic.device.data.MessageEndpointUiResInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointResPathProvider;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.data.MessageSceneListInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.weather.data.MessageWeatherInfo;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.AppSnapshotServer;
import cn.com.broadlink.unify.libs.ircode.data.MessageIrDeviceListInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;
import cn.com.broadlink.unify.libs.online_h5.OnlineH5UrlManager;

import com.alibaba.android.arouter.launcher.ARouter;

import e.a.a.a.a_2;

import j.a.a.j_2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页Fragment
 */
public class HomepageFragment extends BaseFragment implements HomeFamilyListPopupViewHelper.OnFamilySwitchListener {
    /**
     * Height in dp of one scene panel, converted with dip2px wherever it is used; for example, at
     * a density of 2.0 it becomes 356 px added to the maximum scroll height.
     */
    public static final int    SCENE_FRAGMENT_HEIGHT   = 178;
    /**
     * Height in dp of the weather panel, added to the maximum scroll height only while
     * mWeatherFragment is non-null.
     */
    public static final int    WEATHER_FRAGMENT_HEIGHT = 124;
    @BLViewInject (id = R.id.tl_room)
    public               BLTabLayout                   mTLRoom;
    @BLViewInject (id = R.id.img_edit)
    public               ImageView                     mImgEdit;
    @BLViewInject (id = R.id.rl_loading_layout)
    public               RelativeLayout                mRlLoadingLayout;
    @BLViewInject (id = R.id.rl_room_list)
    public               RelativeLayout                mRLRoomList;
    @BLViewInject (id = R.id.error_data_layout)
    public               LinearLayout                  mErrorDataLayout;
    @BLViewInject (id = R.id.ll_no_content)
    public               LinearLayout                  mLLNoDevice;
    @BLViewInject (id = R.id.ll_virtual)
    public               LinearLayout                  mLLVirtual;
    @BLViewInject (id = R.id.ll_empty)
    public               LinearLayout                  mLLEmptyWelcome;
    @BLViewInject (id = R.id.sl_content)
    public               ScrollableLayout              mScrollableLayout;
    @BLViewInject (id = R.id.tv_family_name)
    public               TextView                      mTVFamilyName;
    @BLViewInject (id = R.id.tv_error_data_tip, textKey = R.string.common_general_network_error)
    public               TextView                      mTvErrorDataTip;
    @BLViewInject (id = R.id.tv_restart_req, textKey = R.string.common_general_button_reload)
    public               TextView                      mTvRestartReq;
    @BLViewInject (id = R.id.tv_no_content_hint_title, textKey = R.string.common_homeset_welcome_home)
    public               TextView                      mTvWelcom;
    @BLViewInject (id = R.id.v_bottom)
    public               View                          mVBottom;
    @BLViewInject (id = R.id.tv_no_content_hint_msg, textKey = R.string.common_main_home_slogan)
    public               TextView                      mTvWelcomMsg;
    @BLViewInject (id = R.id.pg_loading)
    public               ProgressBar                   mPbLoading;
    @BLViewInject (id = R.id.pull_refresh_view)
    public               PtrClassicRefreshLayout       mPtrClassicRefreshLayout;
    @BLViewInject (id = R.id.vp_device)
    public               ViewPager                     mVPDevice;
    @BLViewInject (id = R.id.rl_add)
    public               RelativeLayout                mRLAddDevice;
    @BLViewInject (id = R.id.iv_add)
    public               ImageView                     mIVAdd;
    @BLViewInject (id = R.id.tv_add, textKey = R.string.common_main_add_device)
    public               TextView                      mTVAddDevice;
    @BLViewInject (id = R.id.iv_help)
    public               ImageView                     mIVHelp;
    @BLViewInject (id = R.id.rl_android_ir)
    public               RelativeLayout                mRLAndroidIR;
    @BLViewInject (id = R.id.tv_android_ir, textKey = R.string.common_ir_ir_control_by_phone)
    public               TextView                      mTVAddAndroidIr;
    @BLViewInject (id = R.id.tv_virtual_title, textKey = R.string.common_general_virtual)
    public               TextView                      mTVVirtual;
    @BLViewInject (id = R.id.tv_virtual_msg, textKey = R.string.common_general_virtual_no_device)
    public               TextView                      mTVVirtualMsg;
    @BLViewInject (id = R.id.tv_error_network, textKey = R.string.common_general_network_failure)
    public               TextView                      mTVErrorNetwork;
    @BLViewInject (id = R.id.title_layout)
    public               RelativeLayout                mTitleLayout;
    @BLViewInject (id = R.id.fl_scene_body)
    public FrameLayout           mFLScene;
    @BLViewInject (id = R.id.fl_no_content_scene_body)
    public FrameLayout           mFLNoContentScene;
    @BLViewInject(id = R.id.fl_device)
    public FrameLayout mFLDevice;
    /**
     * Scene and weather panels each exist twice: one instance sits in the content layout and the
     * other in the no-content layout shown when the family has no rooms.
     */
    public               HomeSceneFragment             mHomeSceneFragment;
    public               HomeSceneFragment             mNoContentSceneFragment;
    public               WeatherFragment               mNoContentWeatherFragment;
    public               WeatherFragment               mWeatherFragment;
    public               HomePagePresenter             mHomePagePresenter;
    public               HomeScenePresenter            mHomeScenePresenter;
    /**
     * The same list instance is handed to the pager adapter in onViewCreated, so it is always
     * cleared and refilled in place; assigning a new list would leave the adapter showing the old
     * rooms.
     */
    public               List<BLRoomInfo>              mRoomList               = new ArrayList<>();
    /**
     * Labels of the add menu; the click handler finds the action by comparing label text, so each
     * label must be distinct, while its position does not matter.
     */
    public               List<String>                  mAddMoreStrs            = new ArrayList<>();
    /**
     * Labels of the edit menu, matched by text in the same way; the list can end up empty when no
     * condition holds.
     */
    public               List<String>                  mEditStrs               = new ArrayList<>();
    public               TitleBarPopupViewHelper       mTitleBarPopupViewHelper;
    public               BLEndpointDataManager         mEndpointDataManager;
    public PopupWindow             mEditPopupWindow;
    public PopupWindow             mMorePopupWindow;
    public               HomeDeviceViewPageAdapter     mRoomViewPagerAdapter;
    public               HomeFamilyListPopupViewHelper mHomeFamilyListPopupViewHelper;
    public HomepageActivity mActivity;
    /**
     * True while the first load shows the loading layout; it keeps content hidden in
     * initViewWithDevice, blocks pull-to-refresh and makes setTopColor use the white title style.
     */
    public               boolean                       mIsNeedShowLoadingView  = false;
    /**
     * Last drawer value from onDrawer, from 0 to 100; 100 gives an opaque title bar, and
     * isCanShowGuidView requires 0.
     */
    public               int                           mClose;

    @Override
    public int provideLayout() {
        return R.layout.fragment_homepage;
    }

    /**
     * Each panel is created at most once because of the null checks, so calling this on every
     * initFamilyView is harmless. Only the content-area instance gets the "ITENT_VALUE" argument
     * and the close listener.
     */
    private void addSceneFragment() {
        if (mHomeSceneFragment == null) {
            mHomeSceneFragment = new HomeSceneFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("ITENT_VALUE", true);
            mHomeSceneFragment.setArguments(bundle);
            l childFragmentManager = (l) getChildFragmentManager();
            u fragmentTransaction = new c_2(childFragmentManager);
            fragmentTransaction.h(R.id.fl_scene_body, mHomeSceneFragment);
            fragmentTransaction.e();

            mHomeSceneFragment.setOnNoSceneCloseListener(new HomeSceneFragment.OnNoSceneCloseListener() {
                @Override
                public void OnClick() {
                    // After the no-scene tip closes, the panel set and height change, so the top
                    // area is laid out again and scrolled back.
                    setTopView(true);
                }
            });
        }
        if (mNoContentSceneFragment == null) {
            mNoContentSceneFragment = new HomeSceneFragment();
            l childFragmentManager = (l) getChildFragmentManager();
            u fragmentTransaction = new c_2(childFragmentManager);
            fragmentTransaction.h(R.id.fl_no_content_scene_body, mNoContentSceneFragment);
            fragmentTransaction.e();
        }
    }

    /**
     * Follows the same pattern as the scene panels: each weather instance is created once and
     * stays until removeWeatherFragment clears its field.
     */
    private void addWeatherFragment() {
        if (mWeatherFragment == null) {
            mWeatherFragment = new WeatherFragment();
            l childFragmentManager = (l) getChildFragmentManager();
            u fragmentTransaction = new c_2(childFragmentManager);
            fragmentTransaction.h(R.id.fl_weather_body, mWeatherFragment);
            fragmentTransaction.e();
        }
        if (mNoContentWeatherFragment == null) {
            mNoContentWeatherFragment = new WeatherFragment();
            l childFragmentManager = (l) getChildFragmentManager();
            u fragmentTransaction = new c_2(childFragmentManager);
            fragmentTransaction.h(R.id.fl_no_content_weather_body, mNoContentWeatherFragment);
            fragmentTransaction.e();
        }
    }

    /**
     * True as soon as the weather feature flag is on, even before any weather fragment exists; it
     * is used only to hide the virtual title.
     */
    private boolean hasWeather() {
        return AppFunctionConfigs.weather || mNoContentWeatherFragment != null || mWeatherFragment != null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        r.H(this);
        // The cast requires the host to be a HomepageActivity; any other host throws
        // ClassCastException here.
        mActivity = (HomepageActivity) getActivity();
    }

    /**
     * Only rooms count, so a family with scenes but no rooms is treated as empty and gets the
     * no-content layout.
     */
    private boolean homeDataNotEmpty() {
        return !mRoomList.isEmpty();
    }

    /**
     * Rebuilds the add menu from permissions and feature flags, then recreates the popup from the
     * new list. For example, an admin with groups on and the phone-IR and voice features off gets
     * four entries: add device, create group, invite members and scan. A non-admin gets only scan,
     * plus the voice entry when it is enabled.
     */
    private void initAddMoreTableStr() {

        mAddMoreStrs.clear();

        if (BLUserPermissions.isAdmin()) {
            mAddMoreStrs.add(BLMultiResourceFactory.text(R.string.common_main_add_device));
            if (AppFunctionConfigs.device.isGroup()) {
                mAddMoreStrs.add(BLMultiResourceFactory.text(R.string.common_main_creat_group));
            }
        }

        // The separate phone-IR shortcut row is shown under the same condition as its menu entry.
        if (BLUserPermissions.isAdmin() && AppFunctionConfigs.androidIREnable) {
            mAddMoreStrs.add(BLMultiResourceFactory.text(R.string.common_ir_phone_add_remote));
            mRLAndroidIR.setVisibility(View.VISIBLE);
        } else {
            mRLAndroidIR.setVisibility(View.GONE);
        }

        if (AppFunctionConfigs.voiceServiceEnable) {
            mAddMoreStrs.add(BLMultiResourceFactory.text(R.string.common_device_access_voice_audio));
        }

        if (BLUserPermissions.isAdmin()) {
            mAddMoreStrs.add(BLMultiResourceFactory.text(R.string.common_homeset_invite_members));
        }

        // Scan is added for every user and last; it is also the fallback branch of the click
        // handler.
        mAddMoreStrs.add(BLMultiResourceFactory.text(R.string.common_main_scan));

        initMorePopWindow();
    }

    /**
     * Each edit entry appears only when its action applies: device management needs rooms, scene
     * management needs scenes in the device frame, and room order follows the presenter's rule for
     * the current rooms.
     */
    private void initEditStrs() {
        mEditStrs.clear();
        if (!mRoomList.isEmpty()) {
            mEditStrs.add(BLMultiResourceFactory.text(R.string.common_control_manage_devices));
        }

        // The scene list is checked for null before isEmpty is called.
        if (AppFunctionConfigs.scene.isInDeviceFrame() && mHomePagePresenter.sceneList() != null && !mHomePagePresenter.sceneList().isEmpty()) {
            mEditStrs.add(BLMultiResourceFactory.text(R.string.common_control_manage_scene));
        }
        if (mHomePagePresenter.showRoomEditBtn(mRoomList)) {
            mEditStrs.add(BLMultiResourceFactory.text(R.string.common_roomset_order_of_rooms));
        }
    }

    /**
     * Refreshes everything tied to the current family: title colour, name label, admin-only
     * controls, the empty-state blocks, the bottom spacer, device visibility and the add menu.
     */
    private void initFamilyView() {
        setTopColor();
        if (mHomePagePresenter.crtFamilyInfo() != null) {
            final String familyName = mHomePagePresenter.crtFamilyInfo().getName();
            if (!TextUtils.isEmpty(familyName)) {
                String formateName = familyName;
                // Names longer than 10 characters are cut to their first 9 characters plus "...";
                // a 12-character name shows as 9 characters and the ellipsis, and a name of
                // exactly 10 characters is shown whole.
                if (familyName.length() > 10) {
                    formateName = familyName.substring(0, 9) + "...";
                }
                mTVFamilyName.setText(formateName);
            }
        }
        // INVISIBLE keeps the add button's space in the layout for non-admins, while the IR row
        // below is removed with GONE.
        mRLAddDevice.setVisibility(BLUserPermissions.isAdmin() ? View.VISIBLE : View.INVISIBLE);
        mRLAndroidIR.setVisibility(BLUserPermissions.isAdmin() ? View.VISIBLE : View.GONE);

        // Non-admins see a message about the family having no devices instead of the slogan,
        // because they cannot add devices themselves.
        mTvWelcomMsg.setText(BLMultiResourceFactory.text(BLUserPermissions.isAdmin() ? R.string.common_main_home_slogan :
                                                                 R.string.common_homeset_no_device_in_family));
        // The scene panels must exist before the visibility checks below read mFLNoContentScene.
        if (AppFunctionConfigs.scene.isInDeviceFrame()) {
            addSceneFragment();
        }

        // The welcome block is shown only when the empty layout has no scene panel, no weather
        // panel and no virtual-experience configuration.
        mLLEmptyWelcome.setVisibility(mFLNoContentScene.getVisibility() != View.VISIBLE && mNoContentWeatherFragment == null && AppFunctionConfigs.virtualExperience.isEmpty() ? View.VISIBLE : View.GONE);
        // When virtual experience is configured, its block takes the welcome block's place, but
        // only if no scene panel fills the empty layout.
        mLLVirtual.setVisibility(!AppFunctionConfigs.virtualExperience.isEmpty() && mFLNoContentScene.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        mTVVirtual.setVisibility(hasWeather() ? View.GONE : View.VISIBLE);

        // The bottom spacer shrinks to 30 dp when both a weather and a scene panel fill the empty
        // layout; otherwise it is 154 dp.
        if (mNoContentWeatherFragment != null && mFLNoContentScene.getVisibility() == View.VISIBLE) {
            ViewGroup.LayoutParams layoutParams = mVBottom.getLayoutParams();
            layoutParams.height = BLConvertUtils.dip2px(getActivity(), 30);
            mVBottom.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = mVBottom.getLayoutParams();
            layoutParams.height = BLConvertUtils.dip2px(getActivity(), 154);
            mVBottom.setLayoutParams(layoutParams);
        }

        initViewWithDevice();
        initAddMoreTableStr();
    }

    /**
     * The loading layout appears only for a non-pull load, when the family has no devices yet or a
     * delayed reload is requested. For example, the reload button passes (false, true) and shows
     * it even with cached devices, while pull-to-refresh passes (true, false), which only clears
     * the flag.
     */
    private void initLoadingView(boolean refresh, boolean isDelay) {
        // Guards calls made before the view fields are set.
        if (mRlLoadingLayout == null) {
            return;
        }
        if (!refresh && (!mHomePagePresenter.isHasFamilyDev() || isDelay)) {
            mIsNeedShowLoadingView = true;
            mRlLoadingLayout.setVisibility(View.VISIBLE);
            mPbLoading.setVisibility(View.VISIBLE);
            mErrorDataLayout.setVisibility(View.GONE);
            mLLNoDevice.setVisibility(View.GONE);
            mScrollableLayout.setVisibility(View.GONE);
            mImgEdit.setVisibility(View.GONE);
            mIVAdd.setVisibility(View.GONE);
            mIVHelp.setVisibility(View.GONE);
        } else {
            mIsNeedShowLoadingView = false;
        }
    }

    /**
     * Each tap compares the tapped label with freshly resolved strings, so the labels must come
     * from the same resources used in initAddMoreTableStr.
     */
    private void initMorePopWindow() {
        mMorePopupWindow = mTitleBarPopupViewHelper.createListPopupView(mAddMoreStrs,
                new OnSingleItemClickListener() {
                    @Override
                    public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                        if (mAddMoreStrs.get(position).equals(BLMultiResourceFactory.text(R.string.common_main_add_device))) {
                            toAddProductActivity();
                        } else if (mAddMoreStrs.get(position).equals(BLMultiResourceFactory.text(R.string.common_main_creat_group))) {
                            toAddDevGroupActivity();
                        } else if (mAddMoreStrs.get(position).equals(BLMultiResourceFactory.text(R.string.common_ir_phone_add_remote))) {
                            navigationActivity("/ir/add");
                        } else if (mAddMoreStrs.get(position).equals(BLMultiResourceFactory.text(R.string.common_device_access_voice_audio))) {
                            ARouter.getInstance().build("/common/web").withString("url",
                                    OnlineH5UrlManager.getInstance().url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.THIRD_PARTY_SERVICE")).navigation();
                        } else if (mAddMoreStrs.get(position).equals(BLMultiResourceFactory.text(R.string.common_homeset_invite_members))) {
                            navigationActivity("/family/qrCode");
                        } else {
                            navigationActivity("/common/scanQRCode");
                        }

                    }
                });
    }

    /**
     * The popup helper must exist before either popup is created, and setListener relies on both
     * popups.
     */
    private void initView() {
        mTitleBarPopupViewHelper = TitleBarPopupViewHelper.creater(getActivity());
        setEditPopupWindow();
        initMorePopWindow();

        mPtrClassicRefreshLayout.getHeader().setStyle(R.mipmap.icon_refresh_dropdown, getResources().getColor(
                R.color.theme_normal), getResources().getDrawable(R.drawable.animated_progress_style_blue));
        mScrollableLayout.setDraggableView(mTLRoom);
        // This is only a starting limit; setTopView replaces it with the real height of the
        // visible panels.
        mScrollableLayout.setMaxScrollY(BLConvertUtils.dip2px(getActivity(), SCENE_FRAGMENT_HEIGHT));
    }

    /**
     * Shows content or the empty layout from the room count when no load is pending; otherwise it
     * keeps only the loading layout and hides the title icons.
     */
    private void initViewWithDevice() {
        if (!mIsNeedShowLoadingView) {
            mRlLoadingLayout.setVisibility(View.GONE);
            mScrollableLayout.setVisibility(homeDataNotEmpty() ? View.VISIBLE : View.GONE);
            mLLNoDevice.setVisibility(!homeDataNotEmpty() ? View.VISIBLE : View.GONE);
            // The edit icon is hidden for non-admins, and also when there are neither rooms nor
            // scenes, since the edit menu would then be empty.
            mImgEdit.setVisibility((!homeDataNotEmpty() && mHomePagePresenter.sceneList().isEmpty()) || !BLUserPermissions.isAdmin() ?
                                  View.GONE : View.VISIBLE);
            mIVAdd.setVisibility(View.VISIBLE);
            mIVHelp.setVisibility(AppFunctionConfigs.helpCenter ? View.VISIBLE : View.GONE);

            // Edit labels are rebuilt only when content is shown; during loading they keep their
            // previous values.
            initEditStrs();
        } else {
            mRlLoadingLayout.setVisibility(View.VISIBLE);
            mLLNoDevice.setVisibility(View.GONE);
            mScrollableLayout.setVisibility(View.GONE);
            mImgEdit.setVisibility(View.GONE);
            mIVAdd.setVisibility(View.GONE);
            mIVHelp.setVisibility(View.GONE);
        }
    }

    /**
     * Both weather panels are added when cached weather exists for the current family, or when the
     * family has no weather setting and the user is its admin; in every other case both are
     * removed. Callers check that crtFamilyInfo is non-null first.
     */
    private void initWeather() {
        if (WeatherCacheHelper.getCacheWeatherInfo(mHomePagePresenter.crtFamilyInfo().getFamilyId()) != null
                    || (mHomePagePresenter.crtFamilyInfo().getExtendInfo().getWeather() == null && BLUserPermissions.isFamilyAdmin(mHomePagePresenter.crtFamilyInfo()))) {
            addWeatherFragment();
        } else {
            removeWeatherFragment();
        }
    }

    /**
     * Returns true only when all of these hold: at least two cached devices of the current family
     * support scenes, there are no scenes, no lamp on/off scene is needed, the user has not set
     * the per-user "no_scene_tip_show" preference, and the user is an admin. For example, three
     * supported devices, zero scenes, the lamp check false, the preference false and an admin user
     * give true.
     */
    private boolean isNeedShowNoSceneView() {
        if (mHomeSceneFragment == null) {
            return false;
        }
        List<BLEndpointInfo> devList = new ArrayList<>();
        List<BLEndpointInfo> tempList = mEndpointDataManager.endpointCacheList(BLFamilyCacheHelper.curtFamilyID());
        if (tempList != null) {
            for (BLEndpointInfo info : tempList) {
                String optPath = EndpointResPathProvider.deviceParamPath(info.getProductId());
                // A device counts only when its product has a non-empty parameter path, that path
                // passes the a_2.y check, and its profile supports scenes.
                if (!TextUtils.isEmpty(optPath) && a_2.y(optPath) && isSupportSceneDevice(EndpointProfileTools.profileInfoByPid(info.getProductId()))) {
                    devList.add(info);
                }
            }
        }

        boolean haveSupportSceneDev = (mHomePagePresenter.sceneList() != null && mHomePagePresenter.sceneList().size() > 0) || mHomeScenePresenter.isNeedAddLampOnAndOff();
        // Without a context the preference cannot be read, so the tip is not shown.
        if (getContext() != null) {
            // The preference key joins the user id and a fixed suffix, so dismissing the tip is
            // remembered per account.
            boolean notShow = BLPreferencesUtils.getBoolean(getContext(), BLAccountCacheHelper.userInfo().getUserId() + "no_scene_tip_show");
            if (devList.size() >= 2 && !haveSupportSceneDev && !notShow && BLUserPermissions.isAdmin()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first SUID of the profile is checked. The result is true at the first interface
     * whose first value has an ifttt of 2 or 3; a null profile or an empty SUID list gives false.
     */
    private boolean isSupportSceneDevice(BLProductProfileInfo productProfileInfo) {
        if (productProfileInfo != null) {
            List<BLProductProfileInfo.SuidInfo> list = productProfileInfo.getSuids();
            if (null != list && list.size() > 0) {
                BLProductProfileInfo.SuidInfo suidInfo = list.get(0);
                List<String> intfList = suidInfo.getIntfsList();// 获取接口列表
                for (String intf : intfList) {
                    if (suidInfo.getIntfValue(intf) != null && suidInfo.getIntfValue(intf).size() > 0) {
                        BLProductProfileInfo.SuidInfo.InftsInfo suidIntfInfo = (BLProductProfileInfo.SuidInfo.InftsInfo) suidInfo.getIntfValue(intf).get(0);
                        if (suidIntfInfo.getIfttt() == 2 || suidIntfInfo.getIfttt() == 3) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private void navigationActivity(String rout) {
        a_2.u(rout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        j.a.a.c_2.c().m(this);
    }

    /**
     * Any change to the endpoint list rebuilds rooms, visibility and the top panels.
     */
    @j_2
    public void onEvent(MessageEndpointListInfo messageDeviceListInfo) {
        refreshSceneAndRoomData();
    }

    /**
     * Called when a family data load finishes. Failure shows the error view but leaves
     * mIsNeedShowLoadingView set, so the content stays hidden and pulling stays blocked until the
     * reload button succeeds.
     */
    public void onFamilyDataLoadComplete(final String msg, boolean success) {
        // Handler() binds to the calling thread's looper, so ending the refresh animation is
        // posted to run after the current work on that thread.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mPtrClassicRefreshLayout.refreshComplete();
            }
        });
        if (success) {
            mIsNeedShowLoadingView = false;
        } else {
            showDataErrorView();
        }
        refreshSceneAndRoomData();
        // The resource sync service is started only while the fragment is attached and automatic
        // resource updates are enabled.
        if (getActivity() != null && AppFunctionConfigs.autoUpdateRes) {
            //启动设备界面资源同步服务
            getActivity().startService(new Intent(getActivity(), BLEndpointUIResSyncService.class));
        }
    }

    /**
     * A new family list can change the name, permissions and therefore the menus, so the whole
     * family view is rebuilt.
     */
    public void onFamilyListLoadComplete() {
        initFamilyView();
    }

    @j_2
    public void onHandEvent(MessageRoomListInfo messageRoomListInfo) {
        refreshSceneAndRoomData();
    }

    @j_2
    public void onHanderIrDevice(MessageIrDeviceListInfo messageIrDeviceListInfo) {
        refreshSceneAndRoomData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only re-showing the fragment restores the title colours; setTopColor itself also checks
        // that this fragment is current.
        if (!hidden) {
            setTopColor();
        }
    }

    @j_2
    public void onNetworkHandler(EventNetworkStatus networkStatus) {
        BLLogUtils.i(a_2.n("networkStatusChange:").append(networkStatus.isEnable()).toString());
        // The network-failure banner is visible exactly while the reported status is disabled.
        mTVErrorNetwork.setVisibility(networkStatus.isEnable() ? View.GONE : View.VISIBLE);
    }

    /**
     * Refreshes weather when enabled, lays out the top panels without moving the scroll position,
     * then rebuilds the family view.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppFunctionConfigs.weather && mHomePagePresenter.crtFamilyInfo() != null) {
            WeatherCacheHelper.updateWeatherInfo(mHomePagePresenter.crtFamilyInfo());
            initWeather();
        }
        setTopView(false);
        initFamilyView();

        // The top padding of the device area depends on the group setting, 5 dp or 14 dp, and the
        // bottom padding is always 58 dp.
        if (APPSettingConfig.info().isGroupShow()) {
            mFLDevice.setPadding(0, BLConvertUtils.dip2px(getActivity(), 5), 0, BLConvertUtils.dip2px(getActivity(), 58));
        } else {
            mFLDevice.setPadding(0, BLConvertUtils.dip2px(getActivity(), 14), 0, BLConvertUtils.dip2px(getActivity(), 58));
        }
    }

    @j_2
    public void onSceneDataRefresh(MessageSceneListInfo messageSceneListInfo) {
        refreshSceneAndRoomData();
    }

    /**
     * A running pull refresh is ended first so its header does not stay open while the presenter
     * switches family. A null family, or a presenter that is not yet set, is ignored.
     */
    @Override
    public void onSwitchFamily(BLFamilyInfo familyInfo) {
        if (familyInfo != null && mHomePagePresenter != null) {
            if (mPtrClassicRefreshLayout.isRefreshing()) {
                mPtrClassicRefreshLayout.refreshComplete();
            }
            mHomePagePresenter.switchFamily(familyInfo);
        }
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        initView();
        // The adapter uses the activity's fragment manager and shares mRoomList. It must exist
        // before refreshSceneAndRoomData, which returns early while it is null.
        mRoomViewPagerAdapter = new HomeDeviceViewPageAdapter(mActivity.getSupportFragmentManager(), mRoomList);
        mVPDevice.setAdapter(mRoomViewPagerAdapter);
        mTLRoom.setupWithViewPager(mVPDevice);
        mHomeFamilyListPopupViewHelper = new HomeFamilyListPopupViewHelper(getActivity(), this);

        setListener();
        refreshSceneAndRoomData();
        j.a.a.c_2.c().k(this);
        mPtrClassicRefreshLayout.setViewPager(mVPDevice);
        mHomePagePresenter.initNotificationPush(getContext());
        // The first family load runs without delay and is skipped when the fragment is not
        // visible.
        refreshFamilyData(false);
    }

    @j_2
    public void onWeather(MessageWeatherInfo messageWeatherInfo) {
        // Weather messages are ignored unless the weather feature flag is on.
        if (AppFunctionConfigs.weather) {
            initWeather();
        }
    }

    /**
     * Does nothing while the fragment is not visible. Otherwise it starts the data download, shows
     * current rooms, refreshes weather, and finally rebuilds the family view so menus match the
     * new state.
     */
    public void refreshFamilyData(boolean isDelay) {
        if (!mIsFragementVisibe) {
            return;
        }
        startFamilyDataView(false, isDelay);
        refreshSceneAndRoomData();

        if (AppFunctionConfigs.weather && mHomePagePresenter.crtFamilyInfo() != null) {
            WeatherCacheHelper.updateWeatherInfo(mHomePagePresenter.crtFamilyInfo());
            initWeather();
        }
        initFamilyView();
    }

    /**
     * Returns early before onViewCreated has created the adapter. Afterwards it copies the
     * presenter's rooms into the shared list, notifies the adapter, recomputes visibility, colours
     * and panel height, and scrolls the top area back.
     */
    private void refreshSceneAndRoomData() {
        if (mRoomViewPagerAdapter == null) {
            return;
        }
        mRoomList.clear();
        mRoomList.addAll(mHomePagePresenter.roomList());
        mRoomViewPagerAdapter.notifyDataSetChanged();
        initViewWithDevice();
        setTopColor();
        setTopView(true);
        // The snapshot server is given the whole endpoint cache, not only the current family's
        // endpoints.
        AppSnapshotServer.getInstance().subscribeDeviceStatusCoverHistory(mEndpointDataManager.endpointCacheList());
    }

    /**
     * Clearing the fields lets addWeatherFragment recreate the panels later, and it makes
     * setTopView stop counting the weather height.
     */
    private void removeWeatherFragment() {
        if (mWeatherFragment != null) {
            l childFragmentManager = (l) getChildFragmentManager();
            u fragmentTransaction = new c_2(childFragmentManager);
            fragmentTransaction.g(mWeatherFragment);
            fragmentTransaction.e();
            mWeatherFragment = null;
        }
        if (mNoContentWeatherFragment != null) {
            l childFragmentManager = (l) getChildFragmentManager();
            u fragmentTransaction = new c_2(childFragmentManager);
            fragmentTransaction.g(mNoContentWeatherFragment);
            fragmentTransaction.e();
            mNoContentWeatherFragment = null;
        }
    }

    /**
     * Works only after addSceneFragment has run, which happens only when scenes are in the device
     * frame; before that mHomeSceneFragment is null.
     */
    public View getMySceneLayout() {
        return mHomeSceneFragment.getMySceneLayout();
    }

    /**
     * Recreated before each edit-icon tap so the popup reflects the current mEditStrs.
     */
    private void setEditPopupWindow() {
        mEditPopupWindow = mTitleBarPopupViewHelper.createListPopupView(mEditStrs,
                new OnSingleItemClickListener() {
                    @Override
                    public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                        if (mEditStrs.get(position).equals(BLMultiResourceFactory.text(R.string.common_control_manage_devices))) {
                            toEditDeviceListActivity();
                        } else if (mEditStrs.get(position).equals(BLMultiResourceFactory.text(R.string.common_control_manage_scene))) {
                            ARouter.getInstance().build("/scene/list").withBoolean("EDIT", true).navigation();
                        } else if (mEditStrs.get(position).equals(BLMultiResourceFactory.text(R.string.common_roomset_order_of_rooms))) {
                            Intent intent = new Intent(getActivity(), RoomOrderActivity.class);
                            startActivity(intent);
                        }
                    }
                });
    }

    private void setListener() {
        mImgEdit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                setEditPopupWindow();
                mTitleBarPopupViewHelper.showPopupView(mEditPopupWindow, view, false);
            }
        });

        mIVAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add popup is not rebuilt here; initAddMoreTableStr rebuilds it whenever the
                // family view is refreshed.
                mTitleBarPopupViewHelper.showPopupView(mMorePopupWindow, v, false);
            }
        });

        mRLAndroidIR.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                navigationActivity("/ir/add");
            }
        });

        mTVFamilyName.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mHomeFamilyListPopupViewHelper.showPopupView(v, mHomePagePresenter.familyList(), mHomePagePresenter.crtFamilyInfo());
            }
        });

        mRLAddDevice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                toAddProductActivity();
            }
        });

        mIVHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/common/web").withString("url", OnlineH5UrlManager.getInstance().url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.HELP_CENTER")).navigation();
            }
        });
        mPtrClassicRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is blocked while the first load is showing the loading layout.
                if (mIsNeedShowLoadingView) {
                    return false;
                }
                // With rooms, a pull is allowed only when the outer scroll area is at its top and
                // the current page's device list is too, or when that page's fragment does not
                // exist yet. Without rooms, only the empty layout is checked.
                if (mRoomViewPagerAdapter.getCount() > 0) {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, mScrollableLayout, header)
                                   && (mRoomViewPagerAdapter.getFragment(mVPDevice.getCurrentItem()) == null
                                               || PtrDefaultHandler.checkContentCanBePulledDown(frame, mRoomViewPagerAdapter.getFragment(mVPDevice.getCurrentItem()).mLvDeviceList, header));
                } else {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLLNoDevice, header);
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // refresh is true, so the loading layout stays hidden while the family data and
                // the family list are downloaded again.
                startFamilyDataView(true, false);
                mHomePagePresenter.downFamilyList(false);
            }
        });
        mScrollableLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                // Inner scrolling is delegated to whichever room page is current.
                return mRoomViewPagerAdapter.canScrollVertically(mVPDevice.getCurrentItem(), direction);
            }
        });
        mScrollableLayout.setOnPullScrollListener(new ScrollableLayout.PullScrollListener() {
            @Override
            public void onDrawer(int v) {
                // Stores the drawer value for setTopColor and isCanShowGuidView.
                mClose = v;
                int color_white = getResources().getColor(R.color.page_bg_white);
                // Maps 0 to 100 onto an alpha of 0 to 255; for example, v = 50 gives 127.5, which
                // the int cast truncates to 127.
                int alpha = (int)((v / 100f) * 255);
                // Takes the red, green and blue of page_bg_white so that only the opacity changes
                // while the area collapses.
                int red = (color_white & 0x00FF0000) >> 16;
                int green = (color_white & 0x0000FF00) >> 8;
                int blue = (color_white & 0x000000FF);
                int color = Color.argb(alpha, red, green, blue);
                mTitleLayout.setBackgroundColor(color);
                mActivity.setSystemStatusBarColor(color);
                // The room tab bar turns white only at exactly 100 and stays transparent at every
                // other value.
                if (v == 100) {
                    mRLRoomList.setBackgroundColor(getResources().getColor(R.color.common_white));
                } else {
                    mRLRoomList.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });

        mTvRestartReq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDelay is true, so the loading layout is shown even when devices are cached.
                startFamilyDataView(false, true);
            }
        });

        mTVVirtualMsg.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                ARouter.getInstance().build("/device/virtualExperience").navigation(getActivity());
            }
        });
    }

    /**
     * 设置标题栏颜色
     */
    private void setTopColor() {
        // Does nothing when the fragment is not visible or another fragment is current in the
        // activity. While loading, the bar is white. When fully collapsed, the title is white and
        // the status bar keeps the colour set by onDrawer. Otherwise title and status bar are
        // transparent over the background image.
        if (!mIsFragementVisibe) {
            return;
        }
        if (mActivity.getCurrentFragment() instanceof HomepageFragment) {
            if (mIsNeedShowLoadingView) {
                mActivity.setPageDrawable(getResources().getDrawable(R.drawable.shape_title_bar_bg_white));
                mTitleLayout.setBackgroundColor(getResources().getColor(R.color.title_bg_white));
                mActivity.setSystemStatusBarColor(getResources().getColor(R.color.page_bg_white));
            } else {
                if (mClose == 100) {
                    mActivity.setPageDrawable(getResources().getDrawable(R.mipmap.pic_home_bg));
                    mTitleLayout.setBackgroundColor(getResources().getColor(R.color.title_bg_white));
                } else {
                    mActivity.setPageDrawable(getResources().getDrawable(R.mipmap.pic_home_bg));
                    mTitleLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                    mActivity.setSystemStatusBarColor(getResources().getColor(R.color.transparent));
                }
            }
        }

    }

    /**
     * Only swaps the progress bar for the error block inside the loading layout; the loading
     * layout itself stays as it was.
     */
    private void showDataErrorView() {
        mPbLoading.setVisibility(View.GONE);
        mErrorDataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The download is started before the loading view is decided, and initLoadingView reads
     * isHasFamilyDev to make that decision.
     */
    private void startFamilyDataView(boolean refresh, boolean isDelay) {
        mHomePagePresenter.downFamilyData();
        initLoadingView(refresh, isDelay);
    }

    private void toAddDevGroupActivity() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), GroupTypeActivity.class);
        startActivity(intent);
    }

    private void toAddProductActivity() {
        navigationActivity("/product/adddevice");
    }

    private void toAddScenePage() {
        Intent intent = new Intent(getActivity(), SceneSelectTypeActivity.class);
        startActivity(intent);
    }

    private void toEditDeviceListActivity() {
        Intent intent = new Intent();
        // The current pager index is passed so the edit screen opens on the room being viewed.
        intent.putExtra("INTENT_ROOM_INDEX", mVPDevice.getCurrentItem());
        intent.setClass(getActivity(), HomeFamilyDeviceEditActivity.class);
        startActivity(intent);
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onUIResSyn(MessageEndpointUiResInfo messageEndpointUiResInfo) {
        // New UI resources can change which devices support scenes, so the top panels are
        // recomputed and scrolled back.
        setTopView(true);
    }

    /**
     * Both scene containers are hidden first and then re-enabled as needed. The no-content one is
     * shown whenever scenes exist. The content one is shown when the no-scene tip applies, or when
     * there are rooms and either scenes exist or a lamp on/off scene is needed. Each shown content
     * panel adds 178 dp and weather adds 124 dp; at density 3 both give 534 + 372 = 906 px.
     */
    public void setTopView(boolean scrollTop) {
        mFLScene.setVisibility(View.GONE);
        mFLNoContentScene.setVisibility(View.GONE);
        int sceneViewHeight = 0;
        if (mHomeSceneFragment != null) {
            List<BLSceneInfo> temp = mHomePagePresenter.sceneList();
            if (!temp.isEmpty()) {
                mFLNoContentScene.setVisibility(View.VISIBLE);
            }

            if (isNeedShowNoSceneView()) {
                mHomeSceneFragment.setSceneViewShow(true);
                sceneViewHeight = sceneViewHeight + BLConvertUtils.dip2px(getActivity(), SCENE_FRAGMENT_HEIGHT);
                mFLScene.setVisibility(View.VISIBLE);
            } else {
                if (homeDataNotEmpty() && (mHomeScenePresenter.isNeedAddLampOnAndOff() || !temp.isEmpty())) {
                    sceneViewHeight = sceneViewHeight + BLConvertUtils.dip2px(getActivity(), SCENE_FRAGMENT_HEIGHT);
                    mFLScene.setVisibility(View.VISIBLE);
                }
                mHomeSceneFragment.setSceneViewShow(false);
            }
        }

        // Weather height is added whenever its fragment exists, even when no scene fragment was
        // created.
        if (mWeatherFragment != null) {
            sceneViewHeight = sceneViewHeight + BLConvertUtils.dip2px(getActivity(), WEATHER_FRAGMENT_HEIGHT);
        }
        mScrollableLayout.setMaxScrollY(sceneViewHeight);
        // With scrollTop, the layout is scrolled to the negated total height; onResume passes
        // false to keep the current position.
        if (scrollTop) {
            mScrollableLayout.scrollTo(0, -sceneViewHeight);
        }
    }

    /**
     * Refreshes rooms first so the check sees the latest list, then selects the last room only
     * when its id is "ID_SHARE_DEVICE".
     */
    public void toShareDevPage() {
        refreshSceneAndRoomData();
        if (!mRoomList.isEmpty() && mRoomList.get(mRoomList.size() - 1).getRoomid().equals("ID_SHARE_DEVICE")) {
            mVPDevice.setCurrentItem(mRoomList.size() - 1);
        }
    }

    /**
     * True only when the home fragment is current, the pull header is at position 0 and the drawer
     * value is 0.
     */
    public boolean isCanShowGuidView() {
        return ((HomepageActivity) getActivity()).getCurrentFragment() instanceof HomepageFragment &&
                       mPtrClassicRefreshLayout.getCurryPostion() == 0 && mClose == 0;
    }

}
