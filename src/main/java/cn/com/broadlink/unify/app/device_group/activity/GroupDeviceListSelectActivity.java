/*
 * Lets the user pick the devices that make up a device group, either for a new group (no endpoint
 * extra, only a group name) or to change the devices of an existing group endpoint. The presenter
 * loads rows into updateView: rows with a null did are room headers, and the rest are devices.
 * Each row has a check status of "1" selected, "0" selectable or "-1" disabled. Every selection
 * change narrows or rebuilds mSelectGroupProductInfos, the candidate group products whose
 * functions all selected devices cover, and devices that cover no candidate are disabled. The next
 * button either saves the edited endpoint through the presenter or asks the presenter for a
 * virtual device id, whose callback opens the room chooser.
 */
package cn.com.broadlink.unify.app.device_group.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device_group.adapter.GroupDeviceListSelectAdater;
import cn.com.broadlink.unify.app.device_group.data.DeviceGroupSelectData;
import cn.com.broadlink.unify.app.device_group.presenter.GroupDeviceListSelectPresenter;
import cn.com.broadlink.unify.app.device_group.view.IGroupDevListSelectMvpView;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.common.IntoDeviceMainPageHelper;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseRoomActivity;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLGroupItemInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.BLProductProfileParser;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import dagger.android.AndroidInjection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view: the presenter fills rows and reports results through updateView,
 * onVirtulDid and onUpdateEndpointSuc, while all selection logic runs here on the shared mDatas
 * list.
 */
public class GroupDeviceListSelectActivity extends TitleActivity implements IGroupDevListSelectMvpView
{

    /**
     * Request code for the group tip screen; only a RESULT_OK reply for this code goes on to
     * create the virtual device.
     */
    private static final int REQUEST_DIALOG_CODE = 1;
    @BLViewInject(id = R.id.rv_device)
    private RecyclerView           mRvDevice;
    @BLViewInject(id = R.id.tv_title, textKey = R.string.common_main_group_include_device)
    private TextView               mTvTitle;
    @BLViewInject(id = R.id.tv_tip, textKey = R.string.common_main_group_choose_device)
    private TextView               mTvTip;
    @BLViewInject(id = R.id.tv_next, textKey = R.string.common_device_discover_choose_room)
    private TextView               mTvNext;
    @BLViewInject(id = R.id.tv_no_dev_tip, textKey = R.string.common_main_group_no_device_creat)
    private TextView               mNoDevTip;
    @BLViewInject(id = R.id.ll_data_layout)
    private LinearLayout           mDataLayout;
    @BLViewInject(id = R.id.ll_no_data)
    private LinearLayout           mNoDataLayout;
    /**
     * Built in initView around the same mDatas instance, so mDatas is only cleared and refilled,
     * never reassigned, or the adapter would keep showing the old rows.
     */
    private GroupDeviceListSelectAdater    mGroupDevListSelectAdapter;
    /**
     * Null means a new group is being created; non-null means the devices of this existing
     * endpoint are being edited, which switches labels, back behavior and what the next button
     * does.
     */
    private BLEndpointInfo     mEndpointInfo;
    /**
     * Full list of group products passed in by the caller; candidate recomputation always starts
     * again from this list.
     */
    private ArrayList<ProductInfo> mGroupProductInfos;
    protected BLRoomDataManager mBLRoomMangaer;
    protected BLEndpointDataManager  mEndpointDataManager;
    private String                   mGroupName;
    private String                   mCategoryId;
    /**
     * Rows shown by the adapter, mixing room headers (null did) and devices; their check status
     * strings and order values are changed in place by the click handling.
     */
    private List<DeviceGroupSelectData> mDatas                       = new ArrayList<>();
    /**
     * Current candidate products: the profile functions of each one are all contained in the
     * functions of every selected device; it is empty in the create flow while nothing is
     * selected.
     */
    private List<ProductInfo> mSelectGroupProductInfos = new ArrayList<>();
    private ArrayList<String> mSupportPids;

    protected GroupDeviceListSelectPresenter mGroupDevListSelectPresnter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted tip screen continues; any other result leaves the user on this list.
        if (resultCode == RESULT_OK && requestCode == REQUEST_DIALOG_CODE){
            createVirtualDev();
        }
    }

    @Override
    public void onBackPressed() {
        // When creating, leaving asks for confirmation first, since the selection would be lost;
        // when editing, it goes back at once.
        if (mEndpointInfo == null) {
            showCancelDialogtTip();
        }else {
            back();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first because the presenter and data managers are injected fields used
        // right after.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_group_device_list_select);

        mGroupDevListSelectPresnter.attachView(this);

        // Extras are read before initView, which picks its labels from mEndpointInfo and
        // mGroupName.
        mEndpointInfo = getIntent().getParcelableExtra("INTENT_DEVICE");
        mGroupProductInfos = getIntent().getParcelableArrayListExtra("INTENT_ARRAY");
        mGroupName = getIntent().getStringExtra("INTENT_NAME");
        mCategoryId = getIntent().getStringExtra("INTENT_ID");
        mSupportPids = getIntent().getStringArrayListExtra("INTENT_PIDS");

        // The adapter is created in initView before the presenter is asked to load, because
        // updateView hands the candidates to that adapter.
        initView();
        initData();
        setListener();
    }

    /**
     * After the edited group is saved, shows a toast and opens the main page of the group endpoint
     * as a normal device.
     */
    @Override
    public void onUpdateEndpointSuc() {
        Toast.makeText(GroupDeviceListSelectActivity.this,
            BLMultiResourceFactory.text(R.string.common_main_group_update), Toast.LENGTH_SHORT).show();
        IntoDeviceMainPageHelper.INSTANCE.navigation(GroupDeviceListSelectActivity.this, mEndpointInfo,
            DeviceModeConfig.DeviceType.NORMAL, null);
    }

    /**
     * Called with the virtual group device; builds group items with the new did as group id,
     * passes them with the chosen product and category to the room chooser, and closes this
     * screen.
     */
    @Override
    public void onVirtulDid(BLDNADevice device, ProductInfo productInfo) {
        Intent intent = new Intent(this, FindDeviceChooseRoomActivity.class);
        ArrayList<BLGroupItemInfo> groupDevice = getGroupItemInfos(device.getDid());
        intent.putExtra("INTENT_DEVICE", device);
        intent.putExtra("mProductInfo", productInfo);
        intent.putExtra("INTENT_CATEGORYID", mCategoryId);
        intent.putParcelableArrayListExtra("INTENT_ARRAY", groupDevice);
        startActivity(intent);
        finish();
    }

    /**
     * An empty list switches to the no-data layout. Otherwise the rows are replaced and, when
     * editing, candidates, disabled devices and room headers are recomputed from the preselected
     * devices before the title is set.
     */
    @Override
    public void updateView(List<DeviceGroupSelectData> datas) {
        if (!datas.isEmpty()) {
            mDatas.clear();
            mDatas.addAll(datas);

            // Only the edit flow starts with selected devices, so only then is there anything to
            // recompute.
            if (mEndpointInfo != null) {
                reUpdateSelectGroupProductInfo();
                unEnableNoSuppportDevice();
                updateAllRoomSelectStatus();
                if (!getSelectDeviceGroupData().isEmpty()) {
                    mTvTitle.setText(
                            BLMultiResourceFactory.text(R.string.common_main_group_choose_device_num,
                                    getSelectDeviceGroupData().size()));
                }else{
                    mTvTitle.setText(BLMultiResourceFactory.text(R.string.common_main_group_creat_tip));
                }}
            mGroupDevListSelectAdapter.setSelectGroupProductInfos(mSelectGroupProductInfos);
        }else{
            // INVISIBLE keeps the list's space in the layout while the no-data message is shown.
            mDataLayout.setVisibility(View.INVISIBLE);
            mNoDataLayout.setVisibility(View.VISIBLE);
            if (mEndpointInfo != null) {
                mNoDevTip.setText( BLMultiResourceFactory.text(R.string.common_main_group_no_device_creat,
                        mEndpointInfo.getFriendlyName()));
            }else{
                mNoDevTip.setText( BLMultiResourceFactory.text(R.string.common_main_group_no_device_creat,
                        mGroupName));
            }
        }
    }

    /**
     * Rewrites the profile inside the endpoint cookie: the cookie is Base64 JSON, its "profile"
     * key is replaced by the serialized profile of the product, and the result is encoded again.
     * If the profile does not parse or the cookie is not valid JSON, the cookie is left as it was.
     */
    private void changeEndpointProfile(ProductInfo productInfo) {
        BLProductProfileInfo profileInfo = BLProductProfileParser.parseObject(productInfo.getProfile());
        String cookies = EndpointUtils.getFromBase64(mEndpointInfo.getCookie());
        if (profileInfo != null) {
            try {
                JSONObject object = new JSONObject(cookies);
                object.put("profile", JSON.toJSONString(profileInfo));
                mEndpointInfo.setCookie(EndpointUtils.getBase64(object.toString()));
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Uses the candidate with the most functions as the product of the new group; the presenter
     * reports the result through onVirtulDid.
     */
    private void createVirtualDev() {
        ProductInfo productInfo = getMaxFuncProductInfo();
        mGroupDevListSelectPresnter.getVirtualId(2, productInfo);
    }

    /**
     * Finishes every activity in the app's list except those that are HomepageActivity.
     */
    private void finishActivity() {
        for (Activity activity : BLAppUtils.getActivityList()) {
            if (!(activity instanceof HomepageActivity)) {
                activity.finish();
            }
        }
    }

    /**
     * Device rows of one room; header rows are skipped through their null did.
     */
    private List<DeviceGroupSelectData> getDeviceGroupDataByRoomId(String roomId) {
        List<DeviceGroupSelectData> list = new ArrayList<>();
        for (DeviceGroupSelectData data: mDatas) {
            if (data.getDid() == null) {
                continue;
            }
            if (data.getRoomId().equals(roomId)) {
                list.add(data);
            }
        }
        return list;
    }

    /**
     * Turns the selected devices, in selection order, into group members that point at groupId;
     * the endpoint id, gateway id and extend of each device come from the endpoint the presenter
     * finds for its did.
     */
    private ArrayList<BLGroupItemInfo> getGroupItemInfos(String groupId) {
        List<DeviceGroupSelectData> datas = getSelectDeviceGroupData();
        ArrayList<BLGroupItemInfo> itemInfos = new ArrayList<>();

        for (DeviceGroupSelectData data: datas) {
            BLEndpointInfo endpointInfo = mGroupDevListSelectPresnter.getEndpointInfo(data.getDid());

            BLGroupItemInfo itemInfo = new BLGroupItemInfo();
            itemInfo.setEndpointId(endpointInfo.getEndpointId());
            itemInfo.setGroupDid(groupId);
            itemInfo.setGatewayId(endpointInfo.getGatewayId());
            itemInfo.setExtend(endpointInfo.getExtend());

            itemInfos.add(itemInfo);
        }

        return itemInfos;
    }

    /**
     * Picks the candidate whose profile yields the most functions; on a tie the earlier one stays,
     * because the comparison is strict. Example: candidates with 2, 4 and 4 functions give the
     * second. Needs at least one candidate, as it starts from get(0).
     */
    private ProductInfo getMaxFuncProductInfo() {
        ProductInfo info = mSelectGroupProductInfos.get(0);
        List<String> functionBean = mGroupDevListSelectPresnter.getFunctionByProfile(info.getProfile());

        for (ProductInfo productInfo: mSelectGroupProductInfos) {
            if (mGroupDevListSelectPresnter.getFunctionByProfile(productInfo.getProfile()).size() > functionBean.size()) {
                functionBean = mGroupDevListSelectPresnter.getFunctionByProfile( productInfo.getProfile());
                info = productInfo;
            }
        }

        return info;
    }

    /**
     * Next order value for a new selection: one more than the highest order among selected
     * devices, or 1 when none is selected. Example: selected orders 1 and 3 give 4.
     */
    private int getMaxSelectOrder() {
        List<DeviceGroupSelectData> selectDatas = getSelectDeviceGroupData();
        if (!selectDatas.isEmpty()) {
            int maxOrder = 0;
            for (DeviceGroupSelectData selectData: selectDatas) {
                if (selectData.getOrder() > maxOrder) {
                    maxOrder = selectData.getOrder();
                }
            }
            return ++maxOrder;
        }
        return 1;
    }

    /**
     * Selected devices sorted by ascending order, so the earliest pick comes first; this order
     * drives group member order and the count in the title.
     */
    private List<DeviceGroupSelectData> getSelectDeviceGroupData() {
        List<DeviceGroupSelectData> list = new ArrayList<>();
        for (DeviceGroupSelectData data: mDatas) {
            if (data.getDid() == null) {
                continue;
            }
            if (data.getCheckStatus().equals("1")) {
                list.add(data);
            }
        }

        //升序
        Collections.sort(list, new Comparator<DeviceGroupSelectData>() {
            public int compare(DeviceGroupSelectData first, DeviceGroupSelectData second) {
                return first.getOrder() - second.getOrder();
            }
        });

        return list;
    }

    /**
     * Selectable but not yet selected devices of one room; disabled ones ("-1") are left out.
     */
    private List<DeviceGroupSelectData> getUnSelectDeviceGroupData(String roomId) {
        List<DeviceGroupSelectData> list = new ArrayList<>();
        for (DeviceGroupSelectData data: mDatas) {
            if (data.getDid() == null) {
                continue;
            }
            if (data.getRoomId().equals(roomId) && data.getCheckStatus().equals("0")) {
                list.add(data);
            }
        }
        return list;
    }

    /**
     * Labels depend on the mode: the tip names the endpoint or the new group, and the button reads
     * save when editing or choose room when creating.
     */
    private void initView() {
        mGroupDevListSelectAdapter = new GroupDeviceListSelectAdater(this, mDatas, mBLRoomMangaer, mEndpointDataManager);

        mRvDevice.setLayoutManager(new LinearLayoutManager(this));
        mRvDevice.setAdapter(mGroupDevListSelectAdapter);

        if (mEndpointInfo != null) {
            mTvTip.setText(BLMultiResourceFactory.text(R.string.common_main_group_choose_device, mEndpointInfo.getFriendlyName()));
        }else{
            mTvTip.setText(BLMultiResourceFactory.text(R.string.common_main_group_choose_device, mGroupName));
        }
        if (mEndpointInfo != null) {
            mTvNext.setText(BLMultiResourceFactory.text(R.string.common_general_button_save));
        }else {
            mTvNext.setText(BLMultiResourceFactory.text(R.string.common_device_discover_choose_room));
        }
    }

    private void initData() {
        mGroupDevListSelectPresnter.initData(mGroupProductInfos, mEndpointInfo, mSupportPids);
    }

    /**
     * True when no device of the room is selected or selectable, which includes a room with no
     * devices at all.
     */
    private boolean isAllDeviceGroupDataUnEnable(String roomId) {
        List<DeviceGroupSelectData> list = getDeviceGroupDataByRoomId(roomId);
        for (DeviceGroupSelectData data: list) {
            if (data.getCheckStatus().equals("1")
                || data.getCheckStatus().equals("0")) {
                return false;
            }
        }

        return true;
    }

    /**
     * True when the device's functions contain all functions of at least one candidate; with no
     * candidates it is always false, so every device would be disabled.
     */
    private boolean isHasSameGroupProductInfo(String pid) {
        List<String> functions = mGroupDevListSelectPresnter.getFunctionsByPid(pid);
        for (ProductInfo productInfo: mSelectGroupProductInfos) {
            if (functions.containsAll(mGroupDevListSelectPresnter.getFunctionByProfile(productInfo.getProfile()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when at least one device of the room is still selectable and unselected.
     */
    private boolean isRoomHasUnSelectedDeviceGroupData(String roomId) {
        List<DeviceGroupSelectData> list = getDeviceGroupDataByRoomId(roomId);
        for (DeviceGroupSelectData data: list) {
            if (data.getCheckStatus().equals("0")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Edit flow: attaches the selected devices to the endpoint and saves it. If the product with
     * the most functions differs from the endpoint's product, the user must first confirm, and
     * then the product id and cookie profile are switched before saving. Create flow: with two or
     * more devices and the tip not yet marked as shown, the tip screen is opened for a result;
     * otherwise the virtual device is created at once.
     */
    private void onNextClick(View v) {
        boolean isShowDeviceTipDialog = BLPreferencesUtils.getBoolean(this, GroupDeviceDialogTipActivity.SHOWDEVICEDIALOGTIP, false);
        if (mEndpointInfo != null) {
            ArrayList<BLGroupItemInfo> groupItemInfos = getGroupItemInfos(mEndpointInfo.getEndpointId());
            mEndpointInfo.setGroupdevice(groupItemInfos);
            ProductInfo maxFuncProductInfo = getMaxFuncProductInfo();
            if (!mEndpointInfo.getProductId().equals(maxFuncProductInfo.getPid())) {
                BLAlertDialog.Builder(GroupDeviceListSelectActivity.this)
                        .setMessage(BLMultiResourceFactory.text(R.string.common_main_group_device_change))
                        .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                        .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_confirm), new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button button) {
                                // On confirm the product is looked up again from the current
                                // candidates; without confirmation the endpoint is not saved,
                                // though it already holds the new group items in memory.
                                mEndpointInfo.setProductId(getMaxFuncProductInfo().getPid());
                                changeEndpointProfile(getMaxFuncProductInfo());
                                mGroupDevListSelectPresnter.updateEndpoint(mEndpointInfo);
                            }
                        }).show();
            } else {
                mGroupDevListSelectPresnter.updateEndpoint(mEndpointInfo);
            }
        } else {
            if (getSelectDeviceGroupData().size() >= 2 && !isShowDeviceTipDialog) {
                Intent intent = new Intent(GroupDeviceListSelectActivity.this, GroupDeviceDialogTipActivity.class);
                startActivityForResult(intent,REQUEST_DIALOG_CODE);
            } else {
                createVirtualDev();
            }
        }
    }

    /**
     * Re-enables disabled devices that now cover a candidate again; it never disables, so it fits
     * only after candidates have widened.
     */
    private void reUnEnabeleNoSupportDevice() {
        for (final DeviceGroupSelectData data: mDatas) {
            if (data.getDid() == null) {
                continue;
            }

            if (isHasSameGroupProductInfo(data.getPid()) && data.getCheckStatus().equals("-1")) {
                data.setCheckStatus("0");
            }
        }
    }

    /**
     * Starts again from the full product list instead of the current candidates, so that
     * unselecting a device can widen the candidates again. A product stays only if every selected
     * device covers all its functions. With nothing selected, every product whose profile gives
     * functions stays.
     */
    public void reUpdateSelectGroupProductInfo() {
        List<DeviceGroupSelectData> list = getSelectDeviceGroupData();
        List<ProductInfo> tempList = new ArrayList<>();
        tempList.addAll(mGroupProductInfos);

        Iterator<ProductInfo> iterator = tempList.iterator();
        while (iterator.hasNext()) {
            ProductInfo productInfo = iterator.next();
            List<String> functions = mGroupDevListSelectPresnter.getFunctionByProfile(productInfo.getProfile());
            boolean isExist = functions != null;
            for (DeviceGroupSelectData data: list) {
                if (functions == null || !mGroupDevListSelectPresnter.getFunctionsByPid(data.getPid()).containsAll(functions)) {
                    isExist = false;
                    break;
                }
            }
            if (!isExist) {
                iterator.remove();
            }
        }
        // The list object itself is kept and refilled, because this same object is what gets
        // handed to the adapter.
        mSelectGroupProductInfos.clear();
        mSelectGroupProductInfos.addAll(tempList);
    }

    /**
     * Resets every row, headers and disabled devices included, to "0"; used when the last
     * selection is removed, so that all devices become selectable again.
     */
    private void setAllSelectedDeviceGroupUnSelected() {
        for (DeviceGroupSelectData datas: mDatas) {
            datas.setCheckStatus("0");
        }

    }

    /**
     * Only the create flow gets a cancel button with the leave confirmation; the edit flow shows
     * the plain back button.
     */
    private void setListener() {
        if (mEndpointInfo == null) {
            addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel),
                    new OnSingleClickListener() {
                @Override
                public void doOnClick(View view) {
                    showCancelDialogtTip();
                }
            });
        }else{
            setBackBlackVisible();
        }

        mTvNext.setOnClickListener(v -> onNextClick(v));

        mGroupDevListSelectAdapter.setOnItemClickListener(new GroupDeviceListSelectAdater.OnItemClickListener() {
            @Override
            public void onItemClick(DeviceGroupSelectData data, String checkStatus, int position) {
                // Ignores clicks without a position, and header clicks while there are no
                // candidates, so in the create flow a room header does nothing until a device has
                // been picked.
                if (position == -1 || (TextUtils.isEmpty(data.getDid()) && mSelectGroupProductInfos.size() == 0)) {
                    return;
                }

                // Disabled rows only show a toast explaining why they cannot join.
                if (data.getCheckStatus().equals("-1")) {
                    Toast.makeText(GroupDeviceListSelectActivity.this,
                        BLMultiResourceFactory.text(R.string.common_main_group_creat_device_cannot_same), Toast.LENGTH_SHORT).show();
                    return;
                } else if (data.getCheckStatus().equals("0")) {
                    // The order is taken before this row becomes "1", so the row is not counted in
                    // its own maximum.
                    data.setOrder(getMaxSelectOrder());

                    if (!TextUtils.isEmpty(data.getDid())) {
                        List<String> functions = mGroupDevListSelectPresnter.getFunctionsByPid(data.getPid());
                        // Selecting a device narrows the candidates to the products it covers,
                        // then disables every device that no longer covers any of them.
                        updateSelectGroupProducInfos(functions);
                        unEnableNoSuppportDevice();
                    }else{
                        // A header click selects the room's selectable devices one at a time,
                        // narrowing candidates after each pick; devices disabled by an earlier
                        // pick drop out of the unselected list, and each pass marks one device
                        // "1", so the loop ends.
                        while (!getUnSelectDeviceGroupData(data.getRoomId()).isEmpty()) {
                            DeviceGroupSelectData selectData = getUnSelectDeviceGroupData(data.getRoomId()).get(0);
                            selectData.setCheckStatus("1");
                            selectData.setOrder(getMaxSelectOrder());
                            List<String> functions = mGroupDevListSelectPresnter.getFunctionsByPid(selectData.getPid());
                            updateSelectGroupProducInfos(functions);
                            unEnableNoSuppportDevice();
                        }
                    }
                    // This also marks the header row itself; updateAllRoomSelectStatus below then
                    // recomputes every header.
                    data.setCheckStatus("1");
                }else{
                    data.setCheckStatus("0");
                    if (TextUtils.isEmpty(data.getDid())) {
                        // Unchecking a header unselects all selected devices of that room.
                        setSelectedDeviceGroupToUnSelected(data.getRoomId());
                    }
                    // With something still selected, candidates are rebuilt from the full product
                    // list and disabled devices are re-enabled where possible; with nothing left,
                    // candidates are emptied and every row is reset to selectable.
                    if (!getSelectDeviceGroupData().isEmpty()) {
                        reUpdateSelectGroupProductInfo();
                        reUnEnabeleNoSupportDevice();
                    }else{
                        mSelectGroupProductInfos.clear();
                        setAllSelectedDeviceGroupUnSelected();
                    }
                }

                updateAllRoomSelectStatus();

                mGroupDevListSelectAdapter.setSelectGroupProductInfos(mSelectGroupProductInfos);

                if (!getSelectDeviceGroupData().isEmpty()) {
                    mTvTitle.setText(
                        BLMultiResourceFactory.text(R.string.common_main_group_choose_device_num, getSelectDeviceGroupData().size()));
                }else{
                    mTvTitle.setText(BLMultiResourceFactory.text(R.string.common_main_group_include_device));
                }

                setNextBtnEnableStatus();
            }
        });
    }

    /**
     * The next button is enabled only when at least two devices are selected.
     */
    public void setNextBtnEnableStatus() {
        mTvNext.setEnabled(getSelectDeviceGroupData().size() >= 2);
    }

    /**
     * Unselects the selected devices of one room and leaves its disabled ones as they are.
     */
    private void setSelectedDeviceGroupToUnSelected(String roomId) {
        for (DeviceGroupSelectData datas: mDatas) {
            if (datas.getDid() == null) {
                continue;
            }
            if (datas.getRoomId().equals(roomId)
                    && datas.getCheckStatus().equals("1")) {
                datas.setCheckStatus("0");
            }
        }
    }

    /**
     * The confirm button leaves the flow: it routes to the home path and then closes this screen.
     */
    private void showCancelDialogtTip() {
        BLAlertDialog.Builder(this)
            .setMessage(BLMultiResourceFactory.text(R.string.common_main_group_leave_confirm))
            .setCacelButton(BLMultiResourceFactory.text(R.string.common_main_group_leave_continue))
            .setConfimButton(BLMultiResourceFactory.text(R.string.common_main_group_leave_cancel),
                new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        ARouter.getInstance().build("/common/home").navigation();
                        back();
                    }
                }).show();
    }

    /**
     * Disables every device that covers no current candidate; it never re-enables, so it fits only
     * after candidates have narrowed.
     */
    private void unEnableNoSuppportDevice() {
        for (final DeviceGroupSelectData data: mDatas) {
            if (data.getDid() == null) {
                continue;
            }
            if (!isHasSameGroupProductInfo(data.getPid())) {
                data.setCheckStatus("-1");
            }
        }
    }

    /**
     * The first selection seeds candidates from the full list with products whose functions the
     * device covers; later selections filter the current candidates the same way. Example: for
     * device functions {a, b} and products with {a} and {a, c}, only the first product stays.
     */
    public void updateSelectGroupProducInfos(List<String> functions) {
        if (mSelectGroupProductInfos.isEmpty()) {
            for (ProductInfo productInfo: mGroupProductInfos) {
                List<String> functionBeans = mGroupDevListSelectPresnter.getFunctionByProfile(productInfo.getProfile());
                Set<String> fset = new HashSet<>(functions);
                if (functionBeans != null && fset.containsAll(functionBeans)) {
                    mSelectGroupProductInfos.add(productInfo);
                }
            }
        }else{
            List<ProductInfo> list = new ArrayList<>();
            for (ProductInfo productInfo: mSelectGroupProductInfos) {
                List<String> functionBeans = mGroupDevListSelectPresnter.getFunctionByProfile(productInfo.getProfile());
                Set<String> fset = new HashSet<>(functions);
                if (fset.containsAll(functionBeans)) {
                    list.add(productInfo);
                }
            }
            mSelectGroupProductInfos.clear();
            mSelectGroupProductInfos.addAll(list);
        }
    }

    /**
     * Derives each header's status from its devices: "-1" when none can be picked, "0" when any is
     * still unselected, else "1". It is skipped while there are no candidates, so headers keep
     * their current status then.
     */
    private void updateAllRoomSelectStatus() {
        if (!mSelectGroupProductInfos.isEmpty()) {
            for (DeviceGroupSelectData data: mDatas) {
                if (data.getDid() != null) {
                    continue;
                }
                if (isAllDeviceGroupDataUnEnable(data.getRoomId())) {
                    data.setCheckStatus("-1");
                }else if (isRoomHasUnSelectedDeviceGroupData(data.getRoomId())) {
                    data.setCheckStatus("0");
                }else{
                    data.setCheckStatus("1");
                }
            }
        }
    }

    /**
     * Each call creates a new progress dialog for this activity.
     */
    @Override
    public BLProgressDialog progressDialog() {
        return BLProgressDialog.createDialog(this);
    }
}
