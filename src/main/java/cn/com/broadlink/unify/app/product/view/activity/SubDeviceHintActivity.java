/*
 * Tells the user that the just-added sub-device relies on its gateway, and shows that gateway's
 * icon, name and room. initData reads the endpoint from the "INTENT_ENDPOINT" extra, then uses the
 * injected endpoint and room managers to look up its gateway and the gateway's room. initView
 * fills the views from those results and skips any that are null. The i-know button forwards the
 * same endpoint to AddDeviceFinishActivity, the link opens a web page, and system back is
 * swallowed.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import dagger.android.AndroidInjection;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.online_h5.OnlineH5UrlManager;

import com.alibaba.android.arouter.launcher.ARouter;



public class SubDeviceHintActivity extends TitleActivity {

    @BLViewInject(id = R.id.tv_title, textKey = R.string.common_device_property_sub_device_use_tips)
    private TextView          mTVTitle;
    @BLViewInject(id = R.id.tv_hint_1, textKey = R.string.common_device_property_sub_device_connect_master_device)
    private TextView          mTVHint1;
    @BLViewInject(id = R.id.tv_hint_2, textKey = R.string.common_device_property_sub_device_depend_on_master_device)
    private TextView          mTVHint2;
    @BLViewInject(id = R.id.tv_hint_3, textKey = R.string.common_device_property_sub_device_tip_about_master_device)
    private TextView          mTVHint3;
    @BLViewInject(id = R.id.tv_link, textKey = R.string.common_device_property_sub_device_explain)
    private TextView          mTVLink;

    @BLViewInject(id = R.id.device_icon)
    private ImageView         mIVIcon;
    @BLViewInject(id = R.id.device_name)
    private TextView          mTVName;
    /**
     * Despite its id and name, this view shows the gateway's room name.
     */
    @BLViewInject(id = R.id.device_model)
    private TextView          mTVRoom;

    @BLViewInject(id = R.id.tv_next, textKey = R.string.common_general_button_i_know)
    private TextView          mTVNext;

    /**
     * Set by the members injector; both managers must be in place before initData runs.
     */
    protected BLEndpointDataManager mBLEndpointDataManager;
    protected BLRoomDataManager     mRoomDataManager;

    private BLEndpointInfo    mEndpointInfo;
    /**
     * Null when no endpoint matches the gateway id; the gateway icon, name and room are then left
     * unset.
     */
    private BLEndpointInfo    mGatewayEndpointInfo;
    private BLRoomInfo        mGatewayRoomInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_device_hint);
        // Injection comes before initData, which reads mBLEndpointDataManager and
        // mRoomDataManager.
        AndroidInjection.inject(this);
        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));
        initData();
        initView();
        setListener();
    }


    /**
     * Left empty so the system back key does nothing; the screen is left through the next button
     * or the link instead.
     */
    @Override
    public void onBackPressed() {
    }

    private void initData() {
        mEndpointInfo = getIntent().getParcelableExtra("INTENT_ENDPOINT");
        // Looks up the gateway endpoint by the sub-device's gateway id; the room lookup only runs
        // when that endpoint is found.
        mGatewayEndpointInfo = mBLEndpointDataManager.endpointInfo(mEndpointInfo.getGatewayId());
        if (mGatewayEndpointInfo != null) {
            mGatewayRoomInfo = mRoomDataManager.roomInfo(mGatewayEndpointInfo.getRoomId());
        }
    }

    private void initView() {
        // Replaces the annotation's text with the same string key formatted with the sub-device's
        // friendly name.
        mTVHint1.setText(BLMultiResourceFactory.text(R.string.common_device_property_sub_device_connect_master_device, mEndpointInfo.getFriendlyName()));

        if (mGatewayEndpointInfo != null) {
            BLImageLoader.load(this, mGatewayEndpointInfo.getIcon())
                    .fitCenter()
                    .into(mIVIcon);
            mTVName.setText(mGatewayEndpointInfo.getFriendlyName());
        }

        if (mGatewayRoomInfo != null) {
            mTVRoom.setText(mGatewayRoomInfo.getName());
        }
    }

    private void setListener() {
        mTVLink.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // Opens the "/common/web" route with the url that OnlineH5UrlManager returns for
                // the id string passed here.
                ARouter.getInstance()
                        .build("/common/web")
                        .withString("url", OnlineH5UrlManager.getInstance().url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.DEVICE_TWO_NETWORK_TYPE"))
                        .navigation();
            }
        });
        mTVNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // Passes the same endpoint on to the finish screen; this activity is not finished
                // here.
                Intent intent = new Intent(SubDeviceHintActivity.this, AddDeviceFinishActivity.class);
                intent.putExtra("INTENT_ENDPOINT", mEndpointInfo);
                startActivity(intent);
            }
        });
    }
}
