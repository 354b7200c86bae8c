/*
 * Loads the user without a forced refresh for a non-MVVM ads activity, and
 * AuthAdsNonMvvmUserCallback writes the result into that activity.
 */
package auth.flow

import com.velrobex.yunolibrary.ui.base.auth.BaseAuthAdsNonMvvmActivity
import signin.AuthManager

class AuthAdsNonMvvmPostCreateCoroutine(
    private val activity: BaseAuthAdsNonMvvmActivity,
) {

    suspend fun postCreate() {
        AuthManager.loadUser(
            context = activity,
            yunoAuthUserCallback = AuthAdsNonMvvmUserCallback(activity),
            forceRefreshUser = false
        )
    }
}
