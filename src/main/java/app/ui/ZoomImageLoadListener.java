/*
 * Glide request listener that posts a ShowZoomImageAnimation event on the default EventBus when an
 * image finishes loading, and does nothing else on failure. Returning false from both callbacks
 * lets Glide carry on with its normal handling of the target.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.greenrobot.eventbus.EventBus;
import com.velrobex.yunocalendar.eventbus.ShowZoomImageAnimation;

public final class ZoomImageLoadListener implements RequestListener<Drawable> {
    // Load failures are ignored.
    @Override
    public final boolean onLoadFailed(final GlideException e, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
        // Returning false lets Glide run its own failure handling on the target, such as showing
        // an error drawable if one is set.
        return false;
                                        }

    // Starts the zoom animation once the image is ready.
    @Override
    public final boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {

        // Glide calls this before handing the drawable to the target, so the event is posted
        // before the image is set on its view.
        EventBus.getDefault().post(new ShowZoomImageAnimation());
        // Returning false lets Glide still deliver the drawable to the target, whereas true would
        // mean the listener had handled it.
        return false;
                                                                                }
                                                                                                        }
