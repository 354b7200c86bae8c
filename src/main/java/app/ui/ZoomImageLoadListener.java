package app.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.velrobex.yunocalendar.eventbus.ShowZoomImageAnimation;

/**
 * Holds no state, so one instance can be shared across any number of loads.
 */
public final class ZoomImageLoadListener implements t9.d_2<Drawable> {
    // Load failures are ignored.
    @Override
    public final void a(final GlideException e, final Object model, final u9.g_2 target) {
                                        }

    // Starts the zoom animation once the image is ready.
    @Override
    public final void b(final Drawable resource, final Object model, final u9.g_2 target, final a9.a_2 dataSource) {

        // Posts a new event on every successful load; the drawable and the other arguments are
        // never read.
        py.b_2.b().f(new ShowZoomImageAnimation());
                                                                                }
                                                                                                        }
