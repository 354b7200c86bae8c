package app.remoteconfig;

/**
 * Provides access to Remote Config functions
 */
public interface RemoteConfigProvider {}
