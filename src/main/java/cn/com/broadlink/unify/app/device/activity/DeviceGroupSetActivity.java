/*
 * Lets the user rename the appliance attached to one device group and saves it through the
 * presenter. onCreate reads the group, the appliance (which may be absent) and the device from the
 * intent, along with the product profile's full group list. It then attaches the presenter, fills
 * the views and creates the Save button. save validates the name, wraps the group and appliance
 * into a BLDevGroupInfo and calls modifyGroup. The presenter answers through modifyInfoResult,
 * which closes the screen on success, or through endpointNameExist, which shows the duplicate-name
 * hint.
 */
package cn.com.broadlink.unify.app.device.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.presenter.DeviceInfoModifyPresenter;
import cn.com.broadlink.unify.app.device.view.IDeviceInfoModifyMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLDevApplianceInfo;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLDevGroupInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import dagger.android.AndroidInjection;

import java.util.List;

public class DeviceGroupSetActivity extends TitleActivity implements IDeviceInfoModifyMvpView {

    private BLInputTextView                                     mNameView;
    private Button                                              mDoneBtn;
    /**
     * One hint view serves two messages: the duplicate-name text set in initView and
     * endpointNameExist, and the special-character text set in save.
     */
    protected TextView                                          mTvErrorNameRepetitionHint;
    private BLProductProfileInfo.GroupInfo                      mCurtSetGroupInfo;
    /**
     * Null when no appliance was passed in; save then creates one.
     */
    private BLDevApplianceInfo                                  mSelectApplianceInfo;
    private BLEndpointInfo                                      mEndpointInfo;
    /**
     * Stays null when the product profile is missing or lists no groups, and is passed to
     * modifyGroup as it is.
     */
    private List<BLProductProfileInfo.GroupInfo>                mDefaultGroupList = null;
    protected DeviceInfoModifyPresenter mDeviceInfoModifyPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_dev_group_name_set);
        setBackBlackVisible();
        findView();
        initData();
        mDeviceInfoModifyPresenter.attachView(this);
        initView();
        // setListener creates mDoneBtn, so it must run before refreshApplianceNameView, which
        // enables or disables that button.
        setListener();
        refreshApplianceNameView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDeviceInfoModifyPresenter.detachView();
    }

    /**
     * 查找 View
     */
    private void findView() {
        mNameView = (BLInputTextView) findViewById(R.id.name_view);
        mTvErrorNameRepetitionHint = (TextView) findViewById(R.id.tv_duplicate_name_hint);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mCurtSetGroupInfo = getIntent().getParcelableExtra("INTENT_GROUP");
        mSelectApplianceInfo = getIntent().getParcelableExtra("INTENT_APPLIANCE");
        // The device must be present, since its product id is read on the next line without a null
        // check.
        mEndpointInfo = getIntent().getParcelableExtra("INTENT_DEVICE");

        BLProductProfileInfo info = EndpointProfileTools.profileInfoByPid(mEndpointInfo.getProductId());
        if ((info == null) || info.getGroups() == null || info.getGroups().isEmpty()) {
            return;
        }
        mDefaultGroupList = info.getGroups();
    }

    /**
     * 初始化 View
     */
    private void initView() {
        if (mSelectApplianceInfo != null) {
            mNameView.setText(mSelectApplianceInfo.getName());
        }
        mNameView.setHint(BLMultiResourceFactory.text(R.string.common_device_configure_appliance_name));
        mTvErrorNameRepetitionHint.setText(
                BLMultiResourceFactory.text(R.string.common_device_configure_has_same_name_device));
        // The group extra must be present, because its name becomes the screen title.
        setTitle(mCurtSetGroupInfo.getName());
    }

    /**
     * 刷新 rename view
     */
    private void refreshApplianceNameView() {
        if (mSelectApplianceInfo != null) {
            mNameView.setText(mSelectApplianceInfo.getName());
            // Puts the cursor after the last character of the name.
            mNameView.getEditText().setSelection(mNameView.getText().length());
        }

        // Save is enabled only when an appliance exists and the field is non-empty. With no
        // appliance, the button starts disabled until typing enables it through the content
        // listener.
        mDoneBtn.setEnabled(mSelectApplianceInfo != null && !TextUtils.isEmpty(mNameView.getText()));
        mDoneBtn.setTextColor(getResources()
                .getColor(mDoneBtn.isEnabled() ? R.color.theme_normal : R.color.text_disable));
    }

    /**
     * 保存
     */
    private void save() {
        String name = this.mNameView.getText();
        // With no appliance passed in, a new one is created so a name can still be saved for the
        // group.
        if (mSelectApplianceInfo == null) {
            mSelectApplianceInfo = new BLDevApplianceInfo();
            mSelectApplianceInfo.setName(name);
        }
        // An empty name does nothing and shows no message.
        if (!TextUtils.isEmpty(name)) {
            // Names with special characters or emoji are refused and reuse the hint view with a
            // different message, and nothing is sent to the presenter.
            if (BLRegexUtils.isSpecialChar(name) || BLRegexUtils.isEmoji(name)) {
                mTvErrorNameRepetitionHint.setVisibility(View.VISIBLE);
                mTvErrorNameRepetitionHint.setText(BLMultiResourceFactory.text(R.string.common_general_cannot_cantain_special_characters));
            } else {
                mSelectApplianceInfo.setName(mNameView.getText());
                saveSelectApplicance(mCurtSetGroupInfo, mSelectApplianceInfo);
            }
        }
    }

    private void saveSelectApplicance(BLProductProfileInfo.GroupInfo groupInfo, BLDevApplianceInfo applianceInfo) {
        // Builds the saved group from the profile group. If there is a first predefined category,
        // it becomes the appliance category; with a null or empty list the appliance keeps its own
        // category.
        BLDevGroupInfo newGroup = new BLDevGroupInfo(groupInfo);

        if (newGroup.getPredefinedcategory() != null && newGroup.getPredefinedcategory().size() > 0) {
            applianceInfo.setCategory(newGroup.getPredefinedcategory().get(0));
        }
        newGroup.setVDevice(applianceInfo);
        // The full profile group list is sent along, and it may be null as set in initData.
        this.mDeviceInfoModifyPresenter.modifyGroup(mDefaultGroupList, mEndpointInfo, newGroup);

    }




    private void setListener() {
        mNameView.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean hasContent) {
                // Any edit hides the last error and makes Save depend only on whether the field
                // has text.
                mTvErrorNameRepetitionHint.setVisibility(View.GONE);
                mDoneBtn.setEnabled(hasContent);
                mDoneBtn.setTextColor(
                        getResources().getColor(hasContent ? R.color.theme_normal : R.color.text_disable));
            }
        });

        // The returned button is kept for refreshApplianceNameView and the content listener, and
        // clicking it runs save.
        mDoneBtn = addRightBtn(BLMultiResourceFactory.text(R.string.common_general_button_save),
                new OnSingleClickListener() {

                    @Override
                    public void doOnClick(View v) {
                        save();
                    }
                });
    }

    @Override
    public void modifyInfoResult(Act act, BaseResult result) {
        // A null or failed result keeps the screen open so the user can try again.
        if (result != null && result.isSuccess()) {
            back();
        }
    }

    @Override
    public BLProgressDialog progressDialog() {
        // A new dialog is created on each call.
        return BLProgressDialog.createDialog(this);
    }

    @Override
    public void endpointNameExist(List<BLDevGroupInfo> appliances) {
        // Called by the presenter when the chosen name already exists.
        mTvErrorNameRepetitionHint
                .setText(BLMultiResourceFactory.text(R.string.common_device_configure_has_same_name_device));
        mTvErrorNameRepetitionHint.setVisibility(View.VISIBLE);
    }
}
