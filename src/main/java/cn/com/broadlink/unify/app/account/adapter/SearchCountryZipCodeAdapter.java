/*
 * Binds CountryZipCodeInfo entries to item_search_country_list rows, showing each country's name
 * beside its area code prefixed with a plus sign.
 */
package cn.com.broadlink.unify.app.account.adapter;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.data.CountryZipCodeInfo;

import java.util.List;

public class SearchCountryZipCodeAdapter extends BLBaseRecyclerAdapter<CountryZipCodeInfo> {

    public SearchCountryZipCodeAdapter(List<CountryZipCodeInfo> list) {
        super(list);
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_search_country_list;
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setText(R.id.address_view, getItem(position).getCountryName());
        // Plain string concatenation adds the plus, so an area code of 86 shows as +86 and a null
        // code shows as +null.
        holder.setText(R.id.address_code_view, "+" + getItem(position).getCountryAreaCode());
        // Visibility is set on every bind, so a recycled row shows the code whatever its earlier
        // state.
        holder.setVisible(R.id.address_code_view, true);
    }
}
