/*
 * Lists probed devices so the user can pick one to add; it is reached through the /product/addlist
 * route or from FindDeviceActivity. initData reads the device list and the page type from intent
 * extras, and the presenter is attached and the adapter built on that same list object. Later
 * presenter updates arrive in notifyProductDataChanged, which refills the list in place and
 * reselects the entry whose did matches mSelectDid. The page type (0, 1 or 2) decides the hint
 * text, the left title button, whether long-press ignore is offered, whether probing runs while
 * resumed, and where a Wi-Fi device goes next. Next hands the selected entry to the presenter,
 * which calls back one of the to... methods to open the matching add screen.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import dagger.android.AndroidInjection;
import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;


import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import com.alibaba.fastjson.JSON;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceListPresenter;
import cn.com.broadlink.unify.app.product.view.IFindDeviceListMvpView;
import cn.com.broadlink.unify.app.product.view.adapter.ProbeDeviceListAdpter;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.data.FastconEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;

@Route(path = "/product/addlist")
public class FindDeviceListActivity extends TitleActivity implements IFindDeviceListMvpView, ProbeDeviceListAdpter.DeviceProducProvider {

    @BLViewInject(id = R.id.tv_hint, textKey = R.string.common_device_discover_add_devices_tips)
    public TextView            mTVHint;

    @BLViewInject(id = R.id.tv_skip, textKey = R.string.common_roomset_none_my_devices)
    public TextView            mTVSkip;

    @BLViewInject(id = R.id.tv_title, textKey = R.string.common_device_discover_add_devices)
    public TextView            mTVTitle;

    @BLViewInject(id = R.id.rl_skip)
    public RelativeLayout      mRLSkip;

    @BLViewInject(id = R.id.pb_title)
    public ProgressBar         mPBTitle;

    public FindDeviceListPresenter    mFindDeviceListPresenter;

    public ProbeDeviceListAdpter      mDeviceAdapter;

    @BLViewInject(id = R.id.device_listview)
    public RecyclerView               mDeviceListView;

    @BLViewInject(id = R.id.btn_next, textKey = R.string.common_device_discover_add_to_home)
    public TextView                   mBtnNext;

    /**
     * Did of the last chosen entry, kept so a list refresh can find and reselect that device at
     * its new row.
     */
    public String                     mSelectDid  = "";

    /**
     * Read from the "type" extra, defaulting to 0 when it is missing; FindDeviceActivity sends 2.
     */
    public int                        mPageType   = 0;

    /**
     * The adapter holds this same object, so updates change its contents in place instead of
     * assigning a new list.
     */
    public ArrayList<Parcelable>      mDeviceList = new ArrayList<>();

    private void initView() {
        super.setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));
        super.setSwipeBackEnable(false);

        // Built after initData, so the adapter receives the list read from the intent; assigning
        // mDeviceList afterwards would leave the adapter on the old object.
        mDeviceAdapter = new ProbeDeviceListAdpter(mDeviceList, this);

        mDeviceListView.setLayoutManager(new LinearLayoutManager(this));
        mDeviceListView.setAdapter(mDeviceAdapter);

        // Type 2 shows the skip row, whose text leads to toConfigActivity; type 0 swaps in a hint
        // that mentions ignoring; type 1 keeps the layout's defaults.
        switch (mPageType) {
            case 2:
                mRLSkip.setVisibility(View.VISIBLE);
                break;
            case 0:
                mTVHint.setText(BLMultiResourceFactory.text(R.string.common_main_add_device_select_or_ignored));
                break;
            case 1:
                break;
        }
    }

    private void initData() {

        // Three sources are tried in turn: a Parcelable list under INTENT_ARRAY, then one under
        // deviceList, then a JSON string under deviceList. Each later source is used only when the
        // earlier ones gave null or an empty list.
        mDeviceList = getIntent().getParcelableArrayListExtra("INTENT_ARRAY");
        mPageType = getIntent().getIntExtra("type", 0);

        if (mDeviceList == null || mDeviceList.isEmpty()) {
            mDeviceList = getIntent().getParcelableArrayListExtra("deviceList");
        }
        // The web page's route passes the list as a JSON array of devices.
        String deviceListJson = getIntent().getStringExtra("deviceList");
        if ((mDeviceList == null || mDeviceList.isEmpty()) && deviceListJson != null) {
            // The copy into a new ArrayList turns the parsed List<BLDNADevice> into the
            // ArrayList<Parcelable> the field needs.
            mDeviceList = new ArrayList<>(JSON.parseArray(deviceListJson, BLDNADevice.class));
        }
    }

    /**
     * Marks the row in the adapter, lets the presenter set the Next label (passing whether the
     * page type is 2), shows Next and records the did. For example, tapping row 3 that holds a
     * FastconEndpointInfo stores that endpoint's did in mSelectDid.
     */
    private void selectPosition(int position) {
        Parcelable parcelable = mDeviceList.get(position);

        mDeviceAdapter.setSelectPostion(position);

        mFindDeviceListPresenter.setNextButtonText(parcelable, mPageType == 2);

        mBtnNext.setVisibility(View.VISIBLE);

        // Only these two types carry a did here; any other entry leaves mSelectDid as it was.
        if (parcelable instanceof BLDNADevice) {
            mSelectDid = ((BLDNADevice) parcelable).getDid();
        } else if (parcelable instanceof FastconEndpointInfo) {
            mSelectDid = ((FastconEndpointInfo) parcelable).getDid();
        }
    }

    private void addIgnoreDid(int position) {
        String did = null;
        Parcelable parcelable = mDeviceList.get(position);
        if (parcelable instanceof BLDNADevice) {
            did = ((BLDNADevice) parcelable).getDid();
        } else if (parcelable instanceof FastconEndpointInfo) {
            did = ((FastconEndpointInfo) parcelable).getDid();
        }

        // Entries of other types give no did, so the presenter is not told; the caller still
        // removes the row.
        if (did != null) {
            mFindDeviceListPresenter.addIgnoreDid(did);
        }
    }

    private void setListener() {

        // Type 2 gets a text cancel button that asks before leaving setup; other types get a close
        // icon that calls back() at once, the same split onBackPressed makes.
        if (mPageType == 2) {
            addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), getResources().getColor(R.color.text_hint), new OnSingleClickListener() {
                        @Override
                        public void doOnClick(View v) {
                            showCancelDialog();
                        }
                    });
        } else {
            addLeftBtn(getResources().getDrawable(R.mipmap.icon_nav_blackclose), new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    back();
                }
            });
        }

        mDeviceAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                selectPosition(position);
            }
        });

        // Ignoring is offered only on type 0, the same type that passes true to
        // registerProbeDeviceListener in onResume.
        if (mPageType == 0) {
            mDeviceAdapter.setOnItemLongClickListener(new BLBaseRecyclerAdapter.OnLongClickListener() {
                @Override
                public boolean onLongClick(final int position) {

                    BLAlertDialog.Builder(FindDeviceListActivity.this)
                            .setTitle(BLMultiResourceFactory.text(R.string.common_main_add_device_sure_ignored))
                            .setMessage(BLMultiResourceFactory.text(R.string.common_main_add_device_ignored_dont_find))
                            .setConfimButton(BLMultiResourceFactory.text(R.string.common_main_add_device_ignored), new BLAlertDialog.OnBLDialogBtnListener() {
                                @Override
                                public void onClick(Button brn) {
                                    // The did is read before the row is removed; removing first
                                    // would make position point at the next entry.
                                    addIgnoreDid(position);
                                    mDeviceList.remove(position);
                                    // Null keeps the current list and only refreshes the adapter
                                    // and the reselection; if the removed row was the chosen one,
                                    // no did matches and Next is hidden.
                                    notifyProductDataChanged(null);
                                }
                            }).setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel)).show();

                    return true;
                }
            });
        }

        mBtnNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Uses the adapter's selected position, which selectPosition sets; Next is shown
                // by selectPosition and hidden when a refresh finds no matching did.
                mFindDeviceListPresenter.toAddDevice(mDeviceList.get(mDeviceAdapter.getSelectPostion()));
            }
        });

        mTVSkip.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mFindDeviceListPresenter.toConfigActivity();
            }
        });

    }

    /**
     * Continue has no listener here, so it just closes the dialog; leave goes to the home route.
     */
    private void showCancelDialog() {
        BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup_notice))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button brn) {
                        toHomepageActivity();
                    }
                }).show();
    }

    private void toHomepageActivity() {
        ARouter.getInstance().build("/common/home").navigation();
    }

    @Override
    public void onBackPressed() {
        if (mPageType == 2) {
            showCancelDialog();
        } else {
            back();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills mFindDeviceListPresenter, which attachView and every later presenter call need.
        AndroidInjection.inject(this);

        setContentView(R.layout.activity_find_device_list);
        // initData must run before initView and setListener, because both read mPageType and
        // initView wraps mDeviceList in the adapter.
        initData();
        mFindDeviceListPresenter.attachView(this);
        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mFindDeviceListPresenter.detachView();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Type 1 never registers a probe listener in onResume, so both checks must stay the same
        // for registration and removal to pair up.
        if( mPageType != 1 ) {
            mFindDeviceListPresenter.removeProbeDeviceListener();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if( mPageType != 1 ) {
            // Registering on each resume and removing on each pause means probing only runs while
            // this screen is in front; the title progress bar is shown for the same page types.
            mFindDeviceListPresenter.registerProbeDeviceListener(mPageType == 0);
            mPBTitle.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Lets the adapter look up product info by pid through the presenter.
     */
    @Override
    public ProductInfo productInfo(String pid) {
        return mFindDeviceListPresenter.productInfo(pid);
    }

    @Override
    public BLProgressDialog progressDialog() {
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_downloading));
    }

    @Override
    public void setNextButtonText(String text) {
        mBtnNext.setText(text);
    }

    @Override
    public void toAPConfig() {
        Intent intent = new Intent();
        intent.setClass(this, ApConfigDeviceApScanActivity.class);
        // The INTENT_VALUE flag set to true is what sets this AP config start apart from the one
        // in FindDeviceActivity, which sends no extras.
        intent.putExtra("INTENT_VALUE", true);
        startActivity(intent);
    }

    @Override
    public void toAddFastconDeviceActivity(BLDNADevice device, ProductInfo productInfo) {
        Intent intent = new Intent(this, FindDeviceAddActivity.class);
        intent.putExtra("INTENT_DEVICE", device);
        intent.putExtra("mProductInfo", productInfo);
        // Config type 2 marks a Fastcon device; the sub-device path below sends 3 with the same
        // other extras.
        intent.putExtra("INTENT_CONFIG_TYPE", 2);
        startActivity(intent);
    }

    @Override
    public void toAddFastconSubDeviceActivity(BLDNADevice device, ProductInfo productInfo) {
        Intent intent = new Intent(this, FindDeviceAddActivity.class);
        intent.putExtra("INTENT_DEVICE", device);
        intent.putExtra("mProductInfo", productInfo);
        intent.putExtra("INTENT_CONFIG_TYPE", 3);
        startActivity(intent);
    }

    @Override
    public void toAddSubDeviceActivity(BLDNADevice device, ProductInfo productInfo) {
        Intent intnet = new Intent(this, FindDeviceChooseRoomActivity.class);
        intnet.putExtra("INTENT_DEVICE", device);
        intnet.putExtra("mProductInfo", productInfo);
        startActivity(intnet);
    }

    @Override
    public void toAddWiFiDeviceActivity(BLDNADevice device, ProductInfo productInfo) {
        // Type 2 goes straight to choosing a room; other types choose a home first.
        Intent intnet = new Intent(this, mPageType == 2 ? FindDeviceChooseRoomActivity.class : FindDeviceChooseHomeActivity.class);
        intnet.putExtra("INTENT_DEVICE", device);
        intnet.putExtra("mProductInfo", productInfo);
        startActivity(intnet);
    }

    @Override
    public void toSmartConfig() {
        Intent intent = new Intent();
        intent.setClass(this, DeviceSmartConfigWifiInfoActivity.class);
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void notifyProductDataChanged(ArrayList<Parcelable> listDevices) {

        // Copies into the existing list rather than assigning a new one, because the adapter holds
        // this reference.
        if (listDevices != null) {
            mDeviceList.clear();
            mDeviceList.addAll(listDevices);
        }

        mDeviceAdapter.notifyDataSetChanged();

        // Looks for the remembered did so a refresh that moves rows keeps the choice; for example,
        // if the chosen did moves from row 0 to row 2, selectPosition(2) runs. The first match
        // wins.
        boolean isExsitSelectDID = false;
        for ( int i = 0 ; i < mDeviceList.size() ; i++ ) {
            Parcelable parcelable = mDeviceList.get(i);

            if (parcelable instanceof BLDNADevice) {
                if (mSelectDid.equals(((BLDNADevice) parcelable).getDid())) {

                    selectPosition(i);

                    isExsitSelectDID = true;
                    break;
                }
            } else if (parcelable instanceof FastconEndpointInfo) {
                if (mSelectDid.equals(((FastconEndpointInfo) parcelable).getDid())) {

                    selectPosition(i);

                    isExsitSelectDID = true;
                    break;
                }
            }
        }

        // No match, either because nothing was chosen or the device left the list, hides Next.
        if( !isExsitSelectDID ) {
            mBtnNext.setVisibility(View.GONE);
        }
    }
}
