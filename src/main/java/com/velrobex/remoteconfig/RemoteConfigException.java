package com.velrobex.remoteconfig;

/**
 * Checked base type for remote-config failures. Callers must catch or declare it, and catching it
 * also covers subclasses such as RemoteConfigInitalisationException.
 */
public class RemoteConfigException extends Exception {
    /**
     * Constructs a new {@code Exception} that includes the current stack trace.
     */
    public RemoteConfigException() {
    }

    /**
     * Constructs a new {@code Exception} with the current stack trace and the
     * specified detail message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public RemoteConfigException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Constructs a new {@code Exception} with the current stack trace, the
     * specified detail message and the specified cause.
     *
     * @param detailMessage the detail message for this exception.
     * @param throwable     the cause of this exception.
     */
    public RemoteConfigException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
