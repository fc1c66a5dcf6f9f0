/*
 * Shows the notification center list, one row per device, filled by a presenter that calls back
 * through INotificationCenterView. A load runs on every onResume with the progress dialog, and on
 * pull-to-refresh without it. Results arrive in updateNotificationInfo, which refills the list the
 * adapter shares and toggles the empty view, and onRefreshComplete closes the pull header. Tapping
 * a row routes to the device detail page with that row's did, device name and room name.
 */
package cn.com.broadlink.unify.app.push.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.pull.PtrClassicRefreshLayout;
import cn.com.broadlink.uiwidget.pull.PtrDefaultHandler;
import cn.com.broadlink.uiwidget.pull.PtrFrameLayout;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.push.adapter.NotificationCenterListAdapter;
import cn.com.broadlink.unify.app.push.model.NotificationCenterListItem;
import cn.com.broadlink.unify.app.push.presenter.NotificationCenterPresenter;
import cn.com.broadlink.unify.app.push.view.INotificationCenterView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjection;

@Route(path = "/push/notification_center")
public class NotificationCenterActivity extends TitleActivity implements INotificationCenterView {

    @BLViewInject(id = R.id.rcv_notification)
    private RecyclerView mRvNotificationList;

    @BLViewInject(id = R.id.fl_empty_notification_result)
    private FrameLayout mFlEmptyView;

    @BLViewInject(id = R.id.tv_empty, textKey = R.string.common_device_notification_center_no)
    private TextView mTVEmpty;

    @BLViewInject(id = R.id.ptr_notification)
    private PtrClassicRefreshLayout ptrClassicRefreshLayout;

    protected NotificationCenterPresenter presenter;

    private NotificationCenterListAdapter adapter;
    /**
     * This is the same list instance the adapter is built with. It is refilled in place and never
     * reassigned, so the adapter always sees the current rows.
     */
    private List<NotificationCenterListItem> notificationCenterListItems = new ArrayList<>();

    private BLProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_center);
        // Injection fills presenter, so it must come before attachView, which would otherwise hit
        // a null field.
        AndroidInjection.inject(this);
        presenter.attachView(this);
        initView();
        setListener();
        // Runs after initView because initView creates the dialog; before that, progressDialog is
        // still null.
        progressDialog.setMessage(BLMultiResourceFactory.text(R.string.common_general_load_ing));
    }

    private void initView() {
        setTitle(BLMultiResourceFactory.text(R.string.common_device_notification_center));
        setBackBlackVisible();

        adapter = new NotificationCenterListAdapter(notificationCenterListItems, this);
        mRvNotificationList.setLayoutManager(new LinearLayoutManager(this));
        mRvNotificationList.setAdapter(adapter);

        progressDialog = BLProgressDialog.createDialog(this);

        ptrClassicRefreshLayout.getHeader()
                .setStyle(R.mipmap.icon_refresh_dropdown, getResources().getColor(R.color.theme_normal), getResources()
                        .getDrawable(R.drawable.animated_progress_style_blue));

    }

    private void setListener() {
        ptrClassicRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Passes no dialog because the pull header already shows progress, and
                // onRefreshComplete closes it later.
                presenter.updateNotificationInfo(null);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the list cannot scroll further up, so pulling mid-list
                // scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRvNotificationList, header);
            }
        });
        adapter.setOnItemClickListener(position -> openDeviceDetail(position));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen comes to the front, including on return from the detail
        // page, and shows the progress dialog for that load.
        presenter.updateNotificationInfo(progressDialog);
    }

    private void openDeviceDetail(int position) {
        // These extra keys match the ones NotificationDeviceDetailActivity reads; renaming a key
        // on one side leaves that field null on the detail page.
        ARouter.getInstance()
                .build("/push/notification_device_detail")
                .withString("did", adapter.getItem(position).getDid())
                .withString("device_name", adapter.getItem(position).getDeviceName())
                .withString("room_name", adapter.getItem(position).getRoomName())
                .navigation();
    }

    @Override
    public void onRefreshComplete() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Completes the header only while a pull is in progress, so a call made while idle
                // does nothing.
                if (ptrClassicRefreshLayout.isRefreshing()) {
                    ptrClassicRefreshLayout.refreshComplete();
                }
            }
        });
    }

    @Override
    public void updateNotificationInfo(List<NotificationCenterListItem> items) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null result keeps the rows already shown. An empty list instead clears them
                // and shows the empty view.
                if (items == null) {
                    return;
                }
                notificationCenterListItems.clear();
                notificationCenterListItems.addAll(items);
                if (notificationCenterListItems.isEmpty()) {
                    mFlEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mFlEmptyView.setVisibility(View.GONE);
                }
                // A full refresh is used because the whole content was replaced.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
