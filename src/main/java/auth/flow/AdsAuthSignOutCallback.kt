/*
 * Clears the ads activity's current user after a sign-out attempt and passes the outcome to an
 * optional caller callback.
 */
package auth.flow

import ads.BaseAdsViewModel
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthAdsActivity
import signin.SignOutCallback

class AdsAuthSignOutCallback<ViewDataBinding : androidx.databinding.ViewDataBinding, ViewModel : BaseAdsViewModel<*, *>>(
    private val activity: BaseAuthAdsActivity<ViewDataBinding, ViewModel>,
    private val callback: SignOutCallback?,
) : SignOutCallback {

    override fun onSuccess() {
        activity.currentUser = null
        // Only success tells the activity through onAdsAuthUserReady(null); failure clears
        // currentUser without calling the hook.
        activity.onAdsAuthUserReady(null)
        callback?.onSuccess()
    }

    override fun onFailure() {
        activity.currentUser = null
        callback?.onFailure()
    }
}
