/*
 * In-app purchase base activity that also tracks the signed-in user. It registers a sign-in
 * launcher during construction. After onCreate, it observes AuthManager with an inline listener
 * that stores each user with a new hash code in currentUser and then calls onIapAuthUserReady.
 */
package com.velrobex.yunolibrary.ui.base.auth

import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope

import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.iap.BaseIapActivity

import fr.BaseIapViewModel

import kotlinx.coroutines.launch

import om.AuthManager
import om.AuthUserListener

abstract class BaseAuthIapActivity<T : ViewDataBinding, V : BaseIapViewModel<*, *>> :
    BaseIapActivity<T, V>() {

    var currentUser: YunoUser? = null
        set(value) {
            field = value
        }

    init {
        // Runs in the constructor, before onCreate, and the launcher it returns is discarded.
        AuthManager.getInstance().registerSignInLauncher(this)
    }

    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The observation runs in lifecycleScope, so the launched coroutine ends when the activity
        // is destroyed.
        lifecycleScope.launch {
            AuthManager.observeUser(
                this@BaseAuthIapActivity,
                object : AuthUserListener {
                    override fun onUserChanged(user: YunoUser) {
                        // Skip if the same user is already set.
                        val previousUser = currentUser
                        // Example: reporting A, then A, then B calls onIapAuthUserReady twice,
                        // first with A and then with B, provided B's hash code differs from A's.
                        if (previousUser != null && previousUser.hashCode() == user.hashCode()) {
                            return
                        }
                        currentUser = user
                        onIapAuthUserReady(user)
                    }

                    override fun onError(error: String) {
                    }
                },
                false
            )
        }
    }

    abstract fun onIapAuthUserReady(
        currentUser: YunoUser
    )
}
