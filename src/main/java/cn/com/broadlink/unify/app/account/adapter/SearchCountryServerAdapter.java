/*
 * Binds a list of CountryZipCodeInfo entries to rows of the search_country_server_item layout,
 * showing only each entry's country name.
 */
package cn.com.broadlink.unify.app.account.adapter;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.data.CountryZipCodeInfo;

import java.util.List;

public class SearchCountryServerAdapter extends BLBaseRecyclerAdapter<CountryZipCodeInfo> {

    public SearchCountryServerAdapter(List<CountryZipCodeInfo> list) {
        super(list);
    }

    @Override
    public int layoutId() {
        return R.layout.search_country_server_item;
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only the name is bound; the area code and other fields of the entry are not shown in
        // this row.
        holder.setText(R.id.tv_country_name, getItem(position).getCountryName());
    }
}
