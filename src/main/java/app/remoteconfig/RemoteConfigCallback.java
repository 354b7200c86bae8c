package app.remoteconfig;

/**
 * Receives whether the intended version is the same as or newer
 * than the version from Remote Config
 */
public interface RemoteConfigCallback {}
