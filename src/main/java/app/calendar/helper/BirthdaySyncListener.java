/*
 * Plays the part of a Firebase ValueEventListener with two paths. A completed read leads to one
 * write back into the node that was read. A cancelled read only logs and writes nothing.
 */
package app.calendar.helper;

import android.content.Context;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import timber.log.Timber;

/**
 * After CalendarHelper.saveBirthdayDate has read the signed-in user's node, stores the birthday
 * (yyyyMMdd) under it.
 */
public class BirthdaySyncListener implements ValueEventListener {

    public final Context context;
    public final FirebaseUser user;
    public final String birthday;

    public BirthdaySyncListener(Context context, FirebaseUser user, String birthday) {
        this.context = context;
        this.user = user;
        this.birthday = birthday;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Writes relative to the snapshot's own reference, so the value lands under whichever node
        // was read, and setValue replaces any birthday stored there before.
        snapshot.getRef().child("birthday").setValue(birthday);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Timber.e("Birthday sync cancelled: " + error.getMessage());
    }
}
