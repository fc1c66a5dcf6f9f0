/*
 * Polls the access point list through ApConfigHelper on a java.util.Timer thread and reports each
 * result to the attached view. startScanAPTimer runs a ScanHomeWifiListTask at once. Each run
 * drops entries with empty SSIDs, sends the list and status to the view and adds the entries to
 * mScanWifiList. It then either reports a timeout or replaces the timer and task with new ones set
 * to run 3000 ms later. stopScanAPTimer and the rescheduling step both lock the presenter, so a
 * stop call ends the chain.
 */
package cn.com.broadlink.unify.app.product.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.com.broadlink.sdk.data.controller.BLAPInfo;
import cn.com.broadlink.sdk.data.controller.BLGetAPListResult;
import cn.com.broadlink.unify.app.product.view.IProductConfigApListMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.ApConfigHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ProductConfigApListPrestener extends IBasePresenter<IProductConfigApListMvpView> {

    public ProductConfigApListPrestener(Context context) {
    }

    private ScanHomeWifiListTask mScanHomeWifiTask;

    private Timer mTimer;
    private List<BLAPInfo> mScanWifiList = new ArrayList<BLAPInfo>();
    /**
     * Status sent with a null list when the time limit passes and no access point has been
     * collected.
     */
    public static int ERROR_TIMOOUT = -1001;

    /**
     * Set by startScanAPTimer before the first task is scheduled; isTimeOut measures elapsed time
     * from it.
     */
    private Long mStartScanTime;
    private ApConfigHelper mApConfigHelper = new ApConfigHelper();

    /**
     * 过滤掉没有名字的ap热点
     */
    private void deleteEmptySsidWifi(List<BLAPInfo> list) {
        // 过滤非空热点名称
        Iterator<BLAPInfo> iter = list.iterator();
        // Removes through the iterator, which changes the passed list in place without a
        // ConcurrentModificationException.
        while (iter.hasNext()) {
            BLAPInfo apInfo = iter.next();
            if (TextUtils.isEmpty(apInfo.getSsid())) {
                iter.remove();
            }
        }
    }

    /**
     * 每隔3秒扫描一次，20秒内未找到热点则超时
     */
    public void startScanAPTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mScanHomeWifiTask == null) {
            mScanHomeWifiTask = new ScanHomeWifiListTask();
        }
        mStartScanTime = System.currentTimeMillis();
        // A delay of 0 runs the first scan right away on the timer thread.
        mTimer.schedule(mScanHomeWifiTask, 0);
    }

    /**
     * 停止
     */
    public synchronized void stopScanAPTimer() {
        if (mTimer != null) {
            // A cancelled Timer or TimerTask cannot be scheduled again, so both references are
            // cleared and fresh ones are made by the next start or reschedule.
            mTimer.cancel();
            mTimer = null;
        }

        if (mScanHomeWifiTask != null) {
            mScanHomeWifiTask.cancel();
            mScanHomeWifiTask = null;
        }
    }

    /**
     * 查询热点的定时任务
     */
    public class ScanHomeWifiListTask extends TimerTask
    {
        @Override
        public void run()
        {
            if (getMvpView() != null) {
                getMvpView().showProgressBar();
            }
            BLGetAPListResult apListResult = mApConfigHelper.apList();
            List<BLAPInfo> list = apListResult.getList();
            if (list != null) {
                deleteEmptySsidWifi(list);
            }
            if (getMvpView() != null) {
                // Sent on every run, even when the list is null, together with the status from the
                // same result.
                getMvpView().onConfigApListFound(list, apListResult.getStatus());
            }
            // 获取所有列表的ap热点
            if (list != null) {
                mScanWifiList.addAll(list);
            }
            // A timeout ends polling only when no access point has been collected over all runs.
            // Once mScanWifiList holds any entry, the else branch keeps rescanning every 3000 ms.
            if (isTimeOut() && mScanWifiList.size() == 0) {
                if (getMvpView() != null) {
                    getMvpView().onConfigApListFound(null, ERROR_TIMOOUT);
                }
            } else {
                synchronized (ProductConfigApListPrestener.this) {
                    // If stopScanAPTimer ran after this task was scheduled, the field is null or
                    // holds another task, and this run must not start a new chain.
                    if (mScanHomeWifiTask != this) {
                        return;
                    }
                    stopScanAPTimer();
                    mTimer = new Timer();
                    mScanHomeWifiTask = new ScanHomeWifiListTask();
                    mTimer.schedule(mScanHomeWifiTask, 3000);
                }
            }
        }

        private boolean isTimeOut() {
            // The second clause is met first. At 18000 ms elapsed, 18000 + 3000 = 21000 > 20000,
            // so the timeout is reported once more than 17000 ms have passed.
            return 20 * 1000 < System.currentTimeMillis() - mStartScanTime
                    || 20 * 1000 < (System.currentTimeMillis() - mStartScanTime) + 3000;
        }
    }


}
