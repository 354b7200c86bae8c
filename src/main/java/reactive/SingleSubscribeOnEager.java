/*
 * Subscribes to a source Single on a scheduler. subscribeActual gives downstream an
 * EagerSubscribeObserver at once, then schedules it, and its run subscribes it to the source on
 * the scheduler's thread. Success and error pass straight to downstream on whatever thread the
 * source emits from. The observer keeps two disposables: its own reference for the upstream and
 * task for the scheduled subscription. dispose cancels both.
 */
package reactive;

import java.util.concurrent.atomic.AtomicReference;

import rxcore.Scheduler;
import rxcore.SingleObserver;

import rxdisposables.Disposable;

import rxhelpers.DisposableHelper;
import rxhelpers.SequentialDisposable;

import rxsingle.Single;

public final class SingleSubscribeOnEager<T> extends Single<T> {

    public final Single source;

    public final Scheduler scheduler;

    public static final class EagerSubscribeObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable, Runnable {

        public final SingleObserver<? super T> downstream;

        public final Single source;

        public final SequentialDisposable task = new SequentialDisposable();

        public EagerSubscribeObserver(Single source, SingleObserver downstream) {
            this.downstream = downstream;
            this.source = source;
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
            SequentialDisposable sequentialDisposable = this.task;
            DisposableHelper.dispose(sequentialDisposable);
        }

        @Override
        public final void onError(Throwable throwable) {
            this.downstream.onError(throwable);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            DisposableHelper.setOnce(this, disposable);
        }

        @Override
        public final void onSuccess(T value) {
            this.downstream.onSuccess(value);
        }

        @Override
        public final void run() {
            this.source.subscribe(this);
        }
    }

    public SingleSubscribeOnEager(SingleTimer source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {
        EagerSubscribeObserver eagerSubscribeObserver = new EagerSubscribeObserver(this.source, observer);
        // Downstream gets its disposable before scheduling, so it can cancel even before the
        // scheduled subscription has run.
        observer.onSubscribe(eagerSubscribeObserver);
        Disposable disposable = this.scheduler.scheduleDirect(eagerSubscribeObserver);
        SequentialDisposable task = eagerSubscribeObserver.task;
        // The scheduled work is stored in task so that dispose can cancel a subscription that has
        // not started yet.
        DisposableHelper.replace(task, disposable);
    }
}
