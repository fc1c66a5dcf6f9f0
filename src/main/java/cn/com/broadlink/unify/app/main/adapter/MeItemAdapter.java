/*
 * Builds a list whose first row shows the signed-in user's avatar and nickname from the account
 * cache, and whose other rows each show one label's icon and translated name. getItemCount adds
 * one row for this header. getItemViewType marks position 0 as the header, and layoutId picks the
 * layout for each type. onBindViewHolder then moves later positions back by one so they index the
 * label list.
 */
package cn.com.broadlink.unify.app.main.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.gilde.CircularBitmapImageViewTarget;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.data.MeTableLabelInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.bumptech.glide.RequestBuilder;

import java.util.List;

public class MeItemAdapter extends BLBaseRecyclerAdapter<MeTableLabelInfo> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty label list still shows one row.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    public MeItemAdapter(List<MeTableLabelInfo> data) {
        super(data);
    }

    @Override
    public int layoutId(int viewType) {
        // The header uses the user-info layout, and every other row uses the label layout.
        return viewType == TYPE_HEADER ? R.layout.item_me_user_info : R.layout.item_me_label;
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Both branches read views from holder.itemView, so a null holder is skipped.
        if (holder != null) {
            if (getItemViewType(position) == TYPE_HEADER) {
                //头像
                BLImageLoader.loadBitmap(holder.itemView.getContext(), BLAccountCacheHelper.userInfo().getUserIconPath()).placeholder(holder.itemView
                        .getContext().getResources().getDrawable(R.mipmap.icon_head_default))
                        .into(new CircularBitmapImageViewTarget(holder.itemView.getContext(), (ImageView) holder.itemView.findViewById(R.id.iv_icon)));
                //nick name
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(BLAccountCacheHelper.userInfo().getUserNickName());

            } else {
                // These ids exist only in item_me_label, which layoutId gives to non-header rows.
                ImageView left = holder.itemView.findViewById(R.id.iv_left);
                TextView right = holder.itemView.findViewById(R.id.tv_content);
                // The header takes position 0, so position 1 binds label 0 and position 3 binds
                // label 2.
                int position2 = position - 1;
                left.setImageResource(getItem(position2).getIcon());
                right.setText(BLMultiResourceFactory.text(getItem(position2).getNameKey()));
            }
        }
    }
}
