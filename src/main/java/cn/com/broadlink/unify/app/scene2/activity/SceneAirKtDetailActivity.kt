/*
 * Builds or edits a timed scene for air-conditioner endpoints, made of a trigger time with repeat
 * days, a set of selected devices and an action produced by a device H5 page. initData seeds the
 * shared SceneAirViewModel from the launching intent: edit mode loads a SceneTimerDB, and the two
 * preset modes build a new one. Three activity-result launchers then write the picked time, device
 * list and action back into the view model and its mSceneTimerDB. The static fields
 * BLSceneDataManager2.SCENE_EDIT_ACTION and SCENE_EDIT_DEVICE_TYPE_ACTION carry action state to
 * and from the pages this screen opens. The add button saves through upsertSceneTimer, and
 * collectData closes the screen once the view model emits a result intent.
 */
package cn.com.broadlink.unify.app.scene2.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog
import cn.com.broadlink.uiwidget.dialog.LoadingDialogUtil
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.databinding.ActivityAirSceneDetailBinding
import cn.com.broadlink.unify.app.main.common.IntoDeviceMainPageHelper
import cn.com.broadlink.unify.app.router.Router
import cn.com.broadlink.unify.app.scene2.adapter.SceneAirDeviceAdapter
import cn.com.broadlink.unify.app.scene2.dialog.SceneMoreSerUpdateDialog
import cn.com.broadlink.unify.app.scene2.utils.SceneUtil
import cn.com.broadlink.unify.app.scene2.viewmodel.SceneAirViewModel
import cn.com.broadlink.unify.base.activity.BaseKtActivity
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.utils.BlTimeUtils
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils
import cn.com.broadlink.unify.libs.data_logic.scene2.BLSceneDataManager2
import cn.com.broadlink.unify.libs.data_logic.scene2.db.data.SceneTimerDB
import cn.com.broadlink.unify.libs.data_logic.scene2.util.SceneCloudUtil
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import cn.com.broadlink.unify.util.LinkageTimeUnit
import cn.com.broadlink.unify.util.WifiUtil
import com.alibaba.fastjson.JSON
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Calendar
import java.util.TimeZone

/**
 * All scene state lives in mSceneAirViewModel. The activity mirrors it into views and recomputes
 * the add button after every result callback.
 */
class SceneAirKtDetailActivity : BaseKtActivity<ActivityAirSceneDetailBinding>() {


    /**
     * Obtained with viewModels, so the timer, device list and flags persist across configuration
     * changes while the views are rebuilt.
     */
    private val mSceneAirViewModel by viewModels<SceneAirViewModel>()
    /**
     * Created in initView with an empty list. Its rows are replaced in showDeviceUI whenever the
     * selection changes.
     */
    private var sceneAirDeviceAdapter: SceneAirDeviceAdapter? = null

    /**
     * These are registered in initView, which runs while the activity is being created, as
     * registerForActivityResult requires. The click handlers and editAction or editDevice must not
     * launch them before initView has run.
     */
    private lateinit var timePickerLauncher: ActivityResultLauncher<Intent>
    private lateinit var selectAirDeviceLauncher: ActivityResultLauncher<Intent>
    private lateinit var h5ActivityLauncher: ActivityResultLauncher<Intent>

    /**
     * initData runs first so that showConditionUI draws the time seeded by the mode. Adapter setup
     * and launcher registration follow, and addClickListener runs last so every launcher a click
     * can use already exists.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setBackBlackVisible()
        initData()
        showConditionUI()

        mBinding.rvDevice.layoutManager = LinearLayoutManager(this)
        sceneAirDeviceAdapter = SceneAirDeviceAdapter(arrayListOf())
        mBinding.rvDevice.adapter = sceneAirDeviceAdapter
        sceneAirDeviceAdapter?.setOnItemClickListener(BLBaseRecyclerAdapter.OnClickListener { _ -> editDevice() })
        //条件
        timePickerLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                val data: Intent? = result.data
                // The picker returns "hour,minute". For example, "7,30" splits into two parts and
                // gives mHour 7 and mMinute 30, and a non-numeric part becomes 0. mHasCondition is
                // set before the split check, so a value without exactly two parts leaves the
                // timer DB and the clock view unchanged.
                if (result.resultCode == RESULT_OK && data != null) {
                    mSceneAirViewModel.mTriggerTime = data.getStringExtra("INTENT_KEY_TIME")
                    mSceneAirViewModel.mRepeatStr = data.getStringExtra("INTENT_KEY_WEEKS")
                    mSceneAirViewModel.mHasCondition = true
                    mSceneAirViewModel.mTriggerTime?.let { triggerTime ->
                        val split = triggerTime.split(",")
                        if (split.size == 2) {
                            mSceneAirViewModel.mHour = split[0].toIntOrNull() ?: 0
                            mSceneAirViewModel.mMinute = split[1].toIntOrNull() ?: 0
                            // The hour and minute are turned into the stored time string by
                            // tiggerTime. The repeat string is copied as returned.
                            mSceneAirViewModel.mSceneTimerDB.time = BlTimeUtils.tiggerTime(
                                mSceneAirViewModel.mHour, mSceneAirViewModel.mMinute
                            )
                            mSceneAirViewModel.mSceneTimerDB.weekdays =
                                mSceneAirViewModel.mRepeatStr
                            showConditionUI()
                        }
                    }
                    // The button is enabled only when a condition, at least one device and an
                    // action all exist. A missing action keeps it disabled even after a valid time
                    // is picked.
                    mBinding.btnAdd.isEnabled =
                        !(!mSceneAirViewModel.mHasCondition || mSceneAirViewModel.selectBlEndpointInfoList.isEmpty() || !mSceneAirViewModel.mHasAction)
                }
            }
        //设备
        selectAirDeviceLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                val data: Intent? = result.data
                if (result.resultCode == RESULT_OK && data != null) {

                    // The picker must return the list under "INTENT_KEY_LIST_SCENE". The !! throws
                    // if that extra is absent on an OK result.
                    val selectBlEndpointInfoList =
                        data.getParcelableArrayListExtra<BLEndpointInfo>("INTENT_KEY_LIST_SCENE")!!
                    mSceneAirViewModel.selectBlEndpointInfoList = selectBlEndpointInfoList
                    // If the returned list is empty, this block is skipped. The endpoint IDs
                    // already in mSceneTimerDB stay as they were, and the button below becomes
                    // disabled.
                    val isclean = !mSceneAirViewModel.selectBlEndpointInfoList.isEmpty()
                    if (isclean) {
                        showDeviceUI()
                        // 默认选中第一个在线设备
                        mSceneAirViewModel.mSelectOnLineDevice = null
                        for (blEndpointInfo in mSceneAirViewModel.selectBlEndpointInfoList) {
                            if (mSceneAirViewModel.isDeviceOnLine(blEndpointInfo)) {
                                mSceneAirViewModel.mSelectOnLineDevice = blEndpointInfo
                                break
                            }
                        }
                        // When the new selection differs from the previous one, the shared action
                        // is cleared and showActionUI is given an empty string to reset the action
                        // row and mHasAction. Any action built for the old devices is then
                        // dropped.
                        if (!mSceneAirViewModel.isSameSelectBlEndpointInfoList()) {
                            BLSceneDataManager2.SCENE_EDIT_ACTION = ""
                            showActionUI("")
                        }
                        // This snapshot is what isSameSelectBlEndpointInfoList compares against
                        // the next time a selection comes back.
                        mSceneAirViewModel.lastSelectBlEndpointIdList.clear()
                        for (endpointInfo in mSceneAirViewModel.selectBlEndpointInfoList) {
                            mSceneAirViewModel.lastSelectBlEndpointIdList.add(endpointInfo)
                        }

                        // A HashSet drops duplicate endpoint IDs before they are stored in the
                        // timer. The resulting array order is not the selection order.
                        val set = HashSet<String>()
                        for (i in mSceneAirViewModel.selectBlEndpointInfoList.indices) {
                            set.add(mSceneAirViewModel.selectBlEndpointInfoList[i].endpointId)
                        }
                        val strings = set.toTypedArray<String>()
                        mSceneAirViewModel.mSceneTimerDB.endpointIdStringArray = strings
                    }
                    mBinding.btnAdd.isEnabled =
                        mSceneAirViewModel.mHasCondition && !mSceneAirViewModel.selectBlEndpointInfoList.isEmpty() && mSceneAirViewModel.mHasAction
                }
            }

        //动作
        h5ActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val intent: Intent? = result.data
                    if (intent != null) {
                        // The H5 page returns its action JSON under "INTENT_DATA", and !! throws
                        // if it is missing. The raw text is kept in SCENE_EDIT_ACTION for
                        // reopening the page. A converted form for the selected devices goes into
                        // the timer.
                        val c = intent.getStringExtra("INTENT_DATA")!!
                        val list = mSceneAirViewModel.selectBlEndpointInfoList
                        BLSceneDataManager2.SCENE_EDIT_ACTION = c
                        BLLogUtils.d("sceneAction save", c)
                        val actionString = SceneCloudUtil.parseAction2Cloud(
                            c, list, true
                        )
                        // An empty conversion leaves the previous stored action in place, while
                        // the summary below still shows the new H5 text.
                        if (!TextUtils.isEmpty(actionString)) {
                            mSceneAirViewModel.mSceneTimerDB.action = actionString
                        }
                        showActionUI(c)
                        // list is the device selection read at the start of this callback, so it
                        // matches the devices the action was converted for.
                        mBinding.btnAdd.isEnabled =
                            !(!mSceneAirViewModel.mHasCondition || list.isEmpty() || !mSceneAirViewModel.mHasAction)
                    }
                }
            }

        addClickListener()

    }

    /**
     * Every handler goes through OnSingleClickListener and funnels into the three launchers, the
     * more-settings dialog or the save call.
     */
    private fun addClickListener() {
        mBinding.ivMoreSet.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                // The dialog receives the job id and current name, plus a flag that is true only
                // in MODE_EDIT.
                val sceneMoreSerDialog =
                    SceneMoreSerUpdateDialog(
                        this@SceneAirKtDetailActivity,
                        mSceneAirViewModel.mSceneTimerDB.jobId,
                        mSceneAirViewModel.mSceneTimerDB.name,
                        mSceneAirViewModel.mSceneMode == "MODE_EDIT"
                    )

                sceneMoreSerDialog.setSceneMoreSetCallback(object :
                    SceneMoreSerUpdateDialog.SceneMoreSetCallback {
                    // This only changes the in-memory timer and the title. Nothing is persisted
                    // until the add button saves.
                    override fun onSave(sceneName: String) {
                        mSceneAirViewModel.mSceneTimerDB.name = sceneName
                        mBinding.tvSceneName.text = sceneName
                    }

                    override fun onSceneDelete() {
                        showDeleteWindow()
                    }
                })
                sceneMoreSerDialog.show()
            }
        })

        mBinding.groupTimer.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(view: View) {
                // The current time and repeat string are passed only when set, so the picker can
                // open on the existing values.
                val bundle = Intent(
                    this@SceneAirKtDetailActivity, SceneActionTimeActivity::class.java
                )
                if (mSceneAirViewModel.mTriggerTime != null) {
                    bundle.putExtra("INTENT_KEY_TIME", mSceneAirViewModel.mTriggerTime)
                }
                if (mSceneAirViewModel.mRepeatStr != null) {
                    bundle.putExtra("INTENT_KEY_WEEKS", mSceneAirViewModel.mRepeatStr)
                }
                timePickerLauncher.launch(bundle)
            }
        })
//        dev
        mBinding.groupDev.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(view: View) {
                editDevice()
            }
        })
        mBinding.ivDevAdd.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                editDevice()
            }
        })
//        act
        mBinding.groupAction.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                editAction()
            }
        })
        mBinding.ivActionAdd.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                editAction()
            }
        })

        // 确定
        mBinding.btnAdd.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                // Without Wi-Fi the user only gets a toast and nothing is saved.
                if (!WifiUtil.isWifiConnect()) {
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_network_failure))
                    return
                }
                // has8h becomes true as soon as one selected endpoint passes isEightHeightMachine.
                // It is passed along to upsertSceneTimer with the timer.
                var has8h = false
                for (blEndpointInfo in mSceneAirViewModel.selectBlEndpointInfoList) {
                    if (EndpointUtils.isEightHeightMachine(blEndpointInfo)) {
                        has8h = true
                        break
                    }
                }
                mSceneAirViewModel.upsertSceneTimer(mSceneAirViewModel.mSceneTimerDB, has8h)
            }
        })
    }

    /**
     * An action requires a non-empty selection with at least one online device.
     * navigationForCallback runs first, and its callback opens DeviceH5Activity with action 2 and
     * the online device's endpointId. The result returns to h5ActivityLauncher.
     */
    private fun editAction() {
        if (!mSceneAirViewModel.selectBlEndpointInfoList.isEmpty()) {
            if (mSceneAirViewModel.mSelectOnLineDevice == null) {
                BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_select_device_all_offline))
                return
            }
            IntoDeviceMainPageHelper.navigationForCallback(
                this,
                mSceneAirViewModel.mSelectOnLineDevice,
                DeviceModeConfig.DeviceType.NORMAL,
                null,
                false,
                {
                    Router.navigateActivityLauncher(
                        this, h5ActivityLauncher, "DeviceH5Activity", Pair(
                            "action", 2
                        ), Pair("did", mSceneAirViewModel.mSelectOnLineDevice!!.endpointId)
                    )
                }
            )

        } else {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_dev_select_tip))
        }
    }

    /**
     * The picker is opened in MODE_EDIT with the current selection. The cast requires the list to
     * be an ArrayList at runtime, which toMutableList provides for the lists set in initData.
     */
    private fun editDevice() {
        val bundle = Intent(this, SceneAirDeviceSelectActivity::class.java)
        bundle.putParcelableArrayListExtra(
            "selectBlEndpointInfoList",
            mSceneAirViewModel.selectBlEndpointInfoList as ArrayList<out Parcelable>
        )
        bundle.putExtra("INTENT_KEY_MODE", "MODE_EDIT")
        selectAirDeviceLauncher.launch(bundle)
    }

    /**
     * After querying device functions and refreshing the rows, this rebuilds
     * SCENE_EDIT_DEVICE_TYPE_ACTION from its previous content through getH5DeviceType. Empty or
     * malformed stored JSON falls back to an empty object, and the error is logged.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showDeviceUI() {
        mSceneAirViewModel.queryDeviceFunction()
        mBinding.tvAddTip2.visibility =
            if (mSceneAirViewModel.selectBlEndpointInfoList.isEmpty()) View.VISIBLE else View.GONE
        mBinding.ivActionAdd.visibility =
            if (mSceneAirViewModel.selectBlEndpointInfoList.isEmpty()) View.VISIBLE else View.GONE

        sceneAirDeviceAdapter?.setData(mSceneAirViewModel.selectBlEndpointInfoList)
        sceneAirDeviceAdapter?.notifyDataSetChanged()

        var jsonObject = JSONObject()
        val record: String? = BLSceneDataManager2.SCENE_EDIT_DEVICE_TYPE_ACTION
        if (record != null && !record.isEmpty()) {
            try {
                jsonObject = JSONObject(BLSceneDataManager2.SCENE_EDIT_DEVICE_TYPE_ACTION)
            } catch (e: java.lang.Exception) {
                BLLogUtils.e("JSONObject_error" + e.message)
            }
        }
        val sceneH5ActionData = mSceneAirViewModel.getH5DeviceType(jsonObject)
        BLSceneDataManager2.SCENE_EDIT_DEVICE_TYPE_ACTION = sceneH5ActionData
    }

    /**
     * The condition row shows only when mHasCondition is true, and the empty-state tip shows
     * otherwise.
     */
    private fun showConditionUI() {
        mBinding.tvAddTip1.visibility =
            if (mSceneAirViewModel.mHasCondition) View.GONE else View.VISIBLE
        mBinding.groupTimerInfo.visibility =
            if (mSceneAirViewModel.mHasCondition) View.VISIBLE else View.GONE

        if (mSceneAirViewModel.mHasCondition) {

            // Zero-padding keeps the last two characters. For example, "0"+7 gives "07", and
            // "0"+30 gives "030", which becomes "30". The clock therefore reads "07:30".
            var hour = "0" + mSceneAirViewModel.mHour
            hour = hour.substring(hour.length - 2)
            var min = "0" + mSceneAirViewModel.mMinute
            min = min.substring(min.length - 2)
            mBinding.tvClock.text = "$hour:$min"

            // The repeat string is rendered by LinkageTimeUnit with a space as the separator.
            val weeksString = LinkageTimeUnit.weeksString(mSceneAirViewModel.mRepeatStr, " ")
            mBinding.tvRepeat.text = weeksString
        }
    }

    /**
     * A parsed object sets mHasAction and shows its summary. A null result clears the flag,
     * empties the text and shows the add tip and icon again.
     */
    private fun showActionUI(actionStr: String?) {
        val jsonObject: com.alibaba.fastjson.JSONObject? = JSON.parseObject(actionStr)

        // 动作
        if (jsonObject != null) {
            mSceneAirViewModel.mHasAction = true
            mBinding.tvAddTip3.visibility = View.GONE
            mBinding.ivActionAdd.visibility = View.GONE
            mBinding.groupActionInfo.visibility = View.VISIBLE
            val infoList = SceneUtil.actionSummary(jsonObject.toString())
            mBinding.tvAction.text = infoList
        } else {
            mSceneAirViewModel.mHasAction = false
            mBinding.groupActionInfo.visibility = View.GONE
            mBinding.tvAddTip3.visibility = View.VISIBLE
            mBinding.ivActionAdd.visibility = View.VISIBLE
            mBinding.tvAction.text = ""
        }
    }

    /**
     * jsonObject holds only the sceneType. The preset modes use it as the initial action text, and
     * edit mode ignores it. The shared action is cleared first so nothing is carried over from an
     * earlier screen.
     */
    private fun initData() {
        val jsonObject = JSONObject()
        jsonObject.put("sceneType", "airConditioner")
        BLSceneDataManager2.SCENE_EDIT_ACTION = ""
        mSceneAirViewModel.mSceneMode = intent.getStringExtra("INTENT_KEY_MODE")

        // Edit mode requires a SceneTimerDB under "INTENT_KEY_SCENE_INFO", and !! throws without
        // it.
        if ("MODE_EDIT" == mSceneAirViewModel.mSceneMode) {
            mSceneAirViewModel.mSceneTimerDB =
                intent.getParcelableExtra<SceneTimerDB>("INTENT_KEY_SCENE_INFO")!!
            mBinding.btnAdd.text = BLMultiResourceFactory.text(R.string.common_general_button_save)
            val endpointIds = mSceneAirViewModel.mSceneTimerDB.endpointIdStringArray
            if (endpointIds.isNotEmpty()) {
                val actionString = mSceneAirViewModel.mSceneTimerDB.action
                // The callback receives the endpoints matching the stored IDs. A non-empty result
                // becomes both the selection and the comparison snapshot, and its first online
                // endpoint becomes the action target.
                mSceneAirViewModel.queryBindListDevice(
                    endpointIds, actionString
                ) {
                    if (it.isNotEmpty()) {
                        mSceneAirViewModel.selectBlEndpointInfoList = it.toMutableList()
                        mSceneAirViewModel.lastSelectBlEndpointIdList.clear()
                        mSceneAirViewModel.lastSelectBlEndpointIdList.addAll(mSceneAirViewModel.selectBlEndpointInfoList)
                        // 默认选中第一个在线设备
                        for (blEndpointInfo in it) {
                            if (mSceneAirViewModel.isDeviceOnLine(blEndpointInfo)) {
                                mSceneAirViewModel.mSelectOnLineDevice = blEndpointInfo
                                break
                            }
                        }
                        showDeviceUI()
                    }
                    // This is recomputed from the list the callback received, whatever the device
                    // UI did.
                    mBinding.btnAdd.isEnabled =
                        mSceneAirViewModel.mHasCondition && it.isNotEmpty() && mSceneAirViewModel.mHasAction
                }
            }

            // The stored cloud action is converted back to the H5 form. That form is shared for
            // the H5 page and drives the action summary.
            val sceneActionMain = SceneCloudUtil.parseAction2H5(mSceneAirViewModel.mSceneTimerDB.action)
            BLSceneDataManager2.SCENE_EDIT_ACTION = sceneActionMain
            showActionUI(sceneActionMain)
            mBinding.tvSceneName.text = mSceneAirViewModel.mSceneTimerDB.name

            //触发器
            mSceneAirViewModel.mRepeatStr = mSceneAirViewModel.mSceneTimerDB.weekdays
            val time = mSceneAirViewModel.mSceneTimerDB.time
            val timeZone = mSceneAirViewModel.mSceneTimerDB.zone
            // The stored time is converted from its stored zone. On success, the zone becomes the
            // device default and the time is rebuilt from the local hour and minute. A null result
            // leaves mHour, mMinute and the zone unchanged.
            val calendarTimeZoneConversion = BlTimeUtils.timeZoneConversion(time, timeZone)
            if (calendarTimeZoneConversion != null) {
                mSceneAirViewModel.mHour = calendarTimeZoneConversion[Calendar.HOUR_OF_DAY]
                mSceneAirViewModel.mMinute = calendarTimeZoneConversion[Calendar.MINUTE]
                mSceneAirViewModel.mSceneTimerDB.zone = TimeZone.getDefault().id
                mSceneAirViewModel.mSceneTimerDB.time = BlTimeUtils.tiggerTime(
                    mSceneAirViewModel.mHour, mSceneAirViewModel.mMinute
                )
            }

            // The value is rebuilt in the same "hour,minute" form the time picker returns, so
            // reopening the picker gets a matching value.
            mSceneAirViewModel.mTriggerTime = mSceneAirViewModel.mHour.toString() + "," + mSceneAirViewModel.mMinute
            mSceneAirViewModel.mHasCondition = true
        } else if ("AIR_CONDITIONER_GET_UP" == mSceneAirViewModel.mSceneMode) {
            mBinding.tvSceneName.text = BLMultiResourceFactory.text(R.string.common_scene_mode_wakeup)
            mSceneAirViewModel.mHour = 7
            mSceneAirViewModel.mMinute = 30
            mSceneAirViewModel.mTriggerTime = mSceneAirViewModel.mHour.toString() + "," + mSceneAirViewModel.mMinute
            mSceneAirViewModel.mRepeatStr = "1234567"
            mSceneAirViewModel.mHasCondition = true
            mSceneAirViewModel.mSceneTimerDB = mSceneAirViewModel.buildSceneInfoDB(
                mSceneAirViewModel.mHour, mSceneAirViewModel.mMinute, mSceneAirViewModel.mRepeatStr, mBinding.tvSceneName.text.toString(), jsonObject.toString()
            )
        } else if ("AIR_CONDITIONER_SLEEP" == mSceneAirViewModel.mSceneMode) {
            mBinding.tvSceneName.text = BLMultiResourceFactory.text(R.string.common_scene_mode_sleep)
            mSceneAirViewModel.mHour = 21
            mSceneAirViewModel.mMinute = 30
            mSceneAirViewModel.mTriggerTime = mSceneAirViewModel.mHour.toString() + "," + mSceneAirViewModel.mMinute
            mSceneAirViewModel.mRepeatStr = "1234567"
            mSceneAirViewModel.mHasCondition = true
            mSceneAirViewModel.mSceneTimerDB = mSceneAirViewModel.buildSceneInfoDB(
                mSceneAirViewModel.mHour, mSceneAirViewModel.mMinute, mSceneAirViewModel.mRepeatStr, mBinding.tvSceneName.text.toString(), jsonObject.toString()
            )
        }
    }

    /**
     * Deletion runs only from the confirm button. Cancel just dismisses the dialog.
     */
    fun showDeleteWindow() {
        BLAlertDialog.Builder(this).setMessage(BLMultiResourceFactory.text(R.string.common_scene_execution_confirm_delete_scene))
            .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_confirm)) { _ ->
                mSceneAirViewModel.deleteSceneTimer(
                    mSceneAirViewModel.mSceneTimerDB
                )
            }.setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel)).show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_air_scene_detail
    }

    /**
     * All visible labels come from BLMultiResourceFactory, including the default "add" text on the
     * save button.
     */
    override fun initMultiLanguage() {
        mBinding.btnAdd.text = BLMultiResourceFactory.text(R.string.common_scene_add)

        mBinding.tvTimerTitle.text =
            BLMultiResourceFactory.text(R.string.common_scene_execute_condition)
        mBinding.tvAddTip1.text =
            BLMultiResourceFactory.text(R.string.common_scene_execute_condition_tip)
        mBinding.tvDevTitle.text =
            BLMultiResourceFactory.text(R.string.common_scene_execute_device)
        mBinding.tvAddTip2.text =
            BLMultiResourceFactory.text(R.string.common_scene_execute_device_tip)

        mBinding.tvActionTitle.text =
            BLMultiResourceFactory.text(R.string.common_scene_execute_action)
        mBinding.tvAddTip3.text =
            BLMultiResourceFactory.text(R.string.common_scene_execute_action_tip)
    }

    /**
     * Both collectors run only while the activity is at least STARTED. A loading state toggles the
     * dialog, and a non-null result intent is returned with RESULT_OK before the screen closes.
     * Null emissions are ignored.
     */
    override fun collectData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mSceneAirViewModel.uiLoadingState.collect {
                    it?.let {
                        if (it.isLoading == true) {
                            LoadingDialogUtil.showLoading(this@SceneAirKtDetailActivity)
                        } else {
                            LoadingDialogUtil.hideLoading()
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mSceneAirViewModel.setResultIntent.collect {
                    it?.let {
                        setResult(RESULT_OK, it)
                        back()
                    }
                }
            }
        }
    }
}
