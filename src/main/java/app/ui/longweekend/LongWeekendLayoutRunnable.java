/*
 * Moves the fragment's long-weekend content from its wrapper into the ZoomLayout and configures
 * zoom and pan, once per fragment. It reads the content's current width and height, so it must run
 * after layout; showLongWeekend posts it 200 ms after building the month views. Setting
 * zoomInitialized lets the fragment's in-place zoom branch use zoomLayout.
 */
package app.ui.longweekend;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class LongWeekendLayoutRunnable implements Runnable {
    public final LongWeekendFragment fragment;

    public LongWeekendLayoutRunnable(LongWeekendFragment longWeekendFragment) {
        this.fragment = longWeekendFragment;
    }

    @Override
    public void run() {
        // The flag makes any later run, such as one after a reload, do nothing.
        if (!fragment.zoomInitialized) {
            fragment.zoomInitialized = true;
            int width = fragment.binding.layoutContent.getWidth();
            int height = fragment.binding.layoutContent.getHeight();
            // Fixing the measured size into the layout params keeps the content at the same size
            // after it changes parent.
            ViewGroup.LayoutParams tableParams = fragment.binding.layoutContent.getLayoutParams();
            tableParams.width = width;
            tableParams.height = height;
            fragment.binding.layoutContent.setLayoutParams(tableParams);
            // move the content out of its original parents into the zoom layout
            fragment.zoomLayout = fragment.binding.zoomLayout;
            // A view can have only one parent, so it must be removed here before addView, which
            // would otherwise throw IllegalStateException.
            fragment.binding.layoutContentWrapper.removeView(fragment.binding.layoutContent);
            // Dropping the wrapper from the root leaves zoomLayout, sized to the same width and
            // height, as the content's only holder.
            fragment.binding.layoutRoot.removeView(fragment.binding.layoutContentWrapper);
            fragment.zoomLayout.addView(fragment.binding.layoutContent);
            fragment.zoomLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            fragment.zoomLayout.setAlignment(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            fragment.zoomLayout.setTransformation(2);
            // Zoom ranges from 1.0 to 2.8; the second argument, 1, is passed unchanged to both
            // calls.
            fragment.zoomLayout.setMinZoom(1.0f, 1);
            fragment.zoomLayout.setMaxZoom(2.8f, 1);

            fragment.zoomLayout.setFlingEnabled(true);
            fragment.zoomLayout.setScrollEnabled(true);
            fragment.zoomLayout.setZoomEnabled(true);
            fragment.zoomLayout.setOverPinchable(true);
            fragment.zoomLayout.setOneFingerScrollEnabled(true);
            // Panning uses one finger only: two- and three-finger scrolling are off, and
            // horizontal overscroll is disabled below.
            fragment.zoomLayout.setTwoFingersScrollEnabled(false);
            fragment.zoomLayout.setThreeFingersScrollEnabled(false);
            // Lets taps still reach the month views inside the zoomed content.
            fragment.zoomLayout.setHasClickableChildren(true);
            fragment.zoomLayout.setHorizontalPanEnabled(true);
            fragment.zoomLayout.setVerticalPanEnabled(true);
            fragment.zoomLayout.setOverScrollHorizontal(false);
        }
    }
}
