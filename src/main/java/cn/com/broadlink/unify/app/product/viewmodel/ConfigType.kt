/*
 * Parcelable enum of three configuration modes, so a value can travel in Android Bundles and
 * Intents.
 */
package cn.com.broadlink.unify.app.product.viewmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ConfigType : Parcelable {
    SMART,
    AP,
    BLUE,
}
