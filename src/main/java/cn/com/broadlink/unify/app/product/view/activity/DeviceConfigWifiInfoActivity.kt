/*
 * Collects the Wi-Fi network and password that a device will be set up on, then passes them to the
 * device-add flow. Extras read in initView (Bluetooth device, 5G support, config type, category,
 * guide path) are kept in fields and later forwarded to either Wifi5GHintActivity or
 * BlCommonUtils.toDeviceAddActivity. DeviceSmartConfigViewModel supplies saved networks and the
 * current SSID through flows collected in collectData. Those flows refill mSsidList and write the
 * SSID and password fields through updateUiState. A dropdown ListView over mSsidList, tracked by
 * mIsWifiListOpen, lets the user pick another saved network. Each resume checks a personal-info
 * limit preference and the Wi-Fi radio state before refreshing the SSID.
 */
package cn.com.broadlink.unify.app.product.view.activity

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.databinding.ActivitySmartConfigWifiInfoBinding
import cn.com.broadlink.unify.app.main.activity.PrivacySettingActivity
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo
import cn.com.broadlink.unify.app.product.view.adapter.WifiListAdapter
import cn.com.broadlink.unify.app.product.viewmodel.ConfigType
import cn.com.broadlink.unify.app.product.viewmodel.DeviceSmartConfigViewModel
import cn.com.broadlink.unify.app.product.viewmodel.WifiConnectionEvent
import cn.com.broadlink.unify.app.router.Router
import cn.com.broadlink.unify.base.activity.BaseKtActivity
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.preference.BlUserSettingPreference
import cn.com.broadlink.unify.libs.data_logic.analytics.ConfigNetLogHelper
import cn.com.broadlink.unify.libs.data_logic.product.data.DeviceCategoryType
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils
import cn.com.broadlink.unify.util.BlCommonUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class DeviceConfigWifiInfoActivity : BaseKtActivity<ActivitySmartConfigWifiInfoBinding>() {

    private val TAG = "DeviceSmartConfig"
    /**
     * Created in the private initView and never reset. checkLocationPermission dereferences it
     * with !!, so the private initView must run before that check.
     */
    private var mWifiAdapter: WifiListAdapter? = null
    /**
     * True while the dropdown wifiList is visible. Every path that shows or hides the list
     * (changeWifi toggle, item pick, footer tap) updates this flag together with the arrow icon,
     * so the two stay matched.
     */
    private var mIsWifiListOpen = false
    private var mNoWifiSsid: TextView? = null
    private var mNoWifiHint: TextView? = null
    private var mVDivider: View? = null
    /**
     * Backing data for WifiListAdapter. collectData refills it in place, and the item click reads
     * it by position, so adapter positions and indexes here must stay the same.
     */
    private val mSsidList: MutableList<BLWifiInfo> = ArrayList()
    private var mWifiDialog: BLAlertDialog? = null
    private var bluetoothDevice: BluetoothDevice? = null
    /**
     * False means the device cannot join 5 GHz networks. In that case tvWifiInfoDesc is shown, and
     * updateUiState and checkWiFiType test the phone's current band.
     */
    private var isSupport5G = false
    private val mDeviceSmartConfigViewModel by viewModels<DeviceSmartConfigViewModel>()
    private var mConfigType = ConfigType.SMART
    /**
     * Field fallback only: initView defaults a missing category extra to AirConditioner, not to
     * the Default value here.
     */
    private var mDeviceCategoryType = DeviceCategoryType.Default

    /**
     * Sets every label through BLMultiResourceFactory so the text follows the app language. The
     * title also acts as a tap target that opens ProductInfoNotReleaseActivity.
     */
    override fun initMultiLanguage() {
        mBinding.tvWifiInfoTitle.text = BLMultiResourceFactory.text(R.string.common_device_congfig_wich_wifi_connect)
        mBinding.tvWifiInfoTitle.setOnClickListener {
            startActivity(Intent(this, ProductInfoNotReleaseActivity::class.java))
        }
        mBinding.tvWifiInfoDesc.text = BLMultiResourceFactory.text(R.string.common_device_congfig_wifi_connect_tips)
        mBinding.ssidText.hint = BLMultiResourceFactory.text(R.string.common_device_congfig_wifi_connect_tips)
        mBinding.inputPassword.hint = BLMultiResourceFactory.text(R.string.common_device_congfig_password)
        mBinding.tvError.text = BLMultiResourceFactory.text(R.string.common_device_congfig_does_not_support_5g_network)
        mBinding.btnNext.text = BLMultiResourceFactory.text(R.string.common_device_discover_button_connect_to)
    }

    /**
     * Reads the launch extras before calling the private initView, because that method uses
     * isSupport5G to choose the description's visibility.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDeviceSmartConfigViewModel.requestPortList()
        bluetoothDevice = intent.getParcelableExtra("scan_blue_device")
        isSupport5G = intent.getBooleanExtra("IS_SUPPORT_5G", false)
        mConfigType = intent.getParcelableExtra("INTENT_CONFIG_TYPE") ?: ConfigType.SMART
        mDeviceCategoryType = intent.getParcelableExtra("DEVICE_CATEGORY_TYPE") ?: DeviceCategoryType.AirConditioner
        // Must come before checkLocationPermission and setListener. The permission path calls
        // notifyDataSetChanged on mWifiAdapter, and setListener attaches to mNoWifiSsid, and both
        // are created here.
        initView()
        ConfigNetLogHelper.clearCurrentLog()
        // With location services off, the user is sent to location settings and the screen also
        // navigates home. setListener and initSsidName below still run in both branches.
        if (BlCommonUtils.isLocationEnabled()) {
            checkLocationPermission()
        } else {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            toHomeActivity()
        }
        setListener()
        mDeviceSmartConfigViewModel.initSsidName()
    }

    /**
     * Each of the four coroutines is restarted whenever the activity returns to STARTED and is
     * cancelled when it drops below it.
     */
    override fun collectData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Drives only the loading dialog: InProgress shows it and Failure hides it.
                // Success leaves it showing, while the separate collector below reacts to the same
                // event.
                mDeviceSmartConfigViewModel.connectionEvent.collect {
                    when (it) {
                        is WifiConnectionEvent.InProgress -> {
                            showLoadingDialog()
                        }
                        is WifiConnectionEvent.Success -> {
                        }
                        is WifiConnectionEvent.Failure -> {
                            dismissLoadingDialog()
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A second collector on the same flow that reacts only to Success, passing the
                // event's network to check2connectWifi.
                mDeviceSmartConfigViewModel.connectionEvent.filterIsInstance<WifiConnectionEvent.Success>().collect {
                    check2connectWifi(it.wifiInfo)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // initData runs again on every restart, so coming back from another screen reloads
                // the saved networks.
                mDeviceSmartConfigViewModel.initData().let {
                    // An empty saved list is ignored, so the previous entries stay shown. The first
                    // entry fills in the input fields.
                    if (it.isNotEmpty()) {
                        mSsidList.clear()
                        mSsidList.addAll(it)
                        mWifiAdapter?.notifyDataSetChanged()
                        updateUiState(it[0])
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted network, such as the one loaded by initSsidName, overwrites the
                // input fields.
                mDeviceSmartConfigViewModel.blWifiEvent.collect {
                    updateUiState(it)
                }
            }
        }
    }

    /**
     * Compares the chosen SSID with the one the phone is on now. Example: info.ssid "Home" while
     * connected to "Home" goes on to the 5G check, but while connected to "Office" it asks the
     * view model to connect to "Home" instead.
     */
    private fun check2connectWifi(info: BLWifiInfo) {
        if (info.ssid == BLNetworkUtils.wifiSSID(this)) {
            checkWiFiType(info)
        } else {
            mDeviceSmartConfigViewModel.connectWifi(info)
        }
    }

    /**
     * Loads the current SSID only once the location permission group is granted, either already or
     * after the request. A denial shows a dialog with LocationDeviceValid, and a permanent refusal
     * shows one with LocationDeviceInvalid. Both dialogs use the same reason text and differ only
     * in title.
     */
    private fun checkLocationPermission() {
        if (!BLAppPermissionUtils.isGranted("android.permission-group.LOCATION")) {
            BLAppPermissionUtils.permission("android.permission-group.LOCATION")
                .callback(object : AppPermissionCallback() {

                    override fun doIfGranted() {
                        mDeviceSmartConfigViewModel.initSsidName()
                        mWifiAdapter!!.notifyDataSetChanged()
                    }

                    override fun doIfDenied(unApprovePerMissions: List<String>) {
                        LocationPermissionRequestDialog(
                            context = this@DeviceConfigWifiInfoActivity,
                            cancelable = true,
                            title = BLMultiResourceFactory.text(R.string.common_general_permission_apply_tip),
                            content = BLMultiResourceFactory.text(R.string.common_general_locationpermission_wifi_connect_reason),
                            callback = LocationDeviceValid()
                        ).show()
                    }

                    override fun doIfRefuse(unPermanentPerMissions: List<String>) {
                        LocationPermissionRequestDialog(
                            context = this@DeviceConfigWifiInfoActivity,
                            cancelable = true,
                            title = BLMultiResourceFactory.text(R.string.common_general_permission_apply_setting),
                            content = BLMultiResourceFactory.text(R.string.common_general_locationpermission_wifi_connect_reason),
                            callback = LocationDeviceInvalid()
                        ).show()
                    }
                }).request()
        } else {
            mDeviceSmartConfigViewModel.initSsidName()
            mWifiAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Routes to Wifi5GHintActivity only when the phone is on a 5 GHz network and the device lacks
     * 5G support. Every other combination goes straight to device adding. The hint screen gets the
     * extras this screen received, plus the chosen network.
     */
    private fun checkWiFiType(info: BLWifiInfo) {
        if (BLNetworkUtils.wifiIs5G(this) && !isSupport5G) {
            val intent = Intent(this@DeviceConfigWifiInfoActivity, Wifi5GHintActivity::class.java)
            // The Bluetooth extra is forwarded only when this screen received one.
            bluetoothDevice?.let {
                intent.putExtra("scan_blue_device", it)
            }
            // The cast selects the Parcelable overload of putExtra, matching how initView reads
            // these extras with getParcelableExtra.
            intent.putExtra("INTENT_CONFIG_TYPE", mConfigType as Parcelable)
            intent.putExtra("INTENT_WIFI", info)
            intent.putExtra("DEVICE_CATEGORY_TYPE", mDeviceCategoryType as Parcelable)
            val deviceImagePath = getIntent().getStringExtra("DEVICE_GUIDE_PATH")
            intent.putExtra("DEVICE_GUIDE_PATH", deviceImagePath)
            startActivity(intent)
        } else {
            toConfigDeviceActivity(info)
        }
    }

    private fun toConfigDeviceActivity(info: BLWifiInfo) {
        // The guide path is read from this activity's intent on each call rather than stored. If
        // the extra is absent, null is passed on.
        val deviceImagePath = getIntent().getStringExtra("DEVICE_GUIDE_PATH")
        BlCommonUtils.toDeviceAddActivity(this@DeviceConfigWifiInfoActivity, info, bluetoothDevice, mConfigType, mDeviceCategoryType, deviceImagePath)
    }

    /**
     * Builds the dropdown list with a footer that offers a switch to the system Wi-Fi settings,
     * then sets up the link text.
     */
    private fun initView() {
        setTitleBackgroundColor(resources.getColor(R.color.title_bg_white))
        val view = layoutInflater.inflate(R.layout.smart_config_wifi_list_foot_view, null)
        mNoWifiSsid = view.findViewById<View>(R.id.no_wifi_ssid) as TextView
        mNoWifiSsid?.text = BLMultiResourceFactory.text(R.string.common_device_congfig_replace_other_wifi)
        mNoWifiHint = view.findViewById<View>(R.id.no_wifi_hint) as TextView
        mNoWifiHint?.text = BLMultiResourceFactory.text(R.string.common_device_congfig_no_saved_wifi)
        mVDivider = view.findViewById(R.id.v_divider)
        // The footer is added as not selectable, so taps on it don't reach the item click listener
        // and every reported position indexes mSsidList. The footer handles its own taps through
        // mNoWifiSsid.
        mBinding.wifiList.addFooterView(view, null, false)
        mWifiAdapter = WifiListAdapter(this, mSsidList)
        mBinding.wifiList.adapter = mWifiAdapter
        if (isSupport5G) {
            mBinding.tvWifiInfoDesc.visibility = View.GONE
        } else {
            mBinding.tvWifiInfoDesc.visibility = View.VISIBLE
        }
        setLinkText()
    }

    /**
     * Makes the end of the save-password hint tappable when the link phrase appears in it. If the
     * phrase is not found (indexOf gives -1), plain text is shown and no movement method is set.
     */
    private fun setLinkText() {
        val text = BLMultiResourceFactory.text(R.string.common_device_congfig_connect_to_wifi_tips)
        val indexStart =
            text.indexOf(BLMultiResourceFactory.text(R.string.common_device_congfig_connect_to_wifi_tips_link))
        if (indexStart > -1) {
            val spannableString: SpannableString = getSpannableString(text, indexStart)
            mBinding.tvSavePassword.text = spannableString
            mBinding.tvSavePassword.movementMethod = LinkMovementMethod.getInstance()
        } else {
            mBinding.tvSavePassword.text = text
        }
    }

    /**
     * The span runs from the start of the phrase to the end of the whole text, not just over the
     * phrase. Example: text "Learn more here" with link "more" gives indexStart 6 and a span over
     * 6..15, so " here" is styled as a link too.
     */
    private fun getSpannableString(text: String, indexStart: Int): SpannableString {
        val spannableString = SpannableString(text)
        val clickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(
                    this@DeviceConfigWifiInfoActivity,
                    DeviceAddDataUsageDescriptionActivity::class.java
                )
                startActivity(intent)
            }

            override fun updateDrawState(paint: TextPaint) {
                super.updateDrawState(paint)
                // Colour and underline are set on every draw, after super, so they replace the
                // default link styling.
                paint.color = BLAppUtils.getApp().resources.getColor(R.color.theme_normal, null)
                paint.isUnderlineText = true

            }
        }
        spannableString.setSpan(clickSpan, indexStart, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private fun setListener() {
        addLeftBtn(
            BLMultiResourceFactory.text(R.string.common_general_button_cancel),
            resources.getColor(R.color.text_hint),
            object : OnSingleClickListener() {
                override fun doOnClick(view: View) {
                    showCancelDialog()
                }
            }
        )
        // Tapping the content area closes an open dropdown by replaying the changeWifi click,
        // which keeps the toggle logic in one place.
        mBinding.llContent.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(view: View) {
                if (mIsWifiListOpen) {
                    mBinding.changeWifi.performClick()
                }
            }
        })

        mBinding.changeWifi.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(view: View) {
                if (!mIsWifiListOpen) {
                    mBinding.wifiList.visibility = View.VISIBLE
                    mBinding.changeWifi.setImageResource(R.mipmap.icon_arrow_up)
                } else {
                    mBinding.wifiList.visibility = View.GONE
                    mBinding.changeWifi.setImageResource(R.mipmap.icon_arrow_down)
                }
                // The flag is flipped after the visibility change, so the test above sees the
                // state from before this tap.
                mIsWifiListOpen = !mIsWifiListOpen
            }
        })

        mBinding.wifiList.onItemClickListener = object : OnSingleItemClickListener() {
            override fun doOnClick(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // Picking a network fills both fields, then hides the 5G error. updateUiState may
                // have just shown that error, but this line runs after it, so the error is always
                // hidden after a pick. The list is closed directly, without going through the
                // toggle.
                val ssidInfo = mSsidList[position]
                updateUiState(ssidInfo)
                mBinding.tvError.visibility = View.GONE
                mBinding.wifiList.visibility = View.GONE
                mBinding.changeWifi.setImageResource(R.mipmap.icon_arrow_down)
                this@DeviceConfigWifiInfoActivity.mIsWifiListOpen = false
            }
        }

        // Closes the dropdown before opening the system Wi-Fi settings. On return, onResume runs
        // checkWifi, which reloads the SSID.
        mNoWifiSsid!!.setOnClickListener(object : OnSingleClickListener() {

            override fun doOnClick(view: View) {
                mBinding.wifiList.visibility = View.GONE
                mBinding.changeWifi.setImageResource(R.mipmap.icon_arrow_down)
                this@DeviceConfigWifiInfoActivity.mIsWifiListOpen = false
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        })
        mBinding.ssidText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Only the after-change hook does work: the button state is recomputed from the final
            // text.
            override fun afterTextChanged(s: Editable?) {
                setNextBtnState()
            }
        })
        // Shows the loading dialog, waits five seconds in lifecycleScope, then navigates home and
        // dismisses the dialog. If the activity is destroyed during the wait, the coroutine is
        // cancelled and neither later step runs.
        mBinding.btnNext.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(view: View) {
                lifecycleScope.launch {
                    launch(Dispatchers.Main) {
                        showLoadingDialog()
                    }
                    delay(5000)
                    toHomeActivity()
                    launch {
                        dismissLoadingDialog()
                    }
                }
            }
        })
    }

    /**
     * Enables Next whenever the SSID field is not empty, and ignores the password field. Example:
     * SSID "Home" with an empty password still enables the button.
     */
    private fun setNextBtnState() {
        val passwordText = mBinding.ssidText.text.toString()
        val nextBtnState = passwordText.isNotEmpty()
        mBinding.btnNext.isEnabled = nextBtnState
    }

    /**
     * super is not called, so back never closes the screen directly. The user must choose an
     * option in showCancelDialog.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        showCancelDialog()
    }

    /**
     * Continuing only dismisses the dialog, while leaving navigates home.
     */
    private fun showCancelDialog() {
        BLAlertDialog.Builder(this)
            .setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup_notice))
            .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup), null)
            .setCacelButton(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup)) {
                toHomeActivity()
            }
            .show()
    }

    /**
     * A non-empty limitPersonal setting blocks setup. The dialog appears on every resume while the
     * setting stays set, and checkWifi is skipped. Turning the limit off in PrivacySettingActivity
     * and coming back reruns this check.
     */
    override fun onResume() {
        super.onResume()
        if (!TextUtils.isEmpty(BlUserSettingPreference.getString("limitPersonal", ""))) {
            BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_general_sensitiveinfolimit_cannot_configNet))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel)) {
                    finish()
                }
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_goto_close)) {
                    startActivity(Intent(this, PrivacySettingActivity::class.java))
                }
                .show()
        } else {
            checkWifi()
        }
    }

    /**
     * Lets checkWifi skip the refresh on the first resume and reload the SSID only on later ones.
     */
    private var hasResumedOnce = false

    private fun checkWifi() {
        // A null manager gives a null state, which falls into the dialog branch just like a
        // disabled radio.
        val mWifiManager = getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val state: Int? = mWifiManager?.wifiState
        // ENABLING counts as on, so a radio that is still starting up does not trigger the dialog.
        if (state == WifiManager.WIFI_STATE_ENABLED || state == WifiManager.WIFI_STATE_ENABLING) {
            // The first resume comes right after initView, which already loads the SSID
            if (!hasResumedOnce) {
                hasResumedOnce = true
                return
            }
            mDeviceSmartConfigViewModel.initSsidName()
        } else {
            showWifiSetDialog()
        }
    }

    /**
     * Cancel has no action and only dismisses the dialog, while connect opens the system Wi-Fi
     * settings. mWifiDialog holds the newest dialog and is replaced on each call.
     */
    private fun showWifiSetDialog() {
        mWifiDialog = BLAlertDialog.Builder(this)
            .setMessage(BLMultiResourceFactory.text(R.string.common_device_congfig_sure_homewifi_notice))
            .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
            .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_congfig_connect)) {
                toWifiSettingPage()
            }
        mWifiDialog!!.show()
    }

    private fun toWifiSettingPage() {
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    /**
     * Writes the network's SSID and password into the inputs and puts the cursor after the SSID.
     * The 5G error reflects the phone's current band, not the network passed in, and is changed
     * only when the device lacks 5G support. A null info changes nothing.
     */
    fun updateUiState(info: BLWifiInfo?) {
        info?.let {
            mBinding.ssidText.setText(it.ssid)
            mBinding.ssidText.setSelection(it.ssid.length)
            if (!isSupport5G) {
                val is5G = BLNetworkUtils.wifiIs5G(this)
                mBinding.tvError.visibility = if (is5G) View.VISIBLE else View.GONE
            }
            mBinding.inputPassword.setText(it.password)
        }
    }

    private fun toHomeActivity() {
        // Navigation goes through Router by screen name rather than by a class reference.
        Router.navigateTo(this, "HomePageUpdateActivity")
    }

    inner class WifiBroadcastReceiver : BroadcastReceiver() {
        /**
         * Reloads the SSID on any broadcast it receives, without checking the intent's action.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            mDeviceSmartConfigViewModel.initSsidName()
        }
    }

    override fun getLayoutId() = R.layout.activity_smart_config_wifi_info
}
