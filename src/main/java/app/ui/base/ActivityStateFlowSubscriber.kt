/*
 * Each time the activity reaches STARTED, calls its loadData with a fresh coroutine scope, and
 * cancels that scope when the activity stops.
 */
package app.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velrobex.yunolibrary.ui.base.BaseNonMvvmActivity

suspend fun subscribeToStateFlows(activity: BaseNonMvvmActivity) {
    activity.apply {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.loadData(this)
        }
    }
}
