/*
 * Snaps a RecyclerView so an item lines up with one chosen edge, and after scrolling stops tells a
 * day picker which position settled. The view to snap to comes from d(), which picks between
 * findStartView and findEndView by gravity; b() then measures the offset of that view on each
 * axis. When the layout direction is right-to-left, start and end distances are swapped. a() must
 * run with the RecyclerView so that rtl is set and the scroll listener is attached.
 */
package app.ui2;

import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.s_2;
import androidx.recyclerview.widget.t_2;
import androidx.recyclerview.widget.u_2;

import com.wdullaer.materialdatetimepicker.date.DayPickerGroup;
import com.wdullaer.materialdatetimepicker.date.DayPickerView;

import picker.DayPickerSnapListener;

public final class GravitySnapHelper extends q_2 {
  public SnapListener listener;
  /**
   * Always exactly one of Gravity START, END, TOP or BOTTOM, since the constructor rejects
   * anything else.
   */
  public int gravity;
  /**
   * Created on first use and then reused, so it stays bound to the first layout manager passed in.
   */
  public s_2 horizontalHelper;
  public t_2 verticalHelper;
  /**
   * Set only in a() and only for START or END gravity; it stays false for TOP and BOTTOM.
   */
  public boolean rtl;

  /**
   * Callback interface to indicate which view is snapped when scroll ends
   */
  public interface SnapListener {

  }


  /**
   * When scrolling goes idle, finds the completely visible item at the gravity edge (first for
   * START or TOP, last for END or BOTTOM) and passes its adapter position to the DayPickerGroup.
   */
  public RecyclerView.p scrollListener = new RecyclerView.p() {
    @Override public void a(int newState, RecyclerView recyclerView) {
      if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
      }
      if (newState == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int pos = RecyclerView.NO_POSITION;
        if (layoutManager instanceof LinearLayoutManager) {
          LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
          if (gravity == Gravity.START || gravity == Gravity.TOP) {
            // First completely visible item
            View firstVisible = linearManager.V0(0, linearManager.w(), true, false);
            pos = firstVisible != null
                ? RecyclerView.LayoutManager.L(firstVisible) : RecyclerView.NO_POSITION;
          } else if (gravity == Gravity.END || gravity == Gravity.BOTTOM) {
            // Last completely visible item
            View lastVisible = linearManager.V0(linearManager.w() - 1, -1, true, false);
            pos = lastVisible != null
                ? RecyclerView.LayoutManager.L(lastVisible) : RecyclerView.NO_POSITION;
          }
        }
        if (pos != RecyclerView.NO_POSITION) {
          DayPickerView.a_2 selectedListener =
              ((DayPickerView) ((DayPickerSnapListener) listener).dayPickerView).i1;
          if (selectedListener != null) {
            DayPickerGroup dayPickerGroup = (DayPickerGroup) selectedListener;
            dayPickerGroup.a(pos);
          }
        }
      }
    }
  };

  public GravitySnapHelper(int gravity, DayPickerSnapListener snapListener) {
    // Exact comparison, so combined values such as START | TOP are also rejected.
    if (gravity != Gravity.START
        && gravity != Gravity.END
        && gravity != Gravity.BOTTOM
        && gravity != Gravity.TOP) {
      throw new IllegalArgumentException(
          "Invalid gravity value. Use START | END | BOTTOM | TOP constants");
    }
    this.gravity = gravity;
    this.listener = snapListener;
  }

  /**
   * A null RecyclerView skips both the direction check and the listener registration, and is still
   * passed to the superclass.
   */
  @Override public void a(RecyclerView recyclerView)
      throws IllegalStateException {
    if (recyclerView != null) {
      if (gravity == Gravity.START || gravity == Gravity.END) {
        Configuration config = recyclerView.getContext().getResources().getConfiguration();
        rtl = config.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
      }
      if (listener != null) {
        // The scroll listener is attached only when a snap listener was supplied at construction.
        recyclerView.i(scrollListener);
      }
    }
    super.a(recyclerView);
  }

  @Override
  public int[] b(RecyclerView.LayoutManager layoutManager, View targetView) {
    int[] snapDistance = new int[2];

    // The x offset is computed only when e() is true; for START it comes from distanceToEnd, for
    // the other gravities from distanceToStart, and it is 0 otherwise.
    if (layoutManager.e()) {
      if (gravity == Gravity.START) {
        snapDistance[0] = distanceToEnd(targetView, getHorizontalHelper(layoutManager), false);
      } else {
        snapDistance[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager), false);
      }
    } else {
      snapDistance[0] = 0;
    }

    // The y offset follows the same pattern, using f(), with TOP mapping to distanceToEnd.
    if (layoutManager.f()) {
      if (gravity == Gravity.TOP) {
        snapDistance[1] = distanceToEnd(targetView, getVerticalHelper(layoutManager), false);
      } else {
        snapDistance[1] = distanceToStart(targetView, getVerticalHelper(layoutManager), false);
      }
    } else {
      snapDistance[1] = 0;
    }

    return snapDistance;
  }

  @Override public View d(RecyclerView.LayoutManager layoutManager) {
    View snapView = null;
    // Layout managers other than LinearLayoutManager never get a snap view, so no snap happens for
    // them.
    if (layoutManager instanceof LinearLayoutManager) {
      if (gravity == Gravity.TOP) {
        snapView = findEndView(layoutManager, getVerticalHelper(layoutManager));
      } else if (gravity == Gravity.BOTTOM) {
        snapView = findStartView(layoutManager, getVerticalHelper(layoutManager));
      } else if (gravity == Gravity.START) {
        snapView = findEndView(layoutManager, getHorizontalHelper(layoutManager));
      } else if (gravity == Gravity.END) {
        snapView = findStartView(layoutManager, getHorizontalHelper(layoutManager));
      }
    }
    return snapView;
  }

  /**
   * The revert flag stops recursion: with rtl set, distanceToStart calls distanceToEnd with revert
   * true, which then computes directly instead of calling back.
   */
  public int distanceToStart(View targetView, u_2 helper, boolean revert) {
    if (rtl && !revert) {
      return distanceToEnd(targetView, helper, true);
    }

    return helper.b(targetView) - helper.g();
  }

  public int distanceToEnd(View targetView, u_2 helper, boolean revert) {
    if (rtl && !revert) {
      return distanceToStart(targetView, helper, true);
    }

    return helper.e(targetView) - helper.k();
  }

  public View findStartView(RecyclerView.LayoutManager layoutManager,
      u_2 helper) {
    if (layoutManager instanceof LinearLayoutManager) {
      int firstChild = ((LinearLayoutManager) layoutManager).T0();

      if (firstChild == RecyclerView.NO_POSITION) {
        return null;
      }

      View child = layoutManager.r(firstChild);
      // The fraction of the boundary child that is visible decides the target. For example, 0.6
      // with the list not at its start returns this child; 0.4 returns the child at index
      // firstChild - 1.
      float visibleFraction =
          rtl ? (float) helper.b(child) / helper.c(child)
              : (float) (helper.l() - helper.e(child)) / helper.c(child);
      LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
      // The first completely visible item is the first item of the list
      View firstVisible = linearManager.V0(0, linearManager.w(), true, false);
      boolean startOfList =
          (firstVisible != null
              ? RecyclerView.LayoutManager.L(firstVisible) : RecyclerView.NO_POSITION) == 0;
      // Once the first item is fully visible, no snap view is returned, so the list start is not
      // pulled away from the edge.
      if (visibleFraction > 0.5f && !startOfList) {
        return child;
      } else if (startOfList) {
        return null;
      } else {
        return layoutManager.r(firstChild - 1);
      }
    }

    return null;
  }

  public View findEndView(RecyclerView.LayoutManager layoutManager,
      u_2 helper) {
    if (layoutManager instanceof LinearLayoutManager) {
      int lastChild = ((LinearLayoutManager) layoutManager).S0();

      if (lastChild == RecyclerView.NO_POSITION) {
        return null;
      }

      View child = layoutManager.r(lastChild);
      // The same fraction as in findStartView, with the two formulas swapped between LTR and RTL.
      float visibleFraction =
          rtl ? (float) (helper.l() - helper.e(child)) / helper.c(child)
              : (float) helper.b(child) / helper.c(child);
      LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
      // The last completely visible item is the last item of the list
      View lastVisible = linearManager.V0(linearManager.w() - 1, -1, true, false);
      // The end of the list is reached when the last completely visible item has position G() - 1.
      boolean endOfList =
          (lastVisible != null
              ? RecyclerView.LayoutManager.L(lastVisible) : RecyclerView.NO_POSITION)
              == layoutManager.G() - 1;

      if (visibleFraction > 0.5f && !endOfList) {
        return child;
      } else if (endOfList) {
        return null;
      } else {
        // A child less than half visible hands the snap to the next index, lastChild + 1.
        return layoutManager.r(lastChild + 1);
      }
    }

    return null;
  }

  /**
   * Created lazily and cached, like the horizontal helper.
   */
  private u_2 getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
    if (verticalHelper == null) {
      verticalHelper = new t_2(layoutManager);
    }
    return verticalHelper;
  }

  private u_2 getHorizontalHelper(
      RecyclerView.LayoutManager layoutManager) {
    if (horizontalHelper == null) {
      horizontalHelper = new s_2(layoutManager);
    }
    return horizontalHelper;
  }
}
