/*
 * Renders a home page device list in which each endpoint becomes either a single-device row or a
 * group row, and family admins also get a trailing add-device footer. For a single device, binding
 * reads cached status values (power, child lock, temperature, unit, mode) and picks one display
 * state: offline, online only, loading, timed out, or power and temperature controls. A row whose
 * values are missing starts a delayed job that marks the endpoint as timed out and asks for it to
 * be rebound. Power and temperature taps launch control tasks on the adapter's IO scope, one task
 * of each kind at a time. Room names come from a shared cache or are loaded on IO, and detaching
 * the adapter cancels the scope and clears that cache.
 */
package cn.com.broadlink.unify.app.main.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.tool.libs.common.tools.orFalse
import cn.com.broadlink.tool.libs.common.tools.orZero
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.account.add_device.activity.AddDeviceActivity
import cn.com.broadlink.unify.app.account.common.AppUserTempUnit
import cn.com.broadlink.unify.app.main.common.EndpointPwrStatusQueryHelper
import cn.com.broadlink.unify.app.main.presenter.helper.EndpointTemperatureHelper
import cn.com.broadlink.unify.app.product.view.activity.DevicePrivacyPolicyActivity
import cn.com.broadlink.unify.libs.data_logic.device.constants.ConstantsDeviceStatesKey
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo
import cn.com.broadlink.unify.libs.data_logic.websocket_server.QueryDeviceFunction
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig.DeviceType
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * isOriginal chooses NORMAL or SHARED as the type passed to the click callback and gates room-name
 * display; isFamilyAdmin adds the footer row; mRoomInfoID equal to "ID_ALL_DEVICE" turns room
 * names on.
 */
class HomeDeviceListUpdateRcvAdapter(
    private val isOriginal: Boolean,
    private val isFamilyAdmin: Boolean,
    private val mRoomInfoID: String?
) : ListAdapter<BLEndpointInfo, BLBaseViewHolder>(HomePageRecyclerViewDiffCallback()){

    private val TAG = HomeDeviceListUpdateRcvAdapter::class.java.simpleName
    /**
     * SupervisorJob means a failing child job, such as one control task, does not cancel its
     * siblings; cancelling the whole scope on detach ends every job launched from it.
     */
    internal val coroutineScopeIO = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val mRoomDataManager by lazy { BLRoomDataManager() }
    /**
     * Receives the endpoint read from currentList at tap time, tagged NORMAL, SHARED or GROUP
     * according to the row kind and isOriginal.
     */
    var onItemClickListener: ((BLEndpointInfo, DeviceType) -> Unit)? = null
    /**
     * Keys are endpoint ids and may be null, so rows without an id share one entry. Entries are
     * added on the main thread and removed inside the IO job, so the map is synchronized.
     */
    private val mRefreshItemJobMap: MutableMap<String?, Job> = Collections.synchronizedMap(mutableMapOf())
    /**
     * Held so that controlPower can ignore taps while an earlier power task is still active; the
     * guard is adapter-wide, so a tap on another row is ignored too.
     */
    private var controlPwrJob: Job? = null
    /**
     * Same single-task guard as controlPwrJob, applied to temperature changes.
     */
    private var controlTemperatureJob: Job? = null
    /**
     * Cancelled on detach together with updateTemperatureJob and controlPwrJob.
     */
    internal var updatePowerJob: Job? = null
    internal var updateTemperatureJob: Job? = null
    companion object {

        private const val TYPE_GROUP_ITEM = 0
        private const val TYPE_GROUP = 1
        private const val TYPE_FOOTER = 2

        /**
         * Lives in the companion, so every adapter instance shares it; it is keyed by room id,
         * only read and cleared in this class, and cleared whenever any instance detaches.
         */
        val roomNameCache = HashMap<String, BLRoomInfo>()
        private const val Tag_PwrOpen = "pwrOpen"
        private const val Tag_PwrClose = "pwrClose"
    }

    override fun getItemViewType(position: Int): Int {
        // The footer sits one past the last endpoint: with 3 endpoints and an admin, the count is
        // 4 and position 3 is the footer, so getItem is never called with an out-of-range index.
        return if (isFamilyAdmin && position == currentList.size) {
            TYPE_FOOTER
        } else {
            val item = getItem(position)
             // devicetypeFlag 2 is the only value that selects the group layout; every other
             // value, including null, gets the single-device layout.
             if (item?.devicetypeFlag == 2) {
                TYPE_GROUP
            } else {
                TYPE_GROUP_ITEM
            }
        }
    }

    override fun getItemCount(): Int {
        // Must stay in step with getItemViewType, which places the footer at position
        // currentList.size only for admins.
        return if (isFamilyAdmin) {
            currentList.size + 1
        } else {
            currentList.size
        }
    }
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cancelling the scope also ends pending room-name loads, refresh timers and control tasks
        // launched from it.
        coroutineScopeIO.cancel()
        updateTemperatureJob?.cancel()
        controlPwrJob?.cancel()
        updatePowerJob?.cancel()
        roomNameCache.clear()
    }

    override fun onBindViewHolder(holder: BLBaseViewHolder, position: Int) {
        // Dispatches on the same view type used to inflate the holder, so each show method finds
        // the view ids its layout defines.
        when (getItemViewType(position)) {
            TYPE_FOOTER -> showFooter(holder)
            TYPE_GROUP -> showGroupItem(holder,getItem(position))
            else -> showDeviceItem(holder, getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BLBaseViewHolder {
        val layoutId = when (viewType) {
            TYPE_FOOTER -> R.layout.item_footer
            TYPE_GROUP -> R.layout.item_homepage_device_list_group_update
            else -> R.layout.item_homepage_device_list_update
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return BLBaseViewHolder(view)
    }

    /**
     * 底部添加设备
     */
    private fun showFooter(holder: BLBaseViewHolder) {
        // Until the privacy flag has been stored as true (it defaults to false), a tap opens the
        // privacy policy screen instead of the add-device screen.
        val clAdd = holder.get<View>(R.id.cl_add_device)
        clAdd.setOnClickListener {
            // 显示 DevicePrivacyPolicyActivity
            if (!BLPreferencesUtils.getBoolean(holder.itemView.context, DevicePrivacyPolicyActivity.SHOW_DEVICE_PRIVACY, false)) {
                val intent = Intent(holder.itemView.context,DevicePrivacyPolicyActivity::class.java );
                holder.itemView.context.startActivity(intent)
            } else {
                val intent = Intent(holder.itemView.context, AddDeviceActivity::class.java);
                holder.itemView.context.startActivity(intent)
            }
        }
        holder.setText(R.id.tv_add, BLMultiResourceFactory.text(R.string.common_main_add_device))
    }

    /**
     * 各种 id 的设备 页面  不包含分组。
     */
    private fun showDeviceItem(holder: BLBaseViewHolder, endpointInfo: BLEndpointInfo?) {

        // The endpoint is read from currentList at click time through bindingAdapterPosition
        // rather than captured here, so the callback sees the list after any diff update.
        holder.itemView.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View?) {
                if (isOriginal) {
                    onItemClickListener?.invoke(
                            currentList[holder.bindingAdapterPosition],
                            DeviceType.NORMAL
                    )
                } else {
                    onItemClickListener?.invoke(
                            currentList[holder.bindingAdapterPosition],
                            DeviceType.SHARED
                    )
                }
            }
        })
        val pbLoading = holder.get<View>(R.id.pb_loading)
        // Holders are recycled, so the loading indicator is reset here; only
        // showLoadingDeviceStatus turns it back on.
        pbLoading.visibility = View.GONE
        val ivDeviceStateIcon = holder.get(R.id.iv_device_state_icon) as ImageView
        val flDeviceStateIcon = holder.get(R.id.fl_device_state_icon) as FrameLayout
        val tvOnlineState = holder.get(R.id.tv_online_state) as TextView
        EndpointUtils.loadEndpointInfoIcon(endpointInfo,holder.get(R.id.iv_icon) as ImageView)
        holder.setText(R.id.tv_device_name, endpointInfo?.friendlyName)

        // Room names appear only for the user's own devices in the all-devices room; every other
        // case hides the room name and divider and indents the device name by 19dp instead.
        if (isOriginal) {
            //在所有设备显示所属房间， 否则隐藏 房间名
            if (mRoomInfoID == "ID_ALL_DEVICE") {
                val tvRoomName = holder.get<View>(R.id.tv_room_name)
                tvRoomName.visibility = View.VISIBLE
                tvRoomName.setPadding(0, 0, 0, 0);
                // 加载 房间名称
                setRoomName(endpointInfo, holder)

            } else {
                holder.get<View>(R.id.tv_room_name).visibility = View.GONE
                holder.get<View>(R.id.divider).visibility = View.GONE
                holder.get<View>(R.id.tv_device_name).setPadding(
                        BLConvertUtils.dp2px(19f), 0, 0, 0)
            }
        } else {
            holder.get<View>(R.id.tv_room_name).visibility = View.GONE
            holder.get<View>(R.id.divider).visibility = View.GONE
            holder.get<View>(R.id.tv_device_name).setPadding(
                    BLConvertUtils.dp2px(19f), 0, 0, 0)
        }

        // A status of 3 is treated as offline; any other value goes through the online branches.
        val onlineStatus =
            BLEndpointOnlineStatusHelper.getInstance().queryDeviceState(endpointInfo?.endpointId)
        if (onlineStatus == 3) {
            // 离线状态
            tvOnlineState.text =
                BLMultiResourceFactory.text(R.string.common_main_offline)
            tvOnlineState.visibility = View.VISIBLE
            showTemperatureIsVisible(holder, View.GONE)
            flDeviceStateIcon.visibility = View.GONE
            // Clears the mark set by the loading timer, so when the device returns online without
            // values it shows the loading state again instead of going straight to the timeout
            // view.
            EndpointPwrStatusQueryHelper.INSTANCE.removeTimeoutEndpoint(endpointInfo?.endpointId)
        } else {
            // 在线状态
            if (EndpointUtils.isMultipleConnections(endpointInfo?.type.orZero())) {
                // 不显示 温度 开关按钮
                tvOnlineState.text =
                    BLMultiResourceFactory.text(R.string.common_main_online)
                tvOnlineState.visibility = View.VISIBLE
                flDeviceStateIcon.visibility = View.GONE
                showTemperatureIsVisible(holder, View.GONE)
            } else {
                // Each status read may be null when the value has not arrived; child lock defaults
                // to 0 (unlocked), while power and temperature stay null because the branch below
                // tests for them.
                val lastPwr = ConstantsDeviceStatesKey.getDeviceStatusInt(
                    endpointInfo?.endpointId,
                    "pwr"
                )
                val childLock = ConstantsDeviceStatesKey.getDeviceStatusInt(
                    endpointInfo?.endpointId,
                    "childlock"
                ).orZero()
                val temperature = ConstantsDeviceStatesKey.getDeviceStatusInt(
                    endpointInfo?.endpointId,
                    "temp"
                )
                val tempUnit = ConstantsDeviceStatesKey.getDeviceStatusInt(
                    endpointInfo?.endpointId,
                    "tempunit"
                )

                // Dehumidifiers never get power or temperature controls; showTimeoutView is reused
                // only to show the plain online text.
                if (EndpointUtils.isDehumidifier(endpointInfo) || EndpointUtils.isPurelyDehumidifier(endpointInfo?.type)){
                    // 除湿机 只显示在线状态
                    showTimeoutView(holder,endpointInfo)
                } else {
                    // Both power and temperature must be known before the controls are drawn; if
                    // either is missing the row shows loading until the timer marks it as timed
                    // out.
                    if (lastPwr != null && temperature != null) {

                        EndpointPwrStatusQueryHelper.INSTANCE.removeTimeoutEndpoint(endpointInfo?.endpointId)
                        // Only fixed air conditioners trigger a function query; controlTemperature
                        // later reads QueryDeviceFunction.autoControlTemp for this endpoint when
                        // the device is in auto mode.
                        if (EndpointUtils.isAirConditioner(endpointInfo?.type.orZero()) &&
                                (!EndpointUtils.isMobileAirConditioner(endpointInfo)) && (!EndpointUtils.isDehumidifier(endpointInfo))
                        )
                        {//空调是否支持supportFunc
                            val supportFunc = ConstantsDeviceStatesKey.getDeviceStatusString(
                                    endpointInfo?.endpointId,
                                    "support_func"
                            )
                            BLLogUtils.d(TAG,
                                    "空调是否支持supportFunc" + supportFunc + "endpointInfo?.endpointId" + endpointInfo?.endpointId
                                            + "endpointInfo?.endpointName" + endpointInfo?.friendlyName.toString()
                            )
                            //查询设备功能
                            endpointInfo?.endpointId?.let { QueryDeviceFunction.queryDeviceFunction(it) }
                        }
                        showPwrAndTemperature(
                                holder, endpointInfo, childLock, lastPwr, temperature,
                                tempUnit.orZero(), ivDeviceStateIcon, flDeviceStateIcon, tvOnlineState
                        )
                    } else {
                        // 温度还没有回来 或者 开关状态没有回来
                        if (EndpointPwrStatusQueryHelper.INSTANCE.isEndpointStatusTimeout(endpointInfo?.endpointId)) {
                            // 已经超时 显示错误
                            showTimeoutView(holder,endpointInfo)
                        } else {
                            // 显示  正在刷新
                            showLoadingDeviceStatus(tvOnlineState, holder, endpointInfo)
                        }
                    }
                }

            }
        }
    }

    private fun setRoomName(endpointInfo: BLEndpointInfo?, holder: BLBaseViewHolder) {
        // A null room id, or one that misses the cache, falls through to a load on the IO scope;
        // the view is updated on the main thread through updateRoomName.
        val roomInfo = roomNameCache[endpointInfo?.roomId]
        if (roomInfo != null) {
            holder.setText(R.id.tv_room_name, roomInfo.name)
        } else {
            coroutineScopeIO.launch {
                val roomInfo = mRoomDataManager.roomInfo(endpointInfo?.roomId)
                withContext(Dispatchers.Main) {
                    updateRoomName(roomInfo,endpointInfo,holder)
                }
            }
        }
    }

    private fun showLoadingDeviceStatus(
        tvOnlineState: TextView,
        holder: BLBaseViewHolder,
        endpointInfo: BLEndpointInfo?
    ) {
        BLLogUtils.d(TAG, "showLoadingDeviceStatus" + endpointInfo?.endpointId)
        // Loading hides every power and temperature view and shows the updating text; tapping the
        // spinner only shows a toast.
        holder.get<View>(R.id.pb_loading).visibility = View.VISIBLE
        holder.get<View>(R.id.tv_temperature_state).visibility = View.GONE
        holder.get<View>(R.id.fl_add_temperature).visibility = View.GONE
        holder.get<View>(R.id.fl_decrease_temperature).visibility = View.GONE
        holder.get<View>(R.id.fl_device_state_icon).visibility = View.GONE
        showTemperatureIsVisible(holder, View.GONE)
        tvOnlineState.visibility = View.VISIBLE
        tvOnlineState.text =
            BLMultiResourceFactory.text(R.string.common_general_updating)
        holder.get<View>(R.id.pb_loading).setOnClickListener {
            Toast.makeText(
                tvOnlineState.context,
                BLMultiResourceFactory.text(R.string.common_general_updating_status),
                Toast.LENGTH_SHORT
            ).show()
        }

        // At most one refresh timer per endpoint id: rebinding the same row during the 2 seconds
        // does not restart the timer. Rows with a null id share the null key.
        if (mRefreshItemJobMap[endpointInfo?.endpointId] == null) {
            val job = coroutineScopeIO.launch {
                // The delay also ensures the job is stored in the map on the main thread before it
                // reaches the removal code below.
                delay(2000)
                BLLogUtils.d(
                        TAG,
                        "endpointInfo__" + endpointInfo?.friendlyName.toString() + "---" + endpointInfo?.endpointId
                )
                val endpointId = endpointInfo?.endpointId
                // After 2 seconds the endpoint is marked as timed out and rebound; if the values
                // have arrived by then, the rebind shows the controls, otherwise
                // isEndpointStatusTimeout now routes the row to showTimeoutView.
                EndpointPwrStatusQueryHelper.INSTANCE.addTimeoutEndpoint(endpointId)
                withContext(Dispatchers.Main) {
                    endpointId?.let { notifyEndpointChanged(it) }
                }
                // Cancelling its own job does not stop this block, because cancellation only takes
                // effect at the next suspension point, so the removal still runs and a later bind
                // can start a new timer.
                mRefreshItemJobMap[endpointId]?.cancel()
                mRefreshItemJobMap.remove(endpointId)
            }
            mRefreshItemJobMap[endpointInfo?.endpointId] = job
        }
    }


    private fun showPwrAndTemperature(
            holder: BLBaseViewHolder,
            endpointInfo: BLEndpointInfo?, childLock: Int?, lastPwr: Int?,
            temperature: Int?, tempUnit: Int?, ivDeviceState: ImageView,
            flDeviceState: FrameLayout,
            tvOnLineState: TextView
    ) {
        // While the power icon carries a tag, binding leaves the row's power and temperature views
        // untouched, so an in-progress power change is not overwritten by older cached values.
        if (ivDeviceState.tag != null) {
            BLLogUtils.d(TAG, "正在设置开关状态")
            // 正在设置开关状态
            return
        }
        // Power 1 shows the on icon and the temperature controls; 0 shows the off icon and off
        // text; any other value keeps the icon's current image but still makes it visible.
        if (lastPwr == 1) {
            ivDeviceState.setImageResource(R.mipmap.icon_device_state_on)
            showTemperature(holder, endpointInfo, childLock, temperature, tempUnit)
        } else if (lastPwr == 0) {
            ivDeviceState.setImageResource(R.mipmap.icon_device_state_off)
            tvOnLineState.text = BLMultiResourceFactory.text(R.string.common_main_off)
            tvOnLineState.visibility = View.VISIBLE
            showTemperatureIsVisible(holder, View.GONE)
        }
        ivDeviceState.visibility = View.VISIBLE
        flDeviceState.visibility = View.VISIBLE

        // The listener captures lastPwr and childLock from this bind; a later status change
        // reaches it only when the row is rebound.
        flDeviceState.setOnClickListener(object : OnSingleClickListener() {

            override fun doOnClick(v: View) {
                controlPower(endpointInfo, lastPwr, childLock,holder,ivDeviceState)
            }

        })

    }

    private fun controlPower(
            endpointInfo: BLEndpointInfo?,
            lastPwr: Int?,
            childLock: Int?,
            holder: BLBaseViewHolder,
            ivDeviceState: ImageView
    ) {

        // A child lock value of 1 blocks control with a toast before any job is checked or
        // started.
        if (childLock != null && childLock == 1) {
            BLToastUtils.show(
                    BLMultiResourceFactory.text(R.string.common_device_air_locked)
            )
            return
        }
        controlPwrJob?.let {
            if (it.isActive) {
                return
            }
        }

        controlPwrJob = coroutineScopeIO.launch {
            // The task gets the adapter itself and the row's views, so it can work with the holder
            // while running on the IO scope.
            PowerControlTask(lastPwr,ivDeviceState,endpointInfo, this@HomeDeviceListUpdateRcvAdapter, holder, childLock).run()
        }
    }

    fun controlTemperature(
            endpointInfo: BLEndpointInfo?,
            temperature: Double,
            isAdd: Boolean,
            isUnknownTemperatue: Boolean,
            acMode: Int,
            childLock: Int?,
            sleepDiy: Int,
            tvTemperature: TextView,
            tvTemperatureUnit: TextView
    ) {
        val mobileAirConditioner = EndpointUtils.isMobileAirConditioner(endpointInfo)
        // Fixed air conditioners and mobile ones have different rules: fixed units check child
        // lock, supply mode 3, auto mode 4 and sleepdiy; mobile units check only modes 2 and 3.
        if (!mobileAirConditioner && !EndpointUtils.isPurelyMobileAirConditioner(endpointInfo?.type)) {
            // 童锁
            if (childLock != null && childLock == 1) {
                BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_air_locked))
                return
            }
            // 送风模式
            if (acMode == 3) {
                BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_air_supply_mode_disable_temperature))
                return
            }
            // 自动模式
            if (acMode == 4) {
                BLLogUtils.d(TAG,
                        "webscoket上面是否上报空调是否支持supportFunc" + ConstantsDeviceStatesKey.getDeviceStatusString(
                                endpointInfo?.endpointId,
                                "support_func"
                        )
                )
                // If no function entry exists for this endpoint, orFalse treats auto mode as not
                // allowing temperature changes and the tap is refused.
                val autoModeDeviceState = QueryDeviceFunction.autoControlTemp[endpointInfo?.endpointId]
                if (!autoModeDeviceState?.isAutoAvailable.orFalse()) {
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_automatic_mode_disable_temperature))
                    return
                }
            }
            // The sleepDiy value comes from the "sleepdiy" status read in showTemperature; 0
            // refuses the change with a toast asking to turn it off.
            if (sleepDiy == 0) {
                BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_please_turn_off_sleep_diy))
                return
            }
        } else {
            // 移动空调 除湿模式
            if (acMode == 2) {
                BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_air_dehum_mode_disable_temperature))
                return
            }
            // 移动空调 送风模式
            if (acMode == 3) {
                BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_air_supply_mode_disable_temperature))
                return
            }
        }
        // A temperature task that is still active makes further taps on any row do nothing until
        // it completes.
        controlTemperatureJob?.let {
            if (it.isActive) {
                return
            }
        }

        controlTemperatureJob = coroutineScopeIO.launch {
            TemperatureControlTask(endpointInfo, temperature, isAdd, isUnknownTemperatue, tvTemperature, this@HomeDeviceListUpdateRcvAdapter, tvTemperatureUnit).run()
        }
    }

    internal fun showTemperature(
        holder: BLBaseViewHolder,
        endpointInfo: BLEndpointInfo?,
        childLock: Int?,
        temperature: Int?,
        tempUnit: Int?
    ) {
        showTemperatureIsVisible(holder, View.VISIBLE)
        val tvOnLineState = holder.get<View>(R.id.tv_online_state)
        val tvTemperature = holder.get(R.id.tv_temperature) as TextView
        val tvTemperatureUnit = holder.get(R.id.tv_temperature_unit) as TextView
        val flAddTemperature = holder.get<View>(R.id.fl_add_temperature)
        val flDecreaseTemperature = holder.get<View>(R.id.fl_decrease_temperature)
        tvOnLineState.visibility = View.GONE
        // 新增判断是否为自定义毛线壁挂
        val isCustomHeating =
            ConstantsDeviceStatesKey.getDeviceStatusInt(endpointInfo?.endpointId, "sleepdiy")
        // Raw values are tenths of a degree; 155..320 inclusive marks the value as unknown-format.
        // For example, 255 in Celsius with a unit other than 2 shows "25.5", while 100 is outside
        // the range and goes to the integer path as 10.0.
        val isg10Temp = temperature.orZero() in 155..320
        var isUnknownTemperatue = false
        if (isg10Temp) {
            isUnknownTemperatue = true
        }
        // Mobile air conditioners always use the integer display, whatever their raw value.
        if (EndpointUtils.isMobileAirConditioner(endpointInfo) || EndpointUtils.isPurelyMobileAirConditioner(endpointInfo?.type)) {
            isUnknownTemperatue = false
        }
        val acMode = ConstantsDeviceStatesKey.getDeviceStatusInt(endpointInfo?.endpointId, "ac_mode")
        // Modes 0 to 4 each set their own icon and label; any other value or null leaves the
        // previous icon and label of the recycled row in place.
        val tvMode = when (acMode) {
            0 -> {
                (holder.get(R.id.iv_oval) as ImageView).setImageResource(R.mipmap.icon_cool)
                BLMultiResourceFactory.text(R.string.common_scene_mode_cooling)
            }
            1 -> {
                (holder.get(R.id.iv_oval) as ImageView).setImageResource(R.mipmap.icon_heat)
                BLMultiResourceFactory.text(R.string.common_scene_mode_heating)
            }
            2 -> {
                (holder.get(R.id.iv_oval) as ImageView).setImageResource(R.mipmap.icon_dry)
                BLMultiResourceFactory.text(R.string.common_scene_mode_dehumidification)
            }
            3 -> {
                (holder.get(R.id.iv_oval) as ImageView).setImageResource(R.mipmap.icon_fan)
                BLMultiResourceFactory.text(R.string.common_scene_mode_supply_air)
            }
            4 -> {
                (holder.get(R.id.iv_oval) as ImageView).setImageResource(R.mipmap.icon_auto)
                BLMultiResourceFactory.text(R.string.common_scene_mode_automatic)
            }
            else -> null
        }
        tvMode?.let {
            holder.setText(R.id.tv_temperature_state, tvMode)
        }
        // The listeners are attached before the cool-down check below, so they always carry this
        // bind's mode, lock and flag values. Each gets its own BooleanRef, so the two do not share
        // the flag.
        flAddTemperature.setOnClickListener(
            TemperatureSetClickListener(holder, this, endpointInfo, Ref.BooleanRef().apply { element = isUnknownTemperatue }, acMode, childLock, isCustomHeating, tvTemperature,tvTemperatureUnit)
        )
        flDecreaseTemperature.setOnClickListener(
            TemperatureSetViewClickListener(holder, this, endpointInfo, Ref.BooleanRef().apply { element = isUnknownTemperatue }, acMode, childLock,isCustomHeating,tvTemperature,tvTemperatureUnit)
        )

        // A temperature view tagged with this endpoint's id is in cool-down after a tap; returning
        // here keeps the value being adjusted instead of overwriting it with the cached status.
        if (tvTemperature.tag != null && tvTemperature.tag == endpointInfo?.endpointId) {
            // 显示 温度冷却 显示中
            BLLogUtils.d(TAG, "温度点击冷却中")
            return
        }
        val temptemperature: Int
        if (AppUserTempUnit.tempUnitIsC()) {
            if (isUnknownTemperatue) {
                // Unit 2 adds the ac_tempconvert offset to the raw value before scaling: 240 plus
                // an offset of 5 gives 245, and 24.5 is passed to roundingDecimalsToUPInt for a
                // whole-number display.
                if (tempUnit != null && tempUnit == 2) {
                    val tempConvertValues = ConstantsDeviceStatesKey.getDeviceStatusInt(endpointInfo?.endpointId, "ac_tempconvert")
                    val tempTwo = temperature.orZero() + tempConvertValues.orZero()
                    tvTemperature.text =
                        String.format(Locale.ENGLISH, "%d", EndpointTemperatureHelper.roundingDecimalsToUPInt(tempTwo.orZero() / 10.0))
                } else {
                    tvTemperature.text = String.format(Locale.ENGLISH, "%.1f", temperature.orZero() / 10.0)
                }
            } else {
                if (tempUnit != null && tempUnit == 2) {
                    val tempConvertValues = ConstantsDeviceStatesKey.getDeviceStatusInt(endpointInfo?.endpointId, "ac_tempconvert")
                    val tempTwo = temperature.orZero() + tempConvertValues.orZero()
                    BLLogUtils.d(TAG, "updateTemperature_tempUnitTwo_____$tempTwo")
                    tvTemperature.text =
                        String.format(Locale.ENGLISH, "%d", EndpointTemperatureHelper.roundingDecimalsToUPInt(tempTwo.orZero() / 10.0))
                } else {
                    tvTemperature.text =
                        String.format(Locale.ENGLISH, "%d", EndpointTemperatureHelper.roundingDecimalsToUPInt(temperature.orZero() / 10.0))
                }
                // Integer division drops the tenths (255 becomes 25); the value is only logged.
                temptemperature = (temperature.orZero() / 10)
                BLLogUtils.d(TAG, "temp____original_temperature----$temperature"+"temp____after_temperature----"+temptemperature.toString())
            }
            tvTemperatureUnit.text = BLMultiResourceFactory.text(R.string.common_me_setting_temperature_unit_c)
        } else if (AppUserTempUnit.tempUnitIsF()) {
            val tempConvertValues = ConstantsDeviceStatesKey.getDeviceStatusInt(endpointInfo?.endpointId, "ac_tempconvert")
            // The tenths are dropped before conversion: 255 becomes 250, plus the offset, then
            // divided by 10 and scaled; with no offset 25.0 * 1.8 + 32 = 77.0 is passed to the
            // rounding helper. If neither unit setting is active, the text is left unchanged.
            val tempFalue = (temperature.orZero() / 10) * 10
            val roundingDecimalsToUPInt = EndpointTemperatureHelper.roundingDecimalsToUPInt(
                (tempConvertValues.orZero() + tempFalue.orZero()) / 10.0 * 1.8 + 32
            )
            tvTemperature.text = String.format(Locale.ENGLISH, "%d", roundingDecimalsToUPInt)
            tvTemperatureUnit.text = BLMultiResourceFactory.text(R.string.common_me_setting_temperature_unit_f)
        }
    }

    /**
     * Toggles the six temperature views as one unit, so no row shows buttons without a value or a
     * mode label without a temperature.
     */
    internal fun showTemperatureIsVisible(holder: BLBaseViewHolder, isVisibility: Int) {
        holder.get<View>(R.id.fl_decrease_temperature).visibility = isVisibility
        holder.get<View>(R.id.fl_add_temperature).visibility = isVisibility
        holder.get<View>(R.id.iv_oval).visibility = isVisibility
        holder.get<View>(R.id.tv_temperature_state).visibility = isVisibility
        holder.get<View>(R.id.tv_temperature).visibility = isVisibility
        holder.get<View>(R.id.tv_temperature_unit).visibility = isVisibility
    }

    /**
     * Used both when the status query has timed out and for dehumidifiers; either way the row
     * shows only the online text, with no loading indicator, power icon or temperature views.
     */
    private fun showTimeoutView(holder: BLBaseViewHolder, blEndpointInfo: BLEndpointInfo?) {
        BLLogUtils.d(TAG,"blEndpointInfo?.endpointId+showTimeoutView"+blEndpointInfo?.endpointId)
        holder.get<View>(R.id.pb_loading).visibility = View.GONE
        showTemperatureIsVisible(holder,View.GONE)
        holder.get<View>(R.id.fl_device_state_icon).visibility = View.GONE
        (holder.get(R.id.iv_device_state_icon) as ImageView).visibility = View.GONE
        holder.get<View>(R.id.tv_online_state).visibility = View.VISIBLE
        holder.setText(
                R.id.tv_online_state,
                BLMultiResourceFactory.text(R.string.common_main_online)
        )
    }


    /**
     * 分组 item
     */
    private fun showGroupItem(holder: BLBaseViewHolder, blEndpointInfo: BLEndpointInfo?) {
        // Uses adapterPosition at click time, in the same way the device row uses
        // bindingAdapterPosition.
        holder.itemView.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View?) {

                onItemClickListener?.invoke(
                        currentList[holder.adapterPosition],
                        DeviceType.GROUP
                )
            }
        })
        holder.setText(R.id.tv_group_name, blEndpointInfo?.friendlyName)
        // The online count below is the group size minus this offline count: 5 devices with 2
        // offline display 3. A null device list counts as 0 for that subtraction.
        val queryGroupDeviceOfflineCount = BLEndpointOnlineStatusHelper.getInstance().queryGroupDeviceOfflineCount(blEndpointInfo)
        BLImageLoader.load(holder.itemView.context, blEndpointInfo?.icon)
            .placeholder(R.mipmap.icon_homepage_equ)
            .into(holder[R.id.iv_icon] as ImageView)
        // Unlike device rows, group rows show the room name in the all-devices room whatever
        // isOriginal is.
        if (mRoomInfoID == "ID_ALL_DEVICE") {
            holder.get<View>(R.id.tv_room_name).visibility = View.VISIBLE
            holder.get<View>(R.id.tv_group_name).setPadding(0, 0, 0, 0)
            setRoomName(blEndpointInfo, holder)

        } else {
            holder.get<View>(R.id.tv_room_name).visibility = View.GONE
            holder.get<View>(R.id.divider).visibility = View.GONE
            holder.get<View>(R.id.tv_group_name).setPadding(
                BLConvertUtils.dp2px(19f), 0, 0, 0
            )
        }
        // Group rows never show the single-device online text; the total and online counts take
        // its place.
        holder.get<View>(R.id.tv_online_state).visibility = View.GONE
        holder.setText(
            R.id.tv_total_device,
            blEndpointInfo?.groupdevice?.size.toString()
        )
        holder.get<View>(R.id.tv_total_device).visibility = View.VISIBLE
        holder.get<View>(R.id.tv_online_device_num).visibility = View.VISIBLE
        holder.get<View>(R.id.divider1).visibility = View.VISIBLE
        holder.setText(
                R.id.tv_online_device_num, BLMultiResourceFactory.text(
                R.string.common_main_group_device_online_num,
                blEndpointInfo?.groupdevice?.size.orZero() - queryGroupDeviceOfflineCount
        ))
    }
}
