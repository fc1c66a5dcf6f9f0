/*
 * Shows one page of a family list in a grid. Each page holds at most six families, and this
 * adapter covers only the page passed to its constructor, shifting grid positions by that page's
 * offset to reach the list. Each cell shows the family name, the family icon loaded as a circle
 * with a default placeholder, and a selection mark on the family whose id matches the one passed
 * in.
 */
package cn.com.broadlink.unify.app.main.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.gilde.CircularBitmapImageViewTarget;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

import com.bumptech.glide.RequestBuilder;

import java.util.List;

public class HomeFamilyListGridViewAdapter extends BaseAdapter {

    /**
     * Number of cells on a full page; getCount and getItem both page by this value.
     */
    private static final int     MAX_SIZE = 6;
    private              Context mContext;
    private              List<BLFamilyInfo> dataList;
    private              LayoutInflater     mInflater;
    private              int                page;
    private              String             mFamilyId;

    public HomeFamilyListGridViewAdapter(Context context, List<BLFamilyInfo> dataList, String familyId, int page) {
        super();
        this.mContext = context;
        this.dataList = dataList;
        this.page = page;
        this.mFamilyId = familyId;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Pages are counted from 0. With 14 families, pages 0 and 1 each get 6 cells, and page 2
        // gets 14 - 2 * 6 = 2 because 14 <= 3 * 6.
        int lastPageSize = dataList.size() - page * MAX_SIZE;
        if (dataList.size() <= (page + 1) * MAX_SIZE) {
            return lastPageSize;
        } else {
            return MAX_SIZE;
        }
    }

    @Override
    public BLFamilyInfo getItem(int position) {
        // Shifts the grid position by the page offset, so position 1 on page 2 reads list index
        // 13.
        position += page * MAX_SIZE;
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every cell reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new ViewHolder();

            // Inflated with no parent, so the root layout params from the item XML are not
            // applied.
            convertView = mInflater.inflate(R.layout.item_home_family_list_item, null);
            viewHolder.tvFamilyName = (TextView) convertView.findViewById(R.id.tv_family_name);
            viewHolder.ivFamilyIcon = (ImageView) convertView.findViewById(R.id.iv_family_icon);
            viewHolder.ivFamilySelected = (ImageView) convertView.findViewById(R.id.iv_family_selected);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvFamilyName.setText(getItem(position).getName());
        BLImageLoader.loadBitmap(mContext, getItem(position).getFamilyId(), getItem(position).getIcon())
                .placeholder(mContext.getResources().getDrawable(R.mipmap.icon_family_default))
                .into(new CircularBitmapImageViewTarget(mContext, viewHolder.ivFamilyIcon));

        // getFamilyId is dereferenced, so every family id must be non-null; a null mFamilyId
        // simply leaves every mark hidden.
        viewHolder.ivFamilySelected.setVisibility(getItem(position).getFamilyId().equals(mFamilyId) ? View.VISIBLE : View.GONE);

        return convertView;
    }

    public class ViewHolder {
        private TextView  tvFamilyName;
        private ImageView ivFamilyIcon;
        private ImageView ivFamilySelected;

        private ViewHolder() {
        }
    }

}
