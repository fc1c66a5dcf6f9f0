/*
 * Builds and shows a drop-down popup that lets the user pick one of their families from paged
 * grids of six, or open family management. showPopupView creates the popup once through
 * createListPopupView, which inflates the layout, keeps its header, pager and indicator views in
 * fields and wires their clicks. Each later show refills those views through notifyDataSetChanged.
 * Showing dims the activity window through setWindAlpha, and the dismiss listener restores full
 * opacity. Clicking a family reports it to the OnFamilySwitchListener only if it differs from the
 * current one, then closes the popup.
 */
package cn.com.broadlink.unify.app.main.common;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import androidx.viewpager.widget.ViewPager;

import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.ui.activity.SystemBarTintManager;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.uiwidget.indicator.FlowIndicator;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.adapter.HomeFamilyListGridViewAdapter;
import cn.com.broadlink.unify.app.main.adapter.HomeFamilyListViewPagerAdapter;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.ArrayList;
import java.util.List;

public class HomeFamilyListPopupViewHelper {

    private PopupWindow   mPopupWindow;
    private Activity      mContext;
    private TextView      mTVFamilyName;
    private ViewPager     mViewPager;
    private FlowIndicator mFlowIndicator;

    /**
     * Number of families per grid page; with 7 families the pager gets ceil(7 / 6) = 2 pages, the
     * second holding one item.
     */
    private static final int PAGE_MAX_SIZE = 6;

    private OnFamilySwitchListener mOnFamilySwitchListener;

    public HomeFamilyListPopupViewHelper(Activity context, OnFamilySwitchListener listener) {
        mContext = context;
        mOnFamilySwitchListener = listener;
    }

    /**
     * Wraps the inflated view in a full-width popup that takes focus and closes on outside
     * touches; its dismiss listener puts the activity window back to full opacity after
     * showPopupView dimmed it.
     */
    private PopupWindow createPopupView(View viewToShow) {
        PopupWindow popupWindow = new PopupWindow(viewToShow, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.anim_style_home_family_list);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindAlpha(1.0f);
            }
        });
        return popupWindow;
    }

    /**
     * Refreshes the popup for the given list and current family; a null current family leaves the
     * previous contents untouched. The caller's list is reordered in place.
     */
    private void notifyDataSetChanged(final List<BLFamilyInfo> familyList, final BLFamilyInfo familyInfo) {

        if (familyInfo == null) {
            return;
        }

        mTVFamilyName.setText(familyInfo.getName());

        // Move the current family to the front of the list
        for (BLFamilyInfo blFamilyInfo : familyList) {
            if (blFamilyInfo.getFamilyId().equals(familyInfo.getFamilyId())) {
                // The break right after changing the list ends the for-each before its iterator
                // advances, which would otherwise throw ConcurrentModificationException. If no id
                // matches, the order stays as given.
                familyList.remove(blFamilyInfo);
                familyList.add(0, blFamilyInfo);
                break;
            }
        }

        ArrayList<View> viewList = new ArrayList<>();
        // An empty list gives zero pages, so the pager shows nothing and the indicator is hidden.
        int pageNum = (int) Math.ceil(familyList.size() * 1.0 / PAGE_MAX_SIZE);
        for (int i = 0; i < pageNum; i++) {
            GridView gridView = (GridView) View.inflate(mContext, R.layout.view_home_family_list_gridview, null);
            // Each grid gets the whole list plus its page index i, so its adapter works out that
            // page's share; the current family id is passed along too.
            gridView.setAdapter(new HomeFamilyListGridViewAdapter(mContext, familyList, familyInfo.getFamilyId(), i));
            viewList.add(gridView);
            gridView.setOnItemClickListener(new OnSingleItemClickListener() {
                @Override
                public void doOnClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // This i is the position within the clicked grid, resolved through that grid's
                    // adapter; picking the family that is already current only closes the popup.
                    BLFamilyInfo blFamilyInfo = ((HomeFamilyListGridViewAdapter) adapterView.getAdapter()).getItem(i);
                    if (!blFamilyInfo.getFamilyId().equals(familyInfo.getFamilyId())) {
                        if (mOnFamilySwitchListener != null) {
                            mOnFamilySwitchListener.onSwitchFamily(blFamilyInfo);
                        }
                    }
                    mPopupWindow.dismiss();
                }
            });

        }
        mFlowIndicator.setVisibility(pageNum <= 1 ? View.GONE : View.VISIBLE);
        mFlowIndicator.setCount(pageNum);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
        // More than three families get the taller 258 dp pager, three or fewer get 129 dp.
        linearParams.height = BLConvertUtils.dp2px(familyList.size() > 3 ? 258 : 129);
        mViewPager.setLayoutParams(linearParams);

        mViewPager.setAdapter(new HomeFamilyListViewPagerAdapter(viewList));
    }

    /**
     * Sets the activity window's opacity, 0.6 while showing and 1.0 on dismiss, with the
     * dim-behind flag cleared so only alpha changes, and re-applies a transparent status bar tint.
     */
    private void setWindAlpha(float alpha) {
        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams windowLp = mContext.getWindow().getAttributes();
        windowLp.alpha = alpha;
        mContext.getWindow().setAttributes(windowLp);
        SystemBarTintManager tintManager = new SystemBarTintManager(mContext);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(Color.TRANSPARENT);
    }

    /**
     * Inflates the popup layout and stores its views in fields that notifyDataSetChanged later
     * fills. Its click handlers dismiss the window held in mPopupWindow, which showPopupView
     * assigns from this method's result.
     */
    public PopupWindow createListPopupView() {
        View viewToShow = LayoutInflater.from(mContext).inflate(R.layout.popup_view_home_family_list, null);
        mTVFamilyName = viewToShow.findViewById(R.id.tv_family_name);
        mViewPager = viewToShow.findViewById(R.id.vp_family_list);
        mFlowIndicator = viewToShow.findViewById(R.id.point_view);
        FrameLayout fl = viewToShow.findViewById(R.id.btn_family_manage);
        TextView tvMsg = viewToShow.findViewById(R.id.tv_family_manage);
        tvMsg.setText(BLMultiResourceFactory.text(R.string.common_homeset_home_management));
        fl.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // Opens family management through the ARouter path, then closes the popup.
                ARouter.getInstance().build("/family/list").navigation();
                mPopupWindow.dismiss();
            }
        });
        mTVFamilyName.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the indicator dot in step with the page the user swiped to.
                mFlowIndicator.setSeletion(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        return createPopupView(viewToShow);
    }

    /**
     * Acts as a toggle: a call while the popup is showing only dismisses it; otherwise the data is
     * refreshed before showing.
     */
    public void showPopupView(View anchor, List<BLFamilyInfo> familyList, BLFamilyInfo familyInfo) {
        if (mPopupWindow == null) {
            mPopupWindow = createListPopupView();
        }
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            notifyDataSetChanged(familyList, familyInfo);
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // The negative y offset of the anchor's visible height moves the popup up, so its top
            // lines up with the anchor's top instead of its bottom.
            mPopupWindow.showAsDropDown(anchor, 0, -rect.height());
            setWindAlpha(0.6f);
            // The new pager adapter starts at page 0, so the indicator is reset to match.
            mFlowIndicator.setSeletion(0);
        }
    }

    public interface OnFamilySwitchListener {
        void onSwitchFamily(BLFamilyInfo familyInfo);
    }

}
