/*
 * Lists the groups defined in a product profile, each shown as a single-item view with the group's
 * name and the name of the virtual device the endpoint has set for it.
 * notifyDataSetChanged(BLEndpointInfo) supplies the configured groups by parsing the endpoint's
 * group data and redrawing. Each bind then looks up its group by params through groupAppliance.
 */
package cn.com.broadlink.unify.app.product.view.adapter;

import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLDevApplianceInfo;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLDevGroupInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointGroupTools;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.List;

public class DeviceGroupListAdapter extends BLBaseRecyclerAdapter<BLProductProfileInfo.GroupInfo> {

    /**
     * Parsed configured groups of the current endpoint. It is null until the first
     * notifyDataSetChanged(BLEndpointInfo) call and is passed to the lookup as it stands.
     */
    private List<BLDevGroupInfo> mSetGroupList = null;

    public DeviceGroupListAdapter(List<BLProductProfileInfo.GroupInfo> dataList) {
        super(dataList);
    }

    @Override
    public int layoutId(final int viewType) {
        // Every row uses the same layout whatever its view type.
        return R.layout.item_product_device_group_list_set;
    }

    /**
     * Matches the profile group at this position to a configured group by its params and returns
     * that group's virtual device, or null when no group matches.
     */
    public BLDevApplianceInfo groupAppliance(int position) {
        BLDevGroupInfo groupInfo = EndpointGroupTools.queryGroupInfo(mSetGroupList, getItem(position).getParams());
        if (groupInfo != null) {
            return groupInfo.getVDevice();
        }
        return null;
    }

    public void notifyDataSetChanged(BLEndpointInfo endpointInfo) {
        // The list is re-parsed from the endpoint on each call before the redraw, so binds always
        // read the latest group setup.
        mSetGroupList = EndpointGroupTools.parseGroupInfoList(endpointInfo.getVGroup());
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final BLBaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        BLSingleItemView bsiv = holder.get(R.id.siv_group);
        bsiv.setText(getItem(position).getName());

        BLDevApplianceInfo groupAppliance = groupAppliance(position);

        // A group with no matching device shows the localized unselected text instead of a device
        // name.
        bsiv.setValue(groupAppliance == null
                ? BLMultiResourceFactory.text(R.string.common_device_configure_unselected)
                : groupAppliance.getName());
        // Only admin users see the right arrow on each row.
        bsiv.setRightArrowVisibility(BLUserPermissions.isAdmin());
    }
}
