/*
 * getMvpView returns null once detachView has run, so callers check isViewAttached first.
 */
package cn.com.broadlink.unify.base.mvp;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the presenters: holds the attached view, and the subscriptions made for it, which are
 * disposed when the view detaches.
 */
public class IBasePresenter<V extends IBaseMvpView> {

    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private V mMvpView;

    public void attachView(V mvpView) {
        mMvpView = mvpView;
    }

    public void detachView() {
        mMvpView = null;
        // clear() disposes the held subscriptions but leaves the container usable, so a later
        // attachView can add new ones.
        mCompositeDisposable.clear();
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public V getMvpView() {
        return mMvpView;
    }
}
