package app.calendar.ui.screens.home.lists;

import android.content.Context;

import app.calendar.ui.screens.TextRowAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's rows of text, one row each.
 */
public class TextRowsAdapter extends TextRowAdapter<String> {

    public final ArrayList<String> items;

    public TextRowsAdapter(ArrayList<String> items) {
        this.items = items;
    }

    @Override
    protected List<String> list() {
        return items;
    }

    @Override
    protected CharSequence textOf(Context context, String item) {
        return item;
    }
}
