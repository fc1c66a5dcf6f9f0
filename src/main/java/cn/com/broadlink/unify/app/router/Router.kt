/*
 * Maps a route string to an activity class, copies typed extras into an intent and starts that
 * activity in one of four ways. Each public method delegates to getIntent, which first resolves
 * the target class and then adds extras, so an unknown route fails before any value is read. The
 * four entry points differ only in how the finished intent is launched: a plain start, a start
 * with a request code, a start that reuses a caller's intent, or a start through a registered
 * result launcher. No state is kept between calls.
 */
package cn.com.broadlink.unify.app.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.Pair
import androidx.activity.result.ActivityResultLauncher
import androidx.core.util.component1
import androidx.core.util.component2
import cn.com.broadlink.unify.app.account.activity.AccountInfoActivity
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity
import cn.com.broadlink.unify.app.device.activity.DeviceAttrActivity
import cn.com.broadlink.unify.app.device.activity.DeviceH5Activity
import cn.com.broadlink.unify.app.device.activity.DeviceShareInfoActivity
import cn.com.broadlink.unify.app.device.activity.ShareDeviceAttrActivity
import cn.com.broadlink.unify.app.device.activity.VirtualDeviceExperienceActivity
import cn.com.broadlink.unify.app.device_group.activity.DeviceGroupAttrActivity
import cn.com.broadlink.unify.app.family.activity.FamilyJoinInfoActivity
import cn.com.broadlink.unify.app.family.activity.FamilyListActivity
import cn.com.broadlink.unify.app.family.activity.FamilyQrCodeShareActivity
import cn.com.broadlink.unify.app.main.activity.AboutActivity
import cn.com.broadlink.unify.app.main.activity.AppActivateScanQRCodeActivity
import cn.com.broadlink.unify.app.main.activity.CommonSetActivity
import cn.com.broadlink.unify.app.main.activity.HomePageUpdateActivity
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrCodeScanActivity
import cn.com.broadlink.unify.app.main.activity.web.BaseCordovaActivity
import cn.com.broadlink.unify.app.multi_language.activity.AppResourceDownloadActivity
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseRoomActivity
import cn.com.broadlink.unify.app.push.view.activity.NotificationCenterActivity
import cn.com.broadlink.unify.app.push.view.activity.NotificationDeviceDetailActivity
import cn.com.broadlink.unify.app.scene2.activity.SceneMultipleSubDeviceChooseActivity

/**
 *  跳转路由
 */
object Router {

    /**
     *  Builds the intent for a route and fills in the given extras
     */
    private fun getIntent(
        route: String,
        context: Context,
        params: Array<out Pair<String, Any?>>,
        intent: Intent? // Pass custom intent if provided
    ): Intent {
        // A caller's intent is changed in place, so its action, flags and extras stay; only the
        // component is replaced by setClass, and the extras below are added on top.
        val routeIntent = intent ?: Intent() // Use provided intent or create a new one
        routeIntent.apply {
            // Route keys are the activities' simple class names, matched exactly and
            // case-sensitively; any other key, such as "aboutActivity", throws before extras are
            // touched and nothing is started.
            when (route) {
                "AboutActivity" -> setClass(context, AboutActivity::class.java)
                "VirtualDeviceExperienceActivity" -> setClass(context, VirtualDeviceExperienceActivity::class.java)
                "CommonSetActivity" -> setClass(context, CommonSetActivity::class.java)
                "DeviceShareInfoActivity" -> setClass(context, DeviceShareInfoActivity::class.java)

                "AppResourceDownloadActivity" -> setClass(context, AppResourceDownloadActivity::class.java)
                "FamilyQrCodeShareActivity" -> setClass(context, FamilyQrCodeShareActivity::class.java)
                "DeviceGroupAttrActivity" -> setClass(context, DeviceGroupAttrActivity::class.java)

                "HomePageUpdateActivity" -> setClass(context, HomePageUpdateActivity::class.java)
                "ShareDeviceAttrActivity" -> setClass(context, ShareDeviceAttrActivity::class.java)
                "NotificationDeviceDetailActivity" -> setClass(context, NotificationDeviceDetailActivity::class.java)

                "AccountInfoActivity" -> setClass(context, AccountInfoActivity::class.java)
                "AccountLoginActivity" -> setClass(context, AccountLoginActivity::class.java)
                "CommonQrCodeScanActivity" -> setClass(context, CommonQrCodeScanActivity::class.java)
                "AppActivateScanQRCodeActivity" -> setClass(context, AppActivateScanQRCodeActivity::class.java)
                "DeviceH5Activity" -> setClass(context, DeviceH5Activity::class.java)
                "DeviceAttrActivity" -> setClass(context, DeviceAttrActivity::class.java)
                "FamilyListActivity" -> setClass(context, FamilyListActivity::class.java)
                "FindDeviceChooseRoomActivity" -> setClass(context, FindDeviceChooseRoomActivity::class.java)
                "SceneMultipleSubDeviceChooseActivity" -> setClass(context, SceneMultipleSubDeviceChooseActivity::class.java)
                "FamilyJoinInfoActivity" -> setClass(context, FamilyJoinInfoActivity::class.java)
                "NotificationCenterActivity" -> setClass(context, NotificationCenterActivity::class.java)
                "BaseCordovaActivity" -> setClass(context, BaseCordovaActivity::class.java)
                else -> throw IllegalArgumentException("BlRoute not found: $route")
            }
        }
        // Params are applied in call order, and putExtra replaces an earlier value under the same
        // key, so for ("id", 1) then ("id", 2) the intent holds 2. Types are matched top to
        // bottom; a Short, Byte, Char or map value reaches the last branch and throws.
        params.forEach { param ->
            param?.let {
                // Destructuring an android.util.Pair works only through the imported androidx
                // component1 and component2 extensions.
                val (paramKey, value) = it
                // A null value is skipped, so the key is left out of the intent; a receiver
                // reading it gets its own default.
                value?.let { paramValue ->
                    when (paramValue) {
                        is String -> routeIntent.putExtra(paramKey, paramValue)
                        is Int -> routeIntent.putExtra(paramKey, paramValue)
                        is Boolean -> routeIntent.putExtra(paramKey, paramValue)
                        is Float -> routeIntent.putExtra(paramKey, paramValue)
                        is Double -> routeIntent.putExtra(paramKey, paramValue)
                        is Long -> routeIntent.putExtra(paramKey, paramValue)
                        is Parcelable -> routeIntent.putExtra(paramKey, paramValue) // Handle single Parcelable
                        is ArrayList<*> -> {
                            // Check if it's an ArrayList<Parcelable>
                            if (paramValue.all { it is Parcelable }) {
                                // An empty ArrayList passes the all check, because all on no
                                // elements is true, so it is stored as an empty parcelable list.
                                routeIntent.putParcelableArrayListExtra(paramKey, paramValue as ArrayList<out Parcelable>)
                            } else {
                                // An ArrayList of strings, for example, lands here; when the
                                // caller supplied the intent, extras from earlier params are
                                // already written to it by this point.
                                throw IllegalArgumentException("Unsupported ArrayList type for key: $paramKey")
                            }
                        }
                        else -> throw IllegalArgumentException("Unsupported parameter type: $paramKey with value $paramValue")
                    }
                }
            }
        }
        // Returns the same instance that was passed in, or the new intent when none was given.
        return routeIntent
    }

    /**
     * navigate to activity
     */
    fun navigateTo(context: Context, route: String,  vararg params: Pair<String, Any?>) {
        // The context is used both to resolve the activity class and to start it.
        context.startActivity(getIntent(route,context, params, null))
    }

    /**
     * navigate to activity for result
     */
    fun navigateToForResult(
        context: Activity,
        route: String,
        resultCode: Int,
        vararg params: Pair<String, Any?>
    ) {
        // The resultCode argument is passed as the request code, which comes back to this
        // activity's onActivityResult together with the result.
        context.startActivityForResult(getIntent(route, context, params, null), resultCode)
    }

    /**
     * Custom Intent
     */
    fun navigateToCustomIntent(
        context: Context,
        route: String,
        intent: Intent,
        vararg params: Pair<String, Any?>
    ) {
        // Unlike navigateTo, anything the caller set on the intent beforehand, such as flags, goes
        // along with the route and params.
        context.startActivity(getIntent(route, context, params, intent)) // Use custom intent
    }

    /**
     * navigate through an activityResultLauncher
     */
    fun navigateActivityLauncher(
        context: Activity,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        route: String,
        vararg params: Pair<String, Any?>
    ) {
        // Here the activity only resolves the class; the launch itself goes through the launcher.
        val intent = getIntent(route, context, params, null)
        // The result is delivered to the callback the launcher was registered with, not to
        // onActivityResult.
        activityResultLauncher.launch(intent)
    }

}
