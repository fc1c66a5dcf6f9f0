/*
 * Keeps a test-mode flag and a test server URL in a private preferences file, both written
 * synchronously through commit. testUrlName turns the stored URL into a localized region label by
 * matching substrings.
 */
package cn.com.broadlink.unify.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import com.norvidor.acfreedom.R

object TestServerUtils {

    /**
     * Read only when the lazy preferences are first created, so changing it afterwards does not
     * switch files.
     */
    var Test_Preference_Name = "testServer"

    private val testSharedPreferences: SharedPreferences by lazy {
        BLAppUtils.getApp()
            .getSharedPreferences(Test_Preference_Name, Context.MODE_PRIVATE)
    }

    fun getIsTestMode(): Boolean {
        return testSharedPreferences.getBoolean("testServer", false)
    }

    fun setIsTestMode(isTestMode: Boolean) {
        testSharedPreferences.edit(commit = true) {
            putBoolean("testServer", isTestMode)
        }
    }


    val testUrl: String? get() = testSharedPreferences.getString("testServerUrl", null)


    val testUrlName: String? get() {
        val url = testUrl ?: return null
        // Checked in order, so a URL containing both chn and usa yields the mainland China label;
        // a URL matching none gives null.
        if (url.contains("chn")) return BLMultiResourceFactory.text(R.string.common_region_mainland_china_display)
        if (url.contains("usa")) return BLMultiResourceFactory.text(R.string.common_region_north_america)
        if (url.contains("deu")) return BLMultiResourceFactory.text(R.string.common_region_european_region)
        if (url.contains("rus")) return BLMultiResourceFactory.text(R.string.common_region_russia_region_display)
        return null
    }

    fun saveTestUrl(url:String){
        testSharedPreferences.edit(commit = true) {
            putString("testServerUrl",url)
        }
    }
}
