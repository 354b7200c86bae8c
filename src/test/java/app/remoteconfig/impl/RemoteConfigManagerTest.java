/*
 * Robolectric tests of RemoteConfigManager.fetchConfig. A FirebaseApp is set up with local options
 * when none exists, remote values or a fetch failure are set on FirebaseRemoteConfig before
 * fetching, and the success and failure callbacks record into two AtomicReferences. reset() after
 * each test clears what was set, so no test sees another's values.
 */
package app.remoteconfig.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velrobex.irelandcalendar.R;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {
    private final AtomicReference<String> fetched = new AtomicReference<>();
    private final AtomicReference<Exception> failed = new AtomicReference<>();

    @Before
    public void firebase() {
        Context context = ApplicationProvider.getApplicationContext();
        // Initialising a second default FirebaseApp throws, so it is only done when no app exists
        // yet.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setApiKey("local").setProjectId("local").build());
        }
    }

    @After
    public void reset() {
        FirebaseRemoteConfig.reset();
    }

    private RemoteConfigManager fetch() {
        // The defaults come from the XML resource; they are what remains after a failed fetch.
        RemoteConfigManager manager = new RemoteConfigManager(R.xml.remote_config_defaults, false);
        // On success the value is read through the manager's own config, so the test sees what the
        // manager applied; a failure stores its exception instead.
        manager.fetchConfig(task -> fetched.set(manager.firebaseConfig.getString("calendar_data_version")), failed::set);
        // The callbacks are delivered on the main looper, so they run only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    @Test
    public void fetchBringsTheRemoteDataVersion() {
        FirebaseRemoteConfig.setRemoteValues(Collections.singletonMap("calendar_data_version", "_v3"));
        fetch();
        assertEquals("_v3", fetched.get());
        assertNull(failed.get());
    }

    @Test
    public void failedFetchKeepsTheDefaultsFromTheXmlResource() {
        FirebaseRemoteConfig.setFetchFailure(new IOException("offline"));
        RemoteConfigManager manager = fetch();
        assertNull(fetched.get());
        assertNotNull(failed.get());
        // After the failed fetch, the value still comes from the defaults resource.
        assertEquals("_v1", manager.firebaseConfig.getString("calendar_data_version"));
    }
}
