/*
 * Shows the notification history of one device, whose did, device name and room name arrive as
 * intent extras from the notification center. The presenter is given the did, then loads with a
 * flag that is true for the first load and for pull-to-refresh, and false for load-more. It
 * reports back through updateNotification, loadMoreFinish, loadMoreError and onRefreshComplete.
 * Only the first load, in onCreate, shows the progress dialog.
 */
package cn.com.broadlink.unify.app.push.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.pull.PtrClassicFrameLayout;
import cn.com.broadlink.uiwidget.pull.PtrDefaultHandler;
import cn.com.broadlink.uiwidget.pull.PtrFrameLayout;
import cn.com.broadlink.uiwidget.pull.PtrHandler;
import cn.com.broadlink.uiwidget.pull.loadmore.LoadMoreContainer;
import cn.com.broadlink.uiwidget.pull.loadmore.LoadMoreHandler;
import cn.com.broadlink.uiwidget.pull.loadmore.LoadMoreListViewContainer;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.push.adapter.NotificationListAdapter;
import cn.com.broadlink.unify.app.push.model.NotificationListItem;
import cn.com.broadlink.unify.app.push.presenter.NotificationDeviceDetailPresenter;
import cn.com.broadlink.unify.app.push.view.INotificationDeviceDetailView;
import cn.com.broadlink.unify.app.push.view.widget.ILoadMoreFooterView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dagger.android.AndroidInjection;

@Route(path = "/push/notification_device_detail")
public class NotificationDeviceDetailActivity extends TitleActivity implements INotificationDeviceDetailView {

    @BLViewInject(id = R.id.ptr_notification_detail)
    private PtrClassicFrameLayout mPtrNotificationDetail;

    @BLViewInject(id = R.id.lml_notification_detail)
    private LoadMoreListViewContainer mLMLNotificationDetail;

    @BLViewInject(id = R.id.lv_notification_detail)
    private ListView mLvNotificationDetail;

    protected NotificationDeviceDetailPresenter presenter;

    private BLProgressDialog progressDialog;
    private NotificationListAdapter adapter;
    /**
     * Shared with the adapter and refilled in place, so it must never be reassigned.
     */
    private List<NotificationListItem> notificationListItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        // presenter stays null until AndroidInjection.inject fills it, so these two calls must
        // stay in this order.
        presenter.attachView(this);
        setContentView(R.layout.activity_notification_device_detail);
        setBackBlackVisible();
        initData();
        initView();
        setListener();
        // Must come last because it needs the did set in initData and the dialog created in
        // initView.
        presenter.updateNotifications(progressDialog, true);
    }

    private void initData() {
        String did = getIntent().getStringExtra("did");
        presenter.setDid(did);
    }

    private void initView() {
        String deviceName = getIntent().getStringExtra("device_name");
        String roomName = getIntent().getStringExtra("room_name");
        // Example: room "Kitchen" and device "Lamp" give the title "Kitchen Lamp".
        String name = String.format(Locale.ENGLISH, "%s %s", roomName, deviceName);
        // With an empty or null device name the title is blank, rather than showing the room
        // alone.
        setTitle(TextUtils.isEmpty(deviceName) ? "" : name);
        progressDialog = BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_load_ing));

        mPtrNotificationDetail.getHeader()
                .setStyle(R.mipmap.icon_refresh_dropdown, getResources().getColor(R.color.theme_normal), getResources()
                        .getDrawable(R.drawable.animated_progress_style_blue));

        mLMLNotificationDetail.setAutoLoadMore(true);

        // The same footer object serves as both the visible footer and the handler that updates it
        // for each load-more state.
        ILoadMoreFooterView loadMoreView = new ILoadMoreFooterView(this);
        mLMLNotificationDetail.setLoadMoreView(loadMoreView);
        mLMLNotificationDetail.setLoadMoreUIHandler(loadMoreView);

        adapter = new NotificationListAdapter(notificationListItems, this);
        // A blank 20 dp header row gives top spacing that scrolls with the items.
        View header = new View(this);
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, dp2px(20f)));
        mLvNotificationDetail.addHeaderView(header);
        mLvNotificationDetail.setAdapter(adapter);
    }

    public int dp2px(float dipVal) {
        // Scales by display density and truncates the result. For example, 20 dp at density 2.75
        // gives 55 px, and at 1.33 gives 26.6, which is cut to 26 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipVal, getResources().getDisplayMetrics());
    }

    private void setListener() {
        mPtrNotificationDetail.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // No dialog is passed because the pull header shows progress. true matches the
                // first load in onCreate.
                presenter.updateNotifications(null, true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLvNotificationDetail, header);
            }
        });

        mLMLNotificationDetail.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // false marks this as a load-more rather than a first or pull load; no dialog is
                // passed.
                presenter.updateNotifications(null, false);
            }
        });
    }

    @Override
    public void onRefreshComplete() {
        if (mPtrNotificationDetail.isRefreshing()) {
            mPtrNotificationDetail.refreshComplete();
        }
    }

    @Override
    public void loadMoreError(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // runOnUiThread lets the presenter call this from any thread. The footer shows the
                // presenter's message after a fixed failure prefix.
                mLMLNotificationDetail.loadMoreError(0, "加载失败，" + msg);
            }
        });
    }

    @Override
    public void loadMoreFinish(boolean isEmpty, boolean hasMore) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both flags are passed unchanged to the container.
                mLMLNotificationDetail.loadMoreFinish(isEmpty, hasMore);
            }
        });
    }

    @Override
    public void updateNotification(List<NotificationListItem> listItems) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each call replaces the whole content, so listItems must hold every row to show,
                // earlier pages included, and must not be null.
                notificationListItems.clear();
                notificationListItems.addAll(listItems);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
