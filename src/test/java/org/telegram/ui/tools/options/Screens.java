/*
 * Sets up a Robolectric run of the app, puts sample users and a chat into account 0's
 * MessagesController cache, builds a message that refers to them by id, and presents
 * MessageDetailsActivity for it. The helpers must be called in order: launch first, then open,
 * then the readers. The readers find the title, the back button and the rows by fixed child
 * positions in the view tree, so they break if that layout changes.
 */
package org.telegram.ui.tools.options;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Cells.TextDetailCell;
import org.telegram.ui.LaunchActivity;

/** Starts the app, fills its cache, opens the message details screen and reads what it shows. */
final class Screens {

    static LaunchActivity launch() {
        // setup() takes the activity through its whole start-up, so its fragment stack is ready
        // before open presents a screen on it.
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    static TLRPC.User user(int id, String firstName, String lastName, String username, boolean bot) {
        TLRPC.User user = new TLRPC.User();
        user.a = id;
        user.firstName = firstName;
        user.lastName = lastName;
        user.d = username;
        user.n = bot;
        // Cached under account 0, the same account index used to build each MessageObject in
        // sample.
        MessagesController.getInstance(0).putUser(user);
        return user;
    }

    static TLRPC.Chat chat(int id, String title, String username, boolean broadcast) {
        TLRPC.Chat chat = new TLRPC.Chat();
        chat.a = id;
        chat.b = title;
        chat.v = username;
        chat.broadcast = broadcast;
        MessagesController.getInstance(0).putChat(chat);
        return chat;
    }

    static TLRPC.Peer peer(int chatId, int userId) {
        TLRPC.Peer peer = new TLRPC.Peer();
        peer.a = chatId;
        peer.b = userId;
        return peer;
    }

    static TLRPC.Message message(int id, String text, int fromId) {
        TLRPC.Message message = new TLRPC.Message();
        message.id = id;
        message.message = text;
        // The sender is given as a peer whose first id is 0 and whose second is fromId.
        message.b = peer(0, fromId);
        message.d = 1600000000;
        return message;
    }

    /** A document with a caption in channel 100, from bot 1, edited, forwarded from user 2, a reply to user 3's message 7, via bot 4. */
    static MessageObject sample() {
        // The chat and users are cached before the MessageObject is built, so ids 1 to 4 and 100
        // can be found in the cache.
        chat(100, "News", "news", true);
        user(1, "Helper", "Bot", "helperbot", true);
        user(2, "Bob", "Stone", "bob", false);
        user(3, "Cat", "Green", null, false);
        user(4, "Weather", null, "weatherbot", true);
        TLRPC.Message message = message(42, "Quarterly numbers", 1);
        message.t = 1600000600;
        message.A = new TLRPC.MessageFwdHeader();
        message.A.b = peer(0, 2);
        message.B = 4;
        message.document = new TLRPC.Document();
        message.document.id = 55;
        message.document.fileName = "report.pdf";
        MessageObject messageObject = new MessageObject(0, message);
        // The reply is set directly on the object as its own MessageObject, built from message 7
        // by user 3.
        messageObject.replyMessageObject = new MessageObject(0, message(7, "Hi", 3));
        return messageObject;
    }

    static MessageDetailsActivity open(LaunchActivity activity, MessageObject message, int chatId) {
        Bundle args = new Bundle();
        args.putInt("chat_id", chatId);
        // The chat id reaches the screen only through the "chat_id" argument; the message is set
        // before presenting, so it is in place when the screen is shown.
        MessageDetailsActivity screen = new MessageDetailsActivity(args);
        screen.setMessage(message);
        activity.presentFragment(screen);
        // Runs tasks posted while presenting, so the new screen is already on top when open
        // returns.
        idle();
        return screen;
    }

    static void idle() {
        // Moves the paused main looper's clock forward one second and runs every task due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The shown screen: its action bar over its view. */
    static ViewGroup top(LaunchActivity activity) {
        ViewGroup screens = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The last child is the screen added most recently, which is the one on top.
        return (ViewGroup) screens.getChildAt(screens.getChildCount() - 1);
    }

    static String title(LaunchActivity activity) {
        // In the action bar, child 0 is the back button and child 1 is the title.
        return ((TextView) ((ViewGroup) top(activity).getChildAt(0)).getChildAt(1)).getText().toString();
    }

    static View backButton(LaunchActivity activity) {
        return ((ViewGroup) top(activity).getChildAt(0)).getChildAt(0);
    }

    static List<View> rows(LaunchActivity activity) {
        // Child 1 of the screen is its view, and child 1 of that view is the list of rows.
        ViewGroup list = (ViewGroup) ((ViewGroup) top(activity).getChildAt(1)).getChildAt(1);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Each detail row as "label: value". */
    static List<String> shownRows(LaunchActivity activity) {
        List<String> rows = new ArrayList<>();
        for (View row : rows(activity)) {
            // Other child types are skipped, so only label/value rows are printed.
            if (row instanceof TextDetailCell) {
                rows.add(label(row) + ": " + value(row).getText());
            }
        }
        return rows;
    }

    static View row(LaunchActivity activity, String label) {
        for (View row : rows(activity)) {
            // The first row whose label matches wins; if none matches, the AssertionError fails
            // the test.
            if (row instanceof TextDetailCell && label.equals(label(row))) {
                return row;
            }
        }
        throw new AssertionError("no row " + label);
    }

    static String label(View row) {
        // Each row holds its label at child 0 and its value at child 1.
        return ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString();
    }

    static TextView value(View row) {
        return (TextView) ((ViewGroup) row).getChildAt(1);
    }
}
