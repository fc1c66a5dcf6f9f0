/*
 * Base for Compose screens: after the base setup it sets a full-screen Material surface with the
 * page background colour. Inside, a column stacks ComposeTopBar above the abstract ComposeContent.
 * The top bar is empty unless a subclass overrides it. initView and initMultiLanguage run only
 * after setContent has been called. It reports no title bar and opts into the immersive status and
 * navigation bar styling.
 */
package cn.com.broadlink.unify.base.activity

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.norvidor.acfreedom.R

abstract class BaseComposeActivity : BLBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(R.color.page_bg_white)
                ) {
                    Column(Modifier.fillMaxSize()) {
                        ComposeTopBar()
                        ComposeContent()
                    }
                }
            }
        }
        initView(savedInstanceState)
        initMultiLanguage()
    }

    @Composable
    abstract fun ComposeContent()

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initMultiLanguage() {}

    @Composable
    open fun ComposeTopBar() {
    }

    override fun isTitleBarVisible(): Boolean = false

    /**
     * Returning true makes the base initStatusBarColor take the setImmersiveStatusNavigationBar
     * path instead of painting a solid colour.
     */
    override fun isImmersiveStatusNavigationBar(): Boolean = true
}
