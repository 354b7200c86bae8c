/*
 * Runs the activity's collectStateFlows while it is at least STARTED, cancelling on stop and
 * restarting on each later start. It suspends until the activity is destroyed.
 */
package app.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity

internal suspend fun subscribeToStateFlows(
    activity: BaseComposeActivity<BaseViewModel<*, *>>
) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.collectStateFlows(this)
    }
}
