/*
 * Shows the scanned Wi-Fi access points so the user can pick the network a device should be set up
 * on. onCreate seeds the lists with one "choose a network" header row, binds them to the adapter
 * and asks the presenter to start a periodic AP scan. Scan results come back through
 * onConfigApListFound, possibly off the UI thread, and updateApListData rebuilds the lists.
 * updateApListData puts networks already stored in WifiInfoModel first, under their own header,
 * and the other networks after them. Row clicks index mAllSsidList by position to start pairing,
 * open the password screen or open NoHomeWifiActivity. onDestroy stops the scan.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.sdk.data.controller.BLAPInfo;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.model.WifiInfoModel;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.app.product.presenter.ProductConfigApListPrestener;
import cn.com.broadlink.unify.app.product.view.IProductConfigApListMvpView;
import cn.com.broadlink.unify.app.product.view.adapter.DeviceConfigApAdapter;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class ProductConfigApListActivity extends TitleActivity implements IProductConfigApListMvpView {

    /**
     * Request code used when the password screen is started for a result.
     */
    public static final int REQUEST_CODE = 1;

    @BLViewInject(id = R.id.txt_tip, textKey = R.string.common_device_congfig_wich_wifi_connect)
    public TextView mTxtTip;

    @BLViewInject(id = R.id.listview_ap_wifi)
    public RecyclerView mListviewApWifi;

    public DeviceConfigApAdapter mConfigListAdapter;

    /**
     * Holds mSaveSsidList followed by mFindSsidList. The click listener indexes this list by
     * adapter position, so it must be rebuilt whenever either part changes.
     */
    public List<BLAPInfo> mAllSsidList = new ArrayList();

    /**
     * Saved section: a header row followed by the scanned APs whose SSID has a stored record. It
     * stays empty when no AP matches, so the section disappears.
     */
    public List<BLAPInfo> mSaveSsidList = new ArrayList();

    /**
     * Scan section: always starts with the "choose a network" header row, whose type is left
     * unset.
     */
    public List<BLAPInfo> mFindSsidList = new ArrayList();

    public ProductConfigApListPrestener mProductConfigApListPrestener;

    public WifiInfoModel mWifiInfoModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_config_ap_list_select);
        // initData must run first because initView attaches the presenter created here and builds
        // the adapter over the lists filled here.
        initData();
        initView();
        // setListener needs mConfigListAdapter, which exists only after initView.
        setListener();
    }

    private void initData() {
        mWifiInfoModel = new WifiInfoModel(this);
        mProductConfigApListPrestener = new ProductConfigApListPrestener(this);
        // A placeholder header gives the list content before the first scan result. mSaveSsidList
        // is still empty, so mAllSsidList holds just this row.
        BLAPInfo apListItemModel = new BLAPInfo();
        apListItemModel.setSsid(BLMultiResourceFactory.text(R.string.common_device_congfig_choose_a_network));
        mFindSsidList.add(apListItemModel);
        mAllSsidList.addAll(mSaveSsidList);
        mAllSsidList.addAll(mFindSsidList);
        mProductConfigApListPrestener.startScanAPTimer();
    }


    private void initView() {
        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));
        setSwipeBackEnable(false);
        mProductConfigApListPrestener.attachView(this);
        // updateApListData clears and refills these same list objects rather than reassigning
        // them, so the adapter keeps seeing the current data.
        mConfigListAdapter = new DeviceConfigApAdapter(this, mSaveSsidList, mAllSsidList);
        mListviewApWifi.setLayoutManager(new LinearLayoutManager(this));
        mListviewApWifi.setAdapter(mConfigListAdapter);
    }

    private void setListener() {
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), getResources().getColor(R.color.text_hint), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                showCancelDialog();
            }
        });
        mConfigListAdapter.setOnItemClicListener(new DeviceConfigApAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int viewType) {
                // A position of -1 would throw in mAllSsidList.get below, so the click is dropped.
                if (position == -1) {
                    return;
                }
                // Rows of view type 0 skip the password screen and start pairing with an empty
                // password.
                if (viewType == 0) {
                    BLAPInfo apListItemModel = mAllSsidList.get(position);
                    BLWifiInfo wifiInfoModel = new BLWifiInfo();
                    wifiInfoModel.setSsid(apListItemModel.getSsid());
                    wifiInfoModel.setPassword("");
                    toAddDeviceActivity(wifiInfoModel);
                } else if (viewType == DeviceConfigApAdapter.FOOT_TYPE) {
                    //无法连接的跳转
                    Intent intent = new Intent(ProductConfigApListActivity.this, NoHomeWifiActivity.class);
                    startActivity(intent);
                } else if (viewType == DeviceConfigApAdapter.TILTE_TYPE_SAVE || viewType == DeviceConfigApAdapter.TITLE_TYPE_FIND) {
                } else {
                    //跳转密码
                    BLAPInfo apListItemModel = mAllSsidList.get(position);
                    // Any other view type opens the password screen, passing the AP's SSID and its
                    // type.
                    toInputPassword(apListItemModel);
                }
            }
        });


    }

    private void showCancelDialog() {
        // The confirm ("continue setup") button has no listener attached. Only the "leave setup"
        // button acts: it routes to home and closes this screen.
        BLAlertDialog.Builder(ProductConfigApListActivity.this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup_notice))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup), null)
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        toHomeActivity();
                    }
                }).show();
    }

    private void toAddDeviceActivity(BLWifiInfo wifiInfoModel) {
        Intent intent = new Intent();
        intent.setClass(ProductConfigApListActivity.this, FindDeviceAddActivity.class);
        // The password screen sends the same two extras under the same keys, so both paths reach
        // FindDeviceAddActivity in the same form.
        intent.putExtra("INTENT_CONFIG_TYPE", 1);
        intent.putExtra("INTENT_WIFI", wifiInfoModel);
        startActivity(intent);
    }

    private void toHomeActivity() {
        // Navigates to the "/common/home" route through ARouter, then back() closes this activity.
        ARouter.getInstance().build("/common/home").navigation();
        back();
    }

    private void toInputPassword(BLAPInfo apListItemModel) {
        Intent intent = new Intent(ProductConfigApListActivity.this, ProductConfigApPasswordInputActivity.class);
        intent.putExtra("INTENT_NAME", apListItemModel.getSsid());
        intent.putExtra("INTENT_TYPE", apListItemModel.getType());
        // The password screen returns RESULT_OK when the user picks "change".
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Example: the scan returns A, B and C, and only B is stored. Then mSaveSsidList = [saved
     * header, B], mFindSsidList = [choose header, A, C] and mAllSsidList = [saved header, B,
     * choose header, A, C]. Scan order is kept within each group.
     */
    private void updateApListData(List<BLAPInfo> list) {
        mSaveSsidList.clear();
        mFindSsidList.clear();
        mAllSsidList.clear();
        List<BLAPInfo> saveWifiApItemModelList = new ArrayList<>();
        List<BLAPInfo> findApItemModelList = new ArrayList();

        for (BLAPInfo apItemModel : list) {
            // An AP counts as saved when WifiInfoModel has a record for its SSID. It is then
            // listed only in the saved section.
            BLWifiInfo wifiInfoModel = mWifiInfoModel.getWifiInfoBySSID(apItemModel.getSsid());
            if (wifiInfoModel != null) {
                saveWifiApItemModelList.add(apItemModel);
            } else {
                findApItemModelList.add(apItemModel);
            }
        }

        if (saveWifiApItemModelList.size() > 0) {
            BLAPInfo tilteModel = new BLAPInfo();
            tilteModel.setType(DeviceConfigApAdapter.TILTE_TYPE_SAVE);
            tilteModel.setSsid(BLMultiResourceFactory.text(R.string.common_device_congfig_previously_saved_wifi));
            mSaveSsidList.add(0, tilteModel);
            mSaveSsidList.addAll(saveWifiApItemModelList);
        }

        BLAPInfo tilteModel = new BLAPInfo();
        tilteModel.setSsid(BLMultiResourceFactory.text(R.string.common_device_congfig_choose_a_network));
        mFindSsidList.add(0, tilteModel);
        mFindSsidList.addAll(findApItemModelList);
        mAllSsidList.addAll(mSaveSsidList);
        mAllSsidList.addAll(mFindSsidList);
        // Hides the adapter's scanning indicator once the lists are rebuilt.
        mConfigListAdapter.hideProgessBar();
    }

    @Override
    public void onBackPressed() {
        // Back asks the same leave-setup question as the cancel button instead of closing the
        // screen.
        showCancelDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the scan timer started in initData and detaches this view from the presenter.
        mProductConfigApListPrestener.stopScanAPTimer();
        mProductConfigApListPrestener.detachView();
    }

    @Override
    public void onConfigApListFound(final List<BLAPInfo> apList, final int status) {
        // Posted to the UI thread because the lists, the adapter and activity navigation are
        // touched here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null or empty result leaves the screen only on ERROR_TIMOOUT, which opens
                // NoHomeWifiActivity. Any other status keeps the current list and only hides the
                // progress bar.
                if (apList == null || apList.size() <= 0) {
                    if (status == ProductConfigApListPrestener.ERROR_TIMOOUT) {
                        Intent intent = new Intent(ProductConfigApListActivity.this, NoHomeWifiActivity.class);
                        startActivity(intent);
                    } else {
                        mConfigListAdapter.hideProgessBar();
                    }
                } else {
                    updateApListData(apList);
                }
            }
        });
    }

    @Override
    public void showProgressBar() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mConfigListAdapter.showProgessBar();
            }
        });
    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public BLProgressDialog progressDialog() {
        return null;
    }
}
