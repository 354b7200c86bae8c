/*
 * Stores a loaded user on a data-bound IAP-and-ads activity and calls onIapAdsAuthUserReady, but
 * only when no user is set or the new user's hash differs; onError discards the message.
 */
package auth.flow

import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthIapAdsActivity
import iap.BaseIapAdsViewModel
import signin.AuthUserCallback

class AuthIapAdsUserCallback<ViewDataBinding : androidx.databinding.ViewDataBinding, VM : BaseIapAdsViewModel<*, *>>(
    private val activity: BaseAuthIapAdsActivity<ViewDataBinding, VM>,
) : AuthUserCallback {

    override fun onUserLoaded(user: YunoUser) {
        // Only update when the user changed
        if (activity.currentUser == null || activity.currentUser.hashCode() != user.hashCode()) {
            // A reload that returns a user with the same hash leaves currentUser and the hook
            // untouched.
            activity.currentUser = user
            activity.onIapAdsAuthUserReady(user)
        }
    }

    override fun onError(error: String) {
    }
}
