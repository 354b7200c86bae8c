/*
 * Draws a one-pixel line below each list row that has a known adapter position and is not the
 * adapter's last; getItemOffsets reserves that pixel and onDraw paints it, using the same test.
 */
package b.apps.calendar.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-pixel divider under every row of a list but the adapter's last.
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {

    private final RecyclerView.Adapter<?> adapter;
    private final Paint paint = new Paint();

    public ListItemDecoration(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        paint.setColor(0x1F000000);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Rows with NO_POSITION, such as one being removed, or at the last index get no gap; with
        // 5 items, positions 0 to 3 get 1 px and position 4 gets 0.
        outRect.set(0, 0, 0, position != RecyclerView.NO_POSITION && position < adapter.getItemCount() - 1 ? 1 : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && position < adapter.getItemCount() - 1) {
                // Fills exactly the 1 px gap that getItemOffsets reserved below the child.
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
            }
        }
    }
}
