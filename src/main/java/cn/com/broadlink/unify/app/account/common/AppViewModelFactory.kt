/*
 * Builds view models for a ViewModelProvider and supports only CountryZipCodeViewModel, which
 * receives the application.
 */
package cn.com.broadlink.unify.app.account.common

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import cn.com.broadlink.unify.app.account.viewmodel.CountryZipCodeViewModel

@Suppress("UNCHECKED_CAST")
class AppViewModelFactory(private val application: Application) : ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches a requested supertype such as ViewModel itself. Any
            // other class throws IllegalArgumentException.
            modelClass.isAssignableFrom(CountryZipCodeViewModel::class.java) -> {
                CountryZipCodeViewModel(application) as T
            }

            // 可以在这里添加其他 ViewModel
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
