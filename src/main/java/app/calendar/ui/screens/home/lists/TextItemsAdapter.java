package app.calendar.ui.screens.home.lists;

import android.content.Context;

import app.calendar.ui.screens.TextRowAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's list of text items (tags, labels), one row each.
 */
public class TextItemsAdapter extends TextRowAdapter<String> {

    public final ArrayList<String> items;

    public TextItemsAdapter(ArrayList<String> items) {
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
