/*
 * Binds NotificationCenterListItem rows into a RecyclerView. onCreateViewHolder inflates
 * item_notification_center_list, ViewHolder looks up its five views once, and onBindViewHolder
 * fills them from the item at that position. The adapter keeps the caller's list itself, not a
 * copy, so the caller changes that list and then notifies the adapter. Taps go to one optional
 * OnItemClickListener, which the caller pairs with getItem to find the tapped row.
 */
package cn.com.broadlink.unify.app.push.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.push.model.NotificationCenterListItem;
import cn.com.broadlink.unify.app.push.tools.PushTimeTransferUtil;

/**
 * Rows of the notification centre: device icon and name, latest message and time, unread count.
 */
public class NotificationCenterListAdapter extends RecyclerView.Adapter<NotificationCenterListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * This is the very list the caller passed in, and getItem and getItemCount read it live, so
     * each change to it must be followed by a notify call.
     */
    private final List<NotificationCenterListItem> mItems;
    private final Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public NotificationCenterListAdapter(List<NotificationCenterListItem> items, Context context) {
        this.mItems = items;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public NotificationCenterListItem getItem(int position) {
        return mItems.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_notification_center_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NotificationCenterListItem item = mItems.get(position);
        holder.name.setText(item.getDeviceName());
        holder.lastContent.setText(item.getLastContent());
        // A null time shows as blank text; any other time string is formatted by
        // PushTimeTransferUtil.
        holder.lastTime.setText(item.getLastTime() == null ? "" : PushTimeTransferUtil.transferDate(item.getLastTime()));
        // The badge is hidden at zero or below: 0 unread gives GONE, and 3 gives a visible "3".
        // The text is set either way.
        holder.num.setVisibility(item.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        holder.num.setText(String.valueOf(item.getUnreadCount()));
        Glide.with(mContext).load(item.getIcon()).into(holder.icon);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is read at tap time, not at bind time, so it stays right after rows
                // move; it is RecyclerView.NO_POSITION (-1) if the row was just removed. The
                // listener is also read at tap time, so setting it after binding still works.
                mOnItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView lastContent;
        final TextView lastTime;
        final TextView num;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_notify_device_icon);
            name = itemView.findViewById(R.id.tv_notify_device_name);
            lastContent = itemView.findViewById(R.id.tv_notify_last_content);
            lastTime = itemView.findViewById(R.id.tv_notify_last_time);
            num = itemView.findViewById(R.id.tv_notify_num);
        }
    }
}
