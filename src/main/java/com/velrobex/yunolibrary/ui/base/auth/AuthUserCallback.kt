/*
 * Stores each newly reported user on the owning activity and then forwards it to
 * onAdsAuthUserReady.
 */
package com.velrobex.yunolibrary.ui.base.auth

import com.velrobex.auth.YunoUser

import om.AuthUserListener

class AuthUserCallback(
    val activity: BaseAuthAdsActivity<*, *>
) : AuthUserListener {

    override fun onUserChanged(
        user: YunoUser
    ) {
        // Skip if the same user is already set.
        val previousUser = activity.currentUser
        // Equal hash codes count as the same user, so a repeated report is ignored. The first
        // report always passes because currentUser starts as null.
        if (previousUser != null && previousUser.hashCode() == user.hashCode()) {
            return
        }
        activity.currentUser = user
        activity.onAdsAuthUserReady(
            currentUser = user
        )
    }

    override fun onError(
        error: String
    ) {

    }
}
