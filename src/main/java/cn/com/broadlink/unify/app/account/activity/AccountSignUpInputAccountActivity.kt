/*
 * Runs the first sign-up step: the user picks a country or server and enters an email or phone
 * number, and the activity then checks the account and sends a verification code through the
 * presenter, asking for a captcha when needed. Country data arrives from an application-scoped
 * view model flow. Each non-empty emission picks a country, either from the saved country code or
 * from the default for the configured server host, and then rebuilds the tabs. Picking a country
 * on the selector screen also rebuilds the tabs. Presenter and captcha callbacks are routed to
 * whichever fragment the pager adapter last recorded as primary.
 */
package cn.com.broadlink.unify.app.account.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import cn.com.broadlink.base.BLBaseResult
import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig
import cn.com.broadlink.tool.libs.common.tools.AppI18NLanguageHelper
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.uiwidget.BLProgressDialog
import cn.com.broadlink.unify.UnifyApplication
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.account.common.AppViewModelFactory
import cn.com.broadlink.unify.app.account.data.CountryZipCodeInfo
import cn.com.broadlink.unify.app.account.fragment.AccountEmailSignUpFragment
import cn.com.broadlink.unify.app.account.fragment.AccountPhoneSignUpFragment
import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter
import cn.com.broadlink.unify.app.account.view.IAccountSignUpVerifyCodeVIew
import cn.com.broadlink.unify.app.account.viewmodel.CountryZipCodeViewModel
import cn.com.broadlink.unify.app.databinding.ActivityAccountSignUpBinding
import cn.com.broadlink.unify.app.main.common.AppServiceManager
import cn.com.broadlink.unify.app.main.common.data.APPServerInfo
import cn.com.broadlink.unify.base.activity.BaseCaptChaActivity
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import cn.com.broadlink.unify.libs.multi_language.ui.BaseKtFragment
import kotlinx.coroutines.launch

/**
 * Serves as the view for AccountSendVerifyCodePresenter, which calls back accountExist,
 * onVCodeSendSucc, onVCodeSendFailed and showErrorTip.
 */
class AccountSignUpInputAccountActivity : BaseCaptChaActivity<ActivityAccountSignUpBinding>(),
    IAccountSignUpVerifyCodeVIew {
    private val TAG = "AccountSignUpInputAccountActivity"
    /**
     * Created and attached in initView and detached in onDestroy, so it must not be touched before
     * initView runs.
     */
    lateinit var mAccountSendVerifyCodePresenter: AccountSendVerifyCodePresenter
    /**
     * Kept parallel to mTableFragmentList: the title at index i belongs to the fragment at index
     * i, and updateTab refills both lists together.
     */
    private val mTabStrings: MutableList<String> = mutableListOf<String>()
    private val mTableFragmentList: MutableList<BaseKtFragment<*>> = mutableListOf<BaseKtFragment<*>>()
    private var mMyPagerAdapter: MyPagerAdapter? = null
    private var mSignUpByEmailFragment: AccountEmailSignUpFragment? = null
    private var mSignUpByPhoneFragment: AccountPhoneSignUpFragment? = null
    /**
     * mCountry and mCountryCode are both set from CountryZipCodeInfo.countryCode wherever a
     * country is chosen, so they always hold the same value.
     */
    internal var mCountry: String? = null
    internal var mCountryCode: String? = null
    /**
     * Area code sent with phone checks and captcha requests, and passed on to the password screen.
     */
    internal var mCountryAreaCode: String? = null
    private lateinit var selectCountryLauncher: ActivityResultLauncher<Intent>
    /**
     * True means only the email tab is built.
     */
    internal var mIsLimit: Boolean = false
    /**
     * Current selection, sent to the selector screen under "INTENT_DATA" so it can be shown as the
     * starting choice.
     */
    internal var mCountryZipCodeInfo: CountryZipCodeInfo? = null

    // 以 Application 为作用域的共享实例
    val countryZipCodeGlobalViewModel: CountryZipCodeViewModel = ViewModelProvider(
        UnifyApplication.getInstance(),
        AppViewModelFactory(UnifyApplication.getInstance())
    ).get(
        CountryZipCodeViewModel::class.java)
    override fun getLayoutId(): Int {
        return R.layout.activity_account_sign_up
    }

    fun getCountryAreaCode(): String? {
        return mCountryAreaCode
    }

    /**
     * 获取国家区号信息
     * @param map 国家区号信息集合
     * @param countryCode 国家代码
     */
    internal fun getCountryZipCodeInfo(
        map: Map<String, List<CountryZipCodeInfo>>,
        countryCode: String?
    ): CountryZipCodeInfo? {
        // Linear scan over every group, returning the first entry whose countryCode equals the
        // argument, in the map's iteration order. Example: for {"A": [US], "C": [CN]} and "CN",
        // group A yields no match, then CN is returned from group C. A null code matches only an
        // entry whose countryCode is also null.
        val iter: Iterator<Map.Entry<String, List<CountryZipCodeInfo>>> =
            map.entries.iterator()
        while (iter.hasNext()) {
            val entry: Map.Entry<String, List<CountryZipCodeInfo>> = iter.next()
            val infoList: List<CountryZipCodeInfo> = entry.value
            for (info: CountryZipCodeInfo in infoList) {
                if (countryCode == info.countryCode) {
                    return info
                }
            }
        }
        return null
    }

    /**
     * 根据服务器域名获取默认国家区号信息
     * @param map 国家区号信息集合
     * @param host 服务器域名
     */
    internal fun getDefaultCountryZipCodeInfo(
        map: Map<String, List<CountryZipCodeInfo>>,
        host: String?
    ): CountryZipCodeInfo? {
        // The host must match a server entry exactly, and only the first match is used. The result
        // is null if no server matches or if that server's defaultCountryCode is not in the map.
        for (serverInfo: APPServerInfo in AppServiceManager.getInstance().serverList(BLAppUtils.getApp())) {
            if (serverInfo.host == host) {
                return getCountryZipCodeInfo(
                    map,
                    serverInfo.defaultCountryCode
                )
            }
        }

        return null
    }

    /**
     * 获取手机号或邮箱
     */
    private fun getPhoneOrEmail(): String? {
        // Whatever is not the phone fragment is treated as the email fragment.
        val fragment = mMyPagerAdapter?.currentFragment
        if (fragment is AccountPhoneSignUpFragment) {
           return fragment.getPhone()
        } else {
           return (fragment as AccountEmailSignUpFragment).getEmail()
        }
    }

    /**
     * 在手机号注册页显示国家区号
     */
    internal fun showCountryAreaCode() {
        // The isAdded check skips the phone fragment while it is not attached to the activity, for
        // example just after updateTab has created a new instance.
        if (mSignUpByPhoneFragment != null && mSignUpByPhoneFragment!!.isAdded) {
            mSignUpByPhoneFragment!!.showCountryAreaCode(mCountryAreaCode)
        }
    }

    /**
     * 更新注册方式标签
     * @param isLimit 为 true 时仅显示邮箱注册
     */
    internal fun updateTab(isLimit: Boolean) {
        // Builds fresh fragment instances on every call. Email is always at index 0 and phone,
        // when present, at index 1, and onPageSelected relies on this order.
        mTableFragmentList.clear()
        mSignUpByEmailFragment = AccountEmailSignUpFragment.newInstance()
        mTableFragmentList.add(mSignUpByEmailFragment!!)
        mTabStrings.clear()
        mTabStrings.add(BLMultiResourceFactory.text(R.string.common_account_signup_email_address))
        if (!isLimit) {
            mSignUpByPhoneFragment = AccountPhoneSignUpFragment.newInstance()
            mTableFragmentList.add(mSignUpByPhoneFragment!!)
            mTabStrings.add(BLMultiResourceFactory.text(R.string.common_account_signup_phone_number))
            mBinding.tlTop.visibility = View.VISIBLE
            mBinding.viewLine.visibility = View.VISIBLE
        } else {
            mBinding.viewLine.visibility = View.GONE
            mBinding.tlTop.visibility = View.GONE
        }
        // A new adapter replaces the old one, and setupWithViewPager rebuilds the tab titles from
        // getPageTitle.
        mMyPagerAdapter = MyPagerAdapter(supportFragmentManager, mTableFragmentList)
        mBinding.vpCotent.adapter = mMyPagerAdapter
        mBinding.tlTop.setupWithViewPager(mBinding.vpCotent)
    }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        setBackBlackVisible()
        setTitle(R.string.common_account_signup)
        setTitleBackgroundColor(this.resources.getColor(R.color.title_bg_white))

        mAccountSendVerifyCodePresenter = AccountSendVerifyCodePresenter(BLAccountService());
        mAccountSendVerifyCodePresenter.attachView(this)
        // AndroidX requires result launchers to be registered before the activity is started,
        // which is why this happens during view setup rather than on click.
        selectCountryLauncher =
            this.registerForActivityResult<Intent, ActivityResult>(StartActivityForResult()) { result: ActivityResult? ->
                if (result!!.resultCode == RESULT_OK) {
                    // When no info comes back, the earlier selection is kept, but the server name
                    // and area code are still redrawn from it.
                    val zipCodeInfo = result.data?.getParcelableExtra<CountryZipCodeInfo>("INTENT_DATA")
                    if (zipCodeInfo != null) {
                        mCountryZipCodeInfo = zipCodeInfo
                        mCountry = zipCodeInfo.countryCode
                        mCountryCode = zipCodeInfo.countryCode
                        mCountryAreaCode = zipCodeInfo.countryAreaCode
                        mIsLimit = zipCodeInfo.isIslimit
                        BLLogUtils.d(
                            TAG,
                            "isLimit" + zipCodeInfo.isIslimit + " zipCodeInfo.countryName" + zipCodeInfo.countryName
                        )
                        updateTab(mIsLimit)
                    }
                    mBinding.tvServerName.text = mCountryZipCodeInfo?.countryName
                    showCountryAreaCode()
                }
            }

        mBinding.vpCotent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
               positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Moves input focus to the field of the page just selected, following the index order
            // set in updateTab.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    mSignUpByEmailFragment?.inputRequestFocus()
                } else {
                    mSignUpByPhoneFragment?.inputRequestFocus()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        // Opens the country/server selector, and its result is handled by selectCountryLauncher
        // above.
        mBinding.llSelectServer.setOnClickListener {
            val intent: Intent = Intent()
            intent.setClass(this, SelectCountryServerActivity::class.java)
            intent.putExtra("INTENT_DATA", mCountryZipCodeInfo)
            selectCountryLauncher.launch(intent)
        }

        // 加载国家区号数据
        countryZipCodeGlobalViewModel.loadCountryZipCodes(AppI18NLanguageHelper.info().isZh())

        // 观察国家数据变化
        lifecycleScope.launch {
            // Every non-empty emission repeats the resolution below from the settings, even if a
            // country was already chosen. An empty map changes nothing.
            countryZipCodeGlobalViewModel.countryData.collect { map ->
                if (map.isNotEmpty()) {
                    // UI可见性调整
                    mBinding.llRoot.visibility = View.VISIBLE

                    // 根据配置的国家代码或服务器配置获取国家信息
                    val countryCode = APPSettingConfig.info().countryCode
                    // A saved country code takes priority. Otherwise the host's default is used
                    // and saved, so later runs take the first branch. Example: with no saved code
                    // and a host whose defaultCountryCode is "CN", the CN entry is chosen and
                    // setCountryCode("CN") is stored.
                    if (!TextUtils.isEmpty(countryCode)) {
                        mCountryZipCodeInfo = getCountryZipCodeInfo(map, countryCode)
                    } else {
                        mCountryZipCodeInfo = getDefaultCountryZipCodeInfo(map, APPSettingConfig.info().host)
                        if (mCountryZipCodeInfo != null) {
                            APPSettingConfig.info().setCountryCode(mCountryZipCodeInfo!!.countryCode)
                        }
                    }

                    // 更新国家相关信息和UI
                    if (mCountryZipCodeInfo != null) {
                        mCountryAreaCode = mCountryZipCodeInfo!!.countryAreaCode
                        mCountryCode = mCountryZipCodeInfo!!.countryCode
                        mCountry = mCountryZipCodeInfo!!.countryCode
                        mIsLimit = mCountryZipCodeInfo!!.isIslimit
                        updateTab(mIsLimit)
                    }

                    mBinding.tvServerName.text = mCountryZipCodeInfo?.countryName
                    showCountryAreaCode()
                }
            }
        }

        // 观察加载状态
        lifecycleScope.launch {
            // Shows the progress bar only while the view model reports that it is loading.
            countryZipCodeGlobalViewModel.loading.collect { isLoading ->
                mBinding.pgLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }

    }

    override fun initMultiLanguage() {
        mBinding.tvCountryTip.text =
            BLMultiResourceFactory.text(R.string.common_account_after_registration_cannot_be_modified)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the presenter from calling back into a destroyed view.
        mAccountSendVerifyCodePresenter.detachView()
    }

    /**
     * Only the phone tab supplies a number for captcha, and any other tab gives an empty string.
     */
    override fun getCaptchaMobilePhone(): String {
        val fragment = mMyPagerAdapter?.currentFragment
        if (fragment is AccountPhoneSignUpFragment) {
            return fragment.getPhone()
        }
        return ""
    }


    /**
     * A captcha refresh simply asks the base class for a new captcha.
     */
    override fun refreshMobileCaptchaCode() {
        requestCaptcha()
    }

    /**
     * Captcha results are acted on only while the phone tab is current. The code is requested with
     * the phone number, area code, captcha id and captcha code, and then the tab's error tip is
     * cleared.
     */
    override fun callBackCaptcha(captchaId: String, captchaCode: String) {
        val fragment: BaseKtFragment<*>? = mMyPagerAdapter?.currentFragment
        if (fragment is AccountPhoneSignUpFragment) {
            mAccountSendVerifyCodePresenter.sendRegVCodeWithCaptcha(
                getCaptchaMobilePhone(),
                mCountryAreaCode,
                captchaId,
                captchaCode
            );
            (mMyPagerAdapter!!.currentFragment as AccountPhoneSignUpFragment).hideErrorTip()
        }
    }



    /**
     * Changes only the area code. mCountryCode and mCountryZipCodeInfo stay as they are, and the
     * next country resolution overwrites this value.
     */
    fun upDateCountryAreaCode(countryAreaCode: String) {
        mCountryAreaCode = countryAreaCode
    }

    /**
     * Phone checks need the area code to identify the number.
     */
    fun checkMobilePhoneExit(mobile: String) {
        mAccountSendVerifyCodePresenter.checkSignUpAccountExit(mobile, mCountryAreaCode)
    }

    /**
     * Email checks send no area code.
     */
    fun checkEmailAccount(email: String) {
        mAccountSendVerifyCodePresenter.checkSignUpAccountExit(email, null)
    }


    /**
     * Forwards the "account exists" result to the tab that is currently shown.
     */
    override fun accountExist() {
        val fragment: BaseKtFragment<*>? = mMyPagerAdapter?.currentFragment;
        if (fragment is AccountPhoneSignUpFragment) {
            fragment.accountExist()
        } else {
            (fragment as AccountEmailSignUpFragment).accountExist()
        }
    }

    /**
     * Closes the captcha dialog and opens the password screen with the account read from the
     * current tab at this moment, plus the area code, the country code and the sign-up action.
     */
    override fun onVCodeSendSucc(result: BLBaseResult?) {
        hideCaptchaDialog()
        val intent = Intent(mApplication, AccountPasswordInputActivity::class.java)
        intent.putExtra("INTENT_NAME", getPhoneOrEmail())
        intent.putExtra("INTENT_CODE", mCountryAreaCode)
        intent.putExtra("INTENT_COUNTRY_CODE", mCountryCode)
        intent.putExtra("INTENT_ACTION", "TYPE_SIGN_UP")
        this.startActivity(intent)
    }

    /**
     * Shows the error message mapped from the result.
     */
    override fun onVCodeSendFailed(result: BLBaseResult?) {
        BLToastUtils.show(BLHttpErrCodeMsgUtils.errorMsg(result))
    }

    /**
     * Dialog shown by the captcha base class while the code is being sent.
     */
    override fun progressDialog(): BLProgressDialog {
        return BLProgressDialog.createDialog(
            this@AccountSignUpInputAccountActivity,
            BLMultiResourceFactory.text(R.string.common_account_signup_sending)
        )
    }

    /**
     * Maps the numeric captcha error code to a message and shows it as a toast.
     */
    override fun showCaptchaErrorToast(errorCode: Int) {
        BLToastUtils.show(BLHttpErrCodeMsgUtils.errorMsg(errorCode))
    }


    override fun hideCaptchaDialog() {
        hideBlCaptchaDialog()
    }

    /**
     * Sends the presenter's error text to the current tab, casting any tab that is not the phone
     * one to the email fragment.
     */
    override fun showErrorTip(errorTip: String) {
        val fragment: BaseKtFragment<*>? = mMyPagerAdapter?.currentFragment;
        if (fragment is AccountPhoneSignUpFragment) {
            fragment.showErrorTip(errorTip)
        } else {
            (fragment as AccountEmailSignUpFragment).showErrorTip(errorTip)
        }
    }

    /**
     * Serves the fragments from the list that updateTab passes in, and records the primary page so
     * the activity knows which tab is active.
     */
    inner class MyPagerAdapter(
        fm: FragmentManager,
        private val mTableList: MutableList<BaseKtFragment<*>>
    ) : FragmentPagerAdapter(fm) {
        var currentFragment: BaseKtFragment<*>? = null
            private set

        /**
         * ViewPager calls this whenever the primary page changes. Until the first call
         * currentFragment is null, so callbacks that arrive before then find no current tab.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            currentFragment = `object` as BaseKtFragment<*>
            super.setPrimaryItem(container, position, `object`)
        }

        /**
         * Returns the instances already built by updateTab instead of creating new ones.
         */
        override fun getItem(position: Int): BaseKtFragment<*> {
            return mTableList.get(position)
        }

        override fun getCount(): Int {
            return mTableList.size
        }

        /**
         * Reads titles from the activity's mTabStrings, which is why this is an inner class.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return mTabStrings.get(position)
        }
    }
}
