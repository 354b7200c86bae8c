/*
 * Asks AuthManager for the user of an IAP-and-ads Compose activity without forcing a refresh;
 * AuthIapAdsComposeUserCallback writes the result back.
 */
package auth.flow

import com.velrobex.yunolibrary.ui.base.auth.BaseAuthIapAdsComposeActivity
import iap.BaseIapAdsComposeViewModel
import signin.AuthManager

class AuthIapAdsComposePostCreateCoroutine<ViewModel : BaseIapAdsComposeViewModel<*, *>>(
    private val activity: BaseAuthIapAdsComposeActivity<ViewModel>,
) {

    /**
     * Must be called from a coroutine; each call hands AuthManager a new callback.
     */
    suspend fun postCreate() {
        AuthManager.loadUser(
            context = activity,
            yunoAuthUserCallback = AuthIapAdsComposeUserCallback(activity),
            forceRefreshUser = false
        )
    }
}
