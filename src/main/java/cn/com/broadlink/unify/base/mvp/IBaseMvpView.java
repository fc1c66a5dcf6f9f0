package cn.com.broadlink.unify.base.mvp;

/**
 * A screen that a presenter drives; each screen's view interface adds what its presenter calls.
 */
public interface IBaseMvpView {
}
