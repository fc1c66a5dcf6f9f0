/*
 * Shows the details page for a device that another user has shared with the current account, and
 * lets the user open related screens or remove the share. ShareDeviceAttrPresenter is injected and
 * attached in onCreate and detached in onDestroy. onCreate reads the device id from the intent and
 * caches the product profile's group list. Each onResume asks the presenter for the endpoint
 * again, fills the rows and requests the sharer's user info. The presenter answers through
 * loadUserInfoComplete and onDeleteEndpointResult, and uses progressDialog for its loading
 * indicator.
 */
package cn.com.broadlink.unify.app.device.activity;

import org.greenrobot.eventbus.EventBus;
import dagger.android.AndroidInjection;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.presenter.ShareDeviceAttrPresenter;
import cn.com.broadlink.unify.app.device.view.IShareDeviceAttrView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import javax.inject.Inject;

/**
 * Registered with ARouter under this path, so other code can open the screen by path string
 * instead of by class.
 */
@Route(path = "/device/shareAttribute")
public class ShareDeviceAttrActivity extends TitleActivity implements IShareDeviceAttrView {

    /**
     * Filled in by AndroidInjection.inject in onCreate. It must be set before attachView or any
     * other presenter call runs.
     */
    @Inject
    protected ShareDeviceAttrPresenter mShareDeviceAttrPresenter;

    /**
     * Each BLViewInject field is bound to the layout view with the given id, and textKey gives the
     * row's localized label.
     */
    @BLViewInject(id = R.id.iv_device_icon)
    private ImageView mIVDeviceIcon;

    @BLViewInject(id = R.id.siv_device_name, textKey = R.string.common_device_property_device_name)
    private BLSingleItemView mSivDeviceName;

    @BLViewInject(id = R.id.siv_device_sharer, textKey = R.string.common_device_sharer)
    private BLSingleItemView mSivDeviceSharer;

    @BLViewInject(id = R.id.siv_device_information, textKey = R.string.common_device_property_device_info)
    private BLSingleItemView mSivDeviceInformation;

    /**
     * Visible only when the product profile has more than one group. Otherwise it is set to GONE
     * in initView.
     */
    @BLViewInject(id = R.id.siv_device_load, textKey = R.string.common_general_each_switch_rename)
    private BLSingleItemView mSivDeviceLoad;

    @BLViewInject(id = R.id.siv_device_delete_device, textKey = R.string.common_device_remove_device)
    private BLSingleItemView mSivDeviceDeleteDevice;
    /**
     * Holds the commission-repair row and is shown only for endpoints that
     * EndpointUtils.isHeatPump3orUpVersion accepts.
     */
    @BLViewInject(id = R.id.commission_container)
    private View mCommissionContainer;
    @BLViewInject(id = R.id.siv_device_commission_repair, textKey = R.string.common_commission_repair)
    private BLSingleItemView mSivCommissionRepair;

    @BLViewInject(id = R.id.siv_device_status_query, textKey = R.string.common_device_status_query)
    private BLSingleItemView mSivStatusQuery;

    /**
     * Taken from the "did" intent extra. It can be null if the caller did not put that extra.
     */
    private String                 mEndpointId;
    /**
     * Reloaded from the presenter on every onResume. It stays null if the presenter finds no
     * endpoint, and the click listeners still pass it along in that case.
     */
    private BLEndpointInfo         mBLEndpointInfo;
    /**
     * Stays null unless the profile has a non-empty group list, so a null here and an empty
     * profile are treated the same way.
     */
    private List<BLProductProfileInfo.GroupInfo> mDefaultGroupList = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the next line, because attachView is called on the injected
        // presenter.
        AndroidInjection.inject(this);
        mShareDeviceAttrPresenter.attachView(this);
        setContentView(R.layout.activity_share_device_attr);
        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));
        setBackBlackVisible();
        // initData runs once here. The view filling is left to onResume so it is repeated whenever
        // the user comes back to this screen.
        initData();
        setListener();
    }

    private void initData() {
        mEndpointId = getIntent().getStringExtra("did");
        BLProductProfileInfo productProfileInfo = EndpointProfileTools.profileInfoByDid(mEndpointId);
        // The profile or its groups may be missing. In that case the default list stays null and
        // the load-rename row is hidden later.
        if (productProfileInfo != null && productProfileInfo.getGroups() != null && !productProfileInfo.getGroups().isEmpty()) {
            mDefaultGroupList = productProfileInfo.getGroups();
        }
    }

    /**
     * Runs on every onResume, so the name, icon and row visibility follow the stored endpoint
     * after the user returns from another screen.
     */
    private void initView() {
        if (mShareDeviceAttrPresenter == null) {
            return;
        }
        mBLEndpointInfo = mShareDeviceAttrPresenter.endpointInfo(mEndpointId);

        // With no endpoint found, the views keep whatever they showed before, and the sharer name
        // is not requested.
        if (mBLEndpointInfo == null) {
            return;
        }
        // The nickname comes back through loadUserInfoComplete, which fills the sharer row.
        mShareDeviceAttrPresenter.loadUserInfo(mBLEndpointInfo.getEndpointId());
        EndpointUtils.loadEndpointInfoIcon(mBLEndpointInfo, mIVDeviceIcon);
        mSivDeviceName.setValue(mBLEndpointInfo.getFriendlyName());
        // For example, a profile with one group hides the row, and one with two or more groups
        // shows it.
        if (mDefaultGroupList != null && mDefaultGroupList.size() > 1) {
            mSivDeviceLoad.setVisibility(View.VISIBLE);
        } else {
            mSivDeviceLoad.setVisibility(View.GONE);
        }
        mCommissionContainer.setVisibility(EndpointUtils.isHeatPump3orUpVersion(mBLEndpointInfo) ?View.VISIBLE:View.GONE);
    }

    private void setListener() {
        mSivDeviceInformation.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent(ShareDeviceAttrActivity.this, DeviceInfoActivity.class);
                // Hands the endpoint loaded in initView to the info screen, which may be null if
                // no endpoint was found.
                intent.putExtra("INTENT_DEVICE", mBLEndpointInfo);
                startActivity(intent);
            }
        });

        mSivDeviceLoad.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent(ShareDeviceAttrActivity.this, DeviceGroupListSetActivity.class);
                intent.putExtra("INTENT_DEVICE", mBLEndpointInfo);
                startActivity(intent);

            }
        });


        mSivDeviceDeleteDevice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Removal happens only after the user confirms. The cancel button just closes the
                // dialog.
                BLAlertDialog.Builder(ShareDeviceAttrActivity.this)
                        .setMessage(BLMultiResourceFactory.text(R.string.common_device_share_remove))
                        .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_shared_member_remove),
                                new BLAlertDialog.OnBLDialogBtnListener() {
                                    @Override
                                    public void onClick(Button button) {
                                        // Guards against a confirm press before initView has
                                        // loaded an endpoint.
                                        if (mBLEndpointInfo != null) {
                                            mShareDeviceAttrPresenter.removeDevice(mBLEndpointInfo);
                                        }
                                    }
                                }).setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                        .show();
            }
        });
        mSivCommissionRepair.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Both H5 rows open the same activity, and the urlParams fragment picks which page
                // it loads for this did.
                Intent intent = new Intent(ShareDeviceAttrActivity.this, DeviceH5Activity.class);
                intent.putExtra("urlParams", "#/commissionRepair/index");
                intent.putExtra("did",mEndpointId);
                startActivity(intent);

            }
        });
        mSivStatusQuery.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent(ShareDeviceAttrActivity.this, DeviceH5Activity.class);
                intent.putExtra("urlParams", "#/statusQuery/index");
                intent.putExtra("did",mEndpointId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into this activity once it has been
        // destroyed.
        mShareDeviceAttrPresenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();

    }

    @Override
    public void onDeleteEndpointResult(BaseResult result) {
        // A null or failed result does nothing, so the user stays on this page. On success,
        // subscribers are told through EventBus to reload room data, the home route is opened and
        // this screen is closed.
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new MessageRoomListInfo(null));
            ARouter.getInstance().build("/common/home").navigation();
            back();
        }
    }

    @Override
    public BLProgressDialog progressDialog() {
        // Creates a new dialog on each call instead of reusing one.
        return BLProgressDialog.createDialog(this);
    }

    @Override
    public void loadUserInfoComplete(BLGetUserInfoResult.UserInfo userInfo) {
        // Shows the sharer's nickname in the sharer row.
        mSivDeviceSharer.setValue(userInfo.getNickname());
    }
}
