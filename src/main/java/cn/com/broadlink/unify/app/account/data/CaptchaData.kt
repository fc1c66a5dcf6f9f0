/*
 * Data class that pairs a captcha id with its data and extends BLBaseResult.
 */
package cn.com.broadlink.unify.app.account.data

import cn.com.broadlink.base.BLBaseResult

data class CaptchaData(val captchaid: String, val data: String) : BLBaseResult()
