package app.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.velrobex.yunocalendar.eventbus.ShowZoomImageAnimation;

public final class ZoomImageLoadListener3 implements t9.d_2<Drawable> {

    // Load failures are ignored.
    @Override
    public final void a(final GlideException e, final Object model, final u9.g_2 target) {
    }

    // Starts the zoom animation once the image is ready.
    @Override
    public final void b(final Drawable resource, final Object model, final u9.g_2 target, final a9.a_2 dataSource) {

        // A fresh event object is posted per load; none of the callback arguments are used.
        py.b_2.b().f(new ShowZoomImageAnimation());
    }
}
