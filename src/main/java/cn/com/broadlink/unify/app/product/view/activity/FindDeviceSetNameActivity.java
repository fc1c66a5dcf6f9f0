/*
 * Lets the user name a newly found device or a group, or rename an existing endpoint, and hands
 * the name to FindDeviceSetNamePresenter. onCreate injects and attaches the presenter, reads the
 * intent extras, wires the listeners and fills the views, in that order. The name field is
 * prefilled from product or endpoint data and is checked on each edit and again on Save. The
 * presenter reports back through the IFindDeviceSetNameView callbacks: success opens a follow-up
 * screen, while a name clash, an invalid device or a version timeout shows text in the shared
 * error hint. Leaving an unfinished setup asks for confirmation and then goes to the home route.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import dagger.android.AndroidInjection;
import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;


import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceSetNamePresenter;
import cn.com.broadlink.unify.app.product.view.IFindDeviceSetNameView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLGroupItemInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointDeviceUtils;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.family.data.RefreshAllFamily;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class FindDeviceSetNameActivity extends TitleActivity implements IFindDeviceSetNameView {
    @BLViewInject(id = R.id.input_name)
    private BLInputTextView mInputName;
    @BLViewInject(id = R.id.save, textKey = R.string.common_general_button_save)
    private TextView mSave;
    @BLViewInject(id = R.id.info_img)
    private ImageView mInfoImg;

    @BLViewInject(id = R.id.tv_device_set_name_title, textKey = R.string.common_device_discover_name_device_name)
    private TextView mTVSetNameTitle;

    @BLViewInject(id = R.id.tv_device_set_name_desc, textKey = R.string.common_device_discover_name_device_name_tips)
    private TextView mTVSetNameDesc;

    /**
     * AndroidInjection.inject fills this field through the members injector, so it must stay
     * non-private and is null before that call.
     */
    FindDeviceSetNamePresenter mPresenter;
    private BLDNADevice         mDeviceInfo;
    private BLEndpointInfo      mEndpointInfo;
    /**
     * True when renaming an existing endpoint and false when naming a new device. It chooses the
     * save action, what back does and whether a cancel button is added.
     */
    private boolean             mIsModify;
    private ProductInfo         mProductInfo;
    private BLFamilyInfo        mFamilyInfo;
    private BLRoomInfo          mRoomInfo;
    /**
     * A non-null list means a group is being named. It switches the title and the cancel dialog to
     * group wording and is passed to addDevice.
     */
    private ArrayList<BLGroupItemInfo> mGroupItemInfos;
    private String mCategoryId;

    @BLViewInject(id = R.id.tv_error_hint)
    private TextView mTvErrorHint;

    /**
     * Created lazily by showLoading or progressDialog, then reused by both.
     */
    private BLProgressDialog mDialog;

    /**
     * Set in initView when the product matches a mobile air conditioner or a dehumidifier, and
     * read later in the same method to hide the description.
     */
    private boolean shouldHideDeviceDesc;

    /**
     * The same INTENT_DEVICE extra is read as a BLEndpointInfo in modify mode or as a BLDNADevice
     * otherwise, so only one of mEndpointInfo and mDeviceInfo is filled from it. The later null
     * checks on these two fields rely on that.
     */
    private void initData() {
        mIsModify = getIntent().getBooleanExtra("INTENT_VALUE", false);
        mGroupItemInfos = getIntent().getParcelableArrayListExtra("INTENT_ARRAY");
        mCategoryId = getIntent().getStringExtra("INTENT_CATEGORYID");
        if (mIsModify) {
            mEndpointInfo = getIntent().getParcelableExtra("INTENT_DEVICE");
        } else {
            mDeviceInfo = getIntent().getParcelableExtra("INTENT_DEVICE");
        }
        mProductInfo = getIntent().getParcelableExtra("mProductInfo");
        mFamilyInfo = getIntent().getParcelableExtra("INTENT_FAMILY");
        mRoomInfo = getIntent().getParcelableExtra("INTENT_ROOM");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView, because mPresenter is null until
        // AndroidInjection.inject sets it.
        AndroidInjection.inject(this);
        mPresenter.attachView(this);
        setContentView(R.layout.activity_find_device_set_name);
        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));
        // initData runs before setListener and initView because both of them read mIsModify,
        // mGroupItemInfos and the other extras it loads.
        initData();
        setListener();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    private void initView() {
        if (null != mProductInfo) {
            BLLogUtils.e("isMobileAirConditioner" + EndpointDeviceUtils.isMobileAirConditioner);
            // The static EndpointDeviceUtils flags are checked first. Otherwise the product id is
            // converted to a type with pid2type and tested. Either match sets a built-in icon and
            // an English default name instead of the product's own icon and name.
            if (EndpointDeviceUtils.isMobileAirConditioner ||
                    EndpointUtils.isPurelyMobileAirConditioner((int) EndpointUtils.pid2type(mProductInfo.getPid()))) {
                shouldHideDeviceDesc = true;
                BLImageLoader.loadResource(this, R.mipmap.icon_mobile_machine).into(mInfoImg);
                mInputName.setText(BLAppUtils.getApp().getResources().getString(R.string.common_device_mobile_machine_english));
            } else if (EndpointDeviceUtils.isDehumidifier ||
                    EndpointUtils.isPurelyDehumidifier((int) EndpointUtils.pid2type(mProductInfo.getPid()))) {
                shouldHideDeviceDesc = true;
                BLImageLoader.loadResource(this, R.mipmap.icon_dehumidifier).into(mInfoImg);
                mInputName.setText(BLAppUtils.getApp().getResources().getString(R.string.common_device_dehumidifier_english));
            } else {
                BLImageLoader.load(this, mProductInfo.getShortcuticon()).into(mInfoImg);
                mInputName.setText(mProductInfo.getName());
                BLLogUtils.e("mProductInfo.getName()" + mProductInfo.getName());
            }
            // Moves the cursor to the end of the prefilled name.
            mInputName.getEditText().setSelection(mInputName.getText().length());
        }
        // In modify mode the endpoint's icon and friendly name are shown. If mProductInfo was also
        // passed, they overwrite what the block above set.
        if (null != mEndpointInfo) {
            EndpointUtils.loadEndpointInfoIcon(mEndpointInfo, mInfoImg);
            mInputName.setText(mEndpointInfo.getFriendlyName());
            mInputName.getEditText().setSelection(mInputName.getText().length());
        }

        // The device wording applies only when no group list was passed and there is either no
        // endpoint or one whose devicetypeFlag is not 2. For example, an endpoint with flag 2 gets
        // the group name title and the voice hint instead.
        if (mGroupItemInfos == null && (mEndpointInfo == null || mEndpointInfo.getDevicetypeFlag() != 2)) {
            mTVSetNameTitle.setText(BLMultiResourceFactory.text(R.string.common_device_discover_name_device_name));
            // The description is hidden for this product id, mobile air conditioners and dehumidifiers
            if (mEndpointInfo != null && (mEndpointInfo.getProductId().equals("000000000000000000000000c3aa0000")
                    || EndpointUtils.isPurelyMobileAirConditioner(mEndpointInfo.getType())
                    || EndpointUtils.isMobileAirConditioner(mEndpointInfo)
                    || EndpointUtils.isPurelyDehumidifier(mEndpointInfo.getType())
                    || EndpointUtils.isDehumidifier(mEndpointInfo)
            )) {
                mTVSetNameDesc.setVisibility(View.GONE);
            } else if ((mDeviceInfo != null && mDeviceInfo.getPid().equals("000000000000000000000000c3aa0000"))
                    || shouldHideDeviceDesc) {
                mTVSetNameDesc.setVisibility(View.GONE);
            } else {
                mTVSetNameDesc.setVisibility(View.VISIBLE);
                mTVSetNameDesc.setText(BLMultiResourceFactory.text(R.string.common_device_discover_name_device_name_tips));
            }
        } else {
            mTVSetNameTitle.setText(BLMultiResourceFactory.text(R.string.common_main_group_name));
            mTVSetNameDesc.setText(BLMultiResourceFactory.text(R.string.common_main_group_name_voice));
        }
    }

    private void setListener() {
        // Only new-device setup gets a cancel button, which asks before leaving. Rename mode shows
        // just the back arrow.
        if (!mIsModify) {
            addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), getResources().getColor(R.color.text_hint), new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    showCancelDialog();
                }
            });
        } else {
            setBackBlackVisible();
        }
        mInputName.addTextChangedListener(new BLInputTextView.TextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String name = s.toString();
                // Runs on every edit. The error hint appears while the text has special characters
                // or emoji, and hides again once they are removed.
                if (BLRegexUtils.isSpecialChar(name) || BLRegexUtils.isEmoji(name)) {
                    mTvErrorHint.setVisibility(View.VISIBLE);
                    mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_general_cannot_cantain_special_characters));
                } else {
                    mTvErrorHint.setVisibility(View.GONE);
                }
                // Save is enabled only for text that is non-empty after trimming. For example,
                // three spaces keep it disabled.
                mSave.setEnabled(!name.trim().isEmpty());
            }
        });
        mSave.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The checks repeat here on the trimmed name in this order: empty, then special
                // characters or emoji, then longer than 30. Any failing check stops before the
                // presenter is called; a 31-character name, for example, shows the 30-character
                // limit hint.
                String name = mInputName.getText().trim();
                if (TextUtils.isEmpty(name)) {
                    return;
                }
                if (BLRegexUtils.isSpecialChar(name) || BLRegexUtils.isEmoji(name)) {
                    mTvErrorHint.setVisibility(View.VISIBLE);
                    mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_general_cannot_cantain_special_characters));
                    return;
                }
                if (name.length() > 30) {
                    mTvErrorHint.setVisibility(View.VISIBLE);
                    mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_device_configure_name_30_upper));
                    return;
                }
                // Rename sends the trimmed name. Adding reads the field's text again through
                // getText and passes it with the family, room, product, group list and category.
                if (mIsModify) {
                    mPresenter.modifyName(mEndpointInfo, name);
                } else {
                    mPresenter.addDevice(mInputName.getText(), mDeviceInfo, mFamilyInfo, mRoomInfo, mProductInfo, mGroupItemInfos,
                            mCategoryId);
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back key behaves like the cancel button in new-device mode and goes straight back in
        // rename mode.
        if (!mIsModify) {
            showCancelDialog();
        } else {
            back();
        }
    }

    private void showCancelDialog() {
        String hint = BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup_notice);
        String btnCancel = BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup);
        String btnConfirm = BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup);
        // A group list swaps all three dialog texts for group wording.
        if (mGroupItemInfos != null) {
            btnCancel = BLMultiResourceFactory.text(R.string.common_main_group_leave_continue);
            btnConfirm = BLMultiResourceFactory.text(R.string.common_main_group_leave_cancel);
            hint = BLMultiResourceFactory.text(R.string.common_main_group_leave_confirm);
        }
        BLAlertDialog.Builder(this).setMessage(hint)
                .setCacelButton(btnCancel)
                .setConfimButton(btnConfirm,new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button v) {
                        // Confirming closes the keyboard before routing to the home path, while
                        // the cancel button only dismisses the dialog and setup continues.
                        closeInputMethod();
                        toHomePageActivity();
                    }
                }).show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The keyboard is shown each time the window gains focus, not once in onCreate.
        if (hasFocus) {
            BLKeyboardUtils.showSoftInput(mInputName.getEditText());
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void updateRoomInfo(BLRoomInfo roomInfo) {
        // The presenter can replace the room chosen earlier. Save reads mRoomInfo at click time,
        // so addDevice sees the new room.
        mRoomInfo = roomInfo;
    }

    @Override
    public void addSuccess(BLEndpointInfo endpointInfo) {
        // Posts RefreshAllFamily on the default EventBus. It then opens the finish screen when the
        // endpoint's gateway id is empty, or the sub-device hint screen otherwise, and finishes
        // this screen so back does not return to it.
        EventBus.getDefault().post(new RefreshAllFamily());
        Intent intent = new Intent();
        intent.putExtra("INTENT_ENDPOINT", endpointInfo);
        if (TextUtils.isEmpty(endpointInfo.getGatewayId())) {
            intent.setClass(FindDeviceSetNameActivity.this, AddDeviceFinishActivity.class);
        } else {
            intent.setClass(FindDeviceSetNameActivity.this, SubDeviceHintActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public BLProgressDialog showLoading(boolean isCancel, String txt) {
        // The dialog is built only on the first call; later calls return it whatever isCancel and
        // txt are. A cancellable dialog with text can be dismissed by touching outside it, and
        // cancelling disposes the presenter's heat-pump version check if the presenter holds one.
        if (mDialog == null) {
            if (isCancel && txt != null) {
                mDialog = BLProgressDialog.createDialog(this, txt);
                mDialog.setCanceledOnTouchOutside(true);
                mDialog.setOnCancelListener(dialog -> {
                    if (mPresenter != null && mPresenter.geCheckHpVersionDisposable() != null) {
                        mPresenter.geCheckHpVersionDisposable().dispose();
                    }
                });
            } else {
                mDialog = BLProgressDialog.createDialog(this);
            }
        }
        return mDialog;
    }

    @Override
    public BLProgressDialog progressDialog() {
        if (mDialog == null) {
            mDialog = BLProgressDialog.createDialog(this);
        }
        return mDialog;
    }

    @Override
    public void queryHeatPumpTimeout() {
        // Shares the error hint with the name checks, so the next edit that passes validation
        // hides this message.
        mTvErrorHint.setVisibility(View.VISIBLE);
        mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_failed_to_obtain_device_version));
    }

    @Override
    public void modifyInfoResult(BaseResult result) {
        // Only a non-null successful result closes the screen. A failed result leaves it open and
        // shows nothing here.
        if (null != result && result.isSuccess()) {
            back();
        }
    }

    @Override
    public void endpointNameExist() {
        mTvErrorHint.setVisibility(View.VISIBLE);
        // Uses group wording when either the endpoint's devicetypeFlag or the new device's
        // deviceFlag is 2, and device wording otherwise.
        if ((mEndpointInfo != null && mEndpointInfo.getDevicetypeFlag() == 2) || (mDeviceInfo != null && mDeviceInfo.getDeviceFlag() == 2)) {
            mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_device_configure_has_same_name_group));
        } else {
            mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_device_configure_has_same_name_device));
        }
    }

    @Override
    public void notAvailableDevice() {
        mTvErrorHint.setVisibility(View.VISIBLE);
        mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_device_configure_invalid_device));
    }

    private void toHomePageActivity() {
        // Navigates by ARouter path only; this activity does not call finish here.
        ARouter.getInstance().build("/common/home").navigation();
    }
}
