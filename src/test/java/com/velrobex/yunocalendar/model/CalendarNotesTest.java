/*
 * Checks the notes store after an initialising call: save inserts only a date not yet stored and
 * returns false for a duplicate, update changes only a stored date and returns false otherwise,
 * and getAll then holds one record with the updated text.
 */
package com.velrobex.yunocalendar.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarNotesTest {

    @Test
    public void olderStoreInsertsOnceThenUpdates() {
        b.s.d.g.a.a.e(ApplicationProvider.getApplicationContext(), 1, new CalendarNotes());
        // Nothing is stored for the date yet, so get returns null.
        assertNull(new CalendarNotes().get("20260317"));
        assertTrue(new CalendarNotes("20260317", "Dentist").save());
        assertFalse(new CalendarNotes("20260317", "Again").save());

        CalendarNotes stored = new CalendarNotes().get("20260317");
        stored.setNotes("Dentist at 10");
        assertTrue(stored.update());
        assertFalse(new CalendarNotes("20260318", "none yet").update());

        assertEquals(1, new CalendarNotes().getAll().size());
        assertEquals("Dentist at 10", new CalendarNotes().getAll().get(0).getNotes());
    }
}
