/*
 * Recreates the given activity, then runs onComplete, so onComplete always runs after the recreate
 * request.
 */
package app.ui.base

import com.velrobex.yunolibrary.ui.base.BaseComposeActivity

internal class ActivityFinishCallback(
    private val activity: BaseComposeActivity<BaseViewModel<*, *>>,
    private val onComplete: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        activity.recreateActivity()
        onComplete()
    }
}
