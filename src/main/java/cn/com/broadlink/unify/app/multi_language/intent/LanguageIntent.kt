/*
 * Two actions: select a language, whose code may be null, or confirm the switch.
 */
package cn.com.broadlink.unify.app.multi_language.intent

sealed class LanguageIntent {
    data class SelectLanguage(val lang: String?) : LanguageIntent()
    object ConfirmSwitch : LanguageIntent()
}
