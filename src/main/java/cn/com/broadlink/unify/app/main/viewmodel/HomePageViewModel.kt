/*
 * Holds home-screen state for a view: a family name as LiveData, the room list taken from
 * HomePagePresenter, and two menu label lists rebuilt on every read. Reading roomList refreshes
 * mRoomList in place, and editStringList and homeDataNotEmpty only see that cached list, so
 * roomList must be read first for them to be current.
 */
package cn.com.broadlink.unify.app.main.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.main.presenter.HomePagePresenter
import cn.com.broadlink.unify.common.AppFunctionConfigs
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import cn.com.broadlink.unify.libs.multi_language.ui.BaseViewModel

class HomePageViewModel(
    private val mHomePagePresenter: HomePagePresenter
) : BaseViewModel() {

    val familyName = MutableLiveData<String>()

    // room list
    var mRoomList = mutableListOf<BLRoomInfo>()

    val mAddMoreStringList = mutableListOf<String>()

    val mEditList = mutableListOf<String>()

    var mIsNeedShowLoadingView = false

    /**
     * Clears and refills the same backing list on each read, so a list returned earlier changes
     * too. An admin with group and voice off gets three labels (add device, invite members, scan),
     * and a non-admin with voice off gets only scan.
     */
    val addMoreStringList: List<String>
        get() {
            mAddMoreStringList.clear()
            if (BLUserPermissions.isAdmin()) {
                // add device
                mAddMoreStringList.add(BLMultiResourceFactory.text(R.string.common_main_add_device))
                if (AppFunctionConfigs.device.isGroup) {
                    // create group
                    mAddMoreStringList.add(BLMultiResourceFactory.text(R.string.common_main_creat_group))
                }
            }
            if (AppFunctionConfigs.voiceServiceEnable) {
                // access voice audio
                mAddMoreStringList.add(BLMultiResourceFactory.text(R.string.common_device_access_voice_audio))
            }
            if (BLUserPermissions.isAdmin()) {
                // invite members
                mAddMoreStringList.add(BLMultiResourceFactory.text(R.string.common_homeset_invite_members))
            }
            // scan
            mAddMoreStringList.add(BLMultiResourceFactory.text(R.string.common_main_scan))
            return mAddMoreStringList
        }

    /**
     * Uses mRoomList as last loaded by roomList, not a fresh presenter query; an empty list drops
     * the manage-devices entry.
     */
    val editStringList: List<String>
        get() {
            mEditList.clear()
            if (mRoomList.isNotEmpty()) {
                // manage devices
                mEditList.add(BLMultiResourceFactory.text(R.string.common_control_manage_devices))
            }
            if (mHomePagePresenter.showRoomEditBtn(mRoomList)) {
                // order of rooms
                mEditList.add(BLMultiResourceFactory.text(R.string.common_roomset_order_of_rooms))
            }
            return mEditList
        }

    /**
     * Replaces the contents but keeps the same list object that the other members read.
     */
    val roomList: List<BLRoomInfo>
        get() {
            mRoomList.clear()
            mRoomList.addAll(mHomePagePresenter.roomList())
            return mRoomList
        }

    /**
     * Stays false until roomList has been read at least once.
     */
    fun homeDataNotEmpty(): Boolean = mRoomList.isNotEmpty()
}
