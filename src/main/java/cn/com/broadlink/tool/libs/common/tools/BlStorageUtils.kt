package cn.com.broadlink.tool.libs.common.tools

/**
 * 文件路径
 *
 *
 */
object BlStorageUtils {

    /**
     * 获取 SDK 数据存储的基础路径
     * 优先级：
     * 1. 外部私有目录（getExternalFilesDir 的上级）
     * 2. 外部缓存目录
     * 3. 内部缓存目录
     */
    fun getAppBasePath(): String {
        // The parent of getExternalFilesDir(null) is the app's external package folder, so both
        // files and cache sit beneath the returned path.
        val context = BLAppUtils.getApp()
        // 1. 外部私有目录（优先）
        return context.getExternalFilesDir(null)?.parentFile?.absolutePath
            ?: // 2. 外部缓存目录（兜底 1）
            context.externalCacheDir?.absolutePath
            ?: // 3. 内部缓存目录（兜底 2，永远可用）
            context.cacheDir.absolutePath

    }
}
