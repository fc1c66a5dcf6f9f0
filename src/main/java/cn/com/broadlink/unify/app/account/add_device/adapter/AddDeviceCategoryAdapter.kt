/*
 * Binds each row of the add-device category list to a localized name and icon chosen by the item's
 * category type. Each item is cast to DeviceCategoryType and its type field is mapped back through
 * DeviceCategoryType.getDeviceCategoryType. The matching branch then picks a string resource,
 * fetched through BLMultiResourceFactory, and a mipmap icon.
 */
package cn.com.broadlink.unify.app.account.add_device.adapter

import android.widget.ImageView
import android.widget.TextView

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.libs.data_logic.product.data.DeviceCategoryType
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory

/**
 * Accepts a list of any element type, but both the binding here and the click handler in
 * SelectCategoryFragment treat each element as a DeviceCategoryType.
 */
class AddDeviceCategoryAdapter(beans: List<*>) : BLBaseRecyclerAdapter<Any?>(beans) {
    override fun layoutId(): Int {
        return R.layout.item_device_add_category
    }

    /**
     * 为ViewHolder赋值 [holder]
     */
    override fun onBindViewHolder(holder: BLBaseViewHolder, position: Int, payloads: List<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        val ivIcon = holder.get<ImageView>(R.id.iv_icon)
        val tvName = holder.get<TextView>(R.id.tv_name)
        // A null item gives a null type, which is still passed to getDeviceCategoryType. Any
        // result other than the four listed categories lands in the empty else branch.
        when (DeviceCategoryType.getDeviceCategoryType((getItem(position) as DeviceCategoryType?)?.type)) {
            DeviceCategoryType.AirConditioner -> {
                //空调
                tvName.text = BLMultiResourceFactory.text(R.string.common_device_config_ac)
                ivIcon.setImageResource(R.mipmap.icon_hang_up_product)
            }
            DeviceCategoryType.HEAT_PUMP -> {
                //热泵
                tvName.text = BLMultiResourceFactory.text(R.string.common_device_config_hp)
                ivIcon.setImageResource(R.mipmap.icon_hp_product)
            }
           DeviceCategoryType.MobileAirConditioner -> {
                //移动空调
                tvName.text = BLMultiResourceFactory.text(R.string.common_device_mobile_machine)
                ivIcon.setImageResource(R.mipmap.icon_mobile_machine)
            }
            DeviceCategoryType.Dehumidifier -> {
                //家用除湿机
                tvName.text = BLMultiResourceFactory.text(R.string.common_device_dehumidifier)
                ivIcon.setImageResource(R.mipmap.icon_dehumidifier)
            }
            else -> {}
        }
    }


}
