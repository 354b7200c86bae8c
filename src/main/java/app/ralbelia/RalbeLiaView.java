package app.ralbelia;

import app.ui.base.BaseView;

import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;

/**
 * Screen callbacks that the airport search presenter drives.
 */
public interface RalbeLiaView extends BaseView {

    void showLoading();
    void onRetry();
    void selectAirport(Airport airport);

    /** A failed lookup (location or airports) is shown as the screen shows any error. */
    default void handleError(Throwable throwable) {
        showError(throwable);
    }

}
