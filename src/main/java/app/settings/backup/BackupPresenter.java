/*
 * Runs the backup screen's work: exporting notes, copying legacy notes into the Room table,
 * writing and restoring note backup files, and loading calendar data info for display. Each
 * background job is added to disposables, and its callbacks report to the view. Both migration
 * paths set the "HasMigratedToCalendarNotesRoomData" preference and then continue, one to
 * exportBackup and the other to saveCalendarNotes. The observable fields hold values for data
 * binding.
 */
package app.settings.backup;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.calendar.repository.CalendarSettings;
import app.billing.purchase.CalendarHelper;
import app.ui.binder.BinderAdapter;
import app.ui.common.BasePresenter;

import calendar.util.AppUtils;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.eventbus.UpdateSettingsScreenCalendarDataLabelEvent;
import com.velrobex.yunocalendar.model.CalendarNotes;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;

import java.util.ArrayList;

import javax.inject.Inject;
import timber.log.Timber;

public class BackupPresenter extends BasePresenter<BackupView> {

    public ObservableField<String> dataVersionLabel = new ObservableField<>("");
    public ObservableField<String> dataDateLabel = new ObservableField<>("");
    public ObservableField<String> statusLabel = new ObservableField<>("");
    /**
     * Holds a color resource id, not an ARGB color value.
     */
    public ObservableInt labelColor = new ObservableInt(android.R.color.black);
    /**
     * Every visibility flag starts true.
     */
    public ObservableBoolean showBackupButton = new ObservableBoolean(true);
    public ObservableBoolean showRestoreButton = new ObservableBoolean(true);
    public ObservableBoolean showLastCheck = new ObservableBoolean(true);
    public ObservableBoolean showVersion = new ObservableBoolean(true);
    public ObservableBoolean showDataDate = new ObservableBoolean(true);
    public ObservableBoolean showProgress = new ObservableBoolean(true);
    public ObservableBoolean showRoomNotes = new ObservableBoolean(true);
    public ObservableBoolean showMigrationItem = new ObservableBoolean(true);

    /**
     * Set by loadCalendarDataInfo.
     */
    public String currentDataVersion;
    public String availableDataVersion;
    public long lastCheckDataDateTime;

    @Inject
    public BackupPresenter(CalendarSettings repository, BinderAdapter schedulerProvider) {
        super(repository, schedulerProvider);
    }

    /**
     * searchNotes yields the path of the written file, which onExportSucceeded passes to
     * showBackupFile.
     */
    public void exportBackup(String calDataName) {
        disposables.add(((CalendarSettings) repository).searchNotes(calDataName)
                .l(schedulerProvider.io())
                .i(schedulerProvider.ui())
                .j(this::onExportSucceeded, this::onExportFailed));
    }

    public void onExportSucceeded(String path) throws Exception {
        view.showBackupFile(path);
    }

    /**
     * The error is logged as text, and the view shows a fixed backup error without the throwable.
     */
    public void onExportFailed(Throwable throwable) throws Exception {
        Timber.e("Backup Error: " + throwable);
        view.showBackupError();
    }

    /**
     * Reads the last check time and both versions from the repository's event. TextUtils.isEmpty
     * is true for null and "", so either becomes the default label. The view still receives the
     * original event, so the substituted label lives only in currentDataVersion.
     */
    public void loadCalendarDataInfo() throws Exception {
        UpdateSettingsScreenCalendarDataLabelEvent event = repository.getDataLabelEvent();
        lastCheckDataDateTime = event.getLastCheckDataDateTime();
        availableDataVersion = event.getAvailableCalendarDataVersion();
        currentDataVersion = event.getCurrentCalendarDataVersion();
        if (TextUtils.isEmpty(currentDataVersion)) {
            currentDataVersion = getString(R.string.calendar_data_version_default);
        }

        view.showCalendarDataInfo(event);
    }

    /**
     * Both migration success paths set the same flag; this one continues to exportBackup, while
     * onNotesMigrationSucceeded continues to saveCalendarNotes.
     */
    public void onMigrationSucceeded(String calDataName) throws Exception {
        AppUtils.putBoolean(context, "HasMigratedToCalendarNotesRoomData", true);
        exportBackup(calDataName);
    }

    /**
     * Shared by both migration paths; it logs the error and shows the fixed backup error.
     */
    public void onMigrationFailed(Throwable throwable) throws Exception {
        Timber.e("Backup Error: " + throwable);
        view.showBackupError();
    }

    public void onNotesMigrationSucceeded(String calDataName) throws Exception {
        AppUtils.putBoolean(context, "HasMigratedToCalendarNotesRoomData", true);
        saveCalendarNotes(calDataName);
    }

    /**
     * A null legacy list counts as nothing to move: the flag is set and export starts at once. An
     * empty list still goes through insertNotes. Each legacy note becomes a Room row whose id is
     * the note's uuid and whose notes text is copied.
     */
    public void migrateNotesToRoom(String calDataName) {
        ArrayList<CalendarNotes> allCalendarNotes = CalendarHelper.getAllCalendarNotes();
        if (allCalendarNotes == null) {
            AppUtils.putBoolean(context, "HasMigratedToCalendarNotesRoomData", true);
            exportBackup(calDataName);
            return;
        }
        ArrayList<CalendarNotesRoom> roomAllCalendarNotes = new ArrayList<>();

        for (CalendarNotes calendarNotes : allCalendarNotes) {
            CalendarNotesRoom calendarNotesRoom = new CalendarNotesRoom();
            calendarNotesRoom.id = calendarNotes.getUuid();
            calendarNotesRoom.notes = calendarNotes.getNotes();
            roomAllCalendarNotes.add(calendarNotesRoom);
        }

        // The export starts only after the insert succeeds; a failed insert goes to
        // onMigrationFailed, and no export runs.
        disposables.add(((CalendarSettings) repository).insertNotes(roomAllCalendarNotes)
                .h(schedulerProvider.io())
                .c(schedulerProvider.ui())
                .f(() -> onMigrationSucceeded(calDataName), this::onMigrationFailed));
    }

    public boolean onBackPressed() {
        view.closeSettingsDialog();
        return false;
    }

    /**
     * ignoreElement drops the value searchNotes emits, so only completion or failure reaches
     * onNotesSaved or onNotesSaveFailed.
     */
    public void saveCalendarNotes(String calDataName) {
        disposables.add(l.d.b_2.of(repository.searchNotes(calDataName).ignoreElement())
                .h(schedulerProvider.io())
                .c(schedulerProvider.ui())
                .f(this::onNotesSaved, this::onNotesSaveFailed));
    }

    /**
     * Hides the progress shown by backupNotes or backupNotesLegacy, then passes the throwable to
     * the view.
     */
    public void onNotesSaveFailed(Throwable throwable) throws Exception {
        view.dismissProgress();
        view.showError(throwable);
    }

    public void onNotesSaved() throws Exception {
        view.showBackupComplete();
    }

    public void onCalendarDataFailed(Throwable throwable) throws Exception {
        view.dismissProgress();
        view.showError(throwable);
    }

    // --- settings: what the settings screen reads from its view model

    /** The settings screen's data manager (the same repository), which gives it its context. */
    public CalendarSettings contextProvider = repository;

    /** The language entry's label. */
    public e.k.l_2<String> languageLabel = new e.k.l_2<>("");

    /** Backs up notes not yet in Room: they are moved into Room first, then written to the folder. */
    public void backupNotesLegacy(String path) {
        view.showProgress();
        // The folder is stored before any work starts, so it stays saved even when the backup
        // fails.
        AppUtils.putString(context, "notesBackupFolder", path);
        ArrayList<CalendarNotes> allCalendarNotes = CalendarHelper.getAllCalendarNotes();
        ArrayList<CalendarNotesRoom> roomAllCalendarNotes = new ArrayList<>();
        if (allCalendarNotes != null) {
            for (CalendarNotes calendarNotes : allCalendarNotes) {
                CalendarNotesRoom calendarNotesRoom = new CalendarNotesRoom();
                calendarNotesRoom.id = calendarNotes.getUuid();
                calendarNotesRoom.notes = calendarNotes.getNotes();
                roomAllCalendarNotes.add(calendarNotesRoom);
            }
        }
        // A null legacy list becomes an empty insert. After the insert, the flag is set and
        // saveCalendarNotes gets path as the name searchNotes receives; a failed insert goes to
        // onMigrationFailed.
        disposables.add(repository.insertNotes(roomAllCalendarNotes)
                .h(schedulerProvider.io())
                .c(schedulerProvider.ui())
                .f(() -> onNotesMigrationSucceeded(path), this::onMigrationFailed));
    }

    /** Writes all notes to a backup file in the folder. */
    public void backupNotes(String path) {
        // Unlike backupNotesLegacy, there is no Room insert or flag here.
        view.showProgress();
        AppUtils.putString(context, "notesBackupFolder", path);
        saveCalendarNotes(path);
    }

    /**
     * Reads the notes of a backup file (written by a notes backup) and adds them; the count read is
     * shown. A missing or unreadable file is shown as an error, an empty one as no notes.
     */
    public void restoreNotes(String filePath) {
        view.showProgress();
        // readNotesCsv(filePath) supplies the notes. Once insertNotes completes, toSingleDefault
        // emits notes.size(), so 12 read notes reach onNotesRestored as 12. A read or insert
        // failure reaches onNotesRestoreFailed.
        disposables.add(l.d.p_2.b(() -> CalendarHelper.readNotesCsv(filePath))
                .d(notes -> l.d.p_2.of(repository.insertNotes(notes).toSingleDefault(notes.size())))
                .l(schedulerProvider.io())
                .i(schedulerProvider.ui())
                .j(this::onNotesRestored, this::onNotesRestoreFailed));
    }

    public void onNotesRestored(int count) {
        view.dismissProgress();
        // A count of 0 shows the empty text; otherwise the count fills notes_restore_done, so 3
        // formats that string with 3.
        view.showMessage(getString(R.string.notes_restore), count == 0
                ? getString(R.string.notes_restore_empty)
                : getFormattedString(R.string.notes_restore_done, count));
    }

    public void onNotesRestoreFailed(Throwable throwable) {
        view.dismissProgress();
        // The throwable is neither shown nor logged; every failure gets the same fixed message.
        view.showMessage(getString(R.string.notes_restore), getString(R.string.notes_restore_failed));
    }
}
