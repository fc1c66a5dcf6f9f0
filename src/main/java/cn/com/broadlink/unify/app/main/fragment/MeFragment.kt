/*
 * Shows the user's "me" page: nickname and avatar, a menu list built from the XML resource
 * me_settings, and a notification entry with an unread dot. MePresenter is created and attached in
 * onAttach and reports back through the IMeMvpView setters to show or hide the notification views.
 * onViewCreated creates the adapter over mMeItemList before wiring its click listener. Each
 * onResume subscribes this fragment to AppDebugHelper, and every debug-mode change rebuilds the
 * menu through initData. Row 0 opens the account page through the result launcher, whose result
 * reloads the name and avatar; every other row routes by its intentPath.
 */
package cn.com.broadlink.unify.app.main.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper
import cn.com.broadlink.tool.libs.common.gilde.CircularBitmapImageViewTarget
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.account.activity.AccountInfoActivity
import cn.com.broadlink.unify.app.main.activity.HomepageActivity
import cn.com.broadlink.unify.app.main.adapter.MeItemAdapter
import cn.com.broadlink.unify.app.main.common.data.MeTableLabelInfo
import cn.com.broadlink.unify.app.main.presenter.MePresenter
import cn.com.broadlink.unify.app.main.view.IMeMvpView
import cn.com.broadlink.unify.common.AppDebugHelper
import cn.com.broadlink.unify.common.AppFunctionConfigs
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment
import cn.com.broadlink.unify.libs.online_h5.OnlineH5UrlManager
import com.alibaba.android.arouter.launcher.ARouter
import androidx.core.content.res.ResourcesCompat
import org.xmlpull.v1.XmlPullParser

class MeFragment : BaseFragment(), IMeMvpView, AppDebugHelper.AppDebugModeCallBack {
    
    @BLViewInject(id = R.id.iv_icon)
    private var mIVIcon: ImageView? = null
    
    @BLViewInject(id = R.id.txt_me, textKey = R.string.common_main_me)
    private var mME: TextView? = null
    
    @BLViewInject(id = R.id.tv_name)
    private var mTVName: TextView? = null
    
    @BLViewInject(id = R.id.me_recyclerView)
    private var mMeRecyclerView: RecyclerView? = null

    @BLViewInject(id = R.id.rl_notification)
    private var mRLNotification: RelativeLayout? = null

    @BLViewInject(id = R.id.v_notification_unread)
    private var mVNotificationUnread: View? = null

    private var mMePresenter: MePresenter? = null

    private var mMeItemAdapter: MeItemAdapter? = null
    /**
     * Backing list handed to MeItemAdapter; initData refills this same object in place rather than
     * replacing it.
     */
    private val mMeItemList: MutableList<MeTableLabelInfo> = ArrayList()

    /**
     * Registered in onCreate, so it exists before any click can launch it; it is unregistered in
     * onDestroy.
     */
    private lateinit var userActivityResultLauncher: ActivityResultLauncher<Intent>
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mMePresenter = MePresenter()
        mMePresenter?.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every result is forwarded whatever its result code, so the profile is reloaded even when
        // the account page is cancelled.
        val activityResultCallback: ActivityResultCallback<ActivityResult> =
            ActivityResultCallback { result -> onUserActivityResult(result) }
        userActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), activityResultCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        userActivityResultLauncher.unregister()
        super.onDestroy()
    }

    /**
     * Walks the pull parser one event at a time and keeps each <item> tag whose "debug" attribute
     * is false, or every item when isDebugModel is true. The night-mode path is also dropped
     * unless its config gate is on. For example, an item with debug="true" is skipped while debug
     * mode is off. Missing icon or name attributes become -1. Items are collected into a local
     * list first, so a parse exception still publishes whatever was read before it.
     */
    private fun initData(isDebugModel: Boolean){
        val meItemList: MutableList<MeTableLabelInfo> = mutableListOf()
        //如需替换数据，请修改res/xml/me_settings.xml
        val parser = resources.getXml(R.xml.me_settings)
        try {
            while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> {
                        if (parser.name == "item") {
                            val isDebug: Boolean =
                                parser.getAttributeBooleanValue(null, "debug", false)
                            if (isDebugModel || !isDebug) {
                                val meTableLabelInfo = MeTableLabelInfo()
                                meTableLabelInfo.icon =
                                    parser.getAttributeResourceValue(null, "icon", -1)
                                meTableLabelInfo.nameKey =
                                    parser.getAttributeResourceValue(null, "name", -1)
                                meTableLabelInfo.intentPath =
                                    parser.getAttributeValue(null, "intentPath")

                                meTableLabelInfo.urlId = parser.getAttributeValue(null, "urlId")
                                meTableLabelInfo.isDebug = isDebug
                                if ("/common/nightMode" == meTableLabelInfo.intentPath) {
                                    if (AppFunctionConfigs.setting.isNightModeGate) {
                                        meItemList.add(meTableLabelInfo)
                                    }
                                } else {
                                    meItemList.add(meTableLabelInfo)
                                }
                            }
                        }
                    }
                }
                // Advances for every event type, not only item tags; the loop stops at
                // END_DOCUMENT.
                parser.next()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mMeItemList.clear()
        mMeItemList.addAll(meItemList)
        // Null-safe, so a rebuild before initView only fills the list, which the adapter picks up
        // when created.
        mMeItemAdapter?.notifyDataSetChanged()
    }

    private fun initView() {
        // Requires the injected view, so this must run from onViewCreated.
        mMeRecyclerView!!.layoutManager = LinearLayoutManager(activity)

        setTopColor()

        mMeItemAdapter = MeItemAdapter(mMeItemList)
        mMeRecyclerView!!.adapter = mMeItemAdapter
    }

    private fun setListener() {
        //调试模式入口
        mME?.setOnClickListener { view -> onDebugEntryClick(view) }
        // The adapter position passed here is translated by onMeItemClick, which offsets it by
        // one.
        mMeItemAdapter?.setOnItemClickListener(BLBaseRecyclerAdapter.OnClickListener { position -> onMeItemClick(position) })

        mRLNotification?.setOnClickListener { view -> onNotificationClick(view) }
    }

    /**
     * The host must be a HomepageActivity or null, because the nullable cast throws on any other
     * activity. The colour only changes while this fragment is the activity's current fragment.
     */
    private fun setTopColor() {
        val activity = activity as HomepageActivity?
        if (activity == null || activity.currentFragment !is MeFragment){
            return
        }
        activity.setSystemStatusBarColor(
            ResourcesCompat.getColor(resources, R.color.page_bg_white, null)
        )
    }

    /**
     * On show the status-bar colour is reapplied; on hide the unread state is refreshed instead.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setTopColor()
        } else {
            mMePresenter?.refreshNotificationUnread(null)
        }
    }

    override fun onResume() {
        super.onResume()
        setTopColor()
        mMePresenter?.refreshNotificationUnread(null)

        // Subscribing on every resume is what drives initData, so the menu is only filled through
        // this callback.
        AppDebugHelper.getInstance().subcribeAppDebugModeCallBack(this)
    }

    override fun provideLayout(): Int {
        return R.layout.fragment_me
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListener()
    }
    
    //调试模式入口
    private fun onDebugEntryClick(view: View) {
        // Each tap on the "me" title is reported; AppDebugHelper decides when debug mode switches.
        AppDebugHelper.getInstance().triggerDebugMode()
    }

    private fun onUserActivityResult(result: ActivityResult) {
        // Name and avatar come from the account cache, which the account page is expected to have
        // updated.
        mTVName?.text = BLAccountCacheHelper.userInfo().userNickName
        val html = BLAccountCacheHelper.userInfo().userIconPath
        BLImageLoader.loadBitmap(context, html)
            .placeholder(ResourcesCompat.getDrawable(resources, R.mipmap.icon_head_default, null))
            .into(CircularBitmapImageViewTarget(context, mIVIcon))
    }

    private fun onNotificationClick(view: View) {
        ARouter.getInstance().build("/push/notification_center").navigation()
    }

    /**
     * Row 0 is the account row and is not in mMeItemList, so position 3, for example, reads
     * mMeItemList[2]. That item's urlId is resolved through OnlineH5UrlManager and sent as the
     * "url" extra along with its route.
     */
    private fun onMeItemClick(position: Int) {
        if (position == 0) {
            val intent = Intent(context, AccountInfoActivity::class.java)
            userActivityResultLauncher.launch(intent)
        } else {
            val intentPath = mMeItemList[position - 1].intentPath
            ARouter.getInstance().build(intentPath)
                .withString(
                    "url",
                    OnlineH5UrlManager.getInstance().url(mMeItemList[position - 1].urlId)
                ).navigation()
        }
    }

    override fun setNotificationCenterVisible(visible: Boolean) {
        if (visible) {
            mRLNotification?.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the entry's layout space, so the header does not shift.
            mRLNotification?.visibility = View.INVISIBLE
        }
    }

    override fun setNotificationUnreadView(visible: Boolean) {
        if (visible) {
            mVNotificationUnread?.visibility = View.VISIBLE
        } else {
            mVNotificationUnread?.visibility = View.INVISIBLE
        }
    }

    override fun onDebugModeChanged(isDebugModel: Boolean) {
        initData(isDebugModel)
    }
}
