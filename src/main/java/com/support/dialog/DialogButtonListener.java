package com.support.dialog;

/**
 * The answer to a yes/no dialog.
 */
public interface DialogButtonListener {

    void onPositive();

    void onNegative();
}
