/*
 * Binds a birthday to a click handler as a no-argument action.
 */
package app.birthday

import com.velrobex.calendardatamodel.model.birthday.Birthday

class BirthdayCallbackAction(
    private val onClick: (Birthday) -> Unit,
    private val birthday: Birthday
) : () -> Unit {
    override fun invoke() {
        onClick(birthday)
    }
}
