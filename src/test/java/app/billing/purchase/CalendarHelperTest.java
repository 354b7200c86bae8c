/*
 * Checks the notes backup round trip on a Robolectric runtime. Notes are exported to CSV in a
 * temporary folder and then read back from the returned path; the blank note and the null entry
 * are expected to drop out.
 */
package app.billing.purchase;

import static org.junit.Assert.assertEquals;

import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

@RunWith(RobolectricTestRunner.class)
public class CalendarHelperTest {

    /**
     * TemporaryFolder gives each test a fresh directory and deletes it afterwards, so backup files
     * never carry over between runs.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds a bare note with only its day id and its text set.
     */
    private static CalendarNotesRoom note(String id, String text) {
        CalendarNotesRoom note = new CalendarNotesRoom();
        note.id = id;
        note.notes = text;
        return note;
    }

    /** The notes backup: what exportNotesCsv writes, readNotesCsv reads back, less the empty notes. */
    @Test
    public void notesBackupRoundTripKeepsQuotesCommasAndLineBreaks() throws Exception {
        ArrayList<Object> notes = new ArrayList<>(List.of(note("20250317", "Parade, then \"lunch\""),
                note("20250318", ""), note("20251224", "Wrap presents\nCall home")));
        // A null entry rides along with the three notes. Of the four entries only two come back,
        // so both the empty note and the null are left out.
        notes.add(null);

        // exportNotesCsv yields the path of the written file, which is fed straight to
        // readNotesCsv; blockingGet waits on this thread for each step to finish.
        String path = ((Single<String>) CalendarHelper.exportNotesCsv(new File(folder.getRoot(), "backup").getPath(), notes))
                .blockingGet();
        ArrayList<CalendarNotesRoom> read = ((Single<ArrayList<CalendarNotesRoom>>) CalendarHelper.readNotesCsv(path)).blockingGet();

        assertEquals(2, read.size());
        assertEquals("20250317", read.get(0).id);
        assertEquals("Parade, then \"lunch\"", read.get(0).notes);
        assertEquals("20251224", read.get(1).id);
        assertEquals("Wrap presents\nCall home", read.get(1).notes);
    }
}
