/*
 * Defaults give an empty language list and no selection, so the state can be built with no
 * arguments.
 */
package cn.com.broadlink.unify.app.multi_language.state

import cn.com.broadlink.tool.libs.common.tools.laguage.AppResLanguageInfo

data class LanguageViewState(
    val languages: List<AppResLanguageInfo> = emptyList(),
    val selectLanguage: String? = null,
)
