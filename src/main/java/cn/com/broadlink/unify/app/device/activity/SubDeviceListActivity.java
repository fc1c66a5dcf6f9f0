/*
 * Lists the sub-devices of the gateway whose id arrives in the "INTENT_ID" extra. onCreate injects
 * the dependencies, attaches the presenter, loads and sorts the endpoints, and then builds the
 * screen once. With no sub-devices it shows an empty-state layout. Otherwise it shows a count
 * line, with the number coloured differently, above a RecyclerView list.
 */
package cn.com.broadlink.unify.app.device.activity;

import dagger.android.AndroidInjection;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.tools.BLSpanUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.adapter.SubDeviceListAdapter;
import cn.com.broadlink.unify.app.device.presenter.SubDeviceListPresenter;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SubDeviceListActivity extends TitleActivity implements IBaseMvpView {

    @BLViewInject(id = R.id.rv_device)
    private RecyclerView mRvDevice;
    @BLViewInject(id = R.id.tv_tip, textKey = R.string.common_device_property_sub_device_num)
    private TextView     mTvTip;

    @BLViewInject(id = R.id.data_layout)
    private LinearLayout mDataLayout;
    @BLViewInject(id = R.id.rl_no_device)
    private RelativeLayout mNoDeviceLayout;
    @BLViewInject(id = R.id.no_device_tip, textKey = R.string.common_device_property_sub_device_no)
    private TextView mNoDeviceTip;

    /**
     * Owned by this activity. It receives a copy of the presenter's list, so the adapter never
     * holds the presenter's list object itself.
     */
    private List<BLEndpointInfo> mSubEndpointInfos    = new ArrayList<>();
    private SubDeviceListAdapter mSubDeviceListAdapter;
    private String               mGatewayId;

    @Inject
    protected SubDeviceListPresenter mSubDeviceListPresenter;

    @Inject
    protected BLRoomDataManager mRoomDataManger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before attachView and initData, because both use the injected presenter.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_sub_device_list);
        mSubDeviceListPresenter.attachView(this);
        initData();
        initView();
    }

    private void initData() {
        mGatewayId = getIntent().getStringExtra("INTENT_ID");
        // A null result leaves the list empty, which leads to the empty-state layout.
        List<BLEndpointInfo> subEndpointInfos = mSubDeviceListPresenter.getSubEndpintInfos(mGatewayId);
        if (subEndpointInfos != null) {
            Collections.sort(subEndpointInfos, new Comparator<BLEndpointInfo>() {
                @Override
                public int compare(BLEndpointInfo o1, BLEndpointInfo o2) {
                    // Sorts by ascending order value. For example, orders 3, 1, 2 become 1, 2, 3.
                    return o1.getOrder() - o2.getOrder();
                }
            });
            mSubEndpointInfos.addAll(subEndpointInfos);
        }
    }

    private void initView() {
        setBackBlackVisible();
        setTitle(BLMultiResourceFactory.text(R.string.common_device_property_sub_device));
        // Checking the list size picks between the list view and the empty-state view.
        if (mSubEndpointInfos.size() > 0) {
            setTipText();
            mSubDeviceListAdapter = new SubDeviceListAdapter(mSubEndpointInfos, mRoomDataManger);
            mRvDevice.setLayoutManager(new LinearLayoutManager(this));
            mRvDevice.setAdapter(mSubDeviceListAdapter);
        } else {
            mDataLayout.setVisibility(View.GONE);
            mNoDeviceLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setTipText() {
        String amount = mSubEndpointInfos.size() + "";
        // The localized template is filled with the count, then split on the count's text so the
        // number can be coloured apart from the rest. For example, "Total 3 devices" split on "3"
        // gives "Total " and " devices".
        String[] text = String.format(Locale.ENGLISH, BLMultiResourceFactory.text(R.string.common_device_property_sub_device_num), amount).split(amount);
        BLSpanUtils blSpanUtils = new BLSpanUtils();
        blSpanUtils.append(text[0]).setForegroundColor(getResources().getColor(R.color.text_hint));
        blSpanUtils.append(amount).setForegroundColor(getResources().getColor(R.color.theme_normal));
        // split drops a trailing empty part, so a count at the end of the sentence leaves only one
        // element.
        if(text.length > 1){
            blSpanUtils.append(text[1]).setForegroundColor(getResources().getColor(R.color.text_hint));
        }
        mTvTip.setText(blSpanUtils.create());
    }

}
