/*
 * Lists default room names with a single-selection marker. The last name is drawn in the theme
 * colour and the others in the emphasis colour. The selected index is held in mPosition, and -1
 * means nothing is selected.
 */
package cn.com.broadlink.unify.app.family.adapter;

import android.content.Context;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;

import java.util.List;

public class RoomDefaultListAdapter extends BLBaseRecyclerAdapter<String> {

    private Context      mContext;
    /**
     * The value -1 matches no row, so no marker shows until setSelectPosition is called.
     */
    private int          mPosition = -1;

    private List<String> mRooms;

    public void setSelectPosition(int position) {
        mPosition = position;
        // Rebinding every row is what hides the marker on the previously selected row.
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return mPosition;
    }

    public RoomDefaultListAdapter(Context context, List<String> data) {
        super(data, R.layout.item_room_default_list);
        mRooms = data;
        mContext = context;
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder == null) {
            return;
        }
        holder.setText(R.id.text_name, getItem(position));
        // The last entry of the list gets the theme colour. For example, with five names, index 4
        // is drawn in theme_normal and indices 0 to 3 in text_emphasis.
        if (position == mRooms.size() - 1) {
            holder.setTextColor(R.id.text_name, mContext.getResources().getColor(R.color.theme_normal));
        } else {
            holder.setTextColor(R.id.text_name, mContext.getResources().getColor(R.color.text_emphasis));
        }
        if (mPosition == position) {
            holder.setVisible(R.id.select_view, true);
        } else {
            holder.setVisible(R.id.select_view, false);
        }
    }
}
