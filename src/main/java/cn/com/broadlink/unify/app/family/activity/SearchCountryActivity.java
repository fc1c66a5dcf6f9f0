/*
 * A full-screen country or region search that returns the chosen CountryInfo to its caller under
 * "INTENT_COUNTRY". Data comes from the CountryContentProvider singleton. Every text change
 * replaces the contents of the list the adapter shows. When a tapped country has provinces, the
 * activity opens SelectCountryAndCityActivity and passes on that screen's OK result. Otherwise it
 * returns the country straight away. In both cases the result is set before back(), so the caller
 * receives it.
 */
package cn.com.broadlink.unify.app.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.constants.BLSettings;
import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.adapter.SearchCountryAdapter;
import cn.com.broadlink.unify.app.family.data.CountryInfo;
import cn.com.broadlink.unify.app.family.data.ProvincesInfo;
import cn.com.broadlink.unify.app.family.presenter.CountryContentProvider;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;
import java.util.List;

public class SearchCountryActivity extends TitleActivity {

    /**
     * Request code that links startActivityForResult in selectCountry to the check in
     * onActivityResult.
     */
    private static final int                  REQ_SELECT_COUNTRY = 120;

    @BLViewInject(id = R.id.ll_search_bar)
    private LinearLayout                      mLlSearchBar;
    @BLViewInject(hintKey = R.string.common_account_signup_search_country_or_region, id = R.id.et_search_content)
    private BLInputTextView                   mEtSearchContent;
    @BLViewInject(id = R.id.btn_cancel, textKey = R.string.common_general_button_cancel)
    private TextView mBtnCancel;

    @BLViewInject(id = R.id.tv_serarch_empty, textKey = R.string.common_general_no_result)
    private TextView                          mTvSerarchEmpty;
    @BLViewInject(id = R.id.rcv_search_product)
    private RecyclerView                      mRcvSearchProduct;
    private SearchCountryAdapter mSearchCountryAdapter;

    private CountryContentProvider mCountryContentProvider;
    /**
     * The adapter is given this same list. refreshView clears and refills it in place, and item
     * clicks index into it.
     */
    private List<CountryInfo> mCountryList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_country_search);
        titleBarGone();
        mCountryContentProvider = CountryContentProvider.getInstance();
        mCountryContentProvider.initData(null);
        initView();
        // setListener must come after initView, because the adapter whose click listener it sets
        // is created there.
        setListener();
    }

    private void initView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlSearchBar.getLayoutParams();
        // The bar is made taller by the status bar height and padded at the top by the same
        // amount. Its visible content keeps its original height. For example, a 48 px bar with a
        // 24 px status bar becomes 72 px with 24 px of top padding.
        layoutParams.height += BLSettings.STATUS_HEIGHT;
        mLlSearchBar.setLayoutParams(layoutParams);
        mLlSearchBar.setPadding(0, BLSettings.STATUS_HEIGHT, 0, 0);

        mRcvSearchProduct.setLayoutManager(new LinearLayoutManager(this));
        mSearchCountryAdapter = new SearchCountryAdapter(mCountryList);
        mRcvSearchProduct.setAdapter(mSearchCountryAdapter);

        // Shows the keyboard once at creation. onWindowFocusChanged shows it again each time the
        // window regains focus.
        BLKeyboardUtils.showSoftInput(mEtSearchContent.getEditText());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            BLKeyboardUtils.showSoftInput(mEtSearchContent.getEditText());
        }
    }

    private void setListener() {
        mBtnCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                back();
            }
        });
        mEtSearchContent.addTextChangedListener(new BLInputTextView.TextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshView(s.toString());
            }
        });
        mSearchCountryAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // The adapter position maps directly to mCountryList, which holds the current
                // search results.
                CountryInfo info                    = mCountryList.get(position);
                selectCountry(info);
            }
        });
    }

    private void refreshView(String key) {
        // For an empty query, the results are cleared and both the list and the "no result" text
        // are hidden. For a query with no matches, the text is shown and the list is hidden.
        if (TextUtils.isEmpty(key)) {
            mCountryList.clear();
            mTvSerarchEmpty.setVisibility(View.GONE);
        } else {
            ArrayList<CountryInfo> searchList = mCountryContentProvider.searchCountry(key);
            mCountryList.clear();
            mCountryList.addAll(searchList);
            mTvSerarchEmpty.setVisibility(mCountryList.isEmpty()? View.VISIBLE : View.GONE);
        }
        // The list is visible only when there is at least one result.
        mRcvSearchProduct.setVisibility(mCountryList.isEmpty()? View.GONE : View.VISIBLE);
        mSearchCountryAdapter.notifyDataSetChanged();
    }

    private void selectCountry(CountryInfo info) {
        if(info != null) {
            List<ProvincesInfo> provinceList    = mCountryContentProvider.queryProvinceList(info.getCode());
            // A null or empty province list means there is nothing more to choose, so the country
            // is returned directly.
            if (provinceList != null && !provinceList.isEmpty()){
                Intent intent                   = new Intent();
                intent.putExtra("INTENT_COUNTRY", info);
                intent.setClass(this, SelectCountryAndCityActivity.class);
                startActivityForResult(intent, REQ_SELECT_COUNTRY);
            } else {
                Intent intent                   = new Intent();
                intent.putExtra("INTENT_COUNTRY", info);
                setResult(Activity.RESULT_OK, intent);
                back();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the province screen is passed on, with its data unchanged, and
        // then this screen closes. Any other result leaves the search open.
        if(requestCode == REQ_SELECT_COUNTRY && resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK, data);
            back();
        }
    }
}
