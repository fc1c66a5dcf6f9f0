/*
 * Displays one row per product group. Each row shows the group's name, the name of the appliance
 * already set for that group or an "unselected" text, and a right arrow only for admin users. The
 * groups already set come from a separate source: the vGroup string of an endpoint, which is
 * parsed whenever notifyDataSetChanged(BLEndpointInfo) is called. Rows are matched to those set
 * groups through the group's params.
 */
package cn.com.broadlink.unify.app.device.adapter;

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
     * Parsed set groups from the last endpoint passed to notifyDataSetChanged(BLEndpointInfo);
     * stays null until that overload runs.
     */
    private List<BLDevGroupInfo> mSetGroupList = null;

    public DeviceGroupListAdapter(List<BLProductProfileInfo.GroupInfo> list) {
        super(list);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_device_group_list_set;
    }

    /**
     * Looks up the set group whose params match the row's params, and returns that group's virtual
     * appliance, or null when no group matches.
     */
    public BLDevApplianceInfo groupAppliance(int position) {
        BLDevGroupInfo groupInfo = EndpointGroupTools.queryGroupInfo(mSetGroupList, getItem(position).getParams());
        return groupInfo != null ? groupInfo.getVDevice() : null;
    }

    /**
     * Parses the groups first and only then redraws, so every row that is bound afterwards sees
     * the new list.
     */
    public void notifyDataSetChanged(BLEndpointInfo endpointInfo) {
        mSetGroupList = EndpointGroupTools.parseGroupInfoList(endpointInfo.getVGroup());
        super.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BLSingleItemView bliv = holder.get(R.id.siv_group);
        bliv.setText(getItem(position).getName());

        BLDevApplianceInfo groupAppliance = groupAppliance(position);
        bliv.setValue(groupAppliance == null ? BLMultiResourceFactory.text(R.string.common_device_configure_unselected) : groupAppliance.getName());

        // Only admins see the arrow that marks the row as editable; everyone else sees a plain
        // label.
        bliv.setRightArrowVisibility(BLUserPermissions.isAdmin());

    }
}
