package com.velrobex.yunocalendar.firebase;

import android.content.Context;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.velrobex.auth.YunoUser;
import timber.log.Timber;

/**
 * After the main screen has read the signed-in user's last-login node, stores when the user last
 * logged in (day, year, and day with hour) and the user's name and address under it.
 */
public class UserLoginListener implements ValueEventListener {

    public final String yearAndHour;
    public final Context context;
    public final String year;
    public final String date;
    public final YunoUser user;

    public UserLoginListener(String yearAndHour, Context context, String year, String date, YunoUser user) {
        this.yearAndHour = yearAndHour;
        this.context = context;
        this.year = year;
        this.date = date;
        this.user = user;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        snapshot.getRef().child("lastLoginDate").setValue(date);
        snapshot.getRef().child("lastLoginYear").setValue(year);
        snapshot.getRef().child("lastLoginHour").setValue(yearAndHour);
        snapshot.getRef().child("name").setValue(user.name);
        snapshot.getRef().child("email").setValue(user.email);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Timber.e("Last-login record cancelled: " + error.getMessage());
    }
}
