/*
 * Ads activity base for screens without a view model. It registers a sign-in launcher at
 * construction and observes the signed-in user after onCreate. Each newly reported user whose hash
 * code differs from currentUser is stored there and passed to onNonMvvmAuthUserReady.
 */
package com.velrobex.yunolibrary.ui.base.auth

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsNonMvvmActivity

import kotlinx.coroutines.launch

import om.AuthManager
import om.AuthUserListener

abstract class BaseAuthAdsNonMvvmActivity : BaseAdsNonMvvmActivity() {

    var currentUser: YunoUser? = null
        set(value) {
            field = value
        }

    init {
        AuthManager.getInstance().registerSignInLauncher(this)
    }

    /**
     * Final, so observation always starts here, once super.onPostCreate has run. The coroutine
     * belongs to lifecycleScope and is cancelled when the activity is destroyed.
     */
    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        lifecycleScope.launch {
            AuthManager.observeUser(
                this@BaseAuthAdsNonMvvmActivity,
                object : AuthUserListener {
                    override fun onUserChanged(user: YunoUser) {
                        // Skip if the same user is already set.
                        val previousUser = currentUser
                        // Users with equal hash codes count as the same user. A repeat report
                        // leaves currentUser as it is and skips the callback.
                        if (previousUser != null && previousUser.hashCode() == user.hashCode()) {
                            return
                        }
                        currentUser = user
                        onNonMvvmAuthUserReady(user)
                    }

                    override fun onError(error: String) {
                    }
                },
                false
            )
        }
    }

    abstract fun onNonMvvmAuthUserReady(
        currentUser: YunoUser
    )
}
