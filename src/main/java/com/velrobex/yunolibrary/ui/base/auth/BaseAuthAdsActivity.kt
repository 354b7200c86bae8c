/*
 * Ads base activity that stores the sign-in launcher it registers at construction in the public
 * signInLauncher. After onCreate, it observes the user through AuthManager with an
 * AuthUserCallback. That callback saves each new user in currentUser and calls onAdsAuthUserReady.
 */
package com.velrobex.yunolibrary.ui.base.auth

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope

import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsActivity

import cr.BaseAdsViewModel

import kotlinx.coroutines.launch

import om.AuthManager

abstract class BaseAuthAdsActivity<T : ViewDataBinding,V : BaseAdsViewModel<*, *>> :
    BaseAdsActivity<T, V>() {

    val signInLauncher: ActivityResultLauncher<Intent>
    var currentUser: YunoUser? = null
        set(value) {
            field = value
        }

    init {
        signInLauncher = AuthManager.getInstance().registerSignInLauncher(this)
    }

    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        observeAuthUser()
    }

    /**
     * This method is open, so a subclass can change how the user is observed. onPostCreate stays
     * final and still calls this method after super.onPostCreate.
     */
    open fun observeAuthUser() {
        lifecycleScope.launch {
            AuthManager.observeUser(
                this@BaseAuthAdsActivity,
                AuthUserCallback(
                    activity = this@BaseAuthAdsActivity
                ),
                false
            )
        }
    }

    abstract fun onAdsAuthUserReady(
        currentUser: YunoUser
    )
}
