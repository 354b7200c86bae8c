/*
 * Builds the update view model from the same AppModule providers the app uses and swaps its
 * navigator for a dynamic proxy that records every method name it is called with. Firebase is set
 * up once before each test, and the remote config values are set by each test and reset after it.
 * A remote version code of 401 leads to an update prompt, which is shown again when the back timer
 * ends and skipped on the next start that same day. A code of 400 leads to no prompt and only the
 * version text "v4.0.0".
 */
package app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.calendar.ui.di.module.AppModule;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateViewModelTest {

    /**
     * Names of navigator methods called, in order, filled by the proxy in viewModel().
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void firebase() {
        Application app = ApplicationProvider.getApplicationContext();
        // FirebaseApp.initializeApp fails if a default app already exists, so it runs only when
        // none has been set up yet.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setApiKey("local").setProjectId("local").build());
        }
    }

    /** The main screen's view model as the viewModelFactory builds it, with the screen recorded. */
    private UpdateViewModel viewModel() {
        Application app = ApplicationProvider.getApplicationContext();
        UpdateViewModel viewModel = new UpdateViewModel(AppModule.provideCalendarSettings(app), AppModule.provideBinderAdapter());
        // The proxy answers every navigator call with null, which is enough for void methods, and
        // records the method name so the test can assert which screen actions happened.
        viewModel.navigator = (MainScreenPresenter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MainScreenPresenter.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        return viewModel;
    }

    @After
    public void resetRemoteConfig() {
        // Runs after each test so the remote values one test sets do not carry into the next.
        FirebaseRemoteConfig.reset();
    }

    @Test
    public void newerRemoteVersionPromptsTheUpdateAgainAfterTheBackTimer() throws Exception {
        // 401 is above this build's code, which the 400 test below shows as "v4.0.0".
        FirebaseRemoteConfig.setRemoteValues(Map.of("latest_app_version_code", "401"));
        UpdateViewModel viewModel = viewModel();
        viewModel.checkForUpdate();
        // The result of the check is delivered on the main looper, so the dialog call appears only
        // after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("showUpdateDialog"), calls);
        assertEquals("A new version is available Download the new version now?", viewModel.versionText.get());

        viewModel.buttonVisible.set(true);
        // The timer ending hides the button and prompts again, giving two recorded dialog calls.
        viewModel.onEndTick(0L);
        assertFalse(viewModel.buttonVisible.get());
        assertEquals(List.of("showUpdateDialog", "showUpdateDialog"), calls);

        // Checked today: the next start skips the check.
        UpdateViewModel next = viewModel();
        // No idle is needed here, because the check is skipped and the text is set straight away.
        next.checkForUpdate();
        assertEquals("v4.0.0", next.versionText.get());
    }

    @Test
    public void currentBuildShowsItsVersion() {
        FirebaseRemoteConfig.setRemoteValues(Map.of("latest_app_version_code", "400"));
        UpdateViewModel viewModel = viewModel();
        viewModel.checkForUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.isEmpty());
        assertEquals("v4.0.0", viewModel.versionText.get());
    }
}
