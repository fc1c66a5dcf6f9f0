/*
 * Shows and edits a device group's settings: its name, its room, its member count and a dissolve
 * action. onCreate reads the endpoint id from the "did" extra, then loads the endpoint and the
 * categoryId in its extend JSON through the presenter. onResume reloads the endpoint each time, so
 * edits made on the name and room screens it opens show up on return. BLUserPermissions.isAdmin
 * decides which rows are shown and which clicks do anything. The IDeviceGroupAttrView callbacks
 * toDeviceSelectPage and onDeleteEndpointSucc lead on to device selection or back to the home
 * route.
 */
package cn.com.broadlink.unify.app.device_group.activity;

import org.greenrobot.eventbus.EventBus;
import dagger.android.AndroidInjection;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device_group.presenter.DeviceGroupAttrPresenter;
import cn.com.broadlink.unify.app.device_group.view.IDeviceGroupAttrView;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseRoomActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceSetNameActivity;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ARouter path lets other code open this screen by path instead of by class.
 */
@Route(path = "/device/group/groupAttribute")
public class DeviceGroupAttrActivity extends TitleActivity implements IDeviceGroupAttrView {

    @BLViewInject(id = R.id.siv_group_dev, textKey = R.string.common_main_group_manage_device)
    private BLSingleItemView mSivGroupDev;
    @BLViewInject(id = R.id.siv_group_name, textKey = R.string.common_main_group_seeting_name)
    private BLSingleItemView mSivGroupName;
    @BLViewInject(id = R.id.siv_group_loc, textKey = R.string.common_main_group_seeting_location)
    private BLSingleItemView mSivGroupLoc;
    @BLViewInject(id = R.id.tv_dissolve, textKey = R.string.common_main_group_dissolve)
    private TextView mTvDissolve;

    private String mEndpointId;
    /**
     * Read from the endpoint's extend JSON. It stays null if that JSON fails to parse and is "" if
     * the key is missing.
     */
    private String mCategoryId;
    /**
     * Endpoint snapshot, replaced on every onResume, so the click handlers pass the latest copy on
     * to other screens.
     */
    private BLEndpointInfo mBLEndpointInfo;

    /**
     * Filled through Dagger member injection during AndroidInjection.inject, which assigns the
     * field directly, so it cannot be private.
     */
    protected DeviceGroupAttrPresenter mDevGroupAttrPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before initData, which already calls the presenter.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_device_group_attr);

        // This id keys every presenter lookup of the endpoint on this screen.
        mEndpointId = getIntent().getStringExtra("did");

        // initData fills mCategoryId, which the device row and toDeviceSelectPage later send on.
        // initView attaches the view before setListener makes any presenter call possible.
        initData();
        initView();
        setListener();
    }

    private void initData() {
        mBLEndpointInfo = mDevGroupAttrPresenter.endpointInfo(mEndpointId);
        try {
            String extend = mBLEndpointInfo.getExtend();
            JSONObject jsonObject = new JSONObject(extend);
            // optString returns "" for a missing key rather than throwing.
            mCategoryId = jsonObject.optString("categoryId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mDevGroupAttrPresenter.attachView(this);

        setBackBlackVisible();
        // Non-admins see these rows without arrows, and setListener ignores their clicks.
        mSivGroupName.setRightArrowVisibility(BLUserPermissions.isAdmin());
        mSivGroupLoc.setRightArrowVisibility(BLUserPermissions.isAdmin());

        setTitle(BLMultiResourceFactory.text(R.string.common_main_group_seeting));
        // For non-admins the member-count row and the dissolve button are GONE, taking no space at
        // all.
        mSivGroupDev.setVisibility(BLUserPermissions.isAdmin() ? View.VISIBLE : View.GONE);
        mTvDissolve.setVisibility(BLUserPermissions.isAdmin() ? View.VISIBLE: View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here, not only in onCreate, picks up the name or room saved by the screens
        // opened from this one.
        refreshView();
    }

    private void refreshView() {
        mBLEndpointInfo = mDevGroupAttrPresenter.endpointInfo(mEndpointId);
        mSivGroupName.setValue(mBLEndpointInfo.getFriendlyName());
        mSivGroupLoc.setValue(mDevGroupAttrPresenter.roomInfo(mBLEndpointInfo.getRoomId()).getName());

        List<?> devices = mBLEndpointInfo.getGroupdevice();
        // The count is set only when the member list exists, e.g. three members show "3". With a
        // null list the row keeps whatever value it had.
        if (devices != null) {
            mSivGroupDev.setValue(devices.size() + "");
        }
    }

    private void setListener() {

        mSivGroupDev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BLUserPermissions.isAdmin()){
                    // Requests this group category's product ids. The selection page itself opens
                    // from the toDeviceSelectPage callback.
                    mDevGroupAttrPresenter.getGroupPidList(mCategoryId);
                }
            }
        });

        mSivGroupName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BLUserPermissions.isAdmin()){
                    Intent intent = new Intent(DeviceGroupAttrActivity.this, FindDeviceSetNameActivity.class);
                    intent.putExtra("INTENT_VALUE", true);
                    intent.putExtra("INTENT_DEVICE", mBLEndpointInfo);
                    startActivity(intent);
                }
            }
        });

        mSivGroupLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BLUserPermissions.isAdmin()){
                    Intent intent = new Intent(DeviceGroupAttrActivity.this, FindDeviceChooseRoomActivity.class);
                    intent.putExtra("INTENT_VALUE", true);
                    intent.putExtra("INTENT_DEVICE", mBLEndpointInfo);
                    startActivity(intent);
                }
            }
        });

        mTvDissolve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no admin check here because the button is GONE for non-admins. Deletion
                // runs only from the confirm button, and the cancel button has no listener.
                BLAlertDialog.Builder(DeviceGroupAttrActivity.this)
                        .setMessage(BLMultiResourceFactory.text(R.string.common_main_group_dissolve_confirm))
                        .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                        .setConfimButton(BLMultiResourceFactory.text(R.string.common_main_group_dissolve_buttom),
                                new BLAlertDialog.OnBLDialogBtnListener() {

                                    @Override
                                    public void onClick(Button button) {
                                        mDevGroupAttrPresenter.deleteEndpoint(mBLEndpointInfo);
                                    }
                                }).show();
            }
        });
    }

    /**
     * Unlike GroupTypeActivity, this edit flow also sends the existing group as INTENT_DEVICE and
     * does not finish, so going back returns here.
     */
    @Override
    public void toDeviceSelectPage(ArrayList<ProductInfo> productInfos, ArrayList<String> pids) {
        Intent intent = new Intent(this, GroupDeviceListSelectActivity.class);
        intent.putExtra("INTENT_DEVICE", mBLEndpointInfo);
        intent.putParcelableArrayListExtra("INTENT_ARRAY", productInfos);
        intent.putExtra("INTENT_ID", mCategoryId);
        intent.putStringArrayListExtra("INTENT_PIDS", pids);
        startActivity(intent);
    }

    @Override
    public void onDeleteEndpointSucc() {
        // Posts a room-list message with a null payload on the default EventBus, routes to
        // "/common/home", then closes this screen with back().
        EventBus.getDefault().post(new MessageRoomListInfo(null));
        ARouter.getInstance().build("/common/home").navigation();
        back();
    }

    /**
     * Builds a new dialog on each call, since nothing here keeps one.
     */
    @Override
    public BLProgressDialog getProgressDialog() {
        return BLProgressDialog.createDialog(this);
    }
}
