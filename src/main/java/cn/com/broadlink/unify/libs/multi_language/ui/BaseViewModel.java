package cn.com.broadlink.unify.libs.multi_language.ui;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {

}
