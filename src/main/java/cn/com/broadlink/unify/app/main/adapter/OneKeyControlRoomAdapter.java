/*
 * Shows one row per room with its name and passes a tap on a row to the listener set through
 * setOnItemClickListener. The adapter keeps the list reference it was given and sizes itself from
 * that list.
 */
package cn.com.broadlink.unify.app.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import java.util.List;

public class OneKeyControlRoomAdapter extends RecyclerView.Adapter<OneKeyControlRoomAdapter.ViewHolder> {

    private List<BLRoomInfo> mRoomInfos;

    private Context mContext;

    private OnItemClickListener mOnItemClickListener;

    public OneKeyControlRoomAdapter(Context context, List<BLRoomInfo> roomInfos) {
        this.mRoomInfos = roomInfos;
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The room is final so the click listener keeps the room bound at this position, not a
        // later one.
        final BLRoomInfo blRoomInfo = mRoomInfos.get(position);
        viewHolder.roomName.setText(blRoomInfo.getName());
        // The listener is set again on every bind, so a recycled row reports the room it now
        // shows.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after binding still takes effect,
                // and taps do nothing while it is unset.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(blRoomInfo);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup,int viewtype){
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.one_key_control_room_item_layout, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public int getItemCount(){
        return mRoomInfos.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView roomName;
        LinearLayout itemLayout;

        public ViewHolder(View view){
            super(view);
            roomName = view.findViewById(R.id.room_name);
            itemLayout = view.findViewById(R.id.item_layout);
        }

    }

    public interface OnItemClickListener{
        void onItemClick(BLRoomInfo blRoomInfo);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
}
