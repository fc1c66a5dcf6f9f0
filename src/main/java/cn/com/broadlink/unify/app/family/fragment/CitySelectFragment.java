/*
 * Shows the cities of one province as a list and reports the tapped city to
 * SelectCountryAndCityActivity. The country and province arrive as Parcelables in the fragment
 * arguments during onCreate. onViewCreated then binds the list, attaches the click handler and
 * fills the list from CountryContentProvider, appending an extra "Other areas" entry. The adapter
 * wraps mCityList itself, so a click position indexes straight into that list.
 */
package cn.com.broadlink.unify.app.family.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.activity.SelectCountryAndCityActivity;
import cn.com.broadlink.unify.app.family.data.CityInfo;
import cn.com.broadlink.unify.app.family.data.CountryInfo;
import cn.com.broadlink.unify.app.family.data.ProvincesInfo;
import cn.com.broadlink.unify.app.family.presenter.CountryContentProvider;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CitySelectFragment extends BaseFragment {

	private ListView mCityListView;

	private CityAdapter mCityAdapter;

	private ProvincesInfo mProvinceInfo;

	private CountryInfo mCountryInfo;

	private List<CityInfo> mCityList = new ArrayList<>();

	@Override
	public int provideLayout() {
		return R.layout.province_selsect_layout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// Without arguments both fields stay null, and initView fails when it reads their codes,
		// so callers must supply both keys.
		if (bundle != null) {
			mCountryInfo = bundle.getParcelable("INTENT_COUNTRY");
			mProvinceInfo = bundle.getParcelable("INTENT_PROVINCES");
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mCityListView = (ListView) view.findViewById(R.id.listview);
		setListener();
		initView();
	}

	private void initView() {
		mCityList.addAll(CountryContentProvider.getInstance().queryCityList(mCountryInfo.getCode(), mProvinceInfo.getCode()));
		// Synthetic last row: its code is the literal "Other areas" and its label comes from the
		// localized "other" string, so it always sits after the queried cities.
		CityInfo mOtherInfo = new CityInfo();
		mOtherInfo.setCode("Other areas");
		mOtherInfo.setCity(BLMultiResourceFactory.text(R.string.common_main_group_other));
		mCityList.add(mOtherInfo);
		mCityAdapter = new CityAdapter(getActivity(), mCityList);
		mCityListView.setAdapter(mCityAdapter);
	}

	private void setListener() {
		mCityListView.setOnItemClickListener(new OnSingleItemClickListener() {
			@Override
			public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
				((SelectCountryAndCityActivity) getActivity()).onAddressSelected(mCountryInfo, mProvinceInfo, mCityList.get(position));
			}
		});
	}

	public class CityAdapter extends ArrayAdapter<CityInfo> {

		public CityAdapter(Context context, List<CityInfo> addressList) {
			// Resource id 0 is passed because getView inflates its own row layout instead of
			// relying on ArrayAdapter's default.
			super(context, 0, addressList);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder holder;

			// Recycled rows reuse the TextView cached in the tag, so findViewById runs only when a
			// row is first inflated.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = getActivity().getLayoutInflater().inflate(R.layout.item_country_list_layout, null);
				holder.addressView = (TextView) convertView.findViewById(R.id.address_view);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.addressView.setText(getItem(position).getCity());


			return convertView;
		}

		public class ViewHolder {
			TextView addressView;
		}
	}
}
