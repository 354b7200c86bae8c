/*
 * Draws the list's current section header over the top of a RecyclerView after the rows are drawn.
 * Each draw pass takes the parent's first child, asks the adapter for that row's header position,
 * inflates and binds a fresh header view, and lays it out at the top edge. It then finds the row
 * crossing the header's bottom edge. If that row is itself a header, the stuck header is shifted
 * up by the overlap before it is drawn. The adapter must answer the same header position for every
 * row of a section.
 */
package app.ui.decoration;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header of the section at the top of a list drawn over the list, until the next
 * section's header pushes it up.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * The sections of a list: which rows are headers, and the layout and contents of a header.
     */
    public interface StickyHeaderAdapter {
        boolean isHeader(int position);

        void bindMonthHeader(View header, int headerPosition);

        int getLayoutRes(int headerPosition);

        int getHeaderPositionForItem(int itemPosition);
    }

    public final StickyHeaderAdapter adapter;

    /**
     * The adapter is kept for the decoration's whole life and is queried on every draw pass.
     */
    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        View top = parent.getChildAt(0);
        if (top == null) {
            return;
        }
        // A child being animated out or removed can report NO_POSITION, and then nothing is drawn
        // for that pass.
        int position = parent.getChildAdapterPosition(top);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = adapter.getHeaderPositionForItem(position);
        View header = LayoutInflater.from(parent.getContext()).inflate(adapter.getLayoutRes(headerPosition), parent, false);
        adapter.bindMonthHeader(header, headerPosition);
        // The header is never attached to the RecyclerView, so it has to be measured and laid out
        // here before it can be drawn.
        layout(parent, header);

        // The next header below the stuck one pushes it up.
        float offset = 0;
        View next = childBelow(parent, header.getBottom());
        if (next != null && adapter.isHeader(parent.getChildAdapterPosition(next)) && next.getTop() > 0) {
            // Because the next header's top is at or above the stuck header's bottom, the offset
            // lies between minus the header height and zero. For example, a 40 px header with the
            // next header's top at 25 px gives 25 - 40 = -15, so it is drawn 15 px higher.
            offset = next.getTop() - header.getHeight();
        }
        // Saving and restoring the canvas keeps the translation from moving anything drawn after
        // the header.
        canvas.save();
        canvas.translate(0, offset);
        header.draw(canvas);
        canvas.restore();
    }

    private static void layout(ViewGroup parent, View header) {
        // The width is exactly the list's width. The height is unspecified, so the header takes
        // its natural height.
        int width = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams params = header.getLayoutParams();
        // getChildMeasureSpec subtracts the list's padding and applies the header's own layout
        // params, as a real child would get.
        header.measure(ViewGroup.getChildMeasureSpec(width, parent.getPaddingLeft() + parent.getPaddingRight(), params.width),
                ViewGroup.getChildMeasureSpec(height, parent.getPaddingTop() + parent.getPaddingBottom(), params.height));
        // Laid out at the origin, so getBottom() equals the measured height.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

    private static View childBelow(RecyclerView parent, int y) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Returns the first child whose span includes y (top <= y < bottom), or null when no
            // child crosses that line.
            if (child.getBottom() > y && child.getTop() <= y) {
                return child;
            }
        }
        return null;
    }
}
