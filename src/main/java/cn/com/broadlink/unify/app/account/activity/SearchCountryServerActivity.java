/*
 * Filters country entries as the user types. onCreate copies the passed per-letter lists into a
 * map ordered by letter, and initView binds an adapter to mCountryList. Each text change then
 * refills that same list from searchCountryList and notifies the adapter. An empty query clears
 * the results and hides both the list and the empty-state text. A query with no match hides the
 * list and shows the empty-state text instead. Because the title bar is hidden, the search bar is
 * stretched down by the status-bar height.
 */
package cn.com.broadlink.unify.app.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.constants.BLSettings;
import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.adapter.SearchCountryServerAdapter;
import cn.com.broadlink.unify.app.account.data.CountryZipCodeInfo;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Full-screen country search. It takes the country lists, one per letter, in "INTENT_DATA" and returns the
 * chosen CountryZipCodeInfo under the same key with RESULT_OK.
 */
public class SearchCountryServerActivity extends TitleActivity {

    @BLViewInject(id = R.id.rcv_search_product)
    private RecyclerView mRcvSearchProduct;
    @BLViewInject(id = R.id.ll_search_bar)
    private LinearLayout mLlSearchBar;
    @BLViewInject(id = R.id.et_search_content, hintKey = R.string.common_account_signup_search_country_or_region)
    private BLInputTextView mEtSearchContent;
    @BLViewInject(id = R.id.btn_cancel, textKey = R.string.common_general_button_cancel)
    private TextView               mBtnCancel;
    @BLViewInject(id = R.id.tv_serarch_empty, textKey = R.string.common_general_no_result)
    private TextView               mTvSerarchEmpty;

    /**
     * Letter to country list, in A–Z insertion order; filled once in onCreate and only read
     * afterwards.
     */
    private HashMap<String, ArrayList<CountryZipCodeInfo>> mCountryMap;
    /**
     * Shared with the adapter and always changed in place (clear/addAll), never replaced, so the
     * adapter keeps seeing the current results.
     */
    private List<CountryZipCodeInfo> mCountryList = new ArrayList<>();
    private SearchCountryServerAdapter  mSearchCountryServerAdapter;

    private void initView() {
        titleBarGone();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlSearchBar.getLayoutParams();
        // Height and top padding both grow by STATUS_HEIGHT, so the bar's own content keeps its
        // height below the status bar. Example: a 48px bar with a 24px status bar becomes 72px
        // with 24px of top padding.
        layoutParams.height += BLSettings.STATUS_HEIGHT;
        mLlSearchBar.setLayoutParams(layoutParams);
        mLlSearchBar.setPadding(0, BLSettings.STATUS_HEIGHT, 0, 0);

        mRcvSearchProduct.setLayoutManager(new LinearLayoutManager(this));
        mSearchCountryServerAdapter = new SearchCountryServerAdapter(mCountryList);
        mRcvSearchProduct.setAdapter(mSearchCountryServerAdapter);

        // Opens the keyboard 500 ms after setup; onWindowFocusChanged also opens it each time the
        // window gains focus.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BLKeyboardUtils.showSoftInput(mEtSearchContent.getEditText());
            }
        }, 500);
    }

    private void refreshView(String keywords) {
        // Null or empty text counts as no query: results are cleared and the "no result" text
        // stays hidden.
        if(TextUtils.isEmpty(keywords)){
            mCountryList.clear();
            mTvSerarchEmpty.setVisibility(View.GONE);
        }else{
            List<CountryZipCodeInfo> countryList = searchCountryList(keywords);
            mCountryList.clear();
            mCountryList.addAll(countryList);
            mTvSerarchEmpty.setVisibility(mCountryList.isEmpty() ? View.VISIBLE : View.GONE);
        }

        // The list is shown only when it has entries, in either branch.
        mRcvSearchProduct.setVisibility(mCountryList.isEmpty() ? View.GONE : View.VISIBLE);
        mSearchCountryServerAdapter.notifyDataSetChanged();
    }

    private void setListener() {
        mEtSearchContent.addTextChangedListener(new BLInputTextView.TextChangedListener(){

            @Override
            public void afterTextChanged(Editable editable) {
                refreshView(editable.toString());
            }
        });

        mSearchCountryServerAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                int count = mSearchCountryServerAdapter.getItemCount();
                // Positions outside the adapter's current range are ignored, so nothing is
                // returned for a click on a stale row.
                if(position < 0 || position >= count){
                    return;
                }

                Intent intent = new Intent();
                CountryZipCodeInfo item = mSearchCountryServerAdapter.getItem(position);
                // The chosen entry goes back under the same "INTENT_DATA" key that carried the
                // input bundle.
                intent.putExtra("INTENT_DATA", item);
                setResult(RESULT_OK, intent);
                back();
            }
        });

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_search);

        // One list per letter; the letters come back in A-Z order.
        Bundle countryBundle = getIntent().getBundleExtra("INTENT_DATA");
        mCountryMap = new LinkedHashMap<>();
        // TreeSet orders the keys by natural String order ("A" before "B"), and the LinkedHashMap
        // keeps that order for searches.
        for (String letter : new TreeSet<>(countryBundle.keySet())) {
            mCountryMap.put(letter, countryBundle.getParcelableArrayList(letter));
        }

        initView();
        setListener();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus){
            BLKeyboardUtils.showSoftInput(mEtSearchContent.getEditText());
        }
    }

    /**
     * Case-insensitive substring match on pinyin, country name and area code. Example: key "chi"
     * becomes "CHI" and matches an entry whose name upper-cases to "CHINA". Results follow letter
     * order, then list order. An entry that matches several fields is added once because the
     * checks are joined with ||. An empty key returns an empty list, and null letter lists are
     * skipped.
     */
    public List<CountryZipCodeInfo> searchCountryList(String key) {
        List<CountryZipCodeInfo> countryList = new ArrayList<>();
        if (!TextUtils.isEmpty(key)) {
            for (Iterator<Map.Entry<String, ArrayList<CountryZipCodeInfo>>> it = mCountryMap.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, ArrayList<CountryZipCodeInfo>> next = it.next();
                List<CountryZipCodeInfo> list = next.getValue();
                if (list != null) {
                    for (CountryZipCodeInfo info : list) {
                        if (info.getPinyin().toUpperCase().contains(key.toUpperCase())
                                || info.getCountryName().toUpperCase().contains(key.toUpperCase())
                                || info.getCountryAreaCode().toUpperCase().contains(key.toUpperCase())) {
                            countryList.add(info);
                        }
                    }
                }
            }
        }
        return countryList;
    }
}
