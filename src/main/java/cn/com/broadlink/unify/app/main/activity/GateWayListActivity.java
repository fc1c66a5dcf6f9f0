/*
 * Lets the user pick a gateway from a list passed in the intent, then opens that gateway's device
 * page with a product-add action for the given serial. initData splits the endpoints into online
 * and offline, builds one mixed list with a text header before the offline group, and hands it to
 * the adapter. Clicking a list item selects that row and reveals the confirm button. Confirm reads
 * the selected position straight from the mixed list, so adapter positions and list indexes must
 * match.
 */
package cn.com.broadlink.unify.app.main.activity;

import dagger.android.AndroidInjection;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.adapter.GateWayListAdapter;
import cn.com.broadlink.unify.app.main.common.IntoDeviceMainPageHelper;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;
import java.util.List;

public class GateWayListActivity extends TitleActivity {

    @BLViewInject(id = R.id.tv_title, textKey = R.string.common_profile_device_select_gateway)
    private TextView mTvTitle;
    @BLViewInject(id = R.id.tv_tip, textKey = R.string.common_profile_subdevice_select_gateway)
    private TextView mTvTip;
    @BLViewInject(id = R.id.btn_confirm, textKey = R.string.common_confirm_button)
    private Button mBtnConfirm;

    @BLViewInject(id = R.id.dev_recyclerview)
    private RecyclerView mDevRecyclerview;

    private GateWayListAdapter mGateWayAdapter;

    private List<BLEndpointInfo> mGateWayEndpoints;
    public BLRoomDataManager mRoomDataManager;
    private String           mSn;
    /**
     * Holds online endpoints first, then, if any are offline, a String header followed by the
     * offline endpoints. With 2 online and 1 offline it is [online, online, header, offline], and
     * index 2 is the header.
     */
    private List<Object> mDatas = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gateway_list);
        // dependency injection
        AndroidInjection.inject(this);
        // Both extras are read without defaults, and initData loops over the list directly, so the
        // INTENT_ARRAY extra must be present.
        mGateWayEndpoints = getIntent().getParcelableArrayListExtra("INTENT_ARRAY");
        mSn = getIntent().getStringExtra("ITENT_VALUE");
        initData();
        initview();
        setListener();
    }

    private void initData() {
        ArrayList<BLEndpointInfo> mTypeOnLineS = new ArrayList<BLEndpointInfo>();
        ArrayList<BLEndpointInfo> mTypeOffLineS = new ArrayList<BLEndpointInfo>();


        for (BLEndpointInfo info : mGateWayEndpoints) {
            // Any endpoint not reported offline counts as online.
            if (!BLEndpointOnlineStatusHelper.getInstance().isOffline(info.getEndpointId())) {
                mTypeOnLineS.add(info);
            } else {
                mTypeOffLineS.add(info);
            }
        }
        mDatas.addAll(mTypeOnLineS);
        if (!mTypeOffLineS.isEmpty()) {
            String text  = BLMultiResourceFactory.text(R.string.common_profile_device_offline);
            mDatas.add(text);
            mDatas.addAll(mTypeOffLineS);
        }

        // The tip line shows only when at least one online gateway exists.
        if(mTypeOnLineS.size()==0){
            mTvTip.setVisibility(View.GONE);
        }else {
            mTvTip.setVisibility(View.VISIBLE);
        }
        // The offline endpoints go to the adapter as a separate list as well as inside mDatas.
        mGateWayAdapter = new GateWayListAdapter(this, mDatas, mRoomDataManager, mTypeOffLineS);
        mDevRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mDevRecyclerview.setAdapter(mGateWayAdapter);

    }

    private void initview() {
        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));

    }

    private void setListener() {
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                back();
            }
        });
        mGateWayAdapter.setOnItemClickListener(new GateWayListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean isParent) {
                // A position of -1 or a header row is ignored, so the confirm button appears only
                // after a real item is chosen.
                if (position == -1 || isParent) {
                    return;
                }
                mGateWayAdapter.setSelectPosition(position);
                mBtnConfirm.setVisibility(View.VISIBLE);
            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectPosition = mGateWayAdapter.getSelectPosition();
                if (selectPosition == -1) {
                    return;
                }
                // The cast holds because header rows cannot be selected. A null mSn appears as the
                // text null in the action string.
                BLEndpointInfo mSelectDeviceInfo = (BLEndpointInfo) mDatas.get(selectPosition);
                String action = "?action=productAdd&sn=" + mSn;
                IntoDeviceMainPageHelper.INSTANCE.navigation(GateWayListActivity.this, mSelectDeviceInfo, DeviceModeConfig.DeviceType.NORMAL, action);
            }
        });
    }
}
