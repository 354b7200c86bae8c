/*
 * Provider that wraps a token string in a new ApiRequestBody.RequiredRequestBody on every get()
 * call.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model;

import javax.inject.Provider;

public final class ApiRequestBody_RequiredRequestBody_Factory implements Provider {

    public final Provider<String> tokenProvider;

    public ApiRequestBody_RequiredRequestBody_Factory(final Provider<String> tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    public static ApiRequestBody_RequiredRequestBody_Factory create(
            final Provider<String> tokenProvider) {
        return new ApiRequestBody_RequiredRequestBody_Factory(tokenProvider);
    }

    public static ApiRequestBody.RequiredRequestBody newInstance(String token) {
        return new ApiRequestBody.RequiredRequestBody(token);
    }

    @Override
    public ApiRequestBody.RequiredRequestBody get() {
        // The token is pulled from tokenProvider at each get(), not at construction, so every body
        // carries whatever token the provider returns at that moment.
        return newInstance(this.tokenProvider.get());
    }

}
