/*
 * Drives a language-picker screen. On creation it shows the cached language list, then replaces it
 * with the server's list, always with a follow-system entry in front, and keeps the user's choice
 * in state. On confirm, the choice (or the system language when none is set) is checked against
 * local resource files and the server's resource version. The outcome is emitted once, as either a
 * restart or a download navigation. A null selection means follow-system, and every emitted effect
 * carries that flag as its second argument.
 */
package cn.com.broadlink.unify.app.multi_language.viewmodel

import androidx.lifecycle.viewModelScope
import cn.com.broadlink.tool.libs.common.tools.laguage.AppResLanguageInfo
import cn.com.broadlink.tool.libs.common.tools.laguage.LanguageCacheManager
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.multi_language.intent.LanguageIntent
import cn.com.broadlink.unify.app.multi_language.state.LanguageEffect
import cn.com.broadlink.unify.app.multi_language.state.LanguageViewState
import cn.com.broadlink.unify.libs.multi_language.AppI18NResourceServicer
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import cn.com.broadlink.unify.libs.multi_language.IAppI18NServiceKt
import cn.com.broadlink.unify.libs.multi_language.ui.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * 多语言切换页 ViewModel。
 *
 * 管理语言列表的加载与缓存、语言版本的检查，以及切换语言时的跳转事件。
 * 通过 MVI 模式接收 [LanguageIntent]，输出 [LanguageViewState] 和 [LanguageEffect]。
 */
class AppResLanguageViewModel : BaseViewModel() {
    /**
     * selectLanguage null stands for the follow-system row; the switch logic reads it again at the
     * moment each effect is sent.
     */
    private val _state = MutableStateFlow(LanguageViewState())
    /** 当前页面的状态流，订阅后不丢失数据 */
    val state: StateFlow<LanguageViewState> = _state.asStateFlow()

    /**
     * A buffered channel lets sends wait in the buffer until the screen collects, and
     * receiveAsFlow hands each event to a single collector.
     */
    private val _effect = Channel<LanguageEffect>(Channel.BUFFERED)
    /** 一次性事件流，如页面跳转指令，不持久化，不重复发射 */
    val effect = _effect.receiveAsFlow()

    /**
     * Loading starts here, so state begins filling before any intent arrives.
     */
    init {
        loadLanguageList()
    }

    /**
     * 在语言列表头部插入"跟随系统"项。
     *
     * @param list 语言列表
     * @return 拼接好"跟随系统"项的完整列表
     */
    private fun addDefaultLanguage(list: List<AppResLanguageInfo>): List<AppResLanguageInfo> {
        // The follow-system entry carries only display text. For example, a cached [en, zh]
        // becomes [follow-system, en, zh].
        val resMultiResourceInfo = AppResLanguageInfo(
            BLMultiResourceFactory.text(R.string.common_general_language_setting_follow_system)
        )
        return listOf(resMultiResourceInfo) + list
    }

    /**
     * 处理用户点击"确定切换"按钮的逻辑。
     *
     * 若待切换语言的资源文件已存在于本地，则跳转版本检测；否则跳转语言包下载页。
     */
    private fun handleConfirmSwitch() {
        val pendingLang = _state.value.selectLanguage
        //已有包就检测版本，无包就去下载
        val targetLang = pendingLang ?: LanguageCacheManager.getSystemLanguage()
        if (AppI18NResourceServicer.getInstance().resourceFileExists(targetLang)) {
            checkLanguageVersion(targetLang)
        } else {
            viewModelScope.launch {
                // The second argument is true when follow-system was chosen.
                _effect.send(LanguageEffect.NavigateToDownload(targetLang, pendingLang == null))
            }
        }
    }

    /**
     * 检查目标语言的资源版本是否与本地缓存一致。
     *
     * - 版本一致 → 发射 [LanguageEffect.RestartApp] 直接应用语言切换
     * - 版本不同 → 发射 [LanguageEffect.NavigateToDownload] 前往下载页
     * - 请求失败 → 退回本地文件存在性兜底逻辑
     *
     * @param language 待切换的语言标识
     */
    fun checkLanguageVersion(language: String) {
        viewModelScope.launch {
            // The success and failure handlers each launch their own coroutine to send into the
            // channel.
            request({
                IAppI18NServiceKt.Creator.newService().i18nResVersion(language)
            }, {
                viewModelScope.launch {
                    val version = it.version
                    val currentVersion = LanguageCacheManager.getResVersion(language)

                    // For example, server "3" against cached "3" restarts; a different or absent
                    // cached version leads to download.
                    if (version == currentVersion) {
                        // The follow-system flag comes from the current state, so a selection made
                        // while the request was pending changes it.
                        _effect.send(LanguageEffect.RestartApp(language, _state.value.selectLanguage == null))
                    } else {
                        _effect.send(LanguageEffect.NavigateToDownload(language, _state.value.selectLanguage == null))
                    }
                }
            }, {
                viewModelScope.launch {
                    //请求失败后就判定本地是否包含当前语言包，存在就重启、不存在就下载
                    if (AppI18NResourceServicer.getInstance().resourceFileExists(language)) {
                        _effect.send(LanguageEffect.RestartApp(language, _state.value.selectLanguage == null))
                    } else {
                        _effect.send(LanguageEffect.NavigateToDownload(language, _state.value.selectLanguage == null))
                    }
                }
            })
        }
    }

    /**
     * 加载语言列表并更新页面状态。
     *
     * 先立即展示本地缓存，再从服务端拉取最新列表并覆盖更新。
     * 在语言列表头部插入"跟随系统"项，并根据用户当前语言偏好初始化选中项。
     */
    fun loadLanguageList() {
        viewModelScope.launch {
            val cacheLangList = LanguageCacheManager.getCachedLanguageList()
            // With an empty cache, nothing is shown until the server answers.
            if (cacheLangList.isNotEmpty()) {
                // A follow-system preference maps to a null selection, which marks the
                // follow-system row as chosen.
                val languageSync = if (LanguageCacheManager.isFollowSystemSync()) {
                    null
                } else {
                    LanguageCacheManager.getLanguageSync()
                }
                _state.value = _state.value.copy(
                    languages = addDefaultLanguage(cacheLangList),
                    selectLanguage = languageSync
                )
            }

            request({
                IAppI18NServiceKt.Creator.newService().i18nSupportLanguageList()
            }, {
                // A null result or entries with blank names are dropped; a null result gives an
                // empty list.
                val filterLanguageList = it.result?.filter {
                    it.name.isNotBlank()
                } ?: listOf()
                // An empty server list is not saved, so the earlier cache survives. The state
                // still shows only the follow-system row.
                if (filterLanguageList.isNotEmpty()) {
                    LanguageCacheManager.saveLanguageList(filterLanguageList)
                }
                val languageSync = if (LanguageCacheManager.isFollowSystemSync()) {
                    null
                } else {
                    LanguageCacheManager.getLanguageSync()
                }
                // This resets the selection to the stored preference, replacing any pick the user
                // made while loading.
                _state.value = _state.value.copy(
                    languages = addDefaultLanguage(filterLanguageList),
                    selectLanguage = languageSync
                )
            }, {
                // The copy equals the current value, and StateFlow skips equal values, so
                // collectors see no new emission.
                _state.value = _state.value.copy()
            })
        }
    }

    /**
     * MVI 意图入口，根据 [intent] 分发到对应处理逻辑。
     *
     * @param intent 用户操作意图，如选择语言、确定切换
     */
    fun sendIntent(intent: LanguageIntent) {
        when (intent) {
            is LanguageIntent.SelectLanguage -> {
                // Selecting only updates state; nothing is applied until ConfirmSwitch.
                _state.value = _state.value.copy(selectLanguage = intent.lang)
            }

            is LanguageIntent.ConfirmSwitch -> {
                handleConfirmSwitch()
            }
        }
    }
}
