/*
 * Lists devices found by smart network configuration and lets the user pick one to add to a room.
 * onCreate injects mPresenter, attaches this view, builds the RecyclerView over mList, wires the
 * listeners, then passes the intent extras to the presenter. The presenter pushes results back
 * through updateList, which refills the shared mList. It calls configFinish when configuration
 * ends, which starts probing; from then on probing is registered in onResume and unregistered in
 * onStop. The skip button, the next button, the leave-setup dialog and onDestroy each call
 * cancelSmartConfig.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import dagger.android.AndroidInjection;
import com.alibaba.android.arouter.launcher.ARouter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.app.product.presenter.SmartConfigDeviceListPresenter;
import cn.com.broadlink.unify.app.product.view.ISmartConfigDeviceListView;
import cn.com.broadlink.unify.app.product.view.adapter.SmartConfigDeviceListAdapter;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.utils.CategoryUtil;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointDeviceUtils;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.product.data.DeviceCategoryType;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;


public class SmartConfigDeviceListActivity extends TitleActivity implements ISmartConfigDeviceListView {

    /**
     * Set during AndroidInjection.inject; it is protected so the injector in this package can
     * assign it directly.
     */
    protected SmartConfigDeviceListPresenter mPresenter;

    @BLViewInject(id = R.id.tv_title, textKey = R.string.common_device_discover_add_devices)
    private TextView                           mTVTitle;
    @BLViewInject(id = R.id.tv_hint, textKey = R.string.common_device_discover_add_devices_tips)
    private TextView                           mTVHint;
    @BLViewInject(id = R.id.device_listview)
    private RecyclerView                       mDeviceListView;

    @BLViewInject(id = R.id.tv_skip, textKey = R.string.common_roomset_none_my_devices)
    private TextView                           mTVSkip;
    @BLViewInject(id = R.id.btn_next, textKey = R.string.common_roomset_join_the_room)
    private TextView                           mBtnNext;

    private SmartConfigDeviceListAdapter       mAdapter;
    /**
     * Backing list shared with mAdapter by reference; updateList refills it in place so the
     * adapter keeps seeing the current items.
     */
    private List<SmartConfigDeviceListAdapter.Item>     mList = new ArrayList<>();
    private BLWifiInfo                         mWifiInfo;
    private ArrayList<ProductInfo>             mProductInfoList;
    /**
     * False until configFinish runs; it gates probe registration in onResume and onStop so probing
     * only happens after configuration has finished.
     */
    private boolean                            mStartProbe;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView below, otherwise mPresenter is still null.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_smart_config_device_list);

        mPresenter.attachView(this);

        // initView must run before setListener, which calls setOnItemSelectListener on the adapter
        // created in initView.
        initView();
        setListener();
        initData();
    }

    private void initData() {

        mWifiInfo = getIntent().getParcelableExtra("INTENT_WIFI");
        // Raw list of the devices handed over by the caller, logged as JSON and passed unchanged
        // to the presenter.
        ArrayList devices = getIntent().getParcelableArrayListExtra("INTENT_DEVICE");
        mProductInfoList = getIntent().getParcelableArrayListExtra("mProductInfo");
        // Falls back to 70 when the caller supplies no timeout extra; the value goes straight to
        // the presenter.
        int timeout = getIntent().getIntExtra("INTENT_TIME_OUT", 70);
        BLLogUtils.d("opensdk","smartConfigList initData:" + JSON.toJSONString(devices));
        mPresenter.initData(devices, mProductInfoList, mWifiInfo, timeout);
    }

    private void initView() {
        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));
        mAdapter = new SmartConfigDeviceListAdapter(this.mList);
        mDeviceListView.setLayoutManager(new LinearLayoutManager(this));
        mDeviceListView.setAdapter(mAdapter);

    }

    private void setListener() {

        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), getResources().getColor(R.color.text_hint), new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                showCancelDialog();
            }
        });

        // Picking an item with no product opens ProductInfoNotReleaseActivity on top of this list;
        // picking a normal item reveals the next button.
        mAdapter.setOnItemSelectListener(new SmartConfigDeviceListAdapter.OnItemSelectListener() {
            @Override
            public void onNoProductItemSelect() {
                Intent notReleasedIntent = new Intent(SmartConfigDeviceListActivity.this, ProductInfoNotReleaseActivity.class);
                startActivity(notReleasedIntent);
            }

            @Override
            public void onItemSelect() {
                mBtnNext.setVisibility(View.VISIBLE);
            }
        });

        mTVSkip.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // Stops configuration before opening the Wi-Fi info screen; this activity is not
                // finished, so it stays in the back stack.
                mPresenter.cancelSmartConfig();
                Intent intent = new Intent();
                intent.setClass(SmartConfigDeviceListActivity.this, DeviceSmartConfigWifiInfoActivity.class);
                startActivity(intent);
            }
        });
        mBtnNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // Both static flags are reset first so a value left from an earlier add flow does
                // not carry over; then at most one is set, chosen by the global
                // CategoryUtil.CATEGORY_TYPE.
                EndpointDeviceUtils.isMobileAirConditioner = false;
                EndpointDeviceUtils.isDehumidifier = false;

                if (CategoryUtil.CATEGORY_TYPE == DeviceCategoryType.MobileAirConditioner) {
                    // The selected product's pid is turned into a type by pid2type, narrowed to
                    // int and checked with isOldElectronicControl. getSelectItem() is read several
                    // times in this handler and must be non-null; onItemSelect and updateList only
                    // show the button once a selection exists.
                    EndpointDeviceUtils.isMobileAirConditioner = EndpointUtils.isOldElectronicControl((int) EndpointUtils.pid2type(mAdapter.getSelectItem().getProduct().getPid()));
                } else if (CategoryUtil.CATEGORY_TYPE == DeviceCategoryType.Dehumidifier) {
                    EndpointDeviceUtils.isDehumidifier = EndpointUtils.isOldElectronicControl((int) EndpointUtils.pid2type(mAdapter.getSelectItem().getProduct().getPid()));
                }

                BLDNADevice choiceDeviceFromList = mAdapter.getSelectItem().getDevice();

                BLLogUtils.d("opensdk", choiceDeviceFromList.getDid() + ", choiceDeviceFromList:" + choiceDeviceFromList.toJSONString());
                // Configuration is cancelled before the device and its product are handed on, and
                // finish() then removes this list from the back stack.
                mPresenter.cancelSmartConfig();
                Intent intent = new Intent();
                intent.setClass(SmartConfigDeviceListActivity.this, FindDeviceChooseRoomActivity.class);
                intent.putExtra("INTENT_DEVICE", choiceDeviceFromList);
                intent.putExtra("mProductInfo", mAdapter.getSelectItem().getProduct());
                startActivity(intent);
                finish();
            }
        });

    }

    private void showCancelDialog() {
        // The continue-setup button has no listener attached here; only the leave-setup button
        // cancels configuration and routes home.
        BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup_notice))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup),
                        new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button rootView) {
                                mPresenter.cancelSmartConfig();
                                toHomePageActivity();
                            }
                        })
                .show();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void updateList(List<SmartConfigDeviceListAdapter.Item> deviceList) {
        // Clear then addAll keeps the same list object the adapter was built with; assigning a new
        // list to mList would leave the adapter on the old one.
        mList.clear();
        mList.addAll(deviceList);
        mAdapter.notifyDataSetChanged();
        // After each refresh, the next button is shown only if the adapter still has a selected
        // item.
        mBtnNext.setVisibility(mAdapter.getSelectItem() == null ? View.GONE : View.VISIBLE);
    }

    private void toHomePageActivity() {
        ARouter.getInstance().build("/common/home").navigation();
    }

    @Override
    public void back() {
        // Back goes to the leave-setup dialog instead of closing the screen directly.
        showCancelDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers probing on returning to the foreground, but only once configFinish has set
        // mStartProbe.
        if (mStartProbe) {
            mPresenter.registerProbe(this, mProductInfoList);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Mirrors onResume so probing stops while the screen is not visible.
        if (mStartProbe) {
            mPresenter.unregisterProbe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels configuration and detaches so the presenter no longer calls back into a
        // destroyed view.
        mPresenter.cancelSmartConfig();
        mPresenter.detachView();
    }

    /**
     * 	 Config device smart network connection finish
     * */
    @Override
    public void configFinish() {
        // Setting the flag first lets later onResume/onStop cycles manage the probe; registration
        // starts right away rather than waiting for the next onResume.
        mStartProbe = true;
        mPresenter.registerProbe(this, mProductInfoList);
    }

}
