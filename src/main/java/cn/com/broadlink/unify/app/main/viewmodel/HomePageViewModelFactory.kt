/*
 * Builds HomePageViewModel with the given presenter for ViewModelProvider and throws
 * IllegalArgumentException for any other requested class.
 */
package cn.com.broadlink.unify.app.main.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import cn.com.broadlink.unify.app.main.presenter.HomePagePresenter

class HomePageViewModelFactory(private val homePagePresenter: HomePagePresenter) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of HomePageViewModel.
        if (modelClass.isAssignableFrom(HomePageViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return HomePageViewModel(
                mHomePagePresenter = homePagePresenter
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
