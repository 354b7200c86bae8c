/*
 * Loads the user for a data-bound IAP activity without forcing a refresh, routing the result
 * through AuthIapUserCallback into that activity.
 */
package auth.flow

import com.velrobex.yunolibrary.ui.base.auth.BaseAuthIapActivity
import iap.BaseIapViewModel
import signin.AuthManager

class AuthIapPostCreateCoroutine<ViewDataBinding : androidx.databinding.ViewDataBinding, VM : BaseIapViewModel<*, *>>(
    private val activity: BaseAuthIapActivity<ViewDataBinding, VM>,
) {

    suspend fun postCreate() {
        AuthManager.loadUser(
            context = activity,
            yunoAuthUserCallback = AuthIapUserCallback(activity),
            forceRefreshUser = false
        )
    }
}
