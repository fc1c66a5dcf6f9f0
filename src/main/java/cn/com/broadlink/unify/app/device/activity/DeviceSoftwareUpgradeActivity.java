/*
 * Runs a software upgrade for one device as soon as the screen opens and reports the outcome to
 * the caller. onCreate reads the endpoint and target version from the intent, sets up the module
 * list and two spinning images, then starts the upgrade through the presenter at once. The
 * presenter answers through onDataChanged with module rows, onUpgradeIng to swap the list for the
 * progress layout, and onUpgradeFailed or onUpgradeSuccessful, which show a toast and finish with
 * a boolean under INTENT_VALUE. A module row's upgrade click reruns the same upgrade with the
 * stored endpoint and version.
 */
package cn.com.broadlink.unify.app.device.activity;

import dagger.android.AndroidInjection;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.uiwidget.pull.PtrClassicRefreshLayout;
import cn.com.broadlink.uiwidget.pull.PtrFrameLayout;
import cn.com.broadlink.uiwidget.pull.PtrHandler;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.adapter.DeviceModuleAdapter;
import cn.com.broadlink.unify.app.device.data.DeviceModule;
import cn.com.broadlink.unify.app.device.presenter.DeviceSoftwareUpgradePresenter;
import cn.com.broadlink.unify.app.device.view.IDeviceSoftwareUpgradeMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataDeviceSubmodule;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;


import java.util.ArrayList;
import java.util.List;

public class DeviceSoftwareUpgradeActivity extends TitleActivity implements IDeviceSoftwareUpgradeMvpView {

    @BLViewInject(id = R.id.pull_refresh_view)
    private PtrClassicRefreshLayout                mPtrClassicRefreshLayout;
    @BLViewInject(id = R.id.rv_content)
    private RecyclerView                           mRvContent;
    @BLViewInject(id = R.id.upgrade_ing_layout)
    private View                                   mUpgradeIngLayout;
    @BLViewInject(id = R.id.tv_upgrade_tip, textKey = R.string.common_device_software_upgrade_ing_tip)
    private TextView                               mUpgradeTip;
    @BLViewInject(id = R.id.airplane_header_1)
    private ImageView                              mAirplaneHeader1;
    @BLViewInject(id = R.id.airplane_header_2)
    private ImageView                              mAirplaneHeader2;
    /**
     * Both animations are created once in animateLoading and reused by changeAnimationState, so
     * they must exist before any onUpgradeIng or onDestroy call.
     */
    private RotateAnimation                        mAnimation1;
    private RotateAnimation                        mAnimation2;

    /**
     * Shared with the adapter; onDataChanged changes this list in place instead of replacing it,
     * so the adapter keeps the same reference.
     */
    private List<DeviceModule>                     mData = new ArrayList<>();

    private DeviceModuleAdapter                    mAdapter;

    /**
     * Assigned by DeviceSoftwareUpgradeActivity_MembersInjector during AndroidInjection.inject,
     * hence not private.
     */
    protected DeviceSoftwareUpgradePresenter       mPresenter;

    private BLEndpointInfo                         mEndpointInfo;
    private DataDeviceSubmodule.Event.Payload.Version mVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_device_software_upgrade);

        setTitle(BLMultiResourceFactory.text(R.string.common_device_software_upgrade));
        setBackBlackVisible();

        mEndpointInfo = getIntent().getParcelableExtra("INTENT_DEVICE");
        mVersion = (DataDeviceSubmodule.Event.Payload.Version) getIntent().getSerializableExtra("INTENT_DATA");

        mPresenter.attachView(this);
        // initView must precede setListener, which uses mAdapter, and the upgrade call below,
        // since onUpgradeIng starts the animations built in initView.
        initView();
        setListener();
        initData();
        // The upgrade starts immediately with the intent's endpoint and version; no user action is
        // needed.
        mPresenter.upgrade(mEndpointInfo, mVersion);
    }

    private void initData() {
        mPresenter.initData();
    }

    private void animateLoading() {
        // 3,600,000 degrees over 3,000,000 ms with a linear interpolator gives 1.2 degrees per ms,
        // about one turn every 0.3 s, at constant speed around the image's centre.
        mAnimation1 = new RotateAnimation(0, 360 * 10000, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation1.setRepeatCount(Animation.INFINITE);
        mAnimation1.setInterpolator(new LinearInterpolator());
        mAnimation1.setDuration(3000 * 1000);
        mAirplaneHeader1.setAnimation(mAnimation1);

        mAnimation2 = new RotateAnimation(0, 360 * 10000, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation2.setRepeatCount(Animation.INFINITE);
        mAnimation2.setInterpolator(new LinearInterpolator());
        mAnimation2.setDuration(3000 * 1000);
        mAirplaneHeader2.setAnimation(mAnimation2);
    }

    /**
     * reset before start makes a restart begin again from angle 0; cancel stops both images in
     * place.
     */
    private void changeAnimationState(boolean isStart) {
        if (isStart) {
            mAnimation1.reset();
            mAnimation1.start();
            mAnimation2.reset();
            mAnimation2.start();
        } else {
            mAnimation1.cancel();
            mAnimation2.cancel();
        }
    }

    private void initView() {
        mAdapter = new DeviceModuleAdapter(this, mData);
        mRvContent.setAdapter(mAdapter);
        mPtrClassicRefreshLayout.getHeader().setStyle(R.mipmap.icon_refresh_dropdown, this.getResources().getColor(R.color.theme_normal), this.getResources().getDrawable(R.drawable.animated_progress_style_blue));
        // The header style is set, but pulling to refresh is switched off for this list.
        mPtrClassicRefreshLayout.setEnablePullRefresh(false);

        animateLoading();
    }

    /**
     * The result code is always RESULT_OK; success or failure is carried only by the INTENT_VALUE
     * boolean, so the caller must read that extra.
     */
    private void onBack(boolean isSuccess) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_VALUE", isSuccess);
        setResult(Activity.RESULT_OK, intent);
        back();
    }

    private void setListener() {
        mPtrClassicRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                return true;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                mPresenter.refresh();
            }
        });

        // The clicked module is not used; every click upgrades the whole endpoint to the version
        // from the intent.
        mAdapter.setOnUpgradeClickListener((module) -> mPresenter.upgrade(mEndpointInfo, mVersion));
    }

    @Override
    public void onDataChanged(List<DeviceModule> data) {
        mData.clear();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
        // Also ends a refresh indicator started through onRefreshBegin, if one is running.
        mPtrClassicRefreshLayout.refreshComplete();
    }

    @Override
    public void onUpgradeIng() {
        showLoading(true);
    }

    /**
     * Keeps exactly one of the progress layout and the refresh list visible, starting or stopping
     * the spin along with it.
     */
    private void showLoading(boolean isShow) {
        if (isShow) {
            mUpgradeIngLayout.setVisibility(View.VISIBLE);
            changeAnimationState(true);
            mPtrClassicRefreshLayout.setVisibility(View.GONE);
        } else {
            mUpgradeIngLayout.setVisibility(View.GONE);
            changeAnimationState(false);
            mPtrClassicRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUpgradeFailed() {
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_software_upgrade_failed));
        onBack(false);
    }

    @Override
    public void onUpgradeSuccessful() {
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_software_upgrade_successful));
        onBack(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops both animations before the presenter is detached.
        changeAnimationState(false);
        mPresenter.detachView();
    }
}
