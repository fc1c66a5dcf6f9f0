/*
 * Shows the groups defined in a device's product profile and opens an editor for one of them. The
 * device comes in through the intent. initData attaches the injected presenter, and onCreate asks
 * it for the product's groups. Its onLoadDeviceGroupSuccess callback fills mDefaultGroupList,
 * keeping only groups that queryGroupInfo can match against the profile. onResume re-reads the
 * device from the presenter so the list is redrawn with current data. A click hands the chosen
 * group, its appliance and the device to DeviceGroupSetActivity under the same extra keys that
 * activity reads.
 */
package cn.com.broadlink.unify.app.device.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.adapter.DeviceGroupListAdapter;
import cn.com.broadlink.unify.app.device.presenter.DeviceGroupListSetPresenter;
import cn.com.broadlink.unify.app.device.view.IDeviceGroupListSetMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo.GroupInfo;
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

public class DeviceGroupListSetActivity extends TitleActivity implements IDeviceGroupListSetMvpView {

    private BLEndpointInfo             mBLEndpointInfo;
    private DeviceGroupListAdapter     mDeviceGroupListAdapter;
    @BLViewInject(id = R.id.rcv_group_list)
    private RecyclerView    mRcvGroupList;
    /**
     * Groups shown in the list. This instance is the one passed to the adapter in initView, and it
     * is only cleared and refilled, never reassigned.
     */
    private List<GroupInfo> mDefaultGroupList = new ArrayList<>();

    /**
     * Set from outside by DeviceGroupListSetActivity_MembersInjector during
     * AndroidInjection.inject, which is why it is protected rather than private.
     */
    protected DeviceGroupListSetPresenter mDeviceGroupListSetPresenter;

    private void initData() {
        // The device must be present under this key, because onCreate and onResume dereference it
        // without a null check.
        mBLEndpointInfo = getIntent().getParcelableExtra("INTENT_DEVICE");
        mDeviceGroupListSetPresenter.attachView(this);
    }

    private void initView() {
        mRcvGroupList.setLayoutManager(new LinearLayoutManager(this));
        mDeviceGroupListAdapter = new DeviceGroupListAdapter(mDefaultGroupList);
        mRcvGroupList.setAdapter(mDeviceGroupListAdapter);
    }

    /**
     * Returns the profile group whose params equal param as a set: both containsAll checks must
     * pass, so order and repeated entries are ignored. For example, param [a, b] matches a group
     * with params [b, a] but not one with [a, b, c]. Returns null when the profile, its groups or
     * param is missing, or when nothing matches.
     */
    private GroupInfo queryGroupInfo(List<String> param) {

        BLProductProfileInfo info = EndpointProfileTools.profileInfoByPid(mBLEndpointInfo.getProductId());
        if ((info == null) || info.getGroups() == null || info.getGroups().isEmpty()) {
            return null;
        }

        List<GroupInfo> groups = info.getGroups();
        if ((groups == null) || (param == null)) {
            return null;
        }
        for (GroupInfo groupInfo : groups) {
            if (groupInfo.getParams().containsAll(param) && param.containsAll(groupInfo.getParams())) {
                return groupInfo;
            }
        }
        return null;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the presenter exists for initData and for the
        // load call at the end of this method.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_group_list_set);
        setTitle(R.string.common_general_each_switch_rename);
        setBackBlackVisible();
        initData();
        initView();
        // setListener needs the adapter created by initView, so this order must hold.
        setListener();
        mDeviceGroupListSetPresenter.loadProductGroups(mBLEndpointInfo.getProductId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDeviceGroupListSetPresenter.detachView();

    }

    @Override
    public void onLoadDeviceGroupSuccess(List<GroupInfo> list) {
        // A null list leaves the current entries untouched. Otherwise the list is rebuilt, and
        // entries whose params match no profile group are dropped.
        if (list != null) {
            mDefaultGroupList.clear();
            for (GroupInfo groupInfo : list) {
                if (queryGroupInfo(groupInfo.getParams()) != null) {
                    mDefaultGroupList.add(groupInfo);
                }
            }
            mDeviceGroupListAdapter.notifyDataSetChanged(mBLEndpointInfo);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs right after onCreate and again whenever this screen returns to the front, such as
        // after the editor closes, so the adapter is rebound to the device as the presenter now
        // holds it.
        mBLEndpointInfo = mDeviceGroupListSetPresenter.endpointInfo(mBLEndpointInfo.getEndpointId());
        mDeviceGroupListAdapter.notifyDataSetChanged(mBLEndpointInfo);
    }

    /**
     * 设置监听
     */
    private void setListener() {
        mDeviceGroupListAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // Clicks do nothing for shared devices or for users who are not admins.
                if (DeviceModeConfig.type == DeviceModeConfig.DeviceType.SHARED) {
                    return;
                }
                if (!BLUserPermissions.isAdmin()) {
                    return;
                }
                GroupInfo groupInfo = mDefaultGroupList.get(position);
                // Skips the click if the group's params no longer match any group in the product
                // profile.
                if (queryGroupInfo(groupInfo.getParams()) == null) {
                    return;
                }
                Intent intent = new Intent(DeviceGroupListSetActivity.this, DeviceGroupSetActivity.class);
                // These three keys must match the ones read in DeviceGroupSetActivity.initData.
                intent.putExtra("INTENT_GROUP", mDefaultGroupList.get(position));
                intent.putExtra("INTENT_APPLIANCE", mDeviceGroupListAdapter.groupAppliance(position));
                intent.putExtra("INTENT_DEVICE", mBLEndpointInfo);
                startActivity(intent);
            }
        });

    }
}
