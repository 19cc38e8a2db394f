/*
 * Top-level callback taking KeyboardStatus. The keyboard layouts declare and call their own nested
 * listener interfaces.
 */
package com.sydatra.base.widgets.keyboard;

public interface OnKeyboardListener {
    void onKeyboardChanged(KeyboardStatus keyboardStatus);
}
