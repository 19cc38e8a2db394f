/*
 * Top-level keyboard states, separate from the nested enums of the same name declared inside each
 * keyboard layout.
 */
package com.sydatra.base.widgets.keyboard;

public enum KeyboardStatus {
    SHOW, HIDE
}
