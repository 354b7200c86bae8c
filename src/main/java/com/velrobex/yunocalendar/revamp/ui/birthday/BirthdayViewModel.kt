package com.velrobex.yunocalendar.revamp.ui.birthday

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.birthday.BirthdayListItem
import app.birthday.BirthdayUiData
import app.birthday.DatePickerCoroutine
import app.birthday.DeleteBirthdayClickAction
import app.birthday.daysUntil
import app.birthday.editBirthdayCoroutine
import app.birthday.nextOccurrence
import app.birthday.toCalendar
import app.calendar.datamanager.DataManager
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.revamp.exception.AddEditBirthdayException
import com.velrobex.yunocalendar.revamp.ui.main.MainView
import io.MvpView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Calendar

/** What the birthday form shows and the user's actions on it. */
interface BirthdayActions {
    val birthdayUiData: StateFlow<BirthdayUiData>
    val newDialogVisible: MutableStateFlow<Boolean>
    val editDialogVisible: MutableStateFlow<Boolean>
    val optionsBirthday: MutableStateFlow<Birthday?>

    fun onNewBirthday(name: String, calendar: Calendar)

    fun onEditBirthday(name: String, calendar: Calendar)

    fun onCalendarSelected(calendar: Calendar, onSelected: (Calendar) -> Unit)
}

/**
 * The birthdays list: one row per name, nearest birthday first; adding, editing and deleting go to
 * the data manager, whose list flow then redraws the form.
 */
class BirthdayViewModel(val dataManager: DataManager) : ViewModel(), BirthdayActions {
    var view: MvpView? = null

    /** The host, when it is the main screen (its date picker). */
    val mainView: MainView? get() = view as? MainView

    val selectedCalendar = MutableStateFlow<Calendar>(Calendar.getInstance())
    var originalCalendar: Calendar = Calendar.getInstance()
    var originalName: String = ""

    override val newDialogVisible = MutableStateFlow(false)
    override val editDialogVisible = MutableStateFlow(false)
    override val optionsBirthday = MutableStateFlow<Birthday?>(null)

    override val birthdayUiData: StateFlow<BirthdayUiData> = dataManager.observeAllBirthdays()
        .map { rows -> toUiData(rows.flatMap { row -> row.content.orEmpty().split("\n").filter { it.isNotBlank() }.map { Birthday(row.dateKey, it) } }) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, toUiData(emptyList()))

    private fun toUiData(birthdays: List<Birthday>): BirthdayUiData {
        val sorted = birthdays.sortedBy { it.daysUntil() }
        val items = sorted.mapIndexed { index, birthday ->
            val next = birthday.nextOccurrence()
            BirthdayListItem(next.monthValue, next.dayOfMonth, birthday, index == 0, index == sorted.lastIndex, birthday.daysUntil())
        }
        return BirthdayUiData(dataManager.getLocale(), "", false, sorted, items, 0, false, 0L)
    }

    fun onAddClick() {
        selectedCalendar.value = Calendar.getInstance()
        newDialogVisible.value = true
    }

    fun startEdit(birthday: Birthday) {
        originalCalendar = birthday.toCalendar()!!
        originalName = birthday.content
        editDialogVisible.value = true
    }

    fun deleteBirthday(birthday: Birthday) = DeleteBirthdayClickAction(this, birthday).invoke()

    fun dismissDialogs() {
        newDialogVisible.value = false
        editDialogVisible.value = false
        optionsBirthday.value = null
    }

    override fun onNewBirthday(name: String, calendar: Calendar) {
        selectedCalendar.value = calendar
        viewModelScope.launch {
            try {
                dataManager.addBirthday(calendar, name)
            } catch (e: AddEditBirthdayException) {
                reportError(Exception(getString(R.string.birthday_exists_error))) {}
            }
        }
    }

    override fun onEditBirthday(name: String, calendar: Calendar) {
        viewModelScope.launch { editBirthdayCoroutine(calendar, name) }
    }

    /** The dialog's date button: the host's date picker, opened at calendar, hands the picked day to onSelected. */
    override fun onCalendarSelected(calendar: Calendar, onSelected: (Calendar) -> Unit) {
        viewModelScope.launch { DatePickerCoroutine(this@BirthdayViewModel, calendar, onSelected).invoke() }
    }

    fun handleError(e: Exception) {
        view?.showToast(e.message)
    }

    fun reportError(e: Exception, onReported: () -> Unit) {
        view?.showToast(e.message)
        onReported()
    }

    fun getString(resId: Int): String = dataManager.getAppContext().getString(resId)
}
