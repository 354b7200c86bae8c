/*
 * Compose base activity for in-app purchases and ads that keeps the sign-in launcher it registers
 * at construction in the public signInLauncher. After onCreate, it observes the user through
 * AuthManager. Each report whose hash code differs from currentUser replaces the stored user and
 * is then passed to onIapAdsComposeAuthUserReady.
 */
package com.velrobex.yunolibrary.ui.base.auth

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope

import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.iap.BaseIapAdsComposeActivity

import fr.BaseIapAdsComposeViewModel

import kotlinx.coroutines.launch

import om.AuthManager
import om.AuthUserListener

abstract class BaseAuthIapAdsComposeActivity<V : BaseIapAdsComposeViewModel<*, *>> :
    BaseIapAdsComposeActivity<V>() {

    val signInLauncher: ActivityResultLauncher<Intent>
    var currentUser: YunoUser? = null
        set(value) {
            field = value
        }

    init {
        // Assigned in init, at construction and before onCreate. This is the only place the val
        // gets its value.
        signInLauncher = AuthManager.getInstance().registerSignInLauncher(this)
    }

    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The launched coroutine belongs to lifecycleScope, so it is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch {
            AuthManager.observeUser(
                this@BaseAuthIapAdsComposeActivity,
                object : AuthUserListener {
                    override fun onUserChanged(user: YunoUser) {
                        // Skip if the same user is already set.
                        val previousUser = currentUser
                        // Example: user A arrives twice and the callback runs once. User B, with a
                        // different hash code, then replaces A and the callback runs again.
                        if (previousUser != null && previousUser.hashCode() == user.hashCode()) {
                            return
                        }
                        currentUser = user
                        onIapAdsComposeAuthUserReady(user)
                    }

                    override fun onError(error: String) {
                    }
                },
                false
            )
        }
    }

    abstract fun onIapAdsComposeAuthUserReady(
        currentUser: YunoUser
    )
}
