/*
 * Two effects with the same language and isFlowSystem pair, differing only in which action
 * follows.
 */
package cn.com.broadlink.unify.app.multi_language.state

sealed class LanguageEffect {
    data class NavigateToDownload(val language: String, val isFlowSystem: Boolean) : LanguageEffect()

    data class RestartApp(val language: String, val isFlowSystem: Boolean) : LanguageEffect()
}
