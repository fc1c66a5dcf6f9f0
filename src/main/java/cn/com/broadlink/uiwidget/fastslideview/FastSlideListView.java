/*
 * Flattens grouped data from a GroupAdapter into one ListView, where each group that has children
 * contributes a title row followed by its child rows. A pinned header, built from the current
 * group's title view, is overlaid on the list. InnerAdapter holds the flat list plus the positions
 * of every title row and of every group's last row. The scroll callbacks read those positions to
 * push the header up as the next group's title arrives, and to report the visible group's title
 * through onGroupChange. setAdapter must run before any scrolling, clicks or position calls, since
 * they all use innerAdapter.
 */
package cn.com.broadlink.uiwidget.fastslideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;

import java.util.ArrayList;

/**
 * 多组快速滑动列表
 */
public class FastSlideListView extends RelativeLayout {

    private ListView               lvBody;
    private View                   tvTitle;
    /**
     * Natural height of the pinned header, set in setTitle; onScroll compares the next row's top
     * against it.
     */
    private int                    titleHeight;
    /**
     * Flat position of the first visible row, updated on every onScroll callback and read by the
     * header logic.
     */
    private int                    curFirstItem;
    private Context                mContext;
    private GroupAdapter           adapter;
    private InnerAdapter           innerAdapter;
    private AbsListView.OnScrollListener osListener;
    private OnItemClickListener    oicListener;

    public FastSlideListView(Context context) {
        super(context);
        init(context);
    }

    public FastSlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FastSlideListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {

        mContext = context;

        lvBody = new ListView(context);
        lvBody.setCacheColorHint(Color.TRANSPARENT);
        // An empty ColorDrawable replaces the default pressed and selected highlight.
        lvBody.setSelector(new ColorDrawable());
        lvBody.setVerticalScrollBarEnabled(false);
        lvBody.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (osListener != null) {
                    osListener.onScrollStateChanged(view, scrollState);
                }
                // Once scrolling stops, the header text is synced to the first visible row.
                if (scrollState == SCROLL_STATE_IDLE) {
                    updateTitle();
                }
                // The keyboard is hidden only for finger drags, not flings.
                if(scrollState == SCROLL_STATE_TOUCH_SCROLL) //手指触摸拖动时隐藏软键盘
                {
                    closeInputMethod();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibliItem, int visibleItemCount, int totalItemCount) {
                // Recorded before the header is adjusted, so the header logic reads the current
                // first row.
                curFirstItem = firstVisibliItem;
                if (tvTitle != null) {
                    FastSlideListView.this.onScroll();
                }
                if (osListener != null) {
                    osListener.onScroll(view, firstVisibliItem, visibleItemCount, totalItemCount);
                }
            }
        });
        lvBody.setOnItemClickListener((parent, view, position, id) -> {
            if (oicListener != null) {
                // Maps the flat position back to group and child: with rows [T0, a, b, T1, c, d,
                // e] and titleIndex [0, 3], position 5 gives group 1 and child 5 - 3 - 1 = 1, and
                // a click on a title row gives child -1.
                int group = innerAdapter.getItemGroup(position);
                int child = position - innerAdapter.titleIndex.get(group) - 1;
                oicListener.onItemClick(FastSlideListView.this, view, group, child);
            }
        });
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lvBody.setLayoutParams(lp);
        // The list is the only child at this point; setTitle later adds the header on top of it.
        addView(lvBody);
    }

    private void onScroll() {
        LayoutParams layoutParams = (LayoutParams) tvTitle.getLayoutParams();
        BLLogUtils.d("title_curFirstItem-" + curFirstItem);
        // When the first visible row closes its group, the header shows that group and is shifted
        // so that the next title, the second visible child, appears to push it off.
        if (innerAdapter.isLastItem(curFirstItem)) {
            int group = innerAdapter.getItemGroup(curFirstItem);
            String text = adapter.getGroupTitle(group);
            BLLogUtils.d("title11--" + text);
            adapter.onGroupChange(tvTitle, text);

            int bottomY = lvBody.getChildAt(1).getTop();
            if (bottomY < titleHeight) {
                // A negative top margin lifts the header: with titleHeight 40 and the second
                // child's top at 25, the margin becomes -15 and 15 pixels of header slide above
                // the list.
                layoutParams.setMargins(0, bottomY - titleHeight, 0, 0);
                tvTitle.setLayoutParams(layoutParams);
                return;
            }
        }
        // Otherwise the header returns to the top, and its text changes only when the first
        // visible row is itself a title.
        layoutParams.topMargin = 0;
        tvTitle.setLayoutParams(layoutParams);
        if (innerAdapter.isTitle(curFirstItem)) {
            int group = innerAdapter.getItemGroup(curFirstItem);
            String text = adapter.getGroupTitle(group);
            BLLogUtils.d("title" + text);
            adapter.onGroupChange(tvTitle, text);
        }
    }

    private void notifyDataSetChanged() {
        innerAdapter.notifyDataSetChanged();
        setTitle();
    }

    /**
     * Rebuilds the header from scratch instead of rebinding it; with no rows, the old header is
     * removed and no new one is added.
     */
    private void setTitle() {
        if (tvTitle != null) {
            removeView(tvTitle);
        }
        if (innerAdapter.getCount() == 0) {
            return;
        }
        int item = innerAdapter.getItemGroup(curFirstItem);
        int pos = innerAdapter.titleIndex.get(item);
        // Passing null as the recycled view makes the group adapter build a new title view, so the
        // header is not shared with a list row.
        tvTitle = innerAdapter.getView(pos, null, this);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(ALIGN_PARENT_TOP);
        addView(tvTitle, lp);
        // measure(0, 0) passes UNSPECIFIED specs, which gives the header's natural height before
        // layout.
        tvTitle.measure(0, 0);
        titleHeight = tvTitle.getMeasuredHeight();
        // Applies the margin and text for the current scroll position at once.
        onScroll();
    }

    /**
	 * 隐藏移除
	 */
	public void closeInputMethod(){

        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the hosting Activity has a focused view attached to a
        // window.
        if( ((Activity)mContext).getCurrentFocus()!=null && ((Activity)mContext).getCurrentFocus().getWindowToken()!=null) {
        	imm.hideSoftInputFromWindow(((Activity)mContext).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    
    public abstract static class GroupAdapter {

        protected final FastSlideListView view;

        public GroupAdapter(FastSlideListView view) {
            this.view = view;
        }

        public abstract int getCount(int group);

        public abstract Object getItem(int group, int position);

        public abstract int getGroupCount();

        public abstract String getGroupTitle(int group);

        public abstract View getView(int group, int pos, View view, ViewGroup parent, boolean lastInGroup);

        public abstract View getTitleView(int group, View view, ViewGroup parent);

        public abstract void onGroupChange(View view, String text);

        /**
         * Routes to the owning list view, which rebuilds the flat rows and then the header; the
         * view passed to the constructor must be the one this adapter is set on.
         */
        public void notifyDataSetChanged() {
            view.notifyDataSetChanged();
        }
    }

    public static class InnerAdapter extends BaseAdapter {

        private GroupAdapter adapter;
        private ArrayList<Object> listData;
        /**
         * Flat position of each non-empty group's title row, in ascending order, which
         * getItemGroup relies on.
         */
        private ArrayList<Integer> titleIndex;
        /**
         * Flat position of each non-empty group's last child row.
         */
        private ArrayList<Integer> lastItemIndex;

        public InnerAdapter(GroupAdapter adapter) {
            this.adapter = adapter;
            listData = new ArrayList<>();
            titleIndex = new ArrayList<>();
            lastItemIndex = new ArrayList<>();
            init();
        }

        /**
         * Rebuilds all three lists from the group adapter, and groups with no children get no
         * entries at all. Child counts 2 and 3 give listData [T0, a, b, T1, c, d, e], titleIndex
         * [0, 3] and lastItemIndex [2, 6].
         */
        private void init() {
            listData.clear();
            titleIndex.clear();
            lastItemIndex.clear();
            int groupCount = adapter.getGroupCount();
            for (int i = 0; i < groupCount; i++) {
                int childCount = adapter.getCount(i);
                if (childCount <= 0) {
                    continue;
                }
                titleIndex.add(listData.size());
                listData.add(adapter.getGroupTitle(i));
                for (int j = 0; j < childCount; j++) {
                    listData.add(adapter.getItem(i, j));
                }
                lastItemIndex.add(listData.size() - 1);
            }
        }

        @Override
        public void notifyDataSetChanged() {
            init();
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object getItem(int position) {
            return listData.get(position);
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public int getViewTypeCount() {
            // There are two view types, title rows (0) and child rows (1), so the ListView hands
            // recycled title views back only for title rows.
            return 2;
        }

        public boolean isLastItem(int pos) {
            for (int i = 0, size = lastItemIndex.size(); i < size; i++) {
                if (lastItemIndex.get(i) == pos) {
                    return true;
                }
            }
            return false;
        }

        public boolean isTitle(int pos) {
            for (int i = 0, size = titleIndex.size(); i < size; i++) {
                if (titleIndex.get(i) == pos) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns the index into titleIndex of the last title at or before pos: with titleIndex
         * [0, 3], pos 2 stops at i = 1 and returns 0, while pos 4 passes every entry and returns
         * 1.
         */
        public int getItemGroup(int pos) {
            for (int i = 0, size = titleIndex.size(); i < size; i++) {
                if (pos < titleIndex.get(i)) {
                    return i - 1;
                }
            }
            return titleIndex.size() - 1;
        }

        @Override
        public View getView(int pos, View view, ViewGroup parent) {

            int group = getItemGroup(pos);

            View itemView;
            if (isTitle(pos)) {
                itemView = view != null ? adapter.getTitleView(group, view, parent)
                        : adapter.getTitleView(group, null, parent);
            } else {
                // Child index inside the group, since the title row takes the slot before the
                // first child.
                int item = pos - titleIndex.get(group) - 1;
                itemView = adapter.getView(group, item, view, parent, isLastItem(pos));
            }

            return itemView;
        }

        @Override
        public int getItemViewType(int position) {
            return isTitle(position) ? 0 : 1;
        }

        /**
         * True for position 0, or when cur lies between two consecutive title positions inclusive:
         * with titleIndex [0, 3], cur 2 matches at i = 1, while cur 5 lies past the last title and
         * yields false.
         */
        public boolean isTitleInRange(int cur) {
            for (int i = 0, size = titleIndex.size(); i < size; i++) {
                if (cur == 0 || (i > 0 && titleIndex.get(i) >= cur && titleIndex.get(i - 1) <= cur)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Called when scrolling goes idle; it reports the first visible row's group title without
     * moving the header.
     */
    public void updateTitle() {
        if (innerAdapter.isTitleInRange(curFirstItem)) {
            int group = innerAdapter.getItemGroup(curFirstItem);
            String text = adapter.getGroupTitle(group);
            BLLogUtils.d("title_updateTitle" + text);
            adapter.onGroupChange(tvTitle, text);
        }
    }
    
    public void scrollToPosition(int group, int position) {
        // There is no +1 here, so position 0 selects the group's title row and position n its n-th
        // child counting from 1, whereas setSelection adds 1 and takes a zero-based child index.
        int pos = innerAdapter.titleIndex.get(group) + position;
        lvBody.setSelection(pos);
        String text = adapter.getGroupTitle(group);
        // The header text is set directly to the target group's title.
        adapter.onGroupChange(tvTitle, text);
    }
    
    public void setSelection(int group, int position) {
        int pos = innerAdapter.titleIndex.get(group) + position + 1;
        lvBody.setSelection(pos);
    }

    public interface OnItemClickListener {
        void onItemClick(FastSlideListView parent, View view, int group, int position);
    }

    public GroupAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(GroupAdapter adapter) {
        this.adapter = adapter;
        innerAdapter = new InnerAdapter(adapter);
        lvBody.setAdapter(innerAdapter);
        setTitle();
    }

    public void setDivider(Drawable drawable) {
        lvBody.setDivider(drawable);
    }

    public void setDividerHeight(int height) {
        lvBody.setDividerHeight(height);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        oicListener = onItemClickListener;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        osListener = onScrollListener;
    }

}
