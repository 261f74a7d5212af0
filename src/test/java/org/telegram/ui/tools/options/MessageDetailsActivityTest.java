/*
 * Robolectric tests of the message details screen, opened through the Screens helpers on a
 * launched LaunchActivity. They check which label: value rows it shows for a full sample message
 * and for a plain one. They check that a tap copies a row's value with a toast, and that rows with
 * a cached user or chat offer a list of parts to copy. They also check that a long press toggles
 * multi-line text or opens a profile, and that the back button closes the screen and reveals the
 * one below.
 */
package org.telegram.ui.tools.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class MessageDetailsActivityTest {
    private LaunchActivity activity;

    @Before
    public void setUp() {
        activity = Screens.launch();
    }

    /**
     * Builds the expected date text from a unix-seconds value, so the assertions follow the test's
     * locale and timezone.
     */
    private static String date(long seconds) {
        return LocaleController.getInstance().formatterMsgDetails.format(seconds * 1000);
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) ApplicationLoader.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null while nothing has been copied.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    @Test
    public void showsTheRowsOfAMessage() {
        // The last argument is the chat the screen is opened for; 100 yields the Channel info:
        // News row below.
        Screens.open(activity, Screens.sample(), 100);
        assertEquals("Message details", Screens.title(activity));
        // Rows come in this fixed order. The File row joins the documents folder with 55.pdf,
        // which comes from id 55 and the .pdf of report.pdf.
        assertEquals(Arrays.asList("Message: File", "Caption: Quarterly numbers", "Id: 42",
                "Channel info: News\n@news\n100", "From: Helper Bot\n@helperbot\n1", "Bot: Yes",
                "Date: " + date(1600000000), "Edited: " + date(1600000600), "Forwarded message: From Bob Stone\n@bob\n2",
                "Reply to: Cat Green\n3", "Via: Weather\n@weatherbot\n4", "Name: report.pdf",
                "File: " + ApplicationLoader.applicationContext.getFilesDir() + "/documents/55.pdf"), Screens.shownRows(activity));
    }

    @Test
    public void leavesOutWhatAPlainMessageLacks() {
        Screens.chat(101, "Friends", null, false);
        TLRPC.Message message = Screens.message(43, "Hello", 90);
        // The newline in the stored sender name is expected to disappear, giving AnnLee.
        message.D = "Ann\nLee";
        // A via name with no bot id is expected to show as just @ghostbot, with no name or id.
        message.o = "ghostbot";
        Screens.open(activity, new MessageObject(0, message), 101);
        // A chat that is not a channel gives Group info, and with no username its value is the
        // title, then the id.
        assertEquals(Arrays.asList("Message: Hello", "Id: 43", "Group info: Friends\n101", "From: AnnLee",
                "Date: " + date(1600000000), "Via: @ghostbot"), Screens.shownRows(activity));

        Screens.open(activity, new MessageObject(0, Screens.message(44, "Hi", 91)), 101);
        // With no stored name and no cached sender, From is expected to read Unknown.
        assertEquals("Unknown", Screens.value(Screens.row(activity, "From")).getText().toString());
    }

    @Test
    public void aTapCopiesTheRowsValueButNotYesOrNo() {
        Screens.open(activity, Screens.sample(), 100);
        Screens.row(activity, "Message").performClick();
        assertEquals("File", clipboard());
        assertEquals("Copied: File", ShadowToast.getTextOfLatestToast());
        Screens.row(activity, "File").performClick();
        assertEquals("55.pdf", clipboard());

        // Clears earlier toasts so that the count below covers only the taps after this.
        ShadowToast.reset();
        Screens.row(activity, "Bot").performClick();
        Screens.open(activity, new MessageObject(0, Screens.message(47, "Hi", 1)), 0);
        Screens.rows(activity).get(0).performClick();
        // The clipboard still holds the value copied before the reset, so neither tap copied
        // anything.
        assertEquals("55.pdf", clipboard());
        assertEquals(0, ShadowToast.shownToastCount());

        MessageObject hidden = Screens.sample();
        // A forward origin whose ids are both 0 matches no cached user or chat; the row must still
        // be found, and other rows still copy.
        hidden.messageOwner.A.b = Screens.peer(0, 0);
        Screens.open(activity, hidden, 100);
        Screens.row(activity, "Forwarded message");
        Screens.row(activity, "Name").performClick();
        assertEquals("report.pdf", clipboard());
    }

    @Test
    @Config(qualifiers = "h360dp")
    public void aTapCopiesItsOwnRowsValueAfterRowsAreBoundOutOfOrder() {
        Screens.open(activity, Screens.sample(), 100);
        Screens.row(activity, "Message").performLongClick();
        Screens.idle();
        RecyclerView list = (RecyclerView) Screens.row(activity, "Message").getParent();
        // Scrolling to the end binds the lower rows; the tap must still copy the File row's own
        // value, not that of a row bound earlier into the same view.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.idle();
        Screens.row(activity, "File").performClick();
        assertEquals("55.pdf", clipboard());
    }

    @Test
    public void aTapOnACachedUserOrChatListsWhatToCopy() {
        Screens.open(activity, Screens.sample(), 100);
        // Each entry holds a row label, then the dialog items in order; Reply to has no username,
        // so it lists only two items.
        String[][] menus = {
                {"From", "Helper Bot", "@helperbot", "1"},
                {"Channel info", "News", "@news", "100"},
                {"Forwarded message", "Bob Stone", "@bob", "2"},
                {"Reply to", "Cat Green", "3"},
                {"Via", "Weather", "@weatherbot", "4"}};
        for (String[] menu : menus) {
            Screens.row(activity, menu[0]).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            List<String> items = new ArrayList<>();
            for (CharSequence item : shadowOf(dialog).getItems()) {
                items.add(item.toString());
            }
            assertEquals(Arrays.asList(menu).subList(1, menu.length), items);
            // Item 1 is the @username, so that is what the clipboard must hold.
            shadowOf(dialog).clickOnItem(1);
            assertEquals(menu[2], clipboard());
            dialog.dismiss();
        }
    }

    @Test
    public void aLongPressOnTheTextOrCaptionSwitchesItsLines() {
        Screens.open(activity, Screens.sample(), 100);
        for (String label : new String[] {"Message", "Caption"}) {
            // The value starts at one line; a long press makes it unlimited, and a second makes it
            // one line again.
            assertEquals(1, Screens.value(Screens.row(activity, label)).getMaxLines());
            Screens.row(activity, label).performLongClick();
            Screens.idle();
            assertEquals(Integer.MAX_VALUE, Screens.value(Screens.row(activity, label)).getMaxLines());
            Screens.row(activity, label).performLongClick();
            Screens.idle();
            assertEquals(1, Screens.value(Screens.row(activity, label)).getMaxLines());
        }
    }

    @Test
    public void aLongPressOpensTheProfileOfTheRowsUserOrChat() {
        Screens.open(activity, Screens.sample(), 100);
        String[][] profiles = {{"From", "Helper Bot"}, {"Channel info", "News"}, {"Forwarded message", "Bob Stone"},
                {"Reply to", "Cat Green"}, {"Via", "Weather"}};
        for (String[] profile : profiles) {
            Screens.row(activity, profile[0]).performLongClick();
            Screens.idle();
            assertEquals(profile[1], Screens.title(activity));
            activity.onBackPressed();
            Screens.idle();
            assertEquals("Message details", Screens.title(activity));
        }
        // A via bot with no cached user has no profile to open, so the long press must leave the
        // details screen in place, as its first rows show.
        TLRPC.Message message = Screens.message(45, "Hi", 1);
        message.o = "ghostbot";
        Screens.open(activity, new MessageObject(0, message), 100);
        Screens.row(activity, "Via").performLongClick();
        Screens.idle();
        assertEquals(Arrays.asList("Message: Hi", "Id: 45"), Screens.shownRows(activity).subList(0, 2));
    }

    @Test
    public void theBackButtonClosesTheScreen() {
        Screens.user(2, "Bob", "Stone", "bob", false);
        Screens.open(activity, new MessageObject(0, Screens.message(46, "Hi", 2)), 0);
        // Stacks a second details screen over the first, so closing it must reveal the first one.
        MessageDetailsActivity screen = Screens.open(activity, Screens.sample(), 100);
        Screens.backButton(activity).performClick();
        Screens.idle();
        // I0 clears the parent activity, so null shows the screen was closed, not just hidden.
        assertNull(screen.getParentActivity());
        assertEquals(Arrays.asList("Message: Hi", "Id: 46"), Screens.shownRows(activity).subList(0, 2));
        // The uncovered screen's view must be visible again after the close.
        assertEquals(View.VISIBLE, Screens.top(activity).getVisibility());
    }
}
