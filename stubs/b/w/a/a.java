package b.w.a;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the machine name of a gravity snap helper (no registry serves the library): after a
 * fling or scroll of a vertical list it settles the row nearest the top edge (gravity TOP) at the
 * top; other gravities settle the nearest row at the centre, as LinearSnapHelper does.
 * a = attachToRecyclerView. The snap listener (second argument) is not called by the holiday list.
 */
public class a extends LinearSnapHelper {

    private final int gravity;
    private OrientationHelper helper;

    public a(int gravity, @Nullable Object listener) {
        this.gravity = gravity;
    }

    public void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (gravity != Gravity.TOP || !layoutManager.canScrollVertically()) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
        return new int[]{0, helper(layoutManager).getDecoratedStart(targetView) - helper(layoutManager).getStartAfterPadding()};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (gravity != Gravity.TOP || !layoutManager.canScrollVertically()) {
            return super.findSnapView(layoutManager);
        }
        OrientationHelper orientation = helper(layoutManager);
        View closest = null;
        int closestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int distance = Math.abs(orientation.getDecoratedStart(child) - orientation.getStartAfterPadding());
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = child;
            }
        }
        return closest;
    }

    private OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            helper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return helper;
    }
}
