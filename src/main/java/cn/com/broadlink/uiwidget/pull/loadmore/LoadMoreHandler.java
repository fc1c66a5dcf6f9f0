/*
 * Called by the container, which sends no new request until one of those reports arrives.
 */
package cn.com.broadlink.uiwidget.pull.loadmore;

/**
 * Loads the next page; it reports back with loadMoreFinish or loadMoreError.
 */
public interface LoadMoreHandler {

    void onLoadMore(LoadMoreContainer loadMoreContainer);
}
