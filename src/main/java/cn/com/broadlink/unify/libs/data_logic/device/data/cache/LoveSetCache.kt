/*
 * Keeps one shared, thread-safe in-memory map from device did to LoveSetPrivateDataItem, filled by
 * saveLoveSet and emptied by clear.
 */
package cn.com.broadlink.unify.libs.data_logic.device.data.cache

import cn.com.broadlink.unify.libs.data_logic.device.service.data.LoveSetPrivateDataItem

import java.util.concurrent.ConcurrentHashMap

object LoveSetCache {

    private val cacheMap = ConcurrentHashMap<String, LoveSetPrivateDataItem>()

    fun clear() {
        cacheMap.clear()
    }

    fun getLoveSetByDid(did: String): LoveSetPrivateDataItem? {
        // Null until an item is saved for this did, or after clear.
        return cacheMap[did]
    }
    fun saveLoveSet(did: String, item: LoveSetPrivateDataItem) {
        cacheMap[did] = item
    }
}
