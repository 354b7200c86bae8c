package app.calendar.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

/**
 * Ends the fade-in of an image (CalendarHelper.fadeInImage) with the image fully shown, also when
 * the animation is cancelled.
 */
public class FadeInListener extends AnimatorListenerAdapter {

    public final ImageView imageView;

    public FadeInListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        imageView.setAlpha(1.0f);
    }
}
