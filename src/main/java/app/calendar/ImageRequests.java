package app.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The app's Glide request manager (what Glide's annotation processor generates as GlideRequests;
 * written by hand, see com.bumptech.glide.GeneratedAppGlideModuleImpl): its requests are
 * ImageRequests. k = asDrawable, u = load(resource id).
 */
public class ImageRequests extends RequestManager {

    public ImageRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode,
                         @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public <ResourceType> ImageRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new ImageRequest<>(glide, this, resourceClass, context);
    }

    public ImageRequest<Drawable> k() {
        return (ImageRequest<Drawable>) asDrawable();
    }

    public ImageRequest<Drawable> u(int resourceId) {
        return (ImageRequest<Drawable>) load(Integer.valueOf(resourceId));
    }
}
