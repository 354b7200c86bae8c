/*
 * Wraps a Birthday callback in its own class and calls it unchanged with each birthday passed in.
 */
package com.velrobex.yunocalendar.revamp.ui.birthday

import com.velrobex.calendardatamodel.model.birthday.Birthday

internal class BirthdayClickForwarder(private val onBirthdaySelected: (Birthday) -> Unit) : (Birthday) -> Unit {
    override fun invoke(birthday: Birthday) {
        onBirthdaySelected(birthday)
    }
}
