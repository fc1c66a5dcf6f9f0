/*
 * Enumerates device categories by integer code and maps a possibly null code back to its entry.
 */
package cn.com.broadlink.unify.libs.data_logic.product.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class DeviceCategoryType(var type: Int) : Parcelable {
    /**
     * 默认值,无类型
     */
    Default(0),

    /**
     * 空调
     */
    AirConditioner(1),

    /**
     * 热泵
     */
    HEAT_PUMP(2),

    /**
     * 移动空调
     */
    MobileAirConditioner(3),

    /**
     * 除湿机
     */
    Dehumidifier(4),

    ;
    companion object {
        /**
         * Returns the first entry whose code equals the argument; null or an unmatched code yields
         * Default. For example, 3 gives MobileAirConditioner and 7 gives Default.
         */
        fun getDeviceCategoryType(integer: Int?): DeviceCategoryType {
            return entries.firstOrNull {
                it.type == integer
            } ?: Default
        }
    }
}
