package cn.com.broadlink.tool.libs.common.tools.laguage

import android.content.Context
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils
import com.bumptech.glide.g_2
import w3.f_2
import z3.j_2

private const val OLD_APP_LANGUAGE: String = "I18N_APP_LANGUAGE"
private const val OLD_KEY_NAME = "KEY_LANGUAGE_LIST"
private const val KEY_RES_VERSION_PREFIX = "KEY_RES_VERSION"

/**
 * The migration gets only these two legacy keys from the old preference file, so any other key to
 * carry over must be added to this set.
 */
val Context.dataStore: f_2 by g_2.w(
    name = "settings",
    produceMigrations = { context ->
        listOf(
            j_2.a(
                context,
                BLPreferencesUtils.PREFERENCE_NAME,
                setOf(OLD_KEY_NAME, OLD_APP_LANGUAGE)
            )
        )
    }
)
