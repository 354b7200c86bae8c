package com.velrobex.auth;

/**
 * The signed-in user as the screens receive it.
 */
public class YunoUser {

    public final String id;
    public final String name;
    public final String username;
    public final String email;
    public final String photoUrl;
    public final String token;
    /** When the user signed in (the user is made at sign-in; a restored copy keeps the time). */
    public long lastLogin = System.currentTimeMillis();
    public String birthday;
    public String pushNotificationDeviceId;

    public YunoUser(String id, String name, String username, String email, String photoUrl, String token) {
        this.id = id;
        this.name = name;
        this.username = username;
        this.email = email;
        this.photoUrl = photoUrl;
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public long getLastLogin() {
        return lastLogin;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setPushNotificationDeviceId(String pushNotificationDeviceId) {
        this.pushNotificationDeviceId = pushNotificationDeviceId;
    }
}
