package com.health.callback;

/**
 * <h>PermissionChecking</h> Interface class for checking permission is granted
 */

public interface OnPermissionGrantChecking {
    /**
     * Called when the permission is already held, so no request is needed.
     */
    void onPermssionAlreadyGranted();
}
