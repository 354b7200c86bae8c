/*
 * Room data access to the birthday table: bulk writes replace rows that clash on a unique key,
 * reads come as lists or as Flows that emit again when the table changes, and lookups, deletes and
 * search go by date_key or content.
 */
package birthday;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velrobex.calendardatamodel.model.birthday.Birthday;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Birthdays by day (Room reads this Java copy; its processor cannot read the Kotlin copy's
 * metadata). A day's row is replaced on every save.
 */
@Dao
public interface BirthdayDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBirthdays(ArrayList<Birthday> birthdays);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void updateAll(Birthday... users);

    @Query("SELECT * FROM birthday ORDER BY date_key")
    List<Birthday> getAll();

    @Query("SELECT * FROM birthday ORDER BY date_key")
    Flow<List<Birthday>> getBirthdaysFlow();

    @Query("SELECT * FROM birthday WHERE date_key = :birthdayId")
    Flow<Birthday> observeBirthday(String birthdayId);

    @Query("SELECT * FROM birthday WHERE date_key = :birthdayId")
    Birthday getBirthdayById(String birthdayId);

    @Query("DELETE FROM birthday WHERE date_key = :birthdayId")
    void deleteById(String birthdayId);

    /**
     * The search text is wrapped in % on both sides, so any content containing it matches; % or _
     * inside the text also act as wildcards.
     */
    @Query("SELECT * FROM birthday WHERE content LIKE '%' || :searchText || '%' ORDER BY date_key")
    Flow<List<Birthday>> searchBirthdays(String searchText);

    /**
     * Matches the argument against date_key, as getBirthdayById does, but returns every matching
     * row as a list.
     */
    @Query("SELECT * FROM birthday WHERE date_key = :name")
    List<Birthday> getBirthdaysByName(String name);
}
