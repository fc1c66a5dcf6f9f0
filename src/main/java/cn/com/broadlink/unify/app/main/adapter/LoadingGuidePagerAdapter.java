/*
 * Feeds a ViewPager with one image per page. Each page is a new ImageView showing one drawable id
 * from the list; it is added to the container when instantiated and removed when destroyed. The
 * view itself serves as the page key, which isViewFromObject matches by identity.
 */
package cn.com.broadlink.unify.app.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class LoadingGuidePagerAdapter extends PagerAdapter {
    private Context       context;
    private List<Integer> imageIdList;

    public LoadingGuidePagerAdapter(Context context, List<Integer> imageIdList) {
        this.context = context;
        this.imageIdList = imageIdList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(imageIdList.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public int getCount() {
        return imageIdList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
