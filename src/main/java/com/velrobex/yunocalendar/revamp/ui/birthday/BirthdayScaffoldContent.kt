package com.velrobex.yunocalendar.revamp.ui.birthday

import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.irelandcalendar.R
import l0.n3_2
import o0.i_2
import text.s1_2

internal class BirthdayScaffoldContent(
    private val actions: BirthdayActions,
    private val onBack: () -> Unit,
    private val onEdit: (Birthday) -> Unit,
    private val onDelete: (Birthday) -> Unit,
    private val onSave: () -> Unit,
    private val onClose: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
) : (s1_2, i_2, Int) -> Unit {
    override fun invoke(innerPadding: s1_2, composer: i_2, flags: Int) {
        var dirty = flags
        // innerPadding is checked only when bits 14 of flags are clear. dirty gets 4 if
        // composer.J(innerPadding) is true, else 2.
        if (flags and 14 == 0) {
            dirty = flags or (if (composer.J(innerPadding)) 4 else 2)
        }
        // When dirty and 91 equals 18 and composer.j() is true, the content is skipped.
        if (dirty and 91 == 18 && composer.j()) {
            composer.E()
        } else {
            // The form area is padded by innerPadding and filled with R.color.background.
            n3_2.a(ed.b_2.v(z0.f_2.a_2.a, innerPadding), null, w1.c_2.a(R.color.background, composer), 0L, 0.0f, 0.0f, null, v0.b_2.b(composer, -588533770, BirthdayFormContent(actions, onBack, onEdit, onDelete, onSave, onClose, changed, changed1, changed2)), composer, 12582912, 122)
        }
    }
}
