package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class ChatObject {

    /** A broadcast channel or a megagroup; false for a plain group. */
    public static boolean isChannel(TLRPC.Chat chat) {
        // chat must not be null.
        return chat.broadcast || chat.o;
    }
}
