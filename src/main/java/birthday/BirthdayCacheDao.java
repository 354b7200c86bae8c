package birthday;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velrobex.calendardatamodel.model.birthday.BirthdayCache;

import java.util.List;

/**
 * The birthday cache (Room reads this Java copy; its processor cannot read the Kotlin copy's
 * metadata).
 */
@Dao
public interface BirthdayCacheDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(BirthdayCache... birthdays);

    @Query("SELECT * FROM birthday_cache ORDER BY date_key")
    List<BirthdayCache> getAllBirthdays();

    @Query("DELETE FROM birthday_cache")
    void clearAll();
}
