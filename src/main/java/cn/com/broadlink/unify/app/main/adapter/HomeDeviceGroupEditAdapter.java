/*
 * Adapts the caller's device-group list to rows for the home screen's edit mode. It reuses the
 * device row layout, hides its delete and state views and shows the drag handle.
 */
package cn.com.broadlink.unify.app.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.data.DeviceGroupInfo;

/**
 * Edit-mode rows for device groups: the group name with a drag handle; groups are reordered, not
 * deleted, here.
 */
public class HomeDeviceGroupEditAdapter extends BaseAdapter {

    private final Activity mActivity;
    /**
     * The caller's list itself, so its reorders show on the next notifyDataSetChanged.
     */
    private final List<DeviceGroupInfo> mList;

    public HomeDeviceGroupEditAdapter(Activity activity, List<DeviceGroupInfo> list) {
        this.mActivity = activity;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public DeviceGroupInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow the rows and change when groups are
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : mActivity.getLayoutInflater().inflate(R.layout.item_homepage_device_list, parent, false);
        // Visibilities are set on every bind, new or recycled, so a row never depends on what an
        // earlier bind left behind.
        view.findViewById(R.id.iv_delete).setVisibility(View.GONE);
        view.findViewById(R.id.ll_device_state).setVisibility(View.GONE);
        view.findViewById(R.id.tv_online_state).setVisibility(View.GONE);
        view.findViewById(R.id.iv_drag).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.tv_name)).setText(getItem(position).getName());
        return view;
    }
}
