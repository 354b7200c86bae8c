/*
 * Wraps an activity as a no-argument function that returns its default view-model creation extras,
 * read again on each call.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val activity: ComponentActivity): () -> CreationExtras{
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
