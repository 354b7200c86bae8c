/*
 * Provider that builds a new ApiRequestBody on every get(), asking the wrapped provider for a
 * fresh RequiredRequestBody each time.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model;

import javax.inject.Provider;

public final class ApiRequestBody_Factory implements Provider {

    public final Provider<ApiRequestBody.RequiredRequestBody> requiredRequestBodyProvider;

    public ApiRequestBody_Factory(final Provider<ApiRequestBody.RequiredRequestBody> requiredRequestBodyProvider) {
        this.requiredRequestBodyProvider = requiredRequestBodyProvider;
    }

    public static ApiRequestBody_Factory create(final Provider<ApiRequestBody.RequiredRequestBody> requiredRequestBodyProvider) {
        return new ApiRequestBody_Factory(requiredRequestBodyProvider);
    }

    /**
     * Builds without any provider, for callers that already hold a RequiredRequestBody; get()
     * delegates here, so both paths construct the same way.
     */
    public static ApiRequestBody newInstance(final ApiRequestBody.RequiredRequestBody requiredRequestBody) {
        return new ApiRequestBody(requiredRequestBody);
    }

    @Override
    public ApiRequestBody get() {
        return newInstance(this.requiredRequestBodyProvider.get());
    }

}
