/*
 * Hosts the main tabbed screen. A bottom menu built from HomeViewModel.initMenu drives
 * switchFragment, which adds or shows one of three tab fragments in fl_content and hides the
 * previous one. The selected tab lives in mCurrentTag and currentFragment. mCurrentTag is saved in
 * onSaveInstanceState and read back in initView before initMenu picks the starting tab.
 * collectData gathers view-model and event-bus flows and sends them to the device list fragment
 * and to the callback methods here, and hasPausedEver makes a return from a pause reload family
 * data.
 */
package cn.com.broadlink.unify.app.main.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BlStatusBarUtil
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.account.common.AppUserTempUnit
import cn.com.broadlink.unify.app.account.presenter.TempUnitViewModel
import cn.com.broadlink.unify.app.databinding.ActivityHomepageBinding
import cn.com.broadlink.unify.app.family.activity.FamilyEmptyHintActivity
import cn.com.broadlink.unify.app.main.common.data.MenuInfo
import cn.com.broadlink.unify.app.main.data.FamilyListUiState
import cn.com.broadlink.unify.app.main.fragment.DeviceListFragment
import cn.com.broadlink.unify.app.main.fragment.MeFragment
import cn.com.broadlink.unify.app.main.viewmodel.HomeViewModel
import cn.com.broadlink.unify.app.main.viewmodel.PrivacyViewModel
import cn.com.broadlink.unify.app.main.viewmodel.event.DownEndpointListDataState
import cn.com.broadlink.unify.app.scene2.fragment.SceneMainFragment
import cn.com.broadlink.unify.base.activity.BaseKtActivity
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.PrivateTagConstants
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.data.BlPrivateSpace
import cn.com.broadlink.unify.libs.data_logic.analytics.ConfigNetLogHelper
import cn.com.broadlink.unify.libs.data_logic.app.event.FamilyEvent
import cn.com.broadlink.unify.libs.data_logic.app.event.GlobalEventBus
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo
import cn.com.broadlink.unify.libs.data_logic.websocket_server.AppSnapshotServer
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import cn.com.broadlink.unify.util.BlCommonUtils
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Tab fragments are added once and then only shown or hidden. They are never removed or replaced,
 * so switching tabs keeps each fragment's state.
 */
class HomePageUpdateActivity : BaseKtActivity<ActivityHomepageBinding>() {

    /**
     * Its timeUnitQueryResult is collected in collectData. returnUserPrivacy asks it to query the
     * temperature unit or store it in private space.
     */
    val mTempUnitViewModel by viewModels<TempUnitViewModel>()
    private val privacyViewModel by viewModels<PrivacyViewModel>()
    private var mMeFragment: MeFragment? = null
    private var mSceneMainFragment: SceneMainFragment? = null
    /**
     * Menu item views in inflation order. Each item's tag is the fragment tag it switches to, and
     * switchMenu walks this list to set the selected state.
     */
    private val viewList: MutableList<View> = mutableListOf()
    /**
     * Tag of the tab selected last. It stays null until the first switchFragment unless it is
     * restored from the saved bundle in initView.
     */
    private var mCurrentTag: String? = null
    /**
     * The fragment shown now, which the next switchFragment hides. showSimpleUserList compares it
     * with deviceListFragment to decide whether its button may appear.
     */
    private var currentFragment: Fragment? = null
    var deviceListFragment: DeviceListFragment? = null
    /**
     * Set in onPause and read in onResume, so family data reloads only when returning after a
     * pause, not on first start. Family events clear it, so the next resume skips that reload.
     */
    var hasPausedEver:Boolean = false

    companion object {
        /**
         * switchFragment handles only these two tags and the literal TAB_HOMEPAGE. Menu clicks
         * pass the item's tag straight in, and any other tag leads to no fragment being shown.
         */
        private const val TAB_ACCOUNT = "TAB_ME"
        private const val TAB_SCENE = "TAB_SCENE"
        var TAG: String = "HomepageActivity"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_homepage
    }

    override fun isTitleBarVisible() = false

    override fun initView(savedInstanceState: Bundle?) {
        // After recreation the fragment manager has already restored the added tab fragments. The
        // fields are re-bound by tag so switchFragment finds them rather than adding duplicates.
        if (savedInstanceState != null) {
            mCurrentTag = savedInstanceState.getString("mCurrentTag")
            deviceListFragment = supportFragmentManager.findFragmentByTag("TAB_HOMEPAGE") as DeviceListFragment?
            mSceneMainFragment = supportFragmentManager.findFragmentByTag(TAB_SCENE) as SceneMainFragment?
            mMeFragment = supportFragmentManager.findFragmentByTag(TAB_ACCOUNT) as MeFragment?
        }
        privacyViewModel.selectPrivacyAllSetting(false)
        BlStatusBarUtil.setStatusBarPadding(mBinding.llPage, this)
        // initMenu must run after the restore above, because it ends by switching to the restored
        // mCurrentTag, or to TAB_HOMEPAGE when there is none.
        val menuList = mHomeViewModel.initMenu()
        initMenu(menuList)
        AppSnapshotServer.getInstance().onResume(this)
        // Starts the first family load with no family and the force flag set. Its results come
        // back through the familyListUiState and downloadEndpointListDataResult collectors in
        // collectData.
        mHomeViewModel.downloadFamilyData(null, true)
    }

    /**
     * A lazy viewModels delegate, so initView can use it even though it is declared further down.
     */
    val mHomeViewModel: HomeViewModel by viewModels<HomeViewModel>()

    @SuppressLint("UseCompatLoadingForDrawables", "InflateParams")
    fun initMenu(menuList: List<MenuInfo>) {
        // Each menu item gets an equal-weight slot in llMenu. A click is ignored while the item's
        // icon is selected, so tapping the current tab does not run another transaction.
        val inflate = LayoutInflater.from(this@HomePageUpdateActivity)
        for (menu in menuList) {
            // 0. 填充视图
            val menuItem = inflate.inflate(R.layout.item_menu_layout, null)
            // 1. 获取视图
            val me = menuItem.findViewById<ImageView>(R.id.iv_me)!!
            val tvMe = menuItem.findViewById<TextView>(R.id.tv_me)!!
            // 2. 赋值
            me.setImageResource(menu.icon)
            tvMe.text = BLMultiResourceFactory.text(menu.text)
            // switchFragment and switchMenu both match on this tag.
            menuItem.tag = menu.tag

            menuItem.setOnClickListener(object : OnSingleClickListener() {
                override fun doOnClick(view: View) {
                    if (!me.isSelected) {
                        switchFragment(view.tag.toString())
                    }
                }
            })
            val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.weight = 1f
            mBinding.llMenu.addView(menuItem, layoutParams)
            viewList.add(menuItem)
        }
        // When the activity is restored, this reopens the tab it showed before. Otherwise it opens
        // the home tab.
        if (mCurrentTag != null) {
            BLLogUtils.d(TAG, "mCurrentTag$mCurrentTag")
            switchFragment(mCurrentTag!!)
        } else {
            BLLogUtils.d(TAG, "mCurrentTag_null")
            switchFragment("TAB_HOMEPAGE")
        }
    }

    /**
     * Builds a single transaction. The target is looked up by tag, and if it is missing it is
     * created and added; showFragment is then nulled because an added fragment is shown by
     * default. The previous fragment is hidden and capped at STARTED, and an existing target is
     * shown and allowed to reach RESUMED. Example: opening the scene tab for the first time from
     * home hides the home fragment, adds SceneMainFragment, and sets currentFragment to it.
     */
    fun switchFragment(currentTag: String) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction();

        // 获取当前显示的Fragment
        val curFragment: Fragment? = currentFragment

        var showFragment: Fragment?


        // 查找show的fragment
        when (currentTag) {
            "TAB_HOMEPAGE" -> {
                showFragment = fragmentManager.findFragmentByTag("TAB_HOMEPAGE") as DeviceListFragment?
                deviceListFragment = showFragment
                if (deviceListFragment == null) {
                    deviceListFragment = DeviceListFragment()
                    transaction.add(R.id.fl_content, deviceListFragment!!, "TAB_HOMEPAGE")
                    showFragment = null
                }

            }
            TAB_ACCOUNT -> {
                showFragment = fragmentManager.findFragmentByTag(TAB_ACCOUNT) as MeFragment?
                mMeFragment = showFragment
                if (mMeFragment == null) {
                    mMeFragment = MeFragment()
                    transaction.add(R.id.fl_content, mMeFragment!!, TAB_ACCOUNT)
                    showFragment = null
                }

            }
            TAB_SCENE -> {
                showFragment = fragmentManager.findFragmentByTag(TAB_SCENE) as SceneMainFragment?
                mSceneMainFragment = showFragment
                if (mSceneMainFragment == null) {
                    mSceneMainFragment = SceneMainFragment()
                    transaction.add(R.id.fl_content, mSceneMainFragment!!, TAB_SCENE)
                    showFragment = null
                }
            }
            else -> showFragment = null
        }

        // 当前有显示的fragment，先隐藏
        if (curFragment != null) {
            BLLogUtils.d("mCurFragment$curFragment")
            // Capping at STARTED pauses the hidden tab while keeping its view, so only the visible
            // tab is resumed.
            transaction.setMaxLifecycle(curFragment, Lifecycle.State.STARTED)
            transaction.hide(curFragment)
        }

        // 要显示的fragment存在，就显示
        if (showFragment != null) {
            BLLogUtils.d(TAG,"showFragment$showFragment")
            transaction.setMaxLifecycle(showFragment, Lifecycle.State.RESUMED)
            transaction.show(showFragment)
        }
        BLLogUtils.d(TAG,"currentTag$currentTag")
        // Commits even if state was already saved, such as during onNewIntent. The commit runs
        // later, so the fields below are set before the fragments actually change.
        transaction.commitAllowingStateLoss()
        // Only the three known tags update currentFragment.
        when (currentTag) {
            "TAB_HOMEPAGE" -> currentFragment = deviceListFragment
            TAB_ACCOUNT -> currentFragment = mMeFragment
            TAB_SCENE -> currentFragment = mSceneMainFragment
        }
        // Must run after currentFragment is updated, because showSimpleUserList checks
        // currentFragment against deviceListFragment.
        updateSimpleUserListVisibility(currentTag)

        switchMenu(viewList, currentTag)
    }

    /**
     * On the home tab it recounts heat pumps from the endpoint list's current value, using
     * isHeatPump, a different filter from the one the collector in collectData uses. On other tabs
     * it hides the button.
     */
    private fun updateSimpleUserListVisibility(currentTag: String) {
        if (currentTag == "TAB_HOMEPAGE") {
            val heatPumpList = mHomeViewModel.totalEndpointList.value.filter { endpoint ->
                EndpointUtils.isHeatPump(endpoint.type)
            }
            showSimpleUserList(heatPumpList.size, ArrayList(heatPumpList))
        } else {
            mBinding.tvSimpleUserList.isGone = true
        }
    }

    /**
     * Selects the icon and text only on the item whose tag equals currentTag. It records the tag
     * so that onSaveInstanceState can store it.
     */
    private fun switchMenu(viewList: MutableList<View>, currentTag: String) {
        for (menuItem in viewList) {
            val viewById = menuItem.findViewById<ImageView>(R.id.iv_me)!!
            val tvMe = menuItem.findViewById<TextView>(R.id.tv_me)!!
            viewById.isSelected = menuItem.tag.toString() == currentTag
            tvMe.isSelected = menuItem.tag.toString() == currentTag
        }
        mCurrentTag = currentTag
    }

    @SuppressLint("ResourceAsColor")
    override fun collectData() {
        // This collector is not wrapped in repeatOnLifecycle, so privacy data is handled for the
        // whole life of lifecycleScope, even while the activity is stopped.
        lifecycleScope.launch {
            privacyViewModel.privacyData.collect {
                if (it != null) {
                    returnUserPrivacy(it)
                }
            }
        }

        lifecycleScope.launch {
            // The collectors below run only while the activity is at least STARTED. They are
            // cancelled on stop and relaunched on each return to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                launch {
                    mHomeViewModel.totalEndpointList.collect {
                        BLLogUtils.d("HomeDevBaseFragment","allEndpointList collected: $it")
                        // An empty list is skipped, which leaves the shortcut button as it was.
                        // For example, 12 matching heat pumps on the home tab show the button,
                        // while 9 hide it.
                        if (it.isNotEmpty()){
                            val heatPumpList = it.filter { endpoint ->
                                EndpointUtils.isHeatPumpAtLeastVersion( endpoint,3)
                            }
                            showSimpleUserList(heatPumpList.size, ArrayList(heatPumpList))
                            val pureList = it.filter { endpoint ->
                                EndpointUtils.isPureOldElectronicAirConditioner(endpoint)
                            }

                            // Private data is loaded only when at least one endpoint matches
                            // isPureOldElectronicAirConditioner.
                            if (pureList.isNotEmpty()){
                                mHomeViewModel.loadPrivateDataDeviceList(pureList)
                            }

                        }
                    }
                }

                //网络状态监听
                launch {
                    // The safe call skips the update until the home fragment exists.
                    mHomeViewModel.networkState.collect { info ->
                        deviceListFragment?.showNetWorkError(info.isConnected)
                    }
                }

                //设备列表下载结果监听
                launch {
                    mHomeViewModel.downloadEndpointListDataResult.collect { result ->
                        when (result) {
                            is DownEndpointListDataState.Error -> {
                                // Both outcomes go to onFamilyDataLoadComplete. Only the refresh
                                // flag differs: false on error and true on success.
                                onFamilyDataLoadComplete(result.familyId, false)
                            }

                            is DownEndpointListDataState.Success -> {
                                BLLogUtils.d("downloadEndpointListDataResult_Success")
                                val endpointStateRefresh = true
                                onFamilyDataLoadComplete(result.familyId, endpointStateRefresh)
                            }
                        }
                    }
                }
                //家列表状态监听
                launch {
                    mHomeViewModel.familyListUiState.collect { result ->
                        when (result) {
                            is FamilyListUiState.OnRefreshFamilyView -> {
                                BLLogUtils.d(TAG,"FamilyListUiState.Loading"+result.isShowLoading)
                                // Toggles the full-screen loading overlay through
                                // onRefreshFamilyView.
                                onRefreshFamilyView(result.isShowLoading)
                            }

                            is FamilyListUiState.EmptyFamilyList -> toCreateFamilyActivity()

                            is FamilyListUiState.Failed -> {
                                BLLogUtils.d(TAG,"downloadFamilyListFailed" + result.errorMsg)
                                onFamilyListLoadError()
                            }

                            is FamilyListUiState.OnRefreshRoomView -> {
                                BLLogUtils.d(TAG,"downloadFamilyListOnRefreshRoomView")
                                deviceListFragment!!.refreshRoomView()
                            }

                            is FamilyListUiState.SwitchFamily -> {
                                BLLogUtils.d(TAG,"onFamilySwitch")
                                // Records the family before the home fragment reloads. It passes
                                // the state's forceUpdateLoading flag, then refreshMenu re-applies
                                // the admin check to the menu.
                                BLFamilySwitchHelper.switchFamilyID(result.familyInfo)
                                deviceListFragment!!.refreshFamilyData(
                                    result.familyInfo,
                                    result.forceUpdateLoading
                                )
                                refreshMenu()
                            }
                        }
                    }
                }
                launch {
                    mTempUnitViewModel.timeUnitQueryResult.collect { unit ->
                        unit?.let {
                            AppUserTempUnit.setCurrentTempUnit(it)
                            deviceListFragment?.updateWeatherInfo()
                        }
                    }
                }

                launch {
                    GlobalEventBus.familyChangeEvent.collect {
                        when (it) {
                            is FamilyEvent.SwitchLastFamily -> {
                                // Cleared so that the next onResume does not start another family
                                // download after this event.
                                hasPausedEver = false
                                BLLogUtils.d(TAG,"switchLastFamily")
                                mHomeViewModel.switchLastFamily()
                            }

                            is FamilyEvent.RefreshCurrentFamilyAllDevice -> {
                                hasPausedEver = false
                                BLLogUtils.d(TAG,"RefreshCurrentFamilyAllDevice")
                                // Nothing happens when no current family is recorded.
                                BLFamilySwitchHelper.familyInfo()?.let { familyInfo ->
                                    onFamilySwitch(familyInfo, true)
                                }
                            }


                        }
                    }
                }
            }

        }
    }

    /**
     * Handles the user's private-space entries. The TemperatureUnit tag sets the app unit, and the
     * configNetLog JSON may carry airConditionerOtaTest. An empty list falls back to a cached "C"
     * or "F", which is written to private space, or to a cloud query when nothing is cached.
     * user_conf and configNetLog are then saved locally, whether or not the list was empty.
     */
    fun returnUserPrivacy(userPrivacy: List<BlPrivateSpace>?) {
        if (userPrivacy == null) return
        if (userPrivacy.isNotEmpty()) {
            //处理私有空间中温度单位
            val find =
                PrivateTagConstants.findBymTagOrNull(userPrivacy, "TemperatureUnit")
            if (find != null && find.data != null) {
                AppUserTempUnit.setCurrentTempUnit(find.data!!)
                deviceListFragment?.updateWeatherInfo()

            }
            //空调OTA测试开关
            val apiConfigSpace = PrivateTagConstants.findBymTagOrNull(userPrivacy, "configNetLog")
            val apiConfigData = apiConfigSpace?.data
            if (apiConfigData != null){
                // JSONObject throws JSONException if the stored string is not a JSON object.
                val jsonObject = JSONObject(apiConfigData)
                if (jsonObject.has("airConditionerOtaTest")){
                    val airConditionerOtaTest = jsonObject.getString("airConditionerOtaTest")
                    // Runs in lifecycleScope, so it is cancelled if the activity is destroyed
                    // first.
                    lifecycleScope.launch {
                        ConfigNetLogHelper.setAirOtaTest(airConditionerOtaTest!!)
                    }
                }
            }
        } else {
            //私有空间为空时使用本地缓存温度单位
            val tempUnit = AppUserTempUnit.getSharedPreferencesTemp()
            if (!TextUtils.isEmpty(tempUnit)) {
                // Only these two exact values are pushed. Any other non-empty cached value leads
                // to neither an upsert nor a query.
                if ("C" == tempUnit || "F" == tempUnit) {
                    //可以直接设置
                    mTempUnitViewModel.upsertTempUnitPrivateSpace(tempUnit, false)
                }
            } else {
                //本地没有缓存时进行云端查询
                mTempUnitViewModel.queryTempUnit()
            }
        }
        //保存用户配置其他数据
        val find =
            PrivateTagConstants.findBymTagOrNull(userPrivacy, "user_conf")
        if (find != null && find.data != null) {
            BlCommonUtils.saveUserPrivacy(find.data!!)
        }

        val netLogSetting =
            PrivateTagConstants.findBymTagOrNull(userPrivacy, "configNetLog")
        if (netLogSetting != null && netLogSetting.data != null) {
            BlCommonUtils.saveConfigNetLog(netLogSetting.data!!)
        }


    }

    /**
     * Handles extras delivered to the running instance. INTENT_ID switches family with the flag
     * true, SHARE_DEVICE_PAGE opens the share page if the home fragment exists, and INTENT_TAG
     * selects a tab, in that order.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        BLLogUtils.d(TAG, "onNewIntent")

        val intentId = intent.getStringExtra("INTENT_ID")
        if (!TextUtils.isEmpty(intentId)) {
            mHomeViewModel.switchFamily(intentId, true)
        }
        val intentTag = intent.getStringExtra("INTENT_TAG")
        val isShare = intent.getBooleanExtra("SHARE_DEVICE_PAGE", false)
        if (isShare) {
            deviceListFragment?.toShareDevPage()
        }

        BLLogUtils.d(TAG, "intentTag$intentTag")

        if (!TextUtils.isEmpty(intentTag)) {
            // isEmpty above has already excluded null, so the assertion holds.
            switchFragment(intentTag!!)
        }
    }

    /**************CallBack****************/
    fun downFamilyData(familyInfo: BLFamilyInfo?) {
        // A null family skips the download and calls onFamilyDataLoadComplete with a null id,
        // which does nothing.
        if (familyInfo != null) {
            mHomeViewModel.downFamilyData(familyInfo)
        } else {
            onFamilyDataLoadComplete(null, false)
        }
    }

    fun downFamilyList(familyInfo: BLFamilyInfo?, isForceRefresh: Boolean) {
        // Both arguments are passed through to the view model unchanged.
        mHomeViewModel.downloadFamilyData(familyInfo, isForceRefresh)
    }

    fun onFamilySwitch(familyInfo: BLFamilyInfo, isForceRefresh: Boolean) {
        BLLogUtils.d("BLEndpointDataManager", "onFamilySwitch")
        // The family id is recorded before the fragment reloads, and then the menu is re-checked
        // for admin rights.
        BLFamilySwitchHelper.switchFamilyID(familyInfo)
        deviceListFragment?.refreshFamilyData(familyInfo, isForceRefresh)

        refreshMenu()
    }


    fun onFamilyDataLoadComplete(familyId: String?, endpointStateRefresh: Boolean) {
        // A null id does nothing. getCurrentFamily returning null, or returning a family whose id
        // equals familyId, refreshes the device list and tells the fragment about the load. A
        // family with any other id only ends the fragment's refresh. Example: a result for "B"
        // while the lookup returns family "A" calls refreshComplete alone.
        if (familyId != null) {
            val currentFamily = mHomeViewModel.getCurrentFamily(familyId)
            when {
                currentFamily == null || currentFamily.familyId == familyId -> {
                    mHomeViewModel.refreshDeviceList()
                    deviceListFragment?.onFamilyDeviceListLoadComplete(endpointStateRefresh)
                }
                else -> {
                    deviceListFragment?.refreshComplete()
                }
            }
        }
    }

    fun onFamilyListLoadError() {
        // The safe call does nothing if the home tab has never been opened.
        deviceListFragment?.showDataErrorView()

    }

    fun onRefreshFamilyView(isShowLoading: Boolean) {
        // Shows or hides the loading overlay in the activity layout, above all tabs.
        mBinding.fragmentHomeLoadingView.rlLoadingLayout.isVisible = isShowLoading
    }

    override fun onResume() {
        super.onResume()
        BLLogUtils.d(TAG, "startWebSocketService服务开启")
        // Reloads with no family and the force flag cleared, and only on resumes that follow a
        // pause.
        if (hasPausedEver) {
            mHomeViewModel.downloadFamilyData(null, false)
        }
    }

    override fun onPause() {
        super.onPause()
        hasPausedEver = true
        // Listeners are unregistered on each pause as well as in onDestroy.
        BLEndpointOnlineStatusHelper.getInstance().unregisterDevStatusListener(null)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // initView reads this value back and initMenu then reopens that tab.
        outState.putString("mCurrentTag", mCurrentTag)

    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the onResume call on the snapshot server made in initView.
        AppSnapshotServer.getInstance().destroy(this)
        BLEndpointOnlineStatusHelper.getInstance().unregisterDevStatusListener(null)
    }


    fun refreshMenu() {
        // Acts only when the menu holds exactly three items, and then shows the middle item only
        // to admins. With any other count the menu is left unchanged.
        if (mBinding.llMenu.childCount == 3) {
            mBinding.llMenu.getChildAt(1).isVisible = BLUserPermissions.isAdmin()
        }
    }


    fun setHomeBackgroundColor(colorId: Int) {
        // colorId is applied as a background resource, so it may be a color or a drawable resource
        // id.
        mBinding.homepageContent.setBackgroundResource(colorId)
    }

    fun showSimpleUserList(count: Int, heatPumpList: ArrayList<BLEndpointInfo>) {
        // Shows the button only for 10 or more endpoints, and only while the home tab is current.
        // For example, 10 endpoints on the home tab show it, while 10 endpoints with the scene tab
        // current hide it. Each call replaces the click listener, so a click sends the latest list
        // passed in.
        if (count >= 10 && currentFragment == deviceListFragment) {
            mBinding.tvSimpleUserList.text =
                BLMultiResourceFactory.text(R.string.common_main_simple_user_list)
            mBinding.tvSimpleUserList.isVisible = true
            mBinding.tvSimpleUserList.setOnClickListener {
                val intent = Intent(this@HomePageUpdateActivity, SimpleUserListActivity::class.java)
                // The list travels as a Parcelable array list under the key endpointInfoList, so
                // SimpleUserListActivity must read that key.
                intent.putParcelableArrayListExtra("endpointInfoList", heatPumpList)
                startActivity(intent)
            }
        } else {
            mBinding.tvSimpleUserList.isGone = true
        }
    }

    fun toCreateFamilyActivity() {
        // Opens the empty-family screen and then calls back() on this activity.
        startActivity(Intent(this, FamilyEmptyHintActivity::class.java))
        back()
    }


    override fun initMultiLanguage() {
    }

    override fun initStatusBarColor() {
        // The boolean argument is passed to BlStatusBarUtil as is.
        BlStatusBarUtil.setNavigationNoStatusBarColor(this, true)
    }
}
