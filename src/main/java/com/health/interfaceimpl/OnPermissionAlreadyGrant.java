/*
 * Single no-argument callback for the case where permission is already held.
 */
package com.health.interfaceimpl;

public interface OnPermissionAlreadyGrant {
    void onPermssionAlreadyGranted();
}
