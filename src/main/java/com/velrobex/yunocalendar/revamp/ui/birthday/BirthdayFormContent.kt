/*
 * Holds a BirthdayActions object and five callbacks and, when invoked during composition, hands
 * all six to BirthdayForm in constructor order.
 */
package com.velrobex.yunocalendar.revamp.ui.birthday

import com.velrobex.calendardatamodel.model.birthday.Birthday
import androidx.compose.runtime.Composable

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
) {
    /**
     * Every callback goes to BirthdayForm.
     */
    @Composable
    operator fun invoke() {
        run {
            val birthdayActions = this.actions
            val onBack = this.onBack
            val onEdit = this.onEdit
            val onDelete = this.onDelete
            val onSave = this.onSave
            val onClose = this.onClose
            // onEdit and onDelete share the type (Birthday) -> Unit, and onBack, onSave and
            // onClose share () -> Unit, so swapping two arguments of one type would still compile.
            BirthdayForm(birthdayActions, onBack, onEdit, onDelete, onSave, onClose)
        }
    }
}
