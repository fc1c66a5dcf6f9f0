/*
 * Builds the data behind the device list screen: room tabs, the add menu and the edit menu.
 * loadRoomListAsync computes roomList on the IO dispatcher, stores it in mRoomList and emits it on
 * roomListFlow. getEditStringList and homeDataNotEmpty read mRoomList, so they reflect only the
 * last completed load. Menu contents depend on BLUserPermissions.isAdmin.
 */
package cn.com.broadlink.unify.app.main.viewmodel

import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI
import androidx.lifecycle.viewModelScope

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.device.data.MoreMenuItem
import cn.com.broadlink.unify.app.device.data.MoreMenuType
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import cn.com.broadlink.unify.libs.multi_language.ui.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceListViewModel : BaseViewModel() {

    private val TAG = "EndpointListViewModel"

    private val mFamilyDataManager by lazy { BLFamilyDataManager() }
    private val mEndpointDataManager by lazy { BLEndpointDataManager(EndpointServiceAPI()) }

    /**
     * Replaced with a new list on each load rather than mutated, and empty until the first load
     * finishes.
     */
    var mRoomList: MutableList<BLRoomInfo> = mutableListOf()//房间列表
    /**
     * Reused across calls: getEditStringList clears and refills it and returns this same instance.
     */
    val mEditList: MutableList<String> = mutableListOf()

    /**
     * Created with no replay, so a collector that starts after an emit does not receive that list;
     * mRoomList keeps the latest value.
     */
    private val _roomListFlow = MutableSharedFlow<List<BLRoomInfo>>()
    val roomListFlow: SharedFlow<List<BLRoomInfo>> = _roomListFlow

    /**
     * Returns false when the share cache for the current user id is null or empty; the parameter
     * shadows the field of the same name.
     */
    private fun hasShareDevice(mEndpointDataManager: BLEndpointDataManager): Boolean {
        return mEndpointDataManager.getCacheShareDeviceList(
            BLAccountCacheHelper.userInfo().userId
        )?.isNotEmpty() ?: false
    }

    fun curFamily(): BLFamilyInfo? {
        //缓存最后选中家庭记录
        val historyFamily = BLFamilySwitchHelper.familyInfo()
        // Null when no family has been recorded by the switch helper or the database has no family
        // with that id.
        return historyFamily?.familyId?.let { mFamilyDataManager.familyDBHelper.getFamily(it) }
    }

    fun familyList(): List<BLFamilyInfo> {
        return mFamilyDataManager.familyDBHelper.familyList
    }

    /**
     * Admins get add device, create group and invite members first; every user then gets voice
     * service and scan, so the list has five items or two.
     */
    fun getAddMoreMenuList(): List<MoreMenuItem> {
        val menuList = mutableListOf<MoreMenuItem>()
        if (BLUserPermissions.isAdmin()) {
            menuList.add(
                MoreMenuItem(
                    BLMultiResourceFactory.text(R.string.common_main_add_device),
                    MoreMenuType.ADD_DEVICE
                )
            )
            menuList.add(
                MoreMenuItem(
                    BLMultiResourceFactory.text(R.string.common_main_creat_group),
                    MoreMenuType.CREATE_GROUP
                )
            )
            menuList.add(
                MoreMenuItem(
                    BLMultiResourceFactory.text(R.string.common_homeset_invite_members),
                    MoreMenuType.INVITE_MEMBER
                )
            )
        }
        menuList.add(
            MoreMenuItem(
                BLMultiResourceFactory.text(R.string.common_device_access_voice_audio),
                MoreMenuType.VOICE_SERVICE
            )
        )
        menuList.add(
            MoreMenuItem(
                BLMultiResourceFactory.text(R.string.common_main_scan),
                MoreMenuType.SCAN
            )
        )
        return menuList
    }

    //设备列表编辑删除按钮字串集合
    fun getEditStringList(): List<String> {
        mEditList.clear()
        if (mRoomList.isNotEmpty()) {
            mEditList.add(BLMultiResourceFactory.text(R.string.common_control_manage_devices))
        }
        if (showRoomEditBtn(mRoomList)) {
            mEditList.add(BLMultiResourceFactory.text(R.string.common_roomset_order_of_rooms))
        }
        return mEditList
    }

    fun homeDataNotEmpty(): Boolean {
        return mRoomList.isNotEmpty()
    }

    fun loadRoomListAsync() {
        viewModelScope.launch {
            // The IO work finishes before the assignment, which runs back on the viewModelScope
            // dispatcher, so emit always sends the new list.
            mRoomList = withContext(Dispatchers.IO) {
                roomList().toMutableList()
            }
            _roomListFlow.emit(mRoomList)
        }
    }

    //房间列表
    fun roomList(): List<BLRoomInfo> {
        val mRoomDataManager = BLRoomDataManager()
        val roomList = mutableListOf<BLRoomInfo>()
        // A room is kept only when its cached endpoint list is non-empty, with one cache lookup
        // per room.
        val allRoomList: List<BLRoomInfo> = mRoomDataManager.roomCacheList()
        for (room: BLRoomInfo in allRoomList) {
            val roomEndpointList: List<BLEndpointInfo> =
                mEndpointDataManager.endpointCacheListByRoom(room.roomid)
            if (roomEndpointList.isNotEmpty()) {
                roomList.add(room)//添加有设备的房间
            }
        }
        val allDeviceList: List<BLEndpointInfo> =
            mEndpointDataManager.endpointCacheList()//所有设备数据
        if (allDeviceList.isNotEmpty()) {//家庭下所有设备
            val allDevice = BLRoomInfo()
            allDevice.name = BLMultiResourceFactory.text(R.string.common_main_home_my_device)
            allDevice.roomid = "ID_ALL_DEVICE"
            // With exactly one room the all-devices entry replaces it: [Kitchen] becomes [My
            // devices], while [Kitchen, Bedroom] becomes [My devices, Kitchen, Bedroom]. With no
            // rooms but some devices the result is just [My devices].
            if (roomList.size == 1) {
                roomList.set(0, allDevice)
            } else {
                roomList.add(0, allDevice)
            }
        }
        //通过当前用户id查询所有分享设备的数据, 如果不为空再添加区域
        if (hasShareDevice(mEndpointDataManager)) {
            val shareDevice = BLRoomInfo()
            shareDevice.name = BLMultiResourceFactory.text(R.string.common_device_share_device)
            shareDevice.roomid = "ID_SHARE_DEVICE"
            roomList.add(shareDevice)
        }

        return roomList
    }

    /**
     * desc   : 展示房间编辑按钮 [我的设备] 房间除外，数量不少于2才能显示；[分享设备] 默认添加的房间也计入
     */
    fun showRoomEditBtn(roomList: List<BLRoomInfo>): Boolean {
        // Non-admins never get the button. Every entry except ID_ALL_DEVICE counts,
        // ID_SHARE_DEVICE included, and the loop returns as soon as the count reaches two. For
        // example, [All, Kitchen, Share] counts 2 and gives true, while [All, Kitchen] counts 1
        // and gives false.
        if (BLUserPermissions.isAdmin()) {//管理员权限
            var roomNum = 0
            for (roomInfo in roomList) {
                if (!"ID_ALL_DEVICE".equals(roomInfo.roomid)) {
                    roomNum++
                }
                if (roomNum >= 2) return true
            }
        }
        return false
    }
}
