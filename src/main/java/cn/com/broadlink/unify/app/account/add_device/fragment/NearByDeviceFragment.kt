/*
 * Shows nearby Bluetooth LE devices during device setup and lets the user pick one to configure.
 * initView chooses between a tip panel (grant permission or turn Bluetooth on), a radar scanning
 * panel and the device list. startBleScan gives a listener to BlueScanViewModel; its callbacks
 * add, refresh or remove entries in bluetoothScanModelList, one per device address, and showResult
 * swaps the radar for the list once that list is non-empty. A coroutine drops entries not seen for
 * 30 seconds, and a main-thread handler polls the adapter after the system enable-Bluetooth prompt
 * succeeds. Choosing an entry stores the device and a category in static fields before opening the
 * Wi-Fi info screen.
 */
package cn.com.broadlink.unify.app.account.add_device.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.uiwidget.dialog.BlCommonConfirmDialog
import cn.com.broadlink.unify.app.account.add_device.activity.AddDeviceActivity
import cn.com.broadlink.unify.app.account.add_device.adapter.BlueScanDeviceAdapter
import cn.com.broadlink.unify.app.account.add_device.viewmodel.BlueScanViewModel
import cn.com.broadlink.unify.app.account.add_device.viewmodel.BlueScanViewModel.ScanListener
import cn.com.broadlink.unify.app.databinding.FragmentNearbyDeviceBinding
import cn.com.broadlink.unify.app.product.model.BluetoothScanModel
import cn.com.broadlink.unify.app.product.view.activity.DeviceSmartConfigWifiInfoActivity
import cn.com.broadlink.unify.libs.data_logic.device.utils.BlueToothScanUtil
import cn.com.broadlink.unify.libs.data_logic.device.utils.CategoryUtil
import cn.com.broadlink.unify.libs.data_logic.product.data.DeviceCategoryType
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import cn.com.broadlink.unify.libs.multi_language.ui.BaseKtFragment
import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils
import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils.FullCallback
import cn.com.broadlink.unify.libs.permission.BlCheckPermissionUtil
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NearByDeviceFragment : BaseKtFragment<FragmentNearbyDeviceBinding>() {

    private var addDeviceActivity: AddDeviceActivity? = null

    /**
     * Scoped to this fragment, so the view model and its scan configuration outlive any single
     * view of the fragment.
     */
    val blueScanViewModel: BlueScanViewModel by viewModels()

    /**
     * Drives the animated dots on the scanning label; it is created once in startScanAnimation and
     * torn down in onDestroy.
     */
    private var animator: ValueAnimator? = null

    private val TAG = "AUX_BLE"
    /**
     * Kept so that tapping again while the permission dialog is still visible shows that same
     * dialog instead of stacking another.
     */
    private var mDialog: BlCommonConfirmDialog? = null

    /**
     * Main-looper handler used by the Bluetooth-state polling runnable; onDestroy clears all of
     * its pending callbacks.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    private var mBlueScanDeviceAdapter: BlueScanDeviceAdapter? = null
    /**
     * Holds one entry per Bluetooth address, in first-seen order. The scan listener and the
     * pruning loop change it, and showResult redraws it.
     */
    private val bluetoothScanModelList: MutableList<BluetoothScanModel> = ArrayList()
    /**
     * Created on the first startBleScan and reused on later calls, so restarting the scan keeps
     * the same list-updating callbacks.
     */
    private var mScanListener: ScanListener? = null

    private lateinit var bluetoothEnableLauncher: ActivityResultLauncher<Intent>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if this fragment is attached to any other activity.
        addDeviceActivity = context as AddDeviceActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because activity-result launchers must be registered before the
        // fragment reaches STARTED. Only an accepted enable request (RESULT_OK) starts polling for
        // the adapter; a refusal leaves the tip panel unchanged.
        bluetoothEnableLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    showOpenBlueToothLoading()
                }
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.fragmentBlueScan.tvTitle.text =
            BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_device_config_scanning_nearby)

        mBinding.fragmentBlueScan.tvHintText.text =
            BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_device_config_scanning_failure_cant_find_device)

        // There are three outcomes. With permission and Bluetooth on, scanning starts at once.
        // With permission but Bluetooth off, the tip shows a turn-on button. Without permission,
        // the tip shows an authorize button that opens the request dialog.
        if (BlCheckPermissionUtil.isGrantBluetoothPermission()) {
            if (!blueScanViewModel.isBluetoothEnabled()) {
                // The view model is told to stop BLE configuration before the turn-on tip replaces
                // the scan and list panels.
                blueScanViewModel.stopBleConfig()
                //蓝牙未开启时提示
                mBinding.fragmentNearbyDeviceTip.tvText.text =
                    BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_device_config_open_bluetooth)
                mBinding.fragmentNearbyDeviceTip.tvOpenBluetooth.text =
                    BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_device_config_turn_on_now)
                mBinding.fragmentNearbyDeviceTip.tvOpenBluetooth.setOnClickListener(object : OnSingleClickListener() {
                    override fun doOnClick(v: View?) {
                        openBluetooth()
                    }
                })
                mBinding.fragmentNearbyDeviceTip.clTip.visibility = View.VISIBLE
                mBinding.fragmentNearbyDeviceList.clList.visibility = View.GONE
                mBinding.fragmentBlueScan.clScan.visibility = View.GONE
            } else {
                startBleScan()
            }

        } else {
            mBinding.fragmentNearbyDeviceTip.clTip.visibility = View.VISIBLE
            mBinding.fragmentNearbyDeviceTip.tvText.text =
                BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_device_config_authorize_bluetooth)
            mBinding.fragmentNearbyDeviceTip.tvOpenBluetooth.text =
                BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_device_config_authorize_now)
            mBinding.fragmentNearbyDeviceTip.tvOpenBluetooth.setOnClickListener(object : OnSingleClickListener() {
                override fun doOnClick(v: View?) {
                    showEnableBlueToothDialog()
                }
            })
        }

        // The adapter, its layout manager and its click listener are set up once per fragment
        // instance; later initView calls skip this block.
        if (mBlueScanDeviceAdapter == null) {
            mBlueScanDeviceAdapter = BlueScanDeviceAdapter(bluetoothScanModelList)
            val manager = LinearLayoutManager(activity)
            manager.orientation = LinearLayoutManager.VERTICAL
            mBinding.fragmentNearbyDeviceList.rvDevice.layoutManager = manager
            mBinding.fragmentNearbyDeviceList.rvDevice.adapter = mBlueScanDeviceAdapter
            // With no item animator, the full notifyDataSetChanged refreshes from showResult
            // redraw rows without change animations.
            mBinding.fragmentNearbyDeviceList.rvDevice.itemAnimator = null
            mBlueScanDeviceAdapter?.setOnItemClickListener { position: Int ->
                onDeviceItemClick(position)
            }
        }
    }

    override fun initData() {
        // Collection pauses while the view is below STARTED and ends with the view's lifecycle;
        // each error message is logged and shown as a toast.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            blueScanViewModel.scanError.collect {
                BLLogUtils.d(TAG, "scanError$it")
                BLToastUtils.show(it)
            }

        }

    }

    override fun onDestroy() {
        BLLogUtils.d(TAG, "onDestroy")
        // Listeners are removed before cancel because cancel fires onAnimationEnd, and that
        // listener would otherwise start the animator again.
        animator?.removeAllListeners()
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator = null
        // Stops the Bluetooth-state polling runnable, which otherwise reposts itself every 500 ms
        // with no limit.
        mHandler.removeCallbacksAndMessages(null)
        bluetoothEnableLauncher.unregister()
        super.onDestroy()
    }

    override fun layoutId() = cn.com.broadlink.unify.app.R.layout.fragment_nearby_device

    private fun openBluetooth() {
        // Launching the system enable request can throw, for example when no activity handles the
        // intent; such a failure only shows a toast with the open-Bluetooth text.
        runCatching {
            bluetoothEnableLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }.onFailure {
            BLToastUtils.show(
                BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_device_config_open_bluetooth)
            )
        }
    }

    private fun showEnableBlueToothDialog() {
        // A new dialog is built whenever none exists or the last one is no longer showing. If one
        // is showing, show is called on it again instead of creating a duplicate.
        if (mDialog == null || !mDialog!!.isShowing) {
            context?.apply {
                mDialog = BlCommonConfirmDialog(this).setTitle(
                    BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_device_config_request_bluetooth)
                )
                    .setMessage(
                        BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_device_config_use_bluetooth_tip)
                    )
                    .setCancelButton(
                        BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_general_button_cancel),
                        resources.getColor(cn.com.broadlink.unify.app.R.color.theme_normal)
                    ).setConfirmButton(
                        BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_device_config_authorize_now),
                        resources.getColor(cn.com.broadlink.unify.app.R.color.theme_normal),
                        {
                            // The permission group is requested only after the user confirms. On a
                            // grant, the tip panel stays visible and switches to the turn-on text
                            // while the adapter is off; otherwise scanning starts directly.
                            BLAppPermissionUtils.permission("custom.permission-group.BLE")
                                .callback(object : FullCallback {
                                    override fun onGranted(permissionsGranted: MutableList<String>) {
                                        if (!blueScanViewModel.isBluetoothEnabled()) {
                                            //蓝牙未开启时提示
                                            mBinding.fragmentNearbyDeviceTip.tvText.text =
                                                BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_device_config_open_bluetooth)
                                            mBinding.fragmentNearbyDeviceTip.tvOpenBluetooth.text =
                                                BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_device_config_turn_on_now)
                                            mBinding.fragmentNearbyDeviceTip.tvOpenBluetooth.setOnClickListener(object :
                                                OnSingleClickListener() {
                                                override fun doOnClick(v: View?) {
                                                    openBluetooth()
                                                }
                                            })
                                        } else {
                                            startBleScan()
                                        }
                                    }

                                    override fun onDenied(
                                        permissionsDenied: MutableList<String>,
                                        permissionsDeniedForever: MutableList<String>,
                                        permissionsPartial: MutableList<String>
                                    ) {
                                        // Any denial, including a permanent one, only shows a
                                        // toast; the authorize button stays so the user can try
                                        // again.
                                        BLToastUtils.show(
                                            BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_bt_no_permission)
                                        )
                                    }
                                }).request()
                        })
            }
        }
        mDialog?.show()
    }

    /**
     * Hides the tip and shows the radar panel with its GIF; the list panel is left for showResult
     * to toggle.
     */
    private fun showScanView() {
        mBinding.fragmentNearbyDeviceTip.clTip.visibility = View.GONE
        BLImageLoader.loadLocalGif(activity, cn.com.broadlink.unify.app.R.mipmap.icon_radar)
            .into(mBinding.fragmentBlueScan.ivRadar)
        mBinding.fragmentBlueScan.clScan.visibility = View.VISIBLE
    }
    /*
     * 开始扫描蓝牙
     */
    private fun startBleScan() {
        showScanView()
        startScanAnimation()
        BLLogUtils.d(TAG, "开始蓝牙配网--$mScanListener")
        // The listener is built only once. Its callbacks work on bluetoothScanModelList and redraw
        // through showResult.
        if (mScanListener == null) {
            mScanListener = object : ScanListener {
                override fun removeScanResult(device: BluetoothDevice) {
                    // Matches are collected first and removed afterwards, because removing inside
                    // the for loop would throw ConcurrentModificationException. The list is
                    // redrawn only if some entry had that address.
                    val modelRemoveList: MutableList<BluetoothScanModel> = ArrayList()
                    for (scanModel in bluetoothScanModelList) {
                        if (scanModel.bluetoothDevice?.address == device?.address) {
                            modelRemoveList.add(scanModel)
                        }
                    }
                    if (modelRemoveList.isNotEmpty()) {
                        bluetoothScanModelList.removeAll(modelRemoveList)
                        showResult(bluetoothScanModelList)
                    }
                }

                override fun scanResult(
                    device: BluetoothDevice,
                    deviceType: Int,
                    subDeviceType: Int,
                    broadcast: String
                ) {
                    var isExistModel = false
                    for (scanModel in bluetoothScanModelList) {
                        if (scanModel.bluetoothDevice?.address == device?.address) {
                            // A repeat sighting only refreshes the timestamp that keeps the entry
                            // alive. The types and broadcast stay as first seen, and no redraw is needed
                            // because the list is unchanged.
                            scanModel.currentScanTime = System.currentTimeMillis()
                            isExistModel = true
                            break
                        }
                    }
                    // A new address is appended with the current time as its last-seen stamp,
                    // which the pruning loop checks.
                    if (!isExistModel) {
                        bluetoothScanModelList.add(
                            BluetoothScanModel(
                                device,
                                deviceType,
                                subDeviceType,
                                broadcast,
                                System.currentTimeMillis()
                            )
                        )
                        showResult(bluetoothScanModelList)
                    }
                }
            }
        }
        mScanListener?.let { blueScanViewModel.startBleConfig(it) }
        // Starts the 30-second loop that prunes stale scan results.
        startScanResultTimeoutListener()
    }
    // 动态省略号
    private fun startScanAnimation() {
        if (animator == null) {
            // Cycles through the values 0 to 4 every 2000 ms, repeating without end. Value 0 shows
            // the plain scanning text. Value 3, for example, formats it with "%s..." into that
            // text followed by three dots.
            animator = ValueAnimator.ofInt(0, 1, 2, 3, 4)
            animator?.apply {
                duration = 2000
                repeatCount = ValueAnimator.INFINITE

                addUpdateListener { valueAnimator ->
                    val value = valueAnimator.animatedValue as Int
                    if (value == 0) {
                        mBinding.fragmentNearbyDeviceList.tvScan.text = BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_device_config_scanning)
                    } else {
                        val format = when (value) {
                            1 -> "%s."
                            2 -> "%s.."
                            3 -> "%s..."
                            else -> "%s...."
                        }
                        // Locale.ENGLISH keeps formatting independent of the device locale; only
                        // the number of dots changes.
                        val str = String.format(Locale.ENGLISH, format, BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_device_config_scanning))
                        mBinding.fragmentNearbyDeviceList.tvScan.text = str
                    }
                }

                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Starts the animator again whenever it ends. With INFINITE repeat this
                        // happens only after a cancel, and onDestroy removes this listener first.
                        animation.start()
                    }
                })

                start()
            }
        }
    }
    // 扫描结果列表，每30s检查一遍，更新
    @SuppressLint("NotifyDataSetChanged")
    private fun startScanResultTimeoutListener() {
        // Runs in the fragment's lifecycle scope, so the loop is cancelled when the fragment is
        // destroyed. Each pass waits 30 s, then drops entries last seen more than 30 s earlier. An
        // entry stamped at 5 s is dropped at the 60 s check (55 s old), while one refreshed at 45
        // s stays (15 s old).
        lifecycleScope.launch(Dispatchers.Main) {
            while (isActive) {
                delay(30_000)
                // removeAll returns true only when something was removed, so the list is redrawn
                // only after a change.
                if (bluetoothScanModelList.removeAll { scanModel ->
                        System.currentTimeMillis() - scanModel.currentScanTime > 30_000
                    }) {
                    withContext(Dispatchers.Main) {
                        showResult(bluetoothScanModelList)
                    }
                }
            }
        }
    }

    /**
     * Called after the system prompt reports success. The adapter can take a moment to turn on, so
     * its state is polled every 500 ms rather than assumed.
     */
    fun showOpenBlueToothLoading() {
        BLToastUtils.show(BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_bt_switch_query))
        mHandler.postDelayed(mBluetoothStateRunnable, 500)
    }

    private val mBluetoothStateRunnable: Runnable = object : Runnable {
        override fun run() {
            // Reads the adapter straight from BluetoothManager. A null or disabled adapter reposts
            // the check, so polling continues until Bluetooth is on or the fragment is destroyed.
            val bluetoothManager = BLAppUtils.getApp().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val adapter = bluetoothManager.adapter
            if (adapter != null && adapter.isEnabled) {
                startBleScan()
            } else {
                mHandler.postDelayed(this, 500)
            }
        }
    }

    private fun onDeviceItemClick(position : Int) {
        // A sub-type that equals the heat-pump scan sub-type selects the heat-pump category; every
        // other sub-type, or a missing entry, falls back to air conditioner.
        val isHeatPump = (mBlueScanDeviceAdapter?.data?.get(position)?.subDeviceType == BlueToothScanUtil.ScanAirSubBlueDeviceType.HeatPump.subType)
        if (isHeatPump){
            CategoryUtil.CATEGORY_TYPE = DeviceCategoryType.HEAT_PUMP
        }else{
            CategoryUtil.CATEGORY_TYPE = DeviceCategoryType.AirConditioner
        }

        // These static fields are written before navigating; if the activity is already gone, they
        // are still set but no screen opens.
        BlueToothScanUtil.Scan_BluetoothDevice = mBlueScanDeviceAdapter?.data?.get(position)?.bluetoothDevice
        if (activity != null) {
            val intent = Intent()
            intent.setClass(activity!!, DeviceSmartConfigWifiInfoActivity::class.java)
            startActivity(intent)
            // Finishes the host activity right after starting the Wi-Fi info screen, so this scan
            // screen closes.
            activity?.finish()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showResult(bluetoothScanModelList: List<BluetoothScanModel>) {
        // While the fragment is not visible, the list can still change, but the panels and adapter
        // are not refreshed until a later call.
        if (!isVisible) {
            return
        }
        // An empty list keeps the radar panel up. The first entry swaps it for the device list,
        // and pruning back to empty swaps the radar back.
        if (bluetoothScanModelList.isNotEmpty()) {
            mBinding.fragmentBlueScan.clScan.visibility = View.GONE
            mBinding.fragmentNearbyDeviceList.clList.visibility = View.VISIBLE
        } else {
            mBinding.fragmentBlueScan.clScan.visibility = View.VISIBLE
            mBinding.fragmentNearbyDeviceList.clList.visibility = View.GONE
        }
        mBlueScanDeviceAdapter?.notifyDataSetChanged()
    }
}
