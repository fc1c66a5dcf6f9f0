/*
 * Base for the device-list edit pages. It reads the room ID and the optional group from the
 * fragment arguments in onCreate, then finds the drag-sortable list in onViewCreated. Subclasses
 * use mLvDeviceList only after calling super.onViewCreated.
 */
package cn.com.broadlink.unify.app.main.fragment.edit;

import android.os.Bundle;
import android.view.View;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.data.DeviceGroupInfo;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import com.mobeta.android.dslv.DragSortListView;

public class BaseDeviceEditFragment extends BaseFragment {
    protected DragSortListView mLvDeviceList;
    protected String mRoomInfoID;
    /**
     * It stays null when no arguments exist or none were stored under that key. Subclasses treat a
     * non-null value as group mode.
     */
    protected DeviceGroupInfo mDeviceGroupInfo = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.mRoomInfoID = arguments.getString("INTENT_ID");
            this.mDeviceGroupInfo = (DeviceGroupInfo) arguments.getParcelable("INTENT_GROUP");
        }
    }

    @Override
    public int provideLayout() {
        return R.layout.item_homepage_room_view_pager;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.mLvDeviceList = (DragSortListView) view.findViewById(R.id.lv_device_list);
    }
}
