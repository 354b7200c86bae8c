package com.velrobex.yunocalendar.revamp.ui.onboarding;

import android.content.pm.PackageManager;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.billing.purchase.CalendarHelper;
import app.calendar.repository.CalendarSettings;
import app.ui.base.BaseViewModel;
import app.ui.binder.BinderAdapter;

import com.velrobex.yunocalendar.model.InstallationRecord;

import javax.inject.Inject;

/**
 * Onboarding state: the push message passed on from the splash screen (title, body, image,
 * website) and which kind of install this is (first, existing, or upgraded from an older build).
 */
public class InfoViewModel extends BaseViewModel<CalendarSettings, InstallationRecord> {

    public InfoNavigator navigator;

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> body = new ObservableField<>();
    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final ObservableField<String> website = new ObservableField<>();

    public final ObservableBoolean showImage = new ObservableBoolean(false);
    public final ObservableBoolean showWebsite = new ObservableBoolean(false);
    public final ObservableBoolean firstInstall = new ObservableBoolean(false);
    public final ObservableBoolean existingInstall = new ObservableBoolean(false);
    public final ObservableBoolean upgradedInstall = new ObservableBoolean(false);

    @Inject
    public InfoViewModel(CalendarSettings repository, BinderAdapter schedulerProvider) {
        super(repository, schedulerProvider);
    }

    /** True once the kind of install is known (the view model outlives a recreated screen). */
    public boolean isReady() {
        return firstInstall.get() || existingInstall.get() || upgradedInstall.get();
    }

    /**
     * Reads the stored installation record: a record first written by an older build than this one
     * is an upgraded install, else an existing one.
     */
    public void prepare() {
        value = CalendarHelper.getInstallationRecord(context);
        int versionCode = -1;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        boolean upgraded = value != null && value.getFirstVersionNumber() < versionCode;
        firstInstall.set(value == null);
        upgradedInstall.set(upgraded);
        existingInstall.set(value != null && !upgraded);
        setLoading(true);
        setEmpty(false);
    }
}
