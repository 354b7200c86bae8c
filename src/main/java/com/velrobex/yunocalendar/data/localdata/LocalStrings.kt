/*
 * Reads string resources inside composables. getString, stringResource and localizedString all end
 * in Compose's stringResource, so each must be called during composition and resolves against the
 * current resources.
 */
package com.velrobex.yunocalendar.data.localdata

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

/** The screen's strings, read in the screen's language. */
object LocalStrings {
    @Composable
    fun getString(@StringRes id: Int): String = androidx.compose.ui.res.stringResource(id)

    @Composable
    fun stringResource(@StringRes id: Int): String = androidx.compose.ui.res.stringResource(id)
}

@Composable
fun localizedString(@StringRes id: Int): String = LocalStrings.getString(id)
