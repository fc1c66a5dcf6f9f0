/*
 * Works out system bar sizes, shows or hides the bars, and makes the window's content fit around
 * the status and navigation bars, choosing a separate code path for each Android API level. Bar
 * heights come from the root WindowInsets when they are available and from the framework
 * "status_bar_height" or "navigation_bar_height" dimensions otherwise. The status bar height is
 * kept in one field for the life of the process, and setStatusBarMargin and setStatusBarPadding
 * read it through getStatusBarHeightAsync. Each set* method installs an insets listener on the
 * decor view, and that listener replaces any earlier one, so the style from the last call is the
 * one that stays.
 */
package cn.com.broadlink.tool.libs.common.tools

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding

/**
 *  状态栏和底部导航栏适配
 */
object BlStatusBarUtil {

    /**
     * 缓存的状态栏高度
     */
    private var cachedStatusBarHeight = 0
    /**
     * 设置底部 Padding，适配底部导航栏。
     *
     * 触发时机：
     * - Fragment.onViewCreated / Activity.onCreate 之后
     *
     * 适用场景：
     * - 需要底部 padding 自动适配手势栏
     */
    fun applyBottomInset(view: View) {
        // The listener runs on every insets dispatch, so the padding follows later changes, such
        // as a switch between gesture and three-button navigation; a new listener on the same view
        // replaces this one.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val sys = insets.getInsets(
                WindowInsetsCompat.Type.navigationBars()
            )
            // updatePadding changes only the bottom side and keeps the view's left, top and right
            // padding.
            v.updatePadding(bottom = sys.bottom)
            // 返回 insets，确保处理完后可以正确传递
            insets
        }
    }
    /**
     * 获取导航栏高度（全面屏兼容，异步回调）
     */
    fun getNavigationBarHeightAsync(activity: Activity, callback: (Int) -> Unit) {
        // requireViewById throws if the decor view has no android.R.id.content child.
        val contentView = ViewCompat.requireViewById<View>(activity.window.decorView, android.R.id.content)
        // Posting defers the read until the view's message queue runs it, so the callback never
        // runs inside this call.
        contentView.post {
            val insets = ViewCompat.getRootWindowInsets(contentView)
            // With insets present but the navigation bar hidden (for example after
            // hideSystemBars), the result is 0, not the nominal bar height; this value is not
            // cached.
            val h = if (insets != null) {
                if (insets.isVisible(WindowInsetsCompat.Type.navigationBars())) {
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                } else {
                    0
                }
            } else {
                // 无 WindowInsets 时，fallback
                val resourceId = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                // The framework dimension is used only when there are no root insets; a missing
                // resource gives 0.
                if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId) else 0
            }
            callback.invoke(h)
        }
    }

    /**
     * 针对全面屏手机，获取状态栏高度，异步回调
     */
    fun getStatusBarHeightAsync(activity: Activity, callback: (Int) -> Unit) {
        // 如果已缓存，直接回调
        if (cachedStatusBarHeight != 0) {
            // Here and in every other path the callback runs synchronously, despite the method
            // name. Because 0 means "not cached", a real height of 0 is looked up again on every
            // call.
            callback(cachedStatusBarHeight)
            return
        }

        val decorView = activity.window.decorView
        // rootWindowInsets is null before the decor view is attached, and then the resource
        // fallback below is used.
        val rootWindowInsets = decorView.rootView.rootWindowInsets
        when {
            // Android 11 及以上（API 30+）
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                val statusBarHeight = rootWindowInsets?.let {
                    if (it.isVisible(WindowInsets.Type.statusBars())) {
                        it.getInsets(WindowInsets.Type.statusBars()).top
                    } else {
                        // A hidden status bar gives the resource height here, not 0, unlike the
                        // navigation bar method, so layouts keep their top space while the bar is
                        // hidden.
                        getLegacyStatusBarHeight(activity)
                    }
                } ?: getLegacyStatusBarHeight(activity)
                // The cache lives in the singleton and is never reset, so later activities get the
                // first measured value.
                cachedStatusBarHeight = statusBarHeight
                callback(statusBarHeight)
            }
            // Android 10 及以下（API 29 及以下）
            else -> {
                // Below API 30 the height always comes from the framework resource.
                cachedStatusBarHeight = getLegacyStatusBarHeight(activity)
                callback(cachedStatusBarHeight)
            }
        }
    }

    /**
     * 隐藏状态栏和导航栏
     */
    fun hideSystemBars(activity: Activity) {
        val window = activity.window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // If the window has no insets controller yet, nothing is hidden.
            window.insetsController?.apply {
                hide(WindowInsetsCompat.Type.statusBars())
                hide(WindowInsetsCompat.Type.navigationBars())
            }
        } else {
            // FULLSCREEN hides the status bar, HIDE_NAVIGATION hides the navigation bar, and
            // IMMERSIVE_STICKY lets a swipe show them for a short time before they hide again. The
            // assignment replaces all earlier visibility flags.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )
        }
    }

    /**
     * 判断背景是否为浅色
     */
    fun isSystemBarIconLight(color: Int): Boolean {
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        // Weighted perceived brightness on a 0–255 scale; alpha is ignored. For example, white
        // gives 255, pure yellow (255,255,0) gives about 226, and mid grey 128 gives 128.
        val luminance= (0.299 * r + 0.587 * g + 0.114 * b)
        // True means the colour is light, which fits isLight = true in the setters below, where a
        // light bar gets dark icons. Yellow (226) returns true and grey (128) returns false.
        return luminance> 186
    }

    /**
     * 设置沉浸式状态栏和导航栏，支持动态切换图标颜色
     */
    fun setImmersiveStatusNavigationBar(activity: Activity, isLight: Boolean) {
        val window = activity.window
        window.decorView.let {
            // Only the left and right insets become padding; top and bottom are set to 0, so
            // content is drawn under both the status bar and the navigation bar.
            ViewCompat.setOnApplyWindowInsetsListener(it) { view, insets ->
                val sys = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                )
                view.setPadding(sys.left, 0, sys.right, 0)
                // 返回 insets，确保处理完后可以正确传递
                insets
            }
        }

        when {
            // Android 15 (VANILLA_ICE_CREAM / API 35) 及以上
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> {
                // From API 35 the compat controller sets the icon appearance of both bars from the
                // same flag.
                WindowInsetsControllerCompat(window, window.decorView).apply {
                    isAppearanceLightStatusBars = isLight
                    isAppearanceLightNavigationBars = isLight
                }
            }
            // Android 11+
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                // On API 30–34 only the status bar appearance changes. The mask argument limits
                // the update to that one bit, and navigation bar icons are left alone.
                window.insetsController?.apply {
                    if (isLight) {
                        setSystemBarsAppearance(
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        )
                    } else {
                        setSystemBarsAppearance(
                            0,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        )
                    }
                }
            }
            // Android 10 及以下
            else -> {
                // Below API 30 this write replaces every earlier flag: STABLE and FULLSCREEN let
                // the layout extend under the status bar, and HIDE_NAVIGATION hides the navigation
                // bar.
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            if (isLight) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
                // Android 8.0+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 26–29 this reads back the value just written, sets or clears the
                    // light navigation bar bit, and ORs the layout flags in again, so the hidden
                    // navigation bar flag is kept.
                    @Suppress("DEPRECATION")
                    window.decorView.systemUiVisibility =
                        (if (isLight) window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                        else window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()) or
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
            }
        }
    }

    /**
     * 设置状态栏和导航栏颜色，支持动态切换图标颜色
     */
    fun setNavigationNoStatusBarColor(activity: Activity, isLight: Boolean) {
        val window = activity.window
        window.decorView.let {
            // Content goes under the status bar (top padding 0) but stays above the navigation bar
            // (bottom padding), and the white decor background fills the bottom strip.
            ViewCompat.setOnApplyWindowInsetsListener(it) { view, insets ->
                val sys = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                )
                view.setBackgroundColor(Color.WHITE)
                view.setPadding(sys.left, 0, sys.right, sys.bottom)
                // 返回 insets，确保处理完后可以正确传递
                insets
            }
        }
        when {
            // Android 15 (VANILLA_ICE_CREAM / API 35) 及以上
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> {
                WindowInsetsControllerCompat(window, window.decorView).apply {
                    isAppearanceLightStatusBars = isLight
                    isAppearanceLightNavigationBars = isLight
                }
            }
            // Android 11+
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                // As in the other setters, API 30–34 changes only the status bar icon appearance.
                window.insetsController?.apply {
                    if (isLight) {
                        setSystemBarsAppearance(
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        )
                    } else {
                        setSystemBarsAppearance(
                            0,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        )
                    }
                }
            }

            // Android 8.0+
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                // On API 26–29 the current flags are kept, only the light navigation bit is
                // cleared or set, and LAYOUT_HIDE_NAVIGATION lets the layout reach behind the
                // navigation bar without hiding it; the bottom padding above offsets this.
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility =
                    (window.decorView.systemUiVisibility and
                            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()) or
                            (if (isLight) View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR else 0) or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }

            // Android 8.0 以下
            else -> {
                // Below API 26 there is no light navigation bar flag, so the navigation bar colour
                // is set to white instead.
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            if (isLight) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
                @Suppress("DEPRECATION")
                window.navigationBarColor = Color.WHITE
            }
        }
    }

    /**
     * 设置状态栏颜色，支持动态切换图标颜色
     */
    fun setStatusBarColor(activity: Activity, isLight: Boolean, statusBarColor: Int) {
        val window = activity.window
        window.decorView.let {
            // Padding on all four sides keeps the content out of every bar area, and the decor
            // background fills those padded strips with statusBarColor.
            ViewCompat.setOnApplyWindowInsetsListener(it) { view, insets ->
                val systemBars =
                    insets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                    )
                view.setBackgroundColor(statusBarColor)
                // Logged on every insets dispatch.
                BLLogUtils.d("systemBars.top" + systemBars.top)
                view.setPadding(
                    systemBars.left,
                    systemBars.top,
                    systemBars.right,
                    systemBars.bottom
                )

                // 返回 insets，确保处理完后可以正确传递
                insets
            }
        }

        when {
            // Android 15 (VANILLA_ICE_CREAM / API 35) 及以上
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> {
                // On API 35+ the window's status bar colour is not set, so the colour comes only
                // from the decor background painted by the listener.
                WindowInsetsControllerCompat(window, window.decorView).apply {
                    isAppearanceLightStatusBars = isLight
                    isAppearanceLightNavigationBars = isLight
                }
            }

            // Android 11+
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                window.insetsController?.apply {
                    if (isLight) {
                        setSystemBarsAppearance(
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        )
                    } else {
                        setSystemBarsAppearance(
                            0,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        )
                    }
                }
                // On API 30–34 the window status bar colour is set as well as the decor
                // background.
                @Suppress("DEPRECATION")
                window.statusBarColor = statusBarColor
            }
            // Android 8.0 (API 26)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                // Three writes happen in a row. The second replaces the first with only the light
                // status bit, and the third ORs the light navigation bit, STABLE and
                // LAYOUT_FULLSCREEN on top of that. The flags left at the end do not include
                // LAYOUT_HIDE_NAVIGATION.
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            if (isLight) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility =
                    if (isLight) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility =
                    (if (isLight) window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    else window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()) or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                @Suppress("DEPRECATION")
                window.statusBarColor = statusBarColor
            }

            // Android 8.0 以下
            else -> {
                // The second write replaces the first, so only the light status bit (or 0) stays
                // before the colours are set.
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            if (isLight) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility =
                    if (isLight) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
                @Suppress("DEPRECATION")
                window.navigationBarColor = Color.WHITE
                @Suppress("DEPRECATION")
                window.statusBarColor = statusBarColor
            }
        }
    }

    /**
     * 为 View 设置顶部 margin 来避开状态栏（适用于 LinearLayout）。
     * 适用于 View 已经布局完成但未适配状态栏高度时手动添加 top margin。
     *
     * 使用建议：
     * - 适用于按钮、图标、顶部栏等非 root 容器 View。
     * - 不建议对根布局使用此方法，应优先使用 [setStatusBarPadding]。
     *
     */
    fun setStatusBarMargin(view: View, activity: Activity) {
        // The cast throws if the view's layout params are not MarginLayoutParams. Because the
        // height callback runs synchronously, the margin is applied at once, and assigning the
        // params back makes the view lay itself out again.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        getStatusBarHeightAsync(activity) { top ->
            params.topMargin = top
            view.layoutParams = params
        }
    }

    /**
     * 设置状态栏颜色，底部不避让导航栏，支持动态切换图标颜色
     */
    fun setStatusBarNoNavigationColor(activity: Activity, isLight: Boolean, statusBarColor: Int) {
        val window = activity.window
        val decorView = window.decorView
        val contentView = ViewCompat.requireViewById<View>(decorView, android.R.id.content)
        // Top padding only: content clears the status bar and extends to the bottom edge behind
        // the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(decorView) { view, insets ->
            val sys = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
            view.setBackgroundColor(statusBarColor)
            view.setPadding(sys.left, sys.top, sys.right, 0)

            // 返回 insets，确保处理完后可以正确传递
            insets
        }
        // This asks for a new insets pass, so the listener just installed runs without waiting for
        // the next inset change; the other setters do not ask for one.
        ViewCompat.requestApplyInsets(contentView)

        when {
            // Android 15 (VANILLA_ICE_CREAM / API 35) 及以上
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> {
                WindowInsetsControllerCompat(window, decorView).apply {
                    isAppearanceLightStatusBars = isLight
                    isAppearanceLightNavigationBars = isLight
                }
            }

            // Android 11+
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                // Again only the status bar icon appearance changes on API 30–34.
                window.insetsController?.apply {
                    if (isLight) {
                        setSystemBarsAppearance(
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        )
                    } else {
                        setSystemBarsAppearance(
                            0,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        )
                    }
                }
                @Suppress("DEPRECATION")
                window.statusBarColor = statusBarColor
            }

            // Android 8.0+
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                // Same flag handling as in setNavigationNoStatusBarColor: existing flags are kept,
                // only the light navigation bit is updated, and the layout flags let content reach
                // behind both bars.
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility =
                    (window.decorView.systemUiVisibility and
                            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()) or
                            (if (isLight) View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR else 0) or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                @Suppress("DEPRECATION")
                window.statusBarColor = statusBarColor
            }

            // Android 8.0 以下
            else -> {
                // Below API 26 the navigation bar is painted white because its icon colour cannot
                // be changed.
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            if (isLight) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
                @Suppress("DEPRECATION")
                window.navigationBarColor = Color.WHITE
                @Suppress("DEPRECATION")
                window.statusBarColor = statusBarColor
            }
        }
    }
    /**
     * 为内容容器设置顶部 padding 来避让状态栏。
     * 适用于内容容器（如 Fragment 根布局），避免被状态栏遮挡。
     *
     */
    fun setStatusBarPadding(view: View, activity: Activity) {
        // setPadding sets left, right and bottom to 0, so any padding on those sides is lost.
        getStatusBarHeightAsync(activity) { top ->
            view.setPadding(0, top, 0, 0)
        }
    }

    /**
     * 显示状态栏和导航栏
     */
    fun showSystemBars(activity: Activity) {
        val window = activity.window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.apply {
                // Both types are combined into one mask so that one call shows both bars.
                show(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
            }
        } else {
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this also clears any layout and light-icon flags
            // that the setters wrote.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    /**
     * 获取设置状态栏高度
     */
    private fun getLegacyStatusBarHeight(context: Context): Int {
        return try {
            val resources = context.resources
            // Looked up by name in the "android" package; a missing resource gives 0.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        } catch (e: Exception) {
            // Any failure is logged and gives 0, which also leaves the status bar cache unset, so
            // the lookup is tried again on the next call.
            BLLogUtils.e("error_getStatusBarHeight" + e.message)
            0
        }
    }
}
