package calendar.util;

import android.widget.AbsListView;

/**
 * The delayed scroll of CalendarUtil.scrollToPosition: brings row {@code position} to {@code y}
 * pixels below the list's top.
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
