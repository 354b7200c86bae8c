/*
 * Signals that remote config was used before initialisation; its only constructor fixes the
 * message text.
 */
package com.velrobex.remoteconfig;

public class RemoteConfigInitalisationException extends RemoteConfigException {

    public RemoteConfigInitalisationException() {
        super("Remote Config not initialised.");
    }
}
