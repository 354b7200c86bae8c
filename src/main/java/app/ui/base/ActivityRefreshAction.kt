/*
 * A callback with no arguments that asks the wrapped activity to recreate itself each time it is
 * invoked.
 */
package app.ui.base

import com.velrobex.yunolibrary.ui.base.BaseComposeActivity

internal class ActivityRefreshAction(
    private val activity: BaseComposeActivity<BaseViewModel<*, *>>,
) : () -> Unit {
    override fun invoke() {
        activity.recreateActivity()
    }
}
