/*
 * Extends BaseView with hideLoading, which SyncPresenter calls when a sync ends or is skipped.
 */
package app.calendar.sync;

import app.ui.base.BaseView;

public interface SyncView extends BaseView {
    void hideLoading();
}
