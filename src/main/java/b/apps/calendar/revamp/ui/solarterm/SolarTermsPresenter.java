package b.apps.calendar.revamp.ui.solarterm;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import app.calendar.repository.CalendarSettings;
import app.ui.binder.BinderAdapter;
import app.ui.common.BasePresenter;

import com.velrobex.yunocalendar.revamp.data.model.SolarTerm;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Loads one year's solar terms through the repository (stored ones, else the solar-term source)
 * for the solar-terms screen.
 */
public class SolarTermsPresenter extends BasePresenter<SolarTermsView> {

    /** True while a year is being loaded. */
    public final ObservableBoolean isLoading = new ObservableBoolean(false);

    /** The year's solar terms; the screen's list shows them. */
    public final ObservableArrayList<SolarTerm> solarTerms = new ObservableArrayList<>();

    @Inject
    public SolarTermsPresenter(CalendarSettings dataManager, BinderAdapter schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public void loadYear(int year) {
        isLoading.set(true);
        disposables.add(dataManager.getSolarTerms(year)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(this::onSolarTermsLoaded, this::onError));
    }

    public void onSolarTermsLoaded(ArrayList<SolarTerm> loaded) {
        isLoading.set(false);
        solarTerms.clear();
        solarTerms.addAll(loaded);
        setEmpty(loaded.isEmpty());
    }

    public void onError(Throwable throwable) {
        isLoading.set(false);
        view.showError(throwable);
    }
}
