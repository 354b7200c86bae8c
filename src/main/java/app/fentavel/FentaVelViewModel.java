/*
 * Presenter for the school-terms fragment. It only forwards its injected dependencies to the base
 * class and starts marked as not loading and empty.
 */
package app.fentavel;

import app.ui.common.BasePresenter;
import app.ui.binder.BinderAdapter;
import app.calendar.repository.CalendarSettings;

import javax.inject.Inject;

public class FentaVelViewModel extends BasePresenter<Object> {

    @Inject
    public FentaVelViewModel(CalendarSettings repository, BinderAdapter binder) {
        super(repository, binder);

        setLoading(false);
        setEmpty(true);
    }

}
