/*
 * Hosts an H5 page in a Cordova-driven WebView and lets the page steer the native title bar, the
 * back key and its own lifecycle. Setup runs in a fixed order: the view is built, then settings
 * and Cordova, then the chrome and page clients, then the URL gets language and night-mode
 * parameters and is loaded behind a loading overlay. JavaScript calls arrive through the bridge
 * (onNavBarRefresh, setSupportNightMode, h5LoadSuccess), and native buttons call back into the
 * page by evaluating "javascript:handler()". For device pages, the page client schedules a delayed
 * blank-screen check and handles local FILE_NOT_FOUND errors, both of which can lead to copying
 * the UI resources again and recreating the activity.
 */
package cn.com.broadlink.unify.app.main.activity.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat

import cn.com.broadlink.base.BLFileStorageUtils
import cn.com.broadlink.tool.libs.common.tools.AppI18NLanguageHelper
import cn.com.broadlink.tool.libs.common.tools.BLBitmapUtils
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.tool.libs.common.tools.isNotEmptyBlank
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener
import cn.com.broadlink.uiwidget.dialog.LoadingDialogUtil
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.device.activity.DeviceH5Activity
import cn.com.broadlink.unify.app.main.activity.web.jsbridge.AppUIJSBridge
import cn.com.broadlink.unify.app.main.common.IntoDeviceMainPageHelper
import cn.com.broadlink.unify.base.activity.TitleActivity
import cn.com.broadlink.unify.libs.h5_bridge.IAppJsBridgeActivityProvider
import cn.com.broadlink.unify.libs.h5_bridge.IAppUIJSBridger
import cn.com.broadlink.unify.libs.h5_bridge.IDeviceH5JsBridger
import cn.com.broadlink.unify.libs.h5_bridge.data.NativeTitleInfo
import cn.com.broadlink.unify.libs.h5_bridge.data.TitleBarInfo
import cn.com.broadlink.unify.libs.h5_bridge.data.TitleBtnInfo
import cn.com.broadlink.unify.libs.multi_language.util.MultiLanguageWrapper
import cn.com.broadlink.unify.libs.online_h5.OnlineH5UrlManager
import cn.com.broadlink.unify.util.NetworkUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.util.Locale

import org.apache.cordova.ConfigXmlParser
import org.apache.cordova.CordovaInterfaceImpl
import org.apache.cordova.CordovaWebView
import org.apache.cordova.CordovaWebViewImpl
import org.apache.cordova.engine.SystemWebView
import org.apache.cordova.engine.SystemWebViewClient
import org.apache.cordova.engine.SystemWebViewEngine

@Route(path = "/common/web")
@SuppressLint("SetJavaScriptEnabled")
open class BaseCordovaActivity: TitleActivity(), IAppJsBridgeActivityProvider {

    /**
     * Log tag; the nested page client also uses it, which is why it is public and not in a
     * companion object.
     */
    val TAG = BaseCordovaActivity::class.java.simpleName

    /**
     * Cordova wrapper around mSystemWebView; it is created in initData and set to null in
     * onDestroy, so later callers must use safe calls or check for null.
     */
    @JvmField
    protected var mCordovaWebView: CordovaWebView? = null
    @JvmField
    protected var mContentWebLayout: FrameLayout? = null
    /**
     * Container that receives the SystemWebView created in findView.
     */
    var mWebBodyLayout: FrameLayout? = null
    /**
     * Raw WebView behind the Cordova engine; settings, clients, history and the blank-screen
     * snapshot all go through it directly.
     */
    var mSystemWebView: SystemWebView? = null
    /**
     * URL from the "url" intent extra, stored before the language and night-mode parameters are
     * added.
     */
    var mLoadUrl: String? = null

    private var mFLH5Loading: FrameLayout? = null
    private var mIvH5Loading: ImageView? = null
    private var mIvH5NightShadow: ImageView? = null
    /**
     * Title-bar layout pushed by the page; while it is non-null, the page's own title is ignored
     * and a configured left button overrides the back key.
     */
    private var mCordovaBtnHandler: NativeTitleInfo? = null
    /**
     * Bridge for UI calls from the page; it is created first in onCreate because appJsBridge and
     * onActivityResult use it with !!.
     */
    private var mAppUIJsBridge: AppUIJSBridge? = null
    private var mCameraWebChromeClient: CameraWebChromeClient? = null
    private var mSystemWebViewClient: MySystemWebViewClient? = null
    private var mTitle: String? = null

    /**
     * Created on the first qualifying onPageFinished; holds the single delayed blank-screen check,
     * which h5LoadSuccess, onPause and onDestroy cancel.
     */
    private var checkWhitePageHandler: Handler? = null
    /**
     * Set once a UI resource copy starts, so repeated error callbacks or the delayed check do not
     * start a second copy; volatile because the flag is read from several callbacks.
     */
    @Volatile
    private var isCopyUiResource = false

    /**
     * Ensures only the first finished page load schedules a blank-screen check for the life of
     * this instance.
     */
    private var onPageFinished = false
    /**
     * True between onResume and onPause/onStop; the delayed check tests for a blank page only
     * while this is true.
     */
    private var isPageVisible = false

    /**
     * Order matters: findView creates the WebView that initData configures, and initCamera reads
     * the engine that initData creates, so loadUrl must come last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_base_cordova)

        setBackBlackVisible()

        mAppUIJsBridge = AppUIJSBridge(this)
        findView()
        initData(intent)
        initCamera()
        setSupportNightMode(false)

        BLLogUtils.d("mLoadUrl___onCreate$mLoadUrl")
        mLoadUrl?.run {
            loadUrl(this)
        }

    }

    private fun findView() {

        mContentWebLayout = findViewById<View>(R.id.content_web_layout) as FrameLayout
        mWebBodyLayout = findViewById<View>(R.id.web_layout) as FrameLayout
        mFLH5Loading = findViewById<View>(R.id.fl_h5_loading) as FrameLayout
        mIvH5Loading = findViewById<View>(R.id.iv_h5_loading) as ImageView
        mIvH5NightShadow = findViewById<View>(R.id.iv_h5_night_shadow) as ImageView

        mSystemWebView = SystemWebView(this)
        mWebBodyLayout?.addView(mSystemWebView)

    }

    /**
     * Turns on JavaScript, DOM storage and file access (local UI bundles are loaded from files),
     * blocks mixed content, then wraps the WebView in Cordova with plugins and preferences taken
     * from config.xml.
     */
    private fun initData(intent: Intent?) {

        mSystemWebView!!.settings.javaScriptEnabled = true
        mSystemWebView!!.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        mSystemWebView!!.settings.cacheMode = WebSettings.LOAD_DEFAULT
        mSystemWebView!!.settings.domStorageEnabled = true
        mSystemWebView!!.settings.allowFileAccess = true

        mCordovaWebView = CordovaWebViewImpl(SystemWebViewEngine(mSystemWebView))
        mLoadUrl = intent?.getStringExtra("url")

        val configXml = ConfigXmlParser()
        configXml.parse(this)

        // The isInitialized guard prevents a second init when onNewIntent runs setup again on the
        // same object.
        if (!(mCordovaWebView as CordovaWebViewImpl).isInitialized) {
            (mCordovaWebView as CordovaWebViewImpl).init(object : CordovaInterfaceImpl(this) {
                override fun onMessage(id: String, data: Any): Any? {
                    return super.onMessage(id, data)
                }
            }, configXml.pluginEntries, configXml.preferences)
        }

    }

    /**
     * Installs the chrome client that handles camera and file requests and the page client defined
     * below; both need the SystemWebViewEngine that initData created.
     */
    private fun initCamera() {

        val systemWebViewEngine = mCordovaWebView!!.engine as SystemWebViewEngine

        mCameraWebChromeClient = object : CameraWebChromeClient(this, systemWebViewEngine) {
            // The page title is applied only when no native title config has been pushed, and only
            // if the title text does not appear inside the page URL, so address-like titles do not
            // replace the header.
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                if (mCordovaBtnHandler == null) {
                    if (!TextUtils.isEmpty(title) && !view.url!!.contains(title)) {
                        mTitle = title
                        this@BaseCordovaActivity.setTitle(title)
                    }
                }
            }
        }

        mSystemWebViewClient = MySystemWebViewClient(this, systemWebViewEngine)
        mSystemWebView?.webChromeClient = mCameraWebChromeClient
        mSystemWebView?.webViewClient = mSystemWebViewClient!!
    }

    fun loadUrl(url: String) {

        var appNightMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        var language = AppI18NLanguageHelper.info().currentAppLanguage

        // For the help centre URL only, any language not starting with "zh" is reduced to "en".
        if (OnlineH5UrlManager.getInstance().url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.HELP_CENTER") == url) {
            if (!language!!.lowercase(Locale.getDefault()).startsWith("zh")) {
                language = "en"
            }
        }

        var url =
            (if (Uri.parse(url).queryParameterNames.isEmpty())
                "$url?language=$language&nightMode=$appNightMode"
            else
                "$url&language=$language&nightMode=$appNightMode") +
                    "&app=com.norvidor.acfreedom"

        BLLogUtils.i(TAG, "url: $url")

        // A load failure is shown as a toast instead of crashing; the loading overlay is still
        // shown afterwards.
        try {
            mCordovaWebView!!.loadUrlIntoView(url, true)
        } catch (e: Exception) {
            Toast.makeText(
                this,
                e.message,
                Toast.LENGTH_LONG
            ).show()
        }

        setH5PageLoadingView(true)
    }

    /**
     * Forwards resume to both the WebView and Cordova, then calls the page's global onResume()
     * function through callJSFunction.
     */
    override fun onResume() {
        super.onResume()
        isPageVisible = true
        mSystemWebView!!.onResume()
        mCordovaWebView?.handleResume(true)
        callJSFunction(JSMethod.RESUME)

        // If the page has not pushed a title, the header falls back to defaultTitle(), which by
        // default is the last title received from the page.
        if (mCordovaBtnHandler?.titleBar?.title.isNullOrEmpty()) {
            setTitle(defaultTitle())
        }

    }

    /**
     * Cancels the pending blank-screen check so it is not run on a page that is not visible.
     */
    override fun onPause() {
        super.onPause()
        mSystemWebView?.onPause()
        mCordovaWebView?.handlePause(true)
        isPageVisible = false
        checkWhitePageHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Cordova is torn down before the WebView it wraps; both references are set to null, so any
     * later use must go through safe calls.
     */
    override fun onDestroy() {
        super.onDestroy()

        mCordovaWebView?.clearHistory()
        mCordovaWebView?.clearCache()
        mCordovaWebView?.handleDestroy()
        mCordovaWebView = null

        mSystemWebView?.clearHistory()
        mSystemWebView?.clearCache(true)
        mSystemWebView?.removeAllViews()
        mSystemWebView?.destroy()
        mSystemWebView = null

        mContentWebLayout?.removeAllViews()
        checkWhitePageHandler?.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        super.onStart()
        mCordovaWebView?.handleStart()
    }

    override fun onStop() {
        super.onStop()
        mCordovaWebView?.handleStop()
        isPageVisible = false
    }

    /**
     * Results go to the chrome client (camera or file chooser) and then the UI bridge; both are
     * assumed to exist because they are created in onCreate.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        mCameraWebChromeClient!!.onActivityResult(requestCode, resultCode, intent)

        mAppUIJsBridge!!.onActivityResult(requestCode, resultCode, intent)

    }

    /**
     * Wraps the context so the activity resources follow the app's chosen language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(MultiLanguageWrapper.wrap(newBase))
    }

    /**
     * If the page set a left button, back runs that button's handler; otherwise it moves back in
     * WebView history or closes the screen.
     */
    override fun back() {
        if (mCordovaBtnHandler != null && mCordovaBtnHandler!!.leftButton != null) {
            callJSFunction(mCordovaBtnHandler!!.leftButton.handler)
        } else {
            appBack()
        }
    }

    /**
     * Maps reserved handler names to native actions and evaluates any other name as a global JS
     * function. Example: "refresh" loads "javascript:refresh()", "appClose" finishes the activity,
     * and a null handler also finishes it.
     */
    fun callJSFunction(handler: String?) {
        if (handler == null) {
            finish()
            return
        }

        when (handler) {
            JSMethod.CLOSE -> {
                finish()
                return
            }

            JSMethod.PROPERTY -> {
                devicePropertyPage()
                return
            }

            JSMethod.BACK -> {
                appBack()
                return
            }
        }

        mCordovaWebView!!.loadUrl(String.format(Locale.ENGLISH, "javascript:%s()", handler))
    }

    /**
     * Root folder that relative icon paths from the page are resolved against in
     * parseJSDrawableIcon.
     */
    open fun deviceH5BasePath(): String? = null

    override fun appJsBridge(): IAppUIJSBridger {
        return mAppUIJsBridge!!
    }

    /**
     * Shows a dimming overlay when the system is in night mode but the page says it cannot draw
     * itself dark; posted to the UI thread so the bridge can call it from any thread.
     */
    override fun setSupportNightMode(isSupportNightMode: Boolean) {
        runOnUiThread {
            val isUIModeNight =
                (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            mIvH5NightShadow!!.visibility = if (isUIModeNight && !isSupportNightMode) View.VISIBLE else View.GONE
        }
    }

    /**
     * Runs the same setup as onCreate with the new intent, then loads the new intent's URL.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        findView()
        initData(intent)
        initCamera()
        setSupportNightMode(false)
        mLoadUrl?.run {
            BLLogUtils.d("mLoadUrl___onNewIntent$this")
            loadUrl(this)
        }

    }

    /**
     * When a subclass returns true, onPageFinished leaves the loading overlay up, and the subclass
     * must hide it with setH5PageLoadingView(false).
     */
    open fun monitorH5Loading(): Boolean {
        return false
    }

    /**
     * Steps back through WebView history first and only leaves the screen when there is no history
     * left.
     */
    private fun appBack() {
        if (mSystemWebView!!.canGoBack()) {
            mSystemWebView!!.goBack()
        } else {
            super.back()
        }
    }

    /**
     * Called when the page reports that it loaded, which cancels the pending blank-screen check.
     */
    fun h5LoadSuccess() {
        BLLogUtils.d(TAG, "h5LoadSuccess")
        checkWhitePageHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Only acts for activities that implement IDeviceH5JsBridger and have a product id. It marks
     * the copy as running, shows a loading dialog, and when the copy completes it recreates the
     * activity on success or finishes it on failure. Synchronized so two triggers cannot start a
     * copy at the same time.
     */
    @Synchronized
    private fun dealingWithWhitePage() {
        IntoDeviceMainPageHelper.resetProductVersionName()
        BLLogUtils.e(TAG, "dealingWithWhitePage${this::class.simpleName}")
        if (this is IDeviceH5JsBridger) {
            val endpointInfo = (this as IDeviceH5JsBridger).endpointInfo()
            endpointInfo?.run {
                this.productId?.let {
                    this@BaseCordovaActivity.isCopyUiResource = true
                    LoadingDialogUtil.showLoading(this@BaseCordovaActivity)
                    IntoDeviceMainPageHelper.copyUiResource(it) { copyResult: Boolean ->
                        this@BaseCordovaActivity.runOnUiThread {
                            LoadingDialogUtil.hideLoading()
                            if (copyResult) {
                                this@BaseCordovaActivity.recreate()
                            } else {
                                this@BaseCordovaActivity.finish()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the loading overlay when a page finishes unless a subclass asked to control it through
     * monitorH5Loading.
     */
    private fun onPageFinished() {
        if (!monitorH5Loading()) {
            setH5PageLoadingView(false)
        }
    }

    /**
     * Page client that adds lifecycle hooks to Cordova's SystemWebViewClient; it reaches the
     * activity's private state directly because it is nested in the activity class.
     */
    class MySystemWebViewClient(
        private val baseCordovaActivity: BaseCordovaActivity,
        engine: SystemWebViewEngine
    ) : SystemWebViewClient(engine) {
        /**
         * For DeviceH5Activity only, while online, on the first finished load and when no copy is
         * running, schedules one check 10 seconds later; if the page is visible and its snapshot
         * is nearly all white, dealingWithWhitePage is started.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            baseCordovaActivity.onPageFinished()

            BLLogUtils.d(baseCordovaActivity.TAG, "WebView onPageFinished$url")

            val activity = baseCordovaActivity
            if (activity is DeviceH5Activity) {
                if (!NetworkUtils.isNetworkAvailable(activity as Context)) {
                    return
                }

                if (activity.onPageFinished || activity.isCopyUiResource) {
                    return
                }

                activity.onPageFinished = true

                if (null == activity.checkWhitePageHandler) {
                    activity.checkWhitePageHandler = Handler(Looper.getMainLooper())
                }

                // Check for a blank page 10 seconds after the page has finished loading
                activity.checkWhitePageHandler?.postDelayed({
                    baseCordovaActivity.mSystemWebView?.let { webView ->
                        if (baseCordovaActivity.isPageVisible) {
                            baseCordovaActivity.isWhiteScreen(webView) { isWhiteScreen ->
                                if (isWhiteScreen) {
                                    BLLogUtils.d(baseCordovaActivity.TAG, "isWhiteScreen isPageVisible=true")
                                    if (!baseCordovaActivity.isCopyUiResource) {
                                        baseCordovaActivity.dealingWithWhitePage()
                                    }
                                }
                            }
                        } else {
                            BLLogUtils.d(baseCordovaActivity.TAG, "页面不可见")
                        }
                    }
                }, 10 * 1000)
            }
        }

        /**
         * Copies the UI resources again only for one narrow case: the UI folder is set and exists,
         * the failed URL is inside it, the code is WebViewClient.ERROR_UNKNOWN (-1), and the
         * description mentions FILE_NOT_FOUND. Every other error only logs.
         */
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            BLLogUtils.e(baseCordovaActivity.TAG, "WebView onReceivedError__${error.errorCode}__${error.description}__${request.url}")
            BLLogUtils.d("storage${BLFileStorageUtils.mUIPath}")

            if (!isNotEmptyBlank(BLFileStorageUtils.mUIPath) ||
                !File(BLFileStorageUtils.mUIPath).exists() ||
                !request.url.toString().contains(BLFileStorageUtils.mUIPath) ||
                error.errorCode != -1 ||
                !error.description.toString().contains("FILE_NOT_FOUND")
            ) return

            if (!baseCordovaActivity.isCopyUiResource) {
                FirebaseCrashlytics.getInstance().setCustomKey("WebView_onReceivedError__", "${request.url}${error.errorCode}__${error.description}")
                BLLogUtils.d("WebView onReceivedError__${request.url}${error.errorCode}__${error.description}")
                baseCordovaActivity.dealingWithWhitePage()
            }
        }

        /**
         * didCrash() exists only from API 26, hence the version check; the return value still
         * comes from the Cordova client.
         */
        override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                BLToastUtils.showLong("WebView onRenderProcessGone__${detail.didCrash()}")
                BLLogUtils.d("WebView onRenderProcessGone__${detail.didCrash()}")
            }
            return super.onRenderProcessGone(view, detail)
        }

        /**
         * tel: links open the dialer instead of loading in the WebView; every other URL goes to
         * Cordova's own handling.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url.toString()
            if (url.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                baseCordovaActivity.startActivity(intent)
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * Called for the page's "appProperty" handler; empty here, so subclasses provide the property
     * screen.
     */
    open fun devicePropertyPage() {
    }

    /**
     * Fallback title used in onResume and refreshTitleView when the page supplies none.
     */
    open fun defaultTitle(): String? {
        return mTitle
    }

    class JSMethod {

        companion object {
            /**
             * 关闭当前App页面
             */
            const val CLOSE = "appClose"

            /**
             * 打开设备详情页
             */
            const val PROPERTY = "appProperty"

            /**
             * Steps back through WebView history, or closes the screen when there is none.
             */
            const val BACK = "appBack"

            /**
             * Global JS function called on the page every time the activity resumes.
             */
            const val RESUME = "onResume"
        }
    }

    /**
     * Entry point for the page's navigation-bar config; the config is stored at once so back()
     * sees it, and the views are rebuilt on the UI thread.
     */
    fun onNavBarRefresh(nativeTitleInfo: NativeTitleInfo?) {
        mCordovaBtnHandler = nativeTitleInfo
        runOnUiThread {
            initTitleBar()
        }
    }

    /**
     * Removes all existing left and right buttons before rebuilding, so repeated pushes replace
     * the bar instead of adding more buttons.
     */
    private fun initTitleBar() {
        if (mCordovaBtnHandler != null) {
            removeLeftAllViews()
            removeRightAllViews()

            refreshTitleView(mCordovaBtnHandler!!.titleBar)

            refreshRightBtnView(mCordovaBtnHandler!!.rightButtons)

            refreshLeftBtnView(mCordovaBtnHandler!!.leftButton)
        }
    }

    /**
     * Applies visibility, padding, title text, subtitle and colours from the page config. A colour
     * that is missing or cannot be parsed becomes 0, which means the theme emphasis colour is
     * used, and a background colour of 0 leaves the current background unchanged.
     */
    private fun refreshTitleView(titleBar: TitleBarInfo?) {

        var subTitle: String? = null
        var title: String? = defaultTitle()
        var titleColor: Int = 0

        if (titleBar != null) {
            subTitle = titleBar.viceTitle

            if (titleBar.isVisibility) {
                titleBarVisble()
                if (titleBar.isPadding) {
                    setBodyFullScreen()
                }
            } else {
                titleBarGone()
            }

            if (!TextUtils.isEmpty(titleBar.title)) {
                title = titleBar.title
            }

            if (titleBar.color != null) {
                titleColor = parseColor(titleBar.color)
            }
            if (titleBar.backgroundColor != null) {
                val titleBackgroundColor = parseColor(titleBar.backgroundColor)
                if (titleBackgroundColor != 0) {
                    setTitleBackgroundColor(titleBackgroundColor)
                }
            }
        }

        setSubTitle(subTitle, if (titleColor != 0) titleColor else resources.getColor(R.color.text_emphasis))

        setTitle(title, if (titleColor != 0) titleColor else resources.getColor(R.color.text_emphasis))
    }

    /**
     * A configured left button calls its JS handler when tapped; without one, the standard back
     * arrow is shown again.
     */
    private fun refreshLeftBtnView(leftBtn: TitleBtnInfo?) {
        if (leftBtn != null) {
            val iconBase64: String? = leftBtn.icon
            val text: String? = leftBtn.text
            val colorStr: String? = leftBtn.color
            val handler: String? = leftBtn.handler

            val color = parseColor(colorStr)
            val drawable = parseJSDrawableIcon(iconBase64)

            addLeftBtn(cn.com.broadlink.unify.base.activity.data.TitleBtnInfo().apply {
                this.text = text
                this.color = color
                this.drawable = drawable

            }, object : OnSingleClickListener() {
                override fun doOnClick(v: View) {
                    callJSFunction(handler)
                }
            })
        } else {
            setBackBlackVisible()
        }
    }

    /**
     * A single right button is added directly; two or more become a menu listing their texts, with
     * an empty label for a null text, and a tap runs the handler of the item at that position.
     */
    private fun refreshRightBtnView(rightButtons: List<TitleBtnInfo>?) {
        if (rightButtons.isNullOrEmpty()) {
            return
        }

        if (rightButtons.size == 1) {
            val rightButton = rightButtons[0]
            val iconId: String? = rightButton.icon
            val text: String? = rightButton.text
            val colorStr: String? = rightButton.color
            val handler: String? = rightButton.handler
            val color = parseColor(colorStr)
            val drawable = parseJSDrawableIcon(iconId)

            addRightBtn(cn.com.broadlink.unify.base.activity.data.TitleBtnInfo().apply {
                this.text = text
                this.color = color
                this.drawable = drawable

            }, object : OnSingleClickListener() {
                override fun doOnClick(v: View) {
                    callJSFunction(handler)
                }
            })
        } else {
            val titles = mutableListOf<String>()
            rightButtons.forEach { rightButton ->
                val text: String? = rightButton.text
                titles.add(text ?: "")
            }
            addMoreBtn(titles, object : OnSingleItemClickListener() {
                override fun doOnClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                    callJSFunction(rightButtons[position].handler)
                }
            })
        }
    }

    /**
     * Two reserved names map to built-in icons; any other value is a file path under
     * deviceH5BasePath(), joined with one slash. Example: base "/ui" with "img/a.png" or
     * "/img/a.png" both give "/ui/img/a.png". It returns null if the file cannot be decoded.
     */
    private fun parseJSDrawableIcon(iconBase64: String?): Drawable? {
        if (TextUtils.isEmpty(iconBase64)) {
            return null
        }

        if (iconBase64 == "appBackIcon") {
            return ResourcesCompat.getDrawable(
                    resources
                    , R.mipmap.icon_nav_return
                    , null
                )
        }

        if (iconBase64 == "appPropertyIcon") {
            return ResourcesCompat.getDrawable(
                    resources
                    , R.mipmap.icon_setup
                    , null
                )
        }

        val rootDir = deviceH5BasePath()
        val iconPath = "$rootDir${if (iconBase64!!.startsWith("/")) "" else "/"}$iconBase64"
        val bitmap: Bitmap? = BLBitmapUtils.getBitmapFromFile(File(iconPath))
        return bitmap?.let { BitmapDrawable(resources, it) }
    }

    /**
     * Accepts any format Color.parseColor understands, such as "#RRGGBB" or "#AARRGGBB"; empty or
     * invalid input returns 0, so a fully transparent "#00000000" cannot be told apart from no
     * colour.
     */
    private fun parseColor(colorStr: String?): Int {
        var color = 0
        if (!TextUtils.isEmpty(colorStr)) {
            try {
                color = Color.parseColor(colorStr)
            } catch (e: Exception) {
                BLLogUtils.e("titleColor format err:$colorStr")
            }
        }
        return color
    }

    /**
     * Draws the WebView into a bitmap scaled to one sixth on each side, then samples every
     * samplingRate-th pixel on a background coroutine. Example: a 1080x1920 view gives a 180x320
     * bitmap, 18x32=576 samples, so at least 565 pure-white samples are needed to reach 0.98.
     */
    private fun isWhiteScreen(
        view: WebView,
        threshold: Double = 0.98,
        samplingRate: Int = 10,
        callback: (Boolean) -> Unit
    ) {
        view.post {
            val sampleWidth = view.measuredWidth / 6
            val sampleHeight = view.measuredHeight / 6
            // Before layout the size is 0, and the callback is then never invoked, so no copy is
            // triggered.
            if (sampleWidth == 0 || sampleHeight == 0) return@post

            val bitmap = Bitmap.createBitmap(sampleWidth, sampleHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.scale(
                sampleWidth.toFloat() / view.measuredWidth,
                sampleHeight.toFloat() / view.measuredHeight
            )
            view.draw(canvas)

            CoroutineScope(Dispatchers.Default).launch {
                var whitePixels = 0
                var sampledPixels = 0

                for (x in 0 until bitmap.width step samplingRate) {
                    for (y in 0 until bitmap.height step samplingRate) {
                        sampledPixels++
                        if (bitmap.getPixel(x, y) == Color.WHITE) whitePixels++
                    }
                }

                val whiteRatio = whitePixels.toDouble() / sampledPixels
                BLLogUtils.d(TAG, "whitePixels$whitePixels---sampledPixels$sampledPixels---whiteRatio$whiteRatio")

                // The callback and recycle run on the main thread after counting, so the bitmap is
                // not freed while it is still being read.
                withContext(Dispatchers.Main) {
                    callback(whiteRatio >= threshold)
                    bitmap.recycle()
                }
            }
        }
    }

    /**
     * The loading GIF is loaded again each time the overlay is shown; hiding it only changes the
     * visibility.
     */
    fun setH5PageLoadingView(isShow: Boolean) {
        mFLH5Loading?.visibility = if (isShow) View.VISIBLE else View.GONE

        if (isShow) {
            BLImageLoader
                .loadLocalGif(this, R.mipmap.h5_loading)
                .fitCenter()
                .into(mIvH5Loading!!)
        }
    }

}
