/*
 * Hosts the scene section as a tabbed ViewPager fed from mFragments. The "me" page is always
 * present, and the "recommend" page is added only for admins. The adapter reads mFragments and
 * mTabNames by position. On each page selection, updateFragmentLifecycle limits the selected added
 * page to RESUMED and the other added pages to STARTED. The section also recolors the status bar
 * when shown and offers a reusable loading dialog plus methods to jump between pages.
 */
package cn.com.broadlink.unify.app.scene2.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.tablayout.BLTabLayout;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;
import cn.com.broadlink.unify.ui.widget.CustomViewPager;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;

public class SceneMainFragment extends BaseFragment {

    /**
     * Shared with InnerPagerAdapter; list order is page order, so index 0 is always the "me" page.
     */
    private final List<Fragment> mFragments = new ArrayList<>();

    @BLViewInject(id = R.id.vp_content)
    private CustomViewPager mViewPager;

    @BLViewInject(id = R.id.tab_group)
    private BLTabLayout mTabLayout;

    private String[] mTabNames;
    private InnerPagerAdapter mPagerAdapter;
    private BLProgressDialog  mLoadingDialog;

    private void setFragments() {
        // Clearing first keeps repeated calls from appending duplicate pages. A non-admin ends
        // with one page, so only the first tab name is used.
        mFragments.clear();
        mFragments.add(SceneMeUpdateFragment.getInstance());
        if (BLUserPermissions.isAdmin()) {
            mFragments.add(SceneRecommendUpdateFragment.getInstance());
        }
    }

    private void setPageBackground() {
        // The cast requires the host to be a HomepageActivity. The color is applied only while
        // this fragment is the one the activity reports as current.
        HomepageActivity activity = (HomepageActivity) getActivity();
        if (activity != null && activity.getCurrentFragment() instanceof SceneMainFragment) {
            activity.setSystemStatusBarColor(
                    ResourcesCompat.getColor(getResources(), R.color.page_common_bg, null));
        }
    }

    /**
     * 更新fragment生命周期,当前页为RESUMED,其他已添加的Fragment为STARTED
     *
     * @param position 当前页位置
     */
    private void updateFragmentLifecycle(int position) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Fragments the pager has not added yet are skipped, since setMaxLifecycle needs an added
        // fragment. For example, selecting position 1 of two added pages caps page 1 at RESUMED
        // and page 0 at STARTED.
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            if (fragment.isAdded()) {
                if (i == position) {
                    fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
                } else {
                    fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                }
            }
        }
        // Commits synchronously so the new lifecycle caps apply before the selection callback
        // returns.
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_scene_main;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Also reapplies the status bar color when the fragment is shown again after hide, since
        // onViewCreated does not run then.
        if (!hidden) {
            setPageBackground();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //设置系统状态栏颜色
        setPageBackground();

        // Both titles are always built, indexed by page position; getPageTitle uses them through
        // the tab layout.
        mTabNames = new String[] {BLMultiResourceFactory.text(R.string.common_scene_me),
                BLMultiResourceFactory.text(R.string.common_scene_recommend)};

        // The adapter reads mFragments only when asked for a count or item, so filling the list
        // after creating it but before setAdapter is enough.
        mPagerAdapter = new InnerPagerAdapter(getChildFragmentManager());
        setFragments();
        mViewPager.setAdapter(mPagerAdapter);
        // A limit of 2 covers both possible pages, so neither is destroyed when switching.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setPagingEnabled(false);
        // Builds the tabs from the adapter's count and getPageTitle, so non-admins see a single
        // tab.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateFragmentLifecycle(position); //更新fm生命周期
            }
        });
    }

    //显示加载提示
    public void showLoading(boolean isShowLoading) {

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Created once on first use and reused. Calls while detached from an activity are ignored.
        if (mLoadingDialog == null) {
            mLoadingDialog = BLProgressDialog.createDialog(activity);
        }

        if (isShowLoading) {
            mLoadingDialog.show();
        } else {
            mLoadingDialog.dismiss();
        }
    }

    public void go2MePage() {
        // Jumps without animation.
        mViewPager.setCurrentItem(0, false);
    }

    public void go2RecommendPage() {
        // Animates to the second page. For non-admins there is only one page, and ViewPager clamps
        // the index to the last page, so this stays on "me".
        mViewPager.setCurrentItem(1, true);
    }


    public class InnerPagerAdapter extends FragmentPagerAdapter {

        public InnerPagerAdapter(@NonNull FragmentManager fm) {
            // This behavior lets only the primary page reach RESUMED, in line with the caps set by
            // updateFragmentLifecycle.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            BLLogUtils.i("SceneMainFragment -> onCreated sub fragment:" + position);
            Fragment fragment = SceneMainFragment.this.mFragments.get(position);
            return fragment;
        }

        @Override
        public int getCount() {
            return SceneMainFragment.this.mFragments.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes ViewPager treat every page as changed on a data-set change, so
            // pages are rebuilt from mFragments.
            return POSITION_NONE;
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return SceneMainFragment.this.mTabNames[position];
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position,
                                   @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
        }
    }


}
