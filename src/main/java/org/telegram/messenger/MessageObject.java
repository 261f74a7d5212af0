package org.telegram.messenger;

import com.messenger.geram.an.R;

import org.telegram.tgnet.TLRPC;

public class MessageObject {
    public TLRPC.Message messageOwner;
    /** The text, or for a message with a document, the attachment's name. */
    public CharSequence messageText;
    /** A document's text, null when none. */
    public CharSequence caption;
    /** The replied-to message, set by whoever loads this one. */
    public MessageObject replyMessageObject;
    private final int currentAccount;

    /**
     * currentAccount picks the MessagesController cache that getForwardedName reads.
     */
    public MessageObject(int currentAccount, TLRPC.Message message) {
        this.currentAccount = currentAccount;
        messageOwner = message;
        // A null text is treated as empty.
        String text = message.message != null ? message.message : "";
        if (message.document != null) {
            // A document message gets the localized AttachDocument string as its text, and its own
            // text moves to caption; an empty text leaves caption null.
            messageText = LocaleController.getString("AttachDocument", R.string.AttachDocument);
            caption = text.isEmpty() ? null : text;
        } else {
            // A message without a document never gets a caption.
            messageText = text;
        }
    }

    public int getId() {
        return messageOwner.id;
    }

    public boolean isForwarded() {
        return messageOwner.A != null;
    }

    public boolean isReply() {
        return replyMessageObject != null;
    }

    public TLRPC.Document getDocument() {
        return messageOwner.document;
    }

    public String getDocumentName() {
        return messageOwner.document != null ? messageOwner.document.fileName : null;
    }

    /** The cached origin's name: a chat's title or a user's name; null when not cached. */
    public String getForwardedName() {
        MessagesController controller = MessagesController.getInstance(currentAccount);
        // Requires isForwarded(); a message without a forward header throws here.
        TLRPC.Peer origin = messageOwner.A.b;
        // A nonzero a means a chat; otherwise b is looked up as a user id, even when it is 0.
        if (origin.a != 0) {
            TLRPC.Chat chat = controller.getChat(origin.a);
            return chat != null ? chat.b : null;
        }
        TLRPC.User user = controller.getUser(origin.b);
        return user != null ? UserObject.getUserName(user) : null;
    }
}
