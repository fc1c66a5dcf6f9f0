/*
 * Presents countries in a grouped, fast-scrolling list with search matching, and sends a tapped
 * country either to the province page or straight to a final selection. onViewCreated must look up
 * the list view and create the progress dialog before initData, because the provider's start
 * callback shows that dialog and its success callback builds the list. The search field does not
 * filter in place; tapping it asks SelectCountryAndCityActivity to open its search screen.
 */
package cn.com.broadlink.unify.app.family.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.fastslideview.FastSlideGroupListView;
import cn.com.broadlink.uiwidget.fastslideview.FastSlideListView;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.activity.SelectCountryAndCityActivity;
import cn.com.broadlink.unify.app.family.data.CountryInfo;
import cn.com.broadlink.unify.app.family.data.ProvincesInfo;
import cn.com.broadlink.unify.app.family.presenter.CountryContentProvider;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CountrySelectFragment extends BaseFragment implements FastSlideListView.OnItemClickListener {

	private FastSlideGroupListView mCountryListView;

	/**
	 * Not looked up in findView; the annotation carries its id and its hint text key.
	 */
	@BLViewInject(id = R.id.et_search_content,hintKey = R.string.common_account_signup_search_country_or_region)
	private TextView mETSearchContent;

	private CountryContentProvider mCountryContentProvider;

	private BLProgressDialog mProgressDialog;

	@Override
	public int provideLayout() {
		return R.layout.country_select_layout;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		findView(view);
		mCountryContentProvider = CountryContentProvider.getInstance();
		mProgressDialog = BLProgressDialog.createDialog(getActivity());
		setListener();
		initData();
	}

	private void initView(HashMap<String, ArrayList<CountryInfo>> array) {
		mCountryListView.setShowScroll(false);
		mCountryListView.init(getActivity(), array, new FastSlideGroupListView.OnFastSlideDataLister<CountryInfo>() {

			@Override
			public String itemText(CountryInfo object) {
				return object.getCountry();
			}

			// Case-insensitive substring test: an empty query matches everything; otherwise the
			// query must appear in the pinyin or in the country name, and null fields are skipped.
			// For example, "chi" becomes "CHI" and matches "CHINA".
			@Override
			public boolean matchSearch(CountryInfo object, String str) {
				return TextUtils.isEmpty(str) || (object.getPinyin() != null && object.getPinyin().toUpperCase().contains(str.toUpperCase())) || (object.getCountry() != null && object.getCountry().toUpperCase().contains(str.toUpperCase()));
			}

		});
		mCountryListView.setOnItemClickListener(this);
	}

	private void findView(View view) {
		mCountryListView = (FastSlideGroupListView) view.findViewById(R.id.fast_slide_list_view);
	}

	private void initData() {
		// Loading is handed to the provider, which reports progress through this listener; only
		// start and success are overridden here.
		mCountryContentProvider.initData(new CountryContentProvider.OnCountryDataLoadLister() {
			@Override
			public void onStartLoadData() {
				mProgressDialog.show();
			}

			@Override
			public void onLoadSuccess(HashMap<String, ArrayList<CountryInfo>> array) {
				//当前不一定存在Activity里面还是添加了Activity的判断
				if (getActivity() != null) {
					mProgressDialog.dismiss();
					initView(array);
				}
			}
		});
	}

	@Override
	public void onItemClick(FastSlideListView parent, View view, int groupPosition, int childPosition) {
		// Only non-negative child positions are handled; any other click on the list is ignored.
		if (childPosition >= 0) {
			CountryInfo info = (CountryInfo) mCountryListView.getItem(groupPosition, childPosition);
			if (info != null) {
				List<ProvincesInfo> l = mCountryContentProvider.queryProvinceList(info.getCode());
				// A country with a non-empty province list opens the province page; a null or
				// empty list completes the selection with no province and no city.
				if (l != null && !l.isEmpty()) {
					((SelectCountryAndCityActivity) getActivity()).toSelectProvincePageFragment(info);
				} else {
					((SelectCountryAndCityActivity) getActivity()).onAddressSelected(info, null, null);
				}
			}
		}
	}

	private void setListener() {
		mETSearchContent.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View view) {
				((SelectCountryAndCityActivity) getActivity()).onSearchCountryActivity();
			}
		});
	}
}
