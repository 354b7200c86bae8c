/*
 * Sets a non-MVVM ads activity's currentUser and calls onNonMvvmAuthUserReady when the loaded user
 * is new by hash. onError does nothing, so a failed load leaves the previous user in place.
 */
package auth.flow

import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthAdsNonMvvmActivity
import signin.AuthUserCallback

class AuthAdsNonMvvmUserCallback(
    private val activity: BaseAuthAdsNonMvvmActivity,
) : AuthUserCallback {

    override fun onUserLoaded(user: YunoUser) {
        // Only update when the user changed
        if (activity.currentUser == null || activity.currentUser.hashCode() != user.hashCode()) {
            activity.currentUser = user
            activity.onNonMvvmAuthUserReady(user)
        }
    }

    override fun onError(error: String) {
    }
}
