/*
 * Immutable record of one stored item: id, name, a power-on-run flag and eight integer setting
 * fields.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data

data class LoveSetPrivateDataItem(
    val id: String,// item id
    val name: String,
    val powerOnRun: Boolean,
    val ac_mark: Int,
    val ac_mode: Int,
    val ac_tempconvert: Int,
    val ac_tempdec: Int,
    val pwrlimit: Int,
    val pwrlimitswitch: Int,
    val temp: Int,
    val tempunit: Int
)
