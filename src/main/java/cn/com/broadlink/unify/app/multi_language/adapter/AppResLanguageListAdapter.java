/*
 * Lists language entries with a checkmark on the one matching the language set through
 * setSelectLanguage, and resolves that same language back to its entry. Setting a language redraws
 * every row. When the chosen code is not in the list, getSelectedLanguage falls back to the
 * default language's entry.
 */
package cn.com.broadlink.unify.app.multi_language.adapter;

import android.text.TextUtils;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.multi_language.AppI18NResourceServicer;
import cn.com.broadlink.unify.libs.multi_language.data.AppResLanguageInfo;

import java.util.List;

public class AppResLanguageListAdapter extends BLBaseRecyclerAdapter<AppResLanguageInfo> {

    /**
     * Language code of the checked row; it is null until setSelectLanguage is called.
     */
    private String mLanguage;

    /**
     * Matches codes ignoring case. While mLanguage is null, both loops skip every entry and null
     * is returned, as it also is when neither the chosen code nor the default code is present.
     */
    public AppResLanguageInfo getSelectedLanguage() {
        for (AppResLanguageInfo info : mBeans) {
            if (mLanguage != null && mLanguage.equalsIgnoreCase(info.getLanguage())) {
                return info;
            }
        }
        // Fall back to the default language entry
        if (!mBeans.isEmpty()) {
            for (AppResLanguageInfo info : mBeans) {
                if (mLanguage != null && AppI18NResourceServicer.DEFAULT_LANGUAGE.equalsIgnoreCase(info.getLanguage())) {
                    return info;
                }
            }
        }
        return null;
    }

    public AppResLanguageListAdapter(List<AppResLanguageInfo> beans) {
        super(beans, R.layout.item_app_i18n_language_list);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void setSelectLanguage(String lang) {
        this.mLanguage = lang;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setText(R.id.tv_language, getItem(position).getName());
        // The checkmark appears only on the row whose code equals mLanguage, and no row is checked
        // while mLanguage is null or empty.
        holder.setVisible(R.id.iv_selected, !TextUtils.isEmpty(mLanguage) && mLanguage.equals(getItem(position).getLanguage()));
        // Hides the divider under the last row only.
        holder.setVisible(R.id.divid_view, position != getItemCount() - 1);
    }
}
