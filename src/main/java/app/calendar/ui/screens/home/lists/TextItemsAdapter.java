package app.calendar.ui.screens.home.lists;

import app.calendar.ui.screens.month.text.TextAdapter;

import java.util.ArrayList;

/**
 * The home screen's list of text items (tags, labels), one row each.
 */
public class TextItemsAdapter extends TextAdapter {

    public TextItemsAdapter(ArrayList<String> items) {
        super(items);
    }
}
