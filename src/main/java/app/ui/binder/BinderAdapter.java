package app.ui.binder;

import io.reactivex.Scheduler;

/**
 * Scheduler provider of the presenters: work runs on io() and its results are observed on ui().
 */
public interface BinderAdapter {

    Scheduler io();

    Scheduler ui();
}
