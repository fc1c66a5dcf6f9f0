/*
 * Lets the user pick a country or region, which decides the server host the app uses. Country data
 * is grouped by letter in mCountryMap. On first entry it is streamed from SelectCountryViewModel.
 * When an existing choice arrives in "INTENT_DATA", it is loaded once from the application-wide
 * CountryZipCodeViewModel instead. A tap on the list, or a pick returned by the search screen,
 * sets mCurSelectCountryInfo and enables the confirm button; confirming opens a dialog whose
 * positive button runs saveService, which commits the host, restarts the SDK and then either moves
 * on to the next screen (first entry) or returns the choice to the caller.
 */
package cn.com.broadlink.unify.app.account.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory
import cn.com.broadlink.tool.libs.common.tools.AppI18NLanguageHelper
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLPhoneUtils
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog
import cn.com.broadlink.uiwidget.fastslideview.FastSlideGroupListView
import cn.com.broadlink.unify.UnifyApplication
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.account.common.AppViewModelFactory
import cn.com.broadlink.unify.app.account.data.CountryZipCodeInfo
import cn.com.broadlink.unify.app.account.viewmodel.CountryZipCodeViewModel
import cn.com.broadlink.unify.app.account.viewmodel.SelectCountryViewModel
import cn.com.broadlink.unify.app.databinding.ActivitySelectCountryBinding
import cn.com.broadlink.unify.app.main.activity.AppActivateScanQRCodeActivity
import cn.com.broadlink.unify.app.main.common.AppCountrySeversMapper
import cn.com.broadlink.unify.app.main.common.AppExitHelper
import cn.com.broadlink.unify.app.multi_language.activity.AppResourceDownloadActivity
import cn.com.broadlink.unify.base.activity.BaseKtActivity
import cn.com.broadlink.unify.common.AppFunctionConfigs
import cn.com.broadlink.unify.libs.data_logic.appactivate.AppActivateFileManager
import cn.com.broadlink.unify.libs.multi_language.AppI18NResourceServicer
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

class SelectCountryServerActivity : BaseKtActivity<ActivitySelectCountryBinding>() {
    companion object {
        /**
         * Request code for the search screen; onActivityResult acts only on results carrying it.
         */
        const val REQUEST_CODE_SERACH = 1
    }

    /**
     * A LinkedHashMap keeps groups in insertion order, and both position lookups below count
     * groups in that order, so group index N means the N-th key put in. Keys are matched against
     * the uppercased first letter of a country's pinyin.
     */
    var mCountryMap: HashMap<String, ArrayList<CountryZipCodeInfo>> = LinkedHashMap()
    private var mBtnRight: Button? = null
    /**
     * Choice passed in through "INTENT_DATA". Null means first entry, which changes the data
     * source in initView, the outcome of saveService, the back button and back-press behaviour.
     */
    private var mCountZipCodeInfo: CountryZipCodeInfo? = null
    /**
     * Stays null until a row is tapped or a search result is matched; showSelectTip and the save
     * step do nothing while it is null.
     */
    var mCurSelectCountryInfo: CountryZipCodeInfo? = null

    private val selectCountryViewModel by viewModels<SelectCountryViewModel>()

    /**
     * Taken from a ViewModelProvider scoped to the application, so this model is shared beyond
     * this activity; only the reopened branch of initView reads from it.
     */
    val countryZipCodeGlobalViewModel: CountryZipCodeViewModel =
        ViewModelProvider(
            UnifyApplication.getInstance(),
            AppViewModelFactory(UnifyApplication.getInstance())
        ).get(CountryZipCodeViewModel::class.java)

    /**
     * Finds the group whose key equals the uppercased first pinyin letter, counting groups passed,
     * then scans that group for the same countryCode. Example: pinyin "riben" gives "R"; if R is
     * the third key and the country is its second entry, the result is (2, 1). With no matching
     * letter or code, childPosition stays -1 and nothing changes.
     */
    private fun changeCountryPosition(mCurSelectCountryInfo: CountryZipCodeInfo) {
        var groupPosition = 0
        var childPosition = -1
        for ((key, value) in mCountryMap.entries) {
            if (mCurSelectCountryInfo.pinyin.substring(0, 1).uppercase(Locale.getDefault()) == key) {
                for (i in value.indices) {
                    if (value[i].countryCode == mCurSelectCountryInfo.countryCode) {
                        childPosition = i
                        break
                    }
                }
                break
            }
            groupPosition++
        }
        // Only a real match highlights the row, stores the selection, enables confirm and scrolls
        // to it.
        if (childPosition > -1) {
            mBinding.fastSlideListView.setItemCurPosition(groupPosition, childPosition)
            this.mCurSelectCountryInfo = mCurSelectCountryInfo
            setRightBtnState(true)
            scrollToPosition(groupPosition, childPosition)
        }
    }

    /**
     * Walks group indexes until it reaches groupPosition and returns that child, or null when the
     * group index is past the last group or the child index is not below the group size. Example:
     * with groups of sizes 3 and 5, (1, 4) gives the last entry of the second group and (1, 5)
     * gives null.
     */
    fun getCountZipCodeInfoByPosition(groupPosition: Int, childPosition: Int): CountryZipCodeInfo? {
        result@ for (i in ArrayList(mCountryMap.entries).indices) {
            if (i == groupPosition) {
                val entries = ArrayList(mCountryMap.entries)
                val countryZipCodeInfos = entries[i].value
                if (childPosition < countryZipCodeInfos.size) {
                    return countryZipCodeInfos[childPosition]
                } else {
                    break@result
                }
            }
        }
        return null
    }

    private fun saveService() {
        // Runs on every confirm, before the null check on the selection.
        AppI18NResourceServicer.getInstance().checkAppResourceUpdate()

        mCurSelectCountryInfo?.let { info ->
            AppCountrySeversMapper.getInstance().serverInfo(info.countryCode).let {
                // Host and code are committed before restartBLSdk, and the log line that follows
                // records the base URL after that restart.
                APPSettingConfig.info().commmint(it.host, info.countryCode)

                (application as UnifyApplication).restartBLSdk()
                BLLogUtils.d("SelectCountryServerActivity", "AppServiceFactory.BASE_URL" + AppServiceFactory.getBaseUrl())
                APPSettingConfig.info().setDefaultHost(it.host)
                APPSettingConfig.info().setFirstDefaultCountryCode(info.countryCode)
                // First entry: pick the next screen. Reopened: hand the choice back to the caller.
                if (mCountZipCodeInfo == null) {
                    val intent = Intent()
                    // When the system language equals the configured default, switch to that
                    // default and go on to scan activation or login. Otherwise, resources for the
                    // system language are downloaded first.
                    if (isDefaultLanguage()) {
                        AppI18NResourceServicer.getInstance().switchLanguage(
                            AppFunctionConfigs.defaultLanguage,
                            AppFunctionConfigs.defaultLanguageName
                        );
                        // Goes to the scan screen only when scan-to-activate is on and the file
                        // manager reports neither a skipped scan nor an activated app.
                        if (AppFunctionConfigs.scanToActivate && !AppActivateFileManager.getInstance()
                                .isJumpScanCode &&  !AppActivateFileManager.getInstance()
                                .isAppActivate) {
                            intent.putExtra("skip",true)
                            intent.setClass(this, AppActivateScanQRCodeActivity::class.java)

                        }else{
                            intent.setClass(this, AccountLoginActivity::class.java)
                        }

                    } else {
                        intent.putExtra("language", BLPhoneUtils.getSystemLanguage())
                        intent.setClass(this, AppResourceDownloadActivity::class.java)
                    }
                    startActivity(intent)
                } else {
                    val intent = Intent()
                    // The caller reads the new choice from "INTENT_DATA" with RESULT_OK.
                    intent.putExtra("INTENT_DATA", mCurSelectCountryInfo)
                    setResult(RESULT_OK, intent)
                }
                // Runs on both branches, after the next screen has been started or the result has
                // been set.
                back()
            }
        }

    }

    private fun setListener() {
        // The confirm button only opens the confirmation dialog; saving happens from the dialog.
        mBtnRight = addRightBtn(
            R.string.common_general_button_confirm, resources.getColor(R.color.theme_normal),
            object : OnSingleClickListener() {
                override fun doOnClick(v: View) {
                    showSelectTip()
                }
            })

        // Called only when an existing choice was passed in.
        if (mCountZipCodeInfo != null) {
            setBackBlackVisible()
        }

        // Confirm starts disabled until a country is selected.
        setRightBtnState(false)
        // Searching happens in a separate screen rather than by filtering this list.
        mBinding.etSearchContent.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(
                    this@SelectCountryServerActivity,
                    SearchCountryServerActivity::class.java
                )
                // Search gets the whole map, one Parcelable list per letter. Its pick comes back
                // through onActivityResult under REQUEST_CODE_SERACH.
                intent.putExtra("INTENT_DATA", Bundle().apply { mCountryMap.forEach { (k, v) -> putParcelableArrayList(k, v) } })
                startActivityForResult(intent, REQUEST_CODE_SERACH)
            }
        })
    }

    /**
     * Does nothing until setListener has created mBtnRight. When enabled, the button text uses the
     * theme colour; when disabled, the hint colour.
     */
    fun setRightBtnState(enable: Boolean) {
        mBtnRight?.let {
            it.isEnabled = enable
            val textColor: Int = if (enable) {
                R.color.theme_normal
            } else {
                R.color.text_hint
            }
            it.setTextColor(resources.getColor(textColor))
        }
    }

    private fun showSelectTip() {
        // No dialog without a selection; a null countryName shows as an empty string in the
        // message.
        mCurSelectCountryInfo?.let {
            val builder = BLAlertDialog.Builder(this)
            builder.setMessage(
                BLMultiResourceFactory.text(
                    R.string.common_region_choose_area_confirm,
                    it.countryName ?: ""
                )
            )
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                .setConfimButton(
                    BLMultiResourceFactory.text(R.string.common_general_button_confirm)
                ) { saveService() }.show()
        }
    }

    override fun initMultiLanguage() {
        mBinding.etSearchContent.hint =
            BLMultiResourceFactory.text(R.string.common_account_signup_search_country_or_region)
        mBinding.tvTopTip.text = BLMultiResourceFactory.text(R.string.common_account_select_region_tips)
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Each emission rebuilds the list: the map is cleared and refilled in place, so the list
        // view keeps the same map object it was given.
        val mCountryDataFlow = selectCountryViewModel.mCountryData
        lifecycleScope.launch {
            mCountryDataFlow.collect {
                mCountryMap.clear()
                mCountryMap.putAll(it)
                mBinding.fastSlideListView.setShowScroll(false)
                mBinding.fastSlideListView.init(
                    this@SelectCountryServerActivity,
                    mCountryMap,
                    object : FastSlideGroupListView.OnFastSlideDataLister<CountryZipCodeInfo?>() {
                        override fun itemText(data: CountryZipCodeInfo?): String? {
                            return data?.countryName
                        }

                        override fun itemSelectIconShow(): Boolean {
                            return true
                        }

                        // Accepts every item for any keyword.
                        override fun matchSearch(data: CountryZipCodeInfo?, keyword: String): Boolean {
                            return true
                        }
                    })
                // A negative childPosition is ignored, so only rows with a child index change the
                // selection.
                mBinding.fastSlideListView.setOnItemClickListener { _, _, groupPosition, childPosition ->
                    if (childPosition >= 0) {
                        mBinding.fastSlideListView.setItemCurPosition(groupPosition, childPosition)
                        mCurSelectCountryInfo = getCountZipCodeInfoByPosition(groupPosition, childPosition)
                        setRightBtnState(true)
                    }
                }
            }
        }
        // Read before the branch below, since it decides where the country data comes from.
        mCountZipCodeInfo = intent.getParcelableExtra("INTENT_DATA")
        if (mCountZipCodeInfo == null) {
            //没有参数的话就是第一次进入
            selectCountryViewModel.getCountryList()
        } else {
            lifecycleScope.launch {
                mCountryMap.clear()
                // The isZh flag from the language helper is passed to choose which country data
                // set is loaded.
                mCountryMap.putAll(countryZipCodeGlobalViewModel.getCountryData(AppI18NLanguageHelper.info().isZh))
                mBinding.fastSlideListView.setShowScroll(false)
                mBinding.fastSlideListView.init(this@SelectCountryServerActivity,
                    mCountryMap,
                    object : FastSlideGroupListView.OnFastSlideDataLister<CountryZipCodeInfo?>() {
                        override fun itemText(data: CountryZipCodeInfo?): String? {
                            return data?.countryName
                        }

                        override fun itemSelectIconShow(): Boolean {
                            return true
                        }

                        override fun matchSearch(
                            data: CountryZipCodeInfo?,
                            keyword: String
                        ): Boolean {
                            return true
                        }
                    })
                // Same handler as the first-entry branch: only rows with a child index select a
                // country.
                mBinding.fastSlideListView.setOnItemClickListener { _, _, groupPosition, childPosition ->
                    if (childPosition >= 0) {
                        mBinding.fastSlideListView.setItemCurPosition(groupPosition, childPosition)
                        mCurSelectCountryInfo = getCountZipCodeInfoByPosition(groupPosition, childPosition)
                        setRightBtnState(true)
                    }
                }
            }
        }
        // setListener must come before initView, because initView can call changeCountryPosition,
        // which needs mBtnRight to enable confirm.
        setListener()
        initView()
    }

    override fun getLayoutId(): Int = R.layout.activity_select_country

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result is handled only when it succeeded and came from the search screen.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SERACH) {
            val info = data?.getParcelableExtra<CountryZipCodeInfo>("INTENT_DATA")

            changeCountryPosition(info!!)
        }
    }

    /**
     * On first entry there is no earlier choice to return to, so back exits the app through
     * AppExitHelper.
     */
    override fun onBackPressed() {
        if (mCountZipCodeInfo != null) {
            super.onBackPressed()
        } else {
            AppExitHelper.exit()
        }
    }

    private fun initView() {
        setTitle(
            BLMultiResourceFactory.text(
                R.string.common_region_use_area
            )
        )
        setTitleBackgroundColor(resources.getColor(R.color.common_white))
        // When reopened, preselects the passed country and hides the top tip.
        mCountZipCodeInfo?.let {
            changeCountryPosition(it)
            mBinding.tvTopTip.visibility = View.GONE
        }
    }

    private fun scrollToPosition(groupId: Int, childPosition: Int) {
        mBinding.fastSlideListView.scrollToPosition(groupId, childPosition)
    }

    private fun isDefaultLanguage(): Boolean {
        // Compares the system language with the configured default; saveService uses this to
        // decide whether a resource download comes first.
        return BLPhoneUtils.getSystemLanguage() == AppFunctionConfigs.defaultLanguage
    }
}
