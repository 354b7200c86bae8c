/*
 * Stores a loaded user on a plain auth activity and fires onAuthUserReady, skipping both when the
 * new user hashes the same as the stored one; errors are dropped.
 */
package auth.flow

import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthActivity
import mvvm.BaseActivityViewModel
import signin.AuthUserCallback

class AuthActivityUserCallback<ViewDataBinding : androidx.databinding.ViewDataBinding, BaseViewModel : BaseActivityViewModel<*, *>>(
    private val activity: BaseAuthActivity<ViewDataBinding, BaseViewModel>,
) : AuthUserCallback {

    override fun onUserLoaded(user: YunoUser) {
        // Only update when the user changed
        if (activity.currentUser == null || activity.currentUser.hashCode() != user.hashCode()) {
            // Assigning before the hook lets onAuthUserReady read currentUser already set to the
            // new user.
            activity.currentUser = user
            activity.onAuthUserReady(user)
        }
    }

    override fun onError(error: String) {
    }
}
