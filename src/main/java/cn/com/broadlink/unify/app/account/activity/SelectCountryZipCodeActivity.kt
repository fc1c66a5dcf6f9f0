/*
 * Shows a grouped, fast-scroll list of country dialing codes and returns the one the user picks to
 * the caller. The picked entry goes back as the Parcelable "INTENT_DATA" extra with RESULT_OK. On
 * start it reads an optional preselected code from "INTENT_CODE" and loads the country map from an
 * application-scoped view model in a lifecycle coroutine. It then binds the map to the list and
 * highlights and scrolls to the matching entry. A list tap and a successful result from the search
 * screen both end in saveCountry.
 */
package cn.com.broadlink.unify.app.account.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.com.broadlink.tool.libs.common.tools.AppI18NLanguageHelper
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.uiwidget.fastslideview.FastSlideGroupListView
import cn.com.broadlink.uiwidget.fastslideview.FastSlideListView
import cn.com.broadlink.unify.UnifyApplication
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.account.common.AppViewModelFactory
import cn.com.broadlink.unify.app.account.data.CountryZipCodeInfo
import cn.com.broadlink.unify.app.account.viewmodel.CountryZipCodeViewModel
import cn.com.broadlink.unify.app.databinding.CountryListPageBinding
import cn.com.broadlink.unify.base.activity.BaseKtActivity
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import kotlinx.coroutines.launch

class SelectCountryZipCodeActivity : BaseKtActivity<CountryListPageBinding>(), FastSlideListView.OnItemClickListener {

    private var mCountryAreaCode: String? = null
    private var mCountryMap: HashMap<String, ArrayList<CountryZipCodeInfo>>? = null

    /**
     * The provider's owner is the application, so this view model outlives the activity and is
     * shared with other screens that use the same provider.
     */
    val countryZipCodeGlobalViewModel: CountryZipCodeViewModel =
        ViewModelProvider(UnifyApplication.getInstance(), AppViewModelFactory(UnifyApplication.getInstance())).get(
            CountryZipCodeViewModel::class.java
        )

    /**
     * The result is set before back() so the caller receives it; a null info is still returned
     * with RESULT_OK.
     */
    private fun saveCountry(info: CountryZipCodeInfo?) {
        Intent()
            .apply { putExtra("INTENT_DATA", info) }
            .run { setResult(Activity.RESULT_OK, this) }
        back()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(BLMultiResourceFactory.text(R.string.common_account_signup_area_code))
        setTitleBackgroundColor(resources.getColor(R.color.common_white))
        setBackBlackVisible()
        mCountryAreaCode = intent.getStringExtra("INTENT_CODE")
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_SEARCH_COUNTRY && resultCode == Activity.RESULT_OK) {
            // If the search screen sent no extra, this passes null, and saveCountry still reports
            // RESULT_OK.
            saveCountry(data?.getParcelableExtra("INTENT_DATA"))
        }
    }

    override fun onItemClick(listView: FastSlideListView, itemView: View, groupPosition: Int, position: Int) {
        // Only non-negative item positions produce a result; a negative position is ignored.
        if (position >= 0) {
            saveCountry(mBinding.fastSlideListView.getItem(groupPosition, position) as CountryZipCodeInfo)
        }
    }

    private fun initView() {
        lifecycleScope.launch {
            // Runs inside lifecycleScope, so the list is bound only after the map is loaded, and
            // the work is cancelled if the activity is destroyed.
            mCountryMap = countryZipCodeGlobalViewModel.getCountryDataNotLimit(AppI18NLanguageHelper.info().isZh())
            mBinding.fastSlideListView.init(this@SelectCountryZipCodeActivity, mCountryMap, object : FastSlideGroupListView.OnFastSlideDataLister<CountryZipCodeInfo>() {

                override fun itemText(data: CountryZipCodeInfo): String {
                    return data.countryName
                }

                override fun rightText(data: CountryZipCodeInfo): String {
                    return "+${data.countryAreaCode}"
                }

                override fun itemSelectIconShow(): Boolean {
                    return true
                }

                override fun matchSearch(info: CountryZipCodeInfo?, contentStr: String?): Boolean {
                    return true
                }
            })

            if (!TextUtils.isEmpty(mCountryAreaCode)) {
                // Find the group and item index of the preselected area code
                var positionX = 0
                // positionY stays -1 until a match is found, which marks "not found".
                var positionY = -1
                // Groups are counted in the map's iteration order. If the code is at index 4 of
                // the third group visited, the loops stop with positionX 2 and positionY 4. With
                // no match, positionX ends at the group count and nothing is selected.
                for ((_, value) in mCountryMap!!.entries) {
                    for (i in value.indices) {
                        if (value[i].countryAreaCode == mCountryAreaCode) {
                            positionY = i
                            break
                        }
                    }
                    if (positionY > -1) break
                    positionX += 1
                }
                if (positionY > -1) {
                    mBinding.fastSlideListView.setItemCurPosition(positionX, positionY)
                    // The selection is applied at once, but the scroll is posted, so it runs on a
                    // later main-loop pass after the list has taken the new data.
                    scrollToPosition(positionX, positionY)
                }
            }
            mBinding.fastSlideListView.setShowScroll(false)
            mBinding.fastSlideListView.setOnItemClickListener(this@SelectCountryZipCodeActivity)
            mBinding.etSearchContent.setOnClickListener(object : OnSingleClickListener() {
                override fun doOnClick(v: View) {
                    val intent = Intent(this@SelectCountryZipCodeActivity, SearchCountryZipCodeActivity::class.java)
                    // The chosen country comes back through onActivityResult under
                    // REQ_SEARCH_COUNTRY.
                    startActivityForResult(intent, REQ_SEARCH_COUNTRY)
                }
            })
        }
    }

    private fun scrollToPosition(positionx: Int, positiony: Int) {
        Handler().postDelayed({
            mBinding.fastSlideListView.scrollToPosition(positionx, positiony)
        }, 1)
    }

    override fun getLayoutId(): Int {
        return R.layout.country_list_page
    }

    override fun initMultiLanguage() {
        mBinding.etSearchContent.setHint(BLMultiResourceFactory.text(R.string.common_account_signup_search_country_or_region))
    }

    companion object {
        /**
         * This request code must match the check in onActivityResult, or search results are
         * ignored.
         */
        private const val REQ_SEARCH_COUNTRY = 0x5
    }
}
