/*
 * Feeds a ListView-style widget from the caller's list of NotificationListItem. getView reuses
 * convertView when one is given, else inflates item_notification_list, and fills the content and
 * time of the item at that position.
 */
package cn.com.broadlink.unify.app.push.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.push.model.NotificationListItem;
import cn.com.broadlink.unify.app.push.tools.PushTimeTransferUtil;

/**
 * Messages of one device, newest first: text and time.
 */
public class NotificationListAdapter extends BaseAdapter {

    private final List<NotificationListItem> mItems;
    private final Context mContext;

    public NotificationListAdapter(List<NotificationListItem> items, Context context) {
        this.mItems = items;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public NotificationListItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id doesn't stay with its item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No holder is kept, so the views are looked up with findViewById on every call; a null
        // time shows blank.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_notification_list, parent, false);
        NotificationListItem item = mItems.get(position);
        ((TextView) view.findViewById(R.id.tv_notify_content)).setText(item.getContent());
        ((TextView) view.findViewById(R.id.tv_notify_time)).setText(
                item.getTime() == null ? "" : PushTimeTransferUtil.transferDate(item.getTime()));
        return view;
    }
}
