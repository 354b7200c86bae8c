/*
 * Holds a data manager, the shared dialog UI state and a lateinit view that must be assigned
 * before use. getString resolves through the application context.
 */
package app.ui.base

import androidx.lifecycle.ViewModel
import app.data.DataManager

abstract class BaseViewModel<M : DataManager, N : BaseView>(
    val dataManager: M,
) : ViewModel() {

    lateinit var view: N

    val uiState: BaseComposeUiState = BaseComposeUiState()

    fun getString(resId: Int): String {
        return dataManager.applicationContext.getString(resId)
    }
}
