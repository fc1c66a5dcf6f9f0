/*
 * Wraps each screen's data-binding layout in a shared frame that has a title bar above a body
 * container. onCreate loads that frame and looks up its views. It then grows the title bar to
 * cover the status bar and hides the bar if the subclass asks. Next it inflates and binds the
 * subclass layout into the body and calls initView, initMultiLanguage and collectData, in that
 * order. The many button overloads all end in addLeftBtn or addRightBtn with a TitleBtnInfo, and
 * mTitleTextColor gives the text colour for buttons that don't set one. Every finger-up or cancel
 * touch hides the soft keyboard.
 */
package cn.com.broadlink.unify.base.activity

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import cn.com.broadlink.tool.libs.common.constants.BLSettings
import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils
import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils
import cn.com.broadlink.tool.libs.common.tools.BLNavStatusBarUtils
import cn.com.broadlink.tool.libs.common.ui.activity.BLBaseActivity
import cn.com.broadlink.tool.libs.common.ui.activity.SystemBarTintManager
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener
import cn.com.broadlink.uiwidget.dialog.LoadingDialogUtil
import cn.com.broadlink.unify.base.activity.data.TitleBtnInfo
import cn.com.broadlink.unify.base.activity.helper.TitleBarPopupViewHelper
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory

import com.norvidor.acfreedom.R

import java.util.Arrays

/**
 *
 *   kotlin写的BaseActivity
 *
 */
abstract class BaseKtActivity<VB : ViewDataBinding>: BLBaseActivity() {

    /**
     * Holds the subclass layout. Its top padding decides whether content starts below the title
     * bar or at the very top of the window.
     */
    private lateinit var mBody: FrameLayout
    lateinit var mContentLayout: LinearLayout
    private lateinit var mTitleLayout: RelativeLayout
    private lateinit var mTitleNameLayout: LinearLayout
    private lateinit var mLeftBtnContainerLayout: LinearLayout
    private lateinit var mRightBtnContainerLayout: LinearLayout
    private lateinit var mTitle: TextView
    private lateinit var mSubTitleView: TextView
    private lateinit var mProgressBar: ProgressBar
    /**
     * Nullable because findView looks it up without a non-null assertion. The save-button methods
     * assert non-null, so they throw if the frame layout has no right_btn.
     */
    private var mRightBtn: ImageView? = null
    /**
     * Text colour used by createBtn when a TitleBtnInfo colour is 0. setStyle can change it, but
     * only buttons created after that call pick up the new value.
     */
    private var mTitleTextColor = 0

    /**
     * Set partway through onCreate. It can be used from initView onwards, and reading it earlier
     * throws because it is not yet initialized.
     */
    lateinit var mBinding: VB

    /**
     * The layout inflated into mBody. Its root must be a data-binding layout, or the bind call in
     * onCreate returns null and the non-null assertion throws.
     */
    abstract fun getLayoutId(): Int
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initMultiLanguage()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_title)
        // Read before any title button can be created, so createBtn always has a default colour.
        mTitleTextColor = resources.getColor(R.color.text_emphasis)

        // findView must run first, because initTitle and titleBarGone use lateinit views that
        // findView assigns.
        findView()
        initTitle()
        if (!isTitleBarVisible()) {
            // Only hiding resets the body padding here. A visible title bar keeps whatever body
            // padding the frame layout declares until titleBarVisble is called.
            titleBarGone()
        }
        initStatusBarColor()

        val inflater: LayoutInflater = layoutInflater
        // Inflated with mBody as parent but not attached. mBody's layout params are used to build
        // it, and the view is then added explicitly on the next line.
        val view = inflater.inflate(getLayoutId(), mBody, false)
        mBody.addView(view)
        mBinding = DataBindingUtil.bind<VB>(view)!!
        // Lets LiveData expressions in the binding update while this activity is active.
        mBinding.lifecycleOwner = this

        // The subclass hooks run only after the binding exists, so they can use mBinding.
        initView(savedInstanceState)
        initMultiLanguage()
        collectData()
    }

    /**
     * Starts collecting the view models' state; runs once, after initView and initMultiLanguage.
     */
    open fun collectData() {}

    /** Whether the title bar shows; a screen with its own top bar answers false. */
    open fun isTitleBarVisible(): Boolean = true

    /** Sets the status bar's colours; the default keeps the base's. */
    open fun initStatusBarColor() {}

    fun showLoadingDialog() {
        LoadingDialogUtil.showLoading(this)
    }

    fun dismissLoadingDialog() {
        LoadingDialogUtil.hideLoading()
    }

    private fun findView() {
        // Each lookup except right_btn is asserted non-null, so a frame layout missing any of
        // these ids fails at startup.
        mBody = findViewById<FrameLayout>(R.id.body)!!
        mContentLayout = findViewById<LinearLayout>(R.id.content_layout)!!
        mTitleLayout = findViewById<RelativeLayout>(R.id.title_layout)!!
        mTitleNameLayout = findViewById<LinearLayout>(R.id.title_name_layout)!!
        mLeftBtnContainerLayout = findViewById<LinearLayout>(R.id.left_container_layout)!!
        mRightBtnContainerLayout = findViewById<LinearLayout>(R.id.right_container_layout)!!
        mTitle = findViewById<TextView>(R.id.title_view)!!
        mSubTitleView = findViewById<TextView>(R.id.sub_title_view)!!
        mProgressBar = findViewById<ProgressBar>(R.id.progress_bar)!!
        mRightBtn = findViewById(R.id.right_btn)
    }

    /**
     * 初始化状态栏
     */
    private fun initStatusBar(statusBarColor: Int) {
        // The status bar is made transparent, so the title bar background, which extends behind
        // it, shows through. Light status-bar mode is requested when the colour's luminance is at
        // least 0.5. For example, white (luminance 1.0) requests it and black (0.0) does not.
        BLNavStatusBarUtils.setStatusBarColor(this, R.color.transparent)
        BLNavStatusBarUtils.setLightStatusBar(this, ColorUtils.calculateLuminance(statusBarColor) >= 0.5)
    }

    /**
     * 初始化状态栏目
     */
    private fun initSystemBar() {
        mSystemBarTintManager = SystemBarTintManager(this)
        mSystemBarTintManager!!.setStatusBarTintEnabled(true)
        mSystemBarTintManager!!.setStatusBarTintColor(Color.WHITE)
        BLNavStatusBarUtils.setStatusBarColor(this, R.color.common_white)
        BLNavStatusBarUtils.setLightStatusBar(this, true)

        val actionBar = supportActionBar
        actionBar?.hide()
    }

    /**
     * 初始化标题栏目
     */
    private fun initTitle() {
        // Adds the status bar height to the title bar's height and top padding, so its background
        // fills the area behind the status bar while its contents sit below it. It runs once per
        // onCreate, and a second call would add the height twice. If there are no layout params,
        // only the padding changes.
        val lp = mTitleLayout.layoutParams
        if (null != lp) {
            lp.height += BLSettings.STATUS_HEIGHT
        }
        mTitleLayout.layoutParams = lp
        mTitleLayout.setPadding(0, BLSettings.STATUS_HEIGHT, 0, 0)
    }

    /**
     * 设置标题栏的宽度，解决中间标题显示在中间的问题
     */
    private fun initTitleWidth() {
        val paddingWidth = if (mRightBtnContainerLayout.width > mLeftBtnContainerLayout.width)
            mRightBtnContainerLayout.width
        else
            mLeftBtnContainerLayout.width

        mTitleNameLayout.setPadding(paddingWidth, 0, paddingWidth, 0)
    }

    /**
     * 创建标题按钮
     *
     * @param btnInfo 标题按钮信息
     *
     * @return 标题按钮
     */
    private fun createBtn(btnInfo: TitleBtnInfo): Button {
        val btn = Button(this)
        btn.setBackgroundDrawable(null)
        btn.minWidth = 0
        btn.minimumWidth = 0
        btn.setPadding(BLConvertUtils.dp2px(10f), 0, BLConvertUtils.dp2px(10f), 0)
        btn.gravity = Gravity.CENTER
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        // A colour of 0 means "not set" and falls back to mTitleTextColor, so fully transparent
        // black cannot be requested this way.
        btn.setTextColor(if (btnInfo.color == 0) mTitleTextColor else btnInfo.color)
        btn.text = btnInfo.text
        val drawable = btnInfo.drawable
        // An icon, if any, goes to the left of the text. A null drawable gives a text-only button.
        btn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        // The button's width wraps its content and its height fills the bar container.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        btn.layoutParams = layoutParams
        return btn
    }

    /**
     * 设置标题栏隐藏
     */
    fun titleBarGone() {
        mTitleLayout.visibility = View.GONE
        // Content then starts at the top of the window, underneath the status bar.
        setBodyFullScreen()
    }

    /**
     * 设置标题栏显示
     */
    fun titleBarVisble() {
        mTitleLayout.visibility = View.VISIBLE
        // Reserves the 45dp title height plus the status bar height. For example, if dp2px(45f) is
        // 135 and STATUS_HEIGHT is 72, the body's top padding becomes 207px.
        val titleHeight = BLConvertUtils.dp2px(45f)
        mBody.setPadding(0, titleHeight + BLSettings.STATUS_HEIGHT, 0, 0)
    }

    /**
     * 设置标题栏文本颜色、背景颜色
     *
     * @param titleColor      标题栏文本颜色
     * @param backgroundColor 标题栏背景颜色
     */
    fun setStyle(titleColor: Int, backgroundColor: Int?) {
        // A titleColor of 0 leaves all colours unchanged. Buttons already added keep their colour
        // either way.
        if (titleColor != 0) {
            mTitleTextColor = titleColor
            mTitle.setTextColor(titleColor)
            mSubTitleView.setTextColor(titleColor)
        }
        setTitleBackgroundColor(backgroundColor)
    }

    /**
     * body全屏
     */
    fun setBodyFullScreen() {
        mBody.setPadding(0, 0, 0, 0)
    }

    private fun setTitleTopMargin(top: Int) {
        var top = top
        val lp = mTitleLayout.layoutParams as FrameLayout.LayoutParams
        lp.height = lp.height + top
        mTitleLayout.layoutParams = lp
        mTitleLayout.setPadding(0, top, 0, 0)
        top = lp.height
        mBody.setPadding(0, top, 0, 0)
    }

    /**
     * 标题栏颜色
     */
    fun setTitleBackgroundColor(@ColorInt color: Int?) {
        // A null colour leaves both the title background and the status bar unchanged. Otherwise
        // the light status-bar mode is recalculated from the new colour.
        if (null != color) {
            mTitleLayout.setBackgroundColor(color)
            initStatusBar(color)
        }
    }

    /**
     * 设置返回键状态可见（默认： 白色）
     */
    fun setBackVisible(): Button {
        // Each call appends another left button, so calling this twice shows two back buttons.
        return setBackVisible(resources.getDrawable(R.mipmap.icon_nav_return_white))
    }

    /**
     * 设置返回保存键状态可见
     *
     * @param listener 点击事件
     */
    fun setSaveRightBtnClickListener(listener: OnSingleClickListener?) {
        // Requires right_btn in the frame layout, since each access asserts it is non-null.
        val saveDrawable = resources.getDrawable(R.mipmap.icon_save, null)
        mRightBtn!!.setImageDrawable(saveDrawable)
        mRightBtn!!.setOnClickListener(listener)
        mRightBtn!!.visibility = View.VISIBLE
    }

    /**
     * 设置保存键状态为disbale
     */
    fun setSaveRightBtnDisable() {
        mRightBtn!!.isEnabled = false
        // mutate() keeps the alpha change on this image only, not on other users of the same
        // drawable resource. A drawable must already be set, as setSaveRightBtnClickListener does.
        // 128 is about half opacity and 255 restores full opacity.
        mRightBtn!!.drawable.mutate().alpha = 128
    }

    /**
     * 设置保存键状态为enable
     */
    fun setSaveRightBtnEnable() {
        mRightBtn!!.isEnabled = true
        mRightBtn!!.drawable.mutate().alpha = 255
    }

    /**
     * 设置mRightProgressBar显示
     */
    fun setRightProgressVisible() {
        mProgressBar.visibility = View.VISIBLE
    }

    /**
     * 设置mRightProgressBar不显示
     */
    fun setRightProgressInvisible() {
        mProgressBar.visibility = View.GONE
    }

    override fun onBackPressed() {
        // Routes the system back key through back(), the same method the title-bar back buttons
        // call.
        back()
    }

    /**
     * 设置返回键状态可见（黑色）
     */
    fun setBackBlackVisible(): Button {
        return setBackVisible(resources.getDrawable(R.mipmap.icon_nav_return))
    }

    /**
     * 设置返回键状态可见（默认： 自定义）
     */
    fun setBackVisible(drawable: Drawable?): Button {
        return addLeftBtn(drawable, object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                back()
            }
        })
    }

    /**
     * 设置返回键状态可见（默认： 自定义）
     */
    fun setBackVisible(resId: String?): Button {
        return addLeftBtn(resId, object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                back()
            }
        })
    }

    /**
     * 设置返回键状态可见（默认： 自定义）
     */
    fun setBackVisible(@StringRes resId: Int): Button {
        return addLeftBtn(resId, object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                back()
            }
        })
    }

    /**
     * 添加左按钮
     *
     * @param resId 按钮文本资源
     *
     * @return 按钮 Button
     */
    fun addLeftBtn(@StringRes resId: Int, listener: OnSingleClickListener?): Button {
        // Resolves the text with getString, whereas the overload with a colour resolves it with
        // BLMultiResourceFactory.text.
        return addLeftBtn(getString(resId), listener)
    }

    /**
     * 添加左按钮
     *
     * @param text 按钮文本
     *
     * @return 按钮 Button
     */
    fun addLeftBtn(text: String?, listener: OnSingleClickListener?): Button {
        val btnInfo = TitleBtnInfo()
        btnInfo.text = text
        return addLeftBtn(btnInfo, listener)
    }

    fun addLeftBtn(@StringRes resId: Int, @ColorInt color: Int, listener: OnSingleClickListener?): Button {
        return addLeftBtn(BLMultiResourceFactory.text(resId), color, listener)
    }

    fun addLeftBtn(text: String?, @ColorInt color: Int, listener: OnSingleClickListener?): Button {
        val btnInfo = TitleBtnInfo()
        btnInfo.text = text
        btnInfo.color = color
        return addLeftBtn(btnInfo, listener)
    }

    /**
     * 添加左按钮
     *
     * @param drawable 按钮图标 Drawable
     *
     * @return 按钮 Button
     */
    fun addLeftBtn(drawable: Drawable?, listener: OnSingleClickListener?): Button {
        val btnInfo = TitleBtnInfo()
        btnInfo.drawable = drawable
        return addLeftBtn(btnInfo, listener)
    }

    /**
     * 添加左按钮
     *
     * @param btnInfo 标题按钮信息
     *
     * @return 按钮 Button
     */
    fun addLeftBtn(btnInfo: TitleBtnInfo, listener: OnSingleClickListener?): Button {
        // Every left-button overload ends here. Each button is appended to the end of the left
        // container, so buttons appear in the order they were added.
        val btn = createBtn(btnInfo)
        btn.setOnClickListener(listener)
        mLeftBtnContainerLayout.addView(btn)
        return btn
    }

    /**
     * 添加右按钮
     *
     * @param resId 按钮文本资源
     *
     * @return 按钮 Button
     */
    fun addRightBtn(@StringRes resId: Int, listener: OnSingleClickListener?): Button {
        return addRightBtn(getString(resId), listener)
    }

    fun addRightBtn(@StringRes resId: Int, @ColorInt color: Int, listener: OnSingleClickListener?): Button {
        return addRightBtn(BLMultiResourceFactory.text(resId), color, listener)
    }

    fun addRightBtn(text: String?, @ColorInt color: Int, listener: OnSingleClickListener?): Button {
        val btnInfo = TitleBtnInfo()
        btnInfo.text = text
        btnInfo.color = color
        return addRightBtn(btnInfo, listener)
    }

    /**
     * 添加右按钮
     *
     * @param text 按钮文本
     *
     * @return 按钮 Button
     */
    fun addRightBtn(text: String?, listener: OnSingleClickListener?): Button {
        val btnInfo = TitleBtnInfo()
        btnInfo.text = text
        return addRightBtn(btnInfo, listener)
    }

    /**
     * 添加右按钮
     *
     * @param drawable 按钮图标 Drawable
     *
     * @return 按钮 Button
     */
    fun addRightBtn(drawable: Drawable?, listener: OnSingleClickListener?): Button {
        val btnInfo = TitleBtnInfo()
        btnInfo.drawable = drawable
        return addRightBtn(btnInfo, listener)
    }

    /**
     * 添加右按钮
     *
     * @param btnInfo 标题按钮信息
     *
     * @return 按钮 Button
     */
    fun addRightBtn(btnInfo: TitleBtnInfo, listener: OnSingleClickListener?): Button {
        // Every right-button overload ends here, appending in call order. addMoreBtn buttons also
        // land in this container.
        val btn = createBtn(btnInfo)
        btn.setOnClickListener(listener)
        mRightBtnContainerLayout.addView(btn)
        return btn
    }

    /**
     * 移除所有左按钮
     */
    fun removeLeftAllViews() {
        // Also removes any back button, since the back buttons live in this container.
        mLeftBtnContainerLayout.removeAllViews()
    }

    /**
     * 移除所有右按钮
     */
    fun removeRightAllViews() {
        mRightBtnContainerLayout.removeAllViews()
    }

    fun addMoreBtn(data: Array<String>, listener: OnSingleItemClickListener?): Button {
        return addMoreBtn(resources.getDrawable(R.mipmap.icon_nav_more), data, listener)
    }

    fun addMoreBtn(list: List<String>?, listener: OnSingleItemClickListener?): Button {
        return addMoreBtn(ResourcesCompat.getDrawable(resources, R.mipmap.icon_nav_more, null), list, listener)
    }

    fun addMoreBtn(drawable: Drawable?, data: Array<String>, listener: OnSingleItemClickListener?): Button {
        // Wraps the array as a list and uses it for the popup.
        return addMoreBtn(drawable, Arrays.asList(*data), listener)
    }

    fun addMoreBtn(drawable: Drawable?, resId: List<String>?, listener: OnSingleItemClickListener?): Button {
        // The popup is built once, when the button is added, and then shown for every click,
        // anchored to the clicked button.
        val popupViewHelper: TitleBarPopupViewHelper = TitleBarPopupViewHelper.creater(this)
        val popupView: PopupWindow = popupViewHelper.createListPopupView(resId, listener)
        return addRightBtn(drawable, object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                popupViewHelper.showPopupView(popupView, v)
            }
        })
    }

    /**
     * 设置副标题
     *
     * @param resId 副标题文本资源
     */
    fun setSubTitle(@StringRes resId: Int) {
        setSubTitle(getString(resId), null)
    }

    /**
     * 设置副标题
     *
     * @param title 副标题文本
     */
    fun setSubTitle(title: String?, @ColorInt color: Int?) {
        // A null or empty title hides the subtitle line. A null colour keeps its current colour.
        mSubTitleView.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        mSubTitleView.text = title
        if (color != null) {
            mSubTitleView.setTextColor(color)
        }
    }

    /**
     * 设置标题栏名称
     *
     * @param resId 标题栏文本资源
     */
    override fun setTitle(@StringRes resId: Int) {
        // Overrides the platform's setTitle. It resolves the text with BLMultiResourceFactory.text
        // rather than getString and leaves the title colour unchanged.
        setTitle(BLMultiResourceFactory.text(resId), null)
    }

    /**
     * 设置标题栏名称
     *
     * @param title 标题栏文本
     */
    fun setTitle(title: String?) {
        setTitle(title, null)
    }

    fun setTitleClickListener(listener: View.OnClickListener?) {
        mTitle.setOnClickListener(listener)
    }

    /**
     * 设置标题栏名称
     *
     * @param title 标题栏文本
     */
    fun setTitle(left: Drawable?, right: Drawable?, title: String?, listener: OnSingleClickListener?) {
        // Replaces any earlier title click listener, and passing null clears it. The icons sit at
        // the left and right of the title text.
        mTitle.text = title
        mTitle.setCompoundDrawablesWithIntrinsicBounds(left, null, right, null)
        setTitleClickListener(listener)
    }

    /**
     * 设置标题栏名称
     *
     * @param title 标题栏文本
     */
    fun setTitle(title: String?, @ColorInt color: Int?) {
        // A null colour keeps the title's current colour.
        mTitle.text = title
        if (color != null) {
            mTitle.setTextColor(color)
        }
    }

    /**
     * 关闭键盘事件
     */
    fun closeInputMethod() {
        BLKeyboardUtils.hideSoftInput(this)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The keyboard hides on every finger-up or cancel anywhere in the window. The event is
        // still passed to super, so the touched view, including an input field, receives it
        // normally.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            closeInputMethod()
        }
        return super.dispatchTouchEvent(event)
    }
}
