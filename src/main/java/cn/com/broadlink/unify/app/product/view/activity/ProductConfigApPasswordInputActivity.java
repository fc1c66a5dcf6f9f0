/*
 * Collects the password for the Wi-Fi network chosen on the AP list and starts device setup with
 * it. The SSID and AP type arrive as intent extras, and a password already stored for that SSID in
 * WifiInfoModel is prefilled. On connect, the password is saved only if the remember tag on
 * mCheckLayout is "1". A BLWifiInfo with SSID, password and type is then sent to
 * FindDeviceAddActivity. "Change" finishes with RESULT_OK, while back and cancel both ask before
 * leaving setup for the home screen.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.model.WifiInfoModel;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.launcher.ARouter;

public class ProductConfigApPasswordInputActivity extends TitleActivity {


    @BLViewInject(id = R.id.itv_password, hintKey = R.string.common_account_input_pw)
    public BLInputTextView mITVPassword;

    @BLViewInject(id = R.id.change_wifi, textKey = R.string.common_device_configure_change)
    public TextView mChangeWifi;

    @BLViewInject(id = R.id.btn_next, textKey = R.string.common_device_discover_button_connect_to)
    public Button mBtnNext;

    @BLViewInject(id = R.id.check_layout)
    public LinearLayout mCheckLayout;

    @BLViewInject(id = R.id.txt_check, textKey = R.string.common_device_congfig_connect_to_wifi_tips)
    public TextView mTextCheck;

    @BLViewInject(id = R.id.txt_tip, textKey = R.string.common_device_congfig_enter_your_password)
    public TextView mTxttip;

    @BLViewInject(id = R.id.tv_name)
    public TextView mTVName;

    @BLViewInject(id = R.id.img_check)
    public ImageView mCheckImg;

    /**
     * SSID from the INTENT_NAME extra. It is shown in mTVName and used as the lookup and save key
     * in WifiInfoModel.
     */
    public String mSSid;

    /**
     * AP type from INTENT_TYPE, or -1 when the extra is absent. It goes into the connect
     * BLWifiInfo but not into savePassword's record.
     */
    public int mType;

    public WifiInfoModel mWifiInfoModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_config_ap_password_input);
        mWifiInfoModel = new WifiInfoModel(this);
        mSSid = getIntent().getStringExtra("INTENT_NAME");
        mType = getIntent().getIntExtra("INTENT_TYPE", -1);
        setListener();
        initView();
    }

    private void initView() {
        mTVName.setText(mSSid);
        setSwipeBackEnable(false);
        setLinkText();

        // A stored password is prefilled so a saved network can connect without retyping.
        if (mWifiInfoModel.getWifiInfoBySSID(mSSid) != null) {
            BLWifiInfo wifiInfoModel = mWifiInfoModel.getWifiInfoBySSID(mSSid);
            mITVPassword.setText(wifiInfoModel.getPassword());
        }
    }

    private void setLinkText() {
        String content = BLMultiResourceFactory.text(R.string.common_device_congfig_connect_to_wifi_tips);
        String link_content = BLMultiResourceFactory.text(R.string.common_device_congfig_connect_to_wifi_tips_link);
        // The link phrase must occur inside the tip text. If it does not, indexOf gives -1 and the
        // tip is shown as plain text.
        int link_start = content.indexOf(link_content);
        if (link_start > -1) {
            SpannableString spannableString = new SpannableString(content);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(ProductConfigApPasswordInputActivity.this, DeviceAddDataUsageDescriptionActivity.class);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.theme_normal));
                    ds.setUnderlineText(true);
                }
            };
            // The span runs from the start of the link phrase to the end of the tip, so any text
            // after the phrase is clickable too. For example, tip "Read more here." with link
            // "more" makes "more here." clickable.
            spannableString.setSpan(clickableSpan, link_start, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A transparent highlight stops the tapped span from flashing a background color.
            mTextCheck.setHighlightColor(Color.TRANSPARENT);
            mTextCheck.setText(spannableString);
            // LinkMovementMethod is what delivers taps on the text to the ClickableSpan.
            mTextCheck.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            mTextCheck.setText(content);
        }
    }


    private void setListener() {
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), getResources().getColor(R.color.text_hint), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                showCancelDialog();
            }
        });

        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true for both null and empty text, so the password is
                // always "" or the typed value, never null.
                String password = mITVPassword.getText();
                if (TextUtils.isEmpty(password)) {
                    password = "";
                }
                //save wifi info
                if (mCheckLayout.getTag().equals("1")) {
                    // The tag on mCheckLayout holds the remember-password choice as "1" or "0".
                    // Its starting value is not set in this class.
                    savePassword(password);
                }
                BLWifiInfo wifiInfoModel = new BLWifiInfo();
                wifiInfoModel.setSsid(mSSid);
                wifiInfoModel.setPassword(password);
                wifiInfoModel.setType(mType);

                Intent intent = new Intent();
                intent.setClass(ProductConfigApPasswordInputActivity.this, FindDeviceAddActivity.class);
                intent.putExtra("INTENT_CONFIG_TYPE", 1);
                intent.putExtra("INTENT_WIFI", wifiInfoModel);
                startActivity(intent);
            }
        });

        mCheckLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Toggles between "1" with the selected icon and "0" with the unselected icon. Any
                // tag other than "1" is treated as unselected and becomes "1".
                if (v.getTag().equals("1")) {
                    v.setTag("0");
                    mCheckImg.setImageResource(R.mipmap.icon_select_nor);

                } else {
                    v.setTag("1");
                    mCheckImg.setImageResource(R.mipmap.icon_select_pre);
                }
            }
        });

        mChangeWifi.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                // RESULT_OK with an empty intent, followed by finish, returns control to the
                // caller so another network can be picked.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        mITVPassword.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean hasContent) {
                // The connect button is enabled while the input view has content.
                mBtnNext.setEnabled(hasContent);
            }
        });
    }

    private void showCancelDialog() {
        BLAlertDialog.Builder(ProductConfigApPasswordInputActivity.this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup_notice))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup), null)
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        toHomeActivity();
                    }
                }).show();
    }

    private void toHomeActivity() {
        ARouter.getInstance().build("/common/home").navigation();
        back();
    }

    /**
     * Stores only the SSID and password through createOrUpdateWifiInfo. mType is not included.
     */
    private void savePassword(String password) {
        BLWifiInfo wifiInfoModel = new BLWifiInfo();
        wifiInfoModel.setSsid(mSSid);
        wifiInfoModel.setPassword(password);
        mWifiInfoModel.createOrUpdateWifiInfo(wifiInfoModel);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Requests the soft keyboard for the password field every time the window regains focus,
        // such as after the cancel dialog closes.
        if (hasFocus) {
            BLKeyboardUtils.showSoftInput(mITVPassword.getEditText());
        }
    }

    @Override
    public void onBackPressed() {
        showCancelDialog();
    }
}
