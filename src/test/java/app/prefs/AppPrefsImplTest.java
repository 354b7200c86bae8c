/*
 * A Robolectric test of AppPrefsImpl.getPreferredLanguage. With nothing stored, the result follows
 * the default locale; once a "preferredLanguageKey" string is written through AppUtils, that
 * stored value wins over the locale. The @After method puts back the locale captured when the test
 * instance was built, so later tests keep their default.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsImplTest {

    private final Locale before = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    @Test
    public void preferredLanguageIsTheStoredOneElseTheLocales() {
        Context context = ApplicationProvider.getApplicationContext();
        AppPrefs prefs = new AppPrefsImpl(context, new Gson());

        Locale.setDefault(Locale.TAIWAN);
        // Taiwan gives language and country in lower case joined by an underscore, "zh_tw", while
        // the US locale below gives only the language, "en".
        assertEquals("zh_tw", prefs.getPreferredLanguage());
        Locale.setDefault(Locale.US);
        assertEquals("en", prefs.getPreferredLanguage());

        // The language setting writes this key.
        calendar.util.AppUtils.putString(context, "preferredLanguageKey", "ga");
        assertEquals("ga", prefs.getPreferredLanguage());
    }
}
