/*
 * Writes each animated value into SyncPresenter.progress. onSyncSuccess uses it for the final
 * animation to 1000.
 */
package app.calendar.sync;

import android.animation.ValueAnimator;

public class SyncAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final SyncPresenter presenter;

    public SyncAnimListener(SyncPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        presenter.progress.set((Integer) animation.getAnimatedValue());
    }
}
