package app.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.velrobex.yunocalendar.eventbus.ShowZoomImageAnimation;

/**
 * Has no fields, so one instance can serve any number of loads.
 */
public final class ZoomImageLoadListener2 implements t9.d_2<Drawable> {
    // Load failures are ignored.
    @Override
    public final void a(final GlideException e, final Object model, final u9.g_2 target) {
                                        }

    // Starts the zoom animation once the image is ready.
    @Override
    public final void b(final Drawable resource, final Object model, final u9.g_2 target, final a9.a_2 dataSource) {

        // Ignores the loaded drawable, so any successful load posts the event.
        py.b_2.b().f(new ShowZoomImageAnimation());
    }
}
