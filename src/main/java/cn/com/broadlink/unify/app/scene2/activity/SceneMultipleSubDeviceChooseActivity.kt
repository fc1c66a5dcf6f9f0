/*
 * Lets the user pick which sub-devices of one endpoint to include and returns the picks to the
 * calling screen. The endpoint comes from the launch intent. initView builds the list and asks the
 * view model to load items. collectData reacts to each UI state: it toggles the loading dialog,
 * fills the list, requests again on Empty or shows an error text. Selection lives in each item's
 * isSelected flag, which the list taps, the select-all row and the save button all read or write.
 */
package cn.com.broadlink.unify.app.scene2.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.uiwidget.dialog.LoadingDialogUtil
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.databinding.ActivitySubSceneSelectDeviceBinding
import cn.com.broadlink.unify.app.scene2.adapter.MultipleSubDeviceAdapter
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter
import cn.com.broadlink.unify.app.scene2.uistate.MultipleSubDeviceUiState
import cn.com.broadlink.unify.app.scene2.viewmodel.SceneMultipleSubDeviceViewModel
import cn.com.broadlink.unify.base.activity.BaseKtActivity
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.service.data.MultipleSubDeviceItem
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import kotlinx.coroutines.launch

/**
 * Description: 多子设备选择界面
 *
 */
class SceneMultipleSubDeviceChooseActivity : BaseKtActivity<ActivitySubSceneSelectDeviceBinding>() {

    private val sceneMultipleSubDeviceViewModel
            by viewModels<SceneMultipleSubDeviceViewModel>()

    /**
     * Set from the launch intent in initView; collectData also reads it, so a Success or Empty
     * state must not be handled before initView has run.
     */
    private lateinit var endpointInfo: BLEndpointInfo

    private lateinit var multipleSubDeviceAdapter: MultipleSubDeviceAdapter

    override fun getLayoutId(): Int = R.layout.activity_sub_scene_select_device

    @SuppressLint("NotifyDataSetChanged")
    override fun collectData() {
        lifecycleScope.launch {
            // Every emitted state first decides the loading dialog: only Loading shows it, and any
            // other state hides it.
            sceneMultipleSubDeviceViewModel.multipleSubDeviceUiState.collect { uiState ->

                if(uiState is MultipleSubDeviceUiState.Loading){
                    LoadingDialogUtil.showLoading(this@SceneMultipleSubDeviceChooseActivity)
                } else {
                    LoadingDialogUtil.hideLoading()
                }

                if (uiState is MultipleSubDeviceUiState.Success) {
                    mBinding.clEmpty.visibility = View.GONE

                    // 过滤肯定无法展示的endpoint
                    val tempList = uiState.list.filter { it.extend != null }

                    // 设置默认选中
                    endpointInfo.multipleSubDeviceItemIdList?.forEach { id ->
                        tempList.forEach {
                            // Items whose id appears in the endpoint's saved list start selected;
                            // for example, saved ids [2, 5] mark the items whose getIdx is 2 or 5.
                            // Ids that match no item are ignored, and a null saved list marks
                            // nothing.
                            if (id == it.getIdx()) {
                                it.isSelected = true
                            }
                        }
                    }

                    // The whole list is replaced, so the full data-set refresh below is used
                    // rather than a per-item change.
                    multipleSubDeviceAdapter.setData(tempList)
                    multipleSubDeviceAdapter.notifyDataSetChanged()

                } else if (uiState is MultipleSubDeviceUiState.Empty) {
                    // An empty result triggers a further request by endpoint id instead of showing
                    // the empty panel.
                    sceneMultipleSubDeviceViewModel.requestMultipleSubDeviceSize(endpointInfo.endpointId)
                } else if (uiState is MultipleSubDeviceUiState.Error) {
                    // Only the Error state shows the empty panel, with a generic error text; a
                    // later Success hides it again.
                    mBinding.clEmpty.visibility = View.VISIBLE
                    mBinding.tvEmptyDsc.text = BLMultiResourceFactory.text(R.string.common_error_1004)
                }
            }
        }
    }

    override fun initMultiLanguage() {
        mBinding.tvSelectAll.text = BLMultiResourceFactory.text(R.string.common_app_select_all)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBackBlackVisible()
        // Callers must put the endpoint under INTENT_DATA, since the non-null assertion throws if
        // it is absent.
        endpointInfo = intent.getParcelableExtra("INTENT_DATA")!!
        multipleSubDeviceAdapter = MultipleSubDeviceAdapter(
            emptyList()
        )
        setTitle(endpointInfo.friendlyName)

        mBinding.llSelectAll.setOnClickListener(object : OnSingleClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            override fun doOnClick(view: View) {
                // Select all only sets flags and never clears them, so a second tap changes
                // nothing.
                multipleSubDeviceAdapter.data.forEach {
                    it.isSelected = true
                }
                multipleSubDeviceAdapter.notifyDataSetChanged()
            }
        })

        mBinding.rvSubDevice.layoutManager = LinearLayoutManager(this)
        mBinding.rvSubDevice.adapter = multipleSubDeviceAdapter
        setSaveRightBtnEnable()
        multipleSubDeviceAdapter.run {
            setOnItemClickListener(BLBaseRecyclerAdapter.OnClickListener { position ->
                val item: MultipleSubDeviceItem = data[position]!! as MultipleSubDeviceItem
                // A tap flips one item's flag, so selected becomes unselected and the reverse, and
                // only that position is notified.
                item.isSelected = !item.isSelected
                notifyItemChanged(position, "payload_select")
            })
        }

        // Starts loading; the results arrive through the state collected in collectData.
        sceneMultipleSubDeviceViewModel.loadMultipleSubDeviceList(endpointInfo)

        setSaveRightBtnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View?) {
                val resultIntent = Intent()
                // Only items selected at save time are returned, in list order, under INTENT_DATA,
                // together with the endpoint id under INTENT_ID so the caller can match the result
                // to its endpoint.
                val data: ArrayList<MultipleSubDeviceItem> =
                    ArrayList(multipleSubDeviceAdapter.data.filter { it.isSelected })
                resultIntent.putParcelableArrayListExtra("INTENT_DATA", data)
                resultIntent.putExtra("INTENT_ID", endpointInfo.endpointId)
                setResult(Activity.RESULT_OK, resultIntent)
                back()
            }
        })
    }
}
