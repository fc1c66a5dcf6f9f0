/*
 * Fragment base that inflates provideLayout and injects marked views in onCreateView. It also
 * reports visibility changes, driven by setUserVisibleHint and onViewCreated. The two paths share
 * mRootView and mHasCreateView, so each change reaches onFragmentVisibleChange once.
 */
package cn.com.broadlink.unify.libs.multi_language.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.com.broadlink.tool.libs.common.ui.BLBaseApplication;
import cn.com.broadlink.unify.libs.multi_language.BLViewTextInjectUtils;

public abstract class BaseFragment extends Fragment {

    protected View mRootView;

    protected BLViewTextInjectUtils mBLViewTextInjectUtils;
    protected boolean mIsFragementVisibe;
    private boolean mHasCreateView;
    protected BLBaseApplication mApplication;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The host application must be a BLBaseApplication, or this cast throws
        // ClassCastException.
        mApplication = (BLBaseApplication) getActivity().getApplication();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        mRootView = inflater.inflate(provideLayout(), container, false);
        mBLViewTextInjectUtils = new BLViewTextInjectUtils();
        mBLViewTextInjectUtils.injectViews(this, mRootView);
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBLViewTextInjectUtils != null) {
            mBLViewTextInjectUtils.onDestory();
        }
    }

    public void onFragmentVisibleChange(boolean isVisible) {
        mIsFragementVisibe = isVisible;
        Log.i("mIsFragemntVisibe", "" + mIsFragementVisibe);
    }

    public abstract int provideLayout();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Once a visibility hint has arrived with a view present, later onViewCreated calls report
        // nothing.
        if (mHasCreateView) {
            return;
        }
        // This covers a hint set to true before the view existed. setUserVisibleHint returned
        // early then, so visibility is reported here.
        if (getUserVisibleHint()) {
            onFragmentVisibleChange(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Without a view, only the hint is stored, and onViewCreated reports it later.
        if (mRootView == null) {
            return;
        }
        mHasCreateView = true;
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
        } else if (mIsFragementVisibe) {
            onFragmentVisibleChange(false);
        }
    }
}
