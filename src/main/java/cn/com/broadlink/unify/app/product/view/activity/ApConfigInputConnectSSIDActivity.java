/*
 * Collects the Wi-Fi name and password that a device should join during AP configuration, then
 * passes them to FindDeviceAddActivity. onCreate reads an optional SSID extra and wires listeners.
 * It then calls initView, which fills the list of saved networks from WifiInfoModel and prefills
 * both fields. The SSID field, the dropdown arrow, the list and the content area share
 * mIsWifiListOpen, which keeps the arrow icon and list visibility in step. Leaving the screen by
 * the back key or the cancel button always goes through a confirmation dialog that can route to
 * the home screen.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import dagger.android.AndroidInjection;
import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;


import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.model.WifiInfoModel;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;


import java.util.List;

public class ApConfigInputConnectSSIDActivity extends TitleActivity {

    @BLViewInject(id = R.id.change_wifi)
    private ImageView mChangeWifi;

    @BLViewInject(id = R.id.ssid_text, hintKey = R.string.common_device_enter_24g_wifi_name)
    private EditText  mSsidText;

    @BLViewInject(id = R.id.input_password, hintKey = R.string.common_device_configure_ap_enter_wifi_password)
    private BLInputTextView  mInputPwd;

    @BLViewInject(id = R.id.btn_next, textKey = R.string.common_device_discover_button_connect_to)
    private TextView  mBtnNext;

    @BLViewInject(id = R.id.wifi_list)
    private ListView  mWifiListView;

    @BLViewInject(id = R.id.cb_save)
    private CheckBox  mCBSave;

    @BLViewInject(id = R.id.tv_save_password, textKey = R.string.common_device_congfig_connect_to_wifi_tips)
    private TextView  mTVSave;

    @BLViewInject(id = R.id.tv_wifi_info_desc, textKey = R.string.common_device_congfig_wifi_connect_tips)
    private TextView  mTVWifiInfoDesc;

    @BLViewInject(id = R.id.tv_wifi_info_title, textKey = R.string.common_device_congfig_wich_wifi_connect)
    private TextView  mTVWifiInfoTitle;

    @BLViewInject(id = R.id.ll_content)
    private LinearLayout mLLContent;

    @BLViewInject(id = R.id.pass_layout)
    private LinearLayout mPassLayout;

    @BLViewInject(id = R.id.tv_error)
    private TextView mTvError;

    /**
     * Reads and stores saved Wi-Fi records; it is created in onCreate before initView or apConfig
     * use it.
     */
    private WifiInfoModel mWifiInfoModel;
    /**
     * SSID handed in through the INTENT_WIFI_SSID extra; it may be null or empty, which initView
     * treats as "no preferred network".
     */
    private String        mLastSSID;
    private WifiListAdapter mWifiAdapter;

    /**
     * True while the saved-network list is shown; each toggle path updates it together with the
     * list visibility and the arrow icon.
     */
    private boolean       mIsWifiListOpen;

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so the activity is not finished directly; the user
        // must confirm in the dialog.
        showCancelDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_ap_config_input_connect_ssid);

        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));

        mWifiInfoModel = new WifiInfoModel(this);
        mLastSSID = getIntent().getStringExtra("INTENT_WIFI_SSID");

        // Listeners are wired before initView on purpose: initView's setText on the SSID field
        // fires the TextWatcher, so the next button's enabled state already matches the prefilled
        // SSID.
        setListener();
        initView();
    }

    private void initView() {
        List<BLWifiInfo> wifiInfoList = mWifiInfoModel.getAllWifiInfo();
        View footerView = this.getLayoutInflater()
                .inflate(R.layout.smart_config_wifi_list_foot_view, null);
        // The "no saved Wi-Fi" footer is added only when nothing is saved, and it is not
        // selectable (isSelectable false), so tapping it never reaches the item listener.
        if(wifiInfoList.isEmpty()) {
            TextView noWifiSsidText = (TextView) footerView.findViewById(R.id.no_wifi_ssid);
            noWifiSsidText.setText(BLMultiResourceFactory.text(R.string.common_device_congfig_no_saved_wifi));

            mWifiListView.addFooterView(footerView, null, false);
        }

        mWifiAdapter = new WifiListAdapter(this, wifiInfoList);
        mWifiListView.setAdapter(mWifiAdapter);
        setLinkText();

        // Prefill order: a passed-in SSID wins and is looked up among saved records; with no
        // passed-in SSID, the first saved record is used. If the passed-in SSID has no saved
        // record, the field shows that SSID and the password stays empty. If both are absent, both
        // fields end up blank.
        BLWifiInfo wifiInfo = null;
        if (!TextUtils.isEmpty(mLastSSID)) {
            wifiInfo = mWifiInfoModel.getWifiInfoBySSID(mLastSSID);
        } else if (!wifiInfoList.isEmpty()) {
            wifiInfo = wifiInfoList.get(0);
        }

        mSsidText.setText(wifiInfo != null ? wifiInfo.getSsid() : mLastSSID);
        mInputPwd.setText(wifiInfo != null ? wifiInfo.getPassword() : null);

        // Set cursor to the end
        mSsidText.setSelection(mSsidText.getText().toString().length());
    }

    private void setLinkText() {
        String strText = BLMultiResourceFactory.text(R.string.common_device_congfig_connect_to_wifi_tips);
        // Index of the localized link phrase inside the full tip; -1 means the translation does
        // not contain it, and the tip is then shown as plain text.
        int strLink = strText.indexOf(BLMultiResourceFactory.text(R.string.common_device_congfig_connect_to_wifi_tips_link));
        if (strLink > -1){
            SpannableString spannableString = new SpannableString(strText);
            // The span runs from the phrase start to the end of the whole tip, so any text after
            // the phrase is clickable too. For example, a phrase starting at index 20 in a
            // 40-character tip makes characters 20 to 39 clickable.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(ApConfigInputConnectSSIDActivity.this, DeviceAddDataUsageDescriptionActivity.class);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#007AFF"));
                    ds.setUnderlineText(true);
                }
            }, strLink, strText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            // The transparent highlight avoids a coloured block on tap, and LinkMovementMethod is
            // required for the ClickableSpan to receive clicks at all.
            mTVSave.setHighlightColor(Color.TRANSPARENT);
            mTVSave.setText(spannableString);
            mTVSave.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            mTVSave.setText(strText);
        }
    }

    private void setListener() {
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel),
            getResources().getColor(R.color.text_hint), new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    showCancelDialog();
                }
            });

        // A tap on the content area closes an open list by replaying the arrow click, so the state
        // flag and icon are updated in one place.
        mLLContent.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (mIsWifiListOpen) {
                    mChangeWifi.performClick();
                }
            }
        });
        mChangeWifi.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View paramAnonymousView) {
                // The arrow toggles the list: it shows the list with an up icon when closed and
                // hides it with a down icon when open, then flips the flag.
                if (!mIsWifiListOpen){
                    mWifiListView.setVisibility(View.VISIBLE);
                    mChangeWifi.setImageResource(R.mipmap.icon_arrow_up);
                }else{
                    mWifiListView.setVisibility(View.GONE);
                    mChangeWifi.setImageResource(R.mipmap.icon_arrow_down);
                }
                mIsWifiListOpen = !mIsWifiListOpen;
            }
        });

        // Picking a saved network copies both its SSID and its stored password into the fields,
        // then closes the list the same way the arrow does.
        mWifiListView.setOnItemClickListener(new OnSingleItemClickListener() {
            @Override
            public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                mSsidText.setText(mWifiAdapter.getItem(position).getSsid());
                mInputPwd.setText(mWifiAdapter.getItem(position).getPassword());
                mWifiListView.setVisibility(View.GONE);
                mChangeWifi.setImageResource(R.mipmap.icon_arrow_down);
                mIsWifiListOpen = false;
            }
        });

        mSsidText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setNextBtnState();
            }
        });

        mBtnNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
               apConfig();
            }
        });

    }

    private void setNextBtnState() {
        // The button is enabled only for a non-empty SSID; the password may be empty.
        boolean enable = mSsidText.getText().length() > 0;
        mBtnNext.setEnabled(enable);
    }

    private void apConfig() {
        String ssid = mSsidText.getText().toString();
        String password = mInputPwd.getText();
        // A null or empty password is normalised to "" so the BLWifiInfo passed on never carries
        // null.
        if(TextUtils.isEmpty(password)) {
            password = "";
        }
        BLWifiInfo wifiInfo = new BLWifiInfo();
        wifiInfo.setSsid(ssid);
        wifiInfo.setPassword(password);

        // The network is saved or updated only when the user ticked the save box; the entered
        // values are passed on either way.
        if(mCBSave.isChecked()) {
            mWifiInfoModel.createOrUpdateWifiInfo(wifiInfo);
        }
        Intent intent = new Intent();
        intent.setClass(ApConfigInputConnectSSIDActivity.this, FindDeviceAddActivity.class);
        // Config type 1 marks this AP flow; ApConfigNotFoundWifiActivity reads the same extra and
        // hides its quick-mode option for it.
        intent.putExtra("INTENT_CONFIG_TYPE", 1);
        intent.putExtra("INTENT_WIFI", wifiInfo);
        startActivity(intent);
    }

    /**
     * Backs the dropdown with the list loaded in initView; rows show only the SSID.
     */
    public class WifiListAdapter extends BaseAdapter {
        private LayoutInflater        inflater;
        private List<BLWifiInfo> ssidList;

        public WifiListAdapter(Context context, List<BLWifiInfo> ssidList) {
            this.ssidList = ssidList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return ssidList.size();
        }

        @Override
        public BLWifiInfo getItem(int position) {
            return ssidList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; callers here look items up by position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Reuses recycled rows through the ViewHolder stored in the view tag, so findViewById
            // runs only once per inflated row.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.smart_config_wifi_item, null);
                holder.wifiName = (TextView) convertView.findViewById(R.id.ssid_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            BLWifiInfo ssid = getItem(position);
            holder.wifiName.setText(ssid.getSsid());
            return convertView;
        }

        public class ViewHolder {
            TextView wifiName;
        }
    }

    /**
     * The "continue" button has no listener and does nothing extra; only the "leave" button routes
     * away.
     */
    private void showCancelDialog() {
        BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup_notice))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup),
                        null)
                .setCacelButton(
                        BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup),
                        new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button button) {
                                toHomeActivity();
                            }
                        }).show();
    }

    private void toHomeActivity() {
        // Navigates by ARouter path to the home route; this activity itself is not finished here.
        ARouter.getInstance().build("/common/home").navigation();
    }
}
