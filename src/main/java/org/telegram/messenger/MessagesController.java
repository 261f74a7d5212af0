/*
 * Keeps one instance per account number, made on first request, holding maps of users, chats and
 * encrypted chats keyed by id. Callers put loaded users and chats in and read them back by id, and
 * a get for an id never put returns null. openByUserName searches the same maps to open a
 * ProfileActivity.
 */
package org.telegram.messenger;

import android.os.Bundle;

import java.util.HashMap;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ProfileActivity;

/** One account's cache of the users and chats that have been loaded. */
public class MessagesController {
    private static final HashMap<Integer, MessagesController> instances = new HashMap<>();

    private final HashMap<Integer, TLRPC.User> users = new HashMap<>();
    private final HashMap<Integer, TLRPC.Chat> chats = new HashMap<>();
    private final HashMap<Integer, TLRPC.EncryptedChat> encryptedChats = new HashMap<>();

    public static synchronized MessagesController getInstance(int account) {
        // computeIfAbsent makes the instance on the first call for an account and returns that
        // same one afterwards; the static lock keeps two threads from each making one.
        return instances.computeIfAbsent(account, key -> new MessagesController());
    }

    public void putUser(TLRPC.User user) {
        users.put(user.a, user);
    }

    public void putChat(TLRPC.Chat chat) {
        chats.put(chat.a, chat);
    }

    public TLRPC.User getUser(int id) {
        return users.get(id);
    }

    public TLRPC.Chat getChat(int id) {
        return chats.get(id);
    }

    public TLRPC.EncryptedChat getEncryptedChat(int id) {
        return encryptedChats.get(id);
    }

    /** Opens the profile of the cached user or chat with this username; an unknown one opens nothing. */
    public void openByUserName(String username, BaseFragment fragment, int type) {
        Bundle args = new Bundle();
        // Matching ignores case, and a null username never matches because equalsIgnoreCase
        // returns false for null. If several users match, the one iterated last wins, since putInt
        // overwrites.
        for (TLRPC.User user : users.values()) {
            if (username.equalsIgnoreCase(user.d)) {
                args.putInt("user_id", user.a);
            }
        }
        for (TLRPC.Chat chat : chats.values()) {
            if (username.equalsIgnoreCase(chat.v)) {
                args.putInt("chat_id", chat.a);
            }
        }
        // When both a user and a chat match, both ids go in, and ProfileActivity then shows the
        // user.
        if (!args.isEmpty()) {
            fragment.presentFragment(new ProfileActivity(args));
        }
    }
}
