/*
 * ListView adapter for the room ordering list. Each row keeps its views in a ViewHolder stored in
 * the row's tag, and the rows are backed directly by the list passed in. The edit icon opens the
 * rename screen for that row's room. The activity is held through a weak reference and checked
 * before it is used on click.
 */
package cn.com.broadlink.unify.app.family.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.activity.RoomNameModifyActivity;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class RoomOrderEditAdapter extends BaseAdapter {

    private List<BLRoomInfo>              mRoomList;
    /**
     * Weakly held, so this adapter alone does not keep the activity in memory.
     */
    private final WeakReference<Activity> mReference;

    public RoomOrderEditAdapter(Activity activity, List<BLRoomInfo> roomList) {
        mReference = new WeakReference<>(activity);
        mRoomList = roomList;
    }

    public class ViewHolder {
        TextView  mTVName;
        ImageView mIVDrag;
        ImageView mIVEdit;
    }

    @Override
    public int getCount() {
        return mRoomList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the item id, so an id follows the slot, not the room.
        return position;
    }

    @Override
    public BLRoomInfo getItem(int position) {
        return mRoomList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // A new row is inflated only when there is no view to recycle; a recycled row gets its
        // holder back from the tag.
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView =
                    mReference.get().getLayoutInflater().inflate(R.layout.item_room_order_list, parent, false);
            mHolder.mTVName = (TextView) convertView.findViewById(R.id.tv_name);
            mHolder.mIVDrag = (ImageView) convertView.findViewById(R.id.iv_drag);
            mHolder.mIVEdit = (ImageView) convertView.findViewById(R.id.iv_edit);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        mHolder.mTVName.setText(getItem(position).getName());
        // The listener is set again on every bind, so a recycled row opens the room now at its
        // position and not the room it first showed.
        mHolder.mIVEdit.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                // The activity may have been collected by the time of the click, in which case
                // nothing happens.
                if (mReference.get() != null) {
                    Intent intent = new Intent(mReference.get(), RoomNameModifyActivity.class);
                    intent.putExtra("INTENT_ID", getItem(position));
                    mReference.get().startActivity(intent);
                }
            }
        });

        return convertView;
    }
}
