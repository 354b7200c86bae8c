package com.velrobex.yunocalendar.revamp.data.remote.model.register;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the account API's register call: the new account's email and password.
 */
public class RegisterRequest {

    @SerializedName("email")
    public final String email;
    @SerializedName("password")
    public final String password;

    public RegisterRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
