/*
 * After a sign-out attempt, clears the IAP-and-ads Compose activity's current user and passes the
 * outcome to an optional callback.
 */
package auth.flow

import com.velrobex.yunolibrary.ui.base.auth.BaseAuthIapAdsComposeActivity
import iap.BaseIapAdsComposeViewModel
import signin.SignOutCallback

class AuthIapAdsComposeSignOutCallback<ViewModel : BaseIapAdsComposeViewModel<*, *>>(
    private val activity: BaseAuthIapAdsComposeActivity<ViewModel>,
    private val callback: SignOutCallback?,
) : SignOutCallback {

    override fun onSuccess() {
        activity.currentUser = null
        // Only success notifies the activity with null; failure clears the field without calling
        // the hook.
        activity.onIapAdsComposeAuthUserReady(null)
        callback?.onSuccess()
    }

    override fun onFailure() {
        activity.currentUser = null
        callback?.onFailure()
    }
}
