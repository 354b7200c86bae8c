/*
 * Checked exception whose message is copied from an ErrorResponse's message field.
 */
package com.velrobex.yunocalendar.revamp.data.remote.exception;

import app.remote.model.ErrorResponse;

public class AuthorisationException extends Exception {

    public AuthorisationException(ErrorResponse errorResponse) {
        super(errorResponse.message);
    }

}
