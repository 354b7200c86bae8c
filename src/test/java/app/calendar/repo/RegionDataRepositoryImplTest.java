/*
 * Saves a region through RegionDataRepositoryImpl and reads it back. Nothing is shown before a
 * save, and the region returned is rebuilt from its id rather than being the object stored.
 */
package app.calendar.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.model.Region;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegionDataRepositoryImplTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void chosenRegionComesBackFromTheDefaultRegionsByItsId() throws Exception {
        RegionDataRepositoryImpl repository = new RegionDataRepositoryImpl(context);
        // Fresh storage gives null.
        assertNull(repository.getRegionToShow());

        // the settings screen stores the region it was given; only the id is taken back
        Region chosen = Region.regionStringKeyToRegion("all");
        // The key on the saved object is changed, so the check below shows that "renamed" does not
        // come back.
        chosen.setRegionKey("renamed");
        // saveRegion is a suspend function, so from Java it is called with a continuation inside
        // runBlocking, which waits for it to finish.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.saveRegion(chosen, continuation));

        Region shown = (Region) repository.getRegionToShow();
        // Key, name and string resource all come from the default region for the id: "all" comes
        // back as ALL with region_all.
        assertEquals("ALL", shown.getRegionKey());
        assertEquals("All regions", shown.getName(context));
        assertEquals(R.string.region_all, shown.getStringResourceId());
    }
}
