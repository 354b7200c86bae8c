/*
 * Applies a loaded user to a data-bound IAP activity. It sets currentUser and calls
 * onIapAuthUserReady only when none is stored or the hash differs, and it drops errors.
 */
package auth.flow

import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthIapActivity
import iap.BaseIapViewModel
import signin.AuthUserCallback

class AuthIapUserCallback<ViewDataBinding : androidx.databinding.ViewDataBinding, VM : BaseIapViewModel<*, *>>(
    private val activity: BaseAuthIapActivity<ViewDataBinding, VM>,
) : AuthUserCallback {

    override fun onUserLoaded(user: YunoUser) {
        // Only update when the user changed
        if (activity.currentUser == null || activity.currentUser.hashCode() != user.hashCode()) {
            // The field is assigned before the hook, so onIapAuthUserReady sees the new user.
            activity.currentUser = user
            activity.onIapAuthUserReady(user)
        }
    }

    override fun onError(error: String) {
    }
}
