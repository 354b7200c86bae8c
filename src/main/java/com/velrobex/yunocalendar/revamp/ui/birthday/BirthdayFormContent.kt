package com.velrobex.yunocalendar.revamp.ui.birthday

import com.velrobex.calendardatamodel.model.birthday.Birthday
import o0.i_2

internal class BirthdayFormContent(
    private val actions: BirthdayActions,
    private val onBack: () -> Unit,
    private val onEdit: (Birthday) -> Unit,
    private val onDelete: (Birthday) -> Unit,
    private val onSave: () -> Unit,
    private val onClose: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
) : (i_2, Int) -> Unit {
    /**
     * When flags and 11 equals 2 and composer.j() is true, the form is skipped. Otherwise every
     * callback goes to BirthdayForm.
     */
    override fun invoke(composer: i_2, flags: Int) {
        if (flags and 11 == 2 && composer.j()) {
            composer.E()
        } else {
            val birthdayActions = this.actions
            val onBack = this.onBack
            val onEdit = this.onEdit
            val onDelete = this.onDelete
            val onSave = this.onSave
            val onClose = this.onClose
            // Moves the outer change bits into BirthdayForm's parameter slots.
            val actionsBits = changed shr 3 and 14
            val shiftedChanged1 = changed1 shl 3
            // Each mask keeps one 3-bit slot. For example, (changed1 shl 3) and 112 keeps bits
            // 4–6, which hold bits 1–3 of changed1.
            BirthdayForm(birthdayActions, onBack, onEdit, onDelete, onSave, onClose, composer, actionsBits or (shiftedChanged1 and 112) or (shiftedChanged1 and 896) or (changed1 shr 12 and 7168) or (changed1 shl 6 and 57344) or (changed2 shl 6 and 458752))
        }
    }
}
