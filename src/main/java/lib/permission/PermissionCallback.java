package lib.permission;

/**
 * The answer to a runtime permission request.
 */
public interface PermissionCallback {

    void onGranted();

    void onDenied();
}
