/*
 * Feeds search-box text into the emitter passed in: each keystroke and each submit hands the
 * current query to it, so a subscriber sees every change.
 */
package app.notes.ui;

import androidx.appcompat.widget.SearchView;

import com.velrobex.yunocalendar.revamp.ui.notes.NotesActivity;

import l.d.k_2;
import l.d.x.e.c.b_2;

public class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final k_2 emitter;

    public SearchQueryListener(NotesActivity.SearchQueryOnSubscribe source, k_2 emitter) {
        this.emitter = emitter;
    }

    @Override public boolean onQueryTextSubmit(String query) {
        ((b_2.a) emitter).b(query);
        // Returning false leaves SearchView's default submit handling in place.
        return false;
    }

    @Override public boolean onQueryTextChange(String query) {
        ((b_2.a) emitter).b(query);
        return false;
    }
}
