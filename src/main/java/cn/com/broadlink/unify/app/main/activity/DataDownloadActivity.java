/*
 * Lets the user request a download of their account data. The button checks the storage permission
 * group, requests it if needed, and then asks the injected presenter to download. The presenter
 * reports back through progressDialog and downloadResult. The back key is ignored while the
 * presenter says a download is running, and the presenter is attached in onCreate and detached in
 * onDestroy.
 */
package cn.com.broadlink.unify.app.main.activity;

import dagger.android.AndroidInjection;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.presenter.DataDownloadPresenter;
import cn.com.broadlink.unify.app.main.view.IDataDownloadMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils;

import java.util.List;

public class DataDownloadActivity extends TitleActivity implements IDataDownloadMvpView {
    
    /**
     * Protected rather than private because it is assigned directly from the same package when
     * members are injected; it must be set before onCreate attaches it.
     */
    protected DataDownloadPresenter mDataDownloadPresenter;

    @BLViewInject(id = R.id.tv_download_tile, textKey = R.string.common_account_download_data)
    private TextView mTvTile;
    @BLViewInject(id = R.id.tv_download_hint, textKey = R.string.common_account_download_data_tip)
    private TextView mTvTip;
    @BLViewInject(id = R.id.btn_download, textKey = R.string.common_account_download_data_title)
    private Button mBtnDownload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // dependency injection before the activity is created
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setTitle(R.string.common_account_download_data);
        setContentView(R.layout.activity_download_data);
        setBackBlackVisible();
        mDataDownloadPresenter.attachView(this);
        setListener();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a download runs, so the screen stays open until the result
        // arrives.
        if (!mDataDownloadPresenter.inDownloadData()){
            super.onBackPressed();
        }
    }

    /**
     * Builds the progress dialog that the presenter shows, with the in-progress text.
     */
    @Override
    public BLProgressDialog progressDialog() {
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_account_download_data_ing));
    }

    /**
     * On success the dialog's own toast shows the success text with the icon_toast_right image. On
     * failure the dialog is dismissed first and a plain toast shows the failure text.
     */
    @Override
    public void downloadResult(BLProgressDialog progressDialog, boolean isSuccess) {
        if (isSuccess) {
            progressDialog.toastShow(BLMultiResourceFactory.text(R.string.common_account_download_data_sccuss), R.mipmap.icon_toast_right);
        } else {
            progressDialog.dismiss();
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_account_download_data_fail));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDataDownloadPresenter.detachView();
    }
    
    private void setListener() {
        mBtnDownload.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                downloadUserData();
            }
        });
    }

    /**
     * Downloads at once when the storage group is already granted; otherwise it requests the group
     * and downloads only from onGranted. Denial does nothing and shows no message, so the user can
     * tap again.
     */
    private void downloadUserData() {
        if (!BLAppPermissionUtils.isGranted("android.permission-group.STORAGE")) {
            BLAppPermissionUtils.permission("android.permission-group.STORAGE")
                    .callback(new BLAppPermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            mDataDownloadPresenter.downloadUserData();
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied, List<String> permissionsGranted) {
                        }
                    }).request();
        } else {
            mDataDownloadPresenter.downloadUserData();
        }
    }
}
