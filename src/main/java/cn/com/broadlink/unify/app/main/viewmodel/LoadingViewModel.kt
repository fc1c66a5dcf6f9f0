/*
 * Decides the app's first screen: intoApp picks and applies a UI language, then toActivity
 * publishes one navigation event through navEvent. The cached language is preferred, then English
 * if the system language is English, else the system language. For a cached or system language it
 * polls briefly for the resource file and falls back to English if the file is still missing.
 * Navigation then checks server settings, scan-to-activate and local login in that order.
 */
package cn.com.broadlink.unify.app.main.viewmodel

import android.text.TextUtils
import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.laguage.LanguageCacheManager
import cn.com.broadlink.unify.app.main.viewmodel.event.LoadingNavEvent
import cn.com.broadlink.unify.common.AppFunctionConfigs
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService
import cn.com.broadlink.unify.libs.data_logic.appactivate.AppActivateFileManager
import cn.com.broadlink.unify.libs.multi_language.AppI18NResourceServicer
import cn.com.broadlink.unify.libs.multi_language.ui.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Locale

/**
 * 处理启动页逻辑，决定跳转到哪个页面
 */
class LoadingViewModel : BaseViewModel() {
    /**
     * Starts as null so observers see no destination until toActivity sets one; as a StateFlow, a
     * late collector still gets the last event.
     */
    private val _navEvent = MutableStateFlow<LoadingNavEvent?>(null)
    val navEvent: StateFlow<LoadingNavEvent?> = _navEvent

    private val mIAccountService = BLAccountService()

    private fun isDefaultLanguage(): Boolean {
        return LanguageCacheManager.getSystemLanguage() == Locale.ENGLISH.language
    }

    /**
     * The order of checks decides the result: a missing host or country code wins over everything,
     * the activation screen needs the feature flag on and the app neither activated nor marked to
     * skip scanning, and only after that is local login checked.
     */
    private fun toActivity() {
        BLLogUtils.d("HomePagePresenter toHomeActivity")
        val mIAPPSettingService = APPSettingConfig
        if (TextUtils.isEmpty(mIAPPSettingService.getHost()) || TextUtils.isEmpty(
                mIAPPSettingService.getCountryCode()
            )
        ) {
            //未选择服务器类型,跳转服务器类型选择界面
            _navEvent.value = LoadingNavEvent.ToServerSelect
        } else if (AppFunctionConfigs.scanToActivate && !AppActivateFileManager.getInstance()
                .isJumpScanCode && !AppActivateFileManager.getInstance().isAppActivate
        ) {
            //如果开启了扫码激活并且APP未激活跳转到扫码激活界面
            _navEvent.value = LoadingNavEvent.ToAppActivate
        } else if (mIAccountService.localLogin()) {
            //本地已登录,跳转首页
            _navEvent.value = LoadingNavEvent.ToHome
        } else {
            //未找到本地登录信息,跳转到登录界面
            _navEvent.value = LoadingNavEvent.ToAccountLogin
        }
    }

    /**
     * Returns at once if the file exists; otherwise it checks up to 10 times, 200 ms apart (about
     * 2 seconds at most), and returns silently on timeout, so callers must check the file again.
     */
    private suspend fun waitForLanguageResource(lang: String) {
        if (AppI18NResourceServicer.resourceFileExists(lang)) return

        BLLogUtils.d("LoadingViewModel", "等待语言包拷贝: $lang")
        repeat(10) {
            delay(200)
            // 重新检查文件
            if (AppI18NResourceServicer.resourceFileExists(lang)) {
                BLLogUtils.d("LoadingViewModel", "语言包已准备就绪: $lang")
                return
            }
        }
    }

    /**
     * Must run in a coroutine because it can suspend for about 2 seconds; each of the three
     * branches ends with exactly one toActivity call.
     */
    suspend fun intoApp() {
        val languageSync = LanguageCacheManager.getLanguageSync()
        if (languageSync != null) {
            // 等待语言包准备就绪
            waitForLanguageResource(languageSync)

            // 设置当前语言
            if (AppI18NResourceServicer.resourceFileExists(languageSync)) {
                AppI18NResourceServicer.setCurrentLanguage(languageSync)
            } else {
                // 如果没有找到语言包，设置默认语言
                AppI18NResourceServicer.setCurrentLanguage(Locale.ENGLISH.language)
            }
            // 跳转界面
            toActivity()
            return
        }

        if (isDefaultLanguage()) {
            // 设置默认语言
            AppI18NResourceServicer.setCurrentLanguage(Locale.ENGLISH.language)
            // 跳转界面
            toActivity()
            return
        }

        // 获取系统语言
        val targetLang = LanguageCacheManager.getSystemLanguage()
        // 等待语言包准备就绪
        waitForLanguageResource(targetLang)

        if (AppI18NResourceServicer.resourceFileExists(targetLang)) {
            BLLogUtils.d("LoadingViewModel", "加载系统语言: $targetLang")
            AppI18NResourceServicer.setCurrentLanguage(targetLang)
        } else {
            BLLogUtils.d("LoadingViewModel", "未找到语言包，加载默认英语")
            AppI18NResourceServicer.setCurrentLanguage(Locale.ENGLISH.language)
        }
        // 跳转界面
        toActivity()
    }
}
