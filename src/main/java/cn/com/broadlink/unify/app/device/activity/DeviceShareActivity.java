/*
 * Lists the users a device is shared with, and lets the user share the device further or remove
 * members. onCreate reads the device from the intent, attaches the presenter, builds the list and
 * listeners, then starts a pull-to-refresh whose handler asks the presenter for the members.
 * Results come back through loadUserInfoSuccess, userInfoEmpty, loadUserInfoFail and
 * removeUserSuccess, which switch between the list, the empty text and the error block and end the
 * refresh. Tapping the share row opens DeviceQrCodeShareActivity with the same device, after a
 * confirmation when the presenter reports sub-devices.
 */
package cn.com.broadlink.unify.app.device.activity;

import dagger.android.AndroidInjection;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.uiwidget.pull.PtrClassicRefreshLayout;
import cn.com.broadlink.uiwidget.pull.PtrDefaultHandler;
import cn.com.broadlink.uiwidget.pull.PtrFrameLayout;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.adapter.DeviceMemberAdapter;
import cn.com.broadlink.unify.app.device.presenter.DeviceSharePresenter;
import cn.com.broadlink.unify.app.device.view.IDeviceShareView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;


import java.util.ArrayList;
import java.util.List;

public class DeviceShareActivity extends TitleActivity implements IDeviceShareView {

    /**
     * Assigned by DeviceShareActivity_MembersInjector during AndroidInjection.inject in onCreate;
     * it is protected so that injector can write it.
     */
    protected DeviceSharePresenter mDeviceSharePresenter;

    @BLViewInject(id = R.id.tv_share_title, textKey = R.string.common_device_share1)
    private TextView                    mTVShareTitle;
    @BLViewInject(id = R.id.tv_share_hint, textKey = R.string.common_device_share_control)
    private TextView                    mTVShareHint;
    @BLViewInject(id = R.id.rl_share)
    private RelativeLayout              mRLShare;
    @BLViewInject(id = R.id.tv_share_data_hint, textKey = R.string.common_device_shared_member)
    private TextView                    mTVShareDataHint;
    @BLViewInject(id = R.id.rv_data)
    private RecyclerView                mRVData;
    @BLViewInject(id = R.id.ll_error)
    private LinearLayout                mLLError;
    @BLViewInject(id = R.id.tv_error, textKey = R.string.common_general_network_error)
    private TextView                    mTVError;
    @BLViewInject(id = R.id.btn_reload, textKey = R.string.common_general_button_reload)
    private Button                      mBtnReload;
    @BLViewInject(id = R.id.tv_empty, textKey = R.string.common_device_shared_member_no)
    private TextView                    mTVEmpty;
    @BLViewInject(id = R.id.pull_refresh_view)
    private PtrClassicRefreshLayout     mPtrClassicRefreshLayout;

    /**
     * The same list object is handed to DeviceMemberAdapter and is only changed in place, never
     * reassigned. This lets the adapter see every change after notifyDataSetChanged.
     */
    private List<BLGetUserInfoResult.UserInfo> mUserInfoList = new ArrayList<>();
    private DeviceMemberAdapter                mAdapter;
    /**
     * Set in initData from the INTENT_DEVICE extra; every presenter call and dialog text uses it.
     */
    private BLEndpointInfo                     mEndpointInfo;

    /**
     * 初始化布局参数
     */
    private void initView() {
        setBackBlackVisible();
        setTitle(BLMultiResourceFactory.text(R.string.common_device_share));
        // The adapter has to exist before setListener runs, because setListener registers the
        // delete listener on it.
        mAdapter = new DeviceMemberAdapter(this, mUserInfoList);
        mRVData.setLayoutManager(new LinearLayoutManager(DeviceShareActivity.this));
        mRVData.setAdapter(mAdapter);
        mPtrClassicRefreshLayout.getHeader()
                .setStyle(R.mipmap.icon_refresh_dropdown, getResources().getColor(R.color.theme_normal),
                getResources().getDrawable(R.drawable.animated_progress_style_blue));
    }

    /**
     * 设置监听事件
     */
    private void setListener() {
        mRLShare.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // When the presenter finds sub-devices for this endpoint, a confirmation dialog
                // comes before the QR share screen; cancelling just closes it.
                if (mDeviceSharePresenter.haveSubDev(mEndpointInfo.getEndpointId())) {
                    BLAlertDialog.Builder(DeviceShareActivity.this)
                            .setMessage(BLMultiResourceFactory
                                    .text(R.string.common_device_congfig_share_gateway_confirm))
                            .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_continue),
                                    new BLAlertDialog.OnBLDialogBtnListener() {
                                        @Override
                                        public void onClick(Button btn) {
                                            toShareInfoActivity();
                                        }
                                    })
                            .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                            .show();
                } else {
                    toShareInfoActivity();
                }
            }
        });

        // Every refresh, whether pulled by hand, started by autoRefresh in onCreate or by the
        // reload button, hides the error block and reloads members for this endpoint. The result
        // callbacks end it with refreshComplete.
        mPtrClassicRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mLLError.setVisibility(View.GONE);
                mDeviceSharePresenter.getUserInfoList(mEndpointInfo.getEndpointId());
            }
        });

        mAdapter.setOnDeleteListener(new DeviceMemberAdapter.OnDeleteListener() {
            @Override
            public void onDelete(final BLGetUserInfoResult.UserInfo userInfo) {
                // Removing a member needs confirmation. The request carries the endpoint id, the
                // gateway id and the member's user id, and the local list only changes when
                // removeUserSuccess reports that user id back.
                BLAlertDialog.Builder(DeviceShareActivity.this)
                        .setMessage(BLMultiResourceFactory
                                .text(R.string.common_device_shared_member_remove_note, userInfo.getNickname(),
                                        mEndpointInfo.getFriendlyName()))
                        .setConfimButton(BLMultiResourceFactory
                                        .text(R.string.common_device_shared_member_remove),
                                new BLAlertDialog.OnBLDialogBtnListener() {
                                    @Override
                                    public void onClick(Button btn) {
                                        mDeviceSharePresenter.delShare(mEndpointInfo.getEndpointId(),
                                                mEndpointInfo.getGatewayId(), userInfo.getUserid());
                                    }
                                })
                        .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                        .show();
            }

        });

        mBtnReload.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Reload goes through autoRefresh, so it uses the same refresh handler and pull
                // header as a manual pull.
                mPtrClassicRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * 启动分享信息界面
     */
    private void toShareInfoActivity() {
        // Uses the same INTENT_DEVICE key that DeviceQrCodeShareActivity.initData reads; the
        // device is passed as a Parcelable.
        Intent intent = new Intent(DeviceShareActivity.this, DeviceQrCodeShareActivity.class);
        intent.putExtra("INTENT_DEVICE", mEndpointInfo);
        startActivity(intent);
    }

    @Override
    public void loadUserInfoFail() {
        mRVData.setVisibility(View.GONE);
        mLLError.setVisibility(View.VISIBLE);
        mTVEmpty.setVisibility(View.GONE);
        mPtrClassicRefreshLayout.refreshComplete();
    }

    @Override
    public void loadUserInfoSuccess(List<BLGetUserInfoResult.UserInfo> userInfoList) {
        mRVData.setVisibility(View.VISIBLE);
        mLLError.setVisibility(View.GONE);
        mTVEmpty.setVisibility(View.GONE);
        mPtrClassicRefreshLayout.refreshComplete();
        mUserInfoList.clear();
        mUserInfoList.addAll(userInfoList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Here injection comes after setContentView, and attachView must come before autoRefresh
        // so the presenter has a view to answer. initData comes before initView and setListener
        // because the refresh handler and the dialogs read mEndpointInfo.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_share);
        AndroidInjection.inject(this);
        mDeviceSharePresenter.attachView(this);
        initData();
        initView();
        setListener();
        mPtrClassicRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDeviceSharePresenter.detachView();
    }

    @Override
    public void removeUserSuccess(String userId) {
        for (BLGetUserInfoResult.UserInfo userInfo : mUserInfoList) {
            if (userInfo.getUserid().equals(userId)) {
                mUserInfoList.remove(userInfo);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
        if (mUserInfoList.size() == 0) {
            mRVData.setVisibility(View.GONE);
            mLLError.setVisibility(View.GONE);
            mTVEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void userInfoEmpty() {
        mRVData.setVisibility(View.GONE);
        mLLError.setVisibility(View.GONE);
        mTVEmpty.setVisibility(View.VISIBLE);
        mPtrClassicRefreshLayout.refreshComplete();
    }

    private void initData() {
        // Reads the device that the launching screen stored under INTENT_DEVICE.
        mEndpointInfo = getIntent().getParcelableExtra("INTENT_DEVICE");
    }
}
