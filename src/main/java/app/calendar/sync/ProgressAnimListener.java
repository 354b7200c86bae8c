/*
 * Writes each animated value into SyncPresenter.progress. It serves the download animation from 0
 * to 950, whose IntEvaluator yields the Integer the cast expects.
 */
package app.calendar.sync;

import android.animation.ValueAnimator;

public class ProgressAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final SyncPresenter presenter;

    public ProgressAnimListener(SyncPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        presenter.progress.set((Integer) animation.getAnimatedValue());
    }
}
