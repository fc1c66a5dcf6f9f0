/*
 * Called by the container: onLoading when a request starts, onWaitToLoadMore when the end is
 * reached without auto load, then the finish or error outcome.
 */
package cn.com.broadlink.uiwidget.pull.loadmore;

/**
 * Shows the load-more state at the end of the list.
 */
public interface LoadMoreUIHandler {

    void onLoading(LoadMoreContainer container);

    void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore);

    void onWaitToLoadMore(LoadMoreContainer container);

    void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage);
}
