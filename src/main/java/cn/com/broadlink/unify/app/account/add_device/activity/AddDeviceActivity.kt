/*
 * Shows a two-tab screen, with add-by-category on one tab and nearby devices on the other, once
 * location services are on and the location permission is granted. initView stores the starting
 * tab index in the view model. If location is off, it opens the system location settings and
 * finishes; otherwise it goes through requestPermission. Both grant paths call setListener, which
 * registers the Bluetooth receiver and builds the pager and tabs, and then select the stored tab
 * and set the title. Selecting a tab writes its index to BlueToothScanUtil.BLUE_SCAN_TAB_INDEX,
 * while receiver callbacks and launcher results refresh the nearby page only when it is the
 * current page.
 */
package cn.com.broadlink.unify.app.account.add_device.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import cn.com.broadlink.tool.libs.common.tools.orZero
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.account.add_device.fragment.NearByDeviceFragment
import cn.com.broadlink.unify.app.account.add_device.viewmodel.AddDeviceViewModel
import cn.com.broadlink.unify.app.databinding.ActivityBluescandeviceBinding
import cn.com.broadlink.unify.app.product.view.adapter.BlueScanDeviceFragmentAdapter
import cn.com.broadlink.unify.app.scene2.utils.BluetoothStateReceiver
import cn.com.broadlink.unify.base.activity.BaseKtActivity
import cn.com.broadlink.unify.libs.data_logic.device.utils.BlueToothScanUtil
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils
import cn.com.broadlink.unify.util.LocationUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class AddDeviceActivity : BaseKtActivity<ActivityBluescandeviceBinding>() {
    /**
     * Scoped to this activity by viewModels(), so tabIndex survives configuration changes, and
     * initView writes it before anything reads it.
     */
    private val mAddDeviceViewModel: AddDeviceViewModel by viewModels()

    /**
     * Assigned only in registerBluetoothReceiver, so it stays null if permission is never granted,
     * and the unregister in onDestroy then does nothing.
     */
    private var bluetoothStateReceiver: BluetoothStateReceiver? = null

    companion object {

        /**
         * Holds the same value that handleBluetoothResult compares the parsed launcher result
         * against.
         */
        const val ACTIVITY_REQUEST_CODE_BT_OPEN = 1000

    }

    /**
     * Stays null until setListener runs; the safe calls in handleBluetoothResult and
     * reloadNearByDevice make both no-ops before then.
     */
    private var blueScanDeviceFragmentAdapter: BlueScanDeviceFragmentAdapter? = null

    override fun initMultiLanguage() {

    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so the receiver cannot call back into a destroyed
        // activity.
        unregisterBluetoothReceiver()
        super.onDestroy()
    }

    private fun registerBluetoothReceiver() {
        bluetoothStateReceiver = BluetoothStateReceiver().apply {
            // Each call the receiver makes to this lambda reloads the nearby page, but only if
            // that page is showing.
            registerBluetoothReceiver(
                this@AddDeviceActivity,
                { reloadNearByDevice() }
            )
        }
    }

    private fun unregisterBluetoothReceiver() {
        bluetoothStateReceiver?.unregisterBluetoothReceiver(this)
    }

    /**
     * Both branches end the same way: they build the tabs, select the tab stored in the view model
     * and set the title from the selected tab's position, which falls back to 0 when the tab is
     * missing.
     */
    private fun requestPermission() {
        if (!BLAppPermissionUtils.isGranted(android.Manifest.permission_group.LOCATION)) {
            BLAppPermissionUtils.permission(android.Manifest.permission_group.LOCATION)
                .callback(object : BLAppPermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: MutableList<String>) {
                        setListener()
                        val tab = mBinding.tabLayout.getTabAt(mAddDeviceViewModel.tabIndex)
                        tab?.select()
                        setTitleBrTitle(tab?.position.orZero())

                    }

                    // On denial the pager is never set up, so the screen stays empty. The dialog's
                    // confirm button opens this app's settings page, and its cancel button does
                    // nothing.
                    override fun onDenied(
                        permissionsDeniedForever: MutableList<String>,
                        permissionsDenied: MutableList<String>,
                        permissionsGranted: MutableList<String>
                    ) {
                        BLAlertDialog.Builder(this@AddDeviceActivity).setTitle(
                            BLMultiResourceFactory.text(R.string.common_general_permission_turn_on_location),
                        )
                            .setMessage(BLMultiResourceFactory.text(R.string.common_device_configure_open_location_service_obtain_wifi))
                            .setConfimButton(
                                BLMultiResourceFactory.text(R.string.common_general_button_goto_set),
                                { button -> openAppSettings(button) }
                            ).setCacelButton(
                                BLMultiResourceFactory.text(R.string.common_general_button_cancel),
                                { button -> ignoreButtonClick(button) }
                            ).show()
                    }
                }).request()

        } else {

            setListener()
            val tab = mBinding.tabLayout.getTabAt(mAddDeviceViewModel.tabIndex)
            tab?.select()
            setTitleBrTitle(tab?.position.orZero())

        }


    }

    /**
     * Position 0 gives the category title, and every other position gives the nearby-device title.
     */
    private fun setTitleBrTitle(position: Int) {
        if (position == 0) {
            setTitle(BLMultiResourceFactory.text(R.string.common_device_add_by_category))
        } else {
            setTitle(BLMultiResourceFactory.text(R.string.common_device_nearby_device))
        }

    }

    /**
     * Must run after permission is granted, because it registers the receiver and creates the
     * adapter that the refresh methods depend on.
     */
    private fun setListener() {
        registerBluetoothReceiver()
        blueScanDeviceFragmentAdapter = BlueScanDeviceFragmentAdapter(this)
        mBinding.viewPager2.adapter = blueScanDeviceFragmentAdapter
        // Keeps up to two pages on each side of the current one alive, so getCurrentFragment can
        // find the nearby page while it is off screen.
        mBinding.viewPager2.offscreenPageLimit = 2


        // When attached, the mediator creates one tab per adapter page and passes each one to
        // configureTab for its custom view.
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewPager2
        ) { tab, position ->
            configureTab(tab, position)
        }.attach()

        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                // Publishes the selected tab in a shared static field that BlueToothScanUtil
                // exposes to other code.
                BlueToothScanUtil.BLUE_SCAN_TAB_INDEX = position
                updateTabStyle(position, tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val position = tab.position
                updateTabStyle(position, tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

    }


    override fun getLayoutId(): Int {
        return R.layout.activity_bluescandevice
    }

    override fun initView(savedInstanceState: Bundle?) {

        setBackBlackVisible()

        // The contract passes the given intent through unchanged. The result is the "result"
        // extra, which defaults to 0, or null when no intent comes back.
        val resultLauncher = registerForActivityResult(object : ActivityResultContract<Intent, Int?>() {
            override fun parseResult(resultCode: Int, intent: Intent?): Int? {
                return intent?.getIntExtra("result", 0)
            }

            override fun createIntent(context: Context, input: Intent): Intent {
                return input
            }
        }) { result ->
            handleBluetoothResult(result)
        }

        // Defaults to 0, the category tab, when the caller sends no TAB_INDEX.
        mAddDeviceViewModel.tabIndex = intent.getIntExtra("TAB_INDEX", 0)

        // With location services off, the user is sent to the system location settings and this
        // screen closes, so they must reopen it afterwards.
        if (LocationUtils.isLocationEnabled(this)) {
            requestPermission()
        } else {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            finish()
        }


    }

    /**
     * Does nothing for tabs without a custom view, and only positions 0 and 1 change icons. Only a
     * selected tab also updates the title.
     */
    private fun updateTabStyle(position: Int, tab: TabLayout.Tab, isSelected: Boolean) {
        val view = tab.customView
        if (view != null) {
            // Relies on the custom view inflated in configureTab containing a tabIcon view.
            val tabIcon: ImageView = view.findViewById<ImageView>(R.id.tabIcon)!!
            if (isSelected) {
                when (position) {
                    0 -> {
                        tabIcon.setImageResource(R.mipmap.add_category_selected)
                    }

                    1 -> {
                        tabIcon.setImageResource(R.mipmap.icon_scan_near_selected)
                    }

                }
                setTitleBrTitle(position)
            } else {
                when (position) {
                    0 -> {
                        tabIcon.setImageResource(R.mipmap.add_category_unselected)
                    }

                    1 -> {
                        tabIcon.setImageResource(R.mipmap.icon_scan_near_unselected)
                    }
                }
            }
        }
    }


    private fun handleBluetoothResult(resultCode: Int?) {
        // For example, a result of 1000 while the nearby page is current shows its Bluetooth
        // loading state. A result of 0, or null, leaves everything unchanged.
        if (resultCode == 1000) {
            val fragment = blueScanDeviceFragmentAdapter?.getCurrentFragment(
                this@AddDeviceActivity,
                mBinding.viewPager2.currentItem
            )
            if (fragment is NearByDeviceFragment) {
                fragment.showOpenBlueToothLoading()
            }
        }
    }

    private fun reloadNearByDevice() {
        // Looks up the fragment at the pager's current item, so a refresh reaches the nearby page
        // only while it is the one showing.
        val fragment = blueScanDeviceFragmentAdapter?.getCurrentFragment(
            this@AddDeviceActivity,
            mBinding.viewPager2.currentItem.orZero()
        )
        if (fragment is NearByDeviceFragment) {
            // Reruns the fragment's view setup with no saved state, which reloads the nearby
            // device list.
            fragment.initView(null)
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Inflated without a parent because the tab takes the view directly once it is assigned as
        // tab.customView.
        val customView: View = LayoutInflater.from(mBinding.tabLayout.context).inflate(R.layout.bluescan_tab, null) ?: return
        val tabText: TextView = customView.findViewById<TextView>(R.id.tabText)!!
        val tabIcon: ImageView = customView.findViewById<ImageView>(R.id.tabIcon)!!

        val rightLine = customView.findViewById<View>(R.id.rightViewLine)!!
        when (position) {
            0 -> {
                tabText.text = BLMultiResourceFactory.text(R.string.common_device_add_by_category)
                // Tab 0 starts with its selected icon and tab 1 with its unselected icon; after
                // that, updateTabStyle swaps the icons on each selection change.
                tabIcon.setImageResource(R.mipmap.add_category_selected)
                rightLine.visibility = View.VISIBLE
            }

            1 -> {
                tabText.text = BLMultiResourceFactory.text(R.string.common_device_nearby_device)
                tabIcon.setImageResource(R.mipmap.icon_scan_near_unselected)
                rightLine.visibility = View.VISIBLE
            }
        }

        tab.customView = customView
    }

    private fun ignoreButtonClick(button: Button) {
        // 忽略按钮点击事件的实现
    }

    /**
     * Opens this app's system details page, where location permission can be turned on.
     */
    private fun openAppSettings(button: Button) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // NEW_TASK makes the settings screen start in its own task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse("package:$packageName")
        }
        startActivity(intent)
    }


}
