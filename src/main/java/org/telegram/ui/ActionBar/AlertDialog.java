package org.telegram.ui.ActionBar;

import android.content.Context;

/** The app's dialogs, built on the platform's. */
public class AlertDialog {

    /**
     * Subclasses the platform builder, so its dialogs are platform AlertDialogs.
     */
    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
