package calendar.util;

import android.widget.AbsListView;

/**
 * Scrolls the list so the row at position sits y pixels from the top.
 */
public class ScrollToPositionRunnable implements Runnable {
    public final AbsListView listView;
    public final int position;
    public final int y;

    public ScrollToPositionRunnable(AbsListView listView, int position, int y) {
        this.listView = listView;
        this.position = position;
        this.y = y;
    }

    @Override
    public void run() {
        listView.smoothScrollToPositionFromTop(position, y);
    }
}
