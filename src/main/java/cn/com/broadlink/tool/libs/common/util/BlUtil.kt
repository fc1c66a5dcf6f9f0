/*
 * Small helpers used across the library: a multi-click trigger for views, a typed fragment lookup,
 * a class-name-plus-hash tag, hex and byte conversions, a parser for a hex firmware reply,
 * index-wise list merging and a shallow JSON-to-map copy.
 */
package cn.com.broadlink.tool.libs.common.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import org.json.JSONException
import org.json.JSONObject

internal object BlUtil {

    /**
     * 为View设置彩蛋触发器
     * @param requiredClicks 触发彩蛋需要的连续点击次数
     * @param clickTimeWindow 连续点击的时间窗口（毫秒），超过此时间计数器将重置
     * @param onTrigger 彩蛋触发后执行的代码块
     */
    fun View.setEasterEggClick(
        requiredClicks: Int = 8,
        clickTimeWindow: Long = 1500L,
        onTrigger: () -> Unit
    ) {
        // These counters live in the listener's closure, so each view keeps its own count. Setting
        // this replaces any click listener the view already had.
        var clickCount = 0
        var lastClickTime: Long = 0

        setOnClickListener {
            val currentTime = System.currentTimeMillis()

            // The window is measured from the previous click, not the first one. With the
            // defaults, 8 clicks with gaps of 1500 ms or less fire onTrigger, and a longer pause
            // starts the count over.
            if (currentTime - lastClickTime > clickTimeWindow) {
                clickCount = 0
            }
            lastClickTime = currentTime
            clickCount++
            if (clickCount >= requiredClicks) {
                // Resetting the count lets the trigger fire again after another full series of
                // clicks.
                clickCount = 0
                onTrigger()
            }
        }
    }

    inline fun <reified T : Fragment> FragmentManager.findFragmentByTagSafe(tag: String): T? =
        findFragmentByTag(tag) as? T

    /**
     * 生成对象标识：类名 + hashCode
     * */
    fun <T : Any> T.getBlUniqueTag(): String =
        "${this::class.java.simpleName}${this.hashCode()}"

    fun getHex(bytes: ByteArray, position: Int): String {
        // Masking with 0xFF stops negative bytes from sign-extending, so -1 becomes "ff" rather
        // than a long string.
        return String.format("%02x", bytes[position].toInt() and 0xFF)
    }

    fun getUnsignedInt(byte: Byte): Int {
        return byte.toInt() and 0xFF
    }

    fun parseFirmwareUpdateResult(s: String?, otaType: String): Pair<Int, String>? {
        // Null or blank input returns null without parsing.
        if (s.isNullOrBlank()) return null
        return try {
            val b = hexToByteArray(s)
            // At least 12 decoded bytes are needed. Shorter input throws an index error, which the
            // catch below turns into null.
            val byte8 = getUnsignedInt(b[11])
            // The first value of the pair is the upper four bits of byte 11, so 0xA3 gives 10.
            val time = (byte8 shr 4) and 0xF // 取高四位
            // Bytes 5 to 8 are joined as eight lowercase hex digits.
            val ver1 = getHex(b, 5) + getHex(b, 6) + getHex(b, 7) + getHex(b, 8)
            return Pair(
                time,
                ver1
            )
        } catch (e: Exception) {
            BLLogUtils.e("BlUtil", "解析固件 $otaType 失败: ${e.message}")
            null
        }
    }

    fun <T> mergeByIndex(lists: List<List<T>>): List<List<T>> {
        val result = mutableListOf<List<T>>()
        // The result has as many rows as the longest list, and an empty outer list gives an empty
        // result.
        val maxLen = lists.maxOfOrNull { it.size } ?: 0
        for (i in 0 until maxLen) {
            val row = mutableListOf<T>()
            for (list in lists) {
                // Lists too short for this index are skipped, and so are null elements. For
                // example [[1,2],[3]] becomes [[1,3],[2]].
                list.getOrNull(i)?.let { row.add(it) }
            }
            result.add(row)
        }
        return result
    }

    fun hexToByteArray(hex: String): ByteArray {
        // Each pair of characters makes one byte. An odd length throws when the last substring
        // reaches past the end, and a non-hex character throws NumberFormatException.
        val bytes = ByteArray(hex.length / 2)
        for (i in hex.indices step 2) {
            bytes[i / 2] = hex.substring(i, i + 2).toInt(16).toByte()
        }
        return bytes
    }

    @Throws(JSONException::class)
    fun jsonToMap(jsonObject: JSONObject): HashMap<String, Any> {
        // The copy is shallow: nested values stay as JSONObject or JSONArray, and JSON null stays
        // as JSONObject.NULL.
        val map = HashMap<String, Any>()
        val iter = jsonObject.keys()
        while (iter.hasNext()) {
            val key = iter.next()
            map[key] = jsonObject.get(key)
        }
        return map
    }

}
