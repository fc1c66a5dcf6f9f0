/*
 * Holds one update release: its version and date, the download url, hash and signature strings,
 * flags and changelog.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data

/**
 * needconfirm is the only property with a default, so callers may omit it and get false.
 */
data class OtaVersion(
    val changelog: Changelog,
    val date: String,
    val extend: String,
    val hash512: String,
    val hashsign: String,
    val resourcetype: String,
    val upgradeflag: Int,
    val url: String,
    val version: String,
    val needconfirm: Boolean = false,
)
