package org.telegram.messenger;

public class AndroidUtilities {

    /** Density-independent pixels to pixels on this display. */
    public static int dp(float value) {
        // Rounds up, so any positive value gives at least 1px: 56dp at density 2.625 is 147px.
        return (int) Math.ceil(ApplicationLoader.applicationContext.getResources().getDisplayMetrics().density * value);
    }
}
