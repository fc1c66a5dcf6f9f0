/*
 * Binds each family to a row showing its name, a non-administrator label, a round icon and a
 * room/device count line. The counts come from two maps keyed by family id. notifyFamilyData fills
 * them from outside, binding fills them from the room and endpoint caches, and the download
 * callback fills them after loading. No shown code removes an entry, so a count stored once is
 * reused on every later bind of that family. When neither count is known, the row blanks its count
 * text and asks the data-load helper to download the family, then fills the text when the result
 * arrives.
 */
package cn.com.broadlink.unify.app.family.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.gilde.CircularBitmapImageViewTarget;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.presenter.helper.AFamilyDataLoadHelper;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.bumptech.glide.RequestBuilder;

import java.util.HashMap;
import java.util.List;

public class FamilyListAdapter extends BLBaseRecyclerAdapter<BLFamilyInfo> {

    private Context                                  mContext;
    protected BLEndpointDataManager mEndpointDataManager;
    protected BLRoomDataManager     mRoomDataManager;
    /**
     * A missing key means the count is unknown, which is different from a stored 0. The device map
     * next to it follows the same rule.
     */
    private HashMap<String, Integer>                 mRoomCountMap         = new HashMap<>();
    private HashMap<String, Integer>                 mDeviceCountMap       = new HashMap<>();
    private AFamilyDataLoadHelper                    mAFamilyDataLoadHelper;

    /**
     * Only stores the counts and does not call any notify method, so visible rows show the new
     * values only after the caller rebinds them.
     */
    public void notifyFamilyData(String familyid, Integer roomSize, Integer deviceSize) {
        mRoomCountMap.put(familyid, roomSize);
        mDeviceCountMap.put(familyid,deviceSize);
    }

    public FamilyListAdapter(Context context, List<BLFamilyInfo> data, BLEndpointDataManager endpointDataManager, BLRoomDataManager roomDataManager,AFamilyDataLoadHelper aFamilyDataLoadHelper) {
        super(data);
        mContext = context;
        mEndpointDataManager = endpointDataManager;
        mRoomDataManager = roomDataManager;
        mAFamilyDataLoadHelper = aFamilyDataLoadHelper;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_family_list;
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder == null) {
            return;
        }
        holder.itemView.findViewById(R.id.iv_family_icon);

        ImageView ivFamilyIcon = (ImageView) holder.get(R.id.iv_family_icon);
        TextView tvFamilyName = (TextView) holder.get(R.id.tv_family_name);
        TextView tvFamilyMember = (TextView) holder.get(R.id.tv_member);
        TextView tvRoomDeviceCount = (TextView) holder.get(R.id.tv_room_device);
        View vBottom = holder.get(R.id.v_bottom);

        tvFamilyMember.setText(BLMultiResourceFactory.text(R.string.common_homeset_non_administrator));
        // The label appears only for families where the current user is not an administrator.
        tvFamilyMember.setVisibility(BLUserPermissions.isFamilyAdmin(getItem(position)) ? View.GONE : View.VISIBLE);
        tvFamilyName.setText(getItem(position).getName());

        // The family id is passed with the icon address, and the default family icon serves both
        // as placeholder and as the image shown on load error.
        RequestBuilder<Bitmap> bitmapRequestBuilder =
                BLImageLoader.loadBitmap(mContext, getItem(position).getFamilyId(), getItem(position).getIcon())
                    .placeholder(mContext.getResources().getDrawable(R.mipmap.icon_family_default))
                    .error(mContext.getResources().getDrawable(R.mipmap.icon_family_default));

        bitmapRequestBuilder.into(new CircularBitmapImageViewTarget( mContext, ivFamilyIcon));

        Integer roomCount = mRoomCountMap.get(getItem(position).getFamilyId());
        if (roomCount == null) {
            int size = mRoomDataManager.roomCacheList(getItem(position).getFamilyId()).size();
            // An empty cache leaves the count null instead of storing 0. For example, a family
            // with 0 cached rooms and 0 cached devices stays unknown and reaches the download
            // branch below on every bind until a download stores its sizes.
            if (size > 0) {
                roomCount = size;
                mRoomCountMap.put(getItem(position).getFamilyId(), roomCount);
            }
        }

        Integer deviceCount = mDeviceCountMap.get(getItem(position).getFamilyId());
        if (deviceCount == null) {
            int size = mEndpointDataManager.endpointCacheList(getItem(position).getFamilyId()).size();
            if (size > 0) {
                deviceCount = size;
                mDeviceCountMap.put(getItem(position).getFamilyId(),deviceCount);
            }
        }

        // A null count is written as 0 here, but when both counts are null the text is cleared
        // again just below.
        tvRoomDeviceCount.setText(BLMultiResourceFactory.text(R.string.common_homeset_room_and_device,
                roomCount == null ? 0 : roomCount,
                deviceCount == null ? 0 : deviceCount));

        // Nothing cached yet: load the family data and fill in the counts afterwards
        if (roomCount == null && deviceCount == null) {
            // Shows a blank line while loading instead of a misleading "0 rooms, 0 devices".
            tvRoomDeviceCount.setText(null);
            mAFamilyDataLoadHelper.downLoadFamilyData(getItem(position), false, new AFamilyDataLoadHelper.OnFamilyDataLoadListener() {
                @Override
                public void onResult(String familyId, BaseResult baseResult) {
                    // Sizes are re-read from the caches after the download and stored even when
                    // they are 0, so later binds of this family use the maps and skip the
                    // download.
                    int roomSize  = mRoomDataManager.roomCacheList(familyId).size();
                    int deviceSize = mEndpointDataManager.endpointCacheList(familyId).size();
                    mRoomCountMap.put(familyId,roomSize);
                    mDeviceCountMap.put(familyId,deviceSize);
                    tvRoomDeviceCount.setText(BLMultiResourceFactory.text(R.string.common_homeset_room_and_device,
                            roomSize,
                            deviceSize));
                }
            });

        }

        // INVISIBLE rather than GONE hides the last row's divider while keeping the row height the
        // same as the others.
        if (position == getItemCount() - 1) {
            vBottom.setVisibility(View.INVISIBLE);
        } else {
            vBottom.setVisibility(View.VISIBLE);
        }
    }
}
