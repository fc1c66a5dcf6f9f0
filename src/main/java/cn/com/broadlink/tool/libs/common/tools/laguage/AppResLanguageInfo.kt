/*
 * Holds the name, language code and resource version of one selectable app language.
 */
package cn.com.broadlink.tool.libs.common.tools.laguage

data class AppResLanguageInfo(
    var name: String,
    var language: String? = null,
    var version: String? = null
)
