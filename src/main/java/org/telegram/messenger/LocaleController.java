/*
 * Gives one shared formatter for message dates and looks up localized strings through the
 * application Context. Only the resource id is used for the lookup; the key argument is ignored,
 * and formatString fills the resource's format arguments.
 */
package org.telegram.messenger;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LocaleController {
    private static final LocaleController instance = new LocaleController();

    /** Date and time with seconds; format takes epoch milliseconds. */
    public final SimpleDateFormat formatterMsgDetails = new SimpleDateFormat("d MMM yyyy, HH:mm:ss", Locale.getDefault());

    public static LocaleController getInstance() {
        return instance;
    }

    public static String getString(String key, int resId) {
        return ApplicationLoader.applicationContext.getString(resId);
    }

    public static String formatString(String key, int resId, Object... args) {
        return ApplicationLoader.applicationContext.getString(resId, args);
    }
}
