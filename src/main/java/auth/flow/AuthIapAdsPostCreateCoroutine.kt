/*
 * Starts a user load without a forced refresh for a data-bound IAP-and-ads activity, and
 * AuthIapAdsUserCallback applies whatever AuthManager returns.
 */
package auth.flow

import com.velrobex.yunolibrary.ui.base.auth.BaseAuthIapAdsActivity
import iap.BaseIapAdsViewModel
import signin.AuthManager

class AuthIapAdsPostCreateCoroutine<ViewDataBinding : androidx.databinding.ViewDataBinding, BaseViewModel : BaseIapAdsViewModel<*, *>>(
    private val activity: BaseAuthIapAdsActivity<ViewDataBinding, BaseViewModel>,
) {

    /**
     * Each call builds a new callback, so the activity holds all the state.
     */
    suspend fun postCreate() {
        AuthManager.loadUser(
            context = activity,
            yunoAuthUserCallback = AuthIapAdsUserCallback(activity),
            forceRefreshUser = false
        )
    }
}
