package app.calendar.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.calendar.repository.CalendarSettings;
import app.ui.binder.BinderAdapter;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import l.d.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SyncPresenterTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final List<String> calls = new ArrayList<>();

    /** The data manager: no data installed yet; a download of a version succeeds or fails. */
    private SyncPresenter presenter(Completable download) {
        CalendarSettings dataManager = (CalendarSettings) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CalendarSettings.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getContext": return context;
                        case "isDataDownloaded": return false;
                        case "downloadCalendarData":
                            calls.add("download " + args[0]);
                            return b_2.of(download);
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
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
        presenter.view = (SyncView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SyncView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        return presenter;
    }

    @Test
    public void firstStartWithoutDataDownloadsTheBundledDataVersion() {
        SyncPresenter presenter = presenter(Completable.complete());
        presenter.syncCallback.onStart();
        assertTrue(presenter.syncing.get());

        presenter.syncCallback.onUpdateAvailable("", "_v2", 0L);
        assertEquals(List.of("download _v1", "hideLoading"), calls);
        assertFalse(presenter.syncing.get());
        assertTrue(presenter.loading.get());
    }

    @Test
    public void failedDownloadShowsTheErrorAndOffersToGoOn() {
        SyncPresenter presenter = presenter(Completable.error(new IOException("host down")));
        presenter.syncCallback.onUpdateAvailable("", "_v2", 0L);
        assertEquals(List.of("download _v1", "showError", "showConfirmDialog"), calls);
        assertFalse(presenter.loading.get());
    }
}
