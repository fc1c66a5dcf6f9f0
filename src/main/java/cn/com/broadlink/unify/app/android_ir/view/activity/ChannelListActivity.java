/*
 * Lists an IR device's channels in two tabs, all channels and collected channels, shown as
 * fragments paged by a ViewPager, with an empty-state layout that offers an add button. The device
 * arrives as INTENT_DEVICE_INFO in onCreate. Each onResume rebuilds the title-bar action from the
 * database: a two-item menu (channel management, properties) when the device has channels, or a
 * single button to properties when it has none. showDataLayout swaps between the data layout and
 * the empty layout.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.uiwidget.tablayout.BLTabLayout;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.android_ir.view.adapter.ChannelListFragmentAdater;
import cn.com.broadlink.unify.app.android_ir.view.fragment.ChannelAllListFragment;
import cn.com.broadlink.unify.app.android_ir.view.fragment.ChannelCollectedListFragment;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.ircode.db.DBIRCodeHelper;
import cn.com.broadlink.unify.libs.ircode.db.data.IRChannelInfo;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ChannelListActivity extends TitleActivity {

    @BLViewInject(id = R.id.ll_data)
    public LinearLayout                      mLLData;
    @BLViewInject(id = R.id.tab_layout)
    public BLTabLayout            mTabLayout;
    @BLViewInject(id = R.id.viewPager)
    public ViewPager              mViewPager;
    @BLViewInject(id = R.id.iv_channel_list_close)
    public ImageView                         mIVClose;
    @BLViewInject(id = R.id.ll_empty)
    public LinearLayout                      mLLEmpty;
    @BLViewInject(id = R.id.tv_empty,textKey = R.string.common_ir_no_channel)
    public TextView                          mTVEmpty;
    @BLViewInject(id = R.id.btn_add_channel,textKey = R.string.common_ir_add_channel)
    public Button                            mBtnAdd;
    /**
     * Set in initData and read by onResume and every navigation method. It must be present in the
     * intent.
     */
    public IRDeviceInfo                      mDeviceInfo;


    public ChannelListFragmentAdater         mChannelListFragmentAdapter;

    public ChannelAllListFragment            mChannelAllListFragment;
    public ChannelCollectedListFragment mChannelCollectListFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_list);
        // initView does not read mDeviceInfo, so it can run before initData. onResume always
        // follows onCreate, so the device is set by then.
        initView();
        initData();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clearing first stops repeated resumes from stacking extra buttons in the title bar.
        removeRightAllViews();

        DBIRCodeHelper dbirCodeHelper = new DBIRCodeHelper();
        // Re-queried on every resume, so channels added or removed on other screens switch the
        // menu style when the user returns.
        List<IRChannelInfo> channelInfoList = dbirCodeHelper.queryChannelInfoByDeviceId(mDeviceInfo.getId());
        if(channelInfoList.size()>0){
            // Menu positions follow the label array: 0 opens channel management, 1 opens
            // properties.
            addMoreBtn(new String[]{BLMultiResourceFactory.text(R.string.common_ir_channel_management),BLMultiResourceFactory.text(R.string.common_ir_property)}, new OnSingleItemClickListener() {
                @Override
                public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position){
                        case 0:
                            toManageActivity();
                            break;
                        case 1:
                            toAttrActivity();
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            addRightBtn(getResources().getDrawable(R.mipmap.icon_nav_more), new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    toAttrActivity();
                }
            });
        }
    }

    private void initView() {
        setTitle(BLMultiResourceFactory.text(R.string.common_ir_channel_list));
        setBackBlackVisible();
        mChannelAllListFragment = new ChannelAllListFragment();
        mChannelCollectListFragment = new ChannelCollectedListFragment();
        // Tab order follows this list: the all-channels fragment first, then the collected one.
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(mChannelAllListFragment);
        fragments.add(mChannelCollectListFragment);
        mChannelListFragmentAdapter = new ChannelListFragmentAdater(getSupportFragmentManager());
        mChannelListFragmentAdapter.setFragments(fragments);
        mViewPager.setAdapter(mChannelListFragmentAdapter);
        mViewPager.setOffscreenPageLimit(0);
        // Tabs are generated from the adapter's pages, so one tab appears per fragment added
        // above.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void initData() {
        mDeviceInfo = (IRDeviceInfo) getIntent().getSerializableExtra("INTENT_DEVICE_INFO");
    }

    private void setListener() {
        mIVClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The close icon uses the same back handling as the title bar.
                back();
            }
        });

        mBtnAdd.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                toAddActivity();
            }
        });
    }

    /**
     * Exactly one of the two layouts is visible after each call.
     */
    public void showDataLayout(boolean showData) {
        if (showData) {
            mLLEmpty.setVisibility(View.GONE);
            mLLData.setVisibility(View.VISIBLE);
        } else {
            mLLEmpty.setVisibility(View.VISIBLE);
            mLLData.setVisibility(View.GONE);
        }
    }

    /**
     * The add screen receives the same device record, so new channels attach to this device.
     */
    private void toAddActivity() {
        Intent intent = new Intent(this, AddChannelActivity.class);
        intent.putExtra("INTENT_DEVICE_INFO", mDeviceInfo);
        startActivity(intent);
    }

    private void toAttrActivity() {
        Intent intent = new Intent(this, IrDeviceAttrActivity.class);
        intent.putExtra("INTENT_DEVICE_INFO", mDeviceInfo);
        startActivity(intent);
    }

    private void toManageActivity() {
        Intent intent = new Intent(this, ManageChannelActivity.class);
        intent.putExtra("INTENT_DEVICE_INFO", mDeviceInfo);
        startActivity(intent);
    }
}
