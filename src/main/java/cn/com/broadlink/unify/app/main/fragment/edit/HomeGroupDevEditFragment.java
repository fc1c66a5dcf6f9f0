/*
 * Edits the endpoint list of one room, or of one group when a DeviceGroupInfo argument was given.
 * It shows the endpoints in a drag-sortable list. Each drop reorders the list and stores the whole
 * new order in the activity presenter's cache, keyed by group name or room ID. On every resume
 * deviceList reads that cache first and builds a fresh list through the presenter only when the
 * cache has nothing. Deletion goes through a confirm dialog to the presenter, which calls back
 * onDeleteEndpointSuccess to update the list, the cache and the activity.
 */
package cn.com.broadlink.unify.app.main.fragment.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.HomeFamilyDeviceEditActivity;
import cn.com.broadlink.unify.app.main.adapter.HomeDeviceListEditAdapter;
import cn.com.broadlink.unify.app.main.presenter.HomeEndpointListEditPresenter;
import cn.com.broadlink.unify.app.main.presenter.IRoomEndpointsModifyProvider;
import cn.com.broadlink.unify.app.main.view.IHomeEndpointListEditView;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.util.CommonUtils;

import com.mobeta.android.dslv.DragSortListView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import dagger.android.support.AndroidSupportInjection;

public class HomeGroupDevEditFragment extends BaseDeviceEditFragment implements IHomeEndpointListEditView {
    private HomeFamilyDeviceEditActivity mActivity;
    protected BLEndpointDataManager mBLEndpointDataManager;
    protected BLRoomDataManager mBLRoomDataManager;
    /**
     * This is the activity's mHomePagePresenter, set in onAttach. It holds the cached order that
     * survives leaving and re-entering this page.
     */
    private IRoomEndpointsModifyProvider mIRoomEndpointsModifyProvider;
    private HomeDeviceListEditAdapter mHomeDeviceListEditAdapter = null;
    /**
     * The adapter receives this same list, so every change is made in place and followed by
     * notifyDataSetChanged.
     */
    private List<BLEndpointInfo> mEndpointList = new ArrayList();
    protected HomeEndpointListEditPresenter mHomeEndpointListEditPresenter;

    private void deleteDeviceAlert(BLEndpointInfo endpointInfo) {
        String deviceDeleteMsg = CommonUtils.getDeviceDeleteMsg(endpointInfo);
        String cancelText = BLMultiResourceFactory.text(R.string.common_general_button_cancel);
        String confirmText = BLMultiResourceFactory.text(R.string.common_main_delete);
        // A devicetypeFlag of 2 swaps the delete wording for the group-dissolve message and
        // button. The confirm action stays the same presenter deleteDevice call either way.
        if (endpointInfo.getDevicetypeFlag() == 2) {
            deviceDeleteMsg = BLMultiResourceFactory.text(R.string.common_main_group_dissolve_confirm);
            cancelText = BLMultiResourceFactory.text(R.string.common_general_button_cancel);
            confirmText = BLMultiResourceFactory.text(R.string.common_main_group_dissolve_buttom);
        }
        BLAlertDialog.Builder(getContext()).setMessage(deviceDeleteMsg).setCacelButton(cancelText).setConfimButton(confirmText, new BLAlertDialog.OnBLDialogBtnListener() {
            @Override
            public void onClick(Button button) {
                HomeGroupDevEditFragment.this.mHomeEndpointListEditPresenter.deleteDevice(endpointInfo);
            }
        }).show();
    }

    /**
     * Returns null both when no provider is attached and when the provider has nothing cached.
     * deviceList treats either case as no saved order.
     */
    private List<BLEndpointInfo> getCacheData() {
        if (this.mIRoomEndpointsModifyProvider == null) {
            return null;
        }
        if (this.mDeviceGroupInfo != null) {
            return this.mIRoomEndpointsModifyProvider.getCacheGroupEndpointOrderList(this.mDeviceGroupInfo.getName());
        }
        return this.mIRoomEndpointsModifyProvider.getCacheEditEndpointOrderList(this.mRoomInfoID);
    }

    private void initTitle() {
        // Back button, group title and no right button apply only while the activity reports this
        // kind of fragment as current. Otherwise the main edit title bar is restored.
        if (this.mActivity.mCurrFragment instanceof HomeGroupDevEditFragment) {
            this.mActivity.setBackButtonVisible(true, new OnSingleClickListener() {
                @Override
                public void doOnClick(View view) {
                    HomeGroupDevEditFragment.this.onBackkeyDown();
                }
            });
            // In room mode the title is left as it was, since there is no group name to show.
            if (this.mDeviceGroupInfo != null) {
                this.mActivity.setTitle(this.mDeviceGroupInfo.getName());
            }
            this.mActivity.removeRightBtn();
            return;
        }
        this.mActivity.setBackButtonVisible(false, null);
        this.mActivity.setTitle(R.string.common_main_button_edit);
        this.mActivity.addRightBtn();
    }

    private void onEndpointListSuccess(List<BLEndpointInfo> list) {
        // A null list leaves the current contents and adapter as they were.
        if (list != null) {
            this.mEndpointList.clear();
            this.mEndpointList.addAll(list);
            this.mHomeDeviceListEditAdapter.notifyDataSetChanged();
        }
    }

    private void setListener() {
        this.mLvDeviceList.setDropListener(new DragSortListView.DropListener() {
            @Override
            public void drop(int from, int to) {
                // A drop on the same position changes nothing and writes nothing to the cache.
                // Example: [A,B,C] with drop(0,2) takes A, removing it leaves [B,C], and inserting
                // at 2 gives [B,C,A].
                if (from != to) {
                    BLEndpointInfo bLEndpointInfo = HomeGroupDevEditFragment.this.mEndpointList.get(from);
                    HomeGroupDevEditFragment.this.mEndpointList.remove(bLEndpointInfo);
                    HomeGroupDevEditFragment.this.mEndpointList.add(to, bLEndpointInfo);
                    HomeGroupDevEditFragment.this.mHomeDeviceListEditAdapter.notifyDataSetChanged();
                    // Moves the list view's check state with the item, so checks stay on the same
                    // endpoint after the reorder.
                    HomeGroupDevEditFragment.this.mLvDeviceList.moveCheckState(from, to);
                    // The full reordered list is cached, so the next onResume, which reloads
                    // through deviceList, keeps this order instead of rebuilding it.
                    if (HomeGroupDevEditFragment.this.mIRoomEndpointsModifyProvider != null) {
                        if (HomeGroupDevEditFragment.this.mDeviceGroupInfo != null) {
                            HomeGroupDevEditFragment.this.mIRoomEndpointsModifyProvider.addGroupEndpointOrderList(HomeGroupDevEditFragment.this.mDeviceGroupInfo.getName(), HomeGroupDevEditFragment.this.mEndpointList);
                        } else {
                            HomeGroupDevEditFragment.this.mIRoomEndpointsModifyProvider.addEditEndpointOrderList(HomeGroupDevEditFragment.this.mRoomInfoID, HomeGroupDevEditFragment.this.mEndpointList);
                        }
                    }
                }
            }
        });
        this.mHomeDeviceListEditAdapter.setOnEndpointDeleteListener(new HomeDeviceListEditAdapter.OnEndpointDeleteListener() {
            @Override
            public void onDelete(BLEndpointInfo bLEndpointInfo) {
                HomeGroupDevEditFragment.this.deleteDeviceAlert(bLEndpointInfo);
            }
        });
    }

    /**
     * Cached order comes first. Without it, the result is null if no presenter exists, or else the
     * presenter builds the list from the group when one was passed and from the room ID otherwise.
     */
    public List<BLEndpointInfo> deviceList() {
        List<BLEndpointInfo> cacheData = getCacheData();
        if (cacheData != null) {
            return cacheData;
        }
        if (this.mHomeEndpointListEditPresenter == null) {
            return null;
        }
        return this.mDeviceGroupInfo != null ? this.mHomeEndpointListEditPresenter.initEndpointInfoList(this.mDeviceGroupInfo) : this.mHomeEndpointListEditPresenter.initEndpointInfoList(this.mRoomInfoID);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs before anything reads the injected managers or presenter.
        AndroidSupportInjection.inject(this);
        this.mActivity = (HomeFamilyDeviceEditActivity) getActivity();
        this.mIRoomEndpointsModifyProvider = this.mActivity.mHomePagePresenter;
    }

    /**
     * Pops this page off the back stack, then has the activity restore its current-fragment state.
     */
    public void onBackkeyDown() {
        this.mActivity.getSupportFragmentManager().popBackStack();
        this.mActivity.backCurFragment();
    }

    @Override
    public void onDeleteEndpointSuccess(List<BLEndpointInfo> list) {
        // Removes the deleted endpoints both from the shown list and from the provider's cache, so
        // a later resume does not bring them back.
        this.mEndpointList.removeAll(list);
        this.mHomeDeviceListEditAdapter.notifyDataSetChanged();
        if (this.mIRoomEndpointsModifyProvider != null) {
            this.mIRoomEndpointsModifyProvider.removeCacheEndpoint(list);
        }
        List<BLEndpointInfo> endpointCacheList = this.mBLEndpointDataManager.endpointCacheList();
        List<BLEndpointInfo> cacheShareDeviceList = this.mBLEndpointDataManager.getCacheShareDeviceList(BLAccountCacheHelper.userInfo().getUserId());
        // The activity is finished only when both the endpoint cache and the current user's
        // shared-device list are null or empty. A room-list message with null content is posted
        // first. If either list has entries, the room list is refreshed instead.
        if (endpointCacheList == null || endpointCacheList.size() == 0) {
            if (cacheShareDeviceList == null || cacheShareDeviceList.size() == 0) {
                EventBus.getDefault().post(new MessageRoomListInfo(null));
                this.mActivity.finish();
                return;
            }
        }
        this.mActivity.refreshRoomList();
        // In group mode, a group left with no endpoints closes this page; in room mode an empty
        // list stays on screen.
        if (this.mEndpointList.isEmpty() && this.mDeviceGroupInfo != null) {
            onBackkeyDown();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            return;
        }
        initTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title and list reload on every resume, so changes made while away, including cached
        // order, show up here.
        initTitle();
        onEndpointListSuccess(deviceList());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The view is attached before the adapter and listeners are set up, so presenter callbacks
        // have a target.
        this.mHomeEndpointListEditPresenter.attachView(this);
        // The adapter's last flag is true only for the room ID "ID_ALL_DEVICE"; a null room ID
        // gives false.
        this.mHomeDeviceListEditAdapter = new HomeDeviceListEditAdapter(getActivity(), this.mEndpointList, this.mBLEndpointDataManager, this.mBLRoomDataManager, this.mRoomInfoID != null && this.mRoomInfoID.equals("ID_ALL_DEVICE"));
        this.mLvDeviceList.setAdapter(this.mHomeDeviceListEditAdapter);
        // This must follow adapter creation, because setListener registers the delete listener on
        // mHomeDeviceListEditAdapter.
        setListener();
    }

    @Override
    public BLProgressDialog progressDialog() {
        // Each call creates a new dialog for the current activity.
        return BLProgressDialog.createDialog(getActivity());
    }
}
