/*
 * Passes a loaded user into an ads activity and then on to an optional caller callback. The
 * activity's currentUser and its onAdsAuthUserReady hook are touched only when the new user's hash
 * differs, while the caller still hears each load and error.
 */
package auth.flow

import ads.BaseAdsViewModel
import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthAdsActivity
import signin.AuthUserCallback

class AdsAuthCallbackWrapper<ViewDataBinding : androidx.databinding.ViewDataBinding, ViewModel : BaseAdsViewModel<*, *>>(
    private val activity: BaseAuthAdsActivity<ViewDataBinding, ViewModel>,
    private val callback: AuthUserCallback?,
) : AuthUserCallback {

    override fun onUserLoaded(user: YunoUser) {
        // Only update when the user changed
        if (activity.currentUser == null || activity.currentUser.hashCode() != user.hashCode()) {
            activity.currentUser = user
            activity.onAdsAuthUserReady(user)
        }
        // The caller receives the activity's stored user, which stays the earlier instance when
        // the hashes matched.
        callback?.onUserLoaded(activity.currentUser!!)
    }

    override fun onError(error: String) {
        callback?.onError(error)
    }
}
