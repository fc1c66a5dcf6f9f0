/*
 * Base activity that runs an image-captcha step for its subclasses. requestCaptcha asks the
 * CaptchaViewModel for a captcha for the subclass's phone number. initView collects the view
 * model's captchaState and, depending on the state, shows loading, shows the bitmap in a reused
 * BlCaptchaDialog, or shows a failure toast. A confirmed code goes to callBackCaptcha with the
 * current captcha id, at most once per id. A subclass overriding initView must call super for the
 * collection to start.
 */
package cn.com.broadlink.unify.base.activity

import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.uiwidget.dialog.BlCaptchaDialog
import cn.com.broadlink.uiwidget.dialog.LoadingDialogUtil
import cn.com.broadlink.unify.app.account.viewmodel.CaptchaViewModel
import cn.com.broadlink.unify.base.uistate.UiState
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import kotlinx.coroutines.launch

abstract class BaseCaptChaActivity<VB : ViewDataBinding> : BaseKtActivity<VB>() {
    private var blCaptchaDialog: BlCaptchaDialog? = null
    private val TAG = "BaseCaPtChaActivity"

    /**
     * This view model is scoped to this activity, so captchaId and lastUsedCaptchaId survive
     * configuration changes.
     */
    private val mCaptchaViewModel: CaptchaViewModel by viewModels()



    override fun initView(savedInstanceState: Bundle?) {
        // The collection runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            mCaptchaViewModel.captchaState.collect {
                when (it) {
                    is UiState.Loading -> {
                        LoadingDialogUtil.showLoading(this@BaseCaptChaActivity)
                    }

                    is UiState.Success<*> -> {
                        LoadingDialogUtil.hideLoading()
                        // A success state carries the captcha bitmap first and its id second.
                        val data = it.data as Pair<Bitmap, String>
                        mCaptchaViewModel.captchaId = data.second

                        // Clearing this lets the fresh id be submitted once. For example, id A is
                        // confirmed and lastUsed becomes A, so a second tap is ignored; captcha B
                        // then arrives and lastUsed becomes null, so the next confirm sends B.
                        mCaptchaViewModel.lastUsedCaptchaId = null
                        BLLogUtils.d(TAG, "captchaId" + data.second)
                        // 创建 Dialog（仅首次）
                        if (blCaptchaDialog == null) {
                            blCaptchaDialog = BlCaptchaDialog(this@BaseCaptChaActivity)
                            // 接收参数层
                            blCaptchaDialog?.onConfirmAuthCallback = {
                                BLLogUtils.d(TAG, "onInputCallback" + it)
                                // 验证码（防重复）
                                if (mCaptchaViewModel.captchaId == mCaptchaViewModel.lastUsedCaptchaId) {
                                    BLLogUtils.d(TAG, "重复点击，captchaId 已使用：" + mCaptchaViewModel.captchaId)
                                } else {
                                    mCaptchaViewModel.lastUsedCaptchaId = mCaptchaViewModel.captchaId
                                    // A null captchaId is passed on as an empty string.
                                    callBackCaptcha(mCaptchaViewModel.captchaId ?: "", it)

                                }
                            }
                            // The dialog's refresh goes back through requestCaptcha, so the new
                            // image arrives in this same collector and reuses this dialog.
                            blCaptchaDialog?.onGetCaptchaCallback = {
                                requestCaptcha()
                            }
                        }
                        // The bitmap is replaced, and show is called on every success, including
                        // refreshes while the dialog is already open.
                        blCaptchaDialog?.setImageBitmap(data.first)
                        blCaptchaDialog?.show()
                    }

                    is UiState.Error -> {
                        // On failure only the loading dialog is hidden; an open captcha dialog
                        // keeps its old image.
                        LoadingDialogUtil.hideLoading()
                        BLToastUtils.show(BLMultiResourceFactory.text(com.norvidor.acfreedom.R.string.common_get_verification_fail))
                        BLLogUtils.e(TAG, "获取验证码失败" + it.throwable.message)
                    }

                    // A null state produces no UI change.
                    null -> {}
                }
            }
        }


    }

    fun requestCaptcha() {
        mCaptchaViewModel.getCaptcha(getCaptchaMobilePhone())
    }

    abstract fun getCaptchaMobilePhone(): String
    abstract fun callBackCaptcha(captchaId: String, captchaCode: String)

    fun hideBlCaptchaDialog(){
        // This dismisses without dropping the reference, so the next success shows the same dialog
        // instance with its callbacks.
        blCaptchaDialog?.dismiss()
    }


}
