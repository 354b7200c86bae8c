package app.calendar.ui.screens.month.text;

import android.content.Context;

import app.calendar.ui.screens.TextRowAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The month screen's list of texts (e.g. the region names), one row each.
 */
public class TextAdapter extends TextRowAdapter<String> {

    public final ArrayList<String> items;

    public TextAdapter(ArrayList<String> items) {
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
