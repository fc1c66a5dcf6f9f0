/*
 * A RelativeLayout holding a FastSlideListView that fills it, with a vertical index bar of group
 * titles on the right. init copies the map, in key order, into two parallel lists, mGroupTitles
 * and mGroups. It then rebuilds the index bar and sets a new Adapter, and both the adapter and the
 * index touch handler read those lists. Until init runs, both see empty lists. The chosen item is
 * held as a pair of group and child indices, and the adapter marks the row whose indices match it.
 */
package cn.com.broadlink.uiwidget.fastslideview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import cn.com.broadlink.uiwidget.databinding.ItemFastSlideListItemBinding;

/**
 * A list grouped by key (for example first letters), sorted by key, with pinned group titles
 * and an optional index bar at the right that jumps to a group. The item texts come from an
 * OnFastSlideDataLister.
 */
public class FastSlideGroupListView extends RelativeLayout {

    /** What the list shows of each item. */
    public abstract static class OnFastSlideDataLister<T> {
        /**
         * Supplies the text of the item's main line; it is called for every row that is bound.
         */
        public abstract String itemText(T data);

        public abstract boolean matchSearch(T data, String keyword);

        /** A text shown at the item's right (its code); none by default. */
        public String rightText(T data) {
            return null;
        }

        /** Whether the chosen item (setItemCurPosition) is marked with an icon. */
        public boolean itemSelectIconShow() {
            return false;
        }
    }

    private final FastSlideListView mListView;
    private final LinearLayout mIndexBar;
    /**
     * Parallel lists: the title at index i belongs to the group at index i, and both hold only
     * non-empty groups.
     */
    private final List<String> mGroupTitles = new ArrayList<>();
    private final List<List<?>> mGroups = new ArrayList<>();
    /**
     * Typed as Object so the adapter can pass its untyped items back; init sets it with an
     * unchecked cast.
     */
    private OnFastSlideDataLister<Object> mDataLister;
    /**
     * -1 means nothing is chosen; init resets both indices.
     */
    private int mCurGroup = -1;
    private int mCurChild = -1;

    public FastSlideGroupListView(Context context) {
        this(context, null);
    }

    public FastSlideGroupListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastSlideGroupListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mListView = new FastSlideListView(context);
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexBar = new LinearLayout(context);
        mIndexBar.setOrientation(LinearLayout.VERTICAL);
        mIndexBar.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(mIndexBar, lp);
        mIndexBar.setOnTouchListener(this::onIndexTouch);
    }

    /** Shows the groups of the map, sorted by key; empty groups are left out. */
    @SuppressWarnings("unchecked")
    public <T> void init(Context context, Map<String, ? extends List<T>> data, OnFastSlideDataLister<T> dataLister) {
        // An unchecked cast that holds because the items in mGroups come from the same map, so
        // each one passed back is a T.
        mDataLister = (OnFastSlideDataLister<Object>) dataLister;
        mGroupTitles.clear();
        mGroups.clear();
        mCurGroup = -1;
        mCurChild = -1;
        // TreeMap sorts the keys in natural String order; e.g. "B", "A", "#" become "#", "A", "B".
        for (Map.Entry<String, ? extends List<T>> entry : new TreeMap<>(data).entrySet()) {
            // Null or empty lists are dropped, so they get no title and no index letter.
            if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                mGroupTitles.add(entry.getKey());
                mGroups.add(entry.getValue());
            }
        }
        buildIndexBar(context);
        // A new adapter each time, so the list reads the rebuilt lists afresh.
        mListView.setAdapter(new Adapter(mListView));
    }

    public void setShowScroll(boolean show) {
        mIndexBar.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnItemClickListener(FastSlideListView.OnItemClickListener listener) {
        mListView.setOnItemClickListener(listener);
    }

    public Object getItem(int group, int position) {
        // Out-of-range indices return null instead of throwing.
        if (group < 0 || group >= mGroups.size() || position < 0 || position >= mGroups.get(group).size()) {
            return null;
        }
        return mGroups.get(group).get(position);
    }

    /** Marks the chosen item. */
    public void setItemCurPosition(int group, int position) {
        // Not checked against the groups; indices that match no row simply mark nothing.
        mCurGroup = group;
        mCurChild = position;
        if (mListView.getAdapter() != null) {
            mListView.getAdapter().notifyDataSetChanged();
        }
    }

    public void scrollToPosition(int group, int position) {
        // Only the group index is checked here; position is passed on as given.
        if (group >= 0 && group < mGroups.size()) {
            mListView.scrollToPosition(group, position);
        }
    }

    private void buildIndexBar(Context context) {
        mIndexBar.removeAllViews();
        for (String title : mGroupTitles) {
            TextView letter = new TextView(context);
            letter.setText(title);
            letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            letter.setGravity(Gravity.CENTER);
            // Padding is in raw pixels, not dp.
            letter.setPadding(12, 0, 12, 0);
            // A height of 0 with weight 1 shares the bar's height equally among the titles, which
            // the touch mapping in onIndexTouch relies on.
            mIndexBar.addView(letter, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1f));
        }
    }

    private boolean onIndexTouch(View v, MotionEvent event) {
        int count = mGroupTitles.size();
        if (count == 0 || v.getHeight() == 0) {
            return false;
        }
        // Maps the touch height to a group by equal slices; e.g. with 4 groups on a 400 px bar, y
        // = 250 gives 2. A drag above or below the bar gives a value outside 0..count-1, which the
        // clamp on the next line pulls back.
        int group = (int) (event.getY() / v.getHeight() * count);
        mListView.scrollToPosition(Math.max(0, Math.min(count - 1, group)), 0);
        // Returning true keeps the whole gesture here, so the list keeps jumping as the finger
        // slides along the bar.
        return true;
    }

    private class Adapter extends FastSlideListView.GroupAdapter {

        Adapter(FastSlideListView view) {
            super(view);
        }

        @Override
        public int getCount(int group) {
            return mGroups.get(group).size();
        }

        @Override
        public Object getItem(int group, int position) {
            return mGroups.get(group).get(position);
        }

        @Override
        public int getGroupCount() {
            return mGroups.size();
        }

        @Override
        public String getGroupTitle(int group) {
            return mGroupTitles.get(group);
        }

        @Override
        public View getView(int group, int pos, View convertView, ViewGroup parent, boolean lastInGroup) {
            ItemFastSlideListItemBinding binding;
            // Reuses a row only if its tag holds the binding set below; any other view is ignored
            // and a new row is inflated.
            if (convertView != null && convertView.getTag() instanceof ItemFastSlideListItemBinding) {
                binding = (ItemFastSlideListItemBinding) convertView.getTag();
            } else {
                binding = ItemFastSlideListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                binding.getRoot().setTag(binding);
            }
            binding.tvName.setText(mDataLister.itemText(getItem(group, pos)));
            String code = mDataLister.rightText(getItem(group, pos));
            binding.tvCode.setText(code);
            // A null right text hides the code view.
            binding.tvCode.setVisibility(code == null ? GONE : VISIBLE);
            boolean selected = group == mCurGroup && pos == mCurChild;
            // The mark needs both the lister's consent and the chosen indices.
            binding.imgArrow.setVisibility(mDataLister.itemSelectIconShow() && selected ? VISIBLE : GONE);
            // The last row of a group has no divider.
            binding.vDivider.setVisibility(lastInGroup ? GONE : VISIBLE);
            return binding.getRoot();
        }

        @Override
        public View getTitleView(int group, View convertView, ViewGroup parent) {
            // Reuses the old view only if it is a TextView.
            TextView title = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            title.setText(getGroupTitle(group));
            title.setPadding(32, 12, 32, 12);
            title.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
            return title;
        }

        @Override
        public void onGroupChange(View view, String text) {
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }
        }
    }
}
