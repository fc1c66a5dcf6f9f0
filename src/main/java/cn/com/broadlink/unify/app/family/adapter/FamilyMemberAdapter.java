/*
 * Binds family members to rows. The row at position 0 is labelled and coloured as administrator
 * with a crown icon, and every other row as a plain member. Nicknames and avatars come from a
 * user-info map keyed by user id. notifyDataSetChanged(HashMap) swaps that map in and rebinds all
 * rows.
 */
package cn.com.broadlink.unify.app.family.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.gilde.CircularBitmapImageViewTarget;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyMemberList;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.bumptech.glide.RequestBuilder;

import java.util.HashMap;
import java.util.List;

public class FamilyMemberAdapter extends BLBaseRecyclerAdapter<DataFamilyMemberList.FamilyMember> {

    private Context                                       mContext;
    private HashMap<String, BLGetUserInfoResult.UserInfo> mUserInfoHashMap = new HashMap<>();

    public FamilyMemberAdapter(Context context, List<DataFamilyMemberList.FamilyMember> data) {
        super(data, R.layout.item_family_member);
        mContext = context;
    }

    public void notifyDataSetChanged(HashMap<String, BLGetUserInfoResult.UserInfo> hashMap) {
        // The map is replaced, not merged, so only users present in the new map get a name and
        // avatar on the next bind.
        mUserInfoHashMap = hashMap;
        super.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder == null) {
            return;
        }
        ImageView ivUserIconView = (ImageView) holder.itemView.findViewById(R.id.iv_user_icon);
        TextView tvUserNameView = (TextView) holder.itemView.findViewById(R.id.tv_user_name);
        TextView tvUserTypeView = (TextView) holder.itemView.findViewById(R.id.tv_user_type);
        View vBottom = holder.itemView.findViewById(R.id.v_bottom);

        // The administrator role is taken from list order alone, so the caller's list must place
        // the administrator first.
        tvUserTypeView.setText(
                BLMultiResourceFactory.text(position == 0
                        ? R.string.common_homeset_administrator
                        : R.string.common_homeset_member));

        tvUserTypeView.setTextColor(
                mContext.getResources().getColor(
                        position == 0 ? R.color.theme_normal : R.color.text_disable));

        // The drawable id 0 means no drawable, so member rows show no icon beside the role text.
        tvUserTypeView.setCompoundDrawablesWithIntrinsicBounds(
                position == 0 ? R.mipmap.icon_manager_crown : 0, 0, 0, 0);

        BLGetUserInfoResult.UserInfo userInfo =
                mUserInfoHashMap.get(getItem(position).getUserid());

        // With no info for this user id, the name and icon views are left as they were, not
        // cleared.
        if (userInfo != null) {
            tvUserNameView.setText(userInfo.getNickname());
            RequestBuilder<Bitmap> bitmapRequestBuilder = BLImageLoader.loadBitmap(mContext, userInfo.getIcon())
                    .placeholder(mContext.getResources().getDrawable(R.mipmap.icon_head_default));
            bitmapRequestBuilder.into(new CircularBitmapImageViewTarget(mContext, ivUserIconView));
        }

        // The divider is hidden on the last row.
        if (position == getItemCount() - 1) {
            vBottom.setVisibility(View.INVISIBLE);
        } else {
            vBottom.setVisibility(View.VISIBLE);
        }
    }
}
