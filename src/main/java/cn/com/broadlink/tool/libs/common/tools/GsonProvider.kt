/*
 * One Gson is shared through gson and getGson, built once by lazy even under concurrent first use;
 * provideGson hands out a new one on each call.
 */
package cn.com.broadlink.tool.libs.common.tools

import com.google.gson.Gson

/**
 * Holder for Gson access: `gson` and `getGson()` return the one shared instance, made on first
 * use; provideGson builds a new Gson on every call.
 */
object GsonProvider {
    /**
     * Renamed for Java because the property's getter would otherwise clash with getGson().
     */
    @get:JvmName("sharedGson")
    val gson: Gson by lazy { createGson() }

    @JvmStatic
    fun provideGson(): Gson = createGson()

    private fun createGson(): Gson = Gson()

    fun getGson(): Gson = gson
}
