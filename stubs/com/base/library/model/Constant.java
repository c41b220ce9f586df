// Stand-in for the base library's Constant (com.base.library.model), written from its callers in this app.
package com.base.library.model;

/**
 * The flags that a ProgressSubscriber takes for its progress dialog.
 */
public class Constant {

    public enum HasProgressDialog {
        HAS_PROGRESS_DIALOG, NO_PROGRESS_DIALOG
    }

    public enum CancelableProgressDialog {
        CANCEL_PROGRESS_DIALOG, DISCANCEL_PROGRESS_DIALOG
    }
}
