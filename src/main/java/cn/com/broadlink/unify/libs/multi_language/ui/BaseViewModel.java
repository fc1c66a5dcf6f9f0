/*
 * Abstract view model that adds nothing to BaseRequestViewModel.
 */
package cn.com.broadlink.unify.libs.multi_language.ui;

public abstract class BaseViewModel extends BaseRequestViewModel {

}
