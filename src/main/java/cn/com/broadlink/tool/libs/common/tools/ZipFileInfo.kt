/*
 * Holds one file's relative path as a value in the comparison maps.
 */
package cn.com.broadlink.tool.libs.common.tools

data class ZipFileInfo(
    val name: String,
)
