/*
 * Lists the provinces of one country plus a trailing "Other areas" entry, and on a tap either
 * opens the city page or completes the selection with no city. The country comes from the
 * "INTENT_ADDRESS" argument in onCreate. onViewCreated gets the shared CountryContentProvider,
 * binds the list, attaches the click handler and builds the rows. The adapter wraps mProvincesList
 * directly, so a click position indexes that list.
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
import cn.com.broadlink.unify.app.family.data.CountryInfo;
import cn.com.broadlink.unify.app.family.data.ProvincesInfo;
import cn.com.broadlink.unify.app.family.presenter.CountryContentProvider;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ProvinceSelectFragment extends BaseFragment {

	private ListView mProviceListView;

	private ProvinceAdapter mProvinceAdapter;

	private CountryContentProvider mCountryContentProvider;


	private CountryInfo mCountryInfo;

	private List<ProvincesInfo> mProvincesList = new ArrayList<>();

	@Override
	public int provideLayout() {
		return R.layout.province_selsect_layout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// The key must match whoever builds this fragment's arguments; without it mCountryInfo
			// stays null and initView fails on getCode.
			mCountryInfo = bundle.getParcelable("INTENT_ADDRESS");
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mCountryContentProvider = CountryContentProvider.getInstance();
		mProviceListView = (ListView) view.findViewById(R.id.listview);
		setListener();
		initView();
	}

	private void initView() {
		// Cleared first so that building the view again does not repeat the provinces or the extra
		// entry.
		mProvincesList.clear();
		// A null province list leaves only the "Other areas" row; otherwise the queried provinces
		// come first, in the provider's order.
		if (mCountryContentProvider.queryProvinceList(mCountryInfo.getCode()) != null) {
			mProvincesList.addAll(mCountryContentProvider.queryProvinceList(mCountryInfo.getCode()));
		}
		ProvincesInfo mOtherInfo = new ProvincesInfo();
		// The extra entry carries a null city list and the literal code "Other areas"; its label
		// is the localized "other" string.
		mOtherInfo.setCitys(null);
		mOtherInfo.setCode("Other areas");
		mOtherInfo.setProvince(BLMultiResourceFactory.text(R.string.common_main_group_other));
		mProvincesList.add(mOtherInfo);
		mProvinceAdapter = new ProvinceAdapter(getActivity(), mProvincesList);
		mProviceListView.setAdapter(mProvinceAdapter);
	}

	private void setListener() {
		mProviceListView.setOnItemClickListener(new OnSingleItemClickListener() {
			@Override
			public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
				// The provider is asked, by country code and province code, whether a city page
				// exists; when it says no, the province is the final choice and the city is passed
				// as null.
				if (mCountryContentProvider.containCityList(mCountryInfo.getCode(), mProvincesList.get(position).getCode())) {
					((SelectCountryAndCityActivity) getActivity()).toSelectCityPageFragment(mCountryInfo, mProvincesList.get(position));
				} else {
					((SelectCountryAndCityActivity) getActivity()).onAddressSelected(mCountryInfo, mProvincesList.get(position), null);
				}
			}
		});
	}

	public class ProvinceAdapter extends ArrayAdapter<ProvincesInfo> {

		public ProvinceAdapter(Context context, List<ProvincesInfo> addressList) {
			super(context, 0, addressList);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder holder;

			if (convertView == null) {
				holder = new ViewHolder();
				convertView = getActivity().getLayoutInflater().inflate(R.layout.item_country_list_layout, null);
				holder.addressView = (TextView) convertView.findViewById(R.id.address_view);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.addressView.setText(getItem(position).getProvince());


			return convertView;
		}

		public class ViewHolder {
			TextView addressView;
		}
	}
}
