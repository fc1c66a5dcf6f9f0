/*
 * Shows the device categories a user can add and, on a tap, records the chosen category in static
 * fields before moving on to Wi-Fi configuration. The list comes from
 * SelectCategoryViewModel.selectCategoryList and is shown through AddDeviceCategoryAdapter in a
 * vertical RecyclerView. A click sets CategoryUtil.CATEGORY_ID and CATEGORY_TYPE and clears
 * BlueToothScanUtil.Scan_BluetoothDevice. It then starts DeviceSmartConfigWifiInfoActivity with an
 * intent carrying no extras and finishes the host activity.
 */
package cn.com.broadlink.unify.app.account.add_device.fragment

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.account.add_device.adapter.AddDeviceCategoryAdapter
import cn.com.broadlink.unify.app.account.add_device.viewmodel.SelectCategoryViewModel
import cn.com.broadlink.unify.app.databinding.FragmentSelectcategoryBinding
import cn.com.broadlink.unify.app.product.view.activity.DeviceSmartConfigWifiInfoActivity
import cn.com.broadlink.unify.libs.data_logic.device.utils.BlueToothScanUtil
import cn.com.broadlink.unify.libs.data_logic.device.utils.CategoryUtil
import cn.com.broadlink.unify.libs.data_logic.product.data.DeviceCategoryType
import cn.com.broadlink.unify.libs.multi_language.ui.BaseKtFragment

class SelectCategoryFragment: BaseKtFragment<FragmentSelectcategoryBinding>() {
    private var addDeviceCategoryAdapter: AddDeviceCategoryAdapter? = null
    private val selectCategoryViewModel: SelectCategoryViewModel by viewModels()

    override fun layoutId(): Int {
        return R.layout.fragment_selectcategory
    }

    /**
     * 初始化View控件
     */
    override fun initView(savedInstanceState: Bundle?) {
        // The adapter wraps the view model's list directly, so the click handler reads items from
        // that same list through adapter data.
        addDeviceCategoryAdapter = AddDeviceCategoryAdapter(selectCategoryViewModel.selectCategoryList)
        val llm = LinearLayoutManager(activity)//这里用线性显示 类似于listview
        llm.orientation=LinearLayoutManager.VERTICAL
        mBinding.rvCategory.layoutManager = llm
        mBinding.rvCategory.adapter = addDeviceCategoryAdapter
        addDeviceCategoryAdapter?.setOnItemClickListener { poistion: Int ->
            when (addDeviceCategoryAdapter?.data?.get(poistion) as DeviceCategoryType?) {
                DeviceCategoryType.AirConditioner, DeviceCategoryType.MobileAirConditioner, DeviceCategoryType.Dehumidifier -> {
                    CategoryUtil.CATEGORY_ID = "00000000000000000000000000000138"
                }

                DeviceCategoryType.HEAT_PUMP -> {
                    CategoryUtil.CATEGORY_ID = "feaf357655e93c98101e721475a55e04"
                }

                else -> {
                }
            }
            // The steps below run only while the fragment is attached to an activity.
            // CATEGORY_TYPE is written only when the clicked item is non-null.
            activity?.run {
                (addDeviceCategoryAdapter?.data?.get(poistion) as DeviceCategoryType?)?.let {
                    CategoryUtil.CATEGORY_TYPE =
                        it
                }
                // Resets any Bluetooth device left from an earlier scan, so the value is null when
                // the Wi-Fi info screen is launched from this path.
                BlueToothScanUtil.Scan_BluetoothDevice = null
                val intent = Intent()
                intent.setClass(this, DeviceSmartConfigWifiInfoActivity::class.java)
                this@SelectCategoryFragment.startActivity(intent)
                // Finishing the host activity removes this picker from the back stack once
                // configuration starts.
                finish()
            }

        }
    }


}
