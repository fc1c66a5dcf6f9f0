/*
 * Runs account deletion as two chained cloud calls, each on the io scheduler and answered on the
 * main thread. deleteAccountTask removes all family data first. Only from that success callback
 * does deleteAccount start the call that removes the account itself. Each call ends in either the
 * next step or destoryFail, so at most one failure is reported per run. Both subscriptions are
 * kept in mCompositeDisposable.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.unify.app.account.view.IDestoryAccountView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Deletes an account in steps: the family data on the cloud (step 1), then the account itself
 * (step 2), then done (step 3). The view is told each step reached, or the step that failed.
 */
public class DestoryAccountPresenter extends IBasePresenter<IDestoryAccountView> {

    /**
     * Step numbers sent to the view. Step 0, sent when the task starts, has no constant of its
     * own.
     */
    private static final int STEP_FAMILY_DATA = 1;
    private static final int STEP_ACCOUNT = 2;
    private static final int STEP_DONE = 3;

    private final BLFamilyDataManager mFamilyDataManager;
    private final BLAccountService mIAccountService;

    public DestoryAccountPresenter(BLFamilyDataManager familyDataManager, BLAccountService iAccountService) {
        mFamilyDataManager = familyDataManager;
        mIAccountService = iAccountService;
    }

    public void deleteAccountTask(final String account, final String vcode) {
        if (!isViewAttached()) {
            return;
        }
        // Sent before any request, right after the attach check above, so the view can show
        // progress from the start.
        getMvpView().onDestoryStep(0);
        mCompositeDisposable.add(mFamilyDataManager.deleteAllFamilyData(account, vcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A null result counts as failure. The account call starts only here, so a
                    // failed family-data step never reaches the account call.
                    if (result != null && result.isSuccess()) {
                        step(STEP_FAMILY_DATA);
                        deleteAccount(account, vcode);
                    } else {
                        fail(STEP_FAMILY_DATA);
                    }
                }, e -> fail(STEP_FAMILY_DATA)));
    }

    private void deleteAccount(String account, String vcode) {
        mCompositeDisposable.add(mIAccountService.deleteAccount(account, vcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // On success the view gets step 2 and then step 3 back to back, followed by
                    // destorySuccess. Each of these calls runs only if the view is still attached.
                    if (result != null && result.succeed()) {
                        step(STEP_ACCOUNT);
                        step(STEP_DONE);
                        if (isViewAttached()) {
                            getMvpView().destorySuccess();
                        }
                    } else {
                        fail(STEP_ACCOUNT);
                    }
                }, e -> fail(STEP_ACCOUNT)));
    }

    /**
     * Results arrive asynchronously, after the view may already be gone. So both helpers drop the
     * call when nothing is attached.
     */
    private void step(int step) {
        if (isViewAttached()) {
            getMvpView().onDestoryStep(step);
        }
    }

    private void fail(int step) {
        if (isViewAttached()) {
            getMvpView().destoryFail(step);
        }
    }
}
