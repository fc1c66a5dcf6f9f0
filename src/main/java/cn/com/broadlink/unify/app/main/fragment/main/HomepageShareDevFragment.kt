/*
 * Shows the endpoints of one room, whose ID comes from the fragment arguments, in a RecyclerView
 * and keeps their rows up to date. When the view is created, a HomeEndpointListPresenter is built
 * over an endpoint data manager, attached to this fragment as its view, and asked to load the
 * room's endpoints. Loaded lists come back through onEndpointListSuccess, which subscribes them
 * for status snapshots and hands them to the adapter. Status changes arrive through
 * notifyEndpointStatusChanged and redraw only the rows they match. onResume and onPause report the
 * current list to the presenter, and onDestroy detaches it.
 */
package cn.com.broadlink.unify.app.main.fragment.main

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.orZero
import cn.com.broadlink.uiwidget.BLProgressDialog
import cn.com.broadlink.unify.app.main.adapter.HomeDeviceListUpdateRcvAdapter
import cn.com.broadlink.unify.app.main.common.IntoDeviceMainPageHelper
import cn.com.broadlink.unify.app.main.presenter.HomeEndpointListPresenter
import cn.com.broadlink.unify.app.main.view.IHomeEndpointListView
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI
import cn.com.broadlink.unify.libs.data_logic.websocket_server.AppSnapshotServer
import org.greenrobot.eventbus.EventBus
import dagger.android.support.AndroidSupportInjection

class HomepageShareDevFragment : HomeDevBaseFragment(), IHomeEndpointListView {

    var mBLEndpointDataManager: BLEndpointDataManager =
        BLEndpointDataManager(EndpointServiceAPI())

    var mHomeEndpointListEditPresenter: HomeEndpointListPresenter? = null

    private var mHomepageDeviceListAdapter: HomeDeviceListUpdateRcvAdapter? = null
    private var hasPausedEver = false

    private fun initView() {
        // The room ID must be set before the adapter and the presenter's first load are built,
        // because both take it.
        arguments?.run {
            mRoomInfoID = getString("INTENT_ID")
        }
        mLvDeviceList.layoutManager = LinearLayoutManager(activity)
        mHomepageDeviceListAdapter = HomeDeviceListUpdateRcvAdapter(
            false,
            BLUserPermissions.isAdmin(),
            mRoomInfoID
        )
        mLvDeviceList.adapter = mHomepageDeviceListAdapter
        mLvDeviceList.setHasFixedSize(true)
        // Turning off change animations keeps the frequent notifyItemChanged calls from status
        // updates from cross-fading rows.
        val itemAnimator = mLvDeviceList.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        mHomeEndpointListEditPresenter?.initEndpointInfoList(mRoomInfoID)
    }
    /**
     * Scans the adapter's current list linearly and notifies every index whose endpointId equals
     * deviceId, so duplicate entries each refresh; with no adapter the size is zero and nothing
     * happens.
     */
    private fun runEndpointStatusUpdate(deviceId: String?) {
        val srcList = mHomepageDeviceListAdapter?.currentList
        val size = srcList?.size.orZero()
        for (index in 0 until size) {
            val endpointInfo = srcList?.getOrNull(index)
            if (deviceId == endpointInfo?.endpointId) {
                mHomepageDeviceListAdapter?.notifyItemChanged(index)
            }
        }
    }


    private fun setListener() {
        mHomepageDeviceListAdapter?.onItemClickListener = { info, deviceType ->
            activity?.let {
                IntoDeviceMainPageHelper.navigation(it, info, deviceType)
            }
        }
    }

    /**
     * Also gives false when the list view is null, not only when it cannot scroll that way.
     */
    override fun canScrollVertically(direction: Int) = mLvDeviceList?.canScrollVertically(direction) == true

    /**
     * May be called off the main thread, so the row update is posted to the UI thread, and only
     * while the activity exists and is not finishing.
     */
    override fun notifyEndpointStatusChanged(endpointId: String) {
        if (activity?.isFinishing == false) {
            activity?.runOnUiThread {
                runEndpointStatusUpdate(endpointId)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dagger injection happens here, before onViewCreated runs.
        AndroidSupportInjection.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BLLogUtils.i("onDestroy roomId:$mRoomInfoID")
        // After detaching, the presenter should stop calling back into this destroyed fragment.
        mHomeEndpointListEditPresenter?.detachView()
        EventBus.getDefault().unregister(this)
    }

    override fun onEndpointListSuccess(endpointInfoList: List<BLEndpointInfo>) {
        AppSnapshotServer.getInstance()
            .subscribeDeviceStatusCoverHistory(endpointInfoList)
        mHomepageDeviceListAdapter?.submitList(endpointInfoList)
    }

    override fun onPause() {
        super.onPause()
        // Remembered so that the next onResume can tell the presenter it is a return to the page
        // rather than its first showing.
        hasPausedEver = true
        mHomeEndpointListEditPresenter?.onFragmentInVisible(
            mRoomInfoID,
            mHomepageDeviceListAdapter?.currentList
        )
        Log.d("HomepageShareUpdateFragment", "Homepage onPause:$mRoomInfoID")
    }

    override fun onResume() {
        super.onResume()
        Log.d("HomepageShareUpdateFragment", "Homepage onResume:$mRoomInfoID")
        //首页房间ID为空则return
        if (TextUtils.isEmpty(mRoomInfoID)) {
            return
        }
        //更新设备UI数据
        mHomeEndpointListEditPresenter?.registerEndpointListStatusListener(mRoomInfoID, mHomepageDeviceListAdapter?.currentList, hasPausedEver)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before initView, because initView starts the first load, whose
        // result is delivered to this view.
        mHomeEndpointListEditPresenter = HomeEndpointListPresenter(mBLEndpointDataManager)
        mHomeEndpointListEditPresenter?.attachView(this)
        initView()
        setListener()
    }

    override fun progressDialog(): BLProgressDialog {
        return BLProgressDialog.createDialog(activity)
    }

}
