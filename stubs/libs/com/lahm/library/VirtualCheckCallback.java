/*
 * Stand-in for EasyProtector's app-cloner-check callback (com.lahm.library, not served by any
 * registry). Told when the app seems to run inside another app.
 */
package com.lahm.library;

public interface VirtualCheckCallback {

    void findSuspect();
}
