/*
 * Three flags gate every request: mLoading while a page is on its way, mHasMore as last reported
 * by loadMoreFinish, and mError after loadMoreError. Scrolling to the end and tapping the footer
 * both go through performLoadMore. It marks the request as loading, tells the UI handler, then
 * calls the LoadMoreHandler. loadMoreFinish and loadMoreError clear the loading flag and pass the
 * outcome to the UI handler. The footer may be set before or after inflation; it is added to the
 * list once both exist.
 */
package cn.com.broadlink.uiwidget.pull.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * Wraps the ListView given as its child: when the list is scrolled to its last row and more
 * pages follow, it asks the LoadMoreHandler for the next one (at once with auto load, else on a
 * tap of the footer), and keeps the footer's LoadMoreUIHandler told of the state.
 */
public class LoadMoreListViewContainer extends LinearLayout implements LoadMoreContainer {
    private ListView mListView;
    private View mFooterView;
    private LoadMoreUIHandler mUIHandler;
    private LoadMoreHandler mLoadMoreHandler;
    private boolean mAutoLoadMore = true;
    private boolean mLoading;
    // No next page is known until the first page is in (loadMoreFinish tells whether more follow).
    private boolean mHasMore = false;
    private boolean mError;

    public LoadMoreListViewContainer(Context context) {
        super(context);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first ListView child is used; without one, no scroll listener or footer is
        // attached.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ListView) {
                mListView = (ListView) getChildAt(i);
                break;
            }
        }
        if (mListView == null) {
            return;
        }
        // This replaces any scroll listener the list already has, and a later setOnScrollListener
        // call on the list would end load-more.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The total counts the footer too. Example: first visible 10, 5 visible and 15 in
                // total gives 15 >= 15, which is the end. onScroll keeps firing there, and the
                // loading flag stops repeats.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    onReachEnd();
                }
            }
        });
        if (mFooterView != null) {
            mListView.addFooterView(mFooterView);
        }
    }

    private void onReachEnd() {
        // After an error, scrolling loads nothing until a footer tap clears the flag or a finish
        // does.
        if (mLoading || !mHasMore || mError) {
            return;
        }
        if (mAutoLoadMore) {
            performLoadMore();
        } else if (mUIHandler != null) {
            mUIHandler.onWaitToLoadMore(this);
        }
    }

    private void performLoadMore() {
        if (mLoading || !mHasMore) {
            return;
        }
        // Set before the handler runs, so a finish reported from within onLoadMore is not
        // overwritten.
        mLoading = true;
        mError = false;
        if (mUIHandler != null) {
            mUIHandler.onLoading(this);
        }
        if (mLoadMoreHandler != null) {
            mLoadMoreHandler.onLoadMore(this);
        }
    }

    @Override
    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    /** The footer below the list; a tap on it loads the next page. */
    @Override
    public void setLoadMoreView(View view) {
        if (mListView != null && mFooterView != null) {
            mListView.removeFooterView(mFooterView);
        }
        mFooterView = view;
        // The tap clears the error but still loads only when no request is running and more pages
        // follow.
        mFooterView.setOnClickListener(v -> {
            mError = false;
            performLoadMore();
        });
        if (mListView != null) {
            mListView.addFooterView(mFooterView);
        }
    }

    @Override
    public void setLoadMoreUIHandler(LoadMoreUIHandler handler) {
        mUIHandler = handler;
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        mLoadMoreHandler = handler;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        mLoading = false;
        mError = false;
        mHasMore = hasMore;
        if (mUIHandler != null) {
            mUIHandler.onLoadFinish(this, emptyResult, hasMore);
        }
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        mLoading = false;
        mError = true;
        if (mUIHandler != null) {
            mUIHandler.onLoadError(this, errorCode, errorMessage);
        }
    }
}
