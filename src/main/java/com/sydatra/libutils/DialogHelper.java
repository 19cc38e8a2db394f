/*
 * A static synchronized list collects dialogs from addDialog and is emptied by dismissAllDialog.
 */
package com.sydatra.libutils;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Remembers dialogs so that a closing screen can dismiss every one still showing.
 */
public class DialogHelper {

    /**
     * Dialogs are held here until dismissAllDialog runs, even after they were dismissed elsewhere.
     */
    private static final List<Dialog> dialogs = new ArrayList<>();

    /**
     * A null dialog is not remembered.
     */
    public static synchronized void addDialog(Dialog dialog) {
        // contains keeps each dialog in the list only once.
        if (dialog != null && !dialogs.contains(dialog)) {
            dialogs.add(dialog);
        }
    }

    /**
     * Dismisses every remembered dialog that is showing and forgets them all.
     */
    public static synchronized void dismissAllDialog() {
        for (Dialog dialog : dialogs) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialogs.clear();
    }
}
