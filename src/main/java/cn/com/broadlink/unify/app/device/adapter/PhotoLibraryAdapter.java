/*
 * Shows a grid or list of photos in which each item is a string image source. The string is handed
 * as-is to BLImageLoader, which loads it into the row's ImageView.
 */
package cn.com.broadlink.unify.app.device.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;

import java.util.List;

public class PhotoLibraryAdapter extends BLBaseRecyclerAdapter<String> {

    private Context mContext;

    public PhotoLibraryAdapter(Context context, List<String> list) {
        super(list);
        mContext = context;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_photo_library;
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageView photoIv = holder.get(R.id.iv_photo);
        // No placeholder is set, so the view stays empty until the image is loaded.
        BLImageLoader.load(mContext, getItem(position))
                .into(photoIv);
    }
}
