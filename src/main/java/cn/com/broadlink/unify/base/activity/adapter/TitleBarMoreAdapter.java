/*
 * Renders the rows of the title-bar "more" dropdown list. Each row shows text supplied by a
 * subclass through TextContent, and an icon chosen by matching that text against localized
 * strings. Each row also gets a background that depends on its position, and a divider that is
 * hidden on the last row. Child views are looked up once per inflated row and cached in a
 * TitleViewHolder stored as the view's tag.
 */
package cn.com.broadlink.unify.base.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.norvidor.acfreedom.R;

import java.util.List;

/**
 * Subclasses only have to supply TextContent; everything else about row display is decided in
 * getView.
 */
public abstract class TitleBarMoreAdapter<T> extends ArrayAdapter {

    private LayoutInflater mInflater;

    public TitleBarMoreAdapter(Context context, List<T> objects) {
        // The resource id is 0 because getView inflates its own layout, so ArrayAdapter's default
        // row creation is never used.
        super(context, 0, objects);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Stored as the row view's tag, so a recycled row reuses these references instead of calling
     * findViewById again.
     */
    public class TitleViewHolder {
        private RelativeLayout moreRlRoot;
        public ImageView       moreIconView;
        public TextView        moreTextView;
        public View            moreDivide;
    }

    /**
     * Called several times for each getView, so it should return the same string for the same
     * position and be cheap.
     */
    public abstract String TextContent(int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TitleViewHolder holder;
        if (convertView == null) {
            holder = new TitleViewHolder();
            convertView = mInflater.inflate(R.layout.item_title_more_layout, null);
            holder.moreRlRoot = (RelativeLayout) convertView.findViewById(R.id.more_rl_root);
            holder.moreIconView = (ImageView) convertView.findViewById(R.id.more_icon_view);
            holder.moreTextView = (TextView) convertView.findViewById(R.id.more_textview);
            holder.moreDivide = convertView.findViewById(R.id.more_divide);
            convertView.setTag(holder);
        } else {
            holder = (TitleViewHolder) convertView.getTag();
        }

        holder.moreTextView.setText(TextContent(position));

        // The icon is picked by exact equality with the current localized text. For example, a row
        // whose text equals the "add device" string gets icon_more_add. Text matching none of
        // these keeps whatever icon the recycled row or the layout already had.
        if (TextContent(position).equals(BLMultiResourceFactory.text(R.string.common_main_add_device))) {
            holder.moreIconView.setImageResource(R.mipmap.icon_more_add);
        } else if (TextContent(position).equals(BLMultiResourceFactory.text(R.string.common_main_creat_group))) {
            holder.moreIconView.setImageResource(R.mipmap.icon_more_group);
        } else if (TextContent(position).equals(BLMultiResourceFactory.text(R.string.common_device_access_voice_audio))) {
            holder.moreIconView.setImageResource(R.mipmap.icon_more_speakers);
        } else if (TextContent(position).equals(BLMultiResourceFactory.text(R.string.common_homeset_invite_members))) {
            holder.moreIconView.setImageResource(R.mipmap.icon_more_members);
        } else if (TextContent(position).equals(BLMultiResourceFactory.text(R.string.common_main_scan))) {
            holder.moreIconView.setImageResource(R.mipmap.icon_more_scan);
        } else if (TextContent(position).equals(BLMultiResourceFactory.text(R.string.common_control_manage_devices))) {
            holder.moreIconView.setImageResource(R.mipmap.icon_edit_device);
        } else if (TextContent(position).equals(BLMultiResourceFactory.text(R.string.common_roomset_order_of_rooms))) {
            holder.moreIconView.setImageResource(R.mipmap.icon_edit_room);
        }

        // With three rows, position 0 gets the top background and position 2 the bottom one, while
        // position 1 is not assigned a background here.
        if (getCount() > 1) {
            if (position == 0) {
                holder.moreRlRoot.setBackgroundResource(R.drawable.title_bar_more_listview_top_bg);
            } else if (position == getCount() - 1) {
                holder.moreRlRoot.setBackgroundResource(R.drawable.title_bar_more_listview_bottom_bg);
            }
        } else {
            // A lone row uses the single background, which covers both the top and bottom styling.
            holder.moreRlRoot.setBackgroundResource(R.drawable.title_bar_more_listview_bg);

        }

        // INVISIBLE rather than GONE keeps the last row the same height as the others.
        holder.moreDivide.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }
}
