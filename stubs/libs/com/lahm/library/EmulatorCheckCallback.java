/*
 * Stand-in for EasyProtector's emulator-check callback (com.lahm.library, not served by any
 * registry). Told which build fields gave the emulator away.
 */
package com.lahm.library;

public interface EmulatorCheckCallback {

    void findEmulator(String emulatorInfo);
}
