/*
 * Checks whether a folder already holds every file listed in a zip stream. Entry names are read
 * from the zip, and relative paths are collected from the folder. compareZipAndExtractedFiles then
 * reports false as soon as a zip file has no counterpart on disk. Only paths are compared, never
 * sizes or contents.
 */
package cn.com.broadlink.tool.libs.common.tools

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipInputStream

object FileUtils {

    private fun extractFile(
        zipInputStream: ZipInputStream,
        destinationPath: String
    ) {
        // Copies only the current entry: ZipInputStream.read returns -1 at the end of that entry,
        // not at the end of the archive.
        FileOutputStream(destinationPath).use { outputStream ->
            val buffer = ByteArray(4096)
            var read: Int
            while (zipInputStream.read(buffer).also { read = it } != -1) {
                outputStream.write(buffer, 0, read)
            }
        }
    }

    /**
     * Reads the whole stream and closes it, so the caller's InputStream can't be reused
     * afterwards. Directory entries are skipped and duplicate names collapse into one key.
     */
    private fun InputStream.getZipFileInfo(): Map<String, ZipFileInfo> {
        val fileInfoMap = mutableMapOf<String, ZipFileInfo>()
        val zipInputStream = ZipInputStream(BufferedInputStream(this))
        var entry = zipInputStream.nextEntry
        while (entry != null) {
            if (!entry.isDirectory) {
                fileInfoMap[entry.name ] = ZipFileInfo(
                    entry.name,
                )
            }
            entry = zipInputStream.nextEntry
        }
        zipInputStream.closeEntry()
        zipInputStream.close()
        return fileInfoMap
    }

    private fun File.getExtractedFileInfo(): MutableMap<String, ZipFileInfo> {
        val fileInfoMap = mutableMapOf<String, ZipFileInfo>()
        this.walkTopDown().forEach { file ->
            if (file.isFile) {
                // The key is the path relative to the folder, so it can match the entry name of
                // the same file inside the zip.
                fileInfoMap[file.relativeTo(this).path] = ZipFileInfo(
                    file.relativeTo(this).path,
                )
            }
        }
        return fileInfoMap
    }

    /**
     * Returns true for an empty zip and ignores extra local files. Any read error gives false.
     */
    fun compareZipAndExtractedFiles(
        zipInputStream: InputStream,
        extractedFolder: File
    ): Boolean {
        try {
            val zipFileInfo = zipInputStream.getZipFileInfo()
            val localFileInfo = extractedFolder.getExtractedFileInfo()
            for (key in zipFileInfo.keys) {
                if (localFileInfo[key] == null){
                    BLLogUtils.d("BLAssetUICopyHelper", "checkUiResource 文件不匹配: ${extractedFolder.path}===${key}")
                    return false
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
}
