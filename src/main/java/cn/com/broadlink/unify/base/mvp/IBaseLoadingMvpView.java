/*
 * Adds the one loading callback to the base view contract.
 */
package cn.com.broadlink.unify.base.mvp;

/**
 * A view that shows or hides its own loading state while its presenter works.
 */
public interface IBaseLoadingMvpView extends IBaseMvpView {

    void onLoading(boolean isLoading);
}
