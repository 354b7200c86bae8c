/*
 * Generic response envelope that Gson fills from the JSON keys "code", "message", "hasdata" and
 * "data", with T fixing the payload type. Through BaseApiResponse.fromJson, a TypeToken of
 * ApiResponse of a concrete type is what gives data its real class.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> extends BaseApiResponse {

    @Expose
    @SerializedName("code")
    public int responseCode;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("hasdata")
    public boolean hasData;
    @Expose
    @SerializedName("data")
    public T data;
    /**
     * transient keeps apiName out of both Gson output and Java serialization, so it only holds
     * what setApiName stores locally.
     */
    public transient String apiName;

    public String getApiName() {
        return apiName;
    }

    public T getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public boolean hasData() {
        return this.hasData;
    }

    public void setApiName(final String apiName) {
        this.apiName = apiName;
    }

    public void setData(final T data) {
        this.data = data;
    }

    public void setHasData(final boolean hasData) {
        this.hasData = hasData;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setResponseCode(final int responseCode) {
        this.responseCode = responseCode;
    }
}
