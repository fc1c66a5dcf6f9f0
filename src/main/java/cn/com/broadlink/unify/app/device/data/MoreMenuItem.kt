/*
 * Pairs a menu entry's display text with its MoreMenuType.
 */
package cn.com.broadlink.unify.app.device.data

data class MoreMenuItem(
    val text: String,
    val type: MoreMenuType,
)
