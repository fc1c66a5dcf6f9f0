/*
 * Shows the home screen's room and device pager, with a top bar, pull-to-refresh, a weather child
 * fragment, and loading, error and empty-state views. Refresh requests go to the host
 * HomePageUpdateActivity through downFamilyData and downFamilyList. That activity reports back
 * through onFamilyDeviceListLoadComplete, whose success path calls refreshRoomView and then
 * DeviceListViewModel.loadRoomListAsync. Each room list the view model emits is handled in
 * collectData, which picks the visible layout, updates the weather fragment and feeds the pager
 * adapter. A MessageRoomListInfo EventBus event also starts refreshRoomView, so the fragment stays
 * registered from initView until onDestroy.
 */
package cn.com.broadlink.unify.app.main.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.widget.AdapterView
import android.widget.PopupWindow

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.orZero
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener
import cn.com.broadlink.uiwidget.pull.PtrDefaultHandler
import cn.com.broadlink.uiwidget.pull.PtrFrameLayout
import cn.com.broadlink.uiwidget.pull.PtrHandler
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.databinding.FragmentHomepageupdateBinding
import cn.com.broadlink.unify.app.device.data.MoreMenuType
import cn.com.broadlink.unify.app.device_group.activity.GroupTypeActivity
import cn.com.broadlink.unify.app.family.activity.RoomOrderActivity
import cn.com.broadlink.unify.app.main.activity.HomeFamilyDeviceEditActivity
import cn.com.broadlink.unify.app.main.activity.HomePageUpdateActivity
import cn.com.broadlink.unify.app.main.adapter.HomeDeviceViewPageUpdateAdapter
import cn.com.broadlink.unify.app.main.common.HomeFamilyListPopupViewHelper
import cn.com.broadlink.unify.app.main.fragment.weather.WeatherFragment
import cn.com.broadlink.unify.app.main.viewmodel.DeviceListViewModel
import cn.com.broadlink.unify.app.router.Router
import cn.com.broadlink.unify.base.activity.helper.TitleBarPopupViewHelper
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import cn.com.broadlink.unify.libs.multi_language.ui.BaseKtFragment
import cn.com.broadlink.unify.libs.online_h5.OnlineH5UrlManager
import cn.com.broadlink.unify.util.BlCommonUtils

import com.google.android.material.appbar.AppBarLayout

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Also receives family choices from the family popup through onSwitchFamily, which asks the host
 * activity to download the new family's list.
 */
class DeviceListFragment : BaseKtFragment<FragmentHomepageupdateBinding>(),
    HomeFamilyListPopupViewHelper.OnFamilySwitchListener {
    private var TAG: String = "HomePageUpdateFragment"

    /**
     * The view model is scoped to this fragment, so the room list and the edit and add menu lists
     * live as long as this fragment does.
     */
    private val mViewModel: DeviceListViewModel by viewModels()

    /**
     * Built in initView with an empty list and filled only by the posted setRoomList call in
     * collectData.
     */
    internal var mRoomViewPagerUpdateAdapter: HomeDeviceViewPageUpdateAdapter? = null

    /**
     * Rebuilt on every tap of the add or edit icon, so each field holds only the most recently
     * shown popup.
     */
    private var mMorePopupWindow: PopupWindow? = null
    private var mEditPopupWindow: PopupWindow? = null

    private var mTitleBarPopupViewHelper:TitleBarPopupViewHelper? = null

    /**
     * There are two tags because a WeatherFragment can sit either in the main layout or in the
     * empty-state layout, and each placement is looked up by its own tag.
     */
    val weatherFragmentTag = "TAG_WEATHER_FRAGMENT"
    val noWeatherFragmentTag = "TAG_NO_WEATHER_FRAGMENT"

    private var mHomeFamilyListPopupViewHelper: HomeFamilyListPopupViewHelper? =null

    /**
     * Set by the cast in onAttach. Every call to the host (downFamilyData, downFamilyList,
     * refreshMenu and the background color) goes through this reference.
     */
    private var mActivity: HomePageUpdateActivity? = null

    /**
     * Called on every room list emission. It finds the weather fragment for the current state,
     * creating one if none is found, and then asks it to load weather for the current family.
     */
    private fun addWeatherFragment() {
        if (!isAdded) {
            return
        }
        // The tag lookup depends on the view model's data. With rooms present, the fragment is
        // looked up under weatherFragmentTag; with an empty home, it is looked up under
        // noWeatherFragmentTag.
        var fragment = if (mViewModel.homeDataNotEmpty()) {
            childFragmentManager.findFragmentByTag(weatherFragmentTag) as? WeatherFragment
        } else {
            childFragmentManager.findFragmentByTag(noWeatherFragmentTag) as? WeatherFragment
        }

        // A newly created fragment is not added right away. It is placed into a container only
        // after its callback reports that weather is available.
        if (fragment == null) {
            val newFragment = WeatherFragment()
            fragment = newFragment
            fragment?.isWeatherVisibleCallback = { isWeatherAvailable ->
                if (isWeatherAvailable) {
                    childFragmentManager.beginTransaction().run {
                        // homeDataNotEmpty is checked again when the callback fires, so the
                        // container matches the state at that moment, not the state at creation.
                        if (mViewModel.homeDataNotEmpty()) {
                            replace(mBinding.fragmentHomeMainLayout.flWeatherBody.id, newFragment, weatherFragmentTag)
                        } else {
                            replace(mBinding.fragmentHomeNoContentHint.flNoContentWeatherBody.id, newFragment, noWeatherFragmentTag)
                        }
                        // commitAllowingStateLoss lets the transaction go through even if the
                        // callback arrives after the fragment manager has saved its state.
                        commitAllowingStateLoss()
                    }
                }
            }
        }

        BLFamilySwitchHelper.familyInfo()?.run {
            fragment?.getWeatherInfo(this)
        }
    }

    /**
     * Sends each add-menu entry to its screen through Router or an Intent. The screen names are
     * given as string keys.
     */
    private fun handleMenuClick(type: MoreMenuType) {
        when (type) {
            MoreMenuType.ADD_DEVICE -> toAddProductActivity()
            MoreMenuType.CREATE_GROUP  -> toAddDevGroupActivity()
            MoreMenuType.SCAN -> activity?.let { Router.navigateTo(it, "CommonQrCodeScanActivity") }
            MoreMenuType.VOICE_SERVICE -> {
                // The current time in milliseconds is appended as a "timestamp" query parameter.
                // The result is the help-center base URL followed by "?timestamp=" and that
                // number.
                val url = OnlineH5UrlManager.getInstance()
                    .url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.THIRD_PARTY_SERVICE") + "?timestamp=" + System.currentTimeMillis()
                activity?.let {
                    Router.navigateTo(it, "BaseCordovaActivity", Pair("url", url))
                }
            }
            MoreMenuType.INVITE_MEMBER -> activity?.let { Router.navigateTo(it, "FamilyQrCodeShareActivity") }
        }
    }


    override fun layoutId(): Int {
        return R.layout.fragment_homepageupdate
    }

    /**
     * Labels come from BLMultiResourceFactory rather than from the layout, so these texts follow
     * the app's chosen language.
     */
    override fun initMultiLanguageResource() {
        mBinding.apply {
            fragmentHomeNoContentHint.run {
                tvAdd.text = BLMultiResourceFactory.text(R.string.common_main_add_device)
                tvVirtualMsg.text = BLMultiResourceFactory.text(R.string.common_general_virtual_experience)
                tvEmpty.text = BLMultiResourceFactory.text(R.string.common_main_no_device)
            }

            tvErrorNetwork.text = BLMultiResourceFactory.text(R.string.common_general_network_failure)

            fragmentHomeLoadingView.run {
                tvErrorDataTip.text = BLMultiResourceFactory.text(R.string.common_general_network_error)
                tvRestartReq.text = BLMultiResourceFactory.text(R.string.common_general_button_reload)
            }
        }
    }

    /**
     * Sets up the views in order: popup helper, refresh header style, the app-bar gate for
     * pull-to-refresh, the pager adapter, the click listeners, EventBus registration, and finally
     * the link between the refresh view and the pager.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mTitleBarPopupViewHelper = TitleBarPopupViewHelper.creater(activity)

        setTopColor()

        mBinding.pullRefreshView.run {
            header.run {
                setStyle(
                R.mipmap.icon_refresh_dropdown,
                this@DeviceListFragment.resources.getColor(R.color.theme_normal, null),
                this@DeviceListFragment.resources.getDrawable(R.drawable.animated_progress_style_blue, null)
                )
            }
        }

        mBinding.fragmentHomeMainLayout.run {
            val pullRefreshView = mBinding.pullRefreshView
            // 列表滚动到顶部时才允许下拉刷新
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _: AppBarLayout?
                                                                                            , verticalOffset: Int ->
                if (verticalOffset == 0) {
                    pullRefreshView.isEnabled = true
                } else {
                    pullRefreshView.isEnabled = false
                }
            })

        }

        // The adapter is given the host activity's supportFragmentManager, not
        // childFragmentManager. It is null if mActivity has not been set.
        mRoomViewPagerUpdateAdapter = HomeDeviceViewPageUpdateAdapter(mActivity?.supportFragmentManager, emptyList())
        mBinding.fragmentHomeMainLayout.run {
            vpDevice.adapter = mRoomViewPagerUpdateAdapter
            tlRoom.setupWithViewPager(vpDevice)
        }

        setListener()
        EventBus.getDefault().register(this)
        mBinding.pullRefreshView.setViewPager(mBinding.fragmentHomeMainLayout.vpDevice)
    }

    override fun collectData() {
        // repeatOnLifecycle starts collecting when the view reaches STARTED and cancels it on
        // stop. Collection restarts on each return to STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each emission hides the loading overlay and then shows either the main
                    // coordinator or the empty-state hint, depending on whether the list has any
                    // rooms.
                    mViewModel.roomListFlow.collect { roomList ->
                        addWeatherFragment()
                        mBinding.fragmentHomeLoadingView.rlLoadingLayout.visibility = View.GONE
                        if (roomList.isNotEmpty()) {
                            mBinding.fragmentHomeMainLayout.coordinator.visibility = View.VISIBLE
                            mBinding.fragmentHomeNoContentHint.llNoContent.visibility = View.GONE
                        } else {
                            mBinding.fragmentHomeMainLayout.coordinator.visibility = View.GONE
                            mBinding.fragmentHomeNoContentHint.llNoContent.visibility = View.VISIBLE
                            // Only admins get the one-tap add button. INVISIBLE keeps its space in
                            // the layout for non-admins.
                            mBinding.fragmentHomeNoContentHint.rlAdd.visibility =
                                if (BLUserPermissions.isAdmin()) View.VISIBLE else View.INVISIBLE
                            mBinding.fragmentHomeNoContentHint.llVirtual.visibility = View.VISIBLE
                            // Admins see no "virtual" title and get the experience message. Other
                            // users see the title and the no-device message.
                            mBinding.fragmentHomeNoContentHint.tvVirtualTitle.run {
                                visibility = if (BLUserPermissions.isAdmin()) View.GONE else View.VISIBLE
                                text = BLMultiResourceFactory.text(R.string.common_general_virtual)
                            }
                            if (BLUserPermissions.isAdmin()) {
                                mBinding.fragmentHomeNoContentHint.tvVirtualMsg.run {
                                    text = BLMultiResourceFactory.text(R.string.common_general_virtual_experience)
                                }
                            } else {
                                mBinding.fragmentHomeNoContentHint.tvVirtualMsg.run {
                                    text = BLMultiResourceFactory.text(R.string.common_general_virtual_no_device)
                                }
                            }
                        }
                        // The adapter update is posted to the view's queue. Because the fragment
                        // may be gone by the time the post runs, it checks isAdded and isDetached
                        // first.
                        mBinding.root.post {
                            if (isAdded && !isDetached) {
                                mRoomViewPagerUpdateAdapter?.setRoomList(roomList)
                            }
                        }
                        // The edit icon needs both home data and admin rights, while add and help
                        // are always shown once data arrives.
                        mBinding.fragmentHomeViewTopBar.ivEdit.visibility =
                            if (mViewModel.homeDataNotEmpty() && BLUserPermissions.isAdmin()) View.VISIBLE else View.GONE
                        mBinding.fragmentHomeViewTopBar.ivAdd.visibility = View.VISIBLE
                        mBinding.fragmentHomeViewTopBar.ivHelp.visibility = View.VISIBLE

                    }
                }
            }
        }
    }

    /**
     * The popup labels are mapped from the same list in the same order, so a tapped position
     * indexes straight back into list to find its MoreMenuType.
     */
    private fun initMorePopWindow(v: View) {
        val list = mViewModel.getAddMoreMenuList()
        val menuList = list.map { it.text }
        mTitleBarPopupViewHelper?.createListPopupView(menuList, object : OnSingleItemClickListener() {
            override fun doOnClick(adapterView: AdapterView<*>?, view: View, position: Int, id: Long) {
                handleMenuClick(list[position].type)
            }
        }).also { mMorePopupWindow = it }
        mTitleBarPopupViewHelper?.showPopupView(mMorePopupWindow, v, false)
    }


    /**
     * Runs on EventBus's default delivery thread. It marks the adapter for a room refresh and then
     * reloads the rooms through refreshRoomView.
     */
    @Subscribe
    fun onEvent(initRoomList: MessageRoomListInfo) {
        mRoomViewPagerUpdateAdapter?.setRefreshRoom()
        refreshRoomData()
    }

    private fun refreshRoomData() {
        refreshRoomView()
    }

    /**
     * The tap handler compares the text at position i in mViewModel.mEditList with localized
     * strings. That list must therefore match the shown items in both order and language, or taps
     * do nothing.
     */
    private fun setEditPopupWindow() {
        this.mEditPopupWindow = mTitleBarPopupViewHelper?.createListPopupView(
            mViewModel.getEditStringList(),
            object : OnSingleItemClickListener() {
                override fun doOnClick(adapterView: AdapterView<*>?, view: View, i: Int, l: Long) {
                    if (mViewModel.mEditList.get(i) == BLMultiResourceFactory.text(R.string.common_control_manage_devices)) {
                        toEditDeviceListActivity()
                    } else if (mViewModel.mEditList.get(i) == BLMultiResourceFactory.text(R.string.common_roomset_order_of_rooms)) {
                        val intent = Intent(getActivity(), RoomOrderActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
        )
    }

    private fun setListener() {
        mBinding.run {
            fragmentHomeViewTopBar.ivEdit.setOnClickListener(object : OnSingleClickListener() {
                override fun doOnClick(v: View) {
                    setEditPopupWindow()
                    mTitleBarPopupViewHelper?.showPopupView(mEditPopupWindow, v, false)
                }
            })

            fragmentHomeViewTopBar.ivAdd.setOnClickListener { v -> initMorePopWindow(v) }

            fragmentHomeViewTopBar.tvFamilyName.setOnClickListener(object : OnSingleClickListener() {
                override fun doOnClick(v: View) {
                    // The family popup helper is created on the first tap and reused afterwards.
                    if (mHomeFamilyListPopupViewHelper == null) {
                        mHomeFamilyListPopupViewHelper = HomeFamilyListPopupViewHelper(
                            activity,
                            this@DeviceListFragment
                        )
                    }
                    // Nothing opens when the view model has no current family.
                    mViewModel.curFamily()?.let {
                        mHomeFamilyListPopupViewHelper?.showPopupView(
                            v, mViewModel.familyList(), it
                        )
                    }
                }
            })
            // 无内容时一键添加按钮
            fragmentHomeNoContentHint.rlAdd.setOnClickListener(object : OnSingleClickListener() {
                override fun doOnClick(v: View) {
                    toAddProductActivity()
                }
            })
            // 帮助
            fragmentHomeViewTopBar.ivHelp.setOnClickListener {
                val url = OnlineH5UrlManager.getInstance().url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.HELP_CENTER")
                activity?.let { fragmentActivity ->
                    Router.navigateTo(fragmentActivity, "BaseCordovaActivity", Pair("url", url))
                }
            }
            pullRefreshView.run {
                setPtrHandler(object : PtrHandler {
                    // With rooms present, a pull is allowed only if the coordinator is at its top
                    // and the current page's mLvDeviceList can also be pulled down. If that page
                    // fragment is not found, the pull is allowed. For example, with 3 pages and
                    // the coordinator scrolled away from the top, the result is false. With 0
                    // pages, only the empty-state hint is checked.
                    override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                        return if (mRoomViewPagerUpdateAdapter?.count.orZero() > 0) {
                            if (PtrDefaultHandler.checkContentCanBePulledDown(
                                    frame,
                                    fragmentHomeMainLayout.coordinator,
                                    header
                                )
                            ) {
                                if (mRoomViewPagerUpdateAdapter?.getFragment(fragmentHomeMainLayout.vpDevice.getCurrentItem()) != null) {
                                    PtrDefaultHandler.checkContentCanBePulledDown(
                                        frame,
                                        mRoomViewPagerUpdateAdapter?.getFragment(fragmentHomeMainLayout.vpDevice.getCurrentItem())?.mLvDeviceList,
                                        header
                                    )
                                } else {
                                    true
                                }
                            } else {
                                false
                            }
                        } else {
                            PtrDefaultHandler.checkContentCanBePulledDown(
                                frame,
                                fragmentHomeNoContentHint.llNoContent,
                                header
                            )
                        }
                    }

                    // The pull is passed as isSwitch = true, so the full-screen loading overlay
                    // stays hidden while the family's data and family list are downloaded again.
                    override fun onRefreshBegin(frame: PtrFrameLayout) {
                        startFamilyDataView(BLFamilySwitchHelper.familyInfo(), true, false)
                        mActivity?.downFamilyList(null, false)
                    }
                })
            }
            // The retry button passes isLoading = true, which brings back the spinner and hides
            // the error layout.
            fragmentHomeLoadingView.tvRestartReq.setOnClickListener {
                startFamilyDataView(BLFamilySwitchHelper.familyInfo(), false, true)
            }

            // 体验按钮
            fragmentHomeNoContentHint.tvVirtualMsg.setOnClickListener(object : OnSingleClickListener() {
                override fun doOnClick(v: View) {
                    activity?.let {
                        Router.navigateTo(it, "VirtualDeviceExperienceActivity")
                    }
                }
            })
        }
    }

    private fun setTopColor() {
        mActivity?.run {
            setHomeBackgroundColor(R.mipmap.icon_home_page_bg)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The overlay changes only for the case isSwitch = false and isLoading = true. It then shows
     * the spinner and hides the content, the empty hint and the top-bar icons. Any other
     * combination leaves the views as they are.
     */
    private fun initLoadingView(isSwitch: Boolean, isLoading: Boolean) {
        if (!isSwitch && isLoading) {
            mBinding.fragmentHomeLoadingView.rlLoadingLayout.visibility = View.VISIBLE
            mBinding.fragmentHomeLoadingView.pgLoading.visibility = View.VISIBLE
            mBinding.fragmentHomeLoadingView.errorDataLayout.visibility = View.GONE
            mBinding.fragmentHomeNoContentHint.llNoContent.visibility = View.GONE
            mBinding.fragmentHomeMainLayout.coordinator.visibility = View.GONE
            mBinding.fragmentHomeViewTopBar.ivEdit.visibility = View.GONE
            mBinding.fragmentHomeViewTopBar.ivAdd.visibility = View.GONE
            mBinding.fragmentHomeViewTopBar.ivHelp.visibility = View.GONE
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than HomePageUpdateActivity.
        mActivity = context as HomePageUpdateActivity
    }

    /**
     * 开始加载楼层数据
     */
    private fun startFamilyDataView(currentFamilyInfo: BLFamilyInfo?, isSwitch: Boolean, isLoading: Boolean) {
        // The overlay is set before the download starts, so the spinner is visible while the host
        // activity fetches the data.
        initLoadingView(isSwitch, isLoading)
        mActivity?.run {
            downFamilyData(currentFamilyInfo)
        }
    }

    /**
     * Ends the pull-to-refresh animation. The host calls this from onFamilyDeviceListLoadComplete
     * whether the load succeeded or failed.
     */
    fun refreshComplete() {
        mBinding.pullRefreshView.refreshComplete()
    }

    /**
     * true means the network is reachable, which hides the failure banner. false shows it.
     */
    fun showNetWorkError(netWorkState: Boolean) {
        BLLogUtils.i("networkStatusChange:$netWorkState")
        mBinding.tvErrorNetwork.setVisibility(if (netWorkState) View.GONE else View.VISIBLE)
    }

    /**
     * Starts a room refresh, then checks mViewModel.mRoomList as it stands at that moment. If the
     * last room has the id "ID_SHARE_DEVICE", the pager jumps to that last page. The cast throws
     * if that element is not a BLRoomInfo.
     */
    fun toShareDevPage() {
        refreshRoomData()
        if (mViewModel.mRoomList.isEmpty().not()) {
            val roomInfo: BLRoomInfo =
                mViewModel.mRoomList.get(mViewModel.mRoomList.size - 1) as BLRoomInfo
            if (roomInfo.roomid == "ID_SHARE_DEVICE") {
                mBinding.fragmentHomeMainLayout.vpDevice.setCurrentItem(mViewModel.mRoomList.size - 1)
            }
        }
    }

    /**
     * A null family is ignored. A running pull refresh is ended before the new family's list is
     * requested, so the spinner does not stay on during the switch.
     */
    override fun onSwitchFamily(familyInfo: BLFamilyInfo?) {
        familyInfo?.let {
            if (mBinding.pullRefreshView.isRefreshing()) {
                mBinding.pullRefreshView.refreshComplete()
            }
            mActivity?.downFamilyList(familyInfo, false)
        }
    }


    /**
     * *      处理刷新时的逻辑
     */
    fun refreshRoomView() {
        val curFamily = BLFamilySwitchHelper.familyInfo()
        if (null != curFamily) {
            // Names longer than 10 characters are cut to their first 9 characters. A 10-character
            // name is shown in full, while an 11-character name becomes 9 characters. Blank names
            // leave the previous title in place.
            if (!TextUtils.isEmpty(curFamily.name)) {
                mBinding.fragmentHomeViewTopBar.tvFamilyName.text =
                    if (curFamily.name.length > 10) curFamily.name.substring(0, 9) else curFamily.name
            }
        }

        mViewModel.loadRoomListAsync()
        /********************* 刷新主菜单房间数据 */
        mActivity?.refreshMenu()
    }

    /**
     * Called by the host when the family device data load finishes. Success reloads the rooms, and
     * failure shows the error layout.
     */
    fun onFamilyDeviceListLoadComplete(isSuccess: Boolean) {
        refreshComplete()
        if (isSuccess) {
            BLLogUtils.d("BLEndpointDataManager", "onFamilyDataLoadComplete")
            refreshRoomData()
        } else {
            showDataErrorView()
        }
    }

    /**
     * Puts the loading container into its error state and hides the content and empty hint. The
     * retry button in this layout calls startFamilyDataView with loading enabled.
     */
    fun showDataErrorView() {
        mBinding.fragmentHomeNoContentHint.llNoContent.visibility = View.GONE
        mBinding.fragmentHomeMainLayout.coordinator.visibility = View.GONE
        mBinding.fragmentHomeLoadingView.pgLoading.visibility = View.GONE
        mBinding.fragmentHomeLoadingView.errorDataLayout.visibility = View.VISIBLE
        mBinding.fragmentHomeLoadingView.rlLoadingLayout.visibility = View.VISIBLE
    }

    /**
     * Passes isSwitch = false, so whether the loading overlay appears depends only on isLoading.
     */
    fun refreshFamilyData(currentFamilyInfo: BLFamilyInfo?, isLoading: Boolean) {
        startFamilyDataView(currentFamilyInfo, false, isLoading)
    }

    override fun onResume() {
        super.onResume()
        setTopColor()
        BLLogUtils.d(TAG, "HomePageUpdateFragmentOnResume")
    }


    fun updateWeatherInfo() {
        // Weather is refreshed only while the fragment is attached and at least STARTED.
        if (!isAdded || isDetached || !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        (childFragmentManager.findFragmentByTag(weatherFragmentTag) as? WeatherFragment)?.run {
            BLFamilySwitchHelper.familyInfo()?.run {
                getWeatherInfo(this)
            }
        }
    }

    private fun toAddDevGroupActivity() {
        activity?.run {
            val intent = Intent()
            intent.setClass(this, GroupTypeActivity::class.java)
            this@DeviceListFragment.startActivity(intent)
        }
    }

    private fun toAddProductActivity() {
        activity?.run {
            BlCommonUtils.toAddProductActivity(this)
        }
    }

    /**
     * Passes the current pager index as "INTENT_ROOM_INDEX", so the edit screen can open on the
     * room being shown.
     */
    private fun toEditDeviceListActivity() {
        activity?.run {
            val intent = Intent()
            intent.putExtra(
                "INTENT_ROOM_INDEX",
                mBinding.fragmentHomeMainLayout.vpDevice.currentItem
            )
            intent.setClass(this, HomeFamilyDeviceEditActivity::class.java)
            this@DeviceListFragment.startActivity(intent)
        }
    }
}
