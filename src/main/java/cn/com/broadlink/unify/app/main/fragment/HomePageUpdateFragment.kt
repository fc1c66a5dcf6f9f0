/*
 * Drives the home screen for the selected family: a top bar with family name and edit, add and
 * help buttons, a tabbed pager of rooms, a weather area, a no-device hint, a loading and error
 * layout, and a pull-to-refresh container. Data comes from the HomePagePresenter owned by the
 * hosting HomepageActivity and is exposed through HomePageViewModel. A reload starts in
 * startFamilyDataView, which decides on the loading layout and asks the presenter for family data.
 * A finished load enters onFamilyDataLoadComplete, which either redraws the rooms or shows the
 * error layout. The view model's mIsNeedShowLoadingView flag is the shared switch between loading
 * and content, and onAttach must run before initView because initView reads mActivity.
 */
package cn.com.broadlink.unify.app.main.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.PopupWindow

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.orFalse
import cn.com.broadlink.tool.libs.common.tools.orZero
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener
import cn.com.broadlink.uiwidget.pull.PtrDefaultHandler
import cn.com.broadlink.uiwidget.pull.PtrFrameLayout
import cn.com.broadlink.uiwidget.pull.PtrHandler
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.databinding.FragmentHomepageupdateBinding
import cn.com.broadlink.unify.app.device_group.activity.GroupTypeActivity
import cn.com.broadlink.unify.app.family.activity.RoomOrderActivity
import cn.com.broadlink.unify.app.main.activity.HomeFamilyDeviceEditActivity
import cn.com.broadlink.unify.app.main.activity.HomepageActivity
import cn.com.broadlink.unify.app.main.adapter.HomeDeviceViewPageUpdateAdapter
import cn.com.broadlink.unify.app.main.common.HomeFamilyListPopupViewHelper
import cn.com.broadlink.unify.app.main.fragment.weather.WeatherFragment
import cn.com.broadlink.unify.app.main.presenter.HomePagePresenter
import cn.com.broadlink.unify.app.main.viewmodel.HomePageViewModel
import cn.com.broadlink.unify.app.main.viewmodel.HomePageViewModelFactory
import cn.com.broadlink.unify.base.activity.helper.TitleBarPopupViewHelper
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo
import cn.com.broadlink.unify.libs.data_logic.websocket_server.AppSnapshotServer
import cn.com.broadlink.unify.libs.data_logic.websocket_server.QueryDeviceFunction
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import cn.com.broadlink.unify.libs.multi_language.ui.BaseKtFragment
import cn.com.broadlink.unify.libs.online_h5.OnlineH5UrlManager

import com.alibaba.android.arouter.launcher.ARouter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the family-switch listener for its own family popup, so a family chosen there arrives in
 * onSwitchFamily.
 */
class HomePageUpdateFragment : BaseKtFragment<FragmentHomepageupdateBinding>(),
    HomeFamilyListPopupViewHelper.OnFamilySwitchListener {

    private var TAG: String = HomePageUpdateFragment::class.java.getSimpleName()
    /**
     * Assigned in initView only when the activity supplies a presenter, which is why several
     * public entry points check isInitialized before touching it.
     */
    private lateinit var mViewModel: HomePageViewModel
    /**
     * Both popups are rebuilt, not reused, each time initMorePopWindow or setEditPopupWindow runs,
     * so they pick up the view model's current item lists.
     */
    private var mMorePopupWindow: PopupWindow? = null
    private var mEditPopupWindow: PopupWindow? = null
    private var mRoomViewPagerUpdateAdapter: HomeDeviceViewPageUpdateAdapter? = null
    private var mHomePagePresenter: HomePagePresenter? = null
    private var mTitleBarPopupViewHelper: TitleBarPopupViewHelper? = null
    private var mActivity: HomepageActivity? = null
    private var mWeatherFragment: WeatherFragment? = null
    private var mNoContentWeatherFragment: WeatherFragment? = null
    private var mHomeFamilyListPopupViewHelper: HomeFamilyListPopupViewHelper? = null


    /**
     * Texts come from BLMultiResourceFactory at runtime, so the layout's own strings are replaced
     * by the currently selected language.
     */
    override fun initMultiLanguageResource() {
        mBinding.fragmentHomeNoContentHint.tvAdd.setText(BLMultiResourceFactory.text(R.string.common_main_add_device))
        mBinding.fragmentHomeNoContentHint.tvVirtualMsg.setText(BLMultiResourceFactory.text(R.string.common_general_virtual_experience))
        mBinding.fragmentHomeNoContentHint.tvEmpty.setText(BLMultiResourceFactory.text(R.string.common_main_no_device))
        mBinding.tvErrorNetwork.setText(BLMultiResourceFactory.text(R.string.common_general_network_failure))
        mBinding.fragmentHomeLoadingView.tvErrorDataTip.setText(BLMultiResourceFactory.text(R.string.common_general_network_error))
        mBinding.fragmentHomeLoadingView.tvRestartReq.setText(BLMultiResourceFactory.text(R.string.common_general_button_reload))
    }

    override fun layoutId(): Int {
        return R.layout.fragment_homepageupdate
    }

    /**
     * Order matters here: the view model must exist before the popups are built, because both
     * popup builders read its lists, and the adapter starts with an empty list that
     * refreshRoomView fills later through setRoomList.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mHomePagePresenter = mActivity?.getHomePagePresenter()
        mHomePagePresenter?.let {
            mViewModel = ViewModelProvider(this, HomePageViewModelFactory(it))[HomePageViewModel::class.java]
            // Binds the view model to the top bar's data binding variable, which is how familyName
            // updates reach the family name view.
            mBinding.fragmentHomeViewTopBar.m = mViewModel
        }
        mTitleBarPopupViewHelper = TitleBarPopupViewHelper.creater(activity)
        setEditPopupWindow()
        initMorePopWindow()
        mBinding.pullRefreshView.header.setStyle(
            R.mipmap.icon_refresh_dropdown,
            ResourcesCompat.getColor(resources, R.color.theme_normal, null),
            ResourcesCompat.getDrawable(resources, R.drawable.animated_progress_style_blue, null)
        )
        mBinding.fragmentHomeMainLayout.slContent.setDraggableView(mBinding.fragmentHomeMainLayout.tlRoom)
        mRoomViewPagerUpdateAdapter = HomeDeviceViewPageUpdateAdapter(
            mActivity?.supportFragmentManager,
            ArrayList()
        )
        mBinding.fragmentHomeMainLayout.vpDevice.adapter = mRoomViewPagerUpdateAdapter
        // Tabs are generated from the pager's adapter, so each room page gets one tab.
        mBinding.fragmentHomeMainLayout.tlRoom.setupWithViewPager(mBinding.fragmentHomeMainLayout.vpDevice)
        mHomeFamilyListPopupViewHelper = HomeFamilyListPopupViewHelper(activity, this)
        setListener()
        // Must stay paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        mBinding.pullRefreshView.setViewPager(mBinding.fragmentHomeMainLayout.vpDevice)
        mHomePagePresenter?.initNotificationPush(context)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a HomepageActivity makes this cast throw a ClassCastException.
        this.mActivity = context as HomepageActivity?
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any room list message first marks the adapter's rooms for refresh and then rebuilds the room
     * view from the view model.
     */
    @Subscribe
    fun onEvent(event: MessageRoomListInfo?) {
        mRoomViewPagerUpdateAdapter?.setRefreshRoom()
        refreshRoomData()
    }

    /**
     * The pull spinner is stopped before either branch, so a failed load never leaves it spinning.
     */
    fun onFamilyDataLoadComplete(isSuccess: Boolean) {
        refreshComplete()
        if (isSuccess) {
            refreshRoomData()
        } else {
            showDataErrorView()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        BLLogUtils.d(TAG, "onHiddenChanged" + hidden)
        if (!hidden) {
            setTopColor()
        }
    }

    /**
     * A null family or a missing presenter is ignored; an ongoing pull refresh is ended first so
     * its spinner does not outlive the switch.
     */
    override fun onSwitchFamily(familyInfo: BLFamilyInfo?) {
        if (familyInfo != null && mHomePagePresenter != null) {
            if (mBinding.pullRefreshView.isRefreshing) {
                mBinding.pullRefreshView.refreshComplete()
            }
            mHomePagePresenter?.downFamilyList(false, familyInfo)
        }
    }

    /**
     * isSilence is passed through as isForce, so true always puts up the loading layout and false
     * shows it only when the presenter reports no family devices.
     */
    fun refreshFamilyData(isSilence: Boolean) {
        if (!::mViewModel.isInitialized) {
            return
        }
        startFamilyDataView(false, isSilence)
    }

    /**
     * Redraws everything that depends on the current family, including weather, title, add menu
     * and activity menu, then shows loading, content or no-device views depending on
     * mIsNeedShowLoadingView and the room list.
     */
    fun refreshRoomView() {
        if (!::mViewModel.isInitialized) {
            return
        }
        val roomList = mViewModel.roomList
        updateWeather()
        val familyInfo = mHomePagePresenter?.crtFamilyInfo()
        if (familyInfo != null) {
            var newName = familyInfo.name
            if (newName != null && !TextUtils.isEmpty(newName)) {
                // Names longer than 10 characters are cut to their first 9, so an 11-character
                // name like ABCDEFGHIJK shows as ABCDEFGHI, while a 10-character name stays whole.
                if (newName.length > 10) {
                    newName = newName.substring(0, 9)
                }
                mViewModel.familyName.value = newName
            }
        }
        initMorePopWindow()
        mActivity?.refreshMenu()
        if (!mViewModel.mIsNeedShowLoadingView) {
            mBinding.fragmentHomeLoadingView.rlLoadingLayout.visibility = View.GONE
            if (!roomList.isEmpty()) {
                mBinding.fragmentHomeMainLayout.slContent.visibility = View.VISIBLE
                mBinding.fragmentHomeNoContentHint.llNoContent.visibility = View.GONE
            } else {
                mBinding.fragmentHomeMainLayout.slContent.visibility = View.GONE
                mBinding.fragmentHomeNoContentHint.llNoContent.visibility = View.VISIBLE
                // Non-admins get INVISIBLE rather than GONE, so the add area still takes up its
                // space in the layout.
                mBinding.fragmentHomeNoContentHint.rlAdd.visibility = if (BLUserPermissions.isAdmin()) View.VISIBLE else View.INVISIBLE
                mBinding.fragmentHomeNoContentHint.llVirtual.visibility = View.VISIBLE
                // The virtual title appears only for non-admins, and the message below it switches
                // text by role.
                mBinding.fragmentHomeNoContentHint.tvVirtualTitle.visibility = if (BLUserPermissions.isAdmin()) View.GONE else View.VISIBLE
                mBinding.fragmentHomeNoContentHint.tvVirtualTitle.setText(BLMultiResourceFactory.text(R.string.common_general_virtual))
                if (BLUserPermissions.isAdmin()) {
                    mBinding.fragmentHomeNoContentHint.tvVirtualMsg.setText(BLMultiResourceFactory.text(R.string.common_general_virtual_experience))
                } else {
                    mBinding.fragmentHomeNoContentHint.tvVirtualMsg.setText(BLMultiResourceFactory.text(R.string.common_general_virtual_no_device))
                }
            }
            // Edit is offered only when the home has data and the user is an admin.
            mBinding.fragmentHomeViewTopBar.ivEdit.visibility = if (mViewModel.homeDataNotEmpty() && BLUserPermissions.isAdmin()) View.VISIBLE else View.GONE
            mBinding.fragmentHomeViewTopBar.ivAdd.visibility = View.VISIBLE
            mBinding.fragmentHomeViewTopBar.ivHelp.visibility = View.VISIBLE
        } else {
            mBinding.fragmentHomeLoadingView.rlLoadingLayout.visibility = View.VISIBLE
            mBinding.fragmentHomeNoContentHint.llNoContent.visibility = View.GONE
            mBinding.fragmentHomeMainLayout.slContent.visibility = View.GONE
            mBinding.fragmentHomeViewTopBar.ivEdit.visibility = View.GONE
            mBinding.fragmentHomeViewTopBar.ivAdd.visibility = View.GONE
            mBinding.fragmentHomeViewTopBar.ivHelp.visibility = View.GONE
        }
        // The adapter receives the room list even while the loading layout is showing, so the
        // pages are ready once it hides.
        mRoomViewPagerUpdateAdapter?.setRoomList(roomList)
    }

    /**
     * Does nothing unless the fragment is added and visible; the spinner is hidden so only the
     * error layout with its reload button shows.
     */
    fun showDataErrorView() {
        if (!isVisible) {
            return
        }
        mBinding.fragmentHomeNoContentHint.llNoContent.visibility = View.GONE
        mBinding.fragmentHomeMainLayout.slContent.visibility = View.GONE
        mBinding.fragmentHomeLoadingView.pgLoading.visibility = View.GONE
        mBinding.fragmentHomeLoadingView.errorDataLayout.visibility = View.VISIBLE
        mBinding.fragmentHomeLoadingView.rlLoadingLayout.visibility = View.VISIBLE
    }

    fun showNetWorkError(isNetworkAvailable: Boolean) {
        BLLogUtils.i("networkStatusChange:" + isNetworkAvailable)
        mBinding.tvErrorNetwork.visibility = if (isNetworkAvailable) View.GONE else View.VISIBLE
    }

    /**
     * Rebuilds rooms, then jumps to the last tab only when that room's id is ID_SHARE_DEVICE; an
     * empty room list leaves the pager as it is.
     */
    fun toShareDevPage() {
        refreshRoomData()
        if (mViewModel.mRoomList.size > 0) {
            if (mViewModel.mRoomList[mViewModel.mRoomList.size - 1]
                    .roomid.equals("ID_SHARE_DEVICE")
            ) {
                mBinding.fragmentHomeMainLayout.vpDevice.currentItem =
                    mViewModel.mRoomList.size - 1
            }
        }
    }

    fun refreshComplete() {
        mBinding.pullRefreshView.refreshComplete()
    }

    /**
     * The status bar is recolored only when this fragment is the activity's current fragment.
     */
    private fun setTopColor() {
        if (mActivity?.currentFragment is HomePageUpdateFragment) {
            mActivity?.setSystemStatusBarColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.color_dae5e6,
                    null
                )
            )
        }
    }

    private fun setListener() {

        //编辑按钮
        mBinding.fragmentHomeViewTopBar.ivEdit.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                mViewModel.editStringList
                // Rebuilt on every click so the edit menu matches the current lists.
                setEditPopupWindow()
                mTitleBarPopupViewHelper?.showPopupView(mEditPopupWindow, v, false)
            }
        })
        //添加按钮
        mBinding.fragmentHomeViewTopBar.ivAdd.setOnClickListener { v ->
            mTitleBarPopupViewHelper?.showPopupView(mMorePopupWindow, v, false)
        }

        //家庭选择按钮
        mBinding.fragmentHomeViewTopBar.tvFamilyName.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                // Passes the presenter's family list and current family to the popup; a pick
                // returns through onSwitchFamily.
                mHomeFamilyListPopupViewHelper?.showPopupView(v, mHomePagePresenter?.familyList(), mHomePagePresenter?.crtFamilyInfo())
            }
        })

        //添加新设备
        mBinding.fragmentHomeNoContentHint.rlAdd.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                toAddProductActivity()
            }
        })

        mBinding.fragmentHomeNoContentHint.tvVirtualMsg.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                ARouter.getInstance().build("/device/virtualExperience").navigation(activity)
            }
        })


        //帮助按钮
        mBinding.fragmentHomeViewTopBar.ivHelp.setOnClickListener {
            ARouter.getInstance().build("/common/web")
                .withString("url", OnlineH5UrlManager.getInstance().url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.HELP_CENTER"))
                .navigation()
        }

        mBinding.pullRefreshView.setPtrHandler(object : PtrHandler {

            // Blocks pulling while loading. With room pages, the scroll container must be at its
            // top and, when the current page's fragment exists, its device list must be too; with
            // no fragment only the container counts. With no pages the no-device layout is checked
            // instead.
            override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                return if (mViewModel.mIsNeedShowLoadingView) {
                    false
                } else if ((mRoomViewPagerUpdateAdapter?.count.orZero() > 0)) {

                    PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.fragmentHomeMainLayout.slContent, header) &&
                            (mRoomViewPagerUpdateAdapter?.getFragment(
                                mBinding.fragmentHomeMainLayout.vpDevice.currentItem
                            ) != null &&
                                    PtrDefaultHandler.checkContentCanBePulledDown(
                                        frame,
                                        mRoomViewPagerUpdateAdapter?.getFragment(
                                            mBinding.fragmentHomeMainLayout.vpDevice.currentItem
                                        )?.mLvDeviceList,
                                        header
                                    ) || mRoomViewPagerUpdateAdapter?.getFragment(
                                mBinding.fragmentHomeMainLayout.vpDevice.currentItem
                            ) == null)

                } else {

                    PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.fragmentHomeNoContentHint.llNoContent, header)
                }
            }

            // isSetLoading is true so no loading layout covers the content while the pull header
            // spins; the family list is also fetched and the temperature auto-control cache
            // cleared.
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                startFamilyDataView(true, false)
                mHomePagePresenter?.downFamilyList(false, null)
                QueryDeviceFunction.autoControlTemp.clear()
            }
        })
        mBinding.fragmentHomeLoadingView.tvRestartReq.setOnClickListener {
            // Retry forces the loading spinner back, replacing the error layout while data
            // reloads.
            startFamilyDataView(false, true)
        }
    }

    private fun navigationActivity(routerPath: String) {
        ARouter.getInstance().build(routerPath).navigation()
    }

    /**
     * Clicks are matched by comparing the item's text with localized strings, so list order is
     * free but texts must match exactly; any item matching none of the four opens the QR scan
     * page.
     */
    private fun initMorePopWindow() {
        mMorePopupWindow = mTitleBarPopupViewHelper?.createListPopupView(
            mViewModel.addMoreStringList,
            object : OnSingleItemClickListener() {
                override fun doOnClick(parent: AdapterView<*>?, view: View, pos: Int, id: Long) {
                    if (mViewModel.mAddMoreStringList.get(pos) == BLMultiResourceFactory.text(R.string.common_main_add_device)) {
                        toAddProductActivity()
                    } else if (mViewModel.mAddMoreStringList.get(pos) == BLMultiResourceFactory.text(R.string.common_main_creat_group)) {
                        toAddDevGroupActivity()
                    } else if (mViewModel.mAddMoreStringList.get(pos) == BLMultiResourceFactory.text(R.string.common_device_access_voice_audio)) {
                        ARouter.getInstance().build("/common/web")
                            .withString("url", OnlineH5UrlManager.getInstance().url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.THIRD_PARTY_SERVICE"))
                            .navigation()
                    } else if (mViewModel.mAddMoreStringList.get(pos) == BLMultiResourceFactory.text(R.string.common_homeset_invite_members)) {
                        navigationActivity("/family/qrCode")
                    } else {
                        navigationActivity("/common/scanQRCode")
                    }
                }
            }
        )
    }

    private fun setEditPopupWindow() {
        mEditPopupWindow = mTitleBarPopupViewHelper?.createListPopupView(
            mViewModel.mEditList,
            object : OnSingleItemClickListener() {
                // Items whose text matches neither manage-devices nor room-order do nothing.
                override fun doOnClick(parent: AdapterView<*>?, view: View, pos: Int, id: Long) {
                    if (mViewModel.mEditList.get(pos) == BLMultiResourceFactory.text(R.string.common_control_manage_devices)) {
                        toEditDeviceListActivity()
                    } else if (mViewModel.mEditList.get(pos) == BLMultiResourceFactory.text(R.string.common_roomset_order_of_rooms)) {
                        val intent = Intent(activity, RoomOrderActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
        )
    }

    /**
     * The weather is shown in the content area when the home has data and in the no-device hint
     * otherwise, each with its own fragment.
     */
    private fun updateWeather() {
        if (mViewModel.homeDataNotEmpty()) {
            addWeatherFragment()
        } else {
            addEmptyWeatherFragment()
        }
    }

    /**
     * The first call creates and adds the fragment and hooks its visibility callback to
     * setTopView; later calls only ask it to reload weather for the current family.
     */
    private fun addWeatherFragment() {
        if (mWeatherFragment == null) {
            mWeatherFragment = WeatherFragment()
            // commitAllowingStateLoss does not throw if state was already saved, at the price that
            // the transaction may be lost.
            childFragmentManager.beginTransaction()
                .add(mBinding.fragmentHomeMainLayout.flWeatherBody.getId(), mWeatherFragment!!)
                .commitAllowingStateLoss()
            mWeatherFragment?.isWeatherVisibleCallback = { isChanged ->
                setTopView(isChanged)
            }
        } else {
            mWeatherFragment!!.getWeatherInfo(BLFamilySwitchHelper.familyInfo())
        }
    }

    private fun addEmptyWeatherFragment() {
        if (mNoContentWeatherFragment == null) {
            mNoContentWeatherFragment = WeatherFragment()
            childFragmentManager.beginTransaction()
                .add(mBinding.fragmentHomeNoContentHint.flNoContentWeatherBody.getId(), mNoContentWeatherFragment!!)
                .commitAllowingStateLoss()
        } else {
            mNoContentWeatherFragment!!.getWeatherInfo(BLFamilySwitchHelper.familyInfo())
        }
    }

    /**
     * When weather is visible and its fragment exists, the container may scroll up by 124 dp, and
     * vertical scrolling defers to the current room page. At density 3 that is about 372 px,
     * scrolled to y of -372; otherwise the offset stays 0.
     */
    private fun setTopView(changed: Boolean) {
        var topHeight = 0
        if (changed && mWeatherFragment != null) {
            topHeight = BLConvertUtils.dp2px(50f + 74f)
            mBinding.fragmentHomeMainLayout.slContent.setMaxScrollY(topHeight)
            mBinding.fragmentHomeMainLayout.slContent.setCanScrollVerticallyDelegate { direction ->
                mRoomViewPagerUpdateAdapter?.canScrollVertically(
                    mBinding.fragmentHomeMainLayout.vpDevice.currentItem,
                    direction
                ).orFalse()
            }
        }
        mBinding.fragmentHomeMainLayout.slContent.scrollTo(0, -topHeight)
    }

    private fun toAddProductActivity() {
        navigationActivity("/product/adddevice")
    }

    private fun toAddDevGroupActivity() {
        activity?.let {
            val intent = Intent()
            intent.setClass(it, GroupTypeActivity::class.java)
            startActivity(intent)
        }
    }

    private fun toEditDeviceListActivity() {
        activity?.let {
            val intent = Intent()
            // Hands over the currently selected tab so the edit screen can open at that room.
            intent.putExtra("INTENT_ROOM_INDEX", mBinding.fragmentHomeMainLayout.vpDevice.currentItem)
            intent.setClass(it, HomeFamilyDeviceEditActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * 刷新房间页面
     */
    private fun refreshRoomData() {
        // Clearing the flag first makes refreshRoomView take the content path instead of the
        // loading one.
        mViewModel.mIsNeedShowLoadingView = false
        refreshRoomView()
        //更新房间可见设备状态
        AppSnapshotServer.getInstance().subscribeDeviceStatusCoverHistory(mHomePagePresenter?.getEndpointDataManager()?.endpointCacheList())
    }

    /**
     * The loading decision is made before the download starts, so the spinner is up by the time
     * results arrive.
     */
    private fun startFamilyDataView(isSetLoading: Boolean, isForce: Boolean) {
        initLoadingView(isSetLoading, isForce)
        mHomePagePresenter?.downFamilyData()
    }

    private fun initLoadingView(isSetLoading: Boolean, isForce: Boolean) {
        if (!::mViewModel.isInitialized) {
            return
        }
        // Shows loading only when isSetLoading is false and either the presenter reports no family
        // devices (a null presenter counts as none) or isForce is set. A pull refresh passes true
        // and never shows it; the reload button passes false and true and always does.
        if (!isSetLoading && (!mHomePagePresenter?.isHasFamilyDev().orFalse() || isForce)) {
            mViewModel.mIsNeedShowLoadingView = true
            mBinding.fragmentHomeLoadingView.rlLoadingLayout.visibility = View.VISIBLE
            mBinding.fragmentHomeLoadingView.pgLoading.visibility = View.VISIBLE
            mBinding.fragmentHomeLoadingView.errorDataLayout.visibility = View.GONE
            mBinding.fragmentHomeNoContentHint.llNoContent.visibility = View.GONE
            mBinding.fragmentHomeMainLayout.slContent.visibility = View.GONE
            mBinding.fragmentHomeViewTopBar.ivEdit.visibility = View.GONE
            mBinding.fragmentHomeViewTopBar.ivAdd.visibility = View.GONE
            mBinding.fragmentHomeViewTopBar.ivHelp.visibility = View.GONE
        } else {
            mViewModel.mIsNeedShowLoadingView = false
        }
    }

    /**
     * Only the content weather fragment is refreshed; nothing happens before it has been created.
     */
    fun updateWeatherInfo() {
        mWeatherFragment?.getWeatherInfo(BLFamilySwitchHelper.familyInfo())
    }
}
