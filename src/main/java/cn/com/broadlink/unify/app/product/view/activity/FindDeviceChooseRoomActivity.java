package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.databinding.ActivityFindDeviceChooseRoomBinding;
import cn.com.broadlink.unify.app.databinding.FindDeviceChooseRoomFootBinding;
import cn.com.broadlink.unify.app.databinding.FindDeviceChooseRoomHeadBinding;
import cn.com.broadlink.unify.app.databinding.FindDeviceChooseRoomItemBinding;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceChooseNamePresenter;
import cn.com.broadlink.unify.app.product.view.IChooseNameMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLDevGroupInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLGroupItemInfo;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Picks the room of a device: a found device on its way to being named and added (then
 * FindDeviceSetNameActivity), or, with INTENT_VALUE true, a device already in the family that moves
 * to the picked room. The rooms are those of INTENT_FAMILY, else of the current family; the footer
 * adds a custom room. The web page's route passes the device and product as JSON strings.
 */
@Route(path = "/product/add")
public class FindDeviceChooseRoomActivity extends TitleActivity implements IChooseNameMvpView {

    private static final int REQUEST_CUSTOM_ROOM = 1;

    protected BLRoomDataManager mRoomDataManager;
    protected BLEndpointDataManager mBLEndpointDataManager;
    protected FindDeviceChooseNamePresenter mFindDeviceChooseNamePresenter;

    private ActivityFindDeviceChooseRoomBinding mBinding;
    private final List<BLRoomInfo> mRoomList = new ArrayList<>();
    private RoomListAdapter mAdapter;
    private BLProgressDialog mProgressDialog;

    private boolean mIsModify;
    private BLEndpointInfo mEndpointInfo;
    private BLDNADevice mDevice;
    private ProductInfo mProductInfo;
    private BLFamilyInfo mFamilyInfo;
    private String mFamilyId;
    private String mSelectRoomId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        mFindDeviceChooseNamePresenter.attachView(this);
        mBinding = ActivityFindDeviceChooseRoomBinding.inflate(getLayoutInflater(), (ViewGroup) findViewById(R.id.body), true);
        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));
        initData();
        initView();
        setListener();
        loadRooms();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFindDeviceChooseNamePresenter.detachView();
    }

    private void initData() {
        Intent intent = getIntent();
        mIsModify = intent.getBooleanExtra("INTENT_VALUE", false);
        if (mIsModify) {
            mEndpointInfo = intent.getParcelableExtra("INTENT_DEVICE");
            mSelectRoomId = mEndpointInfo != null ? mEndpointInfo.getRoomId() : null;
        } else {
            mDevice = intent.getParcelableExtra("INTENT_DEVICE");
            mProductInfo = intent.getParcelableExtra("mProductInfo");
            // The web page's route (/product/add) carries both as JSON strings.
            String deviceJson = intent.getStringExtra("device");
            String productJson = intent.getStringExtra("product");
            if (mDevice == null && !TextUtils.isEmpty(deviceJson)) {
                mDevice = JSON.parseObject(deviceJson, BLDNADevice.class);
            }
            if (mProductInfo == null && !TextUtils.isEmpty(productJson)) {
                mProductInfo = JSON.parseObject(productJson, ProductInfo.class);
            }
        }
        mFamilyInfo = intent.getParcelableExtra("INTENT_FAMILY");
        mFamilyId = mFamilyInfo != null ? mFamilyInfo.getFamilyId() : BLFamilyCacheHelper.curtFamilyID();
    }

    private void initView() {
        setTitle(BLMultiResourceFactory.text(R.string.common_device_discover_choose_room));
        FindDeviceChooseRoomHeadBinding head = FindDeviceChooseRoomHeadBinding.inflate(getLayoutInflater(), mBinding.roomListview, false);
        head.tvTitle.setText(BLMultiResourceFactory.text(R.string.common_device_discover_choose_room));
        head.tvTip.setVisibility(View.GONE);
        mBinding.roomListview.addHeaderView(head.getRoot(), null, false);
        FindDeviceChooseRoomFootBinding foot = FindDeviceChooseRoomFootBinding.inflate(getLayoutInflater(), mBinding.roomListview, false);
        foot.txtCustom.setText(BLMultiResourceFactory.text(R.string.common_device_discover_add_custom_room));
        foot.txtCustom.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent(FindDeviceChooseRoomActivity.this, AddCustomRoomActivity.class);
                intent.putExtra("INTENT_VALUE", mFamilyId);
                startActivityForResult(intent, REQUEST_CUSTOM_ROOM);
            }
        });
        mBinding.roomListview.addFooterView(foot.getRoot(), null, false);
        mAdapter = new RoomListAdapter();
        mBinding.roomListview.setAdapter(mAdapter);
        mBinding.btnNext.setText(BLMultiResourceFactory.text(mIsModify ? R.string.common_general_button_save : R.string.common_general_button_next));
        refreshNextBtn();
    }

    private void setListener() {
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), getResources().getColor(R.color.text_hint), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                onBackPressed();
            }
        });
        mBinding.roomListview.setOnItemClickListener((parent, view, position, id) -> {
            // Header and footer rows are not selectable, so the position maps through the adapter.
            BLRoomInfo room = (BLRoomInfo) parent.getItemAtPosition(position);
            if (room != null) {
                mSelectRoomId = room.getRoomid();
                mAdapter.notifyDataSetChanged();
                refreshNextBtn();
            }
        });
        mBinding.btnNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                BLRoomInfo room = selectedRoom();
                if (room == null) {
                    return;
                }
                if (mIsModify) {
                    mFindDeviceChooseNamePresenter.modifyRoom(mEndpointInfo, room.getRoomid(), room.getName());
                } else {
                    toSetNameActivity(room);
                }
            }
        });
    }

    /** Shows the cached rooms at once, then the family's rooms from the cloud. */
    private void loadRooms() {
        showRooms();
        mRoomDataManager.roomList(mFamilyId, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showRooms(), Throwable::printStackTrace);
    }

    private void showRooms() {
        mRoomList.clear();
        mRoomList.addAll(mRoomDataManager.roomCacheList(mFamilyId));
        mAdapter.notifyDataSetChanged();
        refreshNextBtn();
    }

    private BLRoomInfo selectedRoom() {
        for (BLRoomInfo room : mRoomList) {
            if (room.getRoomid() != null && room.getRoomid().equals(mSelectRoomId)) {
                return room;
            }
        }
        return null;
    }

    private void refreshNextBtn() {
        boolean enable = selectedRoom() != null;
        mBinding.btnNext.setEnabled(enable);
        mBinding.btnNext.setTextColor(getResources().getColor(enable ? R.color.theme_normal : R.color.text_disable));
    }

    private void toSetNameActivity(BLRoomInfo room) {
        Intent intent = new Intent(this, FindDeviceSetNameActivity.class);
        intent.putExtra("INTENT_DEVICE", mDevice);
        intent.putExtra("mProductInfo", mProductInfo);
        intent.putExtra("INTENT_FAMILY", mFamilyInfo);
        intent.putExtra("INTENT_ROOM", room);
        intent.putExtra("INTENT_CATEGORYID", getIntent().getStringExtra("INTENT_CATEGORYID"));
        ArrayList<BLGroupItemInfo> groupItems = getIntent().getParcelableArrayListExtra("INTENT_ARRAY");
        intent.putParcelableArrayListExtra("INTENT_ARRAY", groupItems);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CUSTOM_ROOM && resultCode == RESULT_OK && data != null) {
            // The new room is already cached by the add; it becomes the pick.
            mSelectRoomId = data.getStringExtra("INTENT_ID");
            showRooms();
        }
    }

    @Override
    public void onBackPressed() {
        if (mIsModify) {
            back();
            return;
        }
        BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup_notice))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        ARouter.getInstance().build("/common/home").navigation();
                    }
                }).show();
    }

    @Override
    public BLProgressDialog progressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = BLProgressDialog.createDialog(this);
        }
        return mProgressDialog;
    }

    @Override
    public void modifyRoomResult(BaseDataResult result) {
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new MessageRoomListInfo(null));
            back();
        } else if (result != null) {
            BLToastUtils.show(result.getMsg());
        }
    }

    @Override
    public void endpointNameExist(List<BLDevGroupInfo> groupInfos) {
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_configure_has_same_name_device));
    }

    private class RoomListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mRoomList.size();
        }

        @Override
        public BLRoomInfo getItem(int position) {
            return mRoomList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FindDeviceChooseRoomItemBinding item = convertView == null
                    ? FindDeviceChooseRoomItemBinding.inflate(getLayoutInflater(), parent, false)
                    : FindDeviceChooseRoomItemBinding.bind(convertView);
            BLRoomInfo room = getItem(position);
            item.textName.setText(room.getName());
            item.selectView.setVisibility(room.getRoomid() != null && room.getRoomid().equals(mSelectRoomId) ? View.VISIBLE : View.INVISIBLE);
            item.viewDivide.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
            return item.getRoot();
        }
    }
}
