/*
 * Adapts a fixed list of prepared views to ViewPager pages, using each view itself as the page
 * key.
 */
package cn.com.broadlink.unify.app.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of the family switch popup, one ready-made grid view a page.
 */
public class HomeFamilyListViewPagerAdapter extends PagerAdapter {

    private final List<View> mViewList;

    public HomeFamilyListViewPagerAdapter(List<View> viewList) {
        this.mViewList = viewList;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The list owns the views. They are only attached and detached here, so a view must not
        // have another parent when its page is shown.
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Detaches the view but keeps it in the list for the next time the page is shown.
        container.removeView((View) object);
    }
}
