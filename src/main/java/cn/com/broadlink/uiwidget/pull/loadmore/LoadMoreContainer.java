/*
 * Implemented by LoadMoreListViewContainer. The LoadMoreHandler calls back loadMoreFinish or
 * loadMoreError when a page request ends, and the container passes that state on to its
 * LoadMoreUIHandler.
 */
package cn.com.broadlink.uiwidget.pull.loadmore;

import android.view.View;

/**
 * A list that asks for its next page when scrolled to the end.
 */
public interface LoadMoreContainer {

    void setAutoLoadMore(boolean autoLoadMore);

    void setLoadMoreView(View view);

    void setLoadMoreUIHandler(LoadMoreUIHandler handler);

    void setLoadMoreHandler(LoadMoreHandler handler);

    /** The page asked for has come: whether the list is empty, and whether more pages follow. */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);

    void loadMoreError(int errorCode, String errorMessage);
}
