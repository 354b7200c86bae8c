/*
 * Fills a content slot that receives inner padding. It wraps the birthday form in a Surface padded
 * by that amount and coloured from R.color.background. Every constructor value is forwarded to a
 * fresh BirthdayFormContent.
 */
package com.velrobex.yunocalendar.revamp.ui.birthday

import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.irelandcalendar.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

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
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        run {
            // The form object is created anew each time this lambda composes and is invoked at
            // once, so it carries nothing between runs.
            Surface(Modifier.padding(innerPadding), color = colorResource(R.color.background)) { BirthdayFormContent(actions, onBack, onEdit, onDelete, onSave, onClose, changed, changed1, changed2)() }
        }
    }
}
