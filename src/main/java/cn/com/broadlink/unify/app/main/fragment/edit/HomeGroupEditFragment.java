/*
 * Shows the home page's device groups in a drag-sortable list, where the user can reorder them or
 * tap one to open its devices. onViewCreated sets up the adapter and listeners, and each onResume
 * then reloads the list. The reload prefers the edit group list held by the host activity's
 * presenter and otherwise asks this fragment's own presenter to load it, with the result arriving
 * through onRefresGroupList. A drop reorders mGroupList in place and pushes the whole new order
 * back to the activity's presenter, so the cached order wins on the next resume.
 */
package cn.com.broadlink.unify.app.main.fragment.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import cn.com.broadlink.unify.app.main.activity.HomeFamilyDeviceEditActivity;
import cn.com.broadlink.unify.app.main.adapter.HomeDeviceGroupEditAdapter;
import cn.com.broadlink.unify.app.main.common.data.DeviceGroupInfo;
import cn.com.broadlink.unify.app.main.presenter.HomeGroupEditPresenter;
import cn.com.broadlink.unify.app.main.presenter.IRoomEndpointsModifyProvider;
import cn.com.broadlink.unify.app.main.view.IHomeGroupEditMvpView;

import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

/**
 * 首页设备列表展示排序界面
 *
 */
public class HomeGroupEditFragment extends BaseDeviceEditFragment implements IHomeGroupEditMvpView {

    @Inject
    protected HomeGroupEditPresenter                 mHomeGroupEditPresenter;

    private HomeDeviceGroupEditAdapter               mHomeDeviceGroupEditAdapter;
    /**
     * The adapter is given this same list object, so it is only cleared and refilled; assigning a
     * new list would leave the adapter showing the old rows.
     */
    private List<DeviceGroupInfo>                    mGroupList                = new ArrayList<>();

    private HomeFamilyDeviceEditActivity             mActivity;
    /**
     * Taken in onAttach from the host activity's presenter, so it is already set before onResume
     * calls initData.
     */
    private IRoomEndpointsModifyProvider             mIRoomEndpointsModifyProvider;

    /**
     * 初始化展示数据
     */
    private void initData() {
        // A cached group list is used only when it is non-null and has at least one entry; an
        // empty cached list falls through to a fresh presenter load.
        if (mIRoomEndpointsModifyProvider != null
                && mIRoomEndpointsModifyProvider.getEditGroupList() != null
                && mIRoomEndpointsModifyProvider.getEditGroupList().size() > 0) {
            onRefresGroupList(mIRoomEndpointsModifyProvider.getEditGroupList());
        } else {
            mHomeGroupEditPresenter.initData();
        }
    }

    /**
     * 设置监听
     */
    private void setListener() {
        mLvDeviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes mGroupList directly, which lines up with the rows because
                // the adapter shows that same list.
                mActivity.toGroupSubDevFragment(mGroupList.get(position));
            }
        });

        mLvDeviceList.setDropListener(new DragSortListView.DropListener() {
            @Override
            public void drop(int from, int to) {
                if (from != to) {
                    // The item is moved by removing it and inserting it at the target index. For
                    // example, dropping from 0 to 2 in [A, B, C] removes A, giving [B, C], then
                    // inserts it at 2, giving [B, C, A].
                    DeviceGroupInfo deviceGroupInfo = mGroupList.get(from);
                    mGroupList.remove(deviceGroupInfo);
                    mGroupList.add(to, deviceGroupInfo);
                    mHomeDeviceGroupEditAdapter.notifyDataSetChanged();
                    // Moves the list view's check state along with the item, so a checked row
                    // stays with the same group after the move.
                    mLvDeviceList.moveCheckState(from, to);
                    if (mIRoomEndpointsModifyProvider != null) {
                        // Sends the full reordered list, not just the moved item, so the
                        // activity's cache always holds a complete order.
                        mIRoomEndpointsModifyProvider.addEditGroupOrderList(mGroupList);
                    }
                }
            }
        });
    }

    private void initView() {
        mHomeDeviceGroupEditAdapter = new HomeDeviceGroupEditAdapter(getActivity(), mGroupList);
        mLvDeviceList.setAdapter(mHomeDeviceGroupEditAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        mActivity = (HomeFamilyDeviceEditActivity) getActivity();
        mIRoomEndpointsModifyProvider = mActivity.mHomePagePresenter;
    }

    @Override
    public void onRefresGroupList(List<DeviceGroupInfo> refresGroupList) {
        // Clears and refills the existing list instead of replacing the reference, so the adapter
        // keeps pointing at the data it renders.
        mGroupList.clear();
        mGroupList.addAll(refresGroupList);
        mHomeDeviceGroupEditAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onRefresGroupList uses the adapter, but initData only runs later in onResume, so the
        // adapter built in initView exists before any refresh.
        mHomeGroupEditPresenter.attachView(this);
        initView();
        setListener();
    }
}
