/*
 * Holds a user profile as plain fields with getters and setters, and converts it to and from JSON
 * through JsonConverter. The five-argument constructor also stamps the last-login time in three
 * forms taken from one instant. The two-argument and empty constructors leave those fields unset.
 */
package com.velrobex.yunocalendar.model;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import json.JsonConverter;

public class NcUser {
    private String id;
    private String name;

    private String aboutMe;

    /**
     * Numeric code whose meaning is not fixed in this class.
     */
    private int gender;

    private String ageRange;

    /**
     * Birthday and age range are free strings; nothing here checks their format.
     */
    private String birthday;
    private String language;
    private String fcmUserDeviceId;
    private String email;
    private String profileImageUrl;
    private String currentLocation;

    // yyyyMMddHHmm format
    private String lastLoginString;
    // d MMM yyyy HH:mm:ss format
    private String lastLoginStringFull;
    // Millis format
    private long lastLogin;

    public String getAboutMe() {
        return aboutMe;
    }

    public String getAgeRange() {
        return ageRange;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCurrentLocation() {
        return currentLocation;
    }

    public String getEmail() {
        return email;
    }

    public String getFcmUserDeviceId() {
        return fcmUserDeviceId;
    }

    public int getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public long getLastLogin() {
        return lastLogin;
    }

    public String getLastLoginString() {
        return lastLoginString;
    }

    public String getLastLoginStringFull() {
        return lastLoginStringFull;
    }

    public String getName() {
        return name;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }

    public void setAgeRange(String ageRange) {
        this.ageRange = ageRange;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCurrentLocation(String currentLocation) {
        this.currentLocation = currentLocation;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFcmUserDeviceId(String fcmUserDeviceId) {
        this.fcmUserDeviceId = fcmUserDeviceId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastLogin(long lastLogin) {
        this.lastLogin = lastLogin;
    }

    public void setLastLoginString(String lastLoginString) {
        this.lastLoginString = lastLoginString;
    }

    public void setLastLoginStringFull(String lastLoginStringFull) {
        this.lastLoginStringFull = lastLoginStringFull;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    /**
     * Reads the clock once into rightNow so that lastLogin and both strings describe the same
     * instant.
     */
    public NcUser(String id, String name, String fcmUserDeviceId, String email, String profileImageUrl) {
        this.id = id;
        this.name = name;
        this.fcmUserDeviceId = fcmUserDeviceId;
        this.email = email;
        this.profileImageUrl = profileImageUrl;
        Date rightNow = new Date();
        lastLogin = rightNow.getTime();

        // Locale.ENGLISH keeps month abbreviations in English whatever the device language, and
        // SimpleDateFormat uses the default time zone, so the strings show local time while
        // lastLogin holds epoch milliseconds.
        DateFormat df1 = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);
        DateFormat df2 = new SimpleDateFormat("d MMM yyyy HH:mm:ss", Locale.ENGLISH);
        lastLoginString = df1.format(rightNow);
        lastLoginStringFull = df2.format(rightNow);
    }

    /**
     * Leaves lastLogin at 0 and both login strings, email, device id and image url null.
     */
    public NcUser(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static NcUser fromJson(String string) {
        JsonConverter jsonConverter = new JsonConverter();
        return jsonConverter.fromJson(NcUser.class, string);
    }

    /**
     * Every field stays null or 0 until setters or deserialization fill it.
     */
    public NcUser() {
    }

    public String toJson() {
        JsonConverter jsonConverter = new JsonConverter();
        return jsonConverter.toJson(this);
    }
}
