/*
 * Request base holding the token sent under JSON key "token"; toJson serializes the runtime
 * object, so subclass fields are included.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseRequest {

    @Expose
    @SerializedName("token")
    public String token;

    public String getToken() {
        return this.token;
    }

    /**
     * Copies the body's token once; later changes to that body are not reflected here.
     */
    public void setRequiredRequestBody(final ApiRequestBody.RequiredRequestBody requiredRequestBody) {
        this.token = requiredRequestBody.getToken();
    }

    public void setToken(final String token) {
        this.token = token;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
