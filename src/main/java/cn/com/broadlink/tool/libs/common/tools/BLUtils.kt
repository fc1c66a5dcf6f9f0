/*
 * Sets the Java class name of these top-level functions to BLUtilsKt.
 */
@file:JvmName("BLUtilsKt")

package cn.com.broadlink.tool.libs.common.tools

/**
 * Small Kotlin helpers of the common library: defaults for nullable values, blank checks,
 * trimming, and the cloud status that means the login session has expired.
 */

/** Cloud status of a request made with a login session that is no longer valid. */
const val LOGIN_SESSION_EXPIRED_CODE = -1009

fun isLoginSessionExpired(code: Int): Boolean = code == LOGIN_SESSION_EXPIRED_CODE

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Float?.orZero(): Float = this ?: 0f

fun Double?.orZero(): Double = this ?: 0.0

fun Int?.orMinusOne(): Int = this ?: -1

fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * Null and "" give false.
 */
fun String?.isNotEmpty(): Boolean = !this.isNullOrEmpty()

/**
 * Null, "" and whitespace-only text give false.
 */
fun isNotEmptyBlank(text: String?): Boolean = !text.isNullOrBlank()

/** The text without surrounding blanks; null gives "". */
fun CharSequence?.trimString(): String = this?.toString()?.trim() ?: ""

/**
 * Both trimString functions would compile to the same static method taking a CharSequence, so Java
 * sees this one as trimText.
 */
@JvmName("trimText")
fun trimString(text: CharSequence?): String = text.trimString()
