/*
 * Lists the endpoints of one room, whose id comes from the "INTENT_ID" argument. onViewCreated
 * creates HomeEndpointListPresenter over a BLEndpointDataManager and attaches it before initView
 * asks it to load the list. Loaded lists come back through onEndpointListSuccess into the adapter.
 * Status pushes arrive on notifyEndpointStatusChanged and are moved to the UI thread to redraw
 * matching rows. The status listener is registered on each resume and the presenter is told on
 * each pause; it is detached in onDestroy.
 */
package cn.com.broadlink.unify.app.main.fragment.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.uiwidget.BLProgressDialog
import cn.com.broadlink.unify.app.main.adapter.HomeDeviceListUpdateRcvAdapter
import cn.com.broadlink.unify.app.main.common.IntoDeviceMainPageHelper
import cn.com.broadlink.unify.app.main.presenter.HomeEndpointListPresenter
import cn.com.broadlink.unify.app.main.view.IHomeEndpointListView
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig

class HomepageDevUpdateFragment : HomeDevBaseFragment(), IHomeEndpointListView {

    private var mHomepageDeviceListAdapter: HomeDeviceListUpdateRcvAdapter? = null

    private var mHomeEndpointListPresenter: HomeEndpointListPresenter? = null

    /**
     * Stays false until the first onPause, so the presenter can tell the first resume from later
     * ones.
     */
    private var hasPausedEver = false

    /**
     * Built once at construction and handed to the presenter in onViewCreated.
     */
    var mBLEndpointDataManager: BLEndpointDataManager

    init {
        mBLEndpointDataManager = BLEndpointDataManager(EndpointServiceAPI())
    }

    private fun initView() {
        mRoomInfoID = arguments?.getString("INTENT_ID")
        mLvDeviceList.layoutManager = LinearLayoutManager(activity)
        mHomepageDeviceListAdapter = HomeDeviceListUpdateRcvAdapter(
            true, BLUserPermissions.isAdmin(), mRoomInfoID)

        mLvDeviceList.adapter = mHomepageDeviceListAdapter
        mLvDeviceList.setHasFixedSize(true)
        val itemAnimator = mLvDeviceList.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        // Removing the animator makes notifyItemChanged redraw rows in place without animation.
        mLvDeviceList.itemAnimator = null

        if (isRefreshRoom) {
            // The shared room-name cache is cleared only when the base class flags a room refresh.
            HomeDeviceListUpdateRcvAdapter.roomNameCache.clear()
        }
        mHomeEndpointListPresenter?.initEndpointInfoList(mRoomInfoID)
    }

    private fun setListener() {
        mHomepageDeviceListAdapter?.onItemClickListener = { bleDeviceInfo, deviceType ->
            navigateToDeviceMainPage(bleDeviceInfo, deviceType)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be created before initView, because the null-safe initEndpointInfoList call would
        // otherwise be skipped.
        mHomeEndpointListPresenter =
            HomeEndpointListPresenter(mBLEndpointDataManager)
        mHomeEndpointListPresenter?.attachView(this)
        initView()
        setListener()
    }

    override fun onEndpointListSuccess(endpointInfoList: List<BLEndpointInfo>) {
        mHomepageDeviceListAdapter?.submitList(endpointInfoList)
    }


    override fun canScrollVertically(direction: Int): Boolean {
        return mLvDeviceList?.canScrollVertically(direction) ?: false
    }

    override fun progressDialog(): BLProgressDialog {
        return BLProgressDialog.createDialog(activity)
    }

    override fun notifyEndpointStatusChanged(endpointId: String) {
        // May be called off the main thread; the update is dropped when the fragment has no
        // activity.
        activity?.runOnUiThread(Runnable { notifyEndpointStatusOnUi(endpointId) })
    }

    /**
     * Scans every row and redraws a row when its own endpointId matches or when any member of its
     * group matches. For example, if endpoint "b" is the second member of the group in row 2,
     * notifyItemChanged(2) runs and the inner loop stops there.
     */
    private fun notifyEndpointStatusOnUi(endpointId: String) {
        val adapterDeviceBeans = mHomepageDeviceListAdapter?.currentList
        for (i:Int in 0 until (adapterDeviceBeans?.size ?: 0)){
            if (endpointId == adapterDeviceBeans?.get(i)?.endpointId){
                mHomepageDeviceListAdapter?.notifyItemChanged(i)
            }
            // A null group counts as size 0, so such rows skip the member scan.
            if (adapterDeviceBeans?.get(i)?.groupdevice?.size?: 0 > 0){
                for (k:Int in 0 until (adapterDeviceBeans?.get(i)?.groupdevice?.size ?: 0)){
                    if (endpointId == adapterDeviceBeans?.get(i)?.groupdevice?.get(k)?.endpointId){
                        mHomepageDeviceListAdapter?.notifyItemChanged(i)
                        break
                    }
                }
            }
        }
    }

    private fun navigateToDeviceMainPage(
        bleDeviceInfo: BLEndpointInfo?,
        deviceType: DeviceModeConfig.DeviceType
    ) {
        activity?.let {
            IntoDeviceMainPageHelper.navigation(
                it,
                bleDeviceInfo, deviceType
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BLLogUtils.i("onDestroy roomId:$mRoomInfoID")
        mHomeEndpointListPresenter?.detachView()
    }

    override fun onResume() {
        super.onResume()
        BLLogUtils.d("HomepageDevUpdateFragment", "onResume:$mRoomInfoID")

        // The status listener is registered only for a non-empty room id, together with the
        // adapter's current rows.
        if (!TextUtils.isEmpty(mRoomInfoID)) {
            mHomeEndpointListPresenter?.registerEndpointListStatusListener(
                mRoomInfoID,
                mHomepageDeviceListAdapter?.currentList,
                hasPausedEver
            )
        }
    }

    override fun onPause() {
        super.onPause()
        hasPausedEver = true
        // Runs on every pause, even when no listener was registered because the room id was empty.
        mHomeEndpointListPresenter?.onFragmentInVisible(mRoomInfoID)
        BLLogUtils.d("HomepageDevUpdateFragment", "HomepageDevFragment onPause:$mRoomInfoID")
    }

}
