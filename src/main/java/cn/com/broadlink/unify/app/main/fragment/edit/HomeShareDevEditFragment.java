/*
 * Lists the devices shared with the current user, with drag sorting turned off, and lets the user
 * remove one after confirming in a dialog. On every resume the list is reloaded from the endpoint
 * data manager's share cache for the logged-in user's id. Confirming a removal only calls the
 * presenter; the list itself changes in onDeleteEndpointSuccess. That method drops the devices
 * from this list and from the host presenter's cache. It then closes the activity when no owned or
 * shared devices remain; otherwise it refreshes the activity's rooms and leaves this page once its
 * own list is empty.
 */
package cn.com.broadlink.unify.app.main.fragment.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.HomeFamilyDeviceEditActivity;
import cn.com.broadlink.unify.app.main.adapter.HomeShareDeviceListEditAdapter;
import cn.com.broadlink.unify.app.main.presenter.HomepageShareDevPresenter;
import cn.com.broadlink.unify.app.main.presenter.IRoomEndpointsModifyProvider;
import cn.com.broadlink.unify.app.main.view.IHomeEndpointListEditView;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

/**
 * 共享设备界面
 *
 */
public class HomeShareDevEditFragment extends BaseDeviceEditFragment
        implements IHomeEndpointListEditView {

    @Inject
    protected HomepageShareDevPresenter              mHomeEndpointListEditPresenter;
    @Inject
    protected BLEndpointDataManager                  mBLEndpointDataManager;

    private HomeShareDeviceListEditAdapter           mHomeDeviceListEditAdapter;
    private List<BLEndpointInfo>                     mEndpointList             = new ArrayList<>();
    /**
     * Taken from the host activity's presenter in onAttach; null-checked before use, so deletions
     * still update this list when it is absent.
     */
    private IRoomEndpointsModifyProvider             mIRoomEndpointsModifyProvider;

    private HomeFamilyDeviceEditActivity             mActivity;

    /**
     * Only the confirm button starts a removal; cancelling closes the dialog with no further
     * action here.
     */
    private void deleteDeviceAlert(BLEndpointInfo endpointInfo) {
        String msg      = BLMultiResourceFactory.text(R.string.common_device_share_remove);
        String negative = BLMultiResourceFactory.text(R.string.common_general_button_cancel);
        String positive = BLMultiResourceFactory.text(R.string.common_device_shared_member_remove);
        BLAlertDialog.Builder(getContext())
                .setMessage(msg)
                .setCacelButton(negative)
                .setConfimButton(positive, new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        mHomeEndpointListEditPresenter.removeDevice(endpointInfo);
                    }
                })
                .show();
    }

    private void initData() {
        // Reads the share cache for whichever user id the account cache holds at the moment of
        // each resume.
        List<BLEndpointInfo> shareDeviceList = mBLEndpointDataManager.getCacheShareDeviceList(BLAccountCacheHelper.userInfo().getUserId());
        // Refills the list in place because the adapter was built on this same list object.
        mEndpointList.clear();
        mEndpointList.addAll(shareDeviceList);
        mHomeDeviceListEditAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
        mActivity = (HomeFamilyDeviceEditActivity) getActivity();
        mIRoomEndpointsModifyProvider = mActivity.mHomePagePresenter;
    }

    public void onBackkeyDown() {
        // Pops the back stack first, then tells the activity so it can update its record of the
        // current page.
        FragmentManager fm = mActivity.getSupportFragmentManager();
        fm.popBackStack();
        mActivity.backCurFragment();
    }

    @Override
    public void onDeleteEndpointSuccess(List<BLEndpointInfo> removeList) {
        // removeAll matches items with BLEndpointInfo.equals, so devices in removeList that are
        // not shown here are simply ignored.
        mEndpointList.removeAll(removeList);
        mHomeDeviceListEditAdapter.notifyDataSetChanged();

        if (mIRoomEndpointsModifyProvider != null) {
            mIRoomEndpointsModifyProvider.removeCacheEndpoint(removeList);
        }

        // Both caches are read after the removal to decide whether any devices are left at all.
        // For example, 0 owned and 0 shared closes the activity, while 2 owned and 0 shared keeps
        // it open.
        List<BLEndpointInfo> endpointInfoList = mBLEndpointDataManager.endpointCacheList();
        List<BLEndpointInfo> shareList = mBLEndpointDataManager.getCacheShareDeviceList(
                BLAccountCacheHelper.userInfo().getUserId());
        if ((endpointInfoList == null || endpointInfoList.isEmpty()) && (shareList == null || shareList.size() == 0)) {
            // Posts a room list message carrying null before the activity finishes.
            EventBus.getDefault().post(new MessageRoomListInfo(null));
            mActivity.finish();
        } else {
            mActivity.refreshRoomList();
            // The page stays open while it still shows shared devices, and leaves only once the
            // last one is removed.
            if (mEndpointList.isEmpty()) {
                onBackkeyDown();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHomeEndpointListEditPresenter.attachView(this);
        mHomeDeviceListEditAdapter = new HomeShareDeviceListEditAdapter(getActivity(), mEndpointList);
        mLvDeviceList.setAdapter(mHomeDeviceListEditAdapter);
        // Turns off drag reordering on the list, so it can only show devices and take delete taps.
        mLvDeviceList.setDragEnabled(false);
        setListener();
    }

    @Override
    public BLProgressDialog progressDialog() {
        // Creates a new dialog on every call rather than reusing one.
        return BLProgressDialog.createDialog(getActivity());
    }

    /**
     * 设置监听
     */
    private void setListener() {
        mHomeDeviceListEditAdapter.setOnEndpointDeleteListener(new HomeShareDeviceListEditAdapter.OnEndpointDeleteListener() {
            @Override
            public void onDelete(BLEndpointInfo bLEndpointInfo) {
                // Every delete tap goes through the confirmation dialog rather than removing the
                // device at once.
                deleteDeviceAlert(bLEndpointInfo);
            }
        });
    }
}
