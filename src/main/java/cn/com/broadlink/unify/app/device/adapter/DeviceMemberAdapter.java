/*
 * Lists the members of a device, one row each, with a round avatar, a nickname and a delete icon.
 * Tapping delete does not remove anything here; it hands the row's user to the registered
 * OnDeleteListener, which decides what happens. The Context is kept for image loading and
 * resources.
 */
package cn.com.broadlink.unify.app.device.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;

import java.util.List;

public class DeviceMemberAdapter extends BLBaseRecyclerAdapter<BLGetUserInfoResult.UserInfo> {

    /**
     * Optional; while it is unset, delete taps do nothing.
     */
    private OnDeleteListener mOnDeleteListener;
    private Context          mContext;

    public DeviceMemberAdapter(Context context, List<BLGetUserInfoResult.UserInfo> list) {
        super(list);
        mContext = context;
    }

    @Override
    public int layoutId() {
        return R.layout.item_device_member;
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ImageView iconIv = holder.get(R.id.iv_icon);
        TextView nameTv = holder.get(R.id.tv_name);
        ImageView deleteIv = holder.get(R.id.iv_delete);
        // The default head drawable goes into the request built from the user's icon, so it is
        // part of every row's image load.
        // round the avatar before showing it
        BLImageLoader.load(mContext, getItem(position).getIcon())
                .placeholder(mContext.getResources().getDrawable(R.mipmap.icon_head_default)).circleCrop().into(iconIv);
        nameTv.setText(getItem(position).getNickname());
        // The click handler reads the item at the position captured when the row was bound;
        // OnSingleClickListener is used so the tap handling goes through doOnClick.
        deleteIv.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Guards against taps that happen before setOnDeleteListener has been called.
                if (mOnDeleteListener != null) {
                    mOnDeleteListener.onDelete(getItem(position));
                }
            }
        });
    }

    /**
     * Callback that receives the user whose delete icon was tapped.
     */
    public interface OnDeleteListener {
        void onDelete(BLGetUserInfoResult.UserInfo item);
    }

    /**
     * Replaces any earlier listener; passing null turns delete taps off.
     */
    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        mOnDeleteListener = deleteListener;
    }
}
