/*
 * Shows the device-add privacy policy as a web page inside the Cordova base activity, with an
 * agree checkbox that enables Continue. Tapping Continue records a boolean under
 * SHOW_DEVICE_PRIVACY in preferences and opens AddDeviceActivity. Cancel and the back key both
 * open a confirmation dialog, and choosing to leave routes to "/common/home". onCreate must
 * inflate the layout before findView, initView and setListener run, because they look up and
 * configure its views.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;


import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.add_device.activity.AddDeviceActivity;
import cn.com.broadlink.unify.app.main.activity.web.BaseCordovaActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.online_h5.OnlineH5UrlManager;

public class DevicePrivacyPolicyActivity extends BaseCordovaActivity {

    private TextView mTVPrivacyAccept;
    private CheckBox mCBAgree;
    private TextView mBtnNext;
    /**
     * Preference key written as true once the user taps Continue.
     */
    public static String SHOW_DEVICE_PRIVACY = "show_device_privacy";


    private void findView() {
        mTVPrivacyAccept = findViewById(R.id.tv_privacy_accept);
        mCBAgree = findViewById(R.id.cb_agree);
        mBtnNext = findViewById(R.id.btn_next);

        // Labels come from BLMultiResourceFactory rather than plain getString.
        mTVPrivacyAccept.setText(BLMultiResourceFactory.text(R.string.common_account_button_read_and_agree));
        mBtnNext.setText(BLMultiResourceFactory.text(R.string.common_device_discover_button_continue));
    }

    private void setListener() {
        // Clears the left bar first so only the single Cancel button is shown.
        removeLeftAllViews();
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), getResources().getColor(R.color.text_hint), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                showCancelDialog();
            }
        });
        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before AddDeviceActivity starts. This activity is not finished
                // here.
                BLPreferencesUtils.putBoolean(DevicePrivacyPolicyActivity.this, SHOW_DEVICE_PRIVACY,true);
                Intent intent = new Intent(DevicePrivacyPolicyActivity.this, AddDeviceActivity.class);
                startActivity(intent);
            }
        });
        mCBAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Continue is enabled only while the box is checked.
                mBtnNext.setEnabled(isChecked);
            }
        });
        mTVPrivacyAccept.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Tapping the label flips the checkbox, which fires the listener above and updates
                // Continue.
                mCBAgree.setChecked(!mCBAgree.isChecked());
            }
        });
    }

    private void showCancelDialog() {
        BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup_notice))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup),null)
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button btn) {
                        toHomeActivity();
                    }
                })
                .show();
    }


    private void toHomeActivity(){
        // Navigates through ARouter by route path rather than by a class reference.
        ARouter.getInstance().build("/common/home").navigation();
    }

    @Override
    public String defaultTitle() {
        return null;
    }

    public void initView() {
        setTitle(null);
        // Sets 96 dp of bottom padding on the base class's web layout, converted to pixels for the
        // screen density.
        mContentWebLayout.setPadding(0,0,0,BLConvertUtils.dp2px(96.0F));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly. It always asks through
        // the dialog.
        showCancelDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        removeLeftAllViews();
        // The layout must be set before findView, because findViewById looks up views in it.
        setContentView(R.layout.activity_device_privacy_policy);
        findView();
        initView();
        setListener();
        loadUrl(OnlineH5UrlManager.getInstance().url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.PRIVACY_POLICY_DEVICE_ADD"));
    }

}
