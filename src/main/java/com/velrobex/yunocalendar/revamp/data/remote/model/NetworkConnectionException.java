/*
 * Checked exception for a missing internet connection, with an empty, an explicit or a localized
 * default message.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model;

import android.content.Context;

import com.velrobex.irelandcalendar.R;

/**
 * Exception throw by the application when there's no internet connection.
 */
public class NetworkConnectionException extends Exception {

    public NetworkConnectionException() {
        super();
    }

    public NetworkConnectionException(final String message) {
        super(message);
    }

    /**
     * Reads the localized text from R.string.network_error, so the message follows the device
     * language.
     */
    public NetworkConnectionException(final Context context) {
        super(context.getString(R.string.network_error));
    }
}
