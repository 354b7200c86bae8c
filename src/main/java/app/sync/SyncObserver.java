package app.sync;

/**
 * Declares no members; it serves only as a type for implementers.
 */
public interface SyncObserver {

}
