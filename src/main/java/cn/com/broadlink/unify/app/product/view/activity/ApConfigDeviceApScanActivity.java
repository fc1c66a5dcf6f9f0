package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.presenter.ProductDeviceApPresenter;
import cn.com.broadlink.unify.app.product.view.IProductDeviceApMvpView;
import cn.com.broadlink.unify.app.product.view.adapter.ProductApListAdapter;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

/**
 * Legacy AP set-up, first step: lists the device hotspots around (scanned every 3 s), joins the
 * one picked, then shows the home networks the device sees (ProductConfigApListActivity). The
 * footer row leads to the hint for a device hotspot that cannot be found.
 */
public class ApConfigDeviceApScanActivity extends TitleActivity implements IProductDeviceApMvpView {

    private ProductDeviceApPresenter mPresenter;
    private final List<ScanResult> mApList = new ArrayList<>();
    private ProductApListAdapter mAdapter;
    private BLProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(BLMultiResourceFactory.text(R.string.common_device_congfig_ap_setup));
        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), getResources().getColor(R.color.text_hint), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                back();
            }
        });

        RecyclerView apListView = new RecyclerView(this);
        apListView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProductApListAdapter(this, mApList);
        apListView.setAdapter(mAdapter);
        ((ViewGroup) findViewById(R.id.body)).addView(apListView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setOnItemClickListener((view, position, itemType) -> {
            if (itemType == ProductApListAdapter.FOOT_TYPE) {
                startActivity(new Intent(this, ApConfigNotFoundDeviceApActivity.class));
            } else if (position >= 0 && position < mApList.size()) {
                mPresenter.stopScanAPTimer();
                mPresenter.connectAp(this, mApList.get(position));
            }
        });

        mPresenter = new ProductDeviceApPresenter(this);
        mPresenter.attachView(this);
        mPresenter.initWifiConnectReceiver();
        mPresenter.registerReceiver(this);
        mPresenter.scanAPListWithTime(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.stopScanAPTimer();
        mPresenter.unregisterReceiver(this);
        mPresenter.detachView();
    }

    @Override
    public void onDeviceAPScanResult(List<ScanResult> scanResults) {
        // Null is a scan that timed out: the list shown stays.
        if (scanResults != null) {
            mApList.clear();
            mApList.addAll(scanResults);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStartScanWifiError() {
        setRightProgressInvisible();
    }

    @Override
    public void onDeviceAPConnectResult(boolean connected) {
        if (connected) {
            startActivity(new Intent(this, ProductConfigApListActivity.class));
        } else {
            // Scanning goes on, so another hotspot can be picked.
            mPresenter.scanAPListWithTime(this);
        }
    }

    @Override
    public void showProgressBar() {
        runOnUiThread(this::setRightProgressVisible);
    }

    @Override
    public void hideProgressBar() {
        runOnUiThread(this::setRightProgressInvisible);
    }

    @Override
    public BLProgressDialog progressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = BLProgressDialog.createDialog(this);
        }
        return mProgressDialog;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
