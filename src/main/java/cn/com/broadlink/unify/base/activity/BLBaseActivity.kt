/*
 * Base activity that wraps its context with MultiLanguageWrapper and asks for edge-to-edge layout
 * before super.onCreate. It then styles the status bar and sends every system back press to the
 * overridable back(). Subclasses pick a solid status-bar colour or an immersive status and
 * navigation bar by overriding isImmersiveStatusNavigationBar, and light or dark bar styling with
 * isStatusBarLight. If enabling edge-to-edge throws, the exception is reported to Crashlytics and
 * logged, and creation continues.
 */
package cn.com.broadlink.unify.base.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BlStatusBarUtil
import cn.com.broadlink.tool.libs.common.tools.laguage.MultiLanguageWrapper

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import com.norvidor.acfreedom.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

@SuppressLint("Registered")
open class BLBaseActivity : AppCompatActivity() {
    /**
     * The wrapped context is installed here, before onCreate, so resources loaded later resolve
     * against the wrapper's language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(MultiLanguageWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        @Suppress("TooGenericExceptionCaught")
        try {
            // 开启沉浸式状态栏样式: content is laid out edge to edge, behind the system bars
            WindowCompat.setDecorFitsSystemWindows(window, false)
        } catch (e: Exception) {
            //上报Firebase
            FirebaseCrashlytics.getInstance().apply {
                // The custom key tags these non-fatal reports so they can be told apart from other
                // recorded exceptions.
                setCustomKey("enableEdgeToEdge", "enableEdgeToEdgeCrash")
                recordException(e)
            }
            BLLogUtils.e("EdgeToEdge$e")
        }

        super.onCreate(savedInstanceState)
        initStatusBarColor()
        initOnBackInvoked()
    }

    open fun isTitleBarVisible(): Boolean = true

    open fun initStatusBarColor() {
        if (!isImmersiveStatusNavigationBar()) {
            // Non-immersive path: the bar is painted with default_title_status_color.
            BlStatusBarUtil.setStatusBarColor(this, isStatusBarLight(), resources.getColor(R.color.default_title_status_color, null))
        } else {
            BlStatusBarUtil.setImmersiveStatusNavigationBar(this, isStatusBarLight())
        }
    }

    open fun isImmersiveStatusNavigationBar(): Boolean = false

    open fun isStatusBarLight() = true

    /**
     * Default back behaviour is just finishing. Overriding it changes what every back press does,
     * because the callback below always calls it.
     */
    open fun back() {
        finish()
    }

    private fun initOnBackInvoked() {
        // The callback is enabled and tied to this activity's lifecycle, so it intercepts back
        // presses in place of the dispatcher's default handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            @SuppressLint("MissingPermission")
            override fun handleOnBackPressed() {
                back()
            }
        })
    }
}
