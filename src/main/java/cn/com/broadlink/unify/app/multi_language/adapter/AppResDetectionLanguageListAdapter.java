/*
 * Shows each language entry's name in a list row and appends the "current" label text to the first
 * row only, so whichever entry the caller placed at index 0 is presented as the current language.
 */
package cn.com.broadlink.unify.app.multi_language.adapter;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.data.AppResLanguageInfo;

import java.util.List;

public class AppResDetectionLanguageListAdapter extends BLBaseRecyclerAdapter<AppResLanguageInfo> {
    public AppResDetectionLanguageListAdapter(List<AppResLanguageInfo> beans) {
        super(beans, R.layout.item_app_i18n_detection_language_list);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only position 0 gets the suffix; for example, entries [zh, en] render as the zh name
        // plus the label, then the en name alone.
        holder.setText(R.id.tv_language, getItem(position).getName()+(position==0?BLMultiResourceFactory.text(R.string.common_general_languaue_support_current):""));
    }
}
