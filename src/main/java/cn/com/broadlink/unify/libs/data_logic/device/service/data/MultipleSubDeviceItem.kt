/*
 * Parcelable sub-device entry; extend holds optional JSON that may carry an index, and isSelected
 * is mutable.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import org.json.JSONObject

@Parcelize
data class MultipleSubDeviceItem(
    val devname: String,
    val extend: String? = null,
    var isSelected: Boolean = false,
) : Parcelable {

    /**
     * Parses extend as a JSON object and returns its idx, so {"idx":3} gives 3.
     */
    fun getIdx(): Int? {
        try {
            if (extend == null) {
                return null
            } else {
                val jsonObject = JSONObject(extend)
                return jsonObject.getInt("idx")
            }
        } catch (e: Throwable) {
            return null
        }
    }
}
