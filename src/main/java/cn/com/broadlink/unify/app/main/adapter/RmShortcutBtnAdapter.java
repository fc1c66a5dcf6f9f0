/*
 * Binds each shortcut button's translated name and an icon chosen by its state, with every row
 * using item_rm_shortcut_btn.
 */
package cn.com.broadlink.unify.app.main.adapter;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.data.RmShortcutBtnInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.List;

public class RmShortcutBtnAdapter extends BLBaseRecyclerAdapter<RmShortcutBtnInfo> {

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setText(R.id.tv_name, BLMultiResourceFactory.text(getItem(position).getNameResId()));
        // Being selected outranks being learned: a selected button shows its select icon, a
        // learned one its normal icon, and any other button its unlearned icon.
        if (getItem(position).isSelect()){
            holder.setImageResource(R.id.iv_function, getItem(position).getSelectIcon());
        }else{
            holder.setImageResource(R.id.iv_function, getItem(position).isLearn() ?  getItem(position).getIconResId() :  getItem(position).getUnLearnIcon());
        }
    }

    public RmShortcutBtnAdapter(List data) {
        super(data, R.layout.item_rm_shortcut_btn);
    }
    
}
