/*
 * Extends Throwable directly, so catch (Exception e) blocks do not catch it.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model;

public class AuthenticationThrowable extends Throwable {
    public AuthenticationThrowable(String m) {
        super(m);
    }
}
