/*
 * Keeps the room id and refresh flag taken from the fragment arguments, binds the device
 * RecyclerView once the view is created, and answers vertical-scroll queries against that list.
 */
package cn.com.broadlink.unify.app.main.fragment.main;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

public class HomeDevBaseFragment extends BaseFragment {

    /**
     * 房间信息id
     */
    protected String  mRoomInfoID;
    /**
     * 刷新房间列表
     */
    protected boolean isRefreshRoom;
    public RecyclerView mLvDeviceList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments both fields keep their defaults, null and false, as they also do when
        // a key is missing from the bundle.
        if (bundle != null) {
            mRoomInfoID = bundle.getString("INTENT_ID");
            isRefreshRoom = bundle.getBoolean("INTENT_IS_REFRESH_ROOM");
        }
    }

    @Override
    public int provideLayout() {
        return R.layout.item_homepage_device_list_view_pager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLvDeviceList = view.findViewById(R.id.rcv_device_list);
    }

    /**
     * A negative direction asks about scrolling up and a positive one about scrolling down; until
     * onViewCreated binds the list the answer is false.
     */
    public boolean canScrollVertically(int direction) {
        if (mLvDeviceList != null) {
            return mLvDeviceList.canScrollVertically(direction);
        }
        return false;
    }

}
