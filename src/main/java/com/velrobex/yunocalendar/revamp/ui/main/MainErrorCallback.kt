/*
 * Adapts SearchCallback to the view model: failures go to handleError, and a query that is neither
 * null nor empty asks the view to show its about screen.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import android.text.TextUtils
import search.SearchCallback

class MainErrorCallback(
    private val viewModel: Main2ViewModel
) : SearchCallback {

    override fun onFailure(error: Throwable?) {
        viewModel.handleError(error)
    }

    override fun onQueryChanged(query: String?) {
        if (!TextUtils.isEmpty(query)) {
            viewModel.view?.showAbout()
        }
    }
}
