/*
 * Shows the endpoints passed in through the intent as a searchable list, and fills each row with
 * running status and fault codes read from the device. initView hands the list to
 * SimpleUserViewModel and connects the search box, the clear button, the IME search action and the
 * history tag bar to it. It also starts one coroutine per endpoint, which waits until the
 * endpoint's online state is known. Online endpoints get one "get" control call in
 * startGetHeatStatus, whose reply is decoded by the parse helpers and pushed to the view model.
 * Offline endpoints get error text through updateDeviceErrorStatus. collectData observes the view
 * model's flows and redraws the adapters, so those flows must not emit before initView has
 * assigned the lateinit adapters.
 */
package cn.com.broadlink.unify.app.main.activity

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.broadlink.sdk.BLLet
import cn.com.broadlink.sdk.param.controller.BLStdControlParam
import cn.com.broadlink.sdk.result.controller.BLStdControlResult
import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.databinding.ActivitySimpleUserListBinding
import cn.com.broadlink.unify.app.main.adapter.SimpleHistoryAdapter
import cn.com.broadlink.unify.app.main.adapter.SimpleUserAdapter
import cn.com.broadlink.unify.app.main.common.IntoDeviceMainPageHelper
import cn.com.broadlink.unify.app.main.viewmodel.SimpleUserViewModel
import cn.com.broadlink.unify.base.activity.BaseKtActivity
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointControlDataUtils
import cn.com.broadlink.unify.libs.data_logic.websocket_server.DeviceStatusSnapshot
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import cn.com.broadlink.unify.util.retryUntilNotNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine

/**
 * 极简用户 设备列表页面
 */
class SimpleUserListActivity : BaseKtActivity<ActivitySimpleUserListBinding>() {

    private var TAG = SimpleUserListActivity::class.java.simpleName
    private lateinit var mAdapter: SimpleUserAdapter
    private lateinit var mHistoryAdapter: SimpleHistoryAdapter
    /**
     * Source list taken from the intent. The same instance is given to the view model, to the
     * adapter's constructor and to the per-endpoint polling loop.
     */
    private lateinit var mEndpointInfoList: ArrayList<BLEndpointInfo>

    private val simpleUserViewModel by viewModels<SimpleUserViewModel>()

    override fun getLayoutId(): Int = R.layout.activity_simple_user_list

    override fun initMultiLanguage() {
        mBinding.etSearch.hint =
            BLMultiResourceFactory.text(R.string.common_function_search)
        mBinding.tvClear.text =
            BLMultiResourceFactory.text(R.string.common_function_clear)
        mBinding.tvEmptyView.text =
            BLMultiResourceFactory.text(R.string.common_device_no_result)
        mBinding.tvHint.text =
            BLMultiResourceFactory.text(R.string.common_simple_user_filter_hint)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun collectData() {
        // 所有状态收集都采用 lifecycleScope.launch + repeatOnLifecycle(STARTED)：
        //  * repeatOnLifecycle: Activity 进入后台时取消收集，回到前台重新开始

        // 1. 收集搜索结果状态
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission replaces the whole adapter data set. An empty result shows
                // tvEmptyView in place of the list, so exactly one of the two is visible.
                simpleUserViewModel.searchResultState.collect { searchResults ->
                    mAdapter.setData(searchResults)
                    mAdapter.notifyDataSetChanged()

                    mBinding.tvEmptyView.visibility =
                        if (searchResults.isEmpty()) View.VISIBLE else View.GONE
                    mBinding.rvUserList.visibility =
                        if (searchResults.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
        }

        // 2. 收集设备 UI 状态
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Per-device UI states go to the adapter separately from search results, so status
                // updates do not replace the filtered list.
                simpleUserViewModel.deviceUIStatesState.collect { uiStates ->
                    mAdapter.updateDeviceUIStates(uiStates)
                }
            }
        }

        // 3. 收集搜索历史标签
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // combine emits only after both flows have emitted once, and then on any change to
                // either. A selection toggle therefore re-renders the tags with the latest
                // history, and a history change re-renders them with the latest selection.
                simpleUserViewModel.searchHistoryState
                    .combine(simpleUserViewModel.selectedTagsState) { list, selected ->
                        list to selected
                    }.collect { (history, selected) ->
                        renderHistoryTags(history, selected)
                    }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置返回按钮
        setBackBlackVisible()
        // 设置 title
        setTitle(BLMultiResourceFactory.text(R.string.common_main_simple_user_list))

        // The !! throws if the extra is missing, so this screen cannot open without an endpoint
        // list.
        mEndpointInfoList = intent.getParcelableArrayListExtra("endpointInfoList")!!
        simpleUserViewModel.setInitialData(mEndpointInfoList)
        simpleUserViewModel.requestDeviceFaultList()

        // 初始化用户列表
        mBinding.rvUserList.layoutManager = LinearLayoutManager(this)
        mAdapter = SimpleUserAdapter(mEndpointInfoList)
        mBinding.rvUserList.adapter = mAdapter
        // The shared flag is read from the endpoint's extern JSON. If the flag is absent it
        // defaults to false, and the endpoint opens as a NORMAL device.
        mAdapter.setOnItemClickListener(BLBaseRecyclerAdapter.OnClickListener { position ->
            val endpointInfo = mAdapter.getItem(position) as BLEndpointInfo
            val deviceType = if (endpointInfo.externJsonObject.optBoolean("isShared", false)) {
                DeviceModeConfig.DeviceType.SHARED
            } else {
                DeviceModeConfig.DeviceType.NORMAL
            }
            IntoDeviceMainPageHelper.navigation(this@SimpleUserListActivity, endpointInfo, deviceType)
        })

        // 初始化历史标签栏 (横向滑动)
        mBinding.rvHistory.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Starts empty. renderHistoryTags fills it once history is non-empty.
        mHistoryAdapter = SimpleHistoryAdapter(arrayListOf())
        mBinding.rvHistory.adapter = mHistoryAdapter

        // 历史标签点击 → ViewModel 切换选中状态
        mHistoryAdapter.onTagClickListener = { tag ->
            simpleUserViewModel.toggleTag(tag)
        }

        // 历史标签删除 → ViewModel 删除
        mHistoryAdapter.onDeleteClickListener = { tag ->
            simpleUserViewModel.deleteHistory(tag)
        }

        // 输入框文字变化：转发给 ViewModel 做实时过滤
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Every keystroke forwards the full, untrimmed text for live filtering. A null
            // sequence becomes "".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                simpleUserViewModel.updateSearchQuery(s?.toString() ?: "")
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // 清空按钮
        mBinding.tvClear.setOnClickListener {
            // Clearing the field and sending "" directly both leave the view model with an empty
            // query.
            mBinding.etSearch.setText("")
            simpleUserViewModel.updateSearchQuery("")
        }

        // 搜索键：立即触发关键词搜索
        mBinding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Unlike the live filter, the IME search path trims the keyword before
                // performSearch.
                val keyword = v.text.toString().trim()
                simpleUserViewModel.performSearch(keyword)
                BLKeyboardUtils.hideSoftInput(v)
                // Returning true consumes the search action. Any other action returns false, so
                // the default handling still runs.
                true
            } else false
        }

        // 查询每个设备的状态
        lifecycleScope.launch {
            // Each endpoint gets its own child coroutine in lifecycleScope. A slow or unknown
            // device does not delay the others, and all of them are cancelled with the activity.
            for (endpointInfo in mEndpointInfoList) {
                launch {      // 协程嵌套（每个设备一个独立协程，互不阻塞）
                    // Exits only after one branch below resolves. While the state stays unknown,
                    // the loop keeps querying every 2000 ms with no upper limit.
                    while (true) {
                        // 优先级 1：离线设备直接展示错误并退出
                        if (BLEndpointOnlineStatusHelper.getInstance().isOffline(endpointInfo.endpointId)) {
                            updateDeviceErrorStatus(endpointInfo.endpointId, BLMultiResourceFactory.text(R.string.common_main_offline))
                            break
                        }

                        // 优先级 2：在线设备查询寄存器并退出
                        if (BLEndpointOnlineStatusHelper.getInstance().isOnLine(endpointInfo.endpointId)) {
                            // Runs a single status read. Once it returns, the loop breaks, and
                            // this row is not polled again.
                            startGetHeatStatus(endpointInfo.endpointId)
                            break
                        }
                        // 未知状态：每 2 秒查询一次 LET 并记录状态，直到进入前两个分支
                        val queryDeviceState = BLLet.Controller.queryDeviceState(endpointInfo.endpointId)
                        // Records the queried state with the helper, so its isOffline and isOnLine
                        // checks can resolve on the next pass.
                        BLEndpointOnlineStatusHelper.getInstance().addDeviceState(endpointInfo.endpointId, queryDeviceState)
                        delay(2000)
                    }
                }
            }
        }
    }

    /** 渲染历史标签。空列表时隐藏标签栏和提示。 */
    private fun renderHistoryTags(history: List<String>, selected: Set<String>) {
        // An empty history hides both the tag bar and the hint, and skips the adapter update.
        if (history.isEmpty()) {
            mBinding.rvHistory.visibility = View.GONE
            mBinding.tvHint.visibility = View.GONE
            return
        }
        mBinding.rvHistory.visibility = View.VISIBLE
        mBinding.tvHint.visibility = View.VISIBLE
        mHistoryAdapter.updateData(history, selected)
    }

    /**
     * 查询 设备运行状态 和 设备故障码
     */
    private suspend fun startGetHeatStatus(endpointDid: String) {
        // All five keys are requested in one "get" call. ver and key_states choose which
        // fault-code key is decoded later.
        val keyList = ArrayList<String>().apply {
            add("key_states")
            add("ver")
            add("history_errcode")
            add("ac_errcode2")
            add("hp_errcode")
        }

        val controlParam = BLStdControlParam()
        controlParam.setParams(keyList)
        controlParam.act = "get"
        // The SDK call runs on the IO dispatcher, and execution resumes on the caller's context
        // for the view model updates.
        val controlResult: BLStdControlResult? = withContext(Dispatchers.IO) {
            BLEndpointSDKHelper.dnaCtrl(endpointDid, null, controlParam)
        }

        val outTimeString = resources.getString(R.string.common_device_timeout_content)

        // A null result returns before any update, so the row keeps whatever it showed before.
        if (controlResult == null) return

        // On failure or missing data, only status -7 (key-expired text) and -49001 (timeout text)
        // change the row. Any other failure status leaves it untouched.
        if (!controlResult.succeed() || controlResult.data == null) {
            if (controlResult.status == -7) {
                updateDeviceErrorStatus(endpointDid, BLMultiResourceFactory.text(R.string.common_device_key_expired))
            } else if (controlResult.status == -49001) {
                updateDeviceErrorStatus(endpointDid, outTimeString)
            }
        } else {
            // 获取 ver
            val ver: Any? = EndpointControlDataUtils.checkOutItfValue(controlResult.data, "ver")

            // 获取 key_states 字符串
            val keyStates: Any? = EndpointControlDataUtils.checkOutItfValue(controlResult.data, "key_states")

            // 获取 运行状态
            val statusPair = parseOutdoorMode(keyStates)

            // Running status is the first element of parseOutdoorMode's pair. It is "" when
            // key_states is missing, too short or not hex.
            simpleUserViewModel.updateRunningStatus(endpointDid, statusPair.first)

            // A successful read writes "" as the status text, replacing any error message set
            // earlier for this row.
            simpleUserViewModel.updateHeatStatus(endpointDid, "")

            // If the reply lacks the key, the value is taken from DeviceStatusSnapshot's cache
            // through retryUntilNotNull. parseAcHpCode and parseAcErrcode2 use the same fallback.
            var historyErrcode = EndpointControlDataUtils.checkOutItfValue(controlResult.data, "history_errcode")
            if (historyErrcode == null) {
                historyErrcode = retryUntilNotNull {
                    DeviceStatusSnapshot.getInstance().getCacheStatus(endpointDid, "history_errcode")
                }
            }

            val historyCode: String? = parseFirstFaultCode(historyErrcode)

            simpleUserViewModel.updateHeatHistory(endpointDid,historyCode)

            val workMode: Int? = statusPair.second
            // Any ver that is not equal to Int 6, including null, decodes ac_errcode2. With ver 6,
            // ac_errcode2 is used only when workMode is 8. Otherwise hp_errcode goes through
            // parseNewProtocolFirstFaultCode.
            if(ver != 6){
                // 解析 ac_errcode2
                parseAcErrcode2(controlResult,endpointDid)
            }else{
                if(workMode !=null && workMode == 8){
                    // ver=6 且水箱模式，解析 ac_errcode2
                    parseAcErrcode2(controlResult,endpointDid)
                } else{
                    // ver=6 且非水箱模式，解析新协议故障码
                    parseAcHpCode(controlResult,endpointDid)
                }
            }
        }
    }

    private suspend fun parseAcHpCode(controlResult: BLStdControlResult, endpointDid: String){
        var acErrcode2 = EndpointControlDataUtils.checkOutItfValue(controlResult.data, "hp_errcode")
        if(acErrcode2 == null){
            acErrcode2 = retryUntilNotNull {
                DeviceStatusSnapshot.getInstance().getCacheStatus(endpointDid, "hp_errcode")
            }
        }
        // Returns "" when the cached or returned value is not a string of at least 128 characters,
        // or when no fault bit pair is set.
        val acHpCode = parseNewProtocolFirstFaultCode(acErrcode2)
        simpleUserViewModel.updateHeatCurrent(endpointDid,acHpCode)
    }

    private suspend fun parseAcErrcode2(
        controlResult: BLStdControlResult,
        endpointDid: String
    ){
        var acErrcode2 = EndpointControlDataUtils.checkOutItfValue(controlResult.data, "ac_errcode2")
        if(acErrcode2 == null){
            acErrcode2 = retryUntilNotNull {
                DeviceStatusSnapshot.getInstance().getCacheStatus(endpointDid, "ac_errcode2")
            }
        }

        // Old-format decoding, shared with history_errcode. The result is sent as the current
        // fault code.
        val currentCode: String? = parseFirstFaultCode(acErrcode2)

        simpleUserViewModel.updateHeatCurrent(endpointDid,currentCode)
    }

    /**
     * 更新设备异常状态展示
     */
    private fun updateDeviceErrorStatus(endpointDid: String, errorMessage: String){

        // The status text gets the given message. History and current fault codes are cleared to
        // null, with the timeout text passed as their third argument.
        val outTimeString = resources.getString(R.string.common_device_timeout_content)

        simpleUserViewModel.updateHeatStatus(endpointDid,errorMessage)

        simpleUserViewModel.updateHeatHistory(endpointDid,null,outTimeString)

        simpleUserViewModel.updateHeatCurrent(endpointDid,null,outTimeString)
    }

    /**
     * 解析故障代码："00" 原样返回；否则取第 2-6 位的两个十六进制字节，转换为 ASCII 字符
     */
    private fun parseFirstFaultCode(errorCode: Any?): String {
        // Any non-String input, including null, yields "".
        return if (errorCode is String) {
            val errorCodeStr = errorCode.trim()
            // Any other string shorter than 6 characters yields "".
            if (errorCodeStr == "00") {
                "00"
            } else if (errorCodeStr.length >= 6) {
                try {
                    val result = errorCodeStr.substring(2, 6)
                    // Characters 2–5 are read as two hex bytes and turned into characters. For
                    // example, "014531" gives bytes 0x45 and 0x31, which become "E1". Bytes that
                    // decode to spaces are trimmed away, and non-hex characters throw and are
                    // caught, giving "".
                    val value = (result.substring(0, 2).toInt(16).toChar().toString() + result.substring(2, 4).toInt(16).toChar().toString()).trim()
                    value
                } catch (e: Exception) {
                    BLLogUtils.e("parseFirstFaultCode" + e.message)
                    ""
                }
            } else {
                ""
            }
        } else {
            ""
        }
    }

    /**
     * 解析室外机的运行模式 并返回工作模式
     * 示例输入: "000000000000A1000000000012005A4DB5C70002E6CB163B020100B9220100000000000000000000"
     * 索引 12-13: "A1" -> & 0x03 = 1 (制冷)
     *
     * ver = 6(MMVA-05) 时的工作模式对照表:
     * 0x00 待机模式
     * 0x00 关机预约
     * 0x00 开机预约
     * 0x01 热水模式
     * 0x02 采暖模式
     * 0x03 采暖+热水模式
     * 0x04 制冷模式
     * 0x05 制冷+热水同开模式
     * 0x06 制热+制冷模式
     * 0x07 保留
     * 0x08 水箱模式
     *
     * @return Pair(运行状态字符串, 工作模式)，异常时返回 Pair("", null)
     */
    private fun parseOutdoorMode(value: Any?): Pair<String, Int?> {
        if (value is String) {
            val hexStr = value.trim()
            // Work mode is read at characters 66–67, so anything shorter than 68 characters
            // returns ("", null) without parsing.
            if (hexStr.length < 68) return Pair("", null)

            try {
                // 解析运行状态
                var runStatus = ""
                // Only the low two bits of the byte at characters 12–13 are used. For example,
                // byte 0x06 gives 6 and 3 = 2, which selects the heating text. All four values 0–3
                // map to a text.
                val b1 = hexStr.substring(12, 14).toInt(16) and 0x03
                when (b1) {
                    0 -> runStatus = BLMultiResourceFactory.text(R.string.common_simple_user_run_state_stop)
                    1 -> runStatus = BLMultiResourceFactory.text(R.string.common_scene_mode_cooling)
                    2 -> runStatus = BLMultiResourceFactory.text(R.string.common_scene_mode_heating)
                    3 -> runStatus = BLMultiResourceFactory.text(R.string.common_simple_user_run_state_hot_water)
                }

                // 解析工作模式 (索引 66-68)
                val workModeHex = hexStr.substring(66, 68)
                // Characters 66–67 are parsed as one hex byte. For example, "08" gives 8, the
                // value startGetHeatStatus compares against.
                val workMode = workModeHex.toInt(16)

                return Pair(runStatus, workMode)
            } catch (e: Exception) {
                // Non-hex characters at either position return ("", null). A null work mode sends
                // a ver-6 device to the hp_errcode path.
                return Pair("", null)
            }
        }
        return Pair("", null)
    }

    /**
     * 新协议: 解析至少 128 个字符（64 字节）的故障码字符串，
     * 返回第一个故障码：通道号 + 位号（均为十六进制）
     */
    fun parseNewProtocolFirstFaultCode(errCode: Any?): String {
        // Only the first 128 characters are read. Anything that is not a string, or is shorter,
        // returns "".
        if (errCode !is String || errCode.isEmpty() || errCode.length < 128) return ""
        // Splits those characters into 64 byte values. A non-hex pair throws
        // NumberFormatException, which is not caught in this method.
        val rows = IntArray(64) { i -> errCode.substring(i * 2, i * 2 + 2).toInt(16) }
        // Channel ch pairs bytes 2ch and 2ch+1 from the first 32 bytes with bytes 2ch+32 and
        // 2ch+33 from the second 32. Channels are scanned 0 to 15, and the first hit wins.
        for (ch in 0 until 16) {
            val r0 = rows[ch * 2]
            val r1 = rows[ch * 2 + 1]
            val r2 = rows[ch * 2 + 32]
            val r3 = rows[ch * 2 + 33]
            val chStr = ch.toString(16).uppercase()
            for (bit in 0 until 8) {
                // A bit set in both r1 and r3 gives channel digit plus bit 0–7. For example, ch 3
                // with r1 = r3 = 0x04 gives "32".
                if (((r1 shr bit) and 1) == 1 && ((r3 shr bit) and 1) == 1) {
                    return chStr + bit.toString(16).uppercase()
                }
            }
            for (bit in 0 until 8) {
                // Checked only if the r1/r3 pass finds nothing. A bit set in both r0 and r2 gives
                // bit + 8, so ch 10 with bit 1 set in both gives "A9".
                if (((r0 shr bit) and 1) == 1 && ((r2 shr bit) and 1) == 1) {
                    return chStr + (bit + 8).toString(16).uppercase()
                }
            }
        }
        // No channel has a matching bit pair, so no fault code is reported.
        return ""
    }
}
