/*
 * Delivers a source Single's result on a scheduler. subscribeActual subscribes the source on the
 * calling thread with a SubscribeOnObserver. That observer stores the success value or error and
 * schedules itself; its run then forwards the stored outcome to downstream on the scheduler's
 * thread. The observer's own reference first holds the upstream disposable and later the scheduled
 * task, so dispose cancels whichever is current.
 */
package reactive;

import java.util.concurrent.atomic.AtomicReference;

import rxcore.Scheduler;
import rxcore.SingleObserver;

import rxdisposables.Disposable;

import rxhelpers.DisposableHelper;

import rxsingle.Single;

public final class SingleSubscribeOn<T> extends Single<T> {

    public final Single source;

    public final Scheduler scheduler;

    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable, Runnable {

        public final SingleObserver<? super T> downstream;

        public final Scheduler scheduler;

        public T value;

        public Throwable error;

        public SubscribeOnObserver(SingleObserver<? super T> downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public final void onSuccess(T value) {
            this.value = value;
            // replace swaps in the scheduled task without disposing the upstream, so a later
            // dispose cancels the pending delivery.
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // setOnce accepts only the first upstream disposable. Downstream receives this wrapper
            // only when that succeeds, and then it can cancel through it.
            if (DisposableHelper.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onError(Throwable throwable) {
            this.error = throwable;
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public final void run() {
            Throwable throwable = this.error;
            SingleObserver<? super T> observer = this.downstream;
            // A stored error wins; otherwise the stored value is delivered, even if it is null.
            if (throwable != null) {
                observer.onError(throwable);
            } else {
                observer.onSuccess(this.value);
            }
        }
    }

    public SingleSubscribeOn(SingleSubscribeOnEager source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {
        this.source.subscribe(new SubscribeOnObserver<>(observer, this.scheduler));
    }
}
