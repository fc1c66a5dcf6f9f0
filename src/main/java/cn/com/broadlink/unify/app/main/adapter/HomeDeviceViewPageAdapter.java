/*
 * Supplies one page per room in mRoomlist, building for each position a device fragment whose type
 * depends on the room and passing the room id under the INTENT_ID argument key. Fragments built in
 * getItem are kept in mFragmentList by position and dropped in destroyItem, so getFragment and
 * canScrollVertically only see pages that currently exist. notifyDataSetChanged arms mChildCount
 * so that the following getItemPosition calls report existing pages as gone, which makes them get
 * rebuilt.
 */
package cn.com.broadlink.unify.app.main.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import b.b.g.a.k_2;
import b.b.g.a.t;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.fragment.main.HomeDevBaseFragment;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageDevFragment;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageIrDevFragment;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageShareDevFragment;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import java.util.HashMap;
import java.util.List;

public class HomeDeviceViewPageAdapter extends t {

    /**
     * ViewPage集合
     */
    public HashMap<Integer, BaseFragment>  mFragmentList = new HashMap<>();

    /**
     * 房间列表
     */
    public List<BLRoomInfo>                mRoomlist;

    /**
     * Countdown of how many more getItemPosition calls answer POSITION_NONE; it is set from the
     * room count on each refresh and is never decremented below zero.
     */
    public int                             mChildCount;

    public HomeDeviceViewPageAdapter(k_2 fm, List<BLRoomInfo> roomlist) {
        super(fm);
        mRoomlist = roomlist;
    }

    /**
     * Answers false when no fragment is stored for that position, for example a page already
     * destroyed or not yet built; otherwise it passes the same direction to that fragment.
     */
    public boolean canScrollVertically(int position, int direction) {
        if (getFragment(position) != null) {
            return getFragment(position).canScrollVertically(direction);
        }
        return false;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        super.destroyItem(container, position, object);
        BLLogUtils.i("HomepageDevFragmentAdapter destroyItem position:" + position);
        // Dropping the entry keeps getFragment from returning a fragment whose page no longer
        // exists.
        mFragmentList.remove(position);
    }

    @Override
    public int getCount() {
        return mRoomlist.size();
    }

    public HomeDevBaseFragment getFragment(int position) {
        return (HomeDevBaseFragment) mFragmentList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Once the countdown has reached zero, the answer comes from the parent's default.
        if (mChildCount > 0) {
            mChildCount --;
            return POSITION_NONE;
       }
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mRoomlist.get(position).getName();
    }

    @Override
    public void notifyDataSetChanged() {
        // Set before the parent refresh, which queries getItemPosition, from the current room
        // count. With 3 rooms, the next 3 getItemPosition calls return POSITION_NONE.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public HomeDevBaseFragment getItem(int position) {
        // Type choice, in this order: a room with an empty id whose name equals the localized
        // common_ir_phone_remote text gets the IR page, the id "ID_SHARE_DEVICE" gets the shared
        // page, and any other room gets the normal device page.
        String roomid = mRoomlist.get(position).getRoomid();
        HomeDevBaseFragment fragment;
        if (TextUtils.isEmpty(roomid)
            && mRoomlist.get(position)
                        .getName()
                        .equals(BLMultiResourceFactory.text(R.string.common_ir_phone_remote))) {
            fragment = new HomepageIrDevFragment();
        } else if (mRoomlist.get(position).getRoomid().equals("ID_SHARE_DEVICE")) {
            fragment = new HomepageShareDevFragment();
        } else {
            fragment = new HomepageDevFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_ID", roomid);
        fragment.setArguments(bundle);
        // Storing by position replaces any fragment kept earlier for the same slot.
        mFragmentList.put(position, fragment);
        return fragment;
    }

}
