/*
 * Shows a list of CategoryInfo items, each row inflated from device_group_type_select_item. The
 * base adapter holds the list and returns items by position; this class only supplies the layout
 * and fills each row with the category name plus a localized group suffix, and an image loaded
 * from the category's link using the stored context.
 */
package cn.com.broadlink.unify.app.device_group.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.CategoryInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.List;

public class DeviceGroupTypeSelectAdapter extends BLBaseRecyclerAdapter<CategoryInfo> {

    private Context context;

    public DeviceGroupTypeSelectAdapter(Context context,
        List<CategoryInfo> list) {
        super(list);
        this.context = context;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.device_group_type_select_item;
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        // The base bind runs first, and then this method fills the row's text and image for the
        // item at this position.
        super.onBindViewHolder(holder, position);
        CategoryInfo categoryInfo = this.getItem(position);
        // The label is the category name, one space, then the localized group word.
        holder.setText(R.id.tv_group,
            categoryInfo.getName() + " " + BLMultiResourceFactory.text(R.string.common_main_group_name_group));
        ImageView view = holder.get(R.id.img_group);
        BLImageLoader.loadBitmap(context, categoryInfo.getLink()).into(view);
    }
}
