package org.telegram.tgnet;

/**
 * The app's data holders for users, chats and messages, as the screens read them.
 */
public class TLRPC {

    public static class User {
        /** The user's id. */
        public int a;
        /** The username, null when the user has none. */
        public String d;
        /** Whether the user is a bot. */
        public boolean n;
        /**
         * Either name may be null; UserObject.getUserName reads null as empty.
         */
        public String firstName;
        public String lastName;
    }

    public static class Chat {
        /** The chat's id. */
        public int a;
        /** The title. */
        public String b;
        /** The username, null when the chat has none. */
        public String v;
        /** Whether the chat is a megagroup. */
        public boolean o;
        /** Whether the chat is a broadcast channel. */
        public boolean broadcast;
    }

    /** Who a message comes from: a chat or a user. */
    public static class Peer {
        /** The chat's id, 0 for a user. */
        public int a;
        /** The user's id, 0 for a chat. */
        public int b;
    }

    /**
     * Present only on forwarded messages; getForwardedName reads b to find the origin.
     */
    public static class MessageFwdHeader {
        /** Where the forwarded message comes from. */
        public Peer b;
    }

    public static class Document {
        /**
         * The stem of the stored file name: 55 with "report.pdf" gives "55.pdf".
         */
        public long id;
        /**
         * May be null; the stored file name then has no extension.
         */
        public String fileName;
    }

    public static class EncryptedChat {
        public int id;
    }

    public static class Message {
        public int id;
        /**
         * Null is read as empty text by MessageObject.
         */
        public String message;
        /**
         * Null for a message without an attachment; MessageObject and FileLoader branch on it.
         */
        public Document document;
        /** The sender. */
        public Peer b;
        /** The date, in unix seconds. */
        public int d;
        /** The date of the last edit, in seconds, 0 when never edited. */
        public int t;
        /** The id of the bot the message was sent through, 0 when none. */
        public int B;
        /** The name of the bot the message was sent through, null when none. */
        public String o;
        /** The sender's name as stored with the message. */
        public String D;
        /** The forward header, null when the message is not forwarded. */
        public MessageFwdHeader A;
    }
}
