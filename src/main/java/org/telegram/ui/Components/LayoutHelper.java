/*
 * Builds FrameLayout params: a negative size such as MATCH_PARENT passes through unchanged, and
 * any other size is converted from dp to pixels.
 */
package org.telegram.ui.Components;

import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;

public class LayoutHelper {
    public static final int MATCH_PARENT = -1;

    /** FrameLayout params; a size above 0 is in dp. */
    public static FrameLayout.LayoutParams createFrame(int width, float height) {
        return new FrameLayout.LayoutParams(getSize(width), getSize(height));
    }

    private static int getSize(float size) {
        // -1 stays -1, while 0 goes through dp and stays 0.
        return size < 0 ? (int) size : AndroidUtilities.dp(size);
    }
}
