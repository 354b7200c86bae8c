package b.s.d.g.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velrobex.yunocalendar.model.CalendarNotes;

/**
 * The older local notes database, opened once at start (MyApplication). Notes move from it to
 * Room (CalendarNotesRoom); the app still reads it until that migration has run.
 */
public final class a {

    public static final String DATABASE_NAME = "notes.db";

    private static SQLiteOpenHelper helper;

    private a() {
    }

    /**
     * Opens the database at the given schema version with the table of the model given.
     */
    public static synchronized void e(Context context, int version, CalendarNotes model) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DATABASE_NAME, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(model.createTableSql());
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * The open database, or null before e(...) has run.
     */
    public static synchronized SQLiteDatabase d() {
        return helper == null ? null : helper.getWritableDatabase();
    }
}
