/*
 * Shows one device endpoint's attributes and lets the user act on them: rename, move to a room,
 * change the icon, update firmware, view info, share, open sub-devices, delete, and open two web
 * pages. onCreate attaches the presenter, reads the "did" extra and the product profile's groups,
 * sets which items are visible from admin rights, virtual mode and the profile's protocol, and
 * then wires the click handlers. refreshView runs on every onResume and after an icon change,
 * reloading the endpoint from the presenter, or from the "deviceInfo" extra in virtual mode. An
 * icon change goes from picture choice, through a circular crop saved over the chosen file, to a
 * multipart upload whose returned path is handed to the presenter. Most handlers read
 * mBLEndpointInfo, which only refreshView and onModifyIconSuccess set.
 */
package cn.com.broadlink.unify.app.device.activity;

import org.greenrobot.eventbus.EventBus;
import dagger.android.AndroidInjection;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLBitmapUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.presenter.DeviceAttrPresenter;
import cn.com.broadlink.unify.app.device.view.IDeviceAttrMvpView;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseRoomActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceSetNameActivity;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.common.PictureSelectHelper;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.common.AppCommonService;
import cn.com.broadlink.unify.libs.data_logic.common.data.DataUploadFile;
import cn.com.broadlink.unify.libs.data_logic.common.data.ParamUploadFile;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProtocolTools;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig;
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig.DeviceType;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.util.CommonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;



import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * ARouter registers this path, so other modules can open the screen by "/device/attribute" without
 * referencing the class.
 */
@Route(path = "/device/attribute")
public class DeviceAttrActivity extends TitleActivity implements IDeviceAttrMvpView {
    /**
     * Each annotated field is bound to the layout view with the given id, and textKey names the
     * string resource used for its label.
     */
    @BLViewInject(id = R.id.siv_device_name, textKey = R.string.common_device_property_device_name)
    private BLSingleItemView mSivDeviceName;
    @BLViewInject(id = R.id.siv_device_load, textKey = R.string.common_general_each_switch_rename)
    private BLSingleItemView mSivDeviceLoad;
    @BLViewInject(id = R.id.siv_device_position, textKey = R.string.common_device_property_device_position)
    private BLSingleItemView mSivDevicePosition;
    @BLViewInject(id = R.id.siv_device_firmware_update, textKey = R.string.common_device_property_firmware_updata)
    private BLSingleItemView mSivDeviceFirmwareUpdate;
    @BLViewInject(id = R.id.siv_device_information, textKey = R.string.common_device_property_device_info)
    private BLSingleItemView mSivDeviceInformation;
    @BLViewInject(id = R.id.siv_device_status_query, textKey = R.string.common_device_status_query)
    private BLSingleItemView mSivStatusQuery;
    @BLViewInject(id = R.id.siv_device_commission_repair, textKey = R.string.common_commission_repair)
    private BLSingleItemView mSivCommissionRepair;
    @BLViewInject(id = R.id.siv_sub_dev, textKey = R.string.common_device_property_sub_device)
    private BLSingleItemView mSivSubDev;
    @BLViewInject(id = R.id.siv_device_delete_device, textKey = R.string.common_device_property_delete_device)
    private BLSingleItemView mSivDeviceDeleteDevice;


    @BLViewInject(id = R.id.v_divider_share)
    private View                mVDividerShare;
    @BLViewInject(id = R.id.iv_device_icon)
    private ImageView           mIVDeivceIcon;
    @BLViewInject(id = R.id.siv_device_share, textKey = R.string.common_device_share2)
    private BLSingleItemView    mSivDeviceShare;
    @BLViewInject(id = R.id.commission_container)
    private View                mCommissionContainer;
    /**
     * Taken from the "did" extra in initData; it drives the profile lookups, the presenter
     * lookups, the icon update and the extras for the two web pages.
     */
    private String              mEndpointId;
    /**
     * Stays null unless the profile exists and has at least one group; initView shows the load
     * item only when there are two or more.
     */
    private List<BLProductProfileInfo.GroupInfo> mDefaultGroupList       = null;
    /**
     * Must be set before onCreate calls attachView; refreshView returns early while it is null.
     */
    protected DeviceAttrPresenter mDeviceAttrPresenter;
    /**
     * Null until the first refreshView finds the endpoint; the sub-device, firmware and delete
     * paths dereference it or pass it on.
     */
    private BLEndpointInfo mBLEndpointInfo;
    /**
     * Created lazily by selectPic, so onActivityResult forwards results only after a picture
     * choice has started.
     */
    private PictureSelectHelper  mPictureSelectHelper;

    /**
     * The confirm button calls the presenter's deleteEndpoint, whose outcome arrives in
     * onDeleteEndpointResult; the cancel button is given no action.
     */
    private void deleteEndpointAlert() {
        String str = CommonUtils.getDeviceDeleteMsg(mBLEndpointInfo);

        BLAlertDialog.Builder(this).setMessage(str).setConfimButton(BLMultiResourceFactory.text(R.string.common_main_delete), button -> {
            mDeviceAttrPresenter.deleteEndpoint(mBLEndpointInfo);
        }).setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel)).show();
    }

    /**
     * If the profile lookup returns null or has no groups, mDefaultGroupList keeps its null value.
     */
    private void initData() {
        mEndpointId = getIntent().getStringExtra("did");
        BLProductProfileInfo profile = EndpointProfileTools.profileInfoByDid(mEndpointId);
        if (profile != null) {
            if (profile.getGroups() != null && !profile.getGroups().isEmpty()) {
                mDefaultGroupList = profile.getGroups();
            }
        }
    }

    /**
     * Runs once from onCreate, after initData, so the group list and endpoint id are already set;
     * visibility here does not change on later resumes.
     */
    private void initView() {
        //分组
        if (mDefaultGroupList != null && mDefaultGroupList.size() > 1 && DeviceType.VIRTUAL != DeviceModeConfig.type) {
            // For example, a profile with one group leaves the load item hidden; with two groups
            // on a non-virtual device it is shown.
            mSivDeviceLoad.setVisibility(View.VISIBLE);
        } else {
            mSivDeviceLoad.setVisibility(View.GONE);
        }
        //删除按钮
        mSivDeviceDeleteDevice.setVisibility(BLUserPermissions.isAdmin() ? View.VISIBLE : View.GONE);
        //设备别名
        mSivDeviceName.setRightArrowVisibility(BLUserPermissions.isAdmin() && DeviceType.VIRTUAL != DeviceModeConfig.type);
        //设备位置
        mSivDevicePosition.setRightArrowVisibility(BLUserPermissions.isAdmin() && DeviceType.VIRTUAL != DeviceModeConfig.type);
        //固件升级
        if (AppFunctionConfigs.device.isFirmwareUpdate()) {

            // If no profile is found, neither the firmware item nor the information item is
            // changed, so both keep their layout state.
            BLProductProfileInfo profile = EndpointProfileTools.profileInfoByDid(mEndpointId);
            if (profile != null) {
                String ptype = EndpointProfileTools.getDevProtocol(profile.getSrvs());
                // The firmware item is shown only for an admin whose device protocol string is
                // exactly "1" or "101"; a null protocol takes the else branch.
                if (ptype != null && (ptype.equals("1") || ptype.equals("101")) && BLUserPermissions.isAdmin()) {
                    mSivDeviceFirmwareUpdate.setVisibility(View.VISIBLE);
                } else {
                    // With the firmware item hidden, the information item is given the "bottom"
                    // position instead.
                    mSivDeviceInformation.setPosition("bottom");
                    mSivDeviceFirmwareUpdate.setVisibility(View.GONE);
                }
            }

        } else {
            mSivDeviceInformation.setPosition("bottom");
            mSivDeviceFirmwareUpdate.setVisibility(View.GONE);
        }

    }

    /**
     * Called from onResume and onModifyIconSuccess, so name, room and icon reflect edits made in
     * the screens this activity opens.
     */
    private void refreshView() {
        if (DeviceModeConfig.type == DeviceType.VIRTUAL) {
            //虚拟设备
            mSivDeviceName.setValue(BLMultiResourceFactory.text(R.string.common_general_virtual));
            mSivDevicePosition.setValue(BLMultiResourceFactory.text(R.string.common_roomset_name_livingroom));
            // In virtual mode the name and room show fixed texts, the endpoint comes from the
            // "deviceInfo" parcelable, and the icon and commission container are left untouched.
            mBLEndpointInfo = getIntent().getParcelableExtra("deviceInfo");
        } else {
            // Both early returns skip the sub-device and share updates below, leaving those views
            // as they were.
            if (mDeviceAttrPresenter == null) {
                return;
            }
            mBLEndpointInfo = mDeviceAttrPresenter.endpointInfo(mEndpointId);
            if (mBLEndpointInfo == null) {
                return;
            }
            //设备名称
            mSivDeviceName.setValue(mBLEndpointInfo.getFriendlyName());
            //房间位置
            BLRoomInfo roomInfo = mDeviceAttrPresenter.roomInfo(mBLEndpointInfo.getRoomId());
            // When no room matches the endpoint's room id, the position item keeps its previous
            // value.
            if (roomInfo != null) {
                mSivDevicePosition.setValue(roomInfo.getName());
            }

            EndpointUtils.loadEndpointInfoIcon(mBLEndpointInfo, mIVDeivceIcon);
            // The commission repair and status query entries live in this container and appear
            // only when the heat pump version check passes.
            mCommissionContainer.setVisibility(EndpointUtils.isHeatPump3orUpVersion(mBLEndpointInfo)? View.VISIBLE : View.GONE);
        }

        //子设备
        BLProductProfileInfo profileInfo = EndpointProfileTools.profileInfoByPid(mBLEndpointInfo.getProductId());

        // Shown only when the endpoint has an empty gateway id, the app is not in virtual mode,
        // and the product profile counts as a gateway.
        mSivSubDev.setVisibility(TextUtils.isEmpty(mBLEndpointInfo.getGatewayId()) && DeviceModeConfig.type != DeviceType.VIRTUAL && EndpointProtocolTools.isGateway(profileInfo)
                ? View.VISIBLE : View.GONE);

        // Share is only ever set visible here, never hidden, so an item once shown stays shown;
        // the divider is also updated only inside this branch.
        if (AppFunctionConfigs.device.isDeviceShare() && BLUserPermissions.isAdmin()
                    && TextUtils.isEmpty(mBLEndpointInfo.getGatewayId()) && mBLEndpointInfo.getDevicetypeFlag() != 2) {
                mSivDeviceShare.setVisibility(View.VISIBLE);
                //分割线
                mVDividerShare.setVisibility(mSivSubDev.getVisibility() == View.VISIBLE && mSivDeviceShare.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 将bitmap保存到sdcard卡
     *
     * @param bmp
     */
    private void saveBitmap2Sdcard(Bitmap bmp, String path) {
        // Overwrites the file at path with the bitmap as PNG; the quality argument of 100 has no
        // effect for PNG. Any failure is printed and swallowed, and the finally block still
        // flushes and closes a stream that was opened.
        File file = new File(path);
        FileOutputStream out = null;
        try {
            try {
                out = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The helper is kept in a field so that onActivityResult can pass the picker's result back to
     * it.
     */
    private void selectPic() {
        if (mPictureSelectHelper == null) {
            mPictureSelectHelper = new PictureSelectHelper(DeviceAttrActivity.this);
        }
        mPictureSelectHelper.showSelectPictureAlert(new PictureSelectHelper.OnPictureSelectedLister() {
            @Override
            public void onChoose(String path) {
                // Decodes the chosen file as a bitmap, center-cropped, with Glide's ALL disk cache
                // strategy.
                RequestBuilder<Bitmap> requestRuilder = Glide.with(DeviceAttrActivity.this)
                        .asBitmap()
                        .load(new File(path))
                        .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
                requestRuilder.into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                        BLLogUtils.i("width:" + resource.getWidth() + " width:" + resource.getHeight());
                        // The circular bitmap replaces the chosen file on disk before upload, so
                        // the uploaded file is the cropped version, not the original picture.
                        Bitmap bitmap = BLBitmapUtils.toImageCircle(resource);
                        // 保存Bitmap
                        saveBitmap2Sdcard(bitmap, path);
                        // The upload starts even if the save failed, since saveBitmap2Sdcard
                        // reports nothing back.
                        upLoadData(path);
                    }
                });
            }
        });
    }

    /**
     * Handlers that could change the device show the virtual-device toast in virtual mode and
     * stop; the load, information, commission repair and status query handlers have no such check.
     */
    private void setListener() {
        // 点击修改设备图标
        mIVDeivceIcon.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (DeviceType.VIRTUAL == DeviceModeConfig.type) {
                    showVirtualDeviceHint();
                    return;
                }

                // A non-admin tap, or a tap with the icon feature switched off, does nothing.
                if (BLUserPermissions.isAdmin() && AppFunctionConfigs.device.isDevAttributeIcon()) {
                    selectPic();
                }

            }
        });

        // No virtual check is needed here in practice, since initView hides the load item in
        // virtual mode.
        mSivDeviceLoad.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                toSetDeviceLoadActivity();
            }
        });

        mSivDeviceName.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                if (DeviceType.VIRTUAL == DeviceModeConfig.type) {
                    showVirtualDeviceHint();
                    return;
                }

                // Name and room editing both need admin rights and send the same extras: a true
                // "INTENT_VALUE" flag and the endpoint under "INTENT_DEVICE".
                if (BLUserPermissions.isAdmin()) {
                    Intent intent = new Intent(DeviceAttrActivity.this, FindDeviceSetNameActivity.class);
                    intent.putExtra("INTENT_VALUE", true);
                    intent.putExtra("INTENT_DEVICE", mBLEndpointInfo);
                    startActivity(intent);
                }
            }
        });

        mSivDevicePosition.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                if (DeviceType.VIRTUAL == DeviceModeConfig.type) {
                    showVirtualDeviceHint();
                    return;
                }

                if (BLUserPermissions.isAdmin()) {
                    Intent intent = new Intent(DeviceAttrActivity.this, FindDeviceChooseRoomActivity.class);
                    intent.putExtra("INTENT_VALUE", true);
                    intent.putExtra("INTENT_DEVICE", mBLEndpointInfo);
                    startActivity(intent);
                }
            }
        });

        mSivDeviceFirmwareUpdate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (DeviceType.VIRTUAL == DeviceModeConfig.type) {
                    showVirtualDeviceHint();
                    return;
                }

                toDeviceFirmwareActivity();
            }
        });

        mSivDeviceInformation.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                toSetDeviceActivity(DeviceInfoActivity.class);
            }
        });

        mSivDeviceDeleteDevice.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                if (DeviceType.VIRTUAL == DeviceModeConfig.type) {
                    showVirtualDeviceHint();
                } else {
                    deleteEndpointAlert();
                }
            }
        });

        mSivCommissionRepair.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Both web entries open DeviceH5Activity with a route fragment in "urlParams" and
                // the raw endpoint id rather than the endpoint object.
                Intent intent = new Intent(DeviceAttrActivity.this, DeviceH5Activity.class);
                intent.putExtra("urlParams", "#/commissionRepair/index");
                intent.putExtra("did", mEndpointId);
                startActivity(intent);
            }
        });

        mSivStatusQuery.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent(DeviceAttrActivity.this, DeviceH5Activity.class);
                intent.putExtra("urlParams", "#/statusQuery/index");
                intent.putExtra("did", mEndpointId);
                startActivity(intent);
            }
        });

        mSivSubDev.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // A state code of 3 is treated as offline: an alert is shown and the sub-device
                // list is not opened.
                int code = BLEndpointOnlineStatusHelper.getInstance().queryDeviceState(mBLEndpointInfo.getEndpointId());
                if (3 == code) {
                    BLAlertDialog.Builder(DeviceAttrActivity.this).setMessage(BLMultiResourceFactory.text(R.string.common_device_property_device_offline))
                            .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_confirm)).show();
                } else {
                    Intent intent = new Intent(DeviceAttrActivity.this, SubDeviceListActivity.class);
                    intent.putExtra("INTENT_ID", mBLEndpointInfo.getEndpointId());
                    startActivity(intent);
                }
            }
        });

        mSivDeviceShare.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // Sharing opens DeviceShareActivity through toSetDeviceActivity, which passes the
                // current endpoint object.
                if (DeviceType.VIRTUAL == DeviceModeConfig.type) {
                    showVirtualDeviceHint();
                } else {
                    toSetDeviceActivity(DeviceShareActivity.class);
                }
            }
        });
    }

    private void showVirtualDeviceHint() {
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_virtual_no));
    }

    /**
     * Reads the state straight from the SDK controller, unlike the sub-device handler; code 3
     * shows the offline alert with a confirm button that does nothing else.
     */
    private void toDeviceFirmwareActivity() {

        int code = BLLet.Controller.queryDeviceState(mBLEndpointInfo.getEndpointId());
        if (3 == code) {
            BLAlertDialog.Builder(this).setMessage(BLMultiResourceFactory.text(R.string.common_device_property_device_offline))
                    .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_confirm), null).show();
        } else {
            Intent intent = new Intent(this, DeviceFirmwareActivity.class);
            intent.putExtra("INTENT_DEVICE", mBLEndpointInfo);
            startActivity(intent);
        }
    }

    /**
     * Shared by the information, share and group list entries; whatever mBLEndpointInfo holds at
     * tap time, null included, goes under "INTENT_DEVICE".
     */
    private void toSetDeviceActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("INTENT_DEVICE", mBLEndpointInfo);
        startActivity(intent);
    }

    /**
     * Sends the file as a multipart part named "file" with its own file name, along with a second
     * part holding ParamUploadFile as JSON with mtag "file_familyicon".
     */
    private void upLoadData(String path) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        // MultipartBody.Part is used to send also the actual
        // file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        ParamUploadFile paramUploadFile = new ParamUploadFile();
        paramUploadFile.setMtag("file_familyicon");

        RequestBody params = RequestBody.create(MediaType.parse("text/plain"), JSON.toJSONString(paramUploadFile));

        // The request runs on the IO scheduler and its callbacks arrive on the main thread, so the
        // dialog and presenter calls run there.
        AppCommonService.Creater.newService().uploadFile(body, params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataResult<DataUploadFile>>() {

            // The dialog is created once with the observer, shown in onSubscribe and dismissed in
            // onComplete; onError just calls onComplete, so a failed upload closes the dialog with
            // no message.
            BLProgressDialog progressDialog = BLProgressDialog.createDialog(DeviceAttrActivity.this);

            @Override
            public void onComplete() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                progressDialog.setMessage(BLMultiResourceFactory.text(R.string.common_general_uploading));
                progressDialog.show();
            }

            @Override
            public void onNext(BaseDataResult<DataUploadFile> result) {
                // A null or unsuccessful result is routed to onError(null), which only dismisses
                // the dialog.
                if (result != null && result.isSuccess()) {

                    // The server's returned file path becomes the endpoint's new icon through the
                    // presenter.
                    mDeviceAttrPresenter.modifyEndpointIcon(mEndpointId, result.dataInfo(DataUploadFile.class).getFilepath());

                } else {
                    onError(null);
                }

            }

            @Override
            public void onError(Throwable e) {
                onComplete();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go on to the picture helper so it can finish a pick started from selectPic.
        super.onActivityResult(requestCode, resultCode, data);
        if (mPictureSelectHelper != null) {
            mPictureSelectHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before attachView so the presenter is available, and initData runs before
        // initView because initView reads the group list and endpoint id.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_device_attr);

        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));
        setBackBlackVisible();

        mDeviceAttrPresenter.attachView(this);

        initData();
        initView();
        setListener();
    }

    @Override
    public void onDeleteEndpointResult(BaseResult result) {
        // On success it posts a MessageRoomListInfo with null on EventBus, navigates to
        // "/common/home" and closes this screen; a failed result does nothing here.
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new MessageRoomListInfo(null));
            ARouter.getInstance().build("/common/home").navigation();
            back();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view so the presenter stops calling back into a destroyed activity.
        mDeviceAttrPresenter.detachView();
    }

    @Override
    public void onModifyIconSuccess() {
        // Reloads the endpoint so the new icon path is available; refreshView then reloads it
        // again and redraws the icon with loadEndpointInfoIcon.
        mBLEndpointInfo = mDeviceAttrPresenter.endpointInfo(mEndpointId);
        refreshView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first show and on every return from a child screen, so a renamed device or new
        // room shows up without restarting.
        refreshView();
    }

    private void toSetDeviceLoadActivity() {
        toSetDeviceActivity(DeviceGroupListSetActivity.class);
    }

    @Override
    public void back() {
        // Only delegates, but onDeleteEndpointResult calls it to close the screen.
        super.back();
    }

    @Override
    public BLProgressDialog progressDialog() {
        // Returns a new dialog on each call, separate from the one the upload observer uses.
        return BLProgressDialog.createDialog(this);
    }
}
