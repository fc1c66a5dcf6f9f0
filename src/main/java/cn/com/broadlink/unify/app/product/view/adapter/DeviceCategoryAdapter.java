/*
 * Shows device categories as rows of an icon and a name, and reports row taps to a listener the
 * caller registers. onCreateViewHolder inflates one layout for every row. onBindViewHolder fills
 * it from the CategoryInfo at that position. Two fixed category ids get a localized name and a
 * bundled icon, while every other category keeps its own name and loads its icon from its link.
 */
package cn.com.broadlink.unify.app.product.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.CategoryInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.bumptech.glide.RequestBuilder;

import java.util.List;


public class DeviceCategoryAdapter extends RecyclerView.Adapter<DeviceCategoryAdapter.ViewHolder> {
    private Context                 mContext;
    private List<CategoryInfo>      mList;
    private OnItemClickListener     mOnItemClickListener;

    public DeviceCategoryAdapter(Context context, List<CategoryInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_device_category, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The category's own name is set first and is overwritten below only for the two fixed
        // ids.
        holder.mTVName.setText(mList.get(position).getName());

        if(mList.get(position).getCategoryid().equals("feaf357655e93c98101e721475a55e04")){
            holder.mTVName.setText(BLMultiResourceFactory.text(R.string.common_device_config_hp));
            holder.mIVIcon.setImageResource(R.mipmap.icon_hp_product);
        }else if (mList.get(position).getCategoryid().equals("00000000000000000000000000000138")){
            holder.mTVName.setText(BLMultiResourceFactory.text(R.string.common_device_config_ac));
            holder.mIVIcon.setImageResource(R.mipmap.icon_ac_product);
        }else {

            // Any other category loads its icon from its link, and fitCenter scales the image to
            // fit inside the view without cropping.
            BLImageLoader.load(mContext, mList.get(holder.getAdapterPosition()).getLink())
                    .fitCenter().into(holder.mIVIcon);

        }

        // A new single-click listener is attached on every bind. It reads getAdapterPosition at
        // tap time, so the reported position stays right after items move. It does nothing until
        // setOnItemClickListener has been called.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per category, with no header or footer rows.
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Looks up the icon and name views once per inflated row, so binds don't search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mIVIcon;

        TextView  mTVName;

        public ViewHolder(View view) {
            super(view);
            mIVIcon = (ImageView) view.findViewById(R.id.iv_icon);
            mTVName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
