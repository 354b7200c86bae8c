/*
 * Click action that deletes a birthday: it shows progress, then in the view model's scope on the
 * IO dispatcher selects the birthday's date, deletes the birthday and dismisses dialogs whether or
 * not the delete fails.
 */
package app.birthday

import androidx.lifecycle.viewModelScope
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.revamp.ui.birthday.BirthdayViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeleteBirthdayClickAction(
    private val viewModel: BirthdayViewModel,
    private val birthday: Birthday
) : () -> Unit {
    override fun invoke() {
        viewModel.view?.showProgress()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // When toCalendar returns null, the selected calendar stays unchanged and the deletion
            // still runs.
            birthday.toCalendar()?.let { calendar ->
                viewModel.selectedCalendar.update {
                    calendar
                }
            }
            try {
                viewModel.dataManager.deleteBirthday(birthday)
            } catch (e: Exception) {
                viewModel.handleError(e)
            } finally {
                viewModel.view?.dismissDialogs()
            }
        }
    }
}
