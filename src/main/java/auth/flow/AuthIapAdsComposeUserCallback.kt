/*
 * Applies a loaded user to an IAP-and-ads Compose activity. It sets currentUser and calls
 * onIapAdsComposeAuthUserReady only when no user is stored or the hash differs, and it ignores
 * errors.
 */
package auth.flow

import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthIapAdsComposeActivity
import iap.BaseIapAdsComposeViewModel
import signin.AuthUserCallback

class AuthIapAdsComposeUserCallback<ViewModel : BaseIapAdsComposeViewModel<*, *>>(
    private val activity: BaseAuthIapAdsComposeActivity<ViewModel>,
) : AuthUserCallback {

    override fun onUserLoaded(user: YunoUser) {
        // Only update when the user changed
        if (activity.currentUser == null || activity.currentUser.hashCode() != user.hashCode()) {
            // Setting the field first means the hook already sees the new user in currentUser.
            activity.currentUser = user
            activity.onIapAdsComposeAuthUserReady(user)
        }
    }

    override fun onError(error: String) {
    }
}
