package org.telegram.ui.tools.options;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.telegram.ui.LaunchActivity;

/**
 * Starts the app under Robolectric and opens the details of a forwarded, edited message sent
 * through a bot in a channel, as the chat screen (not part of this project) would.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageDetailsExample {

    @Test
    public void run() {
        LaunchActivity activity = Screens.launch();
        // Chat id 100 is the channel that sample() puts in the cache.
        Screens.open(activity, Screens.sample(), 100);
        System.out.println("== " + Screens.title(activity));
        for (String row : Screens.shownRows(activity)) {
            // Multi-line values print on one line.
            System.out.println(row.replace("\n", " | "));
        }
        Screens.row(activity, "Message").performClick();
        System.out.println("tap on Message: toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        Screens.row(activity, "From").performLongClick();
        // Runs queued main looper work so the title is read after the long press has taken effect.
        Screens.idle();
        System.out.println("long press on From: opens " + Screens.title(activity));
        Screens.backButton(activity).performClick();
        Screens.idle();
        System.out.println("back button: shows " + Screens.title(activity));
    }
}
