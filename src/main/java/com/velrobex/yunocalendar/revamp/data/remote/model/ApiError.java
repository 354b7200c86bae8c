/*
 * Value object for an API error: a numeric errorCode plus the status code and message strings that
 * Gson fills from the JSON keys "code" and "message". Equality and hashing use all three fields,
 * so two errors with the same number and texts compare equal and hash alike.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model;

import android.os.Build;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ApiError {

    @Expose
    @SerializedName("code")
    public String statusCode;
    @Expose
    @SerializedName("message")
    public String message;
    public int errorCode;

    public ApiError(final int errorCode, final String statusCode, final String message) {
        this.errorCode = errorCode;
        this.statusCode = statusCode;
        this.message = message;
    }

    @Override
    public boolean equals(final Object o) {

        if (this == o) {
            return true;
        }

        if (o == null || ApiError.class != o.getClass()) {
            return false;
        }

        final ApiError apiError = (ApiError) o;

        if (this.errorCode != apiError.errorCode) {
            return false;
        }

        // Both branches give the same null-safe comparison, where two nulls are equal and null
        // never equals a non-null string; java.util.Objects is simply not available below KitKat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!Objects.equals(this.statusCode, apiError.statusCode)) {
                return false;
            }

            return Objects.equals(this.message, apiError.message);
        }

        if (this.statusCode != null ? !this.statusCode.equals(apiError.statusCode) : apiError.statusCode != null) {
            return false;
        }

        return this.message != null ? this.message.equals(apiError.message) : apiError.message == null;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getMessage() {
        return this.message;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combine with null counting as 0. For example, errorCode
        // 401, statusCode null and message "x" give 401, then 31*401+0 = 12431, then 31*12431+120
        // = 385481.
        int result = this.errorCode;
        result = (31 * result) + (this.statusCode != null ? this.statusCode.hashCode() : 0);
        result = (31 * result) + (this.message != null ? this.message.hashCode() : 0);
        return result;
    }
}
