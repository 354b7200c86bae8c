/*
 * Callbacks the azan dialog fragment implements for its presenter: layout readiness, closing,
 * errors, date picking.
 */
package app.settings.azan;

import app.ui.base.BaseView;

import java.util.Calendar;

public interface AzanView extends BaseView {

    void onLayoutReady();

    void dismissDialog();

    @Override
    void showError(Throwable throwable);

    void showDatePicker(Calendar calendar);

}
