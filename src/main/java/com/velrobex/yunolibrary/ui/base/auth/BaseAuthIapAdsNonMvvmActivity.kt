/*
 * Base activity without a view model that combines in-app purchases and ads with tracking of the
 * signed-in user. A sign-in launcher is registered at construction, and the user is observed
 * through AuthManager after onCreate. A user whose hash code is new is stored in currentUser and
 * then handed to onIapAdsNonMvvmAuthUserReady.
 */
package com.velrobex.yunolibrary.ui.base.auth

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.iap.BaseIapAdsNonMvvmActivity

import kotlinx.coroutines.launch

import om.AuthManager
import om.AuthUserListener

abstract class BaseAuthIapAdsNonMvvmActivity : BaseIapAdsNonMvvmActivity() {

    var currentUser: YunoUser? = null
        set(value) {
            field = value
        }

    init {
        AuthManager.getInstance().registerSignInLauncher(this)
    }

    /**
     * Final, so the observation always starts here once super.onPostCreate has run. The coroutine
     * is tied to lifecycleScope.
     */
    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        lifecycleScope.launch {
            AuthManager.observeUser(
                this@BaseAuthIapAdsNonMvvmActivity,
                object : AuthUserListener {
                    override fun onUserChanged(user: YunoUser) {
                        // Skip if the same user is already set.
                        val previousUser = currentUser
                        // A repeated report of a user with an equal hash code returns early.
                        // currentUser and the subclass callback are left untouched.
                        if (previousUser != null && previousUser.hashCode() == user.hashCode()) {
                            return
                        }
                        currentUser = user
                        onIapAdsNonMvvmAuthUserReady(user)
                    }

                    override fun onError(error: String) {
                    }
                },
                false
            )
        }
    }

    abstract fun onIapAdsNonMvvmAuthUserReady(
        currentUser: YunoUser
    )
}
