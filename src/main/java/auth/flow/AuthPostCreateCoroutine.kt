/*
 * Starts a user load for a plain data-bound auth activity without forcing a refresh, and
 * AuthActivityUserCallback applies the result to that activity.
 */
package auth.flow

import com.velrobex.yunolibrary.ui.base.auth.BaseAuthActivity
import mvvm.BaseActivityViewModel
import signin.AuthManager

class AuthPostCreateCoroutine<ViewDataBinding : androidx.databinding.ViewDataBinding, BaseViewModel : BaseActivityViewModel<*, *>>(
    private val activity: BaseAuthActivity<ViewDataBinding, BaseViewModel>,
) {

    /**
     * A new callback is made per call; only the activity carries state between loads.
     */
    suspend fun postCreate() {
        AuthManager.loadUser(
            context = activity,
            yunoAuthUserCallback = AuthActivityUserCallback(activity),
            forceRefreshUser = false
        )
    }
}
