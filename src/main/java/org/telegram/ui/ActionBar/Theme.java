/*
 * Holds a fixed table of named colours, filled once when the class loads, and looks them up by key
 * for the views.
 */
package org.telegram.ui.ActionBar;

import java.util.HashMap;

public class Theme {
    private static final HashMap<String, Integer> colors = new HashMap<>();

    static {
        colors.put("windowBackgroundWhite", 0xffffffff);
        colors.put("windowBackgroundWhiteBlackText", 0xff222222);
        colors.put("windowBackgroundWhiteGrayText2", 0xff82868a);
        colors.put("divider", 0xffd9d9d9);
        colors.put("actionBarDefault", 0xff527da3);
        colors.put("actionBarDefaultTitle", 0xffffffff);
        colors.put("actionBarDefaultSelector", 0xff3e6a90);
    }

    /** The colour of a theme key; black for a key the theme lacks. */
    public static int getColor(String key) {
        Integer color = colors.get(key);
        // An unknown or null key falls back instead of throwing, since HashMap.get returns null
        // for both.
        return color != null ? color : 0xff000000;
    }
}
