/*
 * Applies a loaded user to a Compose ads activity, setting currentUser and calling
 * onComposeAuthUserReady only when none is stored or the hash differs; errors are ignored.
 */
package auth.flow

import ads.BaseAdsComposeViewModel
import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthAdsComposeActivity
import signin.AuthUserCallback

class AuthAdsComposeUserCallback<ViewModel : BaseAdsComposeViewModel<*, *>>(
    private val activity: BaseAuthAdsComposeActivity<ViewModel>,
) : AuthUserCallback {

    override fun onUserLoaded(user: YunoUser) {
        // Only update when the user changed
        if (activity.currentUser == null || activity.currentUser.hashCode() != user.hashCode()) {
            // Equal hashes count as the same user, so a reload that returns an equal user triggers
            // no second ready call.
            activity.currentUser = user
            activity.onComposeAuthUserReady(user)
        }
    }

    override fun onError(error: String) {
    }
}
