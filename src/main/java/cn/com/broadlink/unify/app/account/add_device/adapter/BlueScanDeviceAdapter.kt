/*
 * Binds each row of the Bluetooth scan result list to a label and an icon. For each
 * BluetoothScanModel, deviceType is mapped to a ScanBlueDeviceType. Only AirConditioner goes
 * further: its subDeviceType is mapped to a ScanAirSubBlueDeviceType, which picks a string
 * resource and a mipmap icon. The label is the localized product name followed directly by the
 * scanned MAC address.
 */
package cn.com.broadlink.unify.app.account.add_device.adapter

import android.widget.ImageView
import android.widget.TextView

import cn.com.broadlink.tool.libs.common.tools.orZero
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.product.model.BluetoothScanModel
import cn.com.broadlink.unify.libs.data_logic.device.utils.BlueToothScanUtil.ScanAirSubBlueDeviceType
import cn.com.broadlink.unify.libs.data_logic.device.utils.BlueToothScanUtil.ScanBlueDeviceType
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory

import java.util.Locale

class BlueScanDeviceAdapter(beans: List<BluetoothScanModel>) : BLBaseRecyclerAdapter<BluetoothScanModel>(beans) {
    override fun layoutId(): Int {
        return R.layout.item_device_scan
    }

    /**
     * 为ViewHolder赋值 [holder]
     */
    override fun onBindViewHolder(holder: BLBaseViewHolder, position: Int, payloads: List<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        val ivIcon = holder.get<ImageView>(R.id.iv_icon)
        val tvName = holder.get<TextView>(R.id.tv_name)
        // Each field read re-casts getItem to a nullable BluetoothScanModel, so a null item yields
        // null fields here rather than an exception.
        val scanBlueDeviceType =
            ScanBlueDeviceType.getScanBlueDeviceType((getItem(position) as BluetoothScanModel?)?.deviceType)
        // The MAC address is read once and reused by every sub-type label below. It is appended as
        // is, with no separator between the name and the address.
        val mac = (getItem(position) as BluetoothScanModel?)?.macAddress
        // The sub-type lookup happens only for the AirConditioner top-level type, and all six
        // cases below sit inside it.
        if (scanBlueDeviceType == ScanBlueDeviceType.AirConditioner) {
            // subDeviceType is passed through orZero, so the lookup is still called when the item
            // or its sub-type is null.
            val scanAirSubBlueDeviceType = ScanAirSubBlueDeviceType.getScanAirSubBlueDeviceType(
                (getItem(position) as BluetoothScanModel?)?.subDeviceType.orZero()
            )
            when (scanAirSubBlueDeviceType) {
                ScanAirSubBlueDeviceType.HangUp -> {
                    //挂机
                    tvName.text = String.format(
                        Locale.ENGLISH,
                        "%s%s",
                        BLMultiResourceFactory.text(R.string.common_device_config_ac),
                        mac
                    )
                    ivIcon.setImageResource(R.mipmap.icon_hang_up_product)
                }

                // Cabinet units share the air-conditioner label with HangUp and
                // MultipleConnections and differ from them only in icon.
                ScanAirSubBlueDeviceType.CabinetMachine -> {
                    //柜机
                    tvName.text = String.format(
                        Locale.ENGLISH,
                        "%s%s",
                        BLMultiResourceFactory.text(R.string.common_device_config_ac),
                        mac
                    )
                    ivIcon.setImageResource(R.mipmap.icon_cabinet_machine)
                }

                ScanAirSubBlueDeviceType.MultipleConnections -> {
                    //一拖多
                    tvName.text = String.format(
                        Locale.ENGLISH,
                        "%s%s",
                        BLMultiResourceFactory.text(R.string.common_device_config_ac),
                        mac
                    )
                    ivIcon.setImageResource(R.mipmap.icon_multiple_connections)

                }

                // HeatPump, MobileAirConditioner and MobileDehumidifier use the same string
                // resources and icons that AddDeviceCategoryAdapter uses for the matching
                // categories.
                ScanAirSubBlueDeviceType.HeatPump -> {
                    //热泵
                    tvName.text = String.format(
                        Locale.ENGLISH,
                        "%s%s",
                        BLMultiResourceFactory.text(R.string.common_device_config_hp),
                        mac
                    )
                    ivIcon.setImageResource(R.mipmap.icon_hp_product)
                }

                ScanAirSubBlueDeviceType.MobileAirConditioner -> {
                    //移动空调
                    tvName.text = String.format(
                        Locale.ENGLISH,
                        "%s%s",
                        BLMultiResourceFactory.text(R.string.common_device_mobile_machine),
                        mac
                    )
                    ivIcon.setImageResource(R.mipmap.icon_mobile_machine)
                }

                ScanAirSubBlueDeviceType.MobileDehumidifier -> {
                    //移动除湿机
                    tvName.text = String.format(
                        Locale.ENGLISH,
                        "%s%s",
                        BLMultiResourceFactory.text(R.string.common_device_dehumidifier),
                        mac
                    )
                    ivIcon.setImageResource(R.mipmap.icon_dehumidifier)
                }

                else -> {}
            }
        }
    }


}
