package com.velrobex.yunocalendar.revamp.data.remote.model;

/**
 * The request body the API clients are built with: the body every request must carry.
 */
public class ApiRequestBody {

    public final RequiredRequestBody requiredRequestBody;

    public ApiRequestBody(RequiredRequestBody requiredRequestBody) {
        this.requiredRequestBody = requiredRequestBody;
    }

    /** The part every request carries: the token. */
    public static class RequiredRequestBody {

        public final String token;

        public RequiredRequestBody(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }
}
