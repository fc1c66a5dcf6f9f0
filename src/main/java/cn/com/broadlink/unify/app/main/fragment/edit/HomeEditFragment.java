package cn.com.broadlink.unify.app.main.fragment.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.com.broadlink.uiwidget.tablayout.BLTabLayout;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.HomeFamilyDeviceEditActivity;
import cn.com.broadlink.unify.app.main.adapter.HomeDeviceEditViewPageAdapter;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the room edit screen as a tab strip bound to a ViewPager with one page per room. onAttach
 * captures the host activity, which must be a HomeFamilyDeviceEditActivity or the cast throws.
 * onViewCreated builds the pager adapter over mRoomList, fills that list from the activity's
 * presenter, then selects the activity's current index. The title bar is reset on every resume and
 * whenever the fragment is shown again after being hidden.
 */
public class HomeEditFragment extends BaseFragment {
    private HomeFamilyDeviceEditActivity mActivity;
    private HomeDeviceEditViewPageAdapter mRoomViewPagerAdapter;

    @BLViewInject(id = R.id.tl_room)
    private BLTabLayout mTLRoom;

    @BLViewInject(id = R.id.vp_device)
    private ViewPager mVPDevice;
    /**
     * This is the same list object given to the pager adapter, so it is refilled in place and
     * never reassigned.
     */
    private List<BLRoomInfo> mRoomList = new ArrayList();

    private void initTitleView() {
        this.mActivity.setBackButtonVisible(false, null);
        this.mActivity.setTitle(R.string.common_main_button_edit);
        this.mActivity.addRightBtn();
    }

    /**
     * The adapter and tab binding must exist before initRoomList runs, because it calls
     * notifyDataSetChanged on mRoomViewPagerAdapter. The page is selected last so that the index
     * points into pages that are already loaded.
     */
    private void intView() {
        HomeDeviceEditViewPageAdapter homeDeviceEditViewPageAdapter = new HomeDeviceEditViewPageAdapter(this.mActivity.getSupportFragmentManager(), this.mRoomList);
        this.mRoomViewPagerAdapter = homeDeviceEditViewPageAdapter;
        this.mVPDevice.setAdapter(homeDeviceEditViewPageAdapter);
        this.mTLRoom.setupWithViewPager(this.mVPDevice);
        initRoomList();
        this.mVPDevice.setCurrentItem(this.mActivity.mCurIndex);
    }

    /**
     * Clearing first means the list holds exactly the presenter's current rooms, with no
     * duplicates left from an earlier fill.
     */
    public void initRoomList() {
        this.mRoomList.clear();
        this.mRoomList.addAll(this.mActivity.mHomePagePresenter.roomList());
        this.mRoomViewPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (HomeFamilyDeviceEditActivity) getActivity();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a fragment that becomes visible resets the title; hiding it leaves the bar as the
        // newly shown fragment set it.
        if (hidden) {
            return;
        }
        initTitleView();
    }

    @Override
    public void onResume() {
        super.onResume();
        initTitleView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        intView();
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_home_edit;
    }
}
