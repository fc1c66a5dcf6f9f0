/*
 * Feeds an AdapterView with IR device rows from mList, each inflated from
 * item_homepage_device_list and drawn in its editing look on every bind: delete and drag icons
 * shown, online-state text and device-state area hidden. Each bind writes the row index into the
 * item's order, so rows that are rearranged and then rebound end up with order values matching
 * their display positions. Taps on a row's delete icon go to the listener set through
 * setOnEndpointerDeleteListener, and do nothing while none is set. The Activity is held weakly and
 * must still be reachable whenever rows are built.
 */
package cn.com.broadlink.unify.app.main.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class HomeIRDeviceListEditAdapter extends BaseAdapter {

    /**
     * Held weakly so the adapter does not keep the Activity alive; getView inflates rows and loads
     * icons through it, so it needs the reference still set.
     */
    public final WeakReference<Activity>         mReference;

    public OnEndpointerDeleteListener            mOnEndpointerDeleteListener;

    public List<IRDeviceInfo>                    mList;

    /**
     * Read back through inEdit(); changing it through setInEdit also redraws the list.
     */
    public boolean                               mInEdit = false;

    public boolean                               mBold   = true;

    public HomeIRDeviceListEditAdapter(Activity activity, List<IRDeviceInfo> list) {
        mReference = new WeakReference<>(activity);
        this.mList = list;
        // Names are bold unless Build.MANUFACTURER exactly matches one of the two listed values;
        // the comparison is case-sensitive.
        mBold = !"HUAWEI".equals(Build.MANUFACTURER) && !"OPPO".equals(Build.MANUFACTURER);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public IRDeviceInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes when it moves.
        return position;
    }

    public List<IRDeviceInfo> getList() {
        return mList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Runs on every bind, so the order follows the current display position; the third visible
        // row, for example, sets order 2.
        this.getItem(position).setOrder(position);

        ViewHolder viewHolder;

        // Child views are looked up once per inflated row and cached in its tag, so recycled rows
        // skip the findViewById calls.
        if (convertView == null) {
            convertView = mReference.get().getLayoutInflater().inflate(R.layout.item_homepage_device_list, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mIVDelete = (ImageView) convertView.findViewById(R.id.iv_delete);

            viewHolder.mIVIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.mTVName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.mTVOnLineState = (TextView) convertView.findViewById(R.id.tv_online_state);
            viewHolder.mIVDrag = (ImageView) convertView.findViewById(R.id.iv_drag);
            viewHolder.mIVStateIcon = (ImageView) convertView.findViewById(R.id.iv_state_icon);
            viewHolder.itemBgRL = (RelativeLayout) convertView.findViewById(R.id.item_bg);
            viewHolder.mLLDeviceState = (FrameLayout) convertView.findViewById(R.id.ll_device_state);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Padding is reset on every bind to 9 dp left, right and bottom and none on top, converted
        // to pixels for the screen density, so a recycled view keeps no other padding.
        convertView.setPadding(BLConvertUtils.dip2px(convertView.getContext(), 9.0F), 0,
                BLConvertUtils.dip2px(convertView.getContext(), 9.0F),
                BLConvertUtils.dip2px(convertView.getContext(), 9.0F));
        viewHolder.itemBgRL.setBackgroundResource(R.drawable.shape_white_round);
        convertView.setBackgroundColor(viewHolder.mTVName.getResources().getColor(R.color.page_common_bg));

        viewHolder.mTVName.setTypeface(Typeface.defaultFromStyle(mBold ? Typeface.BOLD : Typeface.NORMAL));

        // These visibilities are set on every bind rather than only at inflation, so recycled rows
        // always show the editing layout.
        viewHolder.mTVOnLineState.setVisibility(View.GONE);
        viewHolder.mIVDelete.setVisibility(View.VISIBLE);
        viewHolder.mIVDrag.setVisibility(View.VISIBLE);
        viewHolder.mLLDeviceState.setVisibility(View.GONE);

        // The default equipment image is shown while the icon at getIconPath loads.
        BLImageLoader.loadBitmap(mReference.get(), getItem(position).getIconPath())
                     .placeholder(R.mipmap.icon_homepage_equ)
                     .into(viewHolder.mIVIcon);
        viewHolder.mTVName.setText(getItem(position).getName());

        // A new listener is attached on each bind; the captured position is used to read mList
        // only when the icon is tapped.
        viewHolder.mIVDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEndpointerDeleteListener != null) {
                    mOnEndpointerDeleteListener.onDelete(mList.get(position));
                }
            }
        });
        return convertView;
    }

    public boolean inEdit() {
        return mInEdit;
    }

    public void setInEdit(boolean inEdit) {
        this.mInEdit = inEdit;
        notifyDataSetChanged();
    }

    public void setOnEndpointerDeleteListener(OnEndpointerDeleteListener onEndpointerDeleteListener) {
        this.mOnEndpointerDeleteListener = onEndpointerDeleteListener;
    }

    /**
     * Receives the IR device whose delete icon was tapped.
     */
    public interface OnEndpointerDeleteListener {
        void onDelete(IRDeviceInfo deviceInfo);
    }

    /**
     * Holds a row's child views; it is created only for freshly inflated rows and reused from the
     * tag afterwards.
     */
    public class ViewHolder {

        public ImageView   mIVDelete;
        public ImageView   mIVIcon;
        public TextView    mTVName;
        public TextView    mTVOnLineState;
        public ImageView   mIVStateIcon;
        public ImageView   mIVDrag;
        public RelativeLayout itemBgRL;
        public FrameLayout mLLDeviceState;

    }

}
