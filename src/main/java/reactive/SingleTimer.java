/*
 * Emits 0L once after a delay. subscribeActual hands downstream a TimerTask as its disposable,
 * then schedules that task with the given delay and unit, and the task's run delivers the success.
 * The scheduled work's disposable is stored in the task, so disposing the task cancels the pending
 * emission.
 */
package reactive;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rxcore.Scheduler;
import rxcore.SingleObserver;

import rxdisposables.Disposable;

import rxhelpers.DisposableHelper;

import rxsingle.Single;

public final class SingleTimer extends Single<Long> {
    public final long delay;

    public final TimeUnit unit;

    public final Scheduler scheduler;

    public static final class TimerTask extends AtomicReference<Disposable> implements Disposable, Runnable {
        public final SingleObserver<? super Long> downstream;

        public TimerTask(SingleObserver<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final void run() {
            // The emitted value is always 0, never the elapsed time.
            this.downstream.onSuccess(0L);
        }
    }

    public SingleTimer(long delay, TimeUnit timeUnit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = timeUnit;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super Long> observer) {
        TimerTask timerTask = new TimerTask(observer);
        // onSubscribe comes before scheduling, so downstream already holds a way to cancel when
        // the timer is started.
        observer.onSubscribe(timerTask);
        DisposableHelper.replace(timerTask, this.scheduler.scheduleDirect(timerTask, this.delay, this.unit));
    }
}
