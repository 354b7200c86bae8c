/*
 * Starts a user load through AuthManager for a Compose ads activity without forcing a refresh, and
 * AuthAdsComposeUserCallback applies the result.
 */
package auth.flow

import ads.BaseAdsComposeViewModel
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthAdsComposeActivity
import signin.AuthManager

class AuthAdsComposePostCreateCoroutine<ViewModel : BaseAdsComposeViewModel<*, *>>(
    private val activity: BaseAuthAdsComposeActivity<ViewModel>,
) {

    /**
     * A new callback is built on each call, so repeated calls share state only through the
     * activity.
     */
    suspend fun postCreate() {
        AuthManager.loadUser(
            context = activity,
            yunoAuthUserCallback = AuthAdsComposeUserCallback(activity),
            forceRefreshUser = false
        )
    }
}
