/*
 * Drives SyncPresenter's sync callback against the app's data manager with trampoline schedulers.
 * Downloads and view updates therefore run on the test thread before each call returns. The view
 * is a dynamic proxy that records the name of each view method called, in order. With a live
 * CalendarDataHost, an update offer on a first start downloads the data. A host that is already
 * closed leads to an error and then a dialog to go on.
 */
package app.calendar.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import app.calendar.repository.CalendarSettings;
import app.calendar.ui.di.module.AppModule;
import app.ui.binder.BinderAdapter;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.storage.CalendarDataHost;

@RunWith(RobolectricTestRunner.class)
public class SyncPresenterTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Names of the SyncView methods the presenter called, in call order.
     */
    private final List<String> calls = new ArrayList<>();

    /** The app's data manager, with no data installed yet, reading from the storage host at url. */
    private SyncPresenter presenter(String url) {
        // Written with commit, so the host URL is stored before any download reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("calendar_data_host_url", url).commit();
        CalendarSettings dataManager = AppModule.provideCalendarSettings((Application) context);
        // Trampoline runs each task at once on the current thread, so io and ui work both finish
        // inside the callback call.
        BinderAdapter schedulers = new BinderAdapter() {
            @Override
            public Scheduler io() {
                return Schedulers.trampoline();
            }

            @Override
            public Scheduler ui() {
                return Schedulers.trampoline();
            }
        };
        SyncPresenter presenter = new SyncPresenter(dataManager, schedulers);
        // Accepts any SyncView method, keeps only its name and returns null.
        presenter.view = (SyncView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SyncView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        return presenter;
    }

    @Test
    public void firstStartWithoutDataDownloadsTheBundledDataVersion() throws Exception {
        try (CalendarDataHost host = new CalendarDataHost(new File("src/main/assets"))) {
            SyncPresenter presenter = presenter(host.baseUrl());
            presenter.syncCallback.onStart();
            // onStart sets the syncing flag.
            assertTrue(presenter.syncing.get());

            // An update to _v2 is offered, yet _v1 is saved below. On a first start with no data
            // installed, the bundled data version is downloaded instead.
            presenter.syncCallback.onUpdateAvailable("", "_v2", 0L);
            // hideLoading is the only view call. Syncing has ended and loading is set once the
            // download has finished.
            assertEquals(List.of("hideLoading"), calls);
            assertFalse(presenter.syncing.get());
            assertTrue(presenter.loading.get());
            assertTrue(new File(context.getFilesDir(), "calendar_data/26/26_cal").isFile());
            assertEquals("_v1", presenter.dataManager.getDefaultDataVersion());
        }
    }

    @Test
    public void failedDownloadShowsTheErrorAndOffersToGoOn() throws Exception {
        String url;
        // The host is closed as soon as its URL is taken, so the presenter points at an address
        // nothing serves and the download fails.
        try (CalendarDataHost host = new CalendarDataHost(new File("src/main/assets"))) {
            url = host.baseUrl();
        }
        SyncPresenter presenter = presenter(url);
        // The offer comes without onStart. The failure shows the error first and then the dialog
        // to go on.
        presenter.syncCallback.onUpdateAvailable("", "_v2", 0L);
        assertEquals(List.of("showError", "showConfirmDialog"), calls);
        assertFalse(presenter.loading.get());
        // After the failure, loading is off and the animator is not running.
        assertFalse(presenter.animator.isRunning());
    }
}
