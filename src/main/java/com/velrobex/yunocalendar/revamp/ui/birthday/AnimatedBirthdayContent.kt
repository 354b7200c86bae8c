package com.velrobex.yunocalendar.revamp.ui.birthday

import app.birthday.BirthdayOptionsDialog
import com.velrobex.calendardatamodel.model.birthday.Birthday
import o0.i_2
import o0.o1_2
import java.util.Calendar

internal class AnimatedBirthdayContent(
    private val birthday: Birthday?,
    private val nameState: o1_2<String>,
    private val calendarState: o1_2<Calendar>,
    private val onNameCalendar: (String, Calendar) -> Unit,
    private val onEdit: (Birthday) -> Unit,
    private val onDelete: (Birthday) -> Unit,
    parentChanged: Int,
    private val onDismiss: () -> Unit,
    private val changed: Int,
) : (s.i_2, i_2, Int) -> Unit {
    override fun invoke(scope: s.i_2, composer: i_2, flags: Int) {
        val birthday = birthday
        // With a null birthday, nothing is drawn.
        if (birthday != null) {
            val nameState = nameState
            val calendarState = calendarState
            val onNameCalendar = onNameCalendar
            val onEdit = onEdit
            // The remembered handler is rebuilt when any of these keys changes.
            val keys = arrayOf<Any?>(nameState, calendarState, onNameCalendar, onEdit)
            var i = 0
            composer.w(-568225417)
            var keysChanged = false
            // Uses or rather than ||, so all four keys go through composer.J even after one
            // reports a change.
            while (i < 4) {
                keysChanged = keysChanged or composer.J(keys[i])
                i++
            }
            var selectionHandler = composer.x()
            if (keysChanged || selectionHandler == i_2.a_2.a) {
                // onEdit is used as the handler's onBirthdaySelected. Choosing the birthday fills
                // both states, calls onNameCalendar, then calls onEdit.
                selectionHandler = BirthdaySelectionHandler(onNameCalendar, onEdit, nameState, calendarState)
                composer.q(selectionHandler)
            }
            composer.I()
            val onBirthdaySelected = selectionHandler as (Birthday) -> Unit
            val onDelete = onDelete
            composer.w(1157296644)
            val deleteChanged = composer.J(onDelete)
            var deleteForwarder = composer.x()
            // The forwarder is rebuilt only when onDelete reports a change or the slot holds
            // i_2.a_2.a.
            if (deleteChanged || deleteForwarder == i_2.a_2.a) {
                deleteForwarder = BirthdayClickForwarder(onDelete)
                composer.q(deleteForwarder)
            }
            composer.I()
            val onDelete2 = deleteForwarder as (Birthday) -> Unit
            val onDismiss = onDismiss
            // onDelete2 wraps onDelete, and onDismiss is passed as is.
            BirthdayOptionsDialog(birthday, onBirthdaySelected, onDelete2, onDismiss, composer, (changed shl 3 and 7168) or 8)
        }
    }
}
