/*
 * Signs the user out: it unregisters push when push is enabled, clears local state and hands
 * control back through a LogoutListener. loginOut shows the view's progress dialog. When push is
 * on, it waits for the push manager's destroy callback before clearing data; otherwise it clears
 * at once. Every branch, including push success, failure and exception, ends in the private
 * onComplete, which does the same teardown.
 */
package cn.com.broadlink.unify.app.account.presenter;

import android.content.Context;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.AppSnapshotServer;
import cn.com.broadlink.unify.libs.notification.impl.PushManager;
import cn.com.broadlink.unify.libs.notification.interfaces.Callback;
import cn.com.broadlink.unify.libs.notification.model.response.BaseResponse;

public class AccountLogoutPresenter extends IBasePresenter<IProgressDialogMvpView> {

    /**
     * Called after local data has been cleared and before the progress dialog is dismissed.
     */
    public interface LogoutListener{
        void finish();
    }

    protected BLFamilyDataManager mFamilyDataManager;
    protected BLEndpointDataManager mEndpointDataManger;
    protected BLAccountService mIAccountService;

    public AccountLogoutPresenter(BLAccountService iAccountService,BLFamilyDataManager familyDataManager,BLEndpointDataManager endpointDataManger) {
        mFamilyDataManager = familyDataManager;
        mEndpointDataManger = endpointDataManger;
        mIAccountService = iAccountService;
    }

    /**
     * Order: stop the snapshot server, delete the stored families and endpoints, log out through
     * the service, then pass an empty BLLoginResult to BLAccount.localLogin. The listener must be
     * non-null, because finish is called without a check.
     */
    private void onComplete(Context mContext, LogoutListener listener, BLProgressDialog progressDialog) {
        AppSnapshotServer.getInstance().destroy(mContext);
        mFamilyDataManager.getFamilyDBHelper().deleteAllFamilyList();
        mEndpointDataManger.deleteAllDBEndpoints();

        mIAccountService.loginOut();
        BLAccount.localLogin(new BLLoginResult());

        listener.finish();

        if ( null != progressDialog ) {
            progressDialog.dismiss();
        }
    }

    public void loginOut(Context mContext, LogoutListener listener) {

        // Null when no view is attached, in which case the dialog is neither shown nor dismissed.
        BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

        if ( null != progressDialog ) {
            progressDialog.show();
        }

        //推送开启时先注销推送，再清理本地数据
        PushManager callback = PushManager.getInstance();
        // Needs both the feature switch and a non-null singleton. Otherwise the teardown runs
        // synchronously on the calling thread.
        if ( AppFunctionConfigs.push.isEnable() && null != callback) {

            callback.destroy(new Callback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    // Success is only logged; the teardown runs whether or not the push logout
                    // succeeded.
                    if (response.succeed()) {
                        BLLogUtils.d("push logout success");
                    }
                    onComplete(mContext, listener, progressDialog);
                }

                @Override
                public void onFail(BaseResponse response) {
                    // Failures and exceptions are passed over, so a push error never blocks the
                    // local logout.
                    onComplete(mContext, listener, progressDialog);
                }

                @Override
                public void onException(String exception) {
                    onComplete(mContext, listener, progressDialog);
                }
            });

        } else {
            onComplete(mContext, listener, progressDialog);
        }

    }




}
