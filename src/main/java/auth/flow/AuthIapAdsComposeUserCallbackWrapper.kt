/*
 * Handles a user load for Main2Activity by treating it as an IAP-and-ads Compose auth activity. It
 * updates that activity's current user and ready hook when the hash changes, then forwards every
 * load and error to a profile callback.
 */
package auth.flow

import com.velrobex.auth.YunoUser
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.revamp.ui.main.ProfileLoadCallback
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthIapAdsComposeActivity
import iap.BaseIapAdsComposeViewModel
import signin.AuthUserCallback

class AuthIapAdsComposeUserCallbackWrapper<ViewModel : BaseIapAdsComposeViewModel<*, *>>(
    activity: Main2Activity,
    profileCallback: ProfileLoadCallback,
) : AuthUserCallback {

    /**
     * The cast succeeds at runtime only if Main2Activity is a BaseAuthIapAdsComposeActivity; the
     * ViewModel type argument is erased and never checked.
     */
    @Suppress("UNCHECKED_CAST")
    private val activity: BaseAuthIapAdsComposeActivity<ViewModel> =
        activity as BaseAuthIapAdsComposeActivity<ViewModel>
    /**
     * Assigning ProfileLoadCallback here requires it to be an AuthUserCallback; the field is
     * nullable but is never null, since the constructor argument is not.
     */
    private val callback: AuthUserCallback? = profileCallback

    override fun onUserLoaded(user: YunoUser) {
        // Only update when the user changed
        if (activity.currentUser == null || activity.currentUser.hashCode() != user.hashCode()) {
            activity.currentUser = user
            activity.onIapAdsComposeAuthUserReady(user)
        }
        // The profile callback gets the activity's stored user, which is the earlier instance when
        // the hashes matched.
        callback?.onUserLoaded(activity.currentUser!!)
    }

    override fun onError(error: String) {
        callback?.onError(error)
    }
}
