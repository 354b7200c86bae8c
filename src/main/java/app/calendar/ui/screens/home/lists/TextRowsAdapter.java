package app.calendar.ui.screens.home.lists;

import app.calendar.ui.screens.month.text.TextAdapter;

import java.util.ArrayList;

/**
 * The home screen's rows of text, one row each.
 */
public class TextRowsAdapter extends TextAdapter {

    public TextRowsAdapter(ArrayList<String> items) {
        super(items);
    }
}
