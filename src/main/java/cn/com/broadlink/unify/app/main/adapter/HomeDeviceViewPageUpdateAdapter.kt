/*
 * Supplies one pager fragment per room: a share-device fragment for the room id "ID_SHARE_DEVICE"
 * and a device-list fragment otherwise. It keeps a position-keyed map of the fragments that exist,
 * so callers can reach a page's fragment. setRoomList swaps the list, and getItemPosition makes
 * the pager rebuild every page. setRefreshRoom arms a one-shot flag that the next getItem copies
 * into its fragment's arguments.
 */
package cn.com.broadlink.unify.app.main.adapter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.unify.app.main.fragment.main.HomeDevBaseFragment
import cn.com.broadlink.unify.app.main.fragment.main.HomepageDevUpdateFragment
import cn.com.broadlink.unify.app.main.fragment.main.HomepageShareDevFragment
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment

class HomeDeviceViewPageUpdateAdapter(fm: FragmentManager?, private var mRoomList: List<BLRoomInfo>) : FragmentStatePagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){

    /**
     * Fragments by page position. getItem adds them and destroyItem removes them, so a missing key
     * means that page has no fragment right now.
     */
    private val mFragmentList = HashMap<Int, BaseFragment>()

    private var isRefreshRoom = false

    override fun getItem(position: Int): HomeDevBaseFragment {
        val fragment: HomeDevBaseFragment
        val roomId = mRoomList[position].roomid

        fragment = if (roomId == "ID_SHARE_DEVICE") {
            HomepageShareDevFragment()
        } else {
            HomepageDevUpdateFragment()
        }

        val bundle = Bundle().apply {
            putString("INTENT_ID", roomId)
            putBoolean("INTENT_IS_REFRESH_ROOM", isRefreshRoom)
        }

        fragment.arguments = bundle
        mFragmentList[position] = fragment
        // Reset after one use. If setRefreshRoom is called and two pages are then built, only the
        // first gets true.
        isRefreshRoom = false
        return fragment
    }

    override fun getCount(): Int {
        return mRoomList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mRoomList[position].name
    }

    fun getFragment(position: Int): HomeDevBaseFragment? {
        return mFragmentList[position] as HomeDevBaseFragment?
    }

    fun setRoomList(newRoomList: List<BLRoomInfo>) {
        mRoomList = newRoomList
        notifyDataSetChanged()
    }

    fun setRefreshRoom() {
        isRefreshRoom = true
    }

    /**
     * Answering POSITION_NONE marks every existing page as stale, so notifyDataSetChanged destroys
     * and recreates them all rather than keeping old fragments.
     */
    override fun getItemPosition(any: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun destroyItem(container: View, position: Int, any: Any) {
        super.destroyItem(container, position, any)
        BLLogUtils.i("HomepageDevFragmentAdapter destroyItem position:$position")
        mFragmentList.remove(position)
    }

    /**
     * False when no fragment exists at that position.
     */
    fun canScrollVertically(position: Int, direction: Int): Boolean {
        return getFragment(position)!=null && getFragment(position)?.canScrollVertically(direction) == true
    }
}
