/*
 * Lets the user search countries or regions by typed text and returns the chosen
 * CountryZipCodeInfo to the caller as an activity result. Each text change calls refreshView.
 * refreshView runs the ViewModel search in a lifecycle coroutine, replaces the contents of
 * mCountryList, and notifies the adapter. This works because the adapter was built over that same
 * list instance. initView must run before setListener, since the item-click listener is attached
 * to the adapter that initView creates.
 */
package cn.com.broadlink.unify.app.account.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.broadlink.tool.libs.common.constants.BLSettings
import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.uiwidget.BLInputTextView
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter
import cn.com.broadlink.unify.UnifyApplication
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.account.adapter.SearchCountryZipCodeAdapter
import cn.com.broadlink.unify.app.account.common.AppViewModelFactory
import cn.com.broadlink.unify.app.account.data.CountryZipCodeInfo
import cn.com.broadlink.unify.app.account.viewmodel.CountryZipCodeViewModel
import cn.com.broadlink.unify.app.databinding.ActivityCommonSearchBinding
import cn.com.broadlink.unify.base.activity.BaseKtActivity
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import kotlinx.coroutines.launch

class SearchCountryZipCodeActivity : BaseKtActivity<ActivityCommonSearchBinding>() {

    /**
     * The ViewModel is obtained with the application as its owner, so it outlives this activity
     * and is shared with other screens that use the same owner. It needs only the application
     * instance, which is why it can be created in a field initializer.
     */
    val countryZipCodeGlobalViewModel = ViewModelProvider(UnifyApplication.getInstance(), AppViewModelFactory(UnifyApplication.getInstance())).get(CountryZipCodeViewModel::class.java)
    private var mSearchCountryAdapter: SearchCountryZipCodeAdapter? = null
    /**
     * The adapter holds this list directly. It is therefore only cleared and refilled, never
     * reassigned, or the adapter would keep showing the old data.
     */
    private val mCountryList = ArrayList<CountryZipCodeInfo>()
    override fun getLayoutId(): Int {
        return R.layout.activity_common_search
    }

    override fun initMultiLanguage() {
        mBinding.viewSearchBarInput.etSearchContent.setHint(BLMultiResourceFactory.text(R.string.common_account_signup_search_country_or_region))
        mBinding.btnCancel.text = BLMultiResourceFactory.text(R.string.common_general_button_cancel)
        mBinding.tvSerarchEmpty.text = BLMultiResourceFactory.text(R.string.common_general_no_result)
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBarGone()
        initView()
        setListener()
    }

    private fun setListener() {
        mBinding.btnCancel.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                back()
            }
        })

        mBinding.viewSearchBarInput.etSearchContent.addTextChangedListener(object : BLInputTextView.TextChangedListener {
            override fun afterTextChanged(editable: Editable) {
                refreshView(editable.toString())
            }
        })

        mSearchCountryAdapter!!.setOnItemClickListener(object : BLBaseRecyclerAdapter.OnClickListener {
            override fun onClick(position: Int) {
                val informationIntent = Intent()
                // The result is sent under "INTENT_DATA" with RESULT_OK. Cancelling through
                // btnCancel sets no result.
                informationIntent.putExtra("INTENT_DATA", mSearchCountryAdapter!!.getItem(position))
                setResult(Activity.RESULT_OK, informationIntent)
                back()
            }
        })
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            BLKeyboardUtils.showSoftInput(mBinding.viewSearchBarInput.etSearchContent.editText)
        }
    }

    private fun initView() {
        val layoutParams = mBinding.llSearchBar.layoutParams as LinearLayout.LayoutParams
        // The search bar is made taller by the status-bar height and padded by the same amount, so
        // its contents sit below the status bar while its background extends under it.
        layoutParams.height += BLSettings.STATUS_HEIGHT
        mBinding.llSearchBar.layoutParams = layoutParams
        mBinding.llSearchBar.setPadding(0, BLSettings.STATUS_HEIGHT, 0, 0)
        mBinding.rcvSearchProduct.layoutManager = LinearLayoutManager(this)
        mSearchCountryAdapter = SearchCountryZipCodeAdapter(mCountryList)
        mBinding.rcvSearchProduct.adapter = mSearchCountryAdapter
        // The keyboard is requested here and again on window focus, because a request made before
        // the window has focus may not open it.
        BLKeyboardUtils.showSoftInput(mBinding.viewSearchBarInput.etSearchContent.editText)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshView(key:String) {
        lifecycleScope.launch {
            // With empty text, the list is emptied and the "no result" hint stays hidden. The hint
            // appears only for a non-empty search that matches nothing.
            if (TextUtils.isEmpty(key)) {
                mCountryList.clear()
                mBinding.tvSerarchEmpty.visibility = View.GONE
            }else{
                val list = countryZipCodeGlobalViewModel.searchCountryList(key)
                mCountryList.clear()
                mCountryList.addAll(list)
                mBinding.tvSerarchEmpty.visibility = if (mCountryList.isEmpty()) View.VISIBLE else View.GONE
            }
            // Whenever the list is empty, the RecyclerView is hidden, whether the text is empty or
            // the search found nothing.
            mBinding.rcvSearchProduct.visibility = if (mCountryList.isEmpty()) View.GONE else View.VISIBLE
            mSearchCountryAdapter?.notifyDataSetChanged()
        }
    }
}
