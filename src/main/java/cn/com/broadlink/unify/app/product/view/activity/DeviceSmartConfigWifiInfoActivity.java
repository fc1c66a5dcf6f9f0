/*
 * Collects the home Wi‑Fi name and password before a device is added to the network, then hands
 * them to the next setup screen. The activity fills its fields and drop‑down from the presenter
 * through the view callbacks (updateSSID, updatePwd, updateWifiList) and asks it for the SSID
 * again after the permission grant, on resume and on every connectivity broadcast. Pressing the
 * connect button has the presenter build a BLWifiInfo. If the phone is already on that SSID, a 5
 * GHz check follows; otherwise the presenter is asked to connect first, and connectWiFiCompleted
 * rejoins the same check. A 2.4 GHz result resolves and saves the device server address in the
 * background, then opens the guide or Bluetooth add screen.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import dagger.android.AndroidInjection;
import com.alibaba.android.arouter.launcher.ARouter;
import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;


import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.tool.libs.common.tools.BLUrlUtils;
import cn.com.broadlink.tool.libs.common.tools.BLWifiManager;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.PrivacySettingActivity;
import cn.com.broadlink.unify.app.main.common.AppServiceManager;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.app.product.presenter.DeviceSmartConfigWifiInfoPresenter;
import cn.com.broadlink.unify.app.product.view.IDeviceSmartConfigWifiInfoView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.preference.BlUserSettingPreference;
import cn.com.broadlink.unify.libs.data_logic.device.utils.BlueToothScanUtil;
import cn.com.broadlink.unify.libs.data_logic.device.utils.CategoryUtil;
import cn.com.broadlink.unify.libs.data_logic.product.data.DeviceCategoryType;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DeviceSmartConfigWifiInfoActivity extends TitleActivity implements IDeviceSmartConfigWifiInfoView {

    /**
     * Preference key under which GetDnaAndJumpTask stores the resolved address of the device HTTP
     * server host.
     */
    public static final String TAG_SERVER_GATEWAY_DNS = "TAG_SERVER_GATEWAY_DNS";

    @BLViewInject(id = R.id.wifi_list)
    private ListView            mWifiListView;

    @BLViewInject(id = R.id.ssid_text, hintKey = R.string.common_device_enter_24g_wifi_name)
    private EditText            mSsidText;

    @BLViewInject(id = R.id.input_password, hintKey = R.string.common_device_congfig_password)
    private BLInputTextView     mInputPwd;

    @BLViewInject(id = R.id.tv_save_password, textKey = R.string.common_device_congfig_connect_to_wifi_tips)
    private TextView            mTVSave;

    @BLViewInject(id = R.id.tv_error, textKey = R.string.common_device_congfig_does_not_support_5g_network)
    private TextView            mTvError;

    @BLViewInject(id = R.id.btn_next, textKey = R.string.common_device_discover_button_connect_to)
    private TextView            mBtnNext;

    @BLViewInject(id = R.id.cb_save)
    private CheckBox            mCBSave;

    @BLViewInject(id = R.id.change_wifi)
    private ImageView           mChangeWifi;

    @BLViewInject(id = R.id.tv_wifi_info_title, textKey = R.string.common_device_congfig_wich_wifi_connect)
    private TextView            mTVWifiInfoTitle;
    @BLViewInject(id = R.id.tv_wifi_info_desc, textKey = R.string.common_device_congfig_wifi_connect_tips)
    private TextView            mTVWifiInfoDesc;

    @BLViewInject(id = R.id.pass_layout)
    private LinearLayout        mPassLayout;

    @BLViewInject(id = R.id.ll_content)
    private LinearLayout mLLContent;

    /**
     * Receiver for connectivity changes; it is null whenever it is not registered.
     */
    private WifiBroadcastReceiver mWifiBroadcastReceiver;
    /**
     * Guards registerBroadcastReceiver and unregisterBroadcastReceiver so that each registration
     * is matched by exactly one unregistration.
     */
    private boolean               isRegister;
    
    /**
     * Package-visible so that AndroidInjection.inject can set it in onCreate; it must be set
     * before attachView is called.
     */
    DeviceSmartConfigWifiInfoPresenter mPresenter;
    /**
     * Backing list shared by reference with mWifiAdapter: updateWifiList mutates it in place, so
     * the adapter sees changes without being recreated.
     */
    private List<BLWifiInfo>      mSsidList = new ArrayList<>();
    private WifiListAdapter       mWifiAdapter;
    private BLProgressDialog mDialog;
    private BLWifiManager mBlWifiManager;
    /**
     * Tracks whether the drop-down list is showing, and so which arrow icon and visibility the
     * toggle applies next.
     */
    private boolean mIsWifiListOpen = false; // 是否打开wifi下啦列表
    private BLAlertDialog        mWifiDialog;
    private TextView mNoWifiSsid;
    private TextView mNoWifiHint;
    private View              mVDivider;
    /**
     * Read from the INTENT_CONFIG_TYPE extra; it is -1 when the launching intent does not carry
     * it.
     */
    private int               mConfigType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before mPresenter is used on the next lines, otherwise the field is
        // still null.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_smart_config_wifi_info);
        mConfigType = getIntent().getIntExtra("INTENT_CONFIG_TYPE", -1);
        mPresenter.attachView(this);
        mPresenter.init();
        // initView has to come before checkLocationPermission, because both branches of that
        // method call notifyDataSetChanged on the adapter that initView creates.
        initView();
        // 位置服务没开启时跳转到位置设置
        if (BLWifiManager.isLocServiceEnable(this)) {
            checkLocationPermission();
        } else {
            // With location services off, the system location settings are opened and home
            // navigation starts, but the rest of onCreate still runs, so listeners, receiver and
            // mBlWifiManager are set up either way.
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            toHomeActivity();
        }
        setListener();
        registerBroadcastReceiver();
        mPresenter.initSsidName();
        WifiManager mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Created last, but onResume runs after onCreate returns, so checkWifi always finds it
        // set.
        mBlWifiManager = new BLWifiManager(mWifiManager);
    }

    /**
     * Reads the SSID only once the location permission group is granted, either already or after
     * the request. On denial it offers a dialog that opens this app's system detail settings;
     * cancel just closes the dialog.
     */
    private void checkLocationPermission() {
        if (!BLAppPermissionUtils.isGranted(Manifest.permission_group.LOCATION)) {
            BLAppPermissionUtils.permission(Manifest.permission_group.LOCATION).callback(new BLAppPermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> granted) {
                    mPresenter.initSsidName();
                    mWifiAdapter.notifyDataSetChanged();
                }

                @Override
                public void onDenied(List<String> deniedForever, List<String> denied, List<String> granted) {
                    BLAlertDialog.Builder(DeviceSmartConfigWifiInfoActivity.this).setTitle(BLMultiResourceFactory.text(R.string.common_notice_cannot_use, BLMultiResourceFactory.text(R.string.common_system_location))).setMessage(BLMultiResourceFactory.text(R.string.common_notice_open_permis, BLMultiResourceFactory.text(R.string.common_system_location))).setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_goto_set), new BLAlertDialog.OnBLDialogBtnListener() {
                        @Override
                        public void onClick(Button button) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // NEW_TASK lets the settings page open as its own task rather than
                            // inside this activity's stack.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivity(intent);
                        }
                    }).setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new BLAlertDialog.OnBLDialogBtnListener() {
                        @Override
                        public void onClick(Button button) {

                        }
                    }).show();
                }
            }).request();
        } else {
            mPresenter.initSsidName();
            mWifiAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Turns part of the tip text into a tappable link that opens the data usage description. If
     * the link text is not found inside the tip (indexOf returns -1), plain text is shown instead.
     */
    private void setLinkText() {
        String desc = BLMultiResourceFactory.text(R.string.common_device_congfig_connect_to_wifi_tips);
        String link = BLMultiResourceFactory.text(R.string.common_device_congfig_connect_to_wifi_tips_link);

        int startIndex = desc.indexOf(link);
        // Example: if the tip is "Read more here" and the link string is "here", startIndex is 10
        // and the span covers from index 10 to the end of the text.
        if (startIndex > -1) {
            SpannableString spannableString = getSpannableString(desc, startIndex);
            mTVSave.setText(spannableString);
            // LinkMovementMethod is needed for ClickableSpan taps to reach onClick; without it the
            // text renders styled but does nothing.
            mTVSave.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            mTVSave.setText(desc);
        }
    }

    /**
     * Static class holding the activity through a WeakReference, so the span kept by the TextView
     * does not keep a finished activity alive; both callbacks skip their work once it has been
     * collected.
     */
    public static class MyClickableSpan extends ClickableSpan {
        private final WeakReference<DeviceSmartConfigWifiInfoActivity> activityRef;

        public MyClickableSpan(DeviceSmartConfigWifiInfoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onClick(View widget) {
            DeviceSmartConfigWifiInfoActivity activity = activityRef.get();
            if (activity != null) {
                activity.startActivity(new Intent(activity, DeviceAddDataUsageDescriptionActivity.class));
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            DeviceSmartConfigWifiInfoActivity activity = activityRef.get();
            if (activity != null) {
                ds.setColor(activity.getResources().getColor(R.color.theme_normal));
                ds.setUnderlineText(true);
            }

        }
    }

    private SpannableString getSpannableString(String desc, int startIndex) {
        SpannableString spannableString = new SpannableString(desc);
        // The span runs to desc.length(), not to startIndex plus the link length, so any text
        // after the link is also clickable.
        spannableString.setSpan(new MyClickableSpan(this), startIndex, desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Adds a footer with the "use other Wi-Fi" entry and the "no saved Wi-Fi" hint under the list,
     * then binds the adapter to the shared mSsidList.
     */
    private void initView() {
        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));

        View viewHead = getLayoutInflater().inflate(R.layout.smart_config_wifi_list_foot_view,null);
        mNoWifiSsid = (TextView)(viewHead.findViewById(R.id.no_wifi_ssid));
        mNoWifiSsid.setText(BLMultiResourceFactory.text(R.string.common_device_congfig_replace_other_wifi));
        mNoWifiHint = viewHead.findViewById(R.id.no_wifi_hint);
        mNoWifiHint.setText(BLMultiResourceFactory.text(R.string.common_device_congfig_no_saved_wifi));


        mVDivider = viewHead.findViewById(R.id.v_divider);
        // The footer is passed with isSelectable false, so taps on it never reach the item click
        // listener. With no header, item positions equal indexes in mSsidList.
        mWifiListView.addFooterView(viewHead,null,false);
        mWifiAdapter = new WifiListAdapter(this, mSsidList);
        mWifiListView.setAdapter(mWifiAdapter);
        setLinkText();
    }

    /**
     * Sizes the list to fit every row plus the footer, so it does not scroll. An empty list leaves
     * the previous height untouched.
     */
    private void initWifiListViewHeight(){
        if(mSsidList.isEmpty()){
            return ;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mWifiListView.getLayoutParams();
        // One 45dp row per item plus one for the footer, plus 2dp. Example with 3 items where
        // dp2px(45) is 135 and dp2px(2) is 6: 4 × 135 + 6 = 546.
        int height = (mSsidList.size()+1) * BLConvertUtils.dp2px(45) + BLConvertUtils.dp2px(2);
        // One extra pixel per item is added, so the example above ends at 549.
        layoutParams.height = height + mSsidList.size();
        mWifiListView.setLayoutParams(layoutParams);
    }
    private void setListener() {
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel),getResources().getColor(R.color.text_hint),new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                showCancelDialog();
            }
        });
        mLLContent.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // Tapping the page body closes an open drop-down by reusing the toggle's click
                // handler, so icon, visibility and flag stay in step.
                if(mIsWifiListOpen) {   // 如果下拉框打开了
                    mChangeWifi.performClick();
                }
            }
        });
        mChangeWifi.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                if (!mIsWifiListOpen) {
                    mWifiListView.setVisibility(View.VISIBLE);
                    mChangeWifi.setImageResource(R.mipmap.icon_arrow_up);
                }else {
                    mWifiListView.setVisibility(View.GONE);
                    mChangeWifi.setImageResource(R.mipmap.icon_arrow_down);
                }
                mIsWifiListOpen = !mIsWifiListOpen;
            }
        });
        mWifiListView.setOnItemClickListener(new OnSingleItemClickListener() {


            @Override
            public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes mSsidList directly, which holds because the only non-item row
                // is the unselectable footer.
                BLWifiInfo wifiInfo = mSsidList.get(position);
                updateSSID(wifiInfo.getSsid());
                updatePwd(wifiInfo.getPassword());
                // The 5 GHz warning set by updateSSID is hidden again here after a saved network
                // is picked.
                mTvError.setVisibility(View.GONE);
                mWifiListView.setVisibility(View.GONE);
                mChangeWifi.setImageResource(R.mipmap.icon_arrow_down);
                mIsWifiListOpen = false;
            }
        });
        // Closes the drop-down before leaving for system Wi-Fi settings. On return, onResume and
        // the connectivity receiver refresh the SSID.
        mNoWifiSsid.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                mWifiListView.setVisibility(View.GONE);
                mChangeWifi.setImageResource(R.mipmap.icon_arrow_down);
                mIsWifiListOpen = false;
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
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
                // Re-evaluated on every edit so the connect button is only enabled while the SSID
                // field is non-empty.
                setNextBtnState();
            }
        });

        mBtnNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The presenter builds the chosen network from the typed SSID, password and save
                // checkbox. An empty SSID in the result clears both fields instead of continuing.
                BLWifiInfo wifiInfo = mPresenter.chooseCurrentWifi(mSsidText.getText().toString(), mInputPwd.getText(), mCBSave.isChecked());
                if (TextUtils.isEmpty(wifiInfo.getSsid())) {
                    mSsidText.setText("");
                    mInputPwd.setText("");
                } else {
                    check2connectWifi(wifiInfo);
                }
            }
        });
    }

    /**
     * Example: if the phone is already on "Home" and "Home" was chosen, it goes straight to the 5
     * GHz check; for "Office" the presenter is asked to connect first.
     */
    private void check2connectWifi(BLWifiInfo wifiInfo) {
        if (wifiInfo.getSsid().equals(BLNetworkUtils.wifiSSID(this))) {
            checkWiFiType(wifiInfo);
        } else {
            mPresenter.connectWifi(this, wifiInfo);
        }
    }

    /**
     * The band check uses the phone's current connection, not the typed name. On 5 GHz it opens a
     * hint screen carrying the network; otherwise it starts the address lookup and jump.
     */
    private void checkWiFiType(BLWifiInfo wifiInfo) {
        if (BLNetworkUtils.wifiIs5G(this)) {
            Intent intent = new Intent(this, Wifi5GHintActivity.class);
            intent.putExtra("INTENT_WIFI", wifiInfo);
            startActivity(intent);
        } else {
            toConfigDeviceActivity(wifiInfo);
        }

    }


    private void setNextBtnState() {
        mBtnNext.setEnabled(!mSsidText.getText().toString().isEmpty());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty limitPersonal setting blocks network setup. Cancel finishes the activity,
        // while "go close" opens privacy settings, and returning re-runs this check.
        String limitPersonal = BlUserSettingPreference.INSTANCE.getString("limitPersonal","");
        if(!TextUtils.isEmpty(limitPersonal)){
            BLAlertDialog.Builder(this).setMessage(BLMultiResourceFactory.text(R.string.common_general_sensitiveinfolimit_cannot_configNet)).setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new BLAlertDialog.OnBLDialogBtnListener() {
                @Override
                public void onClick(Button button) {
                    finish();
                }
            }).setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_goto_close), new BLAlertDialog.OnBLDialogBtnListener() {
                @Override
                public void onClick(Button button) {
                    Intent personalPrivacyIntent = new Intent(DeviceSmartConfigWifiInfoActivity.this, PrivacySettingActivity.class);
                    startActivity(personalPrivacyIntent);
                }
            }).show();
        }else {
            checkWifi();
        }
    }

    /**
     * Enabling counts as on, so the SSID is read without prompting while Wi-Fi is still starting.
     * Any other state shows the dialog that links to Wi-Fi settings.
     */
    private void checkWifi() {
        int wifiStatus = mBlWifiManager.getWifiState();
        if (wifiStatus == WifiManager.WIFI_STATE_ENABLED || wifiStatus == WifiManager.WIFI_STATE_ENABLING) {
            mPresenter.initSsidName();
        } else {
            showWifiSetDialog();
        }
    }


    /**
     * Inner class so it can reach the activity to save preferences, start screens and finish. It
     * uses the shared progress dialog from progressDialog().
     */
    public class GetDnaAndJumpTask extends AsyncTask<String, Void, Integer> {

        private BLWifiInfo       wifiInfo;
        private BLProgressDialog progressDialog;

        public GetDnaAndJumpTask(BLWifiInfo wifiInfo) {
            // Reuses the activity's lazily created mDialog, so repeated runs share one dialog
            // instance.
            this.progressDialog = progressDialog();
            this.wifiInfo = wifiInfo;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (progressDialog != null) {
                progressDialog.show();
            }
        }

        @Override
        public Integer doInBackground(String... key) {
            //获取网关的dns 并保存
            String urlString = AppServiceManager.getInstance().serverInfo(BLAppUtils.getApp()).getDeviceHttpServer();
            String dns = BLUrlUtils.hostInetAddress(urlString);
            BLLogUtils.i("config_dns","DeviceSmartConfigWifiInfoActivity.dns: "+ dns);
            BLPreferencesUtils.putString(DeviceSmartConfigWifiInfoActivity.this, TAG_SERVER_GATEWAY_DNS, dns);
            return 0;
        }

        @Override
        public void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Intent intent = new Intent();
            // A device remembered by the Bluetooth scan takes priority and opens the find-and-add
            // screen with config type 4. Otherwise the guide screen depends on whether the
            // category is heat pump.
            if (BlueToothScanUtil.Scan_BluetoothDevice != null) {
                intent.putExtra("INTENT_WIFI", wifiInfo);
                intent.putExtra("INTENT_CONFIG_TYPE", 4);
                intent.setClass(DeviceSmartConfigWifiInfoActivity.this, FindDeviceAddActivity.class);
                startActivity(intent);
            } else {
                intent.putExtra("INTENT_WIFI", wifiInfo);
                if (CategoryUtil.CATEGORY_TYPE == DeviceCategoryType.HEAT_PUMP) {
                    intent.setClass(DeviceSmartConfigWifiInfoActivity.this, AddDeviceGuide2Activity.class);
                } else {
                    intent.setClass(DeviceSmartConfigWifiInfoActivity.this, AddDeviceGuide1Activity.class);
                }
                startActivity(intent);
            }
            // Finishing removes this screen, so back navigation from the next step does not return
            // here.
            finish();
        }
    }

    private void toConfigDeviceActivity(BLWifiInfo wifiInfo) {
        // executeOnExecutor with the thread pool lets this lookup run in parallel rather than
        // queue behind other AsyncTasks on the default serial executor.
        new GetDnaAndJumpTask(wifiInfo).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Registers once per activity. After unregisterBroadcastReceiver both the flag and the
     * receiver are reset, so a later call registers afresh.
     */
    public void registerBroadcastReceiver() {
        if (!isRegister) {
            isRegister = true;
            if (mWifiBroadcastReceiver == null) {
                mWifiBroadcastReceiver = new WifiBroadcastReceiver();
                IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(mWifiBroadcastReceiver, intentFilter);
            }
        }
    }

    public void unregisterBroadcastReceiver() {

        if (isRegister) {
            if (mWifiBroadcastReceiver != null) {
                unregisterReceiver(mWifiBroadcastReceiver);
                mWifiBroadcastReceiver = null;
            }
            isRegister = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate; the presenter is detached
        // last so no callback reaches a destroyed view.
        unregisterBroadcastReceiver();
        mPresenter.detachView();
    }

    public class WifiBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any connectivity change re-reads the current SSID, keeping the field in step with
            // networks switched outside the app.
            mPresenter.initSsidName();
        }
    }

    private void showCancelDialog() {
        // Confirm has no listener and only closes the dialog so setup continues. Only the leave
        // button navigates home.
        BLAlertDialog.Builder(this).setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup_notice)).setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup), null).setCacelButton(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup), new BLAlertDialog.OnBLDialogBtnListener() {
            @Override
            public void onClick(Button button) {
                  toHomeActivity();
            }
        }).show();
    }

    private void toHomeActivity(){
        // 回首页
        ARouter.getInstance().build("/common/home").navigation();
    }

    private void showWifiSetDialog() {
        // Kept in a field, but a new dialog is built on every call, so each resume with Wi-Fi off
        // shows another one.
        mWifiDialog = BLAlertDialog.Builder(this).setMessage(BLMultiResourceFactory.text(R.string.common_device_congfig_sure_homewifi_notice)).setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel)).setConfimButton(BLMultiResourceFactory.text(R.string.common_device_congfig_connect), new BLAlertDialog.OnBLDialogBtnListener() {
            @Override
            public void onClick(Button button) {
                toWifiSettingPage();
            }
        });
        mWifiDialog.show();
    }

    private void toWifiSettingPage() {
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    /**
     * Back is routed through the same leave-setup confirmation as the title cancel button, so the
     * screen cannot be left without confirming.
     */
    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    @Override
    public BLProgressDialog progressDialog() {
        if (mDialog == null) {
            mDialog = BLProgressDialog.createDialog(this);
        }
        return mDialog;
    }

    @Override
    public void updateSSID(String ssidStr) {
        mSsidText.setText(ssidStr);
        // Places the cursor after the last character. This would throw on a null ssidStr, since
        // length() is called on it.
        mSsidText.setSelection(ssidStr.length());
        // The warning reflects the band the phone is connected to now, not the band of the SSID
        // text.
        mTvError.setVisibility(BLNetworkUtils.wifiIs5G(this) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateWifiList(List<BLWifiInfo> wifiList) {
        mSsidList.clear();
        mSsidList.addAll(wifiList);
        mWifiAdapter.notifyDataSetChanged();
        mNoWifiHint.setVisibility(wifiList.isEmpty() ? View.VISIBLE : View.GONE);
        mVDivider.setVisibility(!wifiList.isEmpty() ? View.GONE:View.VISIBLE);
        initWifiListViewHeight();
    }

    @Override
    public void connectWiFiFail(String ssid) {
        // Offers system Wi-Fi settings so the user can join the named network by hand; cancel just
        // dismisses.
        BLAlertDialog.Builder(this).setMessage(BLMultiResourceFactory.text(R.string.common_device_congfig_sure_phone_conncet_wifi,ssid)).setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel)).setConfimButton(BLMultiResourceFactory.text(R.string.common_device_congfig_connect), new BLAlertDialog.OnBLDialogBtnListener() {
            @Override
            public void onClick(Button button) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        }).show();
    }

    @Override
    public void connectWiFiCompleted(BLWifiInfo wifiInfo) {
        checkWiFiType(wifiInfo);
    }

    @Override
    public void updatePwd(String password) {
        mInputPwd.setText(password);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Static adapter showing only each network's SSID. It holds the activity's list by reference
     * rather than a copy.
     */
    public static class WifiListAdapter extends BaseAdapter {

        private LayoutInflater   inflater;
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
            // Every row reports id 0; click handling relies on position, not on this id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Recycles row views through a ViewHolder tag, so findViewById only runs when a row is
            // first inflated.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.smart_config_wifi_item, null);
                viewHolder.wifiName = (TextView) convertView.findViewById(R.id.ssid_text);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            BLWifiInfo wifiInfo = getItem(position);
            viewHolder.wifiName.setText(wifiInfo.getSsid());
            return convertView;
        }

        public class ViewHolder {
            TextView wifiName;
        }
    }

}
