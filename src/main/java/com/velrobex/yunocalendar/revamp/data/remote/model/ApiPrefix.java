/*
 * Mutable holder for a single prefix string, set at construction and replaceable through the
 * setter.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model;

public class ApiPrefix {

    public String apiPrefix;

    public ApiPrefix(final String apiPrefix) {
        this.apiPrefix = apiPrefix;
    }

    public String getApiPrefix() {
        return this.apiPrefix;
    }

    public void setApiPrefix(final String apiPrefix) {
        this.apiPrefix = apiPrefix;
    }
}
