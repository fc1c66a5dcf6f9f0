/*
 * Runs a BackupDataTask over the family and endpoint managers in an AsyncTask and reports success
 * or failure to the IDataDownloadMvpView. downloadUserData starts a new task each time it is
 * called. onPreExecute sets the in-progress flag and shows a non-cancelable dialog, doInBackground
 * runs the backup off the main thread, and onPostExecute clears the flag and passes the dialog and
 * a success boolean to downloadResult. inDownloadData exposes the flag so callers can check it
 * before starting another run.
 */
package cn.com.broadlink.unify.app.main.presenter;

import app.backup.BackupDataTask;

import android.os.AsyncTask;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.view.IDataDownloadMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

public class DataDownloadPresenter extends IBasePresenter<IDataDownloadMvpView> {

    private BLEndpointDataManager mEndpointDataManager;
    private BLFamilyDataManager mBLFamilyDataManager;

    /**
     * The flag is set in onPreExecute and cleared in onPostExecute, which are the task's
     * main-thread callbacks.
     */
    private boolean mInDownloadData = false;
    /**
     * The five labels are looked up when the presenter is created and handed to the backup task.
     */
    private BackupDataTask mPackageUserDataHelper = new BackupDataTask(BLMultiResourceFactory.text(R.string.common_general_device_account) , BLMultiResourceFactory.text(R.string.common_general_device_username) ,
            BLMultiResourceFactory.text(R.string.common_general_device_list) , BLMultiResourceFactory.text(R.string.common_general_device_name) , BLMultiResourceFactory.text(R.string.common_general_device_share));

    public DataDownloadPresenter( BLFamilyDataManager mBLFamilyDataManager, BLEndpointDataManager mEndpointDataManager) {
        this.mBLFamilyDataManager = mBLFamilyDataManager;
        this.mEndpointDataManager = mEndpointDataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public class DownLoadDataTask extends AsyncTask<Void, Void, BaseResult> {

        BLProgressDialog progressDialog;

        private DownLoadDataTask() {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            mInDownloadData = true;
            // The dialog cannot be dismissed by the user, so it stays up until the view handles
            // downloadResult.
            progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;
            if (progressDialog != null) {
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
        }

        @Override
        public BaseResult doInBackground(Void... params) {
            try {
                return mPackageUserDataHelper.execute(mBLFamilyDataManager,mEndpointDataManager);
            } catch (Exception e) {
                BLLogUtils.e("DataDownloadPresenter", "errorMsg" + e.getMessage());
                return null;
            }
        }

        @Override
        public void onPostExecute(BaseResult baseResult) {
            super.onPostExecute(baseResult);
            // The flag is cleared before the attachment check, so it resets even when no view
            // receives the result.
            mInDownloadData = false;
            if (isViewAttached()) {

                if (baseResult != null) {
                    BLLogUtils.e("DataDownloadPresenter", "errorMsg" + baseResult.getMsg());
                }
                // The dialog is handed to the view instead of being dismissed here. Success
                // requires a non-null result whose isSuccess is true.
                getMvpView().downloadResult(progressDialog,baseResult != null && baseResult.isSuccess());
            }
        }
    }

    public void downloadUserData() {
        new DownLoadDataTask().execute();
    }

    public boolean inDownloadData() {
        return mInDownloadData;
    }
}
