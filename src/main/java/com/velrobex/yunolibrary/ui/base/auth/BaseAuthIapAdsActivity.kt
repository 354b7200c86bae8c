/*
 * Base activity that combines in-app purchases and ads with tracking of the signed-in user. A
 * sign-in launcher is registered at construction. After onCreate, AuthManager reports users to an
 * inline listener. The listener ignores a user whose hash code matches currentUser; otherwise it
 * stores the user and calls onIapAdsAuthUserReady.
 */
package com.velrobex.yunolibrary.ui.base.auth

import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope

import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.iap.BaseIapAdsActivity

import fr.BaseIapAdsViewModel

import kotlinx.coroutines.launch

import om.AuthManager
import om.AuthUserListener

abstract class BaseAuthIapAdsActivity<
        T : ViewDataBinding,
        V : BaseIapAdsViewModel<*, *>
        > : BaseIapAdsActivity<T, V>() {

    var currentUser: YunoUser? = null
        set(value) {
            field = value
        }

    init {
        AuthManager.getInstance().registerSignInLauncher(this)
    }

    /**
     * Final, so subclasses receive users only through onIapAdsAuthUserReady. The observation
     * starts after super.onPostCreate, inside lifecycleScope.
     */
    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        lifecycleScope.launch {
            AuthManager.observeUser(
                this@BaseAuthIapAdsActivity,
                object : AuthUserListener {
                    override fun onUserChanged(user: YunoUser) {
                        // Skip if the same user is already set.
                        val previousUser = currentUser
                        // currentUser is null before the first report, so the first user always
                        // reaches the callback. Later users are skipped only when their hash code
                        // equals the stored user's.
                        if (previousUser != null && previousUser.hashCode() == user.hashCode()) {
                            return
                        }
                        currentUser = user
                        onIapAdsAuthUserReady(user)
                    }

                    override fun onError(error: String) {
                    }
                },
                false
            )
        }
    }

    abstract fun onIapAdsAuthUserReady(
        currentUser: YunoUser
    )
}
