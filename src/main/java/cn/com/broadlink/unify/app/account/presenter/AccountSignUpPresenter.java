/*
 * Registers a new account from the sign-up screen. regist fills a BLRegistParam, giving the
 * nickname a random suffix through getRandomNickName. It sends the request through
 * BLAccountService on the io scheduler and reports the outcome to IAccountSignUpView on the main
 * thread, with the view's loading indicator shown for the whole request.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.unify.app.account.view.IAccountSignUpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;

public class AccountSignUpPresenter extends IBasePresenter<IAccountSignUpView> {

    protected BLAccountService mIAccountService;

    public AccountSignUpPresenter(BLAccountService iAccountService) {
        mIAccountService = iAccountService;
    }

    /**
     * Appends "_00" and five random characters to the nickname. Each character is, with equal
     * chance, a lowercase letter (97 plus 0 to 25 gives 'a' to 'z') or a digit 0 to 9, so "Tom"
     * can become "Tom_00a7kq2". A null nickName yields "null_00" plus the suffix through string
     * concatenation.
     */
    private String getRandomNickName(String nickName) {
        StringBuffer s = new StringBuffer();
        Random rand = new Random();
        for (int i = 0; i < 5; i++) {
            if (rand.nextInt(2) % 2 == 0) {
                s.append((char) (rand.nextInt(26) + 97));
            } else {
                s.append(rand.nextInt(10));
            }
        }
        return nickName + "_00" + s.toString();
    }

    /**
     * Does nothing without an attached view, since loading and results need it. The parameters map
     * as follows: code becomes the country code and area the country, each set only when non-null,
     * and vcode becomes the param's code; the nickname is always randomized.
     */
    public void regist(String nickName, String phone, String code, String area, String vcode, String pwd) {

        if (!isViewAttached()) {
            return;
        }
        this.getMvpView().showLoading();
        BLRegistParam registParam = new BLRegistParam();

        if (code != null)
            registParam.setCountrycode(code);

        if (area != null)
            registParam.setCountry(area);

        registParam.setPhoneOrEmail(phone);

        registParam.setNickname(getRandomNickName(nickName));
        registParam.setPassword(pwd);
        registParam.setCode(vcode);

        mIAccountService.regist(registParam, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLLoginResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }


                    @Override
                    public void onNext(BLLoginResult loginResult) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Success goes to onSignUpSucc, error -1002 to errorVerificationCode, and
                        // anything else, including a null result, to onSignUpFail; loading is
                        // hidden later in onComplete.
                        if (loginResult != null && loginResult.succeed()) {
                            getMvpView().onSignUpSucc(loginResult);
                        } else if (loginResult != null && loginResult.getError() == -1002) {
                            getMvpView().errorVerificationCode();
                        } else {
                            getMvpView().onSignUpFail(loginResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden here because onComplete never follows onError in
                        // RxJava.
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();

                        getMvpView().onSignUpFail(null);
                    }

                    @Override
                    public void onComplete() {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                    }
                });

    }
}
