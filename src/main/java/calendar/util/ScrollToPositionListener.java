package calendar.util;

import android.widget.AbsListView;

/**
 * When the smooth scroll of CalendarUtil.scrollToPosition comes to rest, selects the target row so
 * it ends exactly in place, then stops listening.
 */
public class ScrollToPositionListener implements AbsListView.OnScrollListener {
    public final int position;

    public ScrollToPositionListener(int position) {
        this.position = position;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            view.setOnScrollListener(null);
            view.post(() -> view.setSelection(position));
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
