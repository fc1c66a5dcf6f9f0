/*
 * Asked by ScrollableLayout before it takes downward drags, and in its own canScrollVertically.
 */
package cn.com.broadlink.uiwidget.scrollview;

/**
 * Tells ScrollableLayout whether its scrolling content can still scroll in a direction
 * (negative: up, towards the top of the content).
 */
public interface CanScrollVerticallyDelegate {

    boolean canScrollVertically(int direction);
}
