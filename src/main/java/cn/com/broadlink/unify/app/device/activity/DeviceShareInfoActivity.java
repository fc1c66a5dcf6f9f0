/*
 * Shows a device-share invitation built from the QR code and endpoint list in the launching
 * intent, and lets the user accept or decline it. initData picks the main endpoint, and initView
 * shows its icon and name, the number of other endpoints, and asks the presenter for the sharer's
 * profile, which comes back through onGetUserInfoSuccess. Accepting passes the QR code to the
 * presenter, whose success callback addDeviceSuccess posts a room-list event and opens the home
 * route; declining opens home with no request. The presenter is attached in onCreate after
 * injection and detached in onDestroy.
 */
package cn.com.broadlink.unify.app.device.activity;

import org.greenrobot.eventbus.EventBus;
import dagger.android.AndroidInjection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;


import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.presenter.DeviceShareInfoPresenter;
import cn.com.broadlink.unify.app.device.view.IDeviceShareInfoView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ResultGetEndpointInfoListByQrCode.EndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo;
import cn.com.broadlink.unify.libs.h5_bridge.jsbridge.BLIftttBridge;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;


import java.util.List;

@Route(path = "/device/share")
public class DeviceShareInfoActivity extends TitleActivity implements IDeviceShareInfoView {

    @BLViewInject(id = R.id.btn_accept, textKey = R.string.common_device_share_accept_now)
    private Button                      mButtonAccept;
    @BLViewInject(id = R.id.btn_reject, textKey = R.string.common_device_share_accept_not_now)
    private Button                      mButtonReject;
    @BLViewInject(id = R.id.iv_icon)
    private ImageView                   mIVIcon;
    @BLViewInject(id = R.id.tv_from_user)
    private TextView                    mTVFromUser;
    @BLViewInject(id = R.id.tv_name)
    private TextView                    mTVName;
    @BLViewInject(id = R.id.tv_device_count)
    private TextView                    mTVDeviceCount;
    @BLViewInject(id = R.id.tv_hint, textKey = R.string.common_device_share_sharer_tip)
    private TextView                    mTVHint;

    /**
     * Assigned from outside by DeviceShareInfoActivity_MembersInjector, so it cannot be private;
     * it stays null until AndroidInjection.inject runs in onCreate.
     */
    protected DeviceShareInfoPresenter  mDeviceShareInfoPresenter;

    /**
     * Read from the intent's endpointInfoList extra; its size minus one is shown as the count of
     * extra devices.
     */
    private List<EndpointInfo>          mEndpointInfoList;
    private EndpointInfo                mMainEndpointInfo;
    private String                      mDeviceQrCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before attachView below, or mDeviceShareInfoPresenter would still
        // be null there.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_device_share_info);

        titleBarGone();
        mDeviceShareInfoPresenter.attachView(this);
        // initData must run before initView, which reads mMainEndpointInfo and mEndpointInfoList
        // set here.
        initData();
        setListener();
        initView();
    }

    private void initData() {
        mDeviceQrCode = getIntent().getStringExtra("qrCode");
        mEndpointInfoList = getIntent().getParcelableArrayListExtra("endpointInfoList");
        //find main endpointInfo
        for (EndpointInfo endpointInfo : mEndpointInfoList) {
            if (TextUtils.isEmpty(endpointInfo.getGatewayId())) {
                mMainEndpointInfo = endpointInfo;
                break;
            }
        }
    }

    private void initView() {
        EndpointUtils.loadEndpointInfoIcon(mMainEndpointInfo, mIVIcon);
        mTVName.setText(mMainEndpointInfo.getName());
        // Example: a list of 3 endpoints shows a count of 2; with one endpoint the count view
        // keeps whatever text the layout gives it.
        if (mEndpointInfoList.size() > 1) {
            mTVDeviceCount.setText(BLMultiResourceFactory.text(R.string.common_device_share_info_count, String.valueOf(mEndpointInfoList.size() - 1)));
        }
        // The sharer line is not set here; it is filled in when the presenter calls
        // onGetUserInfoSuccess.
        mDeviceShareInfoPresenter.loadUserDetailInfo(mMainEndpointInfo.getUserId());
    }

    private void setListener() {
        mButtonAccept.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Only the QR code is sent; the endpoint list is used just for display and for the
                // checks in addDeviceSuccess.
                mDeviceShareInfoPresenter.addShare(mDeviceQrCode);
            }
        });

        mButtonReject.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Declining opens the home route and closes this screen without calling the
                // presenter.
                ARouter.getInstance().build("/common/home").navigation();
                back();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mDeviceShareInfoPresenter.detachView();
    }

    @Override
    public BLProgressDialog progressDialog() {
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_loading));
    }

    @Override
    public void onGetUserInfoSuccess(BLGetUserInfoResult.UserInfo userInfo) {
        mTVFromUser.setText(BLMultiResourceFactory.text(R.string.common_device_share_sharer, userInfo.getNickname()));
    }

    @Override
    public void addDeviceSuccess() {
        // Posts a MessageRoomListInfo carrying null to EventBus subscribers before leaving the
        // screen.
        EventBus.getDefault().post(new MessageRoomListInfo(null));
        // The main endpoint is tested directly and also through the type that pid2type derives
        // from its product id, cast to int; if any of the four checks matches, its endpoint id
        // goes to BLIftttBridge.removeH5ExternDid.
        if (EndpointUtils.isMobileAirConditioner(mMainEndpointInfo) || EndpointUtils.isPurelyMobileAirConditioner(
                (int) EndpointUtils.pid2type(mMainEndpointInfo.getProductId())) || EndpointUtils.isDehumidifier(mMainEndpointInfo) || EndpointUtils.isPurelyDehumidifier((int) EndpointUtils.pid2type(mMainEndpointInfo.getProductId()))) {
            BLIftttBridge.removeH5ExternDid(mMainEndpointInfo.getEndpointId());
        }
        // Unlike the decline path, home is opened with SHARE_DEVICE_PAGE set to true.
        ARouter.getInstance().build("/common/home").withBoolean("SHARE_DEVICE_PAGE", true).navigation();
        back();
    }
}
