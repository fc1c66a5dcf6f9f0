/*
 * Supplies one device-edit fragment per room to a ViewPager, picking the fragment class from the
 * room id and passing that id as the INTENT_ID argument. Created fragments are tracked by position
 * and dropped when the pager destroys them. After notifyDataSetChanged, a countdown makes
 * getItemPosition report pages as gone, so the pager rebuilds them from the current room list
 * instead of reusing old fragments.
 */
package cn.com.broadlink.unify.app.main.adapter;

import android.os.Bundle;
import android.view.View;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.app.main.fragment.edit.BaseDeviceEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupDevEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeShareDevEditFragment;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import java.util.HashMap;
import java.util.List;

public class HomeDeviceEditViewPageAdapter extends FragmentStatePagerAdapter {

    private HashMap<Integer, BaseFragment> mFragmentList;
    private List<BLRoomInfo> mRoomlist;
    private int mChildCount;

    public HomeDeviceEditViewPageAdapter(FragmentManager fm,
                                         List<BLRoomInfo> list) {
        super(fm);
        mFragmentList = new HashMap<>();
        mRoomlist = list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        BLLogUtils.i("HomepageDevFragmentAdapter destroyItem position:" + position);
        // Keeps the position map limited to fragments the pager still holds.
        mFragmentList.remove(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Each query while the countdown is above zero returns POSITION_NONE and lowers it by one;
        // at zero the default answer applies.
        if (mChildCount > 0) {
            mChildCount--;
            // POSITION_NONE
            return -2;
        }
        return super.getItemPosition(object);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Set after the super call to the current room count, so it counts down over position
        // queries made after this method returns; e.g. with 4 rooms the next 4 queries force
        // recreation.
        mChildCount = getCount();
    }

    @Override
    public BaseFragment getItem(int position) {
        BaseDeviceEditFragment fragment;
        String roomId = mRoomlist.get(position).getRoomid();
        // The all-devices room gets the group edit fragment only when group display is on;
        // otherwise it falls through to the share check and then to the default group-device
        // fragment.
        if (APPSettingConfig.info().isGroupShow() && mRoomlist.get(position).getRoomid().equals("ID_ALL_DEVICE")) {
            fragment = new HomeGroupEditFragment();
        } else if (mRoomlist.get(position).getRoomid().equals("ID_SHARE_DEVICE")) {
            fragment = new HomeShareDevEditFragment();
        } else {
            fragment = new HomeGroupDevEditFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_ID", roomId);
        fragment.setArguments(bundle);
        mFragmentList.put(position, fragment);
        return fragment;
    }


    @Override
    public int getCount() {
        return mRoomlist.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mRoomlist.get(position).getName();
    }
}
