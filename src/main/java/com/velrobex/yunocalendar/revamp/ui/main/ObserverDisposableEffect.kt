/*
 * Builds a Compose disposable-effect body that attaches a lifecycle observer to the given owner
 * and returns a LifecycleObserverDisposable holding that owner and observer. The observer reacts
 * only to ON_CREATE: it reads the app-level locales from AppCompatDelegate and launches
 * ApplyLocalesCoroutine in the view model's scope, so the work runs under the view model rather
 * than the composition.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.velrobex.yunocalendar.revamp.ui.settings.LifecycleObserverDisposable
import kotlinx.coroutines.launch

class ObserverDisposableEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: Main2ViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        // Below API 33 (Tiramisu), ON_CREATE is ignored and no locales are
                        // applied.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            val localeList = AppCompatDelegate.getApplicationLocales()
                            viewModel.viewModelScope.launch(block = ApplyLocalesCoroutine(localeList, viewModel))
                        }
                    }

                    else -> {}
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(lifecycleOwner, observer)
    }
}
