/*
 * Extends Glide's RequestBuilder with one-letter shortcuts that ImageRequests hands out: p sets
 * the placeholder, g the error image and E loads into an ImageView; the first two cast the builder
 * back so calls keep chaining on ImageRequest.
 */
package app.calendar;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * One request of ImageRequests (what Glide's annotation processor generates as GlideRequest):
 * p = placeholder, g = error, E = into.
 */
public class ImageRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    ImageRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass,
                 @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public ImageRequest<TranscodeType> p(int resourceId) {
        // The cast holds because placeholder returns this same builder.
        return (ImageRequest<TranscodeType>) placeholder(resourceId);
    }

    public ImageRequest<TranscodeType> g(int resourceId) {
        return (ImageRequest<TranscodeType>) error(resourceId);
    }

    public ViewTarget<ImageView, TranscodeType> E(ImageView view) {
        // Starts the load and returns the target bound to the view.
        return into(view);
    }
}
